/*
 * Shows one or more image addresses in a swipeable pager, each page loaded by Glide into a
 * zoomable PhotoView. The companion start methods set the extras that initView reads: "picStr" is
 * one string when "isMany" is false and a string list when it is true, and "index" picks the first
 * page shown.
 */
package cn.drarovik.newstudent.ui.setting.mvc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.ralbefen.R
import com.ralbefen.base.BaseMvcActivity
import kotlinx.android.synthetic.main.activity_common_phonto_view.*
import java.io.Serializable

/**
 * @Describe 公共图片预览Activity
 */
class CommonPhontoViewActivity : BaseMvcActivity() {

    lateinit var listPic: ArrayList<String>
    var index = 0
    var isMany = false

    override fun getLayoutResID(): Int = R.layout.activity_common_phonto_view

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "isMany" extra counts as false, so the single-picture path is the default.
        if (!intent.getBooleanExtra("isMany", false)) {
            val picStr = intent.getStringExtra("picStr")
            paramErrorr(picStr)
            listPic = ArrayList()
            // Wrapping the one string in a list lets the adapter treat both modes the same way.
            listPic.add(picStr)
        } else {
            listPic = intent.getStringArrayListExtra("picStr")
        }
        // startAction never puts "index", so the single-picture mode always opens page 0.
        index = intent.getIntExtra("index", 0)
        val adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // Each page object is the inflated view itself, so comparing by identity matches
                // what instantiateItem returned.
                return view == obj
            }

            override fun getCount(): Int {
                return listPic.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val inflate = View.inflate(container.context, R.layout.item_phonto_view, null)
                val photoView = inflate.findViewById<PhotoView>(R.id.photo_view)
                Glide.with(container.context)
                        .load(listPic[position])
                        .into(photoView)
                // The page must be added to the container before it is returned, or the pager
                // shows nothing for it.
                container.addView(inflate)
                return inflate
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        vp_pic.adapter = adapter
        // This is set after the adapter is attached. For example, index 2 on a five-picture list
        // opens the third picture.
        vp_pic.currentItem = index
    }

    companion object {
        fun startAction(context: Context?, picStr: String?) {
            val intent = Intent(context, CommonPhontoViewActivity::class.java)
            intent.putExtra("picStr", picStr)
            intent.putExtra("isMany", false)
            context?.startActivity(intent)
        }

        fun startActionWithManyPic(context: Context?, picStr: ArrayList<String>?, index: Int) {
            val intent = Intent(context, CommonPhontoViewActivity::class.java)
            // The list goes under the same "picStr" key that initView reads in many-picture mode.
            intent.putExtra("picStr", picStr as Serializable?)
            intent.putExtra("isMany", true)
            intent.putExtra("index", index)
            context?.startActivity(intent)
        }

    }
}
