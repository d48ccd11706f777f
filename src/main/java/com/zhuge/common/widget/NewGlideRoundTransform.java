/*
 * Glide transformation that redraws each loaded bitmap at its own size with rounded corners. The
 * corner radius is converted from dp to pixels once, at construction. transform passes the bitmap
 * to roundCrop, which takes a same-size ARGB_8888 bitmap from the pool, or creates one, and fills
 * a rounded rectangle with the source through a BitmapShader.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class NewGlideRoundTransform extends BitmapTransformation {
    /**
     * Per instance, so each transform keeps the radius it was constructed with.
     */
    private float radius = 0f;

    public NewGlideRoundTransform(Context context) {
        // Without a dp value the corner radius is 4 dp.
        this(context, 4);
    }

    public NewGlideRoundTransform(Context context, int dp) {
        // The system display density is used, and the context is ignored; at density 2.75, 4 dp
        // gives an 11 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source yields a null result.
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The x and y corner radii are both the same pixel radius.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;

    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // outWidth and outHeight are ignored, so the output always keeps the source bitmap's
        // dimensions.
        return roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
