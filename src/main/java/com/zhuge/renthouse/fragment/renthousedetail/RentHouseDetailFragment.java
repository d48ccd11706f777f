/*
 * Shows the detail section for one rental listing. It reads the listing, city, type and flags from
 * its arguments, then lays out either the type 1 variant or the other variant. It draws a Baidu
 * map of the borough and sends requests through a HouseDetailPresenter that is given this fragment
 * as its view. onCreateView fixes the order: bind views, read arguments, create the presenter,
 * apply the type-specific layout, build the map and the more-listings rows, send requests, then
 * fill the feature grid. The overridden view methods fill the similar-listings list, subscribe
 * button, feedback line, disclaimer and expert-reading list. Clicks open listing searches filtered
 * by price range, borough, cityarea2 or company taken from the loaded listing.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.CommunityExpertExplainAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseFilter;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.DisclaimerUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.ViewToBitmapUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.detailbrandapartmentlist.DetailBrandAparListActivity;
import com.zhuge.renthouse.activity.feedback.UserFeedBackActivity;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.adapter.DetailBrandAparListAdapter;
import com.zhuge.renthouse.adapter.HouseFeatureAdapter;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.renthouse.entity.HouseTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:整租详情
 */
public class RentHouseDetailFragment extends BaseFragment implements HouseDetailContract.View {

    /**
     * Views below are null until ButterKnife.bind runs in onCreateView. Several come in pairs (the
     * borough rows, the cityarea rows, ll_spread_house and ll_same_spread_house): setLayout and
     * initMoreHouseLayout fill or show one member for type 1 and the other member for any other
     * type.
     */
    @BindView(R2.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R2.id.ll_userfeedback)
    LinearLayout llUserfeedback;
    @BindView(R2.id.ll_userfeedback_layout)
    LinearLayout llUserfeedbackLayout;
    @BindView(R2.id.tv_userfeedback)
    TextView tvUserfeedback;
    @BindView(R2.id.tv_borough_name)
    TextView tvBoroughName;
    @BindView(R2.id.rl_borough_house)
    RelativeLayout mRlBoroughHouse;
    @BindView(R2.id.ll_no_subway_layout)
    LinearLayout boroughLayout;
    @BindView(R2.id.borough_title_tips)
    TextView mBoroughTitleTips;
    @BindView(R2.id.tv_same_borough_name)
    TextView tvSameBoroughName;
    @BindView(R2.id.rl_same_borough_house)
    RelativeLayout mRlSameBoroughHouse;
    @BindView(R2.id.tv_cityarea_name)
    TextView tvCityareaName;
    @BindView(R2.id.rl_cityarea_house)
    RelativeLayout rlCityareaHouse;
    @BindView(R2.id.tv_same_cityarea_name)
    TextView tvSameCityareaName;
    @BindView(R2.id.rl_same_cityarea_house)
    RelativeLayout rlSameCityareaHouse;
    @BindView(R2.id.tv_more_apertment)
    TextView tvMoreApertment;
    @BindView(R2.id.v_more)
    View vMore;
    @BindView(R2.id.tv_see_more_src)
    TextView mTvSeeMoreSrc;
    @BindView(R2.id.rl_house_src)
    RelativeLayout mRlHouseSrc;//更多房源
    @BindView(R2.id.tv_houseCount)
    TextView mTvHouseCount;
    @BindView(R2.id.iv_apartment_icon)
    ImageView ivApartmentIcon;
    @BindView(R2.id.tv_apartment)
    TextView tvApartment;
    @BindView(R2.id.ll_apartment)
    LinearLayout mLlApartment;
    @BindView(R2.id.rl_apartment)
    RecyclerView mRlApartment;
    @BindView(R2.id.tv_all)
    TextView mTvAll;
    @BindView(R2.id.ll_apartment_list)
    LinearLayout llApartmentList;
    @BindView(R2.id.tv_allHouse)
    TextView mTvAllHouse;
    @BindView(R2.id.destail)
    TextView mDestail;
    @BindView(R2.id.v_more_house)
    View viewMore;
    @BindView(R2.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R2.id.rl_ratingBar)
    RelativeLayout mRlRatingBar;
    @BindView(R2.id.tv_disclaimer)
    TextView mTvDisclaimer;
    @BindView(R2.id.container_baidu_map)
    RelativeLayout mContainBaiduMap;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.borough_location)
    LinearLayout llLocation;
    @BindView(R2.id.tv_subway_str)
    TextView tvSubwayStr;
    @BindView(R2.id.ll_subway)
    LinearLayout llSubwayLayout;
    @BindView(R2.id.ll_safe_hint)
    LinearLayout mLlSafeHint;
    @BindView(R2.id.rl_feature)
    RecyclerView mRlFeature;//特色设施
    @BindView(R2.id.ll_feature)
    LinearLayout mLlFeature;
    @BindView(R2.id.layout_disclaimer)
    LinearLayout mLayoutDisclaimer;
    @BindView(R2.id.ll_exp_read)
    LinearLayout llExpertRead;
    @BindView(R2.id.rv_exp_read)
    MyRecyclerView rvExpertRead;
    @BindView(R2.id.tv_allread)
    TextView tvAllread;
    @BindView(R2.id.tv_see_allread)
    TextView tvSeeAllread;
    @BindView(R2.id.rl_same_spread_house)
    RelativeLayout mRlSameSpreadHouse;
    @BindView(R2.id.ll_same_spread_house)
    LinearLayout llSmaeSpreadHouse;
    @BindView(R2.id.ll_spread_house)
    LinearLayout llSpreadHouse;


    private String city;
    private int mType;//1：中介房源 2：品牌公寓
    /**
     * Listing read from the arguments. Most methods dereference it without a null check, so
     * newInstance must receive a non-null entity.
     */
    private HouseDetailInfoEntity mData;
    private String mHouseid;
    private TextureMapView baidu_map;
    /**
     * Its apartment_type decides two things: "2" skips the subscribe-status request, and it
     * switches the map title to the store name. The entity is also passed to the list adapter and
     * the brand apartment list screen.
     */
    private HouseTypeEntity houseTypeEntity;
    /**
     * Created in onCreateView before any request is sent, and released in onDestroyView.
     */
    private HouseDetailPresenter mPersenter;
    /**
     * Kept from setFeedbackLayout so the feedback screen opened from ll_userfeedback receives the
     * same data that was displayed.
     */
    private FeedbackEntity mFeedbackEntity;
    List<HouseModel> temporaryList = new ArrayList<>();//存储相似房源数据集合
    /**
     * Both coordinates are replaced in initBaiduMap by the borough location when both are
     * positive. They are then sent to the around-map page from the marker and map click handlers.
     */
    private Double lat = 39.915168;
    private Double lng = 116.403875;
    /**
     * Filled by setLayout from the first child entry in the non-type-1 layout. They stay "" and 0
     * when there are no children, and they form the company filter for the tv_more_apertment and
     * tv_allHouse clicks.
     */
    private String company_name = "";
    private int company_id;
    private String snapshot;//点评房源快照
    /**
     * Read from the company_recommend argument, which defaults to false, and handed to the
     * presenter right after it is created.
     */
    private boolean mIsCompanyRecommend;
    /**
     * Packs every value into the argument Bundle under the keys that initArguments reads back, so
     * the key strings in the two methods must stay identical.
     */
    public static RentHouseDetailFragment newInstance(HouseDetailInfoEntity data, String houseId, String city,
                                                      int type, HouseTypeEntity houseTypeEntity, boolean isCompanyRecommend) {
        RentHouseDetailFragment fragment = new RentHouseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("houseType", houseTypeEntity);
        bundle.putString("houseId", houseId);
        bundle.putString("city", city);
        bundle.putInt("type", type);
        bundle.putBoolean("company_recommend", isCompanyRecommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ButterKnife routes clicks on all twelve listed ids here. Each branch compares the id with
     * the matching R.id constant, builds a search filter from the loaded listing and navigates.
     */
    @OnClick({R2.id.tv_more_apertment, R2.id.tv_sub_status, R2.id.ll_userfeedback, R2.id.rl_borough_house,
            R2.id.rl_same_spread_house, R2.id.rl_same_borough_house, R2.id.rl_house_src, R2.id.rl_same_cityarea_house,
            R2.id.rl_cityarea_house, R2.id.tv_allHouse, R2.id.tv_allread, R2.id.tv_see_allread})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more_apertment) {
            if (mType == 1) {
                // Builds a price band of min_price ± 500, with the lower bound clamped at 0. For
                // example, "3000" gives the label "2500-3500元" and the value "2500-3500", while
                // "300" gives "0-800元" and "0-800". min_price must parse as an integer here.
                SearchType searchType = new SearchType("price", Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元" : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元",
                        Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500));
                ARouter.getInstance().build("/rent/renthouselist")
                        .withString("city", city)
                        .withSerializable("searchType", searchType)
                        .navigation();
            } else {
                // For the non-type-1 layout this filters by the company that setLayout stored. If
                // there were no children, the name is "" and the id is "0".
                SearchType searchType = new SearchType("source", company_name, company_id + "", "出租方");
                DetailBrandAparListActivity
                        .startActivity(getActivity(), searchType, houseTypeEntity);
            }
        } else if (view.getId() == R.id.rl_house_src) {
            SearchType searchType = new SearchType("price", Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元" : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元",
                    Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500));
            ARouter.getInstance().build("/rent/renthouselist")
                    .withString("city", city)
                    .withSerializable("searchType", searchType)
                    .navigation();
        } else if (view.getId() == R.id.tv_allHouse) {
            // Same company filter as tv_more_apertment, but marked as an apartment search through
            // setApartment(true).
            SearchType searchType = new SearchType("source", company_name, company_id + "", "出租方");
            searchType.setApartment(true);
            DetailBrandAparListActivity
                    .startActivity(getActivity(), searchType, houseTypeEntity);
        } else if (view.getId() == R.id.tv_sub_status) {
            // A guest is sent to the login route with flag 2 and nothing is subscribed. The user
            // has to tap again after logging in.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
                return;
            }
            mPersenter.addSubscribeRequest(2, mData);
        } else if (view.getId() == R.id.ll_userfeedback) {
            // Passes the listing, the stored feedback entity (null if setFeedbackLayout never kept
            // one), the house id and the city to the feedback screen.
            Intent intent = new Intent(getActivity(), UserFeedBackActivity.class);
            intent.putExtra("data", mData);
            intent.putExtra("feedback", mFeedbackEntity);
            intent.putExtra("houseId", mHouseid);
            intent.putExtra("city", city);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_borough_house || view.getId() == R.id.rl_same_borough_house) {
            // Both borough rows share this search, and each row is visible only for its own type.
            // Appending "" turns the name and id into strings for the SearchType constructor.
            ARouter.getInstance().build("/rent/renthouselist")
                    .withString("city", city)
                    .withSerializable("searchType", new SearchType("borough_id", mData.getBorough_name() + "", mData.getBorough_id() + ""))
                    .navigation();
        } else if (view.getId() == R.id.rl_cityarea_house || view.getId() == R.id.rl_same_cityarea_house) {
            ARouter.getInstance().build("/rent/renthouselist")
                    .withString("city", city)
                    .withSerializable("searchType", new SearchType("cityarea2_id", mData.getCityarea2_name(), mData.getCityarea2_id()))
                    .navigation();
        } else if (view.getId() == R.id.rl_same_spread_house) {
            // Same ±500 price band as tv_more_apertment, sent straight to the rent list route.
            ARouter.getInstance().build("/rent/renthouselist")
                    .withString("city", city)
                    .withSerializable("searchType", new SearchType("price", Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元" : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500) + "元",
                            Integer.parseInt(mData.getMin_price()) - 500 < 0 ? 0 + "-" + (Integer.parseInt(mData.getMin_price()) + 500) : (Integer.parseInt(mData.getMin_price()) - 500) + "-" + (Integer.parseInt(mData.getMin_price()) + 500)))
                    .navigation();
        } else if (view.getId() == R.id.tv_allread || view.getId() == R.id.tv_see_allread) {
            // Opens the Flutter expert-explain list page through FlutterBoost, passing the borough
            // id and city as route arguments.
            HashMap<String, Object> params = new HashMap<>();
            params.put("boroughId", mData.getBorough_id());
            params.put("city", city);
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/expertExplainListPage").arguments(params).build();
            FlutterBoost.instance().open(options);
        }
    }


    /**
     * Builds a JSON snapshot of nine listing fields and lets DisclaimerUtil write the formatted
     * disclaimer into mTvDisclaimer. Nothing happens if the text view is unbound or the content is
     * empty. Any exception, including one from formatting, is only printed.
     */
    @Override
    public void setDisclaimer(DisclaimerEntity.DataBean dataBean) {
        String content = dataBean.getCountent();
        try {
            if (mTvDisclaimer != null && !StringEmptyUtil.isEmpty(content)) {
                // Without a listing there is nothing to snapshot, so both snapshot and the
                // disclaimer text stay unchanged.
                if (mData == null) {
                    return;
                }
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("borough_id", mData.getBorough_id());
                stringObjectMap.put("borough_name", mData.getBorough_name());
                stringObjectMap.put("min_price", mData.getMin_price());
                // Room and hall counts are concatenated with "" so that Gson writes them as JSON
                // strings rather than numbers.
                stringObjectMap.put("house_room", mData.getHouse_room() + "");
                stringObjectMap.put("house_hall", mData.getHouse_hall() + "");
                stringObjectMap.put("house_totalarea", mData.getHouse_totalarea());
                stringObjectMap.put("house_toward", mData.getHouse_toward());
                stringObjectMap.put("house_fitment", mData.getHouse_fitment());
                stringObjectMap.put("house_floor", mData.getHouse_floor());
                Gson gson = new Gson();
                snapshot = gson.toJson(stringObjectMap);
                DisclaimerUtil.INSTANCE.formatDisclaimer(dataBean, mData.getId(), mData.getBorough_id(),
                        snapshot, 2, mTvDisclaimer, mData.getHouse_title(), getActivity());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until setDisclaimer has run with non-empty content and a loaded listing. After
     * that it holds the JSON built there.
     */
    public String getSnapshot() {
        return snapshot;
    }

    /**
     * Turns a search result into rows for mRlApartment. A null or empty list hides the whole
     * similar-listings area through hideSearchList. The house count line is still updated whenever
     * a house filter is present.
     */
    @Override
    public void setSearchAdapter(HouseListEntity.DataEntity back) {
        // Cleared first so that a new result replaces the old rows instead of adding to them. The
        // item click handler reads this same list by position.
        temporaryList.clear();
        List<Hourse> list = back.getList();
        HouseFilter housefilter = back.getHousefilter();
        if (housefilter != null) {
            // For example, count_house 12 displays "共12间房源在出租".
            mTvHouseCount.setText("共" + housefilter.getCount_house() + "间房源在出租");
        }
        if (list != null && !list.isEmpty()) {
            for (Hourse hourse : list) {
                HouseModel model = new HouseModel();
                // Each house is wrapped as a TYPE_HOUSE model, with its house type forced to 2 and
                // its price unit set to "元/月" before the adapter sees it.
                model.setType(HouseModel.TYPE_HOUSE);
                hourse.setHousetype(2);
                hourse.setQuan("元/月");
                model.setHouse(hourse);
                temporaryList.add(model);
            }
            // Vertical scrolling is disabled so the short list never scrolls on its own inside the
            // page.
            mRlApartment.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            DetailBrandAparListAdapter mAdapter = new DetailBrandAparListAdapter(temporaryList, houseTypeEntity);
            mAdapter.setLayoutType(12);
            mRlApartment.setAdapter(mAdapter);
            // The click handler reads temporaryList by position and opens another detail page with
            // that house's id, city, trade area, thumbnail and business type.
            mRlApartment.addOnItemTouchListener(new ItemClickListener(mRlApartment,
                    new ItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Hourse hourse = temporaryList.get(position).getHouse();
                            Bundle bundle = new Bundle();
                            bundle.putString("houseId", hourse.getId());
                            bundle.putString("city", city);
                            bundle.putString("tradeArea", hourse.getTrade_area());
                            bundle.putString("thumb", hourse.getHouse_thumb());
                            bundle.putString("type", hourse.business_type);
                            RentHouseDetailPageActivity.startActivity(getActivity(), bundle);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
        } else {
            hideSearchList();
        }
    }

    /**
     * Hides the more-listings row, both apartment list containers and both divider views together,
     * so no empty heading stays behind.
     */
    @Override
    public void hideSearchList() {
        mRlHouseSrc.setVisibility(View.GONE);
        llApartmentList.setVisibility(View.GONE);
        mLlApartment.setVisibility(View.GONE);
        vMore.setVisibility(View.GONE);
        viewMore.setVisibility(View.GONE);
    }

    /**
     * isVisible is passed straight to setVisibility, so it must be one of the View visibility
     * constants. The null check ignores calls that arrive while the view is not bound.
     */
    @Override
    public void setSubView(int isVisible) {
        if (tvSubStatus != null) {
            tvSubStatus.setVisibility(isVisible);
        }
    }

    /**
     * Shown only for the non-type-1 layout and only when data is non-null. It joins the feedback
     * tags after the user count with "、", so user_num "N" with tags ["a","b"] becomes "N:a、b". An
     * empty tag list leaves just "N:".
     */
    @Override
    public void setFeedbackLayout(FeedbackEntity data) {
        if (data == null || mType != 2) {
            llUserfeedbackLayout.setVisibility(View.GONE);
            return;
        }
        mFeedbackEntity = data;
        List<String> bqList = data.getFeedback();
        String userType = data.getUser_num();
        StringBuilder builder = new StringBuilder();
        builder.append(userType);
        builder.append(":");
        for (int i = 0; i < bqList.size(); i++) {
            if (i == bqList.size() - 1) {
                builder.append(bqList.get(i));
            } else {
                builder.append(bqList.get(i));
                builder.append("、");
            }
        }
        tvUserfeedback.setText(builder.toString());
        llUserfeedbackLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards resume to the map view. The map view is null when the borough has no valid
     * location, because initBaiduMap returns before creating it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != baidu_map)
            baidu_map.onResume();
    }

    /**
     * The call order matters. Views are bound before anything touches them, and arguments are read
     * before setLayout and later steps use mData and mType. The presenter exists before
     * requestData, and setLayout sets company_name and company_id before any click can read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_house_detail, container, false);
        ButterKnife.bind(this, view);
        initArguments(getArguments());
        mPersenter = new HouseDetailPresenter(this);
        mPersenter.setCompanyRecommend(mIsCompanyRecommend);
        setLayout();
        initBaiduMap();
        initMoreHouseLayout();
        requestData();
        initData();
        return view;
    }

    /**
     * Sets the "other listings" captions: the borough one reads "<name>其他在租房源" and the cityarea2
     * one "<name>在租房源". Type 1 writes into the plain rows and the other type into the "same" rows.
     * An empty name hides both rows of that pair.
     */
    private void initMoreHouseLayout() {
        String boroughName = mData.getBorough_name();
        String cityareaName = mData.getCityarea2_name();
        if (TextUtils.isEmpty(boroughName)) {
            mRlBoroughHouse.setVisibility(View.GONE);
            mRlSameBoroughHouse.setVisibility(View.GONE);
        } else {
            if (mType == 1) {
                tvBoroughName.setText(boroughName + "其他在租房源");
            } else {
                tvSameBoroughName.setText(boroughName + "其他在租房源");
            }
        }
        if (TextUtils.isEmpty(cityareaName)) {
            rlCityareaHouse.setVisibility(View.GONE);
            rlSameCityareaHouse.setVisibility(View.GONE);
        } else {
            if (mType == 1) {
                tvCityareaName.setText(cityareaName + "在租房源");
            } else {
                tvSameCityareaName.setText(cityareaName + "在租房源");
            }
        }
    }

    /**
     * Only the type 2 layout gets the facility grid. It uses two columns with vertical scrolling
     * disabled, and it is hidden when the listing has no service tags.
     */
    private void initData() {
        if (mType == 2) {
            List<HouseDetailInfoEntity.HouseServiceTagBean> tags = mData.getHouse_service_tag();
            if (tags != null && !tags.isEmpty()) {
                HouseFeatureAdapter adapter = new HouseFeatureAdapter(tags, getActivity());
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mRlFeature.setLayoutManager(manager);
                mRlFeature.setAdapter(adapter);
                mLlFeature.setVisibility(View.VISIBLE);
            } else {
                mLlFeature.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the initial requests: feedback info for type 2 only, subscribe status unless
     * apartment_type is "2", and then the disclaimer, similar-listings search and expert reading
     * list for every listing.
     */
    private void requestData() {
        if (mType == 2) {
            mPersenter.feedInfoCountByGov(String.valueOf(mData.getId()), city);
        }
        if (!"2".equals(houseTypeEntity.getApartment_type())) {
            mPersenter.getFactorSubscribeStatus(mData, city);
        }
        // The disclaimer request is sent with an empty parameter map.
        mPersenter.getDisclaimer(new HashMap<>());
        searchRentList();
        mPersenter.getExpertReadList(mData.getBorough_id(), city);
    }

    /**
     * 搜索租房列表接口
     */
    private void searchRentList() {
        // Asks for the first page of three rent listings with house type 2, which the presenter
        // passes on for display.
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", "1");
        params.put("pageLimit", "3");
        // With no city argument, the app's current city is used instead.
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", String.valueOf(2));
        if (mType == 1) {
            // Float arithmetic gives decimal bounds with no clamp at 0, unlike the click handlers.
            // For example, "3000" becomes "2500.0-3500.0". The same string is sent as both the
            // filter name and the filter content.
            params.put("filter[price][name]", Float.parseFloat(mData.getMin_price()) - 500 + "-" + (Float.parseFloat(mData.getMin_price()) + 500));
            params.put("filter[price][content]", Float.parseFloat(mData.getMin_price()) - 500 + "-" + (Float.parseFloat(mData.getMin_price()) + 500));
            mPersenter.searchRentList(params);
        } else {
            // For the non-type-1 layout the search is narrowed to the first child's company. With
            // no children it is sent with only city, paging and house type.
            List<HouseDetailInfoEntity.ChildrenBean> data = mData.getChildren();
            if (data != null && !data.isEmpty()) {
                HouseDetailInfoEntity.ChildrenBean children = data.get(0);
                params.put("filter[source][name]", children.getCompany_name());
                params.put("filter[source][content]", String.valueOf(children.getCompany_id()));
            }
            mPersenter.searchRentList(params);
        }
    }

    /**
     * Applies the type-specific layout. Type 1 shows the same-price more-listings row and hides
     * the apartment block and safety hint. Every other type shows the company block, safety hint
     * and company-based captions. It also records company_name and company_id for later clicks.
     */
    private void setLayout() {
        if (mType == 1) {
            mRlHouseSrc.setVisibility(View.VISIBLE);
            mLlApartment.setVisibility(View.GONE);
            mLlSafeHint.setVisibility(View.GONE);
            tvMoreApertment.setText("更多同价位在租房源");
            llSmaeSpreadHouse.setVisibility(View.GONE);
            llSpreadHouse.setVisibility(View.VISIBLE);
        } else {
            List<HouseDetailInfoEntity.ChildrenBean> data = mData.getChildren();
            if (data != null && !data.isEmpty()) {
                HouseDetailInfoEntity.ChildrenBean children = data.get(0);
                company_name = children.getCompany_name();
                company_id = children.getCompany_id();
                tvApartment.setText(company_name);
                // The broker picture is loaded with Glide only when a URL is present, so
                // ivApartmentIcon otherwise keeps its layout image.
                if (!TextUtils.isEmpty(children.getBroker_pic())) {
                    Glide.with(getActivity()).load(children.getBroker_pic()).into(ivApartmentIcon);
                }
                tvMoreApertment.setText("更多" + company_name + "在租房源");
            } else {
                tvMoreApertment.setText("更多在租房源");
            }
            mLlSafeHint.setVisibility(View.VISIBLE);
            llSmaeSpreadHouse.setVisibility(View.VISIBLE);
            llSpreadHouse.setVisibility(View.GONE);
            mRlHouseSrc.setVisibility(View.GONE);
            mLlApartment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a null Bundle every field keeps its default, and mType stays 0. setLayout and
     * initMoreHouseLayout then take their non-type-1 branches, while requestData and initData skip
     * their type 2 steps.
     */
    private void initArguments(Bundle arguments) {
        if (arguments != null) {
            city = arguments.getString("city");
            mHouseid = arguments.getString("houseId");
            mData = (HouseDetailInfoEntity) arguments.getSerializable("data");
            houseTypeEntity = (HouseTypeEntity) arguments.getSerializable("houseType");
            mType = arguments.getInt("type");
            mIsCompanyRecommend = arguments.getBoolean("company_recommend", false);
        }
    }

    /**
     * Pauses the map view along with the fragment. This is skipped when no map was created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != baidu_map) {
            baidu_map.onPause();
        }
    }

    /**
     * Destroys the map view and clears the reference, so the next view creation builds a fresh map
     * instead of reusing a destroyed one. The presenter is released here as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != baidu_map) {
            //释放地图资源,在activity生命周期中,释放MapView的生命周期
            baidu_map.onDestroy();
            baidu_map = null;
        }
        if (mPersenter != null) {
            mPersenter.onDestroy();
        }
    }

    /**
     * 百度地图初始化
     */
    protected void initBaiduMap() {
        // The section is drawn only when the borough location exists and both latitude and
        // longitude are above 0. Otherwise, or if reading them throws, the borough layout is
        // hidden and no map view is created.
        HouseDetailInfoEntity.BoroughLocBean lations = mData.getBorough_loc();
        try {
            if (lations != null && lations.getLat() > 0d && lations.getLng() > 0d) {
                lat = lations.getLat();
                lng = lations.getLng();
                boroughLayout.setVisibility(View.VISIBLE);
            } else {
                boroughLayout.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            boroughLayout.setVisibility(View.GONE);
            return;
        }

        String mapLocationName = "";
        // Chooses the title and marker name. For type 2 with apartment_type "2", the store name is
        // used ("周边与配套" alone when it is empty) and the subscribe button is hidden. In every other
        // case the borough name is used, falling back to "小区".
        if (mType == 2) {
            if ("2".equals(houseTypeEntity.getApartment_type())) {
                if (TextUtils.isEmpty(mData.getStore_name())) {
                    mBoroughTitleTips.setText("周边与配套");
                } else {
                    mBoroughTitleTips.setText(mData.getStore_name() + "周边与配套");
                }
                mapLocationName = mData.getStore_name();
                setSubView(View.GONE);
            } else {
                mapLocationName = mData.getBorough_name();
                mBoroughTitleTips.setText(StringEmptyUtil.isEmptyDefault(mData.getBorough_name(), "小区"));

            }
        } else {
            mapLocationName = mData.getBorough_name();
            mBoroughTitleTips.setText(StringEmptyUtil.isEmptyDefault(mData.getBorough_name(), "小区"));
        }
        final String name = mapLocationName;
        // The map view is created only once per fragment view, so a second pass reuses the
        // existing view.
        if (baidu_map == null) {
            baidu_map = new TextureMapView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                    .LayoutParams.MATCH_PARENT);
            baidu_map.setMinimumHeight(layoutParams.height);
            baidu_map.setMinimumWidth(layoutParams.width);
        }
        //隐藏百度地图上的比例尺控件
        baidu_map.showScaleControl(false);
        //隐藏缩放控件
        baidu_map.showZoomControls(false);
        //隐藏缩放按钮
        View child = baidu_map.getChildAt(1);
        // The child at index 1 is hidden only after its type is checked, so a different child at
        // that index is left alone.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        LatLng latLng = new LatLng(lat, lng);
        // The marker icon is a layout inflated with the location name and its address line hidden,
        // then rendered to a bitmap with ViewToBitmapUtils.
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.map_detail_marker_layout, null);
        TextView markerName = markerView.findViewById(R.id.tv_markername);
        markerName.setText(mapLocationName);
        TextView markerAddress = markerView.findViewById(R.id.tv_markeraddress);
        markerAddress.setVisibility(View.GONE);
        final Bitmap markerBitmap = ViewToBitmapUtils.getViewBitmap(markerView);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(markerBitmap);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
        // Centres the camera on the borough at zoom level 16.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());

        BaiduMap map = baidu_map.getMap();
        // A tap on the marker opens the around-map page. It sends the borough id, the chosen name,
        // the address and the current lat and lng.
        map.setOnMarkerClickListener(marker -> {
            ARouter.getInstance()
                    .build("/common/aroundmap")
                    .withString("city", city)
                    .withString("id", mData.getBorough_id())
                    .withString("name", name)
                    .withString("address", mData.getBorough_address())
                    .withDouble("lat", lat)
                    .withDouble("lng", lng)
                    .navigation();
            return false;
        });
        // A tap anywhere on the map opens the same around-map page as the marker, with the same
        // extras. POI taps do nothing.
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ARouter.getInstance()
                        .build("/common/aroundmap")
                        .withString("city", city)
                        .withString("id", mData.getBorough_id())
                        .withString("name", name)
                        .withString("address", mData.getBorough_address())
                        .withDouble("lat", lat)
                        .withDouble("lng", lng)
                        .navigation();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        map.addOverlay(options);
        map.setMapStatus(update);
        // The address row and the subway row are each hidden when their text is empty.
        if (!TextUtils.isEmpty(mData.getBorough_address())) {
            mTvLocation.setText(mData.getBorough_address());
        } else {
            llLocation.setVisibility(View.GONE);
        }
        String subway_str = mData.getSubway_str();
        if (TextUtils.isEmpty(subway_str)) {
            llSubwayLayout.setVisibility(View.GONE);
        } else {
            tvSubwayStr.setText(subway_str);
        }
        // The map view is added to its container only after the overlay, camera and text are set.
        mContainBaiduMap.addView(baidu_map);
        //开启地图的全部手势
        map.getUiSettings().setAllGesturesEnabled(true);

    }

    /**
     * Hides the section when the body is null, the list is null or empty, or total is 0. Otherwise
     * it fills rvExpertRead with a new adapter.
     */
    @Override
    public void getExpertReadListResult(ExpertExplainDataEntity body, String message) {
        if (body == null || body.getList() == null || body.getList().size() == 0 || body.getTotal() == 0) {
            llExpertRead.setVisibility(View.GONE);
            return;
        }
        llExpertRead.setVisibility(View.VISIBLE);
        int total = body.getTotal();
        // The two "see all" links appear only when total is above 1. A total of 1 hides them,
        // while a total of 3 shows them.
        tvAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
        tvSeeAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
        CommunityExpertExplainAdapter adapter = new CommunityExpertExplainAdapter(body.getList());
        // A thumb tap sends a thumb request only when the view's tag is a String, which is used as
        // the slug. The tap is recorded for analytics in either case.
        adapter.setThumbListener(v -> {
            if (v.getTag() != null && v.getTag() instanceof String) {
                String slug = (String) v.getTag();
                mPersenter.thumbExpertExplain(slug);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rvExpertRead.setAdapter(adapter);
    }

    /**
     * Shows the result message as a toast only when it is non-empty.
     */
    @Override
    public void thumbExpertReadResult(String message) {
        if (!TextUtils.isEmpty(message))
            showToast(message);
    }

}
