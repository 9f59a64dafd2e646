/*
 * Shows the saved ad image with a skip button that counts down, then opens the main screen.
 * timehandler reposts itself every second on mHandler and decrements timeCount, while the label
 * shows timeCount+1. Once a tick finds timeCount at 0, it opens MainActivity. Tapping skip, or
 * destroying the activity, removes the pending tick.
 */
package com.ralbefen.ui.mvc

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler

import com.zalsalix.cclog.hook.Hook
import com.ralbefen.MainActivity
import com.ralbefen.R
import com.ralbefen.application.App
import com.ralbefen.base.BaseMvcActivity

import kotlinx.android.synthetic.main.activity_advertisement.*

import java.io.File

class AdvertisementActivity : BaseMvcActivity(){
    /**
     * Starting at 2, the label reads 3, then 2 after one second, then 1 after two seconds. The
     * third tick opens the main screen, about three seconds in.
     */
    private var timeCount = 2
    private val mHandler = Handler()

    internal var timehandler: Runnable = object : Runnable {
        override fun run() {
            // This check runs before the decrement, so the tick that finds 0 navigates and does
            // not repost.
            if (timeCount == 0) {
                startActivity(
                        Intent(this@AdvertisementActivity, MainActivity::class.java))
                finish()
                return
            }
            timeCount--
            skip_ok.text = String.format(getString(R.string.skip_btn), timeCount+1)
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        skip_ok.text = String.format(getString(R.string.skip_btn), timeCount+1)
        // decodeFile returns null when the file is missing or cannot be decoded, and the image
        // view then shows nothing.
        var bitmap = BitmapFactory.decodeFile(App.DIR_IMG + File.separator + "civa_advement.png")
        activity_welcome_imgview.setImageBitmap(bitmap)
        mHandler.postDelayed(timehandler, 1000)
        skip_ok.setOnClickListener {
            Hook.getInstance().hookClick(it)
            // Removing the pending tick stops the countdown from starting MainActivity a second
            // time after skip.
            mHandler.removeCallbacks(timehandler)
            startActivity(Intent(this@AdvertisementActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_advertisement
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(timehandler)
    }
}
