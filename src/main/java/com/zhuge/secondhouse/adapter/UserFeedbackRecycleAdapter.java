/*
 * Shows user feedback rows. Each row inflates the feedback item layout, and its holder binds views
 * through ButterKnife in its constructor. Binding loads the avatar with Glide into a circular
 * drawable and sets the title and date. The house and broker feedback texts are shown, or hidden
 * when absent.
 */
package com.zhuge.secondhouse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.FeedbackEntity;

import java.util.List;

public class UserFeedbackRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FeedbackEntity> dataList;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    public UserFeedbackRecycleAdapter(Context context, List<FeedbackEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_rv_user_feedback, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        FeedbackEntity entity = dataList.get(position);
        // A null entry skips binding entirely, so the row keeps whatever it showed when it was
        // last bound.
        if (entity != null) {
            // asBitmap makes Glide hand a Bitmap to setResource. The same default avatar is used
            // while loading and on failure.
            GlideApp.with(context)
                    .asBitmap()
                    .load(entity.getImg())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_unlogin_header)
                    .error(R.mipmap.icon_unlogin_header)
                    .into(new BitmapImageViewTarget(viewHolder.iv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            viewHolder.iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            viewHolder.tvUser.setText(StringEmptyUtil.isEmptyDefault(entity.getTitle(), ""));
            viewHolder.tvDate.setText(StringEmptyUtil.isEmptyDefault(entity.getCreate_date(), ""));
            //房源反馈
            fillContent(entity.getHouse_feedback(), viewHolder.tv_house);
            //经纪反馈
            fillContent(entity.getAgent_feedback(), viewHolder.tv_broker);
        }
    }

    protected void fillContent(String content, TextView textView) {
        // Hides the view for a null or empty string and also for the literal text "null".
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(content);
            // Visibility is set back to visible because a recycled view may have been hidden for
            // an earlier entry.
            textView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // dataList must not be null. Its size is read directly on every call.
        return dataList.size();
    }

    /**
     * The fields are assigned by the generated binding class during ButterKnife.bind in the
     * constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_header)
        CircleImageView iv;

        @BindView(R.id.tv_user)
        TextView tvUser;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_house)
        TextView tv_house;

        @BindView(R.id.tv_broker)
        TextView tv_broker;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
