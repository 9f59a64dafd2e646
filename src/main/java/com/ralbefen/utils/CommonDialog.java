/*
 * The constructor stores content and listener; the setters only record colors and title
 * visibility, and onCreate applies them when the dialog is first shown, so they must be called
 * before show. Both buttons go to this dialog's onClick, which tells submit from cancel by view
 * id.
 */
package com.ralbefen.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbefen.R;

/**
 * A question with a cancel and a confirm button; the listener hears which was pressed.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String positiveColor;
    private String negativeColor;
    /**
     * The title shows unless setVisibilityTitle passes View.GONE or View.INVISIBLE.
     */
    private int titleVisibility = View.VISIBLE;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommonDialog(Context context, int themeResId, OnCloseListener listener) {
        this(context, themeResId, null, listener);
    }

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public void setPositiveButtonTextColor(String color) {
        positiveColor = color;
    }

    public void setNegativeButtonTextColor(String color) {
        negativeColor = color;
    }

    public void setVisibilityTitle(int visibility) {
        titleVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView titleTxt = findViewById(R.id.dialog_title);
        TextView contentTxt = findViewById(R.id.dialog_content);
        TextView submitTxt = findViewById(R.id.dialog_submit);
        TextView cancelTxt = findViewById(R.id.dialog_cancel);
        titleTxt.setVisibility(titleVisibility);
        // A null content keeps whatever text the layout defines.
        if (content != null) {
            contentTxt.setText(content);
        }
        if (positiveColor != null) {
            // Color.parseColor takes a form such as #RRGGBB; other text throws
            // IllegalArgumentException.
            submitTxt.setTextColor(Color.parseColor(positiveColor));
        }
        if (negativeColor != null) {
            cancelTxt.setTextColor(Color.parseColor(negativeColor));
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog doesn't close itself on either button: the listener receives it and must
        // dismiss it, and with no listener the buttons do nothing.
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.dialog_submit);
        }
    }
}
