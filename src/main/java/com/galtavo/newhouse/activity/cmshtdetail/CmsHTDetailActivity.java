/*
 * Shows one floor-plan unit of a new-house project. onCreate takes ids from an incoming bundle or
 * from plain extras, then loadReq asks the presenter for the plan detail, the project info, the
 * adviser list, the price-alert state and, when logged in, the favourite state. Results come back
 * through the View callbacks, which fill the header, price, photo pager, related plans and
 * advisers. The shared bundle also holds page state: getNewHouseInfoResult writes hot line, share
 * text, coordinates and house json into it, and sharing, the map, calling and the image viewer
 * read them back.
 */
package com.galtavo.newhouse.activity.cmshtdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.CmsNHDetailBrokerActivity;
import com.galtavo.newhouse.adapter.CmsComplexConsultAdapter;
import com.galtavo.newhouse.adapter.CmsDoorDetaiListAdapter;
import com.galtavo.newhouse.entity.CmsHTDetailsEntity;
import com.galtavo.newhouse.utils.NHPhoneStatistics;
import com.galtavo.newhouse.widget.CancelSubscribeDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: CmsHTDetailActivity
 * @Description: cms户型详情
 */
public class CmsHTDetailActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener, CmsHTDetailContract.View {

    String title;
    /**
     * Backing list of analysisAdapter, and the list the item-click listener indexes into;
     * fillAnalysis appends to it and never clears it.
     */
    List<DetailHouseTypeCompAlbumEntity> analysisList = new ArrayList<>();
    private CmsDoorDetaiListAdapter analysisAdapter;
    private CmsComplexConsultAdapter cmsComplexConsultAdapter;
    /**
     * Carries page state across screens and is non-null after onCreate passes its id check, so
     * later code writes into it freely.
     */
    Bundle bundle;
    HashMap<String, String> statisticsInfoMap;
    private CmsHTDetailPresenter mPresenter;
    /**
     * Mirrors the favourite state last applied by setCollectionImg and picks "1" (add) or "2"
     * (remove) for the next collect request.
     */
    private boolean isCollection;
    private String houseId;
    private String city;
    /**
     * Set to 3 in onCreate and passed as the first argument of callPhone from the bottom call
     * button.
     */
    private int pageFrom;//电话统计
    String houseType_id;
    @BindView(R2.id.et_zixun)
    EditText etZixun;
    @BindView(R2.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R2.id.rl_guwen)
    RelativeLayout rlGuwen;
    @BindView(R2.id.rv_guwen)
    RecyclerView rvGuwen;
    @BindView(R2.id.rl_onekeyzixun)
    RelativeLayout rlOnekeyzixun;
    @BindView(R2.id.tv_guwen)
    TextView tvGuwen;
    @BindView(R2.id.ll_house_type)
    LinearLayout llHouseType;
    @BindView(R2.id.tv_disclare)
    TextView tvDisclare;
    @BindView(R2.id.rv_analysis)
    RecyclerView rvAnalysis;
    private ImHtmlEntity mImHtmlEntity;
    /**
     * Same serialization of the project detail as houseJson; both are null until
     * getNewHouseInfoResult runs.
     */
    private String json;
    private CmsRandomGuwen cmsRandomGuwen;

    /**
     * Request code for the login screen opened from the favourite button; a successful return
     * re-queries the favourite state instead of toggling it.
     */
    static final int REQCODE_LOGIN = 1;
    private String shareTitle = "";//微信分享title
    private String shareFriendTitle = "";//微信朋友圈分享title
    private String shareContent;//分享内容
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.tv_lp)
    TextView tvLp;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R2.id.tv_bianjia_nf)
    TextView tvBianjiaNf;

    @BindView(R2.id.iv_store)
    ImageView ivStore;
    @BindView(R2.id.tv_store)
    TextView tvStore;
    @BindView(R2.id.image_current_desc)
    TextView imageCurrentDesc;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageviewLoading;
    @BindView(R2.id.image_container)
    RelativeLayout imageContainer;
    @BindView(R2.id.tv_yue)
    TextView tvYue;
    @BindView(R2.id.tv_toward)
    TextView tvToward;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.tv_room)
    TextView tvRoom;
    @BindView(R2.id.tv_areatitle)
    TextView tvAreatitle;
    private String city_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mPresenter = new CmsHTDetailPresenter(this);

        // A non-null bundle supplies the project id, city, house json, a random adviser and the IM
        // entity; the ll_zixun chat entry is shown only when that adviser exists.
        if (bundle != null) {
            houseId = bundle.getString("complex_id");
            city = bundle.getString("city");
            houseJson = bundle.getString("houseJson");
            cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
            mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
            city_name = bundle.getString("cityName");
            llZixun.setVisibility(cmsRandomGuwen != null ? View.VISIBLE : View.GONE);
        } else {
            // Without a bundle a fresh one is built, with only the city from the extras stored in
            // it, so later puts and gets have a target.
            bundle = new Bundle();
            city = getIntent().getStringExtra("city");
            houseId = getIntent().getStringExtra("houseId");
            bundle.putString("city", city);
        }

        // Without a project id none of the requests can be made, so the page closes before any
        // loading starts.
        if (TextUtils.isEmpty(houseId)) {
            showToast("数据异常");
            finish();
            return;
        }

        pageFrom = 3;
        setImgLoading(View.VISIBLE);//设置轮播图loading状态
        imageviewLoading.setImageView(this);
        // The adapter must exist before loadReq, because fillAnalysis notifies it when plan
        // results arrive.
        initAnalysisRecyclevew();
        loadReq();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRedPoint();//设置红点
    }

    private void setRedPoint() {
        // Hidden first so the dot stays off when logged out, disconnected, or when the
        // unread-count query fails, since onError changes nothing.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // Runs asynchronously; the dot shows only for a positive unread count.
                    ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    public void getHouseAdverseResult(final ArrayList<CmsHouseAdverse> result) {

        // On a null or empty list the adviser block is hidden and rlOnekeyzixun is left as it was.
        if (result != null && result.size() > 0) {
            rlGuwen.setVisibility(View.VISIBLE);
            rlOnekeyzixun.setVisibility(View.VISIBLE);
        } else {
            rlGuwen.setVisibility(View.GONE);
            return;
        }

        // Vertical scrolling is turned off so the short list lays out inside the page rather than
        // scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGuwen.setLayoutManager(manager);
        // At most four advisers are listed, while the header counts all of them: seven results
        // show four rows under "新房顾问(7)". The adapter field is assigned only here.
        cmsComplexConsultAdapter = new CmsComplexConsultAdapter(result.size() > 4 ? result.subList(0, 4) : result);
        cmsComplexConsultAdapter.setPhoneClickListener((view, obj) -> {
            int position = obj.getPosition();
            CmsHouseAdverse cmsHouseAdverse = cmsComplexConsultAdapter.getData().get(position);

            // Type 1 means the phone button; any other type opens a chat with that adviser.
            if (obj.getType() == 1) {
                String is_jxy = cmsHouseAdverse.getIs_jxy() + "";

                // An adviser with is_jxy "1" is dialled on dial_tel; other advisers use
                // virtual_tel, or fetch one from the presenter, which answers in
                // getVirtualPhoneSuccess.
                if (!TextUtil.isEmpty(is_jxy) && "1".equals(is_jxy)) {
                    //经纪人
                    tel(cmsHouseAdverse.getDial_tel(), cmsHouseAdverse);
                } else {
                    //其他
                    if (!TextUtil.isEmpty(cmsHouseAdverse.getVirtual_tel())) {
                        tel(cmsHouseAdverse.getVirtual_tel(), cmsHouseAdverse);
                    } else {
                        showProgress("加载中...");
                        mPresenter.getVirtualPhone(houseId, city, cmsHouseAdverse);
                    }
                }
            } else {
                chatWithGuwen(cmsHouseAdverse);
            }

        });
        rvGuwen.setAdapter(cmsComplexConsultAdapter);
        tvGuwen.setText("新房顾问(" + result.size() + ")");
    }

    private void chatWithGuwen(CmsHouseAdverse cmsHouseAdverse) {
        // Logged-out users are sent to login and the chat is not started.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(json);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsHouseAdverse(cmsHouseAdverse);
        // Underscores are stripped for the comparison and one is appended again for CardUtils, so
        // "XF_" is compared as "XF" and passed on as "XF_".
        String project_letter = cmsHouseAdverse.getProject_letter().replaceAll("_", "");

        String tel = "";
        // E and XF advisers use dial_tel, N advisers use virtual_tel only when it is non-empty,
        // and any other letter leaves tel empty.
        if ("E".equals(project_letter) || "XF".equals(project_letter)) {
            tel = cmsHouseAdverse.getDial_tel();
        } else if ("N".equals(project_letter) && !TextUtil.isEmpty(cmsHouseAdverse.getVirtual_tel())) {
            tel = cmsHouseAdverse.getVirtual_tel();
        }

        CardUtils cardUtils = new CardUtils(3, city, "" + cmsHouseAdverse.getBroker_id(), project_letter + "_", tel);
        // If houseJson is still null here, the entity passed to CardUtils is null, since Gson
        // returns null for null input.
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, cmsHouseAdverse.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);

        // The card is sent and the chat opened only from the callback, after the system message
        // has been inserted.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, city_name);
        });
    }

    /**
     * 获取虚拟电话 成功
     */
    @Override
    public void getVirtualPhoneSuccess(CmsHouseAdverse cmsHouseAdverse, String phone) {
        // Closes the progress dialog opened when the virtual number was requested, then dials it.
        hideProgress();
        tel(phone, cmsHouseAdverse);
    }

    /**
     * 收藏或取消回调 接收
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent event) {

        // Type "1" marks the project collected and "2" uncollected, the same codes this page sends
        // in cmsNHCollectReq; other types are ignored.
        switch (event.type) {
            case "1":// 收藏
                setCollectionImg(true);
                break;

            case "2":// 取消收藏
                setCollectionImg(false);
                break;
        }


    }

    private void tel(String houseTel, CmsHouseAdverse adapter) {
        // An empty number shows a toast and stops, so neither the dial nor the analytics event
        // happens.
        if (TextUtil.isEmpty(houseTel)) {
            showToast("暂无联系方式");
            return;
        }
        checkPhonePermission(houseTel);

        // Analytics for an adviser call: house type 2, the list source, the project json, the
        // dialled number and the adviser as json. The map passed in at launch is merged last and
        // overrides equal keys.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("house_type", "2");
        hashMap.put("ad_type", "详情列表");
        hashMap.put("info", json);
        hashMap.put("get_vitual_phone", houseTel);
        hashMap.put("broker_info", new Gson().toJson(adapter));
        if (statisticsInfoMap != null) {
            hashMap.putAll(statisticsInfoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(hashMap, 4);
    }

    /**
     * @Description: 取消订阅弹框
     */
    private void cacelSubscribe(final String yid) {
        // The cancel request is only sent when the user confirms in the dialog.
        CancelSubscribeDialog cancelSubscribeDialog = new CancelSubscribeDialog(getContext());
        cancelSubscribeDialog.setOnCancelSubscribeListener(new CancelSubscribeDialog.OnCancelSubscribeListener() {
            @Override
            public void onCancelSubscribe() {
                mPresenter.cancelSubscribe(houseId, city, yid);
            }
        });
        cancelSubscribeDialog.show();
    }

    /**
     * Json of the project detail; the IM card builders and the plan button parse it back into a
     * CmsDetailEntity.
     */
    private String houseJson;//单套楼盘的详情json

    @OnClick({R2.id.iv_msg, R2.id.iv_share, R2.id.tv_bianjia_nf, R2.id.rl_loupan, R2.id.rl_address, R2.id.tv_im_huxing, R2.id.iv_im_huxing, R2.id.tv_guwenall, R2.id.ll_store, R2.id.ll_zixun, R2.id.ll_zhidian, R2.id.tv_zixunim})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        } else if (view.getId() == R.id.iv_share) {
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);
        } else if (view.getId() == R.id.tv_bianjia_nf) {
            // The button text is the only record of the subscription state: "取消变价通知" means
            // subscribed, so a tap asks to cancel.
            if (tvBianjiaNf.getText().toString().equals("取消变价通知"))
                cacelSubscribe("1");
            else {
                //订阅
                if (!UserInfoUtils.getInstance().isLogin()) {
                    // Opens login for result with request code 100 and yid "1"; onActivityResult
                    // subscribes with the yid the login screen returns.
                    ARouter.getInstance().build("/login/dologin").withString("yid", "1").navigation(this, 100);
                    return;
                }
                subscribe("1");
            }

        } else if (view.getId() == R.id.rl_loupan) {
            // Uses the app's current city rather than this page's city field.
            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("city", App.getApp().getCurCity().getCity()).withString("shareImgUrl", bundle.getString("shareUrl")).withString("complex_id", houseId).navigation();
        } else if (view.getId() == R.id.rl_address) {
            // lat and lng read as 0.0 when getNewHouseInfoResult found no map coordinates, because
            // Bundle.getDouble returns 0.0 for a missing key.
            ARouter.getInstance().build("/new/cms_newhousemap").withBundle("bundle", bundle).withBoolean("isNeedPOI", true).withDouble("lat", bundle.getDouble("lat")).withDouble("lng", bundle.getDouble("lng")).navigation();
        } else if (view.getId() == R.id.tv_im_huxing || view.getId() == R.id.iv_im_huxing) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }

            CardUtils cardUtils = new CardUtils(App.getApp().getChatCms());
            // Before the project info has loaded houseJson is null, Gson returns null, and the tap
            // does nothing.
            CmsDetailEntity cmsDetailEntity = new Gson().fromJson(houseJson, CmsDetailEntity.class);
            if (cmsDetailEntity == null) {
                return;
            }
            cardUtils.setCmsDetailInfo(cmsDetailEntity,city);

            List<String> strMsg = new ArrayList<>();
            strMsg.add("您好，很高兴为您服务。稍后将由专业咨询师电话回访为您解答…");
            cardUtils.sendCmsMsg(cmsDetailEntity.getName(), 0, strMsg);
            cardUtils.addCmsSensor();
            cardUtils.switchTochat();
        } else if (view.getId() == R.id.tv_guwenall) {
            // This local bundle shadows the field, so the broker list gets only these keys and the
            // page's bundle is not changed.
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putString("json", json);
            bundle.putString("complex_id", houseId);
            bundle.putSerializable("imHtmlEntity", mImHtmlEntity);
            bundle.putString("cityName", city_name);
            bundle.putString("houseJson", houseJson);
            CmsNHDetailBrokerActivity.startActivity(CmsHTDetailActivity.this, bundle);
        } else if (view.getId() == R.id.ll_store) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this, REQCODE_LOGIN);
                return;
            }

            // Sends "2" to remove an existing favourite and "1" to add one; the UI updates through
            // setCollectionImg or a CmsCollectionEvent.
            if (isCollection) {
                mPresenter.cmsNHCollectReq(city, houseId, "2");
            } else {
                mPresenter.cmsNHCollectReq(city, houseId, "1");
            }
        } else if (view.getId() == R.id.ll_zixun) {
            //聊天
            chatWithRandomGuwen(cmsRandomGuwen);

        } else if (view.getId() == R.id.ll_zhidian) {
            //拨打电话
            callPhone(pageFrom, 11);
        } else if (view.getId() == R.id.tv_zixunim) {
            //一键咨询
            oneKeyZixun();
        }
    }

    /**
     * 底部一键咨询
     */
    private void oneKeyZixun() {
        String content = etZixun.getText().toString();
        // An empty input falls back to the default question text.
        if (TextUtil.isEmpty(content)) {
            content = "请问现在有哪些优惠";
        }

        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        // Sends the question to every adviser in the adapter, which is at most four; the toast
        // appears after the loop whether or not any adviser was there.
        for (CmsHouseAdverse cmsHouseAdverse : cmsComplexConsultAdapter.getData()) {
            sendZixunIm(cmsHouseAdverse,content);
        }

        ToastUtils.showCmsToast("已为您咨询置业顾问，请留意回复的消息", false);
    }

    private void sendZixunIm(CmsHouseAdverse cmsHouseAdverse,String content) {

        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsHouseAdverse(cmsHouseAdverse);
        // Picks tel by project letter like chatWithGuwen, but E and XF use getTel and N leaves it
        // empty.
        String project_letter = cmsHouseAdverse.getProject_letter().replaceAll("_", "");

        String tel = "";
        if ("E".equals(project_letter) || "XF".equals(project_letter)) {
            tel = cmsHouseAdverse.getTel();
        } else if ("N".equals(project_letter)) {

        }

        CardUtils cardUtils = new CardUtils(3, city, "" + cmsHouseAdverse.getBroker_id(), project_letter + "_", tel);
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, cmsHouseAdverse.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);

        // Sends plain text once the system message is in place, and does not open the chat screen.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsText(content);
        });

    }

    /**
     * 聊天
     */
    private void chatWithRandomGuwen(CmsRandomGuwen result) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsRandomGuwen(result);
        // Same letter handling as sendZixunIm, applied to the random adviser passed in from the
        // bundle.
        String project_letter = result.getProject_letter().replaceAll("_", "");

        String tel = "";
        if ("E".equals(project_letter) || "XF".equals(project_letter)) {
            tel = result.getTel();
        } else if ("N".equals(project_letter)) {

        }

        CardUtils cardUtils = new CardUtils(3, city, "" + result.getBroker_id(), project_letter + "_", tel);
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, result.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);

        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, city_name);
        });

    }

    /**
     * 拨打电话
     */
    protected void callPhone(int page_from, int pageEntrance) {

        // The hot line comes from the bundle, set either by the page that opened this one or by
        // getNewHouseInfoResult.
        String phone = bundle.getString("hot_line");
        checkPhonePermission(phone);
        // For the bottom call button this stores pageFrom 11 and pageEntrance 3 before
        // NHPhoneStatistics reads the bundle.
        bundle.putInt("pageFrom", pageEntrance);
        bundle.putInt("pageEntrance", page_from);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);

        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("house_type", "2");
        stringStringHashMap.put("ad_type", "底部立即咨询");
        stringStringHashMap.put("get_vitual_phone", phone);//获取虚拟号
        if (statisticsInfoMap != null) {
            stringStringHashMap.putAll(statisticsInfoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(stringStringHashMap, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; code 100 also needs result data to read the yid.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQCODE_LOGIN) {
                mPresenter.getCmsIsCollect(city, houseId);
            } else if (requestCode == 100 && data != null) {
                     subscribe(data.getStringExtra("yid"));
                }
        }
    }

    private void subscribe(String yid) {
        // Subscribes the current user; the price-change alert ("1") also records a click event.
        mPresenter.subscribeNow(city, "", UserInfoUtils.getInstance().getUserName(), 3, yid, houseId, 0, "订阅");
        if ("1".equals(yid))
            StatisticsUtils.sdAppClick(CmsHTDetailActivity.this, "newhouseinfo", "button", "变价通知");
    }

    @Override
    public void getNewHouseInfoResult(CmsDetailEntity result) {
        if (result == null) {
            return;
        }
        // houseJson and json receive the same serialization of the project detail.
        houseJson = new Gson().toJson(result);
        tvLp.setText(result.getName());
        tvDizhi.setText(result.getAddress());
        json = new Gson().toJson(result);


        // The bundle is filled only when it has no hot line yet, so a bundle passed on from
        // another plan page keeps its share data and is not built again.
        if (!bundle.containsKey("hot_line")) {
            bundle.putString("hot_line", result.getNoUnitPhone());
            bundle.putString("shareUrl", result.getShare_url());

            List<CmsDetailEntity.TopPic> topPics = result.getPictures_android();
            String img_url = "";
            // Keeps the first image of the last entry with a non-empty list: for entries [a1, a2],
            // [], [c1] the logo becomes c1.
            for (CmsDetailEntity.TopPic topPic : topPics) {
                if (topPic != null && topPic.getPic() != null && !topPic.getPic().isEmpty()) {
                    img_url = topPic.getPic().get(0);
                }
            }
            if (!TextUtil.isEmpty(img_url)) {
                bundle.putString("sourceLogo", img_url);
            }

            String price = "";
            if (result.getPrice() != null) {
                price = result.getPrice().getPrice();
            }

            initShareData(result.getName(), result.getRegion(), price, result.getAddress());
            bundle.putString("content", shareContent);
            bundle.putString("title", shareTitle);
            bundle.putString("shareFriendTitle", shareFriendTitle);
            bundle.putString("houseJson", new Gson().toJson(result));
            bundle.putInt("type", 0);
            bundle.putString("complex_id", houseId);
            bundle.putString("address", result.getAddress());
            bundle.putString("complexName", result.getName());
            // The map list holds longitude at index 0 and latitude at index 1.
            ArrayList<String> map = result.getMap();
            if (map != null && map.size() > 0) {
                double lat = Double.parseDouble(map.get(1));
                double lng = Double.parseDouble(map.get(0));
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
            }
        }
    }


    /**
     * @Description: 微信分享 数据处理
     */
    public void initShareData(String name, String region, String price, String address) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringEmptyUtil.isEmpty(name)) {
            // Appends to the current titles rather than replacing them, so each call adds to what
            // earlier calls left.
            shareTitle += name;
            shareFriendTitle += name;
        }
        if (!StringEmptyUtil.isEmpty(region)) {
            shareTitle += ("[" + region + "新盘]");
            shareFriendTitle += ("[" + region + "新盘]");
        }
        if (!StringEmptyUtil.isEmpty(price)) {
            // For price "1万" and address "[海门区]xx路" the content becomes "价格约：1万，地址：xx路".
            stringBuilder.append("价格约：");
            stringBuilder.append(price);
            shareFriendTitle += ("，" + price);
        }
        if (!StringEmptyUtil.isEmpty(address)) {
            //地址截取[海门区]中的信息
            try {
                // Only the text after the last "]" is kept, which drops a bracketed district
                // prefix.
                if (address.contains("]"))
                    address = address.substring(address.lastIndexOf("]") + 1, address.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringBuilder.append("，地址：");
            stringBuilder.append(address);
        }
        shareContent = stringBuilder.toString();
    }

    @Override
    public void getSubscribeResult(boolean result) {
        // Updates the subscription button that onViewClicked reads its state from: grey "取消变价通知"
        // when subscribed, blue "变价通知" otherwise.
        if (result) {
            tvBianjiaNf.setText("取消变价通知");
            tvBianjiaNf.setTextColor(Color.parseColor("#999999"));
            tvBianjiaNf.setCompoundDrawables(ContextCompat.getDrawable(getContext(), R.mipmap.img_cancel_bianjia), null, null, null);
        } else {
            tvBianjiaNf.setText("变价通知");
            tvBianjiaNf.setTextColor(Color.parseColor("#4970AE"));
            tvBianjiaNf.setCompoundDrawables(ContextCompat.getDrawable(getContext(), R.mipmap.icon_bianjia_nf), null, null, null);
        }
    }

    @Override
    public void cancelSubscribeSuccess() {
        ToastUtils.showCmsToast("取消成功", true);
        tvBianjiaNf.setText("变价通知");
        tvBianjiaNf.setTextColor(Color.parseColor("#4970AE"));
        tvBianjiaNf.setCompoundDrawables(ContextCompat.getDrawable(getContext(), R.mipmap.icon_bianjia_nf), null, null, null);
    }

    @Override
    public void subscribeNowSuccess(String yid) {
        ToastUtils.showCmsToast("订阅成功", true);
        tvBianjiaNf.setText("取消变价通知");
        tvBianjiaNf.setTextColor(Color.parseColor("#999999"));
        tvBianjiaNf.setCompoundDrawables(ContextCompat.getDrawable(getContext(), R.mipmap.img_cancel_bianjia), null, null, null);
    }

    @Override
    public void setImgLoading(int type) {
        imageviewLoading.setVisibility(type);
    }

    /**
     * Sends the five requests without waiting for any of them; results can arrive in any order
     * through the View callbacks.
     */
    private void loadReq() {
        mPresenter.getNHHTDeail(houseType_id, houseId, city);
        mPresenter.getNewHouseInfo(houseId, city);
        mPresenter.getHouseAdverse(city, houseId);
        mPresenter.getSubscribe(city, houseId, "1");
        // The favourite state is only requested for logged-in users, so logged-out users keep the
        // default "not collected".
        if (UserInfoUtils.getInstance().isLogin()) {
            mPresenter.getCmsIsCollect(city, houseId);
        }
    }

    @Override
    public void setCollectionImg(boolean isCollection) {
        this.isCollection = isCollection;
        if (isCollection) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
    }

    @Override
    public void fillAnalysis(List<DetailHouseTypeCompAlbumEntity> result) {
        // An empty result hides the related-plan block and leaves any items already listed.
        if (result == null || result.isEmpty()) {
            llHouseType.setVisibility(View.GONE);
            return;
        }
        // Appends instead of replacing, so a second call would repeat items.
        analysisList.addAll(result);
        analysisAdapter.notifyDataSetChanged();
        llHouseType.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillBasicinfo(CmsHTDetailsEntity.DataBean.DetailBean detail) {
        if (detail == null) {
            return;
        }

        if (!TextUtil.isEmpty(detail.getInfo_name())) {
            tvName.setText(detail.getInfo_name());
        }

        tvStatus.setText(detail.getCate_status_text());

        // The snake_case color field wins; the camelCase one is the fallback.
        if (!TextUtil.isEmpty(detail.getTitle_color())) {
            tvStatus.setTextColor(Color.parseColor(detail.getTitle_color()));
        } else if(!TextUtil.isEmpty(detail.getTitleColor())){
            tvStatus.setTextColor(Color.parseColor(detail.getTitleColor()));
        }

        // mutate gives this view its own drawable, so setting the color does not change other
        // views that share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) tvStatus.getBackground().mutate();
        if (!TextUtil.isEmpty(detail.getBg_color())) {
            myGrad.setColor(Color.parseColor(detail.getBg_color()));
        } else if(!TextUtil.isEmpty(detail.getBgColor())) {
            myGrad.setColor(Color.parseColor(detail.getBgColor()));
        }

        if (!TextUtil.isEmpty(detail.getTaonjm_name())) {
            tvAreatitle.setText(detail.getTaonjm_name());
        }

        String totalPriceStr = detail.getTotalPrice();
        String priceStr = detail.getReference_totalprice();

        // The unit is the reference price minus the leading characters covered by totalPrice:
        // "约300" with "约300万/套" gives unit "万/套". The "约" label shows only when totalPrice
        // contains "约".
        if (!TextUtil.isEmpty(totalPriceStr) && !TextUtil.isEmpty(priceStr)) {
            tvUnit.setVisibility(View.VISIBLE);
            tvPrice.setText(totalPriceStr);
            if (totalPriceStr.contains("约")) {
                tvYue.setVisibility(View.VISIBLE);
                tvUnit.setText(priceStr.substring(totalPriceStr.length()));
            } else {
                tvYue.setVisibility(View.GONE);
                tvUnit.setText(priceStr.substring(totalPriceStr.length()));
            }
        } else {
            tvYue.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            // Without both strings, the reference price alone is shown, with no unit or "约" label.
            tvPrice.setText(detail.getReference_totalprice());
        }

        if (!TextUtil.isEmpty(detail.getHouse_toward())) {
            String toward =detail.getHouse_toward();
            if(toward.contains("朝向")){
                // Removes the word "朝向", leaving only the direction.
                toward = toward.replace("朝向","");
            }

            tvToward.setText(toward);
        }

        if (!TextUtil.isEmpty(detail.getMj())) {
            tvArea.setText(detail.getMj());
        }

        if (!TextUtil.isEmpty(detail.getDesc())) {
            tvRoom.setText(detail.getDesc());
        }

        fillTopPics(detail.getTujis());
    }

    public void fillTopPics(ArrayList<CmsHTDetailsEntity.DataBean.DetailBean.TujisBean> pictures) {
        if (pictures == null || pictures.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
        } else {
            ArrayList<MediaImg> mediaImgs = new ArrayList<>();
            for (CmsHTDetailsEntity.DataBean.DetailBean.TujisBean picUrl : pictures) {
                // Entries that are null or have no href are skipped; every kept entry becomes a
                // type-1 media item.
                if (picUrl != null && !StringEmptyUtil.isEmpty(picUrl.getHref())) {
                    MediaImg mImg = new MediaImg(picUrl.getHref(), null, 1);
                    mediaImgs.add(mImg);
                }
            }
            // Replaces any earlier pager. commitAllowingStateLoss lets this run after the activity
            // state has been saved without throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.image_container, ImagesFragment.newInstance(mediaImgs, 0, false)).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_door_detail;
    }

    @Override
    protected String getTitleString() {
        return "户型详情";
    }

    private void initAnalysisRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAnalysis.setLayoutManager(linearLayoutManager);
        analysisAdapter = new CmsDoorDetaiListAdapter(analysisList);
        rvAnalysis.setAdapter(analysisAdapter);
        rvAnalysis.addOnItemTouchListener(new ItemClickListener(rvAnalysis, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DetailHouseTypeCompAlbumEntity analysisEntity = analysisList.get(position);
                if (analysisEntity != null) {

                    // Opens another plan page with this page's bundle, which already holds the hot
                    // line, so that page keeps this project's share data.
                    ARouter.getInstance().build("/new/ht_detail").withString("houseType_id", analysisEntity.id).withBundle("bundle", bundle).navigation();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * 更新页面状态，这是viewpager的对应adapter提供的接口
     *
     * @param currentIdx
     * @param count
     */
    @Override
    public void onUpdateTipInfo(int currentIdx, int count) {
        // Shows the index and total as the pager reports them, e.g. "2/5".
        String label = currentIdx + "/" + count;
        imageCurrentDesc.setText(label);
    }

    /**
     * 点击监听，这是viewpager的对应adapter提供的接口
     *
     * @param currentIdx imgList对应的索引
     * @param imgList    当前显示的列表
     */
    @Override
    public void onClickInfo(int currentIdx, ArrayList<MediaImg> imgList) {
        // Out-of-range or empty input is ignored.
        if (null == imgList || imgList.isEmpty() || currentIdx < 0 || currentIdx >= imgList.size()) {
            return;
        }
        MediaImg mediaImg = imgList.get(currentIdx);
        // Type 2 opens the video player and type 3 a web view; anything else, including the type 1
        // used by fillTopPics, opens the image viewer.
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
        } else {
            ARouter.getInstance().build("/new/cms_show_imageview")
                    .withInt("position", currentIdx)
                    .withString("title", title)
                    .withSerializable("list", imgList)
                    .withBundle("bundle", bundle)
                    .withBoolean("isCollection", isCollection)
                    .withSerializable("statistics_info", statisticsInfoMap)
                    .navigation();
        }
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and nulled.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

    }
}
