/*
 * Feeds a ListView of property listings by mapping each position to one of three row kinds: a
 * listing row, a warning row, or an estate summary header at position 0. getView inflates or
 * reuses the layout for that kind and fills it. The listing list passed in is kept without
 * copying; the constructor may insert a warning marker into it after the first abnormal listing,
 * and the warning buttons remove that marker and change shared flags in Constants. The header
 * appears only when a non-empty estate list is set and hideHead is false, and then every listing
 * index is shifted by one.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HouseSourceListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Listing rows in display order. This is the same list object the caller passed, so the
     * warning marker is inserted into, and removed from, the caller's list.
     */
    private List<Hourse> data;
    /**
     * Row kinds. Hourse.show_type holds NORMAL or WARN; BOROUGH_ITEM is used only for the header
     * position. All three must stay below getViewTypeCount.
     */
    public static final int NORMAL = 0;
    public static final int WARN = 1;
    public static final int BOROUGH_ITEM = 2;
    /**
     * Set once a warning marker has been inserted, so formData does not add a second one. Both
     * warning buttons reset it.
     */
    private boolean isHasWarn = false;
    /**
     * When true, the estate header is suppressed even if boroughBeanList has entries, and
     * positions map directly onto data.
     */
    boolean hideHead = false;
    /**
     * Only the first entry is ever shown, as the header row.
     */
    private List<HouseListEntity.DataEntity.BoroughBean> boroughBeanList;

    public HouseSourceListAdapter(Context mContext, List<Hourse> data) {
        this.mContext = mContext;
        this.data = data;
        // Runs only here, so listings added later through getDataList never get a warning marker.
        formData(data);
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list for the header to
     * appear or disappear.
     */
    public void setBoroughBeanList(List<HouseListEntity.DataEntity.BoroughBean> boroughBeanList) {
        this.boroughBeanList = boroughBeanList;
    }

    /**
     * 在第一条异常房源后插入一条提示项
     *
     * @param data
     */
    private void formData(List<Hourse> data) {
        // Stops early if a marker is already present, if the shared Constants flag has switched
        // the warning off, or if there is nothing to scan.
        if (isHasWarn) return;
        if (!Constants.isShowHouseExceptionLayout) return;
        if (data == null || data.isEmpty()) return;
        int i = 0, size = data.size();
        String status;
        // Only the first listing whose abnormal status is 1001 or 1002 gets a marker, because the
        // loop breaks right after inserting it. For example, abnormal listings at indexes 2 and 5
        // give one marker at index 3, and the listing at 5 moves to 6.
        for (; i < size; i++) {
            status = data.get(i).getAbnormal();
            if (!TextUtils.isEmpty(status) && ("1001".equals(status) || "1002".equals(status))) {
                // The marker is an otherwise empty Hourse with show_type 1 (WARN). getView
                // recognises it by that type alone and renders the warning row instead of listing
                // data.
                Hourse warnHourse = new Hourse();
                warnHourse.setShow_type(1);
                this.data.add(i + 1, warnHourse);
                isHasWarn = true;
                break;
            }
        }
    }

    public List<Hourse> getDataList() {
        return data;
    }

    @Override
    public int getCount() {
        // With a header the count is one more than data, so 10 listings give 11 rows. This header
        // test must match getItem, getView and getItemViewType, or positions fall out of step.
        if (!hideHead && boroughBeanList != null && !boroughBeanList.isEmpty()) {
            return data.size() + 1;
        } else {
            return data.isEmpty() ? 0 : data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the estate bean, not a Hourse, so callers must check the type. Every
        // other position is shifted back by one.
        if (!hideHead && boroughBeanList != null && !boroughBeanList.isEmpty()) {
            if (position == 0) {
                return boroughBeanList.get(0);
            } else {
                return data.get(position - 1);
            }
        } else {
            return data.get(position);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHideHead(boolean hideHead) {
        this.hideHead = hideHead;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Takes the listing or warning path whenever the header is absent or this is not position
        // 0. The inner test repeats the header check to decide whether to shift the index.
        if (hideHead || position != 0 || boroughBeanList == null || boroughBeanList.isEmpty()) {//无小区
            int show_type;
            Hourse hourse;
            if (hideHead || boroughBeanList == null || boroughBeanList.isEmpty()) {
                hourse = data.get(position);
            } else {
                hourse = data.get(position - 1);
            }
            show_type = hourse.getShow_type();
            // ListView passes convertView only from rows with the same getItemViewType, so a
            // recycled view here already carries the matching holder in its tag and the cast
            // holds.
            if (show_type == NORMAL) {
                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_house_layout, null);
                    ViewHolder hourseItemViewHolder = new ViewHolder(view);
                    view.setTag(hourseItemViewHolder);
                } else {
                    view = convertView;
                }
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                fillData(hourse, viewHolder);
            } else if (show_type == WARN) {
                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_warn_houselist_second, null);
                    WarnViewHolder warnViewHolder = new WarnViewHolder(view);
                    view.setTag(warnViewHolder);
                } else {
                    view = convertView;
                }
                WarnViewHolder viewHolder = (WarnViewHolder) view.getTag();
                // The marker object itself is stored on both buttons, so the click handlers remove
                // exactly that object from data, wherever it has moved since.
                viewHolder.hourse_item_warn_know.setTag(hourse);
                viewHolder.hourse_item_warn_no.setTag(hourse);
                // Dismissing clears isHasWarn and turns off the shared Constants flag, so no
                // adapter built afterwards inserts a marker. The row disappears once
                // notifyDataSetChanged runs.
                viewHolder.hourse_item_warn_know.setOnClickListener(v -> {
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    Hourse temphourse = (Hourse) v.getTag();
                    data.remove(temphourse);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Besides dismissing, this button sets Constants.isFilterExceptionHouse. When the
                // adapter is hosted by SecondHouseListActivity, it also calls
                // notSearchExceptionHouse on that activity's list fragment.
                viewHolder.hourse_item_warn_no.setOnClickListener(v -> {
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    Constants.isFilterExceptionHouse = true;
                    Hourse temphourse = (Hourse) v.getTag();
                    data.remove(temphourse);
                    notifyDataSetChanged();
                    if (mContext instanceof SecondHouseListActivity) {
                        ((SecondHouseListActivity) mContext).houseListFragment.notSearchExceptionHouse();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {

            // The header row is inflated once and reused through its BoroughViewHolder tag, like
            // the other row kinds.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_houselist_borough_source, null);
                BoroughViewHolder holder = new BoroughViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
            }
            BoroughViewHolder holder = (BoroughViewHolder) view.getTag();
            if (boroughBeanList != null && !boroughBeanList.isEmpty()) {

                fillBorough(holder, boroughBeanList.get(0));
            }
        }
        return view;
    }

    /**
     * Fills the header with the estate name, a description from formatBorough, and one round logo
     * per source. avg_up is parsed as a number; its sign picks the rise, fall or unchanged label,
     * and its absolute value is shown. For example, "-2.5" gives the fall label with "2.5%", while
     * an empty or unparsable value counts as 0 and shows unchanged with "0.0%".
     */
    public void fillBorough(BoroughViewHolder holder, HouseListEntity.DataEntity.BoroughBean boroughBean) {
        if (boroughBean == null) {
            return;
        }
        String name = boroughBean.getName();
        holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
        String avg_up = boroughBean.getAvg_up();
        String flat = "持平";
        double avgUp = 0;
        if (!TextUtils.isEmpty(avg_up)) {
            try {
                avgUp = Double.parseDouble(avg_up);
            } catch (Exception e) {
                avgUp = 0;
                e.printStackTrace();
            }
            if (avgUp > 0) {
                flat = "涨";
            } else if (avgUp < 0) {
                flat = "降";
            }
        }
        avgUp = Math.abs(avgUp);
        CharSequence describe = formatBorough(boroughBean.getAvg(), flat, avgUp + "%");
        holder.tv_houselist_borough_describe.setText(describe);
        // Old logos are removed first because the header view may have been recycled from an
        // earlier bind.
        holder.ll_agency.removeAllViews();
        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = boroughBean.getSource_list();

        if (source_list == null || source_list.isEmpty()) {
            return;
        }

        for (HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
            String logoUrl = sourceBean.getLogo_url();
            // An empty logo URL ends the whole method, so no logos after that source are added
            // either.
            if (TextUtils.isEmpty(logoUrl)) {
                return;
            }
            // Each logo is a 16dp square with a 5dp left margin, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                PxAndDp.dip2px(mContext, 16f), PxAndDp.dip2px(mContext, 16f)
            );
            params.leftMargin = PxAndDp.dip2px(mContext, 5f);
            ImageView iv_agency_logo = new ImageView(mContext);
            iv_agency_logo.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadCircleImage(mContext, logoUrl, iv_agency_logo);
            holder.ll_agency.addView(iv_agency_logo, params);
        }
    }


    /**
     * Builds the header description and bolds the average price and the change value. The second
     * span's start skips the fixed text between them: 7 characters for the unit part, 4 for the
     * month-on-month label, then flat. For avg "50000", a one-character flat and avgUp "3.5%", the
     * price is bold from 2 to 7 and the change from 19 to 23. An empty avg gives an empty
     * description.
     */
    public CharSequence formatBorough(String avg, String flat, String avgUp) {
        if (TextUtils.isEmpty(avg)) {
            return "";
        }
        String format = "均价" + avg + "元/" + "m² , " + "环比上月" + StringEmptyUtil.isEmptyZero(flat) + avgUp;
        Spannable span = new SpannableString(format);
        int end = 2 + avg.length();
        span.setSpan(new StyleSpan(Typeface.BOLD), 2, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), end + 7 + 4 + flat.length(), end + 7 + 4 + flat.length() + avgUp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Holds the two buttons of the warning row. ButterKnife.bind fills the annotated fields from
     * itemView through the matching binding class.
     */
    static class WarnViewHolder {

        @BindView(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @BindView(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;

        public WarnViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header row's name, description and logo container, filled by ButterKnife.bind from
     * itemView.
     */
    static class BoroughViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;
        @BindView(R.id.ll_agency)
        LinearLayout ll_agency;

        public BoroughViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R.id.hourse_item_Type)
        TextView hourseType;
        @BindView(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @BindView(R.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R.id.hourse_item_trade)
        TextView hourseTrade;
        @BindView(R.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;
        @BindView(R.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @BindView(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @BindView(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @BindView(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @BindView(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @BindView(R.id.hourse_item_agency_one)
        ImageView agencyOneImg;
        @BindView(R.id.hourse_item_agency_two)
        ImageView agencyTwoImg;
        @BindView(R.id.hourse_item_agency_three)
        ImageView agencyThreeImg;
        @BindView(R.id.hourse_item_agency_four)
        ImageView agencyFourImg;
        @BindView(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;
        @BindView(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @BindView(R.id.tv_avg)
        TextView tv_avg;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Writes one listing into a reused row holder. Most views are set in both branches, shown or
     * hidden and coloured one way or the other, so values from the previous listing do not remain.
     * A null listing leaves the row unchanged.
     */
    public  void fillData(Hourse hourse,ViewHolder holder) {
        if (hourse != null) {
            // When the yichang value converts to a YichangBean, its tag image is loaded into the
            // status badge. Otherwise the badge is hidden.
            Hourse.YichangBean yichang = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
            if (yichang != null) {
                holder.hourseStatusImg.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(yichang.getTags_url()).into(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setVisibility(View.GONE);
            }
            String preHousePrice = hourse.getPre_house_price();
            String nowHousePrice = hourse.getNow_house_price();
            String cTime = hourse.getCtime();
            holder.tv_house_change_desc.setVisibility(View.GONE);
            //标题
            holder.hourseTitle.setText(hourse.getHouse_title());
            String curCity = App.getApp().getCurCity().getCity();
            //浏览记录表中查询数据 判断是否有浏览记录
            ReadHistoryDao readHistoryDao = App.getApp().getDaoSession().getReadHistoryDao();
            QueryBuilder<ReadHistory> queryBuilder = readHistoryDao.queryBuilder();
            queryBuilder.where(ReadHistoryDao.Properties.City.eq(curCity));
            queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int housetype = hourse.getHousetype();
            queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> readHistorys = queryBuilder.list();
            if (readHistorys == null || readHistorys.isEmpty()) {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.hourseType.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.hourseType.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

            //房屋价格或者租金
            String quan = hourse.getQuan();
            // Without a unit from the listing, house type 1 uses 万 and every other type uses the
            // monthly unit 元/月.
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1) {//二手房
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            String housePrice = hourse.getMin_price();
            // The pattern "#0.##" keeps at most two decimals and drops trailing zeros, so
            // "125.500" becomes "125.5" and "3.0" becomes "3". An empty or unparsable price leaves
            // "0".
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            String formatPname = "0";
            if (TextUtils.isEmpty(housePrice) || housePrice == null) {
                formatPname = "0";
            } else {
                try {
                    formatPname = decimalFormat.format(Double.parseDouble(housePrice));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // formatHoursePrice enlarges and bolds the number part relative to the view's current
            // text size.
            holder.hoursePrice.setText(formatHoursePrice(mContext, formatPname + "", quan, holder.hoursePrice.getTextSize()));
            //商圈
            String trade_area = hourse.getTrade_area();
            if (TextUtils.isEmpty(trade_area)) {
                holder.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                holder.hourseTradeLayout.setVisibility(View.VISIBLE);
                holder.hourseTrade.setText(trade_area);
            }
            String houseTotalarea = hourse.getHouse_totalarea();
            String formatTotalarea = "0";
            if (!TextUtils.isEmpty(houseTotalarea)) {
                try {
                    formatTotalarea = decimalFormat.format(Double.parseDouble(houseTotalarea));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String houseRoom = hourse.getHouse_room();
            String houseRoomTemp = "0";
            if (!TextUtils.isEmpty(houseRoom)) {
                try {
                    houseRoomTemp = decimalFormat.format(Double.parseDouble(houseRoom));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String houseHall = hourse.getHouse_hall();
            String houseHallTemp = "0";
            if (!TextUtils.isEmpty(houseHall)) {
                try {
                    houseHallTemp = decimalFormat.format(Double.parseDouble(houseHall));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Produces text such as "89.5m² 2室1厅" with the estate name on a second line. Area,
            // rooms or halls that are empty or unparsable show as 0.
            String houseTypeString = formatTotalarea + "m² " + houseRoomTemp + "室"
                + houseHallTemp + "厅\n" + (TextUtils.isEmpty(hourse.getBorough_name()) ? "" : hourse.getBorough_name());
            holder.hourseType.setText(houseTypeString);

            //均价
            try {
                // Unit price needs both area and price. The literal text "null" counts as empty,
                // and any parse error falls to the catch, which blanks the text.
                if (TextUtils.isEmpty(hourse.getHouse_totalarea()) || "null".equals(hourse.getHouse_totalarea()) ||
                    TextUtils.isEmpty(hourse.getMin_price()) || "null".equals(hourse.getMin_price())) {
                    holder.tv_avg.setText("");

                } else {
                    double house_totalarea = Double.parseDouble(hourse.getHouse_totalarea());
                    double min_price = Double.parseDouble(hourse.getMin_price());
                    if (house_totalarea > 0 && min_price > 0) {//面积 价格 都大于0
                        // For house type 1 the price is in units of 10,000, so a price of 300 over
                        // 89.5 m² gives 3,000,000 / 89.5 ≈ 33519.55, which the int cast truncates
                        // to 33519.
                        if (housetype == 1) {//二手房
                            min_price = min_price * 10000;//万元转成元
                        }
                        double v = min_price / house_totalarea;
                        holder.tv_avg.setText(setStyleUnitPrice(housetype, (int) v, (int) holder.tv_avg.getTextSize()));
                    } else {//面积 价格 有一个不大于0  则不显示均价
                        holder.tv_avg.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_avg.setText("");
            }

            //是否业主直售
            Hourse.HousechangeBean housechange = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
            // A housechange tag name takes precedence. Otherwise is_fangzhu 1 shows the
            // owner-direct sale label for type 1 or the landlord-direct rent label for type 2.
            if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechange.getTags_name());
            } else if (hourse.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (housetype == 1) {
                    holder.hourseItemIsFanzhu.setText("业主直售");
                } else if (housetype == 2) {
                    holder.hourseItemIsFanzhu.setText("房东直租");
                }
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }

            //房屋图片
            String imgUrl = hourse.getHouse_thumb();
            // The placeholder and error image are both the default house picture, so a failing
            // thumbnail shows that default.
            GlideApp.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.icon_default_hourse)
                .centerCrop().
                error(R.mipmap.icon_default_hourse)
                .into(holder.hourseImg);
            //打标
            Hourse.RenzhengBean tagsBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (tagsBean != null) {
                holder.iv_icon_certified.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(tagsBean.getTags_url()).into(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setVisibility(View.GONE);
            }
            //视频
            Hourse.HouseVideo houseVideo = ObjectUtil.changeT(hourse.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                holder.iv_video.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(houseVideo.getTags_url()).into(holder.iv_video);
            } else {
                holder.iv_video.setVisibility(View.GONE);
            }

            int index = 0;
            //机构图标，最多显示四个
            List<Agency> agency = hourse.getAgency();
            // All four logo slots are hidden first. Then each of the first four agencies fills its
            // slot only if it has a small logo URL; an agency with an empty URL still uses up its
            // slot, and a null element ends the loop.
            if (agency != null && !agency.isEmpty()) {
                holder.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
                holder.agencyOneImg.setVisibility(View.GONE);
                holder.agencyTwoImg.setVisibility(View.GONE);
                holder.agencyThreeImg.setVisibility(View.GONE);
                holder.agencyFourImg.setVisibility(View.GONE);
                for (Agency agencyInstance : agency) {
                    if (agencyInstance == null) {//遇到null元素即停止
                        break;
                    }
                    if (index == 0) {
                        if (!TextUtils.isEmpty(agencyInstance.getSmall_logo_url())) {
                            holder.agencyOneImg.setVisibility(View.VISIBLE);
                            loadLogo(holder.agencyOneImg, agencyInstance.getSmall_logo_url());
                        }
                    } else if (index == 1) {
                        if (!TextUtils.isEmpty(agencyInstance.getSmall_logo_url())) {
                            holder.agencyTwoImg.setVisibility(View.VISIBLE);
                            loadLogo(holder.agencyTwoImg, agencyInstance.getSmall_logo_url());
                        }
                    } else if (index == 2) {
                        if (!TextUtils.isEmpty(agencyInstance.getSmall_logo_url())) {
                            holder.agencyThreeImg.setVisibility(View.VISIBLE);
                            loadLogo(holder.agencyThreeImg, agencyInstance.getSmall_logo_url());
                        }
                    } else if (index == 3) {
                        if (!TextUtils.isEmpty(agencyInstance.getSmall_logo_url())) {
                            holder.agencyFourImg.setVisibility(View.VISIBLE);
                            loadLogo(holder.agencyFourImg, agencyInstance.getSmall_logo_url());
                        }
                    }
                    index++;
                }
            } else {
                // INVISIBLE keeps the agency row's space in the layout when there are no agencies.
                holder.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
            }
            //房源特征
            holder.featureLinearLayout.removeAllViews();
            // Feature tags are rebuilt on every bind from the first three entries at most. Empty
            // strings are skipped without taking a later entry in their place, so ["a", "", "b",
            // "c"] shows a and b.
            List<String> featuresList = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
            if (featuresList != null && !featuresList.isEmpty()) {
                holder.hourseMinPrice.setVisibility(View.GONE);
                int featureSize = featuresList.size();
                int ability = 3;
                if (featureSize <= 3) {
                    ability = featureSize;
                }
                for (int i = 0; i < ability; i++) {
                    if (!TextUtils.isEmpty(featuresList.get(i))) {
                        int padingPx = PxAndDp.dip2px(mContext, 4);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.leftMargin = PxAndDp.dip2px(mContext, 5);
                        TextView tv = new TextView(mContext);
                        // Each tag is a small TextView sized in pixels from R.dimen.micro, with
                        // 4dp side padding and a light grey background.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.micro));
                        tv.setPadding(padingPx, 0, padingPx, 0);
                        tv.setBackgroundColor(Color.parseColor("#efefef"));
                        tv.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
                        tv.setText(featuresList.get(i));
                        tv.setGravity(Gravity.CENTER);
                        holder.featureLinearLayout.addView(tv, params);
                    }
                }
                // When features exist, the min-price view stays hidden and this return skips the
                // line that would show it.
                return;
            }
            holder.hourseMinPrice.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the integer unit price followed by 元/m², with the unit drawn at 80% of origin_size,
     * so 40 px gives 32 px. Any house type other than 1 gets empty text, so the average stays
     * blank for those listings.
     */
    public CharSequence setStyleUnitPrice(int house_type, int avg, int origin_size) {
        CharSequence s = "";
        String str = avg + "";
        if (house_type == 1) {//二手房
            str = str + "元/m²";
            SpannableString spannableString = new SpannableString(str);
            CharacterStyle bigStyleAvg = new AbsoluteSizeSpan((int) (origin_size * 0.8));//绝对值 80%
            spannableString.setSpan(bigStyleAvg, (avg + "").length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s = spannableString;
        }
        return s;
    }

    @Override
    public int getViewTypeCount() {
        // Three kinds, matching NORMAL, WARN and BOROUGH_ITEM. ListView requires every value
        // returned by getItemViewType to fall in 0..2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Must apply the same header test as getCount and getView. A listing's show_type serves
        // directly as its view type.
        if (hideHead || boroughBeanList == null || boroughBeanList.isEmpty()) {
            return data.get(position).getShow_type();
        } else {
            if (position == 0) return BOROUGH_ITEM;
            return data.get(position - 1).getShow_type();
        }
    }

    public void loadLogo(ImageView iv, String url) {
        Glide.with(mContext)
            .load(url)
            .into(iv);
    }


    /**
     * Joins price and unit, then makes the price part bold at 1.8 times size, so a 20 px text
     * gives a 36 px number with the unit at normal size. An empty price returns empty text.
     */
    public CharSequence formatHoursePrice(Context context, String price, String quan, float size) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String format = price + quan;
        Spannable span = new SpannableString(format);
        span.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

}
