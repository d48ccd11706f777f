/*
 * Feeds a ListView with rows built from a list of BanInformationBean. Each inflated row is reused
 * through a ViewHolder kept in the view's tag. setItems replaces the list and asks for a redraw.
 * getCount, getItem and getView all branch on whether the list is null. With no list the adapter
 * still reports one row, and getView hides that row's content container, so the list shows one
 * empty placeholder row.
 */
package com.valmeza.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.bean.BanInformationBean;

import java.util.List;

public class BanInformationListViewAdapter extends BaseAdapter {
    /**
     * Null until setItems is called. While it is null the adapter reports one hidden placeholder
     * row.
     */
    private List<BanInformationBean> items;

    @Override
    public int getCount() {
        // Returns 1 rather than 0 for a null list, so getView is still asked for one row, which it
        // then hides. An empty list that is not null gives 0.
        return items != null ? items.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // First use of a row: inflate it against parent without attaching it, then build the
        // holder and keep it in the tag so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ban_information_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // A reused row may have been hidden before, so both branches set the visibility
        // explicitly.
        if(items == null){
            viewHolder.mBanInformationListItemLl.setVisibility(View.GONE);
        }else {
            viewHolder.mBanInformationListItemLl.setVisibility(View.VISIBLE);
            viewHolder.mBanInformationListItemContent.setText(items.get(position).name);
            // The text is built around the literal 60000 rather than from the item. The span
            // covers the first 7 characters, "均价60000", at 1.8 times the current size (for example
            // 20px becomes 36px), and leaves "元/㎡" at normal size.
            SpannableString string = new SpannableString("均价" + 60000 + "元/㎡");
            string.setSpan(new AbsoluteSizeSpan((int) (viewHolder.mBanInformationListItemPrice.getTextSize() * 1.8)), 0, "均价60000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mBanInformationListItemPrice.setText(string);
        }
        return convertView;
    }

    /**
     * Accepts null, which puts the adapter back on the single hidden row.
     */
    public void setItems(List<BanInformationBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    //缓存View
    static class ViewHolder {
        @Bind(R.id.ban_information_list_item_img)
        ImageView mBanInformationListItemImg;
        @Bind(R.id.tv_complex_state)
        TextView mTvComplexState;
        @Bind(R.id.ban_information_list_item_content)
        TextView mBanInformationListItemContent;
        @Bind(R.id.ban_information_list_item_price)
        TextView mBanInformationListItemPrice;
        @Bind(R.id.ban_information_list_item_area)
        TextView mBanInformationListItemArea;
        @Bind(R.id.ban_information_list_item_ll)
        RelativeLayout mBanInformationListItemLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
