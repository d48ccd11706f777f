/*
 * Feeds a RecyclerView with license entries in one of two row layouts, picked by the type given at
 * construction. Type 1 inflates price-record rows with time, average, floor price and description,
 * and can be capped at two rows while limited. Any other type inflates license rows with license,
 * publish time and building info. Every row reports the same view type, so onCreateViewHolder
 * takes the layout from the type field and onBindViewHolder picks its fields by the holder's
 * class; setLimited changes the cap and refreshes the list.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.ComplexDetailEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class NHDetailLicenseAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * The empty list is only a default. Both constructors replace it with the caller's list, which
     * is held by reference.
     */
    List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> licenses = new ArrayList<>();
    private Context context;
    /**
     * Has an effect only when type is 1; see getItemCount.
     */
    private boolean limited;
    /**
     * Left at 0 by the two-argument constructor, which gives license rows.
     */
    private int type;

    // 0 是预售证信息； 1是 成交记录
    public NHDetailLicenseAdapter(Context context, List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> licenses) {
        this.context = context;
        this.licenses = licenses;
        inflater = LayoutInflater.from(context);
    }

    public NHDetailLicenseAdapter(Context context, List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> licenses, int type, boolean limited) {
        this.context = context;
        this.licenses = licenses;
        this.type = type;
        this.limited = limited;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView ask getItemCount again, so the two-row cap is
     * applied or lifted, and it rebinds the visible rows.
     */
    public void setLimited(boolean limited) {
        this.limited = limited;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        RecyclerView.ViewHolder recordViewHolder;
        // Decided by the adapter-wide type rather than viewType, because every row shares one view
        // type.
        if (1 == type) {
            inflate = inflater.inflate(R.layout.item_cms_complex_price_record, parent, false);
            recordViewHolder = new PriceRecordViewHolder(inflate);
        } else {
            inflate = inflater.inflate(R.layout.item_complex_license, parent, false);
            recordViewHolder = new LicenseViewHolder(inflate);
        }
        return recordViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplexDetailEntity.DataBean.ListBean.LicenseBean data = licenses.get(position);
        // Null entries are skipped. Each text of a non-null entry falls back to "暂无" when
        // StringEmptyUtil.isEmptyDefault treats it as empty.
        if (data != null) {
//            0 是预售证信息； 1是 成交记录
            if (holder instanceof PriceRecordViewHolder) {
                PriceRecordViewHolder recordHolder = (PriceRecordViewHolder) holder;
                recordHolder.mTvRecordTime.setText(StringEmptyUtil.isEmptyDefault(data.getRecord_time(), "暂无"));
                recordHolder.mTvAvg.setText(StringEmptyUtil.isEmptyDefault(data.getAvg(), "暂无"));
                recordHolder.mTvFloorPrice.setText(StringEmptyUtil.isEmptyDefault(data.getFloor_price(), "暂无"));
                recordHolder.mTvRPriceDescri.setText(StringEmptyUtil.isEmptyDefault(data.getPrice_describe(), "暂无"));
            } else if (holder instanceof LicenseViewHolder) {
                LicenseViewHolder viewHolder = (LicenseViewHolder) holder;
                viewHolder.tvLicense.setText(StringEmptyUtil.isEmptyDefault(data.getLicense(), "暂无"));
                viewHolder.tvPubtime.setText(StringEmptyUtil.isEmptyDefault(data.getPubtime(), "暂无"));
                viewHolder.tvBuildingInfo.setText(StringEmptyUtil.isEmptyDefault(data.getBuilding_info(), "暂无"));
            }
        }
    }

    @Override
    public int getItemCount() {
        int size;
        // Example: type 1 and limited with 5 entries gives min(5, 2) = 2 rows, and with 1 entry
        // gives 1 row. Type 0 ignores limited and shows all 5.
        if (1 == type && limited) {
            size = Math.min(licenses.size(), 2);
        } else {
            size = licenses.size();
        }
        return size;
    }

    static class PriceRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_record_time)
        TextView mTvRecordTime;
        @Bind(R.id.tv_avg)
        TextView mTvAvg;
        @Bind(R.id.tv_floor_price)
        TextView mTvFloorPrice;
        @Bind(R.id.tv_r_price_descri)
        TextView mTvRPriceDescri;

        PriceRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the license row's three text views, filled by id through ButterKnife.bind when the
     * holder is created.
     */
    static class LicenseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_license)
        TextView tvLicense;
        @Bind(R.id.tv_pubtime)
        TextView tvPubtime;
        @Bind(R.id.tv_building_info)
        TextView tvBuildingInfo;

        LicenseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
