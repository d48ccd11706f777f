/*
 * Backs a drop-down list of sort options. It shows each option's title and colours only the
 * checked row with the selected colour. getView inflates a row once and keeps its ViewHolder as
 * the view's tag so recycled rows skip the lookup. It then calls fillValue so the colour tracks
 * checkItemPosition. setCheckItem changes that position and redraws the whole list.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsOrderTerm;

import java.util.ArrayList;

public class CmsSortAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CmsOrderTerm> array;
    //控制文字颜色
    private int checkItemPosition = 0;

    public CmsSortAdapter(Context context, ArrayList<CmsOrderTerm> array) {
        this.context = context;
        this.array = array;
    }

    /**
     * Any position is accepted; a value matching no row leaves every row unselected.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public Object getItem(int position) {
        return array.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, null);
            holder = new ViewHolder( convertView);
            // The holder is stored as the tag so that a recycled convertView reuses its bound text
            // view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CmsOrderTerm item = array.get(position);

        holder.sortItemText.setText(item.getTitle());

        fillValue(position, holder);
        return convertView;
    }


    private void fillValue(int position, ViewHolder viewHolder) {
        // With -1, every row gets the unselected colour.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                viewHolder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        } else {
            viewHolder.sortItemText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
    }


    /**
     * Its text view field is filled by ButterKnife.bind in the constructor, through the
     * ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.sort_item_text)
        TextView sortItemText;

        public ViewHolder( View view) {
            ButterKnife.bind(this, view);
        }

    }
}
