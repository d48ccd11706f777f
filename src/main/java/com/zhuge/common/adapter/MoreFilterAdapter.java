/*
 * Shows one group's options as grid cells and keeps their selection in each item's own checked
 * flag. toggleItem applies the group's rule (single choice, plain multiple choice, or multiple
 * choice where the item keyed "0" excludes the rest), then flips the clicked item and refreshes.
 * bindItem colors each cell from that flag, so the state survives when the owning row builds a new
 * adapter.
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

public class MoreFilterAdapter extends BaseAdapter {

    private Context context;
    private List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> items;
    private int selectedIndex = -1;//默认值
    public  boolean multiSelect;
    private boolean guolvMode;

    public MoreFilterAdapter(Context context, List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> items,
        boolean multiSelect, boolean guolvMode) {

        this.items = items;
        this.context = context;
        this.multiSelect = multiSelect;
        this.guolvMode = guolvMode;
    }

    /**
     * 点击某项 选中或取消选中
     * @param index
     */
    public void toggleItem(int index) {

        //非多选
        if (!multiSelect) {

            // Single choice: every other item is unchecked first, so after the flip below at most
            // the clicked item is checked; clicking the already checked item leaves none checked.
            for (int i = 0; i < items.size(); i++) {

                FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem itemBean = items.get(i);

                if (i == index || itemBean == null) continue;

                itemBean.setChecked(false);
            }
        } else {
            //多选

            if (guolvMode) {// 过滤模式

                FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = items.get(index);

                if ("0".equals(item.getKey())) {//点击的是 不过滤

                    for (int i = 0; i < items.size(); i++) {//选中不过滤 设置其他项不选中
                        FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item1 = items.get(i);

                        //选中项不处理
                        if (i == index || item1 == null) continue;

                        item1.setChecked(false);
                    }
                } else {// 点击的不是 不过滤 ，设置不过滤项不选中
                    // Any other choice unchecks whatever sits at index 0, so the "0" item must
                    // come first in the list. Example: with items 0 ("0", checked), 1 and 2,
                    // clicking 2 unchecks item 0 and checks item 2.
                    FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem guolvItem = items.get(0);
                    if (guolvItem != null) guolvItem.setChecked(false);
                }
            }
        }

        // The flip runs in every mode after the rules above, which never touch the clicked item;
        // in multi-select without the guolv rule, items toggle independently.
        FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = items.get(index);
        if (item != null) {

            boolean checked = item.isChecked();
            item.setChecked(!checked);
        }


        // The refresh redraws every cell's colors from the updated flags.
        notifyDataSetChanged();
    }

    public List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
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

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.more_size_grid_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(position, holder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder holder) {

        FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem filterItem = items.get(position);
        holder.textView.setText(filterItem.getValue());

        // Checked cells get the highlight background and white text; unchecked or null items get
        // the plain pair, so a recycled cell never keeps its old colors.
        if (items.get(position) != null && items.get(position).isChecked()) {

            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {

            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_626262));
        }
    }

    static class ViewHolder {

        TextView textView;

        public ViewHolder(View view) {

            textView = view.findViewById(R.id.more_size_item_text);
        }
    }
}
