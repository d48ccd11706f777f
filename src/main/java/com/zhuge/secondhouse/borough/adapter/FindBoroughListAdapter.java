/*
 * Renders a borough list with two row types: a row of borough details and an advertisement
 * carousel, chosen per item from the model's type value. convert dispatches on the view type
 * registered in the constructor. Detail rows go through setBoroughData, which fills the picture,
 * title, description, nearby-agency line, price via formatPrice and up to four tags via
 * formatFratures. Carousel rows go through fillAdFlow, which calls initCycleImg first, builds the
 * image list, loads it and then calls flowClickListener, so that page click listener is set after
 * the one initCycleImg sets.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.bean.FindBoroughEntity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.secondhouse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 找小区列表适配器
 */
public class FindBoroughListAdapter extends BaseQuickAdapter<HouseModel, BaseViewHolder> {

    /**
     * View type keys; each is paired with its own layout in the constructor, so they must stay
     * distinct.
     */
    private static final int NORMAL_ITEM = 1;
    private static final int FLOW_ITEM = 2;

    public FindBoroughListAdapter(List<HouseModel> list) {
        super(list);

        // Items whose getType() is 8 become carousel rows; every other value falls through to the
        // detail row.
        setMultiTypeDelegate(new MultiTypeDelegate<HouseModel>() {
            @Override
            protected int getItemType(HouseModel user) {
                if (user.getType() == 8) {
                    return FLOW_ITEM;
                }
                return NORMAL_ITEM;
            }
        });

        //Step.2 注册类型与对应的layout
        getMultiTypeDelegate()
                .registerItemType(NORMAL_ITEM, R.layout.item_find_borough)
                .registerItemType(FLOW_ITEM, R.layout.item_second_house_ad_banner);


    }

    /**
     * Dispatches on the view type the delegate assigned, so the layout and the fill method always
     * match. A view type other than these two is left unfilled.
     */
    @Override
    protected void convert(BaseViewHolder holder, HouseModel item) {
        switch (holder.getItemViewType()) {
            case NORMAL_ITEM:
                setBoroughData(holder, item);
                break;
            case FLOW_ITEM:
                List<AdEntity> adEntities = item.getAdEntities();
                //填充轮播图数据
                ImageViewCycle houseAdFlow = holder.getView(R.id.second_house_ad_flow);
                fillAdFlow(houseAdFlow, adEntities);
                break;
        }
    }

    /**
     * Fills a detail row only when the item carries a borough entity; with a null entity none of
     * the row's views are set here.
     */
    private void setBoroughData(BaseViewHolder holder, HouseModel item) {
        //小区实体类
        FindBoroughEntity.DataBean boroughitem = item.getFindBorough();
        //周边
        TextView mTvWeinber = holder.getView(R.id.tv_agencies);
        if (boroughitem != null) {
            //图片
            GlideApp.with(mContext)
                    .load(boroughitem.getPic())
                    .error(R.mipmap.default_single)
                    .placeholder(R.mipmap.default_single)
                    .into((ImageView) holder.getView(R.id.iv));
            //标题
            String title = boroughitem.getBorough_name();
            // Titles longer than 11 characters keep their first 11 and get "..." added, so a
            // 13-character name shows as 11 characters plus the dots.
            if (title.length() > 11) {
                title = title.substring(0, 11) + "...";
            }
            holder.setText(R.id.tv_title, title);
            String cityarea_name = boroughitem.getCityarea_name();
            String borough_completion = boroughitem.getBorough_completion();
            String house_count = boroughitem.getHouse_count();
            // Each part is skipped when empty or the literal text "null". With area "A", year
            // "2005" and count "12" the result is "A / 建于2005年 / 在售二手房12套"; if the area is skipped
            // the text starts with " / ".
            StringBuilder descStr = new StringBuilder();
            if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
                descStr.append(cityarea_name);
            }
            if (!TextUtils.isEmpty(borough_completion) && !"null".equals(borough_completion)) {
                descStr.append(" / 建于").append(borough_completion).append("年");
            }
            if (!TextUtils.isEmpty(house_count) && !"null".equals(house_count)) {
                descStr.append(" / 在售二手房").append(house_count).append("套");
            }
            holder.setText(R.id.tv_desc, descStr.toString());

            Object source_arr = boroughitem.getSource_arr();
            // The agency line is hidden when the source is null, converts to a null or empty list,
            // or no name survives the filter below.
            if (source_arr != null) {
                List<String> strings = ObjectUtil.changeToList(source_arr, String[].class);
                if (strings != null && !strings.isEmpty()) {
                    mTvWeinber.setVisibility(View.VISIBLE);
                    StringBuilder source = new StringBuilder();
                    source.append("周边中介：");
                    // Every kept name is followed by "、", so the last separator has to be cut off
                    // afterwards.
                    for (String s : strings) {
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            source.append(s).append("、");
                        }
                    }
                    String weiber = source.toString();
                    // Only the last "、" is cut, giving "周边中介：A、B". If no name passed the filter,
                    // there is no "、" and the line is hidden.
                    if (weiber.contains("、")) {
                        mTvWeinber.setText(weiber.substring(0, weiber.lastIndexOf("、")));
                    } else {
                        mTvWeinber.setVisibility(View.GONE);
                    }
                } else {
                    mTvWeinber.setVisibility(View.GONE);
                }
            } else {
                mTvWeinber.setVisibility(View.GONE);
            }
            //价格
            TextView tv_price_des = holder.getView(R.id.tv_price_des);
            String price = boroughitem.getPrice();
            String priceRate = boroughitem.getPrice_rate();
            formatPrice(price, tv_price_des, priceRate);
            //特征
            List<String> fratures = boroughitem.getSubway_arr();
            // At most four tags are shown; subList returns a view of the first four rather than a
            // new list. With no tags the tag layout is hidden.
            if (fratures != null && !fratures.isEmpty()) {
                if (fratures.size() > 4) {
                    fratures = fratures.subList(0, 4);
                }
                TagFlowLayout tfLayout = holder.getView(R.id.tf_layout);
                formatFratures(tfLayout, fratures);
            } else {
                holder.getView(R.id.tf_layout).setVisibility(View.GONE);
            }

        }
    }

    /**
     * 特征标签
     */
    private void formatFratures(final TagFlowLayout tfLayout, final List<String> fratures) {
        // Visibility is set back to visible because a recycled row may have been hidden when its
        // earlier item had no tags.
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(fratures) {

            @Override
            public View getView(FlowLayout parent, int position, String feature) {
                // Each tag is inflated fresh with the tag layout as parent but not attached, so
                // the tag adapter can place it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list,
                        tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(feature);

                return tv;
            }
        });
    }

    /**
     * 填充广告轮播图数据
     * 广告位
     */
    private void fillAdFlow(ImageViewCycle houseAdFlow, List<AdEntity> adData) {
        // Timing, indicator style and a default click listener are set before the data is loaded.
        initCycleImg(houseAdFlow);
        final List<ImageViewCycle.ImageInfo> ads = new ArrayList<>();
        for (AdEntity ad : adData) {
            AdEntity.ImageBean img = ad.getImage();
            String url;
            // Ads without an image or without a common image URL get an empty URL and are skipped,
            // so ads can hold fewer entries than adData.
            if (img != null && img.getCommon() != null) {
                url = img.getCommon().getUrl();
            } else {
                url = "";
            }
            if (TextUtil.isEmpty(url)) {
                continue;
            }
            // Every entry built here carries type 666, the same number loadAndDisplayView checks
            // to show its tag label.
            ads.add(new ImageViewCycle.ImageInfo(url, 666));
        }

        // With exactly one image the carousel neither auto-cycles nor scrolls; with zero or
        // several images both stay enabled.
        if (ads.size() == 1) {
            houseAdFlow.setAutoCycle(false);
            houseAdFlow.setScrollEnable(false);
        } else {
            houseAdFlow.setAutoCycle(true);
            houseAdFlow.setScrollEnable(true);
        }

        houseAdFlow.loadData(ads, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // Returning null here leaves the carousel to use the view built by
                // loadAndDisplayView.
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                View itemView = View.inflate(mContext, R.layout.item_home_banner, null);
                ImageView coverImg = itemView.findViewById(R.id.iv_source);
                TextView tvTag = itemView.findViewById(R.id.tv_tag);
                // Because every entry from fillAdFlow has type 666, the tag label is visible on
                // each page built from this adapter.
                if (imageInfo.type == 666) {
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                // The picture is loaded from share_url, the same field flowClickListener matches
                // against.
                ImageLoader.load(mContext, imageInfo.share_url, coverImg, R.mipmap.default_banner_icon);
                return itemView;
            }
        });
        flowClickListener(houseAdFlow, adData);
    }

    /**
     * 轮播图点击监听
     * 广告位
     */
    private void flowClickListener(ImageViewCycle houseAdFlow, List<AdEntity> adData) {
        // A click is mapped back to its ad by comparing the page's share_url with each ad's common
        // image URL; the first match is opened through AdUtils and the search stops. Ads with no
        // image, no common image or an empty URL can never match.
        houseAdFlow.setOnPageClickListener((imageView, imageInfo) -> {
            for (AdEntity ad : adData) {
                AdEntity.ImageBean img = ad.getImage();
                String url = null;
                if (img != null) {
                    AdEntity.ImageBean.CommonBean common = img.getCommon();
                    if (common != null) {
                        url = common.getUrl();
                    }
                }
                if (!TextUtil.isEmpty(url) && url.equals(imageInfo.share_url)) {
                    AdUtils.adJumpPage(ad, false);
                    break;
                }
            }
        });
    }

    private void initCycleImg(ImageViewCycle houseAdFlow) {
        // The carousel advances every 2000, passed as the cycle delay.
        houseAdFlow.setCycleDelayed(2000);
        houseAdFlow.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color
                .parseColor("#80ffffff"), Color.WHITE, 1);
        // This listener opens the common web view page with the page's value, image and share
        // fields; fillAdFlow later sets another listener through flowClickListener.
        houseAdFlow.setOnPageClickListener((imageView, imageInfo) -> ARouter.getInstance().build("/common/web_view")
                .withString("app_url", imageInfo.value.toString())
                .withString("share_thumb", imageInfo.image.toString())
                .withString("share_url", imageInfo.share_url)
                .withString("share_content", imageInfo.share_content)
                .navigation());
    }

    /**
     * 格式化价格
     *
     * @param price    数字
     * @param tv_price 价格view
     */
    private void formatPrice(String price, TextView tv_price, String priceRate) {
        // The price line is hidden for an empty price, the text "null", "0" or "0.0"; other text
        // such as "0.00" is shown.
        if (TextUtils.isEmpty(price)
                || "null".equals(price)
                || "0".equals(price)
                || "0.0".equals(price)) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // The current text size is read so the price digits can be drawn at 1.5 times it; with
            // a 28px size the price gets 42px.
            int size2 = (int) tv_price.getTextSize();
            sb.append(price).append(" 元/m²");
            try {
                // Only the first comma-separated value is used as the month-on-month rate. A null
                // priceRate or a non-numeric rate throws inside the try and is caught, so the
                // plain price below is shown instead.
                String[] splitRates = priceRate.split(",");
                if (splitRates != null) {
                    String rate = splitRates[0];
                    if (!TextUtils.isEmpty(rate) && !"null".equals(rate)) {
                        double parseDouble = Double.parseDouble(rate);
                        String status = "";
                        // The sign picks the word: a rate of -2.5 gives "降" and the absolute
                        // value, so the line ends "环比上月降2.5%"; exactly 0 gives "持平".
                        if (parseDouble > 0) {
                            status = "涨";
                        } else if (parseDouble < 0) {
                            status = "降";
                        } else {
                            status = "持平";
                        }
                        rate = "" + Math.abs(parseDouble);
                        sb.append(" 环比上月").append(status).append(rate).append("%");
                        String string = sb.toString();
                        SpannableString spanStr = new SpannableString(string);
                        // Bold and the larger size cover only the first price.length() characters,
                        // which are the price itself since it is appended first.
                        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan((int) (size2 * 1.5)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The grey colour runs from the last "环比" to the end, covering only the
                        // appended rate text.
                        spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                                string.lastIndexOf("环比"), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_price.setText(spanStr);
                        // Returning here keeps the plain formatting below from overwriting the
                        // rate text.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Reached when no rate was added, either because the rate was empty or "null" or
            // because parsing threw; only the price part is styled.
            String string = sb.toString();
            //设置价格大小
            SpannableString spanStr = new SpannableString(string);
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan((int) (size2 * 1.5)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price.setText(spanStr);

        }
    }
}
