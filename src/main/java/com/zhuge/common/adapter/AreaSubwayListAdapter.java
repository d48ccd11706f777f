/*
 * Backs a drop-down ListView whose rows are districts, subway lines or subway stations, and marks
 * one selected row by text color. The selected index starts at 0. setCheckItem moves it and
 * redraws. setData swaps the list and redraws without touching the selected index.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.bean.AreaSubway;

import java.util.List;

/**
 * Listview数据适配器
 */
public class AreaSubwayListAdapter extends BaseAdapter {

    private List<AreaSubway> list;
    private Context context;

    public AreaSubwayListAdapter(Context context, List<AreaSubway> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * An index into list, not an id; -1 turns selection coloring off.
     */
    private int checkItemPosition = 0;

    /**
     * 设置选中项
     * @param position
     */
    public void setCheckItem(int position){
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckItemPosition(){
        return checkItemPosition;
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
        ViewHolder holder;
        // Recycled rows carry their holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if(convertView!=null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_menu_list_item_layout, null);
            holder.mText = (TextView) convertView.findViewById(R.id.drop_down_menu_item_text);
            convertView.setTag(holder);
        }
        fillValue(position,holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder){
        AreaSubway item = list.get(position);
        //类型（0：行政区 1：地铁线路 2：地铁站）
        if(item.getType() == 0){
            holder.mText.setText(item.getArea().getName());
        } else if(item.getType() == 1){
            holder.mText.setText(item.getSubway().getLinename());
        } else{
            holder.mText.setText(item.getSubway().getStationname());
        }
        // With -1 no color is set, so a recycled row keeps the color it last had.
        if(checkItemPosition != -1) {
            if(checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        }
    }

    public void setData(List<AreaSubway> dataList){
        list = dataList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mText;
    }

}
