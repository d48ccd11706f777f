/*
 * Feeds a RecyclerView from a list of Hourse items, and each item picks its own row kind: layout
 * type 0 gives a house card and type 1 gives a header that shows getPeriodDesc. bindHouse fills a
 * card from one item: it parses the item's JSON tag fields, hands image URLs to Glide, and checks
 * the read-history table for the current city so it can gray out rows already opened. Helper
 * methods format numbers to at most two decimals and build the spanned price, average-price and
 * price-change texts. Holders are recycled, so most views that one branch shows or sets have a
 * matching branch that hides or clears them.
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

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each item's getItemLayoutType decides its row kind, so house entries and header entries share
 * one list and a position indexes straight into houses.
 */
public class BrowseRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Hourse> houses;
    private final LayoutInflater inflater;

    /**
     * The list is stored by reference. Later changes to it reach the RecyclerView only through the
     * usual notify calls.
     */
    public BrowseRecycleViewAdapter(Context context, List<Hourse> mlist) {
        this.context = context;
        this.houses = mlist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id shifts whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * A null item returns without touching the holder, so its views keep whatever an earlier
     * binding left in them.
     */
    private void bindHouse(Hourse hourse, HouseViewHolder houseHolder) {
        if (hourse != null) {
            // 设置头部标签
            Hourse.YichangBean yichangBean = JsonUtils.parseObject(hourse.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                // The tag image is requested only when getYichang parses to a bean. The else
                // branch clears the image so a recycled holder does not keep an earlier row's tag.
                com.bumptech.glide.i.b(context).a(yichangBean.getTags_url()).a(800).a(houseHolder.hourseStatusImg);
            } else {
                houseHolder.hourseStatusImg.setImageDrawable(null);
            }
            houseHolder.hourseTitle.setText(hourse.getHouse_title());
            //查询是否已读
            QueryBuilder<ReadHistory> builder = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            // The three where clauses are combined with AND. A row counts as read only if some
            // ReadHistory record matches this city, this house id and this housetype.
            builder.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
            builder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int housetype = hourse.getHousetype();
            builder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));

            List<ReadHistory> readHistories = builder.list();
            // Any match grays both the title and the agency description. Otherwise both get their
            // unread colors, which must be set here because the holder may have shown a read row
            // before.
            if (readHistories!= null && !readHistories.isEmpty()) {
                houseHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
                houseHolder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                houseHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
                houseHolder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            // getQuan supplies the price unit. When it is empty, housetype 0 or 1 falls back to 万
            // and any other type to 元/月. The same unit is later passed to bindPriceChange.
            String priceDesc = hourse.getQuan();
            if (TextUtils.isEmpty(priceDesc)) {
                if (housetype == 1 || housetype == 0) {
                    priceDesc = "万";
                } else {
                    priceDesc = "元/月";
                }
            }
            // min_price is joined with an empty string, so a null value becomes the text null.
            // That text fails to parse in buildPriceText and is shown as 0 followed by the unit.
            houseHolder.hoursePrice.setText(buildPriceText(hourse.getMin_price()+"", priceDesc, houseHolder.hoursePrice.getTextSize()));
            String trade_area = hourse.getTrade_area();
            if (TextUtils.isEmpty(trade_area)) {
                houseHolder.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                houseHolder.hourseTradeLayout.setVisibility(View.VISIBLE);
                houseHolder.hourseTrade.setText(trade_area);
            }

            // formatNumber turns blank or unparsable values into 0, so an empty area reads 0平, and
            // room 3.0 with hall 2 reads 3室2厅.
            houseHolder.tvArea.setText(formatNumber(hourse.getHouse_totalarea()) + "平");
            houseHolder.tvRoomHall.setText(formatNumber(hourse.getHouse_room()) + "室" + formatNumber(hourse.getHouse_hall()) + "厅");
            try {
                // Both values are parsed before the emptiness checks. A blank or bad value throws
                // here, skips the average, and clears tv_avg.
                double area = Double.parseDouble(hourse.getHouse_totalarea());
                double price = Double.parseDouble(hourse.getMin_price());
                // Both values must be positive, which also keeps the division below away from a
                // zero area.
                if (!TextUtils.isEmpty(hourse.getHouse_totalarea()) && !TextUtils.isEmpty(hourse.getMin_price()) && area > 0 && price > 0) {
                    double avg;
                    // Types 0 and 1 multiply the price by 10000 before dividing: price 120 and
                    // area 80 give 15000, and the int cast truncates 15000.9 to 15000. Other types
                    // divide directly, but buildAvgPriceText returns an empty text for them, so
                    // tv_avg ends up blank.
                    if (housetype == 1 || housetype == 0) {
                        avg = price * 10000 / area;
                    } else {
                        avg = price / area;
                    }
                    houseHolder.tv_avg.setText(buildAvgPriceText(housetype, (int) avg, (int)houseHolder.tv_avg.getTextSize()));
                } else {
                    houseHolder.tv_avg.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                houseHolder.tv_avg.setText("");
            }
            //设置 置换  或 房主 标签
            Hourse.HousechangeBean housechange = JsonUtils.parseObject(hourse.getHousechange(), Hourse.HousechangeBean.class);
            // A housechange tag name takes priority over the owner flag. With is_fangzhu 1 and a
            // type other than 1 or 2, the label is hidden.
            if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
                houseHolder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                houseHolder.hourseItemIsFanzhu.setText(housechange.getTags_name());
            } else {
                // When there is no housechange tag name, an owner flag of 1 takes its label text
                // from housetype: 1 gives 业主直售 and 2 gives 房东直租.
                if (hourse.getIs_fangzhu() == 1) {
                    houseHolder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                    if (housetype == 1) {
                        houseHolder.hourseItemIsFanzhu.setText("业主直售");
                    } else if (housetype == 2) {
                        houseHolder.hourseItemIsFanzhu.setText("房东直租");
                    } else {
                        houseHolder.hourseItemIsFanzhu.setVisibility(View.GONE);
                    }
                } else {
                    houseHolder.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            }
            //设置图片
            String house_thumb = hourse.getHouse_thumb();
            com.bumptech.glide.i.b(context)
                    .a(house_thumb)
                    .b(R.mipmap.icon_default_hourse)
                    .a()
                    .a(800)
                    .e(R.mipmap.icon_default_hourse)
                    .a(houseHolder.hourseImg);
            //设置认证标签
            Hourse.RenzhengBean renzhengBean = JsonUtils.parseObject(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            // Follows the same pattern as the status tag: a certification bean leads to a Glide
            // request for iv_icon_certified, and no bean clears the icon.
            if (renzhengBean != null) {
                com.bumptech.glide.i.b(context).a(renzhengBean.getTags_url()).a(800).a(houseHolder.iv_icon_certified);
            } else {
                houseHolder.iv_icon_certified.setImageDrawable(null);
            }
            //设置经号人
            List<Agency> agencys = hourse.getAgency();
            // Names are joined with 、. A null Agency ends the loop, so agencies after it are
            // ignored. Empty names and the literal text null are skipped. For names A and B the
            // builder holds A、B、 and the trimmed text is A、B.
            if (agencys != null && !agencys.isEmpty()) {
                houseHolder.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                for (Agency agency : agencys) {
                    if (agency == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {
                        stringBuilder.append(agency.getName() + "、");
                    }
                }
                String agencyName = stringBuilder.toString();
                if (!TextUtils.isEmpty(agencyName)) {
                    // Drops the trailing 、 separator. If every name was skipped, the view is
                    // made invisible.
                    agencyName = agencyName.substring(0, agencyName.lastIndexOf("、"));
                    houseHolder.agengcy_layout.setText(agencyName);
                } else {
                    houseHolder.agengcy_layout.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the view's space in the row when there are no
                // agencies.
                houseHolder.agengcy_layout.setVisibility(View.INVISIBLE);
            }

           //设置价格变动的标签
            bindPriceChange(houseHolder.tv_dis, housetype, formatNumber(hourse.getHistory_price()), formatNumber(hourse.getMin_price()), priceDesc );

            //添加featureLayout
            houseHolder.featureLinearLayout.removeAllViews();
            // The removeAllViews above is needed because the holder is reused; without it, feature
            // tags from earlier rows would pile up. getFeature is parsed as a JSON string array.
            List<String> features = JsonUtils.parseList(hourse.getFeature(), String[].class);
            if (features != null && !features.isEmpty()) {
                //已经设置了标签就隐藏最低价标签
                houseHolder.hourseMinPrice.setVisibility(View.GONE);
                int len = features.size();
                // At most three feature tags are shown. An empty string among the first three is
                // skipped, and no fourth feature takes its place, so features A, empty, B, C show
                // only A and B.
                int count = len > 3 ? 3 : len;
                for (int i = 0; i < count; i++) {
                    if (!TextUtils.isEmpty(features.get(i))) {
                        // Each tag gets 4dp padding on both sides, a 5dp left margin, the micro
                        // dimension as its pixel text size, and an #efefef background.
                        int padding = PxAndDp.dip2px(context, (float) 4);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = PxAndDp.dip2px(context, (float) 5);
                        TextView textView = new TextView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.micro));
                        textView.setPadding(padding, 0, padding, 0);
                        textView.setBackgroundColor(Color.parseColor("#efefef"));
                        textView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
                        textView.setText(features.get(i));
                        textView.setGravity(Gravity.CENTER);
                        houseHolder.featureLinearLayout.addView(textView,layoutParams);
                    }
                }
            } else {
                // With no features, the minimum-price label is shown again, undoing any GONE a
                // previous row set on this holder.
                houseHolder.hourseMinPrice.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Uses the pattern #0.##, which keeps at least one integer digit and at most two decimals:
     * 85.500 gives 85.5 and 3.456 gives 3.46. An empty string, the literal null or an unparsable
     * string returns 0.
     */
    private String formatNumber(String numberStr) {
        DecimalFormat df = new DecimalFormat("#0.##");
        String number = "0";
        if (!TextUtils.isEmpty(numberStr) && !"null".equals(numberStr)) {
            try {
                double result = Double.parseDouble(numberStr);
                number = df.format(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return number;
    }

    /**
     * 绑定均价显示
     */
    private CharSequence buildAvgPriceText(int housetype, int number, int textSize) {
        // Only types 0 and 1 get a per-square-metre text. The unit after the number is drawn at 80
        // percent of textSize, so size 30 gives 24 px for 元/平. Every other type returns an empty
        // string.
        String numStr = number + "";
        String unit;
        CharSequence strSb;
        if (housetype == 1 || housetype == 0) {
            unit = "元/平";
            String aa = numStr + unit;
            SpannableString span = new SpannableString(aa);
            span.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), numStr.length(), aa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strSb = span;
        } else {
            strSb = "";
        }
        return strSb;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the house card. Any other type value gets the header layout and a
        // DayViewHolder.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_house_layout1, parent, false);
            holder = new HouseViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_recycleview_zhugesay, parent, false);
            holder = new DayViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is read again from the item, so each cast matches the holder that
        // onCreateViewHolder built for that type. A type other than 0 or 1 binds nothing.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            HouseViewHolder houseHolder = (HouseViewHolder) holder;
            Hourse hourse = houses.get(position);
            bindHouse(hourse, houseHolder);
        } else if (itemViewType == 1) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            Hourse day = houses.get(position);
            dayViewHolder.tv_day.setText(day.getPeriodDesc());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return houses.get(position).getItemLayoutType();
    }



    /**
     * 绑定价格变动
     */
    private void bindPriceChange(TextView priceTag, int housetype, String history_price, String min_price, String unit) {
            // The tag appears only for housetype 1 with a history price other than 0. Because
            // formatNumber maps blank or bad input to 0, those cases also hide it. History 100 and
            // current 95 give a difference of -5, shown as 降5 plus the unit on the color_87BC5F
            // background. A rise, or no change, shows 涨 on color_FF794B.
            if (housetype != 1 || "0".equals(history_price)) {
            priceTag.setVisibility(View.GONE);
        } else {
            priceTag.setVisibility(View.VISIBLE);
            try {
                DecimalFormat df = new DecimalFormat("#0.##");
                double first_score = Double.parseDouble(history_price);
                double second_score = Double.parseDouble(min_price);
                double score = second_score - first_score;
                String score_num = df.format(Math.abs(score));
                String change;
                if (score >= 0) {
                    change = "涨" + score_num + unit;
                    priceTag.setBackgroundColor(context.getResources().getColor(R.color.color_FF794B));
                } else {
                    change = "降" + score_num + unit;
                    priceTag.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
                }
                priceTag.setText(change);

            } catch (Exception e) {
                e.printStackTrace();
                priceTag.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Parses price and reformats it with #0.##, so 120.0 becomes 120. A NumberFormatException
     * falls back to 0.
     */
    public CharSequence buildPriceText(String price, String unit, float textSize) {
        DecimalFormat format = new DecimalFormat("#0.##");
        String prices = "0";
        try {
            double aDouble = Double.parseDouble(price);
            prices = format.format(aDouble);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String aa = prices + unit;
        SpannableString span = new SpannableString(aa);
        // Only the number part is enlarged to 1.8 times textSize and made bold; the unit keeps the
        // view's own size. With textSize 20, the digits are drawn at 36 px.
        span.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), 0, prices.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, prices.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;

    }

    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.tv_history_price)
        TextView tv_history_price;
        @Bind(R.id.single_root)
        View single_root;
        @Bind(R.id.iv_video)
        ImageView iv_video;
        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;
        @Bind(R.id.tv_area)
        TextView tvArea;//房间面积
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;//室厅
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;//价格
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;//地理位置
        @Bind(R.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;//位置标签
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;//标签图片
        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;//最低价标签
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.tv_avg)
        TextView tv_avg;//平均价格
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
