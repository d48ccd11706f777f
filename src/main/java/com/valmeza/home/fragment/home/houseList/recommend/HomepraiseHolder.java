/*
 * Binds one new-house entry to a building row: thumbnail, an ad tag, name, region with opening
 * date, up to five feature tags, a status badge, and a price with its unit. setData sets or hides
 * each of these on every call and ends by passing the price and unit to setPrice.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

import java.util.List;

public class HomepraiseHolder extends BaseHolder<HomeRecommendEntity.DataBeanX.HouseBean> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tf_layout)
    TagFlowLayout mTfLayout;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    public HomepraiseHolder(View v, Context c, List<HomeRecommendEntity.DataBeanX.HouseBean> d, DefaultAdapter a) {
        super(v, c, d, a);
    }

    @Override
    public void setData(List<HomeRecommendEntity.DataBeanX.HouseBean> mDatas, int position) {
        HomeRecommendEntity.DataBeanX.HouseBean bean = mDatas.get(position);
        GlideApp.with(mContext).load(bean.getThumb())
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(mIvIcon);


        // Only the string "2" shows the ad tag; null or any other value hides it.
        if ("2".equals(bean.getAd())) {//广告
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
        mTvTitle.setText(bean.getName());
        // A null region drops both the region and the separator. For example, kpdate X gives
        // "开盘时间：X", and with region R it reads "R / 开盘时间：X".
        mTvAddress.setText(bean.getRegion() == null ? "开盘时间：" + bean.getKpdate() : bean.getRegion() + " / 开盘时间：" + bean.getKpdate());

        //标签，最多5个
        List<String> company = bean.getNew_tags();
        // Up to five tags are set. With no tags the layout is hidden.
        if (company != null && !company.isEmpty()) {
            mTfLayout.setVisibility(View.VISIBLE);
            formatFratures(mTfLayout, company.size() > 5 ? company.subList(0, 5) : company);
        } else {
            mTfLayout.setVisibility(View.GONE);
        }

        //状态标签
        HomeRecommendEntity.DataBeanX.HouseBean.CateStatusBean statusBeanX = bean.getCate_status();
        // The badge is hidden when there is no status or its text is empty. A background colour is
        // applied only when one is given.
        if (statusBeanX == null || TextUtils.isEmpty(statusBeanX.getText())) {
            mTvStatus.setVisibility(View.GONE);
        } else {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(statusBeanX.getText());
            if (TextUtil.isEmpty(statusBeanX.getColor())) {
            } else {
                // The colour string goes straight to Color.parseColor, so it must be in a form
                // that method accepts, such as #RRGGBB.
                mTvStatus.setBackgroundColor(Color.parseColor(statusBeanX.getColor()));
            }
        }

        //价格
        setPrice(bean.getPrice(), bean.getPrice_unit());
    }


    private void setPrice(String price, String price_unit) {
        // An empty or null price clears the view's text and returns.
        if (TextUtils.isEmpty(price)) {
            mTvPrice.setText("");
            return;
        }
        // Only the exact text "暂无" is shown bare, without price_unit.
        if (!TextUtils.isEmpty(price) && "暂无".equals(price)) {
            mTvPrice.setText(price);
        } else {
            // Other prices are followed directly by their unit with no space; for example, price
            // "12000" and unit "元/平" give "12000元/平".
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(price);
            spannableString.append(price_unit);
            mTvPrice.setText(spannableString);
        }
    }

    private void formatFratures(TagFlowLayout mFlayout, List<String> datas) {
        // A fresh tag adapter replaces the previous one on every bind. Each tag is inflated
        // against the flow layout without attaching, which gives it that layout's params.
        mFlayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, mFlayout, false);
                mTextView.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                mTextView.setText(str);
                return mTextView;
            }
        });
    }

}
