/*
 * Binds a mixed list of CmsNHListModel rows, choosing one of four layouts per row: data types 12
 * and TYPE_AD keep their own layouts, and every other row uses the single-image or multi-image
 * layout chosen by setLayoutType. convert switches on the view type and hands house rows to
 * fillSingleData or fillMultiData, and ad rows to setBanner and initCycleImg. Both house fillers
 * tag their title view with the bound entity, query read history on a background thread, and
 * recolor the title only if the tag still matches when the result arrives. Price text, tag chips,
 * tip lists and video icons come from shared helpers that the fillers call.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A row carries either a house listing (getListBean) or a banner list (getBanner); getAd on the
 * row is the ad type passed to the fillers.
 */
public class HomeNewHouseAdapter extends BaseQuickAdapter<CmsNHListModel, BaseViewHolder> {


    /**
     * Read by getItemType whenever a row's view type is resolved; rows already on screen keep
     * their layout until the adapter is told the data changed.
     */
    public int type_layout;
    public static final int TYPE_SINGLE_MAP_LAYOUT = 0;
    public static final int TYPE_MULTI_MAP_LAYOUT = 1;

    /**
     * Used both as a row's data type and as its view type.
     */
    public static final int TYPE_AD = 100;


    public HomeNewHouseAdapter(List<CmsNHListModel> data) {
        super(data);
        // Maps data type to view type: 12 and TYPE_AD pass through unchanged, and every other
        // value falls back to type_layout, where any value other than TYPE_MULTI_MAP_LAYOUT means
        // the single layout. For example, type_layout 5 with entity type 3 gives
        // TYPE_SINGLE_MAP_LAYOUT.
        setMultiTypeDelegate(new MultiTypeDelegate<CmsNHListModel>() {
            @Override
            protected int getItemType(CmsNHListModel entity) {
                int type = entity.getType();
                if(12==type){
                    return 12;
                }else if(TYPE_AD==type){
                    return TYPE_AD;
                }else {

                    if(type_layout==TYPE_MULTI_MAP_LAYOUT){
                        return TYPE_MULTI_MAP_LAYOUT;
                    }else {
                        return TYPE_SINGLE_MAP_LAYOUT;
                    }
                }
            }
        });

        // Every value getItemType can return needs a layout registered here, so a new return value
        // needs a matching registration.
        getMultiTypeDelegate()
                .registerItemType(TYPE_MULTI_MAP_LAYOUT, R.layout.item_nh_multi_cms)
                .registerItemType(12, R.layout.item_newhouse_recomm)
                .registerItemType(TYPE_AD, R.layout.item_newhouse_ad_banner)
                .registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.item_cms_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNHListModel item) {
        // Type 12 rows fall through to default and get no binding beyond inflating
        // item_newhouse_recomm.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_SINGLE_MAP_LAYOUT:
                fillSingleData(helper, item.getListBean(), item.getAd());
                break;
            case TYPE_MULTI_MAP_LAYOUT:
                fillMultiData(helper, item.getListBean(), item.getAd());
                break;
            case TYPE_AD:
                List<AdEntity> banner = item.getBanner();
                // With a null or empty banner list no images are loaded, but the cycle view's
                // timing and indicator are still set below.
                if (banner != null && banner.isEmpty() == false) {
                    setBanner(helper, helper.getView(R.id.icv_topView), banner);

                }
                initCycleImg(helper.getView(R.id.icv_topView));
                break;
            default:
                break;
        }

    }

    /**
     * Runs on every bind of an ad row, after setBanner. It resets the page listener's preIndex to
     * 0 when a listener exists, then sets the cycle delay and a color indicator that is
     * translucent white when inactive and white when active.
     */
    private void initCycleImg( ImageViewCycle icv_topView) {
        ImageViewCycle.ImageCyclePageChangeListener listener = icv_topView.getListener();
        if (listener != null) {
            listener.preIndex = 0;
        }
        icv_topView.setCycleDelayed(2000);
        icv_topView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 1);
    }

    /**
     * Builds one ImageInfo per banner and uses an empty path when the image or its common part is
     * missing. Each one is marked with type 666.
     */
    private void setBanner(BaseViewHolder helper, ImageViewCycle icv_topView, final List<AdEntity> banner) {

        List<ImageViewCycle.ImageInfo> imgPaths = new ArrayList<>();
        for (AdEntity bean : banner) {
            String path = "";
            AdEntity.ImageBean image = bean.getImage();
            if (image != null) {
                AdEntity.ImageBean.CommonBean common = image.getCommon();
                if (common != null) {
                    path = common.getUrl();
                }
            }
            imgPaths.add(new ImageViewCycle.ImageInfo(path, 666));
        }

        // A single banner turns off auto-cycling and swiping; two or more turn both on. Zero never
        // reaches here because convert checks first.
        if (banner.size() == 1) {
            icv_topView.setAutoCycle(false);
            icv_topView.setScrollEnable(false);
        } else {
            icv_topView.setAutoCycle(true);
            icv_topView.setScrollEnable(true);
        }
        icv_topView.loadData(imgPaths, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // Pages are built by loadAndDisplayView instead, so this callback returns no view.
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                View view = View.inflate(mContext, R.layout.item_home_banner, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_source);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                // Every ImageInfo built above carries type 666, so the tag label shows on every
                // page.
                if (imageInfo.type == 666) {
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                ImageLoader.load(mContext, imageInfo.share_url, imageView, R.mipmap.default_banner_icon);
                return view;
            }
        });
        // The first banner whose non-empty URL equals the clicked page's share_url is opened
        // through AdUtils.adJumpPage. A banner with no URL never matches, and when URLs repeat the
        // earliest banner wins.
        icv_topView.setOnPageClickListener((imageView, pos) -> {
            for (AdEntity pbanner : banner) {
                String pimage = "";
                AdEntity.ImageBean image = pbanner.getImage();
                if (image != null) {
                    AdEntity.ImageBean.CommonBean common = image.getCommon();
                    if (common != null) {
                        pimage = common.getUrl();
                    }

                }
                // 解决图片顺序偏移
                if (!TextUtil.isEmpty(pimage) && pimage.equals(pos.share_url)) {
                    AdUtils.adJumpPage(pbanner, false);
                    break;
                }

            }

        });
    }

    /**
     * Binds a single-image house row. A null listing returns early without touching any view, so
     * the holder keeps what it showed before.
     */
    private void fillSingleData(BaseViewHolder helper, CmsNewHouseEntity item, int adType) {

        if (item == null) {
            return;
        }

        TextView hourseItemTitle = helper.getView(R.id.hourse_item_title);
        hourseItemTitle.setText(StringEmptyUtil.isEmptyDefault(item.getName(), ""));
        // The tag, stored under the title's own id, records which entity this view last bound; the
        // async callback compares against it.
        hourseItemTitle.setTag(R.id.hourse_item_title, item);

        // Read history is queried on the io scheduler. The title turns gray if this house (house
        // type 3, current city) has been viewed and black otherwise. A failed query emits an empty
        // list and so renders black.
        Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
            List<ReadHistory> list = new ArrayList<>();
            try {
                QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession()
                        .getReadHistoryDao().queryBuilder();
                builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                builder.where(ReadHistoryDao.Properties.Houseid.eq(item.getId()));
                builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
                list = builder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(l -> {
                    // Identity check: if the holder was rebound to another entity while the query
                    // ran, this result is dropped. The subscription is not stored, so this check
                    // is what keeps a stale color off a reused view.
                    if (hourseItemTitle.getTag(R.id.hourse_item_title) != item) {
                        return;
                    }
                    if (l != null && l.isEmpty() == false) {
                        hourseItemTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                    } else {
                        hourseItemTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                });
        /**
         均价
         */
        CmsNewHouseEntity.PriceBean price = item.getPrice();
        TextView hourseItemPrice = helper.getView(R.id.hourse_item_price);
        // A missing price bean clears the text so a reused view shows no old price.
        if (price != null)
            setPrice(price, hourseItemPrice);
        else
            hourseItemPrice.setText("");

        helper.setText(R.id.tv_area, StringEmptyUtil.isEmptyDefault(item.getAddress(), ""));

        // Adds a resize suffix with & when the URL already has a query string and ? otherwise. For
        // example, a.jpg becomes a.jpg?imageView2/2/w/300/h/300/ and a.jpg?x=1 becomes
        // a.jpg?x=1&imageView2/2/w/300/h/300/. An empty or null thumb reaches Glide unchanged.
        String thumb = item.getThumb();
        if (!TextUtils.isEmpty(thumb)) {
            if (thumb.contains("?")) {
                thumb += ("&imageView2/2/w/300/h/300/");
            } else {
                thumb += ("?imageView2/2/w/300/h/300/");
            }
        }
        GlideApp.with(mContext).load(thumb).placeholder(R.mipmap.default_complex_big)
                .error(R.mipmap.default_complex_big).into((ImageView) helper.getView(R.id.hourse_item_img));
        /**
           视频
         */
        ImageView iv_video = helper.getView(R.id.iv_video);
        setVidioIcon(item.getVideo_type(), iv_video);

        /**
         标签栏
         */

        formatFratures(item, helper.getView(R.id.tf_layout));

        // Ad type 666 shows the tv_tag label on this row; any other value hides it.
        if (adType == 666) {
            helper.setVisible(R.id.tv_tag, true);
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }


        /**
         装修提示 进度提示 优惠提示
         */
        ArrayList<CmsNewHouseEntity.WordsList> words_list = item.getWords_list();

        setWords(helper, item, words_list);
    }

    /**
     * Shows ll_tip only when there are tips. With more than one tip, the list collapses to its
     * first entry unless the entity's expand flag is set, and iv_expand toggles between the full
     * list and the first entry. The flag lives on the entity, so the expanded state survives
     * recycling and rebinding.
     */
    private void setWords(BaseViewHolder helper, CmsNewHouseEntity item, ArrayList<CmsNewHouseEntity.WordsList> words_list) {
        if (words_list == null || words_list.isEmpty()) {
            helper.setGone(R.id.ll_tip, false);
            return;
        }
        helper.setGone(R.id.ll_tip, true);
        ImageView iv_expand = helper.getView(R.id.iv_expand);
        MyRecyclerView rv_tip = helper.getView(R.id.rv_tip);
        // A new layout manager and tip adapter are made on every bind, so no tip state carries
        // over from the row this holder showed before.
        rv_tip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        CmsComplexTipAdapter complexTipAdapter = new CmsComplexTipAdapter(new ArrayList<>());
        rv_tip.setAdapter(complexTipAdapter);
        if (words_list.size() > 1) {
            iv_expand.setVisibility(View.VISIBLE);
            if (item.isExpand()) {
                complexTipAdapter.replaceData(words_list);
                iv_expand.setImageResource(R.mipmap.img_up);
            } else {
                complexTipAdapter.replaceData(words_list.subList(0, 1));
                iv_expand.setImageResource(R.mipmap.img_down);
            }
            iv_expand.setOnClickListener(v -> {
                if (item.isExpand()) {
                    complexTipAdapter.replaceData(words_list.subList(0, 1));
                    iv_expand.setImageResource(R.mipmap.img_down);
                    item.setExpand(false);
                } else {
                    complexTipAdapter.replaceData(words_list);
                    item.setExpand(true);
                    iv_expand.setImageResource(R.mipmap.img_up);
                }
                // Sends the click to the analytics helper after the toggle.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            iv_expand.setVisibility(View.GONE);
            // A single tip needs no toggle, so the expand icon is hidden and the list is shown as
            // it is.
            complexTipAdapter.setNewData(words_list);
        }
    }

    /**
     * Type 1 shows video_icon, type 2 shows vr_icon, and any other value hides the icon.
     */
    private void setVidioIcon(int type, ImageView iv_video) {
        if (1 == type || 2 == type) {
            iv_video.setVisibility(View.VISIBLE);
            if (1 == type) {//视频
                iv_video.setBackgroundResource(R.mipmap.video_icon);
            }

            if (2 == type) {//vr
                iv_video.setBackgroundResource(R.mipmap.vr_icon);
            }
        } else {
            iv_video.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the flow layout when the entity has no tags. Otherwise it sets a new TagAdapter on
     * each bind, and each chip takes its text from getName and its colors from the tag when those
     * strings are non-empty. Color.parseColor throws IllegalArgumentException on a string it
     * cannot parse, so tag colors must be valid strings such as #RRGGBB.
     */
    public void formatFratures(final CmsNewHouseEntity item, final TagFlowLayout tfLayout) {

        List<CmsNewHouseEntity.TagBean> tagBeanList = item.getTag();

        if (tagBeanList == null || tagBeanList.isEmpty()) {
            tfLayout.setVisibility(View.GONE);
            return;
        }
        tfLayout.setVisibility(View.VISIBLE);

        tfLayout.setAdapter(new TagAdapter<CmsNewHouseEntity.TagBean>(tagBeanList) {

            @Override
            public View getView(FlowLayout parent, int position, CmsNewHouseEntity.TagBean o) {

                // Inflated with attachToRoot false so that the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_cms,
                        tfLayout, false);

                if (!TextUtil.isEmpty(o.getTitleColor())) {
                    tv.setTextColor(Color.parseColor(o.getTitleColor()));
                }

                if (!TextUtil.isEmpty(o.getBgColor())) {
                    tv.setBackgroundColor(Color.parseColor(o.getBgColor()));
                }

                tv.setText(o.getName());
                return tv;
            }
        });
    }


    /**
     * 多图滑动的数据处理
     *
     * @param helper
     * @param item
     * @param adType
     */
    private void fillMultiData(BaseViewHolder helper, CmsNewHouseEntity item, int adType) {

        // A null listing returns early without touching any view.
        if (item == null) {
            return;
        }

        // A null or empty album falls back to a single item made from the thumbnail, and the ad
        // type is passed only when it is 666. When the entity's own list is empty, the item is
        // added to that list, so later binds of the same entity find one item and add no more.
        // Lists longer than ten are cut to the first nine; a list of exactly ten is kept whole.
        List<CmsNewHouseEntity.AlbumnumItemsBean> items = item.getAlbumnumItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.isEmpty()) {
            String thumb = item.getThumb();
            if (666 == adType) {
                items.add(new CmsNewHouseEntity.AlbumnumItemsBean(thumb, adType));
            } else {
                items.add(new CmsNewHouseEntity.AlbumnumItemsBean(thumb));
            }
        } else if (items.size() > 10) {
            items = items.subList(0, 9);
        }

        RecyclerView rl_multi = helper.getView(R.id.rl_multi);
        rl_multi.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A new horizontal image adapter is made on every bind.
        rl_multi.setAdapter(new HomeNewHouseMultiImgAdapter(items));

        /**
         标题
         */
        helper.setText(R.id.tv_title, StringEmptyUtil.isEmptyDefault(item.getName(), ""));
        // Same tag-and-check scheme as fillSingleData, guarding the async title recolor on reused
        // holders.
        helper.getView(R.id.tv_title).setTag(R.id.tv_title, item);
        Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
            List<ReadHistory> list = new ArrayList<>();
            try {
                QueryBuilder<ReadHistory> builder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                builder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                builder.where(ReadHistoryDao.Properties.Houseid.eq(item.getId()));
                builder.where(ReadHistoryDao.Properties.HouseType.eq(3));
                list = builder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(l -> {
                    // The view is looked up through helper when the callback runs, so a holder
                    // rebound since the query started no longer matches and the result is dropped.
                    if (helper.getView(R.id.tv_title).getTag(R.id.tv_title) != item) {
                        return;
                    }
                    if (l != null && l.isEmpty() == false) {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));
                    } else {
                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
                    }
                });
        /**
         地址
         */

        helper.setText(R.id.tv_address, item.getAddress());


        // tv_dis starts hidden on every bind. It is shown only for the first tag whose ename is
        // cate_status and whose name is non-empty, using that tag's colors when they are given. A
        // matching tag with an empty name keeps it hidden and still ends the search.
        TextView tv_dis = helper.getView(R.id.tv_dis);
        tv_dis.setVisibility(TextView.GONE);
        List<CmsNewHouseEntity.TagBean> tags = item.getTag();
        if (tags == null || tags.isEmpty()) {
            tags = new ArrayList<>();
        }
        for (CmsNewHouseEntity.TagBean bean : tags) {
            if (!"cate_status".equals(bean.getEname())) {
                continue;
            }
            tv_dis.setVisibility(TextView.VISIBLE);
            if (!TextUtil.isEmpty(bean.getName())) {
                tv_dis.setText(bean.getName());
                if (!TextUtil.isEmpty(bean.getTitleColor())) {
                    tv_dis.setTextColor(Color.parseColor(bean.getTitleColor()));
                }
                if (!TextUtil.isEmpty(bean.getBgColor())) {
                    tv_dis.setBackgroundColor(Color.parseColor(bean.getBgColor()));
                }
            } else {
                tv_dis.setVisibility(TextView.GONE);
            }

            break;
        }
        /**
         均价
         */
        CmsNewHouseEntity.PriceBean price = item.getPrice();
        if (price != null)
            setPrice(price, helper.getView(R.id.tv_price_desc));
        else
            helper.setText(R.id.tv_price_desc, "");
    }


    /**
     * Sets a base size of 10 first. For src 3 the periphery description goes through
     * formatPriceDesc, or the pending-price text is shown at size 12 when that description is
     * empty. Otherwise the first occurrence of nounit_price in pricestr is made bold and enlarged;
     * for example, pricestr "avg 30000/m2" with nounit_price "30000" spans indexes 4 to 9.
     */
    private void setPrice(CmsNewHouseEntity.PriceBean price, TextView priceView) {
        String nounit_price = price.getNounit_price();
        String pricestr = price.getPrice();
        String priceDesc = price.getPeriphery_dj();
        int src = price.getSrc();
        priceView.setTextSize(10);
        if (src == 3) {
            if (TextUtil.isEmpty(priceDesc)) {
                priceView.setText("售价待定");
                priceView.setTextSize(12);
                return;
            }
            formatPriceDesc(priceDesc, nounit_price, priceView, pricestr);
            return;
        }

        if (TextUtil.isEmpty(pricestr)) {
            priceView.setText("售价待定");
            priceView.setTextSize(12);
            return;
        }

        // nounit_price must be non-null here, since String.indexOf throws on null. An empty
        // nounit_price gives index 0 and a zero-length span.
        int index = pricestr.indexOf(nounit_price);
        if (index == -1) {
            priceView.setText(pricestr);
        } else {
            int length = nounit_price.length();
            int end = index + length;

            SpannableString spannableString = new SpannableString(pricestr);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getTextSize returns pixels for the size-10 text set above, and AbsoluteSizeSpan(int)
            // takes pixels, so the span is 1.5 times the base size.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (priceView.getTextSize() * 1.5));
            spannableString.setSpan(sizeSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
        }
    }

    /**
     * Joins pricestr, two spaces and priceDesc with a space put before each nounit_price, then
     * styles the first nounit_price found anywhere, including inside pricestr. For example,
     * pricestr "A", priceDesc "avg 2w" and nounit_price "2w" give "A  avg  2w", with the span from
     * 8 to 10.
     */
    private void formatPriceDesc(String priceDesc, String nounit_price, TextView priceView, String pricestr) {
        String newPri = pricestr + "  " + priceDesc.replace(nounit_price, " " + nounit_price);

        int index = newPri.indexOf(nounit_price);
        if (index == -1) {
            priceView.setText(newPri);
            return;
        }
        int length = nounit_price.length();
        int end = index + length;

        SpannableString spannableString = new SpannableString(newPri);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (priceView.getTextSize() * 1.5));
        spannableString.setSpan(sizeSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);
    }

    /**
     * 设置layout
     *
     * @param type_layout
     */
    public void setLayoutType(int type_layout) {
        // Triggers no refresh by itself.
        this.type_layout = type_layout;
    }
}
