/*
 * Shows a list of BrokerHouseListItem entries in a RecyclerView as three kinds of row, picked by
 * each item's getType(): a time header, a recommendation header and a house listing.
 * onCreateViewHolder inflates a layout for that type, and onBindViewHolder dispatches on the
 * holder's class. House rows go to fillHouseViewHolderData, which reads the read-history table,
 * formats price and size text and loads images with Glide. Each house row's container is tagged
 * with a BrokerChatPhone holding its position, and onClick passes that tag to the ClickListener
 * set through setClickListener.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.BrokerChatPhone;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.BrokerHouseListItem;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.UserInfoUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * This is a raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder casts them after instanceof checks. The adapter itself is the one click
 * listener shared by all house rows.
 */
public class BrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Null until setClickListener is called; while null, onClick forwards nothing but still
     * reports the click for tracking.
     */
    private ClickListener clickListener;//声明接口变量
    /**
     * Pattern for time rows: year-month-day, then the 24-hour hour and minute, with no seconds.
     * One instance is shared by every time-row bind.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * View-type values that getItemViewType passes through from BrokerHouseListItem.getType().
     * onCreateViewHolder tests only DAY_ITEM_TYPE and GROUP_ITEM_TYPE, so any other value, 0
     * included, yields a house row.
     */
    public static final int HOUSE_ITEM_TYPE = 0;
    private Context context;
    private List<BrokerHouseListItem> dataList;
    private LayoutInflater inflater;
    public static final int DAY_ITEM_TYPE = 1;
    public static final int GROUP_ITEM_TYPE = 2;

    public static final int ASK = 50;
    /**
     * HOUSE is the kind stored in the BrokerChatPhone tag of house rows, next to the row position.
     */
    public static final int HOUSE = 51;
    public static final int TEXT = 52;

    /**
     * Keeps the caller's list object itself, so later changes to that list are what getItemCount
     * and binding see. The inflater comes from the given context.
     */
    public BrokerAdapter(Context context, List<BrokerHouseListItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DAY_ITEM_TYPE) {
            View itemView = inflater.inflate(R.layout.item_broker_time, parent,
                    false);
            return new BrokerAdapter.TimeViewHolder(itemView);
        } else if (viewType == GROUP_ITEM_TYPE) {
            View itemView = inflater.inflate(R.layout.item_broker_group, parent,
                    false);
            return new BrokerAdapter.GroupViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_recycleview_broker_house, parent,
                    false);
            return new BrokerAdapter.HouseViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The item is read before the holder check, so position i must be valid for dataList even
        // though the three branches use different fields of it.
        BrokerHouseListItem houseItem = dataList.get(i);
        if (viewHolder instanceof GroupViewHolder) {
            GroupViewHolder gruopHolder = (GroupViewHolder) viewHolder;
            String userId = houseItem.getUser_id();
            // A missing or empty user id counts as someone else's, so the for-you text appears
            // only when the id equals the logged-in user's id.
            if (TextUtils.isEmpty(userId) || !userId.equals(UserInfoUtils.getInstance().getUserId())) {//不是我的
                gruopHolder.tvRecommend.setText(context.getResources().getString(R.string.broker_recommend_for_other));
            } else {
                gruopHolder.tvRecommend.setText(context.getResources().getString(R.string.broker_recommend_for_you));
            }

        } else if (viewHolder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
            String time = houseItem.getDate();
            // Appends three zeros to the date string before GTMtoLocal formats it with dateFormat;
            // for example, "1234" becomes "1234000".
            timeViewHolder.tvItem.setText(TimeUtil.GTMtoLocal(time + "000", dateFormat));
        } else if (viewHolder instanceof HouseViewHolder) {
            HouseViewHolder holderHouse = (HouseViewHolder) viewHolder;
            // The listener and tag are set on every bind, because a recycled holder would
            // otherwise carry the tag of the position it showed before.
            holderHouse.llHouse.setOnClickListener(this);
            BrokerChatPhone brokerChatPhone = new BrokerChatPhone(i, HOUSE);
            // The tag key R.id.ll_house is also this view's own id, which is what lets onClick
            // find the tag with v.getTag(v.getId()).
            holderHouse.llHouse.setTag(R.id.ll_house, brokerChatPhone);
            fillHouseViewHolderData(houseItem, holderHouse);
        }
    }

    @Override
    public void onClick(View v) {
        // Looks up the tag under the clicked view's own id. Only house rows set such a tag, keyed
        // by ll_house.
        Object object = v.getTag(v.getId());
        if (object != null) {
            if (clickListener != null && object instanceof BrokerChatPhone) {
                BrokerChatPhone brokerChatPhone = (BrokerChatPhone) v.getTag(v.getId());
                clickListener.itemClick(brokerChatPhone);
            }
        }
        // Runs for every click, whether or not a listener received it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Holder for time rows. ButterKnife fills its field, and the field must not be private so that
     * the binding class in this package can assign it.
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for recommendation header rows, bound the same way.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hourse_item_img)
        ImageView hourseItemImg;
        @BindView(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFangzhu;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.iv_icon_certified)
        ImageView ivIconCertified;
        @BindView(R.id.hourse_item_title)
        TextView hourseItemTitle;
        @BindView(R.id.hourse_item_trade)
        TextView hourseItemTrade;
        @BindView(R.id.hourse_item_trade_layout)
        LinearLayout hourseItemTradeLayout;
        @BindView(R.id.hourse_item_min_price)
        TextView hourseItemMinPrice;
        @BindView(R.id.hourse_item_features_layout)
        LinearLayout hourseItemFeaturesLayout;
        @BindView(R.id.hourse_item_feature_layout)
        LinearLayout hourseItemFeatureLayout;
        @BindView(R.id.hourse_item_agency_des)
        TextView hourseItemAgencyDes;
        @BindView(R.id.hourse_item_agency_one)
        ImageView hourseItemAgencyOne;
        @BindView(R.id.hourse_item_agency_two)
        ImageView hourseItemAgencyTwo;
        @BindView(R.id.hourse_item_agency_three)
        ImageView hourseItemAgencyThree;
        @BindView(R.id.hourse_item_agency_four)
        ImageView hourseItemAgencyFour;
        @BindView(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;
        @BindView(R.id.hourse_item_Type)
        TextView hourseItemType;
        @BindView(R.id.hourse_item_price)
        TextView hourseItemPrice;
        @BindView(R.id.tv_avg)
        TextView tvAvg;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourseItemStatusImg;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.ll_house)
        LinearLayout llHouse;

        public HouseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the BrokerChatPhone of a clicked house row, which carries the row's position and
     * HOUSE.
     */
    public interface ClickListener {
        void itemClick(BrokerChatPhone brokerChatPhone);
    }

    /**
     * 绑定二手房房源数据
     *
     * @param holderHouse
     */
    private void fillHouseViewHolderData(BrokerHouseListItem houseListBean, HouseViewHolder holderHouse) {
        // Without a Hourse object the method returns before touching any view, so a recycled row
        // keeps whatever the previous item put there.
        Hourse hourse = houseListBean.getHourse();
        if (hourse == null) {
            return;
        }

        // The status badge loads from the tag's URL when the tag is present. Otherwise Glide
        // clears the view, so a recycled row does not keep the previous house's badge.
        Hourse.YichangBean yichangBean = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
        if (yichangBean != null) {
            Glide.with(context).load(yichangBean.getTags_url()).into(holderHouse.hourseItemStatusImg);
        } else {
            Glide.with(context).clear(holderHouse.hourseItemStatusImg);
        }

        String titleName = hourse.getHouse_title();
        holderHouse.hourseItemTitle.setText(titleName);
        //如果是点过的则灰色，未点过则黑色 下内容同
        List<ReadHistory> list = null;
        // Matches read-history records on the current city, this house's id and HouseType 1; the
        // result only decides the text colour below.
        QueryBuilder<ReadHistory> builder = App.getApp()
                .getDaoSession()
                .getReadHistoryDao()
                .queryBuilder();
        builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        builder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
        builder.where(ReadHistoryDao.Properties.HouseType.eq(1));
        list = builder.list();
        // Both branches set all three colours, which matters because a holder greyed for a read
        // house may be reused for an unread one.
        if (list == null || list.isEmpty()) {
            holderHouse.hourseItemTitle.setTextColor(context.getResources().getColor(R.color.black));
            holderHouse.hourseItemType.setTextColor(context.getResources().getColor(R.color.black));
            holderHouse.hourseItemAgencyDes.setTextColor(context.getResources().getColor(R.color.black));


        } else {
            holderHouse.hourseItemTitle.setTextColor(context.getResources().getColor(R.color.gray));
            holderHouse.hourseItemType.setTextColor(context.getResources().getColor(R.color.gray));
            holderHouse.hourseItemAgencyDes.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // The price unit falls back to 万 when the item gives none.
        String units = hourse.getQuan();
        if (TextUtils.isEmpty(units)) {
            units = "万";
        }
        String houseArea = hourse.getHouse_totalarea();
        //总价
        String min_price = hourse.getMin_price();
        // Keeps at most two decimals and drops trailing zeros: "350.456" becomes "350.46" and
        // "350.0" becomes "350". The same format serves price, area, rooms and halls.
        DecimalFormat df = new DecimalFormat("#0.##");
        String h_min_price = "0";
        // An empty or unparsable price shows as 0, so formatHoursePrice always gets a non-empty
        // string from here.
        if (!TextUtils.isEmpty(min_price)) {
            try {
                h_min_price = df.format(Double.parseDouble(min_price));
            } catch (Exception e) {
                e.printStackTrace();
                h_min_price = "0";
            }
        }
        // Passes the view's current text size in pixels; formatHoursePrice enlarges only the
        // number part.
        holderHouse.hourseItemPrice.setText(formatHoursePrice(context, "" + h_min_price, units, holderHouse.hourseItemPrice.getTextSize()));

        String house_area = hourse.getTrade_area();
        // The trade-area row is hidden when the value is empty and shown again otherwise, which
        // undoes a hide left by an earlier item.
        if (TextUtils.isEmpty(house_area)) {
            holderHouse.hourseItemTradeLayout.setVisibility(View.GONE);
        } else {
            holderHouse.hourseItemTradeLayout.setVisibility(View.VISIBLE);
            holderHouse.hourseItemTrade.setText(house_area);
        }
        //房屋面积
        String h_totalarea = "0";
        if (!TextUtils.isEmpty(houseArea)) {
            try {
                h_totalarea = df.format(Double.parseDouble(houseArea));
            } catch (Exception e) {
                e.printStackTrace();
                h_totalarea = "0";
            }
        }

        //房间数
        String house_room = hourse.getHouse_room();
        String h_shi = "0";
        if (!TextUtils.isEmpty(house_room)) {
            try {
                h_shi = df.format(Double.parseDouble(house_room));
            } catch (Exception e) {
                e.printStackTrace();
                h_shi = "0";
            }
        }
        //厅数
        String house_hall = hourse.getHouse_hall();
        String h_ting = "0";
        if (!TextUtils.isEmpty(house_hall)) {
            try {
                h_ting = df.format(Double.parseDouble(house_hall));
            } catch (Exception e) {
                e.printStackTrace();
                h_ting = "0";
            }
        }

        // For example, area "89.50", rooms "2" and halls "1" become "89.5m² 2室1厅", followed by a
        // new line and the borough name, or by nothing when the name is empty.
        holderHouse.hourseItemType.setText(h_totalarea + "m" + "\u00B2 " + h_shi + "室" + h_ting + "厅\n" + (TextUtils.isEmpty(hourse.getBorough_name()) ? "" : hourse.getBorough_name()));

        // Cleared first, so a missing or unreadable price leaves no earlier house's value.
        holderHouse.tvAvg.setText("");
        try {
            // The unit price needs both strings present and both values above zero. For example,
            // price 300 and area 100 give 300 × 10000 / 100 = 30000, shown as "30000元/m²" after
            // truncation to int.
            if (!TextUtils.isEmpty(hourse.getHouse_totalarea()) && !TextUtils.isEmpty(hourse.getMin_price())) {
                double houseTotalarea = Double.parseDouble(hourse.getHouse_totalarea());
                double minPrice = Double.parseDouble(hourse.getMin_price());
                if (houseTotalarea > 0 && minPrice > 0) {
                    double unitPrice = minPrice * 10000 / houseTotalarea;
                    holderHouse.tvAvg.setText(setStyleUnitPrice(1, (int) unitPrice, (int) holderHouse.tvAvg.getTextSize()));
                } else {
                    holderHouse.tvAvg.setText("");
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
        // A non-empty housechange tag name wins. Otherwise is_fangzhu == 1 shows the owner-sale
        // label, and any other case hides the view.
        if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
            holderHouse.hourseItemIsFangzhu.setVisibility(View.VISIBLE);
            holderHouse.hourseItemIsFangzhu.setText(housechangeBean.getTags_name());
        } else if (hourse.getIs_fangzhu() == 1) {
            holderHouse.hourseItemIsFangzhu.setVisibility(View.VISIBLE);
            holderHouse.hourseItemIsFangzhu.setText("业主直售");

        } else {
            holderHouse.hourseItemIsFangzhu.setVisibility(View.GONE);
        }
        String house_thumb = hourse.getHouse_thumb();

        // The default house image stands in while the thumbnail loads and when the load fails.
        GlideApp.with(context).load(house_thumb).placeholder(R.mipmap.icon_default_hourse)
                .centerCrop()
                .error(R.mipmap.icon_default_hourse)
                .into(holderHouse.hourseItemImg);

        // The certified icon follows the same show-or-clear rule as the status badge.
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
        if (renzhengBean != null) {
            GlideApp.with(context).load(renzhengBean.getTags_url()).into(holderHouse.ivIconCertified);
        } else {
            Glide.with(context).clear(holderHouse.ivIconCertified);
        }

        List<Agency> agency = hourse.getAgency();
        // With no agencies the whole row becomes INVISIBLE rather than GONE, so it keeps its
        // space.
        if (agency == null || agency.isEmpty()) {
            holderHouse.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
        } else {
            holderHouse.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
            // All four logo slots are hidden first so that only this item's logos end up visible.
            holderHouse.hourseItemAgencyOne.setVisibility(View.GONE);
            holderHouse.hourseItemAgencyTwo.setVisibility(View.GONE);
            holderHouse.hourseItemAgencyThree.setVisibility(View.GONE);
            holderHouse.hourseItemAgencyFour.setVisibility(View.GONE);
            int index = 0;
            // Agencies map to slots by list position. The first four fill slots one to four, and
            // later ones are ignored. A null entry ends the loop. An entry without a logo URL
            // leaves its slot hidden but still uses it up; for example, [logo, no logo, logo]
            // shows slots one and three.
            for (Agency a : agency) {
                if (a == null) {
                    break;
                }
                if (index == 0) {
                    if (!TextUtils.isEmpty(a.getSmall_logo_url())) {
                        holderHouse.hourseItemAgencyOne.setVisibility(View.VISIBLE);
                        loadLogo(holderHouse.hourseItemAgencyOne, a.getSmall_logo_url());
                    }
                } else if (index == 1) {
                    if (!TextUtils.isEmpty(a.getSmall_logo_url())) {
                        holderHouse.hourseItemAgencyTwo.setVisibility(View.VISIBLE);
                        loadLogo(holderHouse.hourseItemAgencyTwo, a.getSmall_logo_url());
                    }
                } else if (index == 2) {
                    if (!TextUtils.isEmpty(a.getSmall_logo_url())) {
                        holderHouse.hourseItemAgencyThree.setVisibility(View.VISIBLE);
                        loadLogo(holderHouse.hourseItemAgencyThree, a.getSmall_logo_url());
                    }
                } else if (index == 3) {
                    if (!TextUtils.isEmpty(a.getSmall_logo_url())) {
                        holderHouse.hourseItemAgencyFour.setVisibility(View.VISIBLE);
                        loadLogo(holderHouse.hourseItemAgencyFour, a.getSmall_logo_url());
                    }
                }
                index++;
            }
        }

        // Old feature tags are removed first because the layout is reused across items.
        holderHouse.hourseItemFeaturesLayout.removeAllViews();
        List<String> hourseFeatures = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
        // With no features the min-price view is shown; with any features it is hidden.
        if (hourseFeatures == null || hourseFeatures.isEmpty()) {
            holderHouse.hourseItemMinPrice.setVisibility(View.VISIBLE);
        } else {
            holderHouse.hourseItemMinPrice.setVisibility(View.GONE);
            int size = hourseFeatures.size();
            // At most the first three entries are considered. An empty one is skipped without a
            // later entry taking its place, so ["a", "", "b", "c"] shows only a and b.
            int count = (size > 3) ? 3 : size;
            for (int featureIndex = 0; featureIndex < count; featureIndex++) {
                String feature = hourseFeatures.get(featureIndex);
                if (TextUtils.isEmpty(feature)) {
                    continue;
                }
                TextView featureTextView = new TextView(context);
                // Each tag is a new TextView with 4dp side padding, a 5dp left margin and the
                // micro text size in pixels.
                int horizontalPadding = PxAndDp.dip2px(context, 4);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = PxAndDp.dip2px(context, 5);
                featureTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.micro));
                featureTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                featureTextView.setBackgroundColor(Color.parseColor("#efefef"));
                featureTextView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
                featureTextView.setText(hourseFeatures.get(featureIndex));
                featureTextView.setGravity(Gravity.CENTER);
                holderHouse.hourseItemFeaturesLayout.addView(featureTextView, params);
            }
        }
    }

    /**
     * @param text 大小值
     * @param type 1 或 0 时单位为 元/m²，其他返回空
     * @return
     */
    private CharSequence setStyleUnitPrice(int type, int text, int textSize) {
        // For type 0 or 1, returns the number followed by 元/m², with the unit drawn at 0.8 of
        // textSize; for example, 30000 at 40 px gives "30000元/m²" with the unit at 32 px. Any
        // other type returns an empty string.
        String stText = text + "";
        String hourseUniTxt = "";
        switch (type) {
            case 1:
            case 0:
                hourseUniTxt = "元/m²";
                break;
            default:
                return "";
        }
        hourseUniTxt = stText + hourseUniTxt;
        //调用setSpan() 方法
        SpannableString ss = new SpannableString(hourseUniTxt);
        // The span starts at the end of the number, so only the unit text is shrunk.
        ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), stText.length(), hourseUniTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Public helper that loads an agency logo URL into the given view with Glide, using this
     * adapter's context.
     */
    public void loadLogo(ImageView view, String imageUrl) {
        Glide.with(context).load(imageUrl).into(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type code unchanged, so the codes stored in the data must match
        // the constants above.
        return dataList.get(position).getType();
    }

    /**
     * Appends the unit to the price text and makes the price part bold at 1.8 times textSize. For
     * example, "350" and "万" at 20 px give a 36 px bold "350" followed by a normal-size "万". An
     * empty price returns an empty string.
     */
    public CharSequence formatHoursePrice(Context context, String strPrice, String Units, float textSize) {
        if (TextUtils.isEmpty(strPrice)) {
            return "";
        }
        String str = strPrice + Units;
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


}
