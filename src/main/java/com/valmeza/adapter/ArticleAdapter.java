/*
 * Shows a list of news beans in a RecyclerView, choosing one of seven holder kinds per row.
 * getItemViewType returns each bean's own type, and onCreateViewHolder maps 0 to 4 and 100 to a
 * layout and holder, sending every other value to DefaultHolder. onBindViewHolder then branches on
 * the holder's class. Article rows load pictures through Glide, while the two carousel holders
 * feed an ImageViewCycle through setData, setAd or setBanner and style it through the two
 * initCycleImg overloads.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.ZhuGeNewsEntity;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes compared with DataBean.getType(); the picture-ad type 100 has no constant and
     * is matched as a literal.
     */
    public static final int NORMAL = 0;
    public static final int BIGMAP = 1;
    public static final int HOT = 2;
    public static final int BANNER = 3;
    public static final int BIG_BANNER = 4;//轮播


    private final LayoutInflater inflater;
    /**
     * Kept as the caller's list, not copied, so the count, types and binding read its current
     * contents; a caller that changes it has to notify the adapter.
     */
    private List<ZhuGeNewsEntity.DataBean> dataList;
    private Context context;

    /**
     * The LayoutInflater is made once from context here and reused for every row.
     */
    public ArticleAdapter(Context context, List<ZhuGeNewsEntity.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * i is the code from getItemViewType. Layouts are inflated with the parent and attachToRoot
     * false, so they get the RecyclerView's layout params while RecyclerView attaches the view
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == NORMAL) {
            View view = inflater.inflate(R.layout.item_layout_article_normal, viewGroup, false);
            return new NormalViewHolder(view);
        } else if (i == BIGMAP) {
            View view = inflater.inflate(R.layout.item_layout_article_recommend, viewGroup, false);
            return new BigMapViewHolder(view);
        } else if (i == HOT) {
            View view = inflater.inflate(R.layout.item_layout_article_hot, viewGroup, false);
            return new HotViewHolder(view);
        } else if (i == BANNER) {
            View view = inflater.inflate(R.layout.item_layout_article_banner, viewGroup, false);
            return new BannerViewHolder(view);
        } else if (i == BIG_BANNER) {
            View view = inflater.inflate(R.layout.item_article_big_banner, viewGroup, false);
            BigBannerViewHolder bigBannerViewHolder = new BigBannerViewHolder(view);
            // The big banner's delay, indicator and web-view click handler are set once here, not
            // on each bind, so a recycled holder keeps them; binding only supplies pages through
            // setData.
            initCycleImg(bigBannerViewHolder.icv_topView);
            return bigBannerViewHolder;
        } else if (i == 100) { // 图片广告
            View view = inflater.inflate(R.layout.chuan_yang_item_houselist_bigmap, viewGroup, false);
            ChuanYnagBannerViewHolder chuanYnagBannerViewHolder = new ChuanYnagBannerViewHolder(view);
            // At creation this sets only the delay, the indicator and the preIndex reset; the ad
            // click handler arrives later, when setAd runs during binding.
            initCycleImg(chuanYnagBannerViewHolder.icv_topView, i);

            return chuanYnagBannerViewHolder;
        }
        View view = inflater.inflate(R.layout.item_layout_article_other, viewGroup, false);
        return new DefaultHolder(view);
    }

    /**
     * Styles a carousel and installs a click handler that records a C_BannerClick event with the
     * page's URL, then opens the /common/web_view route. It is used for the big banner at creation
     * and at the start of setAd.
     */
    private void initCycleImg(ImageViewCycle imageViewCycle) {
        // 滚动时间
        imageViewCycle.setCycleDelayed(2000);
        // 设置指示器样式
        imageViewCycle.setIndicationStyle(
                ImageViewCycle.IndicationStyle.COLOR,
                Color.parseColor("#80ffffff"),
                Color.parseColor("#ffffff"),
                1);
        // 设置点击监听
        imageViewCycle.setOnPageClickListener((view, imageInfo) -> {
            // toString is called on imageInfo.value here and on imageInfo.text below, so a page
            // with either field null throws when clicked.
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("url", imageInfo.value.toString());
            parmMap.put("name", "诸葛说中部");
            StatisticsUtils.statisticsSensorsData(context, "C_BannerClick", parmMap);
            // The page's share_url is passed as app_url, its text as the share title and
            // share_content as the share body.
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", imageInfo.share_url)
                    .withString("share_title", imageInfo.text.toString())
                    .withString("share_content", imageInfo.share_content)
                    .navigation();

        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // i must index the same list state that getItemViewType saw. Because the branch is chosen
        // by the holder's class, a bean is drawn the way its holder was created.
        ZhuGeNewsEntity.DataBean bean = dataList.get(i);
        if (holder instanceof NormalViewHolder) {
            ZhuGeNewsEntity.DataBean.NewsDataBean newsData = bean.getNewsData();
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // A null newsData writes nothing, so a recycled holder keeps the title, time and
            // picture from the row it showed before.
            if (newsData != null) {
                normalViewHolder.articleTitle.setText(StringEmptyUtil.isEmptyDefault(newsData.getTitle(), ""));
                // Appending "000" to the created_at text makes a value a thousand times larger,
                // e.g. 1600000000 becomes "1600000000000", before TimeUtil.GTMtoLocal receives it.
                normalViewHolder.articleTime.setText(TimeUtil.GTMtoLocal(newsData.getCreated_at() + "000"));
                GlideApp.with(context)
                        .load(newsData.getImg())
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(normalViewHolder.articleImg);
            }
        } else if (holder instanceof BigMapViewHolder) {
            ZhuGeNewsEntity.DataBean.NewsDataBean newsData = bean.getNewsData();
            BigMapViewHolder bigMapViewHolder = (BigMapViewHolder) holder;
            if (newsData != null) {
                bigMapViewHolder.articleTitle.setText(StringEmptyUtil.isEmptyDefault(newsData.getTitle(), ""));
                bigMapViewHolder.articleTime.setText(TimeUtil.GTMtoLocal(newsData.getCreated_at() + "000"));
                GlideApp.with(context)
                        .load(newsData.getImg())
                        .placeholder(R.mipmap.defaul_hot_house_news)
                        .error(R.mipmap.defaul_hot_house_news)
                        .into(bigMapViewHolder.articleImg);
            }
        } else if (holder instanceof HotViewHolder) {
            ZhuGeNewsEntity.DataBean.HotSubDataBean hotSubData = bean.getHotSubData();
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            if (hotSubData != null) {
                hotViewHolder.articleDesc.setText(hotSubData.getName());
                GlideApp.with(context)
                        .load(hotSubData.getImg())
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(hotViewHolder.articleImg);
            }
        } else if (holder instanceof BannerViewHolder) {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            ZhuGeNewsEntity.DataBean.NewsDataBean newsData = bean.getNewsData();
            if (newsData != null) {
                // Loaded without a placeholder or error image; a null newsData leaves iv with its
                // earlier picture.
                Glide.with(context).load(newsData.getImg()).into(bannerViewHolder.iv);
            }
        } else if (holder instanceof BigBannerViewHolder) {
            BigBannerViewHolder bigBannerViewHolder = (BigBannerViewHolder) holder;
            // ObjectUtil.changeToList converts getImgData into BannerEntity.DataBean items; if the
            // result is null or empty, setData is skipped and no new pages load.
            ArrayList<BannerEntity.DataBean> bannerEntities = ObjectUtil.changeToList(bean.getImgData(), BannerEntity.DataBean[].class);
            if (bannerEntities != null && !bannerEntities.isEmpty()) {
                setData(bigBannerViewHolder.icv_topView, bannerEntities);
            }
        } else if (holder instanceof ChuanYnagBannerViewHolder) {
            ChuanYnagBannerViewHolder chuanYnagBannerViewHolder = (ChuanYnagBannerViewHolder) holder;
            ArrayList<String> banner = bean.getBanner(); // 新闻列表里面的首图
            List<AdEntity> imgData = bean.getImgData();
            // Ads take priority: setAd runs whenever getImgData has at least one item, and the
            // banner URLs are used only when it is null or empty. If both are empty, nothing is
            // loaded.
            if (imgData == null || imgData.size() == 0) {
                if (banner != null && !banner.isEmpty()) {
                    setBanner(chuanYnagBannerViewHolder.icv_topView, banner);
                }
            } else {
                setAd(chuanYnagBannerViewHolder.icv_topView, imgData);
            }
            // Runs on every bind, after any data load and even when none happened, so the
            // listener's preIndex returns to 0 and the delay and indicator are applied again.
            initCycleImg(chuanYnagBannerViewHolder.icv_topView, 100);
        }
    }


    /**
     * Builds one page per banner entry from its picture, name, click URL, share URL and share
     * content, in that order. Pages come from loadAndDisplay, which loads imageInfo.image into a
     * new ImageView, while loadAndDisplayView returns null here, the reverse of setAd.
     */
    protected void setData(ImageViewCycle mAdView, ArrayList<BannerEntity.DataBean> ads) {
        List<ImageViewCycle.ImageInfo> infos = new ArrayList<>();
        for (BannerEntity.DataBean ad : ads) {
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(ad.getBanner_pic(),
                    ad.getBanner_name(),
                    ad.getClick_url(),
                    ad.getShare_url(),
                    ad.getShare_content());
            infos.add(info);
        }
        // With one page, auto-cycling and swiping are turned off, so a single banner stays still
        // while two or more rotate.
        if (infos.size() == 1) {
            mAdView.setAutoCycle(false);
            mAdView.setScrollEnable(false);
        } else {
            mAdView.setAutoCycle(true);
            mAdView.setScrollEnable(true);
        }
        mAdView.loadData(infos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                ImageView img = new ImageView(context);
                Glide.with(context)
                        .load(imageInfo.image.toString())
                        .into(img);
                return img;
            }
        });
    }


    /**
     * The bean's own type decides the layout; a position outside dataList makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_img)
        ImageView articleImg;
        @BindView(R.id.article_title)
        TextView articleTitle;
        @BindView(R.id.article_time)
        TextView articleTime;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.article_img)
        ImageView articleImg;
        @BindView(R.id.article_title)
        TextView articleTitle;
        @BindView(R.id.article_desc)
        TextView articleDesc;
        @BindView(R.id.article_detail)
        TextView articleDetail;

        public HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class BigMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_img)
        ImageView articleImg;
        @BindView(R.id.article_title)
        TextView articleTitle;
        @BindView(R.id.article_time)
        TextView articleTime;

        public BigMapViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class DefaultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView articleTitle;

        public DefaultHolder(View view) {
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

    static class ChuanYnagBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icv_topView)
        ImageViewCycle icv_topView;

        ChuanYnagBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 初始
     *
     * @param imageViewCycle
     */
    private void initCycleImg(ImageViewCycle imageViewCycle, int type) {
        ImageViewCycle.ImageCyclePageChangeListener listener = imageViewCycle.getListener();
        if (listener != null) {
            listener.preIndex = 0;
        }// banner页码归零
        // 滚动时间
        imageViewCycle.setCycleDelayed(2000);
        // 设置指示器样式
        imageViewCycle.setIndicationStyle(
                ImageViewCycle.IndicationStyle.COLOR,
                Color.parseColor("#80ffffff"),
                Color.parseColor("#ffffff"),
                1);
    }

    /**
     * 配置广告
     *
     * @param mAdView
     * @param ads
     */
    private void setAd(ImageViewCycle mAdView, List<AdEntity> ads) {
        initCycleImg(mAdView);
        List<ImageViewCycle.ImageInfo> infos = new ArrayList<>();
        for (AdEntity ad : ads) {
            AdEntity.ImageBean image = ad.getImage();
            String url = "";
            if (image != null && image.getCommon() != null) {
                url = image.getCommon().getUrl();
            }
            // An ad with no image, no common part or an empty URL is skipped, so three ads with
            // one lacking a URL give two pages that rotate.
            if (TextUtil.isEmpty(url)) continue;
            // Each kept page is tagged 666, and loadAndDisplayView shows tv_tag only for that tag,
            // so every ad page shows it.
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(url, 666);
            infos.add(info);
        }
        // This counts kept pages, not ads; if every ad is skipped the count is 0, which takes the
        // else branch and turns cycling on.
        if (infos.size() == 1) {
            mAdView.setAutoCycle(false);
            mAdView.setScrollEnable(false);
        } else {
            mAdView.setAutoCycle(true);
            mAdView.setScrollEnable(true);
        }
        mAdView.loadData(infos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // Each page is an inflated item_home_banner whose iv_source gets
                // imageInfo.share_url through ImageLoader, with default_banner_icon as the
                // fallback; loadAndDisplay returns null here.
                View view = View.inflate(context, R.layout.item_home_banner, null);
                ImageView ivSource = view.findViewById(R.id.iv_source);
                TextView tv = view.findViewById(R.id.tv_tag);
                if (imageInfo.type == 666) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                ImageLoader.load(context
                        , imageInfo.share_url
                        , ivSource
                        , R.mipmap.default_banner_icon);
                return view;
            }
        });
        // Ads are scanned in order, and the first whose image URL equals the clicked page's
        // share_url goes to AdUtils.adJumpPage with false. Duplicate URLs therefore always open
        // the first such ad, and no match does nothing.
        mAdView.setOnPageClickListener((imageCycleView, imageInfo) -> {
            for (AdEntity ad : ads) {
                String url = null;
                AdEntity.ImageBean image = ad.getImage();
                if (image != null && image.getCommon() != null) {
                    url = image.getCommon().getUrl();
                }
                if (!TextUtil.isEmpty(url) && url.equals(imageInfo.share_url)) {
                    AdUtils.adJumpPage(ad, false);
                    break;
                }
            }
        });
    }

    /**
     * Makes one page per URL string with type 1; both callbacks load imageInfo.share_url into a
     * new ImageView, and no click handler is set here.
     */
    public void setBanner(ImageViewCycle icv_topView, ArrayList<String> banner) {
        List<ImageViewCycle.ImageInfo> infos = new ArrayList<>();
        for (String imgUrl : banner) {
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(null, null, null, imgUrl, null, 1);
            infos.add(info);
        }
        // banner.size() equals infos.size() because every string, even a null or empty one,
        // becomes a page; a single URL stops cycling and swiping.
        if (banner.size() == 1) {
            icv_topView.setAutoCycle(false);
            icv_topView.setScrollEnable(false);
        } else {
            icv_topView.setAutoCycle(true);
            icv_topView.setScrollEnable(true);
        }
        icv_topView.loadData(infos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                ImageView img = new ImageView(context);
                Glide.with(context)
                        .load(imageInfo.share_url)
                        .into(img);
                return img;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                ImageView imageView = new ImageView(context);
                Glide.with(context)
                        .load(imageInfo.share_url)
                        .into(imageView);
                return imageView;
            }
        });


    }
}
