/*
 * Fills a RecyclerView with hot boroughs, one row per list entry, each showing the keyword and an
 * average price. The price text is built as a styled string: the number in orange and a smaller
 * black 元/平 suffix whose size is derived from the price view's own text size.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.TodayBoroughEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

/**
 * 今日热盘 适配器
 */
public class TodayHotRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TodayBoroughEntity.DataBean.ListBean> boroughs;
    private final LayoutInflater inflater;

    /**
     * The list must not be null, because its size is read for the log before anything else.
     */
    public TodayHotRecycleViewAdapter(Context context, List<TodayBoroughEntity.DataBean.ListBean> boroughs) {
        Log.d("today", "" + boroughs.size());
        this.context = context;
        this.boroughs = boroughs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so each row is created without knowing the RecyclerView it will
        // be placed in.
        View view = inflater.inflate(R.layout.item_today_hot_recyc, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TodayBoroughEntity.DataBean.ListBean boroughsBean = boroughs.get(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (boroughsBean != null) {
            viewHolder.tvBorough.setText(StringEmptyUtil.isEmptyDefault(boroughsBean.getKeyword(),""));
            // The average price is turned into text by string concatenation and styled against the
            // view's current text size in pixels.
            viewHolder.tvUnit.setText(buildPriceText(boroughsBean.getAvg_price()+"", viewHolder.tvUnit.getTextSize()));
        }
    }

    //多字体的 价格
    public CharSequence buildPriceText(String text, float textSize) {
        CharSequence tv = "";
        // Empty or null input gives an empty string with no suffix.
        if (TextUtils.isEmpty(text)) {
            tv = "";
        } else {
            String finalText = text + "元/平";
            SpannableString styledText =
                    new SpannableString(finalText);
            // The suffix is drawn at 60% of the given size. For example, a price text of 52000
            // with size 40 gives 52000元/平, where characters 5 to 8 are drawn at 24 px.
            styledText.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.6)), text.length(), finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Spans use exclusive bounds, so the orange covers only the digits and the black
            // covers only the suffix.
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), text.length(), finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv = styledText;
        }
        return tv;
    }

    @Override
    public int getItemCount() {
        // One row per list entry. The list is kept by reference, so changes to it show only after
        // the adapter is notified.
        return boroughs.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.tv_unit)
        TextView tvUnit;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
