/*
 * Shows a list of browsed houses in a RecyclerView, mixing house rows with day-heading rows. Each
 * Hourse in houseList gives its own layout type: type 0 inflates a house row filled by bindHouse,
 * and any other type inflates a heading row showing getPeriodDesc. bindHouse sets title, prices,
 * average price, area, rooms, borough, agencies, tags and feature chips, and hands number
 * formatting to the smaller helpers. The context field is set in onCreateViewHolder and read
 * during binding, so a holder must be created before any bind.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @PACKAGE NAME com.valmeza.renthouse.adapter
 * @DESCRIBE 租房浏览记录RecycleViewAdapter
 */
public class RentBrowseRecycleViewAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference; sizes and rows are read from it directly, so changes to it only show
     * after the adapter is notified.
     */
    private List<Hourse> houseList;
    private Context context;
    private android.view.LayoutInflater inflater;

    public RentBrowseRecycleViewAdapter(List<Hourse> houseList) {
        this.houseList = houseList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    /**
     * Formats number to at most two decimals and shows it with unit. It hides the view when the
     * number is empty, the text "null", unparsable or rounds to zero. Example: "85.50" with "平"
     * gives "85.5平", while "0.004" formats to "0" and the view goes GONE. The incremented position
     * stays local to this call.
     */
    private void setNumberWithUnit(String number, TextView t, String unit, int position) {
        DecimalFormat df = new DecimalFormat("#0.##");
        String result = "0";
        if (!TextUtils.isEmpty(number) && !"null".equals(number)) {
            try {
                double price = Double.parseDouble(number);
                result = df.format(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.equals("0", result)) {
            t.setVisibility(View.GONE);
        } else {
            t.setVisibility(View.VISIBLE);
            position++;
        }

        t.setText(result + unit);
    }

    /**
     * The counter i counts only room, hall and borough; setNumberWithUnit gets i by value, so area
     * never adds to it. The ll_room_hall group shows only when at least two of the three are
     * present. Example: room "2" plus a borough gives i = 2.
     */
    private void bindAreaRoomBorough(Hourse item, TextView tv_area, TextView tvRoomHall, TextView tvBorough, ViewGroup ll_room_hall) {

        int i = 0;

        setNumberWithUnit(item.getHouse_totalarea(), tv_area, "平", i);
        String room = "";
        // Room and hall count as missing when empty, "0" or "0.0"; room "2" and hall "1" give
        // "2室1厅".
        if (!StringEmptyUtil.isEmpty(item.getHouse_room()) && !"0".equals(item.getHouse_room()) && !"0.0".equals(item.getHouse_room())) {
            room = item.getHouse_room() + "室";
            i++;
        }
        if (!StringEmptyUtil.isEmpty(item.getHouse_hall()) && !"0".equals(item.getHouse_hall()) && !"0.0".equals(item.getHouse_hall())) {
            room += item.getHouse_hall() + "厅";
            i++;
        }

        if (TextUtils.isEmpty(room)) {
            tvRoomHall.setVisibility(View.GONE);
        } else {
            tvRoomHall.setVisibility(View.VISIBLE);
            tvRoomHall.setText(room);
        }
        String borough_name = item.getBorough_name();
        if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
            tvBorough.setText(borough_name);
            tvBorough.setVisibility(View.VISIBLE);
            i++;
        } else {
            tvBorough.setVisibility(View.GONE);
        }

        if (i >= 2) {
            ll_room_hall.setVisibility(View.VISIBLE);
        } else {
            ll_room_hall.setVisibility(View.GONE);
        }

    }

    /**
     * Each check writes the view in both of its branches, because a recycled holder keeps whatever
     * the previous item left in it.
     */
    private void bindHouse(Hourse item, HouseViewHolder holder) {
        if (item == null) return;
        // When the yichang JSON parses, its tags_url goes into the status image; otherwise the
        // image is cleared so no stale tag remains.
        Hourse.YichangBean yichang = JsonUtils.parseObject(item.getYichang(), Hourse.YichangBean.class);
        if (yichang != null)
            com.bumptech.glide.i.b(context).a(yichang.getTags_url()).a(800).a(holder.hourseStatusImg);
        else
            holder.hourseStatusImg.setImageDrawable(null);

        holder.hourseTitle.setText(item.getHouse_title());

        //查询该房源是否已浏览过
        QueryBuilder<ReadHistory> queryBuilder = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
        // A house counts as read only if city, id and house type all match a history record.
        queryBuilder.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
        queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(item.getId()));
        int mHouseType = item.getHousetype();
        queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(mHouseType));
        List<ReadHistory> result = queryBuilder.list();

        // Any matching record grays the title and agency text; no record sets the default colors
        // again.
        if (result == null || result.isEmpty()) {
            holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
            holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
        }

        String unit = item.getQuan();


        // With no unit from getQuan, types 0 and 1 use 万 and every other type uses 元/月. The same
        // unit is used later in the price-change label.
        if (TextUtils.isEmpty(unit)) {
            if (mHouseType == 1 || mHouseType == 0)
                unit = "万";
            else
                unit = "元/月";
        }
        // String concatenation turns a null min price into "null", which buildPriceSpan cannot
        // parse and shows as 0.
        String min_price = item.getMin_price() + "";
        CharSequence price = buildPriceSpan(min_price, unit, holder.hoursePrice.getTextSize());
        holder.hoursePrice.setText(price);


        String trade_area = item.getTrade_area();
        if (TextUtils.isEmpty(trade_area)) {
            holder.hourseTradeLayout.setVisibility(View.GONE);
        } else {
            holder.hourseTradeLayout.setVisibility(View.VISIBLE);
            holder.hourseTrade.setText(trade_area);
        }
        bindAreaRoomBorough(item, holder.tvArea, holder.tvRoomHall, holder.tvBorough, holder.ll_room_hall);
        String mArea = item.getHouse_totalarea();
        String mPrice = min_price;


        // Both strings are parsed before the empty check, so empty or non-numeric text throws and
        // the catch clears the text. Example: type 1 with price 350 and area 100 gives 350 × 10000
        // / 100 = 35000. Other types divide without the 10000 factor.
        try {
            double area = Double.parseDouble(mArea);
            double price1 = Double.parseDouble(mPrice);
            if (TextUtils.isEmpty(mArea) || TextUtils.isEmpty(mPrice) || !(area > 0) || !(price1 > 0)) {
                holder.tv_avg.setText("");
            } else {
                double v;
                if (mHouseType == 1 || mHouseType == 0)
                    v = price1 * 10000 / area;
                else
                    v = price1 / area;
                // The average is cut to int, and the text size is passed so the suffix can be
                // drawn smaller.
                holder.tv_avg.setText(buildAvgPriceText(mHouseType, (int) v, (int) holder.tv_avg.getTextSize()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_avg.setText("");
        }

        // A non-empty housechange tag name wins. Otherwise, is_fangzhu 1 shows "业主直售" for type 1
        // or "房东直租" for type 2, and every other case hides the label.
        Hourse.HousechangeBean housechange = JsonUtils.parseObject(item.getHousechange(), Hourse.HousechangeBean.class);
        if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
            holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
            holder.hourseItemIsFanzhu.setText(housechange.getTags_name());
        } else {
            if (item.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (mHouseType == 1)
                    holder.hourseItemIsFanzhu.setText("业主直售");
                else if (mHouseType == 2)
                    holder.hourseItemIsFanzhu.setText("房东直租");
                else
                    holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }
        }
        String thumb = item.getHouse_thumb();
        com.bumptech.glide.i.b(context).a(thumb).b(R.mipmap.icon_default_hourse).a().a(800).e(R.mipmap.icon_default_hourse).a(holder.hourseImg);
        Hourse.RenzhengBean renZheng = JsonUtils.parseObject(item.getRenzheng(), Hourse.RenzhengBean.class);
        if (renZheng != null) {
            com.bumptech.glide.i.b(context).a(renZheng.getTags_url()).a(800).a(holder.iv_icon_certified);
        } else {
            holder.iv_icon_certified.setImageDrawable(null);
        }


        // INVISIBLE rather than GONE keeps the agency text's space in the row.
        List<Agency> agencyList = item.getAgency();
        if (agencyList == null || agencyList.isEmpty()) {
            holder.agengcy_layout.setVisibility(View.INVISIBLE);
        } else {

            holder.agengcy_layout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Names are joined with 、, skipping empty or "null" names, and the loop stops at the
            // first null entry. Example: "A", "", "B" build "A、B、".
            for (Agency agency : agencyList) {
                if (agency == null) break;
                if (TextUtils.isEmpty(agency.getName()) || "null".equals(agency.getName()))
                    continue;
                sb.append(agency.getName() + "、");
            }
            String s = sb.toString();
            if (!TextUtils.isEmpty(s)) {
                // Every appended name ends with 、, so a non-empty s always has one to cut at;
                // "A、B、" becomes "A、B".
                int i1 = s.lastIndexOf("、");
                String ss = s.substring(0, i1);
                holder.agengcy_layout.setText(ss);
            } else {
                holder.agengcy_layout.setText("");
            }
        }


        // Both prices are normalized the same way, so an unusable history price becomes "0" and
        // bindPriceChange hides the label.
        String d = formatDecimal(item.getHistory_price());
        String h = formatDecimal(item.getMin_price());
        bindPriceChange(holder.tv_dis,mHouseType, d, h, unit);

        // Chips left from a recycled row are removed first, or features would pile up across
        // binds.
        holder.featureLinearLayout.removeAllViews();
        List<String> features = JsonUtils.parseList(item.getFeature(), String[].class);
        if (features == null || features.isEmpty()) {
            holder.hourseMinPrice.setVisibility(View.VISIBLE);
            return;
        }

        holder.hourseMinPrice.setVisibility(View.GONE);

        // Only the first three features are considered; an empty one is skipped but still uses one
        // of the three slots.
        int l;
        int l1 = features.size();
        if (l1 > 3)
            l = 3;
        else
            l = l1;

        for (int i1 = 0; i1 < l; i1++) {
            String feature = features.get(i1);
            if (TextUtils.isEmpty(feature)) continue;

            int paddingLeft = PxAndDp.dip2px(context, 4);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = PxAndDp.dip2px(context, 5);
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                    getDimensionPixelSize(R.dimen.micro));
            textView.setPadding(paddingLeft, 0, paddingLeft, 0);
            textView.setBackgroundColor(Color.parseColor("#efefef"));
            textView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
            textView.setText(feature);
            textView.setGravity(Gravity.CENTER);
            holder.featureLinearLayout.addView(textView, params);
        }
    }


    /**
     * Returns price text with at most two decimals, or "0" for empty, "null" or unparsable input.
     * Example: "360.00" gives "360".
     */
    private String formatDecimal(String historyPrice) {
        String his = "0";
        DecimalFormat df = new DecimalFormat("#0.##");
        if (!TextUtils.isEmpty(historyPrice) &&
                !"null".equals(historyPrice)) {
            try {
                double hisPrice = Double.parseDouble(historyPrice);
                his = df.format(hisPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return his;
    }


    /**
     * Returns text only for house types 0 and 1, and an empty string for other types. The number
     * keeps size p, while the 元/平 suffix is drawn at 80% of p. Example: v 35000 gives "35000元/平"
     * with the smaller span covering characters 5 to 8.
     */
    private CharSequence buildAvgPriceText(int mHouseType, int v, int p) {
        CharSequence result = "";
        String price = v + "";

        if (mHouseType == 1 || mHouseType == 0) {

            String ss = v + "元/平";
            SpannableString spannableString = new SpannableString(ss);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (p * 0.8)), price.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = spannableString;
        }
        return result;
    }

    //?ViewType有多少个，就写几个ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;//?viewHolder在这里初始化
        // Refreshed from each parent; the binding helpers read context for colors, resources and
        // image loads.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // A type other than 0 gets a heading row here, but onBindViewHolder fills only types 0 and
        // 1.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_rent_house_layout_single, parent, false);
            viewHolder = new HouseViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_recycleview_zhugesay, parent, false);
            viewHolder = new DayViewHolder(view);
        }

        return viewHolder;
    }

    //?这个方法中写数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item, so each cast matches the holder created for that
        // type.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            HouseViewHolder _holder = (HouseViewHolder) holder;
            Hourse hourse = houseList.get(position);
            bindHouse(hourse, _holder);
        } else if (viewType == 1) {
            DayViewHolder _holder = (DayViewHolder) holder;
            _holder.tv_day.setText(houseList.get(position).getPeriodDesc());
        }
    }

    @Override
    public int getItemViewType(int position) {
        Hourse hourse = houseList.get(position);
        int layoutType = hourse.getItemLayoutType();
        return layoutType;
    }

    //更新涨降价标签
    private void bindPriceChange(TextView dis,int houseType, String history_price, String min_price, String mUnit) {
        if (houseType != 1 || "0".equals(history_price)) {
            dis.setVisibility(View.GONE);
            return;
        } else {
            dis.setVisibility(View.VISIBLE);
        }

        DecimalFormat df = new DecimalFormat("#0.##");
        try {
            double hisPrice = Double.parseDouble(history_price);

            double houseBean_min_price = Double.parseDouble(min_price);
            double cha = houseBean_min_price - hisPrice;
            String chaStr = df.format(Math.abs(cha));
            String str;
            if (cha >= 0) {
                str = "涨" + chaStr + mUnit;
                dis.setBackgroundColor(context.getResources().getColor(R.color.color_FF794B));
            } else {
                str = "降" + chaStr + mUnit;
                dis.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
            }
            dis.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
            dis.setVisibility(View.GONE);
        }
    }

    /**
     * Formats str to at most two decimals and appends unit. Only the number part is made bold at
     * 1.8 times normal_textSize. Example: "350.0" with "万" gives "350万" with its first three
     * characters styled; non-numeric text shows "0".
     */
    public CharSequence buildPriceSpan(String str, String unit, float normal_textSize) {
        DecimalFormat df = new DecimalFormat("#0.##");
        String price = "0";
        try {
            double price_d = Double.parseDouble(str);
            price = df.format(price_d);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String price_unit = price + unit;
        SpannableString price_span_str = new SpannableString(price_unit);
        price_span_str.setSpan(new AbsoluteSizeSpan((int) (normal_textSize * 1.8)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price_span_str.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return price_span_str;
    }


    static class HouseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;
        @Bind(R.id.ll_room_hall)
        ViewGroup ll_room_hall;
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;
        @Bind(R.id.hourse_item_trade_layout)

        LinearLayout hourseTradeLayout;

        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.tv_avg)
        TextView tv_avg;
        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;

        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;

        @Bind(R.id.tv_history_price)
        TextView tv_history_price;
        @Bind(R.id.single_root)
        View single_root;

        @Bind(R.id.iv_video)
        ImageView iv_video;


        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the heading text of a day row, bound the same way.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
