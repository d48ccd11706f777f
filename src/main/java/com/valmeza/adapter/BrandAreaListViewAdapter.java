/*
 * Supplies property rows built from BrandAreaBean items to an AdapterView and reports taps on a
 * row to a listener. getView reuses a recycled row and its tagged ViewHolder. It then hides the
 * row content when no list is set, or fills it from the item. setItems replaces the list and
 * redraws.
 */
package com.valmeza.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.bean.BrandAreaBean;

import java.util.List;

public class BrandAreaListViewAdapter extends BaseAdapter {


    private List<BrandAreaBean> items;

    @Override
    public int getCount() {
        // With no list set there is still one row, whose content getView hides; getItem returns
        // null for it.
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
        ViewHolder holder;
        // A new row gets a holder stored as its tag, and a recycled row brings its holder back, so
        // view lookups happen only once per row view.
        if (convertView == null) {
            // Inflated against the parent so its layout parameters apply, but not attached, since
            // the list adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_area_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (items == null) {
            holder.mPropertiesLl.setVisibility(View.GONE);
        } else {
            holder.mPropertiesLl.setVisibility(View.VISIBLE);
            holder.mPropertiesName.setText(items.get(position).propertiesName);
            // The size span covers the first 7 characters, "均价60000", and scales them to 1.8 times
            // the price view's text size, cast down to whole pixels. At 20 px the prefix draws at
            // 36 px, while the unit stays at 20 px.
            SpannableString spannableString = new SpannableString("均价60000" + "元/㎡");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (holder.mPropertiesPrice.getTextSize() * 1.8));
            spannableString.setSpan(sizeSpan, 0, "均价60000".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mPropertiesPrice.setText(spannableString);
            // Replaced on every getView call; the captured position picks the item from the list
            // that is current at tap time.
            holder.mPropertiesLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if(itemClickListener != null){
                        itemClickListener.setOnItemClickListener(position,items.get(position));
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return convertView;
    }

    public void setItems(List<BrandAreaBean> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }




    static class ViewHolder {
        @Bind(R.id.properties_img)
        ImageView mPropertiesImg;
        @Bind(R.id.properties_name)
        TextView mPropertiesName;
        @Bind(R.id.properties_address)
        TextView mPropertiesAddress;
        @Bind(R.id.properties_content)
        TextView mPropertiesContent;
        @Bind(R.id.properties_price)
        TextView mPropertiesPrice;
        @Bind(R.id.properties_ll)
        LinearLayout mPropertiesLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnBrandAreaItemClickListener {
        void setOnItemClickListener(int position, BrandAreaBean brandAreaBean);
    }

    private OnBrandAreaItemClickListener itemClickListener;

    public void setItemClickListener(OnBrandAreaItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
