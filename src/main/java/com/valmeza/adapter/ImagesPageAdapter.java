/*
 * Feeds a pager one image page per URL. Each page is an image view, either zoomable or stretched
 * to fit, filled by Glide from its URL and given a click listener that knows its position. The
 * view itself serves as the page key, so the object returned by instantiateItem is what
 * destroyItem removes and what isViewFromObject compares by identity.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmeza.widget.ZoomImageView;

import java.util.ArrayList;

public class ImagesPageAdapter extends PagerAdapter {
    ArrayList<String> imageUrls;
    Context context;

    private boolean zoomable;

    public ImagesPageAdapter(Context context, ArrayList<String> imageUrls,boolean zoomable) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.zoomable = zoomable;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the page count follows any later change to the
        // caller's list.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ImageView imageView;

        // With zooming off, FIT_XY stretches each image to fill the whole page.
        if (zoomable) {
            imageView = new ZoomImageView(context);
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        Glide.with(context).load(imageUrls.get(position)).a(1000).into(imageView);

        container.addView(imageView);
        imageView.setOnClickListener(new ImageClickListener(this, position));
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
