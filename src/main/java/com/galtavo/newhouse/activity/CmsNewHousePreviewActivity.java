/*
 * Shows a house's media groups as swipeable tabs, one ImagesFragment per group that has media,
 * with an "n/total" counter and buttons to collect, chat, call or open the album. onCreate must
 * read the intent first (initExtras), because initTabLayout reads dataList, curPosition and
 * imgPosition from it. curPosition is shared state: it is a page index after setup and is updated
 * by page swipes and PreViewEvent, then read by the counter and the album click. The collect state
 * lives in isCollect and is changed only through setCollectionImg, either by the collect request
 * or by a CmsCollectionEvent received over EventBus. mBundle carries house data for chat, call and
 * album, and callPhone adds statistics keys to it.
 */
package com.galtavo.newhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.ArticleTabView;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.event.PreViewEvent;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener of its ImagesFragments; onUpdateTipInfo refreshes the counter and
 * onClickInfo does nothing here.
 */
public class CmsNewHousePreviewActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {

    @BindView(R2.id.mVpPreview)
    ViewPager mVpPreview;
    @BindView(R2.id.tbPreviewPic)
    TabLayout tbPreviewPic;
    @BindView(R2.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R2.id.tvAllnum)
    TextView tvAllnum;
    @BindView(R2.id.ivStore)
    ImageView ivStore;
    @BindView(R2.id.tvStore)
    TextView tvStore;
    @BindView(R2.id.tv_online_zixun)
    TextView tvOnlineZixun;

    /**
     * Read for house, city and chat data; callPhone and the album click also write into it, so
     * later launches carry those keys.
     */
    private Bundle mBundle;//传过来的数据
    private List<Fragment> list_fragment = new ArrayList<>();
    private ArrayList<CmsDetailEntity.TopPic> dataList;
    /**
     * Starts as an index into dataList from the intent; initTabLayout rewrites it to a page index,
     * because groups without media get no page.
     */
    private int curPosition;//tab 被选中的位置
    /**
     * Given to every fragment as its starting image, not only to the selected tab's fragment.
     */
    private int imgPosition;//当前tab 下面图集的位置
    private boolean isCollect;
    private String cityName; //城市中文名称
    private String houseId; //楼盘id
    private String city; //城市拼音
    private int pageFrom;
    /**
     * Parsed back into CmsDetailEntity when the chat card is built.
     */
    private String houseJson;//存储cmsDetailEntity
    private ImHtmlEntity mImHtmlEntity;//IM跳转链接
    private CmsRandomGuwen cmsRandomGuwen;
    /**
     * Package-private so the ARouter injector can set it; merged into the call statistics and
     * passed on to the album.
     */
    HashMap<String, String> infoMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_newhouse_preview;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();
        // Fixed entry value; callPhone stores it under "pageEntrance".
        pageFrom = 9;
        // Extras must be read before the tab layout is built, because initTabLayout loops over
        // dataList.
        initExtras(getIntent());
        initTabLayout();
    }

    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> data_list) {

    }

    @Override
    public void onUpdateTipInfo(int position, int min) {
        // Both parameters are ignored; the counter reads the fragment of the current page. For
        // example, a fragment showing image index 4 of 12 gives "5" and "/12".
        ImagesFragment curFragment = (ImagesFragment) list_fragment.get(curPosition);
        if (curFragment != null && tvCurrent != null && tvAllnum != null) {
            tvCurrent.setText((curFragment.getCurPosition() + 1) + "");
            tvAllnum.setText("/" + curFragment.getItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PreViewEvent event) {
        if (mVpPreview == null) {
            return;
        }
        // The event's tab position is used directly as a page index, without the dataList-to-page
        // mapping that initTabLayout applies.
        curPosition = event.getTabPosition();
        mVpPreview.setCurrentItem(curPosition);
        ImagesFragment curFragment = (ImagesFragment) list_fragment.get(curPosition);
        if (curFragment != null) {
            curFragment.setImgPosition(event.getImgPosition());
            // The counter uses the event's image position rather than asking the fragment, so it
            // updates at once.
            tvCurrent.setText((event.getImgPosition() + 1) + "");
            tvAllnum.setText("/" + curFragment.getItemCount());
        }

    }

    private void initTabLayout() {
        List<String> mTitleList = new ArrayList<>();//页卡标题集合
        int selPagePos = 0;

        for (int i = 0; i < dataList.size(); i++) {
            CmsDetailEntity.TopPic topPic = dataList.get(i);
            ArticleTabView tabTv = new ArticleTabView(this);
            String name = topPic.getName();
            // An empty name, or the literal string "null", falls back to "效果图".
            name = TextUtils.isEmpty(name) ? "效果图" : name;
            if ("null".equals(name)) {
                name = "效果图";
            }
            String type = topPic.getType();
            // Both video and vr_video groups read their items list; every other type reads its
            // picture URLs.
            boolean isLive = "vr_video".equals(type) || "video".equals(type);

            ArrayList<MediaImg> files = new ArrayList<>();
            if (isLive) {
                ArrayList<CmsDetailEntity.TopVideo> items = topPic.getItems();
                if (items == null || items.isEmpty()) {
                    // Groups without items get no title and no page, so page indices can be
                    // smaller than dataList indices.
                    continue;
                }
                // The title uses the group's num field, not the list size; for example, a name
                // "效果图" with num 8 gives "效果图(8)".
                mTitleList.add(name + "(" + topPic.getNum() + ")");
                for (CmsDetailEntity.TopVideo imgUrl : items) {
                    // Each item keeps its cover and media URL; video items get type 7 and vr_video
                    // items get type 6.
                    files.add("video".equals(type) ? new MediaImg(imgUrl.getPic_url(), imgUrl.getUrl(), 7) :
                            new MediaImg(imgUrl.getPic_url(), imgUrl.getUrl(), 6));
                }
            } else {
                ArrayList<String> resceneImages = topPic.getPic();
                if (resceneImages == null || resceneImages.isEmpty()) {
                    continue;
                }
                mTitleList.add(name + "(" + topPic.getNum() + ")");

                for (String imgUrl : resceneImages) {
                    // Pictures have no second URL and get type 5.
                    files.add(new MediaImg(imgUrl, null, 5));
                }
            }


            if (i == curPosition) {
                //设置默认选中的tab
                selPagePos = list_fragment.size();
                tabTv.changeTextColor(true);
            } else {
                tabTv.changeTextColor(false);
            }
            list_fragment.add(ImagesFragment.newInstance(files, imgPosition, true));
        }

        // From here on, curPosition holds a page index.
        curPosition = selPagePos;
        ArticlePagerAdapter pageAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), list_fragment, mTitleList);
        mVpPreview.setAdapter(pageAdapter);
        // Keeps up to three pages on each side alive, so switching tabs does not rebuild nearby
        // fragments.
        mVpPreview.setOffscreenPageLimit(3);
        mVpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps curPosition in step with swipes before the counter reads it.
                curPosition = i;
                //更新头部
                onUpdateTipInfo(0, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Builds the tab strip from the same titles and links it to the pager, with the selected
        // tab shown in bold.
        new TabLayoutUtil().setTabLayout(tbPreviewPic)
                .setSelTabBold(true)
                .setTabTitles(mTitleList)
                .setSelTabPos(curPosition)
                .setViewPager(mVpPreview)
                .build();
        // Selects the mapped page. Setting the adapter alone would leave page 0 shown.
        mVpPreview.setCurrentItem(curPosition);
    }

    private void initExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        // dataList must be non-null for initTabLayout's loop.
        dataList = (ArrayList<CmsDetailEntity.TopPic>) intent.getSerializableExtra("data");
        curPosition = intent.getIntExtra("curPosition", 0);
        imgPosition = intent.getIntExtra("imgPosition", 0);

        // The "bundle" extra is read without a null check, so callers must always supply it.
        mBundle = intent.getBundleExtra("bundle");
        isCollect = mBundle.getBoolean("is_collect");
        cmsRandomGuwen = (CmsRandomGuwen) mBundle.getSerializable("cmsRandomGuwen");
        houseJson = mBundle.getString("houseJson");

        mImHtmlEntity = (ImHtmlEntity) mBundle.getSerializable("imHtmlEntity");
        cityName = mBundle.getString("cityName");
        // The chat button shows only when a consultant was passed in.
        tvOnlineZixun.setVisibility(cmsRandomGuwen == null ? View.GONE : View.VISIBLE);
        // Shows the collect state from the bundle immediately, before any request runs.
        changCollectStatus();
        city = mBundle.getString("city");
        houseId = mBundle.getString("complex_id");
    }

    private void changCollectStatus() {
        boolean isCollect = this.isCollect;
        // Collected shows "已收藏" in orange with the filled icon; otherwise it shows "收藏" in white
        // with the white icon.
        if (isCollect) {
            tvStore.setText("已收藏");
            tvStore.setTextColor(Color.parseColor("#FE7A47"));
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            tvStore.setTextColor(getResources().getColor(R.color.white));
            ivStore.setBackgroundResource(R.mipmap.img_store_white);
        }
    }

    private void chatWithRandomGuwen(CmsRandomGuwen cmsRandomGuwen) {
        // Logged-out users are sent to the login route and no chat starts.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
        } else {
            if (mImHtmlEntity == null) {
                ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                return;
            }
            final ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
            final CmsChatEntity cmsChatEntity = new CmsChatEntity();
            cmsChatEntity.setCity(city);
            cmsChatEntity.setHouseJsonStr(houseJson);
            cmsChatEntity.setHouseId(houseId);
            cmsChatEntity.setCmsRandomGuwen(cmsRandomGuwen);
            // Underscores are removed before comparing. For example, "XF_" becomes "XF" and uses
            // the consultant's phone, while "N" and any other code get an empty phone.
            String projectCode = cmsRandomGuwen.getProject_letter().replaceAll("_", "");
            String phone = "";
            if ("E".equals(projectCode) || "XF".equals(projectCode)) {
                phone = cmsRandomGuwen.getTel();
            } else if ("N".equals(projectCode)) {
                phone = "";
            }
            final CardUtils cardUtils = new CardUtils(3, city, cmsRandomGuwen.getBroker_id() + "",
                    projectCode + "_", phone);
            cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, cmsRandomGuwen.getPay_type());
            cardUtils.setImHtmlData(mImHtmlEntity);
            //发消息
            cardUtils.insertSystemMessage(() -> {
                cardUtils.sendCmsCard();
                chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
            });
        }
    }

    protected void callPhone(int pageFrom, int getPhoneTag) {
        // The hot line is both dialled through the permission check and reported in the statistics
        // below.
        String hot_line = mBundle.getString("hot_line");
        checkPhonePermission(hot_line);

        // The tag argument (11 from the call button) is stored as "pageFrom" and the page value
        // (9) as "pageEntrance"; these keys persist in mBundle.
        mBundle.putInt("pageFrom", getPhoneTag);//数据上传使用
        mBundle.putInt("pageEntrance", pageFrom);

        NHPhoneStatistics.cmsPhoneStatistics(mBundle);
        //神策数据埋点
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("house_type", "2");
        hashMap.put("ad_type", "底部立即咨询");
        hashMap.put("get_vitual_phone", hot_line);
        if (infoMap != null) {
            // infoMap entries are added last, so they overwrite any of the three keys above with
            // the same name.
            hashMap.putAll(infoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(hashMap, 4);
    }

    @OnClick({R2.id.tv_album, R2.id.ll_store, R2.id.tv_online_zixun, R2.id.tv_callshoulou})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_album) { //查看图集
            // Passes the current collect state so the album opens with the same state.
            mBundle.putBoolean("is_collect", isCollect);
            CmsComplexAlbumActivity.startActivity(this, curPosition, dataList, mBundle, infoMap);

        } else if (view.getId() == R.id.ll_store) { //收藏
            if (!UserInfoUtils.getInstance().isLogin()) {
                // Collecting needs a logged-in user; otherwise the login route opens and no
                // request is sent.
                ARouter.getInstance().build("/login/atensition").navigation(CmsNewHousePreviewActivity.this);
                return;
            }

            if (isCollect) {
                // Type "2" removes the collection and "1" adds it; the house type is always 3 from
                // this screen.
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }
        } else if (view.getId() == R.id.tv_online_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (view.getId() == R.id.tv_callshoulou) {
            callPhone(pageFrom, 11);
        }
    }

    /**
     * 收藏 取消收藏
     *
     * @param city
     * @param complex_id
     * @param type       2取消收藏 1收藏
     */
    protected void cmsNHCollectReq(final String city, final String complex_id, final String type, final int house_type) {
        showProgress("加载中...");
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("aid", complex_id);
        mHashMap.put("uid", UserInfoUtils.getInstance().getUserId());
        mHashMap.put("type", type);
        mHashMap.put("city", city);

        CmsNewHouseApi.getInstance().getCmsCollect(mHashMap)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Success needs both HTTP-style code 200 and error 0; anything else counts
                        // as a failure.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            CmsCollectionEvent cmsCollectionEvent = new CmsCollectionEvent();
                            cmsCollectionEvent.type = type;
                            // This activity is registered for events, so it receives this post in
                            // onCollectUpdate too, as do other subscribers.
                            EventBus.getDefault().post(cmsCollectionEvent);

                            //成功保存到本地库
                            ExecutorTask.executorService.execute(() -> {
                                // Cancelling deletes every local row that matches the id, city and
                                // house type; if nothing matches, an empty list is deleted.
                                if ("2".equals(type)) {
                                    List<CollectionHouse> removed = new ArrayList<>();
                                    for (CollectionHouse house : App.getApp().getDaoSession().getCollectionHouseDao().loadAll()) {
                                        if (TextUtils.equals(complex_id, house.getHouseid()) && TextUtils.equals(city, house.getCity())
                                                && Integer.valueOf(house_type).equals(house.getType())) {
                                            removed.add(house);
                                        }
                                    }
                                    App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(removed);
                                    return;
                                }
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(complex_id);
                                collectionHouse.setType(house_type);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);

                            });

                            // On success the shown state follows the request type: "1" means
                            // collected.
                            setCollectionImg(type.equals("1"));
                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        // Progress is hidden on both the success and failure results.
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        // Chooses the message by connectivity: no network versus a bad network.
                        if (!NetUtils.isConnected(BaseApplication.getApp())) {
                            ToastUtils.show(getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    public void setCollectionImg(boolean isCollection) {
        // The field is set before redrawing, because changCollectStatus reads it.
        this.isCollect = isCollection;
        changCollectStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent cmsCollectionEvent) {
        // Only "1" and "2" change the state; any other type is ignored.
        switch (cmsCollectionEvent.type) {
            case "1":   //收藏
                setCollectionImg(true);
                break;
            case "2":   //取消收藏
                setCollectionImg(false);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (list_fragment != null) {
            // The fragment list is emptied and dropped once the activity is destroyed.
            list_fragment.clear();
            list_fragment = null;
        }
    }

}
