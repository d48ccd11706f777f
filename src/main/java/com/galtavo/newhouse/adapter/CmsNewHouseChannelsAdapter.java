/*
 * Lists channels as icon-and-title tiles in a RecyclerView, with each row inflated from
 * item_new_house_channels and bound through ChannelsHolder. onBindViewHolder loads the icon with
 * Glide, sets the title and attaches a click handler. That handler reports the position to the
 * optional listener registered through setOnItemClickListener and then records the click with the
 * analytics helper.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NewHouseChannelEntity;

import java.util.List;

public class CmsNewHouseChannelsAdapter extends RecyclerView.Adapter<CmsNewHouseChannelsAdapter.ChannelsHolder> {

    private List<NewHouseChannelEntity.Channel> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional. While it is null, clicks are still tracked but nothing else happens.
     */
    private OnItemClickListener itemClickListener;


    public CmsNewHouseChannelsAdapter(Context context, List<NewHouseChannelEntity.Channel> channels) {
        this.context = context;
        this.dataList = channels;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ChannelsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.item_new_house_channels,parent,false);
        return new ChannelsHolder(view);
    }


    /**
     * A null channel entry clears the holder's icon, title and click listener.
     */
    public void onBindViewHolder(@NonNull ChannelsHolder holder, final int position) {

        final NewHouseChannelEntity.Channel channels = dataList.get(position);
        if (channels != null) {


            // The icon loads only when a URL is present; otherwise the image view is cleared.
            if (!StringEmptyUtil.isEmpty(channels.icon)) {
                GlideApp.with(context).load(channels.icon).dontAnimate().into(holder.iv_channels);
            } else {
                GlideApp.with(context).clear(holder.iv_channels);
            }

            String title = channels.name;
            // A name that StringEmptyUtil.isEmpty rejects is shown as an empty string, so the
            // recycled row's previous title is always overwritten.
            title = StringEmptyUtil.isEmpty(title) ? "" : title;

            holder.tv_title_channels.setText(title);
            // The handler captures the position at bind time, so it reports the index this row had
            // when it was last bound. The listener field is read at click time, so a listener set
            // after binding still receives clicks.
            holder.itemView.setOnClickListener(v->{
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v, position);
                }
                //神策插桩打点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            });
        } else {
            GlideApp.with(context).clear(holder.iv_channels);
            holder.tv_title_channels.setText("");
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ChannelsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_channels)
        ImageView iv_channels;
        @BindView(R.id.tv_title_channels)
        TextView tv_title_channels;

        public ChannelsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    //条目点击回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
