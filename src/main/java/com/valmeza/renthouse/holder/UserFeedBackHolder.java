/*
 * Fills one feedback row: a round avatar loaded with Glide, the title and creation date, and two
 * feedback texts that appear only when they carry a value. bindItem reads the entry at the given
 * position, and setTextOrHide decides whether each feedback line is shown.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valmeza.R;
import com.valmeza.adapter.BaseViewHolder2;
import com.valmeza.adapter.ItemClickListener2;
import com.valmeza.renthouse.bean.FeedbackEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.CircleImageView;

import java.util.List;

/**
 * @function 查看反馈信息
 */

public class UserFeedBackHolder extends BaseViewHolder2<FeedbackEntity> {

    @Bind(R.id.user_header)
    CircleImageView mUserHeader;

    @Bind(R.id.tv_user)
    TextView mTvUser;

    @Bind(R.id.tv_date)
    TextView mTvDate;

    @Bind(R.id.tv_house)
    TextView mTvHouse;

    @Bind(R.id.tv_broker)
    TextView mTvBroker;

    public UserFeedBackHolder(View itemView, Context context, List<FeedbackEntity> datas, ItemClickListener2 itemClickListener) {
        super(itemView, context, datas, itemClickListener);
    }

    @Override
    public void bindItem(List<FeedbackEntity> datas, int position) {
        FeedbackEntity entity = datas.get(position);
        // A null entry leaves every view as it was.
        if (entity != null) {

            // The loaded bitmap is wrapped in a RoundedBitmapDrawable with setCircular(true)
            // before it goes on mUserHeader, so the avatar is drawn as a circle.
            Glide.with(mContext).load(entity.getImg()).j().a().a(R.mipmap.icon_unlogin_header).b(R.mipmap.icon_unlogin_header).into(new BitmapImageViewTarget(mUserHeader) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    mUserHeader.setImageDrawable(circularBitmapDrawable);
                }
            });

            // Title and date go through isEmptyDefault with "" as the default, and the result is
            // written either way.
            mTvUser.setText(StringEmptyUtil.isEmptyDefault(entity.getTitle(), ""));
            mTvDate.setText(StringEmptyUtil.isEmptyDefault(entity.getCreate_date(), ""));

            //设置有值才显示
            setTextOrHide(entity.getHouse_feedback(), mTvHouse);
            setTextOrHide(entity.getAgent_feedback(), mTvBroker);
        }

    }

    /**
     * Empty text and the literal string "null" both hide the view. Any other value is shown and
     * made visible again, which matters when a line hidden for one entry is bound to another.
     */
    protected void setTextOrHide(String str, TextView tv){
        if(!TextUtils.isEmpty(str) && !"null".equals(str)){
            tv.setText(str);
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
    }
}
