/*
 * Binds a feed of short videos. Each row shows the author's avatar and name, a thumbnail, the
 * video path, a title and a like count, and passes avatar, share and like taps to an
 * OnNextListener. Likes made through this adapter are kept in map_point by video id; the map
 * colours the like icon on later binds and is exposed through getMap_point. The context must be a
 * CmsGuanyingVideoActivity, because convert casts mContext to read that activity's mapVideo
 * thumbnails.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.CircleImageView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.activity.cmsguanying.CmsGuanyingVideoActivity;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanyingVideoAdapter extends BaseQuickAdapter<GuanyingVideoEntity, BaseViewHolder> {
    /**
     * Maps a video id to the number of like taps made through this adapter. The presence of a key
     * alone marks the video as liked.
     */
    private Map<String, Integer> map_point = new HashMap<>();
    private OnNextListener onNextListener;

    public Map<String, Integer> getMap_point() {
        return map_point;
    }

    public GuanyingVideoAdapter(List<GuanyingVideoEntity> data) {
        super(R.layout.item_guanyingvideo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuanyingVideoEntity item) {
        final CircleImageView cvUserHeader = helper.getView(R.id.cv_user_header);
        // The avatar is loaded as a bitmap and wrapped in a circular drawable. Without a thumb
        // URL, any pending load is cleared, so a recycled row does not show the previous author.
        if (item.getKol_info() != null && !TextUtil.isEmpty(item.getKol_info().getThumb())) {
            GlideApp.with(mContext).asBitmap()
                    .load(item.getKol_info().getThumb())
                    .centerCrop()
                    .placeholder(R.mipmap.personal_default_icon)
                    .error(R.mipmap.personal_default_icon)
                    .into(new BitmapImageViewTarget(cvUserHeader) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            cvUserHeader.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            GlideApp.with(mContext).clear(cvUserHeader);
            cvUserHeader.setImageDrawable(null);
        }
        ImageView iv_thumb = helper.getView(R.id.iv_thumb);
        final ImageView iv_point = helper.getView(R.id.iv_point);
        if (map_point.containsKey(item.getId())) {
            iv_point.setBackgroundResource(R.mipmap.bg_store_red);
        } else {
            iv_point.setBackgroundResource(R.mipmap.bg_store);
        }
        // A thumbnail the activity holds for this id takes precedence over the entity's image URL.
        if (((CmsGuanyingVideoActivity) mContext).mapVideo.containsKey(item.getId())) {
            Glide.with(mContext)
                    .load(((CmsGuanyingVideoActivity) mContext).mapVideo.get(item.getId()))
                    .into(iv_thumb);
        } else {
            Glide.with(mContext)
                    .load(item.getImage())
                    .into(iv_thumb);
        }
        final VideoView videoview = helper.getView(R.id.videoview);
        videoview.setTag(item.getId());
        LinearLayout ll_point = helper.getView(R.id.ll_point);
        TextView tv_point_num = helper.getView(R.id.tv_point_num);
        TextView tv_share_text = helper.getView(R.id.tv_share_text);
        // The path is set on every bind; playback is not started here.
        videoview.setVideoPath(item.getVideo());
        ll_point.setOnClickListener(v -> {
            // Each tap raises the local tap counter (the first tap stores 1, the second 2) and the
            // item's point_count; for example, "9" becomes "10" and is shown at once through
            // setPointNum.
            int num = 1;
            if (map_point.containsKey(item.getId())) {
                num = map_point.get(item.getId()) + 1;
            }
            map_point.put(item.getId(), num);
            iv_point.setBackgroundResource(R.mipmap.bg_store_red);
            // An empty point_count counts as 0, as in the display code below. Integer.valueOf
            // throws NumberFormatException when it is not a whole number.
            int count = TextUtil.isEmpty(item.getPoint_count()) ? 0 : Integer.valueOf(item.getPoint_count());
            item.setPoint_count(String.valueOf(count + 1));
            setPointNum(tv_point_num, item.getPoint_count());
            if (onNextListener != null) {
                onNextListener.onPoint();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        cvUserHeader.setOnClickListener(view -> {
            //个人主页
            if (onNextListener != null && !TextUtil.isEmpty(item.getSource_id())) {
                onNextListener.onGotoUserInfo(item.getSource_id());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tv_share_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                if (onNextListener != null) {
                    onNextListener.onShare(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        //设置点赞数
        if (!TextUtil.isEmpty(item.getPoint_count())) {
            // Non-empty counts go through setPointNum, so a non-numeric string throws
            // NumberFormatException here.
            setPointNum(tv_point_num, item.getPoint_count());
        } else {
            helper.setText(R.id.tv_point_num, "0");
        }

        if (!TextUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_desc, item.getTitle());
        } else {
            helper.setText(R.id.tv_desc, "");
        }

        if (item.getKol_info() != null && !TextUtil.isEmpty(item.getKol_info().getAuth_name())) {
            helper.setText(R.id.tv_name, item.getKol_info().getAuth_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
    }

    /**
     * Shows counts above 10000 in units of 10,000, rounded half-up to one decimal, with the suffix
     * 万 and any trailing .0 dropped. For example, 12345 shows as 1.2万, 20000 as 2万 and 99999 as
     * 10万, while 10000 itself stays "10000". At or below that limit the string is shown unchanged.
     */
    private void setPointNum(TextView tv_point_num, String s) {
        double num = Double.parseDouble(s);
        if (num > 10000) {
            BigDecimal divide = null;
            divide = new BigDecimal(num / 10000.0);
            String point_num = String.valueOf(divide.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            if (point_num.contains(".") && point_num.split("\\.")[1].equals("0")) {
                tv_point_num.setText(point_num.split("\\.")[0] + "万");
            } else {
                tv_point_num.setText(point_num + "万");
            }
        } else {
            tv_point_num.setText(s);
        }
    }

    /**
     * Replaces the listener. With none set, taps still update likes and tracking but call nothing.
     */
    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    /**
     * Callbacks for row actions: onGotoUserInfo fires only when source_id is non-empty, onShare
     * receives the tapped entity, and onPoint fires after the local count is updated.
     */
    public interface OnNextListener {
        void onGotoUserInfo(String source_id);

        void onShare(GuanyingVideoEntity entity);

        void onPoint();
    }


}
