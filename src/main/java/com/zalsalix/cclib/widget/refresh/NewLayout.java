/*
 * Declares a bare View subclass whose four constructors only pass their arguments to View, adding
 * no drawing, layout or state.
 */
package com.zalsalix.cclib.widget.refresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class NewLayout extends View {
    public NewLayout(Context context) {
        super(context);
    }

    public NewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API level 21.
     */
    public NewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
