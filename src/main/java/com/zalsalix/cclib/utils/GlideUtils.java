/*
 * Two wrappers over Glide that load a URL into an ImageView; the second also takes drawable
 * resources to show while loading and on failure.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the load to the context's lifecycle, so the load stops when that
        // activity is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows placeholder while loading and error when url is empty or fails.
     */
    public static void loadPlaceImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }
}
