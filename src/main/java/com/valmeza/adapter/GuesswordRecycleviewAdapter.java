/*
 * Lists search suggestions, one GuesswordEntity.KeywordBean per row. Each row has a suggestion
 * text and a count label. The first row is a whole-site search entry showing the bare keyword.
 * Later rows show "keyword—type" with a listing count. Before display, the suggestion text passes
 * through highLightedKeyword, which colours the part matching the stored keyword.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.GuesswordEntity;

import java.util.List;

public class GuesswordRecycleviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private final LayoutInflater inflater;
    private List<GuesswordEntity.KeywordBean> keywords;
    /**
     * When non-empty, this is the text highlighted inside each suggestion; when empty or null,
     * suggestions show unstyled.
     */
    private String keyword;
    public GuesswordRecycleviewAdapter(List<GuesswordEntity.KeywordBean> keywords, Context context){
        this.keywords = keywords;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.guessword_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        GuesswordEntity.KeywordBean keywordBean = keywords.get(position);
        // Position 0 is treated as the whole-site search row whatever its bean holds. Its count
        // label is replaced by "全网搜索" and its type name is not shown.
        if (position == 0){
            viewHolder.tv_count.setText("全网搜索");
            viewHolder.guesswordText.setText(highLightedKeyword(keywordBean.getKeyword()));

        }else{
            // E.g. keyword "abc", count_broker 12 and type_name "小区" show "12套" and "abc—小区".
            viewHolder.tv_count.setText(keywordBean.getCount_broker()+"套");
            viewHolder.guesswordText.setText(highLightedKeyword(keywordBean.getKeyword()+"—"+keywordBean.getType_name()));

        }

    }

    /**
     * 关键字高亮
     * @param text
     */
    private CharSequence highLightedKeyword(String text) {
        // Only the first occurrence is coloured: keyword "东湖" in "东湖—小区" colours characters 0 to
        // 2, and text without the keyword comes back as an unstyled SpannableString.
        if (!TextUtils.isEmpty(keyword)) {
            SpannableString spannableString = new SpannableString(text);
            int index = text.indexOf(keyword);
            if (index >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        } else {
            return text;
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the null checks in the other adapters, this needs a non-null list.
        return keywords.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.guessword_text)
        TextView guesswordText;
        @Bind(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
