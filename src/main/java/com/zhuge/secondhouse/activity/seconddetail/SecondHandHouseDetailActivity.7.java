package com.zhuge.secondhouse.activity.seconddetail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.TextureMapView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.city.CityUtils;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.EncodingUtil;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;
import com.zhuge.secondhouse.fragment.SecondTrendFragment;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Detail screen for one second-hand listing; subclasses may set baiduMapAll, dialog and the
 * channel fields this class reads.
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter>
        implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener,
        DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    protected int isCircleFriend;
    public String houseTitle;
    @BindView(6070)
    TextView housePrice;
    @BindView(6080)
    TextView houseToward;
    @BindView(6042)
    TextView floorCount;
    @BindView(6009)
    TextView decorate;
    @BindView(6278)
    TextView tvUnitPrice;
    @BindView(4403)
    TextView imageCurrentDesc;

    protected HouseSourceInfoEntity.DataBean dataBean;
    protected String minPriceAll;
    @BindView(6039)
    TextView tvFirstPay;
    @BindView(5525)
    View rlTv5;

    // 指导价view
    @BindView(5632)
    LinearLayout layoutGuidePrice;
    @BindView(5633)
    TextView tvGuideTotalPrice;
    @BindView(5634)
    TextView tvGuideUnitPrice;

    @BindView(4667)
    View layoutAvgPriceTrend;
    @BindView(5951)
    TextView tvBoroughBasicView;
    private SecondTrendFragment simpleAvgChartFragment;
    private String mapAddress = "";
    /**
     * Number of trend requests still pending; each request issued in initHouseInfoDetail adds one
     * and each success callback subtracts one.
     */
    private int secondNum = 0;
    /**
     * Becomes true once any trend callback returns a non-empty list and is never reset, so a later
     * empty list cannot hide the chart.
     */
    private boolean isHasTrend = false;
    private String snapshot;
    public String fromChannel;
    public String brokerIdAll;
    public String houseIdAll;
    public String city;
    protected String thumb;
    protected String boroughIdAll;
    public String boroughName;
    protected TextureMapView baiduMapAll;

    protected AlertDialog dialog;
    private FragmentManager supportFragmentManager;

    @Override
    public void onResume() {
        super.onResume();
        // The map view is optional, so every lifecycle forward is null-checked.
        if (baiduMapAll != null) {
            baiduMapAll.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baiduMapAll != null) {
            baiduMapAll.onPause();
        }
    }

    @Override
    public SecondHandDetailPresenter getPresenter() {
        return new SecondHandDetailPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trackTimerEnd();
        stopCallingStateListener();
        if (supportFragmentManager != null) {
            // 移除由fm管理的所有fragment
            List<Fragment> fragments = supportFragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment itemFragment : fragments) {
                    // commitAllowingStateLoss is needed because instance state is already saved by
                    // the time onDestroy runs, and a plain commit would throw.
                    supportFragmentManager.beginTransaction().remove(itemFragment).commitAllowingStateLoss();
                }
            }
        }
        if (baiduMapAll != null) {
            baiduMapAll.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
            // Nulled so no later code reuses a dialog from a destroyed activity.
            dialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否返回成功
        if (resultCode == -1) {
            switch (requestCode) {
                case 1333:// 举报反馈
                    HashMap<String, String> mapVerify = new HashMap<>();
                    mapVerify.put("house_id", houseIdAll);
                    mapVerify.put("cityid", App.getApp().getCurCity().getId());
                    mapVerify.put("house_type", "1");
                    if (!TextUtils.isEmpty(houseTitle)) {
                        mapVerify.put("house_name", houseTitle);
                    }
                    if (!TextUtils.isEmpty(snapshot)) {
                        mapVerify.put("snapshot", snapshot);
                    }
                    // dataBean must already be loaded when this result arrives.
                    mapVerify.put("borough_id", dataBean.getBorough_id());

                    ARouter.getInstance().build("/common/report_feedback").withSerializable("hashMap", mapVerify).navigation();
                    break;
                case 0x0003:
                    // 1 means the user subscribed, so the subscription views are hidden.
                    int isSub = data.getIntExtra("is_sub", 0);
                    if (isSub == 1) {
                        setSubStatusViewGone();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds the advice text: first who the listing is entrusted to, then a price verdict. With no
     * children only the verdict is returned. With no price or area, or an area of 0, only the
     * entrusted text is returned.
     */
    public CharSequence changeHousePriceDesc(int cityPrice, int lowPrice, HouseSourceInfoEntity object) {
        List<HouseSourceInfoEntity.DataBean.ChildrenBean> childrenBeans = ObjectUtil.changeToList(object.getData().getChildren(), HouseSourceInfoEntity.DataBean.ChildrenBean[].class);
        StringBuilder buffer = new StringBuilder();
        if (childrenBeans != null && !childrenBeans.isEmpty()) {
            boolean[] hasCustomerManager = new boolean[2]; //  first:true 含个人房源(业主), second: true 含经纪公司
            for (HouseSourceInfoEntity.DataBean.ChildrenBean dataBean : childrenBeans) {
                // Any source name other than "业主" counts as a brokerage.
                if ("业主".equals(dataBean.getSource_name())) {
                    hasCustomerManager[0] = true;
                } else {
                    hasCustomerManager[1] = true;
                }
            }
            //                如果既含有经纪公司又含有个人房源，那么文案是：本房源已委托[] 个经纪公司出售，您也可以直接联系业主
            if (hasCustomerManager[0] && hasCustomerManager[1]) {
                buffer.append("本房源已委托");
                // Assumes exactly one owner entry, so 4 children with one owner gives "3"
                // companies.
                buffer.append(childrenBeans.size() - 1);
                buffer.append("个经纪公司出售，您也可以直接联系业主。");
            } else {
                //                若只含有个人房源，那么文案是：本房源为直售房源，您可以直接联系业主
                if (hasCustomerManager[0] && !hasCustomerManager[1]) {
                    buffer.append("本房源为直售房源，您可以直接联系业主。");
                } else {
                    //                    若只含经纪公司，那么文案是：本房源已委托[n]个经纪公司出售。
                    if (!hasCustomerManager[0] && hasCustomerManager[1]) {
                        buffer.append("本房源已委托");
                        buffer.append(childrenBeans.size());
                        buffer.append("个经纪公司出售。");
                    }
                }
            }

            //                再来一段文案：当前最低报价为来自【xxx(经纪公司/个人房源的名字)】
            HouseSourceInfoEntity.DataBean.ChildrenBean minBrokerPrice = Collections.min(childrenBeans, (o1, o2) -> {
                if (o1.getTotalprice() != 0 && o2.getTotalprice() != 0) {
                    if (o1.getTotalprice() - o2.getTotalprice() > 0) {
                        return 1;
                    }
                    if (o1.getTotalprice() - o2.getTotalprice() == 0) {
                        return 0;
                    }
                    return -1;
                }
                return 1;
            });
            StringBuilder minBuffer = new StringBuilder();
            minBuffer.append("当前最低报价为来自");
            for (HouseSourceInfoEntity.DataBean.ChildrenBean childenBean : childrenBeans) {
                if (childenBean.getTotalprice() == minBrokerPrice.getTotalprice()) {
                    if (TextUtils.isEmpty(minBuffer.toString())) {
                        minBuffer.append(childenBean.getSource_name());
                    } else {
                        minBuffer.append("");
                        minBuffer.append(childenBean.getSource_name());
                    }
                }
            }

        }

        String totalPrice = object.getData().getMin_price();
        String acreage = object.getData().getHouse_totalarea();
        if (TextUtils.isEmpty(totalPrice) || TextUtils.isEmpty(acreage)) {
            return buffer.toString();
        }
        float priceFl = Float.parseFloat(totalPrice);
        float acreageFl = Float.parseFloat(acreage);
        // Prevents division by zero in the average below.
        if (acreageFl == 0) {
            return buffer.toString();
        }
        // min_price is in units of 10,000 yuan, so 300 over 100 m² gives 300 * 10000 / 100 = 30000
        // yuan per m², truncated to an int.
        int avgPrice = (int) (priceFl * 10000 / acreageFl);
        // lowPrice is checked first, so cityPrice is only the upper bound for the "reasonable"
        // band and should be at least lowPrice.
        if (avgPrice < lowPrice) {
            buffer.append("该房源当前价格偏低，建议尽快预约看房。");
        } else if (avgPrice < cityPrice) {
            buffer.append("该房源当前价格合理，建议预约看房，综合周边情况考虑。");
        } else {
            buffer.append("该套房源当前价格偏高，建议与房东/经纪人砍价。");
        }
        return buffer.toString();
    }


    /**
     * Opens the WeChat share screen. It stops with a toast when the detail is not loaded, or when
     * channel "22" has no broker id.
     */
    protected void showshare() {

        if (dataBean == null) {
            showToast("数据加载失败");
            return;
        }
        String shareTitle = "";
        String minPrice = dataBean.getMin_price();
        String houseTitle = dataBean.getHouse_title();
        String hasTotalArea = TextUtils.isEmpty(dataBean.getHouse_totalarea()) ? "" : dataBean.getHouse_totalarea();
        String room = "";
        try {
            // Zero counts are dropped, so 3 rooms and 0 halls gives "3室".
            if (dataBean.getHouse_room() > 0) {
                room = dataBean.getHouse_room() + "室";
            }
            if (dataBean.getHouse_hall() > 0) {
                room += dataBean.getHouse_hall() + "厅";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String boroughName = dataBean.getBorough_name();
        if (!"22".equals(fromChannel)) {
            shareTitle = String.format(getString(com.zhuge.secondhouse.R.string.share_decribe), boroughName, room, hasTotalArea, minPriceAll + "万元");
        } else {
            shareTitle = dataBean.getCityarea_name() + " " + dataBean.getCityarea2_name() + " | " + dataBean.getBorough_name() + " " + room + " " + hasTotalArea + "m² " + minPrice + "万";
        }
        String shareUrl;
        // Channel "22" links to the broker's own page and repeats the broker id as a query
        // parameter.
        if ("22".equals(fromChannel)) {
            if (StringEmptyUtil.isEmpty(brokerIdAll)) {
                showToast("经纪人id有误");
                return;
            }
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + "/" + brokerIdAll + ".html?broker_id=" + brokerIdAll;
        } else if (isCircleFriend == 17) { // 经纪人圈
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + ".html?platfrom=jjrFriendList";
        } else {
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + ".html";
        }
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("sourceLogo", thumb);
        // This houseTitle is the local taken from dataBean, not the field.
        bundle.putString("content", houseTitle);
        bundle.putString("title", shareTitle);
        bundle.putString("house_id", houseIdAll);
        bundle.putString("shareFriendTitle", shareTitle);
        if (CityUtils.isOpenCity()) {
            bundle.putInt("type", 11);
            String orginPath = "/pages/home/index?city=" + city + "&url=";
            // The inner path is URI-encoded so its "?" and "&" stay inside the url parameter
            // instead of splitting the outer query.
            String path_new = orginPath + EncodingUtil.encodeURIComponent("/pages/old/detail/index?id=" + houseIdAll + "&houseType=" + 1 + "&city=" + city);
            bundle.putString("path", path_new);
        }
        WechatShareActivity.startActivity(SecondHandHouseDetailActivity.this, bundle);
    }

    @Override
    public void onUpdateTipInfo(int position, int count) {
        String contentDesc = position + "/" + count;
        imageCurrentDesc.setText(contentDesc);
    }

    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> mediaImgs) {
        // Out-of-range positions are ignored rather than throwing.
        if (mediaImgs == null || (mediaImgs.isEmpty()) || position < 0 || position >= mediaImgs.size()) {
            return;
        }
        MediaImg mediaImg = mediaImgs.get(position);
        // Type 2 is video, 3 is a web page, 6 is VR, and anything else opens the image viewer at
        // the tapped position.
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 6) {
            String vr_url = mediaImg.getUrl();
            if (!TextUtil.isEmpty(vr_url)) {
                ARouter.getInstance().build("/common/web_view").withString("app_url", vr_url).withInt("is_share", 2).navigation();
            } else {
                ToastUtils.show("VR来源不存在");
            }
        } else {
            ARouter.getInstance()
                    .build("/new/show_imageview")
                    .withInt("position", position)
                    .withString("title", houseTitle)
                    .withString("name", boroughName)
                    .withSerializable("list", mediaImgs).navigation();
        }
    }

    /**
     * Fills the basic info rows and starts one trend request per available area or borough id.
     * simpleAvgChartFragment must already be set.
     */
    protected void initHouseInfoDetail(HouseSourceInfoEntity.DataBean data) {
        String first_pay = data.getDownpayment_price();
        if (!TextUtils.isEmpty(first_pay)) {
            // Drops trailing zeros, so "85.50" becomes "85.5". If parsing fails, the raw string is
            // kept.
            DecimalFormat df = new DecimalFormat("#0.##");
            try {
                first_pay = df.format(Float.parseFloat(first_pay));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(first_pay)) {
            tvFirstPay.setText("暂无");
            // An empty down payment hides the whole row.
            rlTv5.setVisibility(View.GONE);
        } else {
            rlTv5.setVisibility(View.VISIBLE);
            String lastPayMonth = data.getMonthly_supply();
            if (TextUtils.isEmpty(lastPayMonth)) {
                tvFirstPay.setText(String.format("预计%s万元", first_pay));
            } else {
                tvFirstPay.setText(String.format("预计%s万元，月供%s元", first_pay, lastPayMonth));
            }
        }
        if (TextUtils.isEmpty(data.getHouse_floor())) {
            floorCount.setText("暂无");
        } else {
            // Gives "5/18层" as floor over top floor.
            String floor = data.getHouse_floor() + "/" + data.getHouse_topfloor() + "层";
            floorCount.setText(floor);
        }
        if (TextUtils.isEmpty(data.getHouse_toward())) {
            houseToward.setText("暂无");
        } else {
            houseToward.setText(data.getHouse_toward());
        }
        // 房源指导价
        boolean isShenzhenCity = "sz".equals(city);
        // Only shown in city "sz" with a non-empty, non-"0" guide price. The texts below are set
        // even when the layout stays hidden.
        boolean isGuidePriceValid = isShenzhenCity && !TextUtils.isEmpty(data.getHouse_guided_price()) && !"0".equals(data.getHouse_guided_price());
        layoutGuidePrice.setVisibility(isGuidePriceValid ? View.VISIBLE : View.GONE);
        tvGuideTotalPrice.setText(String.format("%s万", data.getHouse_total_price()));
        tvGuideUnitPrice.setText(String.format("%s元/平（查看详情）", data.getHouse_guided_price()));
        tvGuideUnitPrice.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", "https://assets.example/static/common/html/web/szcankaojia.html")
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Replacement price text takes priority over the numeric minimum.
        if (!TextUtils.isEmpty(data.getPrice_replace())) {
            housePrice.setText(data.getPrice_replace());
        } else {
            housePrice.setText(minPriceAll + "万");

        }

        String totalPrice = data.getMin_price();
        String acreage = data.getHouse_totalarea();
        // If either value is empty the unit price view keeps its previous text. An area of 0 shows
        // "0元/m²".
        if (!TextUtils.isEmpty(totalPrice) && !TextUtils.isEmpty(acreage)) {
            float priceFl = Float.parseFloat(totalPrice);
            float acreageFl = Float.parseFloat(acreage);
            if (acreageFl == 0) {
                tvUnitPrice.setText(String.format("%d元/m²", 0));
            } else {
                tvUnitPrice.setText(String.format("%d元/m²", (int) (priceFl * 10000 / acreageFl)));
            }
        }
        if (TextUtils.isEmpty(data.getHouse_fitment())) {
            decorate.setText("");
        } else {
            decorate.setText(data.getHouse_fitment());
        }
        if (!TextUtils.isEmpty(data.getBorough_name())) {
            tvBoroughBasicView.setText(String.format("%s [ %s - %s ]", data.getBorough_name(), data.getCityarea_name(), data.getCityarea2_name()));
        }
        simpleAvgChartFragment.setHouseInfo(data);

        if (!TextUtil.isEmpty(data.getCityarea_id())) {
            // The count is raised before the request starts, so a reply can never drive secondNum
            // to zero while other requests are still pending.
            secondNum++;
            mapAddress = "[" + data.getCityarea_name() + "]";
            mPresenter.getSecondCityTrend(city, data.getCityarea_id());
        }
        if (!TextUtil.isEmpty(data.getCityarea2_id())) {
            secondNum++;
            mPresenter.getSecondCity2Trend(city, data.getCityarea2_id());
            // The first-level check already filled mapAddress, so the combined "[area area2]"
            // label replaces it only when both ids are present.
            if (!TextUtil.isEmpty(mapAddress))
                mapAddress = "[" + data.getCityarea_name() + " " + data.getCityarea2_name() + "]";
        }
        if (!TextUtils.isEmpty(data.getBorough_id())) {
            secondNum++;
            mPresenter.getSecondBoroughTrend(city, data.getBorough_id());
        }
    }


    /**
     * 行政区二手房均价走势
     */
    @Override
    public void getSecondCityTrendSuccess(List<SecondTrendEntity> list) {
        // The chart is shown only when the last pending request returns and at least one list was
        // non-empty. For example, with a first-level area id and a borough id, two requests go
        // out: the first reply leaves 1, and the second leaves 0 and shows the chart.
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListArea(list);
        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }
    }

    /**
     * 二级区域二手房均价走势
     */
    @Override
    public void getSecondCity2TrendSuccess(List<SecondTrendEntity> list) {
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListArea2(list);

        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }

    }

    @Override
    public void getSecondBoroughTrendSuccess(List<SecondTrendEntity> list) {
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListBorough(list);

        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }

    }
}
