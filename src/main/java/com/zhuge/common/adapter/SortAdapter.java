/*
 * ListView adapter for a fixed array of sort labels. It marks the chosen label with a highlight
 * color. Each row shows one array entry. After the text is set, fillValue colors the row that
 * matches checkItemPosition with drop_down_selected and every other row with color_333333.
 * setCheckItem moves the highlight and redraws the list.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;

public class SortAdapter extends BaseAdapter {

    private String[] array;
    private Context context;
    /**
     * Starts at 0, so the first label is highlighted until setCheckItem picks another.
     */
    private int checkItemPosition = 0;//选中项

    public SortAdapter(Context context, String[] array) {
        this.context = context;
        this.array = array;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public Object getItem(int position) {
        return array[position];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is built once per new row view and kept in its tag, so reused rows skip
            // the ButterKnife lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.sortItemText.setText(array[position]);
        fillValue(position, holder);
        return convertView;
    }

    /**
     * At -1 the color is left untouched, so a recycled row keeps whatever color it last had,
     * highlight included. For example, with checkItemPosition 1, row 1 gets drop_down_selected and
     * rows 0 and 2 get color_333333.
     */
    private void fillValue(int position, ViewHolder holder) {
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.sortItemText.setTextColor(context.getResources().getColor(R.color.color_333333));
            }

        }
    }

    static class ViewHolder {
        @BindView(R2.id.sort_item_text)
        TextView sortItemText;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
