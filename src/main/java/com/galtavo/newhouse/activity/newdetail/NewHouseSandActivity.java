/*
 * Shows a new-house project's sand-table screen: each phase's site image with building markers, a
 * gallery of that phase's buildings filtered by sale status, and the selected building's
 * house-type list. onCreate wires the listeners and starts the presenter requests, and the results
 * come back through the View callbacks. onSandListReturn selects phase 0. switchIssue loads that
 * phase's image and building list, and switchCurStatusBuildingList filters the buildings by the
 * checked status and rebuilds the banner. getHouseTypeList then asks for the current building's
 * detail, which oBuildingDetailReturn merges into the banner and the house-type list. The shared
 * fields issueIndex, buildingList, curSaleStatus and curBuildingIndex link these steps, and
 * houseDetail feeds the call, statistics and IM chat paths.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.SaleStatusBean;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHouseSandActivity extends BaseMVPActivity<NewHouseSandPresenter> implements NewHouseSandContract.View {
    /**
     * Filled from the "complex_id" intent extra by the generated injector; sent as the project id
     * in every presenter request, in the IM link request and in the routes opened from this
     * screen.
     */
    @Autowired(name = "complex_id")
    String houseId;
    /**
     * Filled from the "city" extra; used as the city code in the requests and to look up cityName
     * in the local city table.
     */
    @Autowired(name = "city")
    String city;
    /** 全部沙盘列表 */
    private List<HouseSandEntity> issueList;
    /** 当前期号选中的楼栋列表 */
    private List<HouseSandEntity> buildingList;
    /** 当前期号索引 */
    private int issueIndex;
    /** 是否收藏 */
    private boolean isCollection;
    /** 接口最新的联系端IM链接信息 */
    private ImHtmlEntity mImHtmlEntity;
    /** 详情json 用来弹出im时需要传递参数 */
    private String houseDetailJson;
    /** 召唤登陆的requestCode */
    static final int REQCODE_LOGIN = 1;
    /**
     * Latest project detail from onGetNewHouseInfoReturn; while it is null the call button only
     * shows a toast, callPhone does nothing and the statistics map stays empty.
     */
    private CmsDetailEntity houseDetail;
    /**
     * City display name passed to the IM chat; resolved in onCreate from the local table, falling
     * back to the app's current city.
     */
    private String cityName;
    /** 状态栏高度View */
    @BindView(R2.id.top_view)
    View topView;
    /** 底部布局 */
    @BindView(4991)
    ViewGroup layoutBottom;
    /** tv显示电话 */
    @BindView(R2.id.tv_callsale)
    TextView tvCallSale;
    /** 楼栋信息布局 */
    @BindView(R2.id.cv_layout_building_content)
    ViewGroup layoutBuildingContent;
    /**
     * Gallery of the buildings that have the checked status; its selected page sets
     * curBuildingIndex and the marker highlighted on the sand image.
     */
    @BindView(R2.id.cv_banner_building)
    Banner bannerBuilding;
    /** 当前楼栋名称 */
    @BindView(R2.id.tv_building_name)
    TextView tvBuildingName;
    /** 切换期tip */
    private BasePopupView switchIssuePop;
    /** 在售 待售 售罄 */
    private final String STATUS_ON_SALE = "在售";
    /**
     * Like STATUS_ON_SALE, these labels are compared with equals against each building's
     * getSale_status(), so the text must match the data exactly.
     */
    private final String STATUS_WAIT_SALE = "待售";
    private final String STATUS_SALE_OK = "售罄";
    /** 当前销售状态 */
    private String curSaleStatus = STATUS_ON_SALE;
    /**
     * The checked button sets curSaleStatus; switchIssue resets it to on-sale on every phase
     * change.
     */
    @BindView(R2.id.rg_sale_status)
    RadioGroup rgSaleStatus;
    /** 沙盘图 绘制楼栋标记 */
    @BindView(R2.id.iv_sand_pic)
    BuildingMarkerImageView ivSandPic;
    /** 楼栋切换轮播适配器 */
    private SwitchBuildingAdapter bannerAdapter;
    /** 当前楼栋索引 */
    private int curBuildingIndex = 0;
    /** 户型列表 */
    @BindView(R2.id.cv_rv_house_type)
    RecyclerView rvHouseType;
    /**
     * Shown in place of rvHouseType when the building detail has no house types.
     */
    @BindView(R2.id.cv_tv_house_type_empty)
    TextView tvHouseTypeEmpty;
    /**
     * Replaces layoutBuildingContent when the phase index is out of range, the phase has no
     * building list, or no building has the checked status.
     */
    @BindView(R2.id.tv_building_content_empty)
    TextView tvBuildingContentEmpty;
    /** 户型列表适配器 */
    private BuildingHouseTypeAdapter houseTypeAdapter;
    /** 在线咨询 */
    @BindView(R2.id.ll_online_zixun)
    LinearLayout llOnlineZixun;
    /**
     * Text and icon are switched by setCollectionImg.
     */
    @BindView(R2.id.tv_store)
    TextView tvStore;
    @BindView(R2.id.iv_store)
    ImageView ivStore;

    @Override
    public NewHouseSandPresenter getPresenter() {
        return new NewHouseSandPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_sand;
    }

    /**
     * The listeners are registered before rgSaleStatus.check, so the first check already goes
     * through the status filter. The data requests are started last, after cityName is resolved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 页面浏览埋点 */
        HashMap<String, Object> params = new HashMap<>();
        params.put("application_name", "示例房产Android");
        params.put("screen_name", "newhouse_building_info_page");
        params.put("title", "楼栋信息");
        UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
        // uid stays empty for guests or when the user info bean is missing, so the page-view event
        // is still sent.
        String uid = "";
        if (userDataEntity != null) {
            UserDataEntity.DataBean.UserINfoBean userInfoBean = userDataEntity.getData().getUserINfo();
            if (userInfoBean != null) {
                uid = userInfoBean.getUserId();
            }
        }
        params.put("uid", uid);
        String sa_pageStoryId = "632";
        params.put("storyid", sa_pageStoryId);
        params.put("cus_version", BaseApplication.getApp().getVersionCode());
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", params);
        // Light status-bar icons; initStatusBar then sizes the spacer view to match the bar.
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();
        initStatusBar();

        /** 在售、待售、售罄状态切换 */
        rgSaleStatus.setOnCheckedChangeListener((group, checkedId) -> {
            String status = STATUS_ON_SALE;
            if (checkedId == R.id.rb_on_sale) {
                status = STATUS_ON_SALE;
            } else if (checkedId == R.id.rb_wait_sale) {
                status = STATUS_WAIT_SALE;
            } else {
                // Any other checked id, including the sold-out button, maps to the sold-out
                // status.
                status = STATUS_SALE_OK;
            }
            // Stored before filtering so that a later image load in switchIssue filters with the
            // same status.
            curSaleStatus = status;
            switchCurStatusBuildingList(status);
            SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
        });
        // Fires the listener above; buildingList is still null at this point, so only
        // curSaleStatus is set.
        rgSaleStatus.check(R.id.rb_on_sale);
        /** 楼栋轮播 */
        bannerBuilding.setBannerGalleryEffect(10, 10);
        bannerBuilding.isAutoLoop(false);
        bannerBuilding.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /** 楼栋切换 */
                curBuildingIndex = position;
                // Requests the new building's detail and moves the highlighted marker to the same
                // index; markers and pages share the pos numbering assigned in
                // switchCurStatusBuildingList.
                getHouseTypeList();
                ivSandPic.setCurPos(curBuildingIndex);
                ivSandPic.reInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 户型列表
        rvHouseType.setLayoutManager(new LinearLayoutManager(this));
        houseTypeAdapter = new BuildingHouseTypeAdapter();
        houseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the house-type detail route with the type id, the project id and the city.
                HouseBuildingEntity entity = houseTypeAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/new/ht_detail")
                        .withString("houseType_id", entity.getId())// 户型id
                        .withString("houseId", houseId)// 楼盘id
                        .withString("city", city)// 所属城市
                        .navigation();
            }
        });
        rvHouseType.setAdapter(houseTypeAdapter);
        /** 设置触摸监听区分是画点还是滑动事件 */
        ivSandPic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // 多重手势使用系统默认的滚动事件,否则用画点事件
                if (event.getPointerCount() >= 2 || v.canScrollHorizontally(1) && v.canScrollHorizontally(-1)) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            if (ivSandPic.getScrollableParent() != null) {
                                // Keeps the scrollable parent from taking the gesture while the
                                // image is being moved or zoomed.
                                ivSandPic.getScrollableParent().requestDisallowInterceptTouchEvent(true);
                            }
                            // Returning false on down and move lets the view's own touch handling
                            // process the gesture.
                            return false;
                        case MotionEvent.ACTION_UP:
                            if (ivSandPic.getScrollableParent() != null) {
                                // Gives interception back to the parent once the finger lifts; the
                                // break then ends at return true.
                                ivSandPic.getScrollableParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                    }
                } else {
                    // Only the up event counts as a tap, so the marker is looked up at the point
                    // where the finger lifted.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ivSandPic.handleMarkerClick(x, y);
                    }
                }
                return true;
            }
        });
        /** 点击标签点切换轮播位置 */
        ivSandPic.setMarkerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Markers carry their HouseSandEntity as the tag. Its pos is the index in the
                // filtered banner list, so moving the banner there runs onPageSelected whenever
                // the page actually changes.
                if (v.getTag() != null && v.getTag() instanceof HouseSandEntity) {
                    HouseSandEntity entity = (HouseSandEntity) v.getTag();
                    bannerBuilding.setCurrentItem(entity.getPos());
                }
                // 神策
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 城市名称 用于im
        try {
            // The first matching local row gives the name, otherwise the current app city's name
            // is used. Any exception is only printed, leaving cityName as it was.
            List<NewCity> hasCity = App.getApp().getDaoSession().getNewCityDao().queryBuilder()
                    .where(NewCityDao.Properties.City.eq(city))
                    .list();
            if (hasCity != null && !hasCity.isEmpty()) {
                cityName = hasCity.get(0).getCity_name();
            }
            if (TextUtils.isEmpty(cityName)) {
                cityName = App.getApp().getCurCity().getCity_name();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getNewHouseInfo(houseId, city);
        mPresenter.getSandList(city, houseId);
        // Collection state is fetched only for logged-in users; after a login started from the
        // collect button it is fetched again in onActivityResult.
        if (UserInfoUtils.getInstance().isLogin()) {
            mPresenter.getCmsIsCollect(city, houseId);
        }
        mPresenter.getRandomAdviser(houseId,city);
    }

    /**
     * 设置状态栏占位View
     */
    private void initStatusBar() {
        // Below KitKat the spacer is hidden. Otherwise its height is set to the status-bar height
        // and its background made fully transparent; mutate keeps the alpha change from reaching
        // other users of the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            topView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            if (params != null) {
                params.height = StatusBarTools.getStatusBarHeight(this);
            }
            topView.setLayoutParams(params);
            topView.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * Handles back, phase switch, call and collect. The click event is tracked once at the end on
     * every path except the guest collect path, which tracks it before returning.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_switch, R2.id.ll_call_shoulou, R2.id.ll_store})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_switch) {
            /** 切换期号 */
            if (switchIssuePop == null) {
                SwitchIssuePop pop = new SwitchIssuePop(this);
                pop.setOnIssueClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            // The tag is the chosen phase index; switchIssue checks it against the
                            // list bounds.
                            int tagIndex = (int) v.getTag();
                            issueIndex = tagIndex;
                            switchIssue(issueIndex);
                        }
                        // 神策
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                pop.setData(issueList);
                switchIssuePop = new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .popupPosition(PopupPosition.Bottom)
                        .hasShadowBg(false)
                        .maxWidth(PxAndDp.dip2px(this, 117))
                        .atView(view)
                        .asCustom(pop);
            }
            switchIssuePop.show();
        } else if (id == R.id.ll_call_shoulou) {
            // Calls only when the detail has a phone number. houseDetailJson is set whenever
            // houseDetail is non-null, so the info field is filled here.
            if (houseDetail != null && !TextUtil.isEmpty(houseDetail.getNoUnitPhone())) {
                // 拨打房源电话
                callPhone(11);//入口11: 底部立即咨询
                HashMap<String, String> map = new HashMap<>();
                map.put("house_type", "2");
                map.put("ad_type", "底部立即咨询");
                map.put("get_vitual_phone", houseDetail.getNoUnitPhone());//虚拟电话
                map.put("info", houseDetailJson);
                map.putAll(getStatisticsInfoMap());
                StatisticsUtils.statisticsSensorsDataApi(map, 4);  //打电话埋点
            } else {
                showToast("电话不存在");
            }
        } else if (id == R.id.ll_store) {
            // Guests are sent to login with REQCODE_LOGIN so that onActivityResult can refresh the
            // collection state; no collect request is sent.
            if (!UserInfoUtils.getInstance().isLogin()) {
                // 登录
                ARouter.getInstance()
                        .build("/login/atensition")
                        .navigation(this, REQCODE_LOGIN);
                // 神策
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Sends "2" when the project is already collected and "1" when it is not, asking for
            // the opposite of the current state.
            if (isCollection) {
                mPresenter.cmsNHCollectReq(city, houseId, "2");
            } else {
                mPresenter.cmsNHCollectReq(city, houseId, "1");
            }
        }
        // 神策
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    private HashMap<String, String> getStatisticsInfoMap() {
        // Returns an empty map when houseDetail is null; otherwise it holds the area, block,
        // tag-derived fields and opening date.
        HashMap<String, String> map = new HashMap<>();
        if (houseDetail != null) {
            map.put("cityarea_id", houseDetail.getCityarea_id());// 行政区ID
            map.put("cityarea_name", houseDetail.getRegion());// 行政区name
            map.put("cityarea2_id", houseDetail.getCityarea2_id());//板块ID
            map.put("cityarea2_name", houseDetail.getCateCircle());// 板块name
            parseTagListToMapParams(map, houseDetail);
            map.put("newly_deliver", houseDetail.getKpdate());//开盘时间
        }
        return map;
    }

    /**
     * Sorts tags by ename: the last cate_status name becomes house_state, and cate_type and label
     * names are comma-joined into property_type and complex_feature. For example, cate_type tags A
     * then B give "A,B". All three keys are still written as empty strings when there are no tags.
     */
    private void parseTagListToMapParams(HashMap<String, String> map, CmsDetailEntity houseDetail) {
        ArrayList<SaleStatusBean> tags = houseDetail.getTags();
        String propertyType = "";
        StringBuilder pt = new StringBuilder(propertyType);
        String complexFeature = "";
        StringBuilder cf = new StringBuilder(complexFeature);
        String houseState = "";
        if (tags != null) {
            for (SaleStatusBean bean : tags) {
                if (TextUtils.equals(bean.getEname(), "cate_status")) {
                    houseState = bean.getName();// 楼盘状态
                } else if (TextUtils.equals(bean.getEname(), "cate_type")) {
                    // A comma is added before every name except the first.
                    pt.append(TextUtils.isEmpty(pt.toString()) ? "" : ",").append(bean.getName());
                } else if (TextUtils.equals(bean.getEname(), "label")) {
                    cf.append(TextUtils.isEmpty(cf.toString()) ? "" : ",").append(bean.getName());
                }
            }
            propertyType = pt.toString();
            complexFeature = cf.toString();
        }
        map.put("property_type", propertyType);   //物业类型
        map.put("complex_feature", complexFeature);    //楼盘特色
        map.put("house_state", houseState);     //楼盘状态
    }


    protected void callPhone(int entrance) {
        // Does nothing without houseDetail. Otherwise it passes the number to checkPhonePermission
        // and reports the call with city, project id, number, page and entrance.
        if (houseDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putString("aid", houseId);
            bundle.putString("virtualPhone", houseDetail.getNoUnitPhone());
            checkPhonePermission(houseDetail.getNoUnitPhone());

            bundle.putInt("pageFrom", 1);
            bundle.putInt("pageEntrance", entrance);

            NHPhoneStatistics.cmsPhoneStatistics(bundle);
        }
    }

    @Override
    public void setCollectionImg(boolean isCollection) {
        // Stores the state that the collect button reads to choose the request type.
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
    public void onGetRandomAdviserReturn(CmsRandomGuwen guwen, String errorMsg) {
        // An error only shows a toast and leaves the module's visibility unchanged; a null adviser
        // with no error hides the module.
        if (TextUtil.isEmpty(errorMsg)) {
            if (guwen == null) { //随机顾问为null时不展示在线咨询模块
                llOnlineZixun.setVisibility(View.GONE);
            } else {
                llOnlineZixun.setVisibility(View.VISIBLE);
                // The listener keeps this adviser, so each later response replaces it.
                llOnlineZixun.setOnClickListener(view -> {
                    // 随机顾问im聊天
                    chatWithRandomAdviser(guwen);
                    // 神策
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void onGetNewHouseInfoReturn(CmsDetailEntity house) {
        // A null result also clears houseDetail, which turns the call button back into the "no
        // phone" toast.
        this.houseDetail = house;
        if (house != null) {
            String phoneDes = house.getSale_phone_desc();
            // Only the exact hotline label is shown as is at size 18; any other description is
            // replaced by a two-line HTML text at size 12.
            if ("咨询热线".equals(phoneDes)) {
                tvCallSale.setTextSize(18f);
            } else {
                tvCallSale.setTextSize(12f);
                phoneDes = "<big>致电售楼处</big><br/><small>保护您的真实号码</small>";
            }
            tvCallSale.setText(Html.fromHtml(phoneDes));
            Gson gson = new Gson();
            // The detail is serialized for the IM chat and the call statistics before the IM link
            // request, which also reads its pinyin.
            houseDetailJson = gson.toJson(houseDetail);
            // 获取最新的im 跳转链接信息
            getImCardJumpRule();
        }
    }

    /**
     * 顾问列表,	随机推荐一名顾问咨询,im
     */
    private void chatWithRandomAdviser(CmsRandomGuwen guwen) {
        // Guests are routed to login without a request code, so nothing refreshes on return. Chat
        // also needs the link loaded by getImCardJumpRule.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (mImHtmlEntity == null) { //IM接口报错 取消点击跳转
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseDetailJson);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsRandomGuwen(guwen);
        // Underscores are stripped, so "XF_" becomes "XF". E and XF pass the adviser's phone,
        // while N and any other letter pass an empty one. CardUtils gets the letter with "_"
        // appended again.
        String projectLetter = guwen.getProject_letter().replaceAll("_", "");
        String tel = "";
        if ("E".equals(projectLetter) || "XF".equals(projectLetter)) {
            tel = guwen.getTel();
        } else if ("N".equals(projectLetter)) {
            tel = "";//N 类型不赋值电话
        }
        CardUtils cardUtils = new CardUtils(3, city, guwen.getBroker_id() + "", projectLetter + "_", tel);
        cardUtils.setNewHouseInfo(houseDetail, houseId, guwen.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only in the callback that runs after the system
        // message is inserted.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();//发送卡片
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName); //点击咨询跳转IM
        });
    }

    /**
     * 接口：获取im跳转链接
     */
    private void getImCardJumpRule() {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("type", "newhouseinfo");
        // This uses the app's current city rather than the city extra; pinyin is added only when
        // the detail exists.
        httpParams.put("city", App.getApp().getCurCity().getCity());
        httpParams.put("house_id", houseId);
        if (houseDetail != null) {
            httpParams.put("pinyin", houseDetail.getPinyin());
        }
        CommonApi.getInstance().getImCardJumpRule(httpParams).subscribe(new ExceptionObserver<ImHtmlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                NewHouseSandActivity.this.addSubscription(d);
            }

            @Override
            public void onNext(ImHtmlEntity value) {
                mImHtmlEntity = value;
            }
            // On error mImHtmlEntity keeps its previous value, so a failure before any success
            // leaves chat blocked with a toast.
            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login started by the collect button refreshes the
        // collection state.
        if (resultCode == RESULT_OK) { //登录成功后刷新收藏状态
            switch (requestCode) {
                case REQCODE_LOGIN:
                    // 获取是否收藏
                    mPresenter.getCmsIsCollect(city, houseId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void oBuildingDetailReturn(HouseBuildingEntity buildingInfo, String errorMsg) {
        // A null detail with no error changes nothing.
        if (TextUtil.isEmpty(errorMsg)) {
            if (buildingInfo != null) {
                // 更新轮播中对应楼栋的信息
                if (bannerAdapter != null) {
                    int len = bannerAdapter.getRealCount();
                    for (int i = 0; i < len; i++) {
                        HouseSandEntity buildingEntity = bannerAdapter.getData(i);
                        // Matches the banner item by building id, copies the unit count, floors,
                        // elevator ratio, property type and room count into it, and refreshes only
                        // that page.
                        if (buildingInfo.getId() != null && buildingInfo.getId().equals(buildingEntity.getBuilding_id())) {
                            buildingEntity.setUnit_num(buildingInfo.getUnit_num());
                            buildingEntity.setBuilding_floor(buildingInfo.getBuilding_floor());
                            buildingEntity.setElevator_rate(buildingInfo.getElevator_rate());
                            buildingEntity.setProperty_type(buildingInfo.getProperty_type());
                            buildingEntity.setRoom_num(buildingInfo.getRoom_num());
                            bannerAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // 设置户型列表
                List<HouseBuildingEntity> houseTypes = buildingInfo.getHousetypes();
                if (houseTypes != null && houseTypes.size() > 0) {
                    rvHouseType.setVisibility(View.VISIBLE);
                    tvHouseTypeEmpty.setVisibility(View.GONE);
                    int htLen = houseTypes.size();
                    for (int i = 0; i < htLen; i++) {
                        HouseBuildingEntity houseTypeEntity = houseTypes.get(i);
                        // Every house type is stamped with its building's sale status before it is
                        // shown.
                        houseTypeEntity.setSale_status(buildingInfo.getSale_status());
                    }
                    houseTypeAdapter.setNewData(houseTypes);
                } else {
                    rvHouseType.setVisibility(View.GONE);
                    tvHouseTypeEmpty.setVisibility(View.VISIBLE);
                }

            }
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void onSandListReturn(List<HouseSandEntity> sandList, String error) {
        // On success the phases are replaced and phase 0 is always shown again; a null or empty
        // list ends in switchIssue's empty state.
        if (TextUtil.isEmpty(error)) {
            issueList = sandList;
            issueIndex = 0;
            switchIssue(issueIndex);
        } else {
            showToast(error);
        }
    }

    private void switchIssue(int index) {
        // If another status was checked, this runs the filter on the previous phase's
        // buildingList. The new phase is filtered only after its image loads.
        rgSaleStatus.check(R.id.rb_on_sale);
        // Out-of-range or missing phases hide the building area and show the no-picture
        // placeholder in the sand image.
        if (issueList == null || index < 0 || index >= issueList.size()) {
            // 隐藏楼栋
            layoutBuildingContent.setVisibility(View.GONE);
            tvBuildingContentEmpty.setVisibility(View.VISIBLE);
            // 显示无图占位
            GlideApp.with(this).load(R.mipmap.img_none_pic).into(ivSandPic);
            return;
        }
        HouseSandEntity issue = issueList.get(index);
        // The list is taken now, but filtering waits for the bitmap, so markers are set only once
        // the image is in place.
        buildingList = issue.getBuilding_locate();
        GlideApp.with(this).asBitmap().load(issue.getSand_pic_addfinger()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Drops the bitmap if the phase list was replaced or another phase was chosen
                // while it loaded, comparing the phase object by identity.
                if (issueList == null || issueIndex < 0 || issueIndex >= issueList.size() || issueList.get(issueIndex) != issue) {
                    return;
                }
                ivSandPic.setImageBitmap(resource);
                if (buildingList != null) {//根据status筛选
                    int len = buildingList.size();
                    for (int i = 0; i < len; i++) {
                        HouseSandEntity entity = buildingList.get(i);
                        // Each building gets its phase's project name, which getHouseTypeList
                        // shows in tvBuildingName.
                        entity.setProject_name(issue.getProject_name());
                    }
                    switchCurStatusBuildingList(curSaleStatus);
                } else {
                    layoutBuildingContent.setVisibility(View.GONE);
                    tvBuildingContentEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * 切换当前状态的楼栋列表
     */
    private void switchCurStatusBuildingList(String curSaleStatus) {
        // Matching buildings get pos 0, 1, 2 in list order. For example, on-sale, sold-out,
        // on-sale filtered by on-sale gives the first building pos 0 and the third pos 1. That pos
        // is both the banner page and the marker index.
        if (buildingList != null) {//根据status筛选
            int len = buildingList.size();
            List<HouseSandEntity> curStatusList = new ArrayList<>();
            int pos = -1;
            for (int i = 0; i < len; i++) {
                HouseSandEntity entity = buildingList.get(i);
                if (curSaleStatus != null && curSaleStatus.equals(entity.getSale_status())) {
                    entity.setPos(++pos);
                    curStatusList.add(entity);
                }
            }
            boolean isEmpty = curStatusList.size() == 0;
            //  楼栋信息区域
            layoutBuildingContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            tvBuildingContentEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (isEmpty) {
                // With no match the banner keeps its old adapter, and bannerAdapter still holds
                // the previous list while the area is hidden.
                tvBuildingContentEmpty.setText(String.format("暂无\"%s\"的相关楼栋信息",curSaleStatus));
            } else {
                // 楼栋轮播图设置对应数据
                bannerAdapter = new SwitchBuildingAdapter(curStatusList);
                // A new adapter is made for each filter; the index is reset to 0 before
                // getHouseTypeList so that the first building's detail is requested.
                bannerBuilding.setAdapter(bannerAdapter, false);
                curBuildingIndex = 0;
                getHouseTypeList();
            }
            curBuildingIndex = 0;
            // The marker view gets the same filtered list and index 0, so its highlight matches
            // the banner's first page.
            ivSandPic.setCurPos(curBuildingIndex);
            ivSandPic.setBuildingList(curStatusList);
        }
    }

    /**
     * 获取当前楼栋的户型列表
     */
    private void getHouseTypeList() {
        // An index at or beyond the adapter's real count requests nothing. The title uses the
        // project name set in switchIssue, and the detail reply arrives in oBuildingDetailReturn.
        if (bannerAdapter != null && bannerAdapter.getRealCount() > curBuildingIndex) {
            HouseSandEntity entity = bannerAdapter.getData(curBuildingIndex);
            tvBuildingName.setText(String.format("[%s] %s 楼栋户型", entity.getProject_name(), entity.getBuilding_name()));
            mPresenter.getBuildingDetail(city, entity.getBuilding_id());
        }
    }
}
