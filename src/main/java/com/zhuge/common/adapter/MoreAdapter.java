/*
 * Lists the groups of a "more" filter, each row a title above a grid of options. getView builds a
 * new MoreFilterAdapter for the row's options on every call, so the chosen state lives only in
 * each item's checked flag, which that adapter toggles on grid clicks. clearStatus unchecks every
 * option in every group and refreshes, which rebuilds each grid from the cleared flags.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.entity.FilterEntity;

import java.util.List;

public class MoreAdapter extends BaseAdapter{

    private Context context;
    private List<FilterEntity.FilterDataBean.MoreFilterBean> filters;

    public MoreAdapter(Context context, List<FilterEntity.FilterDataBean.MoreFilterBean> filters) {

        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getCount() {
        // filters must be non-null here, unlike in clearStatus, which tolerates null.
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Rows are reused through the holder kept in the view tag; inflating with no parent means
        // the layout's root layout params are ignored.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.more_list_item_layout, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = filters.get(position);

//        is_checkbox：是否多选 1多选，0单选
        boolean multiSelect = "1".equals(moreFilterBean.getIs_checkbox());

        // Exclusive mode applies only to the group keyed "guolv" that is also multi-select; both
        // operands are plain booleans, so & gives the same result as &&.
        boolean guolvMode = "guolv".equals(moreFilterBean.getKey()) & multiSelect;

        final MoreFilterAdapter adapter = new MoreFilterAdapter(context, moreFilterBean.getData(), multiSelect, guolvMode);

        holder.textView.setText(moreFilterBean.getName());
        holder.gridView.setAdapter(adapter);

        // The listener is replaced on every bind and captures this call's adapter, so clicks
        // toggle the items of the group the row now shows.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.toggleItem(position);
            }
        });
        return convertView;
    }

    /**
     * Null or empty filters, null groups and groups without data are skipped.
     */
    public void clearStatus() {

        if (filters == null || filters.isEmpty()) return;

        for (FilterEntity.FilterDataBean.MoreFilterBean bean : filters) {

            if (bean == null) continue;

            List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = bean.getData();
            if (data == null || data.isEmpty()) continue;

            for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : data) {

                item.setChecked(false);
            }
        }
        this.notifyDataSetChanged();
    }

    public static class ViewHolder {

        public TextView textView;
        public GridView gridView;

        public ViewHolder(View view) {

            textView = view.findViewById(R.id.more_item_title);
            gridView = view.findViewById(R.id.more_item_grid);
        }
    }
}
