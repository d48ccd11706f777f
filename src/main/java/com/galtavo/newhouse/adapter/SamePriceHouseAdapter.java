/*
 * Binds same-price housing entries into cards through BaseQuickAdapter's convert. Each card gets
 * position-based margins, a badge for type 1, a thumbnail, a name, a price split into number and
 * unit, and a status label whose text and colors come from the entry's StatusBean. applyDimension
 * turns the dp margin values into pixels using the adapter's context.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;

import java.util.List;

/**
 *
 * Description:   新房--同价楼盘适配器
 */
public class SamePriceHouseAdapter extends BaseQuickAdapter<CmsNewHouseEqualEntity, BaseViewHolder> {

    public SamePriceHouseAdapter(List<CmsNewHouseEqualEntity> data) {
        // Every row uses the item_guess_like layout.
        super(R.layout.item_guess_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEqualEntity item) {
        // Edits the row's existing layout params; each branch sets all four margins, so a recycled
        // row keeps no old values.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.ll_content).getLayoutParams();
        int adapterPosition = helper.getAdapterPosition();
        // First item gets 20dp left, middle items 10dp left, the last 10dp left plus 20dp right; a
        // single item counts as first and gets no right margin.
        if (adapterPosition == 0) {
            marginParams.setMargins(applyDimension(20), 0, 0, 0);
        } else if (adapterPosition != mData.size() - 1) {
            marginParams.setMargins(applyDimension(10), 0, 0, 0);
        } else {
            marginParams.setMargins(applyDimension(10), 0, applyDimension(20), 0);
        }

        // The badge shows only for type exactly "1"; the other branch hides it so a recycled row
        // doesn't keep it.
        if ("1".equals(item.getType())) {
            helper.setVisible(R.id.tv_tag, true);
        }else{
            helper.setVisible(R.id.tv_tag, false);
        }

        ImageLoader.load(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_guess_like), R.mipmap.default_single);
        String name = item.getName();
        helper.setText(R.id.tv_guess_like_name, name);
        // 处理房源价格
        String price = item.getPrice();
        // A price containing 元 is split into number and unit. Example: "12000 元/m²" splits at the
        // space into 12000 and 元/m²; "12000元/m²" has no space, so the number is the text before 元
        // and the unit is the rest.
        if (!TextUtil.isEmpty(price) && price.contains("元")) {
            if (price.trim().contains(" ")) {
                String substring = price.split(" ")[0];
                helper.setGone(R.id.tv_gusee_like_price, true);
                helper.setText(R.id.tv_gusee_like_price, substring);
                helper.setText(R.id.tv_gusee_like_unit, price.split(" ")[1]);
            } else {
                String substring = price.split("元")[0];
                helper.setGone(R.id.tv_gusee_like_price, true);
                helper.setText(R.id.tv_gusee_like_price, substring);
                helper.setText(R.id.tv_gusee_like_unit, price.substring(substring.length()).trim());
            }
        } else {
            // Other prices hide the number view and show the whole text in the unit view.
            helper.setGone(R.id.tv_gusee_like_price, false);
            helper.setText(R.id.tv_gusee_like_unit, item.getPrice());
        }


        TextView tvTag = helper.getView(R.id.tv_dis);
        CmsNewHouseEqualEntity.StatusBean statusBean = item.getStatus();
        //设置字体颜色
        if (!TextUtil.isEmpty(statusBean.getTitle_color())) {
            tvTag.setTextColor(Color.parseColor(statusBean.getTitle_color()));
        } else if (!TextUtil.isEmpty(statusBean.getTitleColor())) {
            tvTag.setTextColor(Color.parseColor(statusBean.getTitleColor()));
        }
        //设置背景颜色
        GradientDrawable wrappedDrawable = (GradientDrawable) tvTag.getBackground().mutate();
        if (!TextUtil.isEmpty(statusBean.getBg_color())) {
            wrappedDrawable.setColor(Color.parseColor(statusBean.getBg_color()));
        } else if (!TextUtil.isEmpty(statusBean.getBgColor())) {
            wrappedDrawable.setColor(Color.parseColor(statusBean.getBgColor()));
        }
        tvTag.setText(statusBean.getName());
    }

    /**
     * Converts dp to pixels with the display density, truncated to int; for example 10 at density
     * 3.0 gives 30.
     */
    public int applyDimension(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value, this.mContext.getResources().getDisplayMetrics());
    }
}
