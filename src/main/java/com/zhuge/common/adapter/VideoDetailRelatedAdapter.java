/*
 * Binds related-video entries into the home video item layout. Each row gets the type text, a
 * cover loaded from the video URL with a fixed query suffix, the author's avatar and name, the
 * title, and an mm:ss duration shown for only one type.
 */
package com.zhuge.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.bean.VideoDetailEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VideoDetailRelatedAdapter extends BaseQuickAdapter<VideoDetailEntity.DataBean.RelatedBean, BaseViewHolder> {

    public VideoDetailRelatedAdapter(List<VideoDetailEntity.DataBean.RelatedBean> listBeans) {
        super(R.layout.item_home_video, listBeans);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailEntity.DataBean.RelatedBean item) {
        helper.setText(R.id.tv_house_type, item.getType_text());


        ImageView ivVideoFirstPhoto = helper.getView(R.id.iv_video_first_photo);
        GlideApp.with(mContext).load(item.getVideo_url() + "?vframe/jpg/offset/0").error(R.mipmap.default_complex_big).placeholder(R.mipmap.default_complex_big).into(ivVideoFirstPhoto);

        ImageView ivHeadPhoto = helper.getView(R.id.civ_head_photo);
        GlideApp.with(mContext).load(item.getAuthor().getHead_pic()).into(ivHeadPhoto);

        helper.setText(R.id.tv_name, item.getAuthor().getName());
        helper.setText(R.id.tv_title, item.getTitle());
        // The duration view shows only when the type is "1"; calling equals on the literal also
        // handles a null type.
        helper.setGone(R.id.tv_time, !"1".equals(item.getType()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // The video time is read as seconds and multiplied to milliseconds, and formatting in UTC
        // keeps the device time zone from shifting it: "125" gives 125000 ms and "02:05".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        helper.setText(R.id.tv_time, simpleDateFormat.format(new Date(Integer.parseInt(item.getVideo_time()) * 1000)));

    }
}
