/*
 * Fills a RecyclerView with subscription entries in two row kinds: entries of type 1 show an
 * image, title, description and a subscribe toggle, and every other entry shows its filter names
 * in a nested list. getItemViewType chooses the kind, onCreateViewHolder inflates it and registers
 * this adapter as click listener, and onBindViewHolder fills the row and tags the clickable views
 * with the position. onClick reads that tag back and passes it to the ItemClickListener, using the
 * view's class to tell the subscribe button from the row. setLimit can cap the row count at five.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Subscribe.DataBean> dataList;
    private Context context;

    /**
     * The two view-type codes (16 and 18) only have to differ; onCreateViewHolder builds the
     * filter row for 18 and the subscription row for anything else.
     */
    public static final int ZHUGE_SAID_ITEM = 16;
    public static final int SEARCH_FILTER_ITEM = ZHUGE_SAID_ITEM + 2;

    private LayoutInflater layoutInflater;

    private ItemClickListener itemClickListener;

    public ThemeAdapter(Context context, List<Subscribe.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // Only type 1 gets the subscription row; 0, 2 or any unknown type falls to the filter row.
        if (dataList.get(position).getType() == 1) {
            return ZHUGE_SAID_ITEM;
        } else {
            return SEARCH_FILTER_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SEARCH_FILTER_ITEM) {
            View searchSubscribeView = layoutInflater.inflate(R.layout.item_theme_search_filter, parent, false);
            SearchFilterViewHolder holder = new SearchFilterViewHolder(searchSubscribeView);
            holder.itemView.setOnClickListener(this);
            return holder;
        }
        View view = layoutInflater.inflate(R.layout.item_theme_zhuge_said_type, parent, false);
        ZhugeSaidViewHolder holder = new ZhugeSaidViewHolder(view);
        // Subscription rows listen on both the button and the whole row; onClick separates the two
        // by whether the clicked view is a TextView.
        holder.itemThemeSubscribe.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Subscribe.DataBean dataBean = dataList.get(position);
        if (holder instanceof SearchFilterViewHolder) {
            SearchFilterViewHolder searchFilterViewHolder = (SearchFilterViewHolder) holder;
            // Set on every bind because a recycled holder moves to a new position; onClick depends
            // on this tag.
            searchFilterViewHolder.itemView.setTag(position);
            List<Subscribe.DataBean.FilterAnBean> filter_an = new ArrayList<>();
            // House type "2" uses the rent filters and any other value the general ones; both are
            // copied into a new list, and a null list here throws NullPointerException.
            if ("2".equals(dataBean.getHouse_type())) {
                List<Subscribe.DataBean.FilterAnBean> rent_filter_an = dataBean.getRent_filter_an();
                filter_an.addAll(rent_filter_an);
            } else {
                filter_an.addAll(dataBean.getFilter_an());
            }
            if (!filter_an.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (Subscribe.DataBean.FilterAnBean filterAnBean : filter_an) {
                    list.add(filterAnBean.getName());
                }
                // A new inner adapter and layout manager are made on every bind, replacing
                // whatever the recycled holder showed before.
                SearchFilterThemeAdapter searchFilterThemeAdapter = new SearchFilterThemeAdapter(context, list, 4);
                final MyLayoutManager myLayoutManager = new MyLayoutManager();
                myLayoutManager.setAutoMeasureEnabled(true);
                searchFilterViewHolder.itemThemeRecyclerView.setLayoutManager(myLayoutManager);
                searchFilterViewHolder.itemThemeRecyclerView.setAdapter(searchFilterThemeAdapter);
                searchFilterViewHolder.itemThemeRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Hiding the nested list for an empty filter list keeps a recycled holder from
                // showing another row's names.
                searchFilterViewHolder.itemThemeRecyclerView.setVisibility(View.GONE);
            }

        } else if (holder instanceof ZhugeSaidViewHolder) {
            ZhugeSaidViewHolder zhugeSaidViewHolder = (ZhugeSaidViewHolder) holder;
            // Null or empty name and description become "", which also clears text left from a
            // recycled row.
            zhugeSaidViewHolder.itemThemeTitle.setText(TextUtils.isEmpty(dataBean.getSub_name()) ? "" : dataBean.getSub_name());
            zhugeSaidViewHolder.itemThemeDesc.setText(!TextUtils.isEmpty(dataBean.getDescription()) ? dataBean.getDescription() : "");
            Glide.with(context).load(dataBean.getImg()).into(zhugeSaidViewHolder.itemThemeImg);
            int isSubscribe = dataBean.getIs_subscribe();
            zhugeSaidViewHolder.itemThemeSubscribe.setTag(position);
            zhugeSaidViewHolder.itemView.setTag(position);

            // is_subscribe 1 shows the already-subscribed image; 0 or any other value shows the
            // subscribe image.
            if (isSubscribe == 1) {
                zhugeSaidViewHolder.itemThemeSubscribe.setBackgroundResource(R.mipmap.icon_subscribe_already);
            } else {
                zhugeSaidViewHolder.itemThemeSubscribe.setBackgroundResource(R.mipmap.icon_subscribe);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 12 entries with the limit on give min(5, 12) = 5 rows, while 3 entries give
        // 3.
        if (isLimit) {
            return Math.min(5, dataList.size()); //只显示5条数据
        }
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A missing tag or listener skips the callback, but the click is still tracked below.
        if (null != tag && null != itemClickListener) {

            // This is the position recorded at the last bind, not a fresh lookup of the holder's
            // adapter position.
            int position = (int) tag;
            if (v instanceof TextView) {
                itemClickListener.onItemBtnClick(position, false);
            } else {
                itemClickListener.onItemBtnClick(position, true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class SearchFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_theme_recycler_view)
        RecyclerView itemThemeRecyclerView;

        public SearchFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        /**
         * @param isClickIcon true 表示点击了条目，false 表示点击了订阅按钮
         */
        void onItemBtnClick(int position, boolean isClickIcon);
    }

    class ZhugeSaidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_theme_img)
        ImageView itemThemeImg;
        @BindView(R2.id.item_theme_subscribe)
        TextView itemThemeSubscribe;
        @BindView(R2.id.item_theme_title)
        TextView itemThemeTitle;
        @BindView(R2.id.item_theme_desc)
        TextView itemThemeDesc;

        public ZhugeSaidViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * False until setLimit(true) is called, so the full list shows by default; the flag is read on
     * each getItemCount call.
     */
    private boolean isLimit;

    public void setLimit(boolean limit) {
        isLimit = limit;
    }
}
