/*
 * Shows recommended subscriptions as RecyclerView cards and reports taps to a single listener.
 * onBindViewHolder stores the row's position in the tags of the card and of its subscribe button.
 * onClick reads that tag back and tells the listener the position and whether the subscribe button
 * or the card was hit. Each bind also loads the image, hides the subscribe button for entries
 * already subscribed, and shows a new-item badge unless the preference string read for the entry's
 * sub id counts as today.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TimeUtil;
import com.valmeza.R;

import java.util.List;

/**
 * 首页列表
 * 推荐订阅
 */
public class HomeRecommendSubscribeAdapter extends RecyclerView.Adapter<HomeRecommendSubscribeAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<Subscribe.DataBean> mDataList;
    /**
     * Null until setmOnitemClickListener is called. Clicks before then are only tracked.
     */
    private OnRecyclerViewItemClickListener mOnitemClickListener = null;
    public HomeRecommendSubscribeAdapter(List<Subscribe.DataBean> dataList, Context context){
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching, so layout attributes on the
        // item root are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_house_subscription, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // This adapter is the one click listener for every card and button. The tags set at bind
        // time tell onClick which row was hit.
        viewHolder.ivSubscribe.setOnClickListener(this);
        view.setOnClickListener(this);
        return viewHolder;
    }

    //添加点击事件的监听接口
    public void setmOnitemClickListener(OnRecyclerViewItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    //点击事件的监听接口
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position,boolean isClickSubscribe);
    }

    @Override
    public void onClick(View v) {
        if(null != mOnitemClickListener && v.getTag()!=null) {
            // The tag is the Integer set in onBindViewHolder, so it holds the position from the
            // card's last bind.
            int position = (int)v.getTag();
            // Only the subscribe button's id counts as a subscribe tap. Any other view, including
            // the card root, is reported as an item tap.
            switch (v.getId()) {
                case R.id.iv_subscribe:
                    //点击订阅
                    mOnitemClickListener.onItemClick(v, position,true);
                    break;
                default:
                    //点击item
                    mOnitemClickListener.onItemClick(v, position,false);
                    break;

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type is returned as the view type, so RecyclerView reuses holders only
        // between entries with equal type values.
        return mDataList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Subscribe.DataBean item = mDataList.get(position);
        String tip = item.getSub_name();
        if (TextUtils.isEmpty(tip)) tip = "";
        holder.tvDesc.setText(tip);


        GlideApp.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.icon_default_hourse)
                .centerCrop()
                .error(R.mipmap.icon_default_hourse)
                .into(holder.image);

        // Both tags are rewritten on every bind, so a recycled card reports its new position.
        holder.itemView.setTag(position);
        holder.ivSubscribe.setTag(position);


        // Entries with is_subscribe equal to 1 hide the button, and any other value shows it,
        // which resets a recycled card.
        if (item.getIs_subscribe()==1){
            holder.ivSubscribe.setVisibility(View.GONE);
        }else {
            holder.ivSubscribe.setVisibility(View.VISIBLE);
        }


        // The entry's sub id is passed with the "NEW_INFO" name to SpUtils, and the string
        // returned is what TimeUtil.isToday tests.
        String sub_id = SpUtils.getPreferenceStringValue(mContext, "NEW_INFO",
                item.getSub_id());
        int news_num = item.getNews_num();
        // When that value is not today the badge is shown. For example, 5 gives "5" plus a fixed
        // suffix, 150 is capped to "99+" with that suffix, and 0 or less gives empty text while
        // the view stays visible.
        if (!TimeUtil.isToday(sub_id)) {
            if (news_num > 0 && news_num < 100) {
                holder.tv_xin.setText(news_num + "新");
            }else if(news_num>=100){
                holder.tv_xin.setText("99+新");
            }else {
                holder.tv_xin.setText("");
            }
            holder.tv_xin.setVisibility(View.VISIBLE);
        }else {
            // When the value counts as today, the badge text is cleared and the view hidden.
            holder.tv_xin.setText("");
            holder.tv_xin.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xin)
        TextView tv_xin;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_subscribe)
        ImageView ivSubscribe;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        View itemView;
        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
