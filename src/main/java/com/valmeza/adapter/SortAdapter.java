/*
 * Feeds an array of sort titles to a list view, one text row per string, coloring the selected row
 * apart from the rest. setSelectedPosition stores the choice and triggers a redraw, so getView
 * recolors each visible row from that single field.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * 排序适配器
 */

public class SortAdapter extends BaseAdapter {

    private String[] titles;        // 排序条目
    private Context context;
    /**
     * Starts at 0, so the first title shows as selected before any choice is made; -1 turns the
     * coloring off.
     */
    private int selectedPosition = 0;

    public SortAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws the list so the old and new rows both get their colors on the next getView.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, null);
            holder = new ViewHolder(convertView);
            // The holder rides in the view's tag, so a recycled row reuses its looked-up text view
            // instead of binding again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.sortItemText.setText(titles[position]);
        updateItemColor(position, holder);
        return convertView;
    }

    private void updateItemColor(int position, ViewHolder holder) {
        // With -1 no color is set at all, so a recycled row keeps whatever color its last binding
        // gave it.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.sort_item_text)
        TextView sortItemText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
