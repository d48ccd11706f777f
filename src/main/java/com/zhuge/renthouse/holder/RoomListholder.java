/*
 * Renders one room listing. setData takes the Hourse at the given position, sets the title with
 * the remaining-room count and loads the thumbnail. It then calls setArea, setFeaturesLayout and
 * setPrice, each writing one part of the row. Each helper resets its view on every call, which
 * matters because a holder is reused for other rows.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.utils.HouseUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RoomListholder extends BaseHolder<Hourse> {

    @BindView(R2.id.hourse_item_img)
    ImageView mHourseItemImg;
    @BindView(R2.id.hourse_item_title)
    TextView mHourseItemTitle;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.tv_hourse_item_price)
    TextView mTvHourseItemPrice;

    @BindView(R2.id.ll_features)
    LinearLayout ll_features;

    public RoomListholder(View itemView, Context mContext, List<Hourse> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, mContext, mDatas, mDefaultAdapter);

    }

    @Override
    public void setData(List<Hourse> mDatas, int pos) {
        Hourse hourseNewEntity = mDatas.get(pos);
        // The title is the house type followed by the remaining count in parentheses; type A with
        // 2 left reads A（剩余2间).
        mHourseItemTitle.setText(hourseNewEntity.getApartment_house_type()+"（剩余"+hourseNewEntity.getSold_num()+"间)");
        // The same default image is the placeholder while loading and the error image, so a failed
        // load still shows a picture.
        GlideApp.with(mContext).load(hourseNewEntity.getHouse_thumb()).placeholder(R.mipmap.default_complex_big)
                .error(R.mipmap.default_complex_big).dontAnimate().into(mHourseItemImg);
        setArea(hourseNewEntity);
        setFeaturesLayout(hourseNewEntity);
        setPrice(hourseNewEntity);
    }

    /**
     * Formats the minimum price with its unit, using a default unit when none is given. Only
     * prices containing a dot are reparsed: "2500.50" becomes "2500.5" and "2500.00" becomes
     * "2500". An unparsable or empty price becomes "0", and prices without a dot pass through
     * unchanged.
     */
    private void setPrice(Hourse hourseNewEntity) {
        String unit = hourseNewEntity.getUnit();
        if (TextUtils.isEmpty(unit)) {
            unit = "元/月";
        }
        String price = hourseNewEntity.getMin_price();
        if (!StringEmptyUtil.isEmpty(price)) {
            if (price.contains(".")) {
                try {
                    float num = Float.parseFloat(price);
                    DecimalFormat df = new DecimalFormat("0.##");
                    price = df.format(num);
                } catch (Exception e) {
                    price = "0";
                }
            }
        } else {
            price = "0";
        }
        // Price and unit are joined by a space, the same separator handed to
        // HouseUtils.setPriceStyle along with the 1.3f factor.
        mTvHourseItemPrice.setText(HouseUtils.setPriceStyle(price + " " + unit, " ", 1.3f));
    }

    /**
     * Shows "area m² | orientation" only when both parts exist. Area 89 with a set orientation
     * yields "89m² | " plus the orientation. Area "0.0" leaves areaCount at 1, so the view is
     * hidden.
     */
    private void setArea(Hourse hourseNewEntity) {
        StringBuilder areaExtra = new StringBuilder();

        String area = HouseUtils.formatArea(String.valueOf(hourseNewEntity.getHouse_totalarea()));
        String toward = hourseNewEntity.getHouse_toward();

        int areaCount = 0;

        if (!TextUtils.isEmpty(area) && !"0".equals(area) && !"0.0".equals(area)) {
            areaCount++;
        }

        if (!TextUtils.isEmpty(toward)) {
            areaCount++;
        }

        if (areaCount >= 2) {
            areaExtra.append(area).append("m²").append(" | ").append(toward);
            mTvArea.setText(areaExtra.toString());
            mTvArea.setVisibility(View.VISIBLE);
        } else {
            mTvArea.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the feature tags, removing old ones first so a reused row does not keep the
     * previous listing's tags. Only the first three entries are inspected, and empty ones are
     * skipped rather than replaced, so ["", "a", "b", "c"] shows only a and b. A null or empty
     * list leaves no tags.
     */
    private void setFeaturesLayout(Hourse hourseNewEntity) {
        ll_features.removeAllViews();
        List<String> list = ObjectUtil.changeToList(hourseNewEntity.getFeature(), String[].class);
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                //排除数据中有空字符串存在的情况
                if (TextUtils.isEmpty(list.get(i)))
                    continue;
                int padding = PxAndDp.dip2px(mContext, 4);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.micro));
                layoutParams.topMargin = PxAndDp.dip2px(mContext, 5);
                // Only tags after index 0 get the 3dp left gap; every tag gets a 5dp top margin
                // and 4dp side padding.
                if (i != 0) {
                    layoutParams.leftMargin = PxAndDp.dip2px(mContext, 3);
                }
                textView.setPadding(padding, 0, padding, 0);
                textView.setBackgroundColor(Color.parseColor("#efefef"));
                textView.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
                textView.setText(list.get(i));
                textView.setGravity(Gravity.CENTER);
                ll_features.addView(textView, layoutParams);
            }
        }
    }
}
