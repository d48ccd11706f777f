/*
 * Feeds a RecyclerView from a list of NHListModel entries, mixing housing-complex listings with
 * inserted cards: broker, tag grid, hot topic, image banner, recommendation and a bottom row.
 * getItemViewType maps each model to a numeric view type. onCreateViewHolder inflates a matching
 * layout and attaches click handling once per holder, and onBindViewHolder fills the holder
 * according to its class. Each clickable view carries a TagItem stored under its own id and
 * refreshed on every bind; onClick reads it back and forwards it to the single OnTagClickListener.
 * displayMode applies to all listing rows and chooses between the single and the multi-picture
 * listing layouts.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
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
import com.valmeza.activity.WebviewActivity;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.NewHouseEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.NHListModel;
import com.valmeza.model.TagItem;
import com.valmeza.utils.NHRobSeeBenefitUtil;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.GlideRoundTransform;
import com.valmeza.widget.ImageViewCycle;
import com.valmeza.widget.MyHorizonScrollView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Receives clicks both from its own item views and from each nested OtherSeeAdapter, and turns
 * both into TagItem events for onTagClickListener.
 */
@NBSInstrumented
public class NewHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener,OtherSeeAdapter.OnItemClickListener {

    /**
     * The value 1 gives the multi-picture layout and any other value gives the single layout;
     * getItemViewType reads it for every non-card row.
     */
    public int displayMode;// 列表显示模式
    /**
     * Overwritten on each tag-card bind, so it holds the list of the most recently bound tag card,
     * not that of any particular row.
     */
    public List<SearchOtherSeeEntity.DataBean> tagList;
    /**
     * Replaced on each broker-card bind, so it reflects the last broker row bound.
     */
    public HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBroker;
    public Context context;
    /**
     * The adapter reads this backing list directly by position and getItemCount returns its size,
     * so code that changes the list has to notify the adapter.
     */
    public List<NHListModel> models;
    /**
     * Created once from context and reused for every inflation in onCreateViewHolder.
     */
    public final LayoutInflater inflater;

    public NewHouseAdapter(Context context, List<NHListModel> models) {
        this.context = context;
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes RecyclerView call getItemViewType again, so listing rows switch
     * between view types 0 and 1 and receive new holders.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    /**
     * Inflates a layout according to the value that getItemViewType returned: 16 bottom, 1 multi,
     * 12 recommendation, 4 broker, 5 tag, 6 hot topic, 7 banner. Every other value, including 0
     * and unlisted card types, gets the single layout. Click listeners and the banner setup are
     * attached here once per holder, not on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 16) {
            // Passing attachToRoot false leaves adding the view to parent to RecyclerView.
            View itemView = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            // The listener can be attached right after construction because ButterKnife.bind in
            // the holder constructor has already filled mTvRecommendHouse.
            viewHolder = new BottomViewHolder(itemView);
            ((BottomViewHolder) viewHolder).mTvRecommendHouse.setOnClickListener(this);

        } else if (viewType == 1) { //房源大图模式
            View itemView = inflater.inflate(R.layout.item_nh_multi, parent, false);
            viewHolder = new MyMultiViewHolder(itemView);
        } else if (viewType == 12) {
            View itemView = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            viewHolder = new RecommViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            // Both broker icons share this adapter as their listener; onClick tells them apart
            // only by the TagItem stored under each icon's id.
            viewHolder = new BrokerViewHolder(itemView);
            ((BrokerViewHolder) viewHolder).ivMessage.setOnClickListener(this);
            ((BrokerViewHolder) viewHolder).ivPhone.setOnClickListener(this);
        } else if (viewType == 5) {//房源找房标签模块 tag标签
            View itemView = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            viewHolder = new TagViewHolder(itemView);
        } else if (viewType == 6) {//房源找房标签模块  热门专题
            View itemView = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            // hot_layout, the card's container view, is the clickable part of this holder.
            viewHolder = new HotViewHolder(itemView);
            ((HotViewHolder) viewHolder).hot_layout.setOnClickListener(this);
        } else if (viewType == 7) {//房源找房标签模块  大图
            View itemView = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            viewHolder = new BigBannerViewHolder(itemView);
            // The cycle delay, indicator style and page-click handler are set once here; each bind
            // only supplies pages.
            initBannerCycle(((BigBannerViewHolder) viewHolder).icv_topView);

        } else {
            // This is the fallback for type 0 and for any value not listed above; the final branch
            // of onBindViewHolder casts to SingleViewHolder in the same way.
            View itemView = inflater.inflate(R.layout.item_nh_layout, parent, false);
            viewHolder = new SingleViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Sets up a banner with 2000 as the cycle delay, colours #80ffffff and white with 0.5f for the
     * indicator, and a page-click handler that opens WebviewActivity. The page's value becomes the
     * app_url extra and its text becomes activity_name, while the share URL, share content and
     * isShare=true are passed along as well.
     */
    private void initBannerCycle(ImageViewCycle banner_cycle) {
        banner_cycle.setCycleDelayed(2000);
        banner_cycle.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5f);
        banner_cycle.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageViewCycle.ImageInfo imageInfo) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("app_url", imageInfo.value.toString());
                intent.putExtra("activity_name", imageInfo.text.toString());
                intent.putExtra("share_url", imageInfo.share_url);
                intent.putExtra("content", imageInfo.share_content);
                intent.putExtra("isShare", true);
                context.startActivity(intent);
            }
        });
    }



    /**
     * Picks the bind routine by holder class, testing in the order written, and treats any holder
     * that matches none of the checks as a SingleViewHolder. The model at position supplies either
     * a listing bean through getListBean or card data through getCardDataBean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NHListModel model = models.get(position);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.mTvRecommendHouse.setText(model.getBottomDesc());
            // The TagItem pairs 16 with the current position and is stored under the view's own
            // id, which is the key onClick looks up; rebinding a recycled holder replaces it with
            // the new position.
            TagItem tagItem = new TagItem(16, position);
            bottomViewHolder.mTvRecommendHouse.setTag(R.id.tv_recommend_house, tagItem);
        } else if (holder instanceof MyMultiViewHolder) {
            // When the listing bean is null, bindMultiItem sets nothing, so the holder keeps the
            // content it showed before.
            bindMultiItem((MyMultiViewHolder) holder, model.getListBean());
        } else if (holder instanceof RecommViewHolder) {
            // 推荐模块无数据绑定
        } else if (holder instanceof BrokerViewHolder) {
            // Stored in the shared cardBroker field before binding, so that field follows the
            // latest broker bind.
            cardBroker = model.getCardDataBean().getCard_broker();
            BrokerViewHolder brokerViewHolder = (BrokerViewHolder) holder;

            // The message and phone icons get different codes, 13 and 14, both paired with this
            // row's position, so the listener can tell them apart.
            TagItem tagItem = new TagItem(13, position);
            TagItem tagItem1 = new TagItem(14, position);
            brokerViewHolder.ivMessage.setTag(R.id.iv_message, tagItem);
            brokerViewHolder.ivPhone.setTag(R.id.iv_phone, tagItem1);
            bindBroker(cardBroker, brokerViewHolder);
        } else if (holder instanceof TagViewHolder) {
            tagList = model.getCardDataBean().getCard_tag();
            bindTagList(tagList, (TagViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder).hot_layout.setTag(R.id.hot_layout, new TagItem(6, position));
            // The tag set just before this, 6 paired with the position, is what onClick forwards
            // when hot_layout is tapped.
            bindHotTopic(model.getCardDataBean().getCard_hot_topic(), (HotViewHolder) holder);
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder big_holder = (BigBannerViewHolder) holder;
            // big_img is JSON text parsed into an array of banner beans; when parsing yields null
            // or an empty list, loadBanner is skipped and the banner keeps the pages it had
            // before.
            ArrayList<BannerEntity.DataBean> big_img = JsonUtils.parseArray(model.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (null != big_img && !big_img.isEmpty()) {
                loadBanner(big_holder.icv_topView, big_img);
            }

        } else {
            // Reached by holders created in the fallback branch, that is, view type 0 and unlisted
            // card types.
            bindSingleItem((SingleViewHolder) holder, model.getListBean());
        }
    }

    // 加载广告
    protected void loadBanner(ImageViewCycle icv, ArrayList<BannerEntity.DataBean> mBannerEntity) {
        // Turns each banner bean into an ImageInfo of picture, name, click URL, share URL and
        // share content, keeping list order.
        List<ImageViewCycle.ImageInfo> images = new ArrayList<>();
        for (BannerEntity.DataBean mBanner : mBannerEntity) {
            ImageViewCycle.ImageInfo imageInfo = new ImageViewCycle.ImageInfo(mBanner.getBanner_pic(), mBanner.getBanner_name(), mBanner.getClick_url(), mBanner.getShare_url(), mBanner.getShare_content());
            images.add(imageInfo);
        }
        // With exactly one page, auto cycling and swiping are turned off, and two or more pages
        // enable both; the only caller never passes an empty list.
        if (images.size() == 1) {
            icv.setAutoCycle(false);
            icv.setScrollEnable(false);
        } else {
            icv.setAutoCycle(true);
            icv.setScrollEnable(true);
        }
        // loadAndDisplay builds a new ImageView for each page and hands the page's image URL and
        // that view to Glide; loadAndDisplayView returns null.
        icv.loadData(images, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                ImageView imageView = new ImageView(context);
                Glide.b(context).a(imageInfo.image.toString()).a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }


        });
    }

    /**
     * With a null topic nothing is set, so a recycled holder keeps the previous topic's image and
     * text. Otherwise the topic image URL and R.mipmap.default_img are passed to Glide for
     * ivHouse, and tvContent gets the topic name or an empty string; tvTitle is not set here.
     */
    public void bindHotTopic(HomeTopTopicEntity.DataBean card_hot_topic, HotViewHolder hot_holder) {
        if (card_hot_topic!=null){
            Glide.b(context).a(card_hot_topic.getImg()).b(R.mipmap.default_img).e(R.mipmap.default_img).a(hot_holder.ivHouse);
            hot_holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(card_hot_topic.getName(),""));
        }
    }

    /**
     * Uses the first entry's title as the card title and shows all entries in a 4-column grid
     * through a new OtherSeeAdapter, built with the value 2 on every bind. The row position is
     * handed to that adapter so that its clicks come back through onItemClick tagged with this
     * row. A null or empty list hides only the grid, and tvTitle keeps its previous text.
     */
    public void bindTagList(List<SearchOtherSeeEntity.DataBean> mData, TagViewHolder myHolder, int position) {
        boolean isempty = mData == null || mData.isEmpty();
        if (!isempty) {
            myHolder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(mData.get(0).getTitle(), ""));
            OtherSeeAdapter mAdapter = new OtherSeeAdapter(context, mData, 2);
            mAdapter.setOnItemClickListener(this, position);
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            myHolder.rv_tag.setLayoutManager(manager);
            myHolder.rv_tag.setAdapter(mAdapter);
            myHolder.rv_tag.setVisibility(View.VISIBLE);
        } else {
            myHolder.rv_tag.setVisibility(View.GONE);
        }

    }

    /**
     * A null broker leaves the holder unchanged.
     */
    public void bindBroker(HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBroker, BrokerViewHolder myHolder) {
        if (cardBroker != null) {
            // The source logo URL, icon_broker_houselist and a GlideRoundTransform built with 8
            // are passed to Glide for ivHead.
            Glide.b(context).a(cardBroker.getSource_logo())
                    .e(R.mipmap.icon_broker_houselist)
                    .a(new GlideRoundTransform(context, 8))
                    .b(R.mipmap.icon_broker_houselist)
                    .a(myHolder.ivHead);
            // The name shows the owner name with the source name in brackets when that is
            // non-empty and not the text "null": owner A and source B give "A(B)", while a missing
            // source gives just "A".
            String owner_name = StringEmptyUtil.isEmptyDefault(cardBroker.getOwner_name(), "");
            String source_name = cardBroker.getSource_name();
            if (!TextUtils.isEmpty(source_name) && !"null".equals(source_name)) {
                owner_name += "(" + source_name + ")";
            }
            myHolder.tvName.setText(owner_name);
            myHolder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(cardBroker.getMessage_info(), ""));
        }

    }

    /**
     * Fills a single-layout listing from its bean; a null bean leaves the holder as it was.
     */
    public void bindSingleItem(final SingleViewHolder holder, NewHouseEntity.DataBean.ListBean data) {
        if (data != null) {
            final NewHouseEntity.DataBean.ListBean item = data;
            holder.hourseTitle.setText(item.getComplex_name());
            // Queries read-history rows for this complex in the user's current city with HouseType
            // 3; any match turns the title gray, and no match turns it black. An exception thrown
            // while building or running the query is printed and counts as no match.
            List<ReadHistory> nhlist = null;
            try {
                QueryBuilder<ReadHistory> readhistorydao = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
                readhistorydao.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getUserLocation().getCity()));
                readhistorydao.where(ReadHistoryDao.Properties.Houseid.eq(item.getComplex_id()));
                readhistorydao.where(ReadHistoryDao.Properties.HouseType.eq(3));
                nhlist = readhistorydao.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nhlist != null && !nhlist.isEmpty()) {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Shows the developer offer, or a fixed placeholder text when the offer is empty or
            // the literal "null".
            if (!TextUtils.isEmpty(item.getDeveloper_offer()) && !"null".equals(item.getDeveloper_offer())) {
                holder.hoursePrice.setText(item.getDeveloper_offer());
            } else {
                holder.hoursePrice.setText("价格待定");
            }
            // The area line is area1 + "-" + area2 + the opening-time part, each added only when
            // present. Area1 "X" with neither area2 nor a time gives "X-" with the dash kept, and
            // only area2 "Y" gives "Y".
            StringBuilder builder = new StringBuilder();
            String cityarea1=item.getCityarea_name();
            if (!TextUtils.isEmpty(cityarea1)&&!"null".equals(cityarea1)) {
                builder.append(cityarea1).append("-");
            }

            String cityarea2 =item.getCityarea2_name();
            if (!TextUtils.isEmpty(cityarea2)&&!"null".equals(cityarea2)) {
                builder.append(cityarea2);
            }

            String mtime = item.getFirst_logic_saletime();
            if (!TextUtils.isEmpty(mtime)&&!"null".equals(mtime)) {
                // Appending "000" turns a numeric string such as "1500000000" into "1500000000000"
                // before TimeUtil.YearMonthDay formats it.
                builder.append("/开盘时间：" + TimeUtil.YearMonthDay(mtime + "000"));
            }
            holder.tvArea.setText(builder.toString());

            String hourseImg = item.getPic_url();
            Glide.b(context).a(hourseImg).b(R.mipmap.default_complex_big).a().a(800).e(R.mipmap.default_complex_big).a(holder.hourseImg);


            // The sales-platform line is shown only when StringEmptyUtil finds source_names
            // non-empty; otherwise the view is hidden, so a recycled row shows no stale text.
            if (!StringEmptyUtil.isEmpty(item.getSource_names())) {
                String sourcestr = StringEmptyUtil.isEmptyDefault(item.getSource_names(), "");
                holder.agengcy_layout.setText("销售平台：" + sourcestr);//销售平台
                holder.agengcy_layout.setVisibility(View.VISIBLE);
            } else {
                holder.agengcy_layout.setVisibility(View.GONE);
            }

            // The remaining parts are delegated: feature tags to bindFeatureTags, sale status to
            // SaleStateUtils, icons to bindCertifyIcons and the activity block to
            // NHRobSeeBenefitUtil.
            bindFeatureTags(item.getComplex_tag(), holder.tv_feature);
            SaleStateUtils.fillSaleState(holder.tv_dis, item.getSale_status());
            bindCertifyIcons(item, holder);//认证icon以及视频icon
            NHRobSeeBenefitUtil.fillRobSeeBenefit(holder.layout_active, holder.iv_active, holder.tv_active_tag, item.getActive_status(), item.getActive_content());
        }
    }

    /**
     * 单栏认证与视频图标
     *
     * @param item listBean
     * @param holder viewholder
     */
    public void bindCertifyIcons(NewHouseEntity.DataBean.ListBean item, SingleViewHolder holder) {
        // renzheng and housevideo are JSON strings, each parsed into an IconBean. A null result
        // hides the matching icon; otherwise the icon is shown and its tags_url is passed to Glide
        // for it. Both icons are set on every bind, so a recycled row never keeps a stale
        // visibility.
        NewHouseEntity.DataBean.ListBean.IconBean iconBean = JsonUtils.parseObject(item.getRenzheng(), NewHouseEntity.DataBean.ListBean.IconBean.class);
        if (iconBean != null) {
            holder.iv_icon_certified.setVisibility(View.VISIBLE);
            Glide.b(context).a(iconBean.getTags_url()).a(800).a(holder.iv_icon_certified);
        } else {
            holder.iv_icon_certified.setVisibility(View.GONE);
        }
        NewHouseEntity.DataBean.ListBean.IconBean video_bean = JsonUtils.parseObject(item.getHousevideo(), NewHouseEntity.DataBean.ListBean.IconBean.class);
        if (video_bean != null) {
            holder.iv_video.setVisibility(View.VISIBLE);
            Glide.b(context).a(video_bean.getTags_url()).a(800).a(holder.iv_video);
        } else {
            holder.iv_video.setVisibility(View.GONE);
        }

    }

    /**
     * Renders up to four tags as one text with a color_EEEEEE background span for each tag; null
     * or empty input hides the view.
     */
    public void bindFeatureTags(List<String> mlist, TextView view) {
        if (mlist == null || mlist.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        // Blank entries and the literal "null" are removed through the iterator from the list
        // passed in, so that list object itself shrinks.
        Iterator it = mlist.iterator();

        while (it.hasNext()) {
            String str = (String) it.next();

            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                it.remove();
            }
        }
        // length is the smaller of the size and 4; if every entry was removed it is 0, and the
        // view is made visible with empty text.
        int length = mlist.size();
        if (mlist.size() < 4) {
            length = mlist.size();
        } else {
            length = 4;
        }
        view.setVisibility(View.VISIBLE);
        int tag_index[] = new int[length];
        StringBuilder builder = new StringBuilder();
        // Each tag is written as two spaces plus the tag, and tag_index records that length plus
        // 2, which is the end of two of the four spaces appended after it. For the tags "A" then
        // "BB": "  A" ends at 3 so tag_index[0]=5, the text grows to length 7, then "  BB" ends at
        // 11 so tag_index[1]=13.
        for (int i = 0; i < length; i++) {
            builder.append("  ").append(mlist.get(i));
            tag_index[i] = builder.toString().length() + 2;
            builder.append("    "); // 4个空格
        }
        SpannableString spanstr = new SpannableString(builder.toString());
        // The first span covers 0 to tag_index[0], and each later span starts 2 after the previous
        // end, so the example gives spans 0–5 and 7–13 with two unshaded spaces between tags.
        // Every end stays inside the text, which is 2 longer than the last index.
        for (int i = 0; i < tag_index.length; i++) {
            if (i == 0) {
                spanstr.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), 0, tag_index[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spanstr.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), tag_index[i - 1] + 2, tag_index[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

        view.setText(spanstr);


    }

    /**
     * Fills a multi-picture listing, and a null bean leaves the holder unchanged. The picture
     * strip gets the extra picture list, plus the certification tags_url when the renzheng JSON
     * parses to an IconBean.
     */
    public void bindMultiItem(final MyMultiViewHolder holder, NewHouseEntity.DataBean.ListBean data) {
        if (data != null) {
            NewHouseEntity.DataBean.ListBean item = data;
            NewHouseEntity.DataBean.ListBean.IconBean icon = JsonUtils.parseObject(item.getRenzheng(), NewHouseEntity.DataBean.ListBean.IconBean.class);
            if (icon != null) {
                holder.horizontalscrollview.setDataList(item.getPic_url_more(), icon.getTags_url());
            } else {
                holder.horizontalscrollview.setDataList(item.getPic_url_more());
            }
            holder.tvTitle.setText(item.getComplex_name());

            // Uses the same read-history query and title colouring as bindSingleItem.
            List<ReadHistory> nhlist = null;
            try {
                QueryBuilder<ReadHistory> readhistorydao = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
                readhistorydao.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getUserLocation().getCity()));
                readhistorydao.where(ReadHistoryDao.Properties.Houseid.eq(item.getComplex_id()));
                readhistorydao.where(ReadHistoryDao.Properties.HouseType.eq(3));
                nhlist = readhistorydao.list();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (nhlist != null && !nhlist.isEmpty()) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The area line is built the same way as in bindSingleItem, including the trailing
            // dash when only the first area is present.
            StringBuilder builder = new StringBuilder();

            String cityarea1=item.getCityarea_name();
            if (!TextUtils.isEmpty(cityarea1)&&!"null".equals(cityarea1)) {
                builder.append(cityarea1).append("-");
            }

            String cityarea2 =item.getCityarea2_name();
            if (!TextUtils.isEmpty(cityarea2)&&!"null".equals(cityarea2)) {
                builder.append(cityarea2);
            }

            String mtime = item.getFirst_logic_saletime();
            if (!TextUtils.isEmpty(mtime)&&!"null".equals(mtime)) {
                builder.append("/开盘时间：" + TimeUtil.YearMonthDay(mtime + "000"));
            }
            holder.tvArea.setText(builder.toString());
            // Here the sales-platform text goes to tvAgengcy under the same show-or-hide rule.
            if (!StringEmptyUtil.isEmpty(item.getSource_names())) {
                String sourcestr = StringEmptyUtil.isEmptyDefault(item.getSource_names(), "");
                holder.tvAgengcy.setText("销售平台：" + sourcestr);//销售平台
                holder.tvAgengcy.setVisibility(View.VISIBLE);
            } else {
                holder.tvAgengcy.setVisibility(View.GONE);
            }

            SaleStateUtils.fillSaleState(holder.tv_dis, item.getSale_status());

            // The price styling is reapplied on every bind. The size is the value PxAndDp.px2dip
            // returns for 40, which setTextSize reads in scaled pixels. The styling also sets a
            // bold typeface plus fake-bold paint and the colour color_FF8400.
            holder.tv_price_desc.setTextSize(PxAndDp.px2dip(context, 40));
            holder.tv_price_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体
            holder.tv_price_desc.getPaint().setFakeBoldText(true); // 加粗
            holder.tv_price_desc.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            if (!TextUtils.isEmpty(item.getDeveloper_offer()) && !"null".equals(item.getDeveloper_offer())) {
                holder.tv_price_desc.setText(item.getDeveloper_offer());
            } else {
                holder.tv_price_desc.setText("价格待定");
            }

            NHRobSeeBenefitUtil.fillRobSeeBenefit(holder.layout_active, holder.iv_active, holder.tv_active_tag, item.getActive_status(), item.getActive_content());
        }
    }

    /**
     * Bottom rows map to 16, and type 12 maps to 12. A type 13 row with card data returns the
     * card's own type, for example 4 for a broker card, so onCreateViewHolder has to handle each
     * card value. A type 13 row without card data, and every other row, becomes a listing row: 1
     * when displayMode is 1, and 0 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        NHListModel model = models.get(position);
        int type = model.getType();

        if (type == NHListModel.TYPE_BOTTOM_MORE) {
            return 16;
        } else if (type == 12) {
            return 12;
        } else {
            if (type == 13) {
                HourseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
                if (cardDataBean != null) {
                    int card_type = cardDataBean.getType();
                    return card_type;
                }
            }
            int viewType;
            if (displayMode == 1) {
                // 大图
                viewType = 1;
            } else {
                // 列表模式
                viewType = 0;
            }
            return viewType;

        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnTagClickListener {
        void onTagClick(TagItem tagItem);
    }

    /**
     * Holds at most one listener; while it is null, clicks are dropped.
     */
    OnTagClickListener onTagClickListener;// 单击跳转

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Reads the tag stored under the clicked view's own id, so this works only for views whose
     * TagItem was set with their id as the key, as onBindViewHolder does. A tag that is not a
     * TagItem, or a missing listener, means nothing is forwarded. The NBSEventTraceEngine enter
     * and exit calls wrap the handling.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object object = v.getTag(v.getId());
        if (onTagClickListener != null && object != null && object instanceof TagItem) {
            onTagClickListener.onTagClick((TagItem) object);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Called by a nested OtherSeeAdapter; the TagItem carries 15, then the child's index, then the
     * tag row's position, in that order.
     */
    @Override
    public void onItemClick(int position, int child_position) {
        TagItem tagItem = new TagItem(15, child_position, position);
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagItem);
        }
    }

    /**
     * Holder for the bottom row. ButterKnife.bind runs the generated ViewBinder, which fills
     * mTvRecommendHouse before onCreateViewHolder adds its listener.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BigMapViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;

        protected BigMapViewHolder() {
            super(null);
        }
    }

    /**
     * Holds the ImageViewCycle that initBannerCycle configures once and loadBanner fills on each
     * bind.
     */
    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the single-column listing layout, filled by bindSingleItem and its helpers.
     */
    static class SingleViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_feature)
        TextView tv_feature;
        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.iv_video)
        ImageView iv_video;
        @Bind(R.id.hourse_item_title)
        TextView hourseTitle;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @Bind(R.id.iv_active)
        ImageView iv_active;
        @Bind(R.id.tv_active_tag)
        TextView tv_active_tag;
        @Bind(R.id.layout_active)
        View layout_active;
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the multi-picture listing layout, filled by bindMultiItem.
     */
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_agengcy)
        TextView tvAgengcy;
        @Bind(R.id.tv_price_desc)
        TextView tv_price_desc;
        @Bind(R.id.full_net_root)
        View fullNetRoot;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;
        @Bind(R.id.iv_active)
        ImageView iv_active;
        @Bind(R.id.tv_active_tag)
        TextView tv_active_tag;
        @Bind(R.id.layout_active)
        View layout_active;


        public MyMultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the recommendation card; onBindViewHolder writes nothing to it, so its content
     * comes from the layout.
     */
    static class RecommViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the broker card; the message and phone icons are its clickable parts.
     */
    static class BrokerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_descri)
        TextView tvDescri;
        @Bind(R.id.iv_message)
        ImageView ivMessage;
        @Bind(R.id.iv_phone)
        ImageView ivPhone;

        BrokerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rv_tag receives a new 4-column grid adapter on each bind.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;

        TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * hot_layout takes the clicks, while ivHouse and tvContent show the topic.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_layout)
        View hot_layout;
        @Bind(R.id.article_img)
        ImageView ivHouse;
        @Bind(R.id.article_title)
        TextView tvTitle;
        @Bind(R.id.article_desc)
        TextView tvContent;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
