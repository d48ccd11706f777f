/*
 * Feeds a RecyclerView from one list of Hourse elements, each either a house listing or a date
 * header, as its getItemLayoutType value says. getItemViewType reads that value,
 * onCreateViewHolder inflates the house row for HOUSE_ITEM_TYPE and the date row otherwise, and
 * onBindViewHolder writes the period text into a date row or passes the element to fillData.
 * fillData fills a house row through helpers for area, rooms, prices and the price-change badge,
 * and checks stored reading history to gray out viewed houses. Holders are reused, so each branch
 * either sets or clears its view.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 房源与日期分组列表Adapter
 */
public class BrowseRecycleViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list by reference. Item count, view type and bound data are all read from
     * it by position.
     */
    private List<Hourse> houseAndDayList;
    /**
     * These must match the values Hourse.getItemLayoutType returns. Any other value gets a date
     * row from onCreateViewHolder, but onBindViewHolder binds nothing into it.
     */
    public static final int HOUSE_ITEM_TYPE = 0;//房源
    public static final int DAY_ITEM_TYPE = 1; //日期

    public BrowseRecycleViewAdapter(Context mContext, List<Hourse> houseAndDayList) {
        this.mContext = mContext;
        this.houseAndDayList = houseAndDayList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return houseAndDayList.size();
    }

    /**
     * 填充数据
     */
    private void fillData(Hourse hourse, HouseViewHolder holder) {

        // A null element leaves the reused row showing whatever it held before, because every
        // assignment below is inside this check.
        if (hourse != null) {

            //房源异常状态
            Hourse.YichangBean yiChangBean = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
            // The clear matters for reused holders. Without it, a house with no abnormal-status
            // bean would keep the badge of the house bound there before.
            if (yiChangBean != null) {
                Glide.with(mContext).load(yiChangBean.getTags_url()).into(holder.hourseStatusImg);
            } else {
                Glide.with(mContext).clear(holder.hourseStatusImg);
            }
            //标题
            holder.hourseTitle.setText(hourse.getHouse_title());

            //房源对应的阅读记录
            QueryBuilder<ReadHistory> qb = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            // History matches on the current city, house id and house type together. Any stored
            // record turns the title and agency text gray; otherwise both are reset to their
            // unread colors.
            qb.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int type = hourse.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(type));
            List<ReadHistory> readHistories = qb.list();
            if (readHistories == null || readHistories.isEmpty()) {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

            //价格
            String danwei = hourse.getQuan();
            // An empty unit falls back by house type: types 0 and 1 get 万, all other types get
            // 元/月. The same unit is passed on to formatDis.
            if (TextUtils.isEmpty(danwei)) {
                if (type == 1 || type == 0) {
                    danwei = "万";
                } else {
                    danwei = "元/月";
                }
            }
            // Concatenating with "" turns a null price into the text null, which formatHoursePrice
            // cannot parse and shows as 0.
            holder.hoursePrice.setText(formatHoursePrice(hourse.getMin_price() + "", danwei, holder.hoursePrice.getTextSize()));

            //商圈
            String tradeName = hourse.getTrade_area();
            if (TextUtils.isEmpty(tradeName)) {
                holder.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                holder.hourseTradeLayout.setVisibility(View.VISIBLE);
                holder.hourseTrade.setText(tradeName);
            }

            fillAreaRoomHall(hourse, holder.tvArea, holder.tvRoomHall, holder.tvBorough, holder.ll_room_hall);

            //均价
            try {
                // Both values are parsed before the emptiness check. An empty or non-numeric value
                // throws here and goes to the catch, which clears tv_avg.
                double totalArea = Double.parseDouble(hourse.getHouse_totalarea());
                double minPrice = Double.parseDouble(hourse.getMin_price());
                // Example: type 1, min price 300 and area 100 give 300 × 10000 / 100 = 30000,
                // shown as 30000元/m². Other types skip the 10000 factor, but setStyleUnitPrice
                // returns empty text for them, so tv_avg ends blank. A zero or negative area or
                // price also blanks it, and the int cast drops any fraction.
                if (!TextUtils.isEmpty(hourse.getHouse_totalarea()) && !TextUtils.isEmpty(hourse.getMin_price()) && totalArea > 0 && minPrice > 0) {
                    double avgPrice;
                    if (type == 1 || type == 0) {
                        avgPrice = minPrice * 10000 / totalArea;
                    } else {
                        avgPrice = minPrice / totalArea;
                    }
                    holder.tv_avg.setText(setStyleUnitPrice(type, (int) avgPrice, (int) holder.tv_avg.getTextSize()));
                } else {
                    holder.tv_avg.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_avg.setText("");
            }

            //房源变动标签
            Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
            // The change tag takes precedence over the owner label. When neither applies, or
            // is_fangzhu is 1 but the type is neither 1 nor 2, the view is hidden.
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            }

            // 业主/房东
            else if (hourse.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (type == 1) {
                    holder.hourseItemIsFanzhu.setText("业主直售");
                } else if (type == 2) {
                    holder.hourseItemIsFanzhu.setText("房东直租");
                } else {
                    holder.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }

            //图像
            String imgUrl = hourse.getHouse_thumb();

            // The default house icon shows while loading and when loading fails. Glide cancels any
            // earlier request on this ImageView, so a reused row does not receive the previous
            // house's thumbnail.
            GlideApp.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.mipmap.icon_default_hourse)
                    .centerCrop()
                    .error(R.mipmap.icon_default_hourse)
                    .into(holder.hourseImg);

            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                Glide.with(mContext).load(renzhengBean.getTags_url()).into(holder.iv_icon_certified);
            } else {
                Glide.with(mContext).clear(holder.iv_icon_certified);
            }

            //中介
            List<Agency> agency = hourse.getAgency();
            // Joins agency names with 、, skipping empty names and the literal text null, and stops
            // at the first null entry. Example: A, empty, B gives A、B、, and cutting at the last 、
            // leaves A、B. With no usable name the view becomes INVISIBLE and keeps its space.
            if (agency != null && !agency.isEmpty()) {
                holder.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (Agency agency_entity : agency) {
                    if (agency_entity == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(agency_entity.getName()) && !"null".equals(agency_entity.getName())) {
                        builder.append(agency_entity.getName());
                        builder.append("、");
                    }
                }
                String name = builder.toString();
                if (!TextUtils.isEmpty(name)) {
                    // name is non-empty only after at least one append, so it always ends in 、 and
                    // lastIndexOf finds it.
                    String subStr = name.substring(0, name.lastIndexOf("、"));
                    holder.agengcy_layout.setText(subStr);
                } else {
                    holder.agengcy_layout.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.agengcy_layout.setVisibility(View.INVISIBLE);
            }

            // formatPrice turns empty, null-text or unparseable prices into "0", which formatDis
            // reads as "no history price".
            String history_price = formatPrice(hourse.getHistory_price());

            String min_price = formatPrice(hourse.getMin_price());
            formatDis(holder.tv_dis, type, history_price, min_price, danwei);

            holder.featureLinearLayout.removeAllViews();
            List<String> featureList = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
            if (featureList != null && !featureList.isEmpty()) {
                holder.hourseMinPrice.setVisibility(View.GONE);
                int size = featureList.size();
                // Old tags are removed above because holders are reused. At most the first three
                // features become tags, and an empty entry is skipped but still uses up one of the
                // three. hourseMinPrice is shown only when there are no features.
                if (size > 3) {
                    size = 3;
                }
                for (int i = 0; i < size; i++) {
                    String featureStr = featureList.get(i);
                    if (!TextUtils.isEmpty(featureStr)) {
                        int dip4px = PxAndDp.dip2px(mContext, 4);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = PxAndDp.dip2px(mContext, 5);
                        TextView textView = new TextView(mContext);
                        // getDimensionPixelSize already returns pixels, so the size is set in
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.micro));
                        textView.setPadding(dip4px, 0, dip4px, 0);
                        textView.setBackgroundColor(Color.parseColor("#efefef"));
                        textView.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
                        textView.setText(featureList.get(i));
                        textView.setGravity(Gravity.CENTER);
                        holder.featureLinearLayout.addView(textView, params);
                    }
                }
            } else {
                holder.hourseMinPrice.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 面积、房型、小区名
     *
     * @param houseBean
     * @param tvArea
     * @param tvRoomHall
     * @param tvBorough
     */
    private void fillAreaRoomHall(Hourse houseBean, TextView tvArea, TextView tvRoomHall, TextView tvBorough, ViewGroup container) {
        // formatArea hides tvArea on its own when the area comes out as 0.
        formatArea(houseBean.getHouse_totalarea(), tvArea, "m²", 0);
        //房型
        int num = 0;
        String roomStr = "";
        // num counts which of room, hall and borough are present, and 0 or 0.0 count as absent.
        // Example: room 2 and hall 1 give 2室1厅 and num 2, so the container shows. A house with
        // only a borough has num 1, so the container is hidden even though tvBorough was made
        // visible.
        if (!StringEmptyUtil.isEmpty(houseBean.getHouse_room()) && !"0".equals(houseBean.getHouse_room()) && !"0.0".equals(houseBean.getHouse_room())) {
            roomStr = houseBean.getHouse_room() + "室";
            num++;
        }
        if (!StringEmptyUtil.isEmpty(houseBean.getHouse_hall()) && !"0".equals(houseBean.getHouse_hall()) && !"0.0".equals(houseBean.getHouse_hall())) {
            roomStr = roomStr + houseBean.getHouse_hall() + "厅";
            num++;
        }

        if (!TextUtils.isEmpty(roomStr)) {
            tvRoomHall.setVisibility(View.VISIBLE);
            tvRoomHall.setText(roomStr);
        } else {
            tvRoomHall.setVisibility(View.GONE);
        }

        String boroughName = houseBean.getBorough_name();
        if (!TextUtils.isEmpty(boroughName) && !"null".equals(boroughName)) {
            tvBorough.setText(boroughName);
            tvBorough.setVisibility(View.VISIBLE);
            num++;
        } else {
            tvBorough.setVisibility(View.GONE);
        }

        if (num >= 2) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }

    }

    /**
     * 格式化渲染面积
     *
     * @param area
     * @param areaTv
     * @param danwei 面积单位
     * @param type
     */
    private void formatArea(String area, TextView areaTv, String danwei, int type) {
        // The #0.## pattern keeps at most two decimals and drops trailing zeros: 89.50 becomes
        // 89.5m², and 0.0 becomes 0. Empty input, the text null or unparseable input also become
        // 0. A result of 0 hides the view but still sets its text to 0m².
        String mianji;
        DecimalFormat df = new DecimalFormat("#0.##");
        if (!TextUtils.isEmpty(area) && !"null".equals(area)) {

            try {
                mianji = df.format(Double.parseDouble(area));
            } catch (Exception e) {
                e.printStackTrace();
                mianji = "0";
            }
        } else {
            mianji = "0";
        }

        if ("0".equals(mianji)) {
            areaTv.setVisibility(View.GONE);
        } else {
            areaTv.setVisibility(View.VISIBLE);
        }

        areaTv.setText(mianji + danwei);
    }


    /**
     * 拼接房源价格
     */

    private String formatPrice(String price) {
        // Same #0.## rule as formatArea, returned as text. Example: 250.00 gives 250 and 3.456
        // gives 3.46. Empty input, the text null or unparseable input give 0.
        DecimalFormat priceDf = new DecimalFormat("#0.##");
        String priceStr;
        double price_result;
        if (!TextUtils.isEmpty(price) && !"null".equals(price)) {

            try {
                price_result = Double.parseDouble(price);
                priceStr = priceDf.format(price_result);
            } catch (Exception e) {
                e.printStackTrace();
                priceStr = "0";
            }
        } else {
            priceStr = "0";
        }
        return priceStr;

    }

    /**
     * Builds text only for types 0 and 1: the number followed by 元/m², with that suffix shrunk to
     * 80% of the given pixel size. Any other type gets an empty SpannableString. Example: 30000 at
     * size 40 gives 30000元/m² with the suffix at 32 px.
     */
    private CharSequence setStyleUnitPrice(int type, int formatPrice, int unitPriceTextSIze) {
        String priceStr = formatPrice + "";
        SpannableString spanString = new SpannableString("");
        if (type == 1 || type == 0) {
            spanString = new SpannableString(priceStr + "元/m²");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (unitPriceTextSIze * 0.8));
            spanString.setSpan(span, priceStr.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row proper layout params
        // while leaving the attaching to RecyclerView.
        if (viewType == HOUSE_ITEM_TYPE) {
            View view = inflater.inflate(R.layout.item_second_house_layout, parent, false);
            return new HouseViewHolder(view);
        }
        View view1 = inflater.inflate(R.layout.item_recycleview_zhugesay, parent, false);
        return new DayViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType returning the same value that chose this
        // holder's class in onCreateViewHolder.
        int itemViewType = getItemViewType(position);
        if (itemViewType == HOUSE_ITEM_TYPE) {
            final HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
            Hourse hourseEntity = houseAndDayList.get(position);
            fillData(hourseEntity, houseViewHolder);
        } else if (itemViewType == DAY_ITEM_TYPE) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            Hourse hourseEntity = houseAndDayList.get(position);
            dayViewHolder.tv_day.setText(hourseEntity.getPeriodDesc());

        }
    }


    /**
     * The fields are not private, so the generated binding class can set and clear them.
     * ButterKnife.bind fills them all in the constructor, before fillData runs.
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_dis)
        TextView tv_dis;
        @BindView(R2.id.tv_history_price)
        TextView tv_history_price;
        @BindView(R2.id.single_root)
        View single_root;
        @BindView(R2.id.iv_video)
        ImageView iv_video;
        @BindView(R2.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R2.id.tv_area)
        TextView tvArea;
        @BindView(R2.id.tv_room_hall)
        TextView tvRoomHall;
        @BindView(R2.id.tv_borough)
        TextView tvBorough;
        @BindView(R2.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @BindView(R2.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R2.id.hourse_item_trade)
        TextView hourseTrade;
        @BindView(R2.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;
        @BindView(R2.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R2.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @BindView(R2.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @BindView(R2.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @BindView(R2.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @BindView(R2.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @BindView(R2.id.ll_room_hall)
        LinearLayout ll_room_hall;
        @BindView(R2.id.tv_avg)
        TextView tv_avg;
        @BindView(R2.id.agengcy_layout)
        TextView agengcy_layout;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The third argument is a text size in pixels, not a price. Only the number is enlarged to
     * 1.8× that size and bolded; the unit keeps the view's size. Example: 300.50 with 万 at size 20
     * gives 300.5万 with 300.5 at 36 px. Unparseable text shows as 0.
     */
    public CharSequence formatHoursePrice(String a, String danwei, float price) {

        String fomatPrice;
        DecimalFormat df = new DecimalFormat("#0.##");
        try {
            fomatPrice = df.format(Double.parseDouble(a));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            fomatPrice = "0";
        }
        SpannableString spanString = new SpannableString(fomatPrice + danwei);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (price * 1.8));
        spanString.setSpan(span, 0, fomatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(styleSpan, 0, fomatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;

    }


    //格式化降价涨价
    private void formatDis(TextView view, int type, String
            history_price, String min_price, String danWei) {
        // Runs only for type 1 with a non-zero history price; otherwise the badge is hidden. The
        // difference is min price minus history price, shown as an absolute value with the unit.
        // Example: history 320 and min 300 give 降20万 on color_87BC5F, and the reverse gives 涨20万
        // on color_FF794B. A zero difference counts as a rise.
        if (type == 1 && !"0".equals(history_price)) {
            view.setVisibility(View.VISIBLE);
            try {
                DecimalFormat df = new DecimalFormat("#0.##");
                double history_price_double = Double.parseDouble(history_price);
                double min_price_double = Double.parseDouble(min_price);
                double dis = min_price_double - history_price_double;
                String disStr = df.format(Math.abs(dis));
                String tipStr;
                if (dis >= 0) {
                    tipStr = "涨" + disStr + danWei;
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF794B));
                } else {
                    tipStr = "降" + disStr + danWei;
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.color_87BC5F));
                }
                view.setText(tipStr);
            } catch (Exception e) {
                e.printStackTrace();
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Holds only the date text view, which the generated binding fills when ButterKnife.bind runs
     * in the constructor.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The position serves as the id, so an id follows the list slot rather than the house in it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Each element sets its own row type, so houses and date headers can appear in any order.
     */
    @Override
    public int getItemViewType(int position) {
        return houseAndDayList.get(position).getItemLayoutType();
    }

}
