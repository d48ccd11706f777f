/*
 * Shows a mixed list of SearchSubModule entries in a RecyclerView, choosing a row layout and
 * holder from each entry's getType(): 1 city, 2 subscribed tags, 4 new-home, 5 a TagViewHolder,
 * any other value a house listing. onCreateViewHolder attaches the adapter itself as the click
 * listener. onBindViewHolder fills each row and stores a TagItem, holding a kind and the bound
 * position, under a tag key equal to the clicked view's id. onClick reads that tag back and passes
 * it to the Listener given to setListener, while the tag rows' delete text goes to the separate
 * delListener. House rows are filled by fillData, which uses the private format helpers for prices
 * and price changes.
 */
package com.zhuge.common.activity.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.adapter.SearchFilterThemeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.SearchSubModule;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.widget.MyLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchSubAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * These are the values passed to setType and compared with mType in onBindViewHolder. They are
     * separate from the view-type numbers that getItemViewType returns.
     */
    public final static int SEARCH_SUBSCRIBE_SECONDARY = 1;
    public final static int SEARCH_SUBSCRIBE_NEW = 2;
    public final static int SEARCH_SUBSCRIBE_RENTAL = 3;

    /**
     * listener receives clicks on whole rows through onClick, and delListener receives only clicks
     * on a tag row's tvDel. Either may be null, in which case the click is only tracked.
     */
    private Listener listener, delListener;
    /**
     * The list is kept by reference, not copied, so changes made by the caller take effect after a
     * notify call. getItemCount and getItemViewType read it directly.
     */
    private List<SearchSubModule> dataList;
    private Context context;
    private int mType;
    private final LayoutInflater inflater;

    public interface Listener {
        public void onViewClick(TagItem tag);
    }

    public SearchSubAdapter(Context context, List<SearchSubModule> dataList) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view-type numbers come from SearchSubModule.getType() through getItemViewType.
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_searchsub_city, parent, false);
            CityViewHolder h = new CityViewHolder(v);
            h.city_layout.setOnClickListener(this);
            return h;
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_theme_search_filter_type, parent, false);
            TagViewHolder h = new TagViewHolder(v);
            h.tag_layout.setOnClickListener(this);
            // The delete handler reads the TagItem from tag_layout rather than from the clicked
            // tvDel, because only tag_layout gets a tag in onBindViewHolder. The captured holder h
            // lets the handler reach that view.
            h.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = h.tag_layout.getTag(R.id.tag_layout);
                    if (delListener != null) {
                        // A row whose TagBean was null returns before setTag, so its tag_layout
                        // may hold no TagItem, and a delete click then reaches no listener.
                        if (tag != null && tag instanceof TagItem) {
                            delListener.onViewClick((TagItem) tag);
                        }
                    }
                    // Tracking runs on every click, whether or not a listener received the event.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return h;
        } else if (viewType==4) {
            View v = inflater.inflate(R.layout.search_sub_new_item, parent, false);
            NewViewHolder h = new NewViewHolder(v);
            h.mSearchSubItemLl.setOnClickListener(this);
            return h;

        } else if (viewType == 5) {
            View v = inflater.inflate(R.layout.item_searchsub_house, parent, false);
            TagViewHolder h = new TagViewHolder(v);
            h.tag_layout.setOnClickListener(this);
            return h;
        } else {
            View v = inflater.inflate(R.layout.item_searchsub_house, parent, false);
            HouseViewHolder h = new HouseViewHolder(v);
            h.single_root.setOnClickListener(this);
            return h;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes dataList directly, so the list must not shrink without notifying the
        // adapter.
        SearchSubModule item = dataList.get(position);
        if (holder instanceof CityViewHolder) {
            CityViewHolder h = (CityViewHolder) holder;
            // city must be non-null for type-1 rows, since isNew() is called on it without a
            // check.
            SearchSubModule.CityBean city = item.getCity();
            h.ivNew.setVisibility(city.isNew() ? View.VISIBLE : View.GONE);
            // Kind 1 marks a city row. onClick finds this tag because the tag key R.id.city_layout
            // is also this view's id.
            h.city_layout.setTag(R.id.city_layout, new TagItem(1, position));
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder h = (TagViewHolder) holder;
            SearchSubModule.TagBean tag = item.getTag();
            // Without a TagBean the row is left as it is, and no new TagItem is stored.
            if (tag == null) {
                return;
            }
            if (mType == SEARCH_SUBSCRIBE_SECONDARY) {
                h.mItemThemeTitle.setText("【二手房】已订阅标签");
            } else if (mType == SEARCH_SUBSCRIBE_NEW) {
                h.mItemThemeTitle.setText("【新房】已订阅标签");
            } else if (mType == SEARCH_SUBSCRIBE_RENTAL) {
                h.mItemThemeTitle.setText("【租房】已订阅标签");
            }
            List<String> tag_list = new ArrayList<>();
            // house_type "2" selects the rental filter list, and any other value, including null,
            // uses getFilter_an. Each branch then sets the title, for example "【租房】已订阅标签" (rental,
            // subscribed tags) for "2".
            if ("2".equals(tag.getHouse_type())) {
                h.mItemThemeTitle.setText("【租房】已订阅标签");
                List<Subscribe.DataBean.FilterAnBean> rent_list = tag.getRent_filter_an();
                if (rent_list != null && !rent_list.isEmpty()) {
                    for (Subscribe.DataBean.FilterAnBean rentdan : rent_list) {
                        tag_list.add(rentdan.getName());
                    }
                }
            } else {
                List<Subscribe.DataBean.FilterAnBean> an_list = tag.getFilter_an();
                if (an_list != null && !an_list.isEmpty()) {
                    for (Subscribe.DataBean.FilterAnBean an : an_list) {
                        tag_list.add(an.getName());
                    }
                }
                h.mItemThemeTitle.setText("【二手房】已订阅标签");
            }
            // With no names, rv_tag is emptied and tv_count hidden. Otherwise a new adapter
            // and layout manager are created on every bind.
            if (!tag_list.isEmpty()) {
                SearchFilterThemeAdapter tagAdapter = new SearchFilterThemeAdapter(context, tag_list, 4);
                MyLayoutManager layoutManager = new MyLayoutManager();
                layoutManager.setAutoMeasureEnabled(true);

                h.rv_tag.setLayoutManager(layoutManager);
                h.rv_tag.setAdapter(tagAdapter);

                // The count shows only when showCount is set and change_total is not empty, not
                // the text "null" and not "0". For example, "12" shows as 12 and "0" hides the
                // view.
                if (tag.isShowCount() && !TextUtils.isEmpty(tag.getChange_total()) && !"null".equals(tag.getChange_total()) && !"0".equals(tag.getChange_total())) {
                    h.tv_count.setText(tag.getChange_total());
                    h.tv_count.setVisibility(View.VISIBLE);
                } else {
                    h.tv_count.setVisibility(View.GONE);
                }
            } else {
                h.rv_tag.setAdapter(null);
                h.tv_count.setVisibility(View.GONE);
            }
            // Kind 2 with the bound position; both the tvDel handler and onClick read this tag.
            h.tag_layout.setTag(R.id.tag_layout, new TagItem(2, position));

        } else if (holder instanceof HouseViewHolder) {
            HouseViewHolder h = (HouseViewHolder) holder;
            fillData(item.getHouse(), h);
            // Kind 3 marks a house row, and the key again matches the view's id so that onClick
            // can find it.
            h.single_root.setTag(R.id.single_root, new TagItem(3, position));
        }
    }

    /**
     * Fills every view of a house row from hourse; a null hourse leaves the holder untouched. Each
     * optional badge (status, certified, video) shows only when ObjectUtil.changeT turns the raw
     * field into its bean, and Glide then loads its image from the bean's tags_url.
     */
    public void fillData(Hourse hourse, HouseViewHolder holder) {
        if (hourse != null) {
            Hourse.YichangBean activity = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
            if (activity != null) {
                holder.hourseStatusImg.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(activity.getTags_url())
                        .into(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setVisibility(View.GONE);
            }

            //是否浏览过
            QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            // A ReadHistory record with the same current city, house id and house type marks the
            // listing as read and turns the title gray. This database query runs on every bind, on
            // the calling thread.
            queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int houseType = hourse.getHousetype();
            queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(houseType));
            List<ReadHistory> histories = queryBuilder.list();
            if (histories != null && !histories.isEmpty()) {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));  //已读
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));  //未读
            }
            //二手房、租房
            String rentType;
            String unit;   //二手房：万  租房：元/月
            // Housetype 2 is the rental case. A rent_type of "1" prefixes the title with 整租 and
            // any other value with 合租, giving for example "合租 | title".
            if (hourse.getHousetype() == 2) { //租房
                rentType = "1".equals(hourse.getRent_type()) ? "整租" : "合租";
                holder.hourseTitle.setText(rentType + " | " + hourse.getHouse_title());
                holder.hourse_item_agency_des.setText("出租平台：");
                unit = "元/月";
            } else {
                holder.hourseTitle.setText(hourse.getHouse_title());
                holder.hourse_item_agency_des.setText("委托中介：");
                unit = "万";
            }

            String gonggao_price = hourse.getHistory_price();
            // The struck-through former price shows only for a non-empty value that is not the
            // text "null".
            if (!TextUtils.isEmpty(gonggao_price) && !"null".equals(gonggao_price)) {
                CharSequence history = formatHistory(gonggao_price);
                holder.tv_history_price.setText(history);
                holder.tv_history_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_history_price.setVisibility(View.GONE);
            }

            // min_price goes through formatPrice first, so a missing or unparseable price shows as
            // 0 with the unit, for example "0万".
            CharSequence price = formatHoursePrice(formatPrice(hourse.getMin_price()), unit, holder.hoursePrice.getTextSize());
            holder.hoursePrice.setText(price);

            //涨跌
            formatDis(holder.tv_dis, hourse.getHousetype(), formatPrice(hourse.getHistory_price()), formatPrice(hourse.getMin_price()), unit);

            // Area, rooms and halls each go through formatPrice, so "89.50" becomes "89.5m²" and a
            // missing room count shows as 0室.
            holder.tvArea.setText(formatPrice(hourse.getHouse_totalarea()) + "m²");
            holder.tvRoomHall.setText(formatPrice(hourse.getHouse_room()) + "室" + formatPrice(hourse.getHouse_hall()) + "厅");

            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                holder.tvBorough.setText(borough_name);
                holder.tvBorough.setVisibility(View.VISIBLE);
            } else {
                holder.tvBorough.setVisibility(View.GONE);
            }

            // setStyleUnitPrice returns empty text for any housetype other than 1, so rental rows
            // show no average price.
            CharSequence avg = setStyleUnitPrice(hourse.getHousetype(), formatPrice(hourse.getAverage_price()), (int) holder.tv_avg.getTextSize());
            holder.tv_avg.setText(avg);

            Hourse.HousechangeBean housechange = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
            // A housechange tag name takes priority. Otherwise the label depends on is_fangzhu ==
            // 1, reading 业主直售 (owner sells directly) for housetype 1 and 房东直租 (landlord rents
            // directly) for housetype 2.
            if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechange.getTags_name());
            } else {
                holder.hourseItemIsFanzhu.setVisibility(hourse.getIs_fangzhu() == 1 ? View.VISIBLE : View.GONE);
                if (hourse.getIs_fangzhu() == 1) {
                    if (hourse.getHousetype() == 1) {
                        holder.hourseItemIsFanzhu.setText("业主直售");
                    } else if (hourse.getHousetype() == 2) {
                        holder.hourseItemIsFanzhu.setText("房东直租");
                    }
                }
            }

            String url = hourse.getHouse_thumb();
            // The thumbnail shows the default_single image both while loading and when loading
            // fails, and the loaded image is center-cropped into hourseImg.
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.mipmap.default_single)
                    .centerCrop()
                    .error(R.mipmap.default_single)
                    .into(holder.hourseImg);

            //认证
            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (null != renzhengBean) {
                holder.iv_icon_certified.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(renzhengBean.getTags_url())
                        .into(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setVisibility(View.GONE);
            }

            //视频
            Hourse.HouseVideo houseVideo = ObjectUtil.changeT(hourse.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                holder.iv_video.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(houseVideo.getTags_url())
                        .into(holder.iv_video);
            } else {
                holder.iv_video.setVisibility(View.GONE);
            }

            //经纪人
            List<Agency> agencyList = hourse.getAgency();
            // With no agencies the view becomes INVISIBLE rather than GONE, so the row keeps its
            // space.
            if (agencyList != null && !agencyList.isEmpty()) {
                holder.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (Agency agency : agencyList) {
                    // A null entry ends the loop, so names after it are not shown.
                    if (null == agency) {
                        break;
                    }
                    if (!TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {
                        // Empty names and the text "null" are skipped; each kept name is followed
                        // by 、.
                        builder.append(agency.getName()).append("、");
                    }
                }
                String agencyName = builder.toString();
                if (!TextUtils.isEmpty(agencyName)) {
                    // Removes the trailing separator, so "A、B、" becomes "A、B". If every name was
                    // skipped, the view stays visible with no text.
                    agencyName = agencyName.substring(0, agencyName.lastIndexOf("、"));
                    holder.agengcy_layout.setText("" + agencyName);
                } else {
                    holder.agengcy_layout.setText("");
                }
            } else {
                holder.agengcy_layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Appends 元/m² to text and shrinks only that suffix to 80% of textSize; p keeps the original
     * text so its length marks where the suffix starts. For example, text "45000" at size 40
     * yields "45000元/m²" with the last four characters at size 32. Any type other than 1 returns
     * an empty string.
     */
    public CharSequence setStyleUnitPrice(int type, String text, int textSize) {
        CharSequence result = "";
        String p = "";
        p += text;
        if (type == 1) {
            text += "元/m²";
            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), p.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = styledText;
        }
        return result;
    }

    /**
     * Parses price as a double and prints at most two decimals with no trailing zeros: "350.456"
     * gives "350.46" and "350.0" gives "350". Empty input, the text "null" or any parse failure
     * gives "0", and formatDis relies on that "0" to hide its view.
     */
    private String formatPrice(String price) {
        DecimalFormat df = new DecimalFormat("#0.##");
        String result = "0";
        if (!TextUtils.isEmpty(price) && !"null".equals(price)) {
            try {
                result = df.format(Double.parseDouble(price));
            } catch (Exception e) {
                e.printStackTrace();
                result = "0";
            }
        }
        return result;
    }

    /**
     * Shows the price change only when type is 1 and history is not "0", which is what formatPrice
     * returns for a missing history price. A rise or no change prints 涨 on the color_FF8400
     * background, and a fall prints 降 on color_87BC5F. For example, history "300" and now "280"
     * give dis -20 and the text 降20万. A parse failure hides the view.
     */
    private void formatDis(TextView view, int type, String history, String currPrice, String unit) {
        if (type == 1 && !"0".equals(history)) {
            view.setVisibility(View.VISIBLE);
            try {
                DecimalFormat df = new DecimalFormat("#0.##");
                double last = Double.parseDouble(history);
                double now = Double.parseDouble(currPrice);

                double dis = (now - last);
                String result = df.format(Math.abs(dis));

                String dt;
                if (dis >= 0) {  //涨价
                    dt = "涨" + result + unit;
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
                } else {
                    dt = "降" + result + unit;
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
                }
                view.setText(dt);
            } catch (Exception e) {
                e.printStackTrace();
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the number part of text + unit bold and 1.8 times textSize, leaving the unit
     * unchanged. For example, "350" and "万" at size 20 give "350万" with "350" at size 36. The span
     * ends at the first occurrence of unit, so unit must not also appear inside text.
     */
    public CharSequence formatHoursePrice(String text, String unit, float textSize) {
        String p = text + unit;
        SpannableString styledText = new SpannableString(p);
        styledText.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), p.indexOf(text), p.indexOf(unit), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(text), p.indexOf(unit), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    /**
     * Formats the former price the same way as formatPrice and strikes all of it through; an
     * unparseable value prints as a struck-through "0". fillData calls it only after ruling out
     * empty and "null".
     */
    private CharSequence formatHistory(String gonggao_price) {
        DecimalFormat df = new DecimalFormat("#0.##");
        String result = "0";
        try {
            result = df.format(Double.parseDouble(gonggao_price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableString styledText = new SpannableString(result);
        styledText.setSpan(new StrikethroughSpan(), 0, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own type, so the number stored in SearchSubModule decides which
        // branch of onCreateViewHolder builds the row.
        return dataList.get(position).getType();
    }

    @Override
    public void onClick(View v) {
        // Each clickable row view stores its TagItem under its own id, so v.getId() is also the
        // tag key. A view with no TagItem, such as the new-home row, reaches only the tracking
        // call.
        Object tag = v.getTag(v.getId());
        if (listener != null) {
            if (tag != null && tag instanceof TagItem) {
                listener.onViewClick((TagItem) tag);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDelListener(Listener delListener) {
        this.delListener = delListener;
    }

    /**
     * Holder for view type 1; ButterKnife.bind fills ivNew and city_layout.
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(4486)
        ImageView ivNew;
        @BindView(4059)
        View city_layout;

        CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view types 2 and 5. tag_layout carries the row's TagItem, and tvDel gets the
     * delete handler in onCreateViewHolder.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(5652)
        TextView tv_count;
        @BindView(4419)
        RecyclerView rv_tag;
        @BindView(5493)
        View tag_layout;
        @BindView(4421)
        TextView mItemThemeTitle;
        @BindView(4422)
        TextView tvDel;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for every view type not handled earlier in onCreateViewHolder; fillData writes to all
     * of its views.
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(5666)
        TextView tv_dis;
        @BindView(5685)
        TextView tv_history_price;
        @BindView(5431)
        View single_root;
        @BindView(4517)
        ImageView iv_video;
        @BindView(4293)
        TextView hourseTitle;
        @BindView(5620)
        TextView tvArea;
        @BindView(5781)
        TextView tvRoomHall;
        @BindView(5628)
        TextView tvBorough;
        @BindView(4291)
        TextView hoursePrice;
        @BindView(4288)
        ImageView hourseImg;
        @BindView(4292)
        ImageView hourseStatusImg;
        @BindView(4465)
        ImageView iv_icon_certified;
        @BindView(4289)
        TextView hourseItemIsFanzhu;
        @BindView(5624)
        TextView tv_avg;//均价
        @BindView(3905)
        TextView agengcy_layout;//经纪人
        @BindView(4280)
        TextView hourse_item_agency_des;//经纪人描述
        @BindView(4282)
        LinearLayout hourse_item_agency_layout;

        HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 4; only mSearchSubItemLl gets a listener.
     */
    static class NewViewHolder extends RecyclerView.ViewHolder {
        @BindView(4430)
        ImageView mIvActive;
        @BindView(5608)
        TextView mTvActiveComplexName;
        @BindView(5648)
        TextView mTvComplexState;
        @BindView(5607)
        TextView mTvActiveComplexAddress;
        @BindView(5609)
        TextView mTvActiveComplexPrice;
        @BindView(5611)
        TextView mTvActiveTag;
        @BindView(5378)
        TextView mSearchSubNoticeName;
        @BindView(5380)
        TextView mSearchSubNoticeTime;
        @BindView(5375)
        TextView mSearchSubNoticeContent;
        @BindView(5379)
        TextView mSearchSubNoticeName2;
        @BindView(5376)
        TextView mSearchSubNoticeContent2;
        @BindView(5377)
        LinearLayout mSearchSubNoticeLl;
        @BindView(5374)
        LinearLayout mSearchSubItemLl;

        NewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores a SEARCH_SUBSCRIBE_* value that onBindViewHolder compares when titling tag rows, so
     * call it before the rows are bound.
     */
    public void setType(int type) {
        mType = type;
    }
}
