/*
 * Feeds a RecyclerView from a list of SearchSubModule entries, picking a row layout from each
 * entry's getType value and filling city, subscribed-tag or house rows from that entry.
 * getItemViewType and onCreateViewHolder choose the holder. onBindViewHolder fills it by holder
 * class, handing house rows to bindHouse, which relies on formatNumber and the span builders for
 * its price texts. Each clickable row view carries a TagItem, stored under the view's own id,
 * built from a row kind and the item position. The single onClick reads that tag back and forwards
 * it to the OnViewClickListener set through setClickListener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.g.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.model.SearchSubModule;
import com.valmeza.model.Subscribe;
import com.valmeza.model.TagItem;
import com.valmeza.widget.MyLayoutManager;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchSubAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Used for inflating rows, Glide loads, color lookups and the nested tag adapter.
     */
    private Context context;
    /**
     * LayoutInflater
     */
    private final LayoutInflater inflater;

    /**
     * Held by reference, not copied. getItemCount, getItemViewType and onBindViewHolder all index
     * into it, so any change to the list must be followed by a notify call on the adapter.
     */
    private List<SearchSubModule> modules;

    /**
     * Stays 0 until setDealType is called. Values 1, 2 and 3 select a tag-row title in
     * onBindViewHolder.
     */
    private int dealType;

    /**
     * item view click listener
     */
    OnViewClickListener clickListener;

    /**
     * instantiation
     *
     * @param context Context
     * @param modules 数据
     */
    public SearchSubAdapter(Context context, List<SearchSubModule> modules) {
        // modules must not be null, since getItemCount calls size on it without a check. The
        // inflater is created once here and reused for every row.
        this.modules = modules;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建View，被LayoutManager所用
     *
     * @param parent   RecyclerView
     * @param viewType 布局复用部分
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the entry's getType value. 1 gives a city row, 2 a tag row, 4 a new-item
        // row, 5 a TagViewHolder over the house layout, and any other value, for example 3 or 0, a
        // HouseViewHolder. Each branch registers this adapter as the click listener of one view
        // per row. onClick only forwards clicks from views that onBindViewHolder has tagged.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            //城市选择
            View view = inflater.inflate(R.layout.item_searchsub_city, parent, false);
            CityViewHolder city = new CityViewHolder(view);
            viewHolder = city;
            // The listener is set once per holder here rather than on every bind, because holders
            // are recycled. The current position travels through the tag set in onBindViewHolder
            // instead.
            city.city_layout.setOnClickListener(this);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_theme_search_filter_type, parent, false);
            TagViewHolder tag = new TagViewHolder(view);
            viewHolder = tag;
            tag.root_tag.setOnClickListener(this);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.search_sub_new_item, parent, false);
            NewViewHolder newViewHolder = new NewViewHolder(view);
            viewHolder = newViewHolder;
            newViewHolder.mSearchSubItemLl.setOnClickListener(this);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.item_searchsub_house, parent, false);
            TagViewHolder house = new TagViewHolder(view);
            viewHolder = house;
            house.root_tag.setOnClickListener(this);
        } else {
            View view = inflater.inflate(R.layout.item_searchsub_house, parent, false);
            HouseViewHolder house = new HouseViewHolder(view);
            viewHolder = house;
            house.single_root.setOnClickListener(this);
        }
        return viewHolder;
    }

    /**
     * Bind View
     *
     * @param itemHolder   View
     * @param itemPosition Position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int itemPosition) {
        // Dispatch is by holder class, not by view type, so a type 5 row, which holds a
        // TagViewHolder, is filled by the tag branch.
        SearchSubModule module = modules.get(itemPosition);
        if (itemHolder instanceof CityViewHolder) {
            //城市选择
            CityViewHolder cityViewHolder = (CityViewHolder) itemHolder;
            SearchSubModule.CityBean bean = module.getCity();
            // getCity is used without a null check, so type 1 entries need a CityBean.
            cityViewHolder.ivNew.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
            // The tag key is the view's own id, so onClick can read it back with
            // v.getTag(v.getId()). The 1 marks a city row.
            cityViewHolder.city_layout.setTag(R.id.city_layout, new TagItem(1, itemPosition));
        } else if (itemHolder instanceof TagViewHolder) {
            //已订阅标签
            TagViewHolder tagViewHolder = (TagViewHolder) itemHolder;
            SearchSubModule.TagBean tagBean = module.getTag();
            // With a null TagBean nothing in the holder is reset, so a recycled row keeps the
            // previous entry's title, tags and count.
            if (tagBean != null) {
                if (dealType == 1) {
                    tagViewHolder.mItemThemeTitle.setText("【二手房】已订阅标签");
                } else if (dealType == 2) {
                    tagViewHolder.mItemThemeTitle.setText("【新房】已订阅标签");
                } else if (dealType == 3) {
                    tagViewHolder.mItemThemeTitle.setText("【租房】已订阅标签");
                }
                List<String> tags = new ArrayList<>();
                // The title set here replaces whichever one the dealType branch above chose.
                // house_type "2" gives the rental title and reads rent_filter_an; any other value,
                // including null, gives the second-hand title and reads filter_an.
                if ("2".equals(tagBean.getHouse_type())) {
                    //租房
                    tagViewHolder.mItemThemeTitle.setText("【租房】已订阅标签");
                    List<Subscribe.DataBean.FilterAnBean> list = tagBean.getRent_filter_an();
                    if (list != null && !list.isEmpty()) {
                        for (Subscribe.DataBean.FilterAnBean filterBean : list) {
                            tags.add(filterBean.getName());
                        }
                    }
                } else {
                    //其他
                    List<Subscribe.DataBean.FilterAnBean> list = tagBean.getFilter_an();
                    if (list != null && !list.isEmpty()) {
                        for (Subscribe.DataBean.FilterAnBean filterBean : list) {
                            tags.add(filterBean.getName());
                        }
                    }
                    tagViewHolder.mItemThemeTitle.setText("【二手房】已订阅标签");
                }

                // A fresh SearchFilterThemeAdapter and MyLayoutManager are built on every bind, so
                // a recycled holder never shows the previous row's tags. Auto-measure lets the
                // nested list size itself to its content.
                if (!tags.isEmpty()) {
                    SearchFilterThemeAdapter adapter = new SearchFilterThemeAdapter(context, tags, 4);
                    MyLayoutManager layoutManager = new MyLayoutManager();
                    layoutManager.setAutoMeasureEnabled(true);
                    tagViewHolder.rv_tag.setLayoutManager(layoutManager);
                    tagViewHolder.rv_tag.setAdapter(adapter);
                    tagViewHolder.root_tag.setVisibility(View.VISIBLE);
                    // The count badge shows only when isShowCount is true and change_total is
                    // non-empty and is neither "null" nor "0". For example "12" is shown, while
                    // "0" or the text "null" hides the badge.
                    if (tagBean.isShowCount() && !TextUtils.isEmpty(tagBean.getChange_total()) && !"null".equals(tagBean.getChange_total()) && !"0".equals(tagBean.getChange_total())) {
                        tagViewHolder.tv_count.setText(tagBean.getChange_total());
                        tagViewHolder.tv_count.setVisibility(View.VISIBLE);
                    } else {
                        tagViewHolder.tv_count.setVisibility(View.GONE);
                    }
                } else {
                    // With no tag names the nested list is cleared and the badge hidden. root_tag
                    // keeps whatever visibility it had before.
                    tagViewHolder.rv_tag.setAdapter(null);
                    tagViewHolder.tv_count.setVisibility(View.GONE);
                }
                // The 2 marks a tag row.
                tagViewHolder.root_tag.setTag(R.id.root_tag, new TagItem(2, itemPosition));
            }
        } else if (itemHolder instanceof HouseViewHolder) {
            //房源
            HouseViewHolder houseHolder = (HouseViewHolder) itemHolder;
            Hourse hourse = module.getHouse();
            bindHouse(hourse, houseHolder);
            // The 3 marks a house row. The tag is set even when getHouse returned null and
            // bindHouse left the views unchanged.
            houseHolder.single_root.setTag(R.id.single_root, new TagItem(3, itemPosition));
        }
    }

    /**
     * 绑定房源数据
     *
     * @param holder      HouseViewHolder
     * @param themeDetail Hourse
     */
    public void bindHouse(Hourse themeDetail, HouseViewHolder holder) {
        // A null Hourse leaves every view as the recycled holder had it. Each optional JSON field
        // (yichang, renzheng, houseVideo) is parsed with JsonUtils.fromJson. Its badge is shown
        // and loaded only when that returns non-null and hidden otherwise, so a recycled row does
        // not keep a badge from an earlier house.
        if (themeDetail != null) {
            //异常房源
            Hourse.YichangBean yichangBeanList = JsonUtils.fromJson(themeDetail.getYichang(), Hourse.YichangBean.class);
            if (yichangBeanList != null) {
                holder.hourseStatusImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(yichangBeanList.getTags_url()).a(800).into(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setVisibility(View.GONE);
            }
            holder.hourseTitle.setText(themeDetail.getHouse_title());

            // Marks the title gray when a ReadHistory row matches the current city, this house id
            // and its housetype, and black otherwise. The query runs synchronously through
            // qb.list() inside each bind.
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(themeDetail.getId()));
            int housetype = themeDetail.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty()) {
                //是否已经浏览
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Unit and agency label depend on housetype. 2 uses "元/月" and "出租平台：", and any other
            // value uses "万" and "委托中介：".
            String unit = "元/月";

            if (themeDetail.getHousetype() == 2) {
                unit = "元/月";
                holder.hourse_item_agency_des.setText("出租平台：");
            } else {
                unit = "万";
                holder.hourse_item_agency_des.setText("委托中介：");
            }
            String history_price = themeDetail.getHistory_price();
            // The old price is shown struck through only when history_price is non-empty and not
            // the text "null".
            if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                holder.tv_history_price.setText(buildStrikePrice(history_price));
                holder.tv_history_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_history_price.setVisibility(View.GONE);
            }
            // min_price goes through formatNumber first, so a missing or unparsable price shows as
            // "0" followed by the unit, enlarged by buildTitleSpan.
            holder.hoursePrice.setText(buildTitleSpan(formatNumber(themeDetail.getMin_price()), unit, holder.hoursePrice.getTextSize()));
            // housetype is passed as bindPriceChange's dealType, so the change badge can appear
            // only for housetype 1. Both prices are normalized by formatNumber, which turns an
            // absent history price into "0" and so hides the badge.
            bindPriceChange(holder.tv_dis, themeDetail.getHousetype(), formatNumber(themeDetail.getHistory_price()), formatNumber(themeDetail.getMin_price()), unit);
            holder.tvArea.setText(formatNumber(themeDetail.getHouse_totalarea()) + "平");
            // Rooms and halls go through formatNumber too, so "3.0" and "2" render as "3室2厅".
            holder.tvRoomHall.setText(formatNumber(themeDetail.getHouse_room()) + "室" + formatNumber(themeDetail.getHouse_hall()) + "厅");
            String boroughName = themeDetail.getBorough_name();
            if (!TextUtils.isEmpty(boroughName) && !"null".equals(boroughName)) {
                holder.tvBorough.setText(boroughName);
                holder.tvBorough.setVisibility(View.VISIBLE);
            } else {
                holder.tvBorough.setVisibility(View.GONE);
            }
            // buildUnitPriceSpan returns an empty string for any housetype other than 1, which
            // blanks tv_avg for those rows.
            holder.tv_avg.setText(buildUnitPriceSpan(themeDetail.getHousetype(), formatNumber(themeDetail.getAverage_price()), (int) holder.tv_avg.getTextSize()));

            //房主直售
            Hourse.HousechangeBean housechangeBean = JsonUtils.fromJson(themeDetail.getHousechange(), Hourse.HousechangeBean.class);
            // A non-empty housechange tag name takes priority over is_fangzhu. With is_fangzhu 1
            // the text depends on housetype, and a housetype other than 1 or 2 shows the view with
            // whatever text it already had.
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            } else if (themeDetail.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (themeDetail.getHousetype() == 1) {
                    holder.hourseItemIsFanzhu.setText("业主直售");
                } else if (themeDetail.getHousetype() == 2) {
                    holder.hourseItemIsFanzhu.setText("房东直租");
                }
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }

            String houseImg = themeDetail.getHouse_thumb();
            Glide.with(context).load(houseImg).b(R.mipmap.default_single).a()
                    .a(800).e(R.mipmap.default_single).into(holder.hourseImg);

            //房源认证
            Hourse.RenzhengBean renzhengBean = JsonUtils.fromJson(themeDetail.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                holder.iv_icon_certified.setVisibility(View.VISIBLE);
                Glide.with(context).load(renzhengBean.getTags_url()).a(800).into(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setVisibility(View.GONE);
            }

            //视频
            Hourse.HouseVideo houseVideo = JsonUtils.fromJson(themeDetail.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                holder.iv_video.setVisibility(View.VISIBLE);
                Glide.with(context).load(houseVideo.getTags_url()).a(800).into(holder.iv_video);
            } else {
                holder.iv_video.setVisibility(View.GONE);
            }

            List<Agency> agency = themeDetail.getAgency();
            if (agency != null && !agency.isEmpty()) {
                holder.agengcy_layout.setVisibility(View.VISIBLE);

                // Joins agency names that are non-empty and not the text "null" with "、", stopping
                // at the first null entry. The trailing separator is cut off by keeping the text
                // before the last "、". For example names "A", "null", "B" become "A、B".
                StringBuilder s = new StringBuilder();
                for (Agency agency2 : agency) {
                    if (agency2 == null) {
                        break;
                    } else {
                        if (!TextUtils.isEmpty(agency2.getName()) && !"null".equals(agency2.getName())) {
                            s.append(agency2.getName() + "、");
                        }
                    }
                }
                String bean = s.toString();
                // When no name qualifies, the builder stays empty and the visible view keeps its
                // earlier text.
                if (!TextUtils.isEmpty(bean)) {
                    String lastTag = bean.substring(0, bean.lastIndexOf("、"));
                    holder.agengcy_layout.setText(lastTag);
                }
            } else {
                // INVISIBLE rather than GONE keeps the agency line's space in the layout.
                holder.agengcy_layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only housetype 1 gets text: the average price followed by "元/平", with the unit drawn at 80%
     * of size in pixels. For size 40 the unit is drawn at 32 pixels. Any other housetype returns
     * an empty string.
     */
    public CharSequence buildUnitPriceSpan(int housetype, String averagePrice, int size) {
        CharSequence output = "";
        // Concatenation with "" keeps a null averagePrice from throwing; it would read "null".
        String priceString = "" + averagePrice;
        if (housetype == 1) {
            String text = priceString + "元/平";
            SpannableString price = new SpannableString(text);
            price.setSpan(new AbsoluteSizeSpan((int) (size * 0.8)), priceString.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            output = price;
        }
        return output;
    }


    /**
     * 数字格式
     *
     * @param number 需要格式化的数字
     * @return 格式化后的数字
     */
    private String formatNumber(String number) {
        // Returns "0" for null, empty, the text "null" or anything Double.parseDouble rejects.
        // Otherwise it keeps at most two decimals and drops trailing zeros, with no grouping
        // separators: "120.50" gives "120.5", "3.456" gives "3.46" and "1234567" stays "1234567".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String out = "0";
        if (!TextUtils.isEmpty(number) && !"null".equals(number)) {
            try {
                out = decimalFormat.format(Double.parseDouble(number));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * 计算涨跌
     */
    private void bindPriceChange(TextView textView, int dealType, String hisPrice, String price, String unit) {
        // The badge shows only when dealType is 1 and hisPrice is not "0". Since bindHouse passes
        // formatNumber output, a missing history price arrives as "0" and hides it.
        if (dealType != 1 || "0".equals(hisPrice)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                double hPrice = Double.parseDouble(hisPrice);
                double p = Double.parseDouble(price);
                double i = p - hPrice;
                String text = decimalFormat.format(Math.abs(i));
                // No change or a rise (i >= 0) is labeled "涨" on color_FF8400, and a fall "降" on
                // color_87BC5F. History 300 and price 280 give i = -20 and "降20万". Equal prices
                // give "涨0" plus the unit.
                if (i >= 0d) {
                    //涨
                    text = "涨" + text + unit;
                    textView.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
                } else {
                    text = "降" + text + unit;
                    textView.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
                }
                textView.setText(text);
            } catch (Exception e) {
                // A price that fails to parse hides the badge instead of leaving it visible with
                // stale text.
                e.printStackTrace();
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 价格文字，数字部分放大加粗
     *
     * @param area     价格
     * @param cell     单位
     * @param textSize textSize
     * @return CharSequence
     */
    public CharSequence buildTitleSpan(String area, String cell, float textSize) {
        // Enlarges the number part to 1.8 times textSize and bolds it, leaving the unit at normal
        // size. With area "280" and cell "万" both spans cover indices 0 to 3. The range comes from
        // indexOf, so cell must not occur inside area.
        String name = area + cell;
        SpannableString span = new SpannableString(name);
        span.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.8)), name.indexOf(area), name.indexOf(cell), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), name.indexOf(area), name.indexOf(cell), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 划线标题价格
     *
     * @param buildPrice buildPrice
     * @return CharSequence
     */
    private CharSequence buildStrikePrice(String buildPrice) {
        // Normalizes like formatNumber but without its empty and "null" checks: a null or
        // unparsable value prints as "0". The whole text is then struck through. bindHouse only
        // passes values already checked for empty and "null".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String out = "0";
        try {
            out = decimalFormat.format(Double.parseDouble(buildPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString price = new SpannableString(out);
        price.setSpan(new StrikethroughSpan(), 0, out.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return price;
    }

    /**
     * 获取 Item 个数
     *
     * @return Count
     */
    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * 设置布局的样式
     *
     * @param position 位置
     * @return Style
     */
    @Override
    public int getItemViewType(int position) {
        // The entry's own type code drives onCreateViewHolder's choice of layout and holder, as
        // traced there.
        return modules.get(position).getType();
    }

    /**
     * 点击回调
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the dispatch to the listener.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag is read under the clicked view's id, matching how onBindViewHolder stored it.
        // Untagged views, or tags of another type, are ignored.
        Object object = v.getTag(v.getId());
        if (clickListener != null && object != null && object instanceof TagItem) {
            clickListener.onViewClick((TagItem) object);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * ViewHolder
     */
    static class NewViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_active)
        ImageView mIvActive;
        @Bind(R.id.tv_active_complex_name)
        TextView mTvActiveComplexName;
        @Bind(R.id.tv_complex_state)
        TextView mTvComplexState;
        @Bind(R.id.tv_active_complex_address)
        TextView mTvActiveComplexAddress;
        @Bind(R.id.tv_active_complex_price)
        TextView mTvActiveComplexPrice;
        @Bind(R.id.tv_active_tag)
        TextView mTvActiveTag;
        @Bind(R.id.search_sub_notice_name)
        TextView mSearchSubNoticeName;
        @Bind(R.id.search_sub_notice_time)
        TextView mSearchSubNoticeTime;
        @Bind(R.id.search_sub_notice_content)
        TextView mSearchSubNoticeContent;
        @Bind(R.id.search_sub_notice_name2)
        TextView mSearchSubNoticeName2;
        @Bind(R.id.search_sub_notice_content2)
        TextView mSearchSubNoticeContent2;
        @Bind(R.id.search_sub_notice_ll)
        LinearLayout mSearchSubNoticeLl;
        @Bind(R.id.search_sub_item_ll)
        LinearLayout mSearchSubItemLl;

        NewViewHolder(View view) {
            super(view);
            // ButterKnife.bind resolves every @Bind field from the row view with required lookups,
            // so the fields are set once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {

        /**
         * These ids must all exist in item_searchsub_house, which onCreateViewHolder inflates for
         * this holder.
         */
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
        TextView tvArea;
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.tv_avg)
        TextView tv_avg;
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;

        HouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * CityViewHolder
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {

        /**
         * These ids come from item_searchsub_city, inflated for view type 1.
         */
        @Bind(R.id.iv_new)
        ImageView ivNew;
        @Bind(R.id.city_layout)
        View city_layout;

        CityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * TagViewHolder
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        /**
         * TagViewHolder is built over item_theme_search_filter_type for type 2 and over
         * item_searchsub_house for type 5, so both layouts have to provide these five ids.
         */
        @Bind(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;
        @Bind(R.id.root_tag)
        View root_tag;
        @Bind(R.id.tv_count)
        TextView tv_count;
        @Bind(R.id.tag_layout)
        View tag_layout;
        @Bind(R.id.item_theme_title)
        TextView mItemThemeTitle;

        TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May be called at any time, even after rows are bound, because onClick reads the field on
     * each click. Passing null stops forwarding.
     */
    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * view click listener
     */
    public interface OnViewClickListener {
        /**
         * Receives the TagItem stored on the clicked view, built from 1, 2 or 3 and the item
         * position as of the last bind. That position can be stale if the list changed without a
         * rebind.
         */
        void onViewClick(TagItem tagItem);
    }

    /**
     * Takes effect on the next bind of a tag row; rows already bound keep their title until they
     * are rebound.
     */
    public void setDealType(int dealType) {
        this.dealType = dealType;
    }
}
