/*
 * Feeds a RecyclerView of rental listings mixed with cards. getItemViewType maps each HouseModel
 * in houseList to a numeric view type, onCreateViewHolder inflates the matching layout and
 * attaches listeners, and onBindViewHolder fills it through the bind* helpers. Clickable views
 * carry a TagItem stored under their own id, which onClick reads back and passes to
 * tagClickListener. A warning row is inserted after the first house whose abnormal code is 1001 or
 * 1002, guarded by warnInserted and the app-wide showAbnormalWarning flag, and is removed by its
 * own buttons. houseList is the caller's list, changed in place by appendHouses, clearHouses,
 * insertAbnormalWarning and the warning buttons.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.adapter.OtherSeeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.entity.AgentFriendCircleEntity;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Agency;
import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.model.TagItem;
import com.valmeza.utils.FeatureStrUtils;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.GlideRoundTransform;
import com.valmeza.widget.ImageViewCycle;
import com.valmeza.widget.MyHorizonScrollView;

import de.greenrobot.dao.query.QueryBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, long-click and OtherSeeAdapter item listener, so one instance handles
 * clicks from every holder it creates.
 */
@NBSInstrumented
public class RentListAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener, OtherSeeAdapter.OnItemClickListener {
    private LayoutInflater inflater;

    public Context context;
    /**
     * Backing list used by reference; the warning row lives in it as an ordinary HouseModel, so
     * positions and getItemCount include it.
     */
    public List<HouseModel> houseList;
    /**
     * True once a warning row has been added; either warning button and clearHouses reset it so a
     * later insert can happen.
     */
    public boolean warnInserted;

    protected boolean editMode;

    /**
     * Overwritten on every bind of a tag card, so it holds only the list from the most recent
     * bind.
     */
    private List<SearchOtherSeeEntity.DataBean> tagList;
    //经纪人信息
    private HourseListEntity.DataEntity.CardDataBean.CardBrokerBean broker;
    /**
     * Receives every TagItem from onClick and onItemClick; while it is null those clicks are
     * dropped.
     */
    OnTagClickListener tagClickListener;
    /**
     * A value of 11 or 12 is applied to houses whose show_type is 0; any other value leaves such
     * houses at type 0.
     */
    private int displayMode;
    /**
     * Off by default; bindHouse shows the price-change line only when this is true.
     */
    public boolean priceChangeEnabled = false;

    /**
     * Keeps the given list itself and may insert a warning row into it right away, so the caller's
     * list can grow by one during construction.
     */
    public RentListAdapter(Context context, List<HouseModel> houseList) {
        this.context = context;
        this.houseList = houseList;
        inflater = LayoutInflater.from(context);
        insertAbnormalWarning(this.houseList);
    }

    public void setEditMode(boolean flag) {
        this.editMode = flag;
    }

    /**
     * Rebinds everything because getItemViewType reads displayMode for houses with show_type 0, so
     * existing rows can switch between the multi-image (11) and single-image (12) layouts.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Every value getItemViewType can return needs a branch here. Listeners that do not depend on
     * position are attached once per holder; the per-position TagItem is set later in
     * onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 16) {//底部更多
            View v = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            viewHolder = new BottomViewHolder(v);
            ((BottomViewHolder) viewHolder).mTvRecommendHouse.setOnClickListener(this);

        } else if (viewType == 2) {//小区
            View v = inflater.inflate(R.layout.item_houselist_borough, parent, false);
            viewHolder = new BoroughViewHolder(v);
            ((BoroughViewHolder) viewHolder).borough_root.setOnClickListener(this);

        } else if (viewType == 11) {//多图
            View v = inflater.inflate(R.layout.item_rent_list_mutil, parent, false);
            viewHolder = new MyMultiViewHolder(v);
            ((MyMultiViewHolder) viewHolder).fullNetRoot.setOnClickListener(this);

        } else if (viewType == 12) {//单图
            View v = inflater.inflate(R.layout.item_rent_house_layout_single, parent, false);
            // Single-image rows get both listeners; onLongClick returns false, so the long press
            // is not consumed.
            viewHolder = new ViewHolder(v);
            ((ViewHolder) viewHolder).single_root.setOnClickListener(this);
            ((ViewHolder) viewHolder).single_root.setOnLongClickListener(this);

        } else if (viewType == 1) {//异常的提示
            View v = inflater.inflate(R.layout.item_warn_houselist, parent, false);
            // Warning rows get no listener here; their two buttons receive new listeners on each
            // bind.
            viewHolder = new WarnViewHolder(v);
        } else if (viewType == 3) {//推荐房源
            View v = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            // Recommendation rows are inflated, but onBindViewHolder writes nothing into them.
            viewHolder = new RecommViewHolder(v);
        } else if (viewType == 4) {//经纪人信息
            View v = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            viewHolder = new BrokerViewHolder(v);
            ((BrokerViewHolder) viewHolder).ivMessage.setOnClickListener(this);
            ((BrokerViewHolder) viewHolder).ivHead.setOnClickListener(this);
            ((BrokerViewHolder) viewHolder).ivPhone.setOnClickListener(this);
        } else if (viewType == 5) {//猜你喜欢标签
            View v = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            viewHolder = new TagViewHolder(v);

        } else if (viewType == 6) {//热点专题入口
            View v = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            viewHolder = new HotViewHolder(v);
            ((HotViewHolder) viewHolder).hot_layout.setOnClickListener(this);
        } else if (viewType == 7) {//房源大图
            View v = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            viewHolder = new BigBannerViewHolder(v);
            // Indicator style and page-click handling are set once per holder; the images
            // themselves are loaded per bind by loadBanners.
            initBannerClick(((BigBannerViewHolder) viewHolder).icv_topView);
        } else if (viewType == 8) {//中介人
            View v = inflater.inflate(R.layout.agent_banner, parent, false);
            // The agent row's click listener is attached in onBindViewHolder rather than here.
            viewHolder = new AgentViewHolder(v);
        }
        else if (viewType == 17) {// 出租房源 共xx套房
            View v = inflater.inflate(R.layout.item_rent_list_title_count, parent, false);
            viewHolder = new TitleCountViewHolder(v);
        }
        return viewHolder;

    }

    /**
     * Dispatches on the holder's class rather than the view type, so the branches must stay in
     * line with onCreateViewHolder. Each TagItem is stored with setTag(id, value) under the same
     * id as its view, because onClick looks it up with v.getTag(v.getId()).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HouseModel houseModel = houseList.get(position);
        if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).mTvRecommendHouse.setText(houseModel.getBottomDesc());
            // The first TagItem argument equals the view type for the footer (16), borough (2),
            // hot-topic (6) and agent (8) rows. House rows use 0, and the broker icons use 13, 14
            // and R.id.iv_head; the listener receives these values as given.
            TagItem tag = new TagItem(16, position);
            ((BottomViewHolder) holder).mTvRecommendHouse.setTag(R.id.tv_recommend_house, tag);
        } else if (holder instanceof BoroughViewHolder) {
            TagItem tag = new TagItem(2, position);
            ((BoroughViewHolder) holder).borough_root.setTag(R.id.borough_root, tag);
            bindBorough((BoroughViewHolder) holder, houseModel.getBoroughBean());

        } else if (holder instanceof MyMultiViewHolder) {
            ((MyMultiViewHolder) holder).fullNetRoot.setTag(R.id.full_net_root, new TagItem(0, position));
            bindMultiHouse(houseModel.getHouse(), (MyMultiViewHolder) holder);

        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).single_root.setTag(R.id.single_root, new TagItem(0, position));
            bindHouse(houseModel.getHouse(), (ViewHolder) holder);

        } else if (holder instanceof WarnViewHolder) {
            final WarnViewHolder warnViewHolder = (WarnViewHolder) holder;
            // The row's own HouseModel is stored as a plain tag, so each button's click removes
            // exactly that model from houseList.
            warnViewHolder.hourse_item_warn_know.setTag(houseModel);
            warnViewHolder.hourse_item_warn_no.setTag(houseModel);

            // Listeners are recreated on every bind because they read the bound model from the
            // tag. Both buttons clear warnInserted and the app-wide showAbnormalWarning flag, so
            // insertAbnormalWarning adds no new row while that flag stays false.
            warnViewHolder.hourse_item_warn_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    warnInserted = false;
                    AppContext.getInstance().showAbnormalWarning = false;//表示异常烦恼的提示消失
                    HouseModel model = (HouseModel) v.getTag();
                    houseList.remove(model);
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Dismisses the row like the other button, and also sets abnormalWarningRejected. When
            // the context is a HouseListActivity, it calls that activity's search fragment's
            // onAbnormalWarningRejected.
            warnViewHolder.hourse_item_warn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    warnInserted = false;
                    AppContext.getInstance().showAbnormalWarning = false;//表示异常烦恼的提示消失
                    AppContext.getInstance().abnormalWarningRejected = true;
                    HouseModel model = (HouseModel) v.getTag();
                    houseList.remove(model);
                    notifyDataSetChanged();
                    if (context instanceof HouseListActivity) {
                        HouseListActivity activity = (HouseListActivity) context;
                        activity.searchHouseFragment.onAbnormalWarningRejected();
                    }
                    NBSEventTraceEngine.onClickEventExit();

                }
            });
        } else if (holder instanceof BrokerViewHolder) {
            // Kept in the broker field as well as passed on; a null card broker leaves the row's
            // views showing their previous content.
            broker = houseModel.getCardDataBean().getCard_broker();
            ((BrokerViewHolder) holder).ivMessage.setTag(R.id.iv_message, new TagItem(13, position));
            ((BrokerViewHolder) holder).ivHead.setTag(R.id.iv_head, new TagItem(R.id.iv_head, position));
            ((BrokerViewHolder) holder).ivPhone.setTag(R.id.iv_phone, new TagItem(14, position));
            bindBroker(broker, (BrokerViewHolder) holder);

        } else if (holder instanceof RecommViewHolder) {

        } else if (holder instanceof TagViewHolder) {
            // A null or empty tag list hides the grid in bindTagList, while the title keeps
            // whatever it showed before.
            tagList = houseModel.getCardDataBean().getCard_tag();
            bindTagList(tagList, (TagViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder)
                    .hot_layout.setTag(R.id.hot_layout, new TagItem(6, position));
            LogUtils.d("HouseListModelFragment", "onBindViewHolder-->hot_layout-->" + R.id.hot_layout);

            bindHotTopic(houseModel.getCardDataBean().getCard_hot_topic(), (HotViewHolder) holder);
        } else if (holder instanceof AgentViewHolder) {
            ((AgentViewHolder) holder)
                    .agentLl.setTag(R.id.agent_ll, new TagItem(8, position));

            ((AgentViewHolder) holder).agentLl.setOnClickListener(this);
            // This row's click listener is set on every bind, unlike the other rows whose
            // listeners come from onCreateViewHolder.
            bindAgent((AgentViewHolder) holder, houseModel);
        } else if (holder instanceof BigBannerViewHolder) {
            // big_img is parsed from JSON on each bind; a null or empty result skips loadBanners,
            // so the cycle keeps whatever it showed before.
            ArrayList<BannerEntity.DataBean> bigBanners = JsonUtils.parseList(houseModel.getCardDataBean().getBig_img()
                    , BannerEntity.DataBean[].class);
            if (bigBanners != null && !bigBanners.isEmpty()) {
                loadBanners(((BigBannerViewHolder) holder).icv_topView, bigBanners);
            }
        } else if (holder instanceof TitleCountViewHolder) {
            ((TitleCountViewHolder) holder).mTvCount.setText("共" + houseModel.getHouse().getHouse_title() + "套在租房源");
        }
    }

    /**
     * Converts each banner entry into an ImageInfo in list order. It then hands the list to the
     * cycle with a callback that creates one ImageView per entry and loads its image with Glide.
     * With exactly one entry, auto-cycling and swiping are turned off; with more, both are on. The
     * only shown caller skips empty lists.
     */
    protected void loadBanners(ImageViewCycle cycle, ArrayList<BannerEntity.DataBean> datas) {
        List<ImageViewCycle.ImageInfo> imageInfoList = new ArrayList<>();
        for (BannerEntity.DataBean data : datas) {
            imageInfoList.add(
                    new ImageViewCycle.ImageInfo(
                            data.getBanner_pic(), data.getBanner_name()
                            , data.getClick_url(), data.getShare_url()
                            , data.getShare_content()));
        }
        if (imageInfoList.size() == 1) {//如果只有一个banner 不滚动
            cycle.setAutoCycle(false);
            cycle.setScrollEnable(false);
        } else {
            cycle.setAutoCycle(true);
            cycle.setScrollEnable(true);
        }
        cycle.loadData(imageInfoList, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo data) {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(data.image.toString()).d().into(imageView);
                return imageView;
            }

            // Returns null, so only the ImageView callback supplies page content.
            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageinfo) {
                return null;
            }
        });
    }

    /**
     * Configures a cycle once per holder: a cycle delay of 2000, a colour indicator using
     * semi-transparent white and white, and a page click that opens WebviewActivity with the
     * page's link, title and share data and isShare set to true.
     */
    private void initBannerClick(ImageViewCycle cycle) {
        cycle.setCycleDelayed(2000);
        cycle.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5f);
        cycle.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View view, ImageViewCycle.ImageInfo info) {
                Intent intent = new Intent(RentListAdapter.this.context, WebviewActivity.class);
                intent.putExtra("app_url", info.value.toString());
                intent.putExtra("activity_name", info.text.toString());
                intent.putExtra("share_url", info.share_url);
                intent.putExtra("content", info.share_content);
                intent.putExtra("isShare", true);
                RentListAdapter.this.context.startActivity(intent);

            }
        });

    }

    /**
     * Fills the agent row from the model's AgentFriendCircleEntity. The image is loaded into
     * agentLl only when its URL is non-empty, agentTitle gets the name, and agentName gets the
     * description, or the agent_name string resource when the description is empty.
     */
    private void bindAgent(AgentViewHolder holder, HouseModel model) {
        if (!TextUtils.isEmpty(model.getAgentFriendCircleEntity().getImg())) {
            Glide.with(context).load(model.getAgentFriendCircleEntity().getImg()).d().into(holder.agentLl);
        }
        holder.agentTitle.setText(model.getAgentFriendCircleEntity().getName());
        holder.agentName.setText(!TextUtils.isEmpty(model.getAgentFriendCircleEntity().getDes())
                ? model.getAgentFriendCircleEntity().getDes() : context.getResources().getString(R.string.agent_name));
    }

    /**
     * Called by the OtherSeeAdapter built in bindTagList. rowPosition is the adapter position
     * passed to setOnItemClickListener, so the TagItem carries 15, the list row and the tapped
     * tag's index.
     */
    @Override
    public void onItemClick(int itemPosition, int rowPosition) {
        TagItem tag = new TagItem(15, rowPosition, itemPosition);
        if (tagClickListener != null) {
            tagClickListener.onTagClick(tag);
        }
    }

    /**
     * Serves every view registered with this adapter. The tag is read under the clicked view's own
     * id, so a view without a TagItem under that id, or a click while no listener is set, does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object tag = v.getTag(v.getId());
        if (tagClickListener != null && tag != null && tag instanceof TagItem) {
            tagClickListener.onTagClick((TagItem) tag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns false, leaving the long press unconsumed on single-image rows.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }


    /**
     * With a topic, loads its image into ivHouse with default_img passed to the request, and
     * writes the name, or an empty string, into tvContent. tvTitle is never written, and a null
     * topic leaves the recycled views unchanged.
     */
    private void bindHotTopic(HomeTopTopicEntity.DataBean hotTopic, HotViewHolder holder) {
        if (hotTopic != null) {
            Glide.with(context).load(hotTopic.getImg())
                    .d()
                    .b(R.mipmap.default_img)
                    .e(R.mipmap.default_img)
                    .into(holder.ivHouse);
            holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(hotTopic.getName(), ""));
        }
    }

    /**
     * Builds a new OtherSeeAdapter on a 4-column grid on every bind. The card title comes from the
     * first entry only, and an empty or null list just hides the grid.
     */
    private void bindTagList(List<SearchOtherSeeEntity.DataBean> tagList, TagViewHolder holder, int position) {
        if (tagList != null && !tagList.isEmpty()) {
            holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(tagList.get(0).getTitle(), ""));
            OtherSeeAdapter tagAdapter = new OtherSeeAdapter(context, tagList, 2);
            // Passing position lets onItemClick report which list row the tapped tag belongs to.
            tagAdapter.setOnItemClickListener(this, position);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.rv_tag.setLayoutManager(gridLayoutManager);
            holder.rv_tag.setAdapter(tagAdapter);
            holder.rv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the broker logo into ivHead through GlideRoundTransform with 8, using
     * icon_broker_houselist in the request. The name line joins owner and source: owner A with
     * source B gives A(B), and a source that is empty or the text "null" adds nothing. A null
     * broker leaves the views unchanged.
     */
    private void bindBroker(HourseListEntity.DataEntity.CardDataBean.CardBrokerBean broker, BrokerViewHolder holder) {
        if (broker != null) {
            Glide.with(context)
                    .load(broker.getSource_logo())
                    .d()
                    .e(R.mipmap.icon_broker_houselist)
                    .a(new GlideRoundTransform(context, 8))
                    .b(R.mipmap.icon_broker_houselist)
                    .into(holder.ivHead);
            String ownerName = StringEmptyUtil.isEmptyDefault(broker.getOwner_name(), "");
            String sourceName = broker.getSource_name();
            if (!TextUtils.isEmpty(sourceName) && !"null".equals(sourceName)) {
                ownerName += "(" + sourceName + ")";
            }
            holder.tvName.setText(ownerName);
            holder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(broker.getMessage_info(), ""));
        }
    }

    /**
     * 绑定单图房源条目
     */
    public void bindHouse(Hourse house, ViewHolder holder) {
        // A null house leaves every view as it was from the previous bind. Most blocks below set
        // visibility on both branches, so a recycled row does not keep another house's badges.
        if (house != null) {
            // yichang, renzheng, housechange and houseVideo are JSON strings parsed on each bind;
            // a null parse result hides the related view.
            Hourse.YichangBean yichang = JsonUtils.parseObject(house.getYichang(), Hourse.YichangBean.class);
            if (yichang != null) {
                holder.hourseStatusImg.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(yichang.getTags_url())
                        .d()
                        .into(holder.hourseStatusImg);
            } else {
                holder.hourseStatusImg.setVisibility(View.GONE);
            }

            String pre_price = house.getPre_house_price();
            String now_price = house.getNow_house_price();
            String ctime = house.getCtime();
            // Shown only when the feature is enabled, both prices and ctime are non-empty, and the
            // two price strings differ.
            if (priceChangeEnabled && !TextUtils.isEmpty(pre_price) && !TextUtils.isEmpty(now_price) && !pre_price.equals(now_price) && !TextUtils.isEmpty(ctime)) {
                holder.tv_house_change_desc.setVisibility(View.VISIBLE);
                try {
                    String time = TimeUtil.getDistanceTime(ctime);
                    float pre_float = Float.parseFloat(pre_price);
                    float now_price_float = Float.parseFloat(now_price);
                    // change = previous − current. For previous 3000 and current 2800 the change
                    // is 200, described as 下降 with amount 200. A change of −150 is shown as 上涨
                    // with amount 150, since the amount uses Math.abs.
                    float change_price = pre_float - now_price_float;

                    DecimalFormat df = new DecimalFormat("0.##");
                    String str_price = df.format(Math.abs(change_price));
                    String str_pre = df.format(pre_float);
                    String now_str = df.format(now_price_float);
                    String changeDesc = context.getString(R.string.house_change_decribe
                            , house.getSource_name(), str_pre, time, now_str
                            , change_price > 0 ? "下降" : "上涨", str_price);
                    holder.tv_house_change_desc.setText(changeDesc);

                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_house_change_desc.setVisibility(View.GONE);
                }

            } else {
                holder.tv_house_change_desc.setVisibility(View.GONE);
            }


            //设置访问过的字体
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            // Visited state is matched on city, house id and house type together, so the same id
            // under another city or type counts as unvisited.
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCurrentCity().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(house.getId()));
            int type = house.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(type));
            List<ReadHistory> histories = qb.list();

            // Both branches set colours so a recycled row never keeps the grey of a previously
            // visited house.
            if (histories != null && !histories.isEmpty()) {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
                holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
                holder.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            // Only type 2 gets the rent_type prefix: rent type R with title T shows "R | T".
            if (type == 2 && !StringEmptyUtil.isEmpty(house.getRent_type())) {
                holder.hourseTitle.setText(house.getRent_type() + " | " + house.getHouse_title());
            } else {
                holder.hourseTitle.setText(house.getHouse_title());
            }
            String strike_price = house.getHistory_price();
            // The literal text "null" is treated as empty here, as in several other checks in this
            // adapter.
            if (!TextUtils.isEmpty(strike_price) && !"null".equals(strike_price)) {
                holder.tv_history_price.setText(buildStrikePrice(strike_price));
                holder.tv_history_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_history_price.setVisibility(View.GONE);

            }
            // formatPrice turns missing or unparsable values into "0"; "2800.50" becomes "2800.5",
            // and buildPriceWithUnit then appends a space and 元/月.
            String min_price = formatPrice(house.getMin_price());
            holder.hoursePrice.setText(buildPriceWithUnit(min_price, "元/月", holder.hoursePrice.getTextSize()));

            List<String> list = new ArrayList<>();
            List<String> temp = list;
            String subway_str = house.getSubway_str();  //显示地铁
            if (!TextUtils.isEmpty(subway_str)) {
                list.add(subway_str);
            }
            if (!StringEmptyUtil.isEmpty(house.getTrade_area())) {
                list.add(house.getTrade_area());
            }
            List<String> fratures = JsonUtils.parseList(house.getFeature(), String[].class);
            if (fratures != null && !fratures.isEmpty()) {
                list.addAll(fratures);
            }
            // At most two labels are shown, in the order subway, trade area, features. Subway,
            // trade area and three features yield subway and trade area only. With two or fewer,
            // temp is the same list object, so the whole list is passed.
            FeatureStrUtils.formatFratures(context, holder.tv_feature, list.size() > 2 ? list.subList(0, 2) : temp);

            bindRoomInfo(house, holder.tvArea, holder.tvRoomHall, holder.tvBorough, holder.ll_room_hall);

            String str_avg_price = formatPrice(house.getAverage_price());

            // Only type 1 produces text; other types get an empty CharSequence, which clears
            // tv_avg.
            holder.tv_avg.setText(buildAvgPriceText(type, str_avg_price, (int) holder.tv_avg.getTextSize()));
            Hourse.HousechangeBean housechangeBean = JsonUtils.parseObject(house.getHousechange(), Hourse.HousechangeBean.class);
            // housechange's tags_name takes precedence. Otherwise is_fangzhu == 1 shows the fixed
            // 房东直租 label, and any other value hides the view.
            if (housechangeBean != null && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                holder.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            } else {
                if (house.getIs_fangzhu() == 1) {
                    holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                    holder.hourseItemIsFanzhu.setText("房东直租");

                } else {
                    holder.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            }

            String houseThumb = house.getHouse_thumb();
            Glide.with(context)
                    .load(houseThumb)
                    .d()
                    .b(R.mipmap.default_complex_big).a()
                    .e(R.mipmap.default_complex_big)
                    .into(holder.hourseImg);
            Hourse.RenzhengBean renzheng = JsonUtils.parseObject(house.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzheng != null) {
                holder.iv_icon_certified.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(renzheng.getTags_url())
                        .d()
                        .into(holder.iv_icon_certified);
            } else {
                holder.iv_icon_certified.setVisibility(View.GONE);
            }
            Hourse.HouseVideo houseVideo = JsonUtils.parseObject(house.getHouseVideo(), Hourse.HouseVideo.class);
            if (houseVideo != null) {
                holder.iv_video.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(houseVideo.getTags_url())
                        .d()
                        .into(holder.iv_video);
            } else {
                holder.iv_video.setVisibility(View.GONE);
            }
            List<Agency> agency = house.getAgency();
            // INVISIBLE rather than GONE keeps the space this view takes up when there is no
            // agency.
            if (agency == null || agency.isEmpty()) {
                holder.agengcy_layout.setVisibility(View.INVISIBLE);
            } else {
                holder.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder sxt = new StringBuilder();
                // A null element ends the loop, so names after it are not shown; names that are
                // empty or "null" are skipped.
                for (Agency agencyItem : agency) {
                    if (agencyItem == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(agencyItem.getName()) && !"null".equals(agencyItem.getName())) {
                        sxt.append(agencyItem.getName() + "、");
                    }
                }
                String zf = sxt.toString();
                // Cleared when no name was added. The trailing separator is cut, so
                // "A、B、" becomes "A、B".
                if (zf.contains("、")) {
                    String ds = zf.substring(0, zf.lastIndexOf("、"));
                    holder.agengcy_layout.setText(ds);

                } else {
                    holder.agengcy_layout.setText("");
                }
            }
        }
    }

    /**
     * For type 1 appends 元/平 and shrinks only the unit to 80% of size: "12000" with size 40 gives
     * "12000元/平" with the unit at 32 px. Any other type returns an empty string.
     */
    public CharSequence buildAvgPriceText(int type, String str_avg_price, int size) {
        String str_avg_price_layout = str_avg_price + "";
        CharSequence avg_price = "";
        if (type == 1) {
            String withUnit = str_avg_price_layout + "元/平";//均价

            SpannableString apSpan = new SpannableString(withUnit);
            apSpan.setSpan(new AbsoluteSizeSpan((int) (size * 0.8)), str_avg_price_layout.length()
                    , withUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            avg_price = apSpan;
        }
        return avg_price;
    }

    /**
     * Returns "0" for empty, "null" or unparsable input. Otherwise it keeps at most two decimals
     * and drops trailing zeros, so "3500.00" gives "3500" and "12.5" stays "12.5".
     */
    private String formatPrice(String str_avg_price) {
        DecimalFormat format = new DecimalFormat("#0.##");
        String strAvg = "0";
        if (!TextUtils.isEmpty(str_avg_price) && !"null".equals(str_avg_price)) {
            try {
                double avg = Double.parseDouble(str_avg_price);
                strAvg = format.format(avg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strAvg;
    }


    /**
     * Formats the value the same way as formatPrice, then hides the view when the result is "0"
     * and shows the value followed by str otherwise. "85.50" with 平 shows "85.5平". Empty, "null",
     * unparsable text, or a value that rounds to 0 hides the view.
     */
    private void setPriceText(String priceStr, TextView view, String str, int price) {
        DecimalFormat format = new DecimalFormat("#0.##");
        double pricef = 0;
        String priceDetr = "0";

        if (!TextUtils.isEmpty(priceStr) && !"null".equals(priceStr)) {
            try {
                pricef = Double.parseDouble(priceStr);
                priceDetr = format.format(pricef);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if ("0".equals(priceDetr)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(priceDetr + str);
    }


    /**
     * Strikes through the whole formatted number; unparsable input is shown struck through as "0".
     * The only caller passes values that are neither empty nor "null".
     */
    private CharSequence buildStrikePrice(String strike_price) {
        DecimalFormat format = new DecimalFormat("#0.##");
        double pricef;
        String priceDecimal = "0";
        try {
            pricef = Double.parseDouble(strike_price);
            priceDecimal = format.format(pricef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString spannable = new SpannableString(priceDecimal);
        StrikethroughSpan strikethrough = new StrikethroughSpan();
        spannable.setSpan(strikethrough, 0, priceDecimal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Formats price to two decimals with HALF_UP rounding, falling back to "0" on a
     * NumberFormatException, and builds "price unit". The spans run from the number's start to the
     * unit's start, so the number and the space are bold at 1.5 × textSize: for "2800.5 元/月" they
     * cover 0–7, and textSize 30 gives 45 px. Callers pass formatPrice output, which is never
     * null.
     */
    public CharSequence buildPriceWithUnit(String price, String unit, float textSize) {
        DecimalFormat df = new DecimalFormat("#0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String output = "0";
        try {
            output = df.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String text = output + " " + unit;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.5)), text.indexOf(output), text.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(output), text.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Multi-image counterpart of bindHouse. It passes the thumbnail array to the scroller, adding
     * the certification tag URL when renzheng parses, and applies the same status-image,
     * visited-colour and title rules. It then builds the platform line and the price block through
     * buildPriceDesc.
     */
    public void bindMultiHouse(Hourse house, MyMultiViewHolder holder) {
        if (house != null) {
            Hourse.RenzhengBean renzheng = JsonUtils.parseObject(house.getRenzheng(), Hourse.RenzhengBean.class);
            if (renzheng != null) {
                holder.horizontalscrollview.setDataList(house.getHouse_thumb_arr(), renzheng.getTags_url());
            } else {
                holder.horizontalscrollview.setDataList(house.getHouse_thumb_arr());
            }

            Hourse.YichangBean yichang = JsonUtils.parseObject(house.getYichang(), Hourse.YichangBean.class);

            if (yichang != null) {
                holder.hourse_item_status_img.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(yichang.getTags_url())
                        .d()
                        .into(holder.hourse_item_status_img);
            } else {
                holder.hourse_item_status_img.setVisibility(View.GONE);

            }

            //设置访问过的字体
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCurrentCity().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(house.getId()));
            int type = house.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(type));
            List<ReadHistory> histories = qb.list();

            if (histories != null && !histories.isEmpty()) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            }
            if (type == 2 && !StringEmptyUtil.isEmpty(house.getRent_type())) {
                holder.tvTitle.setText(house.getRent_type() + " | " + house.getHouse_title());
            } else {
                holder.tvTitle.setText(house.getHouse_title());
            }
            bindRoomInfo(house, holder.tvArea, holder.tvRoomHall, holder.tvBorough, holder.ll_room_hall);
            List<Agency> agency = house.getAgency();
            StringBuilder agentSb = new StringBuilder();
            agentSb.append("出租平台：");
            if (agency != null && !agency.isEmpty()) {
                for (Agency agencyItem : agency) {
                    if (agencyItem != null && !TextUtils.isEmpty(agencyItem.getName()) && !"null".equals(agencyItem.getName()))
                        agentSb.append(agencyItem.getName()).append("、");
                }
                // Removes the final 、 only when at least one name was added; with no names the
                // text stays 出租平台：.
                if (agentSb.charAt(agentSb.length() - 1) == '、') {
                    agentSb.deleteCharAt(agentSb.length() - 1);
                }
            }
            holder.tvAgengcy.setText(agentSb.toString());

            String unit = house.getQuan();
            // quan supplies the price unit; an empty value falls back to 元/月.
            if (TextUtils.isEmpty(unit)) {
                unit = "元/月";
            }

            String strike_price = house.getHistory_price();

            // Type 2 omits the average line. Other types pass formatPrice output, which is "0"
            // when the average is missing, so their second line is always present.
            if (type == 2) {
                holder.tv_price_desc.setText(buildPriceDesc(strike_price, formatPrice(house.getMin_price()),
                        unit, null, holder.tv_price_desc.getTextSize(), type));

            } else {
                holder.tv_price_desc.setText(buildPriceDesc(strike_price, formatPrice(house.getMin_price()),
                        unit, formatPrice(house.getAverage_price()), holder.tv_price_desc.getTextSize(), type));

            }
        }
    }

    /**
     * Used by both row kinds. count tallies the room, hall and borough parts, and the container is
     * shown only when at least two are present. Room 2 and hall 1 with no borough gives count 2
     * and a visible row, while a borough alone gives 1 and hides it. Area is set separately and
     * does not add to count.
     */
    private void bindRoomInfo(Hourse house, TextView tvArea, TextView tvRoomHall, TextView tvBorough, ViewGroup ll_room_hall) {
        setPriceText(house.getHouse_totalarea(), tvArea, "平", 0);
        String room = "";
        int count = 0;
        // "0" and "0.0" are treated as absent so the row never reads 0室 or 0厅.
        if (!StringEmptyUtil.isEmpty(house.getHouse_room()) && !"0".equals(house.getHouse_room()) && !"0.0".equals(house.getHouse_room())) {
            room = house.getHouse_room() + "室";
            count++;
        }
        if (!StringEmptyUtil.isEmpty(house.getHouse_hall()) && !"0".equals(house.getHouse_hall()) && !"0.0".equals(house.getHouse_hall())) {
            room = room + house.getHouse_hall() + "厅";
            count++;
        }
        if (!TextUtils.isEmpty(room)) {
            tvRoomHall.setVisibility(View.VISIBLE);
            tvRoomHall.setText(room);
        } else {
            tvRoomHall.setVisibility(View.GONE);
        }
        String boroughName = house.getBorough_name();
        if (!TextUtils.isEmpty(boroughName) && !"null".equals(boroughName)) {
            tvBorough.setText(boroughName);
            tvBorough.setVisibility(View.VISIBLE);
            count++;
        } else {
            tvBorough.setVisibility(View.GONE);
        }
        if (count >= 2) {
            ll_room_hall.setVisibility(View.VISIBLE);
        } else {
            ll_room_hall.setVisibility(View.GONE);
        }

    }

    /**
     * Builds history price, min price, a space and the unit, then an optional newline and average
     * line. With his "3000", price "2800" and unit 元/月 the text is "30002800 元/月". Positions 0–4
     * are struck through, 4–12 are orange, and 4–8 are bold at 2 × screenDensity px. An empty or
     * "null" history gives a zero-length strike span, and an empty price becomes "0".
     */
    private CharSequence buildPriceDesc(String his, String price, String unit,
                                        String avgPrice, float screenDensity, int type) {
        StringBuilder sb = new StringBuilder();
        String hisPrice = "";
        if (!TextUtils.isEmpty(his) && !"null".equals(his)) {
            hisPrice = his;
        }
        sb.append(hisPrice);
        String minPrice = "0";

        if (!TextUtils.isEmpty(price) && !"null".equals(price)) {
            minPrice = price;
        }
        sb.append(minPrice + " " + unit);
        if (!TextUtils.isEmpty(avgPrice) && !"null".equals(avgPrice)) {
            // avgPrice is formatted again; formatPrice returns an already formatted value
            // unchanged.
            sb.append("\n").append(formatPrice(avgPrice) + "元/月/平");
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        spannableString.setSpan(new StrikethroughSpan(), 0
                , hisPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400))
                , hisPrice.length(), hisPrice.length() + minPrice.length() + 1 + unit.length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD)
                , hisPrice.length(), hisPrice.length() + minPrice.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (2 * screenDensity)),
                hisPrice.length(), hisPrice.length() + minPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Writes the borough name, a price sentence and a row of source logos. avg_up decides the
     * word: 2.5 gives 涨 and "2.5%", −1 gives 降 and "1.0%", and 0 or unparsable text gives 持平 and
     * "0.0%". The percent is Math.abs(nd) in Double's string form.
     */
    public void bindBorough(BoroughViewHolder boroughViewHolder, HourseListEntity.DataEntity.BoroughBean boroughBean) {
        if (boroughBean != null) {
            String name = boroughBean.getName();
            boroughViewHolder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
            String avg_up = boroughBean.getAvg_up();

            String prebuff = "持平";
            double nd = 0;
            if (!TextUtils.isEmpty(avg_up)) {
                try {
                    nd = Double.parseDouble(avg_up);
                    if (nd > 0) {
                        prebuff = "涨";
                    } else if (nd < 0) {
                        prebuff = "降";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            CharSequence desc = buildBoroughPriceText(boroughBean.getAvg(), prebuff, Math.abs(nd) + "%");
            boroughViewHolder.tv_houselist_borough_describe.setText(desc);

            // Cleared first so a recycled row does not keep logos from a previous borough.
            boroughViewHolder.ll_agency.removeAllViews();
            List<HourseListEntity.DataEntity.BoroughBean.SourceBean> list = boroughBean.getSource_list();
            if (list != null && !list.isEmpty()) {
                for (HourseListEntity.DataEntity.BoroughBean.SourceBean source : list) {
                    String small_logo = source.getSmall_logo_url();
                    // An empty logo URL returns from the whole method, so later sources in the
                    // list get no icon.
                    if (TextUtils.isEmpty(small_logo)) {
                        return;
                    }
                    // Each logo is 12 dp square with a 5 dp left margin, converted to pixels by
                    // PxAndDp.dip2px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PxAndDp.dip2px(context,
                            12), PxAndDp.dip2px(context, 12));
                    params.leftMargin = PxAndDp.dip2px(context, 5);
                    ImageView agencyImg = new ImageView(context);
                    agencyImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    loadImage(agencyImg, small_logo);
                    boroughViewHolder.ll_agency.addView(agencyImg, params);

                }
            }
        }

    }

    public void loadImage(ImageView imageView, String uri) {
        Glide.with(context)
                .load(uri)
                .d()
                .into(imageView);
    }

    /**
     * Returns "" when avg is empty, so no sentence appears. Otherwise the average and the percent
     * are bold and color_FF8400, at offsets computed from summed literal lengths. For avg "52000",
     * prefix 涨 and "2.5%", the average spans 2–7 and the percent 18–22; the prefix word itself is
     * not styled.
     */
    public CharSequence buildBoroughPriceText(String avg, String prebuffix, String percent) {
        if (TextUtils.isEmpty(avg)) {
            return "";
        }
        String str = "均价" + avg + "元/平 , 环比上月" + prebuffix + percent;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD)
                , "均价".length(), "均价".length() + avg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400))
                , "均价".length(), "均价".length() + avg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "均价".length() + avg.length() + "元/平 , ".length()
                        + "环比上月".length() + prebuffix.length()
                , "均价".length() + avg.length() + "元/平 , ".length() + "环比上月".length() + prebuffix.length() + percent.length()

                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), "均价".length() + avg.length() + "元/平 , ".length()
                        + "环比上月".length() + prebuffix.length()
                , "均价".length() + avg.length() + "元/平 , ".length() + "环比上月".length() + prebuffix.length() + percent.length()

                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Counts every model in houseList, including an inserted warning row.
     */
    @Override
    public int getItemCount() {
        return houseList.size();
    }

    /**
     * Footer and borough models map to the fixed types 16 and 2. Card models take their type from
     * the card data, or else from the agent entity's pc_type. Other models, and card models with
     * neither, use the house's show_type, such as 1 for the inserted warning row.
     */
    @Override
    public int getItemViewType(int position) {
        HouseModel model = houseList.get(position);
        int type = model.getType();
        if (type == HouseModel.TYPE_BOTTOM_MORE) {
            return 16;

        } else if (type == HouseModel.TYPE_BOROUGH) {
            return 2;
        } else if (type == HouseModel.TYPE_CARDDATA) {
            HourseListEntity.DataEntity.CardDataBean cardData = model.getCardDataBean();
            if (cardData != null) {
                return cardData.getType();
            } else {
                AgentFriendCircleEntity ag = model.getAgentFriendCircleEntity();
                if (ag != null) {
                    return ag.getPc_type();
                }

            }

        }
        // Models that reach this point must have a house, because getHouse() is dereferenced
        // without a check.
        int what = model.getHouse().getShow_type();
        // 未指定展示类型时按当前列表模式（11 多图 / 12 单图）
        if (what == 0) {
            if (displayMode == 11) {
                what = 11;
            } else if (displayMode == 12) {
                what = 12;
            }
        }
        return what;
    }

    /**
     * 在第一套异常房源后插入异常提示
     */
    public void insertAbnormalWarning(List<HouseModel> houseModelList) {
        // Scans houseModelList from the start. At the first house whose abnormal code is 1001 or
        // 1002, it inserts a warning model right after it into houseList; both shown callers pass
        // houseList itself. Nothing happens when a warning was already inserted,
        // showAbnormalWarning is false, or the list is null or empty. A null model or a model
        // without a house ends the scan.
        if (!warnInserted && AppContext.getInstance().showAbnormalWarning && houseModelList != null && !houseModelList.isEmpty()) {
            int size = houseModelList.size();
            for (int i = 0; i < size; i++) {
                HouseModel model = houseModelList.get(i);
                if (model == null) {
                    return;
                } else {
                    Hourse h = model.getHouse();
                    if (h == null) {
                        return;
                    }
                    String abnormal = h.getAbnormal();
                    if (!TextUtils.isEmpty(abnormal) && ("1001".equals(abnormal) || "1002".equals(abnormal))) {
                        //出现第一套后开始插入提示
                        Hourse universal = new Hourse();
                        universal.setShow_type(1);
                        HouseModel warnModel = new HouseModel();
                        warnModel.setHouse(universal);
                        // Inserting at i + 1 keeps the flagged house above its warning, and the
                        // return right after means at most one row is added per call.
                        houseList.add(i + 1, warnModel);
                        warnInserted = true;
                        return;

                    }
                }
            }
        }
    }

    /**
     * Returns the live list, including any warning row; changes made through it are not shown
     * until the adapter is notified.
     */
    public List<HouseModel> getHouseList() {
        return houseList;
    }

    /**
     * Adds the page to the shared list, then reruns the warning check over the whole list, which
     * adds a row only if none has been inserted yet.
     */
    public void appendHouses(List<HouseModel> houses) {
        houseList.addAll(houses);
        insertAbnormalWarning(houseList);
        notifyDataSetChanged();
    }

    /**
     * Also resets warnInserted, so the next appended page may get a warning again while
     * showAbnormalWarning is still true.
     */
    public void clearHouses() {
        houseList.clear();
        warnInserted = false;
        notifyDataSetChanged();
    }

    /**
     * Same value as getItemCount, warning row included.
     */
    public int getHouseCount() {
        return houseList.size();
    }


    /**
     * Receives the TagItem attached to whatever was clicked; onClick and onItemClick are the only
     * shown callers.
     */
    public interface OnTagClickListener {
        void onTagClick(TagItem tag);
    }

    /**
     * Footer holder; its text view is both the displayed bottom text and the click target.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * borough_root is the row's click target, while ll_agency is rebuilt with logo views on every
     * bind.
     */
    static class BoroughViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.ll_agency)
        LinearLayout ll_agency;

        @Bind(R.id.borough_root)
        View borough_root;

        public BoroughViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-image row holder. tvArea, tvRoomHall, tvBorough and ll_room_hall share ids and types
     * with MyMultiViewHolder, so bindRoomInfo can fill either.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.tv_area)//出自列表页，描述房源面积
                TextView tvArea;
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.hourse_item_agency_des)
                TextView hourse_item_agency_des;
        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;

        @Bind(R.id.tv_feature)
        TextView tv_feature;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;

        @Bind(R.id.hourse_item_status_img)//房源状态
                ImageView hourseStatusImg;

        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;

        @Bind(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @Bind(R.id.tv_avg)
        TextView tv_avg;
        /**
         * Declared as a TextView because bindHouse writes the joined agency names into it
         * directly.
         */
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;

        @Bind(R.id.ll_room_hall)
        ViewGroup ll_room_hall;

        @Bind(R.id.hourse_item_agency_layout)
                View agent_container;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the two warning buttons; each gets a new click listener on every bind.
     */
    static class WarnViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @Bind(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;

        public WarnViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Multi-image row holder; fullNetRoot is the click target, and horizontalscrollview receives
     * the thumbnail list.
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
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.tv_agengcy)
        TextView tvAgengcy;
        @Bind(R.id.tv_price_desc)
        TextView tv_price_desc;
        @Bind(R.id.full_net_root)
        View fullNetRoot;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;
        @Bind(R.id.ll_room_hall)
        ViewGroup ll_room_hall;

        public MyMultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the recommendation container, which onBindViewHolder leaves untouched.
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
     * Broker card holder; ivHead, ivMessage and ivPhone are the three registered click targets.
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
     * rv_tag gets a new OtherSeeAdapter and GridLayoutManager on each bind with a non-empty list.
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
     * bindHotTopic writes ivHouse and tvContent; tvTitle is bound but never written by this
     * adapter.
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

    /**
     * Holds the banner cycle, configured once in onCreateViewHolder and loaded per bind.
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
     * agentLl is an ImageView: bindAgent loads the picture into it, and it is also the row's click
     * target.
     */
    static class AgentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.agent_name)
        TextView agentName;
        @Bind(R.id.agent_title)
        TextView agentTitle;
        @Bind(R.id.agent_bt)
        TextView agentBt;
        @Bind(R.id.agent_ll)
        ImageView agentLl;

        AgentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * mTvCount shows the 共…套在租房源 sentence, with the house title used as the count text.
     */
    static class TitleCountViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_count)
        TextView mTvCount;

        TitleCountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
