/*
 * Fills each row of a BaseQuickAdapter list from one report entry. A row shows a header image
 * picked by the banner flag, the issue number, and a date built from a create time in seconds. It
 * also shows the first "redian" item as a card with a rounded image, and every "yaowen" item as a
 * child of a ViewFlipper. Rows are recycled, so convert resets every view it may have changed
 * before (padding, click listener, image, flipper children) and then fills it. Tapping a card or
 * yaowen line that has a non-empty url opens the "/common/web_view" route through ARouter with the
 * url as "app_url", and the click is reported to Sensors tracking.
 */
package com.galtavo.newhouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @class name：com.galtavo.newhouse.adapter
 * @describe 早晚报适配器
 */
public class ZaowanbaoAdapter extends BaseQuickAdapter<NewsZaoWanBaoEntity.NewsZaowanbaoList, BaseViewHolder> {
    /**
     * Passes the row layout and the entry list to BaseQuickAdapter, which inflates one row per
     * entry and calls convert to fill it.
     */
    public ZaowanbaoAdapter(List<NewsZaoWanBaoEntity.NewsZaowanbaoList> data) {
        super(R.layout.item_zaowanbao_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsZaoWanBaoEntity.NewsZaowanbaoList item) {
        // Only the first row drops its top padding, and every later row gets 18dp converted to
        // pixels. Both branches set the padding, so a recycled row never keeps its previous value.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.rl_header_zaowanbao).setPadding(0, 0, 0, 0);
        } else {
            helper.getView(R.id.rl_header_zaowanbao).setPadding(0, PxAndDp.dip2px(mContext, 18f), 0, 0);
        }
        ImageView iv_title = helper.getView(R.id.iv_title);
        // Only the exact string "1" selects bg_zaobao; every other value, including an empty
        // string, falls back to bg_wanbao.
        if(item.getBanner().equals("1")){
            iv_title.setBackgroundResource(R.mipmap.bg_zaobao);
        } else{
            iv_title.setBackgroundResource(R.mipmap.bg_wanbao);
        }

        helper.setText(R.id.tv_qinum, item.getPeriods());
        // create_time must be a decimal string of seconds, or parseLong throws. The date is
        // followed by " 第" so the text runs on into the issue number shown in tv_qinum.
        helper.setText(R.id.tv_time_wanbao, getData(Long.parseLong(item.getCreate_time())) + " 第");

        ImageView iv_bao = helper.getView(R.id.iv_bao);
        RelativeLayout rl_redian = helper.getView(R.id.rl_redian);
        // The listener is cleared first so a recycled row cannot keep a previous entry's click
        // target when the current card has no url.
        rl_redian.setOnClickListener(null);

        // Only the first redian element is shown; any further elements are ignored.
        if (item.getRedian() != null && item.getRedian().size() > 0) {
            NewsZaoWanBaoEntity.Redian redian = item.getRedian().get(0);
            Glide.with(mContext).load(redian.getNews_img())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 4f)))).into(iv_bao);
            helper.setText(R.id.tv_title, redian.getNew_name());
            helper.setText(R.id.tv_desc, redian.getNew_abstract());

            // The click is bound only for a non-empty url, so without one the card stays inert
            // because of the reset above.
            if(!TextUtil.isEmpty(redian.getUrl())){
                rl_redian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/common/web_view").withString("app_url", redian.getUrl()).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            // With no redian, the image request is cleared and both texts are blanked, so a
            // recycled row shows nothing left over.
            Glide.with(mContext).clear(iv_bao);
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_desc, "");
        }
        ViewFlipper lbHeadlineIndex = helper.getView(R.id.view_yaowen);

        if (item.getYaowen() != null && item.getYaowen().size() > 0) {
            lbHeadlineIndex.setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_yaowen, true);

            // 复用的条目先清掉上次添加的要闻
            lbHeadlineIndex.removeAllViews();
            for (NewsZaoWanBaoEntity.Yaowen yaowen : item.getYaowen()) {
                // Each headline gets its own inflated item_yaowen view, which the flipper shows
                // one at a time.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_yaowen, null);
                TextView textView = view.findViewById(R.id.tv_yaowen);
                textView.setText(yaowen.getNew_name());
                if(!TextUtil.isEmpty(yaowen.getUrl())){
                    textView.setOnClickListener(v->{
                        ARouter.getInstance().build("/common/web_view").withString("app_url", yaowen.getUrl()).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                lbHeadlineIndex.addView(view);
            }
            // 多于一条时开始滚动
            if (lbHeadlineIndex.getChildCount() > 1 && !lbHeadlineIndex.isFlipping()) {
                lbHeadlineIndex.setFlipInterval(3000);
                lbHeadlineIndex.startFlipping();
            }
        } else {
            // BaseViewHolder.setGone with false hides iv_yaowen, matching the hidden flipper; the
            // true branch above shows it.
            lbHeadlineIndex.setVisibility(View.GONE);
            helper.setGone(R.id.iv_yaowen, false);
        }
    }

    /**
     * Date takes milliseconds, so the seconds value is multiplied by 1000, for example 1600000000
     * becomes 1600000000000. A new formatter is built on each call, and it uses the device's
     * default time zone.
     */
    private String getData(long creatTime) {
        Date date = new Date(creatTime * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }
}
