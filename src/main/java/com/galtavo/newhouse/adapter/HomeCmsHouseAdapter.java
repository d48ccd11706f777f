/*
 * Binds a mixed list of new-house models into a RecyclerView through the BaseQuickAdapter
 * multi-type delegate. Each model's type picks a layout. Types 12 and 100 keep fixed layouts, and
 * every other type uses the single-image or multi-image layout chosen with setLayoutType. Ad rows
 * feed a cycling banner whose page clicks open the matching ad. House rows fill name, sale tag,
 * price, area, feature tags and a words/comment strip. They also query greenDAO read history on an
 * io thread to grey out visited titles, and tag the title view with its entity so results arriving
 * for a recycled row are discarded.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The only mutable state is type_layout, read whenever an item's view type is computed. mContext
 * comes from the base adapter and is used for inflation, image loading and colour resources.
 */
public class HomeCmsHouseAdapter extends BaseQuickAdapter<CmsNHListModel, BaseViewHolder> {
    /**
     * Public so callers can pass them to setLayoutType. The same values also serve as the view
     * types of house rows.
     */
    public static final int TYPE_SINGLE_MAP_LAYOUT = 0;
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;
    /**
     * Starts at 0, so rows use the single-image layout until setLayoutType(TYPE_MULTI_MAP_LAYOUT)
     * is called.
     */
    private int type_layout;
    /**
     * Used both as the model type to test and as the registered view type, so an ad row's view
     * type equals its model type.
     */
    private static final int TYPE_AD = 100;

    public HomeCmsHouseAdapter(List<CmsNHListModel> data) {
        super(data);
        // Model types 12 and TYPE_AD pass through unchanged, and every other value collapses to
        // the mode held in type_layout. Example: with type_layout 1, a model of type 5 gets view
        // type 1 and the multi-image layout.
        setMultiTypeDelegate(new MultiTypeDelegate<CmsNHListModel>() {
            @Override
            protected int getItemType(CmsNHListModel entity) {
                int type = entity.getType();
                if (type == 12) {
                    return 12;
                } else if (type == TYPE_AD) {
                    return TYPE_AD;
                } else {
                    if (type_layout == TYPE_MULTI_MAP_LAYOUT) {
                        return TYPE_MULTI_MAP_LAYOUT;
                    } else {
                        return TYPE_SINGLE_MAP_LAYOUT;
                    }

                }
            }
        });
        // Registers one layout for each view type the delegate above can return, four in all.
        getMultiTypeDelegate()
                .registerItemType(TYPE_MULTI_MAP_LAYOUT, R.layout.item_nh_multi_cms)//地图模式多个图片布局
                .registerItemType(12, R.layout.item_newhouse_recomm)
                .registerItemType(TYPE_AD, R.layout.item_newhouse_ad_banner)
                .registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.item_cmshouselist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNHListModel entity) {
        // Dispatches on the view type produced by the delegate, not on the model's own type field.
        switch (helper.getItemViewType()) {
            case TYPE_AD:
                List<AdEntity> data = entity.getBanner();
                // An empty or missing banner list skips loading pages, but initCycleImg below
                // still runs on every ad-row bind.
                if (data != null && !data.isEmpty()) {
                    setBanner((ImageViewCycle) helper.getView(R.id.icv_topView), data);
                }
                initCycleImg((ImageViewCycle) helper.getView(R.id.icv_topView));
                break;
            case TYPE_SINGLE_MAP_LAYOUT:
                // getAd() supplies the flag that, when it equals 666, makes the row's ad tag
                // visible.
                fillSingleData(helper, entity.getListBean(), entity.getAd());
                break;
            case TYPE_MULTI_MAP_LAYOUT:
                fillMultiData(helper, entity.getListBean(), entity.getAd());
                break;
        }

    }

    /**
     * Resets preIndex to 0 on the view's existing page-change listener, if it has one. It then
     * reapplies the cycle delay and a colour indicator that uses half-transparent white and opaque
     * white.
     */
    private void initCycleImg(ImageViewCycle icv_topView) {
        ImageViewCycle.ImageCyclePageChangeListener listener = icv_topView.getListener();
        if (listener != null) {
            listener.preIndex = 0;
        }
        icv_topView.setCycleDelayed(2000);
        icv_topView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR,
                Color.parseColor("#80ffffff"),
                Color.WHITE, 1.0f);
    }

    /**
     * Turns each ad into an ImageInfo built from its common image URL, using an empty string when
     * the image or its common bean is missing. It then sets cycling by list size, loads the pages
     * and installs a click handler that maps the clicked page back to its ad.
     */
    private void setBanner(ImageViewCycle fetchView, final List<AdEntity> data) {
        List<ImageViewCycle.ImageInfo> logList = new ArrayList<>();
        for (AdEntity bannerEntity : data) {
            AdEntity.ImageBean imageBean = bannerEntity.getImage();
            String bannerImg = "";
            if (imageBean != null) {
                AdEntity.ImageBean.CommonBean commonBean = imageBean.getCommon();
                if (commonBean != null) {
                    bannerImg = commonBean.getUrl();
                }
            }

            logList.add(new ImageViewCycle.ImageInfo(bannerImg, 666));
        }

        // A single ad neither cycles nor scrolls; two or more ads do both.
        if (data.size() == 1) {
            fetchView.setAutoCycle(false);
            fetchView.setScrollEnable(false);
        } else {
            fetchView.setAutoCycle(true);
            fetchView.setScrollEnable(true);
        }
        fetchView.loadData(logList, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // A fresh banner page is inflated for every ImageInfo. The tag label shows because
                // every info built above carries type 666.
                View convertView = View.inflate(mContext, R.layout.item_home_banner, null);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_source);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
                if (imageInfo.type == 666) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                // The page image comes from the info's share_url, loaded into iv_source through
                // ImageLoader with default_banner_icon as its fallback resource.
                ImageLoader.load(mContext, imageInfo.share_url, imageView, R.mipmap.default_banner_icon);
                return convertView;
            }

            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

        });
        // The listener receives only the view and the ImageInfo, so the ad is recovered by URL.
        // The handler walks the ads in order and opens the first one whose non-empty image URL
        // equals the clicked share_url. Ads without a URL can never be opened, and duplicate URLs
        // resolve to the earliest ad.
        fetchView.setOnPageClickListener((imageCycleView, imageInfo) -> {
            for (AdEntity entity : data) {
                AdEntity.ImageBean imageBean = entity.getImage();
                String bannerImg = null;
                if (imageBean != null) {
                    AdEntity.ImageBean.CommonBean commonBean = imageBean.getCommon();
                    if (commonBean != null) {
                        bannerImg = commonBean.getUrl();
                    }
                }
                if (!TextUtil.isEmpty(bannerImg) && bannerImg.equals(imageInfo.share_url)) {
                    AdUtils.adJumpPage(entity, false);
                    break;
                }
            }
        });

    }

    /**
     * A null entity leaves every view of the recycled row untouched.
     */
    private void fillSingleData(BaseViewHolder helper, CmsNewHouseEntity entity, int dataType) {
        if (entity != null) {
            final TextView titleView = helper.getView(R.id.tv_housename);
            titleView.setText(StringEmptyUtil.isEmptyDefault(entity.getName(), ""));
            // Tagging the title with its entity lets the asynchronous read-history result below
            // tell whether this holder has since been rebound to another house.
            titleView.setTag(R.id.tv_housename, entity);
            // Looks up read history matching this house id, the current city and house type 3 on
            // the io scheduler. Any database error is printed and treated as an empty list, so the
            // title falls back to black.
            Observable.create(new ObservableOnSubscribe<List<ReadHistory>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ReadHistory>> e) throws Exception {
                    List<ReadHistory> list = new ArrayList<>();
                    try {
                        QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                        builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                        builder.where(ReadHistoryDao.Properties.Houseid.eq(entity.getId()));
                        builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
                        list = builder.list();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.onNext(list);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ReadHistory>>() {
                        @Override
                        public void accept(List<ReadHistory> strings) throws Exception {
                            // This is a reference comparison. If the recycled view now belongs to
                            // another entity, the stale result is dropped instead of recolouring
                            // the wrong title.
                            if (titleView.getTag(R.id.tv_housename) != entity) {
                                return;
                            }
                            if (strings != null && !strings.isEmpty()) {
                                titleView.setTextColor(mContext.getResources().getColor(R.color.gray));
                            } else {
                                titleView.setTextColor(mContext.getResources().getColor(R.color.black));
                            }
                        }
                    });
            final TextView mTvSaleType = (TextView) helper.getView(R.id.tv_saletype);
            ArrayList<CmsNewHouseEntity.NewTag> newTags = entity.getNew_tag();
            // Only the first new_tag is used, and each colour is applied only when its string is
            // non-empty.
            if (newTags != null && newTags.size() > 0) {
                CmsNewHouseEntity.NewTag newTag = newTags.get(0);
                mTvSaleType.setText(newTag.getName());
                if (!TextUtil.isEmpty(newTag.getTitleColor())) {
                    mTvSaleType.setTextColor(Color.parseColor(newTag.getTitleColor()));
                }
                // mutate() gives this view its own drawable state, so recolouring does not spread
                // to other views sharing the same background resource. The cast requires the
                // background to be a GradientDrawable.
                GradientDrawable gd = (GradientDrawable) mTvSaleType.getBackground().mutate();//获取drawable
                if (!TextUtil.isEmpty(newTag.getBgColor())) {
                    gd.setColor(Color.parseColor(newTag.getBgColor()));
                }
                if (!TextUtil.isEmpty(newTag.getTitleColor())) {
                    // The stroke reuses the title colour, 0.5dp wide after conversion to pixels.
                    gd.setStroke(PxAndDp.dip2px(mContext, 0.5f), Color.parseColor(newTag.getTitleColor()));
                }
            }
            CmsNewHouseEntity.PriceBean priceBean = entity.getPrice();
            if (priceBean != null) {
                String noUnitPrice = priceBean.getNounit_price();
                String unit = priceBean.getUnit();
                String peripheryDj = priceBean.getPeriphery_dj();
                //src3为待定/周边均价
                if (priceBean.getSrc() == 3) {
                    // With src 3 the pending label always shows. The surrounding-average text is
                    // added only when periphery_dj is non-empty, and the price and unit views are
                    // hidden in both cases.
                    if (TextUtil.isEmpty(peripheryDj)) {
                        helper.setGone(R.id.tv_daiding, true);
                        helper.setGone(R.id.tv_zhoubian, false);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_unit, false);
                    } else {
                        helper.setGone(R.id.tv_daiding, true);
                        helper.setGone(R.id.tv_zhoubian, true);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_unit, false);
                        // Avoids doubling the prefix: a value that already contains 周边 is shown as
                        // is, and anything else gets 周边均价 prepended.
                        if (peripheryDj.contains("周边")) {
                            helper.setText(R.id.tv_zhoubian, peripheryDj);
                        } else {
                            helper.setText(R.id.tv_zhoubian, "周边均价" + peripheryDj);
                        }
                    }

                } else {
                    // Any other src shows the numeric price and its unit, or only the pending
                    // label when nounit_price is empty.
                    if (TextUtil.isEmpty(noUnitPrice)) {
                        helper.setGone(R.id.tv_daiding, true);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_unit, false);
                        helper.setGone(R.id.tv_zhoubian, false);
                    } else {
                        helper.setGone(R.id.tv_daiding, false);
                        helper.setGone(R.id.tv_zhoubian, false);
                        helper.setGone(R.id.tv_price, true);
                        helper.setGone(R.id.tv_unit, true);
                        helper.setText(R.id.tv_price, noUnitPrice);
                        helper.setText(R.id.tv_unit, unit);
                    }
                }
            }

            // Region and business circle are joined with two spaces. For example, region A and
            // circle B give "A  B", while a missing region leaves the leading spaces, as in "  B".
            StringBuilder builder = new StringBuilder();
            if (!TextUtil.isEmpty(entity.getRegion())) {
                builder.append(entity.getRegion());
            }
            if (!TextUtil.isEmpty(entity.getCate_circle())) {
                builder.append("  ");
                builder.append(entity.getCate_circle());
            }
            helper.setText(R.id.tv_area, builder.toString());

            // Layout area text comes first, then house area, separated by two spaces. view_line1
            // is hidden only when both parts are empty.
            StringBuilder mjBuilder = new StringBuilder();
            if (!TextUtil.isEmpty(entity.getJianmian_taonei())) {
                mjBuilder.append(entity.getJianmian_taonei());
                mjBuilder.append("  ");
            }
            if (!TextUtil.isEmpty(entity.getHouse_area())) {
                mjBuilder.append(entity.getHouse_area());
            }
            //隐藏分割线
            if (TextUtil.isEmpty(mjBuilder)) {
                helper.setGone(R.id.view_line1, false);
            } else {
                helper.setGone(R.id.view_line1, true);
            }

            helper.setText(R.id.tv_mj, mjBuilder.toString());
            // A non-empty thumb URL gets the resize suffix appended, joined with & when it already
            // has a query string and with ? otherwise. For example, x.jpg becomes
            // x.jpg?imageView2/2/w/300/h/300/.
            String url = entity.getThumb();
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url += "&imageView2/2/w/300/h/300/";
                } else {
                    url += "?imageView2/2/w/300/h/300/";
                }
            }
            // Corners are rounded by 2dp converted to pixels, and default_complex_big serves as
            // both the placeholder and the error image.
            GlideApp.with(mContext)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 2f))))
                    .placeholder(R.mipmap.default_complex_big)
                    .error(R.mipmap.default_complex_big)
                    .into((ImageView) helper.getView(R.id.iv_thumb));
            int videoType = entity.getVideo_type();
            ImageView imageView = (ImageView) helper.getView(R.id.iv_videotype);
            setVidioIcon(videoType, imageView);
            formatFratures(entity, (TagFlowLayout) helper.getView(R.id.tf_layout));

            //Ad tag
            if (dataType == 666) {
                helper.setVisible(R.id.tv_tag, true);
            } else {
                helper.setVisible(R.id.tv_tag, false);
            }
            // Only the first words entry fills the strip. isWords records whether it was shown, so
            // the comment-count branch below knows whether rl_word must stay visible.
            ArrayList<CmsNewHouseEntity.WordsList> wordsLists = entity.getWords_list();
            boolean isWords = false;
            if (wordsLists != null && !wordsLists.isEmpty()) {
                isWords = true;
                helper.setGone(R.id.iv_word, true);
                helper.setGone(R.id.tv_wordname, true);
                helper.setGone(R.id.tv_worddesc, true);
                helper.setGone(R.id.view_line2, true);
                CmsNewHouseEntity.WordsList words = wordsLists.get(0);
                Glide.with(mContext).load(words.getNew_img_url()).into((ImageView) helper.getView(R.id.iv_word));
                helper.setText(R.id.tv_wordname, words.getName());
                helper.setText(R.id.tv_worddesc, words.getTitle());
                helper.setGone(R.id.rl_word, true);
            } else {
                helper.setGone(R.id.iv_word, false);
                helper.setGone(R.id.tv_wordname, false);
                helper.setGone(R.id.tv_worddesc, false);
                helper.setGone(R.id.view_line2, false);
            }
            // rl_word is shown when either words or a comment count exists, and is hidden only
            // when both are absent. A count of "0" is treated as absent.
            if (!TextUtil.isEmpty(entity.getComment_num()) && !"0".equals(entity.getComment_num())) {
                helper.setGone(R.id.tv_comment_num, true);
                helper.setText(R.id.tv_comment_num, entity.getComment_num());
                helper.setGone(R.id.rl_word, true);
            } else {
                if (!isWords) {
                    helper.setGone(R.id.rl_word, false);
                }
                helper.setGone(R.id.tv_comment_num, false);
            }
        }
    }

    /**
     * Video type 1 shows the bg_cms_video badge, 2 shows img_vr, and any other value hides the
     * icon. The badge is set as the view's background, not its image source.
     */
    private void setVidioIcon(int videoType, ImageView ivVideotype) {
        if (1 == videoType || 2 == videoType) {
            ivVideotype.setVisibility(View.VISIBLE);
            if (1 == videoType) {
                ivVideotype.setBackgroundResource(R.mipmap.bg_cms_video);
            } else {
                ivVideotype.setBackgroundResource(R.mipmap.img_vr);
            }
        } else {
            ivVideotype.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化标签：首项为售罄状态时跳过该项，其余项放入标签布局
     */
    public void formatFratures(final CmsNewHouseEntity item, TagFlowLayout tfLayout) {

        // The layout is hidden when there are no tags, or when the only tag is the cate_status
        // one.
        List<CmsNewHouseEntity.TagBean> list = item.getTag();
        if (list == null || list.isEmpty()) {
            tfLayout.setVisibility(View.GONE);
            return;
        }
        String ename = list.get(0).getEname();
        List<CmsNewHouseEntity.TagBean> tagBeans = list;
        //如果是售罄，则将该项单独拿出
        if (ename.equals("cate_status")) {
            if (list.size() == 1) {
                tfLayout.setVisibility(View.GONE);
                return;
            }
            // subList returns a view over the item's list, so the remaining tags reach the adapter
            // without a copy. For example, [cate_status, A, B] shows A and B.
            tagBeans = list.subList(1, list.size());
        }
        tfLayout.setVisibility(View.VISIBLE);
        // A new TagAdapter is set on every bind. Each tag view is inflated from item_cms_features
        // and coloured only where its colour strings are non-empty.
        tfLayout.setAdapter(new TagAdapter<CmsNewHouseEntity.TagBean>(tagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, CmsNewHouseEntity.TagBean s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_cms_features, tfLayout, false);
                if (!TextUtil.isEmpty(s.getTitle_color())) {
                    tv.setTextColor(Color.parseColor(s.getTitle_color()));
                }
                if (!TextUtil.isEmpty(s.getBg_color())) {
                    // mutate() keeps this background colour from spreading to other tag views
                    // inflated from the same layout.
                    GradientDrawable gd = (GradientDrawable) tv.getBackground().mutate();//获取drawable
                    gd.setColor(Color.parseColor(s.getBg_color()));
                }
                tv.setText(s.getName());
                return tv;
            }
        });
    }

    /**
     * Binds the multi-image row: a horizontal strip of album images, the title with read-history
     * colouring, the address, the cate_status tag and the formatted price.
     */
    private void fillMultiData(BaseViewHolder helper, CmsNewHouseEntity entity, int dataType) {
        if (entity != null) {
            //没有albumnum图集，取thumb封面
            List<CmsNewHouseEntity.AlbumnumItemsBean> albumnumItemsBeans = entity.getAlbumnumItems();
            if (albumnumItemsBeans == null) {
                albumnumItemsBeans = new ArrayList<>();
            }
            // Without an album, the cover thumb becomes the only image, carrying 666 when the
            // row's ad flag is 666.
            if (albumnumItemsBeans.isEmpty()) {
                String url = entity.getThumb();
                if (dataType == 666) {
                    albumnumItemsBeans.add(new CmsNewHouseEntity.AlbumnumItemsBean(url, 666));
                } else {
                    albumnumItemsBeans.add(new CmsNewHouseEntity.AlbumnumItemsBean(url));
                }
            } else {
                if (albumnumItemsBeans.size() > 10) {
                    albumnumItemsBeans = albumnumItemsBeans.subList(0, 9);
                }
            }
            RecyclerView recyclerView = helper.getView(R.id.rl_multi);
            // A new horizontal layout manager and HomeNewHouseMultiImgAdapter are created on every
            // bind, replacing those the recycled view held.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new HomeNewHouseMultiImgAdapter(albumnumItemsBeans));

            helper.setText(R.id.tv_title, StringEmptyUtil.isEmptyDefault(entity.getName(), ""));
            // The entity is stored as a tag on tv_title for the same stale-result check as the
            // single layout, with the same query on the io scheduler.
            helper.getView(R.id.tv_title).setTag(R.id.tv_title, entity);
            Observable.create(new ObservableOnSubscribe<List<ReadHistory>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ReadHistory>> e) throws Exception {
                    List<ReadHistory> list = new ArrayList<>();
                    try {

                        QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                        builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                        builder.where(ReadHistoryDao.Properties.Houseid.eq(entity.getId()));
                        builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
                        list = builder.list();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.onNext(list);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ReadHistory>>() {
                        @Override
                        public void accept(List<ReadHistory> strings) throws Exception {
                            // The result is dropped when the holder's title is now tagged with a
                            // different entity.
                            if (helper.getView(R.id.tv_title).getTag(R.id.tv_title) != entity) {
                                return;
                            }
                            if (strings != null && !strings.isEmpty()) {
                                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));
                            } else {
                                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                            }
                        }
                    });
            helper.setText(R.id.tv_address, entity.getAddress());
            //显示tag
            TextView tvTag = helper.getView(R.id.tv_dis);
            // Hidden first, so it stays hidden unless a cate_status tag with a non-empty name is
            // found.
            tvTag.setVisibility(View.GONE);

            List<CmsNewHouseEntity.TagBean> tagBeans = entity.getTag();
            if (tagBeans != null && !tagBeans.isEmpty()) {
                // Only the first cate_status tag is used, and the loop breaks after it even when
                // its name is empty. Unlike the single layout, its colour replaces the whole
                // background via setBackgroundColor.
                for (CmsNewHouseEntity.TagBean tagBean : tagBeans) {
                    if (!"cate_status".equals(tagBean.getEname())) {
                        continue;
                    }
                    tvTag.setVisibility(View.VISIBLE);
                    if (TextUtil.isEmpty(tagBean.getName())) {
                        tvTag.setVisibility(View.GONE);
                    } else {
                        tvTag.setText(tagBean.getName());
                        if (!TextUtil.isEmpty(tagBean.getTitleColor())) {
                            tvTag.setTextColor(Color.parseColor(tagBean.getTitleColor()));
                        }
                        if (!TextUtil.isEmpty(tagBean.getBgColor())) {
                            tvTag.setBackgroundColor(Color.parseColor(tagBean.getBgColor()));
                        }
                    }
                    break;
                }
            }
            //价格
            CmsNewHouseEntity.PriceBean priceBean = entity.getPrice();
            // setPrice sets all of tv_price_desc's text and size; a null price bean leaves the
            // view unchanged.
            if (priceBean != null) {
                setPrice(priceBean, (TextView) helper.getView(R.id.tv_price_desc));
            }
        }
    }

    /**
     * Chooses among three texts: the pending text, the surrounding-average text, or the plain
     * price. The unit-less number is emphasised in bold at 1.5 times the size.
     */
    private void setPrice(CmsNewHouseEntity.PriceBean priceBean, TextView tvPriceDesc) {
        String noUnitPrice = priceBean.getNounit_price();
        String price = priceBean.getPrice();
        String peripheryDj = priceBean.getPeriphery_dj();
        int src = priceBean.getSrc();
        // Reset to 10 on every bind, because a recycled view may still be at 12 from the pending
        // text.
        tvPriceDesc.setTextSize(10f);
        //src3为待定/周边均价
        if (src == 3) {
            if (TextUtil.isEmpty(peripheryDj)) {
                tvPriceDesc.setText("售价待定");
                tvPriceDesc.setTextSize(12f);
            } else {
                formatPriceDesc(peripheryDj, noUnitPrice, tvPriceDesc, price);
            }
        } else {
            if (TextUtil.isEmpty(price)) {
                tvPriceDesc.setText("售价待定");
                tvPriceDesc.setTextSize(12f);
            } else {
                // Example: price "35000/m2" with nounit_price "35000" gives begin 0 and end 5, so
                // those five characters become bold and enlarged. When the number is not found,
                // the price is shown plain.
                int beginIndex = price.indexOf(noUnitPrice);
                if (beginIndex == -1) {
                    tvPriceDesc.setText(price);
                } else {
                    int endIndex = noUnitPrice.length() + beginIndex;
                    SpannableString spannableString = new SpannableString(price);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // getTextSize returns pixels and AbsoluteSizeSpan(int) takes pixels, so the
                    // span is 1.5 times the size set above. For example, 30px text becomes 45px.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) (tvPriceDesc.getTextSize() * 1.5)), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPriceDesc.setText(spannableString);
                }
            }
        }
    }

    /**
     * 拼接价格与周边均价，并将不带单位的价格加粗放大
     */
    private void formatPriceDesc(String peripheryDj, String noUnitPrice, TextView tvPriceDesc, String price) {
        // Inserts a space before each occurrence of the number, then prefixes the price and two
        // spaces. Example: price P, periphery avg12000 and number 12000 give "P  avg 12000".
        // indexOf finds the first occurrence, so if P also contains 12000 the emphasis falls on
        // the price part.
        String priceValue = peripheryDj.replace(noUnitPrice, " " + noUnitPrice);
        priceValue = price + "  " + priceValue;
        int beginIndex = priceValue.indexOf(noUnitPrice);
        if (beginIndex == -1) {
            tvPriceDesc.setText(priceValue);
        } else {
            int endIndex = noUnitPrice.length() + beginIndex;
            SpannableString spannableString = new SpannableString(priceValue);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (tvPriceDesc.getTextSize() * 1.5)), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceDesc.setText(spannableString);
        }
    }

    /**
     * Read by the delegate whenever view types are computed. Rows already bound keep their layout
     * until they are rebound.
     */
    public void setLayoutType(int type) {
        this.type_layout = type;
    }
}
