/*
 * Shows new-house channels as rows, each with an icon and a title, and reports row taps to a
 * single listener. onCreateViewHolder and onBindViewHolder only forward to the public
 * createChannelsHolder and bindChannel. bindChannel reads the channel at the given position and
 * sets or clears the icon and title. It then installs a click handler that passes the tapped view
 * and the bound position to the listener registered through setOnItemClickListener.
 */
package com.valmeza.cms.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.entity.NewHouseChannelEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class CmsNewHouseChannelsAdapter extends RecyclerView.Adapter {
    private List<NewHouseChannelEntity.Channel> channels;
    private LayoutInflater inflater;

    private Context context;

    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * gets the clicks; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public CmsNewHouseChannelsAdapter(Context context, List<NewHouseChannelEntity.Channel> channels) {
        this.context = context;
        this.channels = channels;

        //实例化布局加载器,用来实例化布局文件
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public ChannelsHolder onCreateViewHolder(ViewGroup viewGroup,int viewType) {
        return createChannelsHolder(viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only ChannelsHolder instances.
        bindChannel((ChannelsHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public ChannelsHolder createChannelsHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_house_channels, parent, false);
        ChannelsHolder holder = new ChannelsHolder(view);
        return holder;
    }

    /**
     * A null entry clears the row's icon, title and click listener.
     */
    public void bindChannel(ChannelsHolder holder, final int position) {
        NewHouseChannelEntity.Channel channel = channels.get(position);
        if (channel != null) {
            // No image load starts for an empty icon; the ImageView is cleared instead.
            if (!StringEmptyUtil.isEmpty(channel.icon)) {
                i.b(context)
                        .a(channel.icon)
                        .d()
                        .a(holder.iv_channels);
            } else {
                holder.iv_channels.setImageDrawable(null);
            }

            // A name that StringEmptyUtil.isEmpty reports as empty is shown as the empty string,
            // so a recycled row never keeps a previous channel's title.
            String name = channel.name;
            String title = "";
            if (StringEmptyUtil.isEmpty(name)) {
                title = "";
            } else {
                title = name;
            }
            holder.tv_title_channels.setText(title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
//为了跟踪Item点击事件埋点
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (onItemClickListener !=null) {
                        // position is the value captured when this row was bound; if the list
                        // changes without a rebind, the listener gets that older index.
                        onItemClickListener.onItemClick(view, position);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            holder.iv_channels.setImageDrawable(null);
            holder.tv_title_channels.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    public class ChannelsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_channels)
        ImageView iv_channels;
        @Bind(R.id.tv_title_channels)
        TextView tv_title_channels;

        public ChannelsHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View data, int position);
    }
}
