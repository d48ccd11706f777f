/*
 * Drives a RecyclerView list in which house listings are mixed with warning, borough, broker, tag,
 * hot-topic, banner, agent and bottom rows, all held in one shared List<HouseModel>.
 * getItemViewType turns each model into a view-type number. onCreateViewHolder then inflates the
 * matching layout and holder and registers this adapter as the click listener. onBindViewHolder
 * dispatches on the holder class to the fill helpers. Clicks return as TagItem objects stored on
 * the views and are passed to the registered Listener, while formData inserts one warning row
 * after the first abnormal house.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.Constants;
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

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements OtherSeeAdapter.TagListener so that the nested tag grids report their clicks back
 * here. It also implements the click and long-click listener interfaces, so this one instance
 * serves every clickable view it creates.
 */
public class HouseListRecyclerViewAdapter extends RecyclerView.Adapter implements OtherSeeAdapter.TagListener, View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    /**
     * The caller's list object is stored as it is, so formData, the warning buttons, addListData
     * and clearData all change the list the caller passed in.
     */
    private List<HouseModel> data;
    private LayoutInflater inflater;
    public static final String MULTITYPEFILENAME = "multimapfilename";
    public static final String MULTITYPEKEY = "multimapkey";
    /**
     * Chooses the layout for house rows whose show_type is 0: 11 gives the multi-image row and 12
     * the single-image row (see getItemViewType).
     */
    private int type_layout;

    /**
     * notifyDataSetChanged makes existing rows get recreated with the new view type; without it
     * the change would only show on rows bound later.
     */
    public void setLayoutType(int type_layout) {
        this.type_layout = type_layout;
        notifyDataSetChanged();
    }


    /**
     * formData runs at once, so a warning row may be inserted into the caller's list before the
     * first layout pass, but only while Constants.isShowHouseExceptionLayout is set.
     */
    public HouseListRecyclerViewAdapter(Context mContext, List<HouseModel> data) {
        this.mContext = mContext;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
        formData(this.data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each viewType from getItemViewType is paired with one layout and one holder class. Click
        // listeners are attached once per holder here, not on every bind; the row position reaches
        // onClick through the TagItem tag written in onBindViewHolder.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 16) {
            view = inflater.inflate(R.layout.item_no_more_bottom_homepage_second, parent, false);
            holder = new BottomViewHolder(view);
            ((BottomViewHolder) holder).mTvRecommendHouse.setOnClickListener(this);
        } else if (viewType == 2) {
            // View type 2 comes from a model of type 1 and shows the borough card, whose whole
            // root is clickable.
            view = inflater.inflate(R.layout.item_houselist_borough_source, parent, false);
            holder = new BoroughViewHolder(view);
            ((BoroughViewHolder) holder).borough_root.setOnClickListener(this);
        } else if (viewType == 11) {
            view = inflater.inflate(R.layout.item_recycleview_full_net_select_second, parent, false);
            holder = new MyMultiViewHolder(view);
            ((MyMultiViewHolder) holder).fullNetRoot.setOnClickListener(this);
        } else if (viewType == 12) {
            // The single-image row also gets a long-click listener. onLongClick returns false, so
            // the press stays unconsumed.
            view = inflater.inflate(R.layout.item_second_house_layout_second, parent, false);
            holder = new ViewHolder(view);
            ((ViewHolder) holder).single_root.setOnClickListener(this);
            ((ViewHolder) holder).single_root.setOnLongClickListener(this);
        } else if (viewType == 1) {
            // This is the warning row that formData inserts. Its buttons get their listeners
            // during bind instead, because they must remove the bound model.
            view = inflater.inflate(R.layout.item_warn_houselist_second, parent, false);
            holder = new WarnViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.item_houselist_recomm_second, parent, false);
            holder = new RecommViewHolder(view);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.item_houselist_broker_second, parent, false);
            // Message, head and phone icons all share this adapter as listener, and the TagItem
            // stored on each one tells them apart.
            holder = new BrokerViewHolder(view);
            ((BrokerViewHolder) holder).ivMessage.setOnClickListener(this);
            ((BrokerViewHolder) holder).ivHead.setOnClickListener(this);
            ((BrokerViewHolder) holder).ivPhone.setOnClickListener(this);
        } else if (viewType == 5) {
            view = inflater.inflate(R.layout.item_houselist_tag_second, parent, false);
            holder = new TagViewHolder(view);
        } else if (viewType == 6) {
            view = inflater.inflate(R.layout.item_layout_article_hot_second, parent, false);
            holder = new HotViewHolder(view);
            ((HotViewHolder) holder).hot_layout.setOnClickListener(this);
        } else if (viewType == 7) {
            view = inflater.inflate(R.layout.item_houselist_bigmap_second, parent, false);
            holder = new BigBannerViewHolder(view);
            // initCycleImg runs once per holder, so the delay, indicator style and page-click
            // routing are set only when the view is created. The banner images are loaded on every
            // bind through setData.
            initCycleImg(((BigBannerViewHolder) holder).icv_topView);
        } else if (viewType == 8) {
            view = inflater.inflate(R.layout.agent_banner_second, parent, false);
            holder = new AgentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so each holder only receives the data its fill method
        // expects.
        HouseModel item = data.get(position);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder h = (BottomViewHolder) holder;
            h.mTvRecommendHouse.setText(item.getBottomDesc());
            TagItem tagItem = new TagItem(16, position);
            // The key given to setTag must equal the view's own id, because onClick reads the tag
            // back with v.getTag(v.getId()). With any other key the click would not reach the
            // Listener.
            h.mTvRecommendHouse.setTag(R.id.tv_recommend_house, tagItem);
        } else if (holder instanceof BoroughViewHolder) {
            BoroughViewHolder h = (BoroughViewHolder) holder;
            TagItem tagItem = new TagItem(2, position);
            h.borough_root.setTag(R.id.borough_root, tagItem);
            fillBorough(h, item.getBoroughBean());
        } else if (holder instanceof MyMultiViewHolder) {
            MyMultiViewHolder h = (MyMultiViewHolder) holder;
            // The multi-image and the single-image house rows both put 0 as the first TagItem
            // value, so that value alone does not tell them apart.
            TagItem tagItem = new TagItem(0, position);
            h.fullNetRoot.setTag(R.id.full_net_root, tagItem);
            fillMultiData(item.getHouse(), h);
        } else if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            TagItem tagItem = new TagItem(0, position);
            h.single_root.setTag(R.id.single_root, tagItem);
            fillData(item.getHouse(), h);
        } else if (holder instanceof WarnViewHolder) {
            WarnViewHolder h = (WarnViewHolder) holder;
            // Both buttons carry the HouseModel itself as a plain tag, so a click can remove that
            // exact object from data.
            h.hourse_item_warn_know.setTag(item);
            h.hourse_item_warn_no.setTag(item);
            // These listeners are set again on every bind and read the model from the view's tag
            // instead of capturing item.
            h.hourse_item_warn_know.setOnClickListener(v -> {
                // Setting Constants.isShowHouseExceptionLayout to false makes formData skip
                // warning insertion from now on, even though isHasWarn is reset.
                isHasWarn = false;
                Constants.isShowHouseExceptionLayout = false;
                HouseModel tag = (HouseModel) v.getTag();
                // remove(Object) drops the first element equal to the tag. notifyDataSetChanged
                // then rebinds every row, since the positions after it have shifted.
                data.remove(tag);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.hourse_item_warn_no.setOnClickListener(v -> {
                isHasWarn = false;
                Constants.isShowHouseExceptionLayout = false;
                // Besides removing the row, this button sets Constants.isFilterExceptionHouse.
                // When the context is SecondHouseListActivity, it also calls
                // notSearchExceptionHouse on that activity's houseListFragment.
                Constants.isFilterExceptionHouse = true;
                HouseModel tag = (HouseModel) v.getTag();
                data.remove(tag);
                notifyDataSetChanged();
                if (mContext instanceof SecondHouseListActivity) {
                    ((SecondHouseListActivity) mContext).houseListFragment.notSearchExceptionHouse();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else if (holder instanceof BrokerViewHolder) {
            // card may be null, and fillBrokerData then returns without touching the views.
            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card = item.getCardDataBean().getCard_broker();
            BrokerViewHolder h = (BrokerViewHolder) holder;
            TagItem tagItem1 = new TagItem(13, position);
            TagItem tagItem2 = new TagItem(14, position);
            h.ivMessage.setTag(R.id.iv_message, tagItem1);
            // The head icon's TagItem uses R.id.iv_head as its first value, while the message and
            // phone icons use 13 and 14.
            h.ivHead.setTag(R.id.iv_head, new TagItem(R.id.iv_head, position));
            h.ivPhone.setTag(R.id.iv_phone, tagItem2);
            fillBrokerData(card, h);
        } else if (holder instanceof RecommViewHolder) {
            // nothing to bind
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder h = (TagViewHolder) holder;
            // position is passed as outPosition, so clicks inside the nested grid come back
            // through onTagClick together with this row's position.
            fillTagData(item.getCardDataBean().getCard_tag(), h, position);
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder h = (HotViewHolder) holder;
            TagItem tagItem = new TagItem(6, position);
            h.hot_layout.setTag(R.id.hot_layout, tagItem);
            fillHotData(item.getCardDataBean().getCard_hot_topic(), h);
        } else if (holder instanceof AgentViewHolder) {
            AgentViewHolder h = (AgentViewHolder) holder;
            TagItem tagItem = new TagItem(8, position);
            h.agentLl.setTag(R.id.agent_ll, tagItem);
            h.agentLl.setOnClickListener(this);
            fillAgentData(h, item);
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder h = (BigBannerViewHolder) holder;
            // A null or empty banner list hides the cycle view.
            ArrayList<BannerEntity.DataBean> list = ObjectUtil.changeToList(item.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (list != null && !list.isEmpty()) {
                h.icv_topView.setVisibility(View.VISIBLE);
                setData(h.icv_topView, list);
            } else {
                h.icv_topView.setVisibility(View.GONE);
            }
        }
    }

    protected void setData(ImageViewCycle icv_topView, ArrayList<BannerEntity.DataBean> list) {
        // Builds one ImageViewCycle.ImageInfo per banner entry, in list order.
        List<ImageViewCycle.ImageInfo> datas = new ArrayList<>();
        for (BannerEntity.DataBean bannerBean : list) {
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(bannerBean.getBanner_pic(), bannerBean.getBanner_name(),
                    bannerBean.getClick_url(), bannerBean.getShare_url(), bannerBean.getShare_content());
            datas.add(info);
        }
        // With exactly one image, auto-cycling and swiping are turned off; two or more images turn
        // both on.
        if (datas.size() == 1) {
            icv_topView.setAutoCycle(false);
            icv_topView.setScrollEnable(false);
        } else {
            icv_topView.setAutoCycle(true);
            icv_topView.setScrollEnable(true);
        }
        // Only loadAndDisplay supplies content: it creates a new ImageView for each page and has
        // Glide load the image URL into it, while loadAndDisplayView returns null.
        icv_topView.loadData(datas, new ImageViewCycle.LoadImageCallBack() {

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo info) {
                return null;
            }

            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo info) {
                ImageView imageView = new ImageView(mContext);
                GlideApp.with(mContext).load(info.image.toString()).dontAnimate().into(imageView);
                return imageView;
            }
        });
    }

    private void initCycleImg(ImageViewCycle icv_topView) {
        // 2000 is passed as the cycle delay. The indicator uses half-transparent white (#80ffffff)
        // and white, with 0.5f as the last argument.
        icv_topView.setCycleDelayed(2000);
        //轮播针点样式
        icv_topView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5f);
        // Tapping a page opens the /common/web_view route through ARouter, passing the page's
        // click URL and its share thumbnail, URL and text as extras.
        icv_topView.setOnPageClickListener((position, info) -> {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", info.value.toString())
                    .withString("share_thumb", info.image.toString()) //分享内容缩略图
                    .withString("share_url", info.share_url) //分享url
                    .withString("share_content", info.share_content) //分享内容title
                    .navigation();
        });
    }

    private void fillAgentData(AgentViewHolder h, HouseModel item) {
        // An empty image URL skips the Glide load, so the ImageView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(item.getAgentFriendCircleEntity().getImg())) {
            GlideApp.with(mContext).load(item.getAgentFriendCircleEntity().getImg()).dontAnimate().into(h.agentLl);
        }
        h.agentTitle.setText(item.getAgentFriendCircleEntity().getName());
        // agentName shows getDes and falls back to the R.string.agent_name text when that is
        // empty; agentTitle shows getName.
        h.agentName.setText(!TextUtils.isEmpty(item.getAgentFriendCircleEntity().getDes()) ? item.getAgentFriendCircleEntity().getDes() : mContext.getResources().getString(R.string.agent_name));
    }

    @Override
    public void onTagClick(int outPosition, int innerPosition) {
        // The TagItem is built from 15, then innerPosition (the tag within the grid), then
        // outPosition (the list row that owns the grid).
        TagItem tagItem = new TagItem(15, innerPosition, outPosition);
        if (listener != null) {
            listener.onViewClick(tagItem);
        }
    }

    /**
     * Holder for the single-image house row (view type 12). ButterKnife.bind fills its fields from
     * the item view through the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_room_hall)
        TextView tvRoomHall;
        @BindView(R.id.tv_borough)
        TextView tvBorough;

        @BindView(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @BindView(R.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;
        @BindView(R.id.iv_icon_certified)
        ImageView iv_icon_certified;

        @BindView(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @BindView(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @BindView(R.id.tv_avg)
        TextView tv_avg;
        @BindView(R.id.tv_dis)
        TextView tv_dis;

        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.single_root)
        View single_root;
        @BindView(R.id.tv_history_price)
        TextView tv_history_price;

        @BindView(R.id.agengcy_layout)
        TextView agengcy_layout;
        @BindView(R.id.tv_feature)
        TextView tv_feature;
        @BindView(R.id.tf_layout)
        TagFlowLayout tf_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the multi-image house row (view type 11), filled by fillMultiData.
     */
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_agengcy)
        TextView tvAgengcy;
        @BindView(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
        @BindView(R.id.tv_dis)
        TextView tv_dis;
        @BindView(R.id.tv_price_desc)
        TextView tv_price_desc;
        @BindView(R.id.full_net_root)
        View fullNetRoot;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;

        public MyMultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WarnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;
        @BindView(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;

        public WarnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is looked up under the view's own id. If no TagItem is stored under that key, or
        // no listener is set, the click is not passed on, and only the tracking call runs.
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            listener.onViewClick((TagItem) tag);
        }
        // Sensors Data click tracking runs on every click, including those that were not passed to
        // the Listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so Android still delivers the normal
        // click to the single row when the finger is lifted.
        return false;
    }

    /**
     * Receives every forwarded click as a TagItem. It is registered through setListener; while
     * none is set, clicks are dropped.
     */
    public interface Listener {
        void onViewClick(TagItem item);
    }

    Listener listener;
    /**
     * True once formData has inserted a warning row. It blocks further insertions until clearData
     * or one of the warning buttons resets it.
     */
    private boolean isHasWarn;
    boolean isRequesting;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Holder for the recommend row; onBindViewHolder binds nothing into it.
     */
    static class RecommViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the single-image house row: read-history colouring, title, prices and price change,
     * area, rooms and halls, borough, badges, agencies and up to four feature tags. A null hourse
     * leaves the holder untouched.
     */
    public void fillData(Hourse hourse, ViewHolder holder) {
        if (hourse != null) {
            // ObjectUtil.changeT turns the raw getYichang value into a YichangBean; a null result
            // hides the status image.
            Hourse.YichangBean yichang = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
            if (yichang != null) {
                holder.hourseStatusImg.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(yichang.getTags_url()).dontAnimate().into(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setVisibility(View.GONE);
            }
            hourse.getPre_house_price();
            hourse.getNow_house_price();
            hourse.getCtime();
            holder.tv_house_change_desc.setVisibility(View.GONE);
            // 阅读历史
            QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            // Houses the user has already opened are found in the greenDAO ReadHistory table by
            // current city, house id and house type. A match turns the title and agency text gray.
            builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            builder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int housetype = hourse.getHousetype();
            builder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));

            // 变色
            List<ReadHistory> list = builder.list();
            if (list == null || list.isEmpty()) {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
            // Only rentals (housetype 2) with a rent type get it as a title prefix; rent type X
            // and title Y give "X | Y".
            if (housetype == 2 && !StringEmptyUtil.isEmpty(hourse.getRent_type())) {
                //整租 合租
                holder.hourseTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());
            } else {
                holder.hourseTitle.setText(hourse.getHouse_title());
            }
            // quan is the unit shown after the price. When it is empty, it becomes 万 for housetype
            // 1 and 元/月 for every other type.
            String quan = hourse.getQuan();
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            // 前价格
            String history_price = hourse.getHistory_price();
            // Both an empty string and the literal text "null" count as missing here, as in the
            // other checks of this class.
            if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                holder.tv_history_price.setText(formatHistory(history_price));
                holder.tv_history_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_history_price.setVisibility(View.GONE);
            }

            // The price passes through formatPrices first, then formatHoursePrice draws the number
            // bold at 1.8 times this view's text size.
            holder.hoursePrice.setText(formatHoursePrice(formatPrices(hourse.getMin_price()), quan, holder.hoursePrice.getTextSize()));
            // Both prices arrive through formatPrices, so a missing history price reaches
            // formatDis as "0" and hides the change label.
            formatDis(holder.tv_dis, hourse.getCompany_name(), housetype, formatPrices(hourse.getHistory_price()), formatPrices(hourse.getMin_price()), quan);
            // A missing area shows as 0m², because formatPrices returns "0".
            holder.tvArea.setText(formatPrices(hourse.getHouse_totalarea()) + "m²");
            String shi = formatPrices(hourse.getHouse_room());
            String ting = formatPrices(hourse.getHouse_hall());
            // The room and hall text is hidden only when both format to "0"; "3" and "0" still
            // show 3室0厅.
            if (!"0".equals(shi) || !"0".equals(ting)) {
                holder.tvRoomHall.setText(shi + "室" + ting + "厅");
                holder.tvRoomHall.setVisibility(View.VISIBLE);
            } else {
                holder.tvRoomHall.setVisibility(View.GONE);
            }
            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                holder.tvBorough.setText(borough_name);
                holder.tvBorough.setVisibility(View.VISIBLE);
            } else {
                holder.tvBorough.setVisibility(View.GONE);
            }

            // tv_avg stays empty for any housetype other than 1, because setStyleUnitPrice returns
            // an empty sequence in that case.
            holder.tv_avg.setText(setStyleUnitPrice(housetype, formatPrices(hourse.getAverage_price()), (int) holder.tv_avg.getTextSize()));

            Hourse.HousechangeBean housechangeBean = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
            // The housechange tag name takes priority over the is_fangzhu flag. is_fangzhu 1 shows
            // 业主直售 for housetype 1 and 房东直租 for housetype 2.
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            } else if (hourse.getIs_fangzhu() == 1) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                if (housetype == 1) {
                    holder.hourseItemIsFanzhu.setText("业主直售");
                } else if (housetype == 2) {
                    holder.hourseItemIsFanzhu.setText("房东直租");
                }
            } else {
                holder.hourseItemIsFanzhu.setVisibility(View.GONE);
            }

            String img = hourse.getHouse_thumb();
            // The same default_complex_big image serves as placeholder while loading and as error
            // image, and the picture is scaled with centerCrop.
            GlideApp.with(mContext)
                    .load(img)
                    .dontAnimate()
                    .placeholder(R.mipmap.default_complex_big)
                    .centerCrop()
                    .error(R.mipmap.default_complex_big)
                    .into(holder.hourseImg);

            // The certification and video icons follow the same pattern: a non-null converted bean
            // shows its tags_url image, and null hides the view.
            Hourse.RenzhengBean renzheng = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzheng != null) {
                holder.iv_icon_certified.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(renzheng.getTags_url()).dontAnimate().into(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setVisibility(View.GONE);
            }

            Hourse.HouseVideo houseVideo = ObjectUtil.changeT(hourse.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                holder.iv_video.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(houseVideo.getTags_url()).dontAnimate().into(holder.iv_video);
            } else {
                holder.iv_video.setVisibility(View.GONE);
            }

            List<Agency> agency = hourse.getAgency();
            // Agency names are joined with 、, skipping empty or "null" names and stopping at the
            // first null entry; names A and B give "A、B". With no agencies the view turns
            // INVISIBLE, not GONE, so it keeps its space.
            if (agency != null && !agency.isEmpty()) {
                holder.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (Agency bean : agency) {
                    if (bean != null) {
                        String name = bean.getName();
                        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                            sb.append(bean.getName()).append("、");
                        }
                    } else {
                        break;
                    }
                }
                String agencyName = sb.toString();
                // The contains check matters when no name was appended: lastIndexOf would return
                // -1 and substring would throw.
                if (agencyName.contains("、")) {
                    int index = agencyName.lastIndexOf("、");
                    agencyName = agencyName.substring(0, index);
                }
                holder.agengcy_layout.setText(agencyName);
            } else {
                holder.agengcy_layout.setVisibility(View.INVISIBLE);
            }
            // tags
            List<String> featureList = new ArrayList<>();
            List<String> featureStrings = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
            String butt_feature = hourse.getButt_feature();
            String trade_area = hourse.getTrade_area();

            // The tag order is butt_feature first, then trade_area, then the feature list, or
            // 全网最低价 when that list is null or empty.
            if (!TextUtil.isEmpty(butt_feature)) {
                featureList.add(0, butt_feature);
            }
            if (!TextUtil.isEmpty(trade_area)) {
                featureList.add(trade_area);
            }
            if (featureStrings == null || featureStrings.isEmpty()) {
                featureList.add("全网最低价");
            } else {
                featureList.addAll(featureStrings);
            }

            // At most four tags are shown; butt A, trade B and features c, d, e give [A, B, c, d,
            // e], which becomes [A, B, c, d]. subList returns a view backed by featureList.
            List<String> newFeatureList = featureList.size() > 4 ? featureList.subList(0, 4) : featureList;
            // feature
            formatFratures(holder.tf_layout, newFeatureList, butt_feature);
        }
    }

    /**
     * Gives the flow layout a new TagAdapter on each bind, which inflates one item_features_list
     * TextView per tag with a light grey background. tf_layout is passed as parent only for the
     * layout params; the view is not attached to it.
     */
    private void formatFratures(TagFlowLayout tf_layout, List<String> list, String buttTag) {
        tf_layout.setVisibility(View.VISIBLE);
        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tf_layout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(s);
                return tv;
            }
        };
        tf_layout.setAdapter(tagAdapter);
    }

    /**
     * Shows the price-change label for housetype 1 only, comparing min_price with history_price.
     * With history 320, min 300 and quan 万, the difference is -20. That gives " 降20万", with the
     * company name in front when present, on the color_87BC5F background; a rise uses 涨 and
     * color_FF794B. Other housetypes, a history price of "0" or an unparseable number hide the
     * label.
     */
    private void formatDis(TextView tv_dis, String name, int housetype, String history_price, String min_price, String quan) {
        // 价格
        if (housetype == 1) {
            if (!"0".equals(history_price)) {
                tv_dis.setVisibility(View.VISIBLE);
                try {
                    DecimalFormat mDec = new DecimalFormat("#0.##");
                    double disA = Double.parseDouble(history_price);
                    double disB = Double.parseDouble(min_price);
                    double math = disB - disA;
                    String s = mDec.format(Math.abs(math));
                    if (math > 0) {
                        if (!TextUtils.isEmpty(name)) {
                            s = name + " 涨" + s + quan;
                        } else {
                            s = " 涨" + s + quan;
                        }
                        tv_dis.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF794B));
                    } else {
                        if (!TextUtils.isEmpty(name)) {
                            s = name + " 降" + s + quan;
                        } else {
                            s = " 降" + s + quan;
                        }
                        tv_dis.setBackgroundColor(mContext.getResources().getColor(R.color.color_87BC5F));
                    }
                    tv_dis.setText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_dis.setVisibility(View.GONE);
                }
            } else {
                tv_dis.setVisibility(View.GONE);
            }
        } else {
            tv_dis.setVisibility(View.GONE);
        }
    }

    /**
     * For housetype 1, returns the unit price followed by 元/m², with the unit drawn at 0.8 times
     * sp pixels; other types get an empty sequence. For example, "52000" with sp 40 gives
     * "52000元/m²", with chars 5 to 9 at 32 pixels.
     */
    public CharSequence setStyleUnitPrice(int housetype, String unitPrice, int sp) {
        String result = "";
        result += unitPrice;
        CharSequence sequence = "";
        if (housetype == 1) {
            int unitStart = result.length();
            result += "元/m²";
            SpannableString string = new SpannableString(result);
            string.setSpan(new AbsoluteSizeSpan((int) (sp * 0.8)), unitStart, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sequence = string;
        }
        return sequence;
    }

    /**
     * Reduces a numeric string to at most two decimals without trailing zeros, using
     * DecimalFormat's default HALF_EVEN rounding and the default locale's symbols; "85.50" gives
     * "85.5" and "120.0" gives "120". Empty, null, "null" or unparseable input gives "0", which
     * the callers treat as missing.
     */
    private String formatPrices(String str) {
        DecimalFormat mDec = new DecimalFormat("#0.##");
        if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
            try {
                str = mDec.format(Double.parseDouble(str));
            } catch (Exception e) {
                e.printStackTrace();
                str = "0";
            }
        } else {
            str = "0";
        }
        return str;
    }

    /**
     * Formats the old price like formatPrices, falling back to "0" when it cannot be parsed, and
     * strikes the whole text through.
     */
    private CharSequence formatHistory(String history_price) {
        DecimalFormat mDec = new DecimalFormat("#0.##");
        String my_history_price;
        try {
            my_history_price = mDec.format(Double.parseDouble(history_price));
        } catch (Exception e) {
            e.printStackTrace();
            my_history_price = "0";
        }
        SpannableString string = new SpannableString(my_history_price);
        string.setSpan(new StrikethroughSpan(), 0, my_history_price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Number plus unit, with the number rounded HALF_UP and drawn bold at 1.8x the given pixel
     * size. Spans are located with indexOf of the rounded number, and quan must be non-empty.
     * E.g. "350", 万, 30px gives "350万" with chars
     * 0..3 at 54px.
     */
    public CharSequence formatHoursePrice(String hourse_price, String quan, float size) {
        String result = "";
        DecimalFormat mDecformat = new DecimalFormat("#0.##");
        // HALF_UP differs from the default only on exact halves: 0.125 gives 0.13 here instead of
        // 0.12.
        mDecformat.setRoundingMode(RoundingMode.HALF_UP);
        String format;
        try {
            format = mDecformat.format(Double.parseDouble(hourse_price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            format = "0";
        }
        result = format + quan;
        SpannableString string = new SpannableString(result);
        // indexOf(format) is 0 because result starts with format. indexOf(quan) marks the end of
        // the number only while quan does not also occur inside the number.
        string.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), result.indexOf(format), result.indexOf(quan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), result.indexOf(format), result.indexOf(quan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }


    /**
     * Fills the multi-image house row: photo strip with an optional certification tag image,
     * status image, read-history colouring, title, a one-line summary, the agency list and the two
     * price texts. A null hourse leaves the holder untouched.
     */
    public void fillMultiData(Hourse hourse, MyMultiViewHolder holder) {
        if (hourse != null) {
            // 图片
            Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzhengBean != null) {
                // setDataList gets the thumbnail array plus the certification tag URL when
                // getRenzheng converts to a bean, and only the thumbnails otherwise.
                holder.horizontalscrollview.setDataList(hourse.getHouse_thumb_arr(), renzhengBean.getTags_url());
            } else {
                holder.horizontalscrollview.setDataList(hourse.getHouse_thumb_arr());
            }
            Hourse.YichangBean yichangBean = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
            if (yichangBean != null) {
                holder.hourse_item_status_img.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(yichangBean.getTags_url()).dontAnimate().into(holder.hourse_item_status_img);
            } else {
                holder.hourse_item_status_img.setVisibility(View.GONE);
            }
            // 阅读历史
            QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
            builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            builder.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int housetype = hourse.getHousetype();
            builder.where(ReadHistoryDao.Properties.HouseType.eq(housetype));

            // 变色
            List<ReadHistory> list = builder.list();
            if (list != null && !list.isEmpty()) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if (housetype == 2 && !StringEmptyUtil.isEmpty(hourse.getRent_type())) {
                //整租 合租
                holder.tvTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());
            } else {
                holder.tvTitle.setText(hourse.getHouse_title());
            }
            // Each summary part is added only when present; area 89, room 3, hall 2 and borough X
            // give "89m² | 3室2厅 | X". Unlike fillData, this uses the raw strings, not
            // formatPrices.
            StringBuilder sb = new StringBuilder();
            String area = hourse.getHouse_totalarea();
            if (!TextUtils.isEmpty(area) && !"null".equals(area)) {
                sb.append(area).append("m²");
                sb.append(" | ");
            }
            String shi = hourse.getHouse_room();
            if (!TextUtils.isEmpty(shi) && !"null".equals(shi)) {
                sb.append(shi).append("室");
            }
            String ting = hourse.getHouse_hall();
            if (!TextUtils.isEmpty(ting) && !"null".equals(ting)) {
                sb.append(ting).append("厅");
            }
            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                sb.append(" | ");
                sb.append(borough_name);
            }
            holder.tvArea.setText(sb.toString());
            List<Agency> agency = hourse.getAgency();
            StringBuilder sb1 = new StringBuilder();
            // The 委托中介： prefix is always shown, even with no agencies. Null entries are skipped
            // here instead of ending the loop as in fillData.
            sb1.append("委托中介：");
            if (agency != null && !agency.isEmpty()) {
                for (Agency bean : agency) {
                    if (bean != null) {
                        String name = bean.getName();
                        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                            sb1.append(bean.getName()).append("、");
                        }
                    }
                }
                // If no name was appended, the last char is the prefix's full-width colon, so
                // nothing is deleted.
                if (sb1.charAt(sb1.length() - 1) == '、') {
                    sb1.deleteCharAt(sb1.length() - 1);
                }
            }
            holder.tvAgengcy.setText(sb1.toString());
            String quan = hourse.getQuan();
            if (TextUtils.isEmpty(quan)) {
                if (housetype == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            // average_price holds getHistory_price() and becomes the struck-through leading part
            // of the price text.
            String average_price = hourse.getHistory_price();
            // Rentals pass null as the average, so their price text has no second line.
            if (housetype == 2) {
                holder.tv_price_desc.setText(formatPriceDesc(average_price, formatPrices(hourse.getMin_price()), quan, null, holder.tv_price_desc.getTextSize(), housetype));
            } else {
                holder.tv_price_desc.setText(formatPriceDesc(average_price, formatPrices(hourse.getMin_price()), quan, formatPrices(hourse.getAverage_price()), holder.tv_price_desc.getTextSize(), housetype));
            }

            formatDis(holder.tv_dis, hourse.getCompany_name(), housetype, formatPrices(hourse.getHistory_price()), formatPrices(hourse.getMin_price()), quan);
        }
    }

    /**
     * Builds the history price, then the current price with its unit, then an optional second line
     * with the average unit price. His empty, min 300, quan 万, aver 52000 and housetype 1 give
     * "300万\n52000元/m²". Chars 0 to 4 are color_FF8400, chars 0 to 3 are bold at twice sp, and the
     * strikethrough covers zero chars. A history of 320 would give "320300万", with the first three
     * chars struck, since no separator is added.
     */
    private CharSequence formatPriceDesc(String his_price, String min_price, String quan, String aver_price, float sp, int housetype) {
        StringBuilder sb = new StringBuilder();
        // The history price is used raw, without formatting; empty or "null" becomes "", so len1
        // is 0.
        his_price = TextUtils.isEmpty(his_price) || "null".equals(his_price) ? "" : his_price;
        sb.append(his_price);
        min_price = TextUtils.isEmpty(min_price) || "null".equals(min_price) ? "0" : min_price;
        sb.append(min_price).append(quan);
        String danwei = "";
        if (housetype == 1) {
            danwei = "元/m²";
        } else {
            // Any housetype other than 1 gets 元/月/m² as the unit for the second line.
            danwei = "元/月/m²";
        }
        // aver_price passes through formatPrices again here, although callers already pass
        // formatted values or null.
        sb.append(!TextUtils.isEmpty(aver_price) && !"null".equals(aver_price) ? "\n" + formatPrices(aver_price) + danwei : "");
        int len2 = min_price.length();
        int len3 = quan.length();
        int len1 = his_price.length();
        SpannableString string = new SpannableString(sb.toString());
        string.setSpan(new StrikethroughSpan(), 0, len1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), len1, len1 + len2 + len3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), len1, len1 + len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan((int) (2 * sp)), len1, len1 + len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }

    /**
     * Holder for the bottom row (view type 16), whose clickable text comes from getBottomDesc.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps each model to a view-type number: type 4 gives 16 and type 1 gives 2. Type 3 gives the
     * card's own type or, without a card, the agent entry's pc_type. Every other model, and a type
     * 3 with neither, uses the house's show_type, where 0 becomes 11 or 12 according to
     * setLayoutType. The warning model from formData has show_type 1 and so gets view type 1, the
     * WarnViewHolder. item.getHouse() must be non-null on that path.
     */
    @Override
    public int getItemViewType(int position) {
        HouseModel item = data.get(position);
        int type = item.getType();
        if (type == 4) {
            return 16;
        } else if (type == 1) {
            return 2;
        } else if (type == 3) {
            HouseListEntity.DataEntity.CardDataBean cardDataBean = item.getCardDataBean();
            if (cardDataBean != null) {
                return cardDataBean.getType();
            } else {
                AgentFriendCircleEntity agentFriendCircleEntity = item.getAgentFriendCircleEntity();
                if (agentFriendCircleEntity != null) {
                    return agentFriendCircleEntity.getPc_type();
                }
            }
        }
        Hourse house = item.getHouse();
        int show_type = house.getShow_type();
        if (show_type == 0) {
            if (this.type_layout == 11) {
                return 11;
            } else if (this.type_layout == 12) {
                return 12;
            }
        }
        return show_type;
    }

    /**
     * Inserts one warning model right after the first house whose abnormal code is "1001" or
     * "1002"; an abnormal house at index 2 puts the warning at index 3. It does nothing when a
     * warning is already in place, when Constants.isShowHouseExceptionLayout is false, or when the
     * list is empty. Since it adds to the data field, list must be that same list, as it is in
     * both callers.
     */
    public void formData(List<HouseModel> list) {
        if (isHasWarn) return;
        if (!Constants.isShowHouseExceptionLayout) return;
        if (list == null || list.isEmpty()) return;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HouseModel houseModel = list.get(i);
            // A null model or a null house ends the whole scan, not just that entry, while an
            // empty abnormal code only skips the entry.
            if (houseModel == null) return;
            Hourse house = houseModel.getHouse();
            if (house == null) return;
            String abnormal = house.getAbnormal();
            if (TextUtils.isEmpty(abnormal)) continue;
            if ("1001".equals(abnormal) || "1002".equals(abnormal)) {
                // 加入
                Hourse hourse = new Hourse();
                hourse.setShow_type(1);
                HouseModel h = new HouseModel();
                h.setHouse(hourse);
                // The break right after the insert ends the loop, so the shifted indices and the
                // size read before the insert are never used again.
                data.add(i + 1, h);
                isHasWarn = true;
                break;
            }
        }
    }

    /**
     * Returns the live list, so changes made through it skip formData and do not notify the
     * adapter.
     */
    public List<HouseModel> getDataList() {
        return data;
    }

    /**
     * Appends the new items, reruns formData so a warning can be inserted if none exists yet, then
     * redraws every row.
     */
    public void addListData(List<HouseModel> list) {
        data.addAll(list);
        formData(data);
        notifyDataSetChanged();
    }

    /**
     * Resetting isHasWarn lets later data get a warning row again, as long as the global flag is
     * still set.
     */
    public void clearData() {
        data.clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    // 标签
    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle; //标题
        @BindView(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;


        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the hot-topic row. fillHotData sets its image and tvContent; this adapter never
     * sets tvTitle.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_layout)
        View hot_layout;
        @BindView(R.id.article_title)
        TextView tvTitle; //标题
        @BindView(R.id.article_desc)
        TextView tvContent;
        @BindView(R.id.article_img)
        ImageView ivHouse;

        HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BrokerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_descri)
        TextView tvDescri;

        BrokerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AgentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.agent_name)
        TextView agentName;
        @BindView(R.id.agent_title)
        TextView agentTitle;
        @BindView(R.id.agent_bt)
        TextView agentBt;
        @BindView(R.id.agent_ll)
        ImageView agentLl;

        AgentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BoroughViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.borough_root)
        View borough_root;
        @BindView(R.id.tv_name)
        TextView tv_name;                       // 楼盘名称
        @BindView(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe; // 楼盘描述
        @BindView(R.id.ll_agency)
        LinearLayout ll_agency;               // 中介

        public BoroughViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the tag row: the title comes from the first entry, and every bind puts a new
     * OtherSeeAdapter into a four-column grid. That adapter reports clicks to this class's
     * onTagClick together with outPosition. A null or empty list hides the grid but leaves the
     * title text as it was.
     */
    private void fillTagData(List<SearchOtherSeeEntity.DataBean> list, TagViewHolder holder, int outPosition) {
        if (list != null && !list.isEmpty()) {
            holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(list.get(0).getTitle(), ""));
            OtherSeeAdapter adapter = new OtherSeeAdapter(mContext, list, 2);
            adapter.setTagListener(this, outPosition);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            holder.rv_tag.setLayoutManager(gridLayoutManager);
            holder.rv_tag.setAdapter(adapter);
            holder.rv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the topic image with default_img as placeholder and error image, and shows the name in
     * tvContent. A null bean returns before touching the views.
     */
    private void fillHotData(HomeTopTopicEntity.DataBean dataBean, HotViewHolder h) {
        if (dataBean == null) return;
        GlideApp.with(mContext).load(dataBean.getImg()).dontAnimate()
                .placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(h.ivHouse);
        h.tvContent.setText(StringEmptyUtil.isEmptyDefault(dataBean.getName(), ""));
    }

    /**
     * Loads the source logo through GlideRoundTransform(mContext, 8), with icon_broker_houselist
     * as placeholder and error image. It then shows the owner name with the company in
     * parentheses; owner A and company B give "A(B)", and a missing or "null" company shows only
     * the name. A null card returns first.
     */
    private void fillBrokerData(HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card, BrokerViewHolder h) {
        if (card == null) {
            return;
        }
        GlideApp.with(mContext).load(card.getSource_logo()).dontAnimate().error(R.mipmap.icon_broker_houselist)
                .transform(new GlideRoundTransform(mContext, 8)).placeholder(R.mipmap.icon_broker_houselist).into(h.ivHead);
        String brokerName = StringEmptyUtil.isEmptyDefault(card.getOwner_name(), "");
        String companyName = card.getSource_name();
        if (!TextUtils.isEmpty(companyName) && !"null".equals(companyName)) {
            brokerName = brokerName + "(" + companyName + ")";
        }
        h.tvName.setText(brokerName);
        h.tvDescri.setText(StringEmptyUtil.isEmptyDefault(card.getMessage_info(), ""));


    }

    /**
     * Shows the borough name, an average-price line from formatBorough and a row of agency logos.
     * A null bean returns without touching the views.
     */
    public void fillBorough(BoroughViewHolder h, HouseListEntity.DataEntity.BoroughBean bean) {
        if (bean == null) return;
        // 楼盘名称
        String name = bean.getName();
        h.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
        // 楼盘描述
        String upDown = "持平";
        String rate = bean.getAvg_up();
        double rateDouble = 0.0;
        if (!TextUtils.isEmpty(rate)) {
            try {
                rateDouble = Double.parseDouble(rate);
                if (rateDouble > 0) {
                    upDown = "涨";
                } else if (rateDouble < 0) {
                    upDown = "降";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // upDown carries the sign, so only the absolute rate is shown, formatted by Double's
        // toString: "-2.5" gives "2.5%" and "2" gives "2.0%".
        h.tv_houselist_borough_describe.setText(formatBorough(bean.getAvg(), upDown, Math.abs(rateDouble) + "%"));
        // 实力中介
        h.ll_agency.removeAllViews();
        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = bean.getSource_list();
        if (source_list != null && !source_list.isEmpty()) {
            for (HouseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
                String logo_url = sourceBean.getLogo_url();
                // The first entry with an empty logo URL ends the loop, so no later logos are
                // shown.
                if (TextUtils.isEmpty(logo_url)) break;
                // Each logo is 16dp square with a 5dp left margin, converted to pixels by
                // PxAndDp.dip2px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(mContext, 16), PxAndDp.dip2px(mContext, 16));
                layoutParams.leftMargin = PxAndDp.dip2px(mContext, 5);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadCircleImage(mContext, logo_url, imageView);
                h.ll_agency.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Builds "均价<avg>元/m² , 环比上月<upDown><rate>" and draws avg and rate bold in color_FF8400; an
     * empty avg returns "". The offsets hard-code the surrounding text: 2 for 均价, and 7 + 4 = 11
     * for 元/m² , 环比上月. With avg 50000, upDown 涨 and rate 1.5%, the avg span is 2 to 7 and the rate
     * span 19 to 23, the end of the text. Changing any fixed text means changing these numbers
     * too.
     */
    public CharSequence formatBorough(String avg, String upDown, String rate) {
        if (TextUtils.isEmpty(avg)) return "";
        String result = "均价" + avg + "元/m² , 环比上月" + upDown + rate;
        SpannableString string = new SpannableString(result);
        string.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + avg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), 2, 2 + avg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        string.setSpan(new StyleSpan(Typeface.BOLD), 2 + avg.length() + 7 + 4 + upDown.length(), 2 + avg.length() + 7 + 4 + upDown.length() + rate.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), 2 + avg.length() + 7 + 4 + upDown.length(), 2 + avg.length() + 7 + 4 + upDown.length() + rate.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return string;
    }

}
