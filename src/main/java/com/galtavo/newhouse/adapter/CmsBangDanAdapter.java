/*
 * Fills the rows of a ranking list: each CmsBangDanEntity supplies a resized thumbnail, title,
 * rank image or number, optional call icon, address, formatted price and colored feature tags. The
 * counter text under the title depends on rankType, which the owner sets with setRankType before
 * rows are bound. Price text is built in setPrice and, for src 3, formatPriceDesc; both make the
 * unit-less number bold and larger inside the full string.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsBangDanEntity;

import java.util.List;

public class CmsBangDanAdapter extends BaseQuickAdapter<CmsBangDanEntity, BaseViewHolder> {

    /**
     * Selects the wording of the tv_scan counter; it stays 0 until setRankType is called, and 0
     * writes no counter text.
     */
    private int rankType;

    public CmsBangDanAdapter(List<CmsBangDanEntity> listBeans) {
        super(R.layout.item_cms_bangdan, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsBangDanEntity item) {
        ImageView iv = helper.getView(R.id.iv_img);
        String url = item.getThumb();
        if (!TextUtils.isEmpty(url)) {
            // Adds the imageView2/2/w/1600/h/1100/ suffix as a query, joined with & if the URL
            // already has one, e.g. x.jpg becomes x.jpg?imageView2/2/w/1600/h/1100/; an empty URL
            // is passed on unchanged and Glide shows default_complex_big.
            if (url.contains("?")) {
                url = url + "&imageView2/2/w/1600/h/1100/";
            } else {
                url = url + "?imageView2/2/w/1600/h/1100/";
            }
        }

        GlideApp.with(mContext).load(url).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(iv);
        setRankType(helper, item);
        helper.setText(R.id.tv_title, item.getName());
        ImageView ivRank = helper.getView(R.id.iv_rank);

        // In BaseViewHolder, setGone with false hides a view. Ranks 1, 2 and 3 show that place's
        // img_rank image and hide the number; any other rank, such as 4 or 0, hides the image and
        // shows the rank as text.
        if (item.getRank_sort() == 1) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setBackgroundResource(R.mipmap.img_rank1);
            helper.setGone(R.id.tv_rank, false);
        } else if (item.getRank_sort() == 2) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setBackgroundResource(R.mipmap.img_rank2);
            helper.setGone(R.id.tv_rank, false);
        } else if (item.getRank_sort() == 3) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setBackgroundResource(R.mipmap.img_rank3);
            helper.setGone(R.id.tv_rank, false);
        } else {
            ivRank.setVisibility(View.GONE);
            helper.setGone(R.id.tv_rank, true);
            helper.setText(R.id.tv_rank, String.valueOf(item.getRank_sort()));
        }

        ImageView ivTel = helper.getView(R.id.iv_tel);
        // An empty phone hides the call icon; the click listener is set only when the icon is
        // shown.
        if (TextUtil.isEmpty(item.getTel())) {
            helper.setGone(R.id.iv_tel, false);
        } else {
            helper.setGone(R.id.iv_tel, true);
            ivTel.setOnClickListener(v -> {
                CallPhoneUtil.callPhone(mContext, item.getTel());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


        helper.setText(R.id.tv_address, item.getAddress());

        CmsBangDanEntity.PriceBean priceBean = item.getPrice();
        TextView tvPrdice = helper.getView(R.id.hourse_item_price);
        // A missing price clears the text, so a recycled row does not keep another item's price.
        if (priceBean != null) {
            setPrice(priceBean, tvPrdice);
        } else {
            tvPrdice.setText("");
        }
        TagFlowLayout tfLayout = helper.getView(R.id.tf_layout);
        formatFratures(item, tfLayout);


    }

    /**
     * Only types 1 to 4 write text; e.g. rankType 2 with rank_score 35 gives "35条评论", and any
     * other type leaves whatever the view already shows.
     */
    private void setRankType(BaseViewHolder helper, CmsBangDanEntity item) {
        if (rankType == 1) {
            helper.setText(R.id.tv_scan, item.getRank_score() + "人浏览");
        } else if (rankType == 2) {
            helper.setText(R.id.tv_scan, item.getRank_score() + "条评论");
        } else if (rankType == 3) {
            helper.setText(R.id.tv_scan, item.getRank_score() + "人关注");
        } else if (rankType == 4) {
            helper.setText(R.id.tv_scan, item.getRank_score() + "套成交");
        }
    }

    /**
     * src 3 combines periphery_dj with price through formatPriceDesc; any other src uses price
     * alone. Either way, an empty source string shows 售价待定 at 13, and the size is set back to 12
     * first on every bind so a recycled row does not keep 13.
     */
    private void setPrice(CmsBangDanEntity.PriceBean priceBean, TextView tvPrdice) {
        String nounitPrice = priceBean.getNounit_price();
        String price = priceBean.getPrice();
        String peripheryDj = priceBean.getPeriphery_dj();
        int src = priceBean.getSrc();
        tvPrdice.setTextSize(12f);
        if (src == 3) {
            if (TextUtil.isEmpty(peripheryDj)){
                tvPrdice.setText("售价待定");
                tvPrdice.setTextSize(13f);
            } else {
                formatPriceDesc(peripheryDj, nounitPrice, tvPrdice, price);
            }
        } else {
            if (TextUtil.isEmpty(price)) {
                tvPrdice.setText("售价待定");
                tvPrdice.setTextSize(13f);
            } else {
                // Example: price "12000元/㎡" with nounit_price "12000" gives start 0 and end 5, so
                // those five characters are bold and 1.5 times the text size (24 px becomes 36 px,
                // since getTextSize and AbsoluteSizeSpan both use pixels); if the number is not
                // found, the plain price is shown.
                int start = price.indexOf(nounitPrice);
                if (start == -1) {
                    tvPrdice.setText(price);
                } else {
                    int end = start + nounitPrice.length();
                    SpannableString ss = new SpannableString(price);
                    StyleSpan statusSpan = new StyleSpan(Typeface.BOLD);
                    ss.setSpan(statusSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) (tvPrdice.getTextSize() * 1.5));
                    ss.setSpan(ass, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPrdice.setText(ss);
                }
            }
        }
    }

    /**
     * Puts a space before the number inside periphery_dj, appends the result to price after two
     * spaces, then styles the first match of nounit_price in the joined string. Example: price
     * "待定", periphery_dj "周边12000元", nounit_price "12000" gives "待定  周边 12000元", with start 7 and
     * end 12.
     */
    private void formatPriceDesc(String peripheryDj, String nounitPrice, TextView tvPrdice, String price) {
        peripheryDj = peripheryDj.replace(nounitPrice, " " + nounitPrice);
        price = price + "  " + peripheryDj;
        int start = price.indexOf(nounitPrice);
        if (start == -1) {
            tvPrdice.setText(price);
        } else {
            int end = start + nounitPrice.length();
            SpannableString ss = new SpannableString(price);
            StyleSpan statusSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(statusSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) (tvPrdice.getTextSize() * 1.5));
            ss.setSpan(ass, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrdice.setText(ss);
        }
    }

    public void formatFratures(CmsBangDanEntity item, TagFlowLayout tfLayout) {
        List<CmsBangDanEntity.TagBean> fratures = item.getTag();
        if (fratures == null || fratures.isEmpty()) {
            tfLayout.setVisibility(View.GONE);
            return;
        }
        // A recycled view may have been hidden for an item without tags
        tfLayout.setVisibility(View.VISIBLE);
        // A new TextView is inflated for each tag, and the tag's colors override the layout's only
        // when present; Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse.
        tfLayout.setAdapter(new TagAdapter<CmsBangDanEntity.TagBean>(fratures) {
            @Override
            public View getView(FlowLayout parent, int position, CmsBangDanEntity.TagBean fratures) {
                TextView textView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_features_cms, tfLayout, false);
                if (!TextUtil.isEmpty(fratures.getTitleColor())) {
                    textView.setTextColor(Color.parseColor(fratures.getTitleColor()));
                }
                if (!TextUtil.isEmpty(fratures.getBgColor())) {
                    textView.setBackgroundColor(Color.parseColor(fratures.getBgColor()));
                }
                textView.setText(fratures.getName());
                return textView;
            }
        });
    }

    /**
     * Only rows bound after this call use the new type; rows already on screen keep their text
     * until rebound.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
