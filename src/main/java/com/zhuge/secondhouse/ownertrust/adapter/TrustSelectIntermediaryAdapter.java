/*
 * Shows a RecyclerView list of brokers with their name, company name and number of homes on sale,
 * and tracks which brokers the user has picked. dataList holds the rows, and mlist holds the
 * picks, which getSelectList exposes. The select button and the whole row both toggle a broker in
 * or out of mlist. Phone, shop and icon taps go to the IOnItemClick listener. Each click handler
 * also passes the view to the Sensors Data auto-track helper.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.TrustInterimdiaryInfo;

import java.util.ArrayList;
import java.util.List;

public class TrustSelectIntermediaryAdapter extends RecyclerView.Adapter<TrustSelectIntermediaryAdapter.TrustSelectIntermediaryViewHolder> {

    /**
     * Rows on screen. updateView replaces them and addUpdateView appends to them.
     */
    private List<TrustInterimdiaryInfo.DataBean.BrokerListBean> dataList;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Brokers the user has picked. Neither update method touches this list, so picks survive list
     * refreshes. contains and remove match entries through the element type's equals.
     */
    private List<TrustInterimdiaryInfo.DataBean.BrokerListBean> mlist = new ArrayList<>();

    public TrustSelectIntermediaryAdapter(Context context, List<TrustInterimdiaryInfo.DataBean.BrokerListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TrustSelectIntermediaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.trust_select_item_view_layout, parent, false);
        return new TrustSelectIntermediaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrustSelectIntermediaryViewHolder holder, int position) {
        TrustInterimdiaryInfo.DataBean.BrokerListBean data = dataList.get(position);
        holder.tvTrustName.setText(data.getReal_name());
        // The company's sell count is wrapped in fixed label text; getCompany_info must not return
        // null for any shown broker.
        holder.tvSecondNumber.setText("在售 " + data.getCompany_info().getSell() + " 套二手房");
        holder.tvLandName.setText(data.getCompany_info().getName());
        holder.tvTelContact.setOnClickListener(v -> {
            iOnItemClick.clickTel(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tvGoShopLook.setOnClickListener(v -> {
            iOnItemClick.clickToShop(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.ivIcon.setOnClickListener(v -> {
            iOnItemClick.clickToShop(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Selection state is rebuilt from mlist on every bind, so a recycled holder drops the tag
        // and background of the broker it showed before.
        boolean selected = mlist.contains(data);
        holder.tvSelect.setTag(selected ? 1 : null);
        holder.tvSelect.setBackgroundResource(selected ? R.mipmap.trust_interdiamery_select_bg : R.mipmap.trust_interdiamery_no_select_bg);
        // The tag on tvSelect marks whether this broker is selected
        holder.tvSelect.setOnClickListener(v -> {
            if (null == holder.tvSelect.getTag()) {
                holder.tvSelect.setBackgroundResource(R.mipmap.trust_interdiamery_select_bg);
                holder.tvSelect.setTag(1);
                mlist.add(data);
            } else {
                mlist.remove(data);
                holder.tvSelect.setTag(null);
                holder.tvSelect.setBackgroundResource(R.mipmap.trust_interdiamery_no_select_bg);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap anywhere on the row toggles the pick exactly as the select button does.
        holder.linearlayout.setOnClickListener(v -> {
            if (null == holder.tvSelect.getTag()) {
                holder.tvSelect.setBackgroundResource(R.mipmap.trust_interdiamery_select_bg);
                holder.tvSelect.setTag(1);
                mlist.add(data);
            } else {
                mlist.remove(data);
                holder.tvSelect.setTag(null);
                holder.tvSelect.setBackgroundResource(R.mipmap.trust_interdiamery_no_select_bg);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageLoader.loadCircleImage(context, data.getHeader_pic(), holder.ivIcon, R.mipmap.trust_select_normal_icon);
    }

    public void updateView(List<TrustInterimdiaryInfo.DataBean.BrokerListBean> list) {
        if (list == null) {
            // A null list replaces the rows with an empty list; the picks in mlist are kept.
            dataList = new ArrayList<>();
        } else {
            dataList = list;
        }
        notifyDataSetChanged();
    }

    public void addUpdateView(List<TrustInterimdiaryInfo.DataBean.BrokerListBean> list) {
        // Unlike updateView, a non-null list is appended to the current rows, while a null list
        // clears them. addAll needs dataList to be a modifiable list.
        if (list == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<TrustInterimdiaryInfo.DataBean.BrokerListBean> getSelectList() {
        // Returns the adapter's own list, not a copy, so callers see later toggles and can change
        // the picks.
        return mlist;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class TrustSelectIntermediaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_trust_name)
        TextView tvTrustName;
        @BindView(R2.id.tv_tel_contact)
        TextView tvTelContact;
        @BindView(R2.id.tv_land_name)
        TextView tvLandName;
        @BindView(R2.id.tv_second_number)
        TextView tvSecondNumber;
        @BindView(R2.id.tv_go_shop_look)
        TextView tvGoShopLook;
        @BindView(R2.id.tv_select)
        TextView tvSelect;
        @BindView(R2.id.linearlayout)
        LinearLayout linearlayout;

        public TrustSelectIntermediaryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The phone, shop and icon handlers call this listener without a null check, so it must be set
     * before any of those taps.
     */
    public IOnItemClick iOnItemClick;

    public void setiOnItemClick(IOnItemClick iOnItemClick) {
        this.iOnItemClick = iOnItemClick;
    }

    public interface IOnItemClick {
        void clickTel(TrustInterimdiaryInfo.DataBean.BrokerListBean listBean);

        void clickToShop(TrustInterimdiaryInfo.DataBean.BrokerListBean listBean);
    }
}
