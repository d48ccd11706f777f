/*
 * Builds the recommendation section at run time. loadRecommendData clears a root linear layout and
 * appends one block per data entry, with the block type chosen by which part of the entry is
 * present. House lists become vertical RecyclerViews with nested scrolling off: the first entry
 * uses the praise adapter and later ones use the guess-like adapter. Agent lists become a header
 * plus a horizontal list, and ads become a single rounded image. Taps on rows, headers and images
 * route through ARouter, and house row taps also send analytics first.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.MyItemDecoration;
import com.valmeza.R;
import com.valmeza.home.fragment.home.houseList.recommend.adapter.HomeBrokerAdapter;
import com.valmeza.utils.HomeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendHouseFragment extends BaseFragment {

    /**
     * This holds every generated block. It is set in onCreateView, so loadRecommendData must not
     * run before the view exists.
     */
    private LinearLayout llRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        llRoot = view.findViewById(R.id.ll_root);
        return view;
    }

    public void loadRecommendData(HomeRecommendEntity entity) {
        // Null, missing or empty data leaves the current blocks in place. Only a non-empty entity
        // clears the section and rebuilds it.
        if (entity == null || entity.getData() == null || entity.getData().size() == 0) {

        } else {
            llRoot.removeAllViews();
            Log.e("fasfsadf", "fasdfasfsadf");
            for (int i = 0; i < entity.getData().size(); i++) {
                HomeRecommendEntity.DataBeanX dataBean = entity.getData().get(i);
                // House is checked first, so an entry carrying both houses and agents shows only
                // the house list. An entry that matches no branch adds nothing.
                if (dataBean.getHouse() != null) {//楼盘
                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    llRoot.addView(recyclerView);
                    // Only index 0 gets the praise layout. A house entry at index 2, for example,
                    // goes to gussLike with i = 2 and that entry's own house list.
                    if (i == 0) {
                        praise(entity, recyclerView);
                    } else {
                        gussLike(entity, i, recyclerView);
                    }
                } else if (dataBean.getAgent() != null && !dataBean.getAgent().getData().isEmpty()) {// 置业顾问 / 经纪人
                    // The header is inflated without a parent, then added before its list so it
                    // sits directly above the list in llRoot.
                    View recommendView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_recommend_see_more, null, false);
                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    llRoot.addView(recommendView);
                    TextView tvDes = recommendView.findViewById(R.id.tv_des);
                    // Agent type "5" gives the consultant title and route; any other type gives
                    // the agent title and route.
                    if (dataBean.getAgent().getAgent_type().equals("5")) {
                        tvDes.setText("推荐优秀置业顾问");
                        recommendView.setOnClickListener(v-> {
                                ARouter.getInstance().build("/activity/consultant").navigation();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        recommendView.setOnClickListener(v-> {
                                ARouter.getInstance().build("/activity/agent").navigation();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        tvDes.setText("推荐优秀经纪人");
                    }
                    llRoot.addView(recyclerView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                    recyclerView.setLayoutManager(linearLayoutManager);
                    // White gaps of 8dp separate the horizontal cards, with the pixel size
                    // converted by PxAndDp for the current density.
                    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 8)));
                    List<HomeRecommendEntity.DataBeanX.AgentBean.DataBean> data = dataBean.getAgent().getData();
                    // An empty DataBean is appended to the entity's own agent list, so the adapter
                    // sees one more item than the entry held, and that item is always last.
                    data.add(new HomeRecommendEntity.DataBeanX.AgentBean.DataBean());
                    recyclerView.setAdapter(new HomeBrokerAdapter(getActivity(), data, dataBean.getAgent().getAgent_type()));
                } else if(dataBean.getAds() != null) {
                    ImageView imageView = new ImageView(getActivity());
                    llRoot.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ad's url is read at tap time and passed as app_url to the web
                            // view route.
                            ARouter.getInstance().build("/common/web_view").withString("app_url",dataBean.getAds().getUrl()).navigation();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // Corners are rounded by 3dp, and the banner default image shows while loading
                    // and on failure.
                    GlideApp.with(getActivity()).load(dataBean.getAds().getImage())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(getActivity(), 3))))
                            .placeholder(R.mipmap.default_banner_icon)
                            .error(R.mipmap.default_banner_icon)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Sets up entry i's house list as a vertical list with grid_divider-coloured decorations and
     * analytics-tracked row taps.
     */
    private void gussLike(HomeRecommendEntity entity, int i, RecyclerView recyclerView) {
        HomeGuessLikeAdapter guessLikeAdapter = new HomeGuessLikeAdapter(entity.getData().get(i).getHouse(), getActivity());
        // Vertical scrolling is turned off here, and nested scrolling is disabled below, so this
        // list does not scroll vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(guessLikeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        guessLikeAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<HomeRecommendEntity.DataBeanX.HouseBean>) (itemView, bean, position) -> {
            Map map = new HashMap();
            map.put("element_type", "跳转按钮");
            // element_name carries a 1-based position, so the first row (position 0) reports
            // recommend_oldhouse_button1.
            map.put("element_name", "recommend_oldhouse_button" + (position + 1));
            map.put("element_class_name", "文字按钮");
            HomeUtils.statisticsPutContent(map,null);
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick", map);
            // Analytics are sent before navigation, and the detail route receives the entry's
            // house_id as houseId.
            ARouter.getInstance().build("/second/secondhoustdetai")
                    .withString("houseId", bean.getHouse_id())
                    .navigation();
        });
    }

    /**
     * Uses the same decoration and nested-scroll setup as gussLike, but with a plain
     * LinearLayoutManager and the first entry's houses.
     */
    private void praise(HomeRecommendEntity entity, RecyclerView recyclerView) {
        HomePraiseAdapter praiseAdapter = new HomePraiseAdapter(entity.getData().get(0).getHouse(), getActivity());
        recyclerView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(praiseAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        praiseAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<HomeRecommendEntity.DataBeanX.HouseBean>) (itemView, bean, position) -> {
            Bundle bundle = new Bundle();
            // These bundle keys are what HomeUtils.jumpActivity receives, and url is always passed
            // empty.
            bundle.putString("house_id", bean.getId());
            bundle.putString("ad", bean.getAd());
            bundle.putString("topic_id", bean.getTopic_id());
            bundle.putString("url", "");
            bundle.putString("serviceType", bean.getServiceType());
            Map map = new HashMap();
            map.put("element_type", "跳转按钮");
            // Positions are reported 1-based as in gussLike, and the entry's name is added as
            // element_content.
            map.put("element_name", "recommend_newhouse_button" + (position + 1));
            map.put("element_class_name", "文字按钮");
            map.put("element_content", bean.getName());
            HomeUtils.statisticsPutContent(map,null);
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick", map);
            HomeUtils.jumpActivity(bundle, getActivity());
        });
    }
}
