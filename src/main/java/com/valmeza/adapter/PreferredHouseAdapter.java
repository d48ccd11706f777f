/*
 * Turns a list of HouseModel entries into house cards, each with a horizontal image strip run by a
 * nested PreferredHouseItemAdapter. On each bind, onBindViewHolder reads the row's house and greys
 * the title when a read-history record matches the current city, house id and house type. It then
 * builds the area line and the agency line, and hands price text to formatPrices, formatPriceDesc
 * and formatDis. A housetype of 1 or 2 picks the price units and decides whether a unit price and
 * a price-change badge appear. Taps on the card, or on any image in its strip, reach the single
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.valmeza.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PreferredHouseAdapter extends RecyclerView.Adapter<PreferredHouseAdapter.PreferredHouseHolder> {
    private final LayoutInflater inflater;
    /**
     * Set through setOnItemClickListener. While it is null, taps are only tracked and no callback
     * fires.
     */
    OnItemClickListener listener;
    List<HouseModel> dataList;
    /**
     * imgList and certifiedUrl are shared by all rows and are overwritten on every bind. They only
     * carry the current row's values into the new item adapter created in onBindViewHolder.
     */
    private List<String> imgList = new ArrayList<>();
    private Context context;
    private String certifiedUrl;//认证标签地址，展示在图片上面

    /**
     * The list is kept as given, and getItemCount reads its size on each call. Whoever owns the
     * list must send the notify calls after changing it.
     */
    public PreferredHouseAdapter(Context context, List<HouseModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PreferredHouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_preferred_house, parent, false);
        return new PreferredHouseHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferredHouseHolder holder, int position) {
        // Rows whose house is null are hidden instead of bound.
        Hourse model = dataList.get(position).getHouse();
        // A recycled holder may have been hidden by an earlier row whose house was null, so
        // visibility is restored here before binding.
        if (model != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            // When the certification data does not convert, renzheng is null and the item adapter
            // gets a null tag URL, so no badge is shown.
            Hourse.RenzhengBean renzheng = ObjectUtil.changeT(model.getRenzheng(), Hourse.RenzhengBean.class);
            PreferredHouseItemAdapter itemadapter = (PreferredHouseItemAdapter) holder.recycler_item.getAdapter();
            imgList = model.getHouse_thumb_arr() != null ? model.getHouse_thumb_arr() : new ArrayList<>();
            certifiedUrl = renzheng != null ? renzheng.getTags_url() : null;

            // Both branches build a new item adapter for this row's images. A recycled holder
            // already has one, so it is replaced through swapAdapter, while a new holder gets its
            // first adapter through setAdapter.
            if (itemadapter != null) {
                itemadapter = new PreferredHouseItemAdapter(context, imgList, certifiedUrl);
                holder.recycler_item.swapAdapter(itemadapter, false);
            } else {
                itemadapter = new PreferredHouseItemAdapter(context, imgList, certifiedUrl);
                holder.recycler_item.setAdapter(itemadapter);
                itemadapter.notifyDataSetChanged();
            }
            // The image index pos is dropped. The callback gets the card's current adapter
            // position, so tapping an image behaves like tapping the card.
            itemadapter.setOnItemClickListener((View view, int pos) -> {
                if (listener != null) {
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            // The status tag image is shown and loaded only when the yichang data converts to a
            // non-null bean. Otherwise it is removed from the layout.
            Hourse.YichangBean yichang = ObjectUtil.changeT(model.getYichang(), Hourse.YichangBean.class);
            if (yichang != null) {
                holder.hourse_item_status_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(yichang.getTags_url()).into(holder.hourse_item_status_img);
            } else {
                holder.hourse_item_status_img.setVisibility(View.GONE);
            }
            // This position is the one captured when the row was bound, while image taps read
            // getAdapterPosition at the moment of the tap.
            holder.itemView.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The greenDAO query runs on every bind. Any stored ReadHistory with the same city,
            // house id and house type counts as already viewed and turns the title gray.
            QueryBuilder<ReadHistory> qb = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(model.getId()));
            int housetype = model.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty()) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            }
            // Rentals with a rent type get it as a prefix. For example, rent_type "整租" and title
            // "A" give "整租 | A".
            if (housetype == 2 && !StringEmptyUtil.isEmpty(model.getRent_type())) {
                holder.tvTitle.setText(String.format("%s | %s", model.getRent_type(), model.getHouse_title()));
            } else {
                holder.tvTitle.setText(model.getHouse_title());
            }

            // The literal string "null" counts as missing, just like an empty one. For example,
            // area "89", room "3", hall "2" and name "B" build "89m² | 3室2厅 | B".
            StringBuilder stringBuilder = new StringBuilder();
            String area = model.getHouse_totalarea();
            String room = model.getHouse_room();
            String hall = model.getHouse_hall();
            String name = model.getBorough_name();
            if (!TextUtils.isEmpty(area) && !"null".equals(area)) {
                stringBuilder.append(area);
                stringBuilder.append("m²");
                stringBuilder.append(" | ");
            }
            if (!TextUtils.isEmpty(room) && !"null".equals(room)) {
                stringBuilder.append(room);
                stringBuilder.append("室");
            }
            if (!TextUtils.isEmpty(hall) && !"null".equals(hall)) {
                stringBuilder.append(hall);
                stringBuilder.append("厅");
            }
            if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                stringBuilder.append(" | ");
                stringBuilder.append(name);
            }
            holder.tvArea.setText(stringBuilder.toString());

            // With agencies named A and B the text is "委托中介：A、B". If no usable name exists, the
            // label is shown alone.
            StringBuilder stringEntrust = new StringBuilder();
            stringEntrust.append("委托中介：");
            List<Agency> agency = model.getAgency();
            if (agency != null && !agency.isEmpty()) {
                for (Agency bean : agency) {
                    if (bean != null && !TextUtils.isEmpty(bean.getName())&&!"null".equals(bean.getName())) {
                        stringEntrust.append(bean.getName());
                        stringEntrust.append("、");
                    }
                }
                // Removes the trailing "、" when at least one name was appended.
                if (stringEntrust.charAt(stringEntrust.length() - 1) == '、') {
                    stringEntrust.deleteCharAt(stringEntrust.length() - 1);
                }
            }
            holder.tvAgengcy.setText(stringEntrust.toString());
            // When the model gives no unit, type 1 defaults to 万 and every other type to 元/月.
            String quan = model.getQuan();
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            String history_price = model.getHistory_price();
            // Rentals pass a null unit price, so their price text has no second line. Other types
            // pass the formatted average price.
            if (housetype == 2) {
                holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(model.getMin_price()), quan, null, holder.tv_price_desc.getTextSize(), housetype));
            } else {
                holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(model.getMin_price()), quan, formatPrices(model.getAverage_price()), holder.tv_price_desc.getTextSize(), housetype));
            }
            // The company name goes in as the badge prefix, the formatted history price as
            // cur_price_v and the formatted min price as history_price. The badge therefore
            // compares the min price against the history price.
            formatDis(holder.tv_dis, model.getCompany_name(), housetype, formatPrices(model.getHistory_price()), formatPrices(model.getMin_price()), quan);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps at most one decimal place, so "85.0" becomes "85" and "123.40" becomes "123.4". Empty,
     * "null" or unparsable input gives "0".
     */
    private String formatPrices(String price) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.#");
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            return "0";
        } else {
            try {
                return decimalFormat.format(Double.parseDouble(price));
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
    }

    /**
     * 构造价格样式
     *
     * @param oldPriceStr        原始
     * @param curPriceStr        当前价格
     * @param priceUnit          价格单位
     * @param historyunitPriceStr 单价
     * @param originTextSizePx   单位px
     * @param houseType          房源类型
     */
    private CharSequence formatPriceDesc(String oldPriceStr, String curPriceStr, String priceUnit, String historyunitPriceStr, float originTextSizePx, int houseType) {
        // The text is the old price, then the current price and its unit, then an optional newline
        // with the unit price. For example, old "", current "280", unit "万" and unit price "35000"
        // on type 1 give "280万\n35000元/m²". Spans are placed by the lengths of these parts, so the
        // parts must be appended in this order.
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(oldPriceStr) || "null".equals(oldPriceStr)) {
            oldPriceStr = "";
        }
        stringBuilder.append(oldPriceStr);
        if (TextUtils.isEmpty(curPriceStr) || "null".equals(curPriceStr)) {
            curPriceStr = "0";
        }
        stringBuilder.append(curPriceStr);
        stringBuilder.append(priceUnit);
        String danwei = "";
        if (houseType == 1) {
            danwei = "元/m²";
        } else {
            danwei = "元/月/m²";
        }
        if (!TextUtils.isEmpty(historyunitPriceStr) && !"null".equals(historyunitPriceStr)) {
            danwei = "\n" + formatPrices(historyunitPriceStr) + danwei;
        } else {
            danwei = "";
        }
        stringBuilder.append(danwei);
        String init = stringBuilder.toString();
        SpannableString spannableString = new SpannableString(init);
        //增加划线
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // With an empty old price this span covers zero characters, so nothing is struck through.
        spannableString.setSpan(strikethroughSpan, 0, oldPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_FF8400));
        // The orange colour covers the current price and its unit, but not the unit-price line. In
        // "280万" that is characters 0 to 4.
        spannableString.setSpan(foregroundColorSpan, oldPriceStr.length(),
                oldPriceStr.length() + curPriceStr.length() + priceUnit.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置粗体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, oldPriceStr.length(), oldPriceStr.length() + curPriceStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan((int) (originTextSizePx * 2f)),
                oldPriceStr.length(), oldPriceStr.length() + curPriceStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 涨跌价展示
     */
    private void formatDis(TextView view, String cur_price, int housetype, String cur_price_v, String history_price, String quan) {
        // The badge shows only for type 1 houses whose history price formatted to something other
        // than "0". A missing or unparsable history price therefore hides it.
        if (housetype != 1 || "0".equals(cur_price_v)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            // Both values are strings already formatted by formatPrices. If parsing fails, the
            // catch hides the badge.
            double currenjindu = Double.parseDouble(cur_price_v);
            double jindu = Double.parseDouble(history_price) - currenjindu;
            String juli = decimalFormat.format(Math.abs(jindu));
            // jindu is history_price minus cur_price_v. With cur_price_v "300" and history_price
            // "280", jindu is -20 and the text reads "降20万" after the prefix.
            if (jindu > 0) {
                if (!TextUtils.isEmpty(cur_price)) {
                    stringBuilder.append(cur_price);
                }
                stringBuilder.append(" ");
                stringBuilder.append("涨");
                stringBuilder.append(juli);
                stringBuilder.append(quan);

                view.setBackgroundColor(context.getResources().getColor(R.color.color_FF794B));
            } else {
                // A difference of zero also lands here and shows "降0" with the unit, on the green
                // background.
                if (!TextUtils.isEmpty(cur_price)) {
                    stringBuilder.append(cur_price);
                }
                stringBuilder.append(" ");
                stringBuilder.append("降");
                stringBuilder.append(juli);
                stringBuilder.append(quan);
                view.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
            }
            view.setText(stringBuilder.toString());
        } catch (Exception e) {
            view.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * view-binding class.
     */
    public class PreferredHouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dis)
        TextView tv_dis;
        @BindView(R.id.recycler_item)
        RecyclerView recycler_item;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_agengcy)
        TextView tvAgengcy;
        @BindView(R.id.tv_price_desc)
        TextView tv_price_desc;
        @BindView(R.id.full_net_root)
        View fullNetRoot;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;


        public PreferredHouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
