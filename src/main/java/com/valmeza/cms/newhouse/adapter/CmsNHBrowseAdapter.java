/*
 * Extends the new-house list adapter so the list can mix day header rows with house rows. Each
 * model's list bean supplies its own layout type, and getItemViewType returns it.
 * onCreateViewHolder picks the layout and holder from that type. onBindViewHolder then decides by
 * holder class, writing a period description into a header or handing the bean to the inherited
 * bindSingleItem for a house row.
 */
package com.valmeza.cms.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.model.CmsNHListModel;

import java.util.List;

public class CmsNHBrowseAdapter extends CmsNewHouseAdapter {

    public CmsNHBrowseAdapter(Context context, List<CmsNHListModel> models) {
        super(context, models);
    }


    @Override
    public int getItemViewType(int position) {

        // A bean whose getItemLayoutType returns 1 becomes a day header; 0 or any other value
        // becomes a house row.
        return models.get(position).getListBean().getItemLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder;

        // view type 1 is the day header, everything else is a single house item
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_recycleview_zhugesay, parent, false);
            holder = new DayViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_nh_layout_cms, parent, false);
            holder = new SingleViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CmsNHListModel listModel = models.get(position);
        // Branching on holder class rather than view type keeps binding consistent with whatever
        // onCreateViewHolder built for this position.
        if (holder instanceof DayViewHolder) {

                    DayViewHolder dayViewHolder = (DayViewHolder) holder;
                CmsNHListModel model = models.get(position);
                dayViewHolder.tv_day.setText(model.getListBean().getPeriodDesc());

        } else {
            bindSingleItem((SingleViewHolder) holder, listModel.getListBean());
        }

    }



    static class DayViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
