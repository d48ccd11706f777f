/*
 * Serves as the shared base for a new-house complex detail screen: it reads house data from the
 * launching intent's "bundle" extra and wires the bottom bar's share, call and collect buttons.
 * onCreate fills the fields and falls back to the current city, and it finishes the screen when no
 * complex id arrives. A collect tap reads the icon's tag to choose add or remove, and a successful
 * request posts a CmsCollectionEvent that onCollectUpdate turns into the new icon, while a
 * background task updates the local collection table. When the user is not logged in, the tap
 * opens login, and a successful return re-queries the collect state through refreshStatus.
 */
package com.galtavo.newhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHDetailEntity;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.NewBorkerTelEntity;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class CmsComplexBaseActivity extends BaseActivity {


    /**
     * Request code for the login screen; onActivityResult matches it before refreshing the collect
     * state.
     */
    static final int REQCODE_LOGIN = 0x1;

    @BindView(R2.id.tv_bottom_tel)
    protected TextView tvBottomTel;
    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.layout_consultant)
    View layoutConsultant;
    @BindView(R2.id.layout_patform)
    View layoutPatform;
    @BindView(R2.id.img_medium_logo)
    ImageView imgMediumLogo;
    @BindView(R2.id.tv_medium_name)
    TextView tvMediumName;
    @BindView(R2.id.tv_hourse_source_price)
    TextView tvHourseSourcePrice;

    @Override
    protected boolean registerEvent() {
        return true;
    }

    protected String city;
    protected String houseId;
    /**
     * Starts from the bundle's "is_collect" and is later overwritten by onCollectUpdate and
     * refreshStatus; setCollectionStatus draws the icon from it.
     */
    private boolean isCollect;

    @BindView(R2.id.phone)
    TextView phone;
    protected String hot_line;
    protected String source_name;
    protected String source_id;
    /**
     * Raw detail JSON from the bundle; getTimerHashMap parses it for call-duration properties and
     * callPhone sends it as "info".
     */
    private String json;
    protected NewBorkerTelEntity.DataBean consultBean;
    protected Bundle bundle;
    protected int pageFrom;

    /**
     * Created in onCreate and released in onDestroy through stopCallingStateListener.
     */
    private CallingStateListener mCallingStateListener = null;

    /**
     * Nulls the listener after stopping, so a second call does nothing.
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCallingStateListener();
    }

    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        // OFFHOOK starts the "duration_tel" timer; IDLE ends it with house properties, or clears
        // all timers when there are none, so no timer is left running without properties.
        mCallingStateListener.setOnCallStateChangedListener((state, incomingNumber) -> {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    HashMap<String, Object> map = getTimerHashMap();
                    if (map == null || map.isEmpty()) {
                        if (SensorsDataAPI.sharedInstance() != null)
                            SensorsDataAPI.sharedInstance().clearTrackTimer();
                    } else {
                        map.put("broker_username", hot_line);
                        StatisticsUtils.trackTimerEnd("duration_tel", map);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    StatisticsUtils.trackTimerStart("duration_tel");
                    break;
            }
        });
        mCallingStateListener.startListener();
    }

    /**
     * Returns null when json is empty, and an empty map when Gson yields null; house_type is
     * always "2" in a filled map.
     */
    private HashMap<String, Object> getTimerHashMap() {
        if (TextUtils.isEmpty(json)) return null;
        CmsNHDetailEntity.DataBeanXXX resultBean = new Gson().fromJson(json, CmsNHDetailEntity.DataBeanXXX.class);
        HashMap<String, Object> map = new HashMap<>();
        if (resultBean != null) {
            map.put("cityarea2_name", resultBean.getCateCircle());
            map.put("cityarea_name", resultBean.getRegion());
            map.put("cityarea2_id", resultBean.getCateCircle_pinyin());
            map.put("cityarea_id", resultBean.getRegion_pinyin());
            map.put("house_id", resultBean.getId());
            map.put("complex_id", resultBean.getComplex_id());
            map.put("house_name", resultBean.getName());
            map.put("house_type", "2");
        }
        return map;
    }

    @Override
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            city = bundle.getString("city");
            houseId = bundle.getString("complex_id");
            source_name = bundle.getString("source_name");
            hot_line = bundle.getString("hot_line");
            isCollect = bundle.getBoolean("is_collect");
            source_id = bundle.getString("source_id");
            json = bundle.getString("json");
            Serializable serializable = bundle.getSerializable("consultBean");
            if (serializable != null) {
                consultBean = (NewBorkerTelEntity.DataBean) serializable;
            }
        }
        // The literal string "null" counts as missing, so both it and an empty value fall back to
        // the app's current city.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // Without a complex id, no request here can name the house, so the screen shows an error
        // toast and finishes.
        if (TextUtils.isEmpty(houseId) || "null".equals(houseId)) {
            showToast("数据异常");
            finishView();
        }
        setCallingStateListener();
    }

    /**
     * Meant for subclasses once views are bound; when logged out, the collect icon keeps its
     * layout default and gets no tag.
     */
    public void initCommonData() {
        initBottomTel();
        if (UserInfoUtils.getInstance().isLogin()) {
            //收藏
            setCollectionStatus();
        }
    }

    public void setCollectionStatus() {
        if (isCollect) {
            ivCollection.setImageResource(R.mipmap.icon_collection);
            ivCollection.setTag(R.mipmap.icon_collection);
        } else {
            ivCollection.setImageResource(R.mipmap.icon_un_collection);
            ivCollection.setTag(R.mipmap.icon_un_collection);
        }
    }

    /**
     * Only a non-empty hot_line swaps the consultant block for the platform block; otherwise
     * visibility stays as laid out.
     */
    protected void initBottomTel() {
        if (!StringEmptyUtil.isEmpty(hot_line)) {
            layoutPatform.setVisibility(View.VISIBLE);
            layoutConsultant.setVisibility(View.GONE);
        }
    }

    /**
     * Type "1" marks collected and "2" uncollected, and any other value is ignored; the tag
     * mirrors the icon because onClick reads it to pick the next action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent event) {
        switch (event.type) {
            case "1":
                isCollect = true;
                ivCollection.setImageResource(R.mipmap.icon_collection);
                ivCollection.setTag(R.mipmap.icon_collection);
                break;
            case "2":
                isCollect = false;
                ivCollection.setTag(R.mipmap.icon_un_collection);
                ivCollection.setImageResource(R.mipmap.icon_un_collection);
                break;
        }
    }

    @OnClick({R2.id.iv_collection, R2.id.phone, R2.id.iv_share, R2.id.layout_patform})
    public void onClick(View view) {
        int i = view.getId();
        // Only the share branch fills this map, so the extra statistics call below fires only for
        // shares.
        HashMap<String, Object> map = new HashMap<>();
        if (i == R.id.iv_share) {
            bundle.putInt("type", 0);
            map.put("name", "房源详情分享-新房");
            WechatShareActivity.startActivity(this, bundle);
        } else if (i == R.id.layout_patform) {
            // The second argument lands in the bundle as "pageFrom": 10 for the platform block, 11
            // for the phone button.
            callPhone(pageFrom, 10);
        } //拨打电话
        else if (i == R.id.phone) {
            callPhone(pageFrom, 11);
        } else if (i == R.id.iv_collection) {
            // Logged-out taps open login with REQCODE_LOGIN and return early, still recording the
            // click for auto-tracking.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this, REQCODE_LOGIN);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Object textViewTag = ivCollection.getTag();
            // A tag equal to the collected icon sends type "2" (remove); a missing or other tag
            // sends "1" (add). Both use house_type 3 for the local row.
            if (textViewTag != null && textViewTag instanceof Integer && (int) ivCollection.getTag() == R.mipmap.icon_collection) {
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }
        }
        if (!map.isEmpty()) StatisticsUtils.statisticsSensorsData(this, map);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 收藏 取消收藏
     *
     * @param city
     * @param complex_id
     * @param type       1:收藏 2：取消
     */
    protected void cmsNHCollectReq(final String city, final String complex_id, final String type, final int house_type) {
        // The progress dialog is hidden in both onNext and onError.
        showProgress("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", complex_id);
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("type", type);
        params.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(params)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base class so it can be tied to the
                        // activity's lifetime.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(Result data) {
                        // Success needs both code 200 and error 0; the event goes out before the
                        // local table is touched, so the icon updates at once.
                        if (data.getCode() == 200 && data.getError() == 0) {
                            CmsCollectionEvent event = new CmsCollectionEvent();
                            event.type = type;
                            EventBus.getDefault().post(event);
                            // Adding inserts one row, while removing deletes every row that
                            // matches city, id and type, so repeated inserts are all cleared. Both
                            // run on the shared executor instead of the main thread.
                            if (type.equals("1")) ExecutorTask.executorService.execute(() -> {
                                             /*    保存 更新列表 */
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(complex_id);
                                collectionHouse.setType(house_type);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                            });
                            else ExecutorTask.executorService.execute(() -> {
                                QueryBuilder<CollectionHouse> qb = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                                qb.where(CollectionHouseDao.Properties.City.eq(city), CollectionHouseDao.Properties.Houseid.eq(complex_id),
                                        CollectionHouseDao.Properties.Type.eq(house_type));
                                App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(qb.list());
                            });
                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        // Picks the toast text by connectivity: one message when the device is
                        // offline, another when it is online but the call failed.
                        if (!NetUtils.isConnected(BaseApplication.getApp())) {
                            ToastUtils.show(getResources().getString(R.string.net_no));
                        } else
                            ToastUtils.show(getResources().getString(R.string.net_bad));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login screen triggers the refresh; a cancel leaves the
        // icon as it was.
        if (resultCode == RESULT_OK && requestCode == REQCODE_LOGIN) {
            refreshStatus();
        }

    }

    //刷新收藏状态
    public void refreshStatus() {
        Map<String, String> para = new HashMap<>();
        para.put("aid", houseId);
        para.put("uid", UserInfoUtils.getInstance().getUserId());
        para.put("city", city);
        CmsNewHouseApi.getInstance().getCmsIsCollect(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        if (collectEntity != null) {
                            // A null entity leaves the current state untouched; errors below are
                            // dropped without any message.
                            isCollect = collectEntity.isIs_collect();
                            setCollectionStatus();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }


    //拨打电话
    protected void callPhone(int pageEntrance, int pageForm) {
        // Passes hot_line to checkPhonePermission, then writes both ids into the shared bundle.
        // For a platform tap, "pageEntrance" is the pageFrom field and "pageFrom" is 10.
        checkPhonePermission(hot_line);
        bundle.putInt("pageFrom", pageForm);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> map = new HashMap<>();
        map.put("house_type", "2");
        map.put("ad_type", "底部立即咨询");
        if (!TextUtils.isEmpty(json))
            map.put("info", json);
        map.put("get_vitual_phone", hot_line);
        StatisticsUtils.statisticsSensorsDataApi(map, 4);
    }
}
