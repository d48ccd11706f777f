/*
 * Shows a list of residential communities, one row per FindBoroughEntity.DataBean.
 * onCreateViewHolder inflates item_find_borough into a MyViewHolder, whose views ButterKnife
 * fills. onBindViewHolder reads the entry at a position and fills the image, title, a
 * district/year/listing-count line, an agency line, a price line and a row of shaded feature
 * chips. It hands the price line to bindPrice and the chips to buildFeatures. Throughout, a text
 * value that is empty or the literal string "null" counts as absent. The context is shared for
 * image loading and for colour resources.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.bean.FindBoroughEntity;
import com.valmeza.common.JsonUtils;

import java.util.List;

/**
 * 小区列表适配器
 */
public class FindBoroughListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as passed in, not copied, so the row count and bound rows always reflect the caller's
     * current list contents.
     */
    private List<FindBoroughEntity.DataBean> boroughs;
    private final LayoutInflater inflater;

    public FindBoroughListAdapter(Context context, List<FindBoroughEntity.DataBean> boroughs) {
        this.context = context;
        this.boroughs = boroughs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        final View view = inflater.inflate(R.layout.item_find_borough, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FindBoroughEntity.DataBean dataBean = boroughs.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null entry is skipped, so the holder's views are left as they were.
        if (dataBean != null) {


            //图片
            com.bumptech.glide.i.b(context)
                    .a(dataBean.getPic())
                    .e(R.mipmap.default_single)
                    .b(R.mipmap.default_single)
                    .a(myViewHolder.iv);
            //小区名
            String borough_name = dataBean.getBorough_name();
            // Names longer than 11 characters are cut to their first 11 characters plus "..."; a
            // 14-character name shows as 11 characters followed by "...", and a name of exactly 11
            // is shown whole.
            if (borough_name.length() > 11) {
                borough_name = borough_name.substring(0, 11) + "...";
            }

            myViewHolder.tvTitle.setText(borough_name);

            //地址和建筑年
            String cityarea_name = dataBean.getCityarea_name();
            String borough_completion = dataBean.getBorough_completion();
            String house_count = dataBean.getHouse_count();
            // Each present part is appended in order, e.g. area "A", year "2005", count "12" gives
            // "A/建于2005年/在售二手房12套"; an absent part is simply left out.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
                stringBuilder.append(cityarea_name);
            }
            if (!TextUtils.isEmpty(borough_completion) && !"null".equals(borough_completion)) {
                stringBuilder.append("/建于" + borough_completion + "年");
            }
            if (!TextUtils.isEmpty(house_count) && !"null".equals(house_count)) {
                stringBuilder.append("/在售二手房" + house_count + "套");
            }

            myViewHolder.tvDesc.setText(stringBuilder.toString());


            //服务经纪人(周边中介)
            Object source_arr = dataBean.getSource_arr();
            // The agency line is hidden when source_arr is null or converts to an empty list.
            // Otherwise it is made visible, and hidden again if no name is kept.
            if (source_arr != null) {
                // The raw source_arr is converted to a list of names; a null or empty result hides
                // the line below.
                List<String> list = (List<String>) JsonUtils.toList(source_arr, String[].class);
                if (list != null && !list.isEmpty()) {
                    myViewHolder.tvAgencies.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("周边中介：");
                    for (String value : list) {
                        // Empty and "null" names are dropped, so a list holding only such values
                        // keeps no name.
                        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                            stringBuilder1.append(value + "、");
                        }
                    }

                    // Every kept name ends with "、", so cutting at the last one drops the trailing
                    // separator: "周边中介：A、B、" becomes "周边中介：A、B". The text is set if at least
                    // one name was kept; otherwise the line is hidden.
                    String s = stringBuilder1.toString();
                    if (s.contains("、")) {
                        s = s.substring(0, s.lastIndexOf("、"));
                        myViewHolder.tvAgencies.setText(s);
                    } else {
                        myViewHolder.tvAgencies.setVisibility(View.GONE);
                    }
                } else {
                    myViewHolder.tvAgencies.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.tvAgencies.setVisibility(View.GONE);
            }

            //价格
            String price = dataBean.getPrice();

            String price_rate = dataBean.getPrice_rate();
            bindPrice(price, myViewHolder.tvPriceDes, price_rate);


            //特色
            Object subway_arr = dataBean.getSubway_arr();
            CharSequence charSequence = buildFeatures(subway_arr);

            myViewHolder.tvFeatures.setText(charSequence);


        }
    }

    /**
     * Builds the feature chips from subway_arr. For each value it appends two spaces, the value,
     * then four spaces, and records in indexs the end of that value plus two. The result is an
     * empty string when subway_arr is null or converts to a null or empty list.
     */
    private CharSequence buildFeatures(Object subway_arr) {
        CharSequence charSequence = "";
        if (subway_arr != null) {
            List<String> list = (List<String>) JsonUtils.toList(subway_arr, String[].class);
            if (list != null && !list.isEmpty()) {

                int[] indexs = new int[list.size()];
                StringBuilder stringBuilder = new StringBuilder();
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    String value = list.get(i);
                    stringBuilder.append("  ");
                    stringBuilder.append(value);
                    // With values "A" and "BC": after "  A" the length is 3, so indexs[0] is 5;
                    // after "    " and "  BC" the length is 11, so indexs[1] is 13.
                    indexs[i] = stringBuilder.toString().length() + 2;
                    stringBuilder.append("    ");
                }

                String s = stringBuilder.toString();
                SpannableString spannableString = new SpannableString(s);
                // Each chip is shaded from two characters before its value to two after it. In the
                // example, the spans cover [0,5) and [7,13), leaving the two spaces at 5 and 6
                // unshaded as a gap between chips.
                for (int i = 0; i < indexs.length; ++i) {
                    if (i == 0) {
                        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_efefef)), 0, indexs[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_efefef)), indexs[i - 1] + 2, indexs[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                charSequence = spannableString;
            }
        }
        return charSequence;
    }

    /**
     * Fills the price line, or hides it when the price is empty, "null", "0" or "0.0". The text is
     * the price plus " 元/平", and optionally a month-on-month change taken from the first
     * comma-separated field of priceRate. The price digits are bold and enlarged in both cases.
     */
    private void bindPrice(String price, TextView tvPriceDes, String priceRate) {
        if (TextUtils.isEmpty(price) || "null".equals(price) || "0".equals(price) || "0.0".equals(price)) {
            tvPriceDes.setVisibility(View.GONE);
        } else {
            tvPriceDes.setVisibility(View.VISIBLE);

            StringBuilder str = new StringBuilder();
            // getTextSize is in pixels, and AbsoluteSizeSpan with an int takes pixels, so a 28 px
            // view draws the price at 42 px.
            int priceTextSize = (int) (tvPriceDes.getTextSize());

            str.append(price).append(" 元/平");

            try {
                String[] split = priceRate.split(",");

                if (split != null) {
                    String ptr = split[0];   // 环比上月
                    if (!TextUtils.isEmpty(ptr) && !"null".equals(ptr)) {
                        // A non-numeric field throws here, and a null priceRate throws at the
                        // split above. Both reach the catch, which falls back to the plain price
                        // text.
                        double value = Double.parseDouble(ptr);
                        String flag;
                        if (value > 0)
                            flag = "涨";
                        else if (value < 0)
                            flag = "降";
                        else
                            flag = "持平";

                        // Only the magnitude is shown, the sign being carried by the word: "-1.5"
                        // gives "降1.5%", "2" gives "涨2.0%" and "0" gives "持平0.0%".
                        String valueStr = "" + Math.abs(value);
                        str.append("环比上月").append(flag + valueStr + "%");

                        String result = str.toString();
                        SpannableString spannableString = new SpannableString(result);
                        // 单价
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) (priceTextSize * 1.5)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 环比部分置灰
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), result.lastIndexOf("环比"), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvPriceDes.setText(spannableString);

                        // Returning here skips the fallback below, which would otherwise overwrite
                        // the text with the change-free version.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Reached when the change field is empty or "null", or when parsing failed; shows only
            // the price and unit.
            String result = str.toString();
            SpannableString spannableString = new SpannableString(result);
            // 单价
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (priceTextSize * 1.5)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPriceDes.setText(spannableString);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return boroughs != null ? boroughs.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_agencies)
        TextView tvAgencies;
        @Bind(R.id.tv_price_des)
        TextView tvPriceDes;
        @Bind(R.id.tv_features)
        TextView tvFeatures;
        @Bind(R.id.house_item_status_img)
        ImageView houseItemStatusImg;

        MyViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view, so they are ready before onBindViewHolder
            // runs.
            ButterKnife.bind(this, view);
        }
    }
}
