/*
 * Keeps its own copy of the ad list, refilled by resetData, and builds each row in code: an 80 by
 * 60 dp center-cropped image followed by a title filling the rest. Reused rows keep that
 * structure, so getView finds the image and title by child index.
 */
package com.zhuge.common.activity.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhuge.common.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房搜索页的关键词广告列表：每行广告图加标题，点击跳转由页面处理。
 */
public class NewHouseAdAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A copy: later changes to the caller's list show only after resetData. The list passed in
     * must not be null, since addAll rejects null.
     */
    private final List<AdEntity> list = new ArrayList<>();

    public NewHouseAdAdapter(Context context, List<AdEntity> list) {
        this.context = context;
        this.list.addAll(list);
    }

    public void resetData(List<AdEntity> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are always ones built below, so the cast and the child indices hold.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            float density = context.getResources().getDisplayMetrics().density;
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is added first and the title second; getChildAt(0) and getChildAt(1) below
            // depend on that order.
            row.addView(image, new LinearLayout.LayoutParams((int) (80 * density), (int) (60 * density)));
            TextView title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(15);
            title.setPadding(padding, 0, 0, 0);
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        AdEntity ad = list.get(position);
        ((TextView) row.getChildAt(1)).setText(ad.getTitle());
        // The URL is null when the ad has no image or the image has no common variant.
        String url = ad.getImage() != null && ad.getImage().getCommon() != null ? ad.getImage().getCommon().getUrl() : null;
        // Glide is called on every bind, so a reused row's earlier request on this ImageView is
        // replaced.
        Glide.with(context).load(url).into((ImageView) row.getChildAt(0));
        return row;
    }
}
