/*
 * Feeds a RecyclerView from one list of Hourse records that mixes house entries with
 * date-separator entries; each record picks its row kind through getItemLayoutType.
 * onCreateViewHolder inflates the house layout for type 0 and the date layout for any other type,
 * and onBindViewHolder sends each row to one of two fillData overloads. The house overload sets
 * every view of a reused holder on each bind: visibility, colors, images and chips. It also reads
 * a preference keyed by subscribe_id and queries the read-history table. subscribe_id stays null
 * until setSubscribe_id is called, and the new badge reads its preference with that key.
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
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChangeHouseRecycleViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list is stored, not copied, so the caller's later changes to it show in this
     * adapter.
     */
    private List<Hourse> houseAndDayList;
    /**
     * Values that getItemLayoutType returns for house rows and for date rows.
     */
    public final static int HOUSE_ITEM_TYPE = 0;
    public final static int DAY_ITEM_TYPE = 1;
    /**
     * Key for the NEW_INFO preference lookup that drives the new badge.
     */
    private String subscribe_id;


    public ChangeHouseRecycleViewAdapter(Context context, List<Hourse> houseLists) {
        mContext = context;
        houseAndDayList = houseLists;

    }

    public void setSubscribe_id(String subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    @Override
    public int getItemCount() {
        return houseAndDayList.size();
    }

    /**
     * Shows a date row; onBindViewHolder has already appended three zeros to ctime.
     */
    public void fillData(String ctime, DayViewHolder holder) {
        String showttime = TimeUtil.formatHouseUpdateTime(ctime);
        holder.tv_day.setText(showttime);
    }

    /**
     * Fills one house row. Each branch sets both the shown and the hidden state of a view, because
     * a holder is reused for other records.
     */
    private void fillData(Hourse entity, HouseViewHolder holderView) {
        if (null != entity) {
            // changeT turns the raw yichang value into a bean. When it gives null, the image is
            // cleared so a reused holder does not keep the last row's badge.
            Hourse.YichangBean yichangBean = ObjectUtil.changeT(entity.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                Glide.with(mContext).load(yichangBean.getTags_url()).into(holderView.hourseStatusImg);
            } else {
                Glide.with(mContext).clear(holderView.hourseStatusImg);
            }
            holderView.hourseTitle.setText(entity.getHouse_title());
            String preHousePrice = entity.getPre_house_price();
            String nowHousePrice = entity.getNow_house_price();
            String ctime = entity.getCtime();
            String new_info_time = SpUtils.getPreferenceStringValue(mContext, "NEW_INFO", subscribe_id);
            // Appending "000" multiplies the numeric string by 1000 before the today check, so
            // "123" becomes "123000". new_info_time is checked exactly as stored.
            if (TimeUtil.isToday(ctime + "000") && !TimeUtil.isToday(new_info_time)) {
                //在今天有数据时才显示最新变化  并且在当前条件下，没有点过
                holderView.iv_xin.setVisibility(View.VISIBLE);
            } else {
                holderView.iv_xin.setVisibility(View.GONE);
            }
            // A change line appears only when both prices are present and their strings differ.
            if (!TextUtils.isEmpty(preHousePrice) && !TextUtils.isEmpty(nowHousePrice) && !preHousePrice.equals(nowHousePrice)) {
                holderView.tv_house_change_desc.setVisibility(View.VISIBLE);
                try {
                    // The distance text is built from ctime without the appended zeros.
                    String dis_time = TimeUtil.getDistanceTime(ctime);
                    float pre = Float.parseFloat(preHousePrice);
                    float now = Float.parseFloat(nowHousePrice);
                    // A positive difference picks the fall label, and zero or a negative one picks
                    // the rise label. Example: pre 320.5 and now 300 give 20.5, shown as a fall of
                    // 20.5.
                    float result = pre - now;
                    String decribe = "下降";
                    if (result > 0) {
                        decribe = "下降";
                    } else {
                        decribe = "上涨";
                    }
                    // The pattern "0.##" drops trailing zeros and keeps at most two decimals, so
                    // 300.00 prints as 300 and 20.456 as 20.46.
                    DecimalFormat df = new DecimalFormat("0.##");
                    String absResult = df.format(Math.abs(result));
                    preHousePrice = df.format(pre);
                    nowHousePrice = df.format(now);
                    holderView.tv_house_change_desc.setText(mContext.getString(R.string.house_change_decribe, entity.getSource_name(), preHousePrice, dis_time, nowHousePrice, decribe, absResult));
                } catch (Exception e) {
                    e.printStackTrace();
                    holderView.tv_house_change_desc.setVisibility(View.GONE);
                }
            } else {
                holderView.tv_house_change_desc.setVisibility(View.GONE);
            }

            //根据阅读数据是否变色
            QueryBuilder<ReadHistory> where = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            where.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            where.where(ReadHistoryDao.Properties.Houseid.eq(entity.getId()));
            int housetype = entity.getHousetype();
            where.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> readHistoryList = where.list();
            if (readHistoryList == null || readHistoryList.isEmpty()) {
                holderView.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                holderView.hourseType.setTextColor(mContext.getResources().getColor(R.color.black));
                holderView.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holderView.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                holderView.hourseType.setTextColor(mContext.getResources().getColor(R.color.gray));
                holderView.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
            String price_unit = entity.getQuan();
            // An empty unit falls back by housetype: 0 or 1 use 万 (ten thousand), and all other
            // types use 元/月.
            if (TextUtils.isEmpty(price_unit)) {
                if (housetype == 1 || housetype == 0)
                    price_unit = "万";
                else
                    price_unit = "元/月";
            }
            // The view's current text size in pixels is passed so the number can be scaled from
            // it.
            holderView.hoursePrice.setText(formatHoursePrice(mContext, entity.getMin_price(), price_unit, holderView.hoursePrice.getTextSize()));
            String trade_area = entity.getTrade_area();
            if (TextUtils.isEmpty(trade_area)) {
                holderView.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                holderView.hourseTradeLayout.setVisibility(View.VISIBLE);
                holderView.hourseTrade.setText(trade_area);

            }
            // Area, rooms and halls go through isEmptyZero; the borough name follows on a second
            // line, unchanged.
            holderView.hourseType.setText(StringEmptyUtil.isEmptyZero(entity.getHouse_totalarea()) + "m² "
                    + StringEmptyUtil.isEmptyZero(entity.getHouse_room())
                    + "室" + StringEmptyUtil.isEmptyZero(entity.getHouse_hall()) + "厅\n" + entity.getBorough_name());
            // The strings are parsed before the empty check, so an empty area or price throws
            // NumberFormatException and a null one throws NullPointerException. Both land in the
            // catch, which blanks the average.
            try {
                double areaD = Double.parseDouble(entity.getHouse_totalarea());
                double priceD = Double.parseDouble(entity.getMin_price());
                String totalArea = entity.getHouse_totalarea();
                String minPrice = entity.getMin_price();
                if (TextUtils.isEmpty(totalArea) || TextUtils.isEmpty(minPrice) || areaD <= 0 || priceD <= 0) {
                    holderView.tv_avg.setText("");
                } else {
                    // For housetype 0 or 1 the price is multiplied by 10000 to match the 万 unit.
                    // Example: a price of 300 and an area of 89 give 3000000 / 89 ≈ 33707.87,
                    // which is cast down to 33707.
                    if (housetype == 1 || housetype == 0)
                        priceD *= 10000;
                    double resultD = priceD / areaD;
                    // setStyleUnitPrice returns an empty string for other house types, so their
                    // average stays blank.
                    holderView.tv_avg.setText(setStyleUnitPrice(housetype, (int) resultD, (int) holderView.tv_avg.getTextSize()));
                }

            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                holderView.tv_avg.setText("");
            }
            //设置房源标签内容，为空时按房源状态显示： 1.业主直售 2.房东直租
            Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(entity.getHousechange(), Hourse.HousechangeBean.class);
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                holderView.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holderView.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            } else {
                if (entity.getIs_fangzhu() == 1) {
                    holderView.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                    // Even with is_fangzhu set to 1, housetypes other than 1 and 2 hide the tag.
                    if (housetype == 1) {
                        holderView.hourseItemIsFanzhu.setText("业主直售");
                    } else if (housetype == 2) {
                        holderView.hourseItemIsFanzhu.setText("房东直租");
                    } else {
                        holderView.hourseItemIsFanzhu.setVisibility(View.GONE);
                    }
                } else {
                    holderView.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            }
            //设置房源图片
            String imageUrl = entity.getHouse_thumb();
            // The default house icon is shown while the image loads and also when loading fails.
            GlideApp.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.mipmap.icon_default_hourse)
                    .centerCrop()
                    .error(R.mipmap.icon_default_hourse)
                    .into(holderView.hourseImg);

            // Same pattern as the status badge: with no certification bean the image is cleared,
            // so a reused holder shows no old icon.
            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(entity.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                Glide.with(mContext).load(renzhengBean.getTags_url()).into(holderView.iv_icon_certified);
            } else {
                Glide.with(mContext).clear(holderView.iv_icon_certified);
            }
            //设置经纪公司图标
            List<Agency> listAgency = entity.getAgency();
            // All four logo slots are hidden first. Then, taking the agencies in order, each slot
            // is shown if its agency has a non-empty small logo. Agencies after the fourth are
            // ignored.
            if (null != listAgency && !listAgency.isEmpty()) {
                holderView.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
                holderView.agencyOneImg.setVisibility(View.GONE);
                holderView.agencyTwoImg.setVisibility(View.GONE);
                holderView.agencyThreeImg.setVisibility(View.GONE);
                holderView.agencyFourImg.setVisibility(View.GONE);
                int index = 0;
                for (Agency tmp : listAgency) {
                    // A null entry ends the loop, so every later slot stays hidden.
                    if (tmp == null) {
                        break;
                    }
                    if (index == 0) {
                        if (!TextUtils.isEmpty(tmp.getSmall_logo_url())) {
                            holderView.agencyOneImg.setVisibility(View.VISIBLE);
                            String logoUrl = tmp.getSmall_logo_url();
                            loadLogo(holderView.agencyOneImg, logoUrl);
                        }
                    } else if (index == 1) {
                        if (!TextUtils.isEmpty(tmp.getSmall_logo_url())) {
                            holderView.agencyTwoImg.setVisibility(View.VISIBLE);
                            String logoUrl = tmp.getSmall_logo_url();
                            loadLogo(holderView.agencyTwoImg, logoUrl);
                        }
                    } else if (index == 2) {
                        if (!TextUtils.isEmpty(tmp.getSmall_logo_url())) {
                            holderView.agencyThreeImg.setVisibility(View.VISIBLE);
                            loadLogo(holderView.agencyThreeImg, tmp.getSmall_logo_url());
                        }
                    } else if (index == 3) {
                        if (!TextUtils.isEmpty(tmp.getSmall_logo_url())) {
                            holderView.agencyFourImg.setVisibility(View.VISIBLE);
                            loadLogo(holderView.agencyFourImg, tmp.getSmall_logo_url());
                        }
                    }
                    index++;
                }

            } else {
                // INVISIBLE rather than GONE keeps the layout's space when there are no agencies.
                holderView.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
            }

            //设置属性标签
            holderView.featureLinearLayout.removeAllViews();
            List<String> featureList = ObjectUtil.changeToList(entity.getFeature(), String[].class);
            int paddingLR = 0;
            int paddingTB = 0;
            int leftMargin = 0;
            // Either the chips or the min-price view is shown: when features exist, hourseMinPrice
            // is hidden.
            if (featureList != null && !featureList.isEmpty()) {
                holderView.hourseMinPrice.setVisibility(View.GONE);
                // Only the first three features are looked at. An empty string is skipped and not
                // replaced by a later feature, so fewer than three chips may appear.
                int len = 3;
                int size = featureList.size();
                if (size > 3) {
                    len = 3;
                } else {
                    len = size;
                }
                LinearLayout.LayoutParams textParams = null;
                for (int i = 0; i < len; i++) {
                    if (!TextUtils.isEmpty(featureList.get(i))) {
                        // Each chip gets 4 dp side padding, a 5 dp left margin, the micro text
                        // size in pixels and a light gray background.
                        paddingLR = PxAndDp.dip2px(mContext, 4);
                        paddingTB = 0;
                        textParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        leftMargin = PxAndDp.dip2px(mContext, 5);

                        textParams.leftMargin = leftMargin;
                        TextView view = new TextView(mContext);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                mContext.getResources().getDimensionPixelSize(R.dimen.micro));
                        view.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

                        view.setBackgroundColor(Color.parseColor("#efefef"));
                        view.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
                        view.setText(featureList.get(i));
                        view.setGravity(Gravity.CENTER);
                        holderView.featureLinearLayout.addView(view, textParams);

                    }
                }
            } else {
                holderView.hourseMinPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the price-per-square-metre label for housetype 0 or 1, with the unit drawn at 80% of
     * size. For example, 33707 at size 40 gives "33707元/m²" with the unit at 32 px. Other types
     * return an empty string.
     */
    private CharSequence setStyleUnitPrice(int housetype, int resultD, int size) {
        String resutStr = resultD + "";
        if (housetype != 1 && housetype != 0) {
            return "";
        }
        String result = resutStr + "元/m²";
        SpannableString sp = new SpannableString(result);
        sp.setSpan(new AbsoluteSizeSpan((int) (size * .8)), resutStr.length(), result.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        // The literal 0 matches HOUSE_ITEM_TYPE. Every other type, not only DAY_ITEM_TYPE, gets
        // the date layout.
        if (viewType == 0) {
            view = View.inflate(mContext, R.layout.item_house_layout, null);
            return new ChangeHouseRecycleViewAdapter.HouseViewHolder(view);
        } else {
            view = View.inflate(mContext, R.layout.item_recycleview_zhugesay, null);
            return new ChangeHouseRecycleViewAdapter.DayViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Types other than the two constants bind nothing.
        int type = getItemViewType(position);
        if (type == HOUSE_ITEM_TYPE) {
            ChangeHouseRecycleViewAdapter.HouseViewHolder holder = (ChangeHouseRecycleViewAdapter.HouseViewHolder) viewHolder;
            Hourse houseBean = this.houseAndDayList.get(position);
            fillData(houseBean, holder);

        } else if (type == DAY_ITEM_TYPE) {
            Hourse houseBean = this.houseAndDayList.get(position);
            // Three zeros are appended to ctime before the date row formats it.
            fillData(houseBean.getCtime() + "000", (ChangeHouseRecycleViewAdapter.DayViewHolder) viewHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each record sets its own row kind, so house rows and date rows appear in the list's own
        // order.
        return this.houseAndDayList.get(position).getItemLayoutType();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes when it moves.
        return position;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, matching each one to its annotated
     * id.
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_xin)
        ImageView iv_xin;
        @BindView(R2.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R2.id.hourse_item_Type)
        TextView hourseType;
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
        @BindView(R2.id.hourse_item_agency_one)
        ImageView agencyOneImg;
        @BindView(R2.id.hourse_item_agency_two)
        ImageView agencyTwoImg;
        @BindView(R2.id.hourse_item_agency_three)
        ImageView agencyThreeImg;
        @BindView(R2.id.hourse_item_agency_four)
        ImageView agencyFourImg;

        @BindView(R2.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;
        @BindView(R2.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @BindView(R2.id.tv_avg)
        TextView tv_avg;

        public HouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loads logoUrl into viewSrc with Glide, tied to mContext.
     */
    public void loadLogo(ImageView viewSrc, String logoUrl) {
        Glide.with(mContext)
                .load(logoUrl)
                .into(viewSrc);
    }

    /**
     * Returns pirce followed by price_unit, with the number in bold at 1.8 times size. For
     * example, "300" and "万" at size 40 give "300万" with "300" at 72 px. An empty price gives an
     * empty string.
     */
    public CharSequence formatHoursePrice(Context context, String pirce, String price_unit, float size) {
        if (TextUtils.isEmpty(pirce))
            return "";
        String price = pirce + price_unit;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), 0, pirce.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        sp.setSpan(boldSpan, 0, pirce.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

}
