/*
 * Shows a list of status strings from an array and highlights the one row whose index equals
 * curPosition. Calling setCurPostion moves the highlight and rebinds every row. Each bind sets
 * both the text and background colours for every row, so recycled holders never keep an old
 * highlight.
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

/**
 * 状态adapter
 **/

public class NHStatusAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This starts at 0, so the first row is highlighted until setCurPostion is called.
     */
    private int curPosition;
    private String[] dataArray;
    private final LayoutInflater inflater;

    public void setCurPostion(int curPostion) {
        this.curPosition = curPostion;
        // A full refresh is needed so that the previously highlighted row is rebound with normal
        // colours.
        notifyDataSetChanged();
    }

    public NHStatusAdapter(Context context, String[] dataList) {
        this.context = context;
        this.dataArray = dataList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newhouse_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The position is used directly as an array index, so the array must not shrink without a
        // matching notify call.
        String status = dataArray[position];
        viewHolder.tv.setText(status);

        // The selected row gets color_FF8400 text on a white background, and all other rows get
        // black text on color_FFF6F6F6.
        if(position == curPosition) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.color_FFF6F6F6));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the length of the array passed to the constructor.
        return dataArray.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
