/*
 * Binds one new-building item to a list row. It loads the thumbnail with a placeholder and shows
 * an ad tag, the name, the district with the opening date, up to five feature tags, a colored
 * status badge and a price whose leading part is bold. Views are injected through the generated
 * binding, and setData receives the list and a position for each item. Each optional view is
 * explicitly set visible or gone on every call, so nothing from a previous item carries over.
 */
package com.zhuge.secondhouse.borough.activity.holder;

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
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import java.util.List;

public class InterestHomeBuildingHolder extends BaseHolder<InterestNewHouseBean.DataBean> {

    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tf_layout)
    TagFlowLayout mTfLayout;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_tag)
    TextView mTvTag;

    public InterestHomeBuildingHolder(View itemView, Context context, List<InterestNewHouseBean.DataBean> mListData, DefaultAdapter adapter) {
        super(itemView, context, mListData, adapter);
    }

    @Override
    public void setData(List<InterestNewHouseBean.DataBean> mListData, int position) {
        InterestNewHouseBean.DataBean dataBean = mListData.get(position);
        // Uses the application context for Glide; the same default image covers both loading and
        // failure.
        GlideApp.with(BaseApplication.getApp())
                .load(dataBean.getThumb())
                .error(R.mipmap.default_complex_big)
                .placeholder(R.mipmap.default_complex_big)
                .into(mIvIcon);

        // Only an is_ad value of exactly 1 shows the tag.
        if (dataBean.getIs_ad() == 1) {
            mTvTag.setVisibility(View.VISIBLE);
        }else {
            mTvTag.setVisibility(View.GONE);
        }
        mTvTitle.setText(dataBean.getName());//楼盘名称
        // A null area name drops the district prefix, but an empty one still gets the " / "
        // separator before 开盘时间.
        mTvAddress.setText(
                dataBean.getArea_name() == null ? "开盘时间：" + dataBean.getKpdate() : dataBean.getArea_name() + " / 开盘时间：" + dataBean.getKpdate()//地址+开盘时间
        );

        List<String> tags = dataBean.getTags();//标签
        if (tags != null && !tags.isEmpty()) {
            mTfLayout.setVisibility(View.VISIBLE);
            // Shows at most the first five tags; subList is a view over the bean's own list.
            formatFratures(mTfLayout, tags.size() > 5 ? tags.subList(0, 5) : tags);
        } else {
            mTfLayout.setVisibility(View.GONE);
        }

        InterestNewHouseBean.DataBean.StatusBean cate_status = dataBean.getCate_status();
        // The badge shows only when its name is non-empty, and its background comes from the
        // bean's bgColor string.
        if (cate_status != null && !TextUtils.isEmpty(cate_status.getName())) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(cate_status.getName());
            mTvStatus.setBackgroundColor(Color.parseColor(cate_status.getBgColor()));
        } else {
            mTvStatus.setVisibility(View.GONE);
        }

        setPrice(dataBean.getPrice());
    }

    /**
     * 设置价格
     * @param price
     */
    private void setPrice(String price) {
        // An empty price clears the text so that no earlier value remains.
        if (TextUtils.isEmpty(price)) {
            mTvPrice.setText("");
            return;
        }
        // The text 暂无 is shown plain; any other non-empty price is bolded by setNumColor.
        if (!TextUtils.isEmpty(price) && "暂无".equals(price)) {
            mTvPrice.setText(price);
        } else{
            mTvPrice.setText(setNumColor(price));
        }
    }

    /**
     * 标签适配器
     *
     * @param tfLayout
     * @param datas    数据集合
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> datas) {
        // A new adapter is set on each bind, inflating one light grey TextView per tag.
        tfLayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(InterestHomeBuildingHolder.this.mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * 格式化价格
     * @param name
     * @return
     */
    public SpannableStringBuilder setNumColor(String name) {
        // Bolds the first min(4, length) characters, then bolds again from the start for as many
        // characters as the string has digits in total. Example: 12000元/㎡ has five digits, so
        // characters 0 to 4 are bold and the rest stay normal.
        SpannableStringBuilder spanText = new SpannableStringBuilder(name);
        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        spanText.setSpan(boldSpan1, 0, Math.min(4, name.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c >= '0' && c <= '9') {
                length++;
            }
        }

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spanText.setSpan(boldSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }


}
