/*
 * Shows the detail page of one rental listing. onCreate reads the listing id and city from the
 * Intent, finishes at once if the id is empty, and asks the presenter to load; the presenter then
 * calls back the View methods (setHouseType, setDetailData, setBrokerList, setBrokerConmment,
 * setControlBroker, setDataJson and others) to fill the screen. pageType comes from the house
 * type's business_type and chooses between the broker layout (1) and the consult layout, so a
 * setHouseType that arrives after setDetailData leaves the fragments built with pageType 0. Fields
 * such as houseDetailInfoEntity, json, controlBroker and imHEntity are shared by the click
 * handlers and the adapters, and data that arrives after an adapter is built is pushed into it.
 * Call-state and page-stay timers feed analytics events, and onDestroy ends them and removes the
 * fragments.
 */
package com.zhuge.renthouse.activity.renthousedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseCustomerInfoEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.RentBrokerConmmentListEntity;
import com.zhuge.common.entity.detailentity.RentChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.VerifyDialog;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.brokerlist.BrokerListActivity;
import com.zhuge.renthouse.activity.feedback.UserFeedBackActivity;
import com.zhuge.renthouse.adapter.BroKerInfoAdapter;
import com.zhuge.renthouse.adapter.HouseConfigAdapter;
import com.zhuge.renthouse.adapter.HouseDetailDesAdapter;
import com.zhuge.renthouse.adapter.HouseInfoAdapter;
import com.zhuge.renthouse.entity.ConfigSection;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.MylikeStatusEntity;
import com.zhuge.renthouse.fragment.renthousedetail.HouseDetailTimeMachineFragment;
import com.zhuge.renthouse.fragment.renthousedetail.HouseDetailTitleInfoFragment;
import com.zhuge.renthouse.fragment.renthousedetail.RentHouseDetailFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the contract's View for the presenter and as ImagesFragment's listener, so the banner
 * fragment reports its page counter and image taps back to this activity.
 */
public class RentHouseDetailPageActivity extends BaseMVPActivity<RentHouseDetailPagePresenter> implements RentHouseDetailPageContract.View, ImagesFragment.OnFragmentInteractionListener {

    @BindView(R2.id.topTopView)
    View topTopView;
    @BindView(R2.id.mTopBackgroud)
    View mTopBackgroud;
    @BindView(R2.id.image_container)
    RelativeLayout mImageContainer;
    @BindView(R2.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R2.id.image_current_desc)
    TextView mImageCurrentDesc;
    @BindView(R2.id.fl_houseDetail_titleInfo)
    FrameLayout mFlHouseDetailTitleInfo;
    @BindView(R2.id.fl_house_detail)
    FrameLayout mFlHouseDetail;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading mImageviewLoading;
    @BindView(R2.id.rl_abnormal)
    RelativeLayout rlAbnormal;
    @BindView(R2.id.tv_checkno)
    TextView tvCheckno;
    @BindView(R2.id.rl_check)
    LinearLayout rlCheck;
    @BindView(R2.id.ll_detailsBottom_layout)
    LinearLayout llDetailsBottomLayout;
    @BindView(R2.id.iv_consult_source_logo)
    ImageView ivConsultSourceLogo;
    @BindView(R2.id.tv_source_name)
    TextView tvSourceName;
    @BindView(R2.id.tv_owner_name)
    TextView tvOwnerName;

    @BindView(R2.id.tv_manner)
    TextView mTvManner;
    @BindView(R2.id.tv_floor_count)
    TextView mTvFloorCount;
    @BindView(R2.id.tv_decorate)
    TextView mTvDecorate;
    @BindView(R2.id.tv_houseYear)
    TextView mTvHouseYear;
    @BindView(R2.id.tv_subway)
    TextView mTvSubway;
    @BindView(R2.id.tv_houseToward)
    TextView mTvHouseToward;
    @BindView(R2.id.tv_floor_type)
    TextView mTvFloorType;
    @BindView(R2.id.tv_own_time)
    TextView mTvOwnTime;
    @BindView(R2.id.tv_top_house_detail)
    TextView mTopHouseDetail;
    @BindView(R2.id.iv_share)
    ImageView mIvShare;
    @BindView(R2.id.tv_unitPrice)
    TextView mTvUnitPrice;
    @BindView(R2.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R2.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R2.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R2.id.ll_house_info)
    LinearLayout mLlHouseInfo;
    @BindView(R2.id.ll_houseinfo)
    LinearLayout llHouseinfo;
    @BindView(R2.id.ll_seeAll_content)
    LinearLayout llSeeAllContent;
    @BindView(R2.id.tv_seeAll_info)
    TextView tvSeeAllInfo;

    @BindView(R2.id.titleImg)
    ImageView titleImg;
    @BindView(R2.id.lv_houseinfo)
    MyRecyclerView mLvHouseInfo;

    @BindView(R2.id.rvRentConfig)
    MyRecyclerView rvRentConfig;
    @BindView(R2.id.ll_config)
    LinearLayout llConfig;
    @BindView(R2.id.tv_seeAll_text)
    TextView tvSeeAllText;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R2.id.rl_tv5)
    RelativeLayout mRlTv5;
    @BindView(R2.id.mRv_broker)
    MyRecyclerView mRvBroker;
    @BindView(R2.id.rl_borker)
    RelativeLayout mRlBorker;
    @BindView(R2.id.tv_all_borker)
    TextView mTvAllBorker;
    @BindView(R2.id.ll_see_more_broker)
    LinearLayout mLlSeeMoreBroker;
    @BindView(R2.id.tv_houselist_borough_describe)
    TextView mTvHouselistBoroughDescribe;
    @BindView(R2.id.ll_agency)
    LinearLayout mLlAgency;
    @BindView(R2.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R2.id.tv_house_introduction)
    TextView tvHouseIntroduction;
    @BindView(R2.id.tv_house_introduction_btn)
    TextView tvHouseIntroductionBtn;
    @BindView(R2.id.ll_house_introduction)
    LinearLayout llHouseIntroduction;
    @BindView(R2.id.iv_house_introduction_arrow)
    ImageView ivHouseIntroductionArrow;

    @BindView(R2.id.iv_house_info_arrow)
    ImageView ivHouseInfoArrow;
    @BindView(R2.id.ll_consult)
    LinearLayout mLlConsult;
    @BindView(R2.id.ll_safe_hint)
    LinearLayout mLlSafeHint;
    @BindView(R2.id.ll_house_detail)
    LinearLayout mLlHouseDetail;
    @BindView(R2.id.tv_consulte_chat_broker)
    TextView tvConsulteChatBroker;
    @BindView(R2.id.iv_checkno_qrcode)
    ImageView ivCheckNumQrcode;
    @BindView(R2.id.tv_check_no_title)
    TextView tvCheckNumTitle;


    /**
     * Last collection state passed to setLikeImg; the scroll listener reapplies it so the icon can
     * switch between its dark and white variants without losing the state.
     */
    private boolean isCollection;

    private String houseid;
    private String city;
    private String tradeArea;
    private String min_price;
    private String brokerPhone;

    private FragmentManager supportFragmentManager;
    private HouseDetailInfoEntity houseDetailInfoEntity;
    private ImagesFragment mImagesFragment;
    private HouseDetailTitleInfoFragment mHouseDetailTitleInfoFragment;
    private RentHouseDetailFragment mRentHouseDetailFragment;
    private HouseDetailTimeMachineFragment mTimeMachineFragment;
    private HouseInfoAdapter sharedHouseInfoAdapter;
    private String thumb;
    /**
     * Set by the scroll listener once the header becomes opaque (scrollY above 255 × 0.16 = 40.8);
     * setLikeImg reads it to choose the dark or the white not-collected icon.
     */
    private boolean black;
    private String borough_id;
    private int mRent_type_id;
    /**
     * Parsed from the house type's business_type in setHouseType. 1 selects the broker layout, the
     * time-machine fragment and broker-list refreshes; any other value selects the consult layout.
     * Stays 0 until setHouseType runs.
     */
    private int pageType;
    /**
     * Last broker list from setBrokerList; the bottom chat and call buttons read its first broker,
     * so they depend on this having arrived with a non-empty list.
     */
    private BrokerInfoListEntity mBrokerInfoListEntity;
    private BroKerInfoAdapter mBroKerInfoAdapter;
    /**
     * Kept so that adapters created after setControlBroker still receive it; setBrokerList and
     * setBrokerConmment pass it on when it is non-null.
     */
    private ControlBroker controlBroker;
    private HouseDetailDesAdapter mHouseDetailDesAdapter;
    boolean toColor = true;
    /**
     * Listing JSON from setDataJson; forwarded to BrokerListActivity and to chat, and parsed in
     * the consult click, where its rent_type key is removed before it goes into analytics.
     */
    private String json;
    /**
     * IM jump rule loaded by getImCardJumpRule; null until that request succeeds, and chat() shows
     * a toast instead of opening chat while it is null.
     */
    private ImHtmlEntity imHEntity;
    private HouseTypeEntity houseTypeEntity;
    /**
     * Backing list for the configuration grid; initHouseConfig clears it and then replaces it with
     * the list the presenter returns.
     */
    List<ConfigSection> sectionList = new ArrayList<>();
    private HouseConfigAdapter configAdapter;
    /**
     * Single helper for every chat and phone action on this page; setDetailData gives it the house
     * name and the borough id.
     */
    ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();

    @BindView(R2.id.ll_same_source_comment)
    LinearLayout mLlSameSourceComment;
    @BindView(R2.id.mMyRecViewHouseDescribe)
    MyRecyclerView mMyRecViewHouseDescribe;
    @BindView(R2.id.tv_see_all_description)
    TextView mTvSeeAllDescription;
    private String borough_name;
    private boolean mIsCompanyRecommend;
    /**
     * Number of description lines shown while collapsed; initHouseIntroduction clips the text to
     * this many line heights.
     */
    int maxDescripLine = 3;
    /**
     * Filled from the from_card Intent extra by the generated injector, default false; when true,
     * the recommended-broker rows, the comment section and the see-more link stay hidden.
     */
    boolean from_card;
    /**
     * On a successful result for request code 1333, opens the report-feedback route with a map
     * holding the house id, borough id, current city id and house_type "2", plus the title and the
     * detail fragment's snapshot when they are non-empty. It dereferences houseDetailInfoEntity,
     * so it relies on the detail having loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1333) {
            HashMap hashMap = new HashMap();
            hashMap.put("house_id", houseid);
            hashMap.put("borough_id", houseDetailInfoEntity.getBorough_id());
            hashMap.put("cityid", App.getApp().getCurCity().getId());
            hashMap.put("house_type", "2");

            if (!TextUtils.isEmpty(houseDetailInfoEntity.getHouse_title())) {
                hashMap.put("house_name", houseDetailInfoEntity.getHouse_title());
            }

            if (mRentHouseDetailFragment != null) {
                String snapshot = mRentHouseDetailFragment.getSnapshot();
                if (!TextUtils.isEmpty(snapshot)) {
                    hashMap.put("snapshot", snapshot);
                }
            }

            ARouter.getInstance().build("/common/report_feedback").withSerializable("hashMap", hashMap).navigation();
        }
    }


    /**
     * Phone call-state listener; created in onCreate through setCallingStateListener and released
     * by stopCallingStateListener.
     */
    private CallingStateListener mCallingStateListener = null;

    /**
     * 停止电话状态监听
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            // Nulling the field after stopping makes a repeated call, such as the one in
            // onDestroy, do nothing.
            mCallingStateListener = null;
        }
    }

    /**
     * Times phone calls for analytics. Going off-hook starts the duration_tel timer; returning to
     * idle ends it with the listing map plus the last broker_username chosen from the consult
     * button. If the detail has not loaded yet, the idle branch clears the analytics SDK's event
     * timers instead, so no event is sent without listing data.
     */
    private void setCallingStateListener(){
        mCallingStateListener = new CallingStateListener(this);
        mCallingStateListener.setOnCallStateChangedListener((state, incomingNumber) -> {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    HashMap<String, Object> hashMap = getStringObjectHashMap();
                    if (hashMap == null || hashMap.isEmpty()) {
                        if (SensorsDataAPI.sharedInstance() != null) {
                            SensorsDataAPI.sharedInstance().clearTrackTimer();
                        }

                        return;
                    }

                    // brokerPhone is assigned only in the consult-button branch, so it can be null
                    // for calls started from other buttons.
                    hashMap.put("broker_username",brokerPhone);

                    StatisticsUtils.trackTimerEnd("duration_tel", hashMap);

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    StatisticsUtils.trackTimerStart("duration_tel");
                    break;
            }
        });

        mCallingStateListener.startListener();
    }
    /**
     * 启动页面详情时使用
     *
     * @param activity
     * @param bundle
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        // Copies only houseId, city, tradeArea and company_recommend; initExtra reads these same
        // keys, and the thumb extra stays unset on this path.
        Intent intent = new Intent(activity, RentHouseDetailPageActivity.class);
        intent.putExtra("houseId", bundle.getString("houseId"));
        intent.putExtra("city", bundle.getString("city"));
        intent.putExtra("tradeArea", bundle.getString("tradeArea"));
        intent.putExtra("company_recommend", bundle.getBoolean("company_recommend"));
        activity.startActivity(intent);
    }

    /**
     * 房源埋点统计参数
     * @param item
     * @return
     */
    public static HashMap<String,String> addHouseInfoToStatistics(HouseDetailInfoEntity item){
        // Borough name and id are always put, even when null, while the area and subway keys are
        // added only when non-empty.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("borough_name",item.getBorough_name());
        hashMap.put("borough_id",item.getBorough_id());
        if(!TextUtil.isEmpty(item.getCityarea_id())){
            hashMap.put("cityarea_id",item.getCityarea_id());
        }
        if(!TextUtil.isEmpty(item.getCityarea_name())){
            hashMap.put("cityarea_name",item.getCityarea_name());
        }
        if(!TextUtil.isEmpty(item.getCityarea2_id())){
            hashMap.put("cityarea2_id",item.getCityarea2_id());
        }
        if(!TextUtil.isEmpty(item.getCityarea2_name())){
            hashMap.put("cityarea2_name",item.getCityarea2_name());
        }
        if(!TextUtils.isEmpty(item.getSubway_str())){
            hashMap.put("subway_station",item.getSubway_str());
        }


        // Price is the minimum price followed by the unit string, e.g. min_price "3500" with unit
        // "/month" gives "3500/month"; the same value fills both price keys.
        String price = item.getMin_price() + item.getUnit();
        hashMap.put("house_price",price);
        hashMap.put("house_total_price",price);
        // e.g. 2 rooms and 1 hall give "2室1厅"; kitchen and toilet are not included here.
        hashMap.put("room_type","" + item.getHouse_room() + "室" + item.getHouse_hall() + "厅");

        // rent_type codes: apartment_type "2" gives 5; otherwise business_type "2" maps
        // rent_type_id "1" to 3 and "2" to 4; any other business type passes "1" and "2" through
        // unchanged. Any other id leaves rent_type out of the map.
        String rent_type_id = item.getRent_type_id();
        if (TextUtils.equals(item.getApartment_type(), "2")) {
            hashMap.put("rent_type","5");
        }else if (TextUtils.equals(item.getBusiness_type(), "2")){
            if (TextUtils.equals(rent_type_id, "1")) {
                hashMap.put("rent_type","3");
            }else if(TextUtils.equals(rent_type_id, "2")){
                hashMap.put("rent_type","4");
            }
        }else {
            if (TextUtils.equals(rent_type_id, "1")) {
                hashMap.put("rent_type","1");
            }else if(TextUtils.equals(rent_type_id, "2")){
                hashMap.put("rent_type","2");
            }
        }

        hashMap.put("house_id",item.getId());
        hashMap.put("house_title",item.getHouse_title());

        return hashMap;
    }

    /**
     * One handler for every bound button, dispatched on the view id; several branches read
     * houseDetailInfoEntity or mBrokerInfoListEntity and so rely on the data loaded by the
     * presenter.
     */
    @OnClick({R2.id.rl_borker, R2.id.ll_see_more_broker, R2.id.ll_same_source_comment, R2.id.iv_share, R2.id.iv_collection, R2.id.btn_consult, R2.id.iv_icon_reconnect, R2.id.tv_consulte_chat_broker, R2.id.tv_consulte_broker, R2.id.iv_checkno_qrcode, R2.id.tv_check_qr_code})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_borker || i == R.id.ll_see_more_broker) {
            //获取推荐经纪人
            Intent intent = new Intent(this, BrokerListActivity.class);
            // type 0 asks BrokerListActivity for the recommended list, and type 1 in the next
            // branch asks for broker comments; both pass the same house, JSON, ad and IM data.
            intent.putExtra("type", 0);
            intent.putExtra("houseId", houseid);
            intent.putExtra("city", city);
            intent.putExtra("json", json);
            intent.putExtra("controlBroker", controlBroker);
            intent.putExtra("imHEntity", imHEntity);
            intent.putExtra("company_recommend", mIsCompanyRecommend);
            intent.putExtra("title", "推荐经纪人");
            startActivity(intent);
        } else if (i == R.id.ll_same_source_comment) {
            //获取经纪人评价   描述
            Intent intent = new Intent(this, BrokerListActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("houseId", houseid);
            intent.putExtra("city", city);
            intent.putExtra("json", json);
            intent.putExtra("controlBroker", controlBroker);
            intent.putExtra("imHEntity", imHEntity);
            intent.putExtra("company_recommend", mIsCompanyRecommend);
            intent.putExtra("title", "经纪人描述");
            startActivity(intent);
        } else if (i == R.id.iv_share) {
            // Sharing uses thumb, which setBanner sets from the first banner image, or to an empty
            // string when there are none.
            mPresenter.showshare(houseid, city, thumb,borough_id,houseDetailInfoEntity, houseTypeEntity);
        } else if (i == R.id.iv_collection) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
            } else {
                // The tag holds the icon resource set by setLikeImg and decides between add and
                // delete; taps before the first setLikeImg are ignored.
                if (mIvCollection.getTag() == null) return;
                if ((int) mIvCollection.getTag() == R.mipmap.icon_collection) {
                    //点击取消收藏
                    setLikeImg(false);
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("name", "取消收藏-二手房房源详情");
                    StatisticsUtils.statisticsSensorsData(this, properties);
                    mPresenter.userdeletelike(houseid, city);

                } else {
                    //点击收藏
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("name", "收藏-二手房房源详情");
                    StatisticsUtils.statisticsSensorsData(this, properties);
                    mPresenter.likeattitude(houseid, city);
                }
            }
        } else if (i == R.id.btn_consult) {
            // Consulting uses the first child broker of the listing; with no children, or an empty
            // broker_username, only a no-contact toast is shown.
            List<HouseDetailInfoEntity.ChildrenBean> children = houseDetailInfoEntity.getChildren();
            if (children != null && !children.isEmpty()) {
                HouseDetailInfoEntity.ChildrenBean childrenBean = children.get(0);
                String broker_username = childrenBean.getBroker_username();
                if(TextUtils.isEmpty(broker_username)){
                    ToastUtils.show("暂无咨询方式");
                    return;
                }
                RentChatPhoneEntity rentChatPhoneEntity=new RentChatPhoneEntity();
                rentChatPhoneEntity.setFromType(3);
                rentChatPhoneEntity.setHouseid(houseid);
                rentChatPhoneEntity.setCity(city);
                rentChatPhoneEntity.setBoroughid("");
                rentChatPhoneEntity.setRentHouseInfo(houseDetailInfoEntity);
                chatPhoneUtil.phoneToRentBroker(
                        this,
                        rentChatPhoneEntity,
                        "", getIntent().getBundleExtra("bundle"));

                // Analytics event 4 carries house_type "4", the listing JSON without its rent_type
                // key, the ad position, the broker as JSON and the house map; if json cannot be
                // parsed, the info key is simply left out.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("house_type", "4");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("rent_type")) {
                        jsonObject.remove("rent_type");
                    }
                    hashMap.put("info", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hashMap.put("ad_type", "底部立即咨询");
                hashMap.put("broker_info", new Gson().toJson(childrenBean));
                hashMap.put("get_vitual_phone",broker_username);
                hashMap.putAll(addHouseInfoToStatistics(houseDetailInfoEntity));
                // Remembered so the call-state listener can attach it when the call ends.
                brokerPhone = broker_username;
                CardUtils.addClicktel(new ClickTelEntity(childrenBean.getBroker_id()+"", "1", "2", houseid));

                StatisticsUtils.statisticsSensorsDataApi(hashMap, 4);

            }else {
                ToastUtils.show("暂无咨询方式");
            }
        } else if (i == R.id.iv_icon_reconnect) {
            // Reloading needs a network; without one only a toast is shown and the loader stays
            // hidden.
            if (!NetUtils.isConnected(this)) {
                showToast(getResources().getString(R.string.net_no));
                return;
            }
            setLoading(View.VISIBLE);
            mPresenter.start();
        } else if (i == R.id.tv_consulte_chat_broker) {
            chat();
        } else if (i == R.id.tv_consulte_broker) {
            // Takes the first broker of the last broker list. is_virtual 0 dials the broker number
            // directly; any other value goes through the virtual-number flow with fromType 2 and
            // the house analytics map.
            BroKerInfo broKerInfo = mBrokerInfoListEntity.getBroker_list().get(0);
            if(broKerInfo.getIs_virtual()==0){
                callPhone(broKerInfo.getBroker_username());
                return;
            }
            RentChatPhoneEntity rentChatPhoneEntity=new RentChatPhoneEntity();
            rentChatPhoneEntity.setFromType(2);
            rentChatPhoneEntity.setBrokerEntity(broKerInfo);
            rentChatPhoneEntity.setHouseid(houseid);
            rentChatPhoneEntity.setBoroughid(borough_id);
            rentChatPhoneEntity.setCity(city);
            chatPhoneUtil.virtualRentPhone(
                    RentHouseDetailPageActivity.this,
                    rentChatPhoneEntity,
                    getIntent().getBundleExtra("bundle"),
                    addHouseInfoToStatistics(houseDetailInfoEntity)
            );

            CardUtils.addClicktel(new ClickTelEntity(broKerInfo.getBroker_id()+"", "1", "2", houseid));

        } else if (i == R.id.iv_checkno_qrcode || i == R.id.tv_check_qr_code) {
            // Builds the verification dialog from the listing's v_* and house_v_* fields; the area
            // gets a square-metre suffix, e.g. 89 becomes "89m²".
            if(houseDetailInfoEntity != null) {
                new VerifyDialog(getContext())
                        .setBorough(houseDetailInfoEntity.getV_borough())
                        .setNo(houseDetailInfoEntity.getV_number())
                        .setArea(houseDetailInfoEntity.getV_totalarea() + "m\u00B2")
                        .setTime(houseDetailInfoEntity.getV_time())
                        .setQrCode(houseDetailInfoEntity.getHouse_v_qr())
                        .setAddress(houseDetailInfoEntity.getHouse_v_address())
                        .setLinkUrl(houseDetailInfoEntity.getHouse_v_url())
                        .setHouseType(VerifyDialog.HouseType.HouseType_ZF)
                        .setCity(city)
                        .show();
            }
        }
    }

    /**
     * Direct dial used when a broker has no virtual number (is_virtual 0).
     */
    private void callPhone(String broker_username) {
        CallPhoneUtil.callPhone(RentHouseDetailPageActivity.this, broker_username);
    }

    /**
     * Handles app events on the main thread. FEED_BACK reloads the broker list when pageType is 1
     * and otherwise calls feedInfoCountByGov; event 292 reloads the broker list only for pageType
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        switch (event.type) {
            case AppEvent.AppEventConstants.FEED_BACK:
                if (pageType == 1) {
                    mPresenter.getBrokerListByRentHouse(houseid, city);
                } else {
                    mPresenter.feedInfoCountByGov(houseid, city);
                }
                break;
            case 292:
                if (pageType == 1) {
                    //触发经纪人评价刷新
                    mPresenter.getBrokerListByRentHouse(houseid, city);
                }
                break;

        }
    }

    /**
     * Sets the icon and stores its resource id as the view tag, which the collection click reads
     * to choose between add and delete. The not-collected icon is dark while the header is opaque
     * (black) and white while it is over the banner.
     */
    @Override
    public void setLikeImg(boolean isCollection) {
        this.isCollection = isCollection;
        if (isCollection) {
            mIvCollection.setImageResource(R.mipmap.icon_collection);
            mIvCollection.setTag(R.mipmap.icon_collection);
        } else {
            if (black) {
                mIvCollection.setTag(R.mipmap.icon_un_collection);
                mIvCollection.setImageResource(R.mipmap.icon_un_collection);
            } else {
                mIvCollection.setTag(R.mipmap.icon_un_collection_white);
                mIvCollection.setImageResource(R.mipmap.icon_un_collection_white);
            }
        }
    }

    /**
     * Only status "1" counts as collected; a null entity or any other status shows not collected.
     */
    @Override
    public void setMylikeStatus(MylikeStatusEntity entity) {
        if (entity != null) {
            if ("1".equals(entity.getStatus())) {
                setLikeImg(true);
            } else {
                setLikeImg(false);
            }
        } else {
            setLikeImg(false);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException if business_type is null or not numeric.
     */
    @Override
    public void setHouseType(HouseTypeEntity houseType) {
        this. houseTypeEntity= houseType;
        pageType = Integer.parseInt(houseType.getBusiness_type());
    }

    /**
     * Main render step once the detail arrives: fills the v_number row, hands the entity to the
     * broker adapter and chatPhoneUtil, then builds the fragments, banner, facts, room list,
     * config grid and description, requests the IM rule, and finally hides the loader.
     */
    @Override
    public void setDetailData(HouseDetailInfoEntity detailInfoEntity) {
        houseDetailInfoEntity = detailInfoEntity;
        // The v_number row is hidden when the number is empty; otherwise the number is shown and
        // its title depends on whether city is "cd".
        if (TextUtil.isEmpty(houseDetailInfoEntity.getV_number())) {
            rlCheck.setVisibility(View.GONE);
        } else {
            rlCheck.setVisibility(View.VISIBLE);
            tvCheckno.setText(houseDetailInfoEntity.getV_number());
            //判断新增成都世确码链接
            boolean cd = "cd".equals(city);
            // Only in city "cd" and with a house_v_url is the number underlined in orange and made
            // to open that URL in the web view.
            if (!TextUtil.isEmpty(houseDetailInfoEntity.getHouse_v_url())&&cd){
                tvCheckno.setTextColor(Color.parseColor("#FF8400"));
                tvCheckno.getPaint().setColor(Color.parseColor("#FF8400"));
                tvCheckno.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCheckno.getPaint().setAntiAlias(true);
                tvCheckno.setOnClickListener(view -> {
                    ARouter.getInstance().build("/common/web_view").
                            withString("app_url",detailInfoEntity.getHouse_v_url()).
                            withBoolean("isCustomtitle",false).
                            withBoolean("is_close",true)
                            .withInt("is_share",2)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            tvCheckNumTitle.setText(cd?"权属核验：":"备案编号：");
            //是否显示扫码
            ivCheckNumQrcode.setVisibility(cd?View.VISIBLE:View.GONE);
        }
        if (mBroKerInfoAdapter != null) {
            mBroKerInfoAdapter.setmHouseDetailInfoEntity(houseDetailInfoEntity);
        }
        // tradeArea from the Intent is stored on the entity before the fragments receive it.
        detailInfoEntity.setTradeArea(tradeArea);
        if (chatPhoneUtil != null) {
            chatPhoneUtil.setHouseName(detailInfoEntity.getHouse_title());
            chatPhoneUtil.setBoroughId(detailInfoEntity.getBorough_id());
        }
        // Integer.parseInt throws if rent_type_id is null or not numeric; a value of 2 is the only
        // one for which initHouseInfo shows the room list.
        mRent_type_id = Integer.parseInt(detailInfoEntity.getRent_type_id());
        borough_id = String.valueOf(detailInfoEntity.getBorough_id());
        borough_name = detailInfoEntity.getBorough_name();
        // Order matters: initFragments reads pageType and houseTypeEntity, and initHouseInfo reads
        // mRent_type_id set just above.
        initFragments(detailInfoEntity);
        setBanner(detailInfoEntity);
        setHouseDetailInfo(detailInfoEntity);
        initHouseInfo();
        initHouseConfig();
        initHouseIntroduction();
        getImCardJumpRule();
        setLoading(View.GONE);
    }


    /**
     * A null or empty list hides the comment section. Otherwise the list gets a layout manager
     * that never scrolls vertically, so the outer NestedScrollView does the scrolling, and the
     * adapter receives any ad and IM data already held. The link reads "查看全部" plus the count, e.g.
     * commentNum "12" gives "查看全部12条".
     */
    @Override
    public void setBrokerConmment(ArrayList<RentBrokerConmmentListEntity> brokerConmmentList, String commentNum) {
        if (brokerConmmentList == null || brokerConmmentList.isEmpty()) {
            mLlSameSourceComment.setVisibility(View.GONE);
        } else {
            if(!TextUtils.isEmpty(commentNum)){
                mTvSeeAllDescription.setText("查看全部"+commentNum+"条");
            }else {
                mTvSeeAllDescription.setText("查看全部");
            }
            //设置组装数据
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mMyRecViewHouseDescribe.setLayoutManager(layoutManager);
            mHouseDetailDesAdapter = new HouseDetailDesAdapter(brokerConmmentList,RentHouseDetailPageActivity.this);
            //设置广告信息
            if (controlBroker != null) {
                mHouseDetailDesAdapter.setControlBroker(controlBroker);
            }
            mHouseDetailDesAdapter.setHouseData(houseDetailInfoEntity,city);

            if (imHEntity != null) {
                mHouseDetailDesAdapter.setImHtmlEntity(imHEntity);
            }

            mMyRecViewHouseDescribe.addItemDecoration(new MyItemDecoration(RentHouseDetailPageActivity.this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
            mMyRecViewHouseDescribe.setAdapter(mHouseDetailDesAdapter);
        }
    }

    /**
     * A null entity is ignored. An empty list or from_card hides the recommended brokers and, when
     * show_customer is "1", shows the customer-service bar. Otherwise, for pageType 1 the bottom
     * bar shows the first broker, and the list shows at most four brokers with call and feedback
     * actions.
     */
    @Override
    public void setBrokerList(final BrokerInfoListEntity brokerinfo) {
        if(brokerinfo==null){
            return;
        }
        mBrokerInfoListEntity = brokerinfo;
        List<BroKerInfo> broker_list = brokerinfo.getBroker_list();
        //处理推荐经纪人
        if (broker_list == null || broker_list.isEmpty() || from_card) {
            mRlBorker.setVisibility(View.GONE);
            mRvBroker.setVisibility(View.GONE);
            mLlSeeMoreBroker.setVisibility(View.GONE);

            //无经纪人时展示客服信息
            if("1".equals(brokerinfo.getShow_customer())){
                showCustomerInfoLayout(brokerinfo.getCustomer_info());
            }
        } else {
            //设置底部经纪人信息
            if (pageType == 1) {
                if(brokerinfo.getBroker_list() !=null && brokerinfo.getBroker_list().size()>0){
                    llDetailsBottomLayout.setVisibility(View.VISIBLE);
                    BroKerInfo info = mBrokerInfoListEntity.getBroker_list().get(0);
                    ImageLoader.loadCircleImage(this,
                            info.getBroker_pic(),
                            ivConsultSourceLogo);
                    tvOwnerName.setText(info.getBroker_name());
                    tvSourceName.setText(info.getCompany_name());
                    // Tapping the avatar opens the broker's shop for the current city.
                    ivConsultSourceLogo.setOnClickListener(v -> {
                        AppUtils.jumpToBrokerShop(String.valueOf(info.getBroker_id()),info.getProject_letter(),App.getApp().getCurCity().getCity());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    // Broker id 0 hides the chat button but keeps its space, since INVISIBLE still
                    // takes part in layout.
                    if(info.getBroker_id()==0){
                        tvConsulteChatBroker.setVisibility(View.INVISIBLE);
                    }else {
                        tvConsulteChatBroker.setVisibility(View.VISIBLE);
                    }
                }else {
                    llDetailsBottomLayout.setVisibility(View.GONE);
                    //在没有经纪人时展示客服信息
                    if("1".equals(brokerinfo.getShow_customer())){
                        showCustomerInfoLayout(brokerinfo.getCustomer_info());
                    }
                }

            }

            mTvAllBorker.setText("查看全部" + brokerinfo.getBroker_num() + "名经纪人");
            LinearLayoutManager layoutManager = new LinearLayoutManager(RentHouseDetailPageActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvBroker.setLayoutManager(layoutManager);

            // More than four brokers are cut to indices 0 to 3, e.g. 7 brokers show 4; the header
            // still shows the full broker_num.
            int size = broker_list.size();
            if (size > 4) {
                ArrayList<BroKerInfo> mBrokerList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (i <= 3) {
                        mBrokerList.add(broker_list.get(i));
                    }
                }
                mBroKerInfoAdapter = new BroKerInfoAdapter(mBrokerList, RentHouseDetailPageActivity.this);
            } else {
                mBroKerInfoAdapter = new BroKerInfoAdapter(broker_list, RentHouseDetailPageActivity.this);
            }
            mBroKerInfoAdapter.setCity(city);
            mBroKerInfoAdapter.setHouseId(houseid);
            //设置IM跳转信息
            if (imHEntity != null) {
                mBroKerInfoAdapter.setImHtmlEntity(imHEntity);
            }
            mBroKerInfoAdapter.setmHouseDetailInfoEntity(houseDetailInfoEntity);
            mRvBroker.setAdapter(mBroKerInfoAdapter);
            // initMoreBorker reads mBrokerInfoListEntity, which was set at the top of this method.
            initMoreBorker();

            //设置推荐经纪人的广告信息
            if (controlBroker != null) {
                setControlBroker(controlBroker);
            }

            // Per-row call button: the same direct or virtual split as the bottom call button, but
            // tagged with fromType 1.
            mBroKerInfoAdapter.setOnCallPhoneListener((broker, position) -> {
                if(broker.getIs_virtual()==0){
                    callPhone(broker.getBroker_username());
                    return;
                }
                RentChatPhoneEntity rentChatPhoneEntity=new RentChatPhoneEntity();
                rentChatPhoneEntity.setFromType(1);
                rentChatPhoneEntity.setBrokerEntity(broker);
                rentChatPhoneEntity.setCity(city);
                rentChatPhoneEntity.setHouseid(houseid);
                rentChatPhoneEntity.setBoroughid(borough_id);
                chatPhoneUtil.virtualRentPhone(
                    RentHouseDetailPageActivity.this,
                    rentChatPhoneEntity,
                    getIntent().getBundleExtra("bundle"),
                    addHouseInfoToStatistics(houseDetailInfoEntity)
                );

                CardUtils.addClicktel(new ClickTelEntity(broker.getBroker_id()+"", "1", "2", houseid));

            });

            // Opens UserFeedBackActivity with the broker, house id, city and the listing entity.
            mBroKerInfoAdapter.setOnFeedBackListener((broker, position) -> {
                //跳转到吐槽页面
                Intent intent = new Intent(this, UserFeedBackActivity.class);
                intent.putExtra("brokerData", broker);
                intent.putExtra("houseId", houseid);
                intent.putExtra("city", city);
                intent.putExtra("data", houseDetailInfoEntity);
                intent.putExtra("brokerData", broker);
                startActivity(intent);
            });

        }
    }

    /**
     * Fills the agency logo row. No logos hides the see-more row; otherwise it shows the company
     * and broker counts and adds one 12 dp circular logo per URL with 3 dp side margins, returning
     * at the first empty URL.
     */
    private void initMoreBorker() {
        List<String> companyPicArrays = mBrokerInfoListEntity.getCompany_pic();
        if (companyPicArrays == null || companyPicArrays.isEmpty()) {
            mLlSeeMoreBroker.setVisibility(View.GONE);
            return;
        }
        // Clearing first keeps repeated calls from stacking logos.
        mLlAgency.removeAllViews();
        int size = companyPicArrays.size();
        //是否显示查看更多
        if (!from_card) {
            mLlSeeMoreBroker.setVisibility(View.VISIBLE);
        }
        int brokerNum = mBrokerInfoListEntity.getBroker_num();
        int companyNum = mBrokerInfoListEntity.getCompany_num();
        mTvHouselistBoroughDescribe.setText("查看全部" + companyNum + "家中介公司，" + brokerNum + "名经纪人");
        for (int i = 0; i < size; i++) {
            final String url = companyPicArrays.get(i);
            if(TextUtils.isEmpty(url)) return;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(this, 12), PxAndDp.dip2px(this, 12));
            layoutParams.setMargins(PxAndDp.dip2px(this, 3), 0, PxAndDp.dip2px(this, 3), 0);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideApp.with(this).asBitmap().load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Glide's bitmap is wrapped in a circular drawable so each logo is
                            // drawn as a circle.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            mLlAgency.addView(imageView, layoutParams);
        }
    }

    /**
     * 房源描述布局功能
     */
    private void initHouseIntroduction() {
        // An empty tag_desc hides the whole description block, including its toggle.
        if (TextUtil.isEmpty(houseDetailInfoEntity.getTag_desc())) {
            tvHouseIntroduction.setVisibility(View.GONE);
            llHouseIntroduce.setVisibility(View.GONE);
            llHouseIntroduction.setVisibility(View.GONE);
            return;
        }
        //1. 首次默认展示三行
        //获取房源描述最后来源信息
        setDesc();
        //2. 计算一下行
        if (tvHouseIntroduction.getLineCount() > maxDescripLine) {
            tvHouseIntroduction.setHeight(tvHouseIntroduction.getLineHeight() * maxDescripLine);
            llHouseIntroduction.setVisibility(View.VISIBLE);
            //3. 设置底部点击
            llHouseIntroduction.setOnClickListener(new View.OnClickListener() {
                //是否展开了
                boolean isExpand = false;

                @Override
                public void onClick(View v) {
                    isExpand = !isExpand;
                    tvHouseIntroduction.clearAnimation();
                    final int startValue = tvHouseIntroduction.getHeight();
                    int deltaValue;//变化量

                    int lineHeight = tvHouseIntroduction.getLineHeight();
                    if (!isExpand) {//收缩操作
                        tvHouseIntroductionBtn.setText("查看全部介绍");
                        ivHouseIntroductionArrow.setImageResource(R.mipmap.ic_arrow_down_light);
                        // The collapse target is three line heights; delta is the signed change
                        // from the current height, e.g. 144 − 480 = −336.
                        deltaValue = lineHeight * maxDescripLine - startValue;
                    } else {//展开操作
                        tvHouseIntroductionBtn.setText("收起");
                        ivHouseIntroductionArrow.setImageResource(R.mipmap.ic_arrow_up_light);
                        // The expand target is every line, e.g. 10 lines × 48 px = 480, minus a
                        // current 144 gives +336.
                        deltaValue = tvHouseIntroduction.getLineHeight() * tvHouseIntroduction.getLineCount() - startValue;
                    }

                    // With a duration of 0 the animation reaches the target height on its first
                    // frame.
                    int duration = 0;
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Height moves linearly from startValue by deltaValue scaled by the
                            // interpolated time.
                            tvHouseIntroduction.setHeight((int) (startValue + deltaValue * interpolatedTime));
                        }
                    };
                    animation.setDuration(duration);
                    tvHouseIntroduction.startAnimation(animation);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            llHouseIntroduction.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房源描述文本,处理跳转链接
     */
    private void setDesc() {
        String tag_desc = houseDetailInfoEntity.getTag_desc();
        // Only source_type "0" gets a clickable four-character "查看更多" suffix; every other type
        // shows the plain text.
        if (!TextUtils.equals(houseDetailInfoEntity.getSource_type(), "0")) {
            tvHouseIntroduction.setText(tag_desc);
        } else {
            final String source_url = houseDetailInfoEntity.getSource_url();
            final SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(tag_desc).append("查看更多");
            // The span covers exactly the appended suffix, from tag_desc.length() to +4. Tapping
            // it opens source_url in the web view titled with the first child broker's company
            // name, or shows a toast when there is no URL.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tvHouseIntroduction.setText(style);
                    if (TextUtils.isEmpty(source_url)) {
                        ToastUtils.show("暂无来源");
                    } else {
                        List<HouseDetailInfoEntity.ChildrenBean> children = houseDetailInfoEntity.getChildren();
                        String companyName = " ";
                        if (children != null && !children.isEmpty()) {
                            HouseDetailInfoEntity.ChildrenBean childrenBean = children.get(0);
                            companyName = childrenBean.getCompany_name();
                        }
                        ARouter.getInstance()
                                .build("/common/web_view")
                                .withString("app_url", source_url)
                                .withString("share_title", companyName)
                                .navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, tag_desc.length(), tag_desc.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.tabIndicatorColor)),
                    tag_desc.length(), tag_desc.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            tvHouseIntroduction.setMovementMethod(LinkMovementMethod.getInstance());
            tvHouseIntroduction.setText(style);
        }
    }

    /**
     * 处理房源配置
     */
    private void initHouseConfig() {
        //1. 生成数据,
        sectionList.clear();
        ArrayList<HouseDetailInfoEntity.HouseConfigpubBean> house_configpub = houseDetailInfoEntity.getHouse_configpub();
        ArrayList<HouseDetailInfoEntity.HouseConfigroomBean> house_configroom = houseDetailInfoEntity.getHouse_configroom();
        // The presenter builds the sections from the public and room configuration lists, and its
        // returned list replaces the field.
        sectionList = mPresenter.generateSection(house_configpub, house_configroom, sectionList);
        if (sectionList.isEmpty()) {
            llConfig.setVisibility(View.GONE);
        } else {
            configAdapter = new HouseConfigAdapter(sectionList);
            // Five columns; the see-all toggle appears only with more than five sections, i.e.
            // more than one row.
            rvRentConfig.setLayoutManager(new GridLayoutManager(this, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvRentConfig.setAdapter(configAdapter);
            if (sectionList.size() > 5) {
                llSeeAllContent.setVisibility(View.VISIBLE);
                tvSeeAllText.setText("查看全部配置");

                // Each tap flips the adapter's expand flag, swaps the label and arrow, and
                // refreshes the grid; how much shows while collapsed is up to HouseConfigAdapter.
                llSeeAllContent.setOnClickListener(v -> {
                    if (configAdapter.isExpand()) {
                        configAdapter.setExpand(false);
                        tvSeeAllText.setText("查看全部配置");
                        ivArrow.setImageResource(R.mipmap.ic_arrow_down_light);
                    } else {
                        configAdapter.setExpand(true);
                        tvSeeAllText.setText("收起");
                        ivArrow.setImageResource(R.mipmap.ic_arrow_up_light);
                    }
                    configAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            } else {
                llSeeAllContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The room list shows only for rent type 2 with at least one room; more than three rooms add a
     * see-all toggle that works like the config grid's.
     */
    private void initHouseInfo() {
        List room_info = houseDetailInfoEntity.getRoom_info();
        if (mRent_type_id != 2 || room_info == null || room_info.isEmpty()) {
            mLlHouseInfo.setVisibility(View.GONE);
        } else {
            mLlHouseInfo.setVisibility(View.VISIBLE);
            sharedHouseInfoAdapter = new HouseInfoAdapter(room_info, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLvHouseInfo.setLayoutManager(layoutManager);
            mLvHouseInfo.setAdapter(sharedHouseInfoAdapter);

            if (room_info.size() > 3) {
                llHouseinfo.setVisibility(View.VISIBLE);
                tvSeeAllInfo.setText("查看全部");

                llHouseinfo.setOnClickListener(v -> {
                    if (sharedHouseInfoAdapter.isExpand()) {
                        sharedHouseInfoAdapter.setExpand(false);
                        tvSeeAllInfo.setText("查看全部");
                        ivHouseInfoArrow.setImageResource(R.mipmap.ic_arrow_down_light);
                    } else {
                        sharedHouseInfoAdapter.setExpand(true);
                        tvSeeAllInfo.setText("收起");
                        ivHouseInfoArrow.setImageResource(R.mipmap.ic_arrow_up_light);
                    }
                    sharedHouseInfoAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                llHouseinfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the fact rows. Room, hall, kitchen and toilet counts of zero are skipped, e.g. 2, 1,
     * 0, 1 gives "2室1厅1卫", and if all four are zero the no-data placeholder is shown. A non-empty
     * floor gets the "层" suffix.
     */
    public void setHouseDetailInfo(HouseDetailInfoEntity data) {
        if (data == null) return;
        mTvUnitPrice.setText(data.getMin_price() + data.getUnit());
        StringBuilder sb = new StringBuilder();
        if (data.getHouse_room() > 0) {
            sb.append(data.getHouse_room()).append("室");
        }
        if (data.getHouse_hall() > 0) {
            sb.append(data.getHouse_hall()).append("厅");
        }
        if (data.getHouse_kitchen() > 0) {
            sb.append(data.getHouse_kitchen()).append("厨");
        }
        if (data.getHouse_toilet() > 0) {
            sb.append(data.getHouse_toilet()).append("卫");
        }
        mTvManner.setText(StringEmptyUtil.isEmptyDefault(sb.toString(), "暂无数据"));
        if (!TextUtils.isEmpty(data.getHouse_floor())) {
            mTvFloorCount.setText(data.getHouse_floor() + "层");
        } else {
            mTvFloorCount.setText("暂无数据");
        }
        mTvDecorate.setText(StringEmptyUtil.isEmptyDefault(data.getHouse_fitment(), "暂无数据"));
        mTvHouseYear.setText(StringEmptyUtil.isEmptyDefault(data.getBorough_completion(), "暂无数据"));
        mTvSubway.setText(StringEmptyUtil.isEmptyDefault(data.getSubway_str(), "暂无数据"));
        mTvHouseToward.setText(StringEmptyUtil.isEmptyDefault(data.getHouse_toward(), "暂无数据"));
        mTvFloorType.setText(StringEmptyUtil.isEmptyDefault(data.getBorough_buildingType(), "暂无数据"));
        mTvOwnTime.setText(StringEmptyUtil.isEmptyDefault(data.getPay_type(), "暂无数据"));
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_house_page_detail;
    }

    /**
     * Ends the page-stay timer, stops call listening, and removes each remaining fragment with
     * commitAllowingStateLoss, which does not throw when the state has already been saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackTimerEnd();

        stopCallingStateListener();

        if(supportFragmentManager!=null){
            List<Fragment> fragments = supportFragmentManager.getFragments();
            if(fragments!=null && !fragments.isEmpty()){
                for (Fragment fragment : fragments) {
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Ends the duration_houseinfo timer started in onCreate, but only when the detail has loaded;
     * otherwise nothing is sent.
     */
    private void  trackTimerEnd() {
        HashMap<String, Object> hashMap = getStringObjectHashMap();
        if (hashMap == null || hashMap.isEmpty()) return;
        StatisticsUtils.trackTimerEnd("duration_houseinfo", hashMap);
    }

    /**
     * Returns null before the detail loads. apartment_type "2" gives rent_type and house_type 5;
     * business_type "2" gives rent_type 3 for id "1" and 4 for any other id, with house_type 5;
     * otherwise rent_type is the raw id and house_type is 4.
     */
    private HashMap<String,Object> getStringObjectHashMap(){
        if (houseDetailInfoEntity==null)return null;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cityarea2_name", houseDetailInfoEntity.getCityarea2_name());
        hashMap.put("cityarea2_id", houseDetailInfoEntity.getCityarea2_id());
        hashMap.put("cityarea_name", houseDetailInfoEntity.getCityarea_name());
        hashMap.put("cityarea_id", houseDetailInfoEntity.getCityarea_id());
        hashMap.put("house_id", houseDetailInfoEntity.getId());
        hashMap.put("house_name", houseDetailInfoEntity.getHouse_title());
        hashMap.put("borough_id", houseDetailInfoEntity.getBorough_id());
        hashMap.put("borough_name", houseDetailInfoEntity.getBorough_name());


        String business_type = houseDetailInfoEntity.getBusiness_type();
        String rent_type_id = houseDetailInfoEntity.getRent_type_id();

        if ("2".equals(houseDetailInfoEntity.getApartment_type())) {
            hashMap.put("rent_type", "5");
            hashMap.put("house_type", "5");
        }else if ("2".equals(business_type)) {
            if ("1".equals(rent_type_id)) {
                hashMap.put("rent_type", "3");
            }else {
                hashMap.put("rent_type", "4");
            }
            hashMap.put("house_type", "5");
        }else {
            hashMap.put("rent_type", rent_type_id);
            hashMap.put("house_type", "4");
        }

        return hashMap;
    }

    /**
     * Starts the page-stay timer and logs the screen view before reading the extras; without a
     * houseId it shows a toast and finishes before any loading. The presenter receives id, city
     * and the company flag through setContent before start(), and call listening starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).init();
        initStatusBar();
        StatisticsUtils.trackTimerStart("duration_houseinfo");

        supportFragmentManager = getSupportFragmentManager();

        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_name", "renthouse_detail_page");
        properties.put("title", "租房详情");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", properties);
        initExtra(getIntent());
        if (TextUtils.isEmpty(houseid)) {
            showToast("该房源已下架");
            finish();
            return;
        }

        initMyScrollView();
        mPresenter.setContent(houseid, city, mIsCompanyRecommend);
        mImageviewLoading.setImageView(this);
        setLoading(View.VISIBLE);

        mPresenter.start();
        setCallingStateListener();

    }

    /**
     * 初始化状态栏颜色
     */
    private void initStatusBar() {
        // Below KitKat the status spacer is hidden; otherwise it is sized to the status bar height
        // and made fully transparent so the scroll listener can fade it in.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            topTopView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = topTopView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);
            }
            topTopView.setLayoutParams(layoutParams);
            // mutate() keeps the alpha change from affecting other users of the same drawable.
            topTopView.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * 初始化fragment
     *
     * @param data
     */
    private void initFragments(HouseDetailInfoEntity data) {
        // Each fragment is created only once, so later detail loads do not replace them.
        if (mHouseDetailTitleInfoFragment == null) {
            mHouseDetailTitleInfoFragment = HouseDetailTitleInfoFragment.newInstance(data, pageType,city,houseTypeEntity);
            supportFragmentManager.beginTransaction().replace(R.id.fl_houseDetail_titleInfo, mHouseDetailTitleInfoFragment).commitAllowingStateLoss();
        }

        // pageType 1 adds the time-machine fragment and the broker layout; any other type uses the
        // consult layout.
        if (pageType == 1) {
            setRentHouseLayout();
            if (mTimeMachineFragment == null) {
                mTimeMachineFragment = HouseDetailTimeMachineFragment.newInstance(data, houseid,city,pageType);
                supportFragmentManager.beginTransaction().replace(R.id.fl_time_machine, mTimeMachineFragment).commitAllowingStateLoss();
            }
        } else {
            setApartmentLayout();
        }
        if (mRentHouseDetailFragment == null) {
            mRentHouseDetailFragment = RentHouseDetailFragment.newInstance(data, houseid,city,pageType,houseTypeEntity,mIsCompanyRecommend);
            supportFragmentManager.beginTransaction().replace(R.id.fl_house_detail, mRentHouseDetailFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows the consult bar and hides the broker, comment, safety-hint and detail sections.
     */
    private void setApartmentLayout() {
        mLlConsult.setVisibility(View.VISIBLE);
        mLlSafeHint.setVisibility(View.GONE);
        mRvBroker.setVisibility(View.GONE);
        mRlBorker.setVisibility(View.GONE);
        mLlSeeMoreBroker.setVisibility(View.GONE);
        mLlSameSourceComment.setVisibility(View.GONE);
        mLlHouseDetail.setVisibility(View.GONE);
    }

    private void setRentHouseLayout() {
        mLlSafeHint.setVisibility(View.VISIBLE);
        mLlHouseDetail.setVisibility(View.VISIBLE);
        mLlConsult.setVisibility(View.GONE);
        // from_card keeps the broker and comment sections hidden.
        if(!from_card){
            mRvBroker.setVisibility(View.VISIBLE);
            mRlBorker.setVisibility(View.VISIBLE);
            mLlSeeMoreBroker.setVisibility(View.VISIBLE);
            mLlSameSourceComment.setVisibility(View.VISIBLE);
        }
    }

    private void setBanner(HouseDetailInfoEntity data) {
        // Runs only once. Each thumbnail URL becomes a MediaImg of type 0, the first URL is kept
        // as the share thumb, and the update time is converted from seconds to milliseconds, e.g.
        // 1500 becomes 1500000.
        if (mImagesFragment == null) {
            ArrayList<MediaImg> media_arrays = new ArrayList<>();
            List<String> arrays = data.getHouse_thumb_arr();
            if (arrays != null && !arrays.isEmpty()) {
                thumb = arrays.get(0);
                for (String url : arrays) {
                    media_arrays.add(new MediaImg(url, url, 0));
                }
            } else {
                thumb = "";
            }
            mImagesFragment = ImagesFragment.newInstance(media_arrays, 0, false);
            supportFragmentManager.beginTransaction().replace(R.id.image_container, mImagesFragment).commitAllowingStateLoss();

            mTvUpdateTime.setVisibility(View.VISIBLE);
            mTvUpdateTime.setText(getResources().getString(R.string.update_time) + TimeUtil.GTMtoLocal(data.getUpdated() * 1000L + ""));
        }
    }

    private void initExtra(Intent intent) {
        houseid = intent.getStringExtra("houseId");
        city = intent.getStringExtra("city");
        thumb = intent.getStringExtra("thumb");
        tradeArea = intent.getStringExtra("tradeArea");
        mIsCompanyRecommend = intent.getBooleanExtra("company_recommend",false);
        // A missing city falls back to the current city's code; a missing houseId is handled by
        // onCreate.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
    }

    @Override
    public RentHouseDetailPagePresenter getPresenter() {
        return new RentHouseDetailPagePresenter();
    }

    private void initMyScrollView() {
        // Header fade: alpha follows scrollY and is capped at 255, e.g. scrollY 100 gives 100 and
        // 400 gives 255. Above 40.8 px the header, title and status spacer show with dark icons;
        // below it they hide and the icons turn white. The guard skips updates until the header
        // has a height and a background.
        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(mTopBackgroud!=null&&mTopBackgroud.getHeight()>0&&mTopBackgroud.getBackground()!=null){
                int alpha = 255;//透明度 （0-255）
                if (scrollY < 255) {
                    alpha = scrollY;
                }
                if (scrollY > 255*0.16) {
                    black = true;
                    mTopHouseDetail.setVisibility(View.VISIBLE);
                    mTopBackgroud.setVisibility(View.VISIBLE);
                    mTopBackgroud.getBackground().mutate().setAlpha(alpha);
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                        topTopView.setVisibility(View.VISIBLE);
                        topTopView.getBackground().mutate().setAlpha(alpha);
                    }
                    mIvShare.setImageResource(R.mipmap.icon_share);
                    titleImg.setImageResource(R.mipmap.icon_return_horizon);
                } else {
                    black = false;
                    mTopHouseDetail.setVisibility(View.INVISIBLE);
                    mTopBackgroud.setVisibility(View.GONE);
                    topTopView.setVisibility(View.INVISIBLE);
                    mIvShare.setImageResource(R.mipmap.icon_share_white);
                    titleImg.setImageResource(R.mipmap.icon_return_white);
                }
                // Reapplies the collection icon so its dark or white variant follows black.
                setLikeImg(isCollection);
            }
        });
    }

    @Override
    public void onUpdateTipInfo(int showIndex, int total) {
        // Banner counter, e.g. index 2 of 8 shows "2/8"; zero images show "0/0".
        String tip_info;
        if (total == 0) {
            tip_info = "0/0";
        } else {
            tip_info = showIndex + "/" + total;
        }
        mImageCurrentDesc.setText(tip_info);
    }

    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> data) {
        // Null, empty or out-of-range input is ignored. Type 2 opens the video route, types 3 and
        // 6 open the web view (6 also with share and close flags), and any other type opens the
        // image viewer at that position.
        if (data == null || data.isEmpty() || position < 0 || position >= data.size()) return;

        MediaImg mediaImg = data.get(position);
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 6) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl())
                    .withInt("is_share", 2)
                    .withBoolean("is_close", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/new/show_imageview").withInt("position", position)
                    .withString("name", borough_name)
                    .withString("title", houseDetailInfoEntity.getHouse_title() == null ? "" : houseDetailInfoEntity.getHouse_title())
                    .withSerializable("list", data).navigation();
        }
    }

    @Override
    public void setErrorPage(boolean isError) {
        if (isError) {
            rlAbnormal.setVisibility(View.VISIBLE);
        } else {
            rlAbnormal.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFeedbackLayout(FeedbackEntity feedbackEntity) {
        // Forwarded only once the detail fragment exists; calls made before that are dropped.
        if (mRentHouseDetailFragment != null) {
            mRentHouseDetailFragment.setFeedbackLayout(feedbackEntity);
        }
    }

    @Override
    public void setControlBroker(ControlBroker controlBroker) {
        // Stores the ad data and pushes it to whichever adapters already exist; adapters built
        // later read the stored field instead.
        this.controlBroker = controlBroker;
        if (mBroKerInfoAdapter != null && controlBroker != null) {
            mBroKerInfoAdapter.setControlBroker(controlBroker);
        }
        if (mHouseDetailDesAdapter != null && controlBroker != null) {
            mHouseDetailDesAdapter.setControlBroker(controlBroker);
        }
    }

    @Override
    public void setDataJson(String json) {
        this.json = json;
    }

    @Override
    public void startWechatShareActivity(Bundle bundle) {
        WechatShareActivity.startActivity(this, bundle);
    }

    @Override
    public void setLoading(int flag) {
        // flag is a View visibility constant such as VISIBLE or GONE.
        if (mImageviewLoading != null) {
            mImageviewLoading.setVisibility(flag);
        }
    }

    /**
     * Requests the IM jump rule for this listing with the current city and the company flag. The
     * subscription is handed to addSubscription, errors are ignored and leave imHEntity null, and
     * on success the rule is pushed into any adapters already built.
     */
    private void getImCardJumpRule() {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("type", "rentinfo");
        hashmap.put("city", App.getApp().getCurCity().getCity());
        hashmap.put("borough_id", borough_id);
        hashmap.put("house_id", houseid);
        if(mIsCompanyRecommend){
            hashmap.put("company_recommend","1");
        }
        CommonApi.getInstance().getImCardJumpRule(hashmap)
                .subscribe(new ExceptionObserver<ImHtmlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(ImHtmlEntity imHtmlEntity) {
                        imHEntity = imHtmlEntity;
                        if (mBroKerInfoAdapter != null) {
                            mBroKerInfoAdapter.setImHtmlEntity(imHEntity);
                        }
                        if (mHouseDetailDesAdapter != null) {
                            mHouseDetailDesAdapter.setImHtmlEntity(imHEntity);
                        }
                    }
                });

    }
    /**
     * Uses the first broker of the last broker list. The click is recorded first; then broker id
     * 0, a logged-out user (sent to login) or a missing IM rule stops the flow. Only after those
     * checks are the SMS notice and the rent card sent and chat opened; is_virtual 0 marks the
     * broker as trusted for ChatPhoneUtil.
     */
    private void chat() {
        MessageSmsUtils messageChatUtil = new MessageSmsUtils();
        List<BroKerInfo> broker_list = mBrokerInfoListEntity.getBroker_list();
        BroKerInfo data = broker_list.get(0);

        CardUtils.addClicktel(new ClickTelEntity(data.getBroker_id()+"", "2", "2", houseid));

        if(data.getBroker_id()==0){
            ToastUtils.show("该经纪人brokerid为0");
            return;
        }

        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();//登录
            return;
        }


        if(imHEntity==null){
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        messageChatUtil.sendMessageSms(data.getBroker_id() + "", houseid, data.getBroker_username(), 2);// 发送信息
        CardUtils cardUtils = new CardUtils(2, city, data.getBroker_id() + "", data.getProject_letter(),
               data.getBroker_name());
        cardUtils.setRentBasicInfo(houseDetailInfoEntity,houseid);
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendRentCard();//发送卡片信息

        chatPhoneUtil.isSendCard(true);
        RentChatPhoneEntity rentChatPhoneEntity=new RentChatPhoneEntity();
        rentChatPhoneEntity.setCity(city);
        rentChatPhoneEntity.setBrokerEntity(data);
        rentChatPhoneEntity.setFromType(2);
        rentChatPhoneEntity.setHouseid(houseid);
        rentChatPhoneEntity.setBoroughid(borough_id);
        rentChatPhoneEntity.setHouseSourceInfoJson(json);

        chatPhoneUtil.isTrust(data.getIs_virtual()==0);
        chatPhoneUtil.chatWitchRentBroker(rentChatPhoneEntity,App.getApp().getCurCity().getCity_name());
    }

    @BindView(R2.id.layout_service_bottom)
    public View layoutServiceBottom;
    @BindView(R2.id.iv_avatar)
    public ImageView ivServiceAvatar;
    @BindView(R2.id.layout_service_tel)
    public View layoutServiceTel;
    @BindView(R2.id.tv_service_name)
    public TextView tvServiceName;

    /**
     * With no entity or no phone the service bar stays hidden. Otherwise tapping it passes that
     * phone to CallPhoneUtil.callDial, the name replaces the default only when non-empty, and the
     * avatar uses the service icon while loading and on error.
     */
    private void showCustomerInfoLayout(HouseCustomerInfoEntity pHouseCustomerInfoEntity){
        if(pHouseCustomerInfoEntity == null || TextUtil.isEmpty(pHouseCustomerInfoEntity.getPhone())){
            layoutServiceBottom.setVisibility(View.GONE);
            return;
        }
        layoutServiceBottom.setVisibility(View.VISIBLE);
        layoutServiceTel.setOnClickListener(view -> {
            CallPhoneUtil.callDial(RentHouseDetailPageActivity.this,pHouseCustomerInfoEntity.getPhone());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if(!TextUtils.isEmpty(pHouseCustomerInfoEntity.getName())){
            tvServiceName.setText(pHouseCustomerInfoEntity.getName());
        }

        Glide.with(this)
                .load(pHouseCustomerInfoEntity.getHeader_pic())
                .error(R.drawable.ic_zgzf_service)
                .placeholder(R.drawable.ic_zgzf_service)
                .into(ivServiceAvatar);
    }

    /**
     * Returns this activity; used by VerifyDialog and the circular logo loader.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
