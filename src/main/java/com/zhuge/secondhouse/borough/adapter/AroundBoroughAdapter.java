/*
 * Binds each nearby-estate entry into an item_find_borough row. Each row gets a cover image, a
 * name clipped to 11 characters, and a description built from district, completion year and
 * on-sale count. It also gets a nearby-agency line, an average-price line with its month-on-month
 * change, and up to four feature tags. convert gathers the entity's fields and passes price
 * rendering to formatPrice and tag rendering to formatFratures. Server strings that are empty or
 * hold the literal text "null" are skipped instead of shown.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.secondhouse.R;

import java.util.List;

public class AroundBoroughAdapter extends BaseQuickAdapter<AroundBoroughEntity, BaseViewHolder> {
    public AroundBoroughAdapter(List<AroundBoroughEntity> data) {
        super(R.layout.item_find_borough, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AroundBoroughEntity entity) {
        TextView tvAgence = helper.getView(R.id.tv_agencies);
        // When entity is null nothing is set, so the row keeps whatever the recycled views last
        // showed.
        if (entity != null) {
            // Glide shows default_single both while the image loads and when the load fails.
            GlideApp.with(mContext).load(entity.getPic()).error(R.mipmap.default_single).placeholder(R.mipmap.default_single).into(((ImageView) helper.getView(R.id.iv)));
            String borName = entity.getBorough_name();
            String borNameFormat = borName;
            // A name of 11 characters or fewer is shown whole. A 14-character name shows its first
            // 11 characters followed by "...".
            if (borName.length() > 11) {
                borNameFormat = borName.substring(0, 11) + "...";
            }
            helper.setText(R.id.tv_title, borNameFormat);
            // 区域信息，需要处理后台返回null 问题
            AroundBoroughEntity.CityAreaInfo areaInfo = entity.getCityarea_info();
            AroundBoroughEntity.CityArea2Info area2Info = entity.getCityarea2_info();
            // The district and sub-district names are joined with no separator. A missing part or
            // a part whose name is null adds nothing.
            String areaIfno = "";
            if (areaInfo != null && areaInfo.getCityarea_name() != null) {
                areaIfno = areaIfno + areaInfo.getCityarea_name();
            }

            if (area2Info != null && area2Info.getCityarea2_name() != null) {
                areaIfno = areaIfno + area2Info.getCityarea2_name();
            }
            String year = entity.getBorough_completion();
            String sale_num = entity.getHouse_count();
            StringBuilder desc = new StringBuilder();
            // The parts are joined with " / ". For example, area "朝阳望京", year "2005" and count
            // "12" give "朝阳望京 / 建于2005年 / 在售二手房12套".
            if (!TextUtils.isEmpty(areaIfno) && !"null".equals(areaIfno)) {
                desc.append(areaIfno);
            }
            if (!TextUtils.isEmpty(year) && !"null".equals(year)) {
                desc.append(" / 建于" + year + "年");
            }
            // A count of "0" is left out, the same as an empty or "null" count.
            if (!TextUtils.isEmpty(sale_num) && !"null".equals(sale_num) && !"0".equals(sale_num)) {
                desc.append(" / 在售二手房" + sale_num + "套");
            }
            helper.setText(R.id.tv_desc, desc.toString());
            // 周边中介
            List<AroundBoroughEntity.SourceInfo> sourceInfoList = entity.getSource_info();
            // The agency line is shown only for a non-empty list that yields at least one usable
            // name. In every other case it is hidden.
            if (sourceInfoList != null && !sourceInfoList.isEmpty()) {
                tvAgence.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("周边中介：");
                for (AroundBoroughEntity.SourceInfo sourceInfo : sourceInfoList) {
                    // Names that are empty or "null" are dropped. Each kept name is followed by
                    // "、".
                    if (!TextUtils.isEmpty(sourceInfo.getSource_name()) && !"null".equals(sourceInfo.getSource_name())) {
                        sb.append(sourceInfo.getSource_name()).append("、");
                    }
                }
                String getSource = sb.toString();
                // The trailing "、" is cut off, so names A and B give "周边中介：A、B". If no name
                // survived the filter, the text has no "、" and the line is hidden.
                if (getSource.contains("、")) {
                    tvAgence.setText(getSource.substring(0, getSource.lastIndexOf("、")));
                } else {
                    tvAgence.setVisibility(View.GONE);
                }
            } else {
                tvAgence.setVisibility(View.GONE);
            }
            // 均价
            TextView tvAvg = helper.getView(R.id.tv_price_des);
            // formatPrice sets tvAvg's visibility itself, hiding it when there is no average
            // price.
            formatPrice(entity.getAvg_price(), tvAvg, entity.getPrice_rate());

            // 特色标签
            List<String> feaList = entity.getTag();
            if (feaList != null && !feaList.isEmpty()) {
                TagFlowLayout tagFlowLayout = helper.getView(R.id.tf_layout);
                // Only the first four tags are shown. subList is a view over the entity's own
                // list, not a copy.
                if (feaList.size() > 4) {
                    feaList = feaList.subList(0, 4);
                }
                formatFratures(tagFlowLayout, feaList);
            } else {
                // The layout has to be hidden here because formatFratures makes it visible again
                // for rows that have tags, and rows are recycled.
                helper.getView(R.id.tf_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the flow layout visible and installs a new TagAdapter on every bind. Each tag is
     * inflated from item_features_list and given a light grey background.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> fratures) {
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(fratures) {
            @Override
            public View getView(FlowLayout parent, int position, String serverTag) {
                // attachToRoot is false because TagFlowLayout adds the returned view itself.
                TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tvTag.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                String tag = serverTag;
                tvTag.setText(tag);
                return tvTag;
            }
        });
    }

    /**
     * 均价格式化
     */
    private void formatPrice(String avgPrice, TextView textView, String priceRate) {
        // Builds "<avg> 元/m²", or "暂无均价" when the price is "0" or "0.0". It then appends the
        // month-on-month change taken from priceRate. The price part is made bold at 1.5 times the
        // view's text size, and the change part is greyed.
        if (!TextUtils.isEmpty(avgPrice) && !"null".equals(avgPrice)) {
            textView.setVisibility(View.VISIBLE);
            StringBuilder price = new StringBuilder();
            boolean isNumber = true;
            // "暂无均价" is exactly 4 characters, which is why the spans below use 4 as their end when
            // isNumber is false.
            if ("0".equals(avgPrice) || "0.0".equals(avgPrice)) {
                price.append("暂无均价");
                isNumber = false;
            } else {
                price.append(avgPrice + " 元/m²");
            }
            // For example, a text size of 28px gives a priceSize of 42px.
            int alphaSize = (int) textView.getTextSize();
            int priceSize = (int) (alphaSize * 1.5);
            try {
                // Only the first comma-separated field of priceRate is used. For example, "-2.5,x"
                // appends " 环比上月降2.5%", with the sign dropped by Math.abs, and "3" appends "
                // 环比上月涨3.0%".
                String[] rate = priceRate.split(",");
                if (rate != null) {
                    String rateStr = rate[0];
                    if (!TextUtils.isEmpty(rateStr) && !"null".equals(rateStr)) {
                        double priceRateFloat = Double.parseDouble(rateStr);
                        if (priceRateFloat > 0) {
                            String priceRateStr = Math.abs(priceRateFloat) + "";
                            price.append(" 环比上月").append("涨").append(priceRateStr).append("%");
                        } else if (priceRateFloat < 0) {
                            String priceRateStr = Math.abs(priceRateFloat) + "";
                            price.append(" 环比上月").append("降").append(priceRateStr).append("%");
                        }
                        String des = price.toString();
                        SpannableString spannableStringPrice = new SpannableString(des);
                        // For a number the span ends at avgPrice.length(), so only the digits are
                        // bold and enlarged and " 元/m²" keeps its normal style.
                        spannableStringPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, isNumber ? avgPrice.length() : 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringPrice.setSpan(new AbsoluteSizeSpan(priceSize), 0, isNumber ? avgPrice.length() : 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A rate of exactly 0 appends no text, so the grey span from "环比" to the
                        // end is added only when a change was written.
                        if (priceRateFloat != 0) {
                            spannableStringPrice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)), des.lastIndexOf("环比"), des.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(spannableStringPrice);
                        // Returning here skips the fallback below, which would otherwise overwrite
                        // this text with one that has no grey span.
                        return;
                    }
                }
            } catch (Exception e) {
                // A null priceRate or a non-numeric first field ends up here. The price is then
                // rendered by the fallback below without any rate, as it also is when the first
                // field is empty or "null".
                e.printStackTrace();
            }
            // Fallback path: the price text is styled the same way but carries no rate part.
            String des = price.toString();
            SpannableString spannableStringPrice = new SpannableString(des);
            spannableStringPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, isNumber ? avgPrice.length() : 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringPrice.setSpan(new AbsoluteSizeSpan(priceSize), 0, isNumber ? avgPrice.length() : 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringPrice);
        } else {
            // Hidden when the average price is empty or "null".
            textView.setVisibility(View.GONE);
        }
    }
}
