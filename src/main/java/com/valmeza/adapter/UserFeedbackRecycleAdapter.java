/*
 * Lists user feedback in a RecyclerView, one row per entry. Each row loads the user's image with a
 * placeholder and shows it as a circle, shows the title and creation date, and shows the house and
 * broker feedback texts. Either feedback text is hidden when it is missing or is the literal text
 * null, so rows change height with their content.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.DetailUserFeedBackEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.CircleImageView;

import java.util.List;

public class UserFeedbackRecycleAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<DetailUserFeedBackEntity.DataBean> feedbacks;

    public UserFeedbackRecycleAdapter(Context context, List<DetailUserFeedBackEntity.DataBean> feedbackses) {
        this.context = context;
        this.feedbacks = feedbackses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the row's layout params are
        // resolved for the RecyclerView.
        View view = inflater.inflate(R.layout.item_rv_user_feedback, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        DetailUserFeedBackEntity.DataBean item = feedbacks.get(position);
        // A null entry leaves the recycled row unchanged.
        if (item != null) {
            com.bumptech.glide.i.b(context).a(item.getImg()).j().a()
                    .a(R.mipmap.icon_unlogin_header).b(R.mipmap.icon_unlogin_header).a(new com.bumptech.glide.request.b.b(viewHolder.iv) {
                // The loaded bitmap is wrapped in a RoundedBitmapDrawable set to circular before
                // it is shown, so the avatar is cropped round here.
                @Override
                protected void a(Bitmap bitmap) {
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                    roundedBitmapDrawable.setCircular(true);
                    viewHolder.iv.setImageDrawable(roundedBitmapDrawable);
                }
            });
            viewHolder.tvUser.setText(StringEmptyUtil.isEmptyDefault(item.getTitle(),""));
            viewHolder.tvDate.setText(StringEmptyUtil.isEmptyDefault(item.getCreate_date(),""));
            bindText(item.getHouse_feedback(),viewHolder.tv_house);
            bindText(item.getAgent_feedback(),viewHolder.tv_broker);
        }
    }

    /**
     * 绑定反馈的内容
     * @param houseFeedback
     * @param tv
     */
    protected void bindText(String houseFeedback, TextView tv){
        // Hides the view when the text is null, empty or the four-character string null. Otherwise
        // it sets the text and makes the view visible again, which a recycled row needs after
        // being hidden.
        if(TextUtils.isEmpty(houseFeedback) || "null".equals(houseFeedback)){
            tv.setVisibility(View.GONE);
        }else{
            tv.setText(houseFeedback);
            tv.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return feedbacks.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_header)
        CircleImageView iv;
        @Bind(R.id.tv_user)
        TextView tvUser;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_house)
        TextView tv_house;
        @Bind(R.id.tv_broker)
        TextView tv_broker;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
