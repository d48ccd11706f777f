/*
 * ListView adapter for a house's room introductions that shows at most two rooms until the user
 * expands it. getCount and getView both read the shared expanded flag. When collapsed, the last of
 * the two rows carries a see-all bar with a down arrow; when expanded, the final room carries it
 * with an up arrow. Tapping the bar flips the flag, redraws the list and recomputes the parent
 * ListView's height. Rows use a ButterKnife-bound ViewHolder cached in the row's tag.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;
import com.valmeza.utils.ListViewUtility;

import java.util.List;

public class HouseIntroductionAdapter extends BaseAdapter {

    private List<HouseDetailInfoEntity.RoomInfo> roomInfos;
    private Context context;
    /**
     * Shared by every row: it decides between two rows and the full list in getCount, and between
     * the up and down arrow in getView.
     */
    private boolean expanded;

    public HouseIntroductionAdapter(Context context, List<HouseDetailInfoEntity.RoomInfo> roomInfos) {
        this.context = context;
        this.roomInfos = roomInfos;
    }

    class ViewHolder {

        @Bind(R.id.iv_arrow)
        ImageView iv_arrow;
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_msg)
        public TextView tv_msg;
        @Bind(R.id.ll_see_all_content)
        LinearLayout ll_see_all_content;
        @Bind(R.id.tv_see_all_text)
        TextView tv_see_all_text;


        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so view lookups happen only once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_house_detail_introduction, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Two or fewer rooms never need the bar because getCount already shows them all.
        if (roomInfos.size() <= 2) {
            holder.ll_see_all_content.setVisibility(View.GONE);
        } else {
            //大于2条
            if (expanded) {
                // When expanded, the bar sits on the final room; for example, 4 rooms put it on
                // position 3 with the up arrow.
                if (position == roomInfos.size() - 1) {
                    holder.ll_see_all_content.setVisibility(View.VISIBLE);
                    holder.tv_see_all_text.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_up_light);
                    holder.tv_see_all_text.setText("\u6536\u8d77");
                } else {
                    holder.ll_see_all_content.setVisibility(View.GONE);
                }
            } else {
                // When collapsed, getCount is 2, so the bar sits on position 1 with the down
                // arrow.
                if (position == getCount() - 1) {//最后一个item显示
                    holder.ll_see_all_content.setVisibility(View.VISIBLE);
                    holder.tv_see_all_text.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
                    holder.tv_see_all_text.setText("\u67e5\u770b\u5168\u90e8\u4ecb\u7ecd");
                } else {
                    holder.ll_see_all_content.setVisibility(View.GONE);
                }
            }
        }

        // A new listener is attached on every getView call, replacing any earlier one on a
        // recycled row.
        holder.ll_see_all_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Flipping the flag and notifying changes getCount, so 4 rooms go from 2 rows to
                // 4. The parent's height is then recomputed so the new rows fit, which requires
                // the parent to be a ListView.
                expanded = !expanded;
                notifyDataSetChanged();
                ListViewUtility.setListViewHeightBasedOnChildren((ListView) parent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        // Collapsed shows at most two rooms: 5 rooms give 2, 1 room gives 1, and an empty list
        // gives 0.
        int size = 0;
        if (expanded) {
            size = roomInfos.size();
        } else {
            if (roomInfos.size() <= 2) {
                size = roomInfos.size();
            } else {
                size = 2;
            }
        }

        return size;
    }

    @Override
    public Object getItem(int i) {
        return roomInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rows are never selectable; only the bar's own listener reacts to taps.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
