// The view properties that the Kotlin Android Extensions plugin generates for activity_redeemcode
// (the plugin does not exist for Maven or Kotlin 2): only the ids that the code uses.
package kotlinx.android.synthetic.main.activity_redeemcode

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbefen.R

/**
 * Each property calls findViewById on every read, so keep the result in a local variable when
 * using it many times.
 */
val Activity.imgv_base_title_back_id: ImageView get() = findViewById(R.id.imgv_base_title_back_id)
val Activity.txtv_base_title_top_title_id: TextView get() = findViewById(R.id.txtv_base_title_top_title_id)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.empty_linear: LinearLayout get() = findViewById(R.id.empty_linear)
val Activity.edit_num: EditText get() = findViewById(R.id.edit_num)
/**
 * Any TextView subclass, such as Button, satisfies this type; any other view class throws
 * ClassCastException on access.
 */
val Activity.btn_right: TextView get() = findViewById(R.id.btn_right)
/**
 * Inside a lambda with a TextView receiver, that receiver's own text property wins over this one.
 */
val Activity.text: TextView get() = findViewById(R.id.text)
