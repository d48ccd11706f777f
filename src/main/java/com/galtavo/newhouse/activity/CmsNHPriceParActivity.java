/*
 * Shows a price-comparison list for one new-house complex, along with a bottom bar to collect or
 * uncollect the complex, chat with a consultant over IM, call the hotline, share and open
 * messages. onCreate reads the complex id, city, collect flag and chat data from the injected
 * bundle, sets up the list, and then calls req. req's results are appended to dataList, and
 * updateEmpty switches between the list and the empty layout. isCollect holds the collect state:
 * setCollectionImg keeps it in step with the label and icon, and onViewClicked reads it to choose
 * between adding and cancelling.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.greendao.CollectionHouseDao;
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
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsPriceBijiaAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class CmsNHPriceParActivity extends BaseActivity {

    /**
     * Both fields must stay non-private, because the injector class in this package assigns them
     * directly; bundle is the shared source for the house data, and the share and call actions
     * later write extra keys into it.
     */
    Bundle bundle;
    HashMap<String, String> infoMap;

    private String houseId;
    private String city;
    /**
     * Bound views stay non-private because the binding class assigns and clears them; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.tv_question1)
    TextView tv_question1;
    @BindView(R.id.tv_question2)
    TextView tv_question2;
    @BindView(R.id.empty_layout)
    View empty_layout;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    /**
     * Handed to the adapter in initRecycleview and only ever appended to; parseResponse notifies
     * the adapter after appending, and updateEmpty checks its size.
     */
    private ArrayList<CmsComplexGlobeprices> dataList = new ArrayList<>();
    private CmsPriceBijiaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhprice_par;
    }

    @Override
    protected String getTitleString() {
        return "全网比价";
    }

    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;

    /**
     * Changed only through setCollectionImg: first from the bundle's is_collect value, then after
     * each successful collect request.
     */
    private boolean isCollect;
    private String houseJson;
    private ImHtmlEntity mImHtmlEntity;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    private String cityName;
    private CmsRandomGuwen cmsRandomGuwen;

    /**
     * A Bundle is Parcelable and a HashMap is Serializable, which matches the getParcelableExtra
     * and getSerializableExtra calls the injector makes under the same two keys.
     */
    public static void startActivity(Activity activity, Bundle bundle, HashMap<String, String> infoMap) {
        Intent intent = new Intent(activity, CmsNHPriceParActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("statistics_info", infoMap);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle, houseId and city stay null and are sent that way by req, and
        // setCollectionImg is never called, so the collect label keeps its layout text.
        if (bundle != null) {
            houseId = bundle.getString("complex_id");
            city = bundle.getString("city");
            setCollectionImg(bundle.getBoolean("is_collect"));
            cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
            houseJson = bundle.getString("houseJson");
            mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
            cityName = bundle.getString("cityName");
            // The consult button is visible only when a consultant arrived in the bundle, so
            // onViewClicked never reaches chatWithRandomGuwen, which calls methods on that object,
            // while it is absent.
            llZixun.setVisibility(cmsRandomGuwen != null ? View.VISIBLE : View.GONE);
        }
        infoMap = (HashMap<String, String>) getIntent().getSerializableExtra("statistics_info");
        // The adapter has to exist before req runs, because parseResponse calls
        // notifyDataSetChanged on it.
        initRecycleview();
        tv_question1.setText(getResources().getString(R.string.nh_price_parity_que1));
        tv_question2.setText(getResources().getString(R.string.nh_price_parity_que2));
        req();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back from the message screen checks the
        // unread count again.
        setRedPoint();
    }

    private void setRedPoint() {
        // Hidden first, so a logged-out or disconnected state leaves no badge; only a successful
        // count above zero shows it again, and onError leaves it hidden.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer i) {
                    ivRedpoint.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @OnClick({R.id.ll_store, R.id.ll_zixun, R.id.iv_share, R.id.iv_msg, R.id.ll_zhidian})
    public void onViewClicked(View view) {
        // Picks the action from the current state: when already collected it sends type "2"
        // (cancel), otherwise "1" (add); the 3 becomes house_type in the local record.
        if (view.getId() == R.id.ll_store) {
            if (isCollect) {
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }
        } else if (view.getId() == R.id.ll_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (view.getId() == R.id.ll_zhidian) {
            callPhone(6, 11);
        } else if (view.getId() == R.id.iv_share) {
            // This writes into the shared bundle itself, so the type key stays there for later
            // clicks and for callPhone, which sends the same bundle to the statistics call.
            bundle.putInt("type", 0);  //分享跳转
            WechatShareActivity.startActivity(this, bundle);
        } else if (view.getId() == R.id.iv_msg) {
            // Logged-out users are sent to the login route instead of the message list.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
            } else {
                ARouter.getInstance().build("/common/msg").navigation();
            }
        }
    }

    //发起IM随机顾问聊天
    private void chatWithRandomGuwen(CmsRandomGuwen randomGuwen) {
        // Login is checked before the IM link entity, and either failure returns before any chat
        // data is built.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhonehelper = new ChatPhoneUtil();
        CmsChatEntity chatEntity = new CmsChatEntity();
        chatEntity.setCity(city);
        chatEntity.setHouseJsonStr(houseJson);
        chatEntity.setHouseId(houseId);
        chatEntity.setCmsRandomGuwen(randomGuwen);

        // Underscores are removed before comparing, so "XF_" becomes "XF" and takes the
        // consultant's tel, as does "E". "N" and any other letter leave the phone empty, and
        // CardUtils gets the letter back with one trailing underscore.
        String projectLetter = randomGuwen.getProject_letter().replaceAll("_", "");
        String phone = "";
        if ("E".equals(projectLetter) || "XF".equals(projectLetter)) {
            phone = randomGuwen.getTel();
        } else if ("N".equals(projectLetter)) {
            phone = "";
        }
        CardUtils cardUtils = new CardUtils(3, city, randomGuwen.getBroker_id() + "", projectLetter + "_", phone);
        CmsDetailEntity detailEntity = new Gson().fromJson(houseJson, CmsDetailEntity.class);
        cardUtils.setNewHouseInfo(detailEntity, houseId, randomGuwen.getPay_type()
        );
        cardUtils.setImHtmlData(mImHtmlEntity);
        // Sending the card and opening the chat happen only when insertSystemMessage invokes this
        // callback, not inline here.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhonehelper.chatWitchCmsBroker(chatEntity, cityName);
        });
    }

    protected void callPhone(int pageEntrance, int pageFrom) {
        // pageFrom and pageEntrance must be written into the bundle before NHPhoneStatistics reads
        // it; for the consult bar these are 11 and 6.
        String phone = bundle.getString("hot_line");
        checkPhonePermission(phone);
        bundle.putInt("pageFrom", pageFrom);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> statisticsMap = new HashMap<>();
        statisticsMap.put("house_type", "2");
        statisticsMap.put("ad_type", "底部立即咨询");
        statisticsMap.put("get_vitual_phone", phone);
        // putAll runs after the fixed keys, so an infoMap entry such as house_type overrides the
        // value set above.
        if (infoMap != null) {
            statisticsMap.putAll(infoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(statisticsMap, 4);
    }

    /**
     * 收藏
     *
     * @param city
     * @param aid
     * @param type 1为添加，2为取消
     */
    protected void cmsNHCollectReq(final String city, final String aid, final String type, final int house_type) {
        // The progress indicator is hidden in onNext after success or failure, and in onError.
        showProgress("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("type", type);
        params.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(params).subscribe(new ExceptionObserver<com.zhuge.net.bean.Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(com.zhuge.net.bean.Result result) {
                // Success needs both code 200 and error 0; anything else shows a failure toast and
                // leaves isCollect unchanged.
                if (result.getCode() == 200 && result.getError() == 0) {
                    // 成功后发送收藏事件，并在后台写入本地收藏记录
                    CmsCollectionEvent cmsCollectionEvent = new CmsCollectionEvent();
                    cmsCollectionEvent.type = type;
                    EventBus.getDefault().post(cmsCollectionEvent);
                    // The database insert (collect) or delete (cancel) runs on the shared executor
                    // so it stays off the main thread. The event is posted before it finishes.
                    if (type.equals("1")) ExecutorTask.executorService.execute(() -> {
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(aid);
                        collectionHouse.setType(house_type);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                    });
                    else ExecutorTask.executorService.execute(() -> {
                        QueryBuilder<CollectionHouse> qb = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                        qb.where(CollectionHouseDao.Properties.City.eq(city), CollectionHouseDao.Properties.Houseid.eq(aid),
                                CollectionHouseDao.Properties.Type.eq(house_type));
                        App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(qb.list());
                    });
                    // The label and icon change right away, without waiting for the background
                    // database work.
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
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }
        });
    }

    /**
     * The only writer of isCollect; it keeps the flag, the label and the icon background in
     * agreement.
     */
    public void setCollectionImg(boolean b) {
        isCollect = b;
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
    }


    /**
     * Hides the loading image if it is visible; because of that check, the repeated calls from
     * req's callbacks and from parseResponse have no further effect.
     */
    private void displayLoading() {
        if (imageview_loading.getVisibility() == View.VISIBLE) {
            imageview_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the comparison list for houseId in city; both callbacks go through displayLoading
     * and updateEmpty, so the empty layout appears when the request fails and nothing has been
     * loaded.
     */
    private void req() {
        Map<String, String> params = new HashMap<>(2);
        params.put("aid", houseId);
        params.put("city", city);
        CmsNewHouseApi.getInstance().getGlobeprices(params).subscribe(new ExceptionObserver<ArrayList<CmsComplexGlobeprices>>() {
            @Override
            protected void onError(ApiException e) {
                // Once the activity is finishing, a late response is dropped without touching any
                // views.
                if (isFinishing()) {
                    return;
                }
                displayLoading();
                updateEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsComplexGlobeprices> result) {
                if (isFinishing()) {
                    return;
                }
                displayLoading();
                parseResponse(result);
            }
        });
    }

    /**
     * A null or empty result leaves dataList and the adapter untouched; the finally block makes
     * updateEmpty run even if the append or the notify throws, so an empty first response shows
     * the empty layout.
     */
    private void parseResponse(ArrayList<CmsComplexGlobeprices> result) {
        displayLoading();
        try {
            if (result != null && !result.isEmpty()) {
                dataList.addAll(result);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            updateEmpty();
        }
    }

    private void updateEmpty() {
        if (dataList.isEmpty()) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    private void initRecycleview() {
        //设置LinearLayout
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {//创建线性布局
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //把LinearLayout布局设置进RecyclerView中去
        rv.setLayoutManager(linearLayout);
        adapter = new CmsPriceBijiaAdapter(dataList);
        // The click data carries a list position and a click type; only type 1 does anything. It
        // logs the event and then opens the source dialog with that item's URL, with a null source
        // name replaced by an empty string.
        adapter.setOnMediumClickListener(data -> {
            int index = data.getPosition();
            int clickId = data.getType();
            CmsComplexGlobeprices item = dataList.get(index);
            if (item != null && clickId == 1) {
                // 查看来源
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", "新房详情-全网比价-查看来源");
                StatisticsUtils.statisticsSensorsData(this, params);
                ARouter.getInstance().build("/common/source_dialog")
                        .withString("link", item.getSource_url())
                        .withString("sourceName", StringEmptyUtil.isEmptyDefault(item.getSourcename(), ""))
                        .navigation();
            }
        });
        //设置并加载适配器
        rv.setAdapter(adapter);
    }
}
