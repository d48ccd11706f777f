/*
 * Shows a fixed array of status strings as a list in which one row is highlighted.
 * selectedPosition holds the highlighted index, setSelectedPosition stores a new one and rebinds
 * every row, and onBindViewHolder colors each row by comparing its position against that index.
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

public class NHStatusAdapter extends RecyclerView.Adapter{

    private String[] statuses;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called; a value
     * outside 0 to length-1 leaves no row highlighted.
     */
    private int selectedPosition;

    private final LayoutInflater inflater;

    public NHStatusAdapter(Context context,  String[] statuses) {
        this.context = context;
        this.statuses = statuses;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because the old and the new selected rows must both be
        // recolored.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_newhouse_status,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv.setText(statuses[position]);
        // Each branch sets both text and background color, so a recycled row that was once
        // selected loses its highlight.
        if (position == selectedPosition) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.color_FFF6F6F6));
        }
    }

    @Override
    public int getItemCount() {
        return statuses.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView tv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
