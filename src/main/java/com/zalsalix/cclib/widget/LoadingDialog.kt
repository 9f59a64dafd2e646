/*
 * Shows a modal loading indicator: a DialogFragment whose layout holds an image that a rotate
 * animation spins once the view exists. onStart, which runs after the dialog is built, clears the
 * window background and dim and blocks dismissal by an outside touch. show drops the
 * IllegalStateException that the fragment manager can throw.
 */
package com.zalsalix.cclib.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.zalsalix.cclib.R

class LoadingDialog: DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loading_layout,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
        // Replaces any interpolator from the anim resource, so the spin keeps one speed without
        // easing at each turn.
        animation.interpolator = LinearInterpolator()
        view.findViewById<ImageView>(R.id.img_loading).startAnimation(animation)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The title divider is looked up by name among the platform ids, and the safe call
            // below covers a dialog without it.
            val dividerId = resources.getIdentifier("titleDivider", "id", "android")
            val divider = dialog.findViewById<View>(dividerId)
            divider?.setBackgroundColor(resources.getColor(android.R.color.transparent))
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = dialog.window!!.attributes
            params.dimAmount = 0f
            // The changed attributes are set back so the window applies the zero dim.
            dialog.window!!.attributes=params
        }
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            // This is thrown, for example, once the host state is saved, and the dialog is then
            // just not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    companion object {
        fun newInstance(): LoadingDialog {
            val fragment = LoadingDialog()
            return fragment
        }
    }

}
