/*
 * Shows a list of status entries as text cells and highlights one of them. onBindViewHolder fills
 * each cell from the entry's name, then picks the highlight colors or the plain colors by
 * comparing the row position with selectedPosition. setSelectedPosition changes that index and
 * redraws every row. The list passed to the constructor is kept as given, so its size and order
 * drive both getItemCount and binding.
 */
package com.valmeza.cms.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.cms.newhouse.entity.CmsNHHouseTypeTabEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class CmsNHStatusAdapter extends RecyclerView.Adapter{
    List<CmsNHHouseTypeTabEntity.DataBean.StatusBean> statuses;

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called; a value
     * outside the list's range highlights no row.
     */
    private int selectedPosition;

    public CmsNHStatusAdapter(Context context,List<CmsNHHouseTypeTabEntity.DataBean.StatusBean> statuses) {
        this.context=context;
        this.statuses=statuses;
        inflater = LayoutInflater.from(context);
    }
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;

        // A full refresh is needed because two rows change colors: the one that was selected and
        // the one that now is.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_newhouse_status,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder=(ViewHolder)holder;
        CmsNHHouseTypeTabEntity.DataBean.StatusBean status = statuses.get(position);
        viewHolder.tv.setText(StringEmptyUtil.isEmptyDefault(status.getName(),""));
        // Both branches set the text color and the background color, so a recycled holder never
        // keeps the colors of the row it showed before.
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
        return statuses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv)
        TextView tv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
