/*
 * Rounds the corners of a bitmap through Glide's rounded-corner utility. Each corner either uses
 * the shared pixel radius or stays square. The four except flags are plain mutable fields read at
 * transform time. The same flags plus the radius build a string key that drives equals, hashCode
 * and the disk cache key, so two instances with equal settings share cached results. Set the flags
 * before the transform is handed to Glide, because the key is rebuilt on each call.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换（半径为像素），可用 setExceptCorner 让指定的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.zhuge.common.widget.CornerTransform";
    private final float radius;
    /**
     * All four flags default to false, so every corner is rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 传 true 的角不做圆角。
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The utility takes corners in the order top-left, top-right, bottom-right, bottom-left,
        // so the bottom-right flag is passed before the bottom-left one. A corner whose flag is
        // true gets radius 0.
        return TransformationUtils.roundedCorners(pool, toTransform,
                exceptLeftTop ? 0 : radius, exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius, exceptLeftBottom ? 0 : radius);
    }

    private String key() {
        // For radius 12 with only the top-left corner excepted, the key is ID + "12.0" +
        // "truefalsefalsefalse". A change to the radius or to any flag changes the key.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the same key into the digest keeps Glide's disk cache entries separate for each
        // radius and corner set.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
