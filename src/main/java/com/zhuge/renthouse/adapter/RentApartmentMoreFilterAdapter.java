/*
 * Shows the options of one filter group in a grid, with checked cells orange with white text and
 * the rest gray. setCheckItem applies the group's rule (single choice, free multiple choice, or
 * multiple choice with an exclusive first option) by changing the items' checked flags, then
 * redraws. The only state is the item list passed in, which is shared with the parent adapter's
 * data.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.RentFilterEntity;

import java.util.List;

public class RentApartmentMoreFilterAdapter extends BaseAdapter {

    private List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> list;
    private Context context;
    private boolean isLimited;
    public boolean multiChoose;
    private List<Boolean> checks;
    /**
     * Takes the constructor's isLimited argument and switches on the exclusive-option rule in
     * setCheckItem.
     */
    private boolean isGuolv;

    public RentApartmentMoreFilterAdapter(Context context, List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> list, boolean multiChoose, boolean isLimited) {
        this.list = list;
        this.context = context;
        this.multiChoose = multiChoose;
        this.isGuolv = isLimited;
    }

    /**
     * Other items are adjusted first and the tapped one is toggled last, so tapping a checked item
     * unchecks it. Example, single choice: tapping position 2 unchecks all the others and flips
     * position 2.
     */
    public void setCheckItem(int position) {
        if (!multiChoose) {
            for (int i = 0; i < list.size(); i++) {
                RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = list.get(i);
                if (i != position && null != moreFileterItem) {
                    moreFileterItem.setChecked(false);
                }
            }
        } else {
            RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = list.get(position);
            // Tapping the item keyed "0" clears every other item; tapping any other item clears
            // position 0. Example: with 0 checked, tapping 3 unchecks 0 and checks 3.
            if (isGuolv) {
                if ("0".equals(moreFileterItem.getKey())) {
                    for (int i = 0; i < list.size(); i++) {
                        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem_ = list.get(i);
                        if (i != position && null != moreFileterItem_) {
                            moreFileterItem_.setChecked(false);
                        }
                    }
                } else {
                    // This relies on position 0 holding the option keyed "0".
                    RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItemDefault = list.get(0);
                    if (null != moreFileterItemDefault) {
                        moreFileterItemDefault.setChecked(false);
                    }
                }
            }
        }
        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = list.get(position);
        if (null != moreFileterItem) {
            moreFileterItem.setChecked(!moreFileterItem.isChecked());
        }

        notifyDataSetChanged();
    }

    public List<Boolean> getChecks() {
        return checks;
    }

    public List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> getDtatList() {
        return list;
    }

    @Override
    public int getCount() {
        // The count is capped at nine only while isLimited is true; otherwise every item is shown.
        return isLimited ? Math.min(9, list.size()) : list.size();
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
        if (convertView == null) {
            // A reused cell keeps its holder in the view tag, so binding happens once per inflated
            // view.
            convertView = LayoutInflater.from(context).inflate(R.layout.more_size_grid_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fillValue(position, holder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.more_size_item_text)
        TextView textView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem dataBean = list.get(position);
        viewHolder.textView.setText(dataBean.getValue());
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // look of its previous item.
        if (null != list.get(position) && list.get(position).isChecked()) {
            viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_626262));
        }
    }

    public int getCheckItemPosition() {
        return -1;
    }
}
