/*
 * Feeds a RecyclerView from a list of BrokerHouseListItem, showing each item as a time row, a
 * recommendation header or a house listing, chosen by the item's type. onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills it according to the holder's class. House
 * rows go through bindHouseItem, which combines the Hourse fields, several JSON strings and the
 * local read-history table into text, colors, visibility and feature tags built at runtime. A
 * click on a house row reaches the adapter's own onClick, which hands the row's BrokerChatPhone
 * tag to the listener registered through setListener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.entity.BrokerChatPhone;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.BrokerHouseListItem;
import com.valmeza.model.Hourse;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.TimeUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * State is the caller's list plus an optional click listener; every position must hold a non-null
 * item, since both typing and binding call methods on items.get(position) directly.
 */
@NBSInstrumented
public class BrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Held by reference, not copied, so changes the caller makes show up only after the caller
     * notifies the adapter; a null list makes getItemCount throw.
     */
    private List<BrokerHouseListItem> items;
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called; onClick drops clicks while it is null.
     */
    private OnItemClickListener listener;
    private Context context;
    /**
     * Minute-precision pattern handed to TimeUtil.GTMtoLocal for time rows; one instance serves
     * every bind.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * The context is kept for inflation, string and color lookups, dimension conversions and image
     * requests in later binds.
     */
    public BrokerAdapter(Context context, List<BrokerHouseListItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Maps the value from getItemViewType: 1 inflates the time row, 2 the recommendation header,
     * and any other value, including 0 or negatives, the house row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_broker_time, parent, false);
            return new TimeViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_broker_group, parent, false);
            return new GroupViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_recycleview_broker_house, parent, false);
            return new HouseViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's class rather than the item's type, so the item at position is
     * read as whatever kind of row its holder was created for.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrokerHouseListItem item = items.get(position);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            String user_id = item.getUser_id();
            // An empty user_id, or one that differs from the logged-in user's id, selects the "for
            // other" string; only an exact match selects the "for you" string.
            if (TextUtils.isEmpty(user_id) || !user_id.equals(AppContext.getInstance().getUserId())) {
                viewHolder.tvRecommend.setText(context.getResources().getString(R.string.broker_recommend_for_other));
            } else {
                viewHolder.tvRecommend.setText(context.getResources().getString(R.string.broker_recommend_for_you));
            }
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder viewHolder = (TimeViewHolder) holder;
            String date = item.getDate();
            // Three zeros are appended to the raw date string before conversion, so "1500000000"
            // becomes "1500000000000".
            viewHolder.tvItem.setText(TimeUtil.GTMtoLocal(date + "000", dateFormat));

        } else if (holder instanceof HouseViewHolder) {
            HouseViewHolder viewHolder = (HouseViewHolder) holder;
            // The adapter itself is the listener, and the BrokerChatPhone is stored under
            // R.id.ll_house, the same id llHouse has, so onClick can read it back with
            // v.getTag(v.getId()); the position is fixed at bind time.
            viewHolder.llHouse.setOnClickListener(this);
            BrokerChatPhone phone = new BrokerChatPhone(position, 51);
            viewHolder.llHouse.setTag(R.id.ll_house, phone);
            bindHouseItem(item, viewHolder);
        }
    }

    //item点击
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag key is the clicked view's own id; only llHouse carries a BrokerChatPhone under
        // its id, so any other tag or a missing tag falls through without calling the listener.
        Object phoneObj = v.getTag(v.getId());
        if (phoneObj != null && listener != null && phoneObj instanceof BrokerChatPhone) {
            listener.itemClick((BrokerChatPhone) v.getTag(v.getId()));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the BrokerChatPhone built for the clicked house row in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void itemClick(BrokerChatPhone phone);
    }


    /**
     * Does nothing when the item has no Hourse, which leaves the recycled holder's previous
     * contents in place. Otherwise it fills the row from top to bottom: status and certification
     * badges, title and read state, price, trade area, layout text, average price, owner label,
     * thumbnail, agency logos and feature tags.
     */
    private void bindHouseItem(BrokerHouseListItem item, HouseViewHolder view) {
        Hourse house = item.getHourse();
        if (null != house) {
            Hourse.YichangBean yichang = JsonUtils.fromJson(house.getYichang(),Hourse.YichangBean.class);
            // A null parse result clears the status image, so a recycled holder does not keep the
            // previous row's badge.
            if (yichang != null)
                com.bumptech.glide.i.b(context).a(yichang.getTags_url()).a(800).a(view.hourseItemStatusImg);
            else
                view.hourseItemStatusImg.setImageDrawable(null);

            String houseTitle = house.getHouse_title();
            view.hourseItemTitle.setText(houseTitle);

            // 置灰已读房源
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession()
                    .getReadHistoryDao().queryBuilder();
            // Matches history rows for the current location's city, this house id and HouseType 1;
            // any match marks the listing as read.
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext
                    .getInstance().getLocation().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(house.getId()));
            qb.where(ReadHistoryDao.Properties.HouseType.eq(1));
            List<ReadHistory> readHistory = qb.list();
            if (readHistory != null && !readHistory.isEmpty()) {
                // Both branches set all three colors because holders are reused across rows whose
                // read states differ.
                view.hourseItemTitle.setTextColor(context.getResources().getColor(R.color.gray));
                view.hourseItemType.setTextColor(context.getResources().getColor(R.color.gray));
                view.hourseItemAgencyDes.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                view.hourseItemTitle.setTextColor(context.getResources().getColor(R.color.black));
                view.hourseItemType.setTextColor(context.getResources().getColor(R.color.black));
                view.hourseItemAgencyDes.setTextColor(context.getResources().getColor(R.color.black));
            }

            // A missing unit falls back to 万, which buildPriceText appends after the number.
            String houseQuan = house.getQuan();
            if (TextUtils.isEmpty(houseQuan)) {
                houseQuan = "万";
            }

            String houseMinPrice = house.getMin_price();
            // #0.## keeps at least one integer digit and at most two decimals, dropping trailing
            // zeros: "120.50" formats to "120.5", "3.0" to "3" and "0.456" to "0.46".
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            if (!TextUtils.isEmpty(houseMinPrice) || houseMinPrice == null) {
                try {
                    houseMinPrice = decimalFormat.format(Double.parseDouble
                            (houseMinPrice));
                } catch (Exception e) {
                    e.printStackTrace();
                    houseMinPrice = "0";
                }
            } else {
                houseMinPrice = "0";
            }
            // The number and the unit are passed separately so that only the number is enlarged
            // and bolded; "120.5" and "万" give "120.5万".
            view.hourseItemPrice.setText(buildPriceText(context, houseMinPrice + "",
                    houseQuan, view.hourseItemPrice.getTextSize()));

            String houseTradeArea = house.getTrade_area();
            // An empty trade area hides the whole trade layout; otherwise the layout is made
            // visible again, which a recycled holder needs.
            if (TextUtils.isEmpty(houseTradeArea)) {
                view.hourseItemTradeLayout.setVisibility(View.GONE);
            } else {
                view.hourseItemTradeLayout.setVisibility(View.VISIBLE);
                view.hourseItemTrade.setText(houseTradeArea);
            }

            // Area, room count and hall count follow the same rule: an empty or unparseable value
            // becomes "0", and any other value goes through decimalFormat.
            String hourse_totalarea = house.getHouse_totalarea();
            if (!TextUtils.isEmpty(hourse_totalarea)) {
                try {
                    hourse_totalarea =
                            decimalFormat.format(Double.parseDouble
                                    (hourse_totalarea));
                } catch (Exception e) {
                    e.printStackTrace();
                    hourse_totalarea = "0";
                }
            } else {
                hourse_totalarea = "0";
            }

            String hourse_room = house.getHouse_room();
            if (!TextUtils.isEmpty(hourse_room)) {
                try {
                    hourse_room = decimalFormat.format(Double.parseDouble
                            (hourse_room));
                } catch (Exception e) {
                    e.printStackTrace();
                    hourse_room = "0";
                }
            } else {
                hourse_room = "0";
            }

            String hourse_hall = house.getHouse_hall();
            if (!TextUtils.isEmpty(hourse_hall)) {
                try {
                    hourse_hall = decimalFormat.format(Double.parseDouble
                            (hourse_hall));
                } catch (Exception e) {
                    e.printStackTrace();
                    hourse_hall = "0";
                }
            } else {
                hourse_hall = "0";
            }

            // Area "89.50", room "2.0", hall "1" and borough "X" give "89.5平 2室1厅\nX"; a missing
            // borough leaves the second line empty.
            String houseType = hourse_totalarea + "平 " + hourse_room
                    + "室" + hourse_hall + "厅\n"
                    + (TextUtils.isEmpty(house.getBorough_name()) ?
                    "" : house.getBorough_name());
            view.hourseItemType.setText(houseType);

            // 均价（元/平）
            try {
                // Parses the raw strings again, not the formatted ones. A null or unparseable
                // value throws, and tvAvg is cleared in the catch.
                double totalArea = Double.parseDouble(house.getHouse_totalarea
                        ());
                double minPrice = Double.parseDouble(house.getMin_price());
                if (TextUtils.isEmpty(house.getHouse_totalarea())
                        || TextUtils.isEmpty(house.getMin_price())
                        || totalArea <= 0 || minPrice <= 0) {
                    view.tvAvg.setText("");
                } else {
                    // Min price "300" and area "100" give (int)(300 * 10000 / 100) = 30000; the
                    // cast truncates rather than rounds.
                    int aveTotal = (int) (minPrice * 10000 / totalArea);
                    view.tvAvg.setText(buildAvgPriceText(1,
                            aveTotal, (int) view.tvAvg.getTextSize()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                view.tvAvg.setText("");
            }

            // 是否是业主房
            Hourse.HousechangeBean housechage = JsonUtils.fromJson(house.getHousechange(),Hourse.HousechangeBean.class);
            // A non-empty tags_name from the housechange JSON takes precedence; otherwise
            // is_fangzhu == 1 shows the fixed label, and any other value hides it.
            if (housechage != null && !TextUtils.isEmpty(housechage.getTags_name())) {
                view.hourseItemIsFangzhu.setVisibility(View.VISIBLE);
                view.hourseItemIsFangzhu.setText(housechage.getTags_name());
            } else {
                if (house.getIs_fangzhu() == 1) {
                    view.hourseItemIsFangzhu.setVisibility(View.VISIBLE);
                    view.hourseItemIsFangzhu.setText("业主直售");
                } else {
                    view.hourseItemIsFangzhu.setVisibility(View.GONE);
                }
            }

            String house_thumb = house.getHouse_thumb();
            com.bumptech.glide.i.b(context).a(house_thumb).b(R
                    .mipmap.icon_default_hourse).a()
                    .a(800)
                    .e(R.mipmap.icon_default_hourse)
                    .a(view.hourseItemImg);
            Hourse.RenzhengBean constant = JsonUtils.fromJson(house.getRenzheng(),Hourse.RenzhengBean.class);
            // A null parse result clears the certification icon, for the same recycling reason as
            // the status image.
            if (constant != null)
                com.bumptech.glide.i.b(context).a(constant.getTags_url()).a(800).a(view.ivIconCertified);
            else
                view.ivIconCertified.setImageDrawable(null);

            // 正在推荐的经纪人信息
            List<Agency> agencies = house.getAgency();
            if ((null != agencies) && !agencies.isEmpty()) {
                view.hourseItemAgencyLayout.setVisibility(View.VISIBLE);
                view.hourseItemAgencyOne.setVisibility(View.GONE);
                view.hourseItemAgencyTwo.setVisibility(View.GONE);
                view.hourseItemAgencyThree.setVisibility(View.GONE);
                view.hourseItemAgencyFour.setVisibility(View.GONE);
                // All four logo slots start hidden and are filled in list order, and agencies past
                // the fourth are ignored. A null entry ends the loop. An agency with an empty logo
                // URL still uses up its slot, so a later logo never moves forward into it.
                int count = 0;
                for (Agency mAgency : agencies) {
                    if (null != mAgency) {
                        if (count == 0) {
                            if (!TextUtils.isEmpty(mAgency.getSmall_logo_url())) {
                                view.hourseItemAgencyOne.setVisibility(View.VISIBLE);
                                loadImage(view.hourseItemAgencyOne, mAgency.getSmall_logo_url());
                            }

                        } else if (count == 1) {
                            if (!TextUtils.isEmpty(mAgency.getSmall_logo_url())) {
                                view.hourseItemAgencyTwo.setVisibility(View.VISIBLE);
                                loadImage(view.hourseItemAgencyTwo, mAgency.getSmall_logo_url());
                            }

                        } else if (count == 2) {
                            if (!TextUtils.isEmpty(mAgency.getSmall_logo_url())) {
                                view.hourseItemAgencyThree.setVisibility(View.VISIBLE);
                                loadImage(view.hourseItemAgencyThree, mAgency.getSmall_logo_url());
                            }

                        } else if (count == 3) {
                            if (!TextUtils.isEmpty(mAgency.getSmall_logo_url())) {
                                view.hourseItemAgencyFour.setVisibility(View.VISIBLE);
                                loadImage(view.hourseItemAgencyFour, mAgency.getSmall_logo_url());
                            }
                        }
                        count++;
                    } else {
                        break;
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the space the layout takes up.
                view.hourseItemAgencyLayout.setVisibility(View.INVISIBLE);
            }
            // A recycled holder still carries the previous row's tag views, so they are removed
            // before new ones are added.
            view.hourseItemFeaturesLayout.removeAllViews();
            // The min-price view is hidden whenever the feature array parses to at least one entry
            // and shown otherwise.
            List<String> features = JsonUtils.fromJsonList(house.getFeature(),
                    String[].class);
            if ((null != features) && !features.isEmpty()) {
                view.hourseItemMinPrice.setVisibility(View.GONE);
                int size = features.size();
                // At most the first three features are considered; an empty string among them is
                // skipped but still counts toward the three, so fewer than three tags can appear.
                size = size > 3 ? 3 : size;
                for (int i = 0; i < size; i++) {
                    String str = features.get(i);
                    if (!TextUtils.isEmpty(str)) {
                        // Each tag gets 4dp side padding, a 5dp left margin, the micro text size
                        // in pixels and a light gray background.
                        final int paddingLR = PxAndDp.dip2px(context, 4);
                        LinearLayout.LayoutParams layoutParams = new
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .WRAP_CONTENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT);
                        layoutParams.leftMargin = PxAndDp.dip2px(context, 5);
                        TextView tv = new TextView(context);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                                .getResources().getDimensionPixelSize(R.dimen
                                        .micro));
                        tv.setPadding(paddingLR, 0, paddingLR, 0);
                        tv.setBackgroundColor(Color.parseColor("#efefef"));
                        tv.setTextColor(context.getResources().getColor(R
                                .color.house_list_item_gray));
                        tv.setText(features.get(i));
                        tv.setGravity(Gravity.CENTER);
                        view.hourseItemFeaturesLayout.addView(tv, layoutParams);
                    }
                }
            } else {
                view.hourseItemMinPrice.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 构建均价字段
     */
    private CharSequence buildAvgPriceText(int type, int aveTotal, int
            textSize) {
        // Only type 0 or 1 builds text; any other type returns an empty string. The unit after the
        // number is drawn at 80% of textSize: 30000 gives "30000元/平", with the span over
        // characters 5 to 8.
        CharSequence res = "";
        String price = aveTotal + "";
        if (type == 1 || type == 0) {
            String content = price + "元/平";
            SpannableString ss = new SpannableString(content);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (textSize * 0.8));
            ss.setSpan(span, price.length(), content
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            res = ss;
        }
        return res;
    }


    public void loadImage(ImageView imageView, String imgUrl) {
        com.bumptech.glide.i.b(context).a(imgUrl).a(imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data without any check, and onCreateViewHolder treats
        // any value other than 1 or 2 as a house row.
        return items.get(position).getType();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvRecommend through
            // BrokerAdapter$GroupViewHolder$$ViewBinder.bind; a layout without tv_recommend makes
            // construction fail.
            ButterKnife.bind(this, itemView);
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        TextView tvItem;

        public TimeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvItem through BrokerAdapter$TimeViewHolder$$ViewBinder.bind;
            // a layout without tv_item makes construction fail.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are package-private so that ButterKnife's binder in the same package can assign them,
     * and every one of them is a required view in the house row layout.
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hourse_item_img)
        ImageView hourseItemImg;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFangzhu;
        @Bind(R.id.rl_img)
        RelativeLayout rlImg;
        @Bind(R.id.iv_icon_certified)
        ImageView ivIconCertified;
        @Bind(R.id.hourse_item_title)
        TextView hourseItemTitle;
        @Bind(R.id.hourse_item_trade)
        TextView hourseItemTrade;
        @Bind(R.id.hourse_item_trade_layout)
        LinearLayout hourseItemTradeLayout;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseItemMinPrice;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout hourseItemFeaturesLayout;
        @Bind(R.id.hourse_item_feature_layout)
        LinearLayout hourseItemFeatureLayout;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourseItemAgencyDes;
        @Bind(R.id.hourse_item_agency_one)
        ImageView hourseItemAgencyOne;
        @Bind(R.id.hourse_item_agency_two)
        ImageView hourseItemAgencyTwo;
        @Bind(R.id.hourse_item_agency_three)
        ImageView hourseItemAgencyThree;
        @Bind(R.id.hourse_item_agency_four)
        ImageView hourseItemAgencyFour;
        @Bind(R.id.hourse_item_agency_layout)
        LinearLayout hourseItemAgencyLayout;
        @Bind(R.id.hourse_item_Type)
        TextView hourseItemType;
        @Bind(R.id.hourse_item_price)
        TextView hourseItemPrice;
        @Bind(R.id.tv_avg)
        TextView tvAvg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseItemStatusImg;
        @Bind(R.id.rl_right)
        RelativeLayout rlRight;
        @Bind(R.id.ll_house)
        LinearLayout llHouse;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns empty text when minPrice is empty. Otherwise the number, characters 0 to
     * minPrice.length(), is drawn bold at 1.8 times textSize, while the unit keeps the view's own
     * size: "120.5" with "万" styles characters 0 to 5.
     */
    public CharSequence buildPriceText(Context context, String minPrice, String
            houseQuan, float textSize) {
        CharSequence res = "";
        if (!TextUtils.isEmpty(minPrice)) {
            SpannableString ss = new SpannableString(minPrice + houseQuan);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (textSize * 1.8));
            ss.setSpan(span, 0, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, minPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            res = ss;
        }
        return res;
    }
}
