/*
 * Backs a list of suggested keywords shown while the user types. resetData swaps in a new
 * SearchAllBean list and the typed text, then refreshes the view. getView fills each reused row
 * from the entry's KeywordBean. formatText colours the typed text orange and, when the keyword
 * contains an em dash, greys the part after the first dash. Rows keep their ViewHolder in the
 * view's tag.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.common.entity.GuesswordEntity;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 联想词加载适配器
 *
 */

public class GuessWordAdapter extends BaseAdapter {

    /**
     * getCount calls size on this, so it must be non-null before the list asks for a count.
     * resetData turns a null list into an empty one, but the constructor stores its argument
     * unchanged.
     */
    private List<SearchAllBean> list;
    private Context context;

    /**
     * Latest typed text from resetData; a null or empty value turns highlighting off in
     * formatText.
     */
    private String inputWorld;

    public GuessWordAdapter(Context context, List<SearchAllBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Call this for each new set of suggestions. It stores the typed text first, so the refresh it
     * triggers highlights against the new input.
     */
    public void resetData(List<SearchAllBean> list, String inputWorld) {
        this.inputWorld = inputWorld;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params the row's root declares in
            // XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.trust_guessword_list_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GuesswordEntity.KeywordBean keywordBean = list.get(position).getKeywordBean();
        String couont = keywordBean.getCount_broker();
        // The count view shows only when count_broker is non-empty and not the literal text
        // "null". When shown, it displays type_name, not the count.
        if (!TextUtils.isEmpty(couont) && !"null".equals(couont)) {
            holder.tvCount.setText(keywordBean.getType_name());
            holder.tvCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        holder.guesswordText.setText(formatText(keywordBean.getKeyword()));

        // Builds "[ area area2 ] address". Null parts print as "null" because of string
        // concatenation.
        holder.areaName.setText("[ " + keywordBean.getCityarea_name() + " " + keywordBean.getCityarea2_name() + " ] " + keywordBean.getBorough_address());

        return convertView;
    }

    private CharSequence formatText(String info) {
        if (TextUtils.isEmpty(inputWorld)) {
            return info;
        }
        SpannableString spann = new SpannableString(info);
        // Only the first match is coloured, and the search is case-sensitive. For example, input
        // "ab" in "xabyab" colours indexes 1 and 2 only.
        int startIndex = info.indexOf(inputWorld);
        if (startIndex >= 0) {
            spann.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), startIndex, startIndex + inputWorld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // name is the text before the first dash, and the grey span starts one character after it,
        // just past the dash, and runs to the end. For "A—B" the head is "A", so index 2, the "B",
        // turns grey.
        if (info.contains("—")) {
            String name = info.split("—")[0];// 头部
            spann.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), name.length() + 1, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spann;
    }


    /**
     * Holds the row's three TextViews. ButterKnife.bind fills them in the constructor, so each
     * lookup happens once per inflated row rather than on every getView.
     */
    static class ViewHolder {
        @BindView(R2.id.guessword_text)
        TextView guesswordText;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.area_name)
        TextView areaName;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
