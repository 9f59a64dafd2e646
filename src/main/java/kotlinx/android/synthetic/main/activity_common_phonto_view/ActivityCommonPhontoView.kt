// The properties that the kotlin-android-extensions plugin generates for this layout (the plugin
// does not run in this build); only the ids that the code uses.
package kotlinx.android.synthetic.main.activity_common_phonto_view

import android.app.Activity
import android.support.v4.view.ViewPager
import com.ralbefen.R

/**
 * Calls findViewById on every access with ViewPager as the inferred type argument; nothing is
 * cached.
 */
val Activity.vp_pic: ViewPager get() = findViewById(R.id.vp_pic)
