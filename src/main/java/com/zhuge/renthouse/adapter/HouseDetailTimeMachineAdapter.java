/*
 * Binds a house's price history rows with a date, a marker and a description of the channels. Each
 * row's date is reformatted, and its data is turned into a channel list and joined into one text
 * per row. Row 0 gets a "new" marker and a tinted, counted header. While collapsed, only three
 * rows show, and a toggle on the last visible row flips isExpand and rebinds every row. The
 * vertical connector and bottom margin depend on the row's position and on isExpand.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;
import com.zhuge.renthouse.holder.HouseDetailTimeMachineHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HouseDetailTimeMachineAdapter extends DefaultAdapter<HouseDetailTimeMachineEntity.PriceArrBean> {
  private static final int DEFAULT_SHOW_COUNT = 3;

  /**
   * Shared by getItemCount and onBindViewHolder, so the count and the toggle row always agree
   * after notifyDataSetChanged.
   */
  private boolean isExpand = false;

  public HouseDetailTimeMachineAdapter(List<HouseDetailTimeMachineEntity.PriceArrBean> datas,
                                       Context mContext) {
    super(datas, mContext);
  }

  public int getItemCount(){
    // With 5 entries, collapsed gives 3 and expanded gives 5; with 2 entries, either state gives
    // 2.
    return isExpand||mDatas.size()<=DEFAULT_SHOW_COUNT ? mDatas.size():DEFAULT_SHOW_COUNT;
  }

  @Override
  public HouseDetailTimeMachineEntity.PriceArrBean getItem(int position) {
    return mDatas.get(position);
  }

  @Override
  public BaseHolder<HouseDetailTimeMachineEntity.PriceArrBean> getHolder(View view) {
    return new HouseDetailTimeMachineHolder(view, mContext, mDatas, this);
  }

  @Override
  public void onBindViewHolder(BaseHolder<HouseDetailTimeMachineEntity.PriceArrBean> holder, int position) {
    // The base bind runs first, and this method then overrides the visibility and text it needs.
    super.onBindViewHolder(holder, position);
    HouseDetailTimeMachineHolder timeMachineHolder = (HouseDetailTimeMachineHolder) holder;
    // Up to 3 entries get no toggle. When expanded, only the last row shows "收起全部". When
    // collapsed, the last visible row shows "展开全部".
    if (mDatas.size()<=DEFAULT_SHOW_COUNT){
      timeMachineHolder.ll_see_all_content.setVisibility(View.GONE);
    }else if (isExpand){
      if (position==mDatas.size()-1){
        timeMachineHolder.ll_see_all_content.setVisibility(View.VISIBLE);
        timeMachineHolder.tv_see_all_text.setText("收起全部");
        timeMachineHolder.iv_arrow.setImageResource(R.mipmap.ic_arrow_up_light);
      }else {
        timeMachineHolder.ll_see_all_content.setVisibility(View.GONE);
      }
    }else if (position==DEFAULT_SHOW_COUNT-1){
      timeMachineHolder.ll_see_all_content.setVisibility(View.VISIBLE);
      timeMachineHolder.tv_see_all_text.setText("展开全部");
      timeMachineHolder.iv_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
    }else {
      timeMachineHolder.ll_see_all_content.setVisibility(View.GONE);
    }
    // The listener is reattached on every bind, but only visible toggles can be tapped; each tap
    // flips the state and rebinds all rows.
    timeMachineHolder.ll_see_all_content.setOnClickListener(v -> {
      isExpand=!isExpand;
      notifyDataSetChanged();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    // The stored date is a long made of yyyyMMdd digits, which is printed as a string, parsed and
    // shown as MM/dd.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat format = new SimpleDateFormat("MM/dd");
    List<HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean> priceArrDataBeans;

    HouseDetailTimeMachineEntity.PriceArrBean priceArrBean = null;
    long date=0;
    try {
      // The entry is read before parsing, so priceArrBean is already set when a ParseException
      // falls back to showing the raw number.
      priceArrBean = mDatas.get(position);
      date = priceArrBean.getDate();
      timeMachineHolder.tvDate.setText(format.format(simpleDateFormat.parse(date + "")));
    } catch (ParseException e) {
      e.printStackTrace();
      timeMachineHolder.tvDate.setText(date+"");
    }
    // Row 0 shows the "new" marker instead of the timeline node.
    if (position==0){
      timeMachineHolder.ivNew.setVisibility(View.VISIBLE);
      timeMachineHolder.viewNode.setVisibility(View.GONE);
    }else{
      timeMachineHolder.ivNew.setVisibility(View.GONE);
      timeMachineHolder.viewNode.setVisibility(View.VISIBLE);
    }

    // With no channel data the description and divider are hidden and the method returns here, so
    // the margin is not set.
    priceArrDataBeans = ObjectUtil.changeToList(priceArrBean.getData(),
            HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean[].class);
    if (priceArrDataBeans == null || priceArrDataBeans.isEmpty()) {
      timeMachineHolder.tvDesc.setVisibility(View.GONE);
      timeMachineHolder.viewVertical.setVisibility(View.GONE);
      return;
    }
    timeMachineHolder.tvDesc.setVisibility(View.VISIBLE);
    StringBuilder stringBuilder = new StringBuilder();
    if (priceArrDataBeans != null && priceArrDataBeans.size() > 0) {
      // Every channel except the last ends with a newline, and row 0 also adds ";". Channels A and
      // B on row 0 give "A元/月;\nB元/月".
      for (int i = 0; i < priceArrDataBeans.size(); i++) {
        HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean priceArrDataBean = priceArrDataBeans.get(i);
        if (i < priceArrDataBeans.size() - 1) {
          if (position==0){
            stringBuilder.append(priceArrDataBean.getDesc())
                    .append("元/月")
                    .append(";")
                    .append("\n");
          }else {
            stringBuilder.append(priceArrDataBean.getDesc())
                    .append("元/月")
                    .append("\n");
          }
        } else {
          stringBuilder.append(priceArrDataBean.getDesc())
                  .append("元/月");
        }
      }
    }
    ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) timeMachineHolder.tvDesc.getLayoutParams();
    if (position==0){
      timeMachineHolder.viewVertical.setVisibility(View.VISIBLE);
      String s = stringBuilder.toString();
      // With two channels, s1 is "目前有2个渠道:\n" followed by s. The span starts at s1.length() -
      // s.length(), so only the channel lines are grey.
      String s1 = "目前有" + priceArrDataBeans.size() + "个渠道:\n" + s;
      SpannableString ss = new SpannableString(s1);
      ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#848484"));
      ss.setSpan(span, s1.length() - s.length(), s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      timeMachineHolder.tvDesc.setText(ss);
      // The bottom margin is 13dp for row 0 and 40dp for every other row that has channels.
      viewGroup.setMargins(0, 0, 0, applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13));
    }else{
      // The connector is hidden on the last entry and, while collapsed, on the third row, which is
      // the last one shown.
      if (position==mDatas.size()-1){
        timeMachineHolder.viewVertical.setVisibility(View.GONE);
      }else if (!isExpand&&position==DEFAULT_SHOW_COUNT-1){
        timeMachineHolder.viewVertical.setVisibility(View.GONE);
      }else {
        timeMachineHolder.viewVertical.setVisibility(View.VISIBLE);
      }
      timeMachineHolder.tvDesc.setText(stringBuilder.toString());
      viewGroup.setMargins(0, 0, 0, applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40));
    }
  }

  /**
   * Converts the value from the given unit to pixels with the current display metrics, dropping
   * the fraction.
   */
  private int applyDimension(int unit, int value) {
    return (int) TypedValue.applyDimension(unit, value,
            mContext.getResources().getDisplayMetrics());
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_time_machine_layout;
  }
}
