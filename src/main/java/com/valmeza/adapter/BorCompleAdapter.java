/*
 * Lists completed borough deals in a RecyclerView, one item_comple row per
 * BoroughCompeledHistoryEntity.DataBean. onBindViewHolder reads the bean's strings and runs them
 * through StringEmptyUtil and two local formatters. It fills four text views: a layout summary of
 * rooms, halls and area; the total price with a bold, enlarged number; the unit price; and a
 * description made from the finish time, company and data source. formatNumber and formatPrice
 * both parse with Double.parseDouble and fall back to zero when parsing fails.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.BoroughCompeledHistoryEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import java.text.DecimalFormat;
import java.util.List;

public class BorCompleAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List<BoroughCompeledHistoryEntity.DataBean> items;
    private Context context;
    private int layoutStyle = 1;

    public BorCompleAdapter(Context context, List<BoroughCompeledHistoryEntity.DataBean> items, int layoutStyle) {
        this.context = context;
        this.items = items;
        this.layoutStyle = layoutStyle;
        // Created once from the constructor's context and reused for every row in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_comple, parent, false);
        return new ComViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComViewHolder comViewHolder = (ComViewHolder) holder;
        BoroughCompeledHistoryEntity.DataBean dataBean = items.get(position);
        // A null bean skips every setText call, so a reused row keeps the text it showed last.
        if(null !=dataBean){
            // Formatted here and formatted again when the summary is built. Output of "#0.##"
            // parses back to itself, so the second pass does not change it, for example "85.567" →
            // "85.57" → "85.57".
            String house_area = formatNumber(dataBean.getHouse_area());
            String finish_time = dataBean.getFinish_time();
            String company_name = dataBean.getCompany_name();
            String data_from = dataBean.getData_from();
            String house_room = dataBean.getHouse_room();
            String house_hall = dataBean.getHouse_hall();
            String finish_price = dataBean.getFinish_price();
            // The text size is read before the new text is set, and formatPrice enlarges the
            // number to 1.8 times that size.
            comViewHolder.tvComPrice.setText(formatPrice(StringEmptyUtil.formatDot(finish_price),(int)comViewHolder.tvComPrice.getTextSize()));
            String finishPrice = StringEmptyUtil.formatDot(dataBean.getFinish_unit_price());
            comViewHolder.tvComUnit.setText(finishPrice+context.getResources().getString(R.string.unit_price));
            // Appending "000" to the finish time string multiplies its value by 1000 before
            // TimeUtil.GTMtoLocal formats it.
            comViewHolder.tvComDec.setText(context.getString(R.string.com_dec,TimeUtil.GTMtoLocal(finish_time+"000"),StringEmptyUtil.isEmptyOthers(company_name),StringEmptyUtil.isEmptyOthers(data_from)));
            StringBuilder spaceName=new StringBuilder();
            // For example, if isEmptyZero gives "3" for rooms and "0" for halls and the area is
            // "89.50", the summary becomes "3室  89.5平". With halls "2" it becomes "3室2厅  89.5平".
            spaceName.append(StringEmptyUtil.isEmptyZero(house_room)+"室");
            // 厅数为0时不显示
            if (!"0".equals(StringEmptyUtil.isEmptyZero(house_hall))){
                spaceName.append(StringEmptyUtil.isEmptyZero(house_hall)+"厅");
            }
            spaceName.append("  "+formatNumber(house_area)+"平");
            comViewHolder.tvCom.setText(spaceName.toString());
        }

    }


    private String formatNumber(String number) {
        String price = "0";
        // Catches every exception, so both null input (a NullPointerException from parseDouble)
        // and non-numeric text give "0".
        try {
            // Keeps at least one integer digit and at most two decimals, and drops trailing zeros:
            // 1234.567 → "1234.57", 89.50 → "89.5", 0.5 → "0.5".
            DecimalFormat df = new DecimalFormat("#0.##");
            price = df.format(Double.parseDouble(number));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    public CharSequence formatPrice(String price, int size) {
        String priceString = "0万";
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            // Unlike formatNumber, only NumberFormatException is caught here, so a null price
            // reaches the caller as a NullPointerException.
            priceString = df.format(Double.parseDouble(price))+"万";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SpannableString ss = new SpannableString(priceString);
        // Both spans end just before the last "万", so only the number is bold and enlarged. For
        // example, "12.5万" with size 30 gives a 54px bold "12.5" followed by a normal "万".
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, priceString.lastIndexOf("万"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), 0, priceString.lastIndexOf("万"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public int getItemCount() {
        // items must be non-null. Every bean in it is shown; there is no cap.
        return items.size();
    }

    static class ComViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_com)
        TextView tvCom;
        @Bind(R.id.tv_com_dec)
        TextView tvComDec;
        @Bind(R.id.tv_com_price)
        TextView tvComPrice;
        @Bind(R.id.tv_com_unit)
        TextView tvComUnit;

        ComViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
