/*
 * Fills house-type rows in a RecyclerView from a list of ListBean entries. Each row shows a
 * picture, a title, a sale-status label, a floor area and a total price. The comeFrom mode is
 * fixed by the constructor and decides which bean fields supply the picture, title, status and
 * area. CMS mode reads thumb, desc, the cate_status fields and mj, and the default mode reads the
 * getter fields and builds the title itself. Both modes share the image loading and the area and
 * price formatting.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.GlideApp;
import com.zhuge.common.bean.SaleStatusBean;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHHouseTypeEntity;

import java.util.List;

/**
 * 小区户型adapter
 **/

public class NHHouseTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NHHouseTypeEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;

    /**
     * Passing this value to the three-argument constructor selects the CMS fields. Any other
     * value, including the default 0, selects the standard fields.
     */
    public static final int COMEFROM_CMS = 0x01;
    private int comeFrom = 0;

    public NHHouseTypeAdapter(Context context, List<NHHouseTypeEntity.DataBean.ListBean> dataList) {
        this.context = context;
        // The adapter keeps the caller's list, so later changes to it appear only after the caller
        // sends a notify call.
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public NHHouseTypeAdapter(Context context, List<NHHouseTypeEntity.DataBean.ListBean> dataList,int cmsFrom) {
        this.context = context;
        this.dataList = dataList;
        this.comeFrom = cmsFrom;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nh_houstetype_analysis, parent, false);
        return new AnalysisViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        AnalysisViewHolder viewHolder = (AnalysisViewHolder) holder;

        // A null entry returns before any view is set.
        NHHouseTypeEntity.DataBean.ListBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }

        // These are the standard-mode values, and the CMS branch overwrites both.
        String picUrl = bean.getPic_url();
        String houseArea = bean.getHouse_totalarea();
        String title;

        if (comeFrom == COMEFROM_CMS) {
            picUrl = bean.thumb;
            title = StringEmptyUtil.isEmptyDefault(bean.desc, "");
            // The status label is hidden unless both the status text and its colour value are
            // present. Otherwise the two values are wrapped in a SaleStatusBean for the CMS
            // styling helper.
            if (StringEmptyUtil.isEmpty(bean.cate_status_text) || StringEmptyUtil.isEmpty(bean.cate_status_rgb)) {
                viewHolder.tv_status.setVisibility(View.GONE);
            } else {
                SaleStatusBean saleStatusBean = new SaleStatusBean();
                saleStatusBean.setName(bean.cate_status_text);
                saleStatusBean.setRgb(bean.cate_status_rgb);
                SaleStateUtils.fillCmsSaleStatus(viewHolder.tv_status, saleStatusBean);
            }
            houseArea = bean.mj;
        } else {
            StringBuilder titleBuild = new StringBuilder();
            // The title is the room count followed by 室, then an optional hall count followed by
            // 厅, then the area followed by m².
            titleBuild.append(StringEmptyUtil.isEmptyZero(bean.getHouse_room()) + "室");
            // The hall part is left out when the value is empty or is the literal string "null",
            // which this code treats as missing data.
            if (!TextUtils.isEmpty(bean.getHouse_hall()) && !"null".equals(bean.getHouse_hall())) {
                titleBuild.append(bean.getHouse_hall() + "厅");
            }
            titleBuild.append(StringEmptyUtil.isEmptyZero(houseArea) + "m²");
            title = titleBuild.toString();
            //在售状态
            SaleStateUtils.fillSaleState(viewHolder.tv_status, bean.getHousetype_saletype());
        }


        // Glide shows the placeholder while the picture loads and the error image if loading
        // fails.
        GlideApp.with(context)
                .load(picUrl)
                .placeholder(R.mipmap.default_single)
                .error(R.mipmap.icon_default_hourse)
                .into(viewHolder.iv);
        viewHolder.tvTitle.setText(title);

        StringBuilder area = new StringBuilder();
        // For example, "89" gives 建面：89m², while an empty value or "null" leaves only the 建面：
        // label.
        if (TextUtils.isEmpty(houseArea) || "null".equals(houseArea)) {
            area.append("建面：");
        } else {
            area.append("建面：" + houseArea + "m²");
        }
        viewHolder.tvTotalarea.setText(area.toString());

        // In both modes the price comes from getReference_totalprice.
        String priceStr = bean.getReference_totalprice();
        StringBuilder price = new StringBuilder();
        // An empty value, "null", "0" and "0.0" all blank the price text, while "350" becomes
        // 350万元.
        if (TextUtils.isEmpty(priceStr) || "null".equals(priceStr) || "0".equals(priceStr) || "0.0".equals(priceStr)) {
            priceStr = "";
            price.append(priceStr);
        } else {
            price.append(priceStr + "万元");
        }

        viewHolder.tvPrice.setText(price.toString());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The five annotated fields are package-private so that the binding class can assign and clear
     * them.
     */
    static class AnalysisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_totalarea)
        TextView tvTotalarea;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tv_status;

        AnalysisViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
