/*
 * Fills one search-result row from a Hourse, with its layout chosen by the HouseTypeEntity given
 * at construction. bindItem sets the title and thumbnail. It then shows either a room-type line
 * (apartment type "2") or a size, layout and district line from renderArea. The agency line
 * appears only for business type "1", followed by up to three tags and the price. The area and
 * agency branches each either set or hide their view, so neither keeps text from an item bound
 * earlier.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.adapter.BaseViewHolder2;
import com.valmeza.adapter.ItemClickListener2;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.renthouse.bean.HouseTypeEntity;
import com.valmeza.renthouse.util.TextFormatUtil;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @function 搜索房源 holder
 */

public class SearchHouseHolder extends BaseViewHolder2<Hourse> {

    @Bind(R.id.hourse_item_img)
    ImageView mHourseItemImg;

    @Bind(R.id.hourse_item_title)
    TextView mHourseItemTitle;

    @Bind(R.id.tv_area)
    TextView mTvArea;

    @Bind(R.id.tv_hourse_item_agency_des)
    TextView mTvHourseItemAgencyDes;

    @Bind(R.id.tv_hourse_item_price)
    TextView mTvHourseItemPrice;

    @Bind(R.id.ll_features)
    LinearLayout ll_features;

    /**
     * Shared by every row this holder binds. bindItem dereferences it on each call, so it must be
     * non-null.
     */
    private HouseTypeEntity houseType;

    public SearchHouseHolder(View itemView, Context context, List<Hourse> datas, ItemClickListener2 itemClickListener, HouseTypeEntity houseType) {
        super(itemView, context, datas, itemClickListener);
        this.houseType = houseType;
    }

    @Override
    public void bindItem(List<Hourse> datas, int position) {
        Hourse hourse = datas.get(position);

        mHourseItemTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());

        Glide.with(mContext).load(hourse.getHouse_thumb()).b(R.mipmap.default_complex_big).e(R.mipmap.default_complex_big).into(mHourseItemImg);

        // Read through the field before the int local of the same name shadows it below. Field
        // reads like these must stay above that declaration.
        String type = houseType.getBusiness_type();

        //设置面积户型
        if ("2".equals(houseType.getApartment_type())) {
            String sold_num = hourse.getSold_num();
            String houseTypeData = hourse.getApartment_house_type();

            // A count of "0" or a missing room type hides the line; agency, features and price
            // are still bound for this row.
            if ("0".equals(sold_num) || TextUtils.isEmpty(houseTypeData)) {
                mTvArea.setVisibility(View.GONE);
            } else {
                mTvArea.setVisibility(View.VISIBLE);
                mTvArea.setText(houseTypeData + " | 剩余" + sold_num + "间");
            }
        } else {
            renderArea(hourse);
        }

        //中介渲染
        int houseType = Integer.parseInt(type);//通过类型判断如何显示
        if (houseType == 1) {

            renderAgency(hourse);
        } else {
            mTvHourseItemAgencyDes.setVisibility(View.GONE);
        }

        //设置特征
        renderFeatures(hourse);

        //设置价格
        renderPrice(hourse);
    }

    private void renderPrice(Hourse hourse) {
        String price = hourse.getUnit();

        if (TextUtils.isEmpty(price)) {
            price = "元/月";
        }

        String minPrice = hourse.getMin_price();

        if (StringEmptyUtil.isEmpty(minPrice)) {
            minPrice = "0";
        } else {
            // "1500.00" shows as "1500" and "99.90" as "99.9". A value without a point passes
            // through as it is, and a dotted value that fails to parse shows "0".
            if (minPrice.contains(".")) {
                try {
                    float priceValue = Float.parseFloat(minPrice);
                    DecimalFormat df = new DecimalFormat("0.##");
                    minPrice = df.format(priceValue);
                } catch (Exception e) {
                    minPrice = "0";
                }
            }
        }
        mTvHourseItemPrice.setText(TextFormatUtil.scaleText(minPrice + " " + price, " ",1.3f));
    }

    private void renderArea(Hourse hourse) {
        StringBuilder sb = new StringBuilder();

        String area = TextFormatUtil.formatNumber(String.valueOf(hourse.getHouse_totalarea()));

        String room = hourse.getHouse_room();

        String hall = hourse.getHouse_hall();

        String borough_name = hourse.getBorough_name();

        int count = 0;
        if (!"0".equals(area) && !"0.0".equals(area)) {
            sb.append(area + "平");
            count++;
        }
        if (!StringEmptyUtil.isEmpty(room) && !"0".equals(room) && !"0.0".equals(room)) {
            // Room and hall share one segment: room "3" and hall "2" give "3室2厅", so the line
            // reads "80平 | 3室2厅".
            sb.append((sb.length() > 0 ? " | " : "") + room + "室");
            count++;
        }
        if (!StringEmptyUtil.isEmpty(hall) && !"0".equals(hall) && !"0.0".equals(hall)) {
            // With no usable room count, the hall opens its own segment, e.g. "80平 | 1厅". Either
            // way, room and hall each add to count.
            if (StringEmptyUtil.isEmpty(room) || "0".equals(room) || "0.0".equals(room)) {
                sb.append((sb.length() > 0 ? " | " : "") + hall + "厅");
            }
            if (!StringEmptyUtil.isEmpty(room) && !"0".equals(room) && !"0.0".equals(room)) {
                sb.append(hall + "厅");
            }
            count++;
        }

        // The district always brings its own separator, e.g. area "80" and district "X" give "80平
        // | X".
        if (!TextUtils.isEmpty(borough_name)) {
            sb.append(" | " + hourse.getBorough_name());
            count++;
        }

        // At least two of area, room, hall and district are needed, so a lone area or lone
        // district hides the line.
        if (count >= 2) {
            mTvArea.setVisibility(View.VISIBLE);
            mTvArea.setText(sb.toString());
        } else {
            mTvArea.setVisibility(View.GONE);
        }
    }

    private void renderAgency(Hourse hourse) {
        List<Agency> agencyList = hourse.getAgency();

        StringBuilder sb = new StringBuilder();

        // The prefix is written even if no name qualifies, and the length check below compares
        // against it to tell.
        sb.append("出租平台：");

        if (agencyList != null && (!agencyList.isEmpty())) {

            for (Agency agency : agencyList) {
                if (agency == null) {
                    continue;
                }
                // Null agencies, empty names and the literal string "null" are skipped.
                if (!TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {

                    sb.append(agency.getName() + "、");
                }
            }

            if (sb.length() > "出租平台：".length()) {
                //去掉最后一个
                sb.deleteCharAt(sb.length() - 1);
                mTvHourseItemAgencyDes.setText(sb.toString());
                mTvHourseItemAgencyDes.setVisibility(View.VISIBLE);
            } else {
                mTvHourseItemAgencyDes.setVisibility(View.GONE);
            }
        } else {
            mTvHourseItemAgencyDes.setVisibility(View.GONE);
        }
    }

    private void renderFeatures(Hourse hourse) {

        ll_features.removeAllViews();

        List<String> list = JsonUtils.jsonToList(hourse.getFeature(), String[].class);

        // Tags are built when there is a parsed feature list or a subway or trade-area text. With
        // none of these, the container stays empty.
        if (list != null || !StringEmptyUtil.isEmpty(hourse.getSubway_str()) || !StringEmptyUtil.isEmpty(hourse.getTrade_area())) {
            //绑定特征

            if (list == null) {
                // A null parse result is replaced so that a subway or trade-area tag can still be
                // added.
                list = new ArrayList<>();
            }

            if (!StringEmptyUtil.isEmpty(hourse.getSubway_str())){
                list.add(hourse.getSubway_str());
            }

            // Trade area is used only when there is no subway text, so at most one of the two is
            // appended after the parsed features. With three features already present, it falls
            // past the three-tag cut and is not shown.
            if (!StringEmptyUtil.isEmpty(hourse.getTrade_area()) && StringEmptyUtil.isEmpty(hourse.getSubway_str())) {
                list.add(hourse.getTrade_area());
            }

            int size = list.size();

            //假如特征大于三个，则只显示三个
            if (size > 3) {
                size = 3;
            }

            for (int i = 0; i < size; i++) {

                // Blank entries are skipped but still use up one of the three slots.
                if (TextUtils.isEmpty(list.get(i))) {
                    continue;
                }

                int padding = PxAndDp.dip2px(mContext, 4F);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                //设置边距
                params.topMargin = PxAndDp.dip2px(mContext, 3F);
                // Every tag after index 0 gets a 3dp left gap, and each tag here gets a 3dp top
                // margin.
                if (i != 0) {
                    params.leftMargin = PxAndDp.dip2px(mContext, 3F);
                }

                TextView tvNewHouse = new TextView(mContext);

                //设置字体大小
                tvNewHouse.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.micro));

                tvNewHouse.setPadding(padding, 0, padding, 0);
                tvNewHouse.setBackgroundColor(Color.parseColor("#efefef"));

                tvNewHouse.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));

                tvNewHouse.setText(list.get(i));
                tvNewHouse.setGravity(Gravity.CENTER);
                ll_features.addView(tvNewHouse, params);
            }
        }
    }
}
