/*
 * Supplies ViewPager pages, one for each BanInformationBean, all inflated from the same header
 * layout. A click on a page's container is reported to an OnItemClickListener. instantiateItem
 * adds each page to the container and destroyItem removes it. The inflated view is itself the page
 * key, and isViewFromObject compares keys by identity. setItemClickListener has to be called
 * before any page is clicked, because the click handler calls the listener without checking it.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.bean.BanInformationBean;

import java.util.List;

public class BanInformationviewPagerAdapter extends PagerAdapter {
    private List<BanInformationBean> items;
    private Context context;
    private OnItemClickListener itemClickListener;

    public BanInformationviewPagerAdapter(List<BanInformationBean> items,   Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return items == null? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent, so the root's layout params from the layout file are dropped.
        // No item data is written into the page.
        final View view = LayoutInflater.from(context).inflate(R.layout.ban_information_header_viewpager_item,null);
        view.findViewById(R.id.ban_information_viewPager_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine's enter and exit calls bracket the listener call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passes only the page position. The bean argument is null here, so the listener
                // has to look up the item itself.
                itemClickListener.setOnItemClickListener(position,null);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position, BanInformationBean banInformationBean);
    }
}
