/*
 * Fills one room-type row of a rental listing from a Hourse: a title with the remaining count, a
 * thumbnail, an area and orientation line, up to three feature tags and a price. bindItem reads
 * the item at the given position, then calls renderArea, renderFeatures and renderPrice in turn,
 * and each writes only its own views. The views come from RoomListholder$$ViewBinder and mContext
 * is inherited, so both must be set before bindItem runs.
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
import com.valmeza.model.Hourse;
import com.valmeza.renthouse.util.TextFormatUtil;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;

import java.text.DecimalFormat;
import java.util.List;

public class RoomListholder extends BaseViewHolder2<Hourse> {

    @Bind(R.id.hourse_item_img)
    ImageView mHourseItemImg;

    @Bind(R.id.hourse_item_title)
    TextView mHourseItemTitle;

    @Bind(R.id.tv_area)
    TextView mTvArea;

    @Bind(R.id.tv_hourse_item_price)
    TextView mTvHourseItemPrice;

    @Bind(R.id.ll_features)
    LinearLayout ll_features;

    public RoomListholder(View itemView, Context context, List<Hourse> datas, ItemClickListener2 itemClickListener) {
        super(itemView, context, datas, itemClickListener);
    }

    @Override
    public void bindItem(List<Hourse> datas, int position) {
        Hourse hourse = datas.get(position);

        // Joins the room type and the sold count, e.g. type "一室" and sold_num "3" give "一室（剩余3间)".
        mHourseItemTitle.setText(hourse.getApartment_house_type()+"（剩余"+hourse.getSold_num()+"间)");
        Glide.with(mContext).load(hourse.getHouse_thumb()).b(R.mipmap.default_complex_big).e(R.mipmap.default_complex_big).d().into(mHourseItemImg);

        //设置面积
        renderArea(hourse);

        //设置特征
        renderFeatures(hourse);

        //设置价格
        renderPrice(hourse);
    }

    private void renderPrice(Hourse hourse) {
        String price = hourse.getUnit();

        // A blank unit falls back to 元/月.
        if(TextUtils.isEmpty(price)){
            price = "元/月";
        }

        String minPrice = hourse.getMin_price();

        if(StringEmptyUtil.isEmpty(minPrice)){
            minPrice = "0";
        }else {
            // Only values with a decimal point are reformatted with "0.##": "1500.00" becomes
            // "1500" and "1500.50" becomes "1500.5". "2000" passes through unchanged, and a dotted
            // value that does not parse shows as "0".
            if(minPrice.contains(".")){
                try{
                    float priceValue = Float.parseFloat(minPrice);
                    DecimalFormat df = new DecimalFormat("0.##");
                    minPrice = df.format(priceValue);
                }catch (Exception e){
                    minPrice = "0";
                }
            }
        }
        // Price and unit are joined by one space, and scaleText gets that same space as its
        // separator along with the 1.3 factor.
        mTvHourseItemPrice.setText(TextFormatUtil.scaleText(minPrice+" "+price," ",1.3f));
    }

    private void renderArea(Hourse hourse){

        StringBuilder sb = new StringBuilder();

        String area = TextFormatUtil.formatNumber(String.valueOf(hourse.getHouse_totalarea()));

        String toward = hourse.getHouse_toward();

        int count = 0;
        // An area of "0" or "0.0" from formatNumber does not count, so a zero size is treated like
        // a missing one.
        if(!TextUtils.isEmpty(area) && !"0".equals(area) && !"0.0".equals(area)){
            count++;
        }
        if(!TextUtils.isEmpty(toward)){
            count++;
        }
        // Both parts are needed: area "35" and toward "南" give "35平 | 南". Otherwise the view is
        // hidden rather than left showing old text.
        if(count >= 2){
            sb.append(area + "平").append(" | " + toward);
            mTvArea.setText(sb.toString());
            mTvArea.setVisibility(View.VISIBLE);
        }else{
            mTvArea.setVisibility(View.GONE);
        }
    }

    private void renderFeatures(Hourse hourse) {

        // Clearing first stops tags from an earlier bind of this view from piling up.
        ll_features.removeAllViews();

        // The feature field is parsed as a JSON array of strings. A null or empty result leaves
        // the container empty.
        List<String> list = JsonUtils.jsonToList(hourse.getFeature(), String[].class);

        if (list != null && !list.isEmpty()) {

            //绑定特征
            int size = list.size();

            //假如特征大于三个，则只显示三个
            if (size > 3) {
                size = 3;
            }

            for (int i = 0; i < size; i++) {

                // Blank entries are skipped but still use up one of the three slots, so fewer than
                // three tags may appear.
                if (TextUtils.isEmpty(list.get(i))) {
                    continue;
                }

                int padding = PxAndDp.dip2px(mContext, 4F);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                TextView tvNewHouse = new TextView(mContext);

                //设置字体大小
                tvNewHouse.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.micro));

                //设置边距
                params.topMargin = PxAndDp.dip2px(mContext, 5F);

                // Every tag after index 0 gets a 3dp left gap to space the row.
                if (i != 0) {
                    params.leftMargin = PxAndDp.dip2px(mContext, 3F);
                }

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
