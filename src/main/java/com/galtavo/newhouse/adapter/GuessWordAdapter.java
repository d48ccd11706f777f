/*
 * ListView adapter for search results. getView reuses rows through a ViewHolder stored in the
 * row's tag. It shows each entry's new-house name and helper text and hides the extra name view.
 * formatText colors the first match of the current input and the text after a dash. resetData
 * swaps in a new list and input together and then redraws.
 */
package com.galtavo.newhouse.adapter;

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

import com.zhuge.common.entity.CmsNewHouseEntity;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.SearchAllBean;

import java.util.ArrayList;
import java.util.List;

public class GuessWordAdapter extends BaseAdapter {
    private Context context;
    private List<SearchAllBean> list;

    public GuessWordAdapter(Context context,List<SearchAllBean> list){
        this.list = list;
        this.context = context;
    }

    /**
     * Written only by resetData. Until then it is null, and formatText returns names without
     * spans.
     */
    private String inputWorld;

    public void resetData(List<SearchAllBean> list,String input){
        this.inputWorld = input;
        // A null list becomes an empty one, so getCount and getView never touch null.
        if(list == null){
            this.list = new ArrayList<>();
        }else {
            this.list = list;
        }
        notifyDataSetChanged();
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
        // Row ids are simply positions, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        if(converView == null){
            converView = LayoutInflater.from(context).inflate(R.layout.guessword_list_item_layout,null);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        }else {
            holder = (ViewHolder) converView.getTag();
        }
        CmsNewHouseEntity bean = list.get(position).getNewHouseBean();
        holder.tvCount.setText(bean.getHelper());
        holder.guesswordText.setText(formatText(bean.getName()));
        // The extra name view is hidden on every bind, whatever a recycled row showed before.
        holder.extName.setVisibility(View.GONE);
        return converView;
    }

    static class ViewHolder {
        @BindView(R.id.ext_name)
        TextView extName;
        @BindView(R.id.guessword_text)
        TextView guesswordText;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Example: input "Park" and name "Park—Flat". The match at index 0 colors 0..4. The name
     * contains the dash, so split[0] is "Park" with length 4, and the gray span runs from 5 to the
     * end, skipping the one-character dash. If the match reaches past the dash, both spans cover
     * that text.
     */
    private CharSequence formatText(String name) {
        if (TextUtils.isEmpty(inputWorld)) {
            return name;
        }
        SpannableString spannableString = new SpannableString(name);
        // Only the first occurrence is highlighted.
        int index = name.indexOf(inputWorld);
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), index, index + inputWorld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String delimiter = "—";
        if (name.contains(delimiter)) {
            String[] split = name.split(delimiter);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")), split[0].length() + 1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
