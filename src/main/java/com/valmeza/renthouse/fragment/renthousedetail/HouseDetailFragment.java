/*
 * Shows the details of one rental listing. newInstance packs the listing entity, its id, the city,
 * an int house type and a type entity into the arguments. onCreateView unpacks them and switches
 * the layout sections by house type (1 or anything else). It then draws the borough map, fills the
 * borough and area row labels, and asks HouseDetailPresenter for feedback, subscription status,
 * the disclaimer and up to three related houses. The presenter replies through the HouseDetailView
 * methods at the bottom. Clicks open list, map, web or feedback screens with search filters built
 * from the listing. The map's lifecycle follows the fragment's onResume, onPause and
 * onDestroyView.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.activity.BaiduMapActivity;
import com.valmeza.activity.PhoneLoginActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.app.AppContext;
import com.valmeza.entity.DisclaimerEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.model.Hourse;
import com.valmeza.model.HourseFilter;
import com.valmeza.model.HouseModel;
import com.valmeza.model.SearchType;
import com.valmeza.renthouse.activity.detailbrandapartmentlist.DetailBrandAparListActivity;
import com.valmeza.renthouse.activity.feedback.UserFeedBackActivity;
import com.valmeza.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.valmeza.renthouse.activity.renthouselist.RentListActivity;
import com.valmeza.renthouse.adapter.ApartmentHouseAdapter;
import com.valmeza.renthouse.adapter.HouseServiceTagAdapter;
import com.valmeza.renthouse.bean.FeedbackEntity;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;
import com.valmeza.renthouse.bean.HouseTypeEntity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源详情
 */
public class HouseDetailFragment extends BaseFragment implements HouseDetailContract.HouseDetailView {

    @Bind(R.id.borough_title_tips)
    TextView mBoroughTitleTips;
    @Bind(R.id.tv_sub_status)
    TextView tv_sub_status;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.destail)
    TextView mDestail;
    @Bind(R.id.ratingBar)
    AppCompatRatingBar mRatingBar;
    @Bind(R.id.rl_rating_bar)
    RelativeLayout mRlRatingBar;
    @Bind(R.id.tv_subway_str)
    TextView tv_subway_str;
    @Bind(R.id.ll_borough)
    LinearLayout borough_layout;
    @Bind(R.id.contain_baidu_map)
    RelativeLayout mContainBaiduMap;
    @Bind(R.id.rl_feature)
    RecyclerView mRlFeature;
    @Bind(R.id.ll_feature)
    LinearLayout mLlFeature;
    @Bind(R.id.ll_safe_hint)
    LinearLayout mLlSafeHint;
    @Bind(R.id.tv_house_count)
    TextView mTvHouseCount;
    @Bind(R.id.tv_allHouse)
    TextView mTvAllHouse;
    @Bind(R.id.ll_apartment)
    LinearLayout mLlApartment;
    @Bind(R.id.tv_see_more_src)
    TextView mTvSeeMoreSrc;
    @Bind(R.id.rl_house_src)
    RelativeLayout mRlHouseSrc;
    @Bind(R.id.rl_apartment)
    RecyclerView mRlApartment;
    @Bind(R.id.tv_more_apertment)
    TextView tv_more_apertment;
    @Bind(R.id.tv_all)
    TextView mTvAll;
    @Bind(R.id.tv_disclaimer)
    TextView mTvDisclaimer;
    @Bind(R.id.layout_disclaimer)
    LinearLayout mLayoutDisclaimer;
    @Bind(R.id.ll_apartment_list)
    LinearLayout ll_apartment_list;//公寓房源列表
    @Bind(R.id.ll_userfeedback)
    LinearLayout ll_userfeedback;
    @Bind(R.id.ll_userfeedback_layout)
    LinearLayout ll_userfeedback_layout;
    @Bind(R.id.ll_smae_spread_house)
    LinearLayout ll_smae_spread_house;
    @Bind(R.id.ll_subway_layout)
    LinearLayout ll_subway_layout;
    @Bind(R.id.ll_location)
    LinearLayout ll_location;
    @Bind(R.id.ll_spread_house)
    LinearLayout ll_spread_house;
    @Bind(R.id.tv_userfeedback)
    TextView tv_userfeedback;
    @Bind(R.id.tv_apartment)
    TextView tv_apartment;
    @Bind(R.id.iv_apartment_icon)
    ImageView iv_apartment_icon;
    @Bind(R.id.rl_same_spread_house)
    RelativeLayout mRlSameSpreadHouse;
    @Bind(R.id.rl_borough_house)
    RelativeLayout mRlBoroughHouse;
    @Bind(R.id.rl_same_borough_house)
    RelativeLayout mRlSameBoroughHouse;
    @Bind(R.id.rl_cityarea_house)
    RelativeLayout rl_cityarea_house;
    @Bind(R.id.rl_same_cityarea_house)
    RelativeLayout rl_same_cityarea_house;
    @Bind(R.id.tv_borough_name)
    TextView tv_borough_name;
    @Bind(R.id.tv_same_borough_name)
    TextView tv_same_borough_name;
    @Bind(R.id.tv_same_cityarea_name)
    TextView tv_same_cityarea_name;
    @Bind(R.id.tv_cityarea_name)
    TextView tv_cityarea_name;
    /**
     * v_more and view_more are only ever hidden, in hideApartmentViews, when there are no related
     * houses to show.
     */
    @Bind(R.id.v_more)
    View v_more;
    @Bind(R.id.view_more)
    View view_more;
    private Double boroughLat = 39.915168;
    private Double boroughLng = 116.403875;
    /**
     * Set only by showFeedback. It is null until the presenter delivers feedback, and it is passed
     * on as-is when the feedback row is clicked.
     */
    private FeedbackEntity feedback;
    /**
     * Created in initMap and destroyed and nulled in onDestroyView. The null checks in the
     * lifecycle methods are needed because initMap returns before creating it when the borough has
     * no usable location.
     */
    private MapView mapView;
    private String city;
    private HouseDetailPresenter presenter;
    private HouseDetailInfoEntity houseDetail;
    private DisclaimerEntity.DataBean disclaimer;
    private String houseId;
    private int houseType;//从上个页面传递过来的房源类型
    private ApartmentHouseAdapter apartmentAdapter;
    private HouseServiceTagAdapter featureAdapter;
    /**
     * companyId and companyName are taken from the first child entry in setupHouseTypeViews when
     * houseType isn't 1. Otherwise they keep 0 and "", and the source searches are built with
     * those values.
     */
    private int companyId;
    private String companyName = "";
    private HouseTypeEntity houseTypeEntity;
    /**
     * Backing list of the related-house adapter. showHouseList refills it, and item clicks index
     * it by adapter position, so it must always match what the adapter shows.
     */
    List<HouseModel> houseModels = new ArrayList<>();

    /**
     * 实例化该Fragment
     *
     * @param houseDetail     房源详情
     * @param houseId         房源id
     * @param city            城市名称
     * @param houseType       从上个页面传递过来的房源类型
     * @param houseTypeEntity 房源类型信息
     */
    public static HouseDetailFragment newInstance(HouseDetailInfoEntity houseDetail, String houseId, String city, int houseType, HouseTypeEntity houseTypeEntity) {
        // Stores the five values under the keys that readArguments reads back. The type entity
        // goes under "houseType" and the int type goes under "type", so the two keys must not be
        // swapped.
        HouseDetailFragment fragment = new HouseDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", houseDetail);
        args.putSerializable("houseType", houseTypeEntity);
        args.putString("houseId", houseId);
        args.putString("city", city);
        args.putInt("type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            // Baidu's MapView has to be told about the host's resume and pause so that it can
            // resume and pause its rendering.
            mapView.onResume();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_house_detail, container, false);
        // Binding has to come first, since every step below reads or changes the bound views.
        ButterKnife.bind(this, root);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, houseDetail and houseTypeEntity stay null, and the steps below
            // read them anyway. So this fragment has to be created through newInstance.
            readArguments(arguments);
        }
        // The presenter has to exist before loadData. Its replies come back through this
        // fragment's view methods.
        presenter = new HouseDetailPresenter(this);
        // This runs before any click can arrive, and sets companyName and companyId, which the
        // source-search clicks use.
        setupHouseTypeViews();
        initMap();
        bindBoroughNames();
        loadData();
        initFeatureTags();
        return root;
    }

    //展示所在小区的名称以及所在区域板块
    private void bindBoroughNames() {
        // Fills one pair of rows for the borough and one pair for the second-level area. The row
        // shown depends on houseType; when a name is empty, both rows of its pair are hidden.
        String borough_name = houseDetail.getBorough_name();
        String cityarea2_name = houseDetail.getCityarea2_name();
        if (TextUtils.isEmpty(borough_name)) {
            mRlBoroughHouse.setVisibility(View.GONE);
            mRlSameBoroughHouse.setVisibility(View.GONE);
        } else {
            if (houseType == 1) {
                // For example, a borough named X gives the label "X其他在租房源" in the row used for
                // type 1. Other types get the same text in the "same" row.
                tv_borough_name.setText(borough_name + "其他在租房源");
            } else {
                tv_same_borough_name.setText(borough_name + "其他在租房源");
            }
        }
        if (TextUtils.isEmpty(cityarea2_name)) {
            rl_cityarea_house.setVisibility(View.GONE);
            rl_same_cityarea_house.setVisibility(View.GONE);
        } else {
            if (houseType == 1) {
                tv_cityarea_name.setText(cityarea2_name + "在租房源");
            } else {
                tv_same_cityarea_name.setText(cityarea2_name + "在租房源");
            }
        }
    }

    //特色标签
    private void initFeatureTags() {
        // Feature tags are only shown for houseType 2. For other types mLlFeature keeps whatever
        // visibility the layout gives it.
        if (houseType == 2) {
            List<HouseDetailInfoEntity.HouseServiceTagBean> tags = houseDetail.getHouse_service_tag();
            if (tags != null && tags.size() > 0) {
                featureAdapter = new HouseServiceTagAdapter(tags, getActivity());
                // A two-column grid that does not scroll, so the tags take their full height
                // inside the page and the outer view does the scrolling.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mRlFeature.setLayoutManager(gridLayoutManager);
                mRlFeature.setAdapter(featureAdapter);
                mLlFeature.setVisibility(View.VISIBLE);
            } else {
                mLlFeature.setVisibility(View.GONE);
            }
        }
    }

    private void loadData() {
        if (houseType == 2) {
            // Feedback is only requested for houseType 2, which is also the only type showFeedback
            // fills in.
            presenter.loadFeedback(String.valueOf(houseDetail.getId()), city);
        }
        // Listings whose apartment type is "2" skip the subscription check. initMap also hides the
        // subscription button for them when houseType is 2.
        if (!"2".equals(houseTypeEntity.getApartment_type())) {
            presenter.checkSubStatus(houseDetail, city);
        }
        HashMap<String, String> params = new HashMap<>();
        // The disclaimer is requested with an empty parameter map.
        presenter.loadDisclaimer(params);
        requestHouseList();
    }

    private void requestHouseList() {
        Map<String, String> params = new HashMap<>();
        // Requests the first page with at most three entries, which is enough for the short
        // related-house list on this page.
        params.put("pageStart", "1");
        params.put("pageLimit", "3");
        // With no city argument, the app's current city is used instead.
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
        } else {
            params.put("city", city);
        }
        // The request always asks for houseType 2, whatever the type of the listing shown here.
        params.put("houseType", String.valueOf(2));
        if (houseType == 1) {
            // Price window of min_price ±500. For example, min_price "3000" gives "2500-3500" for
            // both name and content. A min_price that isn't a plain integer makes Integer.parseInt
            // throw NumberFormatException.
            params.put("filter[price][name]", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500));
            params.put("filter[price][content]", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500));
            presenter.loadHouseList(params);
        } else {
            // Other types filter by the first child's company. Without children no source filter
            // is added, and the request covers the whole city.
            List<HouseDetailInfoEntity.ChildrenBean> childrenBeans = houseDetail.getChildren();
            if (childrenBeans != null && childrenBeans.size() > 0) {
                HouseDetailInfoEntity.ChildrenBean bean = childrenBeans.get(0);
                params.put("filter[source][name]", bean.getCompany_name());
                params.put("filter[source][content]", bean.getCompany_id() + "");
            }
            presenter.loadHouseList(params);
        }
    }

    //布局切换
    private void setupHouseTypeViews() {
        // Type 1 shows the price-range entry and the general spread section. Every other value,
        // including 0 from a missing argument, shows the company section, the safety hint and the
        // "same" spread section.
        if (houseType == 1) {
            mRlHouseSrc.setVisibility(View.VISIBLE);
            mLlApartment.setVisibility(View.GONE);
            mLlSafeHint.setVisibility(View.GONE);
            tv_more_apertment.setText("更多同价位在租房源");
            ll_smae_spread_house.setVisibility(View.GONE);
            ll_spread_house.setVisibility(View.VISIBLE);
        } else {
            List<HouseDetailInfoEntity.ChildrenBean> childrenBeans = houseDetail.getChildren();
            if (childrenBeans != null && childrenBeans.size() > 0) {
                HouseDetailInfoEntity.ChildrenBean bean = childrenBeans.get(0);
                // Only the first child is used. Its company name and id also feed the tv_allHouse
                // and tv_more_apertment searches.
                companyName = bean.getCompany_name();
                companyId = bean.getCompany_id();
                tv_apartment.setText(companyName);
                // The broker picture is loaded only when a URL is present, so the icon otherwise
                // keeps its layout default.
                if (!TextUtils.isEmpty(bean.getBroker_pic())) {
                    Glide.with(getActivity()).load(bean.getBroker_pic()).into(iv_apartment_icon);
                }
                // With a company named Y, the link reads "更多Y在租房源". Without children it falls back
                // to the generic "更多在租房源".
                tv_more_apertment.setText("更多" + companyName + "在租房源");
            } else {
                tv_more_apertment.setText("更多在租房源");
            }
            mLlSafeHint.setVisibility(View.VISIBLE);
            ll_smae_spread_house.setVisibility(View.VISIBLE);
            ll_spread_house.setVisibility(View.GONE);
            mRlHouseSrc.setVisibility(View.GONE);
            mLlApartment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从该Fragment的参数列表中获取数据
     */
    private void readArguments(Bundle arguments) {
        // A missing "type" reads as 0. Every houseType check then treats it like neither 1 nor 2:
        // the company layout is used, and tags and feedback are skipped.
        city = arguments.getString("city");
        houseId = arguments.getString("houseId");
        houseDetail = (HouseDetailInfoEntity) arguments.getSerializable("data");
        houseTypeEntity = (HouseTypeEntity) arguments.getSerializable("houseType");
        houseType = arguments.getInt("type");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            // Pausing the map mirrors onResume, so it only happens when a map exists.
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            // After destroying the map, the field is nulled so that a later initMap builds a fresh
            // MapView instead of reusing a destroyed one.
            mapView.onDestroy();
            mapView = null;
        }
        // Unbinding comes after the map teardown and clears all @Bind fields.
        ButterKnife.unbind(this);
    }

    protected void initMap() {

        // Uses the borough location to build the map section, the title, the address and the
        // subway rows. Any return before the end leaves mapView unset and the map container empty.
        HouseDetailInfoEntity.BoroughLocBean boroughLocEntity = houseDetail.getBorough_loc();
        try {
            // The location counts only when both latitude and longitude are above zero. Otherwise
            // the whole borough section is hidden and nothing more is built.
            if (boroughLocEntity != null
                    && boroughLocEntity.getLat() > 0 &&
                    boroughLocEntity.getLng() > 0) {
                boroughLat = boroughLocEntity.getLat();
                boroughLng = boroughLocEntity.getLng();
                borough_layout.setVisibility(View.VISIBLE);
            } else {
                borough_layout.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while reading the coordinates has the same effect as missing ones: the
            // section is hidden and the method returns.
            borough_layout.setVisibility(View.GONE);
            return;
        }

        // Only listings with houseType 2 and apartment type "2" use the store name as the title
        // and hide the subscription button. All others show the borough name, or "小区" when that is
        // empty.
        if (houseType == 2) {
            if ("2".equals(houseTypeEntity.getApartment_type())) {
                if (TextUtils.isEmpty(houseDetail.getStore_name())) {
                    mBoroughTitleTips.setText("周边与配套");
                } else {
                    mBoroughTitleTips.setText(houseDetail.getStore_name() + "周边与配套");
                }
                setSubStatusVisibility(View.GONE);
            } else {
                mBoroughTitleTips.setText(StringEmptyUtil.isEmptyDefault(houseDetail.getBorough_name(), "小区"));
            }
        } else {
            mBoroughTitleTips.setText(StringEmptyUtil.isEmptyDefault(houseDetail.getBorough_name(), "小区"));
        }
        // The map view is created at most once per fragment view and is added to the container
        // only at the end of this method.
        if (mapView == null) {
            mapView = new MapView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mapView.setMinimumHeight(params.height);
            mapView.setMinimumWidth(params.width);
        }
        //隐藏比例尺和缩放控件
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // This hides the map's second child as well, but only when it is an ImageView or a
        // ZoomControls, so the map keeps no visible control there.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon);
        LatLng centerPoint = new LatLng(boroughLat, boroughLng);
        BitmapDescriptor image = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon);
        OverlayOptions boroughOverlayOptions = new MarkerOptions()
                .position(centerPoint)
                .icon(image);

        // Centres the map on the borough at zoom level 16.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centerPoint).zoom(16).build());
        BaiduMap map = mapView.getMap();
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping a marker opens the full map screen at the borough's coordinates. These
                // read the fields set above, so they always match the marker.
                BaiduMapActivity.startActivity(getActivity(), houseDetail.getBorough_name(), boroughLat, boroughLng, true);
                // Returning false leaves the event unconsumed, so the map's default marker
                // handling still runs after the screen is started.
                return false;
            }
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                BaiduMapActivity.startActivity(getActivity(), houseDetail.getBorough_name(), boroughLat, boroughLng, true);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // POI taps are not consumed and open nothing. Only plain map taps and marker taps
                // start the map screen.
                return false;
            }
        });

        // Two markers with the same icon are placed at the same point. The second one has zIndex
        // 6.
        map.addOverlay(boroughOverlayOptions);
        map.setMapStatus(mapStatusUpdate);
        OverlayOptions centerOptions = new MarkerOptions().position(centerPoint).icon(bitmap).zIndex(6);
        map.addOverlay(centerOptions);

        String location = houseDetail.getBorough_address();
        if (!TextUtils.isEmpty(location)) {
            mTvLocation.setText(location);
        } else {
            // With no address, the whole location row is hidden instead of showing an empty label.
            ll_location.setVisibility(View.GONE);
        }
        String subway_str = houseDetail.getSubway_str();
        if (TextUtils.isEmpty(subway_str)) {
            ll_subway_layout.setVisibility(View.GONE);
        } else {
            tv_subway_str.setText(subway_str);
        }
        // The map is attached only after all overlays and listeners are set.
        mContainBaiduMap.addView(mapView);
        map.getUiSettings().setAllGesturesEnabled(true);
    }

    @OnClick({R.id.layout_disclaimer, R.id.ll_userfeedback, R.id.rl_borough_house, R.id.rl_cityarea_house, R.id.rl_house_src, R.id.rl_same_borough_house, R.id.rl_same_cityarea_house, R.id.rl_same_spread_house, R.id.tv_allHouse, R.id.tv_more_apertment, R.id.tv_sub_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_status:
                // A user who isn't logged in is sent to phone login with 2, and the subscription
                // is not changed.
                if (!AppContext.getInstance().isLogin()) {
                    PhoneLoginActivity.startActivity(getActivity(), 2);
                    return;
                }
                presenter.changeSubStatus(2, houseDetail);
                break;
            case R.id.tv_allHouse:
                // Searches by the company from the first child. Without children this uses an
                // empty name and id "0".
                SearchType sourceSearchType = new SearchType("source", companyName, companyId + "", "出租方");
                DetailBrandAparListActivity.start(getActivity(), sourceSearchType, houseTypeEntity);
                break;
            case R.id.rl_house_src:
                //价格范围内的房源
                RentListActivity.start(getActivity(), new SearchType("price", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500) + "元", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500)));
                break;
            case R.id.rl_borough_house:
                //小区在租房源
                RentListActivity.start(getActivity(), new SearchType("borough_id", String.valueOf(houseDetail.getBorough_name()), String.valueOf(houseDetail.getBorough_id())));
                break;
            case R.id.rl_same_spread_house:
                RentListActivity.start(getActivity(), new SearchType("price", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500) + "元", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500)));
                break;
            case R.id.rl_same_borough_house:
                RentListActivity.start(getActivity(), new SearchType("borough_id", String.valueOf(houseDetail.getBorough_name()), String.valueOf(houseDetail.getBorough_id())));
                break;
            case R.id.rl_cityarea_house:
                RentListActivity.start(getActivity(), new SearchType("cityarea2_id", houseDetail.getCityarea2_name(), houseDetail.getCityarea2_id()));
                break;
            case R.id.rl_same_cityarea_house:
                RentListActivity.start(getActivity(), new SearchType("cityarea2_id", houseDetail.getCityarea2_name(), houseDetail.getCityarea2_id()));
                break;
            case R.id.tv_more_apertment:
                if (houseType == 1) {//搜索该价格范围内的房源
                    RentListActivity.start(getActivity(), new SearchType("price", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500) + "元", (Integer.parseInt(houseDetail.getMin_price()) - 500) + "-" + (Integer.parseInt(houseDetail.getMin_price()) + 500)));
                } else {
                    SearchType sourceType = new SearchType("source", companyName, companyId + "", "出租方");
                    DetailBrandAparListActivity.start(getActivity(), sourceType, houseTypeEntity);
                }
                break;
            case R.id.layout_disclaimer:
                //免责声明
                if (disclaimer != null && !StringEmptyUtil.isEmptyBoolean(disclaimer.getUrl())) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("app_url", disclaimer.getUrl());
                    intent.putExtra("activity_name", "免责声明");
                    startActivity(intent);
                }
                break;
            case R.id.ll_userfeedback:
                Intent intent = new Intent(getActivity(), UserFeedBackActivity.class);
                // feedback is passed even when it is still null, for example when the presenter
                // hasn't replied yet or houseType isn't 2.
                intent.putExtra("data", houseDetail);
                intent.putExtra("feedback", feedback);
                intent.putExtra("houseId", houseId);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setSubStatusVisibility(int visibility) {
        tv_sub_status.setVisibility(visibility);
    }

    @Override
    public void showHouseList(HourseListEntity.DataEntity data) {
        houseModels.clear();
        List<Hourse> housework = data.getList();
        HourseFilter hourseFilter = data.getHousefilter();
        if (hourseFilter != null) {
            // For example, a filter count of 12 gives "共12间房源在出租".
            mTvHouseCount.setText("共" + hourseFilter.getCount_house() + "间房源在出租");
        }
        if (housework != null && housework.size() > 0) {
            for (Hourse hourse : housework) {
                HouseModel houseModel = new HouseModel();
                houseModel.setType(HouseModel.TYPE_HOUSE);
                // Each house is marked as type 2 and given the "元/月" price unit before it is
                // wrapped, so the adapter shows monthly rent.
                hourse.setHousetype(2);
                hourse.setQuan("元/月");
                houseModel.setHouse(hourse);
                houseModels.add(houseModel);
            }
            // This linear layout does not scroll, so the list takes its full height inside the
            // page.
            mRlApartment.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            apartmentAdapter = new ApartmentHouseAdapter(getActivity(), houseModels, houseTypeEntity);
            apartmentAdapter.setFromType(12);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
            mRlApartment.addItemDecoration(dividerItemDecoration);
            mRlApartment.setAdapter(apartmentAdapter);
            mRlApartment.addOnItemTouchListener(new ItemClickListener(mRlApartment, new ItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes houseModels, which holds the same items the adapter shows.
                    Hourse houseModel = houseModels.get(position).getHouse();
                    Bundle bundle = new Bundle();
                    bundle.putString("houseId", houseModel.getId());
                    bundle.putString("city", city);
                    bundle.putString("tradeArea", houseModel.getTrade_area());
                    bundle.putString("thumb", houseModel.getHouse_thumb());
                    bundle.putString("type", houseModel.business_type);
                    RentHouseDetailPageActivity.start(getActivity(), bundle);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        } else {
            hideApartmentViews();
        }
    }

    @Override
    public void hideApartmentViews() {
        //没有房源时隐藏
        mRlHouseSrc.setVisibility(View.GONE);
        ll_apartment_list.setVisibility(View.GONE);
        mLlApartment.setVisibility(View.GONE);
        v_more.setVisibility(View.GONE);
        view_more.setVisibility(View.GONE);
    }

    @Override
    public void showDisclaimer(DisclaimerEntity.DataBean data) {
        // Kept for the disclaimer click, which only opens the web page once this is set.
        this.disclaimer = data;
        com.valmeza.renthouse.helper.DisclaimerHelper.bindDisclaimer(data, mTvDisclaimer);
    }

    @Override
    public void showFeedback(FeedbackEntity data) {
        // Filled only for houseType 2. For example, user_num "5" and feedback ["a","b","c"] give
        // "5:a、b、c"; an empty list gives "5:".
        if (data != null && houseType == 2) {
            this.feedback = data;
            List<String> feedback = data.getFeedback();
            String user_num = data.getUser_num();
            StringBuilder builder = new StringBuilder();
            builder.append(user_num + ":");
            for (int i = 0; i < feedback.size(); i++) {
                // The separator "、" goes after every item except the last, so the text never ends
                // with one.
                if (i != feedback.size() - 1) {
                    builder.append(feedback.get(i) + "、");
                } else {
                    builder.append(feedback.get(i));
                }
            }
            tv_userfeedback.setText(builder.toString());
            ll_userfeedback_layout.setVisibility(View.VISIBLE);
        } else {
            ll_userfeedback_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPageState(HouseDetailContract.PageState pageState) {

    }
}
