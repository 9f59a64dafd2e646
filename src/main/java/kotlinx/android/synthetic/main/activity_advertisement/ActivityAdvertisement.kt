// The view properties that the Kotlin Android Extensions plugin generates for
// layout/activity_advertisement (the plugin does not run in this build): the ids that
// AdvertisementActivity uses.
package kotlinx.android.synthetic.main.activity_advertisement

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.ralbefen.R

/**
 * Looks the view up again on every access; findViewById's type argument comes from the property's
 * declared type.
 */
val Activity.skip_ok: TextView get() = findViewById(R.id.skip_ok)

/**
 * Throws ClassCastException if the view is not an ImageView.
 */
val Activity.activity_welcome_imgview: ImageView get() = findViewById(R.id.activity_welcome_imgview)
