/*
 * Binds second-hand listing results into rows with a photo, title, area and room line, agency
 * names, up to four feature tags, prices and a broker strip. The broker contact views receive the
 * row entity as a view tag and go through this class's onClick. onClick opens the broker web page,
 * a WeChat dialog, the dialer or an IM conversation. formatHoursePrice is a separate helper that
 * styles a price string.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.WxDialog;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CmsFindSecondhandAdapter extends BaseQuickAdapter<SecondHouseFindResultEntity.DataBean.ListBean, BaseViewHolder> implements View.OnClickListener {

    public CmsFindSecondhandAdapter(List<SecondHouseFindResultEntity.DataBean.ListBean> data) {
        super(R.layout.item_cms_secondhand_findresult, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecondHouseFindResultEntity.DataBean.ListBean item) {
        TextView tv = baseViewHolder.getView(R.id.agengcy_layout);
        ImageView imageView = baseViewHolder.getView(R.id.hourse_item_img);
        TagFlowLayout tagflow = baseViewHolder.getView(R.id.tf_layout);
        // in_id is reported through the adapter's item-child click callback, which the caller
        // registers.
        baseViewHolder.addOnClickListener(R.id.in_id);
        // The placeholder and the error image are the same default picture; centerCrop fills the
        // view and dontAnimate skips the transition.
        GlideApp.with(mContext).load(item.getHouse_pic()).dontAnimate().placeholder(R.mipmap.default_complex_big).centerCrop().error(R.mipmap.default_complex_big).into(imageView);
        baseViewHolder.setText(R.id.hourse_item_title, item.getBorough_name());
        baseViewHolder.setText(R.id.tv_area, item.getHouse_totalarea() + "平");
        // The room and borough texts are each prefixed with a bar, so together with the area they
        // read as one line.
        baseViewHolder.setText(R.id.tv_room_hall, "|" + item.getHouse_room_name());
        baseViewHolder.setText(R.id.tv_borough, "|" + item.getBorough_name());

        // Joins every company name with "、", so companies A and B become "A、B"; with no companies
        // the agency line is hidden.
        if (item.getCompany() != null && item.getCompany().size() > 0) {
            String companyName = null;
            for (int i = 0; i < item.getCompany().size(); i++) {
                if (i == 0) {
                    companyName = item.getCompany().get(i).getName();
                } else {
                    companyName = companyName + "、" + item.getCompany().get(i).getName();
                }
            }
            tv.setText(companyName);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        List<String> features = item.getNew_tags();
        if (features != null && features.size() > 0) {
            tagflow.setVisibility(View.VISIBLE);
            // At most four tags are shown: a list of six becomes subList(0, 4).
            formatFratures(tagflow, features.size() > 4 ? features.subList(0, 4) : features, "");
        } else {
            tagflow.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_total_price, item.getTotal_price());
        // The unit price is the raw value with a per-square-metre suffix appended.
        baseViewHolder.setText(R.id.average_price, item.getPrice() + "元/平");

        LinearLayout rl_content = baseViewHolder.getView(R.id.ll_evaluation_content);
        baseViewHolder.addOnClickListener(R.id.ll_broker);
        // Without a broker the strip is hidden; the contact views are still tagged and wired
        // below, and onClick does nothing for them because it requires a broker.
        if (item.getBroker() == null) {
            rl_content.setVisibility(View.GONE);
        } else {
            rl_content.setVisibility(View.VISIBLE);
            CircleImageView iv_heard = baseViewHolder.getView(R.id.civ_heard);
            GlideApp.with(mContext).load(item.getBroker().getHeader_pic()).dontAnimate().into(iv_heard);
            baseViewHolder.setText(R.id.tv_name, item.getBroker().getReal_name());
            baseViewHolder.setText(R.id.tv_company_name, item.getBroker().getCompany());

        }

        // The WeChat button shows only when the broker has a non-empty work WeChat code; otherwise
        // it is INVISIBLE and keeps its space.
        if (item.getBroker() != null && !TextUtil.isEmpty(item.getBroker().getWork_weixin_ewm())) {
            baseViewHolder.getView(R.id.iv_wx).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_wx).setVisibility(View.INVISIBLE);
        }

        baseViewHolder.getView(R.id.ll_broker).setTag(item);
        baseViewHolder.getView(R.id.iv_wx).setTag(item);
        baseViewHolder.getView(R.id.iv_ph).setTag(item);
        baseViewHolder.getView(R.id.iv_im).setTag(item);
        baseViewHolder.getView(R.id.ll_broker).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_wx).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_ph).setOnClickListener(this);
        baseViewHolder.getView(R.id.iv_im).setOnClickListener(this);
    }

    /**
     * Formats a numeric string to at most two decimals with half-up rounding and appends preUnit.
     * It then enlarges and bolds the number part. For example, "123.456" with "万" gives "123.46万",
     * and both spans cover the first 6 characters. A string that is not a number becomes "0".
     */
    public CharSequence formatHoursePrice(String str, String preUnit, float textSize) {
        DecimalFormat df = new DecimalFormat("#0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String formatStr = null;
        try {
            formatStr = df.format(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            formatStr = "0";
        }
        formatStr = formatStr + preUnit;
        // the number part is everything before the unit suffix
        int numberEnd = formatStr.length() - preUnit.length();
        SpannableString spannableString = new SpannableString(formatStr);
        // AbsoluteSizeSpan(int) takes pixels, and the cast truncates, so a textSize of 15 gives
        // 22, not 22.5.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) (textSize * 1.5));
        spannableString.setSpan(ass, 0, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan break_1 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(break_1, 0, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fills the tag layout with one inflated TextView per feature and makes the layout visible.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> feas, final String type) {
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(feas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                // ARGB literal: an opaque light grey behind each feature tag.
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tag is the listing set in convert. With no listing or no broker, nothing opens, but
        // the click is still tracked.
        SecondHouseFindResultEntity.DataBean.ListBean listBean = (SecondHouseFindResultEntity.DataBean.ListBean) v.getTag();
        if (listBean != null && listBean.getBroker() != null) {
            if (v.getId() == R.id.ll_broker) {//跳转到顾问详情
                // The broker page URL uses the current app city and the broker id.
                String html_url = "https://m.house-portal.example/yunmendian/?"
                        + "city=" + App.getApp().getCurCity().getCity()
                        + "&broker_id=" + listBean.getBroker().getId();
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", html_url)
                        .withBoolean("is_close", true)
                        .navigation();
            } else if (v.getId() == R.id.iv_wx) {//微信
                new WxDialog(mContext, listBean.getBroker().getWork_weixin_ewm()).show();
            } else if (v.getId() == R.id.iv_ph) {//打电话
                CallPhoneUtil.callDial(mContext, listBean.getBroker().getPhone());
            } else if (v.getId() == R.id.iv_im) {
                String ry_id = listBean.getBroker().getRy_id();
                // Opens the IM conversation with the broker's ry_id as the target and an empty
                // title.
                ARouter.getInstance().build("/im/conversation_detal").withString("targetId", ry_id).withString("title", "").navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
