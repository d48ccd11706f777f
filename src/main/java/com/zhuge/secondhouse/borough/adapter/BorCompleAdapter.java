/*
 * Lists completed-sale records of an estate. Each row shows the total price in 万 with the number
 * bold and enlarged, the unit price, the completion date, and a room/hall/area summary. Numbers
 * arrive as strings and go through formatDecimal or formatPrice, which turn unparseable input into
 * "0". ComViewHolder binds its views by id when a holder is created.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughCompeledHistoryEntity;

import java.text.DecimalFormat;
import java.util.List;

public class BorCompleAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read its current
     * contents.
     */
    private List<BoroughCompeledHistoryEntity.DataBean> list;

    public BorCompleAdapter(Context context, List<BoroughCompeledHistoryEntity.DataBean> list, int pageSize) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_comple, viewGroup, false);
        return new ComViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ComViewHolder holder = (ComViewHolder) viewHolder;

        BoroughCompeledHistoryEntity.DataBean dataInfo = list.get(i);
        if (dataInfo != null) {
            // houseArea is formatted again on the summary line, which gives the same result. For
            // example, "89.500" becomes "89.5" and stays "89.5".
            String houseArea = formatDecimal(dataInfo.getHouse_area());
            String finishTime = dataInfo.getFinish_time();
            String companyName = dataInfo.getCompany_name();
            String dataFrom = dataInfo.getData_from();

            String houseRoom = dataInfo.getHouse_room();
            String houseHall = dataInfo.getHouse_hall();
            String finishPrice = dataInfo.getFinish_price();
            // The size passed to formatPrice is the view's own text size, so the enlarged number
            // scales with the layout.
            holder.tvComPrice.setText(formatPrice(StringEmptyUtil.formatDot(finishPrice), (int) holder.tvComPrice.getTextSize()));
            String finishUnitPrice = dataInfo.getFinish_unit_price();
            holder.tvComUnit.setText(StringEmptyUtil.formatDot(finishUnitPrice) + context.getResources().getString(R.string.unit_price));

            // Appending "000" to finishTime multiplies its digits by 1000 before
            // TimeUtil.GTMtoLocal converts it.
            holder.tvComDec.setText(context.getString(R.string.com_dec, TimeUtil.GTMtoLocal(finishTime + "000")));
            StringBuilder houseDesc = new StringBuilder();
            // The room count is always written. The hall count is written only when it is not "0".
            // For example, 2 rooms, 1 hall and 89.5 give "2室1厅  89.5m²", while 0 halls give "2室
            // 89.5m²".
            houseDesc.append(StringEmptyUtil.isEmptyZero(houseRoom)).append("室");
            if (!"0".equals(StringEmptyUtil.isEmptyZero(houseHall))) {
                houseDesc.append(StringEmptyUtil.isEmptyZero(houseHall)).append("厅");
            }
            houseDesc.append("  ").append(formatDecimal(houseArea)).append("m²");
            holder.tvCom.setText(houseDesc.toString());
        }
    }

    /**
     * The "#0.##" pattern keeps at most two decimals and drops trailing zeros, so "89.567" becomes
     * "89.57" and "90.00" becomes "90". Null or non-numeric input becomes "0".
     */
    private String formatDecimal(String area) {
        String showArea = area;
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            showArea = df.format(Double.parseDouble(showArea));
        } catch (Exception e) {
            e.printStackTrace();
            showArea = "0";
            return showArea;
        }
        return showArea;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * For example, "350.5" gives "350.5万", with "350.5" bold at 1.8 times size. A non-numeric
     * string gives "0万".
     */
    public CharSequence formatPrice(String finishPrice, int size) {
        String price = null;
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            price = df.format(Double.parseDouble(finishPrice)) + "万";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            price = "0万";
        }
        SpannableString bgaColorText = new SpannableString(price);
        // The span ends just before "万", so the unit keeps the normal size and weight.
        bgaColorText.setSpan(new StyleSpan(Typeface.BOLD), 0, price.lastIndexOf("万"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bgaColorText.setSpan(new AbsoluteSizeSpan(((int) (size * 1.8))), 0, price.lastIndexOf("万"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bgaColorText;
    }

    /**
     * Its fields are assigned by id when ButterKnife.bind runs in the constructor.
     */
    static class ComViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_com)
        TextView tvCom;
        @BindView(R.id.tv_com_dec)
        TextView tvComDec;
        @BindView(R.id.tv_com_price)
        TextView tvComPrice;
        @BindView(R.id.tv_com_unit)
        TextView tvComUnit;

        ComViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
