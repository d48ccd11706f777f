/*
 * Binds video list entries into rows showing a frame image of the video, the author's avatar and
 * name, the title, a type label and an mm:ss duration that is hidden for type "1".
 */
package com.zhuge.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.bean.VideolistEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoListAdapter extends BaseQuickAdapter<VideolistEntity.DataBean.ListBean, BaseViewHolder> {

    public VideoListAdapter(List<VideolistEntity.DataBean.ListBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideolistEntity.DataBean.ListBean item) {
        helper.setText(R.id.tv_house_type, item.getType_text());
        ImageView imageView = helper.getView(R.id.iv_video_first_photo);
        GlideApp.with(mContext)
                .load(item.getVideo_url() + "?vframe/jpg/offset/" + 0)
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(imageView);

        ImageView head_photo = helper.getView(R.id.civ_head_photo);
        GlideApp.with(mContext)
                .load(item.getAuthor().getHead_pic()).
                into(head_photo);

        helper.setText(R.id.tv_name, item.getAuthor().getName());
        helper.setText(R.id.tv_title, item.getTitle());


        // type为1时不显示视频长度
        helper.setGone(R.id.tv_time, !"1".equals(item.getType()));
        // `video_time` must be an integer number of seconds, and it is parsed even when the view
        // is hidden. For example, 125 shows "02:05".
        int seconds = Integer.parseInt(item.getVideo_time());
        helper.setText(R.id.tv_time, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));

    }
}
