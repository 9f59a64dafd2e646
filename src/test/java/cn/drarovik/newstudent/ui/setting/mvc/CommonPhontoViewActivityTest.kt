/*
 * Checks that a list of three paths and index 2 reach the photo pager, which then has three pages
 * and shows the last one.
 */
package cn.drarovik.newstudent.ui.setting.mvc

import android.app.Activity
import kotlinx.android.synthetic.main.activity_common_phonto_view.vp_pic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonPhontoViewActivityTest {

    @Test
    fun manyPicturesOpenAtTheIndexGiven() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pictures = arrayListOf("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png")
        CommonPhontoViewActivity.startActionWithManyPic(caller, pictures, 2)

        // Robolectric records the start instead of running it; the recorded intent carries the
        // extras that startActionWithManyPic put.
        val intent = shadowOf(caller).nextStartedActivity
        // Launching with that intent tests the real extras path rather than an intent built by
        // hand.
        val activity = Robolectric.buildActivity(CommonPhontoViewActivity::class.java, intent).setup().get()
        assertEquals(3, activity.vp_pic.adapter!!.count)
        assertEquals(2, activity.vp_pic.currentItem)
    }
}
