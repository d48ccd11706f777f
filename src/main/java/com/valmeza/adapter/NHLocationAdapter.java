/*
 * Lists locations as rows of order number, name and distance. Each row inflates one layout and is
 * filled from the entity at its position. The row count is the size of the list passed in, which
 * is held by reference, so the adapter sees any changes the caller makes to that list.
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
import com.valmeza.entity.NHLocationEntity;

import java.util.List;

public class NHLocationAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<NHLocationEntity> locations;

    public NHLocationAdapter(Context context, List<NHLocationEntity> locations) {
        this.context = context;
        this.locations = locations;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_nh_location, parent, false);
        return new LocViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LocViewHolder.
        LocViewHolder viewHolder = (LocViewHolder) holder;
        NHLocationEntity info = locations.get(position);
        if (info != null) {
            viewHolder.tvOrderNum.setText(info.getOrderNum());
            viewHolder.tvName.setText(info.getName());
            // Only the exact string "0" hides the distance, while "350" shows "350米". Visibility
            // is set on both branches because a recycled holder may carry the other state.
            if (!"0".equals(info.getDistance())) {
                viewHolder.tvDis.setText(info.getDistance() + "米");
                viewHolder.tvDis.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDis.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class LocViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_dis)
        TextView tvDis;

        LocViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
