/*
 * Shows a three-tab home section of evaluations, videos and hot topics. The owner fills its panes
 * by calling loadEvaluationData, loadVideoData and loadHotThemeData once the view exists. tabState
 * records the chosen tab, and selectTab redraws the headers and pane visibility from it. Each load
 * method may move tabState away from a section that arrived empty, so the final tab depends on the
 * order in which the loads run. Header taps change tabState, topic-card taps log an analytics
 * event and open the topic, and video taps open pages through FlutterBoost, while addGood events
 * from the evaluation widget go to the HomeFragment given through SetHomeFragment.
 */
package com.valmeza.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.valmeza.R;
import com.valmeza.home.adapter.HomeVideoAdapter;
import com.valmeza.home.fragment.home.HomeFragment;
import com.valmeza.home.widget.HousesEvalutationFrameLayout;
import com.valmeza.utils.HomeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvalutationSeeThemeFragment extends BaseFragment {
    /**
     * Values for tabState; selectTab compares against exactly these three and leaves every header
     * unselected for any other value.
     */
    private static final int TAB_EVALUTATION = 0;
    private static final int TAB_VIDEO = 1;
    private static final int TAB_THEME = 2;

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.tv_evaluation_title_indicator)
    TextView tvEvaluationTitleIndicator;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @BindView(R.id.tv_theme_indicator)
    TextView tvThemeIndicator;
    @BindView(R.id.ttv_video_indicator)
    TextView ttvVideoIndicator;
    @BindView(R.id.ll_evaluation_content)
    HousesEvalutationFrameLayout hefEvaluationContent;
    @BindView(R.id.ll_video_content)
    SmartRefreshLayout llVideoContent;
    @BindView(R.id.ll_theme_content)
    LinearLayout llThemeContent;
    @BindView(R.id.rl_hotpic_1)
    FrameLayout mRlHotpic1;
    @BindView(R.id.rl_hotpic_2)
    FrameLayout mRlHotpic2;
    @BindView(R.id.rl_hotpic_3)
    FrameLayout mRlHotpic3;
    @BindView(R.id.rl_hotpic_4)
    FrameLayout mRlHotpic4;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.ll_theme)
    LinearLayout llTheme;
    @BindView(R.id.iv_hotpic_1)
    ImageView mIvHotpic1;
    @BindView(R.id.tv_hotpic_title_1)
    TextView mTvHotpicTitle1;
    @BindView(R.id.iv_hotpic_2)
    ImageView mIvHotpic2;
    @BindView(R.id.tv_hotpic_title_2)
    TextView mTvHotpicTitle2;
    @BindView(R.id.iv_hotpic_3)
    ImageView mIvHotpic3;
    @BindView(R.id.tv_hotpic_title_3)
    TextView mTvHotpicTitle3;
    @BindView(R.id.iv_hotpic_4)
    ImageView mIvHotpic4;
    @BindView(R.id.tv_hotpic_title_4)
    TextView mTvHotpicTitle4;

    /**
     * One of the TAB_ constants; set to TAB_EVALUTATION in onViewCreated, then rewritten by header
     * clicks and by the load methods.
     */
    private int tabState;
    /**
     * Created in onViewCreated, so loadVideoData must not run before the view has been created.
     */
    private HomeVideoAdapter homeVideoAdapter;
    private HousesEvalutationFrameLayout.GoodLisener goodLisener;

    /**
     * Topic list from the latest loadHotThemeData call; hotPicClick indexes it by card position,
     * so it must hold an entry for any card that can be tapped.
     */
    private List<HomeTopicEntity> mHotpicList;
    /**
     * Receiver for addGood events; stays null until SetHomeFragment, and events are dropped while
     * it is null.
     */
    private HomeFragment homeFragment;

    /**
     * Stores the banner under the key "data" only when it is non-null, so a null entity yields an
     * empty argument bundle.
     */
    public static EvalutationSeeThemeFragment newInstance(BannerEntity entity) {
        EvalutationSeeThemeFragment fragment = new EvalutationSeeThemeFragment();
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putSerializable("data", entity);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to
        // container itself; ButterKnife.bind then fills every @BindView field and wires the
        // @OnClick handlers.
        View view = inflater.inflate(R.layout.fragment_evaluation_see_theme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hefEvaluationContent.setAutoCycle(false);
        hefEvaluationContent.setCountMin(false);
        hefEvaluationContent.setIndicationStyle(ContextCompat.getColor(getActivity(), R.color.color_1A000000), ContextCompat.getColor(getActivity(), R.color.color_FF8400));
        // Passes each addGood event on to the owning HomeFragment with the same four arguments.
        hefEvaluationContent.setGoodLisener(new HousesEvalutationFrameLayout.GoodLisener() {
            @Override
            public void addGood(String houseId, String logoPosion, String channelType, int currentPosion) {
                if (homeFragment != null) {
                    homeFragment.addPingCePoint(houseId, logoPosion, channelType, currentPosion);
                }
            }
        });
        homeVideoAdapter = new HomeVideoAdapter();
        // Every row but the last opens the detail page for that video; the last row is the marker
        // item loadVideoData appends, so it opens the full list page instead.
        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != adapter.getData().size() - 1) {
                    HashMap<String, Object> args = new HashMap<>();
                    // The bean is serialised with Gson and re-parsed by fastjson into a JSON
                    // object so it can travel as a FlutterBoost argument; with five videos plus
                    // the marker, positions 0-4 take this path and position 5 does not.
                    args.put("videoModel", JSON.parseObject(GsonUtils.toJson(homeVideoAdapter.getData().get(position))));
                    args.put("fromType", 1);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/videoDetailPage")
                            .arguments(args)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/videoListPage")
                            .arguments(new HashMap())
                            .build();
                    FlutterBoost.instance().open(options);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal scrolling with a white divider 9 dp wide, converted to pixels for the current
        // screen density.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoList.setLayoutManager(layoutManager);
        rvVideoList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 9.0F)));
        rvVideoList.setAdapter(homeVideoAdapter);
        tabState = TAB_EVALUTATION;
        selectTab();
    }

    @OnClick({R.id.ll_evaluation, R.id.ll_video, R.id.ll_theme, R.id.rl_hotpic_1, R.id.rl_hotpic_2, R.id.rl_hotpic_3, R.id.rl_hotpic_4})
    public void onClick( View view) {
        switch (view.getId()) {
            case R.id.ll_evaluation:
                tabState = TAB_EVALUTATION;
                selectTab();
                break;
            case R.id.ll_video:
                tabState = TAB_VIDEO;
                selectTab();
                break;
            case R.id.ll_theme:
                tabState = TAB_THEME;
                selectTab();
                break;
            case R.id.rl_hotpic_1:
                hotPicClick(0);
                break;
            case R.id.rl_hotpic_2:
                hotPicClick(1);
                break;
            case R.id.rl_hotpic_3:
                hotPicClick(2);
                break;
            case R.id.rl_hotpic_4:
                hotPicClick(3);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick(R.id.ttv_video_indicator)
    public void onViewClicked() {

    }

    /**
     * Sends an $AppClick event for the tapped card, then opens its topic. position is 0-3 and
     * element_name is 1-based, so position 2 gives "hot_topic_button3". position must index an
     * entry of mHotpicList.
     */
    private void hotPicClick( int position) {
        Map<String, Object> utParams = new HashMap<>();
        HomeTopicEntity entity = mHotpicList.get(position);
        utParams.clear();
        utParams.put("element_type", "跳转按钮");
        utParams.put("element_name", "hot_topic_button" + (position + 1));
        utParams.put("element_class_name", "图片按钮");
        utParams.put("element_content", entity.getTitle());
        HomeUtils.statisticsPutContent(utParams, null);
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", utParams);
        topicJumpActivity(entity);
    }

    /**
     * Copies the topic's fields into a Bundle under fixed keys and hands it to
     * HomeUtils.jumpActivity; a null topic opens nothing.
     */
    private void topicJumpActivity( HomeTopicEntity entity) {
        Bundle bundle = new Bundle();
        if (entity == null){
            return;
        }
        bundle.putString("house_id", entity.getHouse_id());
        bundle.putString("ad", entity.getAd());
        bundle.putString("topic_id", entity.getTopic_id());
        bundle.putString("url", entity.getUrl());
        bundle.putString("serviceType", entity.getServiceType());
        bundle.putString("share_content", entity.getShare_content());
        bundle.putString("sourceLogo", entity.getThumb());
        bundle.putInt("is_share", entity.getIs_share());
        bundle.putSerializable("filter", entity.getFilter());
        HomeUtils.jumpActivity(bundle, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resets all three headers to unselected, then highlights the one matching tabState and shows
     * only its pane. The other panes are hidden with INVISIBLE rather than GONE, so they keep
     * their layout space.
     */
    private void selectTab() {
        noSelect(tvEvaluationTitle, tvEvaluationTitleIndicator);
        noSelect(tvVideoTitle, ttvVideoIndicator);
        noSelect(tvThemeTitle, tvThemeIndicator);
        if (tabState == TAB_EVALUTATION) {
            haveSelect(tvEvaluationTitle, tvEvaluationTitleIndicator);
            hefEvaluationContent.setVisibility(View.VISIBLE);
            llVideoContent.setVisibility(View.INVISIBLE);
            llThemeContent.setVisibility(View.INVISIBLE);
        } else if (tabState == TAB_VIDEO) {
            haveSelect(tvVideoTitle, ttvVideoIndicator);
            hefEvaluationContent.setVisibility(View.INVISIBLE);
            llVideoContent.setVisibility(View.VISIBLE);
            llThemeContent.setVisibility(View.INVISIBLE);
        } else if (tabState == TAB_THEME) {
            haveSelect(tvThemeTitle, tvThemeIndicator);
            hefEvaluationContent.setVisibility(View.INVISIBLE);
            llVideoContent.setVisibility(View.INVISIBLE);
            llThemeContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selected look: title in color_FF8400 at 19 sp with its indicator shown. Returns with no
     * change when the fragment has no context, since the colour lookup needs one.
     */
    private void haveSelect( TextView tvTitle, TextView tvIndicator) {
        if (getContext() == null) {
            return;
        }
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8400));
        tvTitle.setTextSize(19);
        tvIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Unselected look: title in color_333333 at 16 sp, with the indicator removed from layout by
     * GONE; it uses the same context guard as haveSelect.
     */
    private void noSelect( TextView tvTitle, TextView tvIndicator) {
        if (getContext() == null) {
            return;
        }
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvTitle.setTextSize(16);
        tvIndicator.setVisibility(View.GONE);
    }

    /**
     * A null or empty list hides the video header and pane and, only if the video tab was chosen,
     * moves to the theme tab. Otherwise it keeps at most five videos and appends one marker item
     * with layout type 1, which the click listener treats as the last row; for example, 8 videos
     * become 5 plus the marker, 6 rows.
     */
    public void loadVideoData( List<HomeVideoListEntity.DataBean> videoList) {
        if (videoList == null || videoList.size() == 0) {
            llVideoContent.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            if (tabState == TAB_VIDEO) {
                tabState = TAB_THEME;
                selectTab();
            }
        } else {
            llVideo.setVisibility(View.VISIBLE);
            if (videoList.size() > 5) {
                videoList = videoList.subList(0, 5);
            }
            // trailing item that opens the full video list
            HomeVideoListEntity.DataBean entity = new HomeVideoListEntity.DataBean();
            entity.setItemLayoutType(1);
            videoList.add(entity);
            homeVideoAdapter.setNewData(videoList);
        }
    }

    /**
     * Missing or empty data moves off the evaluation tab to the video tab, only if the evaluation
     * tab was chosen, and hides the section; GONE is set after selectTab so its INVISIBLE does not
     * replace it. Non-empty data always forces the evaluation tab, overriding any tab chosen
     * earlier.
     */
    public void loadEvaluationData(HouseEvaluationEntity evaluationEntity) {
        if (evaluationEntity == null || evaluationEntity.getData() == null || evaluationEntity.getData().size() == 0) {
            if (tabState == TAB_EVALUTATION) {
                tabState = TAB_VIDEO;
                selectTab();
            }
            hefEvaluationContent.setVisibility(View.GONE);
            llEvaluation.setVisibility(View.GONE);
        } else {
            tabState = TAB_EVALUTATION;
            selectTab();
            hefEvaluationContent.loadData(evaluationEntity.getData());
        }
    }

    /**
     * entity must be non-null; only its list is read. A non-empty list switches to the theme tab
     * when video or theme is chosen and keeps the evaluation tab. For example, empty evaluations
     * first move the tab to video, then topics arriving move it to theme.
     */
    public void loadHotThemeData(HomeTopicEntity entity) {
        mHotpicList = entity.getList();
        if (mHotpicList == null || mHotpicList.isEmpty()) {
            llThemeContent.setVisibility(View.GONE);
            llTheme.setVisibility(View.GONE);
        } else {
            if (tabState == TAB_VIDEO||tabState == TAB_THEME) {
                tabState = TAB_THEME;
                selectTab();
            }
            llTheme.setVisibility(View.VISIBLE);
            // ui 处理
            mRlHotpic1.setVisibility(View.INVISIBLE);
            mRlHotpic2.setVisibility(View.INVISIBLE);
            mRlHotpic3.setVisibility(View.INVISIBLE);
            mRlHotpic4.setVisibility(View.INVISIBLE);
            for (int i = 0; i < mHotpicList.size(); i++) {
                HomeTopicEntity hotpic = mHotpicList.get(i);
                String thumb = hotpic.getThumb();
                String title = hotpic.getTitle();
                if (i == 0) {
                    ImageLoader.load(getActivity(), thumb, mIvHotpic1);
                    mTvHotpicTitle1.setText(title);
                    mRlHotpic1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    ImageLoader.load(getActivity(), thumb, mIvHotpic2);
                    mTvHotpicTitle2.setText(title);
                    mRlHotpic2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    ImageLoader.load(getActivity(), thumb, mIvHotpic3);
                    mTvHotpicTitle3.setText(title);
                    mRlHotpic3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    ImageLoader.load(getActivity(), thumb, mIvHotpic4);
                    mTvHotpicTitle4.setText(title);
                    mRlHotpic4.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets the receiver for addGood events. It can be called at any time, even after
     * onViewCreated, because the listener reads the field on each event.
     */
    public void SetHomeFragment(HomeFragment fragment){
        homeFragment = fragment;
    }
}
