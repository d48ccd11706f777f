/*
 * Binds a mixed second-hand housing list in a RecyclerView, where each HouseModel row becomes one
 * of many layouts: house listings in single-image or multi-image style, a community summary,
 * broker, tag and hot-topic cards, image carousels, an ad carousel, an expert block, a warning
 * banner and a bottom "more" link. The multi-type delegate set up in the constructor picks the
 * layout from the model's type, its card data, or the house's show_type combined with the style
 * chosen through setLayoutType. convert then sends each row to a fill method for its layout.
 * Clickable views carry a TagItem stored under their own view id, and clicks, including taps
 * inside nested tag grids, reach the single Listener as TagItems. addListData scans the data and
 * inserts at most one warning row, tracked by isHasWarn and static flags in Constants, while
 * read-history lookups run on an io thread and recolor titles only if the holder still shows the
 * same house.
 */
package com.zhuge.secondhouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the OtherSeeAdapter.TagListener for every nested tag grid and as the shared
 * OnClickListener for every clickable row view, so all clicks funnel through onClick or onTagClick
 * into one Listener.
 */
public class HomeSecondAdapter extends BaseQuickAdapter<HouseModel, BaseViewHolder> implements OtherSeeAdapter.TagListener, View.OnClickListener {

    public static final String MULTITYPEFILENAME = "secondmultimapfilename";  // 文件名称

    public static final String MULTITYPEKEY = "secondmultimapkey";   // 参数key

    /**
     * 一般类型
     */
    public static final int NORMAL = 0;

    /**
     * Stays null until setListener is called; while null, onClick and onTagClick drop the click.
     */
    private Listener listener;

    /**
     * ITEM_BIG_MAP and the ITEM_* values from 2 to 8 below, plus AGENT_FRIEND_CIRCLE, are returned
     * unchanged from card data in getItemType. Each therefore has to equal the type value carried
     * in that data and have a layout registered in the constructor.
     */
    public static final int ITEM_BIG_MAP = 7;

    //热门话题
    public static final int ITEM_HOT_TOPIC = 6;
    //tag
    public static final int ITEM_TAG = 5;
    //经纪人
    public static final int ITEM_BROKER = 4;
    //推荐
    public static final int ITEM_RECOMMEND = 3;
    //小区
    public static final int ITEM_BOROUGH = 2;

    /**
     * 多地图
     */
    public static final int TYPE_MULTI_MAP_LAYOUT = 11;

    /**
     * 单图 正式的
     */
    public static final int TYPE_SINGLE_MAP_LAYOUT = 12;
    /**
     * 点击经纪人详情
     */
    public static final int CLICK_BROKER_MESSAGE = 13;

    /**
     * 点击经纪人电话
     */
    public static final int CLICK_BROKER_PHONE = 14;

    /**
     * 点击tag内容
     */
    public static final int CLICK_TAG_CONTENT = 15;

    /**
     * 点击查看推荐房源
     */
    private static final int ITEM_BOTTOM_MORE = 16;

    /**
     * 楼盘专家
     */
    private static final int ITEM_BOROUGH_EXPERT = 17;

    /**
     * 广告
     */
    private static final int ITEM_AD_FLOW = 18;

    /**
     * 异常警告图
     */
    private static final int WARN = 1;

    /**
     * Set once formData has inserted a warning row, which blocks a second insertion; clearData and
     * both warning buttons set it back to false.
     */
    private boolean isHasWarn;

    private Context context;
    /**
     * Holds the layout style from setLayoutType. getItemType only uses it when it equals
     * TYPE_MULTI_MAP_LAYOUT or TYPE_SINGLE_MAP_LAYOUT, and only for houses whose show_type is
     * NORMAL.
     */
    private int typeLayout;

    /**
     * Compared case-insensitively with "sz" to pick house_price over min_price as the displayed
     * total. This is separate from the App current city that fillSingleData uses for its isCd and
     * isSz checks.
     */
    private String city;

    /**
     * Overwritten every time a community row is bound, then handed to the expert block. An expert
     * row therefore shows the name from the most recently bound community row, or from
     * setGetBoroughName if none has been bound since.
     */
    private String getBoroughName;

    /**
     * Written only by setHashMapNot.
     */
    protected boolean hashMapNot;

    //经纪人朋友圈
    public static final int AGENT_FRIEND_CIRCLE = 8;

    //楼盘专家
    private ExpertDataToView mExpertDataToView;

    /**
     * The delegate is installed before registerItemType is called on it, because
     * getMultiTypeDelegate returns the delegate set here.
     */
    public HomeSecondAdapter(Context context, List<HouseModel> data, String city) {
        super(data);
        this.context = context;
        this.city = city;
        setMultiTypeDelegate(new MultiTypeDelegate<HouseModel>() {
            @Override
            protected int getItemType(HouseModel entity) {
                // Model types map to fixed layouts first. For example, type 4 becomes the bottom
                // "more" link and type 6 becomes the ad carousel, without reading house data.
                int type = entity.getType();
                if (type == 4) {
                    return ITEM_BOTTOM_MORE;
                }
                if (type == 1) {
                    return ITEM_BOROUGH;
                }
                if (type == 5) {
                    return ITEM_BOROUGH_EXPERT;
                }
                if (type == 6) {
                    return ITEM_AD_FLOW;
                }
                if (type == 3) {
                    // For card rows (type 3), broker/tag/hot-topic/big-image card data wins over
                    // agent friend-circle data. Whichever is present supplies the view type
                    // directly.
                    HouseListEntity.DataEntity.CardDataBean cardDataBean = entity.getCardDataBean();
                    if (cardDataBean != null) {
                        return cardDataBean.getType();
                    }
                    AgentFriendCircleEntity agentFriendCircleEntity = entity.getAgentFriendCircleEntity();
                    if (agentFriendCircleEntity != null) {
                        return agentFriendCircleEntity.getPc_type();
                    }
                }
                // All other rows reach this point, including a type 3 row that has neither card
                // nor circle data. Here getHouse() must be non-null.
                int showType = entity.getHouse().getShow_type();
                // Example: with typeLayout set to 12, a house whose show_type is 0 binds with the
                // single-image layout. With typeLayout still at its default 0, the raw show_type 0
                // is returned.
                if (showType == NORMAL) {
                    if (HomeSecondAdapter.this.typeLayout == TYPE_MULTI_MAP_LAYOUT) {
                        return TYPE_MULTI_MAP_LAYOUT;
                    } else if (HomeSecondAdapter.this.typeLayout == TYPE_SINGLE_MAP_LAYOUT) {
                        return TYPE_SINGLE_MAP_LAYOUT;
                    }
                }


                // Warning rows built by formData carry show_type WARN (1) and reach convert
                // through this return.
                return showType;
            }
        });
        // Every value getItemType can return needs a layout registered here. All these ids share
        // one view-type space: WARN is 1, the ITEM_* and friend-circle values run from 2 to 8, the
        // two layout styles are 11 and 12, and the extra rows are 16 to 18.
        getMultiTypeDelegate()
                .registerItemType(ITEM_BOTTOM_MORE, R.layout.item_no_more_bottom_homepage_second)
                .registerItemType(ITEM_BOROUGH, R.layout.item_houselist_borough_source)
                .registerItemType(ITEM_BOROUGH_EXPERT, R.layout.second_house_expert_layout)
                .registerItemType(TYPE_MULTI_MAP_LAYOUT, R.layout.item_recycleview_full_net_select_second)
                .registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.item_second_house_layout_second)
                .registerItemType(WARN, R.layout.item_warn_houselist_second)
                .registerItemType(ITEM_RECOMMEND, R.layout.item_houselist_recomm_second)
                .registerItemType(ITEM_BROKER, R.layout.item_houselist_broker_second)
                .registerItemType(ITEM_TAG, R.layout.item_houselist_tag_second)
                .registerItemType(ITEM_HOT_TOPIC, R.layout.item_layout_article_hot_second)
                .registerItemType(ITEM_BIG_MAP, R.layout.item_houselist_bigmap_second)
                .registerItemType(ITEM_AD_FLOW, R.layout.item_second_house_ad_banner)
                .registerItemType(AGENT_FRIEND_CIRCLE, R.layout.agent_banner_second);

    }

    /**
     * Seeds the community name used by expert rows; binding a community row later overwrites it.
     */
    public void setGetBoroughName(String getBoroughName) {
        this.getBoroughName = getBoroughName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HouseModel item) {

        // Each clickable root gets its TagItem stored under its own view id, because onClick reads
        // the tag back with v.getTag(v.getId()).
        switch (helper.getItemViewType()) {
            case ITEM_BOROUGH:
                LinearLayout boroughRoot = helper.getView(R.id.borough_root);
                // Captures the layout position at bind time so the listener can look up the
                // clicked row.
                boroughRoot.setTag(R.id.borough_root, new TagItem(ITEM_BOROUGH, helper.getLayoutPosition()));
                fillBorough(helper, item.getBoroughBean());
                boroughRoot.setOnClickListener(this);
                // Saves the name for any expert row bound after this one (see fillBoroughExpert).
                getBoroughName = item.getBoroughBean().getName();
                break;
            case TYPE_MULTI_MAP_LAYOUT:
                LinearLayout viewById = helper.getView(R.id.full_net_root);
                // Multi-image and single-image listings both report NORMAL as their TagItem type,
                // so the listener tells them apart only by position.
                viewById.setTag(R.id.full_net_root, new TagItem(NORMAL, helper.getLayoutPosition()));
                viewById.setOnClickListener(this);
                fillMultiData(item.getHouse(), helper);
                break;
            case TYPE_SINGLE_MAP_LAYOUT:
                RelativeLayout singleRoot = helper.getView(R.id.single_root);
                singleRoot.setTag(R.id.single_root, new TagItem(NORMAL, helper.getLayoutPosition()));
                fillSingleData(item.getHouse(), helper);
                singleRoot.setOnClickListener(this);
                break;
            case WARN:
                TextView knowBtn = helper.getView(R.id.hourse_item_warn_know);
                TextView noSeeBtn = helper.getView(R.id.hourse_item_warn_no);

                // These plain tags are not read by onClick, because both buttons have their own
                // lambdas.
                knowBtn.setTag(item);
                noSeeBtn.setTag(item);

                // "Know" removes the warning row and turns off the static show flag. Later
                // formData calls in any adapter then skip inserting a warning.
                knowBtn.setOnClickListener(v -> {
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    remove(helper.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // "Don't show" also sets the static filter flag, so the listing stops including
                // the flagged houses.
                noSeeBtn.setOnClickListener(v -> {
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    Constants.isFilterExceptionHouse = true;
                    remove(helper.getLayoutPosition());
                    // The host fragment is only told to re-query when the adapter lives inside
                    // SecondHouseListActivity. In other hosts, only the flags change.
                    if (mContext instanceof SecondHouseListActivity) {
                        ((SecondHouseListActivity) mContext).houseListFragment.notSearchExceptionHouse();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case ITEM_BROKER:

                ImageView ivMessage = helper.getView(R.id.iv_message);
                ImageView ivHead = helper.getView(R.id.iv_head);
                ImageView ivPhone = helper.getView(R.id.iv_phone);

                ivMessage.setOnClickListener(this);
                ivHead.setOnClickListener(this);
                ivPhone.setOnClickListener(this);

                // All three broker views share the same row position and differ only in the
                // TagItem type.
                int layoutPosition = helper.getLayoutPosition();
                TagItem tagItemMessage = new TagItem(CLICK_BROKER_MESSAGE, layoutPosition);
                // The head TagItem uses the view id R.id.iv_head as its type, unlike message and
                // phone, which use the CLICK_BROKER_* constants.
                TagItem tagItemHead = new TagItem(R.id.iv_head, layoutPosition);
                TagItem tagItemPhone = new TagItem(CLICK_BROKER_PHONE, layoutPosition);

                ivMessage.setTag(R.id.iv_message, tagItemMessage);
                ivHead.setTag(R.id.iv_head, tagItemHead);
                ivPhone.setTag(R.id.iv_phone, tagItemPhone);

                HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker = item.getCardDataBean().getCard_broker();
                fillBrokerData(card_broker, helper, ivHead);
                break;
            case ITEM_TAG:
                // A null or empty tag list hides the grid inside fillTagData.
                List<SearchOtherSeeEntity.DataBean> card_tag = item.getCardDataBean().getCard_tag();
                fillTagData(card_tag, helper, helper.getLayoutPosition());
                break;
            case ITEM_HOT_TOPIC:
                View hotLayout = helper.getView(R.id.hot_layout);
                hotLayout.setOnClickListener(this);
                hotLayout.setTag(R.id.hot_layout, new TagItem(ITEM_HOT_TOPIC, helper.getLayoutPosition()));
                // A null topic leaves the previous image and text in place, because fillHotData
                // returns early.
                HomeTopTopicEntity.DataBean card_hot_topic = item.getCardDataBean().getCard_hot_topic();
                fillHotData(card_hot_topic, helper);
                break;
            case ITEM_BIG_MAP:
                // initCycleImg runs before the data check so a recycled carousel always gets its
                // delay, indicator and web-view click handler.
                initCycleImg((ImageViewCycle) helper.getView(R.id.icv_topView));
                List<BannerEntity.DataBean> card_media =
                        ObjectUtil.changeToList(item.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
                // With no images the carousel is hidden and convert returns, so no click tag or
                // data is set for this row.
                if (null == card_media || card_media.isEmpty()) {
                    helper.setGone(R.id.icv_topView, false);
                    return;
                }
                helper.setGone(R.id.icv_topView, true);
                // Copied into an ArrayList because setData takes that concrete type.
                setData((ImageViewCycle) helper.getView(R.id.icv_topView), new ArrayList<>(card_media));
                break;
            case AGENT_FRIEND_CIRCLE://经纪人朋友圈
                ImageView ivAgent = helper.getView(R.id.agent_ll);
                ivAgent.setTag(R.id.agent_ll, new TagItem(AGENT_FRIEND_CIRCLE, helper.getLayoutPosition()));
                ivAgent.setOnClickListener(this);
                // The image view itself is the click target, tagged with AGENT_FRIEND_CIRCLE.
                fillAgentData(helper, item, ivAgent);
                break;
            case ITEM_BOTTOM_MORE:
                TextView tvRecommendHouse = helper.getView(R.id.tv_recommend_house);
                tvRecommendHouse.setText(item.getBottomDesc());
                tvRecommendHouse.setTag(R.id.tv_recommend_house, new TagItem(ITEM_BOTTOM_MORE, helper.getLayoutPosition()));
                tvRecommendHouse.setOnClickListener(this);
                break;
            case ITEM_BOROUGH_EXPERT:
                RelativeLayout viewById1 = helper.getView(R.id.second_house_expert_layout);
                // The expert layout's TagItem is stored under the borough_root key and no click
                // listener is set on it here.
                viewById1.setTag(R.id.borough_root, new TagItem(ITEM_BOROUGH_EXPERT, helper.getLayoutPosition()));
                fillBoroughExpert(helper, item.getExpertListBean(), getBoroughName);
                break;
            case ITEM_AD_FLOW:
                ImageViewCycle adFlowView = helper.getView(R.id.second_house_ad_flow);
                adFlowView.setTag(R.id.second_house_ad_flow, new TagItem(ITEM_AD_FLOW, helper.getLayoutPosition()));
                // Row data supplies the ad list; fillAdFlow iterates it without a null check.
                fillAdFlow(adFlowView, item.getAdEntities());
                break;
        }
    }

    /**
     * Builds one carousel page for each ad that has a non-empty common image URL, so the page
     * count can be lower than the ad count. Each page is marked with type 666, which
     * loadAndDisplayView checks.
     */
    private void fillAdFlow(ImageViewCycle adFlowView, List<AdEntity> adEntities) {
        // Runs first because initCycleImg installs a web-view click handler that the ad-specific
        // handler set at the end of this method replaces.
        initCycleImg(adFlowView);

        List<ImageViewCycle.ImageInfo> mDatas = new ArrayList<>();
        for (AdEntity adEntity : adEntities) {
            String u = "";
            AdEntity.ImageBean image = adEntity.getImage();
            if (image != null) {
                AdEntity.ImageBean.CommonBean common = image.getCommon();
                if (common != null) {
                    u = common.getUrl();
                }
            }
            // An ad without an image URL gets no page and is also skipped when clicks are matched.
            if (TextUtil.isEmpty(u)) {
                continue;
            }

            mDatas.add(new ImageViewCycle.ImageInfo(u, 666));
        }
        //只有一张图片的时候不滚动
        if (mDatas.size() == 1) {
            adFlowView.setAutoCycle(false);
            adFlowView.setScrollEnable(false);
        } else {
            adFlowView.setAutoCycle(true);
            adFlowView.setScrollEnable(true);
        }
        // Only the View-returning callback produces content here; the ImageView variant returns
        // null.
        adFlowView.loadData(mDatas, new ImageViewCycle.LoadImageCallBack() {

            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // Inflates a fresh banner layout for every page. The tag label shows only for
                // pages of type 666, which covers every page this method creates.
                View inflate = View.inflate(context, R.layout.item_home_banner, null);
                ImageView imageView = inflate.findViewById(R.id.iv_source);
                TextView tvSource = inflate.findViewById(R.id.tv_tag);
                if (imageInfo.type == 666) {//广告
                    tvSource.setVisibility(View.VISIBLE);
                } else {
                    tvSource.setVisibility(View.GONE);
                }
                // Loads share_url, the same field the click handler compares with each ad's image
                // URL.
                ImageLoader.load(context, imageInfo.share_url, imageView, R.mipmap.default_banner_icon);
                return inflate;
            }
        });

        // A tapped page is matched back to its ad by comparing image URLs. The first ad with an
        // equal URL wins, so two ads sharing one image both open the first.
        adFlowView.setOnPageClickListener((imageCycleView, imageInfo) -> {
            for (AdEntity adEntity : adEntities) {
                String u = null;
                AdEntity.ImageBean image = adEntity.getImage();
                if (image != null) {
                    AdEntity.ImageBean.CommonBean common = image.getCommon();
                    if (common != null) {
                        u = common.getUrl();
                    }
                }
                if (TextUtil.isEmpty(u)) {
                    continue;
                }
                if (u.equals(imageInfo.share_url)) {
                    AdUtils.adJumpPage(adEntity, false);
                    break;
                }
            }
        });
    }

    /**
     * 楼盘专家
     *
     * @param helper
     * @param expertListBeans
     * @param boroughName
     */
    private void fillBoroughExpert(BaseViewHolder helper, List<ExpertListBean> expertListBeans, String boroughName) {
        // A null community name becomes "" before reaching the callback.
        String nullToEmpty = StringEmptyUtil.isEmptyDefault(boroughName, "");
        // mExpertDataToView must be set through setExpertDataToView before any expert row is
        // bound, because it is called here without a null check.
        mExpertDataToView.setExpertDataToView(helper, expertListBeans, nullToEmpty);
    }

    private void fillAgentData(BaseViewHolder helper, HouseModel item, ImageView ivAgent) {
        // An empty image URL skips loading, so a recycled view keeps its previous image.
        if (!TextUtils.isEmpty(item.getAgentFriendCircleEntity().getImg())) {
            GlideApp.with(mContext)
                    .load(item.getAgentFriendCircleEntity().getImg())
                    .dontAnimate()
                    .into(ivAgent);
        }
        helper.setText(R.id.agent_title, item.getAgentFriendCircleEntity().getName());
        // Uses the agent's description, or the R.string.agent_name text when the description is
        // empty.
        helper.setText(R.id.agent_name, !TextUtils.isEmpty(item.getAgentFriendCircleEntity().getDes()) ? item.getAgentFriendCircleEntity().getDes() : mContext.getResources().getString(R.string.agent_name));
    }

    /**
     * Turns banner entries into carousel pages carrying picture, name, click URL, share URL and
     * share content, which initCycleImg's click handler later forwards to the web view.
     */
    private void setData(final ImageViewCycle cycle, ArrayList<BannerEntity.DataBean> data) {
        List<ImageViewCycle.ImageInfo> mDatas = new ArrayList<>();
        for (BannerEntity.DataBean host_anchorBean : data) {
            mDatas.add(new ImageViewCycle.ImageInfo(host_anchorBean.getBanner_pic(), host_anchorBean.getBanner_name(), host_anchorBean.getClick_url(), host_anchorBean.getShare_url(), host_anchorBean.getShare_content()));
        }
        //只有一张图片的时候不滚动
        if (mDatas.size() == 1) {
            cycle.setAutoCycle(false);
            cycle.setScrollEnable(false);
        } else {
            cycle.setAutoCycle(true);
            cycle.setScrollEnable(true);
        }
        cycle.loadData(mDatas, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // Each page is a new ImageView loaded by Glide; the View callback returns null, so
                // only this one supplies pages.
                ImageView imageView = new ImageView(mContext);
                GlideApp.with(mContext)
                        .load(imageInfo.image.toString())
                        .dontAnimate()
                        .into(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }
        });
    }


    /**
     * Shared carousel setup: 2000 ms between pages, and color indicators with half-transparent
     * white for inactive pages and solid white for the current one.
     */
    private void initCycleImg(ImageViewCycle cycleImg) {
        cycleImg.setCycleDelayed(2000);
        cycleImg.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"),
                Color.WHITE, 1f);

        cycleImg.setOnPageClickListener((imageCycleView, imageInfo) -> {

            // Tapping a page opens the common web view route, passing the page's click value as
            // app_url along with image, share URL, title and content for sharing.
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", imageInfo.value.toString())
                    .withString("share_thumb", imageInfo.image.toString())
                    .withString("share_url", imageInfo.share_url)
                    .withString("share_title", imageInfo.text)
                    .withString("share_content", imageInfo.share_content)
                    .navigation();

        });
    }

    private void fillHotData(HomeTopTopicEntity.DataBean bean, BaseViewHolder helper) {
        if (bean == null) {
            return;
        }

        // The same default image serves as placeholder and error image, so a failed load never
        // leaves a recycled picture showing.
        GlideApp.with(mContext)
                .load(bean.getImg())
                .dontAnimate()
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.article_img));
        helper.setText(R.id.article_desc, StringEmptyUtil.isEmptyDefault(bean.getName(), ""));
    }

    /**
     * Builds a nested four-column grid of tags for one card. The tag taps come back through
     * onTagClick, carrying this row's position.
     */
    private void fillTagData(List<SearchOtherSeeEntity.DataBean> card_tag, BaseViewHolder helper, int layoutPosition) {
        RecyclerView recyclerView = helper.getView(R.id.item_theme_recycler_view);
        if (card_tag == null || card_tag.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // The card title is taken from the first tag entry only.
        helper.setText(R.id.tv_title, StringEmptyUtil.isEmptyDefault(card_tag.get(0).getTitle(), ""));
        OtherSeeAdapter mOtherSeeAdapter = new OtherSeeAdapter(mContext, card_tag, 2);
        // Passes this row's position so onTagClick can report both the tag index and the parent
        // row.
        mOtherSeeAdapter.setTagListener(this, layoutPosition);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(mOtherSeeAdapter);
        recyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * Fills the broker card. A null broker leaves the previous logo and text in place.
     */
    private void fillBrokerData(HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker, BaseViewHolder helper, ImageView view) {
        if (card_broker == null) {
            return;
        }
        // The logo is drawn with rounded corners (radius 8), with the default broker icon as
        // placeholder and error image.
        GlideApp.with(mContext)
                .load(card_broker.getSource_logo())
                .dontAnimate()
                .error(R.mipmap.icon_broker_houselist)
                .transform(new GlideRoundTransform(mContext, 8))
                .placeholder(R.mipmap.icon_broker_houselist)
                .into(view);

        String ownerName = card_broker.getOwner_name();
        ownerName = StringEmptyUtil.isEmptyDefault(ownerName, "");
        String sourceName = card_broker.getSource_name();
        // The literal text "null" is treated like an empty source name. Example: owner "Li" with
        // source "X" shows "Li(X)"; with source "null" it shows "Li".
        if (!TextUtils.isEmpty(sourceName) && !"null".equals(sourceName)) {
            ownerName += ("(" + sourceName + ")");
        }
        helper.setText(R.id.tv_name, ownerName);
        helper.setText(R.id.tv_descri, StringEmptyUtil.isEmptyDefault(card_broker.getMessage_info(), ""));
    }


    /**
     * Fills a single-image listing: verification and status badges, a read-state title color,
     * total and unit prices, up to four feature tags, a rise/fall badge, an area line, an
     * owner/changed badge, a resized thumbnail, media icons and agency names. A null house leaves
     * every view as it was.
     */
    private void fillSingleData(Hourse bean, BaseViewHolder helper) {
        final ImageView ivCheckLogo = helper.getView(R.id.iv_check);//房屋核验
        final ImageView ivHourseChange = helper.getView(R.id.hourse_item_status_img);//买卖异常
        TextView tvHourseChange = helper.getView(R.id.tv_house_change_desc);//买卖异常

        final TextView ivHouseTitle = helper.getView(R.id.hourse_item_title);//房源标题
        final TextView ivAposition = helper.getView(R.id.hourse_item_agency_des);//中介 位置
        TextView historyPrice = helper.getView(R.id.tv_history_price);//历史价格

        final TextView tvTotalPrice = helper.getView(R.id.hourse_item_price);
        final TextView tvSinglePrice = helper.getView(R.id.tv_avg);
        TextView fangzhu = helper.getView(R.id.hourse_item_is_fangzhu);
        TextView tvAgengcy = helper.getView(R.id.agengcy_layout);

        ImageView iv_icon_certified= helper.getView(R.id.iv_icon_certified);
        ImageView iv_video = helper.getView(R.id.iv_video);
        ImageView iv_vr = helper.getView(R.id.iv_vr);

        final ImageView ivThumb = helper.getView(R.id.hourse_item_img);
        final TagFlowLayout tgFlowLayout = helper.getView(R.id.tf_layout);
        // City checks here read App's current city, not this adapter's city field, so the two can
        // disagree.
        final boolean isCd = "cd".equals(App.getApp().getCurCity().getCity());
        final boolean isSz = "sz".equals(App.getApp().getCurCity().getCity());
        if (bean != null) {
            // The verification icon shows when a verification number exists, except in "cd", where
            // the number becomes a text tag instead (see the tag list below).
            if (!TextUtil.isEmpty(bean.getV_number()) && !isCd) {
                ivCheckLogo.setVisibility(View.VISIBLE);
            } else {
                ivCheckLogo.setVisibility(View.GONE);
            }
            // The status badge comes from the yichang object converted by ObjectUtil.changeT. When
            // that gives null, the badge is hidden.
            Hourse.YichangBean yichangBean=   ObjectUtil.changeT(bean.getYichang(),Hourse.YichangBean.class);
            if (null!=yichangBean){
                ivHourseChange.setVisibility(View.VISIBLE);
                GlideApp
                        .with(mContext)
                        .load(yichangBean.getTags_url())
                        .dontAnimate()
                        .into(ivHourseChange);
            }else {
               ivHourseChange.setVisibility(View.GONE);
            }
            bean.getPre_house_price();
            bean.getNow_house_price();
            bean.getCtime();
            // The change-description text is always hidden in this layout.
            tvHourseChange.setVisibility(View.GONE);
            final int housetype = bean.getHousetype();
            // Stores the bean on the title as the binding's identity, so the async read-history
            // result can tell whether this holder was rebound meanwhile.
            ivHouseTitle.setTag(R.id.hourse_item_title, bean);
            // Looks up read history for this house by city, house id and house type on an io
            // thread. If the query throws, nothing is emitted and the title keeps its current
            // colors.
            Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
                try {
                    QueryBuilder<ReadHistory> historyQueryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                    historyQueryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    historyQueryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(bean.getId()));
                    historyQueryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
                    emitter.onNext(historyQueryBuilder.list());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(readHistories -> {
                        // Applies the colors only if the title still carries this same bean; a
                        // recycled holder now showing another house ignores the stale result.
                        if (ivHouseTitle != null && ivAposition != null && ivHouseTitle.getTag(R.id.hourse_item_title) == bean) {
                            // Unread houses show a black title with a grey (999999) position line;
                            // read houses show both in gray.
                            if (null == readHistories || readHistories.isEmpty()) {
                                ivHouseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                                ivAposition.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                            } else {
                                ivHouseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                                ivAposition.setTextColor(mContext.getResources().getColor(R.color.gray));
                            }
                        }
                    });
            ivHouseTitle.setText(bean.getHouse_title());

            String houseQuan = bean.getQuan();

            // With no unit from the data, "万" is used.
            houseQuan = TextUtils.isEmpty(houseQuan) ? "万" : houseQuan;

            String historyPriceStr = bean.getHistory_price();

            // A real history price is shown struck through via formatHistory; empty or the literal
            // "null" hides it.
            if (!TextUtils.isEmpty(historyPriceStr) && !"null".equals(historyPriceStr)) {
                historyPrice.setText(formatHistory(historyPriceStr));
                historyPrice.setVisibility(View.VISIBLE);
            } else {
                historyPrice.setVisibility(View.GONE);
            }

            // For "sz", a guided price that is present and not "0" leads to a reference-price line
            // built from house_total_price. Otherwise the text "价格面议" is shown with a single space
            // as the unit.
            if (isSz) {
                if (!TextUtils.isEmpty(bean.getHouse_guided_price()) && !"0".equals(bean.getHouse_guided_price())) {
                    tvTotalPrice.setText(formatSZHoursePrice(bean.getHouse_total_price(), houseQuan, tvTotalPrice.getTextSize()));
                } else {
                    tvTotalPrice.setText(formatHoursePrice("价格面议", " ", tvTotalPrice.getTextSize()));
                }
            } else {
                // Outside "sz", the total is min_price, or house_price when the adapter's own city
                // is "sz", normalized by formatPrices and then enlarged and bolded by
                // formatHoursePrice.
                tvTotalPrice.setText(formatHoursePrice(formatPrices("sz".equalsIgnoreCase(city) ? bean.getHouse_price() : bean.getMin_price()), houseQuan, tvTotalPrice.getTextSize()));
            }

            List<String> formatList = new ArrayList<>();

            List<String> feature = ObjectUtil.changeToList(bean.getFeature(), String[].class);
            String trade_area = bean.getTrade_area();

            // In "cd" the first tag states whether a verification number exists, taking the place
            // of the icon hidden above.
            if (isCd) {//cd加经过平台核验的标签
                if (!TextUtil.isEmpty(bean.getV_number())) {
                    formatList.add("经政府平台权属核验");
                } else {
                    formatList.add("未核验");
                }
            }
            if (!TextUtil.isEmpty(trade_area)) {
                formatList.add(trade_area);
            }

            // Missing features add one fallback tag. Example: in "cd" with a trade area and three
            // features, the list holds five entries and only the first four are shown.
            if (feature != null && feature.size() > 0) {
                formatList.addAll(feature);
            } else {
                formatList.add("全网最低价");
            }
            //最多四个标签
            formatFratures(tgFlowLayout, formatList.size() > 4 ? formatList.subList(0, 4) : formatList, "");
            // The rise/fall badge compares the formatted history price with the same current price
            // shown in the total.
            formatDis(helper.getView(R.id.tv_dis), bean.getCompany_name(), housetype, formatPrices(bean.getHistory_price()), formatPrices("sz".equalsIgnoreCase(city) ? bean.getHouse_price() : bean.getMin_price()), houseQuan);
            // Example: area "89", room "3", hall "2", community "X" gives "89m² | 3室2厅 | X". Empty
            // or "null" parts are left out along with their separators.
            StringBuilder areaRoomHall = new StringBuilder();
            String house_totalarea = bean.getHouse_totalarea();
            if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
                areaRoomHall.append(house_totalarea).append("m² | ");
            }
            String house_room = bean.getHouse_room();
            if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
                areaRoomHall.append(house_room).append("室");
            }
            String house_hall = bean.getHouse_hall();
            if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)) {
                areaRoomHall.append(house_hall).append("厅");
            }
            String borough_name = bean.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                areaRoomHall.append(" | ").append(borough_name);
            }
            helper.setText(R.id.tv_area, areaRoomHall.toString());

            if (isSz) {
                if (!TextUtils.isEmpty(bean.getHouse_guided_price()) && !"0".equals(bean.getHouse_guided_price())) {
                    // For "sz", the unit-price slot shows the guided price, and only when the
                    // guided price is present and not "0".
                    tvSinglePrice.setText(setStyleUnitPrice(housetype, formatPrices(bean.getHouse_guided_price()), (int) tvSinglePrice.getTextSize()));
                } else {
                    tvSinglePrice.setText("");
                }
            } else {
                // Outside "sz", the slot shows average_price. setStyleUnitPrice returns empty text
                // for any house type other than 1.
                tvSinglePrice.setText(setStyleUnitPrice(housetype, formatPrices(bean.getAverage_price()), (int) tvSinglePrice.getTextSize()));
            }

            Hourse.HousechangeBean housechange= ObjectUtil.changeT(bean.getHousechange(),Hourse.HousechangeBean.class);
            // A changed-house tag name takes priority over the owner flag. With the owner flag set
            // to 1, housetype 1 shows "业主直售" and housetype 2 shows "房东直租"; other house types leave
            // the text unset.
            if (housechange != null && !TextUtils.isEmpty(housechange.getTags_name())) {
                fangzhu.setVisibility(View.VISIBLE);
                fangzhu.setText(housechange.getTags_name());
            } else if (bean.getIs_fangzhu() == 1) {
                fangzhu.setVisibility(View.VISIBLE);
                if (housetype == 1) {
                    fangzhu.setText("业主直售");
                } else if (housetype == 2) {
                    fangzhu.setText("房东直租");
                }
            } else {
                fangzhu.setVisibility(View.GONE);
            }
            String houseThumb = bean.getHouse_thumb();

            // Appends a 300x300 image-resize query, using "&" when the URL already has a query.
            // Example: "a.jpg" becomes "a.jpg?imageView2/2/w/300/h/300/".
            if (!TextUtils.isEmpty(houseThumb)) {
                if (houseThumb.contains("?")) {
                    houseThumb += "&imageView2/2/w/300/h/300/";
                } else {
                    houseThumb += "?imageView2/2/w/300/h/300/";
                }
            }

            GlideApp
                    .with(mContext)
                    .load(houseThumb)
                    .dontAnimate()
                    .placeholder(R.mipmap.default_complex_big)
                    .centerCrop()
                    .error(R.mipmap.default_complex_big)
                    .into(ivThumb);

            //认证图标
            Hourse.RenzhengBean renzhengBean= ObjectUtil.changeT(bean.getRenzheng(),Hourse.RenzhengBean.class);
            // The certification badge image comes from the converted renzheng object, and is
            // hidden when that is null.
            if (null!=renzhengBean){
                iv_icon_certified.setVisibility(View.VISIBLE);
                GlideApp
                        .with(mContext)
                        .load(renzhengBean.getTags_url())
                        .dontAnimate()
                        .into(iv_icon_certified);
            }else {
                iv_icon_certified.setVisibility(View.GONE);
            }

            //视频角标
            if ("1".equals(bean.getIs_video())){
                iv_video.setVisibility(View.VISIBLE);
                iv_video.setBackgroundResource(R.mipmap.img_video);
            }else {
                iv_video.setVisibility(View.GONE);
            }
            if (TextUtils.equals(bean.getIs_vr_video(), "1")) {
                iv_vr.setVisibility(View.VISIBLE);
            } else {
                iv_vr.setVisibility(View.GONE);
            }

            // Joins agency names with "、", skipping empty and "null" names and stopping at the
            // first null entry.
            List<Agency> agency = bean.getAgency();
            if (null != agency && !agency.isEmpty()) {
                tvAgengcy.setVisibility(View.VISIBLE);
                StringBuilder agentNames = new StringBuilder();
                for (Agency ag : agency) {
                    if (null == ag) {
                        break;
                    }
                    if (!TextUtils.isEmpty(ag.getName()) && !"null".equals(ag.getName())) {
                        agentNames.append(ag.getName()).append("、");
                    }
                }
                String names = agentNames.toString();
                // Drops the trailing separator, so "A、B、" becomes "A、B". When no name was
                // appended, the text is not set here.
                if (names.contains("、")) {
                    int lastIndex = names.lastIndexOf("、");
                    tvAgengcy.setText(names.substring(0, lastIndex));
                }
            } else {
                // INVISIBLE rather than GONE keeps the row's space when there is no agency.
                tvAgengcy.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 格式化房源特色
     *
     * @param tgFlowLayout
     * @param strings
     */
    private void formatFratures(TagFlowLayout tgFlowLayout, List<String> strings, String bottomDesc) {
        // A new TagAdapter is built on every bind. Each tag inflates item_features_list and gets a
        // light grey background.
        tgFlowLayout.setVisibility(View.VISIBLE);
        tgFlowLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tgFlowLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(o);
                return tv;
            }
        });
    }

    /**
     * For houseType 1, appends "元/m²" and draws those unit characters at 0.8 of textSize. Example:
     * data "35000" with textSize 40 gives a 32 px span over positions 5 to 9. Other types return
     * empty text.
     */
    public CharSequence setStyleUnitPrice(int houseType, String data, int textSize) {
        String UnitPrice = "";
        String displayPrice = "";
        displayPrice += data;
        if (houseType == 1) {
            displayPrice += "元/m²";
            SpannableString spannableString = new SpannableString(displayPrice);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), String.valueOf(data).length(), displayPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        return UnitPrice;
    }

    /**
     * 格式化总价
     *
     * @param data
     * @param textSize
     * @return
     */
    public CharSequence formatHoursePrice(String data, String unit, float textSize) {
        // Rounds half up to at most two decimals, so "350.456" becomes "350.46" and "350.00"
        // becomes "350".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String price;
        if ("价格面议".equals(data)) {
            price = data;
        } else {
            try {
                price = decimalFormat.format(Double.parseDouble(data));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                price = "0";
            }
        }
        price = price + unit;

        SpannableString spannableString = new SpannableString(price);
        // Enlarges (1.5x) and bolds the number up to where the unit starts. Example: "350" with
        // "万" spans 0 to 3; "价格面议" with " " spans 0 to 4.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.5)), price.indexOf(data), price.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), price.indexOf(data), price.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 深圳样式总价
     *
     * @param data
     * @param unit
     * @param textSize
     * @return
     */
    public CharSequence formatSZHoursePrice(String data, String unit, float textSize) {
        // Same rounding as formatHoursePrice, but any exception falls back to "0", and the result
        // is prefixed with "参考价:".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String price;
        if ("价格面议".equals(data)) {
            price = data;
        } else {
            try {
                price = decimalFormat.format(Double.parseDouble(data));
            } catch (Exception e) {
                e.printStackTrace();
                price = "0";
            }
        }
        price = "参考价:" + price + unit;

        SpannableString spannableString = new SpannableString(price);
        // The four-character prefix is drawn at 1.1x, and the number between prefix and unit at
        // 1.5x bold. Example: "参考价:350万" has length 8, so the number span runs from 4 to 7.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.1)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.5)), 4, price.length() - unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, price.length() - unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化历史价格中的中间线
     *
     * @param historyprice
     * @return
     */
    private CharSequence formatHistory(String historyprice) {
        String hPrice;
        // This formatter keeps DecimalFormat's default rounding (half even), unlike the half-up
        // price formatters.
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        try {
            hPrice = decimalFormat.format(Double.parseDouble(historyprice));
        } catch (Exception e) {
            e.printStackTrace();
            hPrice = "0";
        }

        SpannableString spannableString = new SpannableString(hPrice);
        // The whole history price is struck through; an unparseable value shows a struck-through
        // "0".
        spannableString.setSpan(new StrikethroughSpan(), 0, hPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Fills a multi-image listing: photo strip with an optional certification overlay, status
     * badge, read-state title color, area line, agency line, a combined price text and the
     * rise/fall badge. A null house leaves the views untouched.
     */
    private void fillMultiData(Hourse bean, BaseViewHolder helper) {
        MyHorizonScrollView scrollView = helper.getView(R.id.horizontalscrollview);
        ImageView hourseChangeIv = helper.getView(R.id.hourse_item_status_img);
        TextView tvPriceDesc = helper.getView(R.id.tv_price_desc);
        if (bean != null) {
            Hourse.RenzhengBean renzhengBean=ObjectUtil.changeT(bean.getRenzheng(),Hourse.RenzhengBean.class);
            if (renzhengBean!=null) {
                // When a certification tag exists, its URL goes to the scroll view together with
                // the photo list.
                scrollView.setDataList(bean.getHouse_thumb_arr(), renzhengBean.getTags_url());
            } else {
                scrollView.setDataList(bean.getHouse_thumb_arr());
            }
            Hourse.YichangBean yichangBean= ObjectUtil.changeT(bean.getYichang(),Hourse.YichangBean.class);
            if (null != yichangBean) {
                hourseChangeIv.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(yichangBean.getTags_url())
                        .dontAnimate()
                        .into(hourseChangeIv);
            } else {
                hourseChangeIv.setVisibility(View.GONE);
            }
            final int housetype = bean.getHousetype();
            // The title view's tag marks which house this holder shows, so the async read-history
            // callback below can drop results for a house the holder no longer shows.
            helper.getView(R.id.tv_title).setTag(R.id.tv_title, bean);
            Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
                try {
                    QueryBuilder<ReadHistory> historyQueryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                    historyQueryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    historyQueryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(bean.getId()));
                    historyQueryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
                    emitter.onNext(historyQueryBuilder.list());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(readHistories -> {
                        // Returns early when the holder has been rebound to another house before
                        // the query finished.
                        if (helper.getView(R.id.tv_title).getTag(R.id.tv_title) != bean) {
                            return;
                        }
                        if (null == readHistories || readHistories.isEmpty()) {
                            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                        } else {
                            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));
                        }
                    });
            helper.setText(R.id.tv_title, bean.getHouse_title());

            StringBuilder builder = new StringBuilder();
            String area = bean.getHouse_totalarea();
            if (!TextUtils.isEmpty(area) && !"null".equals(area)) {
                builder.append(area);
                builder.append("m² | ");
            }
            String room = bean.getHouse_room();
            if (!TextUtils.isEmpty(room) && !"null".equals(room)) {
                builder.append(room);
                builder.append("室");
            }
            String hall = bean.getHouse_hall();
            if (!TextUtils.isEmpty(hall) && !"null".equals(hall)) {
                builder.append(hall);
                builder.append("厅");
            }
            String borough = bean.getBorough_name();
            if (!TextUtils.isEmpty(borough) && !"null".equals(borough)) {
                builder.append(" | ");
                builder.append(borough);
            }
            helper.setText(R.id.tv_area, builder.toString());

            //格式化经纪人公司
            List<Agency> list = bean.getAgency();
            StringBuilder agency = new StringBuilder();
            // The agency line always starts with this prefix. With no list or no usable names, the
            // prefix is shown alone, because its last character is '：', not the separator.
            agency.append("委托中介：");
            if (list != null && !list.isEmpty()) {
                for (Agency listBean : list) {
                    if (null != listBean && !TextUtils.isEmpty(listBean.getName()) && !"null".equals(listBean.getName())) {
                        agency.append(listBean.getName()).append("、");
                    }
                }
                // Drops the trailing "、" after the final name, if any name was appended.
                if (agency.charAt(agency.length() - 1) == '、') {
                    agency.deleteCharAt(agency.length() - 1);
                }
            }
            helper.setText(R.id.tv_agengcy, agency.toString());

            String quan = bean.getQuan();

            // Missing units default to "万" for housetype 1 and to "元/月" for every other type.
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            // Rentals (type 2) pass a null average, so formatPriceDesc adds no per-square-metre
            // line.
            if (housetype == 2) {
                tvPriceDesc.setText(formatPriceDesc(bean.getHistory_price(),
                        formatPrices("sz".equalsIgnoreCase(city) ? bean.getHouse_price() : bean.getMin_price()),
                        quan, null, tvPriceDesc.getTextSize(), housetype));
            } else {
                tvPriceDesc.setText(formatPriceDesc(bean.getHistory_price(),
                        formatPrices("sz".equalsIgnoreCase(city) ? bean.getHouse_price() : bean.getMin_price()),
                        quan, formatPrices(bean.getAverage_price()), tvPriceDesc.getTextSize(), housetype));
            }
            formatDis(helper.getView(R.id.tv_dis), bean.getCompany_name(), housetype, formatPrices(bean.getHistory_price()), formatPrices("sz".equalsIgnoreCase(city) ? bean.getHouse_price() : bean.getMin_price()), quan);
        }
    }


    /**
     * 涨降标识
     *
     * @param tv
     * @param companyName
     * @param type
     * @param last_house_price
     * @param all
     * @param unit
     */
    private void formatDis(TextView tv, String companyName, int type, String last_house_price, String all, String unit) {
        // Shows the badge only for housetype 1 with a history price that is not "0". formatPrices
        // turns empty, "null" and unparseable history into "0", so those are hidden too.
        if (type != 1 || "0".equals(last_house_price)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            double last = Double.parseDouble(last_house_price);
            // Example: history 400 and current 380 give bottom -20, so the badge reads "降20万" on
            // the green background; 410 would give "涨10万" on orange.
            Double bottom = Double.parseDouble(all) - last;
            String result = decimalFormat.format(Math.abs(bottom));
            String language;
            // Company names longer than five characters are cut to their first three plus "...",
            // e.g. "ABCDEFG" becomes "ABC...".
            if (!TextUtils.isEmpty(companyName) && companyName.length() > 5) {
                companyName = companyName.substring(0, 3) + "...";
            }
            // A difference of exactly zero falls into the falling branch and shows "降0".
            if (bottom > 0) {//涨价
                language = TextUtils.isEmpty(companyName) ? " 涨" : companyName + " 涨";
                language += result + unit;
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF794B));
            } else {
                language = TextUtils.isEmpty(companyName) ? " 降" : companyName + " 降";
                language += (result + unit);
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_87BC5F));
            }
            tv.setText(language);
        } catch (Exception e) {
            // A parse failure hides the badge instead of showing partial text.
            e.printStackTrace();
            tv.setVisibility(View.GONE);
        }
    }


    /**
     * Normalizes a price string to at most two decimals, e.g. "120.5000" becomes "120.5". Empty,
     * the literal "null", or an unparseable value return "0", which formatDis treats as no
     * history.
     */
    private String formatPrices(String price) {
        DecimalFormat format = new DecimalFormat("#0.##");
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            return "0";
        }
        try {
            return format.format(Double.parseDouble(price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * 格式化价格字符串
     *
     * @param history
     * @param current
     * @return
     */
    private CharSequence formatPriceDesc(String history, String current, String unit, String avevage, float textSize, int type) {
        // Builds the history price, the current price with its unit directly after it, and an
        // optional second line with the per-square-metre average. Empty or "null" history becomes
        // "", and current becomes "0".
        StringBuilder builder = new StringBuilder();
        String unitPrice = "";
        if (TextUtils.isEmpty(history) || "null".equals(history)) {
            history = "";
        }
        builder.append(history);
        if (TextUtils.isEmpty(current) || "null".equals(current)) {
            current = "0";
        }
        builder.append(current);
        builder.append(unit);

        if (type == 1) {
            unitPrice = "元/m²";
        } else {
            unitPrice = "元/月/m²";
        }
        // The average is formatted again by formatPrices, with "元/m²" for type 1 and "元/月/m²"
        // otherwise.
        builder.append(TextUtils.isEmpty(avevage) || "null".equals(avevage) ? "" : "\n" + formatPrices(avevage) + unitPrice);

        SpannableString spannableString = new SpannableString(builder.toString());
        // Example: history "400", current "380", unit "万" gives "400380万…". The history is struck
        // through over 0 to 3, positions 3 to 7 are colored orange, and the number 3 to 6 is bold
        // at twice textSize.
        spannableString.setSpan(new StrikethroughSpan(), 0, history.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), history.length(), history.length() + current.length() + unit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), history.length(), history.length() + current.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 2)), history.length(), history.length() + current.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化面积
     *
     * @param area
     * @return
     */
    private void formatArea(String area, TextView tv, String unit, int roomtype) {
        // Formats an area to at most two decimals and hides the view when the result is "0".
        // Example: "89.50" with "m²" shows "89.5m²", while empty, "null" or unparseable text hides
        // it.
        String result;
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");

        if (TextUtils.isEmpty(area) || "null".equals(area)) {
            result = "0";
        } else {
            try {
                result = decimalFormat.format(Double.parseDouble(area));
            } catch (Exception e) {
                e.printStackTrace();
                result = "0";
            }
        }

        if ("0".equals(result)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }

        tv.setText(result + unit);
    }

    /**
     * Fills separate area, room/hall and community views. The enclosing layout only appears when
     * at least two of room, hall and community name are present.
     */
    private void fillAreaRoomHall(Hourse bean, TextView tvArea, TextView tvBuilding, TextView tvMetro, ViewGroup boroughLayout) {
        String area = bean.getHouse_totalarea();

        formatArea(area, tvArea, "m²", 0);
        // 室、厅、小区名中至少有两项时才显示整行
        int visibleCount = 0;
        String result = "";
        // Values "0" and "0.0" count as absent for rooms and halls. Example: room "3", hall "0",
        // community "X" counts two, so the layout shows "3室" and "X".
        if (!StringEmptyUtil.isEmpty(bean.getHouse_room()) && !"0".equals(bean.getHouse_room()) && !"0.0".equals(bean.getHouse_room())) {
            result += (bean.getHouse_room() + "室");
            visibleCount++;
        }
        if (!StringEmptyUtil.isEmpty(bean.getHouse_hall()) && !"0".equals(bean.getHouse_hall()) && !"0.0".equals(bean.getHouse_hall())) {
            result += bean.getHouse_hall() + "厅";
            visibleCount++;
        }

        if (!TextUtils.isEmpty(result)) {
            tvBuilding.setVisibility(View.VISIBLE);
            tvBuilding.setText(result);
        } else {
            tvBuilding.setVisibility(View.GONE);
        }

        String borough = bean.getBorough_name();

        if (!TextUtils.isEmpty(borough) && !"null".equals(borough)) {
            tvMetro.setText(borough);
            tvMetro.setVisibility(View.VISIBLE);
            visibleCount++;
        } else {
            tvMetro.setVisibility(View.GONE);
        }
        if (visibleCount >= 2) {
            boroughLayout.setVisibility(View.VISIBLE);
        } else {
            boroughLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a community summary row: name, average price with its trend, and a strip of small
     * source logos. A null community leaves the row untouched.
     */
    private void fillBorough(BaseViewHolder helper, HouseListEntity.DataEntity.BoroughBean boroughBean) {
        if (boroughBean == null) {
            return;
        }
        String name = boroughBean.getName();
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "" : name);

        String avg_up = boroughBean.getAvg_up();
        // Without a parseable positive or negative trend, the label stays "持平" and trend stays 0.
        String desc = "持平";
        double trend = 0;
        if (!TextUtils.isEmpty(avg_up)) {
            try {
                trend = Double.parseDouble(avg_up);
                if (trend > 0) {
                    desc = "上涨";
                } else if (trend < 0) {
                    desc = "下降";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String avg = boroughBean.getAvg();
        // The sign is dropped because the label already carries the direction. Example: "-1.5"
        // gives "下降" with "1.5%", and an unparseable value gives "0.0%".
        avg_up = Math.abs(trend) + "%";
        helper.setText(R.id.tv_houselist_borough_describe, formatBorough(avg, desc, avg_up));
        LinearLayout layout = helper.getView(R.id.ll_agency);
        // Clears logos from the holder's previous binding before adding new ones.
        layout.removeAllViews();
        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> sources = boroughBean.getSource_list();
        if (sources == null || sources.isEmpty()) {
            return;
        }
        for (HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : sources) {
            String logoUrl = sourceBean.getLogo_url();
            if (TextUtils.isEmpty(logoUrl)) {
                // The first source without a logo URL ends the method, so no later logos are
                // added.
                return;
            }
            // Each logo is a 12 dp square, drawn as a circle, with a 5 dp left margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(mContext, 12), PxAndDp.dip2px(mContext, 12));
            layoutParams.leftMargin = PxAndDp.dip2px(mContext, 5);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadCircleImage(mContext, logoUrl, imageView);
            layout.addView(imageView, layoutParams);
        }
    }

    /**
     * 格式小区描述，今日均价 环比上月
     *
     * @param avg      均价
     * @param tag      涨 平 降
     * @param rangeNum 百分比
     * @return
     */
    private CharSequence formatBorough(String avg, String tag, String rangeNum) {
        // An empty average returns empty text, so the line disappears even if a trend exists.
        if (TextUtils.isEmpty(avg)) {
            return "";
        }

        String result = "今日均价：" + avg + "元/m²   环比上月：" + tag + rangeNum;
        SpannableString spannableString = new SpannableString(result);
        // Offsets rely on fixed text lengths: "今日均价：" and "环比上月：" are five characters each, and
        // "元/m²" plus three spaces is seven. Example: avg "35000" bolds positions 5 to 17,
        // covering the price and its unit.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, avg.length() + 5 + 5 + 2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), 5, avg.length() + 5 + 5 + 2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        // Highlights the label and percentage after the second five-character prefix. With avg
        // "35000", tag "上涨" and "1.5%", the span runs from 22 to 28.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), avg.length() + 5 + 5 + 2 + 5, avg.length() + 5 + 5 + 2 + 5 + tag.length() + rangeNum.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), avg.length() + 5 + 5 + 2 + 5, avg.length() + 5 + 5 + 2 + 5 + tag.length() + rangeNum.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Stores the flag only; no binding code in this adapter reads it.
     */
    public void setHashMapNot(boolean containhistoryrecord) {
        this.hashMapNot = containhistoryrecord;
    }


    /**
     * 设置布局样式
     *
     * @param typeLayout
     */
    public void setLayoutType(int typeLayout) {
        // Requires a full refresh because getItemType reads typeLayout. Rows that are already
        // bound would otherwise keep their old layout.
        this.typeLayout = typeLayout;
        notifyDataSetChanged();
    }

    public void addListData(List<HouseModel> data) {
        // Appends first, then rescans the whole list, so a flagged house from any page can trigger
        // the single warning row.
        addData(data);
        formData(getData());
    }

    public void clearData() {
        // Clears the rows and allows a new warning. The static Constants flags are left unchanged.
        getData().clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }

    private void formData(List<HouseModel> data) {
        // Inserts a warning only when none exists yet, the static show flag is on and the list has
        // rows.
        if (!isHasWarn && Constants.isShowHouseExceptionLayout && data != null && !data.isEmpty()) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                HouseModel houseModel = data.get(i);
                // The scan ends at the first row with a null model or null house, without
                // inserting anything.
                if (null == houseModel) {
                    return;
                }
                Hourse house = houseModel.getHouse();
                if (null == house) {
                    return;
                }
                String error = house.getAbnormal();
                // Only the abnormal codes "1001" and "1002" trigger the warning; they are compared
                // as literal strings.
                if (!TextUtils.isEmpty(error) && ("1001".equals(error) || "1002".equals(error))) {
                    Hourse hourse = new Hourse();
                    hourse.setShow_type(WARN);
                    HouseModel houseModel1 = new HouseModel();
                    houseModel1.setHouse(hourse);
                    // Places the warning row right after the first flagged house. Its bare Hourse
                    // has show_type WARN, so getItemType selects the warning layout.
                    addData(i + 1, houseModel1);
                    isHasWarn = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the tag stored under the clicked view's own id. Views tagged under another key, or
        // not tagged at all, reach only the tracking call.
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            listener.onViewClick((TagItem) tag);
        }
        // Click tracking runs even when no listener is set or no TagItem is found.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onTagClick(int position, int parentPosition) {
        // Reports the tapped tag's index together with its parent row position, which fillTagData
        // passed into the nested adapter.
        TagItem item = new TagItem(CLICK_TAG_CONTENT, parentPosition, position);

        if (listener != null) {
            listener.onViewClick(item);
        }
    }

    /**
     * Receives every click from this adapter as a TagItem: its type (a row or CLICK_* constant, or
     * a view id for the broker head) and row position.
     */
    public interface Listener {
        void onViewClick(TagItem item);
    }

    /**
     * Must be called before any expert row is bound, because fillBoroughExpert calls the callback
     * without a null check.
     */
    public void setExpertDataToView(ExpertDataToView viewHolder) {
        this.mExpertDataToView = viewHolder;
    }

    /**
     * Lets the host fill the expert block itself, given the holder, the expert list and the
     * community name, where "" stands in for a missing name.
     */
    public interface ExpertDataToView {
        void setExpertDataToView(BaseViewHolder helper, List<ExpertListBean> expertListBeans, String boroughName);
    }
}
