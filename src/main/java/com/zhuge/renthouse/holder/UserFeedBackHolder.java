/*
 * Fills one feedback conversation row. setData loads the entity's image as a round avatar and
 * shows its title and creation date. fillContent then shows or hides the house feedback and agent
 * feedback texts. A null entry is skipped and leaves the row's views unchanged.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.entity.FeedbackEntity;

import java.util.List;

//用户反馈会话栏
public class UserFeedBackHolder extends BaseHolder<FeedbackEntity> {

    @BindView(R2.id.user_header)
    CircleImageView mUserHeader;
    @BindView(R2.id.tv_user)
    TextView mTvUser;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_house)
    TextView mTvHouse;
    @BindView(R2.id.tv_broker)
    TextView mTvBroker;

    public UserFeedBackHolder(View itemView, Context mContext, List<FeedbackEntity> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, mContext, mDatas, mDefaultAdapter);
    }

    @Override
    public void setData(List<FeedbackEntity> mDatas, int pos) {
        FeedbackEntity entity = mDatas.get(pos);
        if (entity != null) {
            // The avatar is loaded as a center-cropped bitmap, with the same logged-out header
            // icon as placeholder and error image.
            GlideApp.with(mContext).asBitmap().load(entity.getImg()).centerCrop()
                    .placeholder(R.mipmap.icon_unlogin_header).error(R.mipmap.icon_unlogin_header)
                    .into(new BitmapImageViewTarget(mUserHeader) {
                        // Runs only for the decoded bitmap; placeholder and error drawables reach
                        // the view through a different path and are not rounded here.
                        @Override
                        protected void setResource(Bitmap resource) {
                            //Generate a circular bitmap drawable and set to header image view
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mUserHeader.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            String title = entity.getTitle();
            mTvUser.setText(StringEmptyUtil.isEmptyDefault(title, ""));
            String create_date = entity.getCreate_date();
            mTvDate.setText(StringEmptyUtil.isEmptyDefault(create_date, ""));
            //房源反馈
            fillContent(entity.getHouse_feedback(), mTvHouse);
            //业务员反馈
            fillContent(entity.getAgent_feedback(), mTvBroker);
        }
    }

    /**
     * Shows content in textView, or hides the view when content is null, empty or the literal text
     * "null". The other branch makes the view visible again because a reused row may have hidden
     * it.
     */
    protected void fillContent(String content, TextView textView) {
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
