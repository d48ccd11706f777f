/*
 * Drives a RecyclerView list of new-house entries mixed with card rows (broker, tag grid, hot
 * topic, banner carousel), a recommend row and a bottom "no more" row. getItemViewType turns each
 * NHListModel into a view-type number, onCreateViewHolder inflates the matching holder and
 * attaches click handlers once, and onBindViewHolder dispatches on the holder class to a fill
 * method. Clickable views carry a TagItem, stored under their own view id, holding an action code
 * and a row position; onClick and onTagClick forward these to one Listener. The model list is held
 * by reference, and type_layout switches plain house rows between two layouts.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.NHListModel;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.NHRobSeeBenefitUtil;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.galtavo.newhouse.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 新房列表适配器
 */

public class NewHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener, OtherSeeAdapter.TagListener {

    /**
     * Used for inflating, Glide loads, resource colors and the inner tag adapters.
     */
    protected Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and getItemViewType read it directly, so
     * the caller must notify the adapter after changing it.
     */
    protected List<NHListModel> dataList;
    protected final LayoutInflater inflater;
    /**
     * Receives each TagItem from onClick and onTagClick; while it is null those clicks are
     * dropped, though tracking in onClick still runs.
     */
    Listener listener;
    /**
     * Layout mode for plain house rows only: TYPE_MULTI_MAP_LAYOUT picks the multi holder, any
     * other value, including the default 0, the single one.
     */
    private  int type_layout;

    /**
     * ITEM_ values double as view types; card rows return the card's own type, so a broker card
     * must carry 4, a tag card 5, a hot-topic card 6 and a banner card 7 to get its holder, and
     * all view types in use (0, 1, 4, 5, 6, 7, 12, 16) must stay distinct.
     */
    public final static int ITEM_BROKER = 4;
    public final static int ITEM_TAG = 5;
    public final static int ITEM_HOT_TOPIC = 6;//热门话题
    public final static int ITEM_BOTTOM_MORE = 16;//没有更多了....
    /**
     * These two are both the layout modes accepted by setLayoutType and the view types returned
     * for plain house rows.
     */
    public final static int TYPE_SINGLE_MAP_LAYOUT = 0;//左右结构
    public final static int TYPE_MULTI_MAP_LAYOUT = 1;//上下结构
    /**
     * CLICK_ codes are never view types; they only mark TagItems so the Listener can tell message,
     * phone and tag clicks apart.
     */
    public final static int CLICK_BROKER_MESSAGE = 13;//点击消息
    public final static int CLICK_BROKER_PHONE = 14;//点击电话
    public final static int CLICK_TAG_CONTENT = 15;
    public final static int ITEM_BIG_MAP = 7;//数据结构大图类型


    /**
     * The inflater is taken from the given context once and reused for every holder.
     */
    public NewHouseAdapter(Context context, List<NHListModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Refreshes every row because getItemViewType must be asked again; house rows then switch
     * holder class, while card, recommend and bottom rows keep their types.
     */
    public void setLayoutType(int type_layout){
        this.type_layout = type_layout;
        notifyDataSetChanged();
    }

    /**
     * Click listeners are attached here, once per holder, and all point at the adapter itself; the
     * clicked row is not known yet, so onBindViewHolder stores it later in a view tag. The literal
     * 12 must match the value getItemViewType returns for recommend rows. Any unmatched type,
     * including TYPE_SINGLE_MAP_LAYOUT and unknown card types, falls to the single house layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_BOTTOM_MORE) {
            View view = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            BottomViewHolder holder = new BottomViewHolder(view);
            holder.mTvRecommendHouse.setOnClickListener(this);
            return holder;
        } else if (viewType == TYPE_MULTI_MAP_LAYOUT) {
            View view = inflater.inflate(R.layout.item_nh_multi, parent, false);
            return new MyMultiViewHolder(view);
        } else if (viewType == 12) {//推荐楼盘
            View view = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            return new RecommViewHolder(view);
        } else if (viewType == ITEM_BROKER) {
            View view = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            BrokerViewHolder holderBroker = new BrokerViewHolder(view);
            holderBroker.ivMessage.setOnClickListener(this);
            holderBroker.ivPhone.setOnClickListener(this);
            return holderBroker;
        } else if (viewType == ITEM_TAG) {
            View view = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            return new TagViewHolder(view);
        } else if (viewType == ITEM_HOT_TOPIC) {
            View view = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            HotViewHolder holder =  new HotViewHolder(view);
            holder.hot_layout.setOnClickListener(this);
            return holder;
        } else if (viewType == ITEM_BIG_MAP) {
            View view = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            BigBannerViewHolder holder =new BigBannerViewHolder(view);
            // The carousel is configured once at creation, not per bind, so a recycled banner
            // holder keeps its delay, indicator and click handler.
            initCycleImg(holder.icv_topView);
            return holder;
        }else{

            View view = inflater.inflate(R.layout.item_nh_layout, parent, false);
            return new SingleViewHolder(view);
        }
    }

    /**
     * Fields stay package-private and non-final because the _ViewBinding class in this package
     * assigns and nulls them directly.
     */
    static class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feature)
        TextView tv_feature;

        @BindView(R.id.tv_dis)
        TextView tv_dis;

        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @BindView(R.id.iv_active)
        ImageView iv_active;
        @BindView(R.id.tv_active_tag)
        TextView tv_active_tag;
        @BindView(R.id.layout_active)
        View layout_active;
        @BindView(R.id.agengcy_layout)
        TextView agengcy_layout;


        public SingleViewHolder(View itemView) {
            super(itemView);
            // Runs the matching _ViewBinding constructor, which throws if any listed id is missing
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the multi-layout house row, filled by fillMultiData.
     */
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dis)
        TextView tv_dis;
        @BindView(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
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
        @BindView(R.id.iv_active)
        ImageView iv_active;
        @BindView(R.id.tv_active_tag)
        TextView tv_active_tag;
        @BindView(R.id.layout_active)
        View layout_active;
        public MyMultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the "no more" footer text, which is also a click target.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BigMapViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;

        BigMapViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class RecommViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_layout)
        LinearLayout recommendLayout;
        RecommViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The message and phone icons get click listeners in onCreateViewHolder and TagItems in
     * onBindViewHolder.
     */
    static class BrokerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_descri)
        TextView tvDescri;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        BrokerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds a title and a nested RecyclerView that fillTagData rebuilds on every bind.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * hot_layout is the click target that carries the ITEM_HOT_TOPIC tag.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_layout)
        View hot_layout;
        @BindView(R.id.article_img)
        ImageView ivHouse;
        @BindView(R.id.article_desc)
        TextView tvContent;
        @BindView(R.id.article_title)
        TextView tvTitle;

        HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Wraps one ImageViewCycle carousel, set up by initCycleImg when the holder is created.
     */
    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives the carousel a cycle delay of 2000 and an indicator using #80ffffff (white at alpha
     * 0x80, about half) together with solid white.
     */
    private void initCycleImg(ImageViewCycle icyTopView) {
        icyTopView.setCycleDelayed(2000);
        icyTopView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5F);
        // Tapping a page opens the /common/web_view route with the page's click URL, image and
        // share data; pages without a click value do nothing.
        icyTopView.setOnPageClickListener((imageView, info) -> {
            if (info.value == null) return;
            ARouter.getInstance().build("/common/web_view")
                .withString("app_url", info.value.toString())
                .withString("share_thumb", info.image.toString())
                .withString("share_url", info.share_url)
                .withString("share_content", info.share_content)
                .navigation();
        });
    }

    /**
     * Dispatches on the holder's class rather than the view type; the final else covers the
     * SingleViewHolder built by onCreateViewHolder's fallback. Tags are rewritten on every bind
     * because recycled holders move between positions and the click handlers read the position
     * from the tag.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NHListModel listModel = dataList.get(position);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHodler = (BottomViewHolder) holder;
            bottomViewHodler.mTvRecommendHouse.setText(listModel.getBottomDesc());
            // The tag key is the view's own id, because onClick reads v.getTag(v.getId()).
            TagItem tagItem = new TagItem(ITEM_BOTTOM_MORE, position);
            bottomViewHodler.mTvRecommendHouse.setTag(R.id.tv_recommend_house, tagItem);
        } else if (holder instanceof MyMultiViewHolder) {
            fillMultiData((MyMultiViewHolder) holder, listModel.getListBean());
        } else if (holder instanceof RecommViewHolder) {//推荐楼盘布局

        } else if (holder instanceof BrokerViewHolder) {
            // Card rows carry their data in getCardDataBean; getItemViewType only returns a card
            // type when that bean is non-null.
            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBrokerBean =
                    listModel.getCardDataBean().getCard_broker();
            BrokerViewHolder brokerHolder = (BrokerViewHolder) holder;
            // Each icon gets its own action code with the same position, e.g. row 3 gives (13, 3)
            // for message and (14, 3) for phone.
            TagItem tagItem = new TagItem(CLICK_BROKER_MESSAGE, position);
            TagItem tagItemPhone = new TagItem(CLICK_BROKER_PHONE, position);
            brokerHolder.ivMessage.setTag(R.id.iv_message, tagItem);
            brokerHolder.ivPhone.setTag(R.id.iv_phone, tagItemPhone);
            fillBrokerData(cardBrokerBean, brokerHolder);
        } else if (holder instanceof TagViewHolder) {
            // The position is passed on so tag clicks inside the nested grid can report which row
            // they came from.
            fillTagData(listModel.getCardDataBean().getCard_tag(), (TagViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            hotViewHolder.hot_layout.setTag(R.id.hot_layout, new TagItem(ITEM_HOT_TOPIC, position));
            fillHotData(listModel.getCardDataBean().getCard_hot_topic(), (HotViewHolder) holder);
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder bigBannerViewHolder = (BigBannerViewHolder) holder;
            // A null or empty banner list skips setData and hides the carousel.
            ArrayList<BannerEntity.DataBean> list = ObjectUtil.changeToList(listModel.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (list != null && !list.isEmpty()) {
                bigBannerViewHolder.icv_topView.setVisibility(View.VISIBLE);
                setData(bigBannerViewHolder.icv_topView, list);
            } else {
                bigBannerViewHolder.icv_topView.setVisibility(View.GONE);
            }
        } else {
            fillSingleData((SingleViewHolder) holder, listModel.getListBean());
        }
    }
    /**
     * 图片滚动的加载图片的设置
     *
     * @param imgList
     */
    protected void setData(ImageViewCycle icv, ArrayList<BannerEntity.DataBean> imgList) {
        // Converts banners into ImageInfo entries (picture, name, click URL, share URL, share
        // content) and loads them; an empty list returns before touching the carousel. Each page
        // gets a fresh ImageView filled by Glide from the picture URL.
        List<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
        for (BannerEntity.DataBean dataBean : imgList) {
            imageInfos.add(new ImageViewCycle.ImageInfo(dataBean.getBanner_pic(),
                    dataBean.getBanner_name(),
                    dataBean.getClick_url(),
                    dataBean.getShare_url(),
                    dataBean.getShare_content()));
        }
        if (imageInfos.isEmpty()) {
            return;
        }
        // One image turns auto-cycle and swiping off, two or more turn both on, e.g. 3 banners
        // rotate while 1 stays still; both flags are set in each branch because a recycled
        // carousel may hold the other state.
        if (imageInfos.size() == 1) {
            icv.setAutoCycle(false);
            icv.setScrollEnable(false);
        } else {
            icv.setAutoCycle(true);
            icv.setScrollEnable(true);
        }
        icv.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                final ImageView imageView = new ImageView(context);
                Glide.with(context).load(imageInfo.image.toString()).into(imageView);
                return imageView;
            }
            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }
        });
    }

    /**
     * Loads the topic image with default_img as placeholder and error image, and writes the topic
     * name, or an empty string, into tvContent. A null bean returns before touching any view,
     * leaving the holder's views unchanged.
     */
    public void fillHotData(HomeTopTopicEntity.DataBean bean, HotViewHolder holder) {
        if (bean == null) return;
        GlideApp.with(context)
                .load(bean.getImg()).
                placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(holder.ivHouse);

        holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(bean.getName(), ""));

    }

    /**
     * A null or empty list hides only the grid and leaves the title as it was. Otherwise the title
     * comes from the first entry, and a new OtherSeeAdapter in a four-column grid is built on
     * every bind; setTagListener hands it this adapter and the row position so its tag clicks come
     * back through onTagClick.
     */
    public void fillTagData(List<SearchOtherSeeEntity.DataBean> card_tag, TagViewHolder holder, int position) {
        if (card_tag == null || card_tag.isEmpty()) {
            holder.rv_tag.setVisibility(View.GONE);
            return;
        }
        holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(card_tag.get(0).getTitle(), ""));
        OtherSeeAdapter otherSeeAdapter = new OtherSeeAdapter(context, card_tag, 2);
        otherSeeAdapter.setTagListener(this, position);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        holder.rv_tag.setLayoutManager(gridLayoutManager);
        holder.rv_tag.setAdapter(otherSeeAdapter);
        holder.rv_tag.setVisibility(View.VISIBLE);
    }

    /**
     * 填充推荐经纪人数据
     */
    public void fillBrokerData(HouseListEntity.DataEntity.CardDataBean.CardBrokerBean bean, BrokerViewHolder holder) {
        // Loads the avatar with GlideRoundTransform(context, 8), using icon_broker_houselist as
        // placeholder and error image. The name line is the owner name plus the source in
        // parentheses when the source is non-empty and not the text "null": owner "A" with source
        // "B" gives "A(B)", with source "null" just "A". A null bean leaves the holder unchanged.
        if (bean == null) return;
        GlideApp.with(context)
                .load(bean.getSource_logo())
                .error(R.mipmap.icon_broker_houselist)
                .transform(new GlideRoundTransform(context,8))
                .placeholder(R.mipmap.icon_broker_houselist)
                .into(holder.ivHead);

        String ownerName = StringEmptyUtil.isEmptyDefault(bean.getOwner_name(), "");
        String sourceName = bean.getSource_name();
        if (!TextUtils.isEmpty(sourceName) && !"null".equals(sourceName)) {
            ownerName += "(" + sourceName + ")";
        }
        holder.tvName.setText(ownerName);
        holder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(bean.getMessage_info(), ""));
    }

    /**
     * Writes one house into the side-by-side row: title, read-state color, price, area and
     * opening-time line, cover image, sales platforms, feature tags, sale state, icons and
     * activity block. A null listBean returns before any view changes.
     */
    public void fillSingleData(SingleViewHolder singleViewHolder, NewHouseEntity.DataBean.ListBean listBean) {

        if (listBean == null) return;

        singleViewHolder.hourseTitle.setText(listBean.getComplex_name());

        // 我看过的楼盘置灰
        List<ReadHistory> mList = null;
        // Looks up read history for the current city, this complex id and house type 3; any
        // exception is printed and leaves mList null, which counts as not read.
        try {
            QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            builder.where(ReadHistoryDao.Properties.Houseid.eq(listBean.getComplex_id()));
            builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
            mList = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both colors are set explicitly because a recycled holder may still show another row's
        // gray title.
        if (mList != null && !mList.isEmpty()) {
            singleViewHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            singleViewHolder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
        }

        // A missing or empty offer, or the literal text "null", shows 价格待定 (price to be
        // determined).
        if (TextUtils.isEmpty(listBean.getDeveloper_offer()) || "null".equals(listBean.getDeveloper_offer())) {
            singleViewHolder.hoursePrice.setText("价格待定");
        } else {
            singleViewHolder.hoursePrice.setText(listBean.getDeveloper_offer());
        }
        // For district X, sub-district Y and a time value this builds "X-Y/开盘时间：" plus the
        // formatted time; with only X it ends as "X-", with only Y it is "Y", and the time part is
        // added only when the time is non-empty and not "null".
        StringBuilder sb_area = new StringBuilder();
        String cityarea_name = listBean.getCityarea_name();
        if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
            sb_area.append(cityarea_name);
            sb_area.append("-");
        }
        String cityarea2_name = listBean.getCityarea2_name();
        if (!TextUtils.isEmpty(cityarea2_name) && !"null".equals(cityarea2_name)) {
            sb_area.append(cityarea2_name);
        }
        String time = listBean.getFirst_logic_saletime();
        if (!TextUtils.isEmpty(time) && !"null".equals(time)) {
            sb_area.append("/开盘时间：");
            // Appending "000" makes the numeric string a thousand times larger, e.g. "1500000000"
            // becomes "1500000000000", before TimeUtil formats it.
            sb_area.append(TimeUtil.YearMonthDay(time + "000"));
        }
        singleViewHolder.tvArea.setText(sb_area.toString());
        String picurl = listBean.getPic_url();

        GlideApp.with(context)
                .load(picurl)
                .placeholder(R.mipmap.default_complex_big)
                .centerCrop()
                .error(R.mipmap.default_complex_big)
                .into(singleViewHolder.hourseImg);

        // The platform line is shown with the 销售平台： prefix only when source_names is non-empty,
        // and hidden otherwise so a recycled row does not show a previous value.
        if (!StringEmptyUtil.isEmpty(listBean.getSource_names())) {
            String name = "销售平台：" + StringEmptyUtil.isEmptyDefault(listBean.getSource_names(), "");
            singleViewHolder.agengcy_layout.setText(name);
            singleViewHolder.agengcy_layout.setVisibility(View.VISIBLE);
        } else {
            singleViewHolder.agengcy_layout.setVisibility(View.GONE);
        }
        // formatFratures removes blank entries from the model's own tag list.
        formatFratures(listBean.getComplex_tag(), singleViewHolder.tv_feature);
        SaleStateUtils.fillSaleState(singleViewHolder.tv_dis, listBean.getSale_status());
        fillIcon(listBean, singleViewHolder);

        NHRobSeeBenefitUtil.fillRobSeeBenefit(singleViewHolder.layout_active, singleViewHolder.iv_active, singleViewHolder.tv_active_tag, listBean.getActive_status(), listBean.getActive_content());
    }

    //认证、视频标签
    public void fillIcon(NewHouseEntity.DataBean.ListBean listBean, SingleViewHolder holder) {
        // Each badge is shown only when its raw value converts to an IconBean through
        // ObjectUtil.changeT, loading that bean's tags_url, and hidden otherwise; the hide branch
        // matters because holders are reused.
        NewHouseEntity.DataBean.ListBean.IconBean iconBean_cert = ObjectUtil.
                changeT(listBean.getRenzheng(), NewHouseEntity.DataBean.ListBean.IconBean.class);
        if (iconBean_cert != null) {
            holder.iv_icon_certified.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(iconBean_cert.getTags_url())
                    .into(holder.iv_icon_certified);
        } else {
            holder.iv_icon_certified.setVisibility(View.GONE);
        }

        NewHouseEntity.DataBean.ListBean.IconBean iconBean_video = ObjectUtil.
                changeT(listBean.getHousevideo(), NewHouseEntity.DataBean.ListBean.IconBean.class);
        if (iconBean_video != null) {
            holder.iv_video.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(iconBean_video.getTags_url())
                    .into(holder.iv_video);
        } else {
            holder.iv_video.setVisibility(View.GONE);
        }
    }

    /**
     * Shows up to four tags as one string, each on a color_EEEEEE background with two spaces of
     * padding per side and two plain spaces between tags; blank and "null" entries are removed
     * from the caller's list itself first. With tags "AB" and "CDE" the text is "  AB      CDE
     * ", textLength is {6, 15}, and the spans cover 0 to 6 and 8 to 15. If every tag is blank,
     * length is 0 and the view is shown with empty text.
     */
    public void formatFratures(List<String> complex_tag, TextView tv_feature) {
        if (complex_tag == null || complex_tag.isEmpty()) {
            tv_feature.setVisibility(View.GONE);
            return;
        }
        //去掉空标签
        Iterator<String> iterator = complex_tag.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (TextUtils.isEmpty(value) || "null".equals(value)) {
                iterator.remove();
            }
        }

        int length = complex_tag.size() >= 4 ? 4 : complex_tag.size();

        tv_feature.setVisibility(View.VISIBLE);
        int[] textLength = new int[length];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("  ");
            sb.append(complex_tag.get(i));
            // Adding 2 stretches the span over the first two of the four spaces appended next,
            // padding the tag on the right.
            textLength[i] = sb.toString().length() + 2;
            sb.append("    ");
        }
        SpannableString ss = new SpannableString(sb.toString());
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                BackgroundColorSpan colorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE));
                ss.setSpan(colorSpan, 0, textLength[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                BackgroundColorSpan colorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE));
                // Starting at textLength[i - 1] + 2 skips the two remaining spaces between tags,
                // leaving a visible gap.
                ss.setSpan(colorSpan, textLength[i - 1] + 2, textLength[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        tv_feature.setText(ss);
    }

    /**
     * Fills the multi-layout row with the same title, read-state, area and time, platform and
     * price rules as fillSingleData, but sends the pictures to the horizontal scroll view and
     * restyles the price text on every bind. A null listBean returns at once.
     */
    public void fillMultiData(MyMultiViewHolder multiViewHolder, NewHouseEntity.DataBean.ListBean listBean) {

        if (listBean == null) return;

        NewHouseEntity.DataBean.ListBean.IconBean iconBean = ObjectUtil.
                changeT(listBean.getRenzheng(), NewHouseEntity.DataBean.ListBean.IconBean.class);
        // When a certification icon exists its tags_url is passed along with the pictures;
        // otherwise only the pictures are.
        if (iconBean != null) {
            multiViewHolder.horizontalscrollview.setDataList(listBean.getPic_url_more(), iconBean.getTags_url());
        } else {
            multiViewHolder.horizontalscrollview.setDataList(listBean.getPic_url_more());
        }

        multiViewHolder.tvTitle.setText(listBean.getComplex_name());

        // 我看过的楼盘置灰
        List<ReadHistory> mList = null;
        // Same read-history query as fillSingleData; a failure leaves mList null, so the title
        // stays black.
        try {
            QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            builder.where(ReadHistoryDao.Properties.Houseid.eq(listBean.getComplex_id()));
            builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
            mList = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mList != null && !mList.isEmpty()) {
            multiViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            multiViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        }

        StringBuilder sb_area = new StringBuilder();
        String cityarea_name = listBean.getCityarea_name();
        if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
            sb_area.append(cityarea_name);
            sb_area.append("-");
        }
        String cityarea2_name = listBean.getCityarea2_name();
        if (!TextUtils.isEmpty(cityarea2_name) && !"null".equals(cityarea2_name)) {
            sb_area.append(cityarea2_name);
        }
        String time = listBean.getFirst_logic_saletime();
        if (!TextUtils.isEmpty(time) && !"null".equals(time)) {
            sb_area.append("/开盘时间：");
            sb_area.append(TimeUtil.YearMonthDay(time + "000"));
        }
        multiViewHolder.tvArea.setText(sb_area.toString());
        if (!StringEmptyUtil.isEmpty(listBean.getSource_names())) {
            String name = "销售平台：" + StringEmptyUtil.isEmptyDefault(listBean.getSource_names(), "");
            multiViewHolder.tvAgengcy.setText(name);
            multiViewHolder.tvAgengcy.setVisibility(View.VISIBLE);
        } else {
            multiViewHolder.tvAgengcy.setVisibility(View.GONE);
        }
        SaleStateUtils.fillSaleState(multiViewHolder.tv_dis, listBean.getSale_status());

        // The size passed to setTextSize is PxAndDp.px2dip(context, 40), and bold is applied both
        // through the typeface and the paint's fake-bold flag.
        multiViewHolder.tv_price_desc.setTextSize(PxAndDp.px2dip(context, 40));
        multiViewHolder.tv_price_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        multiViewHolder.tv_price_desc.getPaint().setFakeBoldText(true);
        multiViewHolder.tv_price_desc.setTextColor(context.getResources().getColor(R.color.color_FF8400));

        if (TextUtils.isEmpty(listBean.getDeveloper_offer()) || "null".equals(listBean.getDeveloper_offer())) {
            multiViewHolder.tv_price_desc.setText("价格待定");
        } else {
            multiViewHolder.tv_price_desc.setText(listBean.getDeveloper_offer());
        }

        NHRobSeeBenefitUtil.fillRobSeeBenefit(multiViewHolder.layout_active,multiViewHolder.iv_active,multiViewHolder.tv_active_tag,listBean.getActive_status(),listBean.getActive_content());
    }

    /**
     * Bottom rows map to 16 and recommend rows to 12; a card row with a non-null card returns the
     * card's own type, which onCreateViewHolder must recognize (4, 5, 6, 7) or the row gets the
     * single house layout. Everything else, including a card row whose card is null, is a plain
     * house row typed by type_layout: 1 gives TYPE_MULTI_MAP_LAYOUT, any other value gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        final NHListModel model = dataList.get(position);
        int type = model.getType();
        if (type == NHListModel.TYPE_BOTTOM_MORE) {//没更多了
            return ITEM_BOTTOM_MORE;
        }
        if (type == NHListModel.TYPE_RECOMMEND) {//推荐楼盘
            return 12;
        }
        if (type == NHListModel.TYPE_CARDDATA) {//卡片类型
            HouseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
            if (cardDataBean != null) {
                return cardDataBean.getType();
            }
        }
        if (type_layout == TYPE_MULTI_MAP_LAYOUT){
            return TYPE_MULTI_MAP_LAYOUT;
        }
        return TYPE_SINGLE_MAP_LAYOUT;
    }

    /**
     * Counts every model in the shared list, card and footer rows included.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Serves the footer text, the broker message and phone icons and the hot-topic container, each
     * of which stored a TagItem under its own id during bind. Views without such a tag, or clicks
     * while no listener is set, are not forwarded, but SensorsDataAutoTrackHelper.trackViewOnClick
     * runs for each click that reaches here.
     */
    @Override
    public void onClick(View v) {
        Object obj = v.getTag(v.getId());
        if (listener != null && obj != null && obj instanceof TagItem) {
            listener.onViewClick((TagItem) obj);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called back by OtherSeeAdapter with the row position and the tapped tag's index; this
     * TagItem takes the tag index second and the row position third, unlike the two-argument
     * TagItems built in onBindViewHolder.
     */
    @Override
    public void onTagClick(int position, int tagPositon) {
        TagItem mTagModel = new TagItem(CLICK_TAG_CONTENT, tagPositon, position);
        if (listener != null) {
            listener.onViewClick(mTagModel);
        }
    }

    /**
     * One callback for every clickable element; the receiver tells them apart by the TagItem's
     * type code.
     */
    public interface Listener {
        void onViewClick(TagItem tagItem);
    }

}
