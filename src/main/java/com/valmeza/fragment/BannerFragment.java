/*
 * Shows a rotating image strip that is filled either from a banner list fetched over HTTP or from
 * image URLs passed in the fragment arguments. onCreateView reads the arguments. Type 1 posts a
 * handler message at once, and any other type requests banners; both the response and the error
 * path post the same message. The handler holds the fragment weakly and calls showImageUrls or
 * showBanners according to type, and each of these rebuilds imageInfos and loads it into the cycle
 * view. City change events fetch the banners again, and onDestroyView unbinds the views,
 * unregisters from EventBus and cancels requests by tag.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adsame.main.b;
import com.adsame.main.d;
import com.bumptech.glide.i;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.ChuanYangGGWebviewActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.BannerEntity;
import com.valmeza.event.CityChangedEvent;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ImageViewCycle;
import com.valmeza.widget.ImageViewCycle.ImageInfo;
import com.zhy.http.okhttp.b.c;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 轮播图
 */

public class BannerFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.icv_topView)
    ImageViewCycle mImageCycleView;
    /**
     * Read only to size the ad view in loadAndDisplayView.
     */
    private Display display;
    /**
     * Created in onCreateView and cleared at the start of each show method, so neither show method
     * can run before onCreateView.
     */
    protected List<ImageInfo> imageInfos;

    /**
     * The handler keeps only a weak reference, so a queued message does not keep a discarded
     * fragment reachable.
     */
    private BannerHandler handler = new BannerHandler(this);
    /**
     * Empty until a successful response replaces it, so a redraw before that shows the single
     * default banner.
     */
    protected ArrayList<BannerEntity.DataBean> banners = new ArrayList<>();
    private ArrayList<String> imageUrls=new ArrayList<>();//图片地址
    private int type;//广告类型 0为banner 1为闯盈广告
    /**
     * Chooses the ad height ratio (1) and the manual-swipe-only mode (2) in showImageUrls.
     */
    private int position;

    public int getType() {
        return type;
    }

    public static BannerFragment newInstance() {
        return newInstance(null, 0,0);
    }

    /**
     * The no-argument overload passes a null list, type 0 and position 0, so that path always
     * requests banners from the network.
     */
    public static BannerFragment newInstance(ArrayList<String> imageUrls, int type, int position) {
        BannerFragment f = new BannerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("position",position);
        args.putStringArrayList("list", imageUrls);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView; it lets cityChange receive
        // CityChangedEvent.
        EventBus.getDefault().register(this);

        display = getActivity().getWindowManager().getDefaultDisplay();

        imageInfos = new ArrayList<>();
        // The strip advances every 3000 ms when auto cycling is on.
        mImageCycleView.setCycleDelayed(3000L);
        mImageCycleView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 1.0f);
        mImageCycleView.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageInfo imageInfo) {
                // `type` is read when the click happens, after the arguments below have set it. In
                // type 1 the ad views handle their own clicks through onClickAd.
                if (type != 1) {
                    StatisticsUtils.statistics(getActivity(), "banner点击", "链接地址:" + imageInfo.value.toString());
                    trackBannerClick(imageInfo);
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("app_url", imageInfo.value.toString());
                    intent.putExtra("activity_name", imageInfo.text.toString());
                    intent.putExtra("share_url", imageInfo.share_url);
                    intent.putExtra("content", imageInfo.share_content);
                    intent.putExtra("isShare", true);
                    startActivity(intent);
                }
            }
        });


        // Expects the fragment to come from newInstance, which always sets these arguments.
        Bundle args = getArguments();
        imageUrls=args.getStringArrayList("list");
        type = args.getInt("type", 0);
        position = args.getInt("position", 0);
        // Type 1 draws straight from the passed URLs without any network call.
        if (type == 1) {
            handler.sendEmptyMessage(1);
        } else {
            requestBanners();
        }

        return view;
    }

    /**
     * 注册神策点击数据
     */
    protected void trackBannerClick(ImageInfo imageInfo) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("url", imageInfo.value.toString());
        properties.put("name", "首页");
        StatisticsUtils.statisticsSensorsData(getActivity(), "C_BannerClick", properties);
    }

    protected void requestBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("platformType", "4");
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("token", AppContext.getInstance().getToken());
        // `tag` is the class's simple name from BaseFragment. onDestroyView uses it to cancel this
        // request if the view goes away first.
        HttpManager.getInstance().request(tag, getRequestUrl(), params, new c() {
            @Override
            public void onResponse(Object o, int id) {
                handleResponse((String) o, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips the redraw once the activity is gone, because the show methods build views
                // with getActivity().
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(1);

            }

            public void handleResponse(String o, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    BannerEntity mBannerEntity = new Gson().fromJson(o, BannerEntity.class);
                    if (null != mBannerEntity) {
                        // Only code 200 with error 0 replaces the list; any other result leaves
                        // the previous banners in place for the redraw.
                        if (mBannerEntity.getCode() == 200 && mBannerEntity.getError() == 0) {
                            List<Object> bannerList = mBannerEntity.getData();
                            if (null != bannerList) {
                                ArrayList<BannerEntity.DataBean> newBanners = JsonUtils.toList(bannerList, BannerEntity.DataBean[].class);
                                // The old list is emptied before the field is pointed at the newly
                                // parsed list.
                                banners.clear();
                                banners = newBanners;
                            }
                        }
                    }
                    // A redraw is sent even when parsing gives null. If parsing throws, the old
                    // banners stay in place and are redrawn.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Protected, so a subclass can fetch from a different endpoint while reusing the rest of the
     * request and display flow.
     */
    protected String getRequestUrl() {
        return ApiUrls.getInstance().getBannerUrl();
    }

    /**
     * 顶部banner数据显示
     */
    protected void showBanners(ArrayList<BannerEntity.DataBean> bannerList) {

        imageInfos.clear();

        // A null or empty list falls back to one local default image.
        if (bannerList != null && bannerList.size() > 0) {
            for (BannerEntity.DataBean dataBean : bannerList) {
                imageInfos.add(new ImageInfo(dataBean.getBanner_pic(), dataBean.getBanner_name(), dataBean.getClick_url(), dataBean.getShare_url(), dataBean.getShare_content()));
            }
        } else {
            imageInfos.add(new ImageInfo(R.mipmap.default_banner, "", "", null, null));
        }

        // With one image, auto cycling and swiping are both turned off, so a lone banner stays
        // still.
        if (imageInfos.size() == 1) {
            mImageCycleView.setAutoCycle(false);
            mImageCycleView.setScrollEnable(false);

        } else {
            mImageCycleView.setAutoCycle(true);
            mImageCycleView.setScrollEnable(true);
        }

        mImageCycleView.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageInfo imageInfo) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                i.a(getActivity())
                        .a(imageInfo.image)
                        .b(R.mipmap.default_banner_icon)
                        .a()
                        .a(800)
                        .e(R.mipmap.default_banner_icon)
                        .a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageInfo imageInfo) {
                View view = null;
                return view;
            }

        });


    }

    /**
     * Each URL goes in the fourth constructor slot, the one showBanners fills with the share URL,
     * so loadAndDisplayView reads it back as share_url. `type` travels with each item.
     */
    protected void showImageUrls(ArrayList<String> list, final int type) {
        imageInfos.clear();
        if (list != null && list.size() > 0) {
            for (String str : list) {
                ImageInfo info = new ImageInfo(null, null, null, str, null, type);
                imageInfos.add(info);
            }
        } else {
            // As in showBanners, no URLs gives one default local image.
            imageInfos.add(new ImageInfo(R.mipmap.default_banner, "", "", null, null));
        }
        if (imageInfos.size() == 1) {
            mImageCycleView.setAutoCycle(false);
            mImageCycleView.setScrollEnable(false);
        } else if(position==2){
            mImageCycleView.setAutoCycle(false);
            mImageCycleView.setScrollEnable(true);
            mImageCycleView.setCountMin(false);
        }else {
            mImageCycleView.setAutoCycle(true);
            mImageCycleView.setScrollEnable(true);
        }
        mImageCycleView.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageInfo imageInfo) {
                ImageView imageView = new ImageView(getActivity());
                i.a(getActivity())
                        .a(imageInfo.image)
                        .b(R.mipmap.default_banner_icon)
                        .a()
                        .a(800)
                        .e(R.mipmap.default_banner_icon)
                        .a(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageInfo imageInfo) {

                View view = null;
                // An ad view is built only for items of type 1 when the URL list is non-empty.
                // Everything else becomes a plain cropped image.
                if (imageInfo.type == 1 && imageUrls != null && imageUrls.size() > 0) {
                    // Screen width less 20 dp converted to pixels; for example, a 1080 px screen
                    // at 20 dp = 40 px gives width 1040.
                    int width = display.getWidth() - PxAndDp.dip2px(getActivity(), 20);
                    // Height keeps a fixed aspect ratio using integer division. Position 1 uses
                    // 90/335 and others use 150/345; width 1040 gives 279 or 452.
                    d adSameView = new d(getActivity(), imageInfo.share_url, width, position==1?((width * 90) / 335):((width * 150) / 345));
                    // Only the click callback acts; the receive, ready, switch and impression
                    // callbacks do nothing.
                    adSameView.setAdListener(new b() {
                        @Override
                        public void onReceiveAd(d adSameView) {

                        }


                        @Override
                        public void onReceiveFailed(d adSameView, int errorCode) {

                        }


                        @Override
                        public void onReadyAd(d adSameView) {

                        }


                        @Override
                        public void onSwitchAd(d adSameView) {

                        }


                        @Override
                        public boolean onClickAd(String redirectLocation) {
                            ChuanYangGGWebviewActivity.startActivity(getActivity(), redirectLocation, false);
                            return true;
                        }


                        @Override
                        public void onAdsImpressed() {

                        }
                    });
                    view = (View) adSameView;
                } else {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    i.a(getActivity())
                            .a(imageInfo.image)
                            .a(imageView);
                    view=imageView;
                }

                return view;
            }
        });
    }

    /**
     * Each city change fetches the banners again with the new city from AppContext.
     */
    @Subscribe
    public void cityChange(CityChangedEvent cityEntity) {
        requestBanners();
    }

    public static class BannerHandler extends Handler {
        WeakReference<BannerFragment> fragmentRef;

        public BannerHandler(BannerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Overriding dispatchMessage means every message, whatever its what value, triggers a
         * redraw after the normal dispatch.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            BannerFragment fragment = fragmentRef.get();
            // No redraw if the fragment has been collected or is no longer attached to an
            // activity.
            if (null != fragment && null != fragment.getActivity()) {
                if (fragment.getType() == 1) {
                    fragment.showImageUrls(fragment.imageUrls, fragment.getType());
                } else {
                    fragment.showBanners(fragment.banners);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound, then the EventBus subscription is dropped and pending requests under
        // this tag are cancelled, so late callbacks find no live subscription or request.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().cancelTag(tag);
    }
}
