/*
 * Backs a ListView of cities sorted by letter, with SectionIndexer lookups between a row and its
 * first letter. The type given at construction picks one row layout for all rows. TYPE_LETTER rows
 * show a letter header on the first row of each letter group, while other types show only the
 * name, coloured to mark the current city. getView reuses convertView with its tagged holder, then
 * passes the row to the fillLetterData overload that matches the holder class.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.model.CitySortModel;
import com.valmeza.R;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    private List<CitySortModel> dataList;
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_LETTER_NO = 2;
    private int type = TYPE_LETTER;
    private final LayoutInflater inflater;

    public CitySortAdapter(Context context, List<CitySortModel> dataList, int type) {
        this.dataList = dataList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter as stored, e.g. "B" gives 66. A
        // null entry or null letters gives -1.
        CitySortModel city = dataList.get(position);
        if (city != null && city.getSortLetters() != null) {
            return city.getSortLetters().charAt(0);
        } else {
            return -1;
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top, so the first match wins. The letter is upper-cased before comparing,
        // so section 66 matches rows starting with "b" or "B". Returns -1 when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = dataList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return dataList.size();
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
        // The holder class follows type, not convertView. This works because type is fixed after
        // construction, so every recycled row has the same layout.
        if (type == TYPE_LETTER) {
            BottomViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_city_sort, parent, false);
                holder = new BottomViewHolder(convertView);
                // Keeping the holder in the row's tag lets a recycled convertView skip the id
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (BottomViewHolder) convertView.getTag();
            }
            fillLetterData(position, holder);
        } else {
            LetterNoViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_city_sort_letter_no, parent, false);
                holder = new LetterNoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LetterNoViewHolder) convertView.getTag();
            }
            fillLetterData(position, holder);
        }

        return convertView;
    }

    private void fillLetterData(int position, LetterNoViewHolder holder) {
        CitySortModel cityitem = dataList.get(position);
        if (cityitem != null && cityitem.getCity() != null) {
            NewCity cityBean = cityitem.getCity();
            holder.cityNameText.setText(cityBean.getCity_name());
            // Both colours are set on every bind, so a recycled row that moves onto or off the
            // current city updates its colour.
            if (App.getApp().getCurCity().getCity().equals(cityBean.getCity())) {
                holder.cityNameText.setTextColor(Color.parseColor("#fa891b"));
            } else {
                holder.cityNameText.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * 填充数据
     */
    private void fillLetterData(int position, BottomViewHolder holder) {
        CitySortModel cityitem = dataList.get(position);

        if (cityitem != null && cityitem.getCity() != null) {
            NewCity cityBean = cityitem.getCity();
            // A header shows only on the first row of its letter group. With letters A, B, B, row
            // 1 gets section 66 and getPositionForSection(66) returns 1, so "B" shows. Row 2 also
            // maps to 1, so its header is hidden.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                holder.tv_catagory.setVisibility(View.VISIBLE);
                holder.tv_catagory.setText(cityitem.getSortLetters());
            } else {
                holder.tv_catagory.setVisibility(View.GONE);
            }
            holder.cityNameText.setText(cityBean.getCity_name());
        }
    }

    static class BottomViewHolder {
        @BindView(R.id.city_name)
        TextView cityNameText;
        @BindView(R.id.unopen_city_name)
        TextView unopenCityNameText;
        @BindView(R.id.select_city_diver)
        View view;
        @BindView(R.id.tv_catagory)
        TextView tv_catagory;

        public BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class LetterNoViewHolder {
        @BindView(R.id.city_name)
        TextView cityNameText;

        public LetterNoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
