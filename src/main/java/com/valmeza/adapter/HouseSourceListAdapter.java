/*
 * Feeds a list view of house listings, which can be headed by one residential-complex summary row
 * and can contain a single risk-warning row. getCount, getItem, getItemViewType and getView all
 * apply the same test on hideBorough and boroughList. That test decides whether position 0 is the
 * header, in which case every later position is shifted by one into houses. getView picks one of
 * three recycled layouts by type and hands the data to bindBorough or bindHouse. Those methods set
 * every optional view on each call, because rows are reused. The houses list is shared state:
 * insertWarnItem adds a placeholder entry to it, and the warning row's buttons remove that entry
 * and call notifyDataSetChanged.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HouseSourceListAdapter extends BaseAdapter {
    /**
     * Backing list of rows. The adapter changes it in place by inserting and removing the warning
     * placeholder, so any caller holding this same list sees those changes.
     */
    public List<Hourse> houses;
    /**
     * When true, bindHouse shows a price-change sentence for listings whose previous and current
     * price strings differ.
     */
    public boolean showPriceChange = false;
    /**
     * Used to inflate rows, read resources and start image loads. On decline it is also used to
     * reach the list screen when it is a HouseListActivity.
     */
    public Context context;
    /**
     * Set once a warning placeholder sits in houses. It blocks a second insertion until one of the
     * warning buttons clears it.
     */
    public boolean hasWarnItem;

    /**
     * Only the first element is shown, as the header row at position 0. A null or empty list means
     * no header.
     */
    public List<HourseListEntity.DataEntity.BoroughBean> boroughList;
    /**
     * Suppresses the header row even when boroughList has data.
     */
    boolean hideBorough = false;

    public HouseSourceListAdapter(Context context, List<Hourse> list) {
        super();
        this.context = context;
        houses = list;

        insertWarnItem(houses);
    }

    /**
     * Inserts one show_type 1 placeholder right after the first listing whose abnormal code is
     * "1001" or "1002". This happens only when the app-wide warnShown flag is set and no
     * placeholder exists yet. Example: codes [null, "1002", "1001"] put the placeholder at index
     * 2, then the loop stops, so later flagged listings get none.
     */
    public void insertWarnItem(List<Hourse> list) {
        if (!hasWarnItem && AppContext.getInstance().warnShown && list != null && !list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Hourse hourse = list.get(i);
                String abnormal = hourse.getAbnormal();
                if (!TextUtils.isEmpty(abnormal)) {
                    if ("1001".equals(abnormal) || "1002".equals(abnormal)) {
                        Hourse warningHouse = new Hourse();
                        warningHouse.setShow_type(1);
                        houses.add(i + 1, warningHouse);
                        hasWarnItem = true;
                        // Stopping after the first match keeps the list to a single warning row.
                        break;
                    }
                }
            }
        }

    }

    @Override
    public int getCount() {
        // Without a header the count is the number of entries in houses, including any warning
        // placeholder. With a header it is one more, for position 0.
        if (hideBorough || boroughList == null || boroughList.isEmpty()) {
            return houses.size() == 0 ? 0 : houses.size();
        }
        return houses.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (hideBorough || boroughList == null || boroughList.isEmpty()) {
            return houses.get(position);
        }
        // Position 0 maps to the first borough, and every other position n maps to houses index n
        // - 1. Example: with a header, position 3 returns houses.get(2).
        return position == 0 ? boroughList.get(0) : houses.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 2 for the header and otherwise the listing's show_type. Each value must lie below
     * getViewTypeCount so that recycled views match their layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (hideBorough || boroughList == null || boroughList.isEmpty()) {
            return houses.get(position).getShow_type();
        }
        return position == 0 ? 2 : houses.get(position - 1).getShow_type();

    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which in this adapter are 0, 1 and 2.
        return 3;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // 视图类型 2 = 小区
        // show_type 1 = 风险提示
        // show_type 0 = 正常楼盘
        if (!hideBorough && position == 0 && boroughList != null && !boroughList.isEmpty()) {
            // The header branch uses the same condition as getCount, so position 0 is the header
            // exactly when the count included it.
            BoroughViewHolder holder = null;

            // A null convertView means there is nothing to recycle, so the layout is inflated and
            // its holder stored in the tag. Otherwise the tag already holds a BoroughViewHolder,
            // because the list passes back views of the same type.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.item_houselist_borough, null);
                holder = new BoroughViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (BoroughViewHolder) convertView.getTag();
            }
            if (boroughList != null && !boroughList.isEmpty()) {
                bindBorough(holder, boroughList.get(0));
            }
        } else {


            Hourse hourse;
            // Same offset rule as getItem: with a header, houses is read at position - 1.
            if (hideBorough || boroughList == null || boroughList.isEmpty()) {
                hourse = houses.get(position);
            } else {
                hourse = houses.get(position - 1);
            }
            // show_type 0 gets the full listing layout, filled in by bindHouse.
            if (hourse.getShow_type() == 0) {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_house_layout, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                bindHouse(hourse, holder);
            } else if (hourse.getShow_type() == 1) {
                WarnViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_warn_houselist, null);
                    holder = new WarnViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (WarnViewHolder) convertView.getTag();
                }
                // The placeholder is stored on both buttons on every bind, so the listeners of a
                // recycled warning row remove the current placeholder object.
                holder.hourse_item_warn_know.setTag(hourse);
                holder.hourse_item_warn_no.setTag(hourse);
                // Acknowledge clears both the adapter flag and the app-wide flag so insertWarnItem
                // adds no further warning. It then removes the placeholder by equality and redraws
                // the list.
                holder.hourse_item_warn_know.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        hasWarnItem = false;
                        AppContext.getInstance().warnShown = false;
                        Hourse tag = (Hourse) v.getTag();
                        houses.remove(tag);
                        HouseSourceListAdapter.this.notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Decline does the same, also marks the app as needing a refresh, and asks the
                // search fragment to reload the list when the context is a HouseListActivity.
                holder.hourse_item_warn_no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        hasWarnItem = false;
                        AppContext.getInstance().warnShown = false;
                        AppContext.getInstance().needRefresh = true;
                        Hourse tag = (Hourse) v.getTag();
                        houses.remove(tag);
                        HouseSourceListAdapter.this.notifyDataSetChanged();
                        if (context instanceof HouseListActivity) {
                            ((HouseListActivity) context).searchHouseFragment.refreshHouseList();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Fills the header with the complex name, an average-price sentence and a row of agency logos.
     * avg_up is parsed as a signed percentage: a positive value gives 涨 (up), a negative one 降
     * (down), and zero or unparseable text gives 持平 (flat) with percent 0. Example: "-2" gives 降
     * and "2.0%".
     */
    public void bindBorough(BoroughViewHolder holder, HourseListEntity.DataEntity.BoroughBean bean) {
        if (bean != null) {
            String name = bean.getName();
            holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);


            double percent = 0;
            String fall = "持平";

            String avg_up = bean.getAvg_up();
            if (!TextUtils.isEmpty(avg_up)){
                try {
                    percent = Double.parseDouble(avg_up);
                    if (percent > 0) {
                        fall = "涨";
                    } else if (percent < 0) {
                        fall = "降";
                    } else {
                        fall = "持平";
                    }
                }catch (Exception e){
                    percent = 0;
                    e.printStackTrace();
                    fall = "持平";
                }

            }
            // Math.abs drops the sign because fall already carries the direction. A double always
            // prints with a decimal part, so 3 becomes "3.0%".
            holder.tv_houselist_borough_describe.setText(buildAvgPriceText(bean.getAvg(), fall, Math.abs
                    (percent) + "%"));


            // Logos are added as new views, so those from a recycled header must be removed first.
            holder.ll_agency.removeAllViews();

            List<HourseListEntity.DataEntity.BoroughBean.SourceBean> source_list = bean.getSource_list();
            if (source_list != null && !source_list.isEmpty()) {
                for (HourseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
                    String small_logo_url = sourceBean.getSmall_logo_url();
                    if (!TextUtils.isEmpty(small_logo_url)) {
                        // Each logo is a 12dp square with a 5dp left gap, converted to pixels for
                        // the current screen.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(context, 12), PxAndDp.dip2px(context, 12));

                        layoutParams.leftMargin = PxAndDp.dip2px(context, 5);
                        ImageView imageView = new ImageView(context);

                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        loadImage(imageView, small_logo_url);

                        holder.ll_agency.addView(imageView, layoutParams);

                    } else {
                        // Stops at the first source without a logo URL, so later sources are not
                        // shown even if they have one.
                        break;
                    }

                }
            }

        }
    }

    /**
     * Starts an asynchronous Glide load of url into imageView, tied to the adapter's context.
     */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Returns empty text when avg is empty. Otherwise it builds "均价{avg}元/平 , 环比上月{fall}{percent}"
     * with avg and percent in bold. Example: avg "52000", fall "涨" and percent "3.5%" bold the
     * characters from 2 to 7 and from 18 to 22.
     */
    public CharSequence buildAvgPriceText(String avg, String fall, String percent) {
        String prefix = "均价";
        String price_prefix = "环比上月";
        String postfix = "元/平";
        String position = " , ";

        CharSequence ret = "";
        if (TextUtils.isEmpty(avg)) {
            return ret;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(avg);
            sb.append(postfix);
            sb.append(position);
            sb.append(price_prefix);
            // The span offsets below use fall.length(), so they match the text only when this call
            // returns a string of that same length.
            sb.append(StringEmptyUtil.isEmptyZero(fall));
            sb.append(percent);
            SpannableString spannableString = new SpannableString("" + sb.toString());
            ret = spannableString;
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + avg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), prefix.length() + avg.length() + postfix.length() + position.length() + price_prefix.length() + fall.length(), prefix.length() + avg.length() + postfix.length() + position.length() + price_prefix.length() + fall.length() + percent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ret;
    }


    /**
     * Fills one listing row from a Hourse. Every optional view is set visible or hidden and every
     * dynamic container is cleared, because the holder comes from a recycled row that may still
     * show another listing.
     */
    public void bindHouse(Hourse hourse, ViewHolder holder) {
        if (hourse == null) {
            return;
        }

        // The abnormal-status JSON is parsed into a bean. When that yields a bean, the status icon
        // is shown and its tag image loaded; otherwise the icon is hidden.
        Hourse.YichangBean yichangBean = JsonUtils.parseObject(hourse.getYichang(), Hourse.YichangBean.class);
        if (yichangBean != null) {
            holder.hourseStatusImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(yichangBean.getTags_url()).a(800).into(holder.hourseStatusImg);
        } else {
            holder.hourseStatusImg.setVisibility(View.GONE);
        }

        String pre_house_price = hourse.getPre_house_price();
        String now_house_price = hourse.getNow_house_price();
        String ctime = hourse.getCtime();
        // The change sentence is skipped unless the flag is on, both prices and the time are
        // non-empty, and the two price strings differ.
        if (!showPriceChange || TextUtils.isEmpty(pre_house_price) || TextUtils.isEmpty(now_house_price) || pre_house_price.equals(now_house_price) || TextUtils.isEmpty
                (ctime)) {
            holder.tv_house_change_desc.setVisibility(View.GONE);

        } else {
            holder.tv_house_change_desc.setVisibility(View.VISIBLE);
            try {
                String distanceTime = TimeUtil.getDistanceTime(ctime);
                float pre = Float.parseFloat(pre_house_price);
                float now = Float.parseFloat(now_house_price);

                // change is pre - now, so a positive value means the price fell. Example: pre
                // "200" and now "180.5" give change 19.5, formatted with 0.## as "19.5", and the
                // word 下降 (down).
                float change = pre - now;
                DecimalFormat format = new DecimalFormat("0.##");
                String format1 = format.format(Math.abs(change));
                String format2 = format.format(pre);
                String format3 = format.format(now);
                holder.tv_house_change_desc.setText(context.getString(R.string.house_change_decribe, hourse.getSource_name(), format2, distanceTime, format3, (change > 0 ? "下降" : "上涨"), format1));
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_house_change_desc.setVisibility(View.GONE);

            }
        }
        holder.hourseTitle.setText(hourse.getHouse_title());

        hourse.getReceive_status();

        // Looks up read history by city, listing id and house type. Any match greys the title,
        // type and agency texts. The else branch must restore black, because a recycled row may
        // have been grey.
        List<ReadHistory> read = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder().where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity())).where(ReadHistoryDao.Properties.Houseid.eq(hourse
                .getId())).where(ReadHistoryDao.Properties.HouseType.eq(hourse.getHousetype())).list();

        if (read != null && !read.isEmpty()) {
            holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
            holder.hourseType.setTextColor(context.getResources().getColor(R.color.gray));
            holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.hourseType.setTextColor(context.getResources().getColor(R.color.black));
            holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.black));
        }


        // When the listing supplies no unit, it falls back to 万 for house type 1 and to 元/月 for
        // other types.
        String quan = hourse.getQuan();
        if (TextUtils.isEmpty(quan)) {
            quan = hourse.getHousetype() == 1 ? "万" : "元/月";
        }

        String price = hourse.getMin_price();
        DecimalFormat format = new DecimalFormat("#0.##");
        // Parsed prices are reformatted with #0.##, so "150.00" becomes "150". Empty or
        // unparseable prices end up as "0".
        if (!TextUtils.isEmpty(price) || price == null) {
            try {
                price = format.format(Double.parseDouble(price));
            } catch (Exception e) {
                e.printStackTrace();
                price = "0";
            }
        } else {
            price = "0";
        }
        // The price digits are drawn bold at 1.8 times the view's text size, while the unit keeps
        // the normal size.
        holder.hoursePrice.setText(buildPriceSpan(context, "" + price, quan, holder.hoursePrice.getTextSize
                ()));

        String tradeArea = hourse.getTrade_area();
        // The trade-area line is shown only when the listing has one, and is hidden otherwise so a
        // recycled row loses the old value.
        if (!TextUtils.isEmpty(tradeArea)) {
            holder.hourseTradeLayout.setVisibility(View.VISIBLE);
            holder.hourseTrade.setText(tradeArea);
        } else {
            holder.hourseTradeLayout.setVisibility(View.GONE);
        }

        // Area, room and hall counts each use the same #0.## format, with "0" as the fallback for
        // empty or unparseable text.
        String square;
        String house_totalarea = hourse.getHouse_totalarea();
        if (!TextUtils.isEmpty(house_totalarea)) {
            try {
                square = format.format(Double.parseDouble(house_totalarea));
            } catch (Exception e) {
                e.printStackTrace();
                square = "0";
            }

        } else {
            square = "0";
        }


        String house_room;
        String house_room1 = hourse.getHouse_room();
        if (!TextUtils.isEmpty(house_room1)) {
            try {
                house_room = format.format(Double.parseDouble(house_room1));
            } catch (Exception e) {
                e.printStackTrace();
                house_room = "0";
            }

        } else {
            house_room = "0";
        }

        String house_hall;
        String house_hall1 = hourse.getHouse_hall();
        if (!TextUtils.isEmpty(house_hall1)) {
            try {
                house_hall = format.format(Double.parseDouble(house_hall1));
            } catch (Exception e) {
                e.printStackTrace();
                house_hall = "0";
            }

        } else {
            house_hall = "0";
        }


        String text = hourse.getBorough_name();
        // Example: area "89.50", room "3" and hall "2" give "89.5平 3室2厅", followed by a line break
        // and the borough name, or nothing if it is empty.
        holder.hourseType.setText(square + "平" + " "
                + house_room + "室" + house_hall + "厅" + "\n" + (TextUtils.isEmpty(text) ? "" : text));

        //计算均价
        try {
            // The literal text "null" is rejected as well as empty text before parsing.
            if (!TextUtils.isEmpty(hourse.getHouse_totalarea()) && !"null".equals(hourse.getHouse_totalarea()) && !TextUtils.isEmpty(hourse.getMin_price()) && !"null".equals(hourse.getMin_price())) {
                double area = Double.parseDouble(hourse.getHouse_totalarea());
                double priceD = Double.parseDouble(hourse.getMin_price());

                // A zero or negative area or price clears the text, which also avoids dividing by
                // zero.
                if (area > 0 && priceD > 0) {
                    double avg = 0;
                    // For house type 1 the price is in units of 10,000, so it is scaled first.
                    // Example: price 150 and area 100 give 1,500,000 / 100 = 15000, shown as
                    // "15000元/平".
                    if (hourse.getHousetype() == 1) {
                        avg = (priceD * 10000) / area;
                    } else {
                        // Other types divide the raw price, but buildAvgPriceSpan returns empty
                        // text for them, so only type 1 shows an average.
                        avg = priceD / area;
                    }
                    // The cast truncates the average, so 15000.9 shows as 15000.
                    holder.tv_avg.setText(buildAvgPriceSpan(hourse.getHousetype(), (int) avg, (int)
                            holder.tv_avg.getTextSize()));
                } else {
                    holder.tv_avg.setText("");
                }
            } else {
                holder.tv_avg.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_avg.setText("");
        }

        Hourse.HousechangeBean housechangeBean = JsonUtils.parseObject(hourse.getHousechange(), Hourse
                .HousechangeBean.class);
        // The change tag name takes priority. Otherwise an owner-direct listing gets 业主直售 for type
        // 1 or 房东直租 for type 2.
        if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
            holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
            holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
        } else if (hourse.getIs_fangzhu() == 1) {
            holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
            if (hourse.getHousetype() == 1) {
                holder.hourseItemIsFanzhu.setText("业主直售");
            } else if (hourse.getHousetype() == 2) {
                holder.hourseItemIsFanzhu.setText("房东直租");
            }
        } else {
            holder.hourseItemIsFanzhu.setVisibility(View.GONE);
        }
        String house_thumb = hourse.getHouse_thumb();


        // The thumbnail is loaded again on every bind so a recycled row never keeps another
        // listing's picture. The default house icon resource is passed into the request chain.
        Glide.with(context).load(house_thumb).b(R.mipmap.icon_default_hourse).a().a(800).e(R.mipmap.icon_default_hourse).into(holder.hourseImg);


        // The certification and video icons follow the same rule as the status icon: each is shown
        // with its tag image when its JSON field parses to a bean, and hidden otherwise.
        Hourse.RenzhengBean rzBean = JsonUtils.parseObject(hourse.getRenzheng(), Hourse.RenzhengBean.class);
        if (rzBean != null) {
            holder.iv_icon_certified.setVisibility(View.VISIBLE);
            Glide.with(context).load(rzBean.getTags_url()).a(800).into(holder.iv_icon_certified);
        } else {
            holder.iv_icon_certified.setVisibility(View.GONE);
        }


        Hourse.HouseVideo houseVideo = JsonUtils.parseObject(hourse.getHouseVideo(), Hourse.HouseVideo.class);
        if (houseVideo != null) {
            holder.iv_video.setVisibility(View.VISIBLE);
            Glide.with(context).load(houseVideo.getTags_url()).a(800).into(holder.iv_video);
        } else {
            holder.iv_video.setVisibility(View.GONE);
        }


        // Up to four agency logos fill fixed slots in list order, and all four are hidden first so
        // a recycled row loses earlier logos. A null entry stops the loop, an entry without a logo
        // leaves its slot hidden, and entries past the fourth are ignored.
        List<Agency> agency = hourse.getAgency();
        if (agency != null && !agency.isEmpty()) {
            holder.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
            holder.agencyOneImg.setVisibility(View.GONE);
            holder.agencyTwoImg.setVisibility(View.GONE);
            holder.agencyThreeImg.setVisibility(View.GONE);
            holder.agencyFourImg.setVisibility(View.GONE);
            int i = 0;
            for (Agency agencyIcon : agency) {
                if (agencyIcon != null) {
                    if (i == 0) {
                        if (!TextUtils.isEmpty(agencyIcon.getSmall_logo_url())) {
                            holder.agencyOneImg.setVisibility(View.VISIBLE);
                            loadImage(holder.agencyOneImg, agencyIcon.getSmall_logo_url());
                        }
                    } else if (i == 1) {
                        if (!TextUtils.isEmpty(agencyIcon.getSmall_logo_url())) {
                            holder.agencyTwoImg.setVisibility(View.VISIBLE);
                            loadImage(holder.agencyTwoImg, agencyIcon.getSmall_logo_url());
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(agencyIcon.getSmall_logo_url())) {
                            holder.agencyThreeImg.setVisibility(View.VISIBLE);
                            loadImage(holder.agencyThreeImg, agencyIcon
                                    .getSmall_logo_url());
                        }
                    } else if (i == 3) {
                        if (!TextUtils.isEmpty(agencyIcon.getSmall_logo_url())) {
                            holder.agencyFourImg.setVisibility(View.VISIBLE);
                            loadImage(holder.agencyFourImg, agencyIcon.getSmall_logo_url());
                        }
                    }
                    i++;
                } else {
                    break;
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the layout's space when there are no agencies.
            holder.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
        }
        // Feature tags are added as new text views, so the container is emptied first.
        holder.featureLinearLayout.removeAllViews();
        // The feature JSON array becomes a list. The first three entries are considered and empty
        // strings among them are skipped, so five features show at most three tags. The min-price
        // view is hidden whenever the list has entries.
        List<String> features = JsonUtils.parseList(hourse.getFeature(), String[].class);
        if (features != null && !features.isEmpty()) {
            holder.hourseMinPrice.setVisibility(View.GONE);
            int size = features.size();
            int maxSize = 3;
            if (size > maxSize) {
                size = maxSize;
            }
            for (int i = 0; i < size; i++) {
                String feature = features.get(i);
                if (!TextUtils.isEmpty(feature)) {
                    // Each tag gets 4dp horizontal padding, a 5dp left margin, the micro text size
                    // in pixels and a light grey background.
                    int padding = PxAndDp.dip2px(context, 4);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = PxAndDp.dip2px(context, 5);
                    TextView textView = new TextView(context);

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                            .getDimensionPixelSize(R.dimen.micro));
                    textView.setPadding(padding, 0, padding, 0);
                    textView.setBackgroundColor(Color.parseColor("#efefef"));
                    textView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
                    textView.setText(features.get(i));
                    textView.setGravity(Gravity.CENTER);
                    holder.featureLinearLayout.addView(textView, layoutParams);

                }

            }

        } else {
            // With no features, the min-price view is shown in their place.
            holder.hourseMinPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns "{avg}元/平" only for house type 1, with the unit at 80% of textSize; any other type
     * gets empty text. Example: avg 15000 and textSize 40 give "15000元/平" with the unit at 32
     * pixels.
     */
    public CharSequence buildAvgPriceSpan(int houseType, int avg, int textSize) {
        CharSequence ret = "";
        String p = avg + "";
        if (houseType == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(p);
            String postFix = "元/平";
            sb.append(postFix);
            SpannableString spannableString = new SpannableString("" + sb.toString());
            ret = spannableString;
            spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), p.length(), p
                    .length() + postFix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ret;
    }

    /**
     * Returns empty text for an empty price. Otherwise it returns price followed by erea, with
     * only the price digits bold and at 1.8 times textSize. Example: "150" and "万" at textSize 30
     * draw "150" at 54 pixels.
     */
    public CharSequence buildPriceSpan(Context context, String price, String erea, float textSize) {
        CharSequence rel = "";
        if (TextUtils.isEmpty(price)) {

            return rel;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(price);
        sb.append(erea);
        SpannableString spannableString = new SpannableString("" + sb.toString());
        rel = spannableString;
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return rel;


    }

    /**
     * Holder for a normal listing row. ButterKnife fills its fields in the constructor from the
     * matching ids, so every id except iv_video must exist in the inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;
        @Bind(R.id.hourse_item_Type)
        TextView hourseType;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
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
        /**
         * May be null when the row lacks the video icon, because this field is bound optionally.
         */
        @Nullable
        @Bind(R.id.iv_video)
        ImageView iv_video;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.hourse_item_agency_one)
        ImageView agencyOneImg;
        @Bind(R.id.hourse_item_agency_two)
        ImageView agencyTwoImg;
        @Bind(R.id.hourse_item_agency_three)
        ImageView agencyThreeImg;
        @Bind(R.id.hourse_item_agency_four)
        ImageView agencyFourImg;
        @Bind(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;
        @Bind(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @Bind(R.id.tv_avg)
        TextView tv_avg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the warning row's two buttons. getView attaches new listeners to them on every
     * bind.
     */
    static class WarnViewHolder {
        @Bind(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @Bind(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;

        public WarnViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the complex header row. bindBorough refills ll_agency with logo views on each
     * bind.
     */
    static class BoroughViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;
        @Bind(R.id.ll_agency)
        LinearLayout ll_agency;


        public BoroughViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
