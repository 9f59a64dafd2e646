/*
 * Splash screen that waits two seconds and then routes by stored state. With no saved user id it
 * opens code login. Otherwise it opens the advertisement screen when the ad image file exists, or
 * the main screen when it does not. The routing runs as a delayed post on the activity's own
 * Handler, which onDestroy clears.
 */
package com.ralbefen.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.zalsalix.cclib.utils.PreferenceUtils
import com.ralbefen.MainActivity
import com.ralbefen.R
import com.ralbefen.application.App
import com.ralbefen.base.BaseMvcActivity
import com.ralbefen.rn.ReactRootViewCacheManager
import com.ralbefen.ui.mvc.AdvertisementActivity

import java.io.File

class SplashActivity:BaseMvcActivity(){
    private val handler = Handler()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs at once on entry, before the two-second wait starts.
        ReactRootViewCacheManager.init(this, "pointRead")
        handler.postDelayed({
            // The default is "" and isEmpty also covers null, so a missing user id key routes to
            // code login.
            if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "key_new_student_userid", ""))){
                var intent = Intent(this, CodeLoginActivity::class.java)
                // Every branch calls finish() after starting its target, so pressing back never
                // returns to the splash.
                startActivity(intent)
                finish()
            }else{
                if(gotoAdvert()){
                    var intent = Intent(this, AdvertisementActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    var intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        },2000)
    }

    /**
     * 广告文件是否存在
     */
    private fun gotoAdvert(): Boolean {
        // This is the same file path that AdvertisementActivity decodes, so the ad screen opens
        // only when its image exists.
        if (File(App.DIR_IMG + File.separator + "civa_advement.png").exists()){
            return true
        }else{
            return false
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_splash
    }


    override fun getName(): String {
        return "启动页"
    }

    override fun onDestroy() {
        // A splash closed before the 2000 ms elapse routes nowhere.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
