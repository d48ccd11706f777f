/*
 * Fills one broker comment row with the broker's name and company, description, avatar, comment
 * text and date, plus a link that opens the listing's source page. bindData reads the entity at
 * the given position and pushes its values into the views that the companion binder set.
 */
package com.valmeza.renthouse.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.activity.SourceDialogActivity;
import com.valmeza.renthouse.bean.RentBrokerConmmentListEntity;
import com.valmeza.utils.TimeUtil;
import com.valmeza.utils.ToastUtils;

import java.util.List;

public class HouseDetailDesHolder extends BaseViewHolder2<RentBrokerConmmentListEntity> {


    @Bind(R.id.img_review_logo)
    ImageView mImgReviewLogo;
    @Bind(R.id.tv_medium_name)
    TextView mTvMediumName;
    @Bind(R.id.iv_icon_confer)
    ImageView mIvIconConfer;
    @Bind(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @Bind(R.id.tv_descri)
    TextView mTvDescri;
    @Bind(R.id.chat)
    TextView mChat;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.ll_agency)
    LinearLayout mLlAgency;
    @Bind(R.id.rl_left)
    LinearLayout mRlLeft;
    @Bind(R.id.expandable_text)
    TextView mExpandableText;
    @Bind(R.id.tv_review_date)
    TextView mTvReviewDate;
    @Bind(R.id.tv_link)
    TextView mTvLink;
    @Bind(R.id.rl_source)
    RelativeLayout mRlSource;
    @Bind(R.id.expand_collapse)
    ImageButton mExpandCollapse;
    @Bind(R.id.expand_tv_review_comment)
    ExpandableTextView mExpandTvReviewComment;

    @Bind(R.id.view_phone_vertical)
    View view_phone_vertical;
    @Bind(R.id.view_msg_vertical)
    View view_msg_vertical;

    public HouseDetailDesHolder(View itemView, Context context, List<RentBrokerConmmentListEntity> list, ItemClickListener2 listener) {
        super(itemView, context, list, listener);
    }

    @Override
    public void bindData(List<RentBrokerConmmentListEntity> list, int position) {
        final RentBrokerConmmentListEntity entity = list.get(position);

        // Wraps the company name in corner brackets ahead of the broker name, so company A and
        // broker B show as 【A】B; a null company name prints as 【null】.
        mTvMediumName.setText("【" + entity.getCompany_name() + "】" + entity.getBroker_name());
        mTvDescri.setText(entity.getBroker_desc());
        Glide.with(context).load(entity.getBroker_pic())
                .e(R.drawable.ic_launcher)
                .into(mImgReviewLogo);
        mExpandTvReviewComment.setText(entity.getHouse_desc());
        // Create time is treated as seconds and scaled to milliseconds. The long literal keeps the
        // product long, so 1,500,000,000 s becomes 1,500,000,000,000 ms instead of overflowing an
        // int.
        mTvReviewDate.setText(TimeUtil.getTime(entity.getCreate_time() * 1000L, TimeUtil.YYYY_MM_DD));

        // Both divider views are hidden for every row, whatever the entity holds.
        view_msg_vertical.setVisibility(View.GONE);
        view_phone_vertical.setVisibility(View.GONE);

        // 点击查看房源来源，无来源时提示
        final String sourceUrl = entity.getSource_url();
        // A fresh listener is set on each bind, so a recycled row acts on the URL and entity
        // captured for its current position. Both are final so that the anonymous class can
        // capture them.
        mTvLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for null and for the empty string, so either case
                // shows the toast instead of opening a page.
                if (TextUtils.isEmpty(sourceUrl)) {
                    ToastUtils.show("暂无来源");
                } else {
                    // The cast requires the holder's context to be an Activity; any other Context
                    // throws ClassCastException on click.
                    SourceDialogActivity.startActivity((Activity) context, sourceUrl, entity.getCompany_name());
                }
            }
        });
    }
}
