/*
 * Binds home video cards in a quick-adapter list that mixes two kinds of row. Each item's
 * getItemLayoutType picks its row: type 0 is a video card and type 1 is a click-to-load-more row.
 * The constructor registers that mapping. convert fills only video cards, loading the cover and
 * author images through GlideApp and writing the text fields.
 */
package com.valmeza.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.valmeza.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoListEntity.DataBean, BaseViewHolder> {

    public HomeVideoAdapter() {
        // Passing a null list means the adapter holds no rows until data is given to it after
        // construction.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeVideoListEntity.DataBean>() {
            @Override
            protected int getItemType(HomeVideoListEntity.DataBean demoBean) {
                //根据你的属性进行判断，返回类型
                return demoBean.getItemLayoutType();
            }
        });
        // These type numbers must match the values getItemLayoutType returns and the cases handled
        // in convert.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_home_video)
                .registerItemType(1, R.layout.view_click_load_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListEntity.DataBean item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                //刷新房产视频
                helper.setText(R.id.tv_house_type, item.getType_text());
                //刷新视频第一帧图片
                ImageView iv_video_first_photo = helper.getView(R.id.iv_video_first_photo);
                String firstPhoto = item.getCover_url();
                // With no cover URL, a frame query is appended to the video URL, so the video's
                // first frame serves as the cover image.
                if(TextUtils.isEmpty(firstPhoto)){
                    firstPhoto = item.getVideo_url() + "?vframe/jpg/offset/0";
                }
                GlideApp.with(mContext).
                        load(firstPhoto).
                        error(R.mipmap.default_complex_big).
                        placeholder(R.mipmap.default_complex_big).
                        into(iv_video_first_photo);
                //刷新头像地址
                ImageView civ_head_photo = helper.getView(R.id.civ_head_photo);
                GlideApp.with(mContext).
                        load(item.getAuthor().getHead_pic()).
                        into(civ_head_photo);
                //刷新名字
                helper.setText(R.id.tv_name, item.getAuthor().getName());
                //刷新视频标题
                helper.setText(R.id.tv_title, item.getTitle());
                //刷新视频时间
                helper.setGone(R.id.tv_time, item.getType() == 1 ? false : true);

                // video_time is read as whole seconds and shown as mm:ss. For example, "125"
                // becomes 125000 ms and shows as 02:05. Only durations under an hour fit this
                // pattern.
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                // UTC keeps the device's zone offset out of the epoch-based Date, so the minutes
                // are not shifted.
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                helper.setText(R.id.tv_time, timeFormat.format(new Date(Integer.parseInt(item.getVideo_time()) * 1000)));
                break;
            // The load-more row is static, so there is nothing to bind.
            case  1:
                break;
        }
    }
}
