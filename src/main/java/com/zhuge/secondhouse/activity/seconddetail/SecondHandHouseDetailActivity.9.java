package com.zhuge.secondhouse.activity.seconddetail;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.DetailsBoroughDataEntity;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.borough.fragment.interestrecommends.InterestRecommendFragment;
import com.zhuge.secondhouse.fragment.SecondTrendFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.query.QueryBuilder;

public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener,
        ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {
    public ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> recBrokerList = new ArrayList<>();
    public DetailRecBrokerEntity.DataBean recBrokerDataBean;
    public DetailRecBrokerAdapter recBrokerAdapter;
    protected String boroughType;
    protected int isCircleFriend;

    @BindView(4413)
    public ImageViewLoading imageViewLoading;

    @BindView(4193)
    public View detailsBottomLayout;

    @BindView(4537)
    ImageView ivCheckNumQrcode;
    @BindView(4733)
    View llCommissionedIntermediary;
    @BindView(5638)
    View segmenting;

    @BindView(5932)
    TextView tvAllView;

    @BindView(5976)
    TextView tvCheckNumTitle;

    @BindView(5979)
    TextView tvCheckno;

    @BindView(5473)
    LinearLayout rlCheck;//备案编号

    @BindView(4811)
    View llSameSourceComment;

    @BindView(6218)
    TextView tvSeeAllDescription;

    @BindView(5849)
    LinearLayout trustRelativeLayout;

    protected String boroughIdAll;
    public String houseIdAll;
    public String brokerIdAll;
    public String brokerUserName;
    public String boroughName;
    public String city;
    protected String minPriceAll;
    protected HouseSourceInfoEntity.DataBean dataBean;

    @BindView(4855)
    LinearLayout mapAndNeigh;
    @BindView(5468)
    RelativeLayout rlBoroughBasic;

    @BindView(4730)
    LinearLayout mLlSameAll;

    @BindView(5899)
    TextView mTvSameBorough;
    @BindView(5900)
    TextView mTvSamePrice;
    @BindView(5901)
    TextView mTvSameRoom;

    private String json;
    private HouseDescriptionAdapter houseDescriptionAdapter;
    private List<HouseDescriptionEntity.DataBean.CommentsListBean> houseDescriptionDataList = new ArrayList<>();
    private Map<String, Integer> maptabTop = new HashMap<>();
    private SecondTrendFragment simpleAvgChartFragment;
    private FragmentManager supportFragmentManager;
    private ChatPhoneUtil mChatPhoneUtil;
    private HouseSourceInfoEntity houseSourceInfoEntity;
    boolean from_card;
    boolean from_cloud;

    private boolean mCompanyRecommend;


    /**
     * On a 200/0 response, this removes the locally stored collection rows that match city, house
     * id and type 1, then toasts success. A non-success response is ignored without a message. A
     * parse failure shows a message chosen by connectivity.
     */
    @Override
    public void deleteLikeDataToView(String str, String houseId) {
        // Presenter callbacks can arrive after the screen starts finishing, so views are not
        // touched then.
        if (isFinishing()) return;
        try {
            BaseEntity baseEntity = new Gson().fromJson(str, BaseEntity.class);
            if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                QueryBuilder<CollectionHouse> qb = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                qb.where(CollectionHouseDao.Properties.City.eq(city));
                qb.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
                qb.where(CollectionHouseDao.Properties.Type.eq(1));
                List<CollectionHouse> list = qb.list();
                if (list != null) {
                    App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(list);
                }
                ToastUtils.show("取消收藏成功");
            }
        } catch (Exception e) {
            LogUtils.d(TAG, e.getMessage());
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_no));
            } else {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_bad));
            }
        }
    }

    @Override
    public void setImgLoading(boolean isShow) {
        if (imageViewLoading == null) {
            return;
        }
        if (isShow) {
            imageViewLoading.setVisibility(View.VISIBLE);
        } else {
            imageViewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Main entry for the listing response. The trend fragment is attached before parsing, so it is
     * added even when the parse fails. A valid response with an empty id toasts that the listing
     * is gone and finishes. A non-200 response finishes with the server message. Any exception
     * finishes after a connectivity-specific toast. A null entity does nothing.
     */
    @Override
    public void houseInfoDataToView(String str) {
        if (isFinishing()) return;

        getNeighborhoodData();
        try {
            houseSourceInfoEntity = new Gson().fromJson(str, HouseSourceInfoEntity.class);
            if (houseSourceInfoEntity != null) {
                if (houseSourceInfoEntity.getCode() == 200 && houseSourceInfoEntity.getError() == 0) {
                    dataBean = houseSourceInfoEntity.getData();
                    if (dataBean != null) {
                        houseIdAll = dataBean.getId();
                    }
                    // Every later request is keyed on houseIdAll. A null data bean or an empty id
                    // falls through to the "该房源已下架" toast and finish below.
                    if (dataBean != null && houseIdAll != null && !TextUtils.isEmpty(houseIdAll)) {
                        initInterestRecommendFragment(houseSourceInfoEntity);

                        initView(houseSourceInfoEntity);

                        initViewData(houseSourceInfoEntity);

                        mPresenter.getHouseDescriptionData(houseIdAll, city, 1 + "", 3 + "", "1", UserInfoUtils.getInstance().getUserToken());

                        mPresenter.getHouseInfoTimeMachineData(houseIdAll, UserInfoUtils.getInstance().getUserToken(), city, "1");

                        HouseSourceInfoEntity.DataBean dataBean = houseSourceInfoEntity.getData();

                        if (TextUtil.isEmpty(dataBean.getV_number())) {
                            rlCheck.setVisibility(View.GONE);
                        } else {
                            rlCheck.setVisibility(View.VISIBLE);
                            tvCheckno.setText(dataBean.getV_number());
                            // The check-number label depends on the city code. "wlmq" and "cd"
                            // each get their own title, and every other city gets "备案编号：". The QR
                            // icon shows only for "wlmq" and "sz". The underlined orange link to
                            // the web view is set only for "cd" with a non-empty house_v_url.
                            boolean isCQ = "cd".equals(city);
                            boolean isSZ = "sz".equals(city);
                            boolean isWlmq = "wlmq".equals(city);

                            if (!TextUtil.isEmpty(dataBean.getHouse_v_url()) && isCQ) {
                                tvCheckno.setTextColor(Color.parseColor("#FF8400"));
                                tvCheckno.getPaint().setColor(Color.parseColor("#FF8400"));
                                tvCheckno.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tvCheckno.getPaint().setAntiAlias(true);
                                tvCheckno.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/common/web_view")
                                                .withString("app_url", dataBean.getHouse_v_url())
                                                .withBoolean("isCustomtitle", false)
                                                .withBoolean("is_close", true)
                                                .withInt("is_share", 2)
                                                .navigation();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                            tvCheckNumTitle.setText(isWlmq ? "核验编码：" : (isCQ ? "权属核验：" : "备案编号："));
                            ivCheckNumQrcode.setVisibility(isWlmq || isSZ ? View.VISIBLE : View.GONE);
                        }

                        // These fields must be set before initSameLayout, mChatPhoneUtil and the
                        // executor block, which all read them.
                        boroughIdAll = dataBean.getBorough_id();
                        boroughName = dataBean.getBorough_name();
                        boroughType = dataBean.getBorough_ctype();

                        initSameLayout(dataBean);

                        mChatPhoneUtil.setBoroughId(boroughIdAll);
                        mChatPhoneUtil.setHouseName(dataBean.getHouse_title());
                        // Borough type "3" hides the borough basics, the map and neighborhood
                        // block, and the divider. Any other value shows them.
                        if ("3".equals(boroughType)) {
                            rlBoroughBasic.setVisibility(View.GONE);
                            mapAndNeigh.setVisibility(View.GONE);
                            segmenting.setVisibility(View.GONE);
                        } else {
                            rlBoroughBasic.setVisibility(View.VISIBLE);
                            mapAndNeigh.setVisibility(View.VISIBLE);
                            segmenting.setVisibility(View.VISIBLE);
                        }
                        // These requests run on the shared executor, not the main thread. They
                        // read boroughIdAll, boroughName and houseIdAll, which must already be
                        // assigned above. The subscribe status is requested only for a logged-in
                        // user. The broker phone request is skipped when isCircleFriend is 17.
                        ExecutorTask.executorService.execute(() -> {
                            if (UserInfoUtils.getInstance().isLogin()) {
                                mPresenter.getFactorSubscribeStatusData(UserInfoUtils.getInstance().getUserToken()
                                        , UserInfoUtils.getInstance().getUserName(), "1", "4", "zgzf", boroughIdAll, boroughName, city);
                            }

                            mPresenter.getBrokerData(isCircleFriend, 17, city, "1", houseIdAll, boroughIdAll, minPriceAll + "", brokerIdAll, brokerUserName);

                            mPresenter.getBoroughInfoData(UserInfoUtils.getInstance().getUserToken(), "1", city, boroughIdAll, boroughName);

                            mPresenter.getDetailsCompareData(UserInfoUtils.getInstance().getUserToken(), "1", city, boroughIdAll, houseIdAll, houseSourceInfoEntity);

                            if (isCircleFriend != 17) {
                                mPresenter.getBrokerTelData(boroughIdAll, houseIdAll, "1", minPriceAll, city, "房源详情页", brokerIdAll);
                            }

                            getDisclaimerData();

                            getImCardJumpRule();
                        });

                        mPresenter.getVrData(dataBean.getId(), city);

                        //统计信息
                        HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
                        // This snapshot of the listing data is sent later as the "info" field in
                        // uploadStatisticsInfo. It must be set before that method runs.
                        Gson gson = new Gson();
                        json = gson.toJson(data);

                        mPresenter.getExpertReadList(boroughIdAll, city);
                        mPresenter.getBrokerVideoList(houseIdAll, city);
                        mPresenter.getBoroughReport(boroughIdAll, city);

                        // A tab entry is set to 1 only when it is absent or 0, so an existing
                        // non-zero value is kept. The containsKey check short-circuits first, so
                        // get never unboxes a null Integer. setTopTab reads this map afterwards.
                        if (!maptabTop.containsKey("房源") || maptabTop.get("房源") == 0) {
                            maptabTop.put("房源", 1);
                        }
                        if (!maptabTop.containsKey("特色") || maptabTop.get("特色") == 0) {
                            maptabTop.put("特色", 1);
                        }
                        if (!maptabTop.containsKey("经纪人") || maptabTop.get("经纪人") == 0) {
                            maptabTop.put("经纪人", 1);
                        }
                        if (!maptabTop.containsKey("随手拍") || maptabTop.get("随手拍") == 0) {
                            maptabTop.put("随手拍", 1);
                        }
                        if (!maptabTop.containsKey("小区") || maptabTop.get("小区") == 0) {
                            maptabTop.put("小区", 1);
                        }
                        if (!maptabTop.containsKey("走势") || maptabTop.get("走势") == 0) {
                            maptabTop.put("走势", 1);
                        }

                        if (!maptabTop.containsKey("推荐") || maptabTop.get("推荐") == 0) {
                            maptabTop.put("推荐", 1);
                        }

                        setTopTab();

                        // Returning here keeps the "listing removed" toast and finish below from
                        // running on success.
                        return;
                    }
                    ToastUtils.show("该房源已下架");
                    finish();
                } else {
                    showToast(houseSourceInfoEntity.getMessage());
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_no));
            } else {
                ToastUtils.show("获取房源信息失败");
            }
            finish();
        }
    }

    /**
     * Builds the analytics map and requires a prior successful houseInfoDataToView, which supplies
     * houseSourceInfoEntity and json. For example, unit price 35000 and min price 320 give
     * "35000元/m²" and "320万元". Room 3 and hall 2 give "3室2厅". Subway keys are added only when
     * non-empty. source_type "7" and "6" map to an origin label; any other value adds no
     * house_origin key.
     */
    private void uploadStatisticsInfo(DetailsBoroughDataEntity.DataBean dataBean) {
        HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
        HashMap map = new HashMap<>();
        map.put("house_type", "1");
        map.put("info", json);
        map.put("house_price", data.getUnit_price() + "元/m²");
        map.put("house_total_price", data.getMin_price() + "万元");
        if (!TextUtils.isEmpty(dataBean.getLine_name())) {
            map.put("subway_line", dataBean.getLine_name());
        }

        if (!TextUtils.isEmpty(dataBean.getStation_name())) {
            map.put("subway_station", dataBean.getStation_name());
        }
        map.put("room_type", data.getHouse_room() + "室" + data.getHouse_hall() + "厅");
        String tags = "";
        List<String> items = ObjectUtil.changeToList(data.getTag_list(), String[].class);
        if (items != null) {
            for (String item : items) {
                // A comma goes only between items. For example, ["a","b"] becomes "a,b" with no
                // leading comma. An empty or null tag list adds no complex_feature key.
                tags = tags + (!TextUtil.isEmpty(tags) ? "," : "") + item;
            }
        }

        if (!TextUtils.isEmpty(tags)) {
            map.put("complex_feature", tags);
        }

        String source_type = data.getSource_type();
        if (TextUtils.equals(source_type, "7")) {
            map.put("house_origin", "业主委托");
        } else if (TextUtils.equals(source_type, "6")) {
            map.put("house_origin", "saas");
        }
        StatisticsUtils.statisticsSensorsDataApi(map, 2);
    }


    /**
     * The same-borough label uses the borough name. Both the price and room labels use the
     * cityarea2 name.
     */
    private void initSameLayout(HouseSourceInfoEntity.DataBean dataBean) {
        mLlSameAll.setVisibility(View.VISIBLE);

        mTvSameBorough.setText(dataBean.getBorough_name() + "其他在售二手房");
        mTvSamePrice.setText(dataBean.getCityarea2_name() + "同价位在售二手房");
        mTvSameRoom.setText(dataBean.getCityarea2_name() + "同户型在售二手房");
    }


    /**
     * The fragment is replaced on every call, so only the latest instance stays in the container.
     * commitAllowingStateLoss lets the commit run after onSaveInstanceState, which can happen from
     * a network callback, at the cost of that change not being restored.
     */
    public void initInterestRecommendFragment(HouseSourceInfoEntity entity) {
        InterestRecommendFragment interestRecommendFragment = InterestRecommendFragment.newInstance(
                "second_house",
                city,
                "1",
                "4",
                entity.getData().getCityarea2_id(),
                "4",
                mCompanyRecommend);
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.second_house_detail_interest, interestRecommendFragment).commitAllowingStateLoss();
    }

    /**
     * 周边
     */
    protected void getNeighborhoodData() {
        // Same replace-and-commit pattern as the interest fragment, with a new trend fragment each
        // call.
        simpleAvgChartFragment = SecondTrendFragment.newInstance(1);
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.container_avg_price_trend, simpleAvgChartFragment).commitAllowingStateLoss();
    }



    /**
     * 挂载免责声明
     */
    protected void getDisclaimerData() {
        mPresenter.getDisclaimerData("1", city);
    }


    /**
     * Comments are appended to houseDescriptionDataList without clearing, so each successful call
     * adds to what is already shown. An empty or null list hides the section. The "see all" link
     * appears only when comments_num is greater than 2. A non-numeric comments_num throws here,
     * after the list was already updated, and the visibility stays unchanged.
     */
    @Override
    public void houseDescriptionDataToView(String str) {
        if (isFinishing()) return;
        try {
            HouseDescriptionEntity houseDescriptionEntity = new Gson().fromJson(str, HouseDescriptionEntity.class);
            if (houseDescriptionEntity != null) {
                if (houseDescriptionEntity.code == 200 && houseDescriptionEntity.error == 0) {
                    if (houseDescriptionEntity.data.comments_list == null || houseDescriptionEntity.data.comments_list.isEmpty()) {

                        llSameSourceComment.setVisibility(View.GONE);
                        return;
                    }
                    houseDescriptionDataList.addAll(houseDescriptionEntity.data.comments_list);
                    if (houseDescriptionAdapter != null) {
                        houseDescriptionAdapter.setData(houseDescriptionDataList);
                    }
                    int i = Integer.parseInt(houseDescriptionEntity.data.comments_num);
                    if (i > 2) {
                        tvSeeAllDescription.setVisibility(View.VISIBLE);

                    } else {
                        tvSeeAllDescription.setVisibility(View.GONE);
                    }

                    // The comment section is never made visible when from_card is set, even if
                    // comments exist.
                    if (!from_card) {
                        llSameSourceComment.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                llSameSourceComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When owner_housing has both a user id and a phone, the owner is shown in the trust layout
     * instead of the broker list. The owner is wrapped as a single DataBean1 and passed with true.
     * The early return then skips the broker list and the customer-info step. Any parse or view
     * exception hides the broker section.
     */
    @Override
    public void brokerDataToView(final String str) {
        if (isFinishing()) return;

        try {
            DetailRecBrokerEntity detailRecBrokerEntity = new Gson().fromJson(str, DetailRecBrokerEntity.class);
            if (detailRecBrokerEntity != null) {
                if (detailRecBrokerEntity.getCode() == 200 && detailRecBrokerEntity.getError() == 0) {
                    if (detailRecBrokerEntity.getData() != null) {
                        recBrokerDataBean = detailRecBrokerEntity.getData();
                        DetailRecBrokerEntity.DataBean.OwnerHouse owner_housing = recBrokerDataBean.getOwner_housing();
                        if (owner_housing != null && !TextUtils.isEmpty(owner_housing.getUser_id()) && !TextUtils.isEmpty(owner_housing.getPhone())) {
                            toSetTrust(owner_housing);
                            llCommissionedIntermediary.setVisibility(View.GONE);
                            if (from_card) {
                                trustRelativeLayout.setVisibility(View.GONE);
                            } else {
                                trustRelativeLayout.setVisibility(View.VISIBLE);
                            }

                            ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> arrayList = new ArrayList<>();
                            DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = new DetailRecBrokerEntity.DataBean.DataBean1();
                            dataBean1.setBroker_id(owner_housing.getUser_id());
                            dataBean1.setOwner_name(owner_housing.getOwner_name());
                            dataBean1.setOwner_phone(owner_housing.getPhone());
                            dataBean1.setHouse_id(owner_housing.getHouse_id());
                            dataBean1.setSource_logo(owner_housing.getHead_pic());
                            dataBean1.setGov_id(owner_housing.getGov_id());
                            arrayList.add(dataBean1);
                            inserRongYun(arrayList, true);
                            return;

                        }

                        ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> broker_list = recBrokerDataBean.getBroker_list();
                        if (broker_list == null || broker_list.isEmpty() || from_card || from_cloud) {
                            llCommissionedIntermediary.setVisibility(View.GONE);
                        } else {
                            llCommissionedIntermediary.setVisibility(View.VISIBLE);
                            // recBrokerList is cleared before refilling because the adapter shares
                            // this list, so a repeated response replaces the rows instead of
                            // appending.
                            recBrokerList.clear();
                            recBrokerList.addAll(broker_list);
                            refreshRecBrokerData();
                            recBrokerAdapter.notifyDataSetChanged();

                            // The "see all" count comes from getData(), not from broker_list. For
                            // example, 12 entries give "查看全部12名经纪人". When that list is empty or
                            // null, the link is hidden.
                            List<DetailRecBrokerEntity.DataBean.DataBean1> broker_list_2 = detailRecBrokerEntity.getData().getData();
                            if (broker_list_2 == null || broker_list_2.isEmpty()) {
                                tvAllView.setVisibility(View.GONE);

                            } else {
                                tvAllView.setVisibility(View.VISIBLE);
                                tvAllView.setText(String.format("查看全部%s名经纪人", broker_list_2.size()));
                                fillCompanyLogo(detailRecBrokerEntity.getData(), broker_list_2);
                            }

                            inserRongYun(broker_list, false);
                        }

                        // Customer info is shown only when the bottom layout is not visible and
                        // show_customer is exactly "1".
                        if (detailsBottomLayout.getVisibility() != View.VISIBLE) {
                            if ("1".equals(recBrokerDataBean.getShow_customer())) {
                                showCustomerInfoLayout(recBrokerDataBean.getCustomer_info());
                            }
                        }
                    } else {
                        llCommissionedIntermediary.setVisibility(View.GONE);
                    }
                } else {
                    llCommissionedIntermediary.setVisibility(View.GONE);
                }
            } else {
                llCommissionedIntermediary.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            llCommissionedIntermediary.setVisibility(View.GONE);
        }
    }

}
