/*
 * Binds CmsDoorList.DataBean items into the same item_cms_door row, with the same position margins
 * and price or placeholder rules as the detail list adapter. It handles missing data its own way.
 * A catch that only prints the stack trace guards the unit substring, and a missing orientation
 * shows "朝向暂无". An empty status text hides tv_status and returns before any color is applied. In
 * setGone calls, true shows a view and false makes it GONE.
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
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsDoorList;

import java.util.List;

public class CmsDoorListAdapter extends BaseQuickAdapter<CmsDoorList.DataBean, BaseViewHolder> {


    public CmsDoorListAdapter(List<CmsDoorList.DataBean> list) {
        super(R.layout.item_cms_door, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CmsDoorList.DataBean item) {
        View ll_content = holder.getView(R.id.ll_content);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
        // First row: 20dp left. Last row: 10dp left and 20dp right. Others: 10dp left.
        // applyDimension(0) always yields 0 pixels.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == 0) {
            layoutParams.setMargins(applyDimension(20), applyDimension(0), 0, applyDimension(0));
        } else if (adapterPosition == mData.size() - 1) {//最后一个
            layoutParams.setMargins(applyDimension(10), applyDimension(0), applyDimension(20), applyDimension(0));
        } else {
            layoutParams.setMargins(applyDimension(10), applyDimension(0), 0, applyDimension(0));
        }

        ImageLoader.load(mContext, item.getThumb(), holder.getView(R.id.iv_icon), R.mipmap.default_hot);
        holder.setText(R.id.tv_house_info, item.getList_name());
        TextView status = holder.getView(R.id.tv_status);
        // Mutated so that tinting this row's badge leaves the shared background resource
        // untouched.
        GradientDrawable drawable = (GradientDrawable) status.getBackground().mutate();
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
            // Example: reference "约120万" with totalprice "120" gives substring(4) = "万". Any
            // exception from substring, such as an index past the string's end, is caught and
            // printed, and the rest of convert still runs.
            try {
                if (reference_totalprice.contains("约")) {
                    holder.setGone(R.id.tv_yue, true);
                    holder.setText(R.id.tv_price_unit, reference_totalprice.substring(totalprice.length() + 1));
                } else {
                    holder.setGone(R.id.tv_yue, false);
                    holder.setText(R.id.tv_price_unit, reference_totalprice.substring(totalprice.length()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This can change the visibility chosen above in only one case: both prices present and a
        // reference containing "待定". The else-if sets the same state the price block already set.
        if (!TextUtil.isEmpty(item.getReference_totalprice()) && item.getReference_totalprice().contains("待定")) {
            holder.setGone(R.id.tv_price_daiding, true);
            holder.setGone(R.id.ll_price, false);
        } else if (!TextUtil.isEmpty(item.getReference_totalprice()) && !TextUtil.isEmpty(item.getTotalprice())) {
            holder.setGone(R.id.tv_price_daiding, false);
            holder.setGone(R.id.ll_price, true);
        }

        String app_mj = item.getApp_mj();
        String house_toward = item.getHouse_toward();
        StringBuilder areaToward = new StringBuilder();
        // The separator here is a single space, and an empty orientation appends "朝向暂无", so this
        // line is never empty.
        if (!TextUtil.isEmpty(app_mj)) {
            if (!TextUtil.isEmpty(item.getTaonjm_name())) {
                areaToward.append(item.getTaonjm_name());
            }
            areaToward.append(app_mj);
            areaToward.append(" ");
        }
        if (!TextUtil.isEmpty(house_toward)) {
            areaToward.append(house_toward);
        } else {
            areaToward.append("朝向暂无");
        }
        holder.setText(R.id.tv_house_area_toward, areaToward.toString());

        // An empty cate_status_text hides the badge and returns, so colors are parsed only for
        // rows that show a status.
        if (!TextUtil.isEmpty(item.getCate_status_text())) {
            status.setVisibility(View.VISIBLE);
            status.setText(item.getCate_status_text());
        } else {
            status.setVisibility(View.GONE);
            return;
        }

        // Fallback order is title_color, then titleColor, and bg_color, then bgColor. Values must
        // suit Color.parseColor, which throws on other formats.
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
    }

    /**
     * dp-to-pixel conversion truncated to int, e.g. 20dp at density 3.0 gives 60.
     */
    public int applyDimension(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, mContext.getResources().getDisplayMetrics());
    }
}
