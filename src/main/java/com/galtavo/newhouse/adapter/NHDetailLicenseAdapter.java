/*
 * Lists either license entries or price records for a detail page from one list of LicenseBean
 * objects; the type given to the constructor picks the row layout and holder for every row.
 * onBindViewHolder checks the holder's class to choose which bean fields to show. For price
 * records, isLimited caps the list at two rows, and notifyNoLimited changes that cap and redraws
 * every row.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ComplexDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class NHDetailLicenseAdapter extends RecyclerView.Adapter {
    /**
     * Both constructors replace this empty list with the list they are given.
     */
    List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> dataList = new ArrayList<>();
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Stays 0 with the two-argument constructor, which therefore shows license rows.
     */
    private int type;
    private boolean isLimited;
    public static final int TYPE_PRICE_RECORD = 1;

    public NHDetailLicenseAdapter(Context context, List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public NHDetailLicenseAdapter(Context context, List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> dataList, int type, boolean isLimited) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.isLimited = isLimited;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on type alone and viewType is not used, so every row in one adapter
        // shares a layout.
        if (TYPE_PRICE_RECORD == type) {
            View view = inflater.inflate(R.layout.item_cms_complex_price_record, parent, false);
            return new PriceRecordViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_complex_license, parent, false);
            return new LicenseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount never exceeds the list size, so position is always a valid index here.
        ComplexDetailEntity.DataBean.ListBean.LicenseBean bean = dataList.get(position);
        if (bean != null) {
            // The holder's class, not type, selects the fields, matching the layout chosen in
            // onCreateViewHolder; each field goes through StringEmptyUtil.isEmptyDefault with 暂无
            // as the fallback argument.
            if (holder instanceof PriceRecordViewHolder) {
                PriceRecordViewHolder priceHolder = (PriceRecordViewHolder) holder;
                //时间
                String record_time = StringEmptyUtil.isEmptyDefault(bean.getRecord_time(), "暂无");
                priceHolder.mTvRecordTime.setText(record_time);

                String avgPrice = StringEmptyUtil.isEmptyDefault(bean.getAvg(), "暂无");
                //房价信息
                priceHolder.mTvAvg.setText(avgPrice);

                String floorPrice = StringEmptyUtil.isEmptyDefault(bean.getFloor_price(), "暂无");
                priceHolder.mTvFloorPrice.setText(floorPrice);
                //价格备注
                String priceDes = StringEmptyUtil.isEmptyDefault(bean.getPrice_describe(), "暂无");
                priceHolder.mTvRPriceDescri.setText(priceDes);

            } else if (holder instanceof LicenseViewHolder) {
                LicenseViewHolder licenseHolder = (LicenseViewHolder) holder;
                //证照信息
                String license = StringEmptyUtil.isEmptyDefault(bean.getLicense(), "暂无");
                licenseHolder.tvLicense.setText(license);

                String pubAt = StringEmptyUtil.isEmptyDefault(bean.getPubtime(), "暂无");
                //发证时间
                licenseHolder.tvPubtime.setText(pubAt);

                //楼栋信息
                String buildingInfo = StringEmptyUtil.isEmptyDefault(bean.getBuilding_info(), "暂无");
                licenseHolder.tvBuildingInfo.setText(buildingInfo);
            }
        }
    }


    /**
     * The whole list is refreshed because the item count changes, for example from 2 to all 5
     * records when limiting is turned off.
     */
    public void notifyNoLimited(boolean isLimited) {
        this.isLimited = isLimited;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Limiting applies only to price records: 5 limited records show 2 and a single record
        // shows 1, while license lists always show every entry.
        if (TYPE_PRICE_RECORD == type && isLimited) {
            return Math.min(dataList.size(), 2);
        } else {
            return dataList.size();
        }
    }

    static class LicenseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_license)
        TextView tvLicense;
        @BindView(R.id.tv_pubtime)
        TextView tvPubtime;
        @BindView(R.id.tv_building_info)
        TextView tvBuildingInfo;


        LicenseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class PriceRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_time)
        TextView mTvRecordTime;

        @BindView(R.id.tv_avg)
        TextView mTvAvg;

        @BindView(R.id.tv_floor_price)
        TextView mTvFloorPrice;

        @BindView(R.id.tv_r_price_descri)
        TextView mTvRPriceDescri;


        PriceRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
