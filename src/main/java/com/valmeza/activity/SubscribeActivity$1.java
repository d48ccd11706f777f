/*
 * Image-load callback for a SubscribeActivity: once the bitmap is ready, it is wrapped in a
 * BitmapDrawable and set as the background of the activity's sub_layout.
 */
package com.valmeza.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

class SubscribeActivity$1 extends g<Bitmap> {
    final /* synthetic */ SubscribeActivity this$0;

    SubscribeActivity$1(SubscribeActivity this$0) {
        this.this$0 = this$0;
    }

    public void onResourceReady(Bitmap myBitmap, c<? super Bitmap> glideAnimation) {
        // A null bitmap is skipped, so sub_layout keeps whatever background it already had.
        if (myBitmap != null) {
            this.this$0.sub_layout.setBackgroundDrawable(new BitmapDrawable(myBitmap));
        }
    }
}
