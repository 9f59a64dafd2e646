/*
 * Provides a general-purpose dialog whose width is a fraction of the screen width, set each time
 * it is shown. The nested Builder first records titles, texts, images, visibilities and click
 * handlers, each keyed by view id. Its create call then makes the dialog, applies the window
 * settings, and binds every recorded entry to the content view. Ids registered with
 * setOnDismissClick get a shared listener that closes the dialog.
 */
package cn.drarovik.ccstudentsclient.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.cclib.utils.GlideUtils
import com.zalsalix.cclog.hook.Hook
import com.ralbefen.R

/**
 * 通用弹窗
 */
class NewCommonDialog : Dialog {
    /**
     * This is a fraction of the screen width, not pixels; it is read on every show, and only
     * Builder.create sets it.
     */
    private var mWidth = 0.8f
    private var mct: Context? = null

    /**
     * Window attributes are changed after super.show. The dialog must be built with an Activity
     * context, because the cast below throws for any other Context.
     */
    override fun show() {
        super.show()
        val mActivity = mct as Activity
        val m = mActivity.window.windowManager
        val d = m.defaultDisplay     //为获取屏幕宽、高

        val lp = window.attributes  //获取对话框当前的参数值

        val point = Point()
        d.getSize(point)
        // For example, a screen 1080 px wide with mWidth 0.8 gives a dialog 864 px wide.
        lp.width = (point.x * mWidth).toInt()   //宽度为屏幕宽度乘以 mWidth

        window.attributes = lp
    }

    /**
     * Without a theme, the dialog uses R.style.Url_Dialog.
     */
    constructor(context: Context) : this(context, R.style.Url_Dialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mct = context
    }


    /**
     * Reports the click to Hook before dismissing. create makes one instance and shares it across
     * all dismiss ids.
     */
    class DismissListener(val dialog: NewCommonDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            Hook.getInstance().hookClick(v)
            dialog.dismiss()
        }
    }

    private fun setWidth(width: Float) {
        mWidth = width
    }

    fun setText(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    /**
     * Both flags change together, so a disabled view neither looks active nor takes clicks.
     */
    fun setClickable(id: Int, isEnable: Boolean) {
        findViewById<View>(id).isEnabled = isEnable
        findViewById<View>(id).isClickable = isEnable
    }

    companion object {

        /**
         * Views are not touched until create; before that, each setter only records a value and
         * returns the builder for chaining.
         */
        class Builder(c: Context) {
            private var mContentViewId: Int = -1

            private var mContentView: View?=null  //自己传入的布局
            private var mTitle: String? = null //标题
            private var mContent: String? = null //内容

            private var mOnDismissListener: android.content.DialogInterface.OnDismissListener? = null

        /**
         * These maps are keyed by view id; create looks each id up in the content view.
         */
        private val textArray = SparseArray<CharSequence>()
            private val imgArray = SparseArray<String>()
            private val visibilityArray = SparseArray<Int>()
            private val clickArray = SparseArray<View.OnClickListener>()
            private val dismissClickArray = arrayListOf<Int>()

            private var mWidth = 0.8f   //宽度为屏幕宽度8成

            private var mCancelable = false
            private var mStyle: Int = -1  //对话框动画显示样式
            private var mShowAnim: Int = -1  //对话框动画显示样式
            private var mHideAnim: Int = -1  //对话框动画隐藏样式

            private var mContext: Context = c

            /**
             * The two setContentView overloads cancel each other, so the last one called decides
             * the content.
             */
            fun setContentView(contentView: View): Builder {
                this.mContentViewId = -1
                this.mContentView = contentView
                return this
            }

            /**
             * Passing -1 here clears both the id and the view, and create then binds nothing.
             */
            fun setContentView(id: Int): Builder {
                this.mContentViewId = id
                this.mContentView = null
                return this
            }

            /**
             * 设置对话框动画显示样式
             * @param style
             * @return
             */
            fun setStyle(style: Int): Builder {
                this.mStyle = style
                return this
            }


            fun setCancelable(cancel: Boolean): Builder {
                mCancelable = cancel
                return this
            }

            fun setText(viewId: Int, text: CharSequence): Builder {
                // The first value for an id wins; later calls with the same id are ignored.
                // setVisibility, setImage and setOnClick behave the same way.
                if (textArray[viewId] == null) {
                    textArray.put(viewId, text)
                }
                return this
            }

            fun setVisibility(viewId: Int, visibility: Int): Builder {
                if (visibilityArray[viewId] == null) {
                    visibilityArray.put(viewId, visibility)
                }
                return this
            }


            fun setTitle(title: String): Builder {
                mTitle = title
                return this
            }

            fun setImage(iv: Int,url:String): Builder {
                if (imgArray[iv] == null) {
                    imgArray.put(iv, url)
                }
                return this
            }


            fun setOnClick(viewId: Int, onClick: View.OnClickListener): Builder {
                if (clickArray[viewId] == null) {
                    clickArray.put(viewId, onClick)
                }
                return this
            }


            fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder {
                mOnDismissListener = listener
                return this

            }

            /**
             * Unlike the maps, this list keeps duplicates; a repeated id just gets the same
             * listener again.
             */
            fun setOnDismissClick(viewId: Int): Builder {
                dismissClickArray.add(viewId)
                return this

            }

            fun setContent(content: String): Builder {
                mContent = content
                return this
            }

            fun setWidth(width: Float): Builder {
                mWidth = width
                return this
            }
            fun setShowAnim(showAnimId: Int): Builder {
                this.mShowAnim = showAnimId
                return this
            }

            fun setHideAnim(hideAnimId: Int): Builder {
                this.mHideAnim = hideAnimId
                return this
            }


            /**
             * Each call makes a new dialog from the current settings, so one builder can produce
             * several dialogs.
             */
            fun create(): NewCommonDialog {

                var mDialog = NewCommonDialog(mContext)

                // The default of -1 keeps the theme's own window animations.
                if (mStyle != -1) {
                    mDialog.window.setWindowAnimations(mStyle)
                }

                /**
                 * 设置window背景为透明
                 */
                val window = mDialog.window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


                // One flag controls both back-key cancelling and cancelling by a touch outside the
                // dialog.
                mDialog.setCancelable(mCancelable)
                mDialog.setCanceledOnTouchOutside(mCancelable)
                // The width is stored here but only takes effect when show runs.
                mDialog.setWidth(mWidth)
                mOnDismissListener?.let { mDialog.setOnDismissListener(it) }

                // Texts, clicks, visibility and dismiss ids are bound only when a layout id or a
                // view was given. Every registered id, and tvTitle or tvContent for a title or
                // content, must exist in that layout, or the view lookup fails with a null.
                if (mContentViewId != -1 || mContentView != null) {
                    // A supplied view takes priority over a layout id. The layout is inflated
                    // without a parent.
                    val contentView = mContentView ?: LayoutInflater.from(mContext).inflate(mContentViewId, null)
                    mDialog.setContentView(contentView)
                    mTitle?.let { contentView.findViewById<TextView>(R.id.tvTitle).text = it }
                    mContent?.let { contentView.findViewById<TextView>(R.id.tvContent).text = it }

                    /**
                     * 设置文字、点击事件
                     */
                    val textSize = textArray.size()
                    for (i in 0 until textSize) {
                        val tv = contentView.findViewById<TextView>(textArray.keyAt(i))
                        tv.text = textArray.valueAt(i)
                    }

                    val size = clickArray.size()
                    for (i in 0 until size) {
                        contentView.findViewById<View>(clickArray.keyAt(i))
                            .setOnClickListener(clickArray.valueAt(i))
                    }

                    val imageSize = imgArray.size()
                    for (i in 0 until imageSize) {
                        // Each image view's URL is loaded through GlideUtils with the builder's
                        // context.
                        GlideUtils.loadImage(mContext, imgArray.valueAt(i),
                            contentView.findViewById<ImageView>(imgArray.keyAt(i)))
                    }


                    val visibilitySize = visibilityArray.size()
                    for (i in 0 until visibilitySize) {
                        contentView.findViewById<View>(visibilityArray.keyAt(i)).visibility = visibilityArray.valueAt(i)
                    }
                    // Dismiss ids are bound after the click map. An id registered both ways
                    // therefore ends up with the dismiss listener, replacing its setOnClick
                    // handler.
                    if (dismissClickArray.isNotEmpty()) {
                        val listener = DismissListener(mDialog)
                        dismissClickArray.forEach {
                            contentView.findViewById<View>(it).setOnClickListener(listener)

                        }
                    }

                }
                // Returned without being shown; the caller calls show, which applies the width.
                return mDialog
            }
        }

    }

}
