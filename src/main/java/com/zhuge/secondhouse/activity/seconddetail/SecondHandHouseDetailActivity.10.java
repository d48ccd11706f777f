package com.zhuge.secondhouse.activity.seconddetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.CommunityBrokerVideoAdapter;
import com.zhuge.common.adapter.CommunityExpertExplainAdapter;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.BoroughBrokerVideoEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.DetailsBoroughDataEntity;
import com.zhuge.common.entity.DetailsHousePriceReferenceEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseCustomerInfoEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CaiPanEmptyView;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import java.util.HashMap;
import java.util.List;

/**
 * 二手房详情
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener,
        ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener,
        DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    @BindView(R2.id.houseYear)
    TextView houseYear;

    @BindView(R2.id.tv_house_acreage_value)
    TextView tvHouseAcreageValue;

    @BindView(R2.id.own_time)
    TextView ownTime;
    @BindView(R2.id.tv_house_purpose_view)
    TextView tvHousePurposeView;


    @BindView(R2.id.tv_mediu_name)
    TextView tvMediumName;

    @BindView(R2.id.img_medium_logo)
    ImageView imgMediumLogo;

    @BindView(R2.id.ll_commissioned_intermediary)
    View llCommissionedIntermediary;

    @BindView(R2.id.detailsBottomLayout)
    public View detailsBottomLayout;

    @BindView(R2.id.rv_expert_read)
    MyRecyclerView rvExpertRead;

    /**
     * 底部悬浮猫眼咨询
     */
    @BindView(R2.id.layout_service_bottom)
    public View layoutServiceBottom;
    @BindView(R2.id.layout_service_tel)
    public View layoutServiceTel;
    @BindView(R2.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R2.id.iv_service_avatar)
    public ImageView ivServiceAvatar;
    @BindView(4691)
    TextView left;


    @BindView(R2.id.ll_expertRead)
    LinearLayout llExpertRead;

    @BindView(R2.id.empty_v_brokerVideo)
    CaiPanEmptyView emptyVBrokerVideo;
    @BindView(R2.id.tv_allread)
    TextView tvAllread;
    @BindView(R2.id.tv_seeAllread)
    TextView tvSeeAllread;
    @BindView(R2.id.ll_borough_report)
    LinearLayout llBoroughReport;
    @BindView(R2.id.rating_boroughStar)
    AppCompatRatingBar ratingBoroughStar;
    @BindView(R2.id.tv_boroughScore)
    TextView tvBoroughScore;
    @BindView(R2.id.tv_boroughRank)
    TextView tvBoroughRank;
    @BindView(R2.id.tv_boroughEduScore)
    TextView tvBoroughEduScore;
    @BindView(R2.id.tv_boroughSupportScore)
    TextView tvBoroughSupportScore;
    @BindView(R2.id.tv_boroughMarketScore)
    TextView tvBoroughMarketScore;
    @BindView(R2.id.tv_boroughPropertyScore)
    TextView tvBoroughPropertyScore;
    @BindView(R2.id.rv_broker_video)
    MyRecyclerView rvBrokerVideo;
    @BindView(R2.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R2.id.tv_brokerVideo)
    TextView tvBrokerVideo;
    @BindView(R2.id.tv_brokerVideoAll)
    TextView tvBrokerVideoAll;

    @BindView(R2.id.layout_service)
    View subStatusView;


    @BindView(R2.id.tv_floor_type)
    public TextView tvFloorType;

    /**
     * 底部咨询
     */
    @BindView(R2.id.iv_consult_source_logo)
    public ImageView ivConsultSourceLogo;
    @BindView(R2.id.tv_consulte_owner_name)
    public TextView tvConsulteOwnerName;

    @BindView(R2.id.tv_consulte_sourc_name)
    public TextView tvConsulteSourcName;

    @BindView(R2.id.trust_chat)
    LinearLayout trustChat;

    @BindView(R2.id.tv_consulte_inner_call)
    TextView tvConsulteChatBroker;

    @BindView(R2.id.trust_phone)
    LinearLayout trustPhone;
    @BindView(R2.id.sb_month)
    CheckBox cbMonth;
    @BindView(R2.id.sb_week)
    CheckBox cbWeek;

    protected String boroughIdAll;
    public String houseIdAll;
    public String city;
    String broker_id;
    String broker_header_pic;
    String broker_realname;
    String broker_source_name;
    boolean from_card;
    boolean from_cloud;
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;

    private String address;

    /**
     * Stores the argument before the null check, so a null house also clears the field. On null,
     * no views change and they keep their previous state.
     */
    private void toSetTrust(DetailRecBrokerEntity.DataBean.OwnerHouse house) {
        this.house = house;
        if (house == null) {
            return;
        }
        // With from_cloud, the broker chat entry depends on broker_id and the owner chat depends
        // on user_id. Otherwise a single user_id check drives all three views.
        if (from_cloud) {
            if (!TextUtil.isEmpty(broker_id)) {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            } else {
                tvConsulteChatBroker.setVisibility(View.GONE);
            }
            if (TextUtil.isEmpty(house.getUser_id())) {
                left.setVisibility(View.GONE);
                trustChat.setVisibility(View.GONE);
            } else {
                left.setVisibility(View.VISIBLE);
                trustChat.setVisibility(View.VISIBLE);
            }
        } else if (TextUtil.isEmpty(house.getUser_id())) {
            left.setVisibility(View.GONE);
            trustChat.setVisibility(View.GONE);
            tvConsulteChatBroker.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
            trustChat.setVisibility(View.VISIBLE);
            tvConsulteChatBroker.setVisibility(View.VISIBLE);
        }
        // The phone entry appears only when the owner has a phone number.
        if (!TextUtil.isEmpty(house.getPhone())) {
            trustPhone.setVisibility(View.VISIBLE);
        } else {
            trustPhone.setVisibility(View.GONE);
        }
        // from_card hides the whole bottom bar. The consult views below are still filled in both
        // cases, using the broker_* fields instead of the owner's when from_card is set.
        if (from_card) {
            detailsBottomLayout.setVisibility(View.GONE);
        } else {
            detailsBottomLayout.setVisibility(View.VISIBLE);
        }
        // Rounded corners with radius 8. The default icon is used both while loading and when the
        // load fails.
        GlideApp.with(this).load(house.getHead_pic())
                .placeholder(com.zhuge.common.R.mipmap.icon_source_name_default)
                .error(com.zhuge.common.R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(this, 8))
                .into(imgMediumLogo);
        String owner_name = house.getOwner_name();
        // The 【业主】 prefix always shows, even when the owner name is empty.
        tvMediumName.setText("【业主】" + (TextUtil.isEmpty(owner_name) ? "" : owner_name));
        if (!from_card) {
            ImageLoader.loadCircleImage(this, house.getHead_pic(), ivConsultSourceLogo);
            if (TextUtil.isEmpty(house.getOwner_name())) {
                tvConsulteOwnerName.setText("");
            } else {
                tvConsulteOwnerName.setText(house.getOwner_name());
            }
            tvConsulteSourcName.setText("业主");
        } else {
            ImageLoader.loadCircleImage(this, broker_header_pic, ivConsultSourceLogo);
            if (TextUtil.isEmpty(broker_realname)) {
                tvConsulteOwnerName.setText("");
            } else {
                tvConsulteOwnerName.setText(broker_realname);
            }
            // An empty broker_source_name falls back to the same "业主" label the owner branch uses.
            if (TextUtil.isEmpty(broker_source_name)) {
                tvConsulteSourcName.setText("业主");
            } else {
                tvConsulteSourcName.setText(broker_source_name);
            }
        }
    }

    /**
     * 顾问、中介、猫眼咨询
     */
    private void showCustomerInfoLayout(HouseCustomerInfoEntity houseCustomerInfo) {
        // Without a phone number the bar has nothing to dial, so the whole bar is hidden.
        if (houseCustomerInfo == null || TextUtil.isEmpty(houseCustomerInfo.getPhone())) {
            layoutServiceBottom.setVisibility(View.GONE);
            return;
        }
        layoutServiceBottom.setVisibility(View.VISIBLE);
        // The listener captures this houseCustomerInfo and is replaced on every call, so the
        // latest entity wins.
        layoutServiceTel.setOnClickListener(view -> {
            CallPhoneUtil.callDial(this, houseCustomerInfo.getPhone());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // An empty name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(houseCustomerInfo.getName())) {
            tvServiceName.setText(houseCustomerInfo.getName());
        }
        Glide.with(this).load(houseCustomerInfo.getHeader_pic()).error(R.drawable.ic_zgzf_service).placeholder(R.drawable.ic_zgzf_service).into(ivServiceAvatar);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "";
    }

    @Override
    protected void initStatusBarColor(int color) {

    }


    @Override
    public void houseInfoBrokerDataToView(String jsonStr) {

    }

    /**
     * On failure, the intermediary block is hidden before refreshRecBrokerData runs.
     */
    @Override
    public void brokerDataToViewError() {
        llCommissionedIntermediary.setVisibility(View.GONE);
        refreshRecBrokerData();

    }


    public void setSubStatusViewGone() {
        subStatusView.setVisibility(View.GONE);
    }

    public void setSubStatusViewVISIBLE() {
        subStatusView.setVisibility(View.VISIBLE);
    }


    @Override
    public void addFactorSubscribeDataToViewError() {
        // Network callbacks can arrive after the activity has started finishing. This guard, and
        // the same check in the other callbacks, keeps them from touching views or showing toasts
        // then.
        if (isFinishing()) return;
        ToastUtils.show(R.string.net_bad);
    }

    @Override
    public void getExpertReadListResult(ExpertExplainDataEntity entity, String msg) {
        // An empty list or a total of 0 hides the whole expert section.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0
                || entity.getTotal() == 0) {
            llExpertRead.setVisibility(View.GONE);
        } else {
            llExpertRead.setVisibility(View.VISIBLE);
            int total = entity.getTotal();
            // The "all" entries show only when total is above 1. For example, total 1 shows just
            // the single item.
            tvAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
            tvSeeAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
            CommunityExpertExplainAdapter adapter = new CommunityExpertExplainAdapter(entity.getList());
            adapter.setThumbListener(v -> {
                // The thumb view's tag must be the article id as a String. Any other tag skips the
                // request but still records the click.
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String article_id  = (String) v.getTag();
                    mPresenter.thumbExpertExplain(article_id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            rvExpertRead.setAdapter(adapter);
        }
    }

    @Override
    public void thumbExpertReadResult(String error) {
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    public void factorSubscribeStatusDataToView(SubscribeStatusEntity mySubscribeStatusDataEntity) {
        if (isFinishing()) return;
        // Only a 200 response changes the view. is_sub 1 hides the subscribe view; any other value
        // shows it.
        if (mySubscribeStatusDataEntity.getCode() == 200) {
            if (mySubscribeStatusDataEntity.getData().getIs_sub() == 1) {
                setSubStatusViewGone();
            } else {
                setSubStatusViewVISIBLE();
            }
        }
    }

    @Override
    public void addFactorSubscribeDataToView(BaseEntity myMySubscribeDataEntity) {
        if (isFinishing()) return;
        // Success needs both code 200 and error 0. Any other combination shows the server message
        // instead.
        if (myMySubscribeDataEntity.getCode() == 200&&myMySubscribeDataEntity.getError()==0) {
            ToastUtils.showMySubscribeToast();
        }else {
            ToastUtils.show(myMySubscribeDataEntity.getMessage());
        }
    }

    @Override
    public void brokerTelDataToView(BrokerTelEntity brokerTelEntity) {
        if (isFinishing()) return;
        if (brokerTelEntity.getCode() == 200) {
            setAgent(brokerTelEntity.getData());
        }

    }

    @Override
    public void detailsCompareDataToView(
            String jsonData, HouseSourceInfoEntity houseSourceInfoEntity) {
        if (isFinishing()) return;
        // Any parse or conversion failure is printed and swallowed, which leaves the price section
        // unchanged.
        try {
            Gson gson = new Gson();
            DetailsHousePriceReferenceEntity referenceEntity =
                    gson.fromJson(jsonData, DetailsHousePriceReferenceEntity.class);
            if (referenceEntity != null && referenceEntity.getCode() == 200) {

                DetailsHousePriceReferenceEntity.DataBean dataBean =
                        ObjectUtil.changeT(
                                referenceEntity.getData(), DetailsHousePriceReferenceEntity.DataBean.class);
                // If the data cannot be turned into a DataBean, nothing is drawn.
                if (dataBean != null) {
                    int high_price = dataBean.getHigh_price();
                    int low_price = dataBean.getLow_price();
                    initHousePriceInterval(high_price, low_price, houseSourceInfoEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void boroughInfoDataToView(String jsonData) {
        if (isFinishing()) return;
        // As with the price data, failures are swallowed and the borough fields keep their
        // previous text.
        try {
            Gson gson = new Gson();
            DetailsBoroughDataEntity boroughDataEntity =
                    gson.fromJson(jsonData, DetailsBoroughDataEntity.class);

            if (boroughDataEntity != null && boroughDataEntity.getCode() == 200) {

                DetailsBoroughDataEntity.DataBean boroughDataBean =
                        ObjectUtil.changeT(
                                boroughDataEntity.getData(), DetailsBoroughDataEntity.DataBean.class);
                if (boroughDataBean != null) {

                    initBaiduMap(
                            boroughDataBean.getLayout_map(),
                            boroughDataBean.getAddr(),
                            boroughDataBean.getBorough_name());
                    // The address is kept on the activity for later use outside this callback.
                    address = boroughDataBean.getAddr();
                    DetailsBoroughDataEntity.DataBean.BoroughInfoBean boroughInfoBean =
                            ObjectUtil.changeT(boroughDataBean.getBorough_info(), DetailsBoroughDataEntity.DataBean.BoroughInfoBean.class);
                    if (boroughInfoBean != null) {
                        String borough_completion = boroughInfoBean.getBorough_completion();
                        // Each empty field shows "暂无" instead of a blank.
                        if (TextUtils.isEmpty(borough_completion)) {
                            houseYear.setText("暂无");
                        } else {
                            houseYear.setText(borough_completion);

                        }
                        String provide_elevator = boroughInfoBean.getProvide_elevator();
                        if (TextUtils.isEmpty(provide_elevator)) {
                            tvHouseAcreageValue.setText("暂无");
                        } else {
                            tvHouseAcreageValue.setText(provide_elevator);

                        }
                        String borough_property_right = boroughInfoBean.getBorough_property_right();
                        if (TextUtils.isEmpty(borough_property_right)) {
                            ownTime.setText("暂无");
                        } else {
                            // Adds the unit to the value. For example, "70" is shown as "70年".
                            ownTime.setText(borough_property_right + "年");
                        }
                        if (TextUtils.isEmpty(boroughInfoBean.getBorough_buildingType())) {
                            tvFloorType.setText("暂无");
                        } else {
                            tvFloorType.setText(boroughInfoBean.getBorough_buildingType());
                        }
                        tvHousePurposeView.setText(
                                TextUtils.isEmpty(boroughInfoBean.getBorough_type()) ? "暂无" : boroughInfoBean.getBorough_type());
                    }

                    // Statistics are sent only when borough data was parsed, even if borough_info
                    // itself was missing.
                    uploadStatisticsInfo(boroughDataBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBrokerVideoListResult(SecondHouseBrokerVideoDataEntity entity, String msg) {
        // Any empty signal, whether a null list, zero items or total 0, switches to the empty view
        // and hides the "all" link.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0
                || entity.getTotal() == 0) {
            //empty
            rvBrokerVideo.setVisibility(View.GONE);
            emptyVBrokerVideo.setVisibility(View.VISIBLE);
            tvBrokerVideoAll.setVisibility(View.GONE);
            // The empty view's button opens the publish-flow page with flowType "3" and records
            // the click.
            emptyVBrokerVideo.setData(com.zhuge.common.R.drawable.ic_ssp_empty_data, "还没有随手拍内容呢～\n随手拍由经纪人发布，若你也想发布随手拍信息，\n请下方点击了解发布流程", view -> {
                ARouter.getInstance().build("/common/video_publish_flow")
                        .withString("flowType", "3")
                        .navigation();
                StatisticsUtils.trackClickEvent("", "", "1101", "release-process_button", "查看发布流程");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            tvBrokerVideo.setText("房源随手拍(0)");
        } else {
            rvBrokerVideo.setVisibility(View.VISIBLE);
            emptyVBrokerVideo.setVisibility(View.GONE);
            List<BoroughBrokerVideoEntity> entityList = entity.getList();
            int total = entity.getTotal();
            tvBrokerVideo.setText("房源随手拍(" + total + ")");
            // The "all" link appears only when total exceeds 5, matching the five-item cap applied
            // to the adapter below.
            tvBrokerVideoAll.setVisibility(total > 5 ? View.VISIBLE : View.GONE);
            tvBrokerVideoAll.setOnClickListener(v -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "secondHouseVideo");
                params.put("sortIndex", 0);
                params.put("childIndex", 0);
                // The full list is serialized with Gson and re-parsed into a fastjson JSONArray.
                // This way the Flutter page receives plain JSON structures rather than entity
                // objects.
                params.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                params.put("city", city);
                params.put("id", houseIdAll);
                params.put("name", "");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/houseVideoListPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The adapter gets at most the first five items. The Flutter pages always receive the
            // full entity list. For example, with total 12 and 12 items, five are shown.
            List<BoroughBrokerVideoEntity> dataList = total > 5 ? entityList.subList(0, 5) : entityList;
            CommunityBrokerVideoAdapter adapter = new CommunityBrokerVideoAdapter(dataList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "secondHouseVideo");
                params.put("sortIndex", 0);
                // position indexes the shown items. Because those are the first five of the full
                // list, it is also the index into the list passed as arguments.
                params.put("childIndex", position);
                params.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                params.put("city", city);
                params.put("id", houseIdAll);
                params.put("name", "");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/viewHouseImageVideoPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            });
            // The layout manager is set only once, so repeated results reuse it and only swap the
            // adapter.
            if (rvBrokerVideo.getLayoutManager() == null) {
                rvBrokerVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            }
            rvBrokerVideo.setAdapter(adapter);
        }
    }

    @Override
    public void getBoroughReportResult(BoroughReportEntity entity, String msg) {
        // A missing borough_id hides the report block and toasts the message passed in.
        if (entity == null || TextUtils.isEmpty(entity.getBorough_id())) {
            llBoroughReport.setVisibility(View.GONE);
            showToast(msg);
        } else {
            llBoroughReport.setVisibility(View.VISIBLE);
            llBoroughReport.setOnClickListener(v -> {
                // The report statistic is sent only for logged-in users. Navigation happens either
                // way.
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughIdAll, city);
                }
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getM_url())
                        .withInt("is_share", 1)
                        .withBoolean("is_close", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvLookReport.setOnClickListener(v -> {
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughIdAll, city);
                }
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getM_url())
                        .withInt("is_share", 2)
                        .withBoolean("is_close", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvBoroughScore.setText("" + entity.getC_zhuge_score());
            // Divides the score by 20 to map it onto the star rating. For example, a score of 80
            // gives 4.
            ratingBoroughStar.setRating(entity.getZhuge_score() / 20);
            // The city rank is inserted as text after "| 全市前", so the server value appears
            // unchanged.
            tvBoroughRank.setText(String.format("| 全市前%s", entity.getCity_rank()));
            tvBoroughEduScore.setText(entity.getEducation_element());
            tvBoroughSupportScore.setText(entity.getSupport_index());
            tvBoroughMarketScore.setText(entity.getMarket_activity());
            tvBoroughPropertyScore.setText(entity.getProperty_service());
        }
    }

    @Override
    public void boroughReportStatisticResult(BoroughReportEntity entity, String msg) {

    }

    /**
     * Switches the week/month checkboxes. The selected one gets white text and is checked; the
     * other gets the orange color and is unchecked.
     */
    public class TxtListener implements View.OnClickListener {
        private int index;

        TxtListener(int index) {
            this.index = index;
        }


        @Override
        public void onClick(View v) {
            // Index 0 selects week and 1 selects month. Any other index only records the click.
            switch (index) {
                case 0:
                    cbWeek.setTextColor(getResources().getColor(R.color.white));

                    cbWeek.setChecked(true);
                    cbMonth.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbMonth.setChecked(false);
                    break;

                case 1:
                    cbWeek.setTextColor(getResources().getColor(R.color.color_FF8400));

                    cbWeek.setChecked(false);
                    cbMonth.setTextColor(getResources().getColor(R.color.white));
                    cbMonth.setChecked(true);
                    break;

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
