/*
 * Shows the browse history as house rows separated by day headers, reusing NewHouseAdapter for
 * list storage, inflation and house row binding. Each entry's list bean supplies its layout type,
 * which chooses between a day header and a house row. Headers show the period description, and
 * house rows go through fillSingleData.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.model.NHListModel;
import com.galtavo.newhouse.R;

import java.util.List;

public class NHBrowseAdapter extends NewHouseAdapter {
    /**
     * 区分楼盘和日期标签
     */
    public final static int HOUSE_ITEM_TYPE = 0;
    public final static int DAY_ITEM_TYPE = 1;

    public NHBrowseAdapter(Context context, List<NHListModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than DAY_ITEM_TYPE is inflated as a house row, and the list bean must be
        // non-null at every position, header entries included.
        return dataList.get(position).getListBean().getItemLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == DAY_ITEM_TYPE){
            View view = inflater.inflate(R.layout.item_recycleview_zhugesay,parent,false);
            return new DayViewHolder(view);
        }else{//HOUSE_ITEM_TYPE
            View view =  inflater.inflate(R.layout.item_nh_layout, parent, false);
            return new SingleViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NHListModel nhListModel = dataList.get(position);
        // Dispatch goes by holder class rather than by view type; headers return early, so they
        // never reach the SingleViewHolder cast.
        if(holder instanceof DayViewHolder){
            DayViewHolder viewHolder = (DayViewHolder) holder;
            NHListModel data = dataList.get(position);
            viewHolder.tv_day.setText(data.getListBean().getPeriodDesc());
            return;
        }
        SingleViewHolder holderSingle = (SingleViewHolder) holder;
        fillSingleData(holderSingle, nhListModel.getListBean());
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tv_day;
        public DayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
