/*
 * Adapter for the more-filters panel. Each row is one filter group with a title and a grid of
 * options backed by a new nested adapter. Tapping an option is passed to that nested adapter's
 * toggleChecked. Checked state is read and cleared on the item beans themselves, so hasCheckedItem
 * and resetChecked walk every group's item list rather than the nested adapters.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.renthouse.bean.RentFilterEntity;

import java.util.List;

/**
 * 更多筛选的单个筛选框数据适配器
 */

public class RentApartmentAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount and getView assume this list is non-null, while hasCheckedItem and resetChecked
     * accept null or empty.
     */
    private List<RentFilterEntity.FilterDataBean.MoreFilterBean> moreFilters;

    public RentApartmentAdapter(Context context, List<RentFilterEntity.FilterDataBean.MoreFilterBean> moreFilters) {
        this.context = context;
        this.moreFilters = moreFilters;
    }

    @Override
    public int getCount() {
        return moreFilters.size();
    }

    @Override
    public Object getItem(int i) {
        return moreFilters.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.more_list_item_layout, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreFilters.get(i);
        // True only for the exact string "1"; a null value gives false rather than throwing
        // because equals is called on the literal.
        boolean is_checkbox = "1".equals(moreFilterBean.getIs_checkbox());//是否多选
        boolean is_guolv = "guolv".equals(moreFilterBean.getKey());//是否过滤筛选框
        // Both flags must hold; a multi-select group with any other key passes is_checkbox as true
        // but shouldShowCheckBox as false.
        boolean shouldShowCheckBox = is_guolv & is_checkbox;

        // A fresh nested adapter is built on every getView, including for recycled rows, so the
        // grid is rebuilt from the group's bean list each time the row is drawn.
        final RentApartmentMoreFilterAdapter adapter = new RentApartmentMoreFilterAdapter(context, moreFilterBean.getData(), is_checkbox, shouldShowCheckBox);
        viewHolder.textView.setText(moreFilterBean.getName());
        viewHolder.gridView.setAdapter(adapter);

        // The listener captures this row's adapter, so a recycled row's new listener replaces the
        // one for the previous group.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                adapter.toggleChecked(i);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        return view;
    }


    /**
     * Returns true if any item in any group is checked. Null groups, null or empty lists and null
     * items are skipped, and a null or empty filter list gives false. The break leaves only the
     * inner loop, so later groups are still walked, but the result stays true.
     */
    public boolean hasCheckedItem() {
        boolean isSelected = false;
        if (!(moreFilters == null || moreFilters.isEmpty())){
            int count = moreFilters.size();
            for (int i = 0 ; i < count ; i++){
                RentFilterEntity.FilterDataBean.MoreFilterBean bean = moreFilters.get(i);
                if (bean != null) {
                    List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> list = bean.getData();
                    if (list != null && !list.isEmpty()){
                        for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : list){
                            if (item != null && item.isChecked()){
                                isSelected = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * Clears every checked flag across all groups, then notifies so each row is rebuilt with a new
     * grid adapter over the cleared beans; with a null or empty list nothing is notified.
     */
    public void resetChecked() {
        if (!(moreFilters == null || moreFilters.isEmpty())){
            int count = moreFilters.size();
            for (int i = 0 ; i < count ; i++){
                RentFilterEntity.FilterDataBean.MoreFilterBean bean = moreFilters.get(i);
                if (bean != null) {
                    List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> list = bean.getData();
                    if (list != null && !list.isEmpty()){
                        for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : list){
                            if (item.isChecked()){
                                item.setChecked(false);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Kept in each row view's tag so the title and grid are looked up once per inflated row.
     */
    public static class ViewHolder {
        @Bind(R.id.more_item_title)
        public TextView textView;
        @Bind(R.id.more_item_grid)
        public GridView gridView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
