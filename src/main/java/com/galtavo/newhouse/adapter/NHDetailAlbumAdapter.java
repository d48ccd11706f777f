/*
 * Pages a ViewPager through preset views, one per picture group, drawing each group's cover image
 * and caption into its page. instantiateItem takes the view at the same index in viewList, fills
 * its image, tag icon and caption from dataList, and adds it to the container; destroyItem removes
 * it again. The page count comes from viewList, so dataList must hold at least as many entries.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.CmsDetailEntity;
import com.galtavo.newhouse.R;

import java.util.ArrayList;
import java.util.List;

public class NHDetailAlbumAdapter extends PagerAdapter {
    Context context;
    List<CmsDetailEntity.TopPic> dataList;
    List<View> viewList;

    public NHDetailAlbumAdapter(Context context, List<CmsDetailEntity.TopPic> dataList, List<View> viewList) {
        this.context = context;
        this.dataList = dataList;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so the match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CmsDetailEntity.TopPic topPic = dataList.get(position);
        View view = viewList.get(position);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        ImageView iv_tag = (ImageView) view.findViewById(R.id.iv_tag);

        if (topPic != null) {
            String type = topPic.getType();
            // Both video kinds get their own icon and take the cover from the first item's pic_url
            // through loadImg; every other kind uses the first entry of getPic().
            if ("vr_video".equals(type)) {
                iv_tag.setBackgroundResource(R.mipmap.vr_icon);
                loadImg(topPic, iv);
            } else if ("video".equals(type)) {
                iv_tag.setBackgroundResource(R.mipmap.video_icon);
                loadImg(topPic, iv);
            } else {
                List<String> picList = topPic.getPic();

                if (picList != null && !picList.isEmpty()) {

                    String url = picList.get(0);

                    if (!TextUtils.isEmpty(url)) {
                        // The fixed resize suffix joins with & when the url already has a query,
                        // otherwise with ?, so a.jpg becomes a.jpg?imageView2/2/w/1600/h/1100/ and
                        // a.jpg?x=1 becomes a.jpg?x=1&imageView2/2/w/1600/h/1100/.
                        if (url.contains("?")) {
                            url += "&imageView2/2/w/1600/h/1100/";
                        } else {
                            url += "?imageView2/2/w/1600/h/1100/";
                        }
                    }

                    GlideApp.with(context)
                            .load(url)
                            .placeholder(R.mipmap.default_complex_big)
                            .error(R.mipmap.default_complex_big)
                            .into(iv);
                }
            }
            String name = topPic.getName();
            int num = topPic.getNum();
            // An empty or "null" name falls back to 效果图 before the count is added, so a null name
            // with num 3 gives 效果图(3).
            tv_des.setText((TextUtils.isEmpty(name) || "null".equals(name) ? "效果图" : name) + "(" + num + ")");
        }
        // Views come from viewList rather than being inflated, so the same page view is added back
        // each time its position is instantiated.
        container.addView(view);
        return view;
    }

    private void loadImg(CmsDetailEntity.TopPic topPic, ImageView iv) {
        ArrayList<CmsDetailEntity.TopVideo> items = topPic.getItems();
        // With no items nothing is loaded, and the ImageView keeps whatever it showed before.
        if (items != null && !items.isEmpty()) {
            String url = items.get(0).getPic_url();

            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url += "&imageView2/2/w/1600/h/1100/";
                } else {
                    url += "?imageView2/2/w/1600/h/1100/";
                }
            }

            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.mipmap.default_complex_big)
                    .error(R.mipmap.default_complex_big)
                    .into(iv);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this position in viewList, the same view instantiateItem added.
        container.removeView(viewList.get(position));
    }

}
