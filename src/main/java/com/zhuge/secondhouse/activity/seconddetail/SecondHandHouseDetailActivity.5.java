package com.zhuge.secondhouse.activity.seconddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.VerifyDialog;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.activity.DetailMediumListActivity;
import com.zhuge.secondhouse.activity.HouseDescriptionActivity;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.borough.activity.BoroughCompleActivity;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {
    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    public String houseIdAll;
    public String brokerIdAll;
    protected String boroughIdAll, minPriceAll, totalAreaAll;
    protected String thumb;
    protected int houseRoom, houseHallAll;
    protected String tradeArea;
    protected int isCircleFriend;
    public String city, houseTitle;
    public String boroughName;
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    public String brokerUserName;
    private ControlBroker controlBroker;
    protected String consultPhone;
    protected String consultReceiveStatus;
    public String consultBrokerId;
    private String json;
    @BindView(6171)
    TextView tvPriceAnalysisFragment;
    @BindView(R2.id.my_scrollView)
    NestedScrollView myScrollView;
    private BrokerTelEntity.DataBean bottomBrokerData;
    private ChatPhoneUtil mChatPhoneUtil;
    private boolean mCompanyRecommend;
    private double lat = 39.915168;
    private double lng = 116.403875;
    private String mapAddress = "";
    private String address;
    private HouseSourceInfoEntity houseSourceInfoEntity;
    private ImHtmlEntity imHEntity;

    String broker_id;
    String broker_realname;
    String broker_source_name;
    String broker_username;
    String source;
    boolean from_cloud;
    private String brokerPhone;
    protected HouseSourceInfoEntity.DataBean dataBean;

    /**
     * ButterKnife annotations in a library module need the constant R2 ids. The branches compare
     * against R.id at runtime, and both refer to the same views.
     */
    @OnClick({R2.id.iv_view_price_analysis, R2.id.tv_see_more_history, R2.id.rl_borker, R2.id.rl_see_more_broker,
            R2.id.iv_explain, R2.id.ll_borough, R2.id.tv_consulte_broker, R2.id.sub_status,
            R2.id.tv_consulte_chat_broker, R2.id.iv_collection, R2.id.iv_wantToBuy, R2.id.iv_share, R2.id.rl_check, R2.id.iv_source_logo,
            R2.id.tv_gongjiao, R2.id.tv_ditie, R2.id.tv_canyin, R2.id.tv_yiliao, R2.id.tv_school, R2.id.ai, R2.id.rl_tv5, R2.id.rl_borough_basic, R2.id.tv_see_all_description, R2.id.tv_see_allread, R2.id.tv_allread})
    @Override
    public void onClick(View view) {
        // Only the share branch fills this map. It is sent once after the branch chain, so a
        // branch that returns early never sends it.
        HashMap<String, Object> hashMap = new HashMap<>(4);
        if (view.getId() == R.id.iv_source_logo) {//经纪人
            if (null != house) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Every early return calls trackViewOnClick itself, because returning skips the
                // call at the end of the method. That keeps each click tracked exactly once.
                return;
            }
            if (mCompanyRecommend) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A page opened from the cloud store just closes and goes back, rather than opening
            // the store again.
            if (from_cloud) {
                finish();
            } else if ("1".equals(consultReceiveStatus)) {
                // The id can hold the literal text "null", so it is checked as well as an empty
                // value.
                if (TextUtils.isEmpty(consultBrokerId) || "null".equals(consultBrokerId)) {
                    showToast("获取该经纪人信息失败");
                } else {
                    senorCShop(consultBrokerId);
                    AppUtils.jumpToBrokerShop(consultBrokerId, "", city);
                }
            } else {
                showToast("该经纪人暂未开通云门店");
            }
        } else if (view.getId() == R.id.iv_wantToBuy) {
            HashMap<String, Object> hashMap2 = new HashMap<>(4);
            hashMap2.put("city", city);
            // An isCircleFriend value of 17 switches both the is_friend flag and the event name to
            // the "平台" variant. The same 17 test is used in the share and collection branches.
            hashMap2.put("is_friend", isCircleFriend == 17 ? "2" : "1");
            hashMap2.put("name", isCircleFriend == 17 ? "房源详情页-二手房-求购-平台" : "房源详情页-二手房-求购");
            StatisticsUtils.statisticsSensorsData(this, hashMap2);
            ARouter.getInstance().build("/common/wanttobuy").withString("houseId", houseIdAll).withString("city", city).withInt("houseType", 1).withInt("type", 3).navigation();
        } else if (view.getId() == R.id.iv_share) {//分享
            hashMap.put("city", city);
            hashMap.put("is_friend", isCircleFriend == 17 ? "2" : "1");
            hashMap.put("name", isCircleFriend == 17 ? "分享:房源详情分享－二手房-平台" : "房源详情分享-二手房");
            showshare();
        } else if (view.getId() == R.id.sub_status) {//订阅
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            setSubStatusViewGone();
            mPresenter.getAddFactorSubscribeData(UserInfoUtils.getInstance().getUserToken(), "1", "4", "zgzf", boroughIdAll, boroughName, city, App.getApp().getLocation());
        } else if (view.getId() == R.id.tv_consulte_chat_broker) {//聊天
            chat(3, null);
        } else if (view.getId() == R.id.tv_consulte_broker) {//电话
            SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
            chatPhoneEntity.setBoroughId(boroughIdAll);
            chatPhoneEntity.setCity(city);
            chatPhoneEntity.setHouseId(houseIdAll);
            // From the cloud store there is no bottomBrokerData, so the bottom broker bean is
            // built from the broker_* fields instead.
            if (from_cloud) {
                BrokerTelEntity.DataBean brokerBtm = new BrokerTelEntity.DataBean();
                brokerBtm.setBroker_id(broker_id);
                brokerBtm.setProject_letter("J_");
                brokerBtm.setOwner_name(broker_realname);
                brokerBtm.setPay_type("1");
                brokerBtm.setSource(source);
                brokerBtm.setSource_name(broker_source_name);
                brokerBtm.setOwner_phone(broker_username);
                chatPhoneEntity.setBottomBean(brokerBtm);
            } else {
                chatPhoneEntity.setBottomBean(bottomBrokerData);
            }
            // The entity is filled before the phone checks below. A missing phone returns before
            // virtualSecondPhone, so the filled entity is then dropped unused.
            chatPhoneEntity.setHouseSourceInfoJson(json);

            // The phone number comes from one of three sources. A cloud page uses broker_username.
            // With no owner house it uses consultPhone. Otherwise it uses the owner house's own
            // phone, and the owner house is attached to the entity.
            if (from_cloud) {
                if (TextUtils.isEmpty(broker_username)) {
                    showToast("暂无经纪人信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Map<String, Object> map = new HashMap<>(8);
                map.put("element_type", "跳转按钮");
                map.put("element_name", "bottom_callin_button");
                map.put("element_class_name", "文字按钮");
                map.put("element_content", "联系TA");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                // brokerPhone must be set before virtualSecondPhone is called, in every path that
                // reaches that call.
                brokerPhone = broker_username;
                CardUtils.addClicktel(new ClickTelEntity(broker_id, "1", "1", houseIdAll));
            } else {
                if (house == null) {
                    if (TextUtils.isEmpty(consultPhone)) {
                        showToast("暂无经纪人信息");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Map<String, Object> map = new HashMap<>(8);
                    map.put("element_type", "跳转按钮");
                    map.put("element_name", "bottom_callin_button");
                    map.put("element_class_name", "文字按钮");
                    map.put("element_content", "联系TA");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                    brokerPhone = consultPhone;
                    // On this path bottomBrokerData must be non-null, because its broker id is
                    // read without a check.
                    CardUtils.addClicktel(new ClickTelEntity(bottomBrokerData.getBroker_id(), "1", "1", houseIdAll));
                } else {
                    brokerPhone = house.getPhone();
                    chatPhoneEntity.setOwnerHouseBean(this.house);
                    CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "1", "1", houseIdAll));
                }
            }

            // The request code 3 and the incoming "bundle" extra go to the phone helper unchanged.
            mChatPhoneUtil.virtualSecondPhone(this, chatPhoneEntity, 3, getIntent().getBundleExtra("bundle"));
        } else if (view.getId() == R.id.iv_collection) {//收藏
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (null == ivCollection) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The icon's tag must already hold an Integer resource id. The unboxing cast fails if
            // the tag is empty or of any other type.
            if ((int) ivCollection.getTag() == R.mipmap.icon_collection) {
                // The icon is switched to "not collected" before the delete request is sent, so it
                // does not wait on the response. The add branch leaves the icon unchanged here.
                setCollectionImg(false);
                HashMap<String, Object> map = new HashMap<>(2);
                map.put("name", "取消收藏-二手房房源详情");
                StatisticsUtils.statisticsSensorsData(this, map);
                mPresenter.getUserDeleteLikeData(UserInfoUtils.getInstance().getUserId(), UserInfoUtils.getInstance().getUserToken(), "2", houseIdAll, "4", city, "1",  isCircleFriend == 17?"2":"1");
            } else {
                HashMap<String, Object> map = new HashMap<>(2);
                map.put("name", "收藏-二手房房源详情");
                StatisticsUtils.statisticsSensorsData(this, map);
                mPresenter.getLikeattitudeData(UserInfoUtils.getInstance().getUserId(), "1", UserInfoUtils.getInstance().getUserToken(), houseIdAll, city, "4", "1", isCircleFriend == 17?"2":"1");
            }
        } else if (view.getId() == R.id.ai) {
            // no action
        } else if (view.getId() == R.id.iv_view_price_analysis) {//分析
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_name", "price_change");
            StatisticsUtils.statisticsSensorsData(this, map);

            // This scrolls so the price analysis title sits about one and a half of its own
            // heights below the top of the scroll view. For example, with textViewY 1200,
            // scrollViewY 200 and a height of 40: heights is 120, so moveY = 1200 - 200 - 60 =
            // 940.
            int[] location = new int[2];
            myScrollView.getLocationOnScreen(location);
            int scrollViewY = location[1];
            int[] locations = new int[2];
            tvPriceAnalysisFragment.getLocationOnScreen(locations);
            int textViewY = locations[1];
            int heights = tvPriceAnalysisFragment.getHeight() * 3;
            int moveY = textViewY - scrollViewY - (int) heights / 2;
            // fling treats moveY as a velocity, while smoothScrollBy treats it as a distance in
            // pixels. Both are given the same value.
            myScrollView.fling(moveY);
            myScrollView.smoothScrollBy(0, moveY);
        } else if (view.getId() == R.id.tv_see_more_history) {//查看更多
            // A LinkedHashMap keeps the filters in insertion order for the next screen. With
            // houseRoom 3, the filter content is "3" and its name is "3室".
            HashMap<String, FilterFactor> escrowPar = new LinkedHashMap<>(2);
            FilterFactor rooms = new FilterFactor();
            rooms.setContent(houseRoom + "");
            rooms.setName(houseRoom + "室");
            escrowPar.put("room", rooms);
            BoroughCompleActivity.startActivity(this, boroughIdAll, boroughName, city, houseRoom + "室", escrowPar, 1, 1);
        } else if (view.getId() == R.id.rl_borker || view.getId() == R.id.rl_see_more_broker) {//查看更多经纪人
            // All listing values below come from dataBean, so the click does nothing until the
            // detail data has loaded.
            if (null == dataBean) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("name", "房源详情:二手房，查看全部经纪人");
            StatisticsUtils.statisticsSensorsData(this, map);
            Intent intent = new Intent(this, DetailMediumListActivity.class);
            intent.putExtra("house_id", houseIdAll);
            intent.putExtra("borough_id", boroughIdAll);
            intent.putExtra("min_price", dataBean.getMin_price());
            intent.putExtra("house_title", dataBean.getHouse_title());
            intent.putExtra("json", json);
            intent.putExtra("house_room", dataBean.getHouse_room());
            intent.putExtra("house_hall", dataBean.getHouse_hall());
            intent.putExtra("total_area", dataBean.getHouse_totalarea());
            intent.putExtra("thumb", thumb);
            intent.putExtra("city", city);
            intent.putExtra("tradeArea", tradeArea);
            intent.putExtra("house_type", 1);
            intent.putExtra("broker_username", brokerUserName);
            // The controlBroker extra is only added when it exists. The receiving screen sees no
            // extra, rather than a null value.
            if (null != controlBroker) {
                intent.putExtra("controlBroker", controlBroker);
            }
            intent.putExtra("broker_id", brokerIdAll);
            intent.putExtra("isCircleFriend", isCircleFriend);
            intent.putExtra("borough_name", boroughName);
            intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
            intent.putExtra("imHEntity", imHEntity);
            intent.putExtra("company_recommend", mCompanyRecommend);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_borough || view.getId() == R.id.rl_borough_basic) {
            Bundle bundle = new Bundle();
            bundle.putString("id", boroughIdAll);
            bundle.putString("name", boroughName);
            bundle.putString("city", city);
            bundle.putString("broker_id", brokerIdAll);
            bundle.putString("house_id", houseIdAll);
            bundle.putString("sourceLogo", thumb);
            bundle.putString("min_price", minPriceAll);
            bundle.putInt("isCircleFriend", isCircleFriend);
            bundle.putInt("house_type", 1);
            // Three recommendation tracking keys are copied from the incoming bundle when one was
            // passed. They are skipped when no bundle was passed.
            Bundle bundle1 = getIntent().getBundleExtra("bundle");
            if (bundle1 != null) {
                bundle.putString("c_rec_version", bundle1.getString("c_rec_version"));
                bundle.putString("ai_tag", bundle1.getString("ai_tag"));
                bundle.putString("ai_type", bundle1.getString("ai_type"));
            }
            // Request code 3 routes the borough page's result back to this activity's
            // onActivityResult.
            ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation(this, 3);
        } else if (view.getId() == R.id.tv_see_all_description) {//查看全部描述
            Bundle bundle = new Bundle();
            bundle.putString("borough_id", boroughIdAll);
            bundle.putString("house_id", houseIdAll);
            bundle.putString("city", city);
            bundle.putString("min_price", minPriceAll);
            bundle.putString("house_title", houseTitle);
            bundle.putString("house_room", String.valueOf(houseRoom));
            bundle.putString("house_hall", String.valueOf(houseHallAll));
            bundle.putString("total_area", totalAreaAll);
            bundle.putString("thumb", thumb);
            bundle.putString("city", city);
            bundle.putString("json", json);
            bundle.putString("tradeArea", tradeArea);
            bundle.putString("borough_name", boroughName);
            bundle.putSerializable("controlBroker", controlBroker);
            bundle.putSerializable("imHEntity", imHEntity);
            bundle.putBoolean("company_recommend", mCompanyRecommend);
            HouseDescriptionActivity.start(this, bundle);
        } else if (view.getId() == R.id.iv_explain) {//说明
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.yaowen_url)).navigation();
        } else if (view.getId() == R.id.rl_tv5) {//贷款
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.house_loan_url)).withInt("is_share", 2).withBoolean("is_close", true).navigation();
        } else if (view.getId() == R.id.tv_gongjiao) {//公交
            // The five map branches differ only in fromPoi: 1 bus, 2 subway, 3 dining, 4 medical,
            // 5 school. Each needs dataBean to be non-null. lat and lng keep their initial values
            // unless changed elsewhere. String concatenation turns a null address into the text
            // "null".
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 1).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_ditie) {//地铁
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 2).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_canyin) {//餐饮
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 3).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_yiliao) {//医疗
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("address", mapAddress + address).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 4).navigation();
        } else if (view.getId() == R.id.tv_school) {//学校
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("address", mapAddress + address).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 5).navigation();
        } else if (view.getId() == R.id.rl_check) {//查验证
            // houseSourceInfoEntity and its data must both be loaded before this dialog opens. The
            // area is shown with an "m²" suffix.
            HouseSourceInfoEntity.DataBean bean = houseSourceInfoEntity.getData();
            new VerifyDialog(getContext())
                    .setBorough(bean.getV_borough())
                    .setNo(bean.getV_number())
                    .setArea(bean.getV_totalarea() + "m²")
                    .setTime(bean.getV_time())
                    .setQrCode(bean.getHouse_v_qr())
                    .setAddress(bean.getHouse_v_address())
                    .setLinkUrl(bean.getHouse_v_url())
                    .setHouseType(VerifyDialog.HouseType.HouseType_ESF)
                    .setCity(city)
                    .show();
        }else if(view.getId() == R.id.tv_allread || view.getId() == R.id.tv_see_allread){
            // This opens the Flutter expert explanation list, passing the borough id and city as
            // page arguments.
            HashMap<String,Object> params = new HashMap<>();
            params.put("boroughId",boroughIdAll);
            params.put("city",city);
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName("/expertExplainListPage")
                    .arguments(params)
                    .build();
            FlutterBoost.instance().open(options);
        }

        // Statistics are sent only when a branch filled the shared map. Empty maps from other
        // branches are not sent.
        if (!hashMap.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(this, hashMap);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
