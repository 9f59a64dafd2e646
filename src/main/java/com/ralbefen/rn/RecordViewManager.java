/*
 * Exposes a plain ImageView to JavaScript as RecordViewManager. Its src prop picks one of two
 * bundled drawables, which Glide loads: "submitSuccess" shows the submit-success image, and any
 * other non-null value shows the recording image.
 */
package com.ralbefen.rn;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.ralbefen.R;

public class RecordViewManager extends SimpleViewManager<ImageView> {

    /**
     * Overwritten by each createViewInstance call, so it holds the context of the most recently
     * created view.
     */
    private ThemedReactContext aContext;

    @Override
    protected ImageView createViewInstance(ThemedReactContext reactContext) {
        aContext = reactContext;
        return new ImageView(reactContext);
    }

    @ReactProp(name = "src")
    public void setSrc(ImageView view, String type) {
        if (type == null) {
            // A null src leaves whatever image the view already shows.
            return;
        }
        if (type.equals("submitSuccess")) {
            // Glide is given the application context rather than the view's, so the load is not
            // tied to one activity's lifecycle.
            Glide.with(view.getContext().getApplicationContext())
                    .load(R.drawable.src_assets_image_submitsuccess)
                    .into(view);
        } else {
            Glide.with(view.getContext().getApplicationContext())
                    .load(R.drawable.src_assets_image_recording_2)
                    .into(view);
        }
    }

    @Override
    public String getName() {
        return "RecordViewManager";
    }
}
