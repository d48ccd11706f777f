/*
 * Shows one "you may be interested" section, for either second-hand houses or new houses depending
 * on the "tag" argument. newInstance packs the arguments into a Bundle, and onCreate unpacks them
 * into fields. onCreateView binds the views, passes the company flag to the presenter and starts
 * the request. The presenter calls back to fill a RecyclerView that does not scroll vertically, or
 * to hide the whole section when the result is empty or the request fails. Clicking an item logs
 * an analytics event and opens a detail page or an ad target.
 */
package com.zhuge.secondhouse.borough.fragment.interestrecommends;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.adapter.InterestHomeLikeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;
import com.zhuge.secondhouse.borough.adapter.InterestHomeBuildingAdapter;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 猜你喜欢的房子
 */
public class InterestRecommendFragment extends BaseMVPFragment<InterestRecommendPresenter> implements InterestRecommendContract.InterestRecommendView {

    @BindView(R2.id.tv_show_title)// 猜你喜欢
            TextView mTvShowTitle;
    @BindView(R2.id.look_more)// 查找更多
            TextView mLookMore;
    @BindView(R2.id.rl_feature_house)// 查找更多父控件
            RelativeLayout mRlFeatureHouse;
    @BindView(R2.id.rv_recom)//show  recommendView
            MyRecyclerView mRvRecom;
    @BindView(R2.id.tv_recommend_house)// 推荐房源Title
            TextView mTvRecommendHouse;
    @BindView(R2.id.ll_feature_fragment)// recommend。父布局
    LinearLayout mLlFeatureFragment;


    /**
     * These values are copied from the arguments in onCreate. They stay null, and the flag stays
     * false, when the fragment has no arguments.
     */
    private String getTitle;
    private String getCity;
    private String getFrom;
    private String getSize;
    private String getCityArea2Id;
    private String interfaceSource;
    private boolean mIsCompanyRecommend;//是否代表：二手公司推荐

    /**
     * An empty interfaceSource is not stored, so onCreate reads it back as null, and the presenter
     * sends null under "interface_source".
     */
    public static InterestRecommendFragment newInstance(String tag, String city, String from,
                                                        String size, String cityarea2_id, String interfaceSource, boolean companyRecommends) {
        InterestRecommendFragment fragment = new InterestRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("city", city);
        bundle.putString("from", from);
        bundle.putString("size", size);
        bundle.putString("cityArea2Id", cityarea2_id);
        if (!TextUtil.isEmpty(interfaceSource)) {
            bundle.putString("interface_source", interfaceSource);
        }
        bundle.putBoolean("company_recommend", companyRecommends);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public InterestRecommendPresenter getPresenter() {
        return new InterestRecommendPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments getTitle stays null, so onCreateView matches neither tag and sends no
        // request.
        if (getArguments() != null) {
            getTitle = getArguments().getString("tag");
            getCity = getArguments().getString("city");
            getFrom = getArguments().getString("from");
            getSize = getArguments().getString("size");
            getCityArea2Id = getArguments().getString("cityArea2Id");
            interfaceSource = getArguments().getString("interface_source");
            mIsCompanyRecommend = getArguments().getBoolean("company_recommend", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_detail, container, false);
        ButterKnife.bind(this, view);
        mLookMore.setVisibility(View.GONE);
        mTvRecommendHouse.setVisibility(View.GONE);
        // The flag must reach the presenter before the request below, because the presenter reads
        // it while building the parameters.
        mPresenter.setCompanyRecommend(mIsCompanyRecommend);
        // 我感兴趣的二手房
        if ("second_house".equals(getTitle)) {
            mTvShowTitle.setText("您感兴趣的二手房");
            // getFrom and getSize go into the limit and offset slots. The presenter writes them
            // back under "from" and "size", so each value keeps its original key. Type "2" is
            // fixed for second-hand houses.
            mPresenter.interestSecondHouse(getCity, getFrom, getSize, UserInfoUtils.getInstance().getUserToken(), "2", getCityArea2Id, interfaceSource);
            // 我感兴趣的新房
        } else if ("new_house".equals(getTitle)) {
            mTvShowTitle.setText("您感兴趣的新房");

            // Always asks for 4 new houses.
            mPresenter.interestNewHouse(getCity, "4");
        }
        return view;
    }

    /**
     * 感兴趣的二手房
     */
    @Override
    public void initInterestSecondHouse(InterestSecondHouseBean bean) {
        final List<InterestSecondHouseBean.ListBean> list = bean.getList();
        if (list == null || list.isEmpty()) {
            viewGone();
        } else {
            mLlFeatureFragment.setVisibility(View.VISIBLE);
            InterestHomeLikeAdapter adapter = new InterestHomeLikeAdapter(list, getActivity());
            // The overridden canScrollVertically turns off vertical scrolling of the list itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvRecom.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
            mRvRecom.setLayoutManager(layoutManager);
            mRvRecom.setAdapter(adapter);
            adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<InterestSecondHouseBean.ListBean>() {
                @Override
                public void onItemClick(View view, InterestSecondHouseBean.ListBean data, int position) {
                    Map<String, Object> mapScreen = new HashMap<>();
                    mapScreen.put("element_type", "跳转按钮");
                    // The analytics name uses a 1-based position. For example, the first item
                    // (position 0) logs "recommend_oldhouse_button1".
                    mapScreen.put("element_name", "recommend_oldhouse_button" + (position + 1));
                    mapScreen.put("element_class_name", "文字按钮");
                    mapScreen.put("element_content", data.getHouse_title());
                    mapScreen.put("screen_name","newhome_page");
                    mapScreen.put("title","首页");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mapScreen);

                    // An item that carries a banner opens the ad target through AdUtils. Only
                    // items without a banner open the house detail page.
                    AdEntity adEntity = list.get(position).getBanner();
                    if (adEntity != null) {
                        AdUtils.adJumpPage(adEntity, false);
                    } else {
                        starDetail(data);
                    }
                }
            });
        }
    }

    /**
     * 跳详情
     */
    private void starDetail(InterestSecondHouseBean.ListBean listBean) {
        // The house id is sent as a String extra, together with the city this fragment was created
        // for.
        Intent intent = new Intent(getActivity(), SecondHandHouseDetailActivity.class);
        intent.putExtra("houseId", String.valueOf(listBean.getId()));
        intent.putExtra("city", getCity);
        startActivity(intent);
    }

    @Override
    public void initInterestSecondHouseError() {
         viewGone();
    }

    /**
     * 感兴趣的新房
     */
    @Override
    public void initInterestNewHouse(ArrayList<InterestNewHouseBean.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.isEmpty()) {
            viewGone();
        }else {
            mLlFeatureFragment.setVisibility(View.VISIBLE);
            InterestHomeBuildingAdapter adapter = new InterestHomeBuildingAdapter(dataBeans, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvRecom.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
            mRvRecom.setLayoutManager(layoutManager);
            mRvRecom.setAdapter(adapter);
            adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<InterestNewHouseBean.DataBean>() {
                @Override
                public void onItemClick(View view, InterestNewHouseBean.DataBean data, int position) {
                    Map<String, Object> mapScreen = new HashMap<>();
                    mapScreen.put("element_type", "跳转按钮");
                    // Like the second-hand list, the logged name uses the 1-based position, for
                    // example "recommend_newhouse_button1".
                    mapScreen.put("element_name", "recommend_newhouse_button" + (position + 1));
                    mapScreen.put("element_class_name", "文字按钮");
                    mapScreen.put("element_content", data.getName());
                    mapScreen.put("screen_name","newhome_page");
                    mapScreen.put("title","首页");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mapScreen);

                    // A global app flag chooses between two detail routes. Both routes receive the
                    // same city and complex_id extras.
                    if (App.getApp().getIsGoToCms()) {
                        ARouter.getInstance().
                                build("/new/cms_newhoustdetai").
                                withString("city", getCity).
                                withString("complex_id", String.valueOf(data.getId()))
                                .navigation();
                    } else {
                        ARouter.getInstance().
                                build("/new/old_newhoustdetai").
                                withString("city", getCity).
                                withString("complex_id", String.valueOf(data.getId()))
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Hides the whole section, title included, instead of leaving an empty list.
     */
    private void viewGone() {
        mLlFeatureFragment.setVisibility(View.GONE);
    }

    @Override
    public void initInterestNewHouseError() {
        viewGone();
    }
}
