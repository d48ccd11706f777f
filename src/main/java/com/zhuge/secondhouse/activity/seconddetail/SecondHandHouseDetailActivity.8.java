package com.zhuge.secondhouse.activity.seconddetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.DisclaimerUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.adapter.TimeMachineRecyclerAdapter;
import com.zhuge.secondhouse.entitys.VrBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二手房详情页
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener
, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    public ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> recBrokerList = new ArrayList<>();

    private List<HouseDescriptionEntity.DataBean.CommentsListBean> houseDescriptionDataList = new ArrayList<>();
    /**
     * This holds the time machine history in display order and is rebuilt on each callback.
     */
    private List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrListAll = new ArrayList<>();

    /**
     * 经纪人控制显示数据
     */
    private ControlBroker controlBroker;
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    /**
     * 该房源的信息
     */
    protected String boroughIdAll;
    public String houseIdAll;
    public String city;
    private String brokerPhone;

    private ChatPhoneUtil mChatPhoneUtil;


    /**
     * When true, taps on broker avatars are ignored in both lists.
     */
    private boolean mCompanyRecommend = false;//是否是公司房源

    /**
     * VR 入口
     */
    @BindView(4817)
    LinearLayout mLlSecondVr;
    @BindView(4608)
    ImageView mIvSecondVr;
    private VrBean vrBean;

    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    @BindView(R2.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R2.id.layout_disclaimer)
    View layoutDisclaimer;

    /**
     * This is the JSON of house fields last sent with the disclaimer.
     */
    private String snapshot;

    public String houseTitle;
    private String json;

    /**
     * 时光机 adapter
     */
    private TimeMachineRecyclerAdapter mTimeMachineRecyclerAdapter;
    protected HouseSourceInfoEntity.DataBean dataBean;

    private boolean black;

    @Override
    public void btnHouseDescribe(TagItem tagItem) {
        int position = tagItem.getPosition();
        // position must index houseDescriptionDataList in the adapter's order. An out-of-range
        // position throws.
        HouseDescriptionEntity.DataBean.CommentsListBean describeBean = houseDescriptionDataList.get(position);

        String pay_status = describeBean.pay_status;
        String broker_username = describeBean.broker_username;
        String broker_id = describeBean.broker_id;
        String company_name = describeBean.company_name;
        String source_type = describeBean.source_type;
        String name = TextUtils.isEmpty(describeBean.real_name) ? describeBean.company_name : describeBean.real_name;

        int clickType = tagItem.getType();
        switch (clickType) {
            case 1:
                //聊天
                chat(0, describeBean);
                HashMap<String, Object> properties1 = new HashMap<>(4);
                properties1.put("from", "二手房房屋描述页");
                properties1.put("userPhone", UserInfoUtils.getInstance().getUserName());
                properties1.put("userId", UserInfoUtils.getInstance().getUserId());
                properties1.put("broker_id", describeBean.broker_id);
                StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", properties1);
                return;
            case 2:
                //电话
                brokerPhone = broker_username;
                SecondChatPhoneEntity secondChatPhoneEntity = new SecondChatPhoneEntity();
                secondChatPhoneEntity.setBoroughId(boroughIdAll);
                secondChatPhoneEntity.setCity(city);
                secondChatPhoneEntity.setHouseId(houseIdAll);
                secondChatPhoneEntity.setDescribeBean(describeBean);
                secondChatPhoneEntity.setHouseSourceInfoJson(json);
                CardUtils.addClicktel(new ClickTelEntity(describeBean.broker_id, "1", "1", houseIdAll));
                // The mode argument is 0 for the description list and 1 for the recommended-broker
                // list.
                mChatPhoneUtil.virtualSecondPhone(this, secondChatPhoneEntity, 0, getIntent().getBundleExtra("bundle"));
                return;
            case 3:
                //来源
                String sourceUrl = describeBean.source_url;
                if (TextUtils.isEmpty(sourceUrl)) {
                    showToast("暂无来源");
                    return;
                }
                if (!sourceUrl.startsWith("http")) {
                    sourceUrl = "http://" + sourceUrl;
                }

                ARouter.getInstance().build("/common/web_view").withString("app_url", sourceUrl).withString("share_title", describeBean.company_name).navigation();
                return;
            case 4:
                // Avatar taps do nothing on company-recommended listings.
                if (mCompanyRecommend) {
                    return;
                }
                //点击经纪人头像查看店铺
                if (!"1".equals(pay_status) || "6".equals(source_type)) {
                    if (!"6".equals(source_type)) {
                        showToast("该经纪人暂未开通云门店");
                        return;
                    }
                } else {
                    // broker_id can arrive as the literal text "null", so that is rejected the
                    // same way as an empty id.
                    if (TextUtils.isEmpty(broker_id) || "null".equals(broker_id)) {
                        showToast("获取该经纪人信息失败");
                        return;
                    }
                    // The broker is looked up in the local RongYun user table under the key "J_" +
                    // broker_id. The stored city wins, and the page city is used when there is no
                    // row or its city is null.
                    RongYunUser unique = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                    if (unique != null) {
                        AppUtils.jumpToBrokerShop(broker_id, describeBean.project_letter, unique.getCity() == null ? city : unique.getCity());
                    } else {
                        AppUtils.jumpToBrokerShop(broker_id, describeBean.project_letter, city);
                    }
                }
                return;
            case 9:
                // controlBroker only arrives through setControlBroker. Until it does, or if its
                // URL is empty, cases 9 to 11 do nothing.
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                //跳转经纪人推广管理后台
                String brokerPhone = describeBean.broker_phone;
                // Cases 9, 10 and 11 build the same query and differ only in jump_type ("agent",
                // "company", "company_register"). house_type is always 1 in this list.
                String url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "agent";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            case 10:
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                String issuigGov = describeBean.business_pic_url;
                // This jump needs a business picture URL. Without one the tap is ignored.
                if (TextUtils.isEmpty(issuigGov)) {
                    return;
                }
                //跳转经纪人推广管理后台
                url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + describeBean.broker_phone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            case 11:
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                //跳转公司入驻后台
                url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + describeBean.broker_phone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company_register";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            default:
                return;
        }
    }

    /**
     * Logs a broker shop view tagged with this page's city.
     */
    public void senorCShop(String brokerId) {
        HashMap<String, Object> properties = new HashMap<>(4);
        properties.put("from", "3");
        properties.put("broker_id", brokerId);
        properties.put("city", city);
        StatisticsUtils.statisticsSensorsData(this, "C_Watch_BrokerShop", properties);
    }

    @Override
    public void mediumPhoneClick(View view, TagItem tagItem) {

        // This click event is logged for every tap type, before the type is read.
        HashMap<String, Object> element_content_map = new HashMap<>(4);
        element_content_map.put("element_type", "跳转按钮");
        element_content_map.put("element_name", "callin_button");
        element_content_map.put("element_class_name", "文字按钮");
        element_content_map.put("element_content", "电话");

        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", element_content_map);

        int clickType = tagItem.getType();
        int position = tagItem.getPosition();
        // position must index recBrokerList in the adapter's order. An out-of-range position
        // throws.
        DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = recBrokerList.get(position);

        String owner_phone = dataBean1.getOwner_phone();
        String service_phone = dataBean1.getService_phone();
        String broker_id = dataBean1.getBroker_id();
        String broker_name = dataBean1.getOwner_name();
        // The owner phone is preferred, and the service phone is used when it is empty.
        String owner_username = TextUtils.isEmpty(owner_phone) ? service_phone : owner_phone;
        String company_name = TextUtils.isEmpty(dataBean1.getOwner_name()) ? dataBean1.getSource_name() : dataBean1.getOwner_name();
        String receive_status = dataBean1.getReceive_status();

        // Type 6 is handled in its own if. The chain below has no branch for 6, so it falls
        // through harmlessly.
        if (clickType == 6) {//点击经纪人头像查看店铺
            if (mCompanyRecommend) {
                return;
            }

            if (!"1".equals(receive_status)) {
                showToast("该经纪人暂未开通云门店");
            } else {
                if (TextUtils.isEmpty(broker_id) || "null".equals(broker_id)) {
                    showToast("获取该经纪人信息失败");
                    return;
                }

                RongYunUser unique = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                if (unique != null) {
                    // A shop opening is followed by a shop-view event with from "3".
                    AppUtils.jumpToBrokerShop(broker_id, dataBean1.getProject_letter(), unique.getCity());
                    senorCShop(broker_id);
                } else {
                    AppUtils.jumpToBrokerShop(broker_id, dataBean1.getProject_letter(), city);
                    senorCShop(broker_id);
                }
            }
        }

        if (clickType == 1) {//电话
            CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "1", "1", houseIdAll));

            SecondChatPhoneEntity secondChatPhoneEntity = new SecondChatPhoneEntity();
            secondChatPhoneEntity.setBoroughId(boroughIdAll);
            secondChatPhoneEntity.setCity(city);
            secondChatPhoneEntity.setHouseId(houseIdAll);
            secondChatPhoneEntity.setRecBean(dataBean1);
            secondChatPhoneEntity.setHouseSourceInfoJson(json);

            mChatPhoneUtil.virtualSecondPhone(this, secondChatPhoneEntity, 1, getIntent().getBundleExtra("bundle"));
        } else if (clickType == 9) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }
            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            // Unlike the description list, house_type comes from the broker entry, and the phone
            // falls back from owner to service.
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "agent";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == 11) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String issuigGov = dataBean1.getBusiness_pic_url();
            if (TextUtils.isEmpty(issuigGov)) {
                return;
            }

            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == 10) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company_register";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == 2) {//聊天
            chat(1, dataBean1);
            Map<String, Object> properties = new HashMap<>(16);
            properties.put("from", "二手房详情页");
            properties.put("userPhone", UserInfoUtils.getInstance().getUserName());
            properties.put("userId", UserInfoUtils.getInstance().getUserId());
            properties.put("broker_id", dataBean1.getBroker_id());
            StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", properties);
        } else if (clickType == 3) {
            HashMap<String, Object> properties = new HashMap<>(2);

            properties.put("name", "房源详情页-二手房-查看用户反馈信息");
            StatisticsUtils.statisticsSensorsData(this, properties);
            // Opens the feedback page with the whole broker entry, which is passed as a
            // Serializable.
            ARouter.getInstance().build("/second/user_feedback").withSerializable("dataBean", dataBean1).withString("city", city).withString("gov_id", dataBean1.getGov_id()).withInt("houseType", 1).withString("house_name", houseTitle).withString("borough_id", boroughIdAll).navigation();
        }
    }

    @Override
    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
    }

    //VR数据赋值
    @Override
    public void vrDataToView(VrBean vrBean) {
        // The VR entry is shown only when both the VR URL and the cover picture URL are present.
        // When it is hidden, the previous vrBean is kept.
        if (vrBean == null || TextUtil.isEmpty(vrBean.getVr_url()) || TextUtil.isEmpty(vrBean.getPic_url())) {
            mLlSecondVr.setVisibility(View.GONE);
            return;
        }
        this.vrBean = vrBean;
        GlideApp.with(this).load(vrBean.getPic_url()).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(mIvSecondVr);
        mLlSecondVr.setVisibility(View.VISIBLE);
    }

    //免责声明数据赋值
    @Override
    public void disclaimerDataToView(String jsonString) {
        // Network callbacks can land after the page starts finishing, so views are not touched
        // then.
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            DisclaimerEntity entity = gson.fromJson(jsonString, DisclaimerEntity.class);

            // Only errcode 0 with non-null data fills the disclaimer. Every other case leaves the
            // block as it was.
            if (entity != null && entity.getErrcode() == 0) {
                DisclaimerEntity.DataBean data = entity.getData();
                if (data != null) {
                    HashMap<String, Object> params = new HashMap<>(16);
                    // dataBean must already be loaded. A null here throws, and the catch below
                    // swallows it with no disclaimer.
                    params.put("borough_id", dataBean.getBorough_id());
                    params.put("borough_name", dataBean.getBorough_name());
                    params.put("min_price", dataBean.getMin_price());
                    params.put("house_toilet", dataBean.getHouse_toilet());
                    params.put("house_room", dataBean.getHouse_room() + "");
                    params.put("house_hall", dataBean.getHouse_hall() + "");
                    params.put("house_totalarea", dataBean.getHouse_totalarea());
                    params.put("house_kitchen", dataBean.getHouse_kitchen());
                    params.put("house_toward", dataBean.getHouse_toward());
                    params.put("house_fitment", dataBean.getHouse_fitment());
                    params.put("house_floor", dataBean.getHouse_floor());

                    // The layout is only ever made visible here, never hidden.
                    if (!StringEmptyUtil.isEmpty(data.getCountent())) {
                        layoutDisclaimer.setVisibility(View.VISIBLE);
                    }

                    // The snapshot is the house fields above as JSON and is handed on with the
                    // disclaimer.
                    snapshot = new Gson().toJson(params);
                    DisclaimerUtil.INSTANCE.formatDisclaimer(data, houseIdAll, dataBean.getBorough_id(), snapshot, 1, tvDisclaimer, houseTitle, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //时光机数据赋值
    @Override
    public void houseInfoTimeMachineDataToView(DetailTimeMachineEntity entityT) {
        if (isFinishing()) {
            return;
        }
        try {
            if (entityT.getCode() == 200 && entityT.getError() == 0) {
                DetailTimeMachineEntity.DataBean data = entityT.getData();
                if (data != null) {
                    List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrList = (List<DetailTimeMachineEntity.DataBean.PriceArrBean>) ObjectUtil.changeToList(data.getPrice_arr(), DetailTimeMachineEntity.DataBean.PriceArrBean[].class);
                    // A null or empty price history hides the time machine section. A bad code,
                    // missing data or any exception below hides it too.
                    if (priceArrList == null || priceArrList.isEmpty()) {
                        timeMachineHide();
                        return;
                    }
                    // Cleared before the copy so that a second callback replaces the history
                    // instead of appending to it.
                    priceArrListAll.clear();
                    priceArrListAll.addAll(priceArrList);
                    initTimeMachineLineChartView(priceArrList);
                    //颠倒下顺序放在recycler里显示
                    Collections.reverse(priceArrListAll);
                    mTimeMachineRecyclerAdapter.notifyDataSetChanged();
                } else {
                    timeMachineHide();
                }
            } else {
                timeMachineHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
            timeMachineHide();
        }
    }

    @Override
    public void setCollectionImg(boolean isCollection) {
        // The tag mirrors the drawable id, so the current icon can be read back from the view.
        this.isCollection = isCollection;
        if (isCollection) {
            ivCollection.setImageResource(R.mipmap.icon_collection);
            ivCollection.setTag(R.mipmap.icon_collection);
        } else {
            // black picks the dark outline icon. Otherwise the white outline is used for the
            // not-collected state.
            if (black) {
                ivCollection.setTag(R.mipmap.icon_un_collection);
                ivCollection.setImageResource(R.mipmap.icon_un_collection);
            } else {
                ivCollection.setTag(R.mipmap.icon_un_collection_white);
                ivCollection.setImageResource(R.mipmap.icon_un_collection_white);
            }

        }

    }

    @Override
    public void likeAttitudeDataToView(String jsonString, String houseId) {
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            BaseEntity entity = gson.fromJson(jsonString, BaseEntity.class);
            // Only code 200 with error 0 counts as success. Any other response shows nothing.
            if (entity.getCode() == 200 && entity.getError() == 0) {
                setCollectionImg(true);
                // The icon and toast update at once, while the local insert runs on the shared
                // executor. The user sees success before the row is written.
                ExecutorTask.executorService.execute(() -> {
                    CollectionHouse collectionHouse = new CollectionHouse();
                    collectionHouse.setCity(city);
                    collectionHouse.setHouseid(houseId);
                    collectionHouse.setType(1);
                    App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                });

                ToastUtils.show("收藏成功");
            }

        } catch (Exception e) {
            // A parse failure or null entity lands here, and the toast depends on whether the
            // device is online.
            LogUtils.d(TAG, e.getMessage());
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(R.string.net_no));
            } else {
                ToastUtils.show(getResources().getString(R.string.net_bad));
            }
        }

    }

    /**
     * Set only through setCollectionImg, which keeps it in step with the icon.
     */
    private boolean isCollection;

}
