/*
 * Shows today's hot area list, one row per entry with its keyword and its average price followed
 * by a smaller black "元/m²" unit. onBindViewHolder reads the entry from the constructor's list and
 * passes the price text and the unit view's current text size to generateUnit, which builds the
 * styled text with spans.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.utils.StringEmptyUtil;

import java.util.List;

public class TodayHotRecycleViewAdapter extends RecyclerView.Adapter {


    private final LayoutInflater inflater;
    private Context context;

    private List<TodayBoroughEntity.DataBean.ListBean> dataList;

    public TodayHotRecycleViewAdapter(Context context, List<TodayBoroughEntity.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;

        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_ attributes are not applied against the
        // RecyclerView.
        View view = inflater.inflate(R.layout.item_today_hot_recyc, null);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        TodayBoroughEntity.DataBean.ListBean listBean = dataList.get(position);

        // A null entry leaves the holder's previous text in place.
        if (listBean != null) {
            myViewHolder.tvBorough.setText(StringEmptyUtil.isEmptyDefault(listBean.getKeyword(), ""));
            myViewHolder.tvUnit.setText(generateUnit(listBean.getAvg_price() + "", myViewHolder.tvUnit.getTextSize()));
        }

    }

    /**
     * Example: price "12000" at 40 px text size gives "12000元/m²", with characters 0–5 in
     * color_FF8400 and characters 5–9 in black at (int)(40 * 0.6) = 24 px; an empty price returns
     * "" with no spans.
     */
    public CharSequence generateUnit(String price, float originTextSize) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }

        String unit = "元/m\u00B2";
        String text = price + unit;

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (originTextSize * 0.6)), price.length(), unit.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), price.length(), unit.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_borough)
        TextView tvBorough;
        @BindView(R2.id.tv_unit)
        TextView tvUnit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
