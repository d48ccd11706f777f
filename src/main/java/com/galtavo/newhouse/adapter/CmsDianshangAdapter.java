/*
 * Fills discount rows with the title and introduction, plus the fixed button text 抢优惠. Every bind
 * also sets the same background image on rl_body.
 */
package com.galtavo.newhouse.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.DiscountsEntity;

import java.util.List;

public class CmsDianshangAdapter extends BaseQuickAdapter<DiscountsEntity, BaseViewHolder> {
    public CmsDianshangAdapter(@Nullable List<DiscountsEntity> data) {
        super(R.layout.item_cms_huodong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountsEntity item) {
        String discount_title = item.getDiscount_title();
        helper.setText(R.id.tv_cms_title, discount_title);

        String introduce = item.getIntroduce();
        helper.setText(R.id.tv_cms_desc, introduce);

        helper.setText(R.id.tv_jump, "抢优惠");
        // The background is reset on each bind, so every row shows the same image whatever the
        // item holds.
        helper.setBackgroundRes(R.id.rl_body,R.mipmap.img_huodong_dianshang);
    }
}
