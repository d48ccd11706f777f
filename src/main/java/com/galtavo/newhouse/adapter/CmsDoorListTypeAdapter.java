/*
 * Binds CmsDoorList.DataBean items into an item_cms_type_door row: thumbnail, title, an area and
 * orientation line, a price split into number and unit, and a colored status badge. Unlike the
 * item_cms_door adapters, it sets no margins. It cuts both number and unit out of
 * reference_totalprice, using the length of totalprice as the cut point. An empty status text
 * hides the badge and ends binding before any color is read.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsDoorList;

import java.util.List;

public class CmsDoorListTypeAdapter extends BaseQuickAdapter<CmsDoorList.DataBean, BaseViewHolder> {


    public CmsDoorListTypeAdapter(List<CmsDoorList.DataBean> list) {
        super(R.layout.item_cms_type_door, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CmsDoorList.DataBean item) {
        ImageLoader.load(mContext, item.getThumb(), holder.getView(R.id.iv_icon), R.mipmap.default_hot);
        holder.setText(R.id.tv_title, item.getList_name());
        // Same format as the other door adapters: taonjm_name and app_mj, two spaces, then
        // house_toward. taonjm_name appears only together with app_mj.
        StringBuilder areaToward = new StringBuilder();
        if (!TextUtils.isEmpty(item.getApp_mj())) {
            if (!TextUtil.isEmpty(item.getTaonjm_name())) {
                areaToward.append(item.getTaonjm_name());
            }
            areaToward.append(item.getApp_mj());
            areaToward.append("  ");
        }
        if (!TextUtil.isEmpty(item.getHouse_toward())) {
            areaToward.append(item.getHouse_toward());
        }
        // tv_area is cleared when there is no text, so a recycled view does not show an earlier
        // row's value.
        if(!TextUtil.isEmpty(areaToward.toString())){
            holder.setText(R.id.tv_area, areaToward.toString());
        } else {
            holder.setText(R.id.tv_area, "");
        }

        TextView status = holder.getView(R.id.tv_status);

        // The exact text "售价待定" skips all cutting; the else branch shows it whole with tv_yue and
        // tv_unit hidden.
        if (!"售价待定".equals(item.getReference_totalprice())) {
            String totalprice = item.getTotalprice();
            String reference_totalprice = item.getReference_totalprice();
            // With a "约" prefix, the part after it is cut at the length of totalprice. Reference
            // "约120万" with totalprice "120" splits to "120万", giving tv_price "120" and tv_unit
            // "万". Without the prefix, the same cut is applied to the whole string.
            if (!TextUtil.isEmpty(totalprice) && reference_totalprice.contains("约")) {
                holder.setGone(R.id.tv_yue, true);
                holder.setGone(R.id.tv_unit, true);
                holder.setText(R.id.tv_price, reference_totalprice.split("约")[1].substring(0, totalprice.length()));
                holder.setText(R.id.tv_unit, reference_totalprice.split("约")[1].substring(totalprice.length()));
            } else if (!TextUtil.isEmpty(totalprice)) {
                holder.setGone(R.id.tv_yue, false);
                holder.setGone(R.id.tv_unit, true);
                holder.setText(R.id.tv_price, reference_totalprice.substring(0, totalprice.length()));
                holder.setText(R.id.tv_unit, reference_totalprice.substring(totalprice.length()));
            } else {  //totalprice 没有值
                holder.setGone(R.id.tv_yue, false);
                holder.setGone(R.id.tv_unit, false);
                holder.setText(R.id.tv_price, item.getReference_totalprice());
            }
        } else {
            holder.setGone(R.id.tv_yue, false);
            holder.setGone(R.id.tv_unit, false);
            holder.setText(R.id.tv_price, item.getReference_totalprice());
        }

        if (!TextUtil.isEmpty(item.getCate_status_text())) {
            status.setVisibility(View.VISIBLE);
            status.setText(item.getCate_status_text());
        } else {
            status.setVisibility(View.GONE);
            return;
        }

        if (!TextUtil.isEmpty(item.getTitle_color())) {
            status.setTextColor(Color.parseColor(item.getTitle_color()));
        } else if (!TextUtil.isEmpty(item.getTitleColor())) {
            status.setTextColor(Color.parseColor(item.getTitleColor()));
        }

        // The background is fetched only after the early return, so rows without a status never
        // touch it. mutate keeps the tint local to this view.
        GradientDrawable drawable = (GradientDrawable) status.getBackground().mutate();
        if (!TextUtil.isEmpty(item.getBg_color())) {
            drawable.setColor(Color.parseColor(item.getBg_color()));
        } else if (!TextUtil.isEmpty(item.getBgColor())) {
            drawable.setColor(Color.parseColor(item.getBgColor()));
        }
    }
}
