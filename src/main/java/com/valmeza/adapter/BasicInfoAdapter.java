/*
 * Shows BoroughBasicInfo entries as key/value rows in either a grid or a list. When collapsed it
 * shows at most two rows. The constructor fixes the layout type. getCount works out the row count
 * from the expanded flag and the list size. getView fills a reused row with "name:" and the value,
 * or "--" when the value is missing. setExpanded changes the flag and refreshes, so the count is
 * read again.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.BoroughBasicInfo;

import java.util.List;

public class BasicInfoAdapter extends BaseAdapter{

    private Context context;
    /**
     * Must not be null: getCount and getView call into it unconditionally.
     */
    List<BoroughBasicInfo> items;
    /**
     * Public, so it can also be written directly, but only setExpanded refreshes the view after a
     * change.
     */
    public boolean expanded;
    /**
     * 1 selects the grid row layout, 2 the list row layout.
     */
    private int layoutType;

    //第二个参数是集合，第三个参数是gridview的样式如果是1用gridview布局 2是listview布局样式
    public BasicInfoAdapter(Context context,List<BoroughBasicInfo> items, int layoutType){
        this.context = context;
        this.items = items;
        this.layoutType =layoutType;
    }
    //给外对外提供的接口用来设置expanded
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //在关闭状态且list size>2的时候listViewCount=2，关闭状态且list size<=2的时候listViewCount=list.size，展开状态listViewCount=list.size，
        int listViewCount;
        // For example, five items give 2 when collapsed and 5 when expanded. Two or fewer items
        // show all of them either way.
        if (expanded) {
            listViewCount = items.size();
        } else if (items.size() <= 2) {
            listViewCount = items.size();
        } else {//折叠且size大于等于3
            listViewCount = 2;
        }
        return listViewCount;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // No layout is inflated for any other value, so callers must pass 1 or 2.
            if(layoutType ==1){
                convertView = View.inflate(context, R.layout.item_gridview_basicinfo, null);
            } else if(layoutType ==2){
                convertView = View.inflate(context, R.layout.item_listview_basicinfo, null);
            }

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvKey.setText(items.get(position).getName() + ":");
        String value = items.get(position).getValue();
        // The literal text "null" counts as missing, just like an empty or null value, and both
        // show "--".
        if(TextUtils.isEmpty(value)||"null" .equals(value)){
            viewHolder.tvValue.setText("--");
        }else{
            viewHolder.tvValue.setText(value);
        }

        return convertView;
    }

    //缓存View
    static class ViewHolder {
        @Bind(R.id.tv_key)
        TextView tvKey;
        @Bind(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
