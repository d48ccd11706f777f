/*
 * Holds the suggestion rows for a search box and draws them as a list. resetData replaces the rows
 * with the caller's list, and when the typed text is non-empty it first puts a search-all keyword
 * row built from that text. resetCmsData replaces the rows with the list alone. Both store the
 * typed text, which formatText uses to colour its first match in each title and to grey the part
 * after a dash. getView chooses how to fill a row from whether it is that search-all row and from
 * the entry's typeDef: 1 for keyword entries, 2 for ad entries.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.GuesswordEntity;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class GuessWordAdapter extends BaseAdapter {
    private List<SearchAllBean> list;
    private String inputWorld;
    private Context context;
    /**
     * True only after resetData with non-empty text. getView then draws row 0 as the search-all
     * row.
     */
    private boolean hasSearchRow;

    public GuessWordAdapter(Context context, List<SearchAllBean> list) {
        this.list = list;
        this.context = context;
    }

    public void resetData(List<SearchAllBean> list, String world) {
        inputWorld = world;
        hasSearchRow = !TextUtils.isEmpty(world);
        // The list given to the constructor is cleared and refilled in place, not replaced, so any
        // other reference to that list object sees the new rows.
        this.list.clear();
        List<SearchAllBean> beans = new ArrayList<>();
        if (!TextUtils.isEmpty(world)) {
            // The search-all row is a keyword entry (typeDef 1) whose keyword and other id are the
            // typed text. For example, typing "abc" puts a row with keyword "abc" at index 0,
            // ahead of the caller's entries.
            SearchAllBean bean = new SearchAllBean();
            GuesswordEntity.KeywordBean keywordBean = new GuesswordEntity.KeywordBean();
            keywordBean.setKeyword(world);
            keywordBean.setField("word");
            keywordBean.setOther_id(world);
            keywordBean.setCount_broker("全网搜索");
            bean.setKeywordBean(keywordBean);
            bean.setTypeDef(1);
            beans.add(bean);
        }

        // A null list still leaves the search-all row, if there is one. An empty query with a null
        // list leaves the adapter empty.
        if (list != null) {
            beans.addAll(list);
        }

        if (!beans.isEmpty()) {
            this.list.addAll(beans);
        }

        notifyDataSetChanged();

    }

    /**
     * Keeps the typed text for highlighting but never adds the search-all row, so row 0 is drawn
     * like any other entry.
     */
    public void resetCmsData(List<SearchAllBean> list, String world) {
        inputWorld = world;
        hasSearchRow = false;
        this.list.clear();

        if (list != null) {
            this.list.addAll(list);
        }


        notifyDataSetChanged();

    }





    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = null;
        ViewHolder holder = null;
        String tv_count = null;
        // The holder is cached in the row's tag, so reused rows skip the view lookups.
        if (null == convertView) {
            v = LayoutInflater.from(context).inflate(R.layout.guessword_list_item_layout, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // Row 0 is drawn this way only when resetData built it from a non-empty query. Its label
        // is fixed, and no type name is appended.
        if (i == 0 && hasSearchRow) {
            int typeDef = list.get(i).getTypeDef();
            if (1 == typeDef) {
                GuesswordEntity.KeywordBean bean = list.get(i).getKeywordBean();
                holder.tvCount.setText("全网搜索");
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.guesswordText.setText(formatText(bean.getKeyword()));
                // The extra name is shown only when it is non-empty, and hidden otherwise, so a
                // reused row does not keep an older value.
                if (TextUtil.isEmpty(bean.getExt_name()))
                    holder.extName.setVisibility(View.GONE);
                else {
                    holder.extName.setVisibility(View.VISIBLE);
                    holder.extName.setText(StringEmptyUtil.isEmptyDefault(bean.getExt_name(),""));
                }

            }

        } else {
            int typeDef = list.get(i).getTypeDef();
            if (1 == typeDef) {
                GuesswordEntity.KeywordBean bean = list.get(i).getKeywordBean();
                tv_count = bean.getCount_broker();
                // The count label is used when the count is non-empty and not the literal text
                // "null". Otherwise the helper text is shown, and if neither is present the count
                // view is hidden. For example, a count of "12" is shown as 12 wrapped in fixed
                // prefix and suffix text.
                if (!TextUtils.isEmpty(tv_count) && !TextUtils.equals("null", tv_count)) {
                    holder.tvCount.setText("约" + tv_count + "套");
                    holder.tvCount.setVisibility(View.VISIBLE);
                }else if (!TextUtil.isEmpty(bean.getHelper())) {
                    holder.tvCount.setText(bean.getHelper());
                    holder.tvCount.setVisibility(View.VISIBLE);
                }  else {
                    holder.tvCount.setVisibility(View.GONE);
                }
                // The keyword and type name are joined with a dash, which formatText uses to grey
                // the type-name part.
                holder.guesswordText.setText(formatText(bean.getKeyword() + "—" + bean.getType_name()));
                if (TextUtil.isEmpty(bean.getExt_name()))
                    holder.extName.setVisibility(View.GONE);
                else {
                    holder.extName.setVisibility(View.VISIBLE);
                    holder.extName.setText(StringEmptyUtil.isEmptyDefault(bean.getExt_name(),""));
                }

            } else if (2 == typeDef) {
                // Ad rows show the title and house type text and hide both side views.
                AdEntity bean = list.get(i).getAdEntity();
                holder.guesswordText.setText(formatText(bean.getTitle() + "—" + bean.getHouse_type_text()));
                holder.tvCount.setVisibility(View.GONE);
                holder.extName.setVisibility(View.GONE);
            }
        }
        return v;
    }

    /**
     * Returns the keyword unchanged when no text was typed. Otherwise it returns a SpannableString
     * with up to two colour spans, and the keyword must be non-null on that path.
     */
    private CharSequence formatText(String keyword) {
        if (TextUtils.isEmpty(inputWorld)) {
            return keyword;
        } else {
            SpannableString spannableString = new SpannableString(keyword);
            // Only the first occurrence is coloured. For example, typing "ab" in "cab—x" colours
            // indices 1 to 3, end exclusive.
            int startIndex = keyword.indexOf(inputWorld);
            if (startIndex >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), startIndex, startIndex + inputWorld.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (keyword.contains("—")) {
                String[] strings = keyword.split("—");
                // The grey span starts just past the first dash. For "Main St—Community",
                // strings[0] is "Main St" (7 chars), so grey covers index 8 to the end, which is
                // "Community". A highlight that overlaps this range is kept as a separate span.
                int len = strings[0].length() + 1;
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), len, keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            return spannableString;
        }
    }


    static class ViewHolder {
        @BindView(R.id.guessword_text)
        TextView guesswordText;

        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ext_name)
        TextView extName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
