/*
 * Binds grid cells that each show one image URL. Each cell is a third of the screen width less
 * 60dp, with a 105:79 aspect ratio. A server-side resize parameter is appended to the URL before
 * loading.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsLoupanImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CmsLoupanImageAdapter(List<String> data) {
        super(R.layout.item_loupan_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // For example, a 1080px screen at 3x density gives (1080 - 180) / 3 = 300px of width and
        // 237 * 300 / 315 = 225px of height. Multiplying before dividing keeps the integer result
        // precise.
        int screenWidth = (PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext, 60)) / 3;
        int sHeight = PxAndDp.dip2px(mContext, 79) * screenWidth / PxAndDp.dip2px(mContext, 105);
        ivImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, sHeight));
        if (!TextUtils.isEmpty(item)) {
            // If the URL already has a query, the parameter is added after "&"; otherwise it
            // starts a query with "?". Null or empty URLs go to Glide unchanged.
            if (item.contains("?")) {
                item += "&imageView2/2/w/300/h/260/";
            } else {
                item += "?imageView2/2/w/300/h/260/";
            }
        }
        GlideApp.with(mContext).load(item)
                .error(R.mipmap.default_hot)
                .placeholder(R.mipmap.default_hot).into(ivImage);
    }
}
