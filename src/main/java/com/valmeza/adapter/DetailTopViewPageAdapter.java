/*
 * Serves one page per image URL to a ViewPager. instantiateItem maps the position onto the list
 * with a modulo, adds that page's ImageView to the container and returns the view itself as the
 * page key. isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zhuge.common.GlideApp;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class DetailTopViewPageAdapter extends PagerAdapter {

    /**
     * One entry per page; getCount returns its size, so an empty list gives no pages.
     */
    private List<String> imageViewListUrl;
    private Context context;

    public DetailTopViewPageAdapter(Context context, List<String> imageViewListUrl) {
        this.context = context;
        this.imageViewListUrl = imageViewListUrl;
    }

    @Override
    public int getCount() {
        return imageViewListUrl.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The modulo keeps the index inside the list, e.g. position 7 with 5 URLs selects index 2.
        int newPosition = position % imageViewListUrl.size();
        List<ImageView> views = new ArrayList<>();
        // A view is created and a load started for every URL, and only the one at newPosition is
        // added and returned.
        for (int i = 0; i < imageViewListUrl.size(); i++) {
            ImageView imageView = new ImageView(context);

            GlideApp.with(context)
                    .load(imageViewListUrl.get(i))
                    .placeholder(R.mipmap.icon_default_hourse)
                    .error(R.mipmap.icon_default_hourse)
                    .into(imageView);
            views.add(imageView);

        }
        final ImageView iv = views.get(newPosition);
        // The returned view is also the key that destroyItem later removes.
        container.addView(iv);

        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
