/*
 * Builds list rows for a history of completed deals, turning each DataBean's string fields into
 * display text: total price, unit price, agency, rooms and halls, area and date. priceMode is
 * fixed by the constructor and selects sale units (1) or rent units (2). It affects both price
 * text builders and the unit-price formula. getView reuses a recycled row through the ViewHolder
 * kept in its tag. It sets every field on each call, so values from an earlier row never remain.
 * Rows are never enabled for clicks.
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
import com.valmeza.entity.BoroughCompeledHistoryEntity;
import com.valmeza.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoroughCompeledHistoryAdapter extends BaseAdapter {

	/**
	 * Kept as the same list object the caller passed, since the constructor assigns it directly,
	 * and getCount reads its size on each call.
	 */
	private List<BoroughCompeledHistoryEntity.DataBean> dataList;
    private Context context;
    // 1: 售价, 2: 租价
    private int priceMode = 1;

    public BoroughCompeledHistoryAdapter(Context context, List<BoroughCompeledHistoryEntity.DataBean> dataList, int mode) {
    	this.context = context;
        this.dataList = dataList;
        priceMode = mode;
        // The size is read here, so a null list throws at construction.
        LogUtils.d("Borough", "adapter中："+ dataList.size());
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
    	LogUtils.d("Borough", "adapter中：getCount()"+ dataList.size());
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view. The holder goes into its tag so
        // later calls skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_borough_compeled_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BoroughCompeledHistoryEntity.DataBean data = dataList.get(position);

        //成交价格
        String finish_price = data.getFinish_price();
        // TextUtils.isEmpty already returns true for null. An empty value or the literal "0" shows
        // the unknown-price text.
        if (TextUtils.isEmpty(finish_price) || "0".equals(finish_price) || null == finish_price) {
        	holder.tvResidentiaMoney.setText("成交价未知");
        } else {
            // Commas are stripped before parsing, and the int cast drops the fraction: "1,350.8"
            // becomes 1350. Any parse failure falls back to the unknown-price text.
            String price = finish_price.replace(",", "");
            try {
            	double priceIntDouble = Double.parseDouble(price);
                holder.tvResidentiaMoney.setText(buildTotalPriceText((int)priceIntDouble, (int) holder.tvResidentiaMoney.getTextSize()));
			} catch (Exception e) {
				e.printStackTrace();
            	holder.tvResidentiaMoney.setText("成交价未知");

			}

        }

        //销售单价，由成交价和面积计算
        String finish_unit_price = data.getFinish_price();
        // The unit price is derived from the finish price, because no separate unit field is read.
        // Sale mode with price 300 and area 100 gives 300*10000/100 = 30000 per 平. Rent mode with
        // 3000 and 100 gives 30. Unlike the total, "0" is accepted here and yields 0.
        if (!TextUtils.isEmpty(finish_unit_price) && null != finish_unit_price) {
        	try {
				double priceDouble = Double.parseDouble(finish_unit_price.replace(",", ""));
				final String area = data.getHouse_area();
	        	if (!TextUtils.isEmpty(area)) {
	        		// The area is parsed without stripping commas, so "1,000" throws, and the
	        		// catch shows 单价未知.
	        		double areaDouble = Double.parseDouble(area);
					// Zero or negative areas stop here, before the division.
					if (areaDouble <= 0) {
						holder.tvMoney.setText("面积未知");
					} else {
						double money = 0;
						if (priceMode == 1) {	// 售价
							money = priceDouble*10000 / areaDouble;
			        	} else {	//租价
			        		money = priceDouble / areaDouble;
			        	}
						holder.tvMoney.setText(buildUnitPriceText((int)money, (int)holder.tvMoney.getTextSize()));

					}
	        	} else{
	            	holder.tvMoney.setText("单价未知");
	        	}

			} catch (Exception e) {
				e.printStackTrace();
            	holder.tvMoney.setText("单价未知");

			}

        } else {
            holder.tvMoney.setText("单价未知");
        }



        //经纪人公司
        String company_name = data.getCompany_name();
        // An empty or null company falls back to the other-channels text.
        if (!TextUtils.isEmpty(company_name) && null != company_name) {
            holder.tvMediumName.setText("成交于" + company_name);
        } else {
            holder.tvMediumName.setText("成交于其他渠道");
        }
        
        String room = data.getHouse_room();
        // Room "3" with hall "2" gives "3室2厅". When the room is known, the hall is appended even
        // if it is "0". With no usable room, the hall shows alone, or 居室未知 when it is also empty
        // or "0".
        if (!TextUtils.isEmpty(room) && !"0".equals(room) && null != room) {
        	holder.tvResidentiaHall.setText(room+"室");
        	String hall = data.getHouse_hall();
        	if (!TextUtils.isEmpty(hall)) {
        		holder.tvResidentiaHall.append(hall+"厅");
        	}
        } else {
        	String hall = data.getHouse_hall();
        	if (!TextUtils.isEmpty(hall) && !"0".equals(hall) && null != hall) {
        		holder.tvResidentiaHall.setText(hall+"厅");
        	} else {
        		holder.tvResidentiaHall.setText("居室未知");
        	}
        }
        
        //面积
        String area = data.getHouse_area();
        if (!TextUtils.isEmpty(area) && null != area) {
        	
                // Commas are stripped and the int cast truncates: "89.6" shows as "89平".
                String param = area.replace(",", "");
                try {
                    double areaDouble = Double.parseDouble(param);
                    holder.tvArea.setText((int)areaDouble+"平");
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tvArea.setText("面积未知");
                }
            
        } else {
            holder.tvArea.setText("面积未知");
        }
        
        //成交日期，秒级时间戳
        String date = data.getFinish_time();
        if (!TextUtils.isEmpty(date) && null != date) {
            holder.tvDate.setVisibility(View.VISIBLE);
            try {
            	// The finish time is taken as seconds and multiplied by 1000 for Date. Default
            	// SimpleDateFormat uses the device's time zone, so 0 shows as 1970/01/01 only
            	// under UTC. A non-integer value hides the date view.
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

        return convertView;
    }

    /**
     * Only the digits get bold and 1.8 times the passed pixel size. The unit suffix keeps the
     * view's size. For 350 at 20px the result is "350万" with the digits drawn at 36px.
     */
    public CharSequence buildTotalPriceText(int totalPrice, int priceSize) {
    	String text = "";
		String priceStr = totalPrice+"";
		if (priceMode == 1) {
			text = priceStr + "万";
		} else if (priceMode == 2) {
			text = priceStr + "元/月";
		}
        SpannableString content = new SpannableString(text);
        
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);// 定义样式单元 设置为粗体
		content.setSpan(styleSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (priceSize * 1.8)); // 定义文本大小
		content.setSpan(sizeSpan, 0, priceStr.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return content;
    }
    
    /**
     * Here the digits keep the view's size and only the unit suffix shrinks to 0.8 times. For
     * 30000 at 20px, "元/平" is drawn at 16px.
     */
    private CharSequence buildUnitPriceText(int unitPrice, int priceSize) {
    	String text = "";
    	String priceStr = unitPrice+"";
		if (priceMode == 1) {	//售价
			text = priceStr + "元/平";
        } else if (priceMode == 2) {	//租价
        	text = priceStr + "元/平/月";
        }
		SpannableString content = new SpannableString(text);
        
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (priceSize * 0.8)); // 定义单位文本大小
		content.setSpan(sizeSpan, priceStr.length(), text.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return content;
    }

    /**
     * Its fields are package-private so the binder in this package can assign them. The
     * constructor fills all six, and a missing id fails there.
     */
    class ViewHolder {
        @Bind(R.id.tv_residentia_money)
        TextView tvResidentiaMoney;
        @Bind(R.id.tv_medium_name)
        TextView tvMediumName;
        @Bind(R.id.tv_residentia_hall)
        TextView tvResidentiaHall;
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
