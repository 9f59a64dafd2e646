/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then redraws
 * it with rounded corners of a fixed radius. transform crops first, then roundCrop paints the
 * cropped bitmap through a shader onto a same-sized ARGB_8888 bitmap, taken from Glide's pool when
 * one is free. The radius is the only state; equals, hashCode and updateDiskCacheKey all combine
 * it with a fixed ID, so Glide can reuse cached results only for the same radius.
 */
package plugins;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class MyRoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.zjwocai.pbengineertool.utils.Imageloader.MyRoundedCornersTransformation.0";
    /**
     * Computed once with Glide's CHARSET constant and fed into the disk cache key, so this
     * transformation's cache entries are kept apart from other transformations'.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Corner radius in pixels, passed as both the x and y radius, so each corner is a circular
     * arc.
     */
    private int radius;

    /**
     * @param radius 圆角幅度
     */
    public MyRoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    /**
     * Instances of the same radius are equal and share one hash and disk cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MyRoundedCornersTransformation && ((MyRoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the ID's hash with the radius, consistent with equals.
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes after the ID; for radius 8 the key ends in
        // 00 00 00 08, so each radius gets its own disk cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null){
            return null;
        }
        // The pool returns null when it has no bitmap of this size and config, and a new one is
        // then allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null){
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels beyond the source bounds, but the rectangle drawn below never
        // goes past them.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //绘制圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the output exactly outWidth by outHeight, so the rounded corners
        // fall on the final edges.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }
}
