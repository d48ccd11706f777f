/*
 * Feeds a ListView with room introduction rows (title and message), showing two entries until the
 * user expands the list. A footer inside one row toggles isExpand, which changes getCount, then
 * refreshes the list and passes the parent ListView to ListViewUtility. Rows are recycled through
 * a ViewHolder kept in the view tag.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.utils.ListViewUtility;
import com.zhuge.renthouse.R;

import java.util.List;

public class HouseIntroductionAdapter extends BaseAdapter {

    private List<HouseDetailInfoEntity.RoomInfo> dataList;
    private Context mContext;
    /**
     * Read by getCount and getView; only the footer click changes it.
     */
    private boolean isExpand = false;
    private static final int DEFAULT_SHOW_COUNT = 2;

    public HouseIntroductionAdapter(List<HouseDetailInfoEntity.RoomInfo> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Collapsed, the count is the smaller of the size and 2: 5 entries give 2, 1 entry gives
        // 1. Expanded, every entry is counted.
        return isExpand ? dataList.size() : dataList.size() > DEFAULT_SHOW_COUNT ? DEFAULT_SHOW_COUNT : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The rows themselves are not selectable; only the footer's own click listener reacts.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseIntroductionAdapter.ViewHolder mHolder;
        // A new view gets its holder bound once and stored in the tag; a recycled view reuses that
        // holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_house_detail_introduction, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (HouseIntroductionAdapter.ViewHolder) convertView.getTag();
        }
        // The footer appears only when there is more than DEFAULT_SHOW_COUNT entries, and only on
        // the last row shown.
        if (dataList.size() <= DEFAULT_SHOW_COUNT) {
            mHolder.ll_see_all_content.setVisibility(View.GONE);
        } else {
            // Each non-footer branch sets GONE explicitly because a recycled view may still show
            // the footer from its old position. Example: 5 entries collapsed put the footer on
            // position 1 with a down arrow; expanded, it moves to position 4 with an up arrow.
            if (isExpand) {
                if (position == dataList.size() - 1) {
                    mHolder.ll_see_all_content.setVisibility(View.VISIBLE);
                    mHolder.tv_see_all_text.setVisibility(View.VISIBLE);
                    mHolder.iv_arrow.setImageResource(R.mipmap.ic_arrow_up_light);
                    mHolder.tv_see_all_text.setText("收起");
                } else {
                    mHolder.ll_see_all_content.setVisibility(View.GONE);
                }
            } else {
                if (position == DEFAULT_SHOW_COUNT - 1) {
                    mHolder.ll_see_all_content.setVisibility(View.VISIBLE);
                    mHolder.tv_see_all_text.setVisibility(View.VISIBLE);
                    mHolder.iv_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
                    mHolder.tv_see_all_text.setText("查看全部介绍");
                } else {
                    mHolder.ll_see_all_content.setVisibility(View.GONE);
                }
            }
        }
        // The listener is set again on every bind. The cast needs the adapter to sit in a
        // ListView, and the utility call comes after notifyDataSetChanged so it sees the new row
        // count.
        mHolder.ll_see_all_content.setOnClickListener(v -> {
            isExpand = !isExpand;
            notifyDataSetChanged();
            ListViewUtility.setListViewHeightBasedOnChildren((ListView) parent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(5875)
        public TextView tv_msg;
        @BindView(5981)
        public TextView tv_title;
        @BindView(4721)
        LinearLayout ll_see_all_content;
        @BindView(5948)
        TextView tv_see_all_text;
        @BindView(4458)
        ImageView iv_arrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
