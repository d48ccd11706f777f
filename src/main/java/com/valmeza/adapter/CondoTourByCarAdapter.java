/*
 * Supplies a RecyclerView with car-tour rows. onCreateViewHolder inflates item_condo_tour_by_car
 * and wraps it in a holder whose constructor fills its view fields through ButterKnife.
 * onBindViewHolder then attaches click handlers to those fields. Tapping the row area opens the
 * car-tour detail screen with the context given to the constructor, while the call and free-signup
 * buttons only bracket the click with the NBS trace calls.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.activity.CondoTourByCarDetailActivity;

import java.util.List;

public class CondoTourByCarAdapter extends RecyclerView.Adapter<CondoTourByCarAdapter.CondoTourByCarHolder> {

    private LayoutInflater inflater;
    //数据源
    List<?> items;
    //上下文
    Context context;

    /**
     * context is used both to build the inflater and to start the detail screen from a click, so
     * it must stay valid while rows are shown.
     */
    public CondoTourByCarAdapter(Context context,List<?> items){

        this.context=context;
        this.items=items;
        inflater=LayoutInflater.from(context);//创建一个LayoutInflater对象
    }
    @Override
    public CondoTourByCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without being attached to it; the RecyclerView attaches the view itself, and a view that
        // already has a parent cannot be added again.
        View view=inflater.inflate(R.layout.item_condo_tour_by_car,parent,false);
        CondoTourByCarHolder holder=new CondoTourByCarHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CondoTourByCarHolder holder, int position) {

        // Listeners are set again on each bind, replacing those left on a recycled holder from its
        // earlier position; none of them reads position.
        holder.ll_complex_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CondoTourByCarDetailActivity.start(context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tv_apply_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return 5;
    }


    public class CondoTourByCarHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ll_complex_car)
        LinearLayout ll_complex_car;//进入详情的布局
        @Bind(R.id.iv_complex)
        ImageView iv_complex;//楼盘图片
        @Bind(R.id.tv_complex_name)
        TextView tv_complex_name;//楼盘名
        @Bind(R.id.tv_last_date)
        TextView tv_last_date;//最后报名时间
        @Bind(R.id.tv_see_detail_complex)
        TextView tv_see_detail_complex;//点击查看详情
        @Bind(R.id.tv_complex_price)
        TextView tv_complex_price;//单价
        @Bind(R.id.tv_complex_state)
        TextView tv_complex_state;//楼盘状态
        @Bind(R.id.tv_call)
        TextView tv_call;//打电话
        @Bind(R.id.tv_apply_free)
        TextView tv_apply_free;//免费报名


        public CondoTourByCarHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching $$ViewBinder, which throws if any listed
            // id is missing from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
