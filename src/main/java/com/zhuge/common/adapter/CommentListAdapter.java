/*
 * Renders comment rows with avatar, nickname, content and a creation time. The time is relative
 * for recent comments and a full date otherwise. created_at is read as a string of Unix seconds.
 */
package com.zhuge.common.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListEntity.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public CommentListAdapter(Context context,@Nullable List<CommentListEntity.DataBean.ListBean> data) {
        super(R.layout.item_comment_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListEntity.DataBean.ListBean item) {
        CircleImageView head_image = helper.getView(R.id.civ_head_photo);
       GlideApp.with(context).load(item.getUser().getHeadimgurl()).into(head_image);
        helper.setText(R.id.tv_name, item.getUser().getNickname());

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // Age in seconds is now in seconds minus created_at. A non-numeric created_at throws
        // NumberFormatException here.
        long timeDifference= System.currentTimeMillis()/1000-Long.parseLong(item.getCreated_at());
        String createTime = "";
        // Ages below 240 s show the just-now text, and a created_at in the future gives a negative
        // age that also lands here. From 240 to 3600 s whole minutes are shown, e.g. 600 s gives
        // 10.
        if (timeDifference < 240L) {
            createTime = "刚刚";
        } else if (timeDifference <= 3600L) {
            createTime = timeDifference / 60+"分钟前";
        }else{
            // Seconds are multiplied by 1000 because Date takes milliseconds; the pass through
            // String leaves the number unchanged.
            createTime = sdf.format(new Date(Long.parseLong(String.valueOf(Long.parseLong(item.getCreated_at())*1000))));// 时间戳转换成时间
        }

        helper.setText(R.id.tv_time, createTime);
        helper.setText(R.id.tv_comment, item.getContent());
    }
}
