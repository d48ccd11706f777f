/*
 * Fills one broker row from a BroKerInfo: the name with the company in brackets, the description,
 * the price text, the picture, and a feedback strip. Clicks on the feedback strip and on the phone
 * area go to listeners stored on RentHouseAdapter, which is why bindData casts the inherited
 * listener to that type. Each bind sets or clears every piece of the row, so what is shown always
 * matches the current item.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.renthouse.adapter.RentHouseAdapter;
import com.valmeza.renthouse.bean.BroKerInfo;

import java.util.List;

public class BroKerInfoHolder extends BaseViewHolder2<BroKerInfo> {

    @Bind(R.id.img_medium_logo)
    ImageView mImgMediumLogo;
    @Bind(R.id.iv_icon_confer)
    ImageView mIvIconConfer;
    @Bind(R.id.rl_logo)
    RelativeLayout mRlLogo;
    @Bind(R.id.tv_medium_name)
    TextView mTvMediumName;
    @Bind(R.id.tv_descri)
    TextView mTvDescri;
    @Bind(R.id.tv_house_min_price)
    TextView mTvHouseMinPrice;
    @Bind(R.id.tv_medium_price)
    TextView mTvMediumPrice;
    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.tv_feedback_count)
    TextView tv_feedback_count;
    @Bind(R.id.tv_feedback)
    TextView tv_feedback;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.agency_layout)
    LinearLayout mAgencyLayout;
    @Bind(R.id.ll_feedback)
    LinearLayout ll_feedback;

    public BroKerInfoHolder(View itemView, Context context, List<BroKerInfo> list, RentHouseAdapter aListener) {
        super(itemView, context, list, aListener);
    }

    @Override
    public void bindData(List<BroKerInfo> list, final int position) {
        final BroKerInfo info = list.get(position);
        // The constructor accepts only a RentHouseAdapter, so this cast succeeds as long as the
        // base class stores that same object as listener.
        final RentHouseAdapter rentAdapter = ((RentHouseAdapter) (listener));
        List<String> feedback_content = info.getFeedback_content();
        // A null list and an empty list both take the else branch, which hides the strip and
        // removes its click listener.
        if (feedback_content != null && feedback_content.size() > 0) {
            ll_feedback.setVisibility(View.VISIBLE);
            // Only the first entry is shown, with the total in parentheses. For example, a total
            // of 3 and entries ["a","b"] give "用户反馈该经纪人（3）：a".
            tv_feedback_count.setText("用户反馈该经纪人（" + info.getFeedback_total() + "）：" + feedback_content.get(0));
            ll_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // feedbackListener is read when the click happens, not at bind time, so a
                    // listener assigned after binding still receives the click.
                    if (rentAdapter.feedbackListener != null) {
                        rentAdapter.feedbackListener.onItemClick(info, position);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            ll_feedback.setVisibility(View.GONE);
            ll_feedback.setOnClickListener(null);
        }
        mTvMediumName.setText("【" + info.getCompany_name() + "】" + info.getBroker_name());
        mTvDescri.setText(info.getBroker_desc());
        mTvHouseMinPrice.setText(info.getPrice_desc());
        i.b(context)
                .a(info.getBroker_pic())
                .e(R.drawable.ic_launcher)
                .a(mImgMediumLogo);
        // Set on every bind, replacing the previous listener. info and position are captured as
        // final values, so a click reports the item bound at that moment.
        mLlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (rentAdapter.phoneListener != null) {
                    rentAdapter.phoneListener.onItemClick(info, position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
