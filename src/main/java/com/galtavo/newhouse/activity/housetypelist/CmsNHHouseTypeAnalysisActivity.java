/*
 * Shows house-type analysis for one complex. A TabLayout and ViewPager hold one
 * CmsNHHouseTypeAnalysisFragment per room-count tab, and a sale-status list sets the sort id that
 * is pushed into whichever fragment is showing. onCreate reads the launch bundle and starts the
 * presenter, which reports back through refreshTab and refreshSaleStatus. refreshSaleStatus relies
 * on refreshTab having run first, because refreshTab creates viewPagerAdapter and statusAdapter.
 * The bottom bar toggles collection (server request, EventBus post, local database write), opens
 * chat with a random adviser, places a call with statistics, or shares.
 */
package com.galtavo.newhouse.activity.housetypelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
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
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsNHStatusAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;
import com.galtavo.newhouse.fragment.CmsNHHouseTypeAnalysisFragment;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsNHHouseTypeAnalysisActivity extends BaseActivity implements CmsHouseTypeListContract.View {

    /**
     * The launch bundle is shared by every path here: it supplies fragment arguments, share data
     * and the hotline, and share and callPhone write extra keys into it.
     */
    Bundle bundle;

    @BindView(R2.id.rv_status)
    RecyclerView rvStatus;

    @BindView(R2.id.outer_articles_viewpager)
    ViewPager outerArticlesViewpager;

    @BindView(R2.id.tb_housetype)
    TabLayout tbHousetype;

    @BindView(R2.id.iv_store)
    ImageView ivStore;

    @BindView(R2.id.tv_store)
    TextView tvStore;

    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;

    @BindView(R2.id.ll_zixun)
    LinearLayout llZixun;

    /**
     * Statistics fields from the "statistics_info" extra; may be null, in which case callPhone
     * sends only its fixed keys.
     */
    HashMap<String, String> infoMap;

    /**
     * The same list instance is handed to statusAdapter, so appending here and calling
     * notifyDataSetChanged is how the status rows update.
     */
    List<CmsNHHouseTypeTab.StatusBean> statusList = new ArrayList<>();
    private CmsNHStatusAdapter statusAdapter;
    private CmsRandomGuwen cmsRandomGuwen;

    CmsHouseTypeListContract.Presenter mPresenter;

    private String houseId;
    /**
     * Id of the selected sale status. It stays 0 until refreshSaleStatus receives a non-empty
     * list, and it is sent as a string to each fragment that becomes visible.
     */
    private int sort;
    /**
     * Decides which request the collect button sends: true sends type "2" (cancel), false sends
     * "1" (collect).
     */
    private boolean isCollect;
    private ImHtmlEntity mImHtmlEntity;
    private String houseJson;
    private String city;
    private String cityName;

    private List<Fragment> listFragment = new ArrayList<>();

    private ArticlePagerAdapter viewPagerAdapter;

    private FragmentManager supportFragmentManager;
    /**
     * Entrance code passed to callPhone as pageEntrance.
     */
    private int pageFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFrom = 10;
        // The launch intent must carry a "bundle" extra, because every following line reads from
        // it.
        bundle = getIntent().getBundleExtra("bundle");
        city = bundle.getString("city");
        isCollect = bundle.getBoolean("is_collect");
        cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        // The consult button is shown only when an adviser was passed in, so chatWithRandomGuwen
        // is reached only with a non-null adviser.
        llZixun.setVisibility(cmsRandomGuwen != null ? View.VISIBLE : View.GONE);
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }

        houseId = bundle.getString("complex_id");

        mPresenter = new CmsHouseTypeListPresenter(
                this, houseId, city);
        // The presenter is expected to answer with refreshTab and then refreshSaleStatus.
        mPresenter.start();
    }

    /**
     * Keeps the collect button in step with CmsCollectionEvent posts: "1" marks the house
     * collected, "2" uncollected, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent event) {
        switch (event.type) {
            case "1":
                setCollectionImg(true);
                break;
            case "2":
                setCollectionImg(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRedPoint();
    }

    /**
     * The dot is hidden first and shown again only when the user is logged in, the IM connection
     * is up and the unread total is above zero. An error callback leaves it hidden. It runs on
     * every resume so that messages read elsewhere are reflected.
     */
    private void setRedPoint() {
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Called at the end of refreshTab, because clicks read viewPagerAdapter and the current page.
     */
    private void initStatusRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStatus.setLayoutManager(linearLayoutManager);
        statusAdapter = new CmsNHStatusAdapter(this, statusList);
        rvStatus.setAdapter(statusAdapter);
        rvStatus.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        rvStatus.addOnItemTouchListener(new ItemClickListener(rvStatus, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The row is highlighted before the null check, so a null bean still moves the
                // highlight but leaves sort unchanged.
                statusAdapter.setCurPostion(pos);
                CmsNHHouseTypeTab.StatusBean statusBean = statusList.get(pos);
                if (statusBean == null) {
                    return;
                }
                sort = statusBean.getId();
                CmsNHHouseTypeAnalysisFragment houseTypeListFragment = (CmsNHHouseTypeAnalysisFragment) viewPagerAdapter.getItem(outerArticlesViewpager.getCurrentItem());
                // Only the visible fragment gets the new sort now; other pages receive it from
                // onPageSelected when they are shown. For example, id 3 is sent as "3".
                houseTypeListFragment.setSort(sort + "");
            }

            @Override
            public void onItemLongClick(View v, int pos) {
            }
        }));
    }


    /**
     * Dispatches by view id; all five ids are bound to this method by the ButterKnife binding.
     */
    @OnClick({R2.id.iv_msg, R2.id.ll_store, R2.id.ll_zixun, R2.id.ll_zhidian, R2.id.iv_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_msg) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/common/msg").navigation();
            } else {
                ARouter.getInstance().build("/login/dologin").navigation();
            }
        } else if (view.getId() == R.id.ll_store) {
            if (isCollect) {
                // The request type is the opposite of the current state, and 3 is the house_type
                // stored with local collection rows.
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }
        } else if (view.getId() == R.id.ll_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (view.getId() == R.id.ll_zhidian) {
            // Entrance 10 and project 11 are written into the bundle by callPhone before the
            // statistics call.
            callPhone(pageFrom, 11);
        }else if(view.getId()==R.id.iv_share){
            // Sets type 0 in the shared bundle, so later readers of the bundle also see it.
            bundle.putInt("type",0);
            WechatShareActivity.startActivity(this,bundle);
        }
    }

    /**
     * Requires login (otherwise opens the login route) and a non-null mImHtmlEntity (otherwise
     * shows a toast).
     */
    private void chatWithRandomGuwen(CmsRandomGuwen cmsRandomGuwen) {
        if(!UserInfoUtils.getInstance().isLogin()){
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if(mImHtmlEntity==null){
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity chatEntity = new CmsChatEntity();
        chatEntity.setCity(city);
        chatEntity.setHouseJsonStr(houseJson);
        chatEntity.setHouseId(houseId);
        chatEntity.setCmsRandomGuwen(cmsRandomGuwen);

        //发送卡片
        String ucEmoticon = cmsRandomGuwen.getProject_letter().replaceAll("_","");
        // The adviser's phone is sent only for letters "E" and "XF"; every other letter leaves sys
        // empty.
        String sys ="";
        if("E".equals(ucEmoticon) || "XF".equals(ucEmoticon)){
            sys = cmsRandomGuwen.getTel();
        }else if("N".equals(ucEmoticon)){
            sys="";
        }
        CardUtils cardUtils = new CardUtils(3, city, cmsRandomGuwen.getBroker_id() + "", ucEmoticon + "_", sys);
        // houseJson is parsed with Gson into CmsDetailEntity for the card's house details.
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, cmsRandomGuwen.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only inside the callback, after the system message
        // has been inserted.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(chatEntity, cityName);
        });
    }


    /**
     * Sends the collect or cancel request. On success it broadcasts a CmsCollectionEvent, updates
     * the local CollectionHouse table off the main thread, refreshes the button and shows a toast.
     * The progress dialog is hidden on every onNext outcome and in onError.
     */
    protected void cmsNHCollectReq(String city, String complex_id, String type, int house_type) {
        showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", complex_id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(map).subscribe(new ExceptionObserver<Result>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result returns) {
                // Success requires both code 200 and error 0; anything else shows the failure
                // toast and leaves isCollect unchanged.
                if (returns.getCode() == 200 && returns.getError() == 0) {
                    CmsCollectionEvent collectionEvent = new CmsCollectionEvent();
                    collectionEvent.type = type;
                    // Subscribers to CmsCollectionEvent, such as onCollectUpdate, receive the
                    // request type "1" or "2".
                    EventBus.getDefault().post(collectionEvent);
                    // The database write runs on the executor so it stays off the main thread.
                    ExecutorTask.executorService.execute(() -> {
                        if ("1".equals(type)) {
                            CollectionHouse collectionHouse = new CollectionHouse();
                            collectionHouse.setCity(city);
                            collectionHouse.setHouseid(complex_id);
                            collectionHouse.setType(house_type);
                            App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        } else {
                            // Every stored row with the same house id, city and type is deleted,
                            // so duplicate rows from repeated collects are all removed. The type
                            // is compared as strings, for example 3 against "3".
                            List<CollectionHouse> matched = new ArrayList<>();
                            for (CollectionHouse h : App.getApp().getDaoSession().getCollectionHouseDao().loadAll()) {
                                if (TextUtils.equals(complex_id, h.getHouseid()) && TextUtils.equals(city, h.getCity())
                                        && String.valueOf(house_type).equals(String.valueOf(h.getType()))) {
                                    matched.add(h);
                                }
                            }
                            App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(matched);
                        }
                    });

                    // Sets the button and isCollect so that the next tap sends the opposite
                    // request.
                    setCollectionImg(type.equals("1"));
                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                // The toast tells no connection apart from a bad one.
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }

        });

    }

    /**
     * Keeps isCollect and the button label and icon consistent; called after a successful request
     * and from onCollectUpdate.
     */
    public void setCollectionImg(boolean isCollect) {
        this.isCollect = isCollect;
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
    }

    /**
     * Reads the hotline from the bundle and hands it to checkPhonePermission. It writes pageFrom
     * and pageEntrance into the bundle before NHPhoneStatistics reads them, then sends a sensors
     * event.
     */
    protected void callPhone(int pageEntrance,int pageProject) {
        String hotLine = bundle.getString("hot_line");
        checkPhonePermission(hotLine);
        bundle.putInt("pageFrom", pageProject);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> map = new HashMap<>();
        map.put("house_type", "2");
        map.put("ad_type", "底部立即咨询");
        map.put("get_vitual_phone", hotLine);
        if (infoMap != null) {
            // infoMap is added after the fixed keys, so a matching key in infoMap replaces the
            // fixed value.
            map.putAll(infoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(map, 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listFragment != null) {
            listFragment.clear();
            listFragment = null;
        }
        if (supportFragmentManager != null) {
            List<Fragment> fragments = supportFragmentManager.getFragments();
            if (!fragments.isEmpty()) {
                for (Fragment fragment : fragments) {
                    // commitAllowingStateLoss is used because in onDestroy the state may already
                    // be saved, and a plain commit would then throw IllegalStateException.
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
            supportFragmentManager = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhhouse_type_analysis;
    }

    /**
     * Builds one title and one fragment per tab, in list order. A blank name or the literal "null"
     * becomes "居室": name "2室" with counter 5 gives "2室(5)", and a null name with counter 3 gives
     * "居室(3)". Each fragment receives the bundle and the tab id as a string.
     */
    @Override
    public void refreshTab(List<CmsNHHouseTypeTab.ShiBean> list) {
        List<String> titlelist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CmsNHHouseTypeTab.ShiBean shiBean = list.get(i);
            String name = shiBean.getName();
            if (TextUtils.isEmpty(name) || "null".equals(name)) {
                name = "居室";
            }
            titlelist.add(name + "(" + shiBean.getCounter() + ")");
            listFragment.add(CmsNHHouseTypeAnalysisFragment.newInstance(bundle, shiBean.getId() + ""));
        }

        supportFragmentManager = getSupportFragmentManager();
        viewPagerAdapter = new ArticlePagerAdapter(supportFragmentManager, listFragment, titlelist);
        outerArticlesViewpager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current page alive.
        outerArticlesViewpager.setOffscreenPageLimit(1);
        outerArticlesViewpager.setCurrentItem(0);
        outerArticlesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Gives the newly shown fragment the current sort, so every tab uses the same
                // status filter.
                CmsNHHouseTypeAnalysisFragment houseTypeListFragment = (CmsNHHouseTypeAnalysisFragment) viewPagerAdapter.getItem(position);
                houseTypeListFragment.setSort(sort + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Binds the tab titles to the pager and shows the selected tab in bold.
        new TabLayoutUtil().setTabLayout(tbHousetype).setTabTitles(titlelist).setSelTabBold(true)
                .setViewPager(outerArticlesViewpager).build();

        initStatusRecycleview();
    }

    /**
     * An empty or null list hides the status list and leaves sort at 0. Otherwise the rows are
     * appended, the first status id becomes sort and is pushed into the visible fragment; the
     * adapter's highlighted position is not changed here.
     */
    @Override
    public void refreshSaleStatus(List<CmsNHHouseTypeTab.StatusBean> list) {
        if (list == null || list.isEmpty()) {
            rvStatus.setVisibility(View.GONE);
        } else {
            rvStatus.setVisibility(View.VISIBLE);
            statusList.addAll(list);
            statusAdapter.notifyDataSetChanged();
            sort = list.get(0).getId();
            CmsNHHouseTypeAnalysisFragment houseTypeListFragment = (CmsNHHouseTypeAnalysisFragment) viewPagerAdapter.getItem(outerArticlesViewpager.getCurrentItem());
            houseTypeListFragment.setSort(sort + "");
        }
    }

    @Override
    protected String getTitleString() {
        return "户型分析";
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

}
