/*
 * Shows a list of comment entries in a RecyclerView, one row per entry, from the list given to a
 * constructor. onCreateViewHolder inflates the row and makes the adapter itself the click listener
 * on the content view. onBindViewHolder fills user, source, time and content; when a source url
 * exists it appends a coloured, underlined 查看来源 label and tags the view with a TagItem. onClick
 * reads that tag back and hands it to the listener set through setListener, then reports the click
 * to SensorsDataAutoTrackHelper. A comeFrom equal to COMEFROM_CMS switches which bean fields are
 * read.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHCommentEntity;

import java.util.List;

public class NHCommentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * The constructor stores the caller's list reference, so later changes to that list show after
     * a notify call; getItemCount reads its size.
     */
    private List<NHCommentEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;
    /**
     * Package-private and may stay null, in which case clicks are only tracked.
     */
    OnViewClickListener listener;
    /**
     * Kind code put into the TagItem of a content view that carries the source link.
     */
    public static final int TAG_SEE_SOURCE = 1;
    public static final int COMEFROM_CMS = 1;

    /**
     * Stays 0 with the two-argument constructor, so beans are then read only through their
     * getters.
     */
    private int comeFrom;

    public NHCommentAdapter(Context context, List<NHCommentEntity.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }


    public NHCommentAdapter(Context context, List<NHCommentEntity.DataBean.ListBean> dataList, int comeFrom) {
        this.context = context;
        this.dataList = dataList;
        this.comeFrom = comeFrom;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_oldnh_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(view);
        // One listener instance serves every row; rows are told apart by the tag set in
        // onBindViewHolder, not by the listener.
        holder.tvCommentContent.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        NHCommentEntity.DataBean.ListBean bean = dataList.get(position);
        if (bean != null) {
            String comment_content = bean.getComment_content();
            String comment_url = bean.getComment_url();
            String comment_user = bean.getComment_user();
            String comment_source = bean.getComment_source();
            String comment_showtime = bean.getComment_showtime();

            // In CMS mode content, url, user and time come from the bean's public fields, but
            // comment_source is not replaced and still comes from getComment_source().
            if(this.COMEFROM_CMS==comeFrom){
                comment_content = bean.content;
                comment_url = bean.source;
                comment_user = bean.nickename;
                // Appending "000" turns a create_time of 1600000000 into the string 1600000000000
                // before TimeUtil.GTMtoLocal formats it.
                comment_showtime = TimeUtil.GTMtoLocal(bean.create_time + "000");
            }

            // The literal text "null" is treated the same as an empty value and clears the view's
            // text.
            if (!TextUtils.isEmpty(comment_user) && !"null".equals(comment_user)) {
                // A present user name is shown after the fixed 用户 prefix, so "abc" shows as 用户abc.
                commentHolder.tvCommentUser.setText("用户" + comment_user);
            } else {
                commentHolder.tvCommentUser.setText("");
            }

            if (!TextUtils.isEmpty(comment_source) && !"null".equals(comment_source)) {
                commentHolder.tvCommentSource.setText(comment_source);
            } else {
                commentHolder.tvCommentSource.setText("");
            }

            if (!TextUtils.isEmpty(comment_showtime) && !"null".equals(comment_showtime)) {
                commentHolder.tvCommentShowtime.setText(comment_showtime);
            } else {
                commentHolder.tvCommentShowtime.setText("");
            }


            // The view starts hidden and is shown when there is text to show.
            commentHolder.tvCommentContent.setVisibility(View.GONE);
            // Content and label are joined with no separator; an empty or "null" content with a
            // url gives the label alone.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(comment_content) && !"null".equals(comment_content)) {
                stringBuilder.append(comment_content);
            }
            if (!TextUtils.isEmpty(comment_url) && !"null".equals(comment_url)) {
                stringBuilder.append("查看来源");
            }
            String commentText = stringBuilder.toString();
            if (commentText.contains("查看来源")) {
                SpannableString sp = new SpannableString(commentText);
                // lastIndexOf finds the label appended at the end, so both spans run from there to
                // the end; content 好 plus a url gives 好查看来源 with spans over indices 1 to 5.
                sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), commentText.lastIndexOf("查看来源"), commentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new UnderlineSpan(), commentText.lastIndexOf("查看来源"), commentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentHolder.tvCommentContent.setText(sp);
                // The tag key is the view's own id, which is the key onClick passes to getTag; the
                // position is the one this row was bound at.
                commentHolder.tvCommentContent.setTag(R.id.tv_comment_content, new TagItem(TAG_SEE_SOURCE, position));
                commentHolder.tvCommentContent.setVisibility(View.VISIBLE);
            } else {
                // Without a source link the content shows as plain text, with no link tag.
                commentHolder.tvCommentContent.setText(commentText);
                // Holders are recycled, so clearing the tag keeps a TagItem from an earlier row
                // from reaching the listener.
                commentHolder.tvCommentContent.setTag(R.id.tv_comment_content, null);
                commentHolder.tvCommentContent.setVisibility(TextUtils.isEmpty(commentText) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_user)
        TextView tvCommentUser;
        @BindView(R.id.tv_comment_source)
        TextView tvCommentSource;
        @BindView(R.id.tv_comment_showtime)
        TextView tvCommentShowtime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Only a TagItem stored under the view's id reaches the listener; clicks on views
            // without one are ignored.
            if (view.getTag(view.getId()) != null && view.getTag(view.getId()) instanceof TagItem) {
                listener.onViewClick((TagItem) view.getTag(view.getId()));
            }
        }
        // Tracking runs for every click, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the TagItem of a clicked content view, holding TAG_SEE_SOURCE and the row position.
     */
    public interface OnViewClickListener {
        void onViewClick(TagItem tag);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
