/*
 * Binds one building listing from a HomeBuildingEntity list into a reused list row: a thumbnail, a
 * title, a region and opening-date line, up to five feature tags, a status badge and a price.
 * setData reads the entity at the given position and fills each view in turn, then passes the
 * price fields to setPrice. formatFratures installs a TagAdapter that inflates one text view per
 * tag. Each optional view is made visible in one branch and gone in the other, so a reused row
 * never keeps the previous item's visibility.
 */
package com.valmeza.home.holder;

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
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

import java.util.List;

public class HomeBuildingHolder extends BaseHolder<HomeBuildingEntity> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tf_layout)
    TagFlowLayout mTfLayout;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    public HomeBuildingHolder(View itemView, Context mContext, List<HomeBuildingEntity> mDatas, DefaultAdapter adapter) {
        super(itemView, mContext, mDatas, adapter);
    }

    @Override
    public void setData( List<HomeBuildingEntity> datas, int position) {
        HomeBuildingEntity entity = datas.get(position);

        GlideApp.with(mContext).load(entity.getThumb()).error(R.mipmap.default_complex_big).placeholder(R.mipmap.default_complex_big).into(mIvIcon);
        // Only the ad value "2" shows the tag view; any other value, null included, hides it.
        if ("2".equals(entity.getAd())) {
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
        mTvTitle.setText(entity.getName());
        // Without a region the line is just the label and the opening date; with one, the region
        // comes first, followed by " / ". A null opening date is printed as the text "null" by
        // string concatenation.
        mTvAddress.setText(entity.getRegion() == null ? "开盘时间：" + entity.getKpdate() : entity.getRegion() + " / 开盘时间：" + entity.getKpdate());
        List<String> tags = entity.getTags();
        if (tags != null && !tags.isEmpty()) {
            mTfLayout.setVisibility(View.VISIBLE);
            // subList returns a view over the first five tags, so longer lists show at most five
            // chips; for example, eight tags show indexes 0 to 4.
            List<String> tagList = tags.size() > 5 ? tags.subList(0, 5) : tags;
            formatFratures(mTfLayout, tagList);
        } else {
            mTfLayout.setVisibility(View.GONE);
        }
        final HomeBuildingEntity.CateStatusBean cateStatus = entity.getCate_status();
        if (cateStatus != null && !TextUtils.isEmpty(cateStatus.getText())) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(cateStatus.getText());
            if (!TextUtil.isEmpty(cateStatus.getColor())) {
                // The color string must be in a form that Color.parseColor accepts, or that call
                // throws IllegalArgumentException.
                mTvStatus.setBackgroundColor(Color.parseColor(cateStatus.getColor()));
            }
        } else {
            mTvStatus.setVisibility(View.GONE);
        }
        setPrice(entity.getPrice(), entity.getPrice_unit());
    }

    private void setPrice(String price, String price_unit) {
        // An empty or null price clears the view's text and returns.
        if (TextUtils.isEmpty(price)) {
            mTvPrice.setText("");
            return;
        }
        // The literal placeholder value is shown on its own, with no unit appended.
        if (!TextUtils.isEmpty(price) && "暂无".equals(price)) {
            mTvPrice.setText(price);
            return;
        }
        // Any other price is joined to its unit with no separator; for example, "120" and a unit
        // "X" give "120X".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(price);
        builder.append(price_unit);

        mTvPrice.setText(builder);
    }

    private void formatFratures(TagFlowLayout tfLayout, List<String> tagList) {
        tfLayout.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                // Passing tfLayout as the parent with attach set to false gives the item the flow
                // layout's layout params without adding it to that layout.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(data);
                return tv;
            }
        });
    }

}
