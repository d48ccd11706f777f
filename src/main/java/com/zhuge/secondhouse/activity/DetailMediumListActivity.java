/*
 * Shows a vertical list of recommended brokers for one second-hand house and lets the user act on
 * each broker. onCreate reads house and broker details from the intent, builds the list and its
 * adapter, requests brokers from SecondHandDetailApi and starts a phone-state listener that times
 * calls for analytics. The response is parsed into dataList, which the adapter shares. The adapter
 * reports taps back through mediumPhoneClick, which picks an action by tag type: open the broker's
 * shop, place a virtual call, start an IM chat, send feedback, or open a web page built from the
 * controlBroker URL. A long press opens a dialog that links to the listing's source page.
 */
package com.zhuge.secondhouse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.api.SecondHandDetailApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailMediumListActivity extends BaseActivity implements DetailRecBrokerAdapter.MediumPhoneClickListener {
    @BindView(R2.id.rv_broker_all)
    RecyclerView rvBrokerAll;
    /**
     * Raw house-info JSON from the intent. It is parsed again each time a call ends and is passed
     * unchanged into the phone entity.
     */
    private String json;
    private ImHtmlEntity imHEntity;
    /**
     * Set when the phone tag is tapped, to the owner phone or, if that is empty, the service
     * phone. It is reported when the call ends and stays null if no call was started from this
     * screen.
     */
    private String brokerPhone;
    private int isCircleFriend;
    private String city;
    private String boroughIdAll;
    private String brokerIdAll;
    private String brokerUserNameAll;
    private String houseIdStrAll;
    /**
     * Used when the intent carries no house_type extra; it is passed to the adapter and the
     * feedback page.
     */
    private int houseTypeAll = 1;
    private String minPriceStrAll;
    private String houseTitleAll;
    private HouseSourceInfoEntity.DataBean dataBean;
    private ChatPhoneUtil mChatPhoneUtil;
    /**
     * Null whenever no listener is running, which makes stopCallingStateListener safe to call more
     * than once.
     */
    private CallingStateListener mCallingStateListener = null;

    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops phone-state callbacks when the activity is destroyed, so no timer events are sent
        // for a screen that is gone.
        stopCallingStateListener();
    }

    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        mCallingStateListener.setOnCallStateChangedListener(new CallingStateListener.OnCallStateChangedListener() {
            @Override
            public void callStateChanged(int callingstate, String incomingnumber) {
                // Going OFFHOOK starts the duration_tel timer and returning to IDLE ends it with
                // house attributes; RINGING is ignored.
                switch (callingstate) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        HashMap<String, Object> stringObjectHashMap = getStringObjectHashMap();
                        // The map is never null. It is empty when json parses to null, and in that
                        // case the pending timer is cleared instead of being reported.
                        if (stringObjectHashMap == null || stringObjectHashMap.isEmpty()) {
                            if(SensorsDataAPI.sharedInstance()!=null){
                                SensorsDataAPI.sharedInstance().clearTrackTimer();
                            }
                            return;
                        }
                        // The key is broker_username, but the value is the phone number saved by
                        // the last phone-tag tap.
                        stringObjectHashMap.put("broker_username", brokerPhone);
                        StatisticsUtils.trackTimerEnd("duration_tel", stringObjectHashMap);
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        StatisticsUtils.trackTimerStart("duration_tel");
                        break;
                }
            }
        });
        mCallingStateListener.startListener();
    }

    private HashMap<String, Object> getStringObjectHashMap() {
        // Gson returns null for null or empty input, so an absent json extra gives back an empty
        // map.
        HouseSourceInfoEntity.DataBean houseSourceInfoBean = new Gson().fromJson(json, HouseSourceInfoEntity.DataBean.class);
        HashMap<String, Object> map = new HashMap<>();
        if (houseSourceInfoBean != null) {
            map.put("cityarea2_name", houseSourceInfoBean.getCityarea2_name());
            map.put("cityarea2_id", houseSourceInfoBean.getCityarea2_id());
            map.put("cityarea_name", houseSourceInfoBean.getCityarea_name());
            map.put("cityarea_id", houseSourceInfoBean.getCityarea_id());
            map.put("house_id", houseSourceInfoBean.getId());
            map.put("house_name", houseSourceInfoBean.getHouse_title());
            // Always "1", whatever house_type the intent carried.
            map.put("house_type", "1");
            map.put("borough_id", houseSourceInfoBean.getBorough_id());
            map.put("borough_name", houseSourceInfoBean.getBorough_name());
        }
        return map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            houseIdStrAll = intent.getStringExtra("house_id");
            boroughIdAll = intent.getStringExtra("borough_id");
            isCircleFriend = intent.getIntExtra("isCircleFriend", 0);
            city = intent.getStringExtra("city");
            houseTypeAll = intent.getIntExtra("house_type", 1);
            minPriceStrAll = intent.getStringExtra("min_price");
            houseTitleAll = intent.getStringExtra("house_title");
            int houseRoomStrAll2 = intent.getIntExtra("house_room", 0);
            int houseHallStrAll3 = intent.getIntExtra("house_hall", 0);
            String totalArea = intent.getStringExtra("total_area");
            String thumbAll = intent.getStringExtra("thumb");
            json = intent.getStringExtra("json");
            String tradeAreaAll = intent.getStringExtra("tradeArea");
            brokerIdAll = intent.getStringExtra("broker_id");
            controlBroker = (ControlBroker) intent.getSerializableExtra("controlBroker");
            brokerUserNameAll = intent.getStringExtra("broker_username");
            String boroughNameStr = intent.getStringExtra("borough_name");
            // dataBean stays null when json is absent, and chat passes it to the card builder as
            // it is.
            if (!TextUtils.isEmpty(json)) {
                dataBean = new Gson().fromJson(json, HouseSourceInfoEntity.DataBean.class);
            }
            imHEntity = (ImHtmlEntity) intent.getSerializableExtra("imHEntity");
            mCompanyRecommend = intent.getBooleanExtra("company_recommend", false);
        }
        // The shared ChatPhoneUtil gets the borough and house name before any phone tap uses it.
        mChatPhoneUtil = new ChatPhoneUtil();
        mChatPhoneUtil.setBoroughId(boroughIdAll);
        mChatPhoneUtil.setHouseName(houseTitleAll);
        // The adapter must exist before the request is sent, because the response only updates the
        // list when the adapter is already set.
        initView();

        // Asks for up to 17 brokers with house type "1". Joining with "" turns a null min price
        // into the text "null"; for example, a missing min_price extra sends min_price=null.
        getBrokerData(isCircleFriend, 17, city, "1",
                houseIdStrAll, boroughIdAll, "" + minPriceStrAll, brokerIdAll, brokerUserNameAll);
        // Listening starts after the request, so only calls placed from this screen are timed.
        setCallingStateListener();
    }

    private ControlBroker controlBroker;
    private boolean mCompanyRecommend;

    /**
     * The company-recommend endpoint gets only city and house_id. The other endpoint also gets
     * house type, borough and min price, plus broker_id and broker_username only when they are
     * non-empty, and it is the only one that uses isCircleFriend and showNum.
     */
    public void getBrokerData(int isCircleFriend, int showNum, String city, String houseType, String houseIdStr, String boroughId,
                              String minPrice, String brokerId, String brokerUserNameStr) {
        Map<String, String> params = new HashMap<>();
        Observable<String> mRecBroker;
        params.put("city", city);
        params.put("house_id", houseIdStr);
        if (mCompanyRecommend) {
            mRecBroker = SecondHandDetailApi.getInstance().getCompanyRecommendBrokerList(params);
        } else {
            params.put("house_type", houseType);
            params.put("borough_id", boroughId);
            params.put("min_price", minPrice);
            if (!TextUtils.isEmpty(brokerId)) {
                params.put("broker_id", brokerId);
            }
            if (!TextUtils.isEmpty(brokerUserNameStr)) {
                params.put("broker_username", brokerUserNameStr);
            }
            mRecBroker = SecondHandDetailApi.getInstance().recBrokerRequest(isCircleFriend, showNum, params);
        }
        mRecBroker.subscribe(new ExceptionObserver<String>() {
            @Override
            protected void onError(final ApiException e) {
                // A failed request only shows a toast and leaves the current list unchanged.
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class through addSubscription.
                addSubscription(d);
            }

            @Override
            public void onNext(String s) {
                brokerDataToView(s);
            }
        });
    }

    /**
     * Accepts a response only when code is 200, error is 0 and data is present. A null or empty
     * broker list leaves the previous entries in place, and any parse exception is swallowed, so
     * malformed JSON leaves the list unchanged as well.
     */
    private void brokerDataToView(String s) {
        try {
            Gson gson = new Gson();
            DetailRecBrokerEntity brokerEntity = gson.fromJson(s, DetailRecBrokerEntity.class);
            if (brokerEntity != null) {
                if (brokerEntity.getCode() != 200 || brokerEntity.getError() != 0 || brokerEntity.getData() == null) {
                    return;
                }
                DetailRecBrokerEntity.DataBean brokerEntityData = brokerEntity.getData();
                List<DetailRecBrokerEntity.DataBean.DataBean1> brokerDataList = brokerEntityData.getData();
                if (brokerDataList != null && !brokerDataList.isEmpty()) {
                    // The list is refilled in place because the adapter holds this same list
                    // object; assigning a new list would leave the adapter showing the old data.
                    dataList.clear();
                    dataList.addAll(brokerDataList);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private DetailRecBrokerAdapter adapter;
    /**
     * 余下推荐经纪人的数据
     */
    private List<DetailRecBrokerEntity.DataBean.DataBean1> dataList = new ArrayList<>();

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBrokerAll.setLayoutManager(layoutManager);
        adapter = new DetailRecBrokerAdapter(this, dataList, houseTypeAll);
        adapter.setMediumPhoneClickListener(this);
        rvBrokerAll.setAdapter(adapter);
        // A short tap does nothing here, because tag taps go through mediumPhoneClick; a long
        // press opens the source dialog.
        rvBrokerAll.addOnItemTouchListener(new ItemClickListener(rvBrokerAll, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                View contentView = View.inflate(DetailMediumListActivity.this, R.layout.item_source_layout, null);
                DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = dataList.get(position);
                TextView textView = contentView.findViewById(R.id.link);
                CharSequence text = textView.getText();
                // With no source_url the link shows a disabled icon and "暂无来源"; otherwise it shows
                // the source icon and "查看更多".
                if (TextUtils.isEmpty(dataBean1.getSource_url())) {
                    Drawable unableDrawable = getResources().getDrawable(R.mipmap.icon_link_disnabled);
                    // setCompoundDrawables draws nothing unless the drawable already has bounds,
                    // so they are set to its intrinsic minimum size.
                    unableDrawable.setBounds(0, 0, unableDrawable.getMinimumWidth(), unableDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(unableDrawable, null, null, null);
                    textView.setText("暂无来源");
                } else {
                    Drawable sourceDrawableOK = getResources().getDrawable(R.mipmap.source);
                    sourceDrawableOK.setBounds(0, 0, sourceDrawableOK.getMinimumWidth(), sourceDrawableOK.getMinimumHeight());
                    textView.setCompoundDrawables(sourceDrawableOK, null, null, null);
                    textView.setText(text);
                    textView.setText("查看更多");
                }
                textView.setOnClickListener(view12 -> {
                    // Reads the dialog field when the link is clicked, which by then holds the
                    // dialog created below.
                    dialog.dismiss();
                    String str = textView.getText().toString().trim();
                    // Both early returns still record the click with SensorsDataAutoTrackHelper,
                    // just like the path that navigates.
                    if ("暂无来源".equals(str)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                        return;
                    }
                    String url = dataBean1.getSource_url();
                    if (TextUtils.isEmpty(url)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                        return;
                    }
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    ARouter.getInstance().build("/common/web_view").withString("app_url", url).withString("share_title", dataBean1.getSource_name()).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                // Dismisses any dialog left from an earlier long press, so only one is shown at a
                // time.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(DetailMediumListActivity.this).setView(contentView).create();
                dialog.show();
            }
        }));
    }

    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medium_list;
    }

    @Override
    public void mediumPhoneClick(View v, TagItem tagItem) {
        // The position is an index into dataList, and the type selects the action taken below.
        int position = tagItem.getPosition();
        int type = tagItem.getType();
        DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = dataList.get(position);
        String ownerPhone = dataBean1.getOwner_phone();
        String service_phone = dataBean1.getService_phone();
        String brokerId = dataBean1.getBroker_id();
        String ownerName = dataBean1.getOwner_name();
        // Falls back to the service phone when the owner phone is empty.
        ownerPhone = TextUtils.isEmpty(ownerPhone) ? service_phone : ownerPhone;
        String name = TextUtils.isEmpty(dataBean1.getOwner_name()) ? dataBean1.getSource_name() : dataBean1.getOwner_name();
        String pay_type = dataBean1.getPay_type();
        // Opening the shop is skipped entirely in company-recommend mode. Otherwise it needs
        // pay_type "1" and a broker id that is neither empty nor the literal text "null".
        if (type == DetailRecBrokerAdapter.ITEM_IMG) {
            //进云门店
            if (!mCompanyRecommend) {
                if ("1".equals(pay_type)) {
                    if (!TextUtils.isEmpty(brokerId) && !"null".equals(brokerId)) {//判断brokerId是否存在
                        AppUtils.jumpToBrokerShop(brokerId, dataBean1.getProject_letter(), city);
                        HashMap<String, Object> startParam = new HashMap<>(4);
                        startParam.put("from", "4");
                        startParam.put("broker_id", brokerId);
                        startParam.put("city", city);
                        StatisticsUtils.statisticsSensorsData(this, "C_Watch_BrokerShop", startParam);
                    } else {
                        showToast("获取该经纪人信息失败");
                    }
                } else {
                    showToast("该经纪人暂未开通云门店");
                }
            }
        } else if (type == DetailRecBrokerAdapter.ITEM_TAG_PHONE) {
            //打电话
            SecondChatPhoneEntity secondChatPhoneEntity = new SecondChatPhoneEntity();
            secondChatPhoneEntity.setBoroughId(boroughIdAll);
            secondChatPhoneEntity.setCity(city);
            secondChatPhoneEntity.setHouseId(houseIdStrAll);
            secondChatPhoneEntity.setRecBean(dataBean1);
            secondChatPhoneEntity.setHouseSourceInfoJson(json);
            secondChatPhoneEntity.setFromType(5);
            // Places the virtual call with from-type 5 and the intent's bundle extra, which may be
            // null.
            mChatPhoneUtil.virtualSecondPhone(this, secondChatPhoneEntity, 5, getIntent().getBundleExtra("bundle"));
            // Saved so that the call-end analytics in the phone-state listener can report it.
            brokerPhone = ownerPhone;
            // The "1" in second position marks a phone tap; chat records the same entity with "2".
            CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "1", "1", houseIdStrAll));
        } else if (type == DetailRecBrokerAdapter.ITEM_TAG_CHAT) {
            //去聊天
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            // chat needs imHEntity to build its card, so the chat stops here when the intent did
            // not carry one.
            if (imHEntity == null) {
                ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                return;
            }
            chat(dataBean1);
            Map<String, Object> map = new HashMap<>(4);
            map.put("from", "查看更多经纪人页面");
            map.put("userPhone", UserInfoUtils.getInstance().getUserName());
            map.put("userId", UserInfoUtils.getInstance().getUserId());
            map.put("broker_id", dataBean1.getBroker_id());
            StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", map);
        } else if (type == DetailRecBrokerAdapter.ITEM_TAG_FEEDBACK) {
            //经纪人反馈
            ARouter.getInstance()
                    .build("/second/user_feedback")
                    .withSerializable("dataBean", dataBean1)
                    .withString("city", city)
                    .withString("gov_id", dataBean1.getGov_id())
                    .withString("house_name", houseTitleAll)
                    .withString("borough_id", boroughIdAll)
                    .withInt("houseType", houseTypeAll)
                    .navigation();
        }
        // The certificate, company and registration branches each build a web-page URL from the
        // controlBroker base, using the owner phone or else the service phone. Certificate always
        // sends house_type 1 with jump_type agent.
        if (type == DetailRecBrokerAdapter.ITEM_TAG_CERTIFICATE) {
            if (controlBroker != null && !TextUtils.isEmpty(controlBroker.getUrl())) {
                String mViewImgUrl = dataBean1.getOwner_phone();
                if (TextUtils.isEmpty(mViewImgUrl)) {
                    mViewImgUrl = dataBean1.getService_phone();
                }
                String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + mViewImgUrl
                        + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + 1 + "&ish5=false"
                        + "&house_id=" + houseIdStrAll+ "&jump_type=agent";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .navigation();
            }

        }
        if (type == DetailRecBrokerAdapter.ITEM_TAG_COMPANY) {
            // The company page also needs a non-empty business picture URL, and it sends the
            // broker's own house type.
            if (controlBroker != null && !TextUtils.isEmpty(controlBroker.getUrl())
                    && !TextUtils.isEmpty(dataBean1.getBusiness_pic_url())) {
                String mViewImgUrl = dataBean1.getOwner_phone();
                if (TextUtils.isEmpty(mViewImgUrl)) {
                    mViewImgUrl = dataBean1.getService_phone();
                }
                String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + mViewImgUrl
                        + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false"
                        + "&house_id=" + houseIdStrAll+ "&jump_type=company";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .navigation();
            }

        }

        // Registration uses the broker's house type and jump_type company_register.
        if (type == DetailRecBrokerAdapter.ITEM_TAG_BEIAN) {
            if (controlBroker != null && !TextUtils.isEmpty(controlBroker.getUrl())) {
                String mViewImgUrl = dataBean1.getOwner_phone();
                if (TextUtils.isEmpty(mViewImgUrl)) {
                    mViewImgUrl = dataBean1.getService_phone();
                }
                String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + mViewImgUrl
                        + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false"
                        + "&house_id=" + houseIdStrAll+ "&jump_type=company_register";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .navigation();
            }

        }

    }

    /**
     * Records the chat tap, sends the SMS notice, then builds and sends the house card before
     * opening the chat. The card uses dataBean, which may be null, and imHEntity. The cast throws
     * if a value other than a broker entry is passed in.
     */
    private void chat(Serializable tabBean) {
        DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = (DetailRecBrokerEntity.DataBean.DataBean1) tabBean;
        CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "2", "1", houseIdStrAll));
        MessageSmsUtils messageSmsUtils = new MessageSmsUtils();
        messageSmsUtils.sendMessageSms(dataBean1.getBroker_id(), houseIdStrAll, "", 1);
        String ownerPhone;
        if (TextUtils.isEmpty(dataBean1.getOwner_phone())) {
            ownerPhone = dataBean1.getService_phone();
        } else {
            ownerPhone = dataBean1.getOwner_phone();
        }
        CardUtils cardUtils = new CardUtils(1, city, dataBean1.getBroker_id(), dataBean1.getProject_letter(), ownerPhone);
        cardUtils.setSecondBasicInfo(dataBean, houseIdStrAll);
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendSecondCard();
        // A new ChatPhoneUtil with card sending turned on is used for the chat, rather than the
        // shared mChatPhoneUtil.
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        chatPhoneUtil.isSendCard(true);
        SecondChatPhoneEntity itemEntity = new SecondChatPhoneEntity();
        itemEntity.setRecBean(dataBean1);
        itemEntity.setCity(city);
        //小区ID
        itemEntity.setBoroughId(boroughIdAll);
        //房源ID
        itemEntity.setHouseId(houseIdStrAll);
        itemEntity.setFromType(1);
        // The chat uses the app's current city name rather than the city extra from the intent.
        String cityName = App.getApp().getCurCity().getCity_name();
        chatPhoneUtil.chatWitchSecondBroker(itemEntity, 1, cityName);
    }

    @Override
    protected String getTitleString() {
        return "推荐经纪人";
    }
}
