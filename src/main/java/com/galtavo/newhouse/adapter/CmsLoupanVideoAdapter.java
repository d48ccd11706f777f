/*
 * Binds video thumbnails in the same cell layout as CmsLoupanImageAdapter and adds a badge chosen
 * by the adapter-wide videoType. The cover URL gets the same resize suffix. The computed cell size
 * is passed to Glide as its decode size instead of being applied to the view.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsLoupanVideoAdapter extends BaseQuickAdapter<CmsDetailEntity.TopVideo, BaseViewHolder> {

    /**
     * Set once at construction and shared by every row, so one adapter instance shows a single
     * badge type.
     */
    private String videoType;

    public CmsLoupanVideoAdapter(List<CmsDetailEntity.TopVideo> data, String videoType) {
        super(R.layout.item_loupan_image, data);
        this.videoType = videoType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsDetailEntity.TopVideo item) {
        ImageView ivTag = helper.getView(R.id.iv_tag);
        ImageView ivImage = helper.getView(R.id.iv_image);

        // This matches the image grid's sizing: a 300px width at 3x density gives a 225px height.
        // Here the size only feeds Glide's override, and the view's layout params are left
        // unchanged.
        int screenWidth = (PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext, 60)) / 3;
        int sHeight = PxAndDp.dip2px(mContext, 79) * screenWidth / PxAndDp.dip2px(mContext, 105);

        // Any other type sets no badge here, so the tag view keeps its layout default.
        if ("vr_video".equals(videoType)) {
            ivTag.setBackgroundResource(R.mipmap.vr_icon);
        } else if ("video".equals(videoType)) {
            ivTag.setBackgroundResource(R.mipmap.video_icon);
        }

        // Uses the same rule as the image cells: the parameter follows "&" when a query exists and
        // "?" otherwise. An empty or null URL is loaded as is.
        String pic_url = item.getPic_url();
        if (!TextUtils.isEmpty(pic_url)) {
            if (pic_url.contains("?")) {
                pic_url += "&imageView2/2/w/300/h/260/";
            } else {
                pic_url += "?imageView2/2/w/300/h/260/";
            }
        }
        GlideApp.with(mContext).load(pic_url)
                .error(R.mipmap.default_hot)
                .override(screenWidth, sHeight)
                .placeholder(R.mipmap.default_hot)
                .into(ivImage);
    }
}
