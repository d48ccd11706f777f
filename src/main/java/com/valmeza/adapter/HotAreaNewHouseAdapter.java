/*
 * Shows hot-area names as tappable RecyclerView cells and reports taps to an optional
 * HotAreaItemClickListener. Each cell inflates the item_recyc_home_priceroomarea layout.
 * onBindViewHolder sets the cell's name, shows or hides its divider view, and puts a click handler
 * on the whole row.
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
import com.valmeza.entity.HotAreaNewHouseEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class HotAreaNewHouseAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;

    private Context context;
    private List<HotAreaNewHouseEntity.DataBean> dataList;
    public HotAreaNewHouseAdapter(Context context, List<HotAreaNewHouseEntity.DataBean>dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the root layout params in the row layout are not taken
        // from the RecyclerView.
        View view = inflater.inflate(R.layout.item_recyc_home_priceroomarea, null);//对应的布局文件
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        HotAreaNewHouseEntity.DataBean data = dataList.get(position);//对应数据源的数据
        // For example, position 8 gives 8 % 4 = 0 and hides the divider, while position 9 shows
        // it. Both branches are set because holders are recycled.
        if(position%4==0){//如果是第4 8 等整数倍 就没有左边的竖线
            myViewHolder.view.setVisibility(View.GONE);
        }else {
            myViewHolder.view.setVisibility(View.VISIBLE);
        }
        myViewHolder.tvName.setText(StringEmptyUtil.isEmptyDefault(data.name,""));//对应的名字
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (itemClickListener != null) {
                    // The position is read at tap time, so it follows later inserts and removals.
                    // It is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                    // The listener field is also read at tap time, so a listener set after binding
                    // still receives taps.
                    itemClickListener.onItemClick(view,holder.getAdapterPosition());//对应的点击事件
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

    private HotAreaItemClickListener itemClickListener;
    public interface HotAreaItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(HotAreaItemClickListener listener){
        this.itemClickListener=listener;
    }
}
