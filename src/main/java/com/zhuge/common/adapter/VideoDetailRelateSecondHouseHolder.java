/*
 * Fills one row of a list of related second-hand houses shown with a video. setData takes the bean
 * at the given position and hands it to helper methods that write the title, feature tags, area
 * line, price, agency names and cover image into views injected by the binding class. Only the
 * last row shows the more button, and its clicks go to the listener passed in at construction.
 * Each view is reset on every bind because the holder may be reused for another item.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailRelateSecondHouseHolder extends BaseHolder<InterestSecondHouseBean.ListBean> {
    @BindView(4370)
    TextView adShow;
    @BindView(4463)
    ImageView mIvIcon;
    @BindView(5820)
    TextView mTvTitle;
    @BindView(5614)
    TextView mTvAddress;
    @BindView(5766)
    TextView mTvPrice;
    @BindView(5623)
    TextView tvAveragePrice;
    @BindView(5615)
    TextView tvAgencys;
    @BindView(5540)
    TagFlowLayout mTfLayout;
    @BindView(4639)
    LinearLayout llMore;
    /**
     * Callback for the more button; it may be null, and then no click listener is attached.
     */
    private VideoDetailRelateSecondHouseAdapter.MoreLisener moreLisener;


    public VideoDetailRelateSecondHouseHolder(View itemView, Context mContext, List<InterestSecondHouseBean.ListBean> mData, DefaultAdapter mAdapter, VideoDetailRelateSecondHouseAdapter.MoreLisener moreLisener) {
        super(itemView, mContext, mData, mAdapter);
        this.moreLisener = moreLisener;
    }

    @Override
    public void setData(List<InterestSecondHouseBean.ListBean> data, int position) {
        // The more row shows only at the last position (with 6 items, only position 5) and is
        // hidden otherwise, so a reused row does not keep it.
        if (data.size() - 1 == position) {
            llMore.setVisibility(View.VISIBLE);
        } else {
            llMore.setVisibility(View.GONE);
        }
        if (moreLisener != null) {
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moreLisener.more();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        InterestSecondHouseBean.ListBean listBean = data.get(position);
        mTvTitle.setText(listBean.getHouse_title());

        // Copies the bean's feature list so that adding the extra feature below leaves the bean's
        // own list unchanged.
        List<String> features = listBean.getFeature() == null ? null : new ArrayList<>(listBean.getFeature());
        if (features == null) {
            features = new ArrayList<>();
        }
        String butt_feature = listBean.getButt_feature();
        if (!TextUtils.isEmpty(butt_feature)) {
            features.add(butt_feature);
        }

        // At most five tags are shown: 4 features plus a non-empty butt feature gives 5, all
        // shown; 5 plus it gives 6, and the last one is dropped. An empty list is still passed, so
        // tags from a previous item are cleared.
        if (!features.isEmpty()) {
            formatFatures(mTfLayout, features.size() > 5 ? features.subList(0, 5) : features);
        } else {
            formatFatures(mTfLayout, features);
        }
        setTotalArea(listBean);
        setPrice(listBean);
        setAgencys(listBean);
        String imgUrl;

        // A banner marks the item as promoted: the tag view shows and the banner image URL is
        // preferred, falling back to the house thumbnail when that URL is empty.
        if (listBean.getBanner() != null) {
            adShow.setVisibility(View.VISIBLE);
            imgUrl = TextUtil.isEmpty(listBean.getBanner().getImage().getCommon().getUrl()) ? listBean.getHouse_thumb() : listBean.getBanner().getImage().getCommon().getUrl();
        } else {
            adShow.setVisibility(View.GONE);
            imgUrl = listBean.getHouse_thumb();
        }

        // The same default image serves as the placeholder while loading and as the fallback on
        // error.
        GlideApp.with(mContext)
                .load(imgUrl)
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(mIvIcon);
    }

    /**
     * 格式化特色标签
     */
    private void formatFatures(TagFlowLayout tfLayout, List<String> features) {
        // Sets a new adapter on each bind; each tag view is inflated from the item layout without
        // attaching it, then given a fixed background color and the feature text.
        tfLayout.setAdapter(new TagAdapter<String>(features) {
            @Override
            public View getView(FlowLayout parent, int position, String feature) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);

                view.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                view.setText(feature);
                return view;
            }
        });
    }

    /**
     * Builds the summary line: area 89, 3 rooms, 2 halls and estate name X give "89m² | 3室 2厅 |
     * X", and with no estate name the line ends at "2厅".
     */
    private void setTotalArea(InterestSecondHouseBean.ListBean listBean) {

        String totalArea = String.valueOf(listBean.getHouse_totalarea());
        String house_room = String.valueOf(listBean.getHouse_room());
        String house_hall = String.valueOf(listBean.getHouse_hall());
        String borough_name = listBean.getBorough_name();

        StringBuilder builder = new StringBuilder();
        builder.append(totalArea).append("m²").append(" | ")
                .append(house_room).append("室").append(" ")
                .append(house_hall);
        if (!TextUtils.isEmpty(borough_name)) {
            builder.append("厅").append(" | ").append(borough_name);
        } else {
            builder.append("厅");
        }
        mTvAddress.setText(builder.toString());
    }

    private void setPrice(InterestSecondHouseBean.ListBean listBean) {
        String price = String.valueOf(listBean.getIn_price());
        String average_price = String.valueOf(listBean.getAverage_price());
        // Clears the average price first, so a reused row does not keep an old value when this
        // item has none.
        tvAveragePrice.setText("");
        if (TextUtils.isEmpty(price)) {
            mTvPrice.setText("暂无");
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(price);
        // The bold span covers only the price digits because the unit is appended after it is set,
        // and an exclusive-exclusive span does not grow over text added at its end, so "120" shows
        // in bold followed by a plain "万".
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("万");

        mTvPrice.setText(spannableStringBuilder);

        if (!TextUtils.isEmpty(average_price)) {
            tvAveragePrice.setText(average_price + "元/平米");
        }
    }

    private void setAgencys(InterestSecondHouseBean.ListBean listBean) {
        List<InterestSecondHouseBean.ListBean.AgencyBean> agency = listBean.getAgency();

        // A null or empty agency list hides the whole line.
        if (agency == null || agency.isEmpty()) {
            tvAgencys.setVisibility(View.GONE);
            return;
        }
        tvAgencys.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("委托中介：");
        // Joins the names with "、" and no trailing separator, so agencies A and B give "委托中介：A、B".
        for (int i = 0; i < agency.size(); i++) {
            InterestSecondHouseBean.ListBean.AgencyBean agencyBean = agency.get(i);
            if (i + 1 == agency.size()) {
                stringBuilder.append(agencyBean.getName());
            } else {
                stringBuilder.append(agencyBean.getName()).append("、");
            }
        }
        tvAgencys.setText(stringBuilder.toString());
    }
}
