/*
 * Backs a drop-down list of filter options (Pms entries) with a BaseAdapter, showing each title
 * and coloring one checked row as selected. checkItemPosition holds the checked row. It starts at
 * 0, so the first row is highlighted until setCheckItem or clearStatus changes it. Both setters
 * call notifyDataSetChanged so the visible rows are redrawn with the new colors.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.entity.FilterEntity;

import java.util.List;

public class FilterPriceRomeAdapter extends BaseAdapter {
    private Context context;
    private List<FilterEntity.FilterDataBean.Pms> list;
    /**
     * -1 means no row is checked. An index outside the list also leaves every row unselected,
     * because no position matches it.
     */
    private int checkItemPosition = 0;

    public FilterPriceRomeAdapter(Context context, List<FilterEntity.FilterDataBean.Pms> filterSelectList) {
        this.context = context;
        this.list = filterSelectList;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void clearStatus(){
        checkItemPosition = -1;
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
        // Ids are just positions, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only once
        // per created row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so the row is created detached and the ListView adds
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_menu_list_item_layout, null);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.drop_down_menu_item_text);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getTitle());
        // Every branch sets a color, so a recycled row never carries the selected color over from
        // another position.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
    }

    static class ViewHolder {
        TextView mText;
    }
}
