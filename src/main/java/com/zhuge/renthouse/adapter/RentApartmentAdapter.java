/*
 * Lists the groups of "more" filters, each row holding a title and a GridView of options. Each
 * bind builds a RentApartmentMoreFilterAdapter over the group's items, and taps on the grid toggle
 * items through it. The choices live in the items' checked flags, so checkChecked and clearStatus
 * can read or reset every group from this adapter's list without going through the child adapters.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.RentFilterEntity;

import java.util.List;

public class RentApartmentAdapter extends BaseAdapter {

    private Context context;
    private List<RentFilterEntity.FilterDataBean.MoreFilterBean> dataBeanList;

    public RentApartmentAdapter(Context context, List<RentFilterEntity.FilterDataBean.MoreFilterBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Hands out the same list object the adapter renders, so changes made through it show up in
     * the rows.
     */
    public List<RentFilterEntity.FilterDataBean.MoreFilterBean> getDtatList() {
        return dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.more_list_item_layout, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RentFilterEntity.FilterDataBean.MoreFilterBean dataBean = dataBeanList.get(position);

        // Groups whose is_checkbox is "1" allow several choices; among those, the one keyed
        // "guolv" also gets the exclusive-option rule in the child adapter.
        boolean more_expand_multi = "1".equals(dataBean.getIs_checkbox());
        boolean isLimited = more_expand_multi && "guolv".equals(dataBean.getKey());
        // A new child adapter is made on every bind; its only state is the shared item list, so
        // replacing it loses nothing.
        RentApartmentMoreFilterAdapter gAdapter = new RentApartmentMoreFilterAdapter(context, dataBean.getData(), more_expand_multi, isLimited);

        holder.textView.setText(dataBean.getName());
        holder.gridView.setAdapter(gAdapter);
        // Toggles the tapped option and redraws the grid, then reports the tap to the Sensors Data
        // analytics helper.
        holder.gridView.setOnItemClickListener((parent1, view, position1, id) -> {
            gAdapter.setCheckItem(position1);
            SensorsDataAutoTrackHelper.trackListView(parent1, view, position1);
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.more_item_title)
        public TextView textView;
        @BindView(R.id.more_item_grid)
        public GridView gridView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns true as soon as any non-null item in any group is checked; for example, one checked
     * option in the third group gives true. A null or empty list, null groups and null or empty
     * item lists all count as nothing checked.
     */
    public boolean checkChecked() {
        boolean flag = false;
        if (null != dataBeanList && !dataBeanList.isEmpty()) {
            int size = dataBeanList.size();
            for (int i = 0; i < size; i++) {
                RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = dataBeanList.get(i);
                if (null != moreFilterBean) {
                    List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> itemList = moreFilterBean.getData();
                    if (null != itemList && !itemList.isEmpty()) {
                        for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem : itemList) {
                            if (null != moreFileterItem && moreFileterItem.isChecked()) {
                                flag = true;
                                // This ends only the inner loop; the outer loop goes on, but flag
                                // stays true.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Unchecks every item in every group, then redraws so the grids are rebuilt with cleared
     * colors. Nothing is redrawn when the list is null or empty.
     */
    public void clearStatus() {
        if (null != dataBeanList && !dataBeanList.isEmpty()) {
            int size = dataBeanList.size();
            for (int i = 0; i < size; i++) {
                RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = dataBeanList.get(i);
                if (null != moreFilterBean) {
                    List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> itemList = moreFilterBean.getData();
                    if (null != itemList && !itemList.isEmpty()) {
                        for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem : itemList) {
                            if (moreFileterItem.isChecked()) {
                                moreFileterItem.setChecked(false);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
