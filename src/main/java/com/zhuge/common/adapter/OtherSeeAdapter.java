/*
 * Adapter for a RecyclerView of tag-like name items. Each row shows a DataBean name. The
 * constructor's type value picks one row layout for the whole list. Clicks on a row's text come
 * back to the adapter, which reads the row position stored in the view tag. It then reports that
 * position to the registered TagListener, together with the parent position given in
 * setTagListener. Every click is also passed to the Sensors Data click tracker.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.utils.TextUtil;

import java.util.List;

public class OtherSeeAdapter extends RecyclerView.Adapter<OtherSeeAdapter.SearchHistoryViewHolder>
        implements View.OnClickListener {
    /**
     * The values are 1, 2 and 3. Only TYPE_HOUSE_LIST (2) changes anything here: it swaps the row
     * layout.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_HOUSE_LIST = TYPE_SEARCH + 1;
    public static final int TYPE_SEARCH_NEW_HOUSE = TYPE_SEARCH + 2;
    private List<SearchOtherSeeEntity.DataBean> dataList;
    private final LayoutInflater inflater;
    private int type = 1;
    TagListener tagListener;
    /**
     * The outer list position of this tag group. It is sent unchanged as parentPosition on every
     * click.
     */
    private int dataPosition;


    public OtherSeeAdapter(final Context context, List<SearchOtherSeeEntity.DataBean> dataList,
                           int type) {
        this.dataList = dataList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchHistoryViewHolder holder;
        if (type == TYPE_HOUSE_LIST) {
            final View view =
                    inflater.inflate(R.layout.item_layout_search_history_houselist_tag, parent, false);
            holder = new SearchHistoryViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.item_layout_search_history, parent, false);
            holder = new SearchHistoryViewHolder(view);
        }
        // One adapter-wide listener serves every row. The row is found from the tag set in
        // onBindViewHolder, not from the holder.
        holder.content.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, final int position) {
        // When TextUtil reports the name as empty, the text is cleared, so a recycled row never
        // shows the previous item's name.
        if (!TextUtil.isEmpty(dataList.get(position)
                .getName())) {
            holder.content.setText(dataList.get(position)
                    .getName());
        } else {
            holder.content.setText("");
        }
        // The tag is reset on every bind, so a recycled view reports its current position. For
        // example, a view rebound from position 0 to position 5 reports 5.
        holder.content.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Clicks made before setTagListener, or on a view without a tag, are dropped. They are
        // still tracked below.
        if (tag != null && tagListener != null) {
            int i = (int) tag;
            tagListener.onTagClick(dataPosition, i);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must be called again if the adapter moves to another parent row, because the position is
     * captured here and not looked up at click time.
     */
    public void setTagListener(TagListener tagListener, int position) {
        this.tagListener = tagListener;
        dataPosition = position;
    }

    public interface TagListener {
        /**
         * 点击tag
         *
         * @param parentPosition
         * @param tagPosition
         */
        void onTagClick(int parentPosition, int tagPosition);
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R2.id.content)
        TextView content;
    }

}
