package com.zhuge.secondhouse.activity.seconddetail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.city.CityUtils;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {
    public int comeSource;
    String broker_id;
    String broker_realname;
    String source;
    String broker_username;
    String broker_source_name;
    boolean from_cloud;
    protected String nowHousePrice;
    protected String preHousePrice;
    public String houseIdAll;
    public String city;
    protected String thumb;
    protected String boroughIdAll;
    protected String brokerSource;
    protected String brokerSourceName;
    protected String tradeArea;
    protected boolean comeFromBroker;
    public String consultBrokerId;
    protected String consultPhone;
    protected HouseSourceInfoEntity.DataBean dataBean;
    private BrokerTelEntity.DataBean bottomBrokerData;
    private HouseDescriptionAdapter houseDescriptionAdapter;
    private List<HouseDescriptionEntity.DataBean.CommentsListBean> houseDescriptionDataList = new ArrayList<>();
    protected int isCircleFriend;
    private FragmentManager supportFragmentManager;
    @BindView(4413)
    public ImageViewLoading imageViewLoading;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.rlSeeMoreBroker)
    public View rlSeeMoreBroker;
    @BindView(R.id.myRecViewHouseDescribe)
    RecyclerView myRecViewHouseDescribe;
    @BindView(R.id.trust_phone)
    LinearLayout trustPhone;
    @BindView(R.id.trust_chat)
    LinearLayout trustChat;

    @BindView(R.id.cb_week)
    CheckBox cbWeek;
    @BindView(R.id.cb_month)
    CheckBox cbMonth;
    public String fromChannel;
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    private ChatPhoneUtil mChatPhoneUtil;
    private String brokerPhone;
    private HouseSourceInfoEntity houseSourceInfoEntity;
    String cityName = null;
    private String json;
    private ImHtmlEntity imHEntity;
    private boolean mCompanyRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is only printed, so a failure partway leaves the page partly
        // initialised instead of crashing.
        try {
            StatusBarTools.with(this).init();
            setBottomDataFromCloud();
            initStatusBar();
            StatisticsUtils.trackTimerStart("duration_houseinfo");
            supportFragmentManager = getSupportFragmentManager();
            Map<String, Object> propertyValues = new HashMap<>();
            propertyValues.put("screen_name", "oldhouse_detail_page");
            propertyValues.put("title", "二手房详情");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", propertyValues);
            mChatPhoneUtil = new ChatPhoneUtil();
            houseIdAll = getIntent().getStringExtra("houseId");

            city = getIntent().getStringExtra("city");
            tradeArea = getIntent().getStringExtra("tradeArea");
            thumb = getIntent().getStringExtra("thumb");
            fromChannel = getIntent().getStringExtra("from_channel");
            comeSource = getIntent().getIntExtra("come_source", 0);
            brokerSource = getIntent().getStringExtra("brokerSource");
            brokerSourceName = getIntent().getStringExtra("brokerSourceName");
            preHousePrice = getIntent().getStringExtra("pre_house_price");
            nowHousePrice = getIntent().getStringExtra("now_house_price");
            isCircleFriend = getIntent().getIntExtra("type", 0);

            // Without a house id nothing can be loaded, so the page closes immediately.
            if (TextUtils.isEmpty(houseIdAll)) {
                showToast("该房源已下架");
                finish();
                return;
            }

            // Falls back to the app's current city when the intent gives none. Later lookups and
            // requests depend on a non-empty city.
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }

            mCompanyRecommend = getIntent().getBooleanExtra("company_recommend", false);
            mPresenter.setCompanyRecommend(mCompanyRecommend);
            // Resolves the display name from the local city table. If no row matches, or the name
            // is empty, the current city's name is used.
            List<NewCity> cityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
            if (cityList != null && !cityList.isEmpty()) {
                cityName = cityList.get(0).getCity_name();
            }
            if (TextUtils.isEmpty(cityName)) {
                cityName = App.getApp().getCurCity().getCity_name();
            }

            CityUtils.checkOpenCity(city);
            imageViewLoading.setImageView(this);
            setImgLoading(true);
            rlSeeMoreBroker.setVisibility(View.GONE);
            initRecBrokerView();
            mightInterestNewHouseList();
            initFeatureRecycleView();
            // Vertical scrolling is disabled so the description list does not handle vertical
            // scrolls itself and the enclosing page scrolls instead.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myRecViewHouseDescribe.setLayoutManager(layoutManager);

            MyItemDecoration mMyItemDecoration = new MyItemDecoration(this, 1, getResources().getColor(R.color.grid_divider), 2);
            myRecViewHouseDescribe.addItemDecoration(mMyItemDecoration);
            houseDescriptionAdapter = new HouseDescriptionAdapter(this, houseDescriptionDataList, 2);
            houseDescriptionAdapter.setItemClickListener(this);
            myRecViewHouseDescribe.setAdapter(houseDescriptionAdapter);

            mPresenter.initCollectStatus(ivCollection, city, houseIdAll, 1);
            initTimeMachineList();
            setOntrustClick();
            // When comeFromBroker is true the house info request is skipped here.
            if (!comeFromBroker) {
                houseInfoRequest();
            }
            setCallingStateListener();
            // Index 0 is the week option and 1 the month option. Month starts checked and week
            // unchecked, each with its own text colour.
            cbWeek.setOnClickListener(new TxtListener(0));
            cbMonth.setOnClickListener(new TxtListener(1));
            cbWeek.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
            cbWeek.setChecked(false);
            cbMonth.setTextColor(getResources().getColor(com.zhuge.common.R.color.white));
            cbMonth.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.topTopView)
    View topTopView;

    private void initStatusBar() {
        // Below KitKat the spacer is hidden. From KitKat on it is sized to the status bar height
        // so content starts below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            topTopView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = topTopView.getLayoutParams();
            //获取当前控件的布局对象
            if (layoutParams != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);//设置当前控件布局的高度
            }
            topTopView.setLayoutParams(layoutParams);//将设置的布局参数应用到控件上
            // mutate() keeps the alpha change from affecting other views that share the same
            // background drawable state. Alpha 0 makes the spacer start fully transparent.
            topTopView.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * Reads the status bar height through reflection on an internal resource class. Any failure
     * returns 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Without loaded house data there are no properties to report, so the pending timer is cleared
     * rather than ending the "duration_houseinfo" event.
     */
    private void trackTimerEnd() {
        HashMap<String, Object> properties = getStringObjectHashMap();
        if (properties == null || properties.isEmpty()) {
            if (SensorsDataAPI.sharedInstance() != null) {
                SensorsDataAPI.sharedInstance().clearTrackTimer();
            }
        } else {
            StatisticsUtils.trackTimerEnd("duration_houseinfo", properties);
        }
    }

    /**
     * Returns null until the house source response has been stored. house_type is always "1" on
     * this page.
     */
    private HashMap<String, Object> getStringObjectHashMap() {
        if (houseSourceInfoEntity == null) {
            return null;
        }

        HouseSourceInfoEntity.DataBean mDataBean = houseSourceInfoEntity.getData();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("cityarea2_name", mDataBean.getCityarea2_name());
        properties.put("cityarea2_id", mDataBean.getCityarea2_id());
        properties.put("cityarea_name", mDataBean.getCityarea_name());
        properties.put("cityarea_id", mDataBean.getCityarea_id());
        properties.put("house_id", mDataBean.getId());
        properties.put("house_name", mDataBean.getHouse_title());
        properties.put("house_type", "1");
        properties.put("borough_id", mDataBean.getBorough_id());
        properties.put("borough_name", mDataBean.getBorough_name());
        return properties;
    }

    private void setOntrustClick() {
        // Both trust buttons act only once the owner house is known, but the click is tracked
        // either way.
        trustChat.setOnClickListener(v -> {
            if (house != null) {
                chat(2, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        trustPhone.setOnClickListener(v -> {
            if (house != null) {
                CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "1", "1", houseIdAll));
                brokerPhone = house.getPhone();
                SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
                chatPhoneEntity.setBoroughId(boroughIdAll);
                chatPhoneEntity.setCity(city);
                chatPhoneEntity.setHouseId(houseIdAll);
                chatPhoneEntity.setHouseSourceInfoJson(json);
                chatPhoneEntity.setOwnerHouseBean(house);

                // The intent's "bundle" extra is passed through unchanged.
                mChatPhoneUtil.virtualSecondPhone(
                        this, chatPhoneEntity, 2,
                        getIntent().getBundleExtra("bundle"));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Opens an IM chat with a broker or owner. type selects the source: 0 is a description
     * comment, 1 a recommended broker, 2 the owner's trusted house, and 3 the bottom broker bar.
     * bean must match that type.
     */
    private void chat(int type, Serializable bean) {
        MessageSmsUtils mSmsUtils = new MessageSmsUtils();
        ChatPhoneUtil mChatPhoneUtil = new ChatPhoneUtil();
        CardUtils cardUtils = null;
        SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
        chatPhoneEntity.setCity(city);
        chatPhoneEntity.setHouseSourceInfoJson(json);
        chatPhoneEntity.setHouseId(houseIdAll);
        chatPhoneEntity.setBoroughId(boroughIdAll);
        switch (type) {
            case 0:
                // The cast assumes callers pass a CommentsListBean for type 0. Any other object
                // throws ClassCastException.
                HouseDescriptionEntity.DataBean.CommentsListBean commentsListBean = (HouseDescriptionEntity.DataBean.CommentsListBean) bean;
                // The click is recorded before the login check, so it is logged even when the user
                // is sent to the login screen instead.
                CardUtils.addClicktel(new ClickTelEntity(commentsListBean.broker_id, "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                // The IM link data arrives asynchronously from getImCardJumpRule, and an error
                // there leaves it null. Every chat path therefore stops here with a toast rather
                // than sending a card without it.
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                // Brokers whose source_type is "6" get no SMS notice, but the card and the chat
                // still go ahead.
                if (!"6".equals(commentsListBean.source_type)) {
                    mSmsUtils.sendMessageSms(commentsListBean.broker_id, houseIdAll, "", 1);
                }

                cardUtils = new CardUtils(1, city, commentsListBean.broker_id, commentsListBean.project_letter, commentsListBean.broker_phone);
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);

                mChatPhoneUtil = new ChatPhoneUtil();
                mChatPhoneUtil.isSendCard(true);
                chatPhoneEntity.setFromType(0);
                chatPhoneEntity.setDescribeBean(commentsListBean);
                break;
            case 1:
                DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = (DetailRecBrokerEntity.DataBean.DataBean1) bean;
                CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                mSmsUtils.sendMessageSms(dataBean1.getBroker_id(), houseIdAll, "", 1);
                // Prefers the owner phone and falls back to the service phone only when the owner
                // phone is null or empty.
                String phone = TextUtils.isEmpty(dataBean1.getOwner_phone()) ? dataBean1.getService_phone() : dataBean1.getOwner_phone();
                cardUtils = new CardUtils(1, city, dataBean1.getBroker_id(), dataBean1.getProject_letter(), phone);
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                mChatPhoneUtil.isSendCard(true);
                chatPhoneEntity.setRecBean(dataBean1);
                chatPhoneEntity.setFromType(1);
                break;
            case 2:
                // Type 2 dereferences house without a check, so callers must ensure it is
                // non-null, as the trust-chat click does.
                CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                mSmsUtils.sendMessageSms(house.getUser_id(), house.getHouse_id(), "", 1);
                cardUtils = new CardUtils(1, city, house.getUser_id(), "", house.getPhone());
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                mChatPhoneUtil.isSendCard(true);
                mChatPhoneUtil.isTrust(true);
                cardUtils.setAutoReply(false);
                chatPhoneEntity.setFromType(2);
                chatPhoneEntity.setOwnerHouseBean(house);
                break;
            case 3:
                chatPhoneEntity.setFromType(3);

                // From-cloud chats build the bottom broker from the fields filled by
                // setBottomDataFromCloud, with project letter "J_" and pay type "1". Otherwise
                // they reuse bottomBrokerData.
                if (from_cloud) {
                    BrokerTelEntity.DataBean dataBeans = new BrokerTelEntity.DataBean();
                    dataBeans.setBroker_id(broker_id);
                    dataBeans.setProject_letter("J_");
                    dataBeans.setOwner_name(broker_realname);
                    dataBeans.setPay_type("1");
                    dataBeans.setSource(source);
                    dataBeans.setSource_name(broker_source_name);
                    dataBeans.setOwner_phone(broker_username);
                    chatPhoneEntity.setBottomBean(dataBeans);
                } else {
                    chatPhoneEntity.setBottomBean(bottomBrokerData);

                }
                // For type 3 the bottom bean and card flag are set before the login and IM checks.
                // An early return still leaves the local entity unused.
                mChatPhoneUtil.isSendCard(true);
                if (from_cloud) {
                    CardUtils.addClicktel(new ClickTelEntity(broker_id, "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(broker_id, houseIdAll, "", 1);
                    cardUtils = new CardUtils(1, city, broker_id, "J_", broker_username);
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                } else if (house == null) {
                    CardUtils.addClicktel(new ClickTelEntity(consultBrokerId, "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(consultBrokerId, houseIdAll, "", 1);
                    // This branch reads bottomBrokerData, so it must be loaded before a type-3
                    // chat starts while house is null.
                    cardUtils = new CardUtils(1, city, consultBrokerId, bottomBrokerData.getProject_letter(), consultPhone);
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                } else {
                    CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(house.getUser_id(), house.getHouse_id(), "", 1);
                    cardUtils = new CardUtils(1, city, house.getUser_id(), "", house.getPhone());
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                    mChatPhoneUtil.isTrust(true);
                    cardUtils.setAutoReply(false);
                    chatPhoneEntity.setOwnerHouseBean(house);
                }

                break;
        }
        // A card is sent only when a case built one. Because every case builds one or returns
        // early, reaching this point means the checks passed.
        if (cardUtils != null) {
            cardUtils.setImHtmlData(imHEntity);
            cardUtils.sendSecondCard();
        }
        mChatPhoneUtil.chatWitchSecondBroker(chatPhoneEntity, type, cityName);
    }

    private void getImCardJumpRule() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "sellinfo");
        // The city comes from the app's current city, not the city field, which may have come from
        // the intent.
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("borough_id", boroughIdAll);
        params.put("house_id", houseIdAll);
        if (mCompanyRecommend) {
            params.put("company_recommend", "1");
        }
        CommonApi.getInstance().getImCardJumpRule(params).subscribe(new ExceptionObserver<ImHtmlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ImHtmlEntity imHtmlEntity) {
                imHEntity = imHtmlEntity;
            }

            // Errors are swallowed, so imHEntity stays null and later chat attempts show the
            // failure toast.
            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * Broker control is requested before the house source info, both for the same city.
     */
    public void houseInfoRequest() {
        mPresenter.controlBroker(city);
        // The last argument is "2" only when the intent's "type" extra was 17, and "1" for any
        // other value, including the default 0 when the extra is absent.
        mPresenter.getHouseSourceInfoData(UserInfoUtils.getInstance().getUserToken(), houseIdAll, city, "1", fromChannel, isCircleFriend == 17 ? "2" : "1");
    }
}
