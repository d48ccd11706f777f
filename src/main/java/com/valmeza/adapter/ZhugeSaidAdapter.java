/*
 * Shows a news list in a RecyclerView that uses a single row layout. Binding sets the title, turns
 * the creation time into local time text, loads the picture with a placeholder, and decides
 * whether to show the new marker. The marker is shown when the item was created today and the
 * value stored for its subscribe id is not a time from today.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.ZhugeSaidEntity;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.TimeUtil;

import java.util.List;

/**
 * 资讯列表 RecycleView 适配器
 */
public class ZhugeSaidAdapter extends RecyclerView.Adapter {
    private List<ZhugeSaidEntity.ZhugeSaidDataBean> items;
    private Context context;

    //采用LayoutInflater来导入布局
    private LayoutInflater inflater;

    public ZhugeSaidAdapter(Context context, List<ZhugeSaidEntity.ZhugeSaidDataBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //信息流正常布局
        View itemView = inflater.inflate(R.layout.item_zhuge_said_normal, parent, false);
        // Only one view type is created, so the instanceof check in binding always matches rows
        // made here.
        ZhugeSaidNormalViewHolder zhugeSaidNormalViewHolder = new
                ZhugeSaidNormalViewHolder(itemView);
        return zhugeSaidNormalViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ZhugeSaidEntity.ZhugeSaidDataBean zhugeSaidDataBean = items.get(position);


        //普通布局
        if (holder instanceof ZhugeSaidNormalViewHolder) {

            ZhugeSaidNormalViewHolder viewHolder = (ZhugeSaidNormalViewHolder) holder;
            viewHolder.zhugeSaidTitle.setText(zhugeSaidDataBean.getTitle());

            String time = zhugeSaidDataBean.getCreated_at();
            // Appending 000 multiplies the numeric time string by 1000 before it is passed on, so
            // it works as a seconds-to-milliseconds step.
            viewHolder.zhugeSaidTime.setText(TimeUtil.GTMtoLocal(time+"000"));

            //加载图片,使用Glide
            com.bumptech.glide.i.b(context)
                    .a(zhugeSaidDataBean.getImg())
                    .b(R.mipmap.icon_temporary)
                    .a(viewHolder.zhugeSaidImg);

            //今日发布且记录的时间不是今天时显示新标记
            String id = zhugeSaidDataBean.getSubscribe_id();
            // The stored value is looked up with NEW_INFO and this item's subscribe id.
            String data = SpUtils.getPreferenceStringValue(context,"NEW_INFO",id);
            // Both checks use the same helper. The item's time gets the 000 suffix, but the stored
            // value is passed as it is.
            if(TimeUtil.isToday(time+"000") && !TimeUtil.isToday(data) ){
                viewHolder.iv_xin.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_xin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {

        // Counts every item. The list must not be null.
        return items.size();
    }


    //正常布局的ViewHolder
    static class ZhugeSaidNormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.zhuge_said_title)
        TextView zhugeSaidTitle;

        @Bind(R.id.zhuge_said_time)
        TextView zhugeSaidTime;

        @Bind(R.id.zhuge_said_img)
        ImageView zhugeSaidImg;

        @Bind(R.id.zhuge_said_details)
        TextView zhugeSaidDetails;

        @Bind(R.id.iv_xin)
        ImageView iv_xin;

        public ZhugeSaidNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
