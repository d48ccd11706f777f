/*
 * Shows a list of dated price entries collapsed to three rows, with a toggle row that expands it
 * to every row and collapses it again. The isExpand flag is shared by getItemCount and
 * onBindViewHolder: the first decides how many rows exist, and the second decides which row
 * carries the toggle and where the connector line shows. The toggle's click flips the flag and
 * rebinds every row. Each row turns its numeric date into month/day text and builds a multi-line
 * description from the entry's channel list. The first row gets a "new" badge and a header that
 * counts the channels.
 */
package com.zhuge.secondhouse.adapter;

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
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.holder.TimeMachineRecyclerHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TimeMachineRecyclerAdapter extends DefaultAdapter<DetailTimeMachineEntity.DataBean.PriceArrBean> {

    /**
     * Number of rows shown while collapsed. The collapsed toggle and connector checks use the
     * literal 2, which is the last index of these rows, so the two must be changed together.
     */
    private static final int DEFAULT_SHOW_COUNT = 3;
    /**
     * Starts collapsed and is changed only by the toggle click. It is read by both getItemCount
     * and onBindViewHolder.
     */
    private boolean isExpand = false;

    public TimeMachineRecyclerAdapter(List<DetailTimeMachineEntity.DataBean.PriceArrBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getItemCount() {
        // With 5 entries this gives 3 rows while collapsed and 5 once expanded. With 2 entries it
        // gives 2 in either state, because nothing is hidden.
        return (isExpand || mDatas.size() <= DEFAULT_SHOW_COUNT) ? mDatas.size() : DEFAULT_SHOW_COUNT;
    }

    @Override
    public DetailTimeMachineEntity.DataBean.PriceArrBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public BaseHolder<DetailTimeMachineEntity.DataBean.PriceArrBean> getHolder(View v) {
        return new TimeMachineRecyclerHolder(v, mContext, mDatas, this);
    }

    @Override
    public void onBindViewHolder(BaseHolder<DetailTimeMachineEntity.DataBean.PriceArrBean> holder, int position) {
        super.onBindViewHolder(holder, position);
        TimeMachineRecyclerHolder myHolder = (TimeMachineRecyclerHolder) holder;
        // Three or fewer entries all fit, so no row needs the toggle.
        if (mDatas.size() <= DEFAULT_SHOW_COUNT) {
            myHolder.llSeeAllContent.setVisibility(View.GONE);
        } else if (isExpand) {
            // Once expanded, the toggle moves to the final entry and reads as collapse with an up
            // arrow.
            if (position == mDatas.size() - 1) {
                myHolder.llSeeAllContent.setVisibility(View.VISIBLE);
                myHolder.tvSeeAllText.setText("收起全部");
                myHolder.ivArrow.setImageResource(R.mipmap.ic_arrow_up_light);
            } else {
                myHolder.llSeeAllContent.setVisibility(View.GONE);
            }
        } else {
            // While collapsed, index 2 is the bottom visible row, so it carries the expand toggle
            // with a down arrow.
            if (position == 2) {
                myHolder.llSeeAllContent.setVisibility(View.VISIBLE);
                myHolder.tvSeeAllText.setText("展开全部");
                myHolder.ivArrow.setImageResource(R.mipmap.ic_arrow_down_light);
            } else {
                myHolder.llSeeAllContent.setVisibility(View.GONE);
            }
        }

        // Only the first row swaps the timeline node for the badge. Both branches set visibility
        // because recycled holders keep earlier state.
        if (position == 0) {
            myHolder.ivNew.setVisibility(View.VISIBLE);
            myHolder.viewNode.setVisibility(View.GONE);
        } else {
            myHolder.ivNew.setVisibility(View.GONE);
            myHolder.viewNode.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind. notifyDataSetChanged is needed so that
        // getItemCount and the toggle and connector state of every row are recomputed after the
        // flip.
        myHolder.llSeeAllContent.setOnClickListener(v -> {
            isExpand = !isExpand;
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        SimpleDateFormat formatting1 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatting2 = new SimpleDateFormat("MM/dd");
        DetailTimeMachineEntity.DataBean.PriceArrBean mPriceArrBean = null;
        long date = 0;
        try {
            mPriceArrBean = mDatas.get(position);
            date = mPriceArrBean.getDate();
            // The long's decimal digits are parsed as yyyyMMdd and reformatted as MM/dd. If
            // parsing fails, the catch shows the raw number instead.
            myHolder.tvDate.setText(formatting2.format(formatting1.parse(date + "")));
        } catch (ParseException e) {
            e.printStackTrace();
            myHolder.tvDate.setText(date + "");
        }
        // Each channel entry becomes one line of the description. When the list is null or empty,
        // the text is cleared and the connector line and margin follow the same rules.
        List<HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean> list = ObjectUtil.changeToList(mPriceArrBean.getData(), HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean[].class);
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean priceArrDataBean = list.get(i);
                    // Every entry except the last ends in a line break, and the first row also
                    // adds a semicolon before it. With descriptions A and B, row 0 gets "A万;\nB万"
                    // and other rows get "A万\nB万".
                    if (i < list.size() - 1) {
                        if (position == 0) {
                            sb.append(priceArrDataBean.getDesc()).append("万").append(";").append("\n");
                        } else {
                            sb.append(priceArrDataBean.getDesc()).append("万").append("\n");
                        }
                    } else {
                        sb.append(priceArrDataBean.getDesc()).append("万");
                    }
                }
            }
            // The layout params are changed in place, so every branch sets the margin to undo what
            // a recycled view carried.
            ViewGroup.MarginLayoutParams paramsDesc = (ViewGroup.MarginLayoutParams) myHolder.tvDesc.getLayoutParams();
            if (position == 0) {
                myHolder.viewVertical.setVisibility(View.VISIBLE);
                String title = sb.toString();
                StringBuilder stringBuilder = new StringBuilder("目前有");
                // Row 0 puts a header with the channel count before the channel lines. For 2
                // channels it reads "目前有2个渠道:" followed by a newline.
                stringBuilder.append(list.size())
                        .append("个渠道")
                        .append(":\n")
                        .append(title);

                SpannableString mSpannableString = new SpannableString(stringBuilder);
                //设置颜色
                ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor("#848484"));
                // The span starts at the total length minus the channel text's length, so only the
                // channel lines turn grey and the header keeps its default color.
                mSpannableString.setSpan(mColorSpan, stringBuilder.length() - title.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置到控件中
                myHolder.tvDesc.setText(mSpannableString);
                // The first row gets a 13dp bottom margin, while later rows use 40dp.
                paramsDesc.setMargins(0, 0, 0, applyDimension(13));
            } else {
                // The connector is hidden under the last entry, and under index 2 while collapsed
                // because that row is then the bottom one. Otherwise it shows.
                if (position == mDatas.size() - 1) {
                    myHolder.viewVertical.setVisibility(View.GONE);
                } else if (isExpand) {
                    myHolder.viewVertical.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    myHolder.viewVertical.setVisibility(View.GONE);
                } else {
                    myHolder.viewVertical.setVisibility(View.VISIBLE);
                }

                myHolder.tvDesc.setText(sb.toString());
                paramsDesc.setMargins(0, 0, 0, applyDimension(40));
            }
        } else {
            // The same connector rules in one expression: row 0 always shows it, the last entry
            // hides it, and index 2 hides it only while collapsed.
            myHolder.viewVertical.setVisibility(position == 0 || (position != mDatas.size() - 1 && (isExpand || position != 2)) ? View.VISIBLE : View.GONE);
            myHolder.tvDesc.setText("");
            ((ViewGroup.MarginLayoutParams) myHolder.tvDesc.getLayoutParams()).setMargins(0, 0, 0, applyDimension(position == 0 ? 13 : 40));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_time_machine_second_layout;
    }


    /**
     * 转换dp为px
     */
    private int applyDimension(int dp) {
        // Multiplies dp by the display density and truncates to int pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
