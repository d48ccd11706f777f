/*
 * Shows the brokers recommended for one residential community and lets the user open a broker's
 * shop, phone them, or start a chat. onCreate reads every input from the nested "bundle" extra,
 * settles the city code and its display name, builds the list adapter, fills it from the passed
 * DataBean, then starts a call-state listener. The adapter reports taps through mediumPhoneClick,
 * which branches on the tapped element type. The phone branches store brokerPhone so the listener
 * can attach it to the call-duration statistic when the call ends. The json, city, borough_id and
 * house_id fields, read once in onCreate, are shared by every click path and by
 * getStringObjectHashMap.
 */
package com.zhuge.secondhouse.borough.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.BoroughBean;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.detailentity.BoroughChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.borough.adapter.BoroughRecommendBrokerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's click interface, so the adapter calls back into this activity for shop,
 * phone and chat taps.
 */
public class BoroughSeparateRecoActivity extends BaseActivity implements BoroughRecommendBrokerAdapter.MediumPhoneClickListener {

    @BindView(R2.id.rv_recycleview)
    RecyclerView rvRecycleview;
    @BindView(R2.id.ll_empty)
    View ll_empty;

    /**
     * The same list object is given to the adapter in initRecycleview, filled by setData, and
     * indexed by tag position in mediumPhoneClick, so adapter rows and indexes here always refer
     * to the same entries.
     */
    private List<SeprateRecomEntity.DataBean.BrokerSourceListBean> dataList = new ArrayList<>();
    private BoroughRecommendBrokerAdapter adapter;

    //推荐经纪人
    private SeprateRecomEntity.DataBean dataBean;
    /**
     * City code matched against NewCity.City in onCreate; when the bundle has none, the app's
     * current city is used instead.
     */
    private String city;               //城市
    /**
     * Display name resolved from city in onCreate; it is only passed to the chat screen.
     */
    private String cityName;           //城市

    /**
     * When present and is_show is "1", the adapter shows a certificate using its URL; otherwise no
     * certificate is shown.
     */
    private ControlBroker controlBroker;
    /**
     * Used only by the house_type 1 phone path; the other paths create their own ChatPhoneUtil.
     */
    private ChatPhoneUtil mChatPhoneUtil;
    //通话监听器
    private CallingStateListener mCallingStateListener = null;

    //跳转小区详情条件
    private String borough_id;
    private BoroughBean boroughBean;
    private ImHtmlEntity imHtmlEntity;
    /**
     * Community info JSON, parsed into BoroughInfo for statistics and passed unchanged as the
     * house source info on every phone and chat path.
     */
    private String json;
    private String house_id;
    /**
     * Defaults to 1 when absent. A value of 1 calls through virtualBoroughPhone directly, any
     * other value requests a virtual number first.
     */
    private int house_type;

    /**
     * Stops and drops the listener; a second call does nothing because the field has been nulled.
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    /**
     * Ties the "duration_tel" timer to the phone state. Going off-hook starts the timer, and
     * returning to idle ends it with community attributes and brokerPhone.
     */
    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        mCallingStateListener.setOnCallStateChangedListener(new CallingStateListener.OnCallStateChangedListener() {
            @Override
            public void callStateChanged(int state, String phoneNumber) {
                switch (state) {
                    // If json was missing, getStringObjectHashMap returns null; if it parsed to
                    // nothing, the map is empty. In either case pending timers are cleared instead
                    // of sending an event with no attributes.
                    case TelephonyManager.CALL_STATE_IDLE://--空闲状态，说明已经挂断
                        HashMap<String, Object> stringObjectHashMap = getStringObjectHashMap();
                        if (stringObjectHashMap == null || stringObjectHashMap.isEmpty()) {
                            if (SensorsDataAPI.sharedInstance() != null) {
                                SensorsDataAPI.sharedInstance().clearTrackTimer();
                            }
                            return;
                        }
                        // brokerPhone comes from the last phone tap on this page and stays null if
                        // there was none.
                        stringObjectHashMap.put("broker_username", brokerPhone);
                        StatisticsUtils.trackTimerEnd("duration_tel", stringObjectHashMap);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://--摘机，接听状态
                        StatisticsUtils.trackTimerStart("duration_tel");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING://--响铃状态，说明有来电

                        break;
                }
            }
        });
        mCallingStateListener.startListener();
    }

    /**
     * Written by both phone paths: the owner phone for house_type 1, otherwise the virtual number
     * returned. It is read on hang-up.
     */
    private String brokerPhone;

    /**
     * Returns null when json is empty. Otherwise it parses json as BoroughInfo, giving an empty
     * map if that yields null. Otherwise the map holds house_type "3", the borough id and name,
     * the primary area when present, and only the first secondary area. Callers cast every value
     * to String.
     */
    private HashMap<String, Object> getStringObjectHashMap() {
        if (TextUtils.isEmpty(json)){
            return null;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        BoroughInfo boroughInfo = new Gson().fromJson(json, BoroughInfo.class);
        if (boroughInfo != null) {
            BoroughInfo.CityArea cityarea = boroughInfo.getCityarea();
            ArrayList<BoroughInfo.CityArea2> cityarea2 = boroughInfo.getCityarea2();
            if (cityarea != null) {
                hashMap.put("cityarea_name", cityarea.getCityarea_name());
                hashMap.put("cityarea_id", cityarea.getCityarea_id());
            }
            if (cityarea2 != null && !cityarea2.isEmpty()) {
                hashMap.put("cityarea2_name", cityarea2.get(0).getCityarea2_name());
                hashMap.put("cityarea2_id", cityarea2.get(0).getCityarea2_id());
            }
            hashMap.put("house_type", "3");
            hashMap.put("borough_id", boroughInfo.getId());
            hashMap.put("borough_name", boroughInfo.getName());
        }
        return hashMap;
    }

    /**
     * Stops the call listener so it does not keep reporting after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //通话监听
        stopCallingStateListener();
    }

    /**
     * Wraps the bundle under the "bundle" key, which is the only key onCreate reads. Callers must
     * put borough_id, city, json, houseInfo, imHtmlEntity, house_id, house_type, data and
     * controlBroker inside it.
     */
    public static void startActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, BoroughSeparateRecoActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        borough_id = bundleExtra.getString("borough_id");
        city = bundleExtra.getString("city");
        json = bundleExtra.getString("json");

        boroughBean = (BoroughBean) bundleExtra.getSerializable("houseInfo");
        imHtmlEntity = (ImHtmlEntity) bundleExtra.getSerializable("imHtmlEntity");
        house_id = bundleExtra.getString("house_id");
        house_type = bundleExtra.getInt("house_type", 1);

        // An empty borough id closes the page.
        if (TextUtil.isEmpty(borough_id)) {
            finish();
        }
        // setData reads the broker list from this bean.
        dataBean = (SeprateRecomEntity.DataBean) bundleExtra.getSerializable("data");
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // The first matching NewCity row supplies the display name. With no match or an empty
        // name, the current city's name is used.
        List<NewCity> cityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        if (cityList != null && !cityList.isEmpty()) {
            cityName = cityList.get(0).getCity_name();
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = App.getApp().getCurCity().getCity_name();
        }
        // Must be read before initRecycleview, which decides the certificate display from it.
        controlBroker = (ControlBroker) bundleExtra.getSerializable("controlBroker");
        mChatPhoneUtil = new ChatPhoneUtil();
        // initRecycleview has to run before setData, because setData notifies the adapter created
        // there.
        initRecycleview();
        setData();
        //开始监听通话状态
        setCallingStateListener();
    }

    /**
     * A null or empty broker list shows the empty view and leaves the adapter empty. Otherwise the
     * entries are appended to dataList and the adapter is refreshed.
     */
    private void setData() {
        List<SeprateRecomEntity.DataBean.BrokerSourceListBean> broker_source_list = dataBean.getBroker_source_list();
        if (broker_source_list == null || broker_source_list.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            dataList.addAll(broker_source_list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Vertical list. The adapter also gets the city code and this activity as its click listener.
     */
    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecycleview.setLayoutManager(linearLayoutManager);
        adapter = new BoroughRecommendBrokerAdapter(this, dataList);
        adapter.setMediumPhoneClickListener(this);
        if (controlBroker != null && "1".equals(controlBroker.getIs_show())) {
            adapter.showCertificate(true, controlBroker.getUrl());
        } else {
            adapter.showCertificate(false, null);
        }
        adapter.setCity(city);
        rvRecycleview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_separate_reco;
    }

    @Override
    protected String getTitleString() {
        return "推荐经纪人";
    }

    /**
     * TagItem carries the row position and the kind of element tapped. The position indexes
     * dataList, so it must match the adapter's rows.
     */
    @Override
    public void mediumPhoneClick(View view, TagItem tagItem) {
        int position = tagItem.getPosition();
        int type = tagItem.getType();


        SeprateRecomEntity.DataBean.BrokerSourceListBean brokerSourceListBean = dataList.get(position);
        String owner_phone = brokerSourceListBean.getOwner_phone();
        final String owner_name = brokerSourceListBean.getOwner_name();
        String broker_id = brokerSourceListBean.getBroker_id();
        String real_name = "";
        if (TextUtils.isEmpty(brokerSourceListBean.getOwner_name())) {
            real_name = brokerSourceListBean.getSource_name();
        } else {
            real_name = brokerSourceListBean.getOwner_name();
        }

        final String receive_status = brokerSourceListBean.getReceive_status();


        // The shop opens only when receive_status is "1" and broker_id is neither empty nor the
        // literal "null". A shop visit is recorded as C_Watch_BrokerShop with from "6".
        if (type == BoroughRecommendBrokerAdapter.ITEM_IMG) { //去店铺
            if ("1".equals(receive_status)) {
                if (!TextUtils.isEmpty(broker_id) && !"null".equals(broker_id)) {
                    AppUtils.jumpToBrokerShop(broker_id, brokerSourceListBean.getProject_letter(), city);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("from", "6");
                    hashMap.put("broker_id", broker_id);
                    hashMap.put("city", city);
                    StatisticsUtils.statisticsSensorsData(this, "C_Watch_BrokerShop", hashMap);
                } else {
                    showToast("获取该经纪人信息失败");
                }
            } else {
                showToast("该经纪人暂未开通云门店");
            }

        } else if (type == BoroughRecommendBrokerAdapter.ITEM_TAG_PHONE) {  //打电话

            // house_type 1 hands the call to ChatPhoneUtil with the community attributes. It
            // records a phone click (kind "1") against house_id, or against borough_id when there
            // is no house id, keeps the owner phone for the hang-up statistic, and returns.
            if (house_type == 1) {
                BoroughChatPhoneEntity boroughChatPhoneEntity = new BoroughChatPhoneEntity();
                boroughChatPhoneEntity.setFromType(1);
                boroughChatPhoneEntity.setCity(city);
                boroughChatPhoneEntity.setRecBean(brokerSourceListBean);
                boroughChatPhoneEntity.setType(0);
                boroughChatPhoneEntity.setHouseid(house_id);
                boroughChatPhoneEntity.setBoroughid(borough_id);
                boroughChatPhoneEntity.setHouseSourceInfoJson(json);
                HashMap<String, Object> stringObjectHashMap = getStringObjectHashMap();
                // Converts the statistics map to String values by casting, because
                // virtualBoroughPhone takes a String map.
                HashMap<String, String> hashMap = new HashMap<>();
                if (stringObjectHashMap != null) {
                    for (Map.Entry<String, Object> entry : stringObjectHashMap.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        hashMap.put(key, (String) value);
                    }
                }
                mChatPhoneUtil.virtualBoroughPhone(this, boroughChatPhoneEntity, hashMap);
                //添加点击统计
                if (TextUtil.isEmpty(house_id)) {
                    CardUtils.addClicktel(new ClickTelEntity(brokerSourceListBean.getBroker_id() + "", "1", "3", borough_id));
                } else {
                    CardUtils.addClicktel(new ClickTelEntity(brokerSourceListBean.getBroker_id() + "", "1", "3", house_id));
                }
                brokerPhone = owner_phone;
                return;
            }
            // For other house types a virtual number is requested. isRequesting drops repeat taps
            // until the listener callback clears it.
            if (isRequesting) {
                return;
            }
            isRequesting = true;
            new VirtualPhoneUtil.Builder()
                    .with(this)
                    .setCity(city)
                    .setBrokerId(broker_id)
                    .setUserName(owner_phone)
                    .setPageName("房源详情页")
                    .setRoleType("4")
                    .setVirtualPhoneListener(virtualPhone -> {
                        // Cleared before the empty check, so a failed lookup still allows a new
                        // tap.
                        isRequesting = false;
                        if (!TextUtil.isEmpty(virtualPhone)) {
                            //拨打电话意向记录
                            BoroughChatPhoneEntity boroughChatPhoneEntity = new BoroughChatPhoneEntity();
                            // house_type 2 maps to entity type 1; any other value maps to 0.
                            boroughChatPhoneEntity.setType(house_type == 2 ? 1 : 0);
                            boroughChatPhoneEntity.setHouseSourceInfoJson(json);
                            boroughChatPhoneEntity.setFromType(1);
                            boroughChatPhoneEntity.setCity(city);
                            boroughChatPhoneEntity.setBoroughid(borough_id);
                            boroughChatPhoneEntity.setHouseid(house_id);
                            boroughChatPhoneEntity.setRecBean(brokerSourceListBean);
                            // Records the call intent with the virtual number. Then a type-4
                            // statistics event is sent with the broker JSON, the info json and the
                            // community attributes.
                            new ChatPhoneUtil().phoneToBoroughBroker(boroughChatPhoneEntity, virtualPhone);
                            HashMap<String, String> mapParam = new HashMap<>();
                            mapParam.put("house_type", "3");
                            mapParam.put("ad_type", "经纪人列表");
                            mapParam.put("info", json);
                            mapParam.put("broker_info", new Gson().toJson(brokerSourceListBean));
                            mapParam.put("get_vitual_phone", virtualPhone);
                            HashMap<String, Object> stringObjectHashMap = getStringObjectHashMap();
                            if (stringObjectHashMap != null) {
                                for (Map.Entry<String, Object> entry : stringObjectHashMap.entrySet()) {
                                    String key = entry.getKey();
                                    Object value = entry.getValue();
                                    mapParam.put(key, (String) value);
                                }
                            }
                            // The hang-up statistic then reports the virtual number rather than
                            // the owner phone.
                            brokerPhone = virtualPhone;
                            StatisticsUtils.statisticsSensorsDataApi(mapParam, 4);

                        }
                    })
                    .build()
                    .getVirtualPhone();

        } else if (type == BoroughRecommendBrokerAdapter.ITEM_TAG_CHAT) { //聊聊
            // The C_AgentChat event below is sent even when chat returns early for login or a
            // missing IM entity.
            chat(brokerSourceListBean);

            Map<String, Object> brokerParams = new HashMap<>();
            brokerParams.put("from", "小区房详情页");
            brokerParams.put("userPhone", UserInfoUtils.getInstance().getUserName());
            brokerParams.put("userId", UserInfoUtils.getInstance().getUserId());
            brokerParams.put("broker_id", brokerSourceListBean.getBroker_id());
            StatisticsUtils.statisticsSensorsData(BoroughSeparateRecoActivity.this, "C_AgentChat", brokerParams);
        }
    }

    /**
     * Records a chat click (kind "2") before the login check, so the click is counted even for
     * logged-out users, who are sent to the login route. A null imHtmlEntity shows a toast and
     * stops. Otherwise the community card is sent first, then the broker chat opens with the
     * resolved city name.
     */
    private void chat(Serializable serializable) {
        SeprateRecomEntity.DataBean.BrokerSourceListBean brokerSourceListBean = (SeprateRecomEntity.DataBean.BrokerSourceListBean) serializable;
        //添加点击统计
        if (TextUtil.isEmpty(house_id)) {
            CardUtils.addClicktel(new ClickTelEntity(brokerSourceListBean.getBroker_id() + "", "2", "3", borough_id));
        } else {
            CardUtils.addClicktel(new ClickTelEntity(brokerSourceListBean.getBroker_id() + "", "2", "3", house_id));
        }

        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (imHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        BoroughChatPhoneEntity boroughChatPhoneEntity = new BoroughChatPhoneEntity();
        boroughChatPhoneEntity.setCity(city);
        boroughChatPhoneEntity.setHouseid(house_id);
        boroughChatPhoneEntity.setBoroughid(borough_id);
        boroughChatPhoneEntity.setFromType(1);
        boroughChatPhoneEntity.setHouseSourceInfoJson(json);
        boroughChatPhoneEntity.setRecBean(brokerSourceListBean);
        CardUtils cardUtils = new CardUtils(4, city,
                brokerSourceListBean.getBroker_id(), brokerSourceListBean.getProject_letter(),
                brokerSourceListBean.getOwner_phone());
        cardUtils.setBoroughBasicInfo(boroughBean);
        cardUtils.setImHtmlData(imHtmlEntity);
        cardUtils.sendBoroughCard();
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        // Card sending is switched on before chatWitchBoroughBroker is called on the same
        // instance.
        chatPhoneUtil.isSendCard(true);
        chatPhoneUtil.chatWitchBoroughBroker(boroughChatPhoneEntity, cityName, brokerSourceListBean.getProject_letter());
    }

    /**
     * Set before the virtual number request and cleared only in its listener.
     */
    private boolean isRequesting;

}
