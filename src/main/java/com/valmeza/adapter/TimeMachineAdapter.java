/*
 * Shows a list of marker entries in a RecyclerView, one row per marker, with its name and unit
 * price. One layout and one holder type serve every row; ButterKnife binds the holder's two text
 * views when it is created, and each bind then copies the two strings for its position.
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
import com.valmeza.entity.MarkerViewEntity;

import java.util.List;

/**
 * 时光机条目适配器
 */

public class TimeMachineAdapter extends RecyclerView.Adapter {

    private List<MarkerViewEntity> markers;
    private Context context;
    private final LayoutInflater inflater;

    /**
     * Unlike the other adapters, this one takes the list before the context.
     */
    public TimeMachineAdapter(List<MarkerViewEntity> markers, Context context) {
        this.markers = markers;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_marker_view, parent, false);
        TimeViewHolder timeViewHolder = new TimeViewHolder(view);
        return timeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only ever returns a TimeViewHolder.
        TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
        MarkerViewEntity markerViewEntity = markers.get(position);
        timeViewHolder.mTvName.setText(markerViewEntity.getName());
        timeViewHolder.mTvUnit.setText(markerViewEntity.getUnitPrice());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which is stored rather than copied.
        return markers.size();
    }


    static
    class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_unit)
        TextView mTvUnit;

        TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
