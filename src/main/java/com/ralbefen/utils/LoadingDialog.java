/*
 * Builds its whole view in code, without a layout resource: a centered vertical column of a
 * ProgressBar above a message line, padded on every side.
 */
package com.ralbefen.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while JavaScript waits on the native side.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels with the screen density, e.g. 60 px at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(0xFFFFFFFF);
        mMessage.setText("加载中...");
        layout.addView(mMessage);
        setContentView(layout);
        // Touches outside don't close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
