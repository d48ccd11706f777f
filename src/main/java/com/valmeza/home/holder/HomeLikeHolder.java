/*
 * Binds a HomeLikeEntity recommendation into a list row: a title, a size and room-layout line, up
 * to five feature tags, a bold minimum price with an average price, and a list of agencies.
 * setData reads the entity at the given position and fills the title and tags. It then calls
 * setTotalarea, setPrice and setAgencys in turn and finally loads the thumbnail with Glide. Each
 * helper writes only its own views and resets or toggles them on every call, so a reused row shows
 * no stale values.
 */
package com.valmeza.home.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

import java.util.List;

public class HomeLikeHolder extends BaseHolder<HomeLikeEntity> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price )
    TextView mTvPrice;
    @BindView(R.id.tv_average_price )
    TextView tv_average_price;
    @BindView(R.id.tv_agencys )
    TextView tv_agencys;
    @BindView(R.id.interest_tv_tag )
    TextView interest_tv_tag;

    @BindView(R.id.tf_layout)
    TagFlowLayout mTfLayout;

    public HomeLikeHolder(View itemView, Context mContext, List<HomeLikeEntity> mDatas, DefaultAdapter adapter) {
        super(itemView,mContext,mDatas,adapter);
    }

    @Override
    public void setData(List<HomeLikeEntity> datas, int position) {
        // The interest tag view is hidden on every bind; no branch in this class shows it.
        interest_tv_tag.setVisibility(View.GONE);
        HomeLikeEntity entity = datas.get(position);
        mTvTitle.setText(entity.getHouse_title());
        final List<String> tags = entity.getTags();
        if (tags != null && !tags.isEmpty()) {
            mTfLayout.setVisibility(View.VISIBLE);
            // This uses the same five-tag cap as the building row: subList keeps indexes 0 to 4 as
            // a view over the entity's own list.
            List<String> tagList = tags.size() > 5 ? tags.subList(0, 5) : tags;
            formatFratures(mTfLayout, tagList);
        } else {
            mTfLayout.setVisibility(View.GONE);
        }
        setTotalarea(entity);
        setPrice(entity);
        setAgencys(entity);

        GlideApp.with(mContext).load(entity.getHouse_thumb()).error(R.mipmap.default_complex_big).placeholder(R.mipmap.default_complex_big).into(mIvIcon);
    }

    private void formatFratures(TagFlowLayout tfLayout, List<String> tagList) {
        tfLayout.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(data);
                return tv;
            }
        });
    }

    private void setTotalarea(HomeLikeEntity entity) {
        String house_totalarea = entity.getHouse_totalarea();
        String house_totalarea_unit = entity.getHouse_totalarea_unit();
        String house_room = entity.getHouse_room();
        String house_hall = entity.getHouse_hall();
        String borough_name = entity.getBorough_name();
        StringBuilder builder=new StringBuilder();
        // A null part is appended as the text "null", because StringBuilder.append(String) does
        // that. For example, area "89", unit "m²", room "3" and hall "2" start the line as "89m² |
        // 3室 2".
        builder.append(house_totalarea).append(house_totalarea_unit).append(" | ")
                .append(house_room).append("室 ").append(house_hall);
        // The hall suffix is written in both branches; the borough name is appended after a " | "
        // separator only when it is present. For example, with borough "Park" the line ends "2厅 |
        // Park".
        if(!TextUtils.isEmpty(borough_name)){
            builder.append("厅 | ").append(borough_name);
        }else{
            builder.append("厅");
        }
        mTvAddress.setText(builder.toString());
    }

    /**
     * 显示最低价（加粗）与均价
     * @param entity
     */
    private void setPrice(HomeLikeEntity entity) {
        String min_price = entity.getMin_price();
        String min_price_unit = entity.getMin_price_unit();
        String average_price = entity.getAverage_price();
        String average_price_unit = entity.getAverage_price_unit();


        // The average price view is cleared first, so it stays empty without a minimum price.
        tv_average_price.setText("");
        // Without a minimum price, the price view shows a fixed placeholder and the average view
        // stays blank.
        if (TextUtils.isEmpty(min_price)) {
            mTvPrice.setText("暂无");
            return;
        }

        SpannableStringBuilder hosptialBuilder = new SpannableStringBuilder();
        hosptialBuilder.append(min_price);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The bold span covers only the minimum-price characters, from 0 to their current length.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the unit appended next.
        hosptialBuilder.setSpan(styleSpan, 0, hosptialBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hosptialBuilder.append(min_price_unit);
        mTvPrice.setText(hosptialBuilder);

        // The average price shows only when a minimum price exists as well, because the earlier
        // return skips this block. The average is followed directly by its unit, with no
        // separator.
        if(!TextUtils.isEmpty(average_price)){
            StringBuilder builder=new StringBuilder();
            builder.append(average_price).append(average_price_unit);
            tv_average_price.setText(builder.toString());
        }
    }

    /**
     * 委托中介
     * @param entity
     */
    private void setAgencys(HomeLikeEntity entity) {
        List<HomeLikeEntity.AgencysBean> agencys = entity.getAgencys();
        if(agencys!=null && !agencys.isEmpty()){
            tv_agencys.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("委托中介：");
            for (int i=0;i <agencys.size() ; i++) {
                HomeLikeEntity.AgencysBean bean = agencys.get(i);
                // The last name gets no trailing separator; for example, names A, B and C produce
                // the prefix followed by "A、B、C".
                if(i+1 == agencys.size()){
                    builder.append(bean.getName());
                }else{
                    builder.append(bean.getName()).append("、");
                }
            }
            tv_agencys.setText(builder.toString());
        }else{
            tv_agencys.setVisibility(View.GONE);
        }

    }

}
