/*
 * Binds each DetailHouseTypeCompAlbumEntity into an item_cms_door row. For each row, convert sets
 * margins by position, loads the thumbnail, builds an area and orientation line, picks either a
 * price layout or a placeholder text, and tints the status badge. Visibility goes through
 * BaseViewHolder.setGone, where true shows a view and false makes it GONE. Each price branch sets
 * every related view explicitly, so a recycled row keeps none of its earlier state. applyDimension
 * turns the dp margins into pixels.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsDoorDetaiListAdapter extends BaseQuickAdapter<DetailHouseTypeCompAlbumEntity, BaseViewHolder> {


    public CmsDoorDetaiListAdapter(List<DetailHouseTypeCompAlbumEntity> list) {
        super(R.layout.item_cms_door, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailHouseTypeCompAlbumEntity item) {
        View ll_content = holder.getView(R.id.ll_content);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
        // Margins depend on position: the first row gets 20dp on the left, the last row 10dp left
        // and 20dp right, and the others 10dp left. A one-item list matches only the first branch,
        // so it gets no right margin.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == 0) {
            layoutParams.setMargins(applyDimension(20), 0, 0, 0);
        } else if (adapterPosition == mData.size() - 1) { //最后一个
            layoutParams.setMargins(applyDimension(10), 0, applyDimension(20), 0);
        } else {
            layoutParams.setMargins(applyDimension(10), 0, 0, 0);
        }

        ImageLoader.load(mContext, item.getThumb(), holder.getView(R.id.iv_icon), R.mipmap.default_hot);
        holder.setText(R.id.tv_house_info, item.getInfo_list_name());
        TextView status = holder.getView(R.id.tv_status);
        // mutate() gives this view its own drawable state, so setColor below does not recolor
        // other views built from the same background resource. The cast requires tv_status to have
        // a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) status.getBackground().mutate();
        String app_mj = item.getApp_mj();
        String house_toward = item.getHouse_toward();
        String taonjm_name = item.getTaonjm_name();
        // For example, taonjm_name "X", app_mj "89" and house_toward "S" give "X89  S".
        // taonjm_name is added only when app_mj is present, and if every part is empty the text is
        // set empty.
        StringBuilder areaToward = new StringBuilder();
        if (!TextUtil.isEmpty(app_mj)) {
            if (!TextUtil.isEmpty(taonjm_name)) {
                areaToward.append(taonjm_name);
            }
            areaToward.append(app_mj);
            areaToward.append("  ");
        }
        if (!TextUtil.isEmpty(house_toward)) {   //朝向
            areaToward.append(house_toward);
        }
        holder.setText(R.id.tv_house_area_toward, areaToward.toString());
        // If either price string is empty, only tv_price_daiding is shown, holding
        // reference_totalprice as it is, which may be empty.
        if (TextUtil.isEmpty(item.getReference_totalprice()) || TextUtil.isEmpty(item.getTotalprice())) {
            holder.setGone(R.id.tv_yue, false);
            holder.setGone(R.id.tv_price_unit, false);

            holder.setGone(R.id.tv_price_daiding, true);
            holder.setGone(R.id.ll_price, false);
            holder.setText(R.id.tv_price_daiding, item.getReference_totalprice());
        } else {
            holder.setGone(R.id.tv_price_daiding, false);
            holder.setGone(R.id.ll_price, true);
            String reference_totalprice = item.getReference_totalprice();
            String totalprice = item.getTotalprice();
            holder.setText(R.id.tv_price, totalprice);
            holder.setGone(R.id.tv_price_unit, true);

            // reference_totalprice must begin with totalprice, optionally after a one-character
            // "约" prefix, and the rest becomes the unit. Example: reference "约120万" with
            // totalprice "120" gives substring(4) = "万", and without the prefix "120万" gives
            // substring(3) = "万".
            if (reference_totalprice.contains("约")) { //有yue
                holder.setGone(R.id.tv_yue, true);
                holder.setText(R.id.tv_price_unit, reference_totalprice.substring(totalprice.length() + 1));
            } else {
                holder.setGone(R.id.tv_yue, false);
                // The exact text "售价待定" is shown whole in the unit view rather than cut.
                if (reference_totalprice.equals("售价待定")) {
                    holder.setText(R.id.tv_price_unit, reference_totalprice);
                } else {
                    holder.setText(R.id.tv_price_unit, reference_totalprice.substring(totalprice.length()));
                }
            }

        }

        // This runs after the price block and overrides its visibility of tv_price_daiding and
        // ll_price when both prices are present. Any reference_totalprice containing 待定 shows the
        // placeholder.
        if (!TextUtil.isEmpty(item.getReference_totalprice()) && item.getReference_totalprice().contains("待定")) {
            holder.setGone(R.id.tv_price_daiding, true);
            holder.setGone(R.id.ll_price, false);
        } else if (!TextUtil.isEmpty(item.getReference_totalprice()) && !TextUtil.isEmpty(item.getTotalprice())) {
            holder.setGone(R.id.tv_price_daiding, false);
            holder.setGone(R.id.ll_price, true);
        }

        // Text color prefers title_color, then titleColor, and the background prefers bg_color,
        // then bgColor. Values must be accepted by Color.parseColor, which throws otherwise. If
        // both keys are empty, the current color is kept.
        if (!TextUtil.isEmpty(item.getTitle_color())) {
            status.setTextColor(Color.parseColor(item.getTitle_color()));
        } else if (!TextUtil.isEmpty(item.getTitleColor())) {
            status.setTextColor(Color.parseColor(item.getTitleColor()));
        }

        if (!TextUtil.isEmpty(item.getBg_color())) {
            drawable.setColor(Color.parseColor(item.getBg_color()));
        } else if (!TextUtil.isEmpty(item.getBgColor())) {
            drawable.setColor(Color.parseColor(item.getBgColor()));
        }

        status.setText(item.getCate_status_text());
    }

    /**
     * Scales dp by the display density and truncates, e.g. 10dp at density 2.625 gives 26.25, cast
     * to 26.
     */
    public int applyDimension(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, mContext.getResources().getDisplayMetrics());
    }
}
