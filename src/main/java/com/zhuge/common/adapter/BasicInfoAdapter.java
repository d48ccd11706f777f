/*
 * Lists name/value pairs in either a grid or a list item layout, chosen by the type given at
 * construction. The list shows only its first two entries until setDisplay(true) expands it to all
 * of them. getCount is the only place that limit applies. Empty values and the literal string
 * "null" are displayed as "--".
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.BoroughBasicInfo;

import java.util.List;

public class BasicInfoAdapter extends BaseAdapter {

    private Context context;
    List<BoroughBasicInfo> dataList;
    private int type;
    /**
     * False by default, so the list starts collapsed.
     */
    private boolean isDisplay;

    public BasicInfoAdapter(Context context, List<BoroughBasicInfo> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    public void setDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (isDisplay){
            return dataList.size();
        }else {
            // E.g. five entries show two while collapsed, and one entry shows one.
            return dataList.size() <= 2 ? dataList.size() : 2;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // 1: grid layout, 2: list layout
            if (type == 1) {
                convertView = View.inflate(context, R.layout.item_gridview_basicinfo, null);
            } else if (type == 2) {
                convertView = View.inflate(context, R.layout.item_listview_basicinfo, null);
            }
            viewHolder = new ViewHolder(convertView);
            // The tag is set only when a layout was inflated.
            if (convertView != null) {
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The name gets a trailing colon, so "X" shows as "X:".
        viewHolder.tvKey.setText(dataList.get(position).getName() + ":");
        String value = dataList.get(position).getValue();
        viewHolder.tvValue.setText(TextUtils.isEmpty(value) || "null".equals(value) ? "--" :value);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R2.id.tv_key)
        TextView tvKey;
        @BindView(R2.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
