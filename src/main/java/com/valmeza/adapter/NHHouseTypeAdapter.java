/*
 * Shows house-type rows with an image, title, built area, price and sale status, in one of two
 * modes set at construction. Mode 1 takes the picture, description, area and status text and color
 * from the item's plain fields. Any other mode, including the default 0, builds the title from
 * rooms, halls and area and derives the status from the sale type. Both modes then share the Glide
 * image load and the same area and price lines.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.bean.SaleStatusBean;
import com.valmeza.entity.NHHouseTypeEntity;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class NHHouseTypeAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<NHHouseTypeEntity.DataBean.ListBean> houses;
    /**
     * 1 selects the thumb, desc and mj fields. Zero from the two-argument constructor, or any
     * other value, selects the getter-based path.
     */
    private int mode;

    public NHHouseTypeAdapter(Context context, List<NHHouseTypeEntity.DataBean.ListBean> houses) {
        this.context = context;
        this.houses = houses;
        inflater = LayoutInflater.from(context);
    }

    public NHHouseTypeAdapter(Context context, List<NHHouseTypeEntity.DataBean.ListBean> houses, int mode) {
        this.context = context;
        this.houses = houses;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_nh_houstetype_analysis, parent, false);
        return new AnalysisViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AnalysisViewHolder.
        AnalysisViewHolder viewHolder = (AnalysisViewHolder) holder;
        NHHouseTypeEntity.DataBean.ListBean house = houses.get(position);
        if (house != null) {
            String url = house.getPic_url();
            String area = house.getHouse_totalarea();
            String desc;
            if (1 == mode) {
                url = house.thumb;
                desc = StringEmptyUtil.isEmptyDefault(house.desc, "");
                // Status is drawn through SaleStateUtils only when both the text and its color are
                // non-empty. Otherwise the status view is hidden.
                if (!StringEmptyUtil.isEmpty(house.cate_status_text) && !StringEmptyUtil.isEmpty(house.cate_status_rgb)) {
                    SaleStatusBean saleStatusBean = new SaleStatusBean();
                    saleStatusBean.setName(house.cate_status_text);
                    saleStatusBean.setRgb(house.cate_status_rgb);
                    SaleStateUtils.fillCmsSaleStatus(viewHolder.tv_status, saleStatusBean);
                } else {
                    viewHolder.tv_status.setVisibility(View.GONE);
                }
                area = house.mj;
            } else {
                StringBuilder title = new StringBuilder();
                // Example: room "3", hall "2" and area "89" give "3室2厅89平". An empty or literal
                // "null" hall drops the middle part, giving "3室89平". Room and area pass through
                // isEmptyZero first.
                title.append(StringEmptyUtil.isEmptyZero(house.getHouse_room()) + "室");
                if (!TextUtils.isEmpty(house.getHouse_hall()) && !"null".equals(house.getHouse_hall()))
                    title.append(house.getHouse_hall() + "厅");
                title.append(StringEmptyUtil.isEmptyZero(area) + "平");
                desc = title.toString();
                SaleStateUtils.fillSaleState(viewHolder.tv_status, house.getHousetype_saletype());
            }

            // The placeholder image shows while the picture loads, and the error image replaces it
            // if the load fails.
            Glide.with(context).load(url).placeholder(R.mipmap.default_single).error(R.mipmap.icon_default_hourse).into(viewHolder.iv);
            viewHolder.tvTitle.setText(desc);

            StringBuilder msg = new StringBuilder();
            // Example: area "89" shows "建面：89平". An empty or literal "null" area leaves just the
            // label.
            msg.append(!TextUtils.isEmpty(area) && !"null".equals(area) ? "建面：" + area + "平" : "建面：");
            viewHolder.tvTotalarea.setText(msg);

            msg = new StringBuilder();
            String price = house.getReference_totalprice();
            // Empty, literal "null", "0" and "0.0" all blank the price line, while "120" shows
            // "120万元".
            if (TextUtils.isEmpty(price) || "null".equals(price) || "0".equals(price) || "0.0".equals(price)) {
                msg.append("");
            } else {
                msg.append(price + "万元");
            }
            viewHolder.tvPrice.setText(msg.toString());
        }
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    static class AnalysisViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_totalarea)
        TextView tvTotalarea;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_status)
        TextView tv_status;

        AnalysisViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
