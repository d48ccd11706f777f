/*
 * Feeds a BaseAdapter list of SelectInfo rows, each a single TextView that shows the item's
 * content in a color set by its state. getView, setIsFloor and selectItem all work on the shared
 * list and the single selected index. Each method that changes them calls notifyDataSetChanged so
 * the rows redraw.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectInfoViewAdapter extends BaseAdapter {

    private List<SelectInfo> mlist = null;
    private Context context;
    /**
     * -1 means nothing is selected, so no row gets the selected color until selectItem is called.
     */
    private int selectItem = -1;
    private boolean isFloor;

    public SelectInfoViewAdapter(List<SelectInfo> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // A row is inflated only when the list offers no recycled view. The holder is stored as
        // the view's tag so a recycled view reuses its bound TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_info_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SelectInfo selectInfo = mlist.get(position);
        // Clickability is checked first, so an unclickable item stays grey even when its position
        // equals selectItem.
        if (!selectInfo.isClick()) {
            viewHolder.tvItem.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            if (selectItem == position) { // 选中状态
                viewHolder.tvItem.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            } else { //未选状态
                viewHolder.tvItem.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        viewHolder.tvItem.setText(selectInfo.getContent());
        return convertView;
    }

    // Items before the given index become unclickable, the rest clickable
    public void setIsFloor(int index) {
        // Example: on five items, setIsFloor(2) marks items 0 and 1 false and items 2 to 4 true.
        // An index of 0 or below marks every item true; an index at or above the count marks every
        // item false.
        for (int i = 0; i < getCount(); i++) {
            if (i < index) {
                mlist.get(i).setClick(false);
            }else {
                mlist.get(i).setClick(true);
            }
        }
        notifyDataSetChanged();
    }

    public void upDataList(List<SelectInfo> list) {
        // A null list becomes an empty list, so getCount and getView never see null.
        if (list == null) {
            mlist = new ArrayList<>();
        } else {
            mlist = list;
        }
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // Only the index is stored, with no check against the list size; a position outside the
        // list matches no row.
        selectItem = position;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectItem;
    }

    static class ViewHolder {
        @BindView(R2.id.tv_item)
        TextView tvItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
