/*
 * RecyclerView adapter for keyword suggestions. resetData rebuilds the list the constructor
 * received, clearing it and refilling it in place, so the caller's list changes too. When input is
 * non-empty, an entry holding the raw input goes first, followed by the supplied beans.
 * onBindViewHolder labels rows, and formatText colors the first match of the input in each
 * keyword.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.entity.GuesswordEntity;
import com.galtavo.newhouse.R;

import java.util.ArrayList;
import java.util.List;

public class GuesswordRecycleviewAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list, not a copy. It must be non-null and modifiable, because
     * resetData clears and refills it.
     */
    private List<GuesswordEntity.KeywordBean> list;
    private final LayoutInflater inflater;

    public GuesswordRecycleviewAdapter(List<GuesswordEntity.KeywordBean> infos, Context context) {
        this.list = infos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it; RecyclerView attaches it later.
        View view = inflater.inflate(R.layout.guessword_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuesswordEntity.KeywordBean info = list.get(position);
        // Position 0 with non-empty input is the built entry and shows the raw keyword. Other rows show
        // "keyword—type_name" and a count such as 12 as "12套".
        if (position == 0 && !TextUtils.isEmpty(inputWorld)) {
            viewHolder.tv_count.setText("全网搜索");
            viewHolder.guesswordText.setText(formatText(info.getKeyword()));
        } else {
            viewHolder.tv_count.setText(info.getCount_broker() + "套");
            viewHolder.guesswordText.setText(formatText(info.getKeyword() + "—" + info.getType_name()));
        }
    }

    /**
     * Unlike the dash handling in GuessWordAdapter, only the input match gets a span here. With no
     * input, the plain string is returned.
     */
    private CharSequence formatText(String name) {
        if (TextUtils.isEmpty(inputWorld)) {
            return name;
        }
        SpannableString spannableString = new SpannableString(name);
        int index = name.indexOf(inputWorld);
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), index, index + inputWorld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null until resetData runs. Until then row 0 is bound like every other row and nothing is
     * highlighted.
     */
    private String inputWorld;

    public void resetData(List<GuesswordEntity.KeywordBean> newHouseList, String input) {
        inputWorld = input;
        // The old entries go before the new ones are gathered. So a call with null beans and empty
        // input leaves the list empty.
        list.clear();
        List<GuesswordEntity.KeywordBean> keywordBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(input)) {
            GuesswordEntity.KeywordBean keywordBean = new GuesswordEntity.KeywordBean();
            keywordBean.setKeyword(input);
            // This count is a label, not a number. onBindViewHolder writes the same label for
            // position 0 and does not append the unit suffix.
            keywordBean.setCount_broker("全网搜索");
            keywordBeanList.add(keywordBean);
        }
        if (newHouseList != null) {
            keywordBeanList.addAll(newHouseList);
        }
        if (!keywordBeanList.isEmpty()) {
            list.addAll(keywordBeanList);
        }
        // A full refresh, because the built first row can appear or vanish and shift every other
        // position.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.guessword_text)
        TextView guesswordText;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
