/*
 * Shows a list of name entries as tappable RecyclerView cells and reports taps to an optional
 * listener. onBindViewHolder sets each cell's name and divider visibility. It also puts a click
 * handler on the name that forwards the bound position to the PriceRoomItemClickListener
 * registered through setOnItemClickListener.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.entity.HomePriceRoomAreaEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class HomePriceRoomAreaAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    private List<HomePriceRoomAreaEntity.DataBean> dataList;//数据源
    public HomePriceRoomAreaAdapter(Context context, List<HomePriceRoomAreaEntity.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recyc_home_priceroomarea, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        HomePriceRoomAreaEntity.DataBean data = dataList.get(position);//获取对应的数据
        // Positions 0, 4, 8 and so on hide the divider view and all others show it; for example,
        // position 5 gives 5 % 4 = 1 and stays visible. Both branches are set because holders are
        // recycled.
        if(position%4==0){
            viewHolder.view.setVisibility(View.GONE);//说明是第一个
        }else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        viewHolder.tvName.setText(StringEmptyUtil.isEmptyDefault(data.getName(),""));//名字
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position passed is the one captured when the row was bound. The trace engine's
        // enter and exit calls wrap the callback.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,position);//position点击的item对应的position
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    @Override
    public int getItemCount() {
        // dataList must not be null, and its size is the cell count.
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view)
        View view;
        @Bind(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private PriceRoomItemClickListener itemClickListener;
    public interface PriceRoomItemClickListener{
        void onItemClick(View v, int position);
    }
    public void setOnItemClickListener(PriceRoomItemClickListener listener){
        this.itemClickListener=listener;
    }
}
