/*
 * Fills one row of a broker video list with a cover image, length badge, round author avatar,
 * author name and upload date. Tapping the avatar routes by the item's origin. Origin 1 opens a
 * Flutter page with the author id. Origin 4 opens another Flutter page with the author's id, name,
 * picture, messaging id and phone. Any other origin opens the author's shop URL in the common web
 * view through ARouter. Every avatar tap is reported to Sensors analytics, with or without an
 * author.
 */
package com.zhuge.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.entity.BoroughBrokerVideoEntity;
import com.zhuge.common.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 经纪人  视频列表
 */
public class CommunityBrokerVideoAdapter extends BaseQuickAdapter<BoroughBrokerVideoEntity, BaseViewHolder> {

    public CommunityBrokerVideoAdapter(List<BoroughBrokerVideoEntity> data) {
        super(R.layout.item_community_broker_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughBrokerVideoEntity item) {
        ImageView item_community_broker_video_iv_cover = helper.getView(R.id.item_community_broker_video_iv_cover);
        String url = "";
        // When cover_url is null or empty, the video URL is used as the image source instead.
        if (TextUtils.isEmpty(item.getCover_url())) {
            url = item.getVideo_url();
        } else {
            url = item.getCover_url();
        }
        GlideApp.with(mContext)
                .load(url)
                .into(item_community_broker_video_iv_cover);
        // The length badge is hidden for zero or negative durations. video_time is in seconds and
        // is shown as minutes:seconds.
        helper.setVisible(R.id.item_community_broker_video_tv_length, item.getVideo_time() > 0 ? true : false);
        // Example: 125 seconds becomes 02:05. Locale.US keeps ASCII digits on any device locale.
        // Minutes are not capped, so 3700 s gives 61:40.
        helper.setText(R.id.item_community_broker_video_tv_length, String.format(Locale.US, "%02d:%02d", item.getVideo_time() / 60, item.getVideo_time() % 60));

        // 头像
        ImageView item_community_broker_video_iv_avatar = helper.getView(R.id.item_community_broker_video_iv_avatar);
        // With no author an empty string is loaded; placeholder and error image are both the
        // default icon.
        GlideApp.with(mContext).load(item.getAuthor() != null ? item.getAuthor().getHead_pic() : "")
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.cms_consult_default_icon)
                .placeholder(R.mipmap.cms_consult_default_icon)
                .into(item_community_broker_video_iv_avatar);
        // The lambda captures this bind's item; rebinding the holder replaces the listener, so a
        // recycled row never opens the old item.
        item_community_broker_video_iv_avatar.setOnClickListener(v -> {
            if (item.getAuthor() != null) {
                if (item.getOrigin() == 1) {
                    Map<String, Object> map = new HashMap<>();

                    // The id is formatted into a string for this page, while the origin 4 branch
                    // passes it as returned.
                    map.put("sourceId", String.format("%s", item.getAuthor().getId()));
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/estateMarketUserPage")
                            .arguments(map)
                            .build();
                    FlutterBoost.instance().open(options);
                } else if (item.getOrigin() == 4) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("index", 1);
                    map.put("ccId", item.getAuthor().getId());
                    map.put("name", item.getAuthor().getName());
                    map.put("headPic", item.getAuthor().getHead_pic());
                    map.put("ryId", item.getAuthor().getRy_id());
                    map.put("phone", item.getAuthor().getPhone());
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/cUserHomePage")
                            .arguments(map)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    // Any origin other than 1 or 4 lands here, and the page title is built from
                    // the author name. Sharing is set to 2, a custom title is off and the close
                    // flag is on.
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", item.getAuthor().getShop_url())
                            .withString("app_title", String.format("%s的云门店", item.getAuthor().getName()))
                            .withInt("is_share", 2)
                            .withBoolean("isCustomtitle", false)
                            .withBoolean("is_close", true)
                            .navigation();
                }
            }
            // This runs outside the author check, so a tap is tracked even when nothing opens.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        String authorName = item.getAuthor() != null ? item.getAuthor().getName() : "";
        // A null author or a null or empty name falls back to a fixed default display name.
        if (TextUtils.isEmpty(authorName)) {
            authorName = "诸葛用户";
        }
        helper.setText(R.id.item_community_broker_video_tv_name, authorName);
        // release_time is in seconds. Multiplying by 1000L uses long arithmetic, so large values
        // do not overflow int before being formatted as month and day.
        helper.setText(R.id.item_community_broker_video_tv_time, String.format("%s上传", TimeUtil.getTime(item.getRelease_time() * 1000L, "MM月dd日")));
    }
}
