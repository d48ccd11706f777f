/*
 * Lists theme entries in two row kinds, chosen per item by its type: a subscription row with
 * image, texts and subscribe button, or a filter row that nests its own RecyclerView of filter
 * names. The adapter is its own click listener; every clickable view carries its position in its
 * tag, and onClick turns that into a callback telling a button click from a row click. A collapsed
 * flag limits the reported count to the first five items.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.model.Subscribe;
import com.valmeza.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题页中筛选类型和订阅类型条目的适配器
 */

@NBSInstrumented
public class ThemeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The two view-type values only need to differ from each other.
     */
    private static final int TYPE_ZHUGE_SAID = 16;
    private static final int TYPE_SEARCH_FILTER = 18;
    /**
     * With collapsed set, 8 items report 5 and 3 items report 3.
     */
    private static final int COLLAPSED_ITEM = 5;     // 折叠时最多显示的条目数

    private List<Subscribe.DataBean> items;       // 全部数据
    /**
     * Starts false, so the full list shows until setCollapsed(true).
     */
    private boolean collapsed;                  // 是否折叠
    private Context context;
    private LayoutInflater inflater;

    private ItemBtnClickListener itemClickListener;

    public ThemeAdapter(Context context, List<Subscribe.DataBean> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemBtnClickListener(ItemBtnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 gives a subscription row; every other type, including 0, gives a filter row.
        return items.get(position).getType() == 1?TYPE_ZHUGE_SAID:TYPE_SEARCH_FILTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_SEARCH_FILTER) {
            View view = inflater.inflate(R.layout.item_theme_search_filter, parent, false);
            SearchFilterViewHolder viewHolder1 = new SearchFilterViewHolder(view);
            viewHolder = viewHolder1;
            // Only the whole row is clickable on a filter row; it has no button.
            viewHolder1.itemView.setOnClickListener(this);
        } else {
            View view = inflater.inflate(R.layout.item_theme_zhuge_said_type, parent, false);
            ZhugeSaidViewHolder viewHolder1 = new ZhugeSaidViewHolder(view);
            viewHolder = viewHolder1;
            // The button and the row share this adapter as listener; onClick tells them apart by
            // view class.
            viewHolder1.itemThemeSubscribe.setOnClickListener(this);
            viewHolder1.itemView.setOnClickListener(this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Subscribe.DataBean dataBean = items.get(position);
        if (holder instanceof SearchFilterViewHolder) {
            SearchFilterViewHolder viewHolder = (SearchFilterViewHolder) holder;
            // The tag is the bind position, which onClick reads back as the clicked item.
            viewHolder.itemView.setTag(position);
            List<Subscribe.DataBean.FilterAnBean> filterAnBeanList = new ArrayList<>();
            List<String> testList;         //放数据的数组
            List<Subscribe.DataBean.FilterAnBean> filterAn = null;
            String houseType = dataBean.getHouse_type();
            // House type "2" selects the rent filter list; any other value, including null,
            // selects the default one.
            if ("2".equals(houseType)) {        // 租房
                filterAn = dataBean.getRent_filter_an();
            } else {
                filterAn = dataBean.getFilter_an();
            }
            filterAnBeanList.addAll(filterAn);

            if (filterAnBeanList != null && !filterAnBeanList.isEmpty()) {
                testList = new ArrayList<>();
                for (Subscribe.DataBean.FilterAnBean filterAnBean : filterAnBeanList) {
                    testList.add(filterAnBean.getName());
                }
                // The names are copied out of the filter beans so the nested adapter only sees
                // plain strings.
                SearchFilterThemeAdapter adapter = new SearchFilterThemeAdapter(context, testList, 4);
                MyLayoutManager layoutManager = new MyLayoutManager();
                // A fresh layout manager per bind, measuring its own content, lets the nested list
                // size itself to however many names this item has.
                layoutManager.setAutoMeasureEnabled(true);
                viewHolder.itemThemeRecyclerView.setLayoutManager(layoutManager);
                viewHolder.itemThemeRecyclerView.setAdapter(adapter);
                viewHolder.itemThemeRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Hiding the nested list when there are no names keeps a recycled row from showing
                // the names of an earlier item.
                viewHolder.itemThemeRecyclerView.setVisibility(View.GONE);
            }
        } else if (holder instanceof ZhugeSaidViewHolder) {
            ZhugeSaidViewHolder viewHolder = (ZhugeSaidViewHolder) holder;
            viewHolder.itemThemeTitle.setText(TextUtils.isEmpty(dataBean.getSub_name())?"":dataBean.getSub_name());
            viewHolder.itemThemeDesc.setText(TextUtils.isEmpty(dataBean.getDescription())?"":dataBean.getDescription());
            // The image URL goes straight to Glide, which loads it into the row's image view.
            Glide.with(context).load(dataBean.getImg()).into(viewHolder.itemThemeImg);
            int is_subscribe = dataBean.getIs_subscribe();
            // Both the button and the row get the same position tag, so either click names this
            // item.
            viewHolder.itemThemeSubscribe.setTag(position);
            viewHolder.itemView.setTag(position);
            // Only 1 counts as subscribed; any other value shows the plain subscribe icon.
            if (is_subscribe == 1) {
                viewHolder.itemThemeSubscribe.setBackgroundResource(R.mipmap.icon_subscribe_already);
            } else {
                viewHolder.itemThemeSubscribe.setBackgroundResource(R.mipmap.icon_subscribe);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call, so the collapsed limit follows list changes.
        return collapsed?Math.min(COLLAPSED_ITEM, items.size()):items.size();
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls wrap the whole handler, and the exit call runs whether or
        // not a callback fires.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object tag;
        // A click does nothing when the view has no position tag or no listener is set.
        if ((tag = v.getTag()) != null && itemClickListener != null) {
            int position = (int) tag;
            // The subscribe button is a TextView, so it reports false; a click on a view of any
            // other class reports true.
            if (v instanceof TextView) {
                itemClickListener.onItemBtnClick(position, false);
            } else {
                itemClickListener.onItemBtnClick(position, true);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 设置是否折叠
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    class SearchFilterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_theme_recycler_view)
        RecyclerView itemThemeRecyclerView;

        public SearchFilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ZhugeSaidViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_theme_img)
        ImageView itemThemeImg;
        @Bind(R.id.item_theme_subscribe)
        TextView itemThemeSubscribe;
        @Bind(R.id.item_theme_title)
        TextView itemThemeTitle;
        @Bind(R.id.item_theme_desc)
        TextView itemThemeDesc;

        public ZhugeSaidViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * flag is true for a click on a view that is not a TextView, such as a row, and false for the
     * subscribe button.
     */
    public interface ItemBtnClickListener {
        void onItemBtnClick(int position, boolean flag);
    }
}
