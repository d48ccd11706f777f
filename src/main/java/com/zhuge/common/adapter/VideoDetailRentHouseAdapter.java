/*
 * Binds rental listings (`Hourse`) into list rows. Items whose id, borough name and broker id are
 * all null become a load-more row, and every other item becomes a single-listing row. `convert`
 * tags the row root with its position and calls `fillSingleData`. That method fills the badges,
 * the title (greyed through a background read-history lookup), the prices, up to four feature
 * tags, the area/room/borough line and the agency names. `fillMultiData` fills a carousel-style
 * row from the same entity and shares the price and area helpers. View clicks (`onClick`) and
 * feature-tag clicks (`onTagClick`) both reach the `Listener` as a `TagItem`, if a listener is
 * set.
 */
package com.zhuge.common.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VideoDetailRentHouseAdapter extends BaseQuickAdapter<Hourse, BaseViewHolder> implements OtherSeeAdapter.TagListener, View.OnClickListener {
    public static final String MULTITYPEKEY = "multimapkey";
    public static final String MULTITYPEFILENAME = "multimapfilename";
    public static final int NORMAL = 0;
    public static final int TYPE_MULTI_MAP_LAYOUT = 11;
    public static final int TYPE_SINGLE_MAP_LAYOUT = 12;
    /**
     * View type for the load-more placeholder row chosen in `getItemType`; `fillSingleData` skips
     * binding for it.
     */
    private static final int WARN = 1;
    /**
     * Click kind that `onTagClick` puts into the `TagItem` it sends to the listener.
     */
    private static final int CLICK_TAG_CONTENT = 15;
    private static final int ITEM_BROKER = 4;
    private static final int ITEM_HOT_TOPIC = 6;
    private static final int ITEM_TAG = 5;
    private static final int ITEM_BIG_MAP = 7;
    private static final int AGENT_FRIEND_CIRCLE = 8;
    public static final int ITEM_RECOMMEND = 3;
    private static final int ITEM_BOROUGH = 2;
    public static final int CLICK_BROKER_MESSAGE = 13;
    public static final int CLICK_BROKER_PHONE = 14;
    public static final int ITEM_TITLE_COUNT = 17;
    private static final int ITEM_BOTTOM_MORE = 16;

    /**
     * Reset to false by `clearData`.
     */
    private boolean isHasWarn;
    /**
     * Set by `setLayoutType`, which then rebinds every row.
     */
    private int typeLayoutW;
    private Listener listener;
    protected boolean hashMapNot;


    public VideoDetailRentHouseAdapter(List<Hourse> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Hourse>() {
            @Override
            protected int getItemType(Hourse houseEntity) {
                // A row counts as a placeholder only when id, borough name and broker id are all
                // null. If any one of them is set, even the broker id alone, the item gets the
                // normal listing layout.
                String name = houseEntity.getId();
                String vrname = houseEntity.getBorough_name();
                String vrtype = houseEntity.getBroker_id();
                if (name == null && vrname == null && vrtype == null) {
                    return WARN;
                }
                return NORMAL;
            }
        });
        // Each type returned by `getItemType` needs a layout registered here.
        getMultiTypeDelegate()
                .registerItemType(NORMAL, R.layout.item_video_rent_house_layout_single)
                .registerItemType(WARN, R.layout.view_click_load_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, Hourse item) {
        LinearLayout rootView = helper.getView(R.id.single_root);
        // Stores a `TagItem` under the root's own id as the tag key. A click handler that reads
        // `v.getTag(v.getId())`, as `onClick` does, then gets this row's layout position.
        rootView.setTag(R.id.single_root, new TagItem(0, helper.getLayoutPosition()));
        fillSingleData(item, helper);
    }

    @Override
    public void onTagClick(int position, int groupPosition) {
        // The group position goes in before the position, so the listener receives
        // (`CLICK_TAG_CONTENT`, groupPosition, position).
        TagItem tagItem = new TagItem(CLICK_TAG_CONTENT, groupPosition, position);
        if (listener != null) {
            listener.onViewClick(tagItem);
        }
    }

    public interface Listener {
        void onViewClick(TagItem tag);
    }

    public void fillSingleData(Hourse houseEntity, BaseViewHolder helper) {
        // Placeholder rows get no listing data bound.
        if (helper.getItemViewType() == WARN) {
            return;
        }
        if (houseEntity != null) {
            ImageView status_img = helper.getView(R.id.hourse_item_status_img);
            TextView title_tv = helper.getView(R.id.hourse_item_title);
            TextView agencyDesTv = helper.getView(R.id.hourse_item_agency_des);
            TextView history_price_tv = helper.getView(R.id.tv_history_price);
            TextView price_tv = helper.getView(R.id.hourse_item_price);
            TextView average_price_tv = helper.getView(R.id.tv_avg);
            TextView is_fangzhu_tv = helper.getView(R.id.hourse_item_is_fangzhu);
            TextView agency_tv = helper.getView(R.id.agengcy_layout);
            ImageView iv_icon_certified = helper.getView(R.id.iv_icon_certified);
            ImageView iv_video = helper.getView(R.id.iv_video);
            ImageView imageView = helper.getView(R.id.hourse_item_img);
            TagFlowLayout tf_layout = helper.getView(R.id.tf_layout);
            View llDiscounts = helper.getView(R.id.llDiscounts);
            TextView tvDiscounts = helper.getView(R.id.tvDiscounts);

            ImageView iv_xiajia = helper.getView(R.id.iv_xiajia);
            // The removed-listing badge shows for any non-empty value, whatever that value is.
            if (TextUtil.isEmpty(houseEntity.getIsXiajia())) {
                iv_xiajia.setVisibility(View.GONE);
            } else {
                iv_xiajia.setVisibility(View.VISIBLE);
            }

            ImageView iv_check = helper.getView(R.id.iv_check);
            if (TextUtil.isEmpty(houseEntity.getV_number())) {
                iv_check.setVisibility(View.GONE);
            } else {
                iv_check.setVisibility(View.VISIBLE);
            }

            String coupon_info = houseEntity.getCoupon_info();
            if (!TextUtils.isEmpty(coupon_info)) {
                llDiscounts.setVisibility(View.VISIBLE);
                tvDiscounts.setText(coupon_info);
            } else {
                llDiscounts.setVisibility(View.GONE);
            }
            // The status badge shows only when `yichang` converts to a `YichangBean`. A null
            // result hides it, so a recycled row does not keep an old badge.
            Hourse.YichangBean yichangBean = ObjectUtil.changeT(houseEntity.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                status_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).
                        load(yichangBean.getTags_url()).
                        into(status_img);
            } else {
                status_img.setVisibility(View.GONE);
            }

            int housetype = houseEntity.getHousetype();

            // The entity is tagged on the title before the async lookup starts. Rows are recycled,
            // so the callback compares this tag by reference and recolours the title only if the
            // row still shows the same entity.
            title_tv.setTag(R.id.hourse_item_title, houseEntity);
            // Runs the read-history query on the io scheduler and delivers the result on the main
            // thread. If the query throws, nothing is emitted and the title keeps the colours from
            // an earlier binding.
            Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
                try {
                    QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                    queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(houseEntity.getId()));
                    queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
                    emitter.onNext(queryBuilder.list());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (title_tv != null && agencyDesTv != null && title_tv.getTag(R.id.hourse_item_title) == houseEntity) {
                            // Any stored read-history entry matching the current city, this house
                            // id and this house type greys the title and agency label. Otherwise
                            // they get the unread colours.
                            if (it != null && !it.isEmpty()) {
                                title_tv.setTextColor(mContext.getResources().getColor(R.color.gray));
                                agencyDesTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                            } else {
                                title_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                                agencyDesTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                            }
                        }
                    });

            // Only house type 2 gets the rent type as a prefix, giving "rent_type • house_title".
            // A missing rent type falls back to the bare title.
            if (housetype == 2 && !StringEmptyUtil.isEmpty(houseEntity.getRent_type())) {
                title_tv.setText(houseEntity.getRent_type() + " • " + houseEntity.getHouse_title());
            } else {
                title_tv.setText(houseEntity.getHouse_title());
            }
            String history_price = houseEntity.getHistory_price();
            // The literal string "null" counts as missing, just like an empty value.
            if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
                history_price_tv.setVisibility(View.GONE);
            } else {
                history_price_tv.setText(formatHistory(history_price));
                history_price_tv.setVisibility(View.VISIBLE);
            }

            String min_price = houseEntity.getMin_price();
            // `formatPrices` first trims the value to at most two decimals, or "0" when missing.
            // `formatHoursePrice` then enlarges and bolds it. For example, "3500.00" becomes "3500
            // 元/月".
            price_tv.setText(formatHoursePrice(formatPrices(min_price), "元/月", price_tv.getTextSize()));

            // 更新标签
            List<String> fratures = new ArrayList<>();
            String subwayStr = houseEntity.getSubway_str();
            if (!TextUtils.isEmpty(subwayStr)) {
                fratures.add(subwayStr);
            }
            String trade_area = houseEntity.getTrade_area();
            if (!StringEmptyUtil.isEmpty(trade_area)) {
                fratures.add(trade_area);
            }

            // Tags are collected in order: subway, trade area, then the entity's features. Only
            // the first four are shown.
            List<String> featurelist = (List<String>) ObjectUtil.changeToList(houseEntity.getFeature(), String[].class);
            if (featurelist != null && !featurelist.isEmpty()) {
                fratures.addAll(featurelist);
            }
            if (!fratures.isEmpty()) {
                if (fratures.size() > 4) {
                    formatFratures(tf_layout, fratures.subList(0, 4));
                } else {
                    formatFratures(tf_layout, fratures);
                }

            } else {
                // Hidden when there are no tags. `formatFratures` makes the layout visible again
                // when a recycled row has tags.
                tf_layout.setVisibility(View.GONE);
            }
            // 更新面积和户型
            TextView tvArea = helper.getView(R.id.tv_area);
            TextView tvRoom = helper.getView(R.id.tv_room_hall);
            TextView tvBorough = helper.getView(R.id.tv_borough);
            ViewGroup llRoom = helper.getView(R.id.ll_room_hall);
            fillAreaRoomHall(houseEntity, tvArea, tvRoom, tvBorough, llRoom);
            // 更新均价
            String average_price = houseEntity.getAverage_price();
            // `setStyleUnitPrice` returns text only for house type 1, so for any other type this
            // view is emptied.
            average_price_tv.setText(setStyleUnitPrice(housetype, formatPrices(average_price), (int) average_price_tv.getTextSize()));

            Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(houseEntity.getHousechange(), Hourse.HousechangeBean.class);
            // A non-empty `housechange` tag name takes priority over the `is_fangzhu` flag. The
            // fixed landlord label shows only when there is no such tag and the flag is 1.
            if (null != housechangeBean && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                is_fangzhu_tv.setVisibility(View.VISIBLE);
                is_fangzhu_tv.setText(housechangeBean.getTags_name());
            } else {
                if (houseEntity.getIs_fangzhu() == 1) {
                    is_fangzhu_tv.setVisibility(View.VISIBLE);
                    is_fangzhu_tv.setText("房东直租");
                } else {
                    is_fangzhu_tv.setVisibility(View.GONE);
                }
            }

            String house_thumb_img = houseEntity.getHouse_thumb();
            if (!TextUtils.isEmpty(house_thumb_img)) {
                // Adds a 300×300 resize parameter, joined with "&" if the URL already has a query
                // and "?" otherwise. For example, "a.jpg" becomes
                // "a.jpg?imageView2/2/w/300/h/300/".
                if (house_thumb_img.contains("?")) {
                    house_thumb_img += "&imageView2/2/w/" + 300 + "/h/" + 300 + "/";
                } else {
                    house_thumb_img += "?imageView2/2/w/" + 300 + "/h/" + 300 + "/";
                }
            }

            GlideApp.with(mContext)
                    .load(house_thumb_img)
                    .placeholder(R.mipmap.default_complex_big)
                    .error(R.mipmap.default_complex_big)
                    .into(imageView);

            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(houseEntity.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                iv_icon_certified.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(renzhengBean.getTags_url()).
                        into(iv_icon_certified);

            } else {
                iv_icon_certified.setVisibility(View.GONE);
            }
            Hourse.HouseVideo houseVideo = ObjectUtil.changeT(houseEntity.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                iv_video.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(houseVideo.getTags_url()).
                        into(iv_video);
            } else {
                iv_video.setVisibility(View.GONE);
            }
            // 更新出租平台
            List<Agency> broker_mobile = houseEntity.getAgency();
            if (broker_mobile != null && !broker_mobile.isEmpty()) {
                // The count covers every entry in the list, including entries whose names are
                // skipped below.
                agencyDesTv.setText(broker_mobile.size() + "家出租：");
                agency_tv.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (Agency agency : broker_mobile) {
                    // A null entry ends the loop, so names after it are not shown.
                    if (agency == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {
                        sb.append(agency.getName());
                        sb.append("、");
                    }
                }
                String temp = sb.toString();
                // This drops the trailing "、". When no name qualifies, the text of agency_tv is
                // cleared.
                if (temp.contains("、")) {
                    agency_tv.setText(temp.substring(0, temp.lastIndexOf("、")));
                } else {
                    agency_tv.setText("");
                }
            } else {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                agency_tv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A new `TagAdapter` is set on every bind. Each tag view is inflated from `item_features_list`
     * with a light grey background.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> fraturesMore) {
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(fraturesMore) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(o);
                return tv;
            }
        });
    }

    //设置选中均价样式,显示 元/平方
    public CharSequence setStyleUnitPrice(int house_type, String val, int textSize) {
        CharSequence charSequence = "";
        String temp = "";
        if (house_type == 1) {
            temp += val + "元/m²";
            SpannableString style = new SpannableString(temp);
            style.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), val.length(), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            charSequence = style;
        }
        return charSequence;

    }

    //设置选中价格的style 显示 元/月
    public CharSequence formatHoursePrice(String val, String unit, float textSize) {
        // Rounds half-up to at most two decimals. Input that does not parse shows as "0". The size
        // and bold spans run from the number's start to the unit's start, so they cover the number
        // and the space. For example, a `textSize` of 30 gives a 45px number.
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP); // 设置四舍五入模式
        String valTemp = "0";
        try {
            valTemp = decimalFormat.format(Double.parseDouble(val));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String temp = new StringBuilder().append(valTemp).append(" ").append(unit).toString();
        SpannableString style = new SpannableString(temp);
        //设置字体大小
        style.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.5)), temp.indexOf(valTemp), temp.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体样式为粗体
        style.setSpan(new StyleSpan(Typeface.BOLD), temp.indexOf(valTemp), temp.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    /**
     * Shows the former price struck through, trimmed to at most two decimals. Input that does not
     * parse shows as a struck "0".
     */
    private CharSequence formatHistory(String val) {
        SpannableString style;
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String valTemp = "0";
        try {
            valTemp = decimalFormat.format(Double.parseDouble(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        style = new SpannableString(valTemp);
        style.setSpan(new StrikethroughSpan(), 0, valTemp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Unlike `fillSingleData`, this runs the read-history query on the calling thread before
     * filling the title.
     */
    public void fillMultiData(Hourse houseEntity, BaseViewHolder helper) {
        if (houseEntity != null) {
            MyHorizonScrollView horizontalscrollview = helper.getView(R.id.horizontalscrollview);
            ImageView status_img = helper.getView(R.id.hourse_item_status_img);
            TextView price_desc_tv = helper.getView(R.id.tv_price_desc);
            // 更新轮播图
            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(houseEntity.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                horizontalscrollview.setDataList(houseEntity.getHouse_thumb_arr(), renzhengBean.getTags_url());
            } else {
                horizontalscrollview.setDataList(houseEntity.getHouse_thumb_arr());
            }
            Hourse.YichangBean yichangBean = ObjectUtil.changeT(houseEntity.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                status_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).
                        load(yichangBean.getTags_url()).
                        into(status_img);
            } else {
                status_img.setVisibility(View.GONE);
            }
            QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(houseEntity.getId()));
            int housetype = houseEntity.getHousetype();
            queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));
            } else {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            }
            if (housetype == 2 && !StringEmptyUtil.isEmpty(houseEntity.getRent_type())) {
                helper.setText(R.id.tv_title, ToDBC(houseEntity.getRent_type() + " • " + houseEntity.getHouse_title()));
            } else {
                helper.setText(R.id.tv_title, ToDBC(houseEntity.getHouse_title()));
            }

            // 更新面积和户型
            TextView tvArea = helper.getView(R.id.tv_area);
            TextView tvRoom = helper.getView(R.id.tv_room_hall);
            TextView tvBorough = helper.getView(R.id.tv_borough);
            ViewGroup llRoom = helper.getView(R.id.ll_room_hall);
            fillAreaRoomHall(houseEntity, tvArea, tvRoom, tvBorough, llRoom);

            // 更新出租平台
            List<Agency> broker_mobile = houseEntity.getAgency();
            StringBuilder sb = new StringBuilder();
            sb.append("出租平台：");
            // Joins the valid agency names with "、" after the fixed prefix. The prefix ends in
            // "：", so the trailing-separator check removes a separator only when at least one name
            // was added.
            if (broker_mobile != null && !broker_mobile.isEmpty()) {
                for (Agency agency : broker_mobile) {
                    if (agency != null && !TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {
                        sb.append(agency.getName());
                        sb.append("、");
                    }
                }
                if (sb.charAt(sb.length() - 1) == '、') {
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
            helper.setText(R.id.tv_agengcy, sb.toString());
            // 更新价格
            String quan = houseEntity.getQuan();
            // An empty `quan` falls back to "元/月" as the unit.
            quan = TextUtils.isEmpty(quan) ? "元/月" : quan;
            String history_price = houseEntity.getHistory_price();
            String average_price = houseEntity.getAverage_price();
            // Type 2 passes no average, so `formatPriceDesc` adds no second line. Other types get
            // the average on a second line.
            if (housetype == 2) {
                price_desc_tv.setText(formatPriceDesc(history_price, formatPrices(houseEntity.getMin_price()), quan, null, price_desc_tv.getTextSize(), housetype));
            } else {
                price_desc_tv.setText(formatPriceDesc(history_price, formatPrices(houseEntity.getMin_price()), quan, formatPrices(average_price), price_desc_tv.getTextSize(), housetype));
            }
        }
    }

    /**
     * Maps full-width characters to their ASCII forms: U+3000 (ideographic space) becomes a plain
     * space, and U+FF01–U+FF5E are shifted down by 0xFEE0. For example, full-width 'Ａ' (65313)
     * becomes 'A' (65). The input must not be null.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Returns the value with at most two decimals, using `DecimalFormat`'s default half-even
     * rounding. For example, "3500.50" becomes "3500.5". Empty input, "null" or text that does not
     * parse returns "0".
     */
    private String formatPrices(String val) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        if (TextUtils.isEmpty(val) || "null".equals(val)) {
            return "0";
        }
        try {
            return decimalFormat.format(Double.parseDouble(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Builds the text as history + price + " " + unit, plus an optional line with the average and
     * "元/月/m²". The history is struck through, everything after it is orange, and the price is
     * bold at twice `textSize`. For example, history "4000", price "3500" and unit "元/月" give
     * "40003500 元/月": index 0–4 is struck and 4–8 is bold.
     */
    private CharSequence formatPriceDesc(String history, String price, String unit, String average, float textSize, int type) {

        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(history) || "null".equals(history)) {
            history = "";
        }
        sb.append(history);
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            price = "0";
        }
        sb.append(price);
        sb.append(" ").append(unit);
        // The average is formatted again here, so callers may pass either raw or already formatted
        // values.
        sb.append(TextUtils.isEmpty(average) || "null".equals(average) ? "" : "\n" + formatPrices(average) + "元/月/m²");
        String temp = sb.toString();
        SpannableString style = new SpannableString(temp);
        style.setSpan(new StrikethroughSpan(), 0, history.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), history.length(), style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), history.length(), history.length() + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan((int) (textSize * 2)), history.length(), history.length() + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Counts the parts shown: area, rooms, halls and borough. The row container is visible only
     * when at least two are present. For example, area "89" plus rooms "2" gives 2, so it is
     * shown; area alone gives 1, so it is hidden.
     */
    private void fillAreaRoomHall(Hourse houseEntity, TextView tvArea, TextView tvRoom, TextView tvBorough, ViewGroup llRoom) {
        // 更新面积
        String house_totalarea = houseEntity.getHouse_totalarea();
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String area = "0";
        if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
            try {
                area = decimalFormat.format(Double.parseDouble(house_totalarea));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int totalNum = 0;
        // A missing value, one that does not parse, or one that rounds to "0" (such as "0.001")
        // hides the area. The text is still set below.
        if ("0".equals(area)) {
            tvArea.setVisibility(View.GONE);
        } else {
            tvArea.setVisibility(View.VISIBLE);
            totalNum++;
        }
        tvArea.setText(area + "m²");
        // 更新户型
        String rooms = "";
        // Both "0" and "0.0" count as no rooms. The same rule applies to halls.
        if (!StringEmptyUtil.isEmpty(houseEntity.getHouse_room()) && !"0".equals(houseEntity.getHouse_room()) && !"0.0".equals(houseEntity.getHouse_room())) {
            rooms += houseEntity.getHouse_room() + "室";
            totalNum++;
        }
        if (!StringEmptyUtil.isEmpty(houseEntity.getHouse_hall()) && !"0".equals(houseEntity.getHouse_hall()) && !"0.0".equals(houseEntity.getHouse_hall())) {
            rooms += houseEntity.getHouse_hall() + "厅";
            totalNum++;
        }
        if (!TextUtils.isEmpty(rooms)) {
            tvRoom.setVisibility(View.VISIBLE);
            tvRoom.setText(rooms);
        } else {
            tvRoom.setVisibility(View.GONE);
        }

        // 更新小区名称
        String borough_name = houseEntity.getBorough_name();
        if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
            tvBorough.setText(borough_name);
            tvBorough.setVisibility(View.VISIBLE);
            totalNum++;
        } else {
            tvBorough.setVisibility(View.GONE);
        }
        if (totalNum >= 2) {
            llRoom.setVisibility(View.VISIBLE);
        } else {
            llRoom.setVisibility(View.GONE);
        }
    }

    public void setHashMapNot(boolean hashMapNot) {
        this.hashMapNot = hashMapNot;
    }

    /**
     * Rebinds every row so the new layout type takes effect.
     */
    public void setLayoutType(int layoutType) {
        this.typeLayoutW = layoutType;
        notifyDataSetChanged();
    }

    /**
     * Empties the adapter's own list in place and resets the warning flag before redrawing.
     */
    public void clearData() {
        getData().clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Reads the tag stored under the clicked view's own id, which is the key `convert` uses
        // for the row root.
        Object object = v.getTag(v.getId());
        if (listener != null && object != null && object instanceof TagItem) {

            listener.onViewClick((TagItem) object);
        }
        // Reports the click to the analytics SDK, whether or not a listener was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
