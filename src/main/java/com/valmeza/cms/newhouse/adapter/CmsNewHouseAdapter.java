/*
 * Feeds a RecyclerView of new-house listings mixed with card rows: broker, tag grid, hot topic,
 * picture banners, a bottom text row and a recommendation row. getItemViewType turns each
 * CmsNHListModel into a view type, and onCreateViewHolder inflates the matching layout and wires
 * click handling. onBindViewHolder then routes the model to the bind method for that holder.
 * Clicks do not carry their position directly: each clickable view gets a TagItem tag at bind
 * time, and the shared onClick forwards it to one OnItemClickListener. displayMode chooses between
 * the single- and multi-picture layouts for ordinary listing rows.
 */
package com.valmeza.cms.newhouse.adapter;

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

import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.bitmap.d;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.ChuanYangGGWebviewActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.adapter.OtherSeeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.cms.newhouse.entity.CmsNewHouseEntity;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.CmsNHListModel;
import com.valmeza.model.TagItem;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.ScreenUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;
import com.valmeza.widget.ImageViewCycle;
import com.valmeza.widget.MyHorizonScrollView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter is the click listener both for the views it wires in onCreateViewHolder and for
 * every inner OtherSeeAdapter, so both kinds of click end up in the single itemClickListener.
 */
@NBSInstrumented
public class CmsNewHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener,OtherSeeAdapter.OnItemClickListener{
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Only the value 1 matters: it switches plain listing rows to the multi-picture layout (view
     * type 1); any other value gives the single layout (view type 0).
     */
    public int displayMode;
    /**
     * This is the caller's list itself, not a copy; row i is models.get(i), so changes to the list
     * show only after a notify call.
     */
    public List<CmsNHListModel> models;
    /**
     * Overwritten with the card's tag list on every tag-row bind, so it holds the list of the most
     * recently bound tag row; brokerInfo below works the same way for broker rows.
     */
    public List<SearchOtherSeeEntity.DataBean> tagList;
    public HourseListEntity.DataEntity.CardDataBean.CardBrokerBean brokerInfo;
    /**
     * Receives every click forwarded by onClick and onItemClick; while it is null, clicks are
     * dropped.
     */
    OnItemClickListener itemClickListener;
    public CmsNewHouseAdapter(Context context, List<CmsNHListModel>models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    /**
     * getItemViewType reads displayMode for every listing row, so all rows must be rebound after a
     * change, hence the full notifyDataSetChanged.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Inflates one layout per view type without attaching it to parent. Listeners are set here,
     * once per holder, and not in onBindViewHolder; because a holder is reused for different
     * positions, the position a click refers to travels in the TagItem tag set at bind time. Any
     * view type not matched below, including 0, falls through to the single-picture layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 16) {
            View view = inflater.inflate(R.layout.item_no_more_bottom_homepage, parent, false);
            holder = new BottomViewHolder(view);
            BottomViewHolder bottomHolder = (BottomViewHolder) holder;
            bottomHolder.mTvRecommendHouse.setOnClickListener(this);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_nh_multi_cms, parent, false);
            holder = new MyMultiViewHolder(view);
        } else if (viewType == 12) {//最底部 推荐
            View view = inflater.inflate(R.layout.item_houselist_recomm, parent, false);
            holder = new RecommViewHolder(view);
        } else if (viewType == 4) {//中介
            View view = inflater.inflate(R.layout.item_houselist_broker, parent, false);
            holder = new BrokerViewHolder(view);
            BrokerViewHolder brokerHolder = (BrokerViewHolder) holder;
            // Both broker icons share this adapter as listener; onClick tells them apart only by
            // the TagItem codes 13 and 14 set in onBindViewHolder.
            brokerHolder.ivMessage.setOnClickListener(this);
            brokerHolder.ivPhone.setOnClickListener(this);
        } else if (viewType == 5) {//标签
            View view = inflater.inflate(R.layout.item_houselist_tag, parent, false);
            holder = new TagViewHolder(view);
        } else if (viewType == 6) {//热门话题
            View view = inflater.inflate(R.layout.item_layout_article_hot, parent, false);
            holder = new HotViewHolder(view);
            HotViewHolder hotHolder = (HotViewHolder) holder;
            hotHolder.hot_layout.setOnClickListener(this);
        } else if (viewType == 7) {//左右 大图
            View view = inflater.inflate(R.layout.item_houselist_bigmap, parent, false);
            holder = new BigBannerViewHolder(view);
            BigBannerViewHolder bigBannerHolder = (BigBannerViewHolder) holder;
            setupBannerCycle(bigBannerHolder.icv_topView, viewType);
        } else if (viewType == 100) { //穿阳甘广告
            View view = inflater.inflate(R.layout.chuan_yang_item_houselist_bigmap, parent, false);
            holder = new ChuanYnagBannerViewHolder(view);
            ChuanYnagBannerViewHolder chuanYangBannerHolder = (ChuanYnagBannerViewHolder) holder;
            setupBannerCycle(chuanYangBannerHolder.icv_topView, viewType);
        } else {
            View view = inflater.inflate(R.layout.item_nh_layout_cms, parent, false);
            holder = new SingleViewHolder(view);
        }
        return holder;
    }

    /**
     * Applies the shared cycle settings and replaces the page click listener, so calling it again
     * simply resets them. Only a cycle set up with viewType 7 opens pages. For 100 this listener
     * ignores clicks; the views made in bindStringBanner carry their own click callback.
     */
    public void setupBannerCycle(ImageViewCycle cycle, final int viewType) {
        cycle.setCycleDelayed(2000);
        cycle.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 0.5f);
        cycle.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageViewCycle.ImageInfo imageInfo) {
                // 只有大图轮播可点击打开网页
                if (viewType == 7 && imageInfo.value != null) {
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // Type 7 pages without a value have no page to open; a missing text is passed
                    // as an empty name.
                    intent.putExtra("app_url", imageInfo.value.toString());
                    intent.putExtra("activity_name", imageInfo.text == null ? "" : imageInfo.text.toString());
                    // The share extras are passed as they are, with no null check.
                    intent.putExtra("share_url", imageInfo.share_url);
                    intent.putExtra("content", imageInfo.share_content);
                    intent.putExtra("isShare", true);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Branches on the holder class, not on the view type, and each holder kind takes its data from
     * the model. Listing rows use the list bean; broker, tag, hot and big-banner rows use the card
     * data; type 100 uses the string list. The final cast expects every other holder to be a
     * SingleViewHolder, which matches the default branch of onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CmsNHListModel model = models.get(position);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomHolder = (BottomViewHolder) holder;
            bottomHolder.mTvRecommendHouse.setText(model.getBottomDesc());
            // The tag is stored under the view's own id because onClick reads v.getTag(v.getId());
            // under any other key the click would forward nothing. For example, code 16 with
            // position 9 tells the listener that the bottom row at index 9 was clicked.
            TagItem item = new TagItem(16, position);
            bottomHolder.mTvRecommendHouse.setTag(R.id.tv_recommend_house, item);
        } else if (holder instanceof MyMultiViewHolder) {
            CmsNewHouseEntity.DataBeanX.DataBean bean = model.getListBean();
            bindMultiItem((MyMultiViewHolder) holder, bean);
        } else if (holder instanceof RecommViewHolder) {//最底部 推荐

        } else if (holder instanceof BrokerViewHolder) {
            brokerInfo = model.getCardDataBean().getCard_broker();
            BrokerViewHolder brokerHolder = (BrokerViewHolder) holder;
            // Codes 13 and 14 mark message and phone clicks for the same position, each keyed by
            // its own icon's id to match the lookup in onClick.
            TagItem item = new TagItem(13, position);
            TagItem item1 = new TagItem(14, position);
            brokerHolder.ivMessage.setTag(R.id.iv_message, item);
            brokerHolder.ivPhone.setTag(R.id.iv_phone, item1);
            bindBroker(brokerInfo, brokerHolder);
        } else if (holder instanceof TagViewHolder) {
            tagList = model.getCardDataBean().getCard_tag();
            TagViewHolder tagHolder = (TagViewHolder) holder;
            // The position is passed on so that clicks inside the grid can report which row they
            // came from.
            bindTagList(tagList, tagHolder, position);
        } else if (holder instanceof HotViewHolder) {
            HomeTopTopicEntity.DataBean bean = model.getCardDataBean().getCard_hot_topic();
            HotViewHolder hotHolder = (HotViewHolder) holder;
            TagItem item = new TagItem(6, position);
            hotHolder.hot_layout.setTag(R.id.hot_layout, item);
            bindHotTopic(bean, hotHolder);
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder bigBannerHolder = (BigBannerViewHolder) holder;
            // big_img holds a JSON array that is parsed again on each bind; when parsing gives
            // null or an empty list, the cycle is left showing what it had.
            ArrayList<BannerEntity.DataBean> banner = JsonUtils.parseArray(model.getCardDataBean().getBig_img(), BannerEntity.DataBean[].class);
            if (banner != null && !banner.isEmpty()) {
                loadBannerData(bigBannerHolder.icv_topView, banner);
            }
        } else if (holder instanceof ChuanYnagBannerViewHolder) {
            ChuanYnagBannerViewHolder chuanYangBannerHolder = (ChuanYnagBannerViewHolder) holder;

            // Only a non-empty list is loaded, but setupBannerCycle runs on every bind regardless.
            ArrayList<String> banner = model.getBanner();
            if (banner != null && banner.size() > 0) {
                bindStringBanner(chuanYangBannerHolder.icv_topView, banner);
            }
            setupBannerCycle(chuanYangBannerHolder.icv_topView, 100);

        } else {
            // Listing rows in single mode and any card type without its own holder land here;
            // bindSingleItem does nothing with a null list bean.
            bindSingleItem((SingleViewHolder) holder, model.getListBean());
        }
    }


    /**
     * Turns each banner entry into one ImageInfo that carries its picture, name, click url and
     * share fields, then hands the list to the cycle. A single entry turns off auto cycling and
     * scrolling so that one image stays still; two or more entries enable both. Its only caller in
     * this adapter passes a non-empty list, so the size is never zero here.
     */
    protected void loadBannerData(ImageViewCycle cycle, final ArrayList<BannerEntity.DataBean> pic) {
        List<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
        for (BannerEntity.DataBean url : pic) {
            imageInfos.add(new ImageViewCycle.ImageInfo(url.getBanner_pic(), url.getBanner_name(), url.getClick_url(), url.getShare_url(), url.getShare_content()));
        }

        if (imageInfos.size() == 1) {
            cycle.setAutoCycle(false);
            cycle.setScrollEnable(false);
        } else {
            cycle.setAutoCycle(true);
            cycle.setScrollEnable(true);
        }
        cycle.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageEntry) {
                ImageView imageView = new ImageView(context);
                i.b(context).a(imageEntry.image.toString()).a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageEntry) {
                return null;
            }
        });
    }

    /**
     * Shows the topic image in ivHouse and the topic name, or an empty string, in tvContent;
     * tvTitle is not set. A null bean leaves the holder's earlier content as it was.
     */
    public void bindHotTopic(HomeTopTopicEntity.DataBean bean, HotViewHolder holder) {
        if (bean != null) {
            i.b(context).a(bean.getImg()).b(R.mipmap.default_img).e(R.mipmap.default_img).a(holder.ivHouse);
            holder.tvContent.setText(StringEmptyUtil.isEmptyDefault(bean.getName(),""));
        }
    }

    /**
     * Builds a new OtherSeeAdapter for the list on every bind and lays it out in a four-column
     * grid. This adapter is its click listener and the row position is attached, so grid clicks
     * come back through onItemClick. The title comes from the first entry only. For a null or
     * empty list only the grid is hidden, and tvTitle keeps whatever text it had.
     */
    public void bindTagList(List<SearchOtherSeeEntity.DataBean> bean, TagViewHolder holder, int position) {
        if (bean != null&&!bean.isEmpty()) {
            holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(bean.get(0).getTitle(),""));
            OtherSeeAdapter mSeeAdapter = new OtherSeeAdapter(context, bean, 2);
            mSeeAdapter.setOnItemClickListener(this, position);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.rv_tag.setLayoutManager(gridLayoutManager);
            holder.rv_tag.setAdapter(mSeeAdapter);
            holder.rv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the logo into ivHead, passing 8 to GlideRoundTransform, then builds the display name
     * from the owner name and the source. Owner "Owner" with source "Agency" gives
     * "Owner(Agency)"; a source that is empty or the literal text "null" gives just "Owner"; with
     * no owner name the result is "(Agency)". A null bean leaves the row unchanged.
     */
    public void bindBroker(HourseListEntity.DataEntity.CardDataBean.CardBrokerBean bean, BrokerViewHolder holder) {
        if (bean != null) {
            i.b(context).a(bean.getSource_logo()).e(R.mipmap.icon_broker_houselist).a(new d[]{new GlideRoundTransform(context, 8)}).b(R.mipmap.icon_broker_houselist).a(holder.ivHead);
            String name = StringEmptyUtil.isEmptyDefault(bean.getOwner_name(),"");
            String sourceName = bean.getSource_name();
            if (!TextUtils.isEmpty(sourceName) && !"null".equals(sourceName)) {
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append("(");
                sb.append(sourceName);
                sb.append(")");
                name = sb.toString();
            }
            holder.tvName.setText(name);
            holder.tvDescri.setText(StringEmptyUtil.isEmptyDefault(bean.getMessage_info(),""));
        }
    }

    /**
     * Fills the single-picture row: title with read state, price, address, cover image, sales
     * platforms, feature tags and sale status. A null bean does nothing, so a recycled row then
     * keeps its old content.
     */
    public void bindSingleItem(final SingleViewHolder holder, CmsNewHouseEntity.DataBeanX.DataBean bean) {
        if (bean != null) {
            holder.hourseTitle.setText(StringEmptyUtil.isEmptyDefault(bean.getName(),""));
            List<ReadHistory> list = null;
            // Looks up read history for this house id, house type 3 and the current city; any row
            // found marks the house as read. If the lookup throws, list stays null and the title
            // is shown as unread.
            try {
                QueryBuilder<ReadHistory> rb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
                rb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityManager().getCity()));
                rb.where(ReadHistoryDao.Properties.Houseid.eq(bean.getId()));
                rb.where(ReadHistoryDao.Properties.HouseType.eq(3));
                list = rb.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null && !list.isEmpty()) {
                // Read houses get a gray title and unread ones black; both branches set the color
                // because the recycled holder may still carry the other color from an earlier row.
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.hourseTitle.setTextColor(context.getResources().getColor(R.color.black));
            }
            bindPrice(holder, bean);
            holder.tvArea.setText(StringEmptyUtil.isEmptyDefault(bean.getAddress(),""));
            String imgUrl = bean.getThumb();
            i.b(context).a(imgUrl).b(R.mipmap.default_complex_big).a().d().e(R.mipmap.default_complex_big).a(holder.hourseImg);
            // The prefix and the platform text are shown only when source names are present;
            // otherwise the whole view is hidden rather than left with stale text.
            if (!StringEmptyUtil.isEmpty(bean.getSource_names())) {
                String sales = StringEmptyUtil.isEmptyDefault(bean.getSource_names(),"");
                holder.agengcy_layout.setText("销售平台：" + sales);
                holder.agengcy_layout.setVisibility(View.VISIBLE);
            } else {
                holder.agengcy_layout.setVisibility(View.GONE);
            }
            bindFeatureTags(bean, holder.tv_feature);
            // This row uses getStatus with fillCmsSaleStatus, while the multi-picture row uses
            // getSale_status with fillSaleState.
            SaleStateUtils.fillCmsSaleStatus(holder.tv_dis, bean.getStatus());
        }
    }


    /**
     * Shows the price as given, or the fixed placeholder text when the price is empty or the
     * literal string "null".
     */
    protected void bindPrice(SingleViewHolder holder, CmsNewHouseEntity.DataBeanX.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getPrice()) && !"null".equals(bean.getPrice())) {
            holder.hoursePrice.setText(bean.getPrice());
        } else {
            holder.hoursePrice.setText("价格待定");
        }
    }

    /**
     * 标签，最多显示4个
     */
    public void bindFeatureTags(CmsNewHouseEntity.DataBeanX.DataBean bean, TextView view) {
        // Tags whose name is empty or the text "null" are dropped first; the removal goes through
        // the list's iterator, so the list returned by getTag() is itself changed.
        List<CmsNewHouseEntity.DataBeanX.DataBean.TagsBean> list = bean.getTag();
        if (list != null && !list.isEmpty()) {
            Iterator<CmsNewHouseEntity.DataBeanX.DataBean.TagsBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                CmsNewHouseEntity.DataBeanX.DataBean.TagsBean next = iterator.next();
                if (TextUtils.isEmpty(next.getName()) || "null".equals(next.getName())) {
                    iterator.remove();
                }
            }
            // If filtering removed every tag, length is 0 and the view is still made visible, with
            // empty text.
            int length = list.size();
            if (list.size() >= 4) {
                length = 4;
            }
            view.setVisibility(View.VISIBLE);
            // Each tag is written as two spaces, the name, then four spaces; split_length[i] marks
            // where tag i's shaded span ends, two characters past the name, so each span has two
            // spaces of padding on either side.
            int[] split_length = new int[length];
            StringBuffer featuresBuffer = new StringBuffer();
            for (int i = 0; i < length; ++i) {
                featuresBuffer.append("  ");
                featuresBuffer.append(list.get(i).getName());
                split_length[i] = featuresBuffer.toString().length() + 2;
                featuresBuffer.append("    ");
            }
            SpannableString ss = new SpannableString(featuresBuffer.toString());

            // Worked example for names "AB" and "CDE": the text is "  AB      CDE    " (17 chars)
            // and split_length is {6, 15}. The spans cover 0 to 6 and 8 to 15, each name with its
            // padding, and characters 6 and 7 stay unshaded as the gap between chips.
            for (int i = 0; i < split_length.length; ++i) {
                if (i == 0) {
                    ss.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), 0, split_length[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    ss.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), split_length[i - 1] + 2, split_length[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            view.setText(ss);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the multi-picture row: pictures, title with read state, address, sales platforms, sale
     * state and a styled price. A null bean leaves the row unchanged.
     */
    public void bindMultiItem(final MyMultiViewHolder holder, CmsNewHouseEntity.DataBeanX.DataBean bean) {
        if (bean != null) {
            List<CmsNewHouseEntity.DataBeanX.DataBean.PicturesBean> picList = bean.getPictures();
            // Collects the non-empty thumbnail urls and skips null entries; the list goes to
            // setDataList even when it is empty.
            ArrayList<String> arrayList = new ArrayList<>();
            if (picList != null && !picList.isEmpty()) {
                for (CmsNewHouseEntity.DataBeanX.DataBean.PicturesBean pictures : picList) {
                    if (pictures != null) {
                        if (!StringEmptyUtil.isEmpty(pictures.getThumb())) {
                            arrayList.add(pictures.getThumb());
                        }
                    }
                }
            }
            holder.horizontalscrollview.setDataList(arrayList);
            holder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(bean.getName(),""));
            // Runs the same read-history lookup as bindSingleItem but without a try/catch, so a
            // failing query propagates out of onBindViewHolder.
            QueryBuilder<ReadHistory> rb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            rb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityManager().getCity()));
            rb.where(ReadHistoryDao.Properties.Houseid.eq(bean.getId()));
            rb.where(ReadHistoryDao.Properties.HouseType.eq(3));
            List<ReadHistory> list = rb.list();
            if (list != null && !list.isEmpty()) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The address is set exactly as returned, without the empty-string default the single
            // row uses.
            holder.tvArea.setText(bean.getAddress());
            if (!StringEmptyUtil.isEmpty(bean.getSource_names())) {
                String sales = StringEmptyUtil.isEmptyDefault(bean.getSource_names(),"");
                holder.tvAgengcy.setText("销售平台：" + sales);
                holder.tvAgengcy.setVisibility(View.VISIBLE);
            } else {
                holder.tvAgengcy.setVisibility(View.GONE);
            }
            SaleStateUtils.fillSaleState(holder.tv_dis, bean.getSale_status());
            // Size, typeface, fake bold and color are applied on every bind. The size passed is 40
            // px converted by PxAndDp.px2dip, which setTextSize then reads in sp.
            holder.tv_price_desc.setTextSize(PxAndDp.px2dip(context, 40));
            holder.tv_price_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体样式
            holder.tv_price_desc.getPaint().setFakeBoldText(true); // 设置中等加粗
            holder.tv_price_desc.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            if (!TextUtils.isEmpty(bean.getPrice()) && !"null".equals(bean.getPrice())) {
                holder.tv_price_desc.setText(bean.getPrice());
            } else {
                holder.tv_price_desc.setText("价格待定");
            }
        }
    }


    /**
     * Maps a model to a view type: the bottom-more model to 16, types 12 and 100 to themselves,
     * and type 13 to the card's own type, which selects the broker (4), tag (5), hot (6) or
     * big-banner (7) holder. Everything else, including a type-13 model with no card data, gets 1
     * in display mode 1 and 0 otherwise. For example, a listing model with displayMode 1 returns 1
     * and inflates the multi-picture layout.
     */
    @Override
    public int getItemViewType(int position) {
        CmsNHListModel model = models.get(position);
        int type = model.getType();
        if (type == CmsNHListModel.TYPE_BOTTOM_MORE) {
            return 16;
        } else if (type == 12) {
            return 12;
        } else if (type == 13) {
            HourseListEntity.DataEntity.CardDataBean cardDataBean = model.getCardDataBean();
            if (cardDataBean != null) {
                // The card's type is returned unchanged, so a card type with no branch in
                // onCreateViewHolder is shown with the single layout.
                return cardDataBean.getType();
            }
        } else if (type == 100) {
            return 100;
        }
        return displayMode == 1 ? 1 : 0;
    }


    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * 穿阳甘广告
     */
    public void bindStringBanner(ImageViewCycle cycle, final ArrayList<String> pic) {
        // Each string becomes one ImageInfo; loadAndDisplayView later takes the string for its
        // view from imageEntry.share_url.
        List<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
        for (String url : pic) {
            ImageViewCycle.ImageInfo imageInfo = new ImageViewCycle.ImageInfo(null, null, null, url, null, 1);
            imageInfos.add(imageInfo);
        }

        // One entry disables cycling and swiping; the caller has already ruled out an empty list.
        if (pic.size() == 1) {
            cycle.setAutoCycle(false);
            cycle.setScrollEnable(false);
        } else {
            cycle.setAutoCycle(true);
            cycle.setScrollEnable(true);
        }
        cycle.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageEntry) {
                ImageView imageView = new ImageView(context);
                i.b(context).a(imageEntry.image.toString()).a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageEntry) {
                // The view spans the screen width minus 20 dp and keeps a 335:90 ratio. For
                // example, a 1080 px wide screen where dip2px(20) returns 60 gives a width of 1020
                // and a height of 90 * 1020 / 335 = 274 after integer division; multiplying before
                // dividing keeps that precision.
                int width = ScreenUtils.getScreenWidth() - PxAndDp.dip2px(context, 20);
                int height = 90 * width / 335;
                com.adsame.main.d adRedView = new com.adsame.main.d(context, imageEntry.share_url, width, height);
                adRedView.setAdListener(new com.adsame.main.b() {
                    @Override
                    public boolean onClickAd(String s) {
                        // A click opens ChuanYangGGWebviewActivity with the string passed to
                        // onClickAd.
                        ChuanYangGGWebviewActivity.startActivity(context, s, false);
                        return true;
                    }

                    // The remaining callbacks are empty, so load results and impressions are
                    // ignored here.
                    @Override
                    public void onReceiveAd(com.adsame.main.d adView) {
                    }

                    @Override
                    public void onSwitchAd(com.adsame.main.d adView) {
                    }

                    @Override
                    public void onReceiveFailed(com.adsame.main.d adView, int code) {
                    }

                    @Override
                    public void onReadyAd(com.adsame.main.d adView) {
                    }

                    @Override
                    public void onAdsImpressed() {
                    }
                });
                return adRedView;

            }
        });
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hot_layout)
        View hot_layout;
        @Bind(R.id.article_img)
        ImageView ivHouse;
        @Bind(R.id.article_desc)
        TextView tvContent;
        @Bind(R.id.article_title)
        TextView tvTitle;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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
     * Its constructor does not call ButterKnife.bind, so iv is filled only when its ViewBinder is
     * applied.
     */
    static class BigMapViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;

        protected BigMapViewHolder() {
            super(null);
        }
    }

    /**
     * Holder for view type 100; its icv_topView is configured in both onCreateViewHolder and
     * onBindViewHolder.
     */
    static class ChuanYnagBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icv_topView)
        ImageViewCycle icv_topView;

        ChuanYnagBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BigBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icv_topView)
        ImageViewCycle icv_topView;

        BigBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 12; onBindViewHolder writes nothing into it.
     */
    static class RecommViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recommend_layout)
        LinearLayout recommendLayout;

        RecommViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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
     * Holder for listing rows in the single layout and for any view type that onCreateViewHolder
     * does not match.
     */
    static class SingleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_feature)
        TextView tv_feature;//标签
        @Bind(R.id.tv_dis)
        TextView tv_dis;//状态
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
        @Bind(R.id.agengcy_layout)
        TextView agengcy_layout;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recommend_house)
        TextView mTvRecommendHouse;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One callback for all row clicks. The code passed first to TagItem tells which kind: 16 for
     * the bottom text, 13 for message, 14 for phone, 6 for a hot topic and 15 for a tag grid item.
     */
    public interface OnItemClickListener {
        void onItemClick2(TagItem entry);
    }

    /**
     * Reads the TagItem stored under the clicked view's own id and forwards it. The instanceof
     * test also rejects null, and nothing is forwarded while no listener is set.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object entry = v.getTag(v.getId());
        if (itemClickListener != null && entry != null && entry instanceof TagItem) {
            itemClickListener.onItemClick2((TagItem) entry);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Can be called at any time; later clicks reach the new listener, and passing null stops
     * forwarding.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Called by the OtherSeeAdapter set up in bindTagList: position is the tag row and param is
     * whatever OtherSeeAdapter passes. Both are packed with code 15 into one TagItem.
     */
    @Override
    public void onItemClick(int param, int position) {
        TagItem entry = new TagItem(15, position, param);
        if (itemClickListener != null) {
            itemClickListener.onItemClick2(entry);
        }
    }

    /**
     * Holder for view type 1, the multi-picture listing row that bindMultiItem fills.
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

        public MyMultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
