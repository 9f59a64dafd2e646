/*
 * Builds rounded-rectangle GradientDrawables from color strings and installs them as view
 * backgrounds, with helpers that choose API-level-specific calls for backgrounds, image tints and
 * resource colors. setTextViewBG ties these together: it reads a ShowTag's colors, picks fill and
 * border, builds the shape with getCornerShape, applies it with setImgShape, then sets the tag's
 * text and text color. No fields exist, so no state is shared between calls.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShapeView {


    /**
     * 带边框+背景样式的GradientDrawable
     */
    public static Drawable getCornerShape(int strokeWidth, String strokeColor, int corner, String bgColor) {

        // Color.parseColor throws IllegalArgumentException for color text it does not know; a null
        // bgColor leaves the shape unfilled, and a border is added only with a positive width and
        // a non-null color.
        GradientDrawable shape = new GradientDrawable();

        if (bgColor != null)
            shape.setColor(Color.parseColor(bgColor)); //shape背景色

        shape.setCornerRadius(corner); // 圆角矩形四个角的弧度
        if (strokeWidth > 0 && strokeColor != null) {
            shape.setStroke(strokeWidth, Color.parseColor(strokeColor)); // 边框宽度和颜色
        }

        return shape;
    }

    public static Drawable getCornerShape(int strokeWidth, String strokeColor, int corner, String bgColor, float dashWidth, float dashGap) {

        GradientDrawable shape = new GradientDrawable();

        if (bgColor != null)
            shape.setColor(Color.parseColor(bgColor)); //shape背景色

        shape.setCornerRadius(corner); // 圆角矩形四个角的弧度
        if (strokeWidth > 0 && strokeColor != null) {
            int color = Color.parseColor(strokeColor);
            // A dashed border needs both dash values positive; otherwise it is solid, so passing
            // 0, 0 matches the four-argument form.
            if (dashWidth > 0 && dashGap > 0)
                shape.setStroke(strokeWidth, color, dashWidth, dashGap);
            else
                shape.setStroke(strokeWidth, color);
        }

        return shape;
    }


    /**
     * 设置shape
     *
     * @param v     View
     * @param shape shape
     */
    @SuppressWarnings("deprecation")
    public static void setImgShape(View v, Drawable shape) {
        // setBackground exists from API 16; older levels use the deprecated setBackgroundDrawable.
        // A null shape removes the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            v.setBackground(shape);
        else v.setBackgroundDrawable(shape);
    }

    /**
     * Drops the first character when a '#' is present, then reads two-digit hex pairs and uses the
     * first three as red, green and blue with alpha 255, e.g. "#FF8000" gives 255, 128, 0. With
     * fewer than six hex digits, list.get throws.
     */
    public static int returnColorRGB(String hx) {
        List<Integer> list = new ArrayList<>();
        if (hx.contains("#"))
            hx = hx.substring(1, hx.length());
        for (int i = 0; i < (hx.length() / 2); i++) {
            list.add(i, Integer.parseInt(hx.substring(i * 2, (i + 1) * 2), 16));
        }

        return Color.argb(255, list.get(0), list.get(1), list.get(2));
    }

    private void setViewTint(Context mContext, ImageView view, int resId, String colorValues) {

        int color = returnColorRGB(colorValues);
        // From Lollipop the view's image tint is set directly; earlier, the resId drawable is
        // wrapped by DrawableCompat so it accepts a tint, then set as the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setImageTintList(ColorStateList.valueOf(color));
        } else {
            Drawable originalDrawable = mContext.getResources().getDrawable(resId);
            Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
            DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color));
            view.setImageDrawable(wrappedDrawable);
        }
    }


    public static int getColor(Context context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorRes);
        }
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, int strRes) {
        return context.getResources().getString(strRes);
    }


    public static String[] getStrArray(Context context, int strArrRes) {
        return context.getResources().getStringArray(strArrRes);
    }

    private static int getScreenWidth(Context mContext) {
        // Size of the default display in pixels, read through the deprecated Display getters.
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    private static int getScreenHeight(Context mContext) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();
    }

    public static void setTextViewBG(Context mContext, ShowTag item, TextView name) {

        // Stays null when both colors are empty (StringUtils.isEmpty also counts the text "null"
        // as empty), so setImgShape then clears the background. Each shape gets a 1-pixel border
        // and a corner radius of BaseUtils.dip2px(mContext, 2.0F).
        Drawable shapeColor = null;
        if (!StringUtils.isEmpty(item.getBackgroundColor()) && !StringUtils.isEmpty(item.getBorderColor())) {
            shapeColor = ShapeView.getCornerShape(1, item.getBorderColor(), BaseUtils.dip2px(mContext, 2.0F), item.getBackgroundColor());
        } else if (!StringUtils.isEmpty(item.getBackgroundColor())) {
            shapeColor = ShapeView.getCornerShape(1, null, BaseUtils.dip2px(mContext, 2.0F), item.getBackgroundColor());
        } else if (!StringUtils.isEmpty(item.getBorderColor())) {
            shapeColor = ShapeView.getCornerShape(1, item.getBorderColor(), BaseUtils.dip2px(mContext, 2.0F), null);
        }

        ShapeView.setImgShape(name, shapeColor);
        name.setText(item.getTagName());
        // The tag color is not checked for emptiness, so it must be text that Color.parseColor
        // accepts.
        name.setTextColor(Color.parseColor(item.getTagColor()));
    }
}
