/*
 * Feeds a ViewPager with one card per new-house listing for the map's bottom list. Each page is
 * inflated fresh in instantiateItem, filled with an image, sale status, name, one chosen price
 * line and up to five tags, and removed again in destroyItem. isViewFromObject matches pages by
 * identity because the page view itself is returned as the key. The constructor derives the image
 * width from the screen width and a fixed padding, and getPageWidth reuses those numbers.
 */
package com.galtavo.mapsearch.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.utils.ScreenUtils;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.entity.NewHouseListEntity;

import java.util.List;

/**
 * 地图列表-新房适配器
 */
public class MapNewHouseBottomPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The left and right padding of a card in pixels, read from dp_10.
     */
    private int padding;
    private int width;
    private int imgWidth;
    private List<NewHouseListEntity.NewHouseHit> mList;


    public MapNewHouseBottomPagerAdapter(Context context, List<NewHouseListEntity.NewHouseHit> datas) {
        this.mContext = context;
        this.mList = datas;
        //获取每条item的左右padding
        padding = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        width = ScreenUtils.getScreenWidth();
        // Screen width minus two paddings and two more dp_10 margins, which is the width minus
        // four times dp_10. With a 1080 px screen and 30 px padding this gives 1080 - 60 - 60 =
        // 960.
        imgWidth = width - padding * 2 - (int) mContext.getResources().getDimension(R.dimen.dp_10) * 2;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_new_house_bottom_item_view, null);
        container.addView(view);

        LinearLayout linearLayout = view.findViewById(R.id.ll_body);
        // The lambda captures position and reads the list when tapped. It opens the new-house
        // detail route with the listing's _id as complex_id, then reports the click to the
        // analytics helper.
        linearLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", mList.get(position).get_id()).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView img = (ImageView) view.findViewById(R.id.iv_icon);
        TagFlowLayout tfLayout = (TagFlowLayout) view.findViewById(R.id.new_house_tag_flow_layout);
        // Gives the image a 2:1 ratio plus 10 px, so an imgWidth of 960 yields 960 by 490.
        img.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth, imgWidth / 2 + 10));
        TextView newHouseName = (TextView) view.findViewById(R.id.tv_bottom_new_house_name);
        TextView tvIsPaying = (TextView) view.findViewById(R.id.tv_is_paying);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_new_house_price);
        GlideApp.with(BaseApplication.getApp()).load(mList.get(position).get_source().getThumbnail()).placeholder(R.mipmap.map_default)//图片加载出来前，显示的图片
                .centerCrop().dontAnimate().error(R.mipmap.map_default).into(img);
        setSaleStatus(tvIsPaying, mList.get(position).get_source().getSale_status());
        newHouseName.setText(mList.get(position).get_source().getComplex_name());

        TextView tvPriceType = view.findViewById(R.id.tv_unittype);

        // The price is chosen by priority. First comes the developer's per-m² price, labelled as
        // the average, with the 起 suffix when ap_type is "1". Next is the total price in 万元, with
        // the suffix when sp_type is "1". Then comes the surrounding average price. Failing all
        // three, the label is empty and the no-quote text is shown.
        if (isNotZero(mList.get(position).get_source().getDeveloper_price())) {
            tvPriceType.setText("均价");
            if (mList.get(position).get_source().getAp_type().equals("1")) {//type 1起
                tvPrice.setText(mList.get(position).get_source().getDeveloper_price() + "元/m²起");
            } else {
                tvPrice.setText(mList.get(position).get_source().getDeveloper_price() + "元/m²");
            }
        } else if (isNotZero(mList.get(position).get_source().getDeveloper_price_unit())) {
            tvPriceType.setText("总价");
            if (mList.get(position).get_source().getSp_type().equals("1")) {//type 1起
                tvPrice.setText(mList.get(position).get_source().getDeveloper_price_unit() + "万元起");
            } else {
                tvPrice.setText(mList.get(position).get_source().getDeveloper_price_unit() + "万元");
            }
        } else if (isNotZero(mList.get(position).get_source().getAround_average_price())) {
            tvPriceType.setText("周边价格");
            tvPrice.setText(mList.get(position).get_source().getAround_average_price() + "元/m²");
        } else {
            tvPriceType.setText("");
            tvPrice.setText("暂无报价");
        }

        List<String> cmsTags = mList.get(position).get_source().getCms_tag_list();
        if (cmsTags != null && !cmsTags.isEmpty()) {
            tfLayout.setVisibility(View.VISIBLE);
            // Only the first five tags are shown. subList returns a view over the entity's list
            // rather than a copy.
            if (cmsTags.size() > 5) {
                List<String> elseTags = cmsTags.subList(0, 5);
                formatFratures(tfLayout, elseTags);
            } else
                formatFratures(tfLayout, cmsTags);
        } else {
            tfLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * True for any non-empty string other than exactly "0", so "0.0" still counts as a price.
     */
    private boolean isNotZero(String priceOrType) {
        return !TextUtils.isEmpty(priceOrType) && !"0".equals(priceOrType);
    }

    /**
     * 给流布局填充内容
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> cmsTags) {
        tfLayout.setAdapter(new TagAdapter<String>(cmsTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against tfLayout without attaching it, so the flow layout
                // controls its placement.
                TextView featureView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_map, tfLayout, false);
                featureView.setText(s);
                return featureView;
            }
        });
    }

    /**
     * 设置楼盘状态
     */
    private void setSaleStatus(TextView isPayingView, int saleStatus) {
        // Only statuses 1 and 3 set a background color. The other statuses keep the layout's
        // background, and values outside 1–6 leave the text as inflated.
        switch (saleStatus) {
            case 1:
                isPayingView.setText("在售");
                isPayingView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF8400));
                break;
            case 2:
                isPayingView.setText("尾盘");

                break;
            case 3:
                isPayingView.setText("待售");
                isPayingView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF4097FD));
                break;
            case 4:
                isPayingView.setText("售罄");
                break;
            case 5:
                isPayingView.setText("期房在售");
                break;
            case 6:
                isPayingView.setText("现房在售");
                break;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public float getPageWidth(int position) {
        // imgWidth plus four paddings equals the screen width again, so each page fills the whole
        // pager: (960 + 4 × 30) / 1080 = 1.0.
        float widthFloat = imgWidth + 4 * padding + 0.0f;
        return widthFloat / width;
    }
}
