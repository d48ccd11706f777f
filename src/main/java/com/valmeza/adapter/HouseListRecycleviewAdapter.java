/*
 * Drives a RecyclerView of house search results that mixes house cards with inserted rows: a
 * warning row, borough summaries, broker, tag, hot topic, banner and agent cards, and a bottom
 * row. getItemViewType maps each HouseModel to a numeric view type, onCreateViewHolder inflates
 * the matching layout and attaches listeners once, and onBindViewHolder fills the holder and
 * stores a TagItem with a code and the position on each clickable view. Taps go through onClick,
 * which reads the tag stored under the tapped view's own id and passes it to the registered
 * ItemClickListener2. The models list is shared with the caller and changed in place by
 * insertWarnItem, addModels, clearModels and the warning buttons; warnShown stops a second warning
 * row from being inserted until it is reset.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.WebviewActivity;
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
 * Also implements OtherSeeAdapter.OnItemClickListener, so taps inside the nested tag grids come
 * back through onItemClick.
 */
@NBSInstrumented
public class HouseListRecycleviewAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener, OtherSeeAdapter.OnItemClickListener {
    //是否显示房价变动描述
    public boolean priceChangeEnabled = false;
    /**
     * The same list object the caller passed in; rows are inserted and removed in it directly, and
     * getModels hands it back out.
     */
    public List<HouseModel> models;
    public Context context;
    /**
     * Receives every TagItem from onClick and onItemClick; while it is null, taps are ignored.
     */
    ItemClickListener2 itemClickListener;
    //警告块是否已经展示了
    public boolean warnShown;
    /**
     * Layout for houses whose show_type is 0: 11 selects the multi-image card and 12 the
     * single-image card; any other value leaves the type at 0.
     */
    private int showMode;
    private LayoutInflater inflater;
    /**
     * Overwritten with the broker bean of whichever broker row was bound last.
     */
    private HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBroker;
    /**
     * Overwritten with the tag list of whichever tag row was bound last.
     */
    private List<SearchOtherSeeEntity.DataBean> tagList;

    /**
     * The list is stored before insertWarnItem runs, because the insertion writes into the models
     * field.
     */
    public HouseListRecycleviewAdapter(Context context, List<HouseModel> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
        // When warnPending is already set, the first qualifying house gets a warning row right
        // after it before the first layout pass.
        insertWarnItem(models);
    }

    /**
     * Refreshes every row because the mode changes getItemViewType for houses with show_type 0,
     * which can move them between the two card layouts.
     */
    public void setShowMode(int mode) {
        showMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for each view-type code from getItemViewType and registers listeners
     * once per holder. Positions are not known yet, so the tags that onClick reads are set later
     * in onBindViewHolder. Codes: 16 bottom, 2 borough, 11 multi-image house, 12 single-image
     * house, 1 warning, 3 recommendation, 4 broker, 5 tag grid, 6 hot topic, 7 banner, 8 agent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 16) {
            View inflate = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            BottomViewHolder targetHolder = new BottomViewHolder(inflate);
            targetHolder.mTvRecommendHouse.setOnClickListener(this);
            holder = targetHolder;
        } else if (viewType == 2) {
            View inflate = inflater.inflate(R.layout.item_houselist_borough, parent, false);
            BoroughViewHolder targetHolder = new BoroughViewHolder(inflate);
            // The whole borough card is one click target reported through onClick.
            targetHolder.borough_root.setOnClickListener(this);
            holder = targetHolder;

        } else if (viewType == 11) {//全网选特有类型-多图
            View inflate = inflater.inflate(R.layout.item_recycleview_full_net_select, parent, false);
            MyMultiViewHolder targetHolder = new MyMultiViewHolder(inflate);
            targetHolder.fullNetRoot.setOnClickListener(this);

            holder = targetHolder;
        } else if (viewType == 12) {
            View inflate = inflater.inflate(R.layout.item_house_layout1, parent, false);
            ViewHolder targetHolder = new ViewHolder(inflate);
            // Long clicks go to onLongClick, which returns false, so the long press is not
            // consumed.
            targetHolder.single_root.setOnClickListener(this);
            targetHolder.single_root.setOnLongClickListener(this);
            holder = targetHolder;
        } else if (viewType == 1) {
            View inflate = inflater.inflate(R.layout.item_warn_houselist, parent, false);
            // The warning buttons get their listeners in onBindViewHolder instead, because each
            // handler needs the bound model.
            holder = new WarnViewHolder(inflate);
        } else if (viewType == 3) {
            View inflate = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            holder = new RecommViewHolder(inflate);
        } else if (viewType == 4) {
            View inflate = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            BrokerViewHolder targetHolder = new BrokerViewHolder(inflate);
            // All three broker views share this adapter's onClick; each view's own id selects
            // which stored tag is reported.
            targetHolder.ivMessage.setOnClickListener(this);
            targetHolder.ivHead.setOnClickListener(this);
            targetHolder.ivPhone.setOnClickListener(this);
            holder = targetHolder;
        } else if (viewType == 5) {
            View inflate = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            holder = new TagViewHolder(inflate);
        } else if (viewType == 6) {
            View inflate = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            HotViewHolder targetHolder = new HotViewHolder(inflate);
            targetHolder.hot_layout.setOnClickListener(this);
            holder = targetHolder;
        } else if (viewType == 7) {
            View inflate = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            BigBannerViewHolder targetHolder = new BigBannerViewHolder(inflate);
            // The carousel's delay, indicator and page click handler are set once here; binding
            // only loads its images.
            initBannerCycle(targetHolder.icv_topView);
            holder = targetHolder;
        } else if (viewType == 8) {
            View inflate = inflater.inflate(R.layout.agent_banner, parent, false);
            // The agent card's click target gets its listener in onBindViewHolder rather than
            // here.
            holder = new AgentViewHolder(inflate);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than the view type. For clickable rows it stores a
     * TagItem under the clickable view's own id, the key onClick reads; a tag stored under any
     * other key is never found. Example: a single-image card at position 5 gets TagItem(0, 5)
     * under R.id.single_root.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseModel m = models.get(position);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder targetHolder = (BottomViewHolder) holder;
            targetHolder.mTvRecommendHouse.setText(m.getBottomDesc());
            // Code 16 matches this row's view type.
            TagItem item = new TagItem(16, position);
            targetHolder.mTvRecommendHouse.setTag(R.id.tv_recommend_house, item);
        } else if (holder instanceof BoroughViewHolder) {
            BoroughViewHolder targetHolder = (BoroughViewHolder) holder;
            TagItem item = new TagItem(2, position);
            targetHolder.borough_root.setTag(R.id.borough_root, item);
            bindBorough(targetHolder, m.getBoroughBean());
        } else if (holder instanceof MyMultiViewHolder) {
            MyMultiViewHolder targetHolder = (MyMultiViewHolder) holder;
            // Both house layouts report code 0, so the tag alone does not tell a listener which
            // layout was tapped.
            targetHolder.fullNetRoot.setTag(R.id.full_net_root, new TagItem(0, position));
            bindMultiHouse(m.getHouse(), targetHolder);
        } else if (holder instanceof ViewHolder) {
            ViewHolder targetHolder = (ViewHolder) holder;
            targetHolder.single_root.setTag(R.id.single_root, new TagItem(0, position));
            bindHouse(m.getHouse(), targetHolder);
        } else if (holder instanceof WarnViewHolder) {
            WarnViewHolder targetHolder = (WarnViewHolder) holder;
            // The warning model itself is the tag; the handlers below remove that object from
            // models through List.remove.
            targetHolder.hourse_item_warn_know.setTag(m);
            targetHolder.hourse_item_warn_no.setTag(m);
            targetHolder.hourse_item_warn_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // With warnShown and warnPending both cleared, later addModels calls insert no
                    // new warning until warnPending becomes true again.
                    warnShown = false;

                    AppContext.getInstance().warnPending = false;
                    // notifyDataSetChanged is needed because the row was removed from the list
                    // directly.
                    models.remove((HouseModel) v.getTag());
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            targetHolder.hourse_item_warn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    warnShown = false;

                    AppContext.getInstance().warnPending = false;
                    // Unlike the other button, this one also records warnDismissed and, inside
                    // HouseListActivity, tells its search fragment.
                    AppContext.getInstance().warnDismissed = true;
                    models.remove((HouseModel) v.getTag());
                    notifyDataSetChanged();
                    if (context instanceof HouseListActivity) {
                        ((HouseListActivity) context).searchHouseFragment.onWarnDismissed();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (holder instanceof BrokerViewHolder) {
            // The card's broker bean is kept in the cardBroker field before binding.
            cardBroker = m.getCardDataBean().getCard_broker();
            BrokerViewHolder targetHolder = (BrokerViewHolder) holder;

            // Message taps report code 13 and phone taps code 14.
            TagItem item1 = new TagItem(13, position);
            TagItem item2 = new TagItem(14, position);

            targetHolder.ivMessage.setTag(R.id.iv_message, item1);
            // The avatar's tag uses R.id.iv_head itself as its code rather than a small number, so
            // listeners must compare against that id.
            targetHolder.ivHead.setTag(R.id.iv_head, new TagItem(R.id.iv_head, position));
            targetHolder.ivPhone.setTag(R.id.iv_phone, item2);
            bindBroker(cardBroker, targetHolder);
        } else if (holder instanceof RecommViewHolder) {

        } else if (holder instanceof TagViewHolder) {
            // The nested grid's click listener gets this row's position so onItemClick can report
            // it.
            tagList = m.getCardDataBean().getCard_tag();
            bindTags(tagList, (TagViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder targetHolder = (HotViewHolder) holder;
            // Hot topic taps report code 6.
            targetHolder.hot_layout.setTag(R.id.hot_layout, new TagItem(6, position));
            LogUtils.d("HouseListModelFragment", "onBindViewHolder-->hot_layout-->2131296671");
            bindHot(m.getCardDataBean().getCard_hot_topic(), targetHolder);

        } else if (holder instanceof AgentViewHolder) {
            AgentViewHolder targetHolder = (AgentViewHolder) holder;
            // The listener is set again on every bind; setOnClickListener replaces the previous
            // one, so listeners do not accumulate.
            targetHolder.agentLl.setTag(R.id.agent_ll, new TagItem(8, position));
            targetHolder.agentLl.setOnClickListener(this);
            bindAgent(targetHolder, m);

        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder targetHolder = (BigBannerViewHolder) holder;
            // big_img is parsed as a JSON array of banner beans; loadBanners is skipped when
            // parsing yields null or an empty list.
            ArrayList<BannerEntity.DataBean> data = JsonUtils.parseList(m.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (data != null && !data.isEmpty()) {
                loadBanners(targetHolder.icv_topView, data);
            }
        }
    }

    /**
     * Turns each banner bean into an ImageInfo in list order and gives the cycle a callback that
     * builds one ImageView per image through Glide.
     */
    protected void loadBanners(ImageViewCycle ivc, ArrayList<BannerEntity.DataBean> banners) {

        List<ImageViewCycle.ImageInfo> infos = new ArrayList<>();
        for (BannerEntity.DataBean d : banners) {
            // The picture, name, click url, share url and share content go into ImageInfo in that
            // order.
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(d.getBanner_pic(), d.getBanner_name(), d.getClick_url(), d.getShare_url(), d.getShare_content());
            infos.add(info);
        }

        // With exactly one banner both auto cycling and swiping are turned off; with two or more
        // both are on.
        if (infos.size() == 1) {
            ivc.setAutoCycle(false);
            ivc.setScrollEnable(false);
        } else {
            ivc.setAutoCycle(true);
            ivc.setScrollEnable(true);
        }

        ivc.loadData(infos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // A new ImageView is created on each call and the image is loaded into it from the
                // info's image string.
                ImageView imageView = new ImageView(context);
                Glide.with(context).a(imageInfo.image.toString()).d().a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }
        });

    }

    /**
     * Called once per holder from onCreateViewHolder, so the 2000 ms cycle delay, indicator style
     * and page click handler are not reapplied on each bind.
     */
    private void initBannerCycle(ImageViewCycle ivc) {
        ivc.setCycleDelayed(2000L);
        //导航器
        ivc.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5f);
        //点击事件
        ivc.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageViewCycle.ImageInfo info) {
                // Tapping a page opens WebviewActivity with the page's link, title and share data,
                // with isShare set to true.
                Intent intent = new Intent(context, WebviewActivity.class);
                // info.value and info.text are converted with toString, so a null in either throws
                // here.
                intent.putExtra("app_url", info.value.toString());
                intent.putExtra("activity_name", info.text.toString());
                intent.putExtra("share_url", info.share_url);
                intent.putExtra("content", info.share_content);
                intent.putExtra("isShare", true);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Fills the agent card from the model's AgentFriendCircleEntity; an empty image URL leaves
     * agentLl untouched, and an empty description falls back to the agent_name string resource.
     */
    private void bindAgent(AgentViewHolder vh, HouseModel m) {
        if (!TextUtils.isEmpty(m.getAgentFriendCircleEntity().getImg())) {
            Glide.with(context).a(m.getAgentFriendCircleEntity().getImg()).d().a(vh.agentLl);
        }
        vh.agentTitle.setText(m.getAgentFriendCircleEntity().getName());
        vh.agentName.setText(TextUtils.isEmpty(m.getAgentFriendCircleEntity().getDes()) ? context.getResources().getString(R.string.agent_name) : m.getAgentFriendCircleEntity().getDes());
    }


    /**
     * Called by a nested OtherSeeAdapter; wraps its two positions in a TagItem with code 15,
     * passing tagPostion before rowPosition, and forwards it like any other tap.
     */
    @Override
    public void onItemClick(int rowPosition, int tagPostion) {
        TagItem item = new TagItem(15, tagPostion, rowPosition);
        if (itemClickListener != null) {
            itemClickListener.onViewClick(item);
        }
    }

    /**
     * Reads the tag stored under the tapped view's own id, so onBindViewHolder must use that id as
     * the key. Views without such a tag, or taps while no listener is set, are ignored; the trace
     * enter and exit calls bracket the handler and stay paired.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object tag = v.getTag(v.getId());
        if (itemClickListener != null && tag != null && tag instanceof TagItem) {
            itemClickListener.onViewClick((TagItem) tag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Replaces any earlier listener; only one receives taps at a time.
     */
    public void setItemClickListener(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns false so the long press is not consumed and the view can still handle it.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Leaves the holder unchanged when the bean is null; otherwise loads the image, passing
     * default_img to the request twice, and shows the name in tvContent, with an empty string for
     * a missing name.
     */
    private void bindHot(HomeTopTopicEntity.DataBean dataBean, HotViewHolder vh) {
        if (null != dataBean) {
            Glide.with(context).a(dataBean.getImg()).d().b(R.mipmap.default_img).e(R.mipmap.default_img).a(vh.ivHouse);
            vh.tvContent.setText(StringEmptyUtil.isEmptyDefault(dataBean.getName(), ""));
        }
    }

    /**
     * 绑定标签数据
     */
    private void bindTags(List<SearchOtherSeeEntity.DataBean> tagList, TagViewHolder vh, int tagPosition) {
        // A null or empty list hides only the grid. Otherwise the title comes from the first
        // entry, and a new OtherSeeAdapter in a four-column grid replaces the previous one on
        // every bind.
        if (tagList == null || tagList.isEmpty()) {
            vh.rv_tag.setVisibility(View.GONE);
            return;
        }
        vh.tvTitle.setText(StringEmptyUtil.isEmptyDefault(tagList.get(0).getTitle(), ""));
        OtherSeeAdapter tagAdapter = new OtherSeeAdapter(context, tagList, 2);
        tagAdapter.setOnItemClickListener(this, tagPosition);
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 4);
        vh.rv_tag.setLayoutManager(layoutManager2);
        vh.rv_tag.setAdapter(tagAdapter);
        vh.rv_tag.setVisibility(View.VISIBLE);
    }

    /**
     * A null bean leaves the holder as it was. The owner name gets the source name in parentheses
     * when that is non-empty and not the text "null": name A with source B shows A(B), while a
     * source of "null" shows just A. The avatar goes through GlideRoundTransform with argument 8.
     */
    private void bindBroker(HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBroker, BrokerViewHolder vh) {
        if (null != cardBroker) {
            Glide.with(context).a(cardBroker.getSource_logo()).d().e(R.mipmap.icon_broker_houselist).a(new BitmapTransformation[]{new GlideRoundTransform(context, 8)}).b(R.mipmap.icon_broker_houselist).a(vh.ivHead);
            String name = StringEmptyUtil.isEmptyDefault(cardBroker.getOwner_name(), "");
            String source_name = cardBroker.getSource_name();
            String nameStr = name;
            if (!TextUtils.isEmpty(source_name) && !"null".equals(source_name)) {
                nameStr = name + "(" + source_name + ")";
            }
            vh.tvName.setText(nameStr);
            vh.tvDescri.setText(StringEmptyUtil.isEmptyDefault(cardBroker.getMessage_info(), ""));
        }
    }

    /**
     * Fills a single-image card from a Hourse; a null house changes nothing. Most optional views
     * are explicitly shown or hidden on each branch because holders are reused for other houses,
     * and dropping an else branch would let a previous house's state show through.
     */
    public void bindHouse(Hourse house, ViewHolder vh) {
        if (null != house) {
            //异常状态图标
            Hourse.YichangBean yichang = JsonUtils.parseObject(house.getYichang(), Hourse.YichangBean.class);
            // A non-null parse result shows the status icon loaded from its tags_url; otherwise
            // the icon is hidden.
            if (yichang != null) {
                vh.hourseStatusImg.setVisibility(View.VISIBLE);
                Glide.with(context).a(yichang.getTags_url()).d().a(vh.hourseStatusImg);
            } else {
                vh.hourseStatusImg.setVisibility(View.GONE);
            }
            //价格变动
            String pre = house.getPre_house_price();
            String now = house.getNow_house_price();
            String ctime = house.getCtime();
            // All five conditions must hold; equal price strings hide the line. Example: pre 120.5
            // and now 118 give diff 2.5, formatted as 120.5, 118 and 2.5 with 下降, while a rise
            // gives 上涨.
            if (priceChangeEnabled && !TextUtils.isEmpty(pre) && !TextUtils.isEmpty(now) && !pre.equals(now) && !TextUtils.isEmpty(ctime)) {
                vh.tv_house_change_desc.setVisibility(View.VISIBLE);
                // Any parse or time formatting failure hides the line instead of showing partial
                // text.
                try {
                    String distanceTime = TimeUtil.getDistanceTime(ctime);
                    float floatPre = Float.parseFloat(pre);
                    float floatNow = Float.parseFloat(now);
                    float floatDiff = floatPre - floatNow;
                    DecimalFormat df = new DecimalFormat("0.##");
                    String strDiff = df.format(Math.abs(floatDiff));
                    String strPre = df.format(floatPre);
                    String strNow = df.format(floatNow);
                    // house_change_decribe takes six arguments in this order: source name, old
                    // price, elapsed time, new price, direction and amount.
                    vh.tv_house_change_desc.setText(context.getString(R.string.house_change_decribe, house.getSource_name(), strPre, distanceTime, strNow, floatDiff > 0 ? "下降" : "上涨", strDiff));
                } catch (Exception e) {
                    e.printStackTrace();
                    vh.tv_house_change_desc.setVisibility(View.GONE);
                }
            } else {
                vh.tv_house_change_desc.setVisibility(View.GONE);
            }
            //看没看过变化
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            // Matching uses the current city, house id and house type together; any row found
            // marks the house as read and grays its title and agency text.
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getLocation().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(house.getId()));
            int type = house.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(type));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty()) {
                //包含的意味着看过了
                vh.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
                vh.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                //不包含意味着没看过
                vh.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
                vh.hourse_item_agency_des.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            //标题
            if (type == 2 && !StringEmptyUtil.isEmpty(house.getRent_type())) {
                // Type 2 titles get the rent type as a prefix: rent type X and title Y show "X |
                // Y".
                vh.hourseTitle.setText(house.getRent_type() + " | " + house.getHouse_title());
            } else {
                vh.hourseTitle.setText(house.getHouse_title());
            }
            //默认价格单位
            String quan = house.getQuan();
            // Without a unit from the server, type 1 uses 万 and every other type 元/月.
            if (TextUtils.isEmpty(quan)) {
                if (type == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            String history_price = house.getHistory_price();
            // The original price is struck through and shown only when present and not the literal
            // text "null".
            if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                vh.tv_history_price.setText(formatStrikePrice(history_price));
                vh.tv_history_price.setVisibility(View.VISIBLE);
            } else {
                vh.tv_history_price.setVisibility(View.GONE);
            }
            //最低价
            vh.hoursePrice.setText(formatPriceWithUnit(formatPrice(house.getMin_price()), quan, vh.hoursePrice.getTextSize()));
            //降价信息
            bindPriceDiff(vh.tv_dis, house.getCompany_name(), type, formatPrice(house.getHistory_price()), formatPrice(house.getMin_price()), quan);
            //商圈
            String trade_area = house.getTrade_area();
            // An empty trade area hides the whole layout rather than just the text.
            if (TextUtils.isEmpty(trade_area)) {
                vh.hourseTradeLayout.setVisibility(View.GONE);
            } else {
                vh.hourseTradeLayout.setVisibility(View.VISIBLE);
                vh.hourseTrade.setText(trade_area);
            }
            //面积
            vh.tvArea.setText(formatPrice(house.getHouse_totalarea()) + "平");
            //户型
            vh.tvRoomHall.setText(formatPrice(house.getHouse_room()) + "室" + formatPrice(house.getHouse_hall()) + "厅");
            //小区
            String borough_name = house.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                vh.tvBorough.setText(borough_name);
                vh.tvBorough.setVisibility(View.VISIBLE);
            } else {
                vh.tvBorough.setVisibility(View.GONE);
            }
            //均价
            vh.tv_avg.setText(formatAvgPrice(type, formatPrice(house.getAverage_price()), (int) vh.tv_avg.getTextSize()));
            //房主标签
            Hourse.HousechangeBean housechangeBean = JsonUtils.parseObject(house.getHousechange(), Hourse.HousechangeBean.class);
            // A tag name from housechange takes priority; only without one does is_fangzhu decide
            // the label, where 1 gives 业主直售 for type 1 or 房东直租 for type 2.
            if (null != housechangeBean && !TextUtils.isEmpty(housechangeBean.getTags_name())) {
                vh.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                vh.hourseItemIsFanzhu.setText(housechangeBean.getTags_name());
            } else {
                if (house.getIs_fangzhu() == 1) {
                    vh.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
                    if (type == 1) {
                        vh.hourseItemIsFanzhu.setText("业主直售");
                    } else if (type == 2) {
                        vh.hourseItemIsFanzhu.setText("房东直租");
                    }
                } else {
                    vh.hourseItemIsFanzhu.setVisibility(View.GONE);
                }
            }
            //图片
            String houseImgUrl = house.getHouse_thumb();
            Glide.with(context).a(houseImgUrl).d().b(R.mipmap.default_complex_big).a().e(R.mipmap.default_complex_big).a(vh.hourseImg);
            //认证标志
            Hourse.RenzhengBean rz = JsonUtils.parseObject(house.getRenzheng(), Hourse.RenzhengBean.class);
            if (rz != null) {
                vh.iv_icon_certified.setVisibility(View.VISIBLE);
                Glide.with(context).a(rz.getTags_url()).d().a(vh.iv_icon_certified);
            } else {
                vh.iv_icon_certified.setVisibility(View.GONE);
            }
            //视频标志
            Hourse.HouseVideo video = JsonUtils.parseObject(house.getHouseVideo(), Hourse.HouseVideo.class);
            if (video != null) {
                vh.iv_video.setVisibility(View.VISIBLE);
                Glide.with(context).a(video.getTags_url()).d().a(vh.iv_video);
            } else {
                vh.iv_video.setVisibility(View.GONE);
            }
            //中介信息
            List<Agency> agency = house.getAgency();
            // Names are joined with 、 and the last separator is cut off, so names A and B give
            // "A、B"; the loop stops at the first null entry and skips names that are empty or
            // "null".
            if (null != agency && !agency.isEmpty()) {
                vh.agengcy_layout.setVisibility(View.VISIBLE);
                StringBuilder agencyBuilder = new StringBuilder();
                for (Agency a : agency) {
                    if (a == null) {
                        break;
                    } else {
                        if (!TextUtils.isEmpty(a.getName()) && !"null".equals(a.getName())) {
                            agencyBuilder.append(a.getName() + "、");//多个中介中间分离符
                        }
                    }
                }
                String string = agencyBuilder.toString();
                if (string.contains("、")) {
                    String agencyStr = string.substring(0, string.lastIndexOf("、"));
                    vh.agengcy_layout.setText(agencyStr);
                }
            } else {
                // INVISIBLE rather than GONE keeps the row's space when there is no agency list.
                vh.agengcy_layout.setVisibility(View.INVISIBLE);
            }
            //特色标签
            vh.featureLinearLayout.removeAllViews();
            // Feature labels are rebuilt from scratch on each bind, which is why the layout is
            // cleared first.
            List<String> features = JsonUtils.parseList(house.getFeature(), String[].class);
            if (null != features && !features.isEmpty()) {
                // Cards with features hide hourseMinPrice; cards without them show it.
                vh.hourseMinPrice.setVisibility(View.GONE);
                int size = features.size();
                // At most three entries are examined; empty strings among them are skipped but
                // still count, so five features with an empty second one give two labels.
                int showCount = size > 3 ? 3 : size;
                //最多显示三个
                for (int i = 0; i < showCount; i++) {
                    if (!TextUtils.isEmpty(features.get(i))) {
                        // Each label has 4 dp horizontal padding, a 5 dp left margin, wrap_content
                        // size (-2) and the micro dimension as its pixel text size.
                        int p = PxAndDp.dip2px(context, 4);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams.leftMargin = PxAndDp.dip2px(context, 5);
                        TextView textView = new TextView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.micro));
                        textView.setPadding(p, 0, p, 0);
                        textView.setBackgroundColor(Color.parseColor("#efefef"));
                        textView.setTextColor(context.getResources().getColor(R.color.house_list_item_gray));
                        textView.setText(features.get(i));
                        textView.setGravity(Gravity.CENTER);
                        vh.featureLinearLayout.addView(textView, layoutParams);
                    }
                }
            } else {
                vh.hourseMinPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a rise or fall badge only for type 1, and only when the formatted original price is
     * not "0", which formatPrice also returns for missing or unparseable input. diff is the new
     * price minus the original: a positive diff shows 涨 on color_FF794B, and zero or negative
     * shows 降 on color_87BC5F. Example: original 300, minimum 280 and unit 万 give diff -20 and the
     * text " 降20万", with the company name first when present.
     */
    private void bindPriceDiff(TextView tv, String companyName, int type, String historyPriceStr, String minPriceStr, String quan) {
        if (type == 1 && !"0".equals(historyPriceStr)) {
            tv.setVisibility(View.VISIBLE);
            try {
                DecimalFormat df = new DecimalFormat("#0.##");
                double historyPrice = Double.parseDouble(historyPriceStr);
                double minPrice = Double.parseDouble(minPriceStr);
                double diff = minPrice - historyPrice;
                String diffStr = df.format(Math.abs(diff));//差价
                StringBuilder builder = new StringBuilder();
                if (diff > 0) {//最低价大于起始价，说明是涨了
                    if (!TextUtils.isEmpty(companyName)) {
                        builder.append(companyName);
                    }
                    builder.append(" 涨").append(diffStr).append(quan);
                    tv.setBackgroundColor(context.getResources().getColor(R.color.color_FF794B));
                    tv.setText(builder.toString());
                } else {
                    if (!TextUtils.isEmpty(companyName)) {
                        builder.append(companyName);
                    }
                    builder.append(" 降").append(diffStr).append(quan);
                    tv.setBackgroundColor(context.getResources().getColor(R.color.color_87BC5F));
                    tv.setText(builder.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Only type 1 gets an average; other types return an empty string. The unit 元/平 after the
     * number is drawn at 80% of textSize, so textSize 40 gives 32 px, while the number keeps the
     * view's own size.
     */
    public CharSequence formatAvgPrice(int type, String avg, int textSize) {
        String avgStr = avg + "";
        if (type == 1) {
            String desc = avgStr + "元/平";
            SpannableString spannableString = new SpannableString(desc);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), avgStr.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return "";
    }

    /**
     * 格式化价格，最多保留两位小数，无效时为"0"
     */
    private String formatPrice(String priceStr) {
        // DecimalFormat keeps its default half-even rounding here, unlike formatPriceWithUnit;
        // "12.50" becomes "12.5" and "7" stays "7".
        DecimalFormat df = new DecimalFormat("#0.##");
        String fPriceStr = "0";
        if (!TextUtils.isEmpty(priceStr) && !"null".equals(priceStr)) {
            try {
                double price = Double.parseDouble(priceStr);
                fPriceStr = df.format(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fPriceStr;
    }

    /**
     * 中划线
     */
    private CharSequence formatStrikePrice(String price) {
        // Any parse failure, including null input, leaves "0", which is then struck through; the
        // span covers the whole string.
        DecimalFormat df = new DecimalFormat("#0.##");
        String priceStr = "0";
        try {
            double p = Double.parseDouble(price);
            priceStr = df.format(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString ss = new SpannableString(priceStr);
        ss.setSpan(new StrikethroughSpan(), 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 带单位绘制价格
     */
    public CharSequence formatPriceWithUnit(String price, String unit, float ts) {
        // Rounds HALF_UP to two decimals. The bold, 1.8x span runs from where the number starts to
        // where unit starts, so unit must not appear in the number. Example: ts 30 gives 54 px digits.
        DecimalFormat df = new DecimalFormat("#0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String priceStr = "0";
        try {
            double v = Double.parseDouble(price);
            priceStr = df.format(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // indexOf finds the first occurrence of each piece, so "280" with 万 gives "280万" and the
        // span covers 0 to 3.
        String totalPrice = priceStr + unit;
        SpannableString ss = new SpannableString(totalPrice);
        ss.setSpan(new AbsoluteSizeSpan((int) (ts * 1.8)), totalPrice.indexOf(priceStr), totalPrice.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), totalPrice.indexOf(priceStr), totalPrice.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;

    }

    /**
     * Fills the multi-image card with the image strip, status icon, read state, title, a combined
     * area line, the agency line and the price block, then adds the same rise or fall badge as
     * single cards. A null house leaves the holder unchanged.
     */
    public void bindMultiHouse(Hourse hourse, MyMultiViewHolder vh) {
        if (null != hourse) {
            Hourse.RenzhengBean rz = JsonUtils.parseObject(hourse.getRenzheng(), Hourse.RenzhengBean.class);
            if (null != rz) {
                // With a certification bean, its tags_url is passed to the strip along with the
                // image list.
                vh.horizontalscrollview.setDataList(hourse.getHouse_thumb_arr(), rz.getTags_url());
            } else {
                vh.horizontalscrollview.setDataList(hourse.getHouse_thumb_arr());
            }
            //异常状态图标
            Hourse.YichangBean yc = JsonUtils.parseObject(hourse.getYichang(), Hourse.YichangBean.class);
            if (null != yc) {
                vh.hourse_item_status_img.setVisibility(View.VISIBLE);
                Glide.with(context).a(yc.getTags_url()).d().a(vh.hourse_item_status_img);
            } else {
                vh.hourse_item_status_img.setVisibility(View.GONE);
            }
            //看没看过变化
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            // Same read-history lookup as bindHouse, but here only the title color changes.
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getLocation().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
            int type = hourse.getHousetype();
            qb.where(ReadHistoryDao.Properties.HouseType.eq(type));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty()) {
                //包含的意味着看过了
                vh.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                //不包含意味着没看过
                vh.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            }

            //标题
            if (type == 2 && !StringEmptyUtil.isEmpty(hourse.getRent_type())) {
                vh.tvTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());
            } else {
                vh.tvTitle.setText(hourse.getHouse_title());
            }
            // Pieces are added only when present and not "null": area 89, 3 rooms, 2 halls and
            // borough X give "89平 | 3室2厅 | X", and without an area the line starts at "3室".
            StringBuilder areaBuilder = new StringBuilder();
            //建面
            String house_totalarea = hourse.getHouse_totalarea();
            if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
                areaBuilder.append(house_totalarea).append("平 | ");
            }
            //室
            String house_room = hourse.getHouse_room();
            if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
                areaBuilder.append(house_room).append("室");
            }
            //厅
            String house_hall = hourse.getHouse_hall();
            if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)) {
                areaBuilder.append(house_hall).append("厅");
            }
            //小区
            String borough_name = hourse.getBorough_name();
            if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
                areaBuilder.append(" | ").append(borough_name);
            }
            vh.tvArea.setText(areaBuilder.toString());
            //委托人
            List<Agency> agency = hourse.getAgency();
            // Names are joined with 、 after the fixed prefix. When a name was added, the trailing
            // separator is dropped.
            StringBuilder agencyStr = new StringBuilder();
            agencyStr.append("委托中介：");
            if (null != agency && !agency.isEmpty()) {
                for (Agency a : agency) {
                    if (a != null && !TextUtils.isEmpty(a.getName()) && !"null".equals(a.getName())) {
                        agencyStr.append(a.getName() + "、");//多个中介中间分离符
                    }
                }
                // The prefix is never empty, so charAt on the last index stays in range; with no
                // usable names the text is the prefix alone.
                if (agencyStr.charAt(agencyStr.length() - 1) == '、') {
                    agencyStr.deleteCharAt(agencyStr.length() - 1);
                }
            }
            vh.tvAgengcy.setText(agencyStr.toString());

            String quan = hourse.getQuan();
            // Same default units as bindHouse: 万 for type 1, 元/月 otherwise.
            if (TextUtils.isEmpty(quan)) {
                if (type == 1) {
                    quan = "万";
                } else {
                    quan = "元/月";
                }
            }
            String history_price = hourse.getHistory_price();
            // Rentals pass no average, so their price block has no second line; other types pass
            // the average through formatPrice, which yields at least "0", so they always get one.
            if (type == 2) {
                vh.tv_price_desc.setText(formatPriceSpan(history_price, formatPrice(hourse.getMin_price()), quan, null, vh.tv_price_desc.getTextSize(), type));
            } else {
                vh.tv_price_desc.setText(formatPriceSpan(history_price, formatPrice(hourse.getMin_price()), quan, formatPrice(hourse.getAverage_price()), vh.tv_price_desc.getTextSize(), type));
            }

            // The original price is formatted before the badge check, so a missing one becomes "0"
            // and hides the badge.
            bindPriceDiff(vh.tv_dis, hourse.getCompany_name(), type, formatPrice(hourse.getHistory_price()), formatPrice(hourse.getMin_price()), quan);
        }
    }

    /**
     * 格式化房源价格
     *
     * @param historyPrice 原价
     * @param minPriceStr  新价
     * @param unit         单位
     * @param averPrice    均价（可为空）
     * @param ts           字号
     * @param type         房源类型
     */
    private CharSequence formatPriceSpan(String historyPrice, String minPriceStr, String unit, String averPrice, float ts, int type) {
        // Joins original price, new price and unit with no separator, plus an optional second line
        // with the average. Strikethrough covers the original price, orange covers new price and
        // unit, and bold plus double size cover the new price alone. Example: 300, 280, 万 and
        // average 45000 with type 1 give "300280万\n45000元/平" with strike 0–3, orange 3–7 and bold
        // 3–6; ts 24 gives 48 px.
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(historyPrice) || "null".equals(historyPrice)) {
            // A blank or "null" original price becomes empty, so its span has length 0 and nothing
            // is struck.
            historyPrice = "";
        }
        builder.append(historyPrice);

        if (TextUtils.isEmpty(minPriceStr) || "null".equals(minPriceStr)) {
            minPriceStr = "0";
        }
        builder.append(minPriceStr).append(unit);
        // Averages for any type other than 1 use 元/月/平.
        String priceUnit = "元/月/平";
        if (type == 1) {
            priceUnit = "元/平";
        }
        if (!TextUtils.isEmpty(averPrice) && !"null".equals(averPrice)) {
            builder.append("\n").append(formatPrice(averPrice)).append(priceUnit);
        }
        String s = builder.toString();
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new StrikethroughSpan(), 0, historyPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), historyPrice.length(), historyPrice.length() + minPriceStr.length() + unit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), historyPrice.length(), historyPrice.length() + minPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) (ts * 2.0f)), historyPrice.length(), historyPrice.length() + minPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * A null bean leaves the holder unchanged. avg_up sets the direction: positive gives 涨,
     * negative gives 降, and empty, zero or unparseable gives 持平. The percentage is the absolute
     * value through Double's toString, so "-2.5" gives 降 and "2.5%", "3" gives "3.0%", and an
     * unparseable value gives "0.0%".
     */
    public void bindBorough(BoroughViewHolder vh, HourseListEntity.DataEntity.BoroughBean boroughBean) {
        if (null != boroughBean) {
            String name = boroughBean.getName();
            vh.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
            int upStatus = 0;//0持平；1上涨；2下降
            double upPercent = 0;
            String avg_up = boroughBean.getAvg_up();
            if (!TextUtils.isEmpty(avg_up)) {
                try {
                    upPercent = Double.parseDouble(avg_up);
                    if (upPercent > 0) {
                        upStatus = 1;
                    } else if (upPercent < 0) {
                        upStatus = 2;
                    }
                } catch (Exception e) {
                    upStatus = 0;
                    e.printStackTrace();
                }
            }
            String upStatusStr = "持平";
            if (upStatus == 1) {
                upStatusStr = "涨";
            } else if (upStatus == 2) {
                upStatusStr = "降";
            }
            String percent = Math.abs(upPercent) + "%";
            CharSequence describe = formatAvgDescription(boroughBean.getAvg(), upStatusStr, percent);
            vh.tv_houselist_borough_describe.setText(describe);
            // Logos are rebuilt on every bind, so the old ones are removed first; the early return
            // below still leaves the layout cleared.
            vh.ll_agency.removeAllViews();
            List<HourseListEntity.DataEntity.BoroughBean.SourceBean> source_list = boroughBean.getSource_list();
            if (source_list == null || source_list.isEmpty()) {
                return;
            }
            // Each logo is a 12 dp square ImageView with a 5 dp left margin, scaled with FIT_XY;
            // the loop stops at the first source without a logo URL, so later sources are not
            // shown.
            for (HourseListEntity.DataEntity.BoroughBean.SourceBean sourceBean : source_list) {
                String small_logo_url = sourceBean.getSmall_logo_url();
                if (!TextUtils.isEmpty(small_logo_url)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(context, 12), PxAndDp.dip2px(context, 12));
                    layoutParams.leftMargin = PxAndDp.dip2px(context, 5);
                    ImageView img = new ImageView(context);
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    loadImage(img, small_logo_url);
                    vh.ll_agency.addView(img, layoutParams);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Loads the URL into the view through Glide with no placeholder of its own.
     */
    public void loadImage(ImageView view, String ico) {
        Glide.with(context).a(ico).d().a(view);
    }

    /**
     * bindBorough passes the borough's average price as the first parameter; an empty value
     * returns "". Bold orange spans cover the price and the percentage, and their offsets are sums
     * of the literal pieces' lengths, so any change to the text must be mirrored in them. Example:
     * 50000, 涨 and 2.5% give "均价50000元/平 , 环比上月涨2.5%" with spans 2–7 and 18–22.
     */
    public CharSequence formatAvgDescription(String avg_up, String upStatusStr, String avg_percent) {
        if (TextUtils.isEmpty(avg_up)) {
            return "";
        }

        String desc = "均价" + avg_up + "元/平" + " , 环比上月" + upStatusStr + avg_percent;
        SpannableString spannableString = new SpannableString("" + desc);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "均价".length(), "均价".length() + avg_up.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), "均价".length(), "均价".length() + avg_up.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), "均价".length() + avg_up.length() + "元/平".length() + " , ".length() + "环比上月".length() + upStatusStr.length(), "均价".length() + avg_up.length() + "元/平".length() + " , ".length() + "环比上月".length() + upStatusStr.length() + avg_percent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), "均价".length() + avg_up.length() + "元/平".length() + " , ".length() + "环比上月".length() + upStatusStr.length(), "均价".length() + avg_up.length() + "元/平".length() + " , ".length() + "环比上月".length() + upStatusStr.length() + avg_percent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Returns the codes onCreateViewHolder knows: 16 for TYPE_BOTTOM_MORE, 2 for TYPE_BOROUGH, and
     * for TYPE_CARDDATA the card bean's own type, else the agent entity's pc_type, else the
     * house's show_type. A show_type of 0 is replaced by showMode when that is 11 or 12. The
     * inserted warning model's house has show_type 1.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        HouseModel model = models.get(position);
        int type = model.getType();
        if (type == HouseModel.TYPE_BOTTOM_MORE) {
            viewType = 16;//类型状态-显示更多类型
        } else if (type == HouseModel.TYPE_BOROUGH) {
            viewType = 2;//类型状态-小区
        } else if (type == HouseModel.TYPE_CARDDATA) {
            HourseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
            if (cardDataBean != null) {
                // Server card types are used as view types directly, so they must equal the codes
                // handled in onCreateViewHolder.
                viewType = cardDataBean.getType();
            } else {
                AgentFriendCircleEntity entity = model.getAgentFriendCircleEntity();
                if (entity != null) {
                    viewType = entity.getPc_type();
                } else {
                    Hourse house = model.getHouse();

                    //是否是全网选逻辑
                    viewType = house.getShow_type();
                    //如果没有设置类型，默认显示两种类型
                    if (viewType == 0) {
                        if (showMode == 11) {
                            viewType = 11;
                        } else if (showMode == 12) {
                            viewType = 12;
                        }
                    }
                }
            }
        } else {
            // Models of any other type always take the house path with the same showMode fallback.
            Hourse house = model.getHouse();

            //是否是全网选逻辑
            viewType = house.getShow_type();
            //如果没有设置类型，默认显示两种类型
            if (viewType == 0) {
                if (showMode == 11) {
                    viewType = 11;
                } else if (showMode == 12) {
                    viewType = 12;
                }
            }
        }
        return viewType;
    }

    /**
     * Inserts one warning row when no warning is showing, AppContext's warnPending is set and the
     * list is non-empty. It walks the list in order, stops entirely at the first null model or
     * model without a house, and after the first house whose abnormal code is 1001 or 1002 inserts
     * a model whose house has show_type 1. Example: a match at index 3 puts the warning at index
     * 4.
     */
    public void insertWarnItem(List<HouseModel> list) {
        boolean canInsert = !warnShown && AppContext.getInstance().warnPending
                && list != null && !list.isEmpty();
        if (canInsert) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HouseModel model = list.get(i);
                if (model == null) {
                    return;
                }
                Hourse hourse = model.getHouse();
                if (hourse == null) {
                    return;
                }
                String abnormal = hourse.getAbnormal();
                if (!TextUtils.isEmpty(abnormal)) {
                    if ("1001".equals(abnormal) || "1002".equals(abnormal)) {//表示有预警情况
                        Hourse h = new Hourse();
                        h.setShow_type(1);
                        HouseModel m = new HouseModel();
                        m.setHouse(h);
                        // The insertion goes into models, not list; every caller passes models
                        // itself, and the loop breaks right after changing the list it is walking.
                        models.add(i + 1, m);
                        // warnShown now blocks further insertions from later addModels calls until
                        // a warning button or clearModels resets it.
                        warnShown = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the live list; changes made to it need a notify call before they show.
     */
    public List<HouseModel> getModels() {
        return models;
    }

    /**
     * Appends the new models, then tries to insert a warning across the whole list, then refreshes
     * every row.
     */
    public void addModels(List<HouseModel> models) {
        this.models.addAll(models);
        insertWarnItem(this.models);
        notifyDataSetChanged();
    }

    /**
     * Resets warnShown along with the list so the next data can get a warning row again.
     */
    public void clearModels() {
        models.clear();
        warnShown = false;
        notifyDataSetChanged();
    }

    public int getModelCount() {
        return models.size();
    }

    /**
     * Warning row, view type 1; ButterKnife.bind fills both buttons from itemView when the holder
     * is created.
     */
    static class WarnViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;
        @Bind(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;

        public WarnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-image house card, view type 12, inflated from item_house_layout1 and filled by
     * bindHouse.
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
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_room_hall)
        TextView tvRoomHall;
        @Bind(R.id.tv_borough)
        TextView tvBorough;
        @Bind(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;

        @Bind(R.id.hourse_item_price)
        TextView hoursePrice;
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;
        @Bind(R.id.hourse_item_trade_layout)
        LinearLayout hourseTradeLayout;
        @Bind(R.id.hourse_item_img)
        ImageView hourseImg;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;//房源异常后的显示图片
        @Bind(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @Bind(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @Bind(R.id.tv_avg)
        TextView tv_avg;
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //多图房源卡片
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.full_net_root)
        View fullNetRoot;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_agengcy)
        TextView tvAgengcy;
        @Bind(R.id.tv_price_desc)
        TextView tv_price_desc;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;

        public MyMultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Borough card, view type 2, filled by bindBorough.
     */
    static class BoroughViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.borough_root)
        View borough_root;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;
        @Bind(R.id.ll_agency)
        LinearLayout ll_agency;


        public BoroughViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //推荐视图
    static class RecommViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Broker card, view type 4, filled by bindBroker.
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

        BrokerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tag grid row, view type 5; bindTags gives rv_tag a new adapter on each bind.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hot topic row, view type 6, filled by bindHot.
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

        HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Banner row, view type 7; the carousel is set up once in onCreateViewHolder.
     */
    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Agent card, view type 8; agentLl is an ImageView that receives the agent image and serves as
     * the card's click target.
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

        AgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bottom row, view type 16, whose text comes from the model's bottom description.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives each TagItem from a tap; the code passed first to TagItem tells which row kind or
     * button was tapped.
     */
    public interface ItemClickListener2 {
        void onViewClick(TagItem item);
    }
}
