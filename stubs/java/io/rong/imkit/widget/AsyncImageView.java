// Stand-in for RongCloud IMKit's AsyncImageView (io.rong.imkit.widget), not served by any registry: an image view that loads a Uri through Glide.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends AppCompatImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public void setResource(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
