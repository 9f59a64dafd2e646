/*
 * Stand-in for PhotoView 2.x (a zoomable ImageView), which is only published outside the
 * registries this build reaches. The caller uses it as a plain ImageView; here it shows the
 * picture without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
