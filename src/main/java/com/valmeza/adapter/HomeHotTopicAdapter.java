/*
 * Supplies hot-topic cards to a RecyclerView. Each bind reads the entry at the bound position from
 * the list given to the constructor. It loads the entry's image with Glide into the card, showing
 * a default picture while loading and on error, and sets the name and description text. The list
 * reference is kept rather than copied, so the item count and each bind reflect whatever the
 * caller has put in it.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.utils.StringEmptyUtil;
import com.valmeza.R;

import java.util.List;

/**
 * 热门话题 首页
 */

public class HomeHotTopicAdapter extends RecyclerView.Adapter {
    private List<HomeTopTopicEntity.DataBean> dataList;
    private Context context;
    private final LayoutInflater inflater;

    public HomeHotTopicAdapter(Context context, List<HomeTopTopicEntity.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against the parent without attaching, so the layout attributes on
        // its root apply.
        View itemView = inflater.inflate(R.layout.item_recycleview_hot_topic_home, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder. The raw adapter
        // type does not enforce this.
        MyViewHolder myHolder = (MyViewHolder) holder;
        HomeTopTopicEntity.DataBean bean = dataList.get(position);
        // A null entry is skipped, so the recycled card keeps whatever it showed before.
        if (bean != null) {
            GlideApp.with(context).load(bean.getImg()).placeholder(R.mipmap.default_hot)
                    .error(R.mipmap.default_hot).into(myHolder.iv);
            myHolder.tvTopic.setText(StringEmptyUtil.isEmptyDefault(bean.getName(),""));
            myHolder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(bean.getDes(),""));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so a caller that changes it must notify the
        // adapter before the next layout.
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.tv_descri)
        TextView tvDescri;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
