/*
 * Adapts the album picker's image loading to Glide: an AlbumFile is loaded by its path through the
 * url overload, which first shows a thumbnail at 20% of full size and shows a default image while
 * loading and on failure.
 */
package com.zhuge.common.utils;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;

public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .thumbnail(0.2f)
                .error(R.mipmap.default_hot)
                .placeholder(R.mipmap.default_hot)
                .into(imageView);
    }
}
