/*
 * Shows the caller's string list itself, not a copy, and colors the row at checkItemPosition with
 * the selected color and every other row with the unselected one.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhuge.common.R;

import java.util.List;

/**
 * 下拉菜单中的文字列表（如区域、附近距离），选中项高亮。
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem is called; a position
     * outside the list highlights no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws every row so the old highlight is cleared.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_menu_list_item_layout, null);
        }
        TextView text = convertView.findViewById(R.id.drop_down_menu_item_text);
        text.setText(list.get(position));
        // The color is set on every bind because a recycled view still carries the previous row's
        // color.
        text.setTextColor(context.getResources().getColor(checkItemPosition == position
                ? R.color.drop_down_selected : R.color.drop_down_unselected));
        return convertView;
    }
}
