/*
 * Drives a RecyclerView list of house items mixed with cards: borough summaries, a warning row,
 * brokers, tag grids, hot articles, big banners, agent banners and a footer. getItemViewType turns
 * each HouseModel into a view-type number, and onCreateViewHolder inflates the matching layout and
 * registers this adapter as click listener. onBindViewHolder fills the holder and stores a TagItem
 * on the clickable view, keyed by that view's own id. onClick and onTagClick hand those TagItems
 * to the registered Listener. The row list is shared with the caller, and formData may insert one
 * warning row into it, tracked by isHasWarn and the global Constants flags.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.TagItem;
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
import com.zhuge.renthouse.R2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as its own click, long-click and nested-tag listener. Every clickable view in every row
 * therefore funnels into onClick or onTagClick, and from there into the single Listener.
 */
public class HouseListRecyclerViewAdapter extends RecyclerView.Adapter implements OtherSeeAdapter.TagListener, View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    /**
     * The same list object the caller passed in. The adapter adds, removes and inserts rows in it
     * directly, and getDataList returns it as is, so outside edits need a notify call afterwards.
     */
    private List<HouseModel> data;
    private LayoutInflater inflater;
    /**
     * True once formData has inserted a warning row. It blocks a second insertion until clearData
     * or one of the warning buttons resets it.
     */
    private boolean isHasWarn;
    /**
     * Chooses the layout for houses whose show_type is 0: 11 gives the multi-image row and 12 the
     * single-image row. Any other value leaves such rows at view type 0.
     */
    private int type_layout;
    /**
     * Receives every TagItem from row clicks. While it is null, clicks are only reported to
     * analytics tracking.
     */
    Listener listener;
    public static final String MULTITYPEKEY = "rentmultimapkey";
    public static final String MULTITYPEFILENAME = "rentmultimapfilename";
    boolean isRequesting;

    /**
     * Keeps the caller's list, not a copy, and runs formData at once, so a warning row may be
     * inserted into that list before the first layout.
     */
    public HouseListRecyclerViewAdapter(Context context, List<HouseModel> data) {
        this.mContext = context;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
        formData(this.data);
    }

    /**
     * Takes effect through getItemViewType, so a full refresh is needed to rebuild the show_type 0
     * rows with the other layout.
     */
    public void setLayoutType(int type) {
        this.type_layout = type;
        notifyDataSetChanged();
    }

    // viewType 与 getItemViewType 的返回值一一对应
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match getItemViewType: 16 is the footer, 2 the borough card, 11 and
        // 12 the two house layouts, 1 the warning row, and 3 to 8 the card types.
        if (viewType == 16) {
            View view = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            BottomViewHolder holder = new BottomViewHolder(view);
            // Listeners are set once per holder here, not on every bind; the per-position data
            // travels in the view tag that binding rewrites.
            holder.mTvRecommendHouse.setOnClickListener(this);
            return holder;
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_houselist_borough, parent, false);
            BoroughViewHolder boroughViewHolder = new BoroughViewHolder(view);
            boroughViewHolder.borough_root.setOnClickListener(this);
            return boroughViewHolder;
        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.item_recycleview_full_net_select, parent, false);
            MyMultiViewHolder multiViewHolder = new MyMultiViewHolder(view);
            multiViewHolder.fullNetRoot.setOnClickListener(this);
            return multiViewHolder;
        } else if (viewType == 12) {
            View view = inflater.inflate(R.layout.item_second_house_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.single_root.setOnClickListener(this);
            // Long clicks also reach this adapter, whose onLongClick returns false and so leaves
            // the event unconsumed.
            viewHolder.single_root.setOnLongClickListener(this);
            return viewHolder;
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_warn_houselist, parent, false);
            // The warning buttons get their listeners during binding instead, because each click
            // needs the row's model from the tag.
            return new WarnViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            return new RecommViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            BrokerViewHolder holder = new BrokerViewHolder(view);
            // The message, avatar and phone views each get a tag under their own id during
            // binding, so onClick finds the tag of whichever view was tapped.
            holder.ivMessage.setOnClickListener(this);
            holder.ivHead.setOnClickListener(this);
            holder.ivPhone.setOnClickListener(this);
            return holder;
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            return new TagViewHolder(view);
        } else if (viewType == 6) {

            View itemView = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            HotViewHolder holder = new HotViewHolder(itemView);
            holder.hot_layout.setOnClickListener(this);
            return holder;
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            BigBannerViewHolder bigBannerViewHolder = new BigBannerViewHolder(view);
            // Carousel timing, indicator style and page-click navigation are fixed once per
            // holder; binding only loads the images.
            initCycleImg(bigBannerViewHolder.icv_topView);
            return bigBannerViewHolder;
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.agent_banner, parent, false);
            return new AgentViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch reads the model at this position, and the holder class decides which part
        // of it is used. The model's content must therefore agree with the type that
        // getItemViewType chose for it.
        final HouseModel model = data.get(position);

        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.mTvRecommendHouse.setText(model.getBottomDesc());
            // Tags are stored under the id of the view that carries them because onClick reads
            // them with v.getTag(v.getId()). Under any other key the click would reach no
            // listener.
            TagItem tagItem = new TagItem(16, position);
            bottomViewHolder.mTvRecommendHouse.setTag(R.id.tv_recommend_house, tagItem);
        } else if (holder instanceof BoroughViewHolder) {
            BoroughViewHolder boroughViewHolder = (BoroughViewHolder) holder;
            TagItem tagItem = new TagItem(2, position);
            boroughViewHolder.borough_root.setTag(R.id.borough_root, tagItem);
            fillBorough(boroughViewHolder, model.getBoroughBean());
        } else if (holder instanceof MyMultiViewHolder) {
            MyMultiViewHolder myMultiViewHolder = (MyMultiViewHolder) holder;
            fillMultiData(model.getHouse(), myMultiViewHolder);
        } else if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // Single-image rows report 0 together with the position when their root is clicked.
            viewHolder.single_root.setTag(R.id.single_root, new TagItem(0, position));
            fillData(model.getHouse(), viewHolder);
        } else if (holder instanceof WarnViewHolder) {
            WarnViewHolder warnViewHolder = (WarnViewHolder) holder;
            // The model is kept in each button's tag, so the click handler removes the exact
            // warning row even after positions have shifted.
            warnViewHolder.hourse_item_warn_know.setTag(model);
            warnViewHolder.hourse_item_warn_no.setTag(model);
            // Dismissing clears both the local and the global warning flag. formData then inserts
            // no new warning while Constants.isShowHouseExceptionLayout stays false.
            warnViewHolder.hourse_item_warn_know.setOnClickListener(v -> {
                isHasWarn = false;
                Constants.isShowHouseExceptionLayout = isHasWarn;
                HouseModel houseModel = (HouseModel) v.getTag();
                // List.remove(Object) drops the first element equal to the stored model, then the
                // whole list is refreshed.
                data.remove(houseModel);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The second button also sets the global filter flag and posts a SubscribeEvent of
            // type 3 on the default EventBus; subscribers decide what happens next.
            warnViewHolder.hourse_item_warn_no.setOnClickListener(v -> {
                isHasWarn = false;
                Constants.isShowHouseExceptionLayout = isHasWarn;
                Constants.isFilterExceptionHouse = true;
                HouseModel houseModel = (HouseModel) v.getTag();
                data.remove(houseModel);
                notifyDataSetChanged();
                SubscribeEvent event = new SubscribeEvent();
                event.type = 3;
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (holder instanceof BrokerViewHolder) {
            // The broker bean comes from the card data. fillBrokerData returns early when it is
            // null and leaves the holder's earlier content in place.
            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean brokerBean = model.getCardDataBean().getCard_broker();
            BrokerViewHolder brokerViewHolder = (BrokerViewHolder) holder;
            TagItem chatTag = new TagItem(13, position);
            // The avatar tag carries the resource id R.id.iv_head as its first value, while chat
            // and phone use 13 and 14. A listener that matches on that value must compare it with
            // the id.
            TagItem headTag = new TagItem(R.id.iv_head, position);
            TagItem phoneCallTag = new TagItem(14, position);
            brokerViewHolder.ivMessage.setTag(R.id.iv_message, chatTag);
            brokerViewHolder.ivHead.setTag(R.id.iv_head, headTag);
            brokerViewHolder.ivPhone.setTag(R.id.iv_phone, phoneCallTag);
            fillBrokerData(brokerBean, brokerViewHolder);
        } else if (holder instanceof RecommViewHolder) {
        } else if (holder instanceof TagViewHolder) {
            List<SearchOtherSeeEntity.DataBean> card_tag = model.getCardDataBean().getCard_tag();
            // The row position is passed on, so a tap inside the nested grid can be reported
            // together with its parent row.
            fillTagData(card_tag, (TagViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder viewHolder = (HotViewHolder) holder;
            viewHolder.hot_layout.setTag(R.id.hot_layout, new TagItem(6, position));
            HomeTopTopicEntity.DataBean cardHotTopic = model.getCardDataBean().getCard_hot_topic();
            fillHotData(cardHotTopic, viewHolder);
        } else if (holder instanceof AgentViewHolder) {
            AgentViewHolder agentViewHolder = (AgentViewHolder) holder;
            // The agent image is tagged with 8 and gets this adapter as its click listener on
            // every bind, unlike the rows that register listeners in onCreateViewHolder.
            agentViewHolder.agentLl.setTag(R.id.agent_ll, new TagItem(8, position));
            agentViewHolder.agentLl.setOnClickListener(this);
            fillAgentData(agentViewHolder, model);
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder bigBannerViewHolder = (BigBannerViewHolder) holder;
            // The card's big_img value is converted into a list of banner beans before the
            // emptiness check below.
            ArrayList<BannerEntity.DataBean> bigImgs = ObjectUtil.changeToList(model.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            // With no images, the banner is hidden.
            if (null == bigImgs || bigImgs.isEmpty()) {
                bigBannerViewHolder.icv_topView.setVisibility(View.GONE);
                return;
            }
            // Visibility is restored first, because a recycled holder may have been hidden by an
            // earlier empty card.
            bigBannerViewHolder.icv_topView.setVisibility(View.VISIBLE);
            setData(bigBannerViewHolder.icv_topView, bigImgs);
        }
    }


    /**
     * 加载轮播图
     */
    protected void setData(ImageViewCycle mBanner, ArrayList<BannerEntity.DataBean> mDataBeans) {
        // Each banner bean becomes one ImageInfo holding its picture, name, click link and share
        // fields, in list order.
        ArrayList<ImageViewCycle.ImageInfo> imagesInfo = new ArrayList<>();
        for (BannerEntity.DataBean homeImgsBeen : mDataBeans) {
            imagesInfo.add(new ImageViewCycle.ImageInfo(homeImgsBeen.getBanner_pic(), homeImgsBeen.getBanner_name(), homeImgsBeen.getClick_url(), homeImgsBeen.getShare_url(),
                    homeImgsBeen.getShare_content()));
        }
        // A single image turns off both auto cycling and swiping, so the carousel stays on that
        // picture; two or more images turn both on.
        if (imagesInfo.size() == 1) {
            mBanner.setAutoCycle(false);
            mBanner.setScrollEnable(false);
        } else {
            mBanner.setAutoCycle(true);
            mBanner.setScrollEnable(true);
        }
        mBanner.loadData(imagesInfo, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // Each page gets a new ImageView that Glide loads without animation, while the
                // view-based callback below returns null.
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
     * Configures a carousel once: a 2000 ms cycle delay, a color indicator with the given color
     * pair, and a page click that opens the common web view route. The route receives the page's
     * link as app_url, its image as share_thumb, plus its share url and share content.
     */
    private void initCycleImg(ImageViewCycle itemHeadBanner) {
        itemHeadBanner.setCycleDelayed(2000L);
        itemHeadBanner.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"),
                Color.WHITE, 0.5f);
        itemHeadBanner.setOnPageClickListener((View imageView, ImageViewCycle.ImageInfo imageInfo) -> {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", imageInfo.value.toString())
                    .withString("share_thumb", imageInfo.image.toString())
                    .withString("share_url", imageInfo.share_url)
                    .withString("share_content", imageInfo.share_content)
                    .navigation();
        });
    }

    /**
     * Holds the agent banner views; ButterKnife.bind assigns the annotated fields when the holder
     * is created.
     */
    static class AgentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.agent_name)
        TextView agentName;
        @BindView(R2.id.agent_title)
        TextView agentTitle;
        @BindView(R2.id.agent_bt)
        TextView agentBt;
        @BindView(R2.id.agent_ll)
        ImageView agentLl;

        AgentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the carousel for big-banner cards (view type 7).
     */
    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the agent banner from the model's AgentFriendCircleEntity. The image loads only when
     * its url is non-empty. The title text shows the entity name, and the name text shows its
     * description, or the agent_name string resource when the description is empty.
     */
    private void fillAgentData(AgentViewHolder agentViewHolder, HouseModel model) {
        if (!TextUtils.isEmpty(model.getAgentFriendCircleEntity().getImg())) {
            GlideApp.with(mContext).
                    load(model.getAgentFriendCircleEntity().getImg()).dontAnimate()
                    .into(agentViewHolder.agentLl);
        }
        agentViewHolder.agentTitle.setText(model.getAgentFriendCircleEntity().getName());
        agentViewHolder.agentName.setText(TextUtils.isEmpty(model.getAgentFriendCircleEntity().getDes()) ? mContext.getResources().getString(R.string.agent_name) : model.getAgentFriendCircleEntity().getDes());


    }

    /**
     * Called back by the nested OtherSeeAdapter. It packs 15, the parent row's position and the
     * tag's position into one TagItem, so the listener can tell which tag of which row was tapped.
     */
    @Override
    public void onTagClick(int tagPosition, int parentPosition) {
        TagItem tagItem = new TagItem(15, parentPosition, tagPosition);
        if (listener != null) {
            listener.onViewClick(tagItem);
        }
    }

    /**
     * Reads the TagItem stored under the clicked view's own id and forwards it. Views without such
     * a tag are not forwarded, but every click is still passed to SensorsDataAutoTrackHelper for
     * tracking.
     */
    @Override
    public void onClick(View v) {
        Object o = v.getTag(v.getId());
        if (listener != null && o != null && o instanceof TagItem) {
            TagItem tagItem = (TagItem) o;
            listener.onViewClick(tagItem);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Counts every row, including the inserted warning and card rows.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps model type 4 to the footer (16) and type 1 to the borough card (2). For type 3 it
     * returns the card data's own type, or the agent entity's pc_type when there is no card data.
     * Every other model uses its house's show_type, except that show_type 0 becomes type_layout
     * when that is 11 or 12. Example: type 2 with show_type 0 and type_layout 12 gives 12, the
     * single-image row.
     */
    @Override
    public int getItemViewType(int position) {
        HouseModel model = data.get(position);
        int itemViewType = model.getType();
        if (itemViewType == 4) {
            return 16;
        } else if (itemViewType == 1) {
            return 2;
        } else if (itemViewType == 3) {
            HouseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
            if (cardDataBean != null) {
                return cardDataBean.getType();
            }
            AgentFriendCircleEntity agentFriendCircleEntity = model.getAgentFriendCircleEntity();
            if (agentFriendCircleEntity != null) {
                return agentFriendCircleEntity.getPc_type();
            }
        }
        // A type 3 model with neither card nor agent data also reaches this line, as does any
        // model type other than 1, 3 and 4.
        Hourse hourse = model.getHouse();
        int showType = hourse.getShow_type();
        if (showType == 0) {
            if (type_layout == 11) {
                return 11;
            } else if (type_layout == 12) {
                return 12;
            }
        }
        return showType;
    }

    /**
     * Inserts one warning row right after the first house whose abnormal code is 1001 or 1002,
     * then sets isHasWarn. It does nothing when a warning already exists, when the global show
     * flag is off, or when the list is null or empty. The scan stops at the first null model or
     * null house, so rows after it are not checked. Example: codes [none, 1002, 1001] put the
     * warning at index 2 and leave the third house unchecked.
     */
    public void formData(List<HouseModel> list) {
        if (isHasWarn || !Constants.isShowHouseExceptionLayout || null == list || list.isEmpty()) {
            return;
        }
        // The size is read once, and the loop returns as soon as it inserts, so the insertion
        // never shifts an index that is still to be visited.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HouseModel houseModel = list.get(i);
            if (houseModel == null) {
                return;
            }
            Hourse hourse = houseModel.getHouse();
            if (hourse == null) {
                return;
            }
            String abnormal = hourse.getAbnormal();
            if (!TextUtils.isEmpty(abnormal)
                    && ("1001".equals(abnormal)
                    || "1002".equals(abnormal))) {
                // The warning row is a bare HouseModel whose house has show_type 1, the warning
                // view type.
                Hourse warnHourse = new Hourse();
                warnHourse.setShow_type(1);
                HouseModel houseModelWarn = new HouseModel();
                houseModelWarn.setHouse(warnHourse);
                // The insertion goes into the adapter's own list rather than the parameter; both
                // callers in this class pass that same list.
                data.add(i + 1, houseModelWarn);
                isHasWarn = true;
                return;
            }
        }
    }

    /**
     * Returns the live list, including any warning row, so any change to it changes the adapter's
     * rows.
     */
    public List<HouseModel> getDataList() {
        return data;
    }

    /**
     * Appends a page of rows, then re-runs formData over the whole list. That run only inserts a
     * warning if none has been added since the last clear or dismissal.
     */
    public void addListData(List<HouseModel> list) {
        data.addAll(list);
        formData(data);
        notifyDataSetChanged();
    }

    /**
     * Resetting isHasWarn lets the next formData insert a fresh warning; the global Constants
     * flags are left as they are.
     */
    public void clearData() {
        data.clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        return data.size();
    }

    /**
     * Holds the two buttons of the warning row (view type 1).
     */
    static class WarnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @BindView(R2.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;

        public WarnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the broker card views (view type 4), filled by fillBrokerData.
     */
    static class BrokerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_head)
        ImageView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_descri)
        TextView tvDescri;
        @BindView(R2.id.iv_message)
        ImageView ivMessage;
        @BindView(R2.id.iv_phone)
        ImageView ivPhone;

        BrokerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the tag card (view type 5): a title and a nested grid filled by fillTagData.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.item_theme_recycler_view)
        RecyclerView rv_tag;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the hot-article card (view type 6), filled by fillHotData.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.hot_layout)
        View hot_layout;

        @BindView(R2.id.article_img)
        ImageView ivHouse;
        @BindView(R2.id.article_desc)
        TextView tvContent;
        @BindView(R2.id.article_title)
        TextView tvTitle;

        HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the recommendation row (view type 3), which onBindViewHolder leaves unfilled.
     */
    static class RecommViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loads the article image, with default_img as both placeholder and error image, and writes
     * the name into the description text, or an empty string when the name is empty. A null bean
     * leaves the recycled holder unchanged, and the title text is not written here.
     */
    private void fillHotData(HomeTopTopicEntity.DataBean bean, HotViewHolder holder) {
        if (bean == null) {
            return;
        }
        GlideApp
                .with(mContext)
                .load(bean.getImg())
                .dontAnimate()
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(holder.ivHouse);
        holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(bean.getName(), ""));
    }

    /**
     * A null or empty tag list hides only the nested grid and leaves the title as the holder had
     * it. Otherwise the title comes from the first tag, and a new OtherSeeAdapter in a four-column
     * grid reports taps back through onTagClick with parentPosition.
     */
    private void fillTagData(List<SearchOtherSeeEntity.DataBean> beanList, TagViewHolder holder, int parentPosition) {
        if (beanList == null || beanList.isEmpty()) {
            holder.rv_tag.setVisibility(View.GONE);
            return;
        }
        holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(beanList.get(0).getTitle(), ""));
        // A new adapter and layout manager are built on every bind, replacing whatever the
        // recycled holder showed before.
        OtherSeeAdapter otherSeeAdapter = new OtherSeeAdapter(mContext, beanList, 2);
        otherSeeAdapter.setTagListener(this, parentPosition);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        holder.rv_tag.setLayoutManager(gridLayoutManager);
        holder.rv_tag.setAdapter(otherSeeAdapter);
        holder.rv_tag.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the broker logo with rounded corners, using icon_broker_houselist while loading and on
     * error. The name gets the source name in parentheses when that is present and not the literal
     * text null: owner A with source B gives A(B). The description shows message_info, or an empty
     * string.
     */
    private void fillBrokerData(HouseListEntity.DataEntity.CardDataBean.CardBrokerBean brokerBean, BrokerViewHolder holder) {
        if (brokerBean == null) {
            return;
        }
        GlideApp
                .with(mContext)
                .load(brokerBean.getSource_logo())
                .dontAnimate()
                .error(R.mipmap.icon_broker_houselist)
                .transform(new GlideRoundTransform(mContext, 8))
                .placeholder(R.mipmap.icon_broker_houselist)
                .into(holder.ivHead);
        String name = StringEmptyUtil.isEmptyDefault(brokerBean.getOwner_name(), "");
        String source_name = brokerBean.getSource_name();
        if (!TextUtils.isEmpty(source_name) && !"null".equals(source_name)) {
            name = name + "(" + source_name + ")";
        }

        holder.tvName.setText(name);
        holder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(brokerBean.getMessage_info(), ""));
    }

    /**
     * Holds the single-image house row (view type 12), filled by fillData.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_feature)
        TextView tv_feature;
        @BindView(R2.id.tf_layout)
        TagFlowLayout tf_layout;
        @BindView(R2.id.tv_dis)
        TextView tv_dis;
        @BindView(R2.id.tv_history_price)
        TextView tv_history_price;
        @BindView(R2.id.single_root)
        View single_root;
        @BindView(R2.id.iv_video)
        ImageView iv_video;
        @BindView(R2.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R2.id.tv_area)
        TextView tvArea;
        @BindView(R2.id.tv_room_hall)
        TextView tvRoomHall;
        @BindView(R2.id.tv_borough)
        TextView tvBorough;
        @BindView(R2.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @BindView(R2.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R2.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R2.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @BindView(R2.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @BindView(R2.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @BindView(R2.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @BindView(R2.id.tv_avg)
        TextView tv_avg;
        @BindView(R2.id.agengcy_layout)
        TextView agengcy_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the multi-image house row (view type 11), filled by fillMultiData.
     */
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_agengcy)
        TextView tvAgengcy;
        @BindView(R2.id.tv_area)
        TextView tvArea;
        @BindView(R2.id.tv_dis)
        TextView tv_dis;
        @BindView(R2.id.tv_price_desc)
        TextView tv_price_desc;
        @BindView(R2.id.full_net_root)
        View fullNetRoot;
        @BindView(R2.id.hourse_item_status_img)
        ImageView hourse_item_status_img;

        public MyMultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the borough card (view type 2), filled by fillBorough.
     */
    static class BoroughViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.borough_root)
        View borough_root;
        @BindView(R2.id.tv_name)
        TextView tv_name;
        @BindView(R2.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;
        @BindView(R2.id.ll_agency)
        LinearLayout ll_agency;

        public BoroughViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the borough name, an average-price sentence and one logo per source. A null bean
     * returns before anything is reset, so the holder keeps its old content.
     */
    public void fillBorough(BoroughViewHolder holder, HouseListEntity.DataEntity.BoroughBean boroughBean) {
        if (null == boroughBean) {
            return;
        }
        String name = boroughBean.getName();
        holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);

        String avgUp = boroughBean.getAvg_up();
        // The flat wording stays when avg_up is empty or not a number, and d then stays at 0.
        String describe = "持平";
        double d = 0;
        if (!TextUtils.isEmpty(avgUp)) {
            try {
                d = Double.parseDouble(avgUp);
                // The sign of avg_up picks the rise or fall word; the size of the change is shown
                // separately below.
                if (d > 0) {
                    describe = "涨";
                } else if (d < 0) {
                    describe = "降";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Math.abs on a double keeps a decimal part in the string: avg_up -2.5 gives 2.5% and 3
        // gives 3.0%.
        holder.tv_houselist_borough_describe.setText(
                formatBorough(boroughBean.getAvg(), describe, Math.abs(d) + "%"));

        // Old logos are removed first because the container belongs to a recycled holder.
        holder.ll_agency.removeAllViews();
        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = boroughBean.getSource_list();
        if (null == source_list || source_list.isEmpty()) {
            return;
        } else {
            // Each logo is a 16 dp square with a 5 dp left margin; the sizes are converted to
            // pixels for the loop.
            int width = PxAndDp.dip2px(mContext, 16);
            for (HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
                String logo_url = sourceBean.getLogo_url();
                // break ends the loop, so an empty logo url also drops every source after it.
                if (TextUtils.isEmpty(logo_url)) {
                    break;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.leftMargin = PxAndDp.dip2px(mContext, 5);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadCircleImage(mContext, logo_url, imageView);
                holder.ll_agency.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Builds the average-price sentence and makes the price and the change bold in color_FF8400.
     * start 2 skips the two leading characters. end2 adds 7 for the unit and separator after the
     * price, 4 for the fixed words that follow, and the length of describe, which lands on the
     * change. Example: avg 50000, describe 涨 and change 3.0% give spans 2–7 and 19–23 in a
     * 23-character string. An empty avg returns an empty string.
     */
    public CharSequence formatBorough(String avg, String describe, String change) {
        if (TextUtils.isEmpty(avg)) {
            return "";
        }
        String content = "均价" + avg + "元/m² , 环比上月" + describe + change;
        SpannableString ss = new SpannableString(content);
        int start = 2;
        int end = start + avg.length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int end2 = end + 7 + 4 + describe.length();
        int end3 = end2 + change.length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), end2, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), end2, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * Fills a single-image row from the house: badges, read-state colors, title, prices, size,
     * room layout, borough, unit price, label, photo, agencies and up to four feature tags. Each
     * optional view is explicitly shown or hidden because holders are recycled. A null house
     * returns without touching the holder.
     */
    public void fillData(Hourse hourseModel, ViewHolder holder) {

        if (null == hourseModel) {
            return;
        }
        // yichang is converted to a bean; a non-null bean shows its tags_url image as the status
        // badge, otherwise the badge is hidden.
        Hourse.YichangBean yichangBean = ObjectUtil.changeT(hourseModel.getYichang(), Hourse.YichangBean.class);

        if (null != yichangBean) {
            holder.hourseStatusImg.setVisibility(View.VISIBLE);
            GlideApp
                    .with(mContext)
                    .load(yichangBean.getTags_url())
                    .dontAnimate()
                    .into(holder.hourseStatusImg);
        } else {
            holder.hourseStatusImg.setVisibility(View.GONE);
        }

        String pre_house_price = hourseModel.getPre_house_price();
        String now_house_price = hourseModel.getNow_house_price();
        String ctime = hourseModel.getCtime();

        // This text is hidden on every bind and is not filled anywhere in this method.
        holder.tv_house_change_desc.setVisibility(View.GONE);
        // Looks up read history for this house id in the current city with the same house type;
        // any match grays the title and agency text. The query runs on every bind.
        ReadHistoryDao readHistoryDao = App.getApp().getDaoSession().getReadHistoryDao();
        QueryBuilder<ReadHistory> queryBuilder = readHistoryDao.queryBuilder();
        queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(hourseModel.getId()));
        int housetype = hourseModel.getHousetype();
        queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
        List<ReadHistory> list = queryBuilder.list();
        if (null != list && !list.isEmpty()) {
            holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Houses of type 2 that have a rent type get it as a prefix: rent type R and title T give
        // R | T.
        if (housetype == 2 && !StringEmptyUtil.isEmpty(hourseModel.getRent_type())) {
            holder.hourseTitle.setText(hourseModel.getRent_type() + " | " + hourseModel.getHouse_title());
        } else {
            holder.hourseTitle.setText(hourseModel.getHouse_title());
        }


        // When the server sends no unit, type 1 uses 万 and every other type uses 元/月.
        String quan = hourseModel.getQuan();
        if (TextUtils.isEmpty(quan)) {
            if (housetype == 1) {
                quan = "万";
            } else {
                quan = "元/月";
            }
        }
        String history_price = hourseModel.getHistory_price();
        // Both an empty value and the literal text null hide the crossed-out old price.
        if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
            holder.tv_history_price.setVisibility(View.GONE);
        } else {
            holder.tv_history_price.setText(formatHistory(history_price));
            holder.tv_history_price.setVisibility(View.VISIBLE);
        }

        // min_price goes through formatPrices first, so an empty or invalid price shows as 0
        // followed by the unit.
        holder.hoursePrice.setText(formatHoursePrice(formatPrices(hourseModel.getMin_price()), quan, holder.hoursePrice.getTextSize()));

        // The change label compares the history and current prices after both pass through
        // formatPrices; formatDis holds the rules.
        formatDis(holder.tv_dis, hourseModel.getCompany_name(), housetype, formatPrices(hourseModel.getHistory_price()), formatPrices(hourseModel.getMin_price()), quan);
        // A missing area becomes 0m², since formatPrices returns 0 for it.
        holder.tvArea.setText(formatPrices(hourseModel.getHouse_totalarea()) + "m²");
        String house_room = formatPrices(hourseModel.getHouse_room());

        String house_hall = formatPrices(hourseModel.getHouse_hall());
        // The room layout is hidden only when both values are 0; 3 rooms and 0 halls still show
        // 3室0厅.
        if (!"0".equals(house_room) || !"0".equals(house_hall)) {
            holder.tvRoomHall.setText(house_room + "室" + house_hall + "厅");
            holder.tvRoomHall.setVisibility(View.VISIBLE);
        } else {
            holder.tvRoomHall.setVisibility(View.GONE);
        }

        String borough_name = hourseModel.getBorough_name();
        if(!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)){
            holder.tvBorough.setText(borough_name);
            holder.tvBorough.setVisibility(View.VISIBLE);
        } else {
            holder.tvBorough.setVisibility(View.GONE);
        }

        // Only type 1 gets a unit price. Other types receive an empty text, which clears any value
        // left by a recycled row.
        holder.tv_avg.setText(setStyleUnitPrice(housetype, formatPrices(hourseModel.getAverage_price()), (int) holder.tv_avg.getTextSize()));

        // A housechange tag name takes priority over the is_fangzhu label. Without it, is_fangzhu
        // 1 shows the owner label for types 1 and 2, and any other is_fangzhu value hides the
        // view.
        Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(hourseModel.getHousechange(), Hourse.HousechangeBean.class);
        if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
            holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
            holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
        } else {
            if (hourseModel.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (housetype == 1) {
                    holder.hourseItemIsFanzhu.setText("业主直售");
                } else if (housetype == 2) {
                    holder.hourseItemIsFanzhu.setText("房东直租");
                }
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }
        }
        String house_thumb = hourseModel.getHouse_thumb();
        // The photo is center-cropped, with default_complex_big shown while loading and on error.
        GlideApp
                .with(mContext)
                .load(house_thumb)
                .dontAnimate()
                .placeholder(R.mipmap.default_complex_big)
                .centerCrop()
                .error(R.mipmap.default_complex_big)
                .into(holder.hourseImg);
        // The certified and video icons follow the status-badge rule: each shows its bean's
        // tags_url image when the conversion yields a bean and is hidden otherwise.
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourseModel.getRenzheng(), Hourse.RenzhengBean.class);
        if (null != renzhengBean) {
            holder.iv_icon_certified.setVisibility(View.VISIBLE);
            GlideApp
                    .with(mContext)
                    .load(renzhengBean.getTags_url())
                    .dontAnimate()
                    .into(holder.iv_icon_certified);
        } else {
            holder.iv_icon_certified.setVisibility(View.GONE);
        }
        Hourse.HouseVideo houseVideo = ObjectUtil.changeT(hourseModel.getHouseVideo(), Hourse.HouseVideo.class);
        if (houseVideo != null) {
            holder.iv_video.setVisibility(View.VISIBLE);
            GlideApp
                    .with(mContext)
                    .load(houseVideo.getTags_url())
                    .dontAnimate()
                    .into(holder.iv_video);
        } else {
            holder.iv_video.setVisibility(View.GONE);
        }

        List<Agency> agencyList = hourseModel.getAgency();

        // With a null or empty agency list the text becomes INVISIBLE, which keeps its space in
        // the layout, rather than GONE.
        if (null != agencyList && !agencyList.isEmpty()) {
            holder.agengcy_layout.setVisibility(View.VISIBLE);

            StringBuilder builder = new StringBuilder();

            // The loop stops at the first null agency and skips names that are empty or the text
            // null; each kept name is followed by 、.
            for (Agency agency : agencyList) {
                if (null == agency) {
                    break;
                }
                String name = agency.getName();
                if (TextUtils.isEmpty(name) || "null".equals(name)) {
                    continue;
                }
                builder.append(name).append("、");
            }

            String nameString = builder.toString();
            // The trailing separator is cut off at its last index: names A and B give A、B、 and
            // then A、B. With no usable names the text becomes empty.
            if (nameString.contains("、")) {
                String content = nameString.substring(0, nameString.lastIndexOf("、"));
                holder.agengcy_layout.setText(content);
            } else {
                holder.agengcy_layout.setText("");
            }
        } else {
            holder.agengcy_layout.setVisibility(View.INVISIBLE);
        }

        // Features are ordered butt_feature, then trade_area, then the feature list, or 全网最低价 when
        // that list is null or empty.
        List<String> feature = new ArrayList<>();
        List<String> list1 = ObjectUtil.changeToList(hourseModel.getFeature(), String[].class);
        String butt_feature = hourseModel.getButt_feature();
        String trade_area = hourseModel.getTrade_area();
        if (!TextUtil.isEmpty(butt_feature)) {
            feature.add(0, butt_feature);
        }
        if (!TextUtil.isEmpty(trade_area)) {
            feature.add(trade_area);
        }
        if (null == list1 || list1.isEmpty()) {
            feature.add("全网最低价");
        } else {
            feature.addAll(list1);
        }
        // Only the first four are shown: X, Y, a, b, c keeps X, Y, a and b. subList is a view of
        // feature, and feature is not changed afterwards.
        if (feature.size() > 4) {
            formatFratures(holder.tf_layout, feature.subList(0, 4), butt_feature);
        } else {
            formatFratures(holder.tf_layout, feature, butt_feature);
        }
    }

    /**
     * Shows the tag flow layout and gives it a TagAdapter over the given list, producing one tag
     * view per entry.
     */
    private void formatFratures(TagFlowLayout tf_layout, List<String> subList, String butt_feature) {
        tf_layout.setVisibility(View.VISIBLE);
        tf_layout.setAdapter(new TagAdapter<String>(subList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false returns the item view itself, so the root of
                // item_features_list must be a TextView for this cast; each tag then gets a fixed
                // background color.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tf_layout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * 降低，涨了
     */
    private void formatDis(TextView tvDis, String companyName, int housetype, String history_price, String marketPrice, String quan) {
        // Shown only for type 1 when the history price is not 0, and formatPrices turns a missing
        // price into 0, so a house without history hides the label. The difference is current
        // price minus history price, formatted with up to two decimals. Example: history 300,
        // current 280 and unit 万 give a difference of -20 and the text 降20万, after the company
        // name when one is set.
        if (housetype == 1 && !"0".equals(history_price)) {
            tvDis.setVisibility(View.VISIBLE);
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                double v1 = Double.parseDouble(history_price);
                double v2 = Double.parseDouble(marketPrice);
                double cha = v2 - v1;
                String result = decimalFormat.format(Math.abs(cha));
                String resultDis = " 涨" + result + quan;
                // Only a positive difference counts as a rise; an equal price goes to the else
                // branch and shows 降0 with the fall color.
                if (cha > 0) {
                    if (!TextUtils.isEmpty(companyName)) {
                        resultDis = companyName + resultDis;
                        tvDis.setText(resultDis);
                    } else {
                        tvDis.setText(resultDis);
                    }
                    tvDis.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF794B));
                } else {
                    resultDis = " " + "降" + result + quan;
                    if (!TextUtils.isEmpty(companyName)) {
                        resultDis = companyName + resultDis;
                        tvDis.setText(resultDis);
                    } else {
                        tvDis.setText(resultDis);
                    }
                    tvDis.setBackgroundColor(mContext.getResources().getColor(R.color.color_87BC5F));
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvDis.setVisibility(View.GONE);
            }
        } else {
            tvDis.setVisibility(View.GONE);
        }

    }

    /*
    单位字体缩小文字显示
     */
    public CharSequence setStyleUnitPrice(int housetype, String unitprice, int textSize) {
        // For type 1 it appends 元/m² and shrinks only the unit to 80% of the given size; other
        // types return an empty string. Example: 52000 with size 40 gives 52000元/m² with a 32 px
        // span from 5 to 9.
        CharSequence result = "";
        String a = unitprice;
        a = a + "";
        if (housetype == 1) {
            unitprice = unitprice + "元/m²";
            SpannableString ss = new SpannableString(unitprice);
            //设置文字大小
            ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), a.length(), unitprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = ss;
        }
        return result;
    }

    /**
     * Normalizes a numeric string to at most two decimals with DecimalFormat's default rounding
     * and the default locale's separator: 123.456 gives 123.46 and 80.0 gives 80. Empty input, the
     * text null or unparsable input gives 0, which the other methods treat as no value.
     */
    private String formatPrices(String price) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            if (TextUtils.isEmpty(price) || "null".equals(price)) {
                return "0";
            }
            double v = Double.parseDouble(price);
            return decimalFormat.format(v);

        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }

    /*
  设置历史的那个
   */
    private CharSequence formatHistory(String history_price) {
        // A value that fails to parse is still shown, as a crossed-out 0.
        String result = "0";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            double v = Double.parseDouble(history_price);
            result = decimalFormat.format(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString ss = new SpannableString(result);
        //设置中划线
        ss.setSpan(new StrikethroughSpan(), 0, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Holds the footer text (view type 16), which is clickable and shows the model's bottom
     * description.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single callback for all row clicks. The TagItem carries the click kind and the positions
     * built in onBindViewHolder or onTagClick.
     */
    public interface Listener {
        void onViewClick(TagItem tagItem);
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The number is bold at 1.8× size and the unit stays plain. The span runs from 0 to the unit,
     * so it follows the rounded number. For example "350" with "万" gives a span at 0–3, and size
     * 30 gives 54px.
     */
    public CharSequence formatHoursePrice(String minPrice, String quan, float size) {
        String result = "0";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            // HALF_UP rounds ties away from zero, so 0.125 becomes 0.13. The callers in this class
            // already pass formatPrices output, which has at most two decimals.
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            double v = Double.parseDouble(minPrice);
            result = decimalFormat.format(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        result = result + quan;
        SpannableString ss = new SpannableString(result);
        ss.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), 0, result.indexOf(quan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, result.indexOf(quan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Fills a multi-image row: the photo strip with an optional certification tag, the status
     * badge, the read-state title color, the title, a size, layout and borough line, the agency
     * line, the price block and the change label. Unlike fillData, it uses the area, room and hall
     * strings as received, without formatPrices.
     */
    public void fillMultiData(Hourse hourseModel, MyMultiViewHolder holder) {
        if (hourseModel == null) {
            return;

        }
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourseModel.getRenzheng(), Hourse.RenzhengBean.class);

        if (renzhengBean != null) {
            // With a certification bean, its tags_url goes to the strip along with the photos;
            // otherwise only the photos are passed.
            holder.horizontalscrollview.setDataList(hourseModel.getHouse_thumb_arr(), renzhengBean.getTags_url());
        } else {
            holder.horizontalscrollview.setDataList(hourseModel.getHouse_thumb_arr());
        }
        Hourse.YichangBean yichangBean = ObjectUtil.changeT(hourseModel.getYichang(), Hourse.YichangBean.class);

        if (yichangBean != null) {
            holder.hourse_item_status_img.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(yichangBean.getTags_url()).dontAnimate().into(holder.hourse_item_status_img);
        } else {
            holder.hourse_item_status_img.setVisibility(View.GONE);
        }

        // Same read-history query as in fillData, but here only the title color changes.
        QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
        queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(hourseModel.getId()));
        int housetype = hourseModel.getHousetype();
        queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
        List<ReadHistory> list1 = queryBuilder.list();
        if (list1 != null && !list1.isEmpty()) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (housetype == 2 && !StringEmptyUtil.isEmpty(hourseModel.getRent_type())) {
            holder.tvTitle.setText(hourseModel.getRent_type() + " | " + hourseModel.getHouse_title());
        } else {
            holder.tvTitle.setText(hourseModel.getHouse_title());
        }
        // Parts that are empty or the text null are skipped: area 89, rooms 3, halls 2 and borough
        // B give 89m² | 3室2厅 | B. Without an area, the line starts with the rooms.
        StringBuilder builder = new StringBuilder();
        String house_totalarea = hourseModel.getHouse_totalarea();
        if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
            builder.append(house_totalarea).append("m² | ");
        }
        String house_room = hourseModel.getHouse_room();
        if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
            builder.append(house_room).append("室");
        }
        String house_hall = hourseModel.getHouse_hall();
        if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)) {
            builder.append(house_hall).append("厅");
        }
        String borough_name = hourseModel.getBorough_name();
        if(!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)){
            builder.append(" | ").append(borough_name);
        }
        holder.tvArea.setText(builder.toString());

        List<Agency> agency = hourseModel.getAgency();

        StringBuilder builder1 = new StringBuilder();
        builder1.append("委托中介：");
        // Unlike fillData, null agencies are skipped with continue, so the names after them are
        // still listed.
        if (null != agency && !agency.isEmpty()) {
            for (Agency agency1 : agency) {
                if (null == agency1) {
                    continue;
                }
                if (TextUtils.isEmpty(agency1.getName()) || "null".equals(agency1.getName())) {
                    continue;
                }
                builder1.append(agency1.getName()).append("、");
            }

            // The trailing 、 is removed; with no usable names the text stays as the bare prefix.
            if (builder1.charAt(builder1.length() - 1) == '、') {
                builder1.deleteCharAt(builder1.length() - 1);
            }
        }
        holder.tvAgengcy.setText(builder1.toString());
        String quan = hourseModel.getQuan();
        if (TextUtils.isEmpty(quan)) {
            if (housetype == 1) {
                quan = "万";
            } else {
                quan = "元/月";
            }
        }
        String history_price = hourseModel.getHistory_price();
        // Type 2 passes null as the average, so its price block has no second line; other types
        // add the formatted unit price.
        if (housetype == 2) {
            holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(hourseModel.getMin_price()), quan, null, holder.tv_price_desc.getTextSize(), housetype));
        } else {
            holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(hourseModel.getMin_price()), quan, formatPrices(hourseModel.getAverage_price()), holder.tv_price_desc.getTextSize(), housetype));
        }

        formatDis(holder.tv_dis, hourseModel.getCompany_name(), housetype, formatPrices(hourseModel.getHistory_price()), formatPrices(hourseModel.getMin_price()), quan);

    }

    /**
     * Joins the history price, the current price and the unit, and optionally adds a second line
     * with the average and its unit (元/m² for type 1, 元/月/m² otherwise). The history part is
     * struck through, price and unit get color_FF8400, and the price alone is bold at twice the
     * text size. The history value is used as received, not passed through formatPrices. Example:
     * empty history, price 280, unit 万 and average 31500 give 280万 and 31500元/m² on the next line,
     * with color over 0–4 and bold over 0–3; a history of 300 shifts these spans by three.
     */
    private CharSequence formatPriceDesc(String history_price, String min_price, String quan, String average_price, float textSize, int houstType) {
        StringBuilder builder = new StringBuilder();
        // An empty history, or the text null, becomes an empty string, so the strike span covers
        // nothing.
        if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
            history_price = "";
        }
        if (TextUtils.isEmpty(min_price) || "null".equals(min_price)) {
            min_price = "0";
        }
        builder.append(history_price)
                .append(min_price)
                .append(quan);
        String u = houstType == 1 ? "元/m²" : "元/月/m²";
        // The average goes through formatPrices again here, which leaves an already formatted
        // value unchanged.
        String desc = builder.append(TextUtils.isEmpty(average_price) || "null".equals(average_price) ? "" : "\n" + formatPrices(average_price) + u).toString();
        SpannableString ss = new SpannableString(desc);

        //设置中划线
        ss.setSpan(new StrikethroughSpan(), 0, history_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置颜色
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), history_price.length(), history_price.length() + min_price.length() + quan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置粗体
        ss.setSpan(new StyleSpan(Typeface.BOLD), history_price.length(), history_price.length() + min_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 2)), history_price.length(), history_price.length() + min_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


}
