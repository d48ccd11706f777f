/*
 * Binds one room-layout row of a result's nested list: an image with slightly rounded corners, the
 * room label, sale status, an area-and-orientation line and the total price.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;

import java.util.List;

public class CmsFindResultHxAdapter extends BaseQuickAdapter<NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean, BaseViewHolder> {

    public CmsFindResultHxAdapter(List<NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean> data) {
        super(R.layout.item_findresult_huxing, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewHouseFindHouseResultEntity.DataBean.ListBean.RoomsBean itemEnity) {
        ImageView iv_hx = baseViewHolder.getView(R.id.iv_hx);
        // The corner radius is half a dp, converted to pixels with dip2px before it is passed to
        // RoundedCorners.
        Glide.with(mContext).load(itemEnity.getPic_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 0.5f)))).into(iv_hx);

        StringBuilder hxtypeStr = new StringBuilder();
        if (!TextUtil.isEmpty(itemEnity.getShow_house_room())) {
            hxtypeStr.append(itemEnity.getShow_house_room());
        }
        baseViewHolder.setText(R.id.tv_hxtype, hxtypeStr.toString());
        TextView tvSale = baseViewHolder.getView(R.id.tv_sale);
        // mutate() gives this view its own drawable state, so changes made through myGrad do not
        // reach other views that share the background resource.
        GradientDrawable myGrad = (GradientDrawable) tvSale.getBackground().mutate();
        tvSale.setText(itemEnity.getShow_sale_status());

        // Builds text such as "89㎡ 朝向南" from area 89 and toward 南. With area only, the text ends
        // in a trailing space; with neither value it is empty.
        StringBuilder areaTowardStr = new StringBuilder();
        if (!TextUtil.isEmpty(itemEnity.getTotal_area())) {
            areaTowardStr.append(itemEnity.getTotal_area() + "㎡");
            areaTowardStr.append(" ");
        }
        if (!TextUtil.isEmpty(itemEnity.getToward())) {
            areaTowardStr.append("朝向" + itemEnity.getToward());
        }
        baseViewHolder.setText(R.id.tv_area_toward, areaTowardStr.toString());
        // These visibilities are fixed whatever the data: only the price view shows, and the
        // pending, unit and month views are GONE.
        baseViewHolder.setGone(R.id.tv_daiding, false);
        baseViewHolder.setGone(R.id.tv_price, true);
        baseViewHolder.setGone(R.id.tv_unit, false);
        baseViewHolder.setGone(R.id.tv_yue, false);
        baseViewHolder.setText(R.id.tv_price, itemEnity.getTotal_price());
    }
}
