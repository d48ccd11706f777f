/*
 * Shows building comments as rows of user, source, time and content, and reports taps on the
 * content line. onCreateViewHolder makes the adapter the content view's click listener once per
 * holder. onBindViewHolder picks the field set by mode and blanks any value that is empty or the
 * text null. When a source link exists, it appends a highlighted 查看来源 and stores a TagItem keyed
 * by the content view's id. onClick reads that tag back by the clicked view's id and passes it to
 * the listener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.NHCommentEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.TimeUtil;

import java.util.List;

/**
 * 楼盘评价adapter
 */

@NBSInstrumented
public class NHCommentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    private List<NHCommentEntity.DataBean.ListBean> entities;
    private Context context;
    /**
     * Selects the field set: 1 reads the bean's public content, source, nickename and create_time
     * fields instead of its getters.
     */
    private int mode;

    public NHCommentAdapter(Context context, List<NHCommentEntity.DataBean.ListBean> entities) {
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }
    public NHCommentAdapter(Context context, List<NHCommentEntity.DataBean.ListBean> entities, int mode) {
        this.context = context;
        this.entities = entities;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nh_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(view);
        // Registered once here, so rebinding a recycled holder only has to update the tag that
        // onClick reads.
        holder.tvCommentContent.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        CommentViewHolder holder = (CommentViewHolder) h;
        NHCommentEntity.DataBean.ListBean bean = entities.get(position);
        if (bean != null) {
            String comment_content = bean.getComment_content();
            String comment_url = bean.getComment_url();
            String comment_user = bean.getComment_user();
            String comment_source = bean.getComment_source();
            String comment_showtime = bean.getComment_showtime();
            /**
             * 赋值
             */
            if(mode==1){
                // In this mode the link comes from source, while comment_source still comes from
                // its getter.
                comment_content = bean.content;
                comment_url = bean.source;
                comment_user = bean.nickename;
                // Appending three zeros multiplies the numeric string by 1000, so 12 becomes 12000
                // before TimeUtil.GTMtoLocal converts it.
                comment_showtime = TimeUtil.GTMtoLocal(bean.create_time + "000");
            }
            // The literal text null is treated like an empty value, so the field is cleared rather
            // than showing it.
            if (!TextUtils.isEmpty(comment_user) && !"null".equals(comment_user)) {
                holder.tvCommentUser.setText("用户" + comment_user);
            } else {
                holder.tvCommentUser.setText("");
            }
            if (!TextUtils.isEmpty(comment_source) && !"null".equals(comment_source)) {
                holder.tvCommentSource.setText(comment_source);
            } else {
                holder.tvCommentSource.setText("");
            }
            if (!TextUtils.isEmpty(comment_showtime) && !"null".equals(comment_showtime)) {
                holder.tvCommentShowtime.setText(comment_showtime);
            } else {
                holder.tvCommentShowtime.setText("");
            }
            /**
             * 设置内容
             */
            holder.tvCommentContent.setVisibility(View.GONE);
            // Content text and the 查看来源 suffix are joined into one string. The suffix is added
            // only when a link is present, so content 好评 with a link gives 好评查看来源.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(comment_content) && !"null".equals(comment_content)) {
                sb.append(comment_content);
            }
            if (!TextUtils.isEmpty(comment_url) && !"null".equals(comment_url)) {
                sb.append("查看来源");
            }
            String comString = sb.toString();
            if (comString.contains("查看来源")) {
                SpannableString spannableString = new SpannableString(comString);
                // Colour and underline cover the last 查看来源 through the end of the string; in
                // 好评查看来源 that is characters 2 to 6.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), comString.lastIndexOf("查看来源"), comString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), comString.lastIndexOf("查看来源"), comString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvCommentContent.setText(spannableString);
                // The tag is stored under the content view's own id so that onClick, which looks
                // it up by v.getId(), finds it. It carries type 1 and the row position.
                holder.tvCommentContent.setTag(R.id.tv_comment_content, new TagItem(1, position));
                holder.tvCommentContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvCommentContent.setText(comString);
                // Clearing the tag stops a recycled row from forwarding the previous comment's
                // click. An empty string also hides the line.
                holder.tvCommentContent.setTag(R.id.tv_comment_content, null);
                holder.tvCommentContent.setVisibility(TextUtils.isEmpty(comString) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comment_user)
        TextView tvCommentUser;
        @Bind(R.id.tv_comment_source)
        TextView tvCommentSource;
        @Bind(R.id.tv_comment_showtime)
        TextView tvCommentShowtime;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 中间事件转发
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only a TagItem stored under the view's id is forwarded. Rows whose tag was cleared, and
        // clicks before setListener, do nothing.
        if (listener != null && v.getTag(v.getId()) != null
                && v.getTag(v.getId()) instanceof TagItem) {
            listener.onViewClick((TagItem) v.getTag(v.getId()));
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 自己的点击事件处理
     */
    OnTagClickListener listener;

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onViewClick(TagItem tagItem);
    }

}
