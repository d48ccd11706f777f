/*
 * Binds one video entry to each row of item_video_list: a delete marker, a type label, a cover
 * image from the video URL, the author's avatar and name, the title and a formatted duration.
 * convert runs each time a row is bound. It sets every view it touches, so state left on a
 * recycled row from an earlier item does not carry over to the new one.
 */
package com.valmeza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.valmeza.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VideoCBrowserListAdapter extends BaseQuickAdapter<HomeVideoListEntity.DataBean, BaseViewHolder> {

    public VideoCBrowserListAdapter(List<HomeVideoListEntity.DataBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListEntity.DataBean item) {
        // The marker is reset to GONE first because the row may be recycled, and only an is_delete
        // of "2" shows it. getIs_delete must not return null, or equals throws.
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        if (item.getIs_delete().equals("2")) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_house_type, item.getType_text());
        ImageView ivFirstPhoto = helper.getView(R.id.iv_video_first_photo);
        // Shows the local default image at once, so a recycled row drops its old cover before
        // Glide applies its placeholder and the loaded frame.
        ivFirstPhoto.setImageResource(R.mipmap.default_hot);
        GlideApp.with(mContext)
                .load(item.getVideo_url() + "?vframe/jpg/offset/0")
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(ivFirstPhoto);
        ImageView ivHead = helper.getView(R.id.civ_head_photo);
        // An empty avatar URL hides the view with INVISIBLE, which keeps its space so the name
        // beside it does not shift. getAuthor must not return null.
        if (TextUtils.isEmpty(item.getAuthor().getHead_pic())) {
            ivHead.setVisibility(View.INVISIBLE);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(item.getAuthor().getHead_pic()).into(ivHead);
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        if (TextUtils.isEmpty(item.getAuthor().getName())) {
            tv_name.setVisibility(View.INVISIBLE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getAuthor().getName());
        }
        helper.setText(R.id.tv_title, item.getTitle());
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        // Formatting in UTC keeps the device zone out of the epoch offset, so a zone such as
        // UTC+5:30 does not add 30 minutes to the minutes shown.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        int videoSeconds = Integer.parseInt(item.getVideo_time());
        String mmss = dateFormat.format(new Date(videoSeconds * 1000L));
        // An hour prefix is added only from 3600 seconds up: 3725 gives mm:ss "02:05" and the text
        // "1:02:05", while 125 gives just "02:05".
        helper.setText(R.id.tv_time, videoSeconds >= 3600 ? (videoSeconds / 3600) + ":" + mmss : mmss);
    }
}
