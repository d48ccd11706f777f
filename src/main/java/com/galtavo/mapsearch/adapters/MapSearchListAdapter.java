/*
 * Renders map-search results in one list with two row layouts: a model whose getType is 1 becomes
 * a borough card, and any other model becomes a single-listing card. The multi-type delegate set
 * up in the constructor maps each model to a view type, and convert sends each row by that type to
 * fillBorough or fillData. Because rows are reused, the fill methods reset visibility and text on
 * the views they use. Prices are drawn as SpannableString text, with colour, bold or size spans
 * placed by searching the built string with indexOf.
 */
package com.galtavo.mapsearch.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.mapsearch.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 地图找房列表，包含房源和小区两种样式
 */

public class MapSearchListAdapter extends BaseQuickAdapter<HouseModel, BaseViewHolder> {
    /**
     * View type returned for models of type 1; it is also the key under which the borough layout
     * is registered.
     */
    public static final int ITEM_BOROUGH = 2;
    /**
     * View type for all other models; its value only needs to differ from ITEM_BOROUGH.
     */
    private final static int TYPE_SINGLE_MAP_LAYOUT = 12;

    public MapSearchListAdapter(List<HouseModel> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<HouseModel>() {
            @Override
            protected int getItemType(HouseModel houseModel) {
                if (houseModel.getType() == 1) {
                    return ITEM_BOROUGH;
                }
                return TYPE_SINGLE_MAP_LAYOUT;
            }
        });
        // Pairs each view type that getItemType can return with its layout, so the delegate
        // inflates the matching card for each row.
        getMultiTypeDelegate().registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.map_search_list_layout)
                .registerItemType(ITEM_BOROUGH, R.layout.map_item_borough);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseModel item) {
        // The row's view type picks the fill method; listing rows receive only item.getHouse(),
        // which fillData checks for null.
        switch (helper.getItemViewType()) {
            case TYPE_SINGLE_MAP_LAYOUT:
                fillData(item.getHouse(), helper);
                break;
            case ITEM_BOROUGH:
                fillBorough(item, helper);
                break;
        }
    }

    /**
     * 填充小区
     */
    private void fillBorough(HouseModel item, BaseViewHolder helper) {
        View boroughView = helper.getView(R.id.llBorough);
        LinearLayout llAgency = helper.getView(R.id.llAgency);
        LinearLayout llSecondPrice = helper.getView(R.id.llSecondPrice);
        TextView tvBoroughName = helper.getView(R.id.tvBoroughName);
        TextView tvCompareMonth = helper.getView(R.id.tvCompareMouth);
        TextView tvSurface = helper.getView(R.id.tvSurface);
        TextView tvRentPrice = helper.getView(R.id.tvRentPrice);
        TextView tvSellCount = helper.getView(R.id.tvSellCount);
        TextView icon = helper.getView(R.id.icon);

        // House type 2 is rent; any other value takes the sale branch below.
        int housetype = item.getHouseType();
        HouseListEntity.DataEntity.BoroughBean bean = item.getBoroughBean();
        // Without a borough bean only the block is hidden; the other views keep what a previous
        // bind set.
        if (bean != null) {
            boroughView.setVisibility(View.VISIBLE);
            tvBoroughName.setText(bean.getName());
            int count = item.getCount();
            if (housetype == 2) {//租房
                icon.setVisibility(View.GONE);
                tvCompareMonth.setVisibility(View.GONE);
                tvSurface.setText("");
                tvSellCount.setText("在租" + dealCount(count) + "套");
                String room1_price = bean.getRoom1_price();
                String room2_price = bean.getRoom2_price();
                // When both room prices equal the string "0" there is no rent price: the price row
                // is hidden, and logos are loaded before the early return because the shared
                // loadLogo call at the end is skipped.
                if ("0".equals(room2_price) && "0".equals(room1_price)) {
                    llSecondPrice.setVisibility(View.GONE);
                    loadLogo(bean, llAgency);
                    return;
                } else {
                    llSecondPrice.setVisibility(View.VISIBLE);
                }
                // Reached only when at least one room price differs from "0", which is the set of
                // cases dealRentPrice handles.
                dealRentPrice(bean, tvRentPrice);
            } else {
                icon.setVisibility(View.VISIBLE);
                tvCompareMonth.setVisibility(View.VISIBLE);
                llSecondPrice.setVisibility(View.VISIBLE);
                tvRentPrice.setText("");
                tvSellCount.setText("在售" + dealCount(count) + "套房源");
                tvSurface.setText(bean.getAvg() + "元/m²");
                String avg_up = bean.getAvg_up(); //均价环比上月涨跌幅
                tvCompareMonth.setText("");
                // The icon and month text start hidden and empty, so an empty or unparsable avg_up
                // shows nothing; a parse failure throws before the icon is made visible.
                icon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(avg_up)) {
                    try {
                        double parseDouble = Double.parseDouble(avg_up);
                        icon.setVisibility(View.VISIBLE);
                        // The icon carries the sign, so only the magnitude is printed: "-2.5"
                        // gives "2.5%(环比上月)" with the down icon, and exactly zero shows 持平 with no
                        // icon.
                        String format = Math.abs(parseDouble) + "%";
                        tvCompareMonth.setText(format + "(环比上月)");
                        if (parseDouble > 0) {
                            icon.setBackgroundResource(R.mipmap.home_zhishu_icon_up);
                        } else if (parseDouble < 0) {
                            icon.setBackgroundResource(R.mipmap.home_zhishu_icon_down);
                        } else {
                            icon.setVisibility(View.GONE);
                            tvCompareMonth.setText("持平(环比上月)");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // Sale rows and rent rows with a price reach this call; the no-price rent case loads
            // logos itself before returning.
            loadLogo(bean, llAgency);
        } else {
            boroughView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理租金
     */
    private void dealRentPrice(HouseListEntity.DataEntity.BoroughBean bean, TextView tvRentPrice) {
        String room1_price = bean.getRoom1_price();
        String room2_price = bean.getRoom2_price();
        // The checks run in order on the local strings. This block appends units to both, so
        // neither equals "0" afterwards and the two later checks are skipped. Example: "1500" and
        // "2800" give "参考价格：一居室1500元/月  二居室2800元/月", coloured orange from 1500 up to 二居室 and from
        // 2800 to the end.
        if (!"0".equals(room1_price) && !"0".equals(room2_price)) {//全赋值
            room1_price = room1_price + "元/月  ";
            room2_price = room2_price + "元/月";
            String re = "参考价格：一居室" + room1_price + "二居室" + room2_price;
            SpannableString text = new SpannableString(re);
            // 一居室区间的参考样式
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")), re.indexOf(room1_price), re.indexOf("二居室"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置指定位置的文字颜色
            // lastIndexOf makes the second span start at the two-room price even when both prices
            // are the same number, where indexOf would find the one-room occurrence first.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")), re.lastIndexOf(room2_price), re.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvRentPrice.setText(text);
        }
        // Only the one-room price is set: the orange span runs from that price to the end of the
        // text.
        if (!"0".equals(room1_price) && "0".equals(room2_price)) {//一室
            room1_price = room1_price + "元/月";
            String re = "参考价格：一居室" + room1_price;
            SpannableString text = new SpannableString(re);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")), re.indexOf(room1_price), re.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置指定位置的文字颜色
            tvRentPrice.setText(text);
        }
        // Only the two-room price is set; it is styled the same way as the one-room case.
        if ("0".equals(room1_price) && !"0".equals(room2_price)) {//二室
            room2_price = room2_price + "元/月";
            String re = "参考价格：二居室" + room2_price;
            SpannableString text = new SpannableString(re);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")), re.indexOf(room2_price), re.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置指定位置的文字颜色
            tvRentPrice.setText(text);
        }
    }


    /**
     * Formats price to at most two decimals, rounded half-up, and appends the unit quan. The
     * number is bold, and for house type 2 only the unit is drawn at priceSize pixels. Example:
     * "349.996" with "万" gives "350万", with "350" in bold.
     */
    public CharSequence formatHoursePrice(String price, String quan, int housetype, int priceSize) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Stays "0" when price cannot be parsed, so the text still shows a number before the unit.
        String temp = "0";
        try {
            temp = decimalFormat.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String spu = temp + quan;
        SpannableString ss = new SpannableString(spu);
        // The bold span starts where the formatted price occurs in the text and ends where
        // the unit begins.
        ss.setSpan(new StyleSpan(Typeface.BOLD), spu.indexOf(temp), spu.indexOf(quan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (housetype == 2) {
            // AbsoluteSizeSpan with a single int takes pixels; fillData passes 0.8 of the price
            // view's text size.
            ss.setSpan(new AbsoluteSizeSpan(priceSize), spu.indexOf(quan), spu.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Counts above 10000 are divided by 10000, printed with one decimal and followed by 万: 12345
     * gives "1.2万", while 10000 itself prints as "10000". If formatting throws, "0" is returned.
     */
    private String dealCount(int count) {
        String result = "0";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("##0.#");
            result = decimalFormat.format(count > 10000 ? (double) (count / 10000.0F) : count) + (count > 10000 ? "万" : "");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 加载经纪公司logo
     */
    private void loadLogo(HouseListEntity.DataEntity.BoroughBean bean, LinearLayout llAgency) {
        // The strip is cleared first because rows are reused; with no sources it stays empty.
        llAgency.removeAllViews();
        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = bean.getSource_list();
        if (source_list == null || source_list.isEmpty()) {
            return;
        }
        // With more than 10 sources, the first 10 are copied into a new list and a "more" icon
        // from local resources is appended. At most 11 icons show, and the bean's own list is not
        // changed.
        if (source_list.size() > 10) {
            source_list = new ArrayList<>(source_list.subList(0, 10));
            HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean = new HouseListEntity.DataEntity.BoroughBean.SourceBean(R.mipmap.agent_more);
            source_list.add(sourceBean);
        }
        for (HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
            // The loop stops at the first source with neither a logo URL nor a resource, so
            // sources after it are not shown either.
            if (TextUtils.isEmpty(sourceBean.getLogo_url()) && sourceBean.getLogo_res() == 0) {
                break;
            }
            // Each icon is 16dp square with an 8dp gap on its left, converted to pixels for this
            // context.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(mContext, 16), PxAndDp.dip2px(mContext, 16));
            layoutParams.leftMargin = PxAndDp.dip2px(mContext, 8);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A logo URL takes precedence; the resource id is used only when the URL is empty.
            if (TextUtils.isEmpty(sourceBean.getLogo_url())) {
                ImageLoader.loadCircleImage(mContext, sourceBean.getLogo_res(), imageView);
            } else {
                ImageLoader.loadCircleImage(mContext, sourceBean.getLogo_url(), imageView);
            }
            llAgency.addView(imageView, layoutParams);
        }
    }

    /**
     * Fills a single-listing card; with a null Hourse nothing is set and the card keeps the
     * content of its previous bind.
     */
    private void fillData(Hourse hourse, BaseViewHolder helper) {

        TextView titleTv = helper.getView(R.id.hourse_item_title);
        TextView priceTv = helper.getView(R.id.hourse_item_price);
        TextView tvAvg = helper.getView(R.id.tv_avg);
        TextView agengcyTv = helper.getView(R.id.agengcy_layout);
        TextView agengcyDesTv = helper.getView(R.id.hourse_item_agency_des);
        ImageView hourseIcon = helper.getView(R.id.hourse_item_img);
        TagFlowLayout tfLayout = (TagFlowLayout) helper.getView(R.id.tf_layout);

        if (hourse != null) {
            int housetype = hourse.getHousetype(); //房源类型 1:二手房；2:租房

            String title = "";
            // A rent row with a rent type gets it prefixed to the title and gets the rental
            // platform label. A rent row without a rent type falls into the else branch and gets
            // the agency label.
            if (housetype == 2 && !TextUtils.isEmpty(hourse.getRent_type())) {//租房标题
                title = hourse.getRent_type() + " | " + hourse.getHouse_title();
                agengcyDesTv.setText("出租平台：");
            } else {//二手房标题
                agengcyDesTv.setText("委托中介：");
                title = hourse.getHouse_title();
            }
            titleTv.setText(title);
            String quan = hourse.getQuan();
            // A missing unit falls back by type: 万 for type 1, 元/月 for any other type.
            if (TextUtils.isEmpty(quan)) {
                quan = housetype == 1 ? "万" : "元/月";
            }
            // The minimum price goes through formatPrices first, so an empty or "null" value shows
            // as "0" plus the unit; the 80% unit size is applied only for rent.
            CharSequence price = formatHoursePrice(formatPrices(hourse.getMin_price()), quan, housetype, (int) (priceTv.getTextSize() * 0.8));
            priceTv.setText(price);

            //标签
            List<String> lisStrings = new ArrayList<>();
            // Tags are the trade area first, then the features, or a single fallback tag if there
            // are none; at most the first four are kept.
            List<String> featureList = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
            String trade_area = hourse.getTrade_area();
            if (!TextUtil.isEmpty(trade_area)) {
                lisStrings.add(trade_area);
            }
            if (featureList != null && featureList.size() > 0) {
                lisStrings.addAll(featureList);
            } else {
                lisStrings.add("全网最低价");
            }
            if (lisStrings.size() > 4) {
                lisStrings = lisStrings.subList(0, 4);
            }
            String unit = "";
            formatFratures(tfLayout, lisStrings, unit);

            StringBuilder stringBuilder = new StringBuilder();
            String house_totalarea = hourse.getHouse_totalarea();
            // Each part is skipped when empty or the literal "null". With area "89", rooms "3",
            // hall "2" and a borough name, the line reads "89m² | 3室2厅 | name".
            if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
                stringBuilder.append(house_totalarea);
                stringBuilder.append("m² | ");
            }
            String house_room = hourse.getHouse_room();
            if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
                stringBuilder.append(house_room);
                stringBuilder.append("室");
            }

            String house_hall = hourse.getHouse_hall();
            if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)) {
                stringBuilder.append(house_hall);
                stringBuilder.append("厅");
            }

            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                stringBuilder.append(" | ");
                stringBuilder.append(borough_name);
            }
            helper.setText(R.id.tv_area, stringBuilder.toString());

            // Only sale listings show a unit price; rent rows clear it, as the card's rows are reused.
            if (housetype == 1) {
                // Example: average price "52000" gives "52000元/m²", with the unit drawn at 80% of
                // tvAvg's text size.
                CharSequence charSequence = setStyleUnitPrice(housetype, formatPrices(hourse.getAverage_price()), (int) tvAvg.getTextSize());
                tvAvg.setText(charSequence);
            } else {
                tvAvg.setText("");
            }
            String house_thumb = hourse.getHouse_thumb();
            // Glide shows the default map image while loading and again if the load fails;
            // centerCrop fills the image view.
            GlideApp.with(mContext)
                    .load(house_thumb)
                    .dontAnimate()
                    .placeholder(R.mipmap.map_default)
                    .centerCrop()
                    .error(R.mipmap.map_default)
                    .into(hourseIcon);

            List<Agency> agency = hourse.getAgency();
            if (agency != null && !agency.isEmpty()) {
                agengcyTv.setVisibility(View.VISIBLE);
                StringBuilder agency_list = new StringBuilder();

                for (Agency agencyBean : agency) {
                    // A null entry ends the loop, so agencies listed after it are not shown.
                    if(agencyBean == null){
                        break;
                    }

                    // Names that are empty or the string "null" are skipped but do not stop the
                    // loop.
                    if (TextUtils.isEmpty(agencyBean.getName()) || "null".equals(agencyBean.getName()))
                        continue;

                    agency_list.append(agencyBean.getName());
                    agency_list.append("、");
                }
                String agencyStr = agency_list.toString();
                // Names are joined with "、" and the last separator is cut off. If no name is
                // usable, the text is cleared.
                if (agencyStr.contains("、")) {
                    agengcyTv.setText(agencyStr.substring(0, agencyStr.lastIndexOf("、")));
                } else {
                    agengcyTv.setText("");
                }

            } else {
                // INVISIBLE keeps the view's space in the card, unlike GONE.
                agengcyTv.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * 设置标签
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> lisStrings, String unit) {
        // A new TagAdapter is built on every bind. Each tag inflates item_features_list, whose
        // root must be a TextView for the cast, and gets a light grey background.
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(lisStrings) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                textview.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                textview.setText(text);
                return textview;
            }
        });

    }

    /**
     * 格式化价格，为空或无法解析时返回0
     */
    private String formatPrices(String aveMinPrice) {
        // No rounding mode is set here, so DecimalFormat's default HALF_EVEN applies: "0.125"
        // gives "0.12", where formatHoursePrice's HALF_UP would give "0.13".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String temp = "0";
        if (TextUtils.isEmpty(aveMinPrice) || "null".equals(aveMinPrice)) {
            return temp;
        }
        try {
            temp = decimalFormat.format(Double.parseDouble(aveMinPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 设置文字格式
     */
    public CharSequence setStyleUnitPrice(int housetype, String aveMinPrice, int avePriceSize) {
        // Only house type 1 produces text: the price plus 元/m², with the unit (from
        // aveMinPrice.length() to the end) drawn at 80% of avePriceSize pixels. Any other type
        // returns empty text.
        CharSequence charSequence = "";
        String strTotle = "";
        strTotle += aveMinPrice;
        if (housetype == 1) {
            strTotle += "元/m²";
            SpannableString spanTotle = new SpannableString(strTotle);
            spanTotle.setSpan(new AbsoluteSizeSpan((int) (avePriceSize * 0.8)), aveMinPrice.length(), strTotle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            charSequence = spanTotle;
        }
        return charSequence;
    }

}
