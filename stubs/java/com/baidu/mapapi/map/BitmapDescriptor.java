// Stand-in for the Baidu Map SDK marker image (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The image; a resource is decoded on first use with the map's context. */
    Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
