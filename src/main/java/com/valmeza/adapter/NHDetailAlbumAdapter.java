/*
 * Feeds a ViewPager with prebuilt album pages, one per entry in views, labelling each with its
 * album name and picture count. instantiateItem fills the page at a position from the item at the
 * same index, adds it to the container and returns the page itself. That is why isViewFromObject
 * compares by identity. destroyItem removes that same page again, so pages are reused rather than
 * rebuilt.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeza.R;
import com.valmeza.entity.NHDetailAlbumEntity;

import java.util.List;

public class NHDetailAlbumAdapter extends PagerAdapter {

    Context context;
    List<NHDetailAlbumEntity.DataBean.ListBean> items;
    List<View> views;

    public NHDetailAlbumAdapter(Context context, List<NHDetailAlbumEntity.DataBean.ListBean> items, List<View> views) {
        this.context = context;
        this.items = items;
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count follows views, so items must hold at least as many entries for items.get
        // to succeed.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        NHDetailAlbumEntity.DataBean.ListBean item = items.get(position);
        View v = views.get(position);

        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        TextView tv_des = (TextView) v.findViewById(R.id.tv_des);
        if(item!=null){
            List<String> picList = item.getPic();
            // Only the first picture of an album is loaded, and only when the list has one.
            if(picList!=null&&!picList.isEmpty()){
                com.bumptech.glide.i.b(context)
                        .a(picList.get(0))
                        .a()
                        .b(R.mipmap.default_complex_big)
                        .e(R.mipmap.default_complex_big)
                        .a(iv);
            }
            String name = item.getName();
            int num = item.getNum();
            // A null, empty or literal null name falls back to 效果图. For example, name 客厅 with num
            // 3 shows 客厅(3).
            tv_des.setText(((TextUtils.isEmpty(name) || "null".equals(name)) ? "效果图" : name) + "(" + num + ")");
        }

        view.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object arg2) {

        View v = views.get(position);
        view.removeView(v);
    }
}
