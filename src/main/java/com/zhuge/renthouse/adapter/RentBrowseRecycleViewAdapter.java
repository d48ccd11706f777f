/*
 * Fills a RecyclerView of Hourse records with two row layouts: a day row that shows only a period
 * description, and a house row. The constructor registers a delegate that picks each row's layout
 * from the item's own layout type, and convert dispatches on that type. For house rows,
 * fillSingleData looks the house up in the local ReadHistory table to grey out houses already
 * viewed, then sets badges, title, prices, feature tags, the area/room/borough line and agency
 * names through the helpers below. Numeric strings go through DecimalFormat "#0.##", so they keep
 * at most two decimals, and missing or unparsable input becomes "0".
 */
package com.zhuge.renthouse.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.renthouse.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 浏览列表 适配器
 *
 */
public class RentBrowseRecycleViewAdapter extends BaseQuickAdapter<Hourse, BaseViewHolder> {

    /**
     * Values that Hourse.getItemLayoutType must return; each one is mapped to a layout in the
     * constructor.
     */
    public static final int HOUSE_ITEM_TYPE=0;
    public static final int DAY_ITEM_TYPE=1;

    public RentBrowseRecycleViewAdapter(List<Hourse> data) {
        super(data);
        // The registration below reads this delegate back through getMultiTypeDelegate, so it has
        // to be set first.
        setMultiTypeDelegate(new MultiTypeDelegate<Hourse>() {
            @Override
            protected int getItemType(Hourse entity) {
                //根据你的实体类来判断布局类型
                return entity.getItemLayoutType();
            }
        });
        //绑定 layout type 对应的 布局Id
        getMultiTypeDelegate()
                .registerItemType(DAY_ITEM_TYPE, R.layout.item_recycleview_zhugesay)
                .registerItemType(HOUSE_ITEM_TYPE, R.layout.item_rent_house_layout_single);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hourse item) {


        // There is no default branch, so a row whose type is neither 0 nor 1 is left untouched.
        switch (helper.getItemViewType()) {
            case HOUSE_ITEM_TYPE:
                 fillSingleData(item, helper);
                break;

            case DAY_ITEM_TYPE:
                helper.setText(R.id.tv_item,item.getPeriodDesc());
                break;
        }
    }

    private void fillSingleData(Hourse info, BaseViewHolder helper) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (info != null) {

            ImageView imgView = helper.getView(R.id.hourse_item_status_img);
            TextView tvTitle = helper.getView(R.id.hourse_item_title);
            TextView tvAgencyDes = helper.getView(R.id.hourse_item_agency_des);
            TextView tvHistoryPrice = helper.getView(R.id.tv_history_price);
            TextView tvPrice = helper.getView(R.id.hourse_item_price);
            TextView tvAvg = helper.getView(R.id.tv_avg);
            TextView tvFangzhu = helper.getView(R.id.hourse_item_is_fangzhu);
            TextView tvAgengcy = helper.getView(R.id.agengcy_layout);
            ImageView certified = helper.getView(R.id.iv_icon_certified);
            ImageView imgVideo = helper.getView(R.id.iv_video);
            ImageView ivHeadImg = helper.getView(R.id.hourse_item_img);
            TagFlowLayout tfLayout = helper.getView(R.id.tf_layout);

            // hourse_item_status 显示
            Hourse.YichangBean yichang = ObjectUtil.changeT(info.getYichang(), Hourse.YichangBean.class);
            // Every badge sets both VISIBLE and GONE because rows are recycled; without the else
            // branch a stale image from an earlier house would stay visible.
            if (yichang != null) {
                imgView.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(yichang.getTags_url()).dontAnimate().into(imgView);
            } else {
                imgView.setVisibility(View.GONE);
            }


            // title 处理
            QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            // All three filters (current city, house id, house type) must match; any matching row
            // counts as viewed and switches the title and agency text to gray.
            queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(info.getId()));
            int houseType = info.getHousetype();
            queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(houseType));
            List<ReadHistory> list = queryBuilder.list();
            if (list == null || list.isEmpty()) {
                //未查看过
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                tvAgencyDes.setTextColor(mContext.getResources().getColor(R.color.color_999999));

            } else {
                //查看过
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                tvAgencyDes.setTextColor(mContext.getResources().getColor(R.color.gray));

            }

            // Only house type 2 with a rent type gets a prefix; for example, rent type "A" and
            // title "B" give "A | B".
            if (houseType == 2 && !StringEmptyUtil.isEmpty(info.getRent_type())) {
                //租房 拼接 户型和title前
                tvTitle.setText(info.getRent_type() + " | " + info.getHouse_title());
            } else {
                //非租房
                tvTitle.setText(info.getHouse_title());
            }

            String history_price = info.getHistory_price();
            // The literal string "null" is treated as missing here and in the other field checks.
            if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                tvHistoryPrice.setText(formatHistory(history_price));
                tvHistoryPrice.setVisibility(View.VISIBLE);
            } else {
                tvHistoryPrice.setVisibility(View.GONE);
            }

            // For example, "3500.00" becomes "3500", and formatHoursePrice then renders "3500 元/月"
            // with the number enlarged and bold.
            String min_price = formatPrices(info.getMin_price());
            tvPrice.setText(formatHoursePrice(min_price, "元/月", tvPrice.getTextSize()));


            // Tags appear in this order: subway text, then trade area, then the feature array
            // entries.
            List<String> featureList = new ArrayList<>(); //存放地铁，商圈，房源特征

            //Subway 地铁str  地铁
            String subway_str = info.getSubway_str();
            if (!TextUtils.isEmpty(subway_str)) {
                featureList.add(subway_str);
            }

            //trade_area
            if (!StringEmptyUtil.isEmpty(info.getTrade_area())) {
                featureList.add(info.getTrade_area());
            }

            //房源特征
            List<String> features = ObjectUtil.changeToList(info.getFeature(), String[].class);
            if (features != null && !features.isEmpty()) {
                featureList.addAll(features);
            }


            // An adapter is set only when there are tags; otherwise the flow layout is hidden so
            // an old row's tags do not show.
            if (!featureList.isEmpty()) {
                formatFratures(tfLayout, featureList);
            } else {
                tfLayout.setVisibility(View.GONE);
            }
            fillAreaRoomHall(info,helper.getView(R.id.tv_area),
                    helper.getView(R.id.tv_room_hall),
                    helper.getView(R.id.tv_borough),
                    helper.getView(R.id.ll_room_hall)
                    );

            String average_price = formatPrices(info.getAverage_price());
            // Text is produced only for house type 1; for every other type the average price view
            // gets empty text.
            tvAvg.setText(setStyleUnitPrice(houseType,average_price,(int)tvAvg.getTextSize()));

            // A house-change tag name takes priority, and the landlord label is shown only when
            // there is no such tag and is_fangzhu is 1.
            Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(info.getHousechange(), Hourse.HousechangeBean.class);
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                tvFangzhu.setVisibility(View.VISIBLE);
                tvFangzhu.setText(housechangeBean.getTags_name());
            } else {
                if (info.getIs_fangzhu() == 1) {
                    tvFangzhu.setVisibility(View.VISIBLE);
                    tvFangzhu.setText("房东直租");
                } else {
                    tvFangzhu.setVisibility(View.GONE);
                }
            }

            String ThumbUrl = info.getHouse_thumb();
            GlideApp.with(mContext).load(ThumbUrl).dontAnimate().placeholder(R.mipmap.default_complex_big).centerCrop().error(R.mipmap.default_complex_big).into(ivHeadImg);

            //renzheng 认证的
            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(info.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                certified.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(renzhengBean.getTags_url()).dontAnimate().into(certified);
            } else {
                certified.setVisibility(View.GONE);
            }

            //houseVideo
            Hourse.HouseVideo houseVideo = ObjectUtil.changeT(info.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                imgVideo.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(houseVideo.getTags_url()).dontAnimate().into(imgVideo);
            } else {
                imgVideo.setVisibility(View.GONE);
            }

            // Agency , tvAgengcy 添加
            List<Agency> agencyList = info.getAgency();
            // An empty or null list sets INVISIBLE rather than GONE, so the view keeps its space
            // in the layout.
            if (agencyList != null && !agencyList.isEmpty()) {
                tvAgengcy.setVisibility(View.VISIBLE);
                StringBuilder sbAgengcy = new StringBuilder();
                for (Agency agency : agencyList) {
                    // A null entry ends the loop, so names after it are not shown.
                    if (agency == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(agency.getName()) || "null".equals(agency.getName())) {
                        continue;
                    }
                    sbAgengcy.append(agency.getName());
                    sbAgengcy.append("、");
                }
                // Each name is followed by "、" and the last one is cut off; for example, names A,
                // "null" and B give "A、B". If no names pass the checks, the text is empty but the
                // view stays visible.
                String ags = sbAgengcy.toString();
                if (ags.contains("、")) {
                    String substring = ags.substring(0, ags.lastIndexOf("、"));
                    tvAgengcy.setText(substring);
                } else {
                    tvAgengcy.setText("");
                }

            } else {
                tvAgengcy.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns empty text unless houseType is 1; in that case, for example, "52000" becomes
     * "52000元/m²", with only the unit (indices 5 to 9) drawn at 0.8 times textSize.
     */
    public CharSequence setStyleUnitPrice(int houseType, String average_price, int textSize) {
        CharSequence style = "";
        String tempString = average_price + "";
        if (houseType == 1) {
            String resString = tempString + "元/m²";
            SpannableString costPriceStyle = new SpannableString(resString);
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan((int)(textSize * 0.8));
            costPriceStyle.setSpan(absoluteSizeSpan1, tempString.length(), resString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style = costPriceStyle;
        }
        return style;
    }


    /**
     * 格式化面积
     *
     * @param intArea  原始面积
     * @param textView 要显示的
     * @param unit     单位 平方米/⬜️
     * @param type     房屋类型
     */
    private void formatArea(String intArea, TextView textView, String unit, int type) {
        // A missing, "null" or unparsable area becomes "0", which hides the view; "89.50" with
        // unit "m²" shows "89.5m²".
        DecimalFormat df = new DecimalFormat("#0.##");
        String area = "0";


        if ((!TextUtils.isEmpty(intArea)) && !"null".equals(intArea)) {

            try {
                area = df.format(Double.parseDouble(intArea));
            } catch (Exception e) {
                e.printStackTrace();
                area = "0";
            }
        } else {
            area = "0";
        }
        if ("0".equals(area)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(area + unit);
    }

    /**
     * numDiversity counts how many of room, hall and borough are present; the container is shown
     * only when at least two are. For example, room "2", hall "1" and no borough give "2室1厅" with
     * a count of 2, so it is visible. Room and hall values of "0" or "0.0" count as absent.
     */
    private void fillAreaRoomHall(Hourse info, TextView area, TextView roomHall, TextView tvBorough, ViewGroup llRoomHall) {
        String total = info.getHouse_totalarea();
        formatArea(total, area, "m²", 0);
        int numDiversity = 0;
        String room_hall = "";
        boolean hasRoom = !StringEmptyUtil.isEmpty(info.getHouse_room()) && !"0".equals(info.getHouse_room()) && !"0.0".equals(info.getHouse_room());
        if (hasRoom) {
            numDiversity++;
            room_hall = info.getHouse_room() + "室";
        }
        boolean hasHall = !StringEmptyUtil.isEmpty(info.getHouse_hall()) && !"0".equals(info.getHouse_hall()) && !"0.0".equals(info.getHouse_hall());
        if (hasHall) {
            numDiversity++;
            room_hall += (info.getHouse_hall() + "厅");
        }

        // roomHall is hidden only when both room and hall are absent.
        if (TextUtils.isEmpty(room_hall) == false) {
            roomHall.setVisibility(View.VISIBLE);
            roomHall.setText(room_hall);
        } else {
            roomHall.setVisibility(View.GONE);
        }
        String borough_name = info.getBorough_name();
        if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
            tvBorough.setText(borough_name);
            tvBorough.setVisibility(View.VISIBLE);
            numDiversity++;
        } else {
            tvBorough.setVisibility(View.GONE);
        }


        if (numDiversity >= 2) {
            llRoomHall.setVisibility(View.VISIBLE);
        } else {
            llRoomHall.setVisibility(View.GONE);
        }
    }

    /**
     * history_price 处理
     *
     * @param history_price
     */
    private CharSequence formatHistory(String history_price) {
        // The caller already skips empty and "null" values; unparsable input still falls back to
        // "0", and the whole result is struck through.
        DecimalFormat df = new DecimalFormat("#0.##");
        String resPrice;

        try {
            resPrice = df.format(Double.parseDouble(history_price));
        } catch (Exception e) {
            e.printStackTrace();
            resPrice = "0";
        }

        SpannableString style = new SpannableString(resPrice);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        style.setSpan(strikethroughSpan, 0, resPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }


    /**
     * Unlike the other helpers, this one rounds HALF_UP, so "12.345" becomes "12.35". The style
     * spans run from the number's start up to the postfix, which covers the number and the space
     * after it.
     */
    public CharSequence formatHoursePrice(String price, String postfix, float defaultSize) {
        DecimalFormat df = new DecimalFormat("#0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String resPrice;

        try {
            resPrice = df.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            resPrice = "0";
        }

        String s1 = resPrice + " " + postfix;
        SpannableString stringSpan = new SpannableString(s1);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan((int)(defaultSize * 1.5));

        stringSpan.setSpan(absoluteSizeSpan1, s1.indexOf(resPrice), s1.indexOf(postfix),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        stringSpan.setSpan(styleSpan, s1.indexOf(resPrice), s1.indexOf(postfix),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringSpan;
    }


    /**
     * 格式化价格，最多保留两位小数
     *
     * @param intPrice
     * @return
     */
    private String formatPrices(String intPrice) {
        // Shared by the min and average prices; it never returns null and gives "0" for empty,
        // "null" or unparsable input.
        DecimalFormat df = new DecimalFormat("#0.##");
        String price;
        if (!TextUtils.isEmpty(intPrice) && !"null".equals(intPrice)) {
            try {
                price = df.format(Double.parseDouble(intPrice));
            } catch (Exception e) {
                e.printStackTrace();
                price = "0";
            }
        } else {
            price = "0";
        }

        return price;
    }

    private void formatFratures(TagFlowLayout tfLayout, List<String> features) {
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(features) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against tfLayout for its layout params but not attached to
                // it; the tag adapter adds the view itself.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                textView.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                textView.setText(s);
                return textView;
            }
        });
    }
}
