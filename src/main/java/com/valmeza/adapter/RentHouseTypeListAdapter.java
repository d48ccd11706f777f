/*
 * Shows exactly five rows of the rent-house-type layout whatever data is passed in. Binding only
 * sets a click handler that reports the row position to the listener and records the tap for
 * analytics. The rows carry no per-position content set in this adapter.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.valmeza.R;

import java.util.List;

public class RentHouseTypeListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * The list argument is not stored or read, so it has no effect on the rows.
     */
    public RentHouseTypeListAdapter(Context context, List<?> repays) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View childView = inflater.inflate(R.layout.item_rent_house_type, parent, false);
        return new RentHouseTypeListViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // The handler passes the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Only one listener is held, and each call replaces it.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, independent of the constructor's list.
        return 5;
    }

    public class RentHouseTypeListViewHolder extends RecyclerView.ViewHolder {
        public RentHouseTypeListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
