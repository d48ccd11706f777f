/*
 * Shows a new-house project's updates tab (dongtai) and news tab (zixun) as two fragments in
 * fl_body, with a bottom bar for collecting, subscribing, chatting with an adviser and phoning.
 * onCreate unpacks the injected bundle into city, houseid, the collection state and the chat data,
 * and later actions read those fields. If bundle is null, onCreate returns early and they stay
 * null. Collecting and subscribing call CmsNewHouseApi, and each observer's Disposable is
 * registered through addSubscription. A successful collect change also posts a CmsCollectionEvent
 * and mirrors the change into the local CollectionHouse table. onResume refreshes the
 * unread-message dot from the RongIM client.
 */
package com.galtavo.newhouse.activity.cmsdongtaizixun;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.fragment.cmsdongtaizixun.CmsDongtaiFragment;
import com.galtavo.newhouse.fragment.cmsdongtaizixun.CmsZixunFragment;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态，资讯
 */
public class CmsDongtaiZixunActivity extends BaseActivity {
    @Autowired(name = "hasdongtai")
    boolean hasdongtai;
    @Autowired(name = "haszixun")
    boolean haszixun;
    @Autowired(name = "bundle")
    Bundle bundle;
    /**
     * When present, these entries are merged into the phone-call statistics and override keys of
     * the same name.
     */
    @Autowired(name = "statistics_info")
    HashMap<String, String> infoMap;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * City code from bundle; the collect request, the subscription and the CollectionHouse and
     * NewCity queries all use it as a filter or parameter.
     */
    String city;
    String houseid;
    /**
     * Current collection state. The store button reads it to choose between sending "1" (collect)
     * and "2" (cancel), and setCollectionImg updates it after a successful request.
     */
    private boolean isCollect;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.iv_red_point)
    ImageView ivRedpoint;
    /**
     * Created in onCreate when haszixun is set or hasdongtai is not. The news fragment may still
     * be absent from the fragment manager until its tab is first tapped.
     */
    private CmsZixunFragment cmsZixunFragment;
    private CmsDongtaiFragment cmsDongtaiFragment;
    /**
     * Adviser offered for chat; whether it is null decides if ll_zixun is shown.
     */
    private CmsRandomGuwen cmsRandomGuwen;
    private String houseJson;
    /**
     * Chat link data; without it chatWithRandomGuwen stops with a toast.
     */
    private ImHtmlEntity mImHtmlEntity;
    private String cityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dongtai_zixun;
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Without bundle there is no city or project, so the screen keeps its layout defaults and
        // adds no fragment.
        if (bundle == null) {
            return;
        }
        city = bundle.getString("city");
        houseid = bundle.getString("complex_id");
        isCollect = bundle.getBoolean("is_collect");
        cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        llZixun.setVisibility(cmsRandomGuwen != null ? View.VISIBLE : View.GONE);
        // Sets the store button's label and icon to match the collection state passed in;
        // setCollectionImg later uses the same pairs.
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);

        }
        // With updates available, the updates fragment is added and its tab selected. Otherwise
        // the news fragment is added on its own and the tab bar hidden. llTab stays visible only
        // when both hasdongtai and haszixun are true.
        if (hasdongtai) {
            tvDongtai.setVisibility(View.VISIBLE);
            tvDongtai.setSelected(true);
            tvDongtai.setTextColor(Color.parseColor("#ffffff"));
            cmsDongtaiFragment = CmsDongtaiFragment.getInstance(city, houseid);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_body, cmsDongtaiFragment).commitAllowingStateLoss();
        } else {
            llTab.setVisibility(View.GONE);
            tvDongtai.setVisibility(View.GONE);
            tvZixun.setSelected(true);
            tvZixun.setTextColor(Color.parseColor("#ffffff"));
            cmsZixunFragment = CmsZixunFragment.getInstance(city, houseid);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_body, cmsZixunFragment).commitAllowingStateLoss();
        }
        if (haszixun) {
            // This instance is created but not added here; tapping tv_zixun adds it the first
            // time.
            cmsZixunFragment = CmsZixunFragment.getInstance(city, houseid);
            tvZixun.setVisibility(View.VISIBLE);
        } else {
            llTab.setVisibility(View.GONE);
            tvZixun.setVisibility(View.GONE);
        }
    }

    protected void callPhone(int floor, int from) {
        String dialNumber;
        // Dials the hot_line number from bundle via checkPhonePermission.
        dialNumber = bundle.getString("hot_line");
        checkPhonePermission(dialNumber);
        // These keys are written into the shared bundle, so they also travel with any later share
        // click.
        bundle.putInt("pageFrom", from);
        bundle.putInt("pageEntrance", floor);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("house_type", "2");
        maps.put("ad_type", "底部立即咨询");
        maps.put("get_vitual_phone", dialNumber);
        // infoMap entries are added after the fixed keys, so they replace any of them with the
        // same name.
        if (infoMap != null) {
            maps.putAll(infoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(maps, 4);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setRedPoint();
    }

    private void setRedPoint() {
        // Hidden first so the dot stays hidden when logged out, disconnected, or when the count
        // query fails. It is shown only for a count above 0.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus() ==
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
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
    }

    @OnClick({R.id.tv_dongtai, R.id.tv_zixun, R.id.iv_msg, R.id.iv_share, R.id.iv_close, R.id.tv_dingyue, R.id.ll_zixun, R.id.ll_zhidian, R.id.ll_store})
    public void onViewClicked(View view) {
        // Message, subscribe, collect and chat actions first send a logged-out user to the login
        // route and stop there.
        if (view.getId() == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        } else if (view.getId() == R.id.iv_share) {
            // Marks the shared bundle with type 0 before it is handed to the share screen.
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);
        } else if (view.getId() == R.id.iv_close) {
            rlTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_dingyue) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            subscribe("4");
        } else if (view.getId() == R.id.ll_store) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            // A collected project sends "2" to cancel and an uncollected one sends "1" to collect;
            // 3 is the house type stored in the local table.
            if (isCollect) {
                cmsNHCollectReq(city, houseid, "2", 3);
            } else {
                cmsNHCollectReq(city, houseid, "1", 3);
            }
        } else if (view.getId() == R.id.ll_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (view.getId() == R.id.ll_zhidian) {
            // Sends pageEntrance 4 and pageFrom 11 through the bundle to the phone statistics.
            callPhone(4, 11);
        } else if (view.getId() == R.id.tv_dongtai) {
            // Tab switching only matters when both tabs exist, so a tap is ignored if the other
            // tab is missing.
            if (!haszixun) {
                return;
            }
            tvDongtai.setSelected(true);
            tvZixun.setSelected(false);
            tvZixun.setTextColor(Color.parseColor("#333333"));
            tvDongtai.setTextColor(Color.parseColor("#ffffff"));
            if (cmsZixunFragment != null) {
                getSupportFragmentManager().beginTransaction().show(cmsDongtaiFragment).hide(cmsZixunFragment).commitAllowingStateLoss();
            }
        } else if (view.getId() == R.id.tv_zixun) {
            if (!hasdongtai) {
                return;
            }
            tvDongtai.setSelected(false);
            tvZixun.setSelected(true);
            tvDongtai.setTextColor(Color.parseColor("#333333"));
            tvZixun.setTextColor(Color.parseColor("#ffffff"));
            // The news fragment is added on its first selection while the updates fragment is
            // hidden; later taps just swap which one is visible.
            if (!cmsZixunFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_body, cmsZixunFragment).hide(cmsDongtaiFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(cmsZixunFragment).hide(cmsDongtaiFragment).commitAllowingStateLoss();
            }

        }
    }

    private void chatWithRandomGuwen(CmsRandomGuwen cmsRandomGuwen) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        // The chat link data is checked before any chat objects are built.
        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseid);
        cmsChatEntity.setCmsRandomGuwen(cmsRandomGuwen);
        String projectLetter = cmsRandomGuwen.getProject_letter();
        // Underscores are removed before comparing. A stripped value of "E" or "XF" takes the
        // adviser's phone number, and anything else sends an empty tel.
        projectLetter = projectLetter.replaceAll("_", "");
        String tel = "";
        if ("E".equals(projectLetter) || "XF".equals(projectLetter)) {
            tel = cmsRandomGuwen.getTel();
        }
        // The broker id is turned into a string, and the stripped letters get a single trailing
        // underscore, so "XF" is passed as "XF_".
        CardUtils cardUtils = new CardUtils(3, city,
                cmsRandomGuwen.getBroker_id() + "", projectLetter + "_", tel);
        // houseJson is parsed with Gson into a CmsDetailEntity for the project card.
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseid, cmsRandomGuwen.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only inside the callback, after the system message
        // has been inserted.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
        });
    }

    protected void cmsNHCollectReq(final String city, String houseId, final String type, int houseType) {
        // The progress dialog is closed in onError or at the end of onNext, whichever runs.
        showProgress("加载中...");
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("aid", houseId);
        maps.put("uid", UserInfoUtils.getInstance().getUserId());
        maps.put("type", type); //type 收藏状态 type为1是收藏，2是取消收藏
        maps.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(maps).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                // The error toast depends on connectivity: no network shows net_no, otherwise
                // net_bad.
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }

            @Override
            public void onNext(Result result) {
                // Success needs both HTTP-style code 200 and error 0; anything else shows the
                // failure toast for the requested action.
                if (result.getCode() == 200 && result.getError() == 0) {
                    CmsCollectionEvent cmsCollectionEvent = new CmsCollectionEvent();
                    cmsCollectionEvent.type = type;
                    EventBus.getDefault().post(cmsCollectionEvent);
                    // The local table is updated on a background executor. Cancelling deletes the
                    // rows matching city, house id and house type, while collecting inserts one
                    // new row.
                    ExecutorTask.executorService.execute(() -> {
                        if (!type.equals("1")) {
                            App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder()
                                    .where(CollectionHouseDao.Properties.City.eq(city),
                                            CollectionHouseDao.Properties.Houseid.eq(houseId), CollectionHouseDao.Properties.Type.eq(houseType))
                                    .buildDelete().executeDeleteWithoutDetachingEntities();
                            return;
                        }
                        CollectionHouse collect = new CollectionHouse();
                        collect.setCity(city);
                        collect.setHouseid(houseId);
                        collect.setType(houseType);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collect);
                    });
                    // The label and icon change right away, without waiting for the table update.
                    setCollectionImg(type.equals("1"));
                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }
        });
    }

    public void setCollectionImg(boolean hasCollection) {
        // Keeping isCollect in step with the label means the next store tap sends the opposite
        // request.
        isCollect = hasCollection;
        if (hasCollection) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);

        }
    }


    /**
     * 订阅
     */
    private void subscribe(String type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tel", UserInfoUtils.getInstance().getUserName());
        paramsMap.put("type", "3");
        paramsMap.put("yid", "4");
        paramsMap.put("uid", UserInfoUtils.getInstance().getUserId());
        paramsMap.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
        paramsMap.put("aid", houseid);
        paramsMap.put("city", city);
        // The area name is the first NewCity row matching city. If there is no match or the name
        // is empty, the current city's name is used instead.
        List<NewCity> list = App.getApp().getDaoSession().getNewCityDao().queryBuilder()
                .where(NewCityDao.Properties.City.eq(city)).list();
        String cityName = "";
        if (list != null && !list.isEmpty()) {
            cityName = list.get(0).getCity_name();
        }
        paramsMap.put("area", TextUtils.isEmpty(cityName) ? App.getApp().getCurCity().getCity_name() : cityName);
        CmsNewHouseApi.getInstance().subscribeNow(paramsMap).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.show("订阅失败");
            }

            @Override
            public void onNext(Result result) {
                // Success needs error 0 and code 200; otherwise the server's message is shown as
                // the toast.
                if (result.getError() == 0 && result.getCode() == 200) {
                    subscribeSuccess();
                    rlTip.setVisibility(View.GONE);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    private void subscribeSuccess() {
        ToastUtils.showCmsToast("订阅成功", true);
        rlTip.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleString() {
        return "楼盘动态";
    }
}
