/*
 * Feeds a RecyclerView with house listings mixed with card rows: a footer, borough summaries,
 * single- and multi-image houses, an abnormal-house warning, and recommendation, broker, tag,
 * article, banner and agent cards. getItemViewType maps each HouseModel to a view type,
 * onCreateViewHolder inflates the matching layout and registers this adapter on the clickable
 * views, and onBindViewHolder stores a TagItem on those views and calls a fill method. onClick and
 * onTagClick turn those TagItems into Listener callbacks. The data list is shared with the caller
 * and can gain a warning row through formData, which is guarded by isHasWarn and the Constants
 * flags.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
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
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.valmeza.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HouseListRecyclerViewAdapter extends RecyclerView.Adapter implements OtherSeeAdapter.TagListener, View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is the same list object the constructor received, so formData and the warning buttons
     * also change the caller's list.
     */
    private List<HouseModel> data;
    /**
     * Becomes true once a warning row is inserted; formData then adds no more until clearData or a
     * warning button resets it.
     */
    private boolean isHasWarn;
    boolean isRequesting;
    /**
     * Set by setLayoutType; a value of 11 or 12 replaces show_type 0 in getItemViewType.
     */
    private int type_layout;
    /**
     * Receives every TagItem from onClick and onTagClick; when it is null, taps are only tracked.
     */
    Listener listener;
    public static final String MULTITYPEFILENAME = "multimapfilename";
    public static final String MULTITYPEKEY = "multimapkey";

    /**
     * formData runs before any bind, so a warning row may already be in the passed list by the
     * time the adapter is attached.
     */
    public HouseListRecyclerViewAdapter(Context context, List<HouseModel> data) {
        this.mContext = context;
        this.data = data;
        inflater = LayoutInflater.from(mContext);
        formData(this.data);
    }

    /**
     * notifyDataSetChanged rebinds every row, so houses with show_type 0 move to the newly chosen
     * layout.
     */
    public void setLayoutType(int type_layout) {
        this.type_layout = type_layout;
        notifyDataSetChanged();
    }

    /**
     * Each branch matches a value returned by getItemViewType: 16 footer, 2 borough, 11
     * multi-image house, 12 single-image house, 1 warning, 3 recommendation, 4 broker, 5 tag, 6
     * article, 7 banner and 8 agent. Any other type gets null. Most listeners are attached here
     * once per holder rather than on every bind.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 16) {
            View view = inflater.inflate(R.layout.item_no_more_bottom_homepage, viewGroup, false);
            BottomViewHolder holder = new BottomViewHolder(view);
            // This adapter's onClick reads the TagItem that onBindViewHolder stores under this
            // same view id.
            holder.mTvRecommendHouse.setOnClickListener(this);
            return holder;

        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_houselist_borough, viewGroup, false);
            BoroughViewHolder holder = new BoroughViewHolder(view);
            holder.borough_root.setOnClickListener(this);
            return holder;

        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.item_recycleview_full_net_select, viewGroup, false);
            MyMultiViewHolder holder = new MyMultiViewHolder(view);
            holder.fullNetRoot.setOnClickListener(this);
            return holder;

        } else if (viewType == 12) {
            View view = inflater.inflate(R.layout.item_second_house_layout, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            holder.single_root.setOnClickListener(this);
            // onLongClick returns false, so long presses are not consumed.
            holder.single_root.setOnLongClickListener(this);
            return holder;

        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_warn_houselist, viewGroup, false);
            return new WarnViewHolder(view);

        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_houselist_recomm, viewGroup, false);
            return new RecommViewHolder(view);

        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_houselist_broker, viewGroup, false);
            BrokerViewHolder holder = new BrokerViewHolder(view);
            holder.ivMessage.setOnClickListener(this);
            holder.ivHead.setOnClickListener(this);
            holder.ivPhone.setOnClickListener(this);
            return holder;

        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.item_houselist_tag, viewGroup, false);
            return new TagViewHolder(view);

        } else if (viewType == 6) {
            View view = inflater.inflate(R.layout.item_layout_article_hot, viewGroup, false);
            HotViewHolder holder = new HotViewHolder(view);
            holder.hot_layout.setOnClickListener(this);
            return holder;
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.item_houselist_bigmap, viewGroup, false);
            BigBannerViewHolder holder = new BigBannerViewHolder(view);
            // The carousel's delay, indicator and page click are set up once, when the holder is
            // created; setData on each bind only supplies the images.
            initCycleImg(holder.icv_topView);
            return holder;
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.agent_banner, viewGroup, false);
            return new AgentViewHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder's class, not on the view type. Every tag set on a clickable view
     * uses that view's own id as the key, because onClick reads v.getTag(v.getId()); with a
     * mismatched key the tap reaches no listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HouseModel model = data.get(position);
        if (viewHolder instanceof BottomViewHolder) {
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            holder.mTvRecommendHouse.setText(model.getBottomDesc());
            // Code 16 marks the footer tap. The other codes used below are 2 for borough, 0 for a
            // house, 13 for message, 14 for phone, 6 for article and 8 for agent.
            TagItem tagItem = new TagItem(16, position);
            holder.mTvRecommendHouse.setTag(R.id.tv_recommend_house, tagItem);
        } else if (viewHolder instanceof BoroughViewHolder) {
            BoroughViewHolder holder = (BoroughViewHolder) viewHolder;
            TagItem tagItem = new TagItem(2, position);
            holder.borough_root.setTag(R.id.borough_root, tagItem);
            fillBorough(holder, model.getBoroughBean());
        } else if (viewHolder instanceof MyMultiViewHolder) {
            MyMultiViewHolder holder = (MyMultiViewHolder) viewHolder;
            holder.fullNetRoot.setTag(R.id.full_net_root, new TagItem(0, position));
            fillMultiData(model.getHouse(), holder);

        } else if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.single_root.setTag(R.id.single_root, new TagItem(0, position));
            fillData(model.getHouse(), holder);

        } else if (viewHolder instanceof WarnViewHolder) {
            WarnViewHolder holder = (WarnViewHolder) viewHolder;
            // The model is kept on the buttons so the lambdas remove this row's model, read from
            // the tapped view at click time.
            holder.hourse_item_warn_know.setTag(model);
            holder.hourse_item_warn_no.setTag(model);
            // The listeners are replaced on every bind. data.remove followed by
            // notifyDataSetChanged drops the warning row from the list.
            holder.hourse_item_warn_know.setOnClickListener(v -> {
                isHasWarn = false;
                Constants.isShowHouseExceptionLayout = false;//不再显示异常弹框
                HouseModel houseModel = (HouseModel) v.getTag();
                data.remove(houseModel);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.hourse_item_warn_no.setOnClickListener(v -> {
                        isHasWarn = false;
                        Constants.isShowHouseExceptionLayout = false;//不再显示异常弹框
                        Constants.isFilterExceptionHouse = true;//删除异常房源，恢复列表数据
                        HouseModel houseModel = (HouseModel) v.getTag();
                        data.remove(houseModel);
                        notifyDataSetChanged();
                        // The fragment is told to stop searching abnormal houses only when the
                        // context is a SecondHouseListActivity.
                        if (mContext instanceof SecondHouseListActivity){
                            ((SecondHouseListActivity) mContext).houseListFragment.notSearchExceptionHouse();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        } else if (viewHolder instanceof BrokerViewHolder) {
            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker = model.getCardDataBean().getCard_broker();
            BrokerViewHolder holder = (BrokerViewHolder) viewHolder;
            TagItem tagItem = new TagItem(13, position);
            TagItem tag_phone = new TagItem(14, position);
            holder.ivMessage.setTag(R.id.iv_message, tagItem);
            // The avatar's TagItem uses the resource id R.id.iv_head itself as its code, not one
            // of the small numbers above.
            holder.ivHead.setTag(R.id.iv_head, new TagItem(R.id.iv_head, position));
            holder.ivPhone.setTag(R.id.iv_phone, tag_phone);
            fillBrokerData(card_broker, holder);

        } else if (viewHolder instanceof RecommViewHolder) {
            // 推荐项无需绑定数据
        } else if (viewHolder instanceof TagViewHolder) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            List<SearchOtherSeeEntity.DataBean> list = model.getCardDataBean().getCard_tag();
            fillTagData(list, holder, position);

        } else if (viewHolder instanceof HotViewHolder) {
            HotViewHolder holder = (HotViewHolder) viewHolder;
            holder.hot_layout.setTag(R.id.hot_layout, new TagItem(6, position));
            fillHotData(model.getCardDataBean().getCard_hot_topic(), holder);

        } else if (viewHolder instanceof AgentViewHolder) {
            AgentViewHolder holder = (AgentViewHolder) viewHolder;
            holder.agentLl.setTag(R.id.agent_ll, new TagItem(8, position));
            // Unlike most rows, the agent row's click listener is set during bind rather than at
            // creation.
            holder.agentLl.setOnClickListener(this);
            fillAgentData(holder, model);

        } else if (viewHolder instanceof BigBannerViewHolder) {
            BigBannerViewHolder holder = (BigBannerViewHolder) viewHolder;
            // When big_img converts to null or to an empty list, the banner is hidden.
            ArrayList<BannerEntity.DataBean> list = ObjectUtil.changeToList(model.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (null != list && !list.isEmpty()) {
                holder.icv_topView.setVisibility(View.VISIBLE);
                setData(holder.icv_topView, list);
            } else {
                holder.icv_topView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps each banner entry in an ImageInfo, in list order, and hands them to the carousel. With
     * exactly one image, auto-cycling and swiping are off; with any other count both are on. The
     * callback creates each page's ImageView on demand and fills it through Glide without
     * animation.
     */
    protected void setData(ImageViewCycle icv_topView, ArrayList<BannerEntity.DataBean> list) {
        List<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<ImageViewCycle.ImageInfo>();

        for (BannerEntity.DataBean bannerBean : list) {
            imageInfos.add(new ImageViewCycle.ImageInfo(bannerBean.getBanner_pic(), bannerBean.getBanner_name(), bannerBean.getClick_url(), bannerBean.getShare_url(), bannerBean.getShare_content()));
        }
        // 轮播图多于等于2的时候可以自动轮播加滑动
        if (imageInfos.size() == 1) {
            icv_topView.setAutoCycle(false);
            icv_topView.setScrollEnable(false);
        } else {
            icv_topView.setAutoCycle(true);
            icv_topView.setScrollEnable(true);
        }
        icv_topView.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {

                ImageView imageView = new ImageView(mContext);
                GlideApp.with(mContext).load(imageInfo.image.toString()).dontAnimate().into(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // 返回一个view如果需要自定buttom
                return null;
            }
        });
    }

    /**
     * Called once per banner holder. A page tap opens the /common/web_view route through ARouter,
     * passing the image info's value as app_url, its image as share_thumb, and its share URL and
     * share content.
     */
    private void initCycleImg(ImageViewCycle icv_topView) {
        // 设置轮播图轮播时间间隔
        icv_topView.setCycleDelayed(2000);
        icv_topView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), -1, 0.5F);
        // 设置点击轮播图时的监听事件
        icv_topView.setOnPageClickListener((view, imageInfo) ->
                ARouter.getInstance().build("/common/web_view").withString("app_url", imageInfo.value.toString()).withString("share_thumb", imageInfo.image.toString()).withString("share_url", imageInfo.share_url).withString("share_content", imageInfo.share_content).navigation());
    }

    /**
     * When the image URL is empty, no load is started and the recycled view keeps its earlier
     * picture. The name line falls back to the agent_name string when the description is empty.
     */
    private void fillAgentData(AgentViewHolder holder, HouseModel model) {
        if (!TextUtils.isEmpty(model.getAgentFriendCircleEntity().getImg())) {
            GlideApp.with(mContext).load(model.getAgentFriendCircleEntity().getImg()).dontAnimate().into(holder.agentLl);
        }
        holder.agentTitle.setText(model.getAgentFriendCircleEntity().getName());
        holder.agentName.setText(!TextUtils.isEmpty(model.getAgentFriendCircleEntity().getDes()) ? model.getAgentFriendCircleEntity().getDes() : mContext.getResources().getString(R.string.agent_name));
    }

    /**
     * Called back by the OtherSeeAdapter that fillTagData registered with this row's position;
     * code 15, the position and the tapped tag index reach the listener.
     */
    @Override
    public void onTagClick(int tagIndex, int position) {
        TagItem tagItem = new TagItem(15, position, tagIndex);
        if (null != listener) {
            listener.onViewClick(tagItem);
        }

    }

    /**
     * The Sensors click tracking runs on every tap, even when no listener is set or the view has
     * no TagItem.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            listener.onViewClick((TagItem) tag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces any earlier listener, so later taps go only to the latest one.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null bean returns without touching the views, so a recycled holder keeps its previous
     * image and text. The image falls back to default_img while loading and on error. Only the
     * description is set, from the bean's name, with an empty default.
     */
    private void fillHotData(HomeTopTopicEntity.DataBean bean, HotViewHolder holder) {
        if (bean == null) {
            return;
        }
        GlideApp.with(mContext).load(bean.getImg()).dontAnimate().placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(holder.ivHouse);

        holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(bean.getName(), ""));
    }

    /**
     * The title comes from the first entry. A new OtherSeeAdapter and a four-column
     * GridLayoutManager are created on every bind, and the adapter is given this position so
     * onTagClick can report it. An empty or null list hides only the nested list, and the title
     * keeps its earlier text.
     */
    private void fillTagData(List<SearchOtherSeeEntity.DataBean> list, TagViewHolder holder, int position) {
        if (null != list && !list.isEmpty()) {
            holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(list.get(0).getTitle(), ""));
            OtherSeeAdapter adapter = new OtherSeeAdapter(mContext, list, 2);
            adapter.setTagListener(this, position);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            holder.rv_tag.setLayoutManager(manager);
            holder.rv_tag.setAdapter(adapter);
            holder.rv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rv_tag.setVisibility(View.GONE);
        }

    }

    /**
     * The avatar loads with GlideRoundTransform radius 8, using icon_broker_houselist as both
     * placeholder and error image. The name reads owner(source) when the source is non-empty and
     * not the text "null", so owner Agent and source Shop give Agent(Shop); otherwise it is the
     * owner alone. A null card returns early.
     */
    private void fillBrokerData(HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker, BrokerViewHolder holder) {
        if (card_broker == null) {
            return;
        }
        GlideApp.with(mContext).load(card_broker.getSource_logo()).dontAnimate().error(R.mipmap.icon_broker_houselist).transform(new GlideRoundTransform(mContext, 8)).placeholder(R.mipmap.icon_broker_houselist).into(holder.ivHead);
        String owner_name = StringEmptyUtil.isEmptyDefault(card_broker.getOwner_name(), "");
        String source_name = card_broker.getSource_name();
        String result = "";
        if (!TextUtils.isEmpty(source_name) && !"null".equals(source_name)) {
            StringBuilder sb = new StringBuilder();
            sb.append(owner_name);
            sb.append("(" + source_name + ")");
            result = sb.toString();
        } else {
            result = owner_name;
        }
        holder.tvName.setText(result);

        holder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(card_broker.getMessage_info(), ""));

    }

    /**
     * Fills the single-image house row. A null house returns early and leaves the recycled views
     * as they were. The steps set the badges, the read-history colour, the title, the prices, the
     * area and rooms, the borough, the unit price, the owner label, the thumbnail, the
     * certification and video icons, the agency names and the feature tags.
     */
    public void fillData(final Hourse hourse, ViewHolder holder) {// 房源item
        if (hourse == null) {
            return;
        }
        // ObjectUtil.changeT turns the raw yichang value into a bean; a non-null result shows the
        // abnormal badge image.
        Hourse.YichangBean yichangBean = ObjectUtil.changeT(hourse.getYichang(), Hourse.YichangBean.class);
        if (yichangBean != null) {
            holder.hourseStatusImg.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(yichangBean.getTags_url()).dontAnimate().into(holder.hourseStatusImg);
        } else {
            holder.hourseStatusImg.setVisibility(View.GONE);
        }
        //今日房价变动
        String pre = hourse.getPre_house_price();
        String now = hourse.getNow_house_price();
        String ctime = hourse.getCtime();
        holder.tv_house_change_desc.setVisibility(View.GONE);
        //下架标识
        if (!TextUtil.isEmpty(hourse.getIsXiajia())) {
            holder.ivXiajia.setVisibility(View.VISIBLE);
        } else {
            holder.ivXiajia.setVisibility(View.GONE);
        }

        final int housetype = hourse.getHousetype();

        // The house is stored on the title before the query starts, so the callback can tell
        // whether the holder has been rebound in the meantime.
        holder.hourseTitle.setTag(R.id.hourse_item_title, hourse);
        try {
            // The read-history lookup runs on the io scheduler, and the colours are set on the
            // main thread. If the query throws, the exception is printed and null is emitted,
            // which counts as unread.
            Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
                List<ReadHistory> read_history = null;
                try {
                    QueryBuilder<ReadHistory> builders = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                    builders.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    builders.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
                    builders.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
                    read_history = builders.list();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(read_history);

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // A recycled holder that now shows another house holds a different tag, so
                        // the stale result is dropped instead of recolouring that house.
                        if (holder.hourseTitle.getTag(R.id.hourse_item_title) != hourse) {
                            return;
                        }
                        if (list == null || list.isEmpty()) {
                            holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                            holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        } else {
                            holder.hourseTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                            holder.hourse_item_agency_des.setTextColor(mContext.getResources().getColor(R.color.gray));
                        }
                    });
        } catch (Exception ignored) {
        }
        // For housetype 2 with a rent type, the rent type becomes a prefix: rent type R and title
        // T give "R | T".
        if (housetype == 2 && !StringEmptyUtil.isEmpty(hourse.getRent_type())) {
            holder.hourseTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());
        } else {
            holder.hourseTitle.setText(hourse.getHouse_title());
        }

        // quan is the price unit. When the house gives none, housetype 1 uses 万 and every other
        // type uses 元/月.
        String quan = hourse.getQuan();
        if (TextUtils.isEmpty(quan)) {
            if (housetype == 1) {
                quan = "万";
            } else {
                quan = "元/月";
            }
        }
        final String history_price = hourse.getHistory_price();
        // The history price is shown, struck through, only when it is non-empty and not the text
        // "null".
        if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
            holder.tv_history_price.setVisibility(View.GONE);
        } else {
            holder.tv_history_price.setText(formatHistory(history_price));
            holder.tv_history_price.setVisibility(View.VISIBLE);
        }
        // formatDis receives formatPrices output, so a missing history price becomes "0" and the
        // change label is hidden.
        holder.hoursePrice.setText(formatHoursePrice(formatPrices(hourse.getMin_price()), quan, holder.hoursePrice.getTextSize()));
        formatDis(holder.tv_dis, hourse.getCompany_name(), housetype, formatPrices(hourse.getHistory_price()), formatPrices(hourse.getMin_price()), quan);

        // formatPrices drops trailing zeros here, so "89.50" becomes 89.5m², and a missing area
        // shows as 0m².
        String house_totalarea = formatPrices(hourse.getHouse_totalarea());
        holder.tvArea.setText(house_totalarea + "m²");
        String house_room = formatPrices(hourse.getHouse_room());
        String house_hall = formatPrices(hourse.getHouse_hall());
        // Room and hall are hidden only when both are "0"; for example, room 2 and hall 0 still
        // show 2室0厅.
        if (!("0".equals(house_room) && "0".equals(house_hall))) {
            holder.tvRoomHall.setText(house_room + "室" + house_hall + "厅");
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
        String average_price = formatPrices(hourse.getAverage_price());
        // For any housetype other than 1, setStyleUnitPrice returns an empty string, so tv_avg is
        // left blank.
        holder.tv_avg.setText(setStyleUnitPrice(housetype, average_price, (int) holder.tv_avg.getTextSize()));
        Hourse.HousechangeBean changeBean = ObjectUtil.changeT(hourse.getHousechange(), Hourse.HousechangeBean.class);
        // A housechange tag name takes precedence over the owner label; without one, is_fangzhu 1
        // picks the fixed label for housetype 1 or 2.
        if (changeBean != null && !TextUtils.isEmpty(changeBean.getTags_name())) {
            holder.hourseItemIsFanzhu.setVisibility(View.VISIBLE);
            holder.hourseItemIsFanzhu.setText(changeBean.getTags_name());
        } else {
            if (hourse.getIs_fangzhu() == 1) {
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

        String url = hourse.getHouse_thumb();// 房源缩略图
        GlideApp.with(mContext).load(url).dontAnimate().placeholder(R.mipmap.default_complex_big).centerCrop().error(R.mipmap.default_complex_big)
                .into(holder.hourseImg);
        // 从房源信息中取出认证和视频信息
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
        if (renzhengBean != null) {
            holder.iv_icon_certified.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(renzhengBean.getTags_url()).dontAnimate().into(holder.iv_icon_certified);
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
        // Names are joined with 、 and the last separator is cut off, so A and B give A、B. The loop
        // stops at the first null entry, and names that are empty or equal to "null" are skipped.
        // With no agency list the view becomes INVISIBLE and keeps its space.
        List<Agency> agency = hourse.getAgency();
        if (agency != null && !agency.isEmpty()) {
            holder.agengcy_layout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (Agency item : agency) {
                if (item == null) {
                    break;
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    if (!"null".equals(item.getName())) {
                        sb.append(item.getName());
                        sb.append("、");
                    }
                }
            }
            String str = sb.toString();
            if (str.contains("、")) {
                holder.agengcy_layout.setText(str.substring(0, str.lastIndexOf("、")));
            } else {
                holder.agengcy_layout.setText("");
            }
        } else {
            holder.agengcy_layout.setVisibility(View.INVISIBLE);
        }
        // Tags are ordered buying feature first, then trade area, then the feature list. A feature
        // list that is empty but not null adds the fixed tag 全网最低价 instead, and a null list adds
        // nothing.
        List<String> agencyData = new ArrayList<>();
        List<String> features = ObjectUtil.changeToList(hourse.getFeature(), String[].class);
        String butt_feature = hourse.getButt_feature();//购房特色
        String trade_area = hourse.getTrade_area();//商圈
        if(!TextUtil.isEmpty(butt_feature)){
            agencyData.add(0, butt_feature);
        }
        if(!TextUtil.isEmpty(trade_area)){
            agencyData.add(trade_area);
        }
        if (features != null && features.isEmpty()){
            agencyData.add("全网最低价");
        }else if (features != null) {
            agencyData.addAll(features);
        }
        // Only the first four tags are shown; for example, with five collected tags the fifth is
        // dropped.
        formatFratures(holder.tf_layout, agencyData.size() > 4 ? agencyData.subList(0, 4) : agencyData, butt_feature);
    }

    /**
     * Makes the flow layout visible and gives it a TagAdapter that inflates one item_features_list
     * TextView per string, without attaching it to the parent, and sets the fixed background
     * colour on it.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> fratures, String butt_feature) {
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(fratures) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView fratures = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                fratures.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                fratures.setText(s);
                return fratures;
            }
        });
    }

    /**
     * Shows a rise or fall label only for housetype 1 with a history price other than "0". The
     * difference is min_price minus history, printed as an absolute value with up to two decimals.
     * History 300 and min 280 give -20, so the text is 降20 plus the unit on color_87BC5F. A
     * positive difference reads 涨 on color_FF794B, and a zero difference also takes the 降 branch.
     * A company name, when present, leads the text, and a parse failure hides the label.
     */
    private void formatDis(TextView tv_dis, String company_name, int housetype, String history_price, String min_price, String quan) {
        if ((housetype == 1 && !"0".equals(history_price))) {
            tv_dis.setVisibility(View.VISIBLE);
            String str = "";
            try {
                DecimalFormat format = new DecimalFormat("#0.##");
                double history = Double.parseDouble(history_price);
                double now = Double.parseDouble(min_price);
                double dis = now - history;
                String disprice = format.format(Math.abs(dis));
                if (dis > 0) {
                    if (TextUtils.isEmpty(company_name)) {
                        str = " 涨" + disprice + quan;
                    } else {
                        str = company_name + " 涨" + disprice + quan;
                    }
                    tv_dis.setBackgroundColor(mContext.getResources().getColor(R.color.color_FF794B));
                } else {
                    if (TextUtils.isEmpty(company_name)) {
                        str = " 降" + disprice + quan;
                    } else {
                        str = company_name + " 降" + disprice + quan;
                    }
                    tv_dis.setBackgroundColor(mContext.getResources().getColor(R.color.color_87BC5F));
                }
                tv_dis.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
                tv_dis.setVisibility(View.GONE);
            }

        } else {
            tv_dis.setVisibility(View.GONE);
        }
    }

    /**
     * Only housetype 1 produces text; any other type returns an empty CharSequence. The unit
     * suffix is drawn at 80 percent of price_size: price "52000" with size 30 gives "52000元/m²",
     * with characters 5 to 10 drawn at 24 px.
     */
    public CharSequence setStyleUnitPrice(int housetype, String average_price, int price_size) {
        String price = "";
        price = "" + average_price;
        String text = price;
        // 设置字体
        CharSequence content = "";
        if (housetype == 1) {
            text += "元/m²";
            SpannableString spanStrRed = new SpannableString(text);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (price_size * 0.8));// size 为整数
            spanStrRed.setSpan(span1, price.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            content = spanStrRed;
        }
        return content;
    }

    /**
     * Normalises a numeric string to at most two decimals with no trailing zeros, so "100.0"
     * becomes "100" and "123.456" becomes "123.46". Empty input, the text "null" and anything
     * Double.parseDouble rejects all become "0", so callers always get a non-null number string.
     */
    private String formatPrices(String originPrice) {
        DecimalFormat format = new DecimalFormat("#0.##");
        String currentPrice = null;
        if (TextUtils.isEmpty(originPrice) || "null".equals(originPrice)) {
            currentPrice = "0";
        } else {
            try {
                currentPrice = format.format(Double.parseDouble(originPrice));
            } catch (Exception e) {
                e.printStackTrace();
                currentPrice = "0";
            }
        }
        return currentPrice;
    }

    /**
     * 格式化历史价格
     */
    private CharSequence formatHistory(String history_price) {
        // Uses the same two-decimal format as formatPrices; a value that parseDouble rejects shows
        // as a struck-through 0. The strikethrough covers the whole text, so "320.50" becomes a
        // struck "320.5".
        DecimalFormat format = new DecimalFormat("#0.##");
        String historyPrice = null;
        try {
            historyPrice = format.format(Double.parseDouble(history_price));
        } catch (Exception e) {
            e.printStackTrace();
            historyPrice = "0";
        }
        SpannableString sp = new SpannableString(historyPrice);
        StrikethroughSpan delBoldSpan = new StrikethroughSpan();
        sp.setSpan(delBoldSpan, 0, historyPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Callers pass formatPrices output, which already has at most two decimals. The span starts
     * where the reformatted number does, at 0. The number is drawn bold at
     * 1.8 times size, for example 20 px becomes 36 px.
     */
    public CharSequence formatHoursePrice(String price, String quan, float size) {
        String houseprice = "";
        DecimalFormat format = new DecimalFormat("#0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        try {
            houseprice = format.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            houseprice = "0";
        }
        String text = houseprice + quan;
        // 设置字体
        SpannableString spanStrRed = new SpannableString(text);
        // The span ends at indexOf(quan), which equals the number's length as long as the unit
        // text does not occur inside the number. For "350万" the enlarged, bold range is characters
        // 0 to 3.
        spanStrRed.setSpan(new AbsoluteSizeSpan((int) (size * 1.8)), text.indexOf(houseprice), text.indexOf(quan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStrRed.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), text.indexOf(houseprice), text.indexOf(quan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStrRed;
    }

    /**
     * Fills the multi-image house row. Unlike fillData, the read-history query runs synchronously
     * on the calling thread, and the price block is a single spanned text from formatPriceDesc. A
     * null house returns without clearing the recycled views.
     */
    public void fillMultiData(final Hourse hourse, MyMultiViewHolder holder) {// 房源item
        if (hourse == null) {
            return;
        }

        //处理horizontalscrollview中的数据
        //存放数组图片和视频认证标签
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(hourse.getRenzheng(), Hourse.RenzhengBean.class);
        // When a certification bean exists, its tag image URL is passed to the scroll view along
        // with the thumbnails.
        if (renzhengBean != null) {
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
        // 已浏览过的房源标题置灰
        QueryBuilder<ReadHistory> builders = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
        builders.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        builders.where(ReadHistoryDao.Properties.Houseid.eq(hourse.getId()));
        int housetype = hourse.getHousetype();
        builders.where(ReadHistoryDao.Properties.HouseType.eq(housetype));
        // This query blocks the thread that calls onBindViewHolder until greenDAO returns the
        // list.
        List<ReadHistory> list = builders.list();
        if (list == null || list.isEmpty()) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        if (housetype == 2 && !StringEmptyUtil.isEmpty(hourse.getRent_type())) {
            holder.tvTitle.setText(hourse.getRent_type() + " | " + hourse.getHouse_title());
        } else {
            holder.tvTitle.setText(hourse.getHouse_title());
        }
        // The summary joins the parts that are present: area "89", room "2", hall "1" and borough
        // B give "89m² | 2室1厅 | B". Each part is skipped when empty or equal to the text "null",
        // and raw values are used here, not formatPrices output.
        StringBuilder sb = new StringBuilder();
        String house_totalarea = hourse.getHouse_totalarea();
        if (!TextUtils.isEmpty(house_totalarea) && !"null".equals(house_totalarea)) {
            sb.append(house_totalarea + "m² | ");
        }
        String house_room = hourse.getHouse_room();
        if (!TextUtils.isEmpty(house_room) && !"null".equals(house_room)) {
            sb.append(house_room + "室");
        }
        String house_hall = hourse.getHouse_hall();
        if (!TextUtils.isEmpty(house_hall) && !"null".equals(house_hall)) {
            sb.append(house_hall + "厅");
        }
        String borough_name = hourse.getBorough_name();
        if (!TextUtils.isEmpty(borough_name) && !"null".equals(borough_name)) {
            sb.append(" | ");
            sb.append(borough_name);
        }
        holder.tvArea.setText(sb.toString());

        List<Agency> agency = hourse.getAgency();
        // The prefix is always shown, so with no agencies the line is just the label. Null entries
        // are skipped here, unlike fillData, which stops at them, and a trailing 、 is deleted.
        StringBuilder sbs = new StringBuilder();
        sbs.append("委托中介：");
        if (agency != null && !agency.isEmpty()) {
            for (Agency item : agency) {
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    if (!"null".equals(item.getName())) {
                        sbs.append(item.getName());
                        sbs.append("、");
                    }
                }
            }
            if (sbs.charAt(sbs.length() - 1) == '、') {
                sbs.deleteCharAt(sbs.length() - 1);
            }
        }
        holder.tvAgengcy.setText(sbs.toString());

        String quan = hourse.getQuan();
        if (TextUtils.isEmpty(quan)) {
            if (housetype == 1) {
                quan = "万";
            } else {
                quan = "元/月";
            }
        }
        String average_price = formatPrices(hourse.getAverage_price());
        String history_price = hourse.getHistory_price();
        // housetype 2 passes no average price, so its price text has no second line.
        if (housetype == 2) {
            holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(hourse.getMin_price()), quan, null, holder.tv_price_desc.getTextSize(), housetype));
        } else {
            holder.tv_price_desc.setText(formatPriceDesc(history_price, formatPrices(hourse.getMin_price()), quan, average_price, holder.tv_price_desc.getTextSize(), housetype));
        }

        formatDis(holder.tv_dis, hourse.getCompany_name(), housetype, formatPrices(hourse.getHistory_price()), formatPrices(hourse.getMin_price()), quan);
    }

    /**
     * Builds the history price, the current price with its unit, and an optional unit-price line,
     * then styles each part by length offsets. With history "320", min "300", unit 万 and average
     * "50000" on housetype 1, the text is 320300万, a line break, and 50000元/m². Characters 0 to 3
     * are struck through, 3 to 7 are coloured color_FF8400, and 3 to 6 are bold at twice the size.
     * history_price is the raw value, not formatPrices output.
     */
    private CharSequence formatPriceDesc(String history_price, String min_price, String quan, String average_price, float size, int housetype) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
            history_price = "";
        }
        sb.append(history_price);
        if (TextUtils.isEmpty(min_price) || "null".equals(min_price)) {
            min_price = "0";
        }
        sb.append(min_price + quan);
        String qian = "元/m²";
        // Any housetype other than 1 uses the per-month area unit.
        if (housetype != 1) {
            qian = "元/月/m²";
        }
        String append = "";
        // Callers pass formatPrices output or null, so a non-null average always adds the second
        // line, even when it is 0.
        if (!TextUtils.isEmpty(average_price) && !"null".equals(average_price)) {
            append += "\n" + formatPrices(average_price) + qian;
        }
        sb.append(append);
        String text = sb.toString();
        // 设置字体
        SpannableString spanStrRed = new SpannableString(text);
        spanStrRed.setSpan(new StrikethroughSpan(), 0, history_price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStrRed.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), history_price.length(), history_price.length() + min_price.length() + quan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStrRed.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), history_price.length(), history_price.length() + min_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStrRed.setSpan(new AbsoluteSizeSpan((int) (size * 2)), history_price.length(), history_price.length() + min_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStrRed;
    }

    /**
     * Sets the name, the average-price sentence and one avatar per source. avg_up above zero reads
     * 涨 and below zero reads 降; zero, empty or unparseable values stay 持平 with 0. Math.abs plus
     * Double's string form turns avg_up "-2" into state 降 and "2.0%". A null borough bean leaves
     * the row untouched.
     */
    public void fillBorough(BoroughViewHolder holder, HouseListEntity.DataEntity.BoroughBean boroughBean) {
        if (boroughBean != null) {
            String name = boroughBean.getName();
            holder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
            String avg_up = boroughBean.getAvg_up();
            double avgUp = 0.0;
            String state = "持平";
            if (TextUtils.isEmpty(avg_up)) {
                state = "持平";
            } else {
                try {
                    avgUp = Double.parseDouble(avg_up);
                    if (avgUp > 0) {
                        state = "涨";
                    } else if (avgUp < 0) {
                        state = "降";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.tv_houselist_borough_describe.setText(formatBorough(boroughBean.getAvg(), state, Math.abs(avgUp) + "%"));
            // Old avatars are removed first; otherwise a recycled holder would keep adding views
            // on every bind.
            holder.ll_agency.removeAllViews();
            List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = boroughBean.getSource_list();
            if (source_list == null || source_list.isEmpty()) {
                return;
            }
            // Each avatar is a 16 dp square with a 5 dp left margin, loaded as a circle. The loop
            // returns at the first source without a logo, so later sources get no avatar.
            for (HouseListEntity.DataEntity.BoroughBean.SourceBean item : source_list) {// 用于显示头像
                String logo_url = item.getLogo_url();
                if (TextUtils.isEmpty(logo_url)) {
                    return;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PxAndDp.dip2px(mContext, 16), PxAndDp.dip2px(mContext, 16));
                params.leftMargin = PxAndDp.dip2px(mContext, 5);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadCircleImage(mContext, logo_url, imageView);
                holder.ll_agency.addView(imageView, params);
            }
        }
    }

    /**
     * 获取格式化均价描述文案
     *
     * @param state        涨或降
     */
    public CharSequence formatBorough(String averagePrice, String state, String avgUp) {
        // An empty average returns an empty string, whatever the state is. Otherwise the text is
        // 均价, the average, the fixed suffix, the state and avgUp, with the average and avgUp bold
        // in color_FF8400. For average "52000", state 涨 and "2.0%", the average spans characters 2
        // to 7 and the percentage spans 19 to 23.
        if (TextUtils.isEmpty(averagePrice)) {
            return "";
        }
        String averagePreStr = "均价";
        String averageSubStr = "元/m² , 环比上月";
        StringBuilder sb = new StringBuilder();
        sb.append(averagePrice);
        String text = averagePreStr + sb.toString() + averageSubStr + state + avgUp;
        // 设置字体
        SpannableString spanStrRed = new SpannableString(text);
        spanStrRed.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), averagePreStr.length(), averagePreStr.length() + sb.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStrRed.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)), averagePreStr.length(),
                averagePreStr.length() + sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spanStrRed.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                averagePreStr.length() + sb.length() + averageSubStr.length() + state.length(),
                averagePreStr.length() + sb.length() + averageSubStr.length() + state.length() + avgUp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStrRed.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)),
                averagePreStr.length() + sb.length() + averageSubStr.length() + state.length(),
                averagePreStr.length() + sb.length() + averageSubStr.length() + state.length() + avgUp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        return spanStrRed;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps model type 4 to footer 16 and type 1 to borough 2. Type 3 returns the card's own type,
     * or the agent entity's pc_type when there is no card. Every other model uses the house's
     * show_type, where 0 becomes type_layout when that is 11 or 12. The inserted warning model has
     * show_type 1, which selects the warning row as long as its model type is not 4, 1 or 3.
     */
    @Override
    public int getItemViewType(int position) {
        HouseModel model = data.get(position);
        int type = model.getType();
        if (type == 4) {
            return 16;
        } else if (type == 1) {
            return 2;
        } else if (type == 3) {
            HouseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
            if (cardDataBean != null) {
                return cardDataBean.getType();
            }
            AgentFriendCircleEntity agentFriendCircleEntity = model.getAgentFriendCircleEntity();
            if (agentFriendCircleEntity != null) {
                return agentFriendCircleEntity.getPc_type();
            }
        }
        int showType = model.getHouse().getShow_type();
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
     * Inserts a warning model right after the first house whose abnormal code is 1001 or 1002,
     * then sets isHasWarn. Nothing is inserted while isHasWarn is true or
     * Constants.isShowHouseExceptionLayout is false. The scan stops at the first null model or
     * model without a house, so abnormal houses after that point get no warning. size is read
     * before the insert and the loop breaks right after it, so shifted indices are never visited.
     */
    public void formData(List<HouseModel> list) {// 在第一个异常房源后插入提示项
        if (isHasWarn || !Constants.isShowHouseExceptionLayout) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HouseModel item = list.get(i);
            if (item == null) {
                break;
            }
            Hourse hourse= item.getHouse();
            if (hourse==null){
                break;
            }
            String abnormal = hourse.getAbnormal();
            if (!TextUtils.isEmpty(abnormal)) {
                if ("1001".equals(abnormal) || "1002".equals(abnormal)) {
                    Hourse house = new Hourse();
                    house.setShow_type(1);
                    HouseModel model = new HouseModel();
                    model.setHouse(house);
                    // This writes to data, which is the list passed in by both callers shown here.
                    data.add(i + 1, model);
                    isHasWarn = true;
                    break;
                }
            }

        }
    }

    public List<HouseModel> getDataList() {
        return data;
    }

    /**
     * formData rescans the whole list, not just the new items, and adds nothing if a warning row
     * already exists.
     */
    public void addListData(List<HouseModel> list) {
        data.addAll(list);
        formData(data);
        notifyDataSetChanged();
    }

    /**
     * Resetting isHasWarn lets the next data set get its own warning row, unless the Constants
     * flag has been switched off.
     */
    public void clearData() {
        data.clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returning false leaves the long press unconsumed, so nothing else happens on it here.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * Two-button warning row for view type 1; onBindViewHolder attaches the click handlers on
     * every bind.
     */
    static class WarnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hourse_item_warn_no)
        TextView hourse_item_warn_no;
        @BindView(R.id.hourse_item_warn_know)
        TextView hourse_item_warn_know;

        public WarnViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_root)
        View single_root;
        @BindView(R.id.tv_dis)
        TextView tv_dis;
        @BindView(R.id.tv_feature)
        TextView tv_feature;
        @BindView(R.id.tv_history_price)
        TextView tv_history_price;
        @BindView(R.id.tv_house_change_desc)
        TextView tv_house_change_desc;
        @BindView(R.id.iv_xiajia)
        ImageView ivXiajia;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.iv_icon_certified)
        ImageView iv_icon_certified;
        @BindView(R.id.hourse_item_title)
        TextView hourseTitle;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_room_hall)
        TextView tvRoomHall;
        @BindView(R.id.tv_borough)
        TextView tvBorough;
        @BindView(R.id.hourse_item_img)
        ImageView hourseImg;
        @BindView(R.id.hourse_item_agency_des)
        TextView hourse_item_agency_des;
        @BindView(R.id.hourse_item_price)
        TextView hoursePrice;
        @BindView(R.id.tv_avg)
        TextView tv_avg;
        @BindView(R.id.agengcy_layout)
        TextView agengcy_layout;
        @BindView(R.id.tf_layout)
        TagFlowLayout tf_layout;
        @BindView(R.id.hourse_item_is_fangzhu)
        TextView hourseItemIsFanzhu;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourseStatusImg;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Borough summary row for view type 2; fillBorough writes its text and avatar list.
     */
    static class BoroughViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.borough_root)
        View borough_root;
        @BindView(R.id.ll_agency)
        LinearLayout ll_agency;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_houselist_borough_describe)
        TextView tv_houselist_borough_describe;

        public BoroughViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Multi-image house row for view type 11, filled by fillMultiData.
     */
    static class MyMultiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dis)
        TextView tv_dis;
        @BindView(R.id.full_net_root)
        View fullNetRoot;
        @BindView(R.id.tv_agengcy)
        TextView tvAgengcy;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price_desc)
        TextView tv_price_desc;
        @BindView(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalscrollview;
        @BindView(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;


        public MyMultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Article card row for view type 6; fillHotData writes only the image and tvContent.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_layout)
        View hot_layout;
        @BindView(R.id.article_img)
        ImageView ivHouse;
        @BindView(R.id.article_title)
        TextView tvTitle;
        @BindView(R.id.article_desc)
        TextView tvContent;

        HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Footer row for view type 16; its one text view is both the display and the click target.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Agent card row for view type 8; agentLl holds the loaded image and takes the clicks.
     */
    static class AgentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.agent_name)
        TextView agentName;
        @BindView(R.id.agent_title)
        TextView agentTitle;
        @BindView(R.id.agent_bt)
        TextView agentBt;
        @BindView(R.id.agent_ll)
        ImageView agentLl;

        AgentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tag card row for view type 5; rv_tag gets a fresh grid adapter on every bind.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.item_theme_recycler_view)
        RecyclerView rv_tag;

        TagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Broker card row for view type 4; the avatar, message and phone icons get listeners when the
     * holder is created.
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

        BrokerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Recommendation row for view type 3, which binds no data.
     */
    static class RecommViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Banner row for view type 7; the carousel is hidden when the card has no images.
     */
    static class BigBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the TagItem stored on the tapped view, or one built by onTagClick; each carries a
     * code and the row position.
     */
    public interface Listener {
        void onViewClick(TagItem tag);
    }

}
