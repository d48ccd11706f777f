/*
 * Supplies grid cells for a list of filter items whose checked flags live on the items themselves,
 * so the selection survives view recycling and is read back by bindHolder on every redraw. Callers
 * change the selection through toggleChecked, which applies single-select, multi-select, or
 * multi-select with an exclusive key-"0" item. It then calls notifyDataSetChanged so getView
 * rebinds each visible cell. getView reuses recycled rows through a ViewHolder kept in the view's
 * tag.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.renthouse.bean.RentFilterEntity;

import java.util.List;

public class RentApartmentMoreFilterAdapter extends BaseAdapter {

    /**
     * When true, getCount reports at most 9 cells: 12 items show 9, while 5 items show 5.
     */
    private boolean collapsed;
    private List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> items;
    private int selectedIndex = -1;
    public boolean multiSelect;
    /**
     * Read only in multi-select mode, where the key-"0" item and the others exclude each other.
     */
    private boolean zeroExclusive;

    private Context context;

    public RentApartmentMoreFilterAdapter(Context context, List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> items, boolean multiSelect, boolean zeroExclusive) {
        this.items = items;
        this.context = context;
        this.multiSelect = multiSelect;
        this.zeroExclusive = zeroExclusive;
    }

    /**
     * Exclusions run first and the item at position is flipped last. In single-select every other
     * item is cleared, so tapping the already checked item unchecks it and leaves nothing
     * selected.
     */
    public void toggleChecked(int position) {
        if (!multiSelect) {
            for (int i = 0; i < items.size(); i++) {
                RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = items.get(i);
                if (i != position && item != null) {
                    item.setChecked(false);
                }
            }
        } else {
            RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem it = items.get(position);
            if (zeroExclusive) {
                // The item keyed "0" excludes all others; any other item clears the first one
                if ("0".equals(it.getKey())) {
                    // Example: with items 1 and 2 checked, tapping the key-"0" item unchecks both
                    // and then checks that item.
                    for (int i = 0; i < items.size() ; i++) {
                        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = items.get(i);
                        if (i != position && item != null) {
                            item.setChecked(false);
                        }
                    }
                } else {
                    // Index 0 is cleared by its position, not by its key, so this relies on the
                    // key-"0" item being first. With item 0 checked, tapping item 2 clears item 0
                    // and then checks item 2.
                    RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = items.get(0);
                    if (item != null) {
                        item.setChecked(false);
                    }
                }
            }
        }

        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem it = items.get(position);
        if (it != null) {
            it.setChecked(!it.isChecked());
        }
        // Makes the grid call getView again so bindHolder repaints the new checked states.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return collapsed ? Math.min(9, items.size()) : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and tag a holder only for new rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.more_size_grid_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(position, holder);
        return convertView;
    }

    private void bindHolder(int position, ViewHolder holder) {
        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem filter = items.get(position);
        holder.textView.setText(filter.getValue());
        // Checked items get the highlight background with white text, while null or unchecked
        // items get the plain background and text colors.
        if (items.get(position) != null && items.get(position).isChecked()) {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_626262));
        }
    }

    /**
     * Caches the cell's TextView so rebinding a recycled row needs no view lookup. ButterKnife
     * fills the field through the generated ViewBinder.
     */
    static class ViewHolder {

        @Bind(R.id.more_size_item_text)
        TextView textView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
