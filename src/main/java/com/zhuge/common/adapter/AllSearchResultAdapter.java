/*
 * Feeds a ListView with one row per search-result category. Each row shows a phrase built around
 * the user's input plus an approximate result count. Both the phrase and the highlight depend on
 * the input word that resetData sets. Before the first resetData call that word is null, so the
 * phrase contains "null" and formatText returns it unstyled. getView reuses rows through a holder
 * stored in the view tag.
 */
package com.zhuge.common.adapter;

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

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.AllSearchResultInfo;

import java.util.List;

public class AllSearchResultAdapter extends BaseAdapter {

    private Context context;
    private List<AllSearchResultInfo> list;
    private String inputWorld;

    public AllSearchResultAdapter(Context context, List<AllSearchResultInfo> list) {
        this.list = list;
        this.context = context;
    }

    public void resetData(List<AllSearchResultInfo> list, String inputWorld) {
        this.inputWorld = inputWorld;
        // The old list object is emptied before the reference is replaced, so any other holder of
        // that list sees it cleared.
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Maps type 1, 2 and 3 to the new-home, second-hand-home and rental phrases around inputWorld;
     * any other type yields an empty string.
     */
    private String setContent(AllSearchResultInfo info) {
        String result = "";
        if (info.getType() == 1) {
            return "与 " + inputWorld + " 相关的新房";
        } else if (info.getType() == 2) {
            return "与 " + inputWorld + " 相关的二手房";
        } else if (info.getType() == 3) {
            return "与 " + inputWorld + " 相关的租房";
        } else {
            return result;
        }
    }

    private CharSequence formatText(String str) {
        if (TextUtils.isEmpty(inputWorld)){
            return str;
        }else{
            SpannableString mSpannString = new SpannableString(str);
            // Only the first occurrence of the input is colored. If the input is absent, start is
            // -1 and no span is added, e.g. input "ab" in "xaby" colors characters 1 to 3.
            int start = str.indexOf(inputWorld);
            if(start >= 0){
                mSpannString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")),start,start + inputWorld.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return mSpannString;
        }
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.all_search_result_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AllSearchResultInfo info = list.get(position);
        String content = setContent(info);
        holder.tv_word.setText(formatText(content));
        String number = "";
        // Type 1 counts use a different measure word from other types, e.g. number 20 gives "约 20
        // 个" for type 1 and "约 20 套" otherwise.
        if (info.getType() == 1) {
            number = "约 " + info.getNumber() + " 个";
        } else {
            number = "约 " + info.getNumber() + " 套";
        }
        holder.tv_number.setText(number);
        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.tv_word)
        TextView tv_word;
        @BindView(R2.id.tv_number)
        TextView tv_number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
