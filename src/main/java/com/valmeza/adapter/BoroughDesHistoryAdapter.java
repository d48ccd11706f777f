/*
 * Builds rows for the finished deals in a borough details response. Prices arrive as ints where 0
 * means unknown, while area, room and hall are strings. Those strings are parsed and printed with
 * at most two decimals, and the literal "null" is treated like an empty value. Rows are recycled
 * through a ViewHolder in the view tag. Every text view is written or reset on each getView call,
 * so a reused row shows only the current item.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.BoroughDetailsHistoryEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoroughDesHistoryAdapter extends BaseAdapter {

    /**
     * Held as the same list the caller passed, and getCount reads its size on each call.
     */
    private List<BoroughDetailsHistoryEntity.DataBean.ListFinishBean> finishList;

    private Context context;

    public BoroughDesHistoryAdapter(Context context, List<BoroughDetailsHistoryEntity.DataBean.ListFinishBean> finishList) {
        this.context = context;
        this.finishList = finishList;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return finishList.size();
    }

    @Override
    public Object getItem(int position) {
        return finishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_borough_destais_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BoroughDetailsHistoryEntity.DataBean.ListFinishBean data = finishList.get(position);

        //成交价格
        int finish_price = data.getFinish_price();
        // 0 stands for an unknown price. Any other value goes to buildPriceText, which always adds
        // 万.
        if (finish_price == 0) {
        	holder.tvResidentiaMoney.setText("成交价未知");
        } else {
        	holder.tvResidentiaMoney.setText(buildPriceText(finish_price, (int) holder.tvResidentiaMoney.getTextSize()));
        }

        //经纪人公司
        String company_name = data.getCompany_name();
        // The literal string "null" is rejected as well as empty or null.
        if (!TextUtils.isEmpty(company_name) && null != company_name && !"null".equals(company_name)) {
            holder.tvMediumName.setText("成交于" + company_name);
        } else {
            holder.tvMediumName.setText("成交于其他渠道");
        }
        // "#0.##" keeps at most two decimals and drops trailing zeros: 89.50 shows as "89.5", 90.0
        // as "90" and 0.5 as "0.5".
        DecimalFormat format = new DecimalFormat("#0.##");
        //面积
        String area = data.getHouse_area();
        if (!TextUtils.isEmpty(area) && null != area && !"null".equals(area)) {
            try {
                double areaDouble = Double.parseDouble(area);
                String areaDoubleS = format.format(areaDouble);
                holder.tvArea.setText(areaDoubleS+"平");
            } catch (NumberFormatException e) {
                holder.tvArea.setText("面积未知");
            }
        } else {
            holder.tvArea.setText("面积未知");
        }

        //单价
        int finish_unit_price = data.getFinish_unit_price();
        if (finish_unit_price == 0) {
        	holder.tvMoney.setText("单价未知");
        } else {
        	// The unit price is shown as plain text with no spans, and 0 means unknown.
        	holder.tvMoney.setText(finish_unit_price+"元/平");
        }

        //成交日期，秒级时间戳
        String date = data.getFinish_time();
        if (!TextUtils.isEmpty(date) && null != date) {
            holder.tvDate.setVisibility(View.VISIBLE);
            try {
            	SimpleDateFormat ZFBSdf = new SimpleDateFormat("yyyy/MM/dd");
            	String dateString = ZFBSdf.format(new Date(Long.parseLong(date.trim()) * 1000));
            	holder.tvDate.setText(dateString);
			} catch (Exception e) {
				e.printStackTrace();
				holder.tvDate.setVisibility(View.GONE);
			}

        } else {
            holder.tvDate.setVisibility(View.GONE);
        }
        String room = data.getHouse_room();
        // Cleared first so that a row reused from an earlier item shows no room when this item's
        // room is missing or unparseable.
        holder.tv_room.setText("");
        if (null != room && !TextUtils.isEmpty(room) && !"null".equals(room)) {
        	try {
        		double roomInt = Double.parseDouble(room);
            	// room is overwritten with its formatted value, so "0.0" becomes "0" and the later
            	// "0" comparisons match it.
            	room = format.format(roomInt);
            	holder.tv_room.setText(room+"室");// 1室
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
        	
        }
        String hall = data.getHouse_hall();
        if (null != hall && !TextUtils.isEmpty(hall) && !"null".equals(hall)) {
        	try {
				double hallInt = Double.parseDouble(hall);
				String hall_value = format.format(hallInt);
				holder.tv_hall.setText(hall_value+"厅");
				// When both room and hall are 0, the "0室0厅" text is replaced by 居室未知 in the hall
				// view.
				if ("0".equals(hall_value) && "0".equals(room)) {
					holder.tv_room.setText("");
			    	holder.tv_hall.setText("居室未知");
				}
			} catch (NumberFormatException e) {
				// For an unparseable hall, the hall view shows 居室未知. The room text is cleared only
				// when room was "0".
				if ("0".equals(room)) {
					holder.tv_room.setText("");
				}
				holder.tv_hall.setText("居室未知");
			}
        	
        } else {
        	if ("0".equals(room)) {
        		holder.tv_room.setText("");
        	}
        	holder.tv_hall.setText("居室未知");
        }

        return convertView;
    }

    /**
     * The price is read as a count of 万. Only the digits are bold and drawn 1.8 times larger: 280
     * at 20px gives "280万" with the digits at 36px.
     */
    public CharSequence buildPriceText(int price, int priceSize) {
        String priceStr = price+"";
        priceStr += "万";
        SpannableString content = new SpannableString(priceStr);
        
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);// 定义样式单元 设置为粗体
		content.setSpan(styleSpan, 0,  (price+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (priceSize *1.8) ); // 定义文本大小
		content.setSpan(sizeSpan, 0, (price+"").length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return content;
    }

    /**
     * The fields are package-private so the binder in this package can assign them during the
     * ButterKnife.bind call in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.tv_residentia_money)
        TextView tvResidentiaMoney;
        @Bind(R.id.tv_medium_name)
        TextView tvMediumName;
        @Bind(R.id.tv_room)
        TextView tv_room;
        @Bind(R.id.tv_hall)
        TextView tv_hall;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
