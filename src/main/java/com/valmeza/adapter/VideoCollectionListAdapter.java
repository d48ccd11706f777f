/*
 * Binds each video entry to a row of item_video_list: a delete marker, a type label, a cover from
 * the video URL, the author's avatar and name, the title and a duration. Unlike
 * VideoCBrowserListAdapter, it sets no default image before Glide loads the cover. It also writes
 * the duration as total minutes, so a long video shows more than 59 minutes instead of an hour
 * field.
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

public class VideoCollectionListAdapter extends BaseQuickAdapter<HomeVideoListEntity.DataBean, BaseViewHolder> {

    public VideoCollectionListAdapter(List<HomeVideoListEntity.DataBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListEntity.DataBean item) {
        // The marker is reset before the check because rows are recycled, and only "2" shows it. A
        // null is_delete throws.
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        if (item.getIs_delete().equals("2")) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_house_type, item.getType_text());
        ImageView ivFirstPhoto = helper.getView(R.id.iv_video_first_photo);
        // The video URL with the fixed frame query appended is loaded as the cover, and
        // default_complex_big shows both while it loads and when it fails.
        GlideApp.with(mContext)
                .load(item.getVideo_url() + "?vframe/jpg/offset/0")
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(ivFirstPhoto);
        ImageView ivHead = helper.getView(R.id.civ_head_photo);
        // INVISIBLE rather than GONE keeps the avatar's space in the row when there is no URL.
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
        // video_time is parsed as seconds and shown as total minutes and seconds. A null or non-numeric value
        // throws here.
        int videoSeconds = Integer.parseInt(item.getVideo_time());
        // Minutes are not capped at 59: 3725 seconds gives 62 and 5, shown as "62:05", and 65
        // gives "01:05".
        helper.setText(R.id.tv_time, String.format("%02d:%02d", videoSeconds / 60, videoSeconds % 60));
    }
}
