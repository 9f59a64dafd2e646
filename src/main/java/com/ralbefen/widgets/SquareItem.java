/*
 * Forces a RelativeLayout to be square, so its height always equals the width its parent offers.
 */
package com.ralbefen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareItem extends RelativeLayout {
    public SquareItem(Context context) {
        super(context);
    }

    public SquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));
        int childWidth = getMeasuredWidth();
        // The measured width becomes an exact spec for both axes, so super sizes the children and
        // the view from it. A 300 px width gives 300×300, and an UNSPECIFIED width gives 0×0.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(childWidth,View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childWidth,View.MeasureSpec.EXACTLY));
    }
}
