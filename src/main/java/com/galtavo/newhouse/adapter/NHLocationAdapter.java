/*
 * Shows a numbered list of nearby places, one row per NHLocationEntity, with an order number, a
 * name and a distance in metres. Rows are inflated from item_nh_location. Each bind writes all
 * three views from the entity at that position, and the distance view is hidden when the distance
 * is "0".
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

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHLocationEntity;

import java.util.List;

/**
 * 周边配套
 **/

public class NHLocationAdapter extends RecyclerView.Adapter {
    private List<NHLocationEntity> dataList;
    private final LayoutInflater inflater;

    public NHLocationAdapter(Context context, List<NHLocationEntity> dataList) {
        // The list is stored by reference, so getItemCount and binding always read the caller's
        // current contents.
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nh_location, parent, false);
        return new LocViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        LocViewHolder viewHolder = (LocViewHolder) holder;
        NHLocationEntity entity = dataList.get(position);
        // A null entry returns without touching the row's views.
        if (entity == null) {
            return;
        }


        viewHolder .tvOrderNum.setText(entity.getOrderNum());
        viewHolder.tvName.setText(entity.getName());
        // Only the exact string "0" hides the distance. Any other value gets 米 appended, so "350"
        // shows as 350米.
        if (!"0".equals(entity.getDistance()))  {
            viewHolder.tvDis.setText(entity.getDistance()+"米");
            // The view is made visible again here because a recycled holder may have been hidden
            // for an earlier "0" row.
            viewHolder.tvDis.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDis.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class LocViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dis)
        TextView tvDis;

        LocViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
