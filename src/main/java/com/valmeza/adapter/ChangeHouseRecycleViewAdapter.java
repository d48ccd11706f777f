/*
 * Fills a RecyclerView from one list of Hourse items, where each item's own layout type makes it
 * either a house row (type 0) or a date header (type 1). onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder reads the type again to send the item to bindHouseItem or
 * bindDayHeader. bindHouseItem builds a row from the item's plain fields and several embedded JSON
 * strings, and greys rows found in the local read-history table. It calls buildPriceSpan and
 * buildAveragePriceText for sized price text. Because holders are reused for other items, the
 * checks reset their views when there is no data, for example by clearing an image or hiding a
 * label.
 */
package com.valmeza.adapter;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.i;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChangeHouseRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held directly, and its size and order drive the item count, the view
     * types and binding.
     */
    private List<Hourse> hourses;
    private Context context;
    /**
     * Passed to SpUtils as the fallback when the NEW_INFO preference has no value. It stays null
     * until setDefaultNewInfoValue is called and is read on every house-row bind.
     */
    private String defaultNewInfoValue;

    public ChangeHouseRecycleViewAdapter(Context context, List<Hourse> hourses) {
        this.context = context;
        this.hourses = hourses;
    }

    public void setDefaultNewInfoValue(String defaultNewInfoValue) {
        this.defaultNewInfoValue = defaultNewInfoValue;
    }

    @Override
    public long getItemId(int position) {
        // The adapter position itself serves as the item id.
        return position;
    }

    @Override
    public int getItemCount() {
        return hourses.size();
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public void bindDayHeader(String ctime, DayViewHolder holder) {
        // Header text comes from TimeUtil.formatHouseUpdateTime. onBindViewHolder has already
        // appended "000" to the ctime it passes in.
        String formatHouseUpdateTime = TimeUtil.formatHouseUpdateTime(ctime);
        holder.tv_day.setText(formatHouseUpdateTime);
    }

    /**
     * A null bean leaves the holder untouched, so its views keep whatever the previous item set.
     * Otherwise each section below reads some fields of the bean and sets one group of views.
     */
    private void bindHouseItem(Hourse bean, HouseViewHolder holder) {
        if (bean != null) {
            // The status tag arrives as a JSON string. When it does not parse to a YichangBean,
            // the image is cleared so a recycled row does not keep the last item's tag.
            Hourse.YichangBean yichangBean = JsonUtils.parseObject(bean.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                i.b(context).a(yichangBean.getTags_url()).a(800).a(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setImageDrawable(null);
            }
            holder.hourseTitle.setText(bean.getHouse_title());// 标题

            String before_price = bean.getPre_house_price();
            String after_price = bean.getNow_house_price();
            String ctime = bean.getCtime();

            String date = SpUtils.getPreferenceStringValue(context, "NEW_INFO", defaultNewInfoValue);

            // Appending "000" multiplies the number by 1000 (for example, "1234" becomes
            // "1234000") before the today check. The new mark shows only when the item is from
            // today and the stored NEW_INFO value is not.
            if (TimeUtil.isToday(ctime + "000") && !TimeUtil.isToday(date)) {
                holder.iv_xin.setVisibility(View.VISIBLE);
            } else {
                holder.iv_xin.setVisibility(View.GONE);
            }
            //涨跌价格提示信息
            if (TextUtils.isEmpty(before_price) || TextUtils.isEmpty(after_price) || before_price.equals(after_price)) {
                //表示价格的涨跌与原来的信息一致就没有涨跌幅提示
                holder.tv_house_change_desc.setVisibility(View.GONE);
            } else {//有价格差就开始判断
                holder.tv_house_change_desc.setVisibility(View.VISIBLE);
                try {
                    String houseChangeDescribe = TimeUtil.getDistanceTime(ctime); //时间差

                    float beforePrice = Float.parseFloat(before_price);
                    float afterPrice = Float.parseFloat(after_price);
                    // The sign picks the wording. Before 300 and after 280.5 give 19.5, so "下降"
                    // (fall) is shown with "19.5". A higher after price gives a negative
                    // difference, which shows "上涨" (rise) with the absolute value.
                    float priceDifference = beforePrice - afterPrice;
                    // "0.##" drops trailing zeros and keeps at most two decimals, so 300.0 prints
                    // as "300" and 280.50 as "280.5".
                    DecimalFormat df = new DecimalFormat("0.##");
                    String priceDifferDesc = df.format(Math.abs(priceDifference));
                    String before_price_desc = df.format(beforePrice);
                    String after_price_desc = df.format(afterPrice);

                    // The arguments fill R.string.house_change_decribe in this order: source name,
                    // old price, time since ctime, new price, direction word, size of the change.
                    holder.tv_house_change_desc.setText(context.getString(R.string.house_change_decribe, bean.getSource_name(), before_price_desc, houseChangeDescribe, after_price_desc, priceDifference > 0 ? "下降" : "上涨", priceDifferDesc));
                } catch (Exception e) {
                    // A price that is not a number, or any other failure while building the text,
                    // hides the line rather than showing part of it.
                    e.printStackTrace();
                    holder.tv_house_change_desc.setVisibility(View.GONE);
                }
            }

            //已阅读的房源置灰
            ReadHistoryDao readHistoryDao = AppContext.getInstance().getDaoSession().getReadHistoryDao();
            // Matches on city, house id and house type together, so the same id in another city or
            // of another type counts as unread.
            QueryBuilder<ReadHistory> qb = readHistoryDao.queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(bean.getId()));
            int housetype = bean.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> readHistories = qb.list();

            // Any matching row greys the title, type and agency text. Otherwise all three go back
            // to black, since the holder may have been grey for an earlier item.
            if (readHistories != null && !readHistories.isEmpty()) {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
                holder.hourseType.setTextColor(context.getResources().getColor(R.color.gray));
                holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
                holder.hourseType.setTextColor(context.getResources().getColor(R.color.black));
                holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.black));
            }

            String quan = bean.getQuan();
            // This is the unit shown after the price. When the item gives none, types 0 and 1 use
            // "万" and every other type uses "元/月".
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1 || housetype == 0) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }

            // The current text size of hoursePrice is the base that buildPriceSpan enlarges for
            // the number.
            holder.hoursePrice.setText(buildPriceSpan(context, bean.getMin_price(), quan, holder.hoursePrice.getTextSize()));

            String trade_area = bean.getTrade_area();
            if (TextUtils.isEmpty(trade_area)) {
                holder.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                holder.hourseTradeLayout.setVisibility(View.VISIBLE);
                holder.hourseTrade.setText(trade_area);
            }

            // Builds a two-line summary: area, rooms and halls on the first line, and the borough
            // name on the second.
            String hourseType = StringEmptyUtil.isEmptyZero(bean.getHouse_totalarea()) + "平 "
                    + StringEmptyUtil.isEmptyZero(bean.getHouse_room()) + "室"
                    + StringEmptyUtil.isEmptyZero(bean.getHouse_hall()) + "厅\n"
                    + bean.getBorough_name();

            holder.hourseType.setText(hourseType);

            //重新算平均单价
            try {
                // Parsing comes before the emptiness checks, so a null or empty area or price
                // throws here and ends in the catch, which leaves the text blank.
                double totalarea = Double.parseDouble(bean.getHouse_totalarea());
                double totalprice = Double.parseDouble(bean.getMin_price());
                // Zero, negative or NaN values also leave the text blank, because !(x > 0) is true
                // for NaN as well.
                if (TextUtils.isEmpty(bean.getHouse_totalarea()) || TextUtils.isEmpty(bean.getMin_price()) || !(totalarea > 0) || !(totalprice > 0)) {
                    holder.tv_avg.setText("");
                } else {
                    double avg_price;
                    // Types 0 and 1 multiply the price by 10000 first: 350 over 120 gives
                    // 29166.67, which the int cast passes on as 29166. For other types
                    // buildAveragePriceText returns empty text, so only types 0 and 1 show a
                    // value.
                    if (housetype == 1 || housetype == 0) {
                        avg_price = (totalprice * 10000) / totalarea;
                    } else {
                        avg_price = totalprice / totalarea;
                    }
                    CharSequence avg_price_text = buildAveragePriceText(housetype, (int) avg_price, (int) holder.tv_avg.getTextSize());
                    holder.tv_avg.setText(avg_price_text);
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                holder.tv_avg.setText("");
            }

            Hourse.HousechangeBean housechange = JsonUtils.parseObject(bean.getHousechange(), Hourse.HousechangeBean.class);
            // A non-empty tag name from the housechange JSON takes priority over the owner flag
            // below.
            if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechange.getTags_name());
            } else {
                // With no tag and is_fangzhu set to 1, type 1 shows "业主直售" and type 2 shows
                // "房东直租". Type 0 and all other types hide the label even when the flag is set.
                if (bean.getIs_fangzhu() == 1) {
                    holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                    if (housetype == 1) {
                        holder.hourseItemIsFanzhu.setText("业主直售");
                    } else if (housetype == 2) {
                        holder.hourseItemIsFanzhu.setText("房东直租");
                    } else {
                        holder.hourseItemIsFanzhu.setVisibility(View.GONE);
                    }
                } else {
                    holder.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            }

            String thumb = bean.getHouse_thumb();
            i.b(context).a(thumb).b(R.mipmap.icon_default_hourse).a()
                    .a(800).e(R.mipmap.icon_default_hourse).a(holder.hourseImg);


            Hourse.RenzhengBean renzheng = JsonUtils.parseObject(bean.getRenzheng(), Hourse.RenzhengBean.class);
            // This follows the same pattern as the status tag: a renzheng string that does not
            // parse clears the certified icon.
            if (renzheng != null) {
                i.b(context).a(renzheng.getTags_url()).a(800).a(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setImageDrawable(null);
            }

            /**
             * 经纪公司，最多4个
             * */
            List<Agency> agencyList = bean.getAgency();

            // All four slots are hidden first, and then slot n is shown only for the n-th agency
            // with a non-empty logo URL. An empty URL still uses up its slot, a null entry ends
            // the loop, and entries past the fourth are skipped.
            if (agencyList != null && !agencyList.isEmpty()) {
                holder.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
                holder.agencyOneImg.setVisibility(View.GONE);
                holder.agencyTwoImg.setVisibility(View.GONE);
                holder.agencyThreeImg.setVisibility(View.GONE);
                holder.agencyFourImg.setVisibility(View.GONE);
                int position = 0;
                for (Agency agency : agencyList) {
                    if (agency == null) {
                        break;
                    }
                    if (position == 0) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            holder.agencyOneImg.setVisibility(View.VISIBLE);
                            loadAgencyLogo(holder.agencyOneImg, agency.getSmall_logo_url());
                        }
                    } else if (position == 1) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            holder.agencyTwoImg.setVisibility(View.VISIBLE);
                            loadAgencyLogo(holder.agencyTwoImg, agency.getSmall_logo_url());
                        }
                    } else if (position == 2) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            holder.agencyThreeImg.setVisibility(View.VISIBLE);
                            loadAgencyLogo(holder.agencyThreeImg, agency.getSmall_logo_url());
                        }
                    } else if (position == 3) {
                        if (!TextUtils.isEmpty(agency.getSmall_logo_url())) {
                            holder.agencyFourImg.setVisibility(View.VISIBLE);
                            loadAgencyLogo(holder.agencyFourImg, agency.getSmall_logo_url());
                        }
                    }
                    position++;
                }
            } else {
                // INVISIBLE keeps the layout's space in the row, unlike GONE. The four slot images
                // keep their earlier visibility.
                holder.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
            }

            //房源特征点
            holder.featureLinearLayout.removeAllViews();
            // Old feature chips are removed just before this line, because a recycled row would
            // otherwise add new chips to the previous item's chips.
            List<String> featuresList = JsonUtils.parseList(bean.getFeature(), String[].class);
            if (featuresList != null && !featuresList.isEmpty()) {
                // The min price view is hidden whenever the list has at least one entry, even if
                // every entry is empty and no chip gets added.
                holder.hourseMinPrice.setVisibility(View.GONE);
                int size = featuresList.size();
                // At most three chips are shown. Empty strings are skipped but still count toward
                // the three, so entries "", "a", "b", "c" show only "a" and "b".
                if (size > 3) {
                    size = 3;//最大3个
                }
                for (int i = 0; i < size; i++) {
                    String feature = featuresList.get(i);
                    if (TextUtils.isEmpty(feature)) {
                        continue;
                    }
                    // Each chip is a TextView built in code with 4dp of horizontal padding and a
                    // 5dp left margin. Its text size is read in pixels from R.dimen.micro, which
                    // is why COMPLEX_UNIT_PX is used.
                    int padding = PxAndDp.dip2px(context, 4);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = PxAndDp.dip2px(context, 5);
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.micro));
                    textView.setPadding(padding, 0, padding, 0);
                    textView.setBackgroundColor(Color.parseColor("#efefef"));
                    textView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
                    textView.setText(feature);
                    textView.setGravity(Gravity.CENTER);
                    holder.featureLinearLayout.addView(textView, lp);
                }
            } else { //没有特征点就恢复原来的布局
                holder.hourseMinPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 计算平均单价显示的文本
     *
     * @param housetype      房源的类型
     * @param avg_price      平均每m2的价格
     * @param big_text_size  文本的字体大小，单位部分按其0.8倍显示
     * @return 价格的文本
     */
    private CharSequence buildAveragePriceText(int housetype, int avg_price, int big_text_size) {
        // Only types 0 and 1 get text, and other types return an empty string before any span is
        // made. With 29166 and size 30, the result is "29166元/平" with the last three characters at
        // 24px.
        String result;
        String obj = avg_price + "";
        if (housetype == 1 || housetype == 0) {
            result = obj + "元/平";
        } else {
            result = "";
            return result;
        }

        SpannableString ss = new SpannableString(result);
        // The span starts right after the digits and runs to the end of the string, so only the
        // unit is shrunk.
        ss.setSpan(new AbsoluteSizeSpan((int) (big_text_size * .8)), obj.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 inflates the house row, and every other type gets the date header layout and
        // holder.
        if (viewType == 0) {
            View view = View.inflate(context, R.layout.item_house_layout, null);
            viewHolder = new HouseViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.item_recycleview_zhugesay, null);
            viewHolder = new DayViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is read again from the item. A type other than 0 or 1 gets a DayViewHolder in
        // onCreateViewHolder but is left unbound here.
        int viewType = getItemViewType(position);
        Hourse bean = hourses.get(position);
        if (viewType == 0) { //房源
            HouseViewHolder viewHolder1 = (HouseViewHolder) viewHolder;
            bindHouseItem(hourses.get(position), viewHolder1);
        } else if (viewType == 1) { //日期
            // Appends "000" here, which scales the number the same way as the today check in
            // bindHouseItem.
            bindDayHeader(hourses.get(position).getCtime() + "000", (DayViewHolder) viewHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each item, so headers and house rows share the one list and the
        // adapter does not compute where headers go.
        return hourses.get(position).getItemLayoutType();
    }

    /**
     * Called only for agency slots whose logo URL has already been checked as non-empty.
     */
    public void loadAgencyLogo(ImageView mPhotoView, String logo_url) {
        i.b(context).a(logo_url)
                .a(mPhotoView);
    }

    /**
     * Returns "" for empty text. Otherwise only the number is bold and 1.8 times textSize: "350"
     * with "万" at 20px gives "350万" with the first three characters at 36px.
     */
    public CharSequence buildPriceSpan(Context context, String text, String suffix, float textSize) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int end = text.length();
        text = text + suffix;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_xin)
        ImageView iv_xin;
        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;//房源名称
        @Bind(R.id.hourse_item_Type)
        TextView hourseType;//居室类型
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;//经纪人信息
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;//总价
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;//商圈
        @Bind(R.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg; //房源图片
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg; //房屋状态标签
        @Bind(R.id.iv_icon_certified) //认证
        ImageView iv_icon_certified;

        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice; //最小起价

        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;//是否是房主(左下角的文字)

        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;//房源特征点LinearLayout

        @Bind(R.id.hourse_item_agency_one)
        ImageView agencyOneImg;//经纪公司logo
        @Bind(R.id.hourse_item_agency_two)
        ImageView agencyTwoImg;//经纪公司logo
        @Bind(R.id.hourse_item_agency_three)
        ImageView agencyThreeImg;//经纪公司logo
        @Bind(R.id.hourse_item_agency_four)
        ImageView agencyFourImg;//经纪公司logo
        @Bind(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;//经纪公司logo布局

        @Bind(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;

        @Bind(R.id.tv_avg)
        TextView tv_avg;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The constructor binds the single tv_day field from tv_item, which bindDayHeader then fills
     * with the formatted time.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
