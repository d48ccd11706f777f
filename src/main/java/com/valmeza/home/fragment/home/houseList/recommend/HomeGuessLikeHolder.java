/*
 * Binds one house entry to a recommendation row: title, up to five tags, an area, room and
 * community line, total and average price, the joined agency names, and a Glide-loaded picture.
 * setData is the only entry point and calls the private helpers in turn. Every view is either set
 * or hidden on each call, so a reused row shows nothing left over from an earlier entry.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

import java.util.List;

public class HomeGuessLikeHolder extends BaseHolder<HomeRecommendEntity.DataBeanX.HouseBean> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tf_layout)
    TagFlowLayout mTfLayout;
    @BindView(R.id.tv_agencys)
    TextView tv_agencys;
    @BindView(R.id.tv_average_price)
    TextView tv_average_price;
    @BindView(R.id.interest_tv_tag)
    TextView interest_tv_tag;

    public HomeGuessLikeHolder(View v, Context c, List<HomeRecommendEntity.DataBeanX.HouseBean> d, DefaultAdapter a) {
        super(v, c, d, a);
    }

    @Override
    public void setData(List<HomeRecommendEntity.DataBeanX.HouseBean> mDatas, int position) {
        // The interest tag is hidden on every bind, so this row never shows it.
        interest_tv_tag.setVisibility(View.GONE);
        HomeRecommendEntity.DataBeanX.HouseBean houseBean = mDatas.get(position);
        mTvTitle.setText(houseBean.getHouse_name());
        List<String> company = houseBean.getNew_tags();
        if (company != null && !company.isEmpty()) {
            mTfLayout.setVisibility(View.VISIBLE);
            // Lists longer than five are cut to a subList view of the first five; for example,
            // seven tags show only the first five. Shorter lists are passed whole.
            formatFratures(mTfLayout, company.size() > 5 ? company.subList(0, 5) : company);
        } else {
            mTfLayout.setVisibility(View.GONE);
        }
        setTotalarea(houseBean);
        setPrice(houseBean);
        setAgencys(houseBean);


        // The default picture shows while loading and when the load fails, so a reused row never
        // keeps the previous entry's image.
        GlideApp.with(mContext).load(houseBean.getHouse_pic())
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(mIvIcon);
    }

    private void formatFratures(TagFlowLayout mFlayout, List<String> datas) {
        // A new tag adapter is set on every bind, which replaces the tags of whatever entry this
        // row showed before.
        mFlayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // Inflating against the flow layout without attaching gives each tag that parent's
                // layout params, and the returned view is handed back to the flow layout.
                TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, mFlayout, false);
                mTextView.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                mTextView.setText(str);
                return mTextView;
            }
        });
    }


    /**
     * 100平 | 四居室 | 拱北
     */
    private void setTotalarea(HomeRecommendEntity.DataBeanX.HouseBean houseBean) {
        String house_totalarea = houseBean.getHouse_totalarea();
        String house_room_name = houseBean.getHouse_room_name();
        String borough_name = houseBean.getBorough_name();
        // The fields are joined as they are. A null field appears as the text "null", and an empty
        // one leaves two separators side by side.
        mTvAddress.setText(house_totalarea + "平 | " + house_room_name + " | " + borough_name);
    }

    /**
     * 252万
     * 2520元/平
     */
    private void setPrice(HomeRecommendEntity.DataBeanX.HouseBean houseBean) {
        String total_price = houseBean.getTotal_price();
        String price = houseBean.getPrice();
        // With no total price the row shows "暂无", and the average price text is cleared.
        tv_average_price.setText("");
        if (TextUtils.isEmpty(total_price)) {
            mTvPrice.setText("暂无");
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(total_price);
            // The bold span is set before the unit is appended and is exclusive at both ends, so
            // only the price is bold. For "252" the span covers 0 to 3, and the appended "万" stays
            // plain.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append("万");
            mTvPrice.setText(spannableString);
            // The average price shows only when a total price exists. With a total but no average
            // price, the text cleared above stays empty.
            if (!TextUtils.isEmpty(price)) {
                tv_average_price.setText(price + "元/平");
            }
        }
    }

    /**
     * 委托中介：中介A、中介B
     */
    private void setAgencys(HomeRecommendEntity.DataBeanX.HouseBean houseBean) {
        List<HomeRecommendEntity.DataBeanX.HouseBean.CompanyBean> company = houseBean.getCompany();
        if (company != null && !company.isEmpty()) {
            StringBuilder strCompany = new StringBuilder();
            strCompany.append("委托中介：");
            // Names are joined with "、", and no separator follows the last one. A single agency
            // gives just the prefix and that one name.
            for (int i = 0; i < company.size(); i++) {
                HomeRecommendEntity.DataBeanX.HouseBean.CompanyBean companyBean = company.get(i);
                if (i + 1 == company.size()) {
                    strCompany.append(companyBean.getName());
                } else {
                    strCompany.append(companyBean.getName()).append("、");
                }

            }
            tv_agencys.setText(strCompany.toString());
            tv_agencys.setVisibility(View.VISIBLE);
        } else {
            tv_agencys.setVisibility(View.GONE);
        }
    }
}
