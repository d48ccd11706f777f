/*
 * Static helpers that load an image from a URL string, an int resource id or a Bitmap into an
 * ImageView through the generated GlideApp entry point. Every method first drops the call when the
 * Context or ImageView is null, then builds one Glide request bound to that Context's lifecycle.
 * The plain loaders let Glide's own target fill the view. The circle loaders decode to a Bitmap
 * and replace the target's setResource so that the view receives a circular RoundedBitmapDrawable
 * instead. No state is kept between calls.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhuge.common.GlideApp;

public class ImageLoader {
    /**
     * 直接加载图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void load(Context context, String imageUrl, ImageView imageView) {
        // A null Context or ImageView means the caller has nothing to load into, so the method
        // returns without starting a Glide request.
        if (context == null || imageView == null) {
            return;
        }

        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed result on disk, so a
        // later load of the same URL reuses that result rather than the raw download.
        GlideApp.with(context).
                load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * 直接加载图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void load(Context context, int imageUrl, ImageView imageView) {
        // The int is handed straight to Glide as a model, so it is read as an Android resource id
        // rather than a URL.
        if (context == null || imageView == null) {
            return;
        }

        GlideApp.with(context).
                load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * 带默认图的图片加载
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void load(Context context, String imageUrl, ImageView imageView, int ids) {
        if (context == null || imageView == null) {
            return;
        }

        // The same drawable id serves as the placeholder while loading and as the error image, so
        // a failed or null URL leaves the default image showing.
        GlideApp.with(context).
                load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(ids).error(ids).into(imageView);
    }

    /**
     * 直接加载图片
     *
     * @param context
     * @param bitmap
     * @param imageView
     */
    public static void load(Context context, Bitmap bitmap, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        // The Bitmap is already in memory, so Glide only applies its request options and sets it
        // on the view.
        GlideApp.with(context).
                load(bitmap)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * 加载Gif图片
     */
    public static void loadGifImage(Context context, String imageUrl, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        // asGif must come before load so the request decodes an animated GIF; a URL that is not a
        // GIF goes to Glide's failure path, and no error image is set here.
        GlideApp.with(context).
                asGif()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadCircleImage(final Context context, String imageUrl, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        // centerCrop squares the bitmap to the view before setResource wraps it, so the circle is
        // cut from the centre of the image.
        GlideApp.with(context).asBitmap().
                load(imageUrl)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource stops the default target from setting the raw
                        // bitmap; the circular drawable is built from the captured Context's
                        // resources and set on the captured imageView.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadCircleImage(final Context context, int imageUrl, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        // Same flow as the URL circle loader, with a resource id as the model.
        GlideApp.with(context).asBitmap().
                load(imageUrl)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadCircleImage(final Context context, String imageUrl, final ImageView imageView, int id) {
        if (context == null || imageView == null) {
            return;
        }


        // Unlike the other circle loaders, this request has no centerCrop and no disk cache
        // strategy. The id is used both as placeholder and as error image, and those are shown as
        // given, without the circular wrapping.
        GlideApp.with(context).asBitmap().
                load(imageUrl).placeholder(id).error(id)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

}
