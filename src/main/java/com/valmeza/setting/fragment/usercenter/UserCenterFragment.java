/*
 * Drives the personal-center screen: it binds the header, two image carousels, a tools grid and a
 * feature grid, and routes taps to login, web-view, native or Flutter pages. Presenter results
 * arrive through the view-contract methods. The init and set…View methods rebuild their section,
 * while setMyAssets and setMyAskEntity only cache data that later taps read. EventBus events
 * handled in onApphandle either ask the presenter to reload or re-render the cached feature grid.
 * onCreateView must run first, because the callbacks write to views bound there, and isCreated
 * holds back visibility refreshes until it has run.
 */
package com.valmeza.setting.fragment.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.UserCenterEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.entity.personal_center.OperationalLocation;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.secondhouse.ownertrust.activitys.entrustlist.EntrustListActivity;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;
import com.valmeza.R;
import com.valmeza.home.activity.ToolsMoreActivity;
import com.valmeza.setting.adapter.ToolsAdapter;
import com.valmeza.setting.adapter.UserCenterAdapter;
import com.valmeza.setting.entity.MyAskEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An MVP fragment. getPresenter builds the presenter and mPresenter is the instance used for
 * requests. registerEvent returns true to the base class, and onApphandle is the EventBus
 * subscriber method. The fragment itself is the click listener for the header, settings, feedback,
 * more-tools and add-assets views.
 */
public class UserCenterFragment extends BaseMVPFragment<UserCenterPresenter> implements View.OnClickListener, UserCenterContract.View {
    @BindView(R.id.usercenter_recyclerview)
    MyRecyclerView mMyRecyclerview;
    @BindView(R.id.tv_nickname)
    TextView userName;
    @BindView(R.id.user_summary)
    TextView summaryText;
    @BindView(R.id.user_feedback)
    View userFeedBack;
    @BindView(R.id.user_header)
    CircleImageView userHeader;
    @BindView(R.id.user_setting)
    LinearLayout settingLinear;
    @BindView(R.id.extension_view)
    ImageViewCycle extensionView;
    @BindView(R.id.tools_more)
    TextView toolsMore;
    @BindView(R.id.tools_recyclerview)
    MyRecyclerView toolsView;
    @BindView(R.id.top_user)
    LinearLayout top;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.my_assets_view)
    ImageViewCycle myAssetsView;
    @BindView(R.id.my_assets_title)
    LinearLayout myAssetsLinearLayout;
    @BindView(R.id.add_assets)
    TextView addAssetsView;
    @BindView(R.id.llCodeView)
    LinearLayout llCodeView;
    @BindView(R.id.my_code_view)
    ImageView my_code_view;

    /**
     * Becomes true only at the end of onCreateView. setUserVisibleHint refreshes the header only
     * once it is true, because initUserInfo writes to bound views.
     */
    boolean isCreated;
    /**
     * Holds the last feature-grid data given to initUserCenterData. doGetSeeHouseCount and
     * changeRedNum edit its items in place and then re-render it by passing it back to
     * initUserCenterData.
     */
    private UserCenterEntity.DataBean mDataBean;
    /**
     * onActivityResult compares against this request code. A result with it carries a new name and
     * avatar URL for the header.
     */
    public static final int RETURN_DATA = 2;

    /**
     * Holds the asset data set through setMyAssets. The add-assets tap opens its house-price URL
     * and does nothing while this is null.
     */
    private MyAssets myAssets;

    @Override
    public void onClick(View v) {
        // Only views registered with this listener in onCreateView reach the switch. The code tile
        // and both carousels have their own listeners.
        switch (v.getId()){
            case R.id.tv_nickname:
            case R.id.user_header:
            // Nickname, avatar and the top strip share one branch. It always logs the tap, then
            // opens the profile page when logged in, or the login route when not.
            case R.id.top_user: {
                HashMap<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-修改昵称-头像");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                if (UserInfoUtils.getInstance().isLogin()) {
                    getStatisticsUtils("","log_in_button","文字按钮","");

                    HashMap<String, Object> statisticsParams = new HashMap<>();
                    statisticsParams.put("screen_name", "personal_infor_page");
                    statisticsParams.put("title", "个人信息页");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", statisticsParams);

                    weChatAuthorise();
                } else {
                    getStatisticsUtils("newpersonal_center_page","personal_infor_button","图片按钮","");
                    // Flag 2 goes to the login route here and in most other login redirects in
                    // this file. The feedback branch and the request-101 result open the login
                    // route without it.
                    ARouter.getInstance().build("/login/dologin")
                            .withInt("flag",2)
                            .navigation();
                }
                break;
            }
            case R.id.user_setting: {
                Map<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-设置页面");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                getStatisticsUtils("newpersonal_center_page","personal_set_button","文字按钮","");
                //进入设置页面
                ARouter.getInstance().build("/setting/setting")
                        .navigation();
                break;
            }
            case R.id.tools_more:
                // dataList is filled by initToolsData. Until tools arrive, or when the list is
                // empty, the tap returns before logging anything and the more page never opens.
                if (dataList == null || dataList.isEmpty()) return;
                getStatisticsUtils("newpersonal_center_page","personal_more_tool_button","文字按钮","");
                HashMap<String, Object> statisticsParams = new HashMap<>();
                statisticsParams.put("screen_name", "personal_tool_page");
                statisticsParams.put("title", "小工具页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", statisticsParams);
                // Receives the whole tools list, including the entries that the grid leaves out.
                ToolsMoreActivity.startActivity(getActivity(),dataList);
                break;
            case R.id.user_feedback: {
                Map<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-用户反馈");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                getStatisticsUtils("newpersonal_center_page","personal_user_feedback_button","文字按钮","");
                // When logged in, this opens the Flutter feedback page with an empty argument map.
                // Otherwise it sends the user to login.
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/userFeedbackPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ARouter.getInstance().build("/login/dologin")
                            .navigation();
                }
                break;
            }
            case R.id.add_assets:
                // The tap is silently ignored until setMyAssets has stored data, even though the
                // link can already be visible.
                if (myAssets != null) {
                    getStatisticsUtils("newpersonal_center_page","add_property_button","文字按钮","");
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url",myAssets.getH5_findhouseprice_url())
                            .withBoolean("is_close",true)
                            .withBoolean("isCustomtitle", true)
                            .navigation();
                }
                break;
        }
    }

    public static UserCenterFragment newInstance() {
        // Attaches an empty argument Bundle. Callers should use this factory rather than the
        // constructor directly.
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public UserCenterPresenter getPresenter() {
        // Each call creates a new presenter instance.
        return new UserCenterPresenter();
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container (false). The fragment returns
        // it, and the framework attaches it.
        View rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Must come before any field access below, because all bound views are still null until
        // this call.
        ButterKnife.bind(this, rootView);
        userName.setOnClickListener(this);
        userHeader.setOnClickListener(this);
        userFeedBack.setOnClickListener(this);
        settingLinear.setOnClickListener(this);
        toolsMore.setOnClickListener(this);
        top.setOnClickListener(this);
        addAssetsView.setOnClickListener(this);
        //当布局加载后或者重新显示时，焦点会跳到子控件，需要取消其行为
        disableAutoScrollToBottom();
        //设置用户信息
        initUserInfo();
        TrustStatisticsUtils.statisticsUtils("新版个人中心","newpersonal_center_page");
        // Set only after the views are bound and the header is filled, so a later visibility
        // change can safely call initUserInfo again.
        isCreated = true;
        return rootView;
    }

    @Override
    public void hideMyAssetsLayout() {
        // Does nothing if the views are not bound yet, so an early presenter call cannot crash.
        if (myAssetsLinearLayout != null && myAssetsView != null) {
            myAssetsLinearLayout.setVisibility(View.GONE);
            myAssetsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideExtensionView() {
        // The null check covers a call that arrives before the view is bound.
        if (extensionView != null) extensionView.setVisibility(View.GONE);
    }

    @Override
    public void hideToolsView() {
        // Only llTools is checked. toolsView is bound in the same bind call, so the two become
        // non-null together.
        if (llTools != null) {
            llTools.setVisibility(View.GONE);
            toolsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMyAssetsView(ArrayList<ImageViewCycle.ImageInfo> adList) {
        // A null or empty list hides the whole asset section and returns before any carousel
        // setup.
        if (adList == null || adList.isEmpty()) {
            hideMyAssetsLayout();
            return;
        } else {
            // The cast expects every item's data to be a MyAssets.ListBean. Only the first item
            // decides whether the add-assets link shows.
            MyAssets.ListBean data = (MyAssets.ListBean) adList.get(0).data;
            if (data != null && data.isShowArrow()) {
                addAssetsView.setVisibility(View.VISIBLE);
            } else {
                addAssetsView.setVisibility(View.GONE);
            }
            myAssetsLinearLayout.setVisibility(View.VISIBLE);
            myAssetsView.setVisibility(View.VISIBLE);
        }
        myAssetsView.setIndicationStyle(4, Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF8400"), 1.5F);
        myAssetsView.setCycleDelayed(2000);
        myAssetsView.setIndicationMarginBottom(13);
        myAssetsView.loadData(adList, new ImageViewCycle.LoadImageCallBack() {
            // This carousel builds whole views in loadAndDisplayView, so the image-only variant
            // returns null. The promotion carousel below does the reverse.
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // Each page gets a new inflated item view with no parent. The carousel takes
                // ownership of the returned view.
                View inflate = View.inflate(getActivity(), R.layout.item_myassets, null);
                TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
                TextView tvMsg = (TextView) inflate.findViewById(R.id.tvMsg);
                ImageView ivArrow = (ImageView) inflate.findViewById(R.id.ivArrow);
                ImageView ivAdd = (ImageView) inflate.findViewById(R.id.ivAdd);
                MyAssets.ListBean listBean = (MyAssets.ListBean) imageInfo.data;
                // A showArrow item is shown as an existing property. For example, borough "X" with
                // rooms 3 and halls 2 gives "X 3室2厅". Any other item shows only the borough name,
                // with the add icon instead of the arrow.
                if (listBean.isShowArrow()) {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                    tvTitle.setText(listBean.getBorough_name() + " " + listBean.getHouse_room() + "室" + listBean.getHouse_hall() + "厅");
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.GONE);
                    tvTitle.setText(listBean.getBorough_name());
                }
                tvMsg.setText(listBean.getMsg());
                return inflate;
            }
        });
        myAssetsView.setOnPageClickListener((new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View view, ImageViewCycle.ImageInfo imageInfo) {
                // Login is checked at tap time. A logged-in tap opens the page's share_url in the
                // web view with close and custom-title flags.
                if (UserInfoUtils.getInstance().isLogin()) {
                    getStatisticsUtils("newpersonal_center_page","my_property_button","图片按钮","");
                    ARouter.getInstance().build("/common/web_view").withString("app_url",imageInfo.share_url)
                            .withBoolean("is_close",true)
                            .withBoolean("isCustomtitle", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
                }
            }
        }));
    }

    @Override
    public void setMyAssets(MyAssets myAssets) {
        this.myAssets = myAssets;
    }

    @Override
    public void setExtensionView(OperationalLocation list) {
        // A null holder, a null inner list or an empty list hides the carousel and returns. Only a
        // non-empty list builds pages.
        if (list != null && list.getList() != null && !list.getList().isEmpty()) {
            extensionView.setVisibility(View.VISIBLE);
        } else {
            extensionView.setVisibility(View.GONE);
            return;
        }
        List<ImageViewCycle.ImageInfo> adList = new ArrayList<>();
        extensionView.setVisibility(View.VISIBLE);
        for (OperationalLocation.ListBean bean : list.getList()) {
            // Each bean becomes one ImageInfo built from its thumb and url, keeping the server's
            // order.
            adList.add(new ImageViewCycle.ImageInfo(bean.getThumb(), bean.getUrl()));
        }
        extensionView.setCycleDelayed(2000);
        extensionView.setIndicationStyle(4, Color.parseColor("#80ffffff"), Color.WHITE, 1.5F);
        extensionView.loadData(adList, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                // Each page is a new ImageView that Glide fills with no animation. The image value
                // is passed to Glide as its string form.
                ImageView iv = new ImageView(getActivity());
                GlideApp.with(getActivity()).load(imageInfo.image.toString())
                        .dontAnimate()
                        .into(iv);
                return iv;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }
        });
        extensionView.setOnPageClickListener(new ImageViewCycle.OnPageClickListener() {
            @Override
            public void onClick(View view, ImageViewCycle.ImageInfo imageInfo) {
                //打开内置网页
                getStatisticsUtils("newpersonal_center_page","personal_pic_button","图片按钮","跳转url");
                // Unlike the asset carousel, this tap opens the page URL without a login check and
                // without extra web-view flags.
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url",imageInfo.share_url)
                        .navigation();
            }
        });
    }

    /**
     * Never reassigned, so it is the same list object that the more page and the grid's click
     * handler read. It starts empty, not null.
     */
    private ArrayList<AccumulationFundEntity.Bean> dataList=new ArrayList<>();

    @Override
    public void initToolsData(List<AccumulationFundEntity.Bean> list) {
        // Re-shows the tools section, which hideToolsView may have hidden earlier.
        llTools.setVisibility(View.VISIBLE);
        toolsView.setVisibility(View.VISIBLE);
        // dataList is cleared and refilled with every tool. The click handler below reads dataList
        // by adapter position (the cells show its first entries), and the "more" page receives
        // the whole list.
        dataList.clear();
        dataList.addAll(list);
        // With 12 tools, the grid gets the first 7 entries and the more link shows. With exactly
        // 8, all 8 are shown and the link hides.
        int num=8;
        if(list.size()>num){
            // subList is a view backed by the caller's list, not a copy. dataList was already
            // filled from the full list on the line above.
            list=list.subList(0,7);
            toolsMore.setVisibility(View.VISIBLE);
        }else {
            toolsMore.setVisibility(View.GONE);
        }
        ToolsAdapter adapter = new ToolsAdapter(list, getActivity());
        // Four columns, with scrolling turned off both ways so the grid never scrolls on its own.
        // The enclosing NestedScrollView does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        toolsView.setLayoutManager(layoutManager);
        toolsView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, t, position) -> {
            getStatisticsUtils("personal_tool_page","personal_tool_button","文字按钮","按钮名称");
            HashMap<String, Object> statisticsParams = new HashMap<>();
            statisticsParams.put("screen_name", "personal_tool_page");
            statisticsParams.put("title", "小工具页");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", statisticsParams);
            AccumulationFundEntity.Bean bean = dataList.get(position);
            // The tool with this fixed title is special-cased. When logged out, the tool goes to
            // login along with the clipboard text and the tool bean. When logged in, it opens with
            // a share title and share text. Every other tool opens through toH5 with no share
            // title and empty share text.
            if ("我的二维码".equals(dataList.get(position).getTitle())) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").withInt("flag", 2).withString("clipboard", SpUtils.getClipboard())
                            .withSerializable("erCodeBean", bean)
                            .navigation();
                } else {
                    toH5(bean,true,"汇聚本地海量新房、二手房、租房、公寓真实房源\n找房比价，诸葛一下");
                }
            } else {
                toH5(bean,false,"");
            }
        });
    }

    @Override
    public void initUserCenterData(UserCenterEntity.DataBean mDataBean) {
        // A null bean returns at once, so the previous data and grid are kept. changeRedNum relies
        // on this when nothing has been loaded.
        if(mDataBean == null){
            return;
        }
        this.mDataBean = mDataBean;
        if(mDataBean == null){
            return;
        }

        if (mDataBean.getCode() == null || mDataBean.getCode() == null || mDataBean.getCode().size() <= 0) {
        } else {
            // Only the first code entry is used. Its URL is kept in mMyCodeUrl so the tile's click
            // listener reads the latest value.
            mMyCodeUrl = mDataBean.getCode().get(0).getUrl();
            // Glide is given the application context, so this load is not tied to the fragment's
            // lifecycle.
            Glide.with(App.getApp()).load(mDataBean.getCode().get(0).getImg()).into(my_code_view);
            llCodeView.setOnClickListener(v -> {
                // Login is checked when the tile is tapped, not when the tile is set up.
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
                    return;
                }
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", mMyCodeUrl)
                        .withString("app_title", "我的二维码")
                        .withString("share_title", "诸葛找房APP")
                        .withBoolean("isCustomtitle", true)
                        .withString("phone", SpUtils.getString(getActivity(), "user_phone"))
                        .withString("share_content", "汇聚本地海量新房、二手房、租房、公寓真实房源\n找房比价，诸葛一下")
                        .navigation();
            });
        }

        // A new adapter is built on every call. This is how in-place item edits from
        // doGetSeeHouseCount and changeRedNum become visible.
        UserCenterAdapter adapter = new UserCenterAdapter(mDataBean.getList(), getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMyRecyclerview.setLayoutManager(layoutManager);
        mMyRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, t, position) -> {
            // The lambda reads the parameter list, which is the same list this call stored in the
            // field. Adapter positions therefore index it directly.
            UserCenterEntity.DataBean.ListBean bean = mDataBean.getList().get(position);
            // type_name is matched by exact string. "subscibe" is the same literal that
            // changeRedNum matches, so both must change together.
            if ("collection".equals(bean.getType_name())) {
                HashMap<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-我的收藏");
                StatisticsUtils.statisticsSensorsData(this.getActivity(), properties);
                if (UserInfoUtils.getInstance().isLogin()) {
                    getStatisticsUtils("newpersonal_center_page","my_favorite_button","图片按钮","");
                    HashMap<String, Object> params = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/myCollectionPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            }
            else if ("subscibe".equals(bean.getType_name())) {
                Map<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-搜索订阅");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                    return;
                }
                // Opening the subscription entry while its dot is set stores the current time
                // under "red_dot" and posts event type RED_DOT_DISPPEAR. This fragment receives that event
                // itself in onApphandle, which clears the dot and rebuilds the grid.
                if (bean.isRed_num()) {
                    SpUtils.setsSP(getActivity(),"red_dot",System.currentTimeMillis());
                    AppEvent event = new AppEvent();
                    event.type = 276;
                    EventBus.getDefault().post(event);
                }
                getStatisticsUtils("newpersonal_center_page","my_subscription_button","图片按钮","");
                ARouter.getInstance().build("/search/search_sub")
                        .withString("city",App.getApp().getCurCity().getCity())
                        .withBoolean("isSub",true)
                        .navigation();
            } else if ("ask".equals(bean.getType_name())) {
                // The ask entry requires setMyAskEntity to have stored a value. Otherwise it shows
                // a toast and stops, before any login check.
                if (myAskEntity == null) {
                    showToast("数据异常");
                    return;
                }
                if (UserInfoUtils.getInstance().isLogin()) {
                    getStatisticsUtils("newpersonal_center_page","my_q&a_button","图片按钮","");
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", bean.getUrl())
                            .withBoolean("is_close", true)
                            .withInt("is_share", -1)
                            .navigation();
                 } else {
                     ARouter.getInstance()
                             .build("/login/dologin")
                             .withInt("flag", 2)
                             .navigation();
                 }
            }
            else if ("history".equals(bean.getType_name())) {
                // The history entry opens without a login check.
                HashMap<String,Object> properties = new HashMap<>();
                properties.put("name", "个人中心-浏览记录");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                getStatisticsUtils("newpersonal_center_page","my_footprint_button","图片按钮","");
                HashMap<String, Object> params = new HashMap<>();
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/myFootPrintPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            } else if ("sellHouse".equals(bean.getType_name())) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    Map<String,Object> properties = new HashMap<>();
                    properties.put("screen_name", "personal_entrust_page");
                    properties.put("title", "我的委托页");
                    StatisticsUtils.statisticsSensorsData(App.getApp(),"$AppClick",properties);
                    getStatisticsUtils("newpersonal_center_page","sellhouse_button","图片按钮","");
                    EntrustListActivity.startActivity(getActivity());
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            } else if ("coupon".equals(bean.getType_name())) {
                // The coupon entry opens with no login check and no analytics.
                ARouter.getInstance()
                        .build("/setting/coupons")
                        .navigation();
            } else if ("order".equals(bean.getType_name())) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", bean.getUrl())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            } else if ("lookHouse".equals(bean.getType_name())) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/seeHouseMagPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            } else if ("rentHouse".equals(bean.getType_name())) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/rentHouseMagPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            }
            else if ("myMicroShoot".equals(bean.getType_name())) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("/myVideoPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ARouter.getInstance()
                            .build("/login/dologin")
                            .withInt("flag", 2)
                            .navigation();
                }
            } else {
                // Any type not matched above, including a null type, opens the item's URL in the
                // web view.
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", bean.getUrl())
                        .navigation();
            }
        });
    }

    /**
     * Set from the first code entry. If later data has no codes, it keeps its previous value.
     */
    private String mMyCodeUrl;

    @Override
    public void doGetSeeHouseCount(String count) {
        // Does nothing until initUserCenterData has stored data, so a count that arrives earlier
        // is not kept.
        if (mDataBean != null && mDataBean.getList() != null) {
            for (int i = 0,size = mDataBean.getList().size(); i < size; i++) {
                UserCenterEntity.DataBean.ListBean bean = mDataBean.getList().get(i);
                if ("lookHouse".equals(bean.getType_name())) {
                    // Rewrites every lookHouse item's name with the count. For example, "5" gives
                    // 看房管理(5). The grid is then re-rendered from the edited data.
                    bean.setName(String.format("看房管理(%s)",count));
                }
            }
            initUserCenterData(mDataBean);
        }
    }

    private MyAskEntity myAskEntity;

    @Override
    public void setMyAskEntity(MyAskEntity myAskEntity) {
        // The ask tile only checks this value for null, and nothing else here reads it.
        this.myAskEntity = myAskEntity;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Refreshes the header each time the fragment becomes visible after creation, so login
        // changes made elsewhere appear.
        if (isCreated && visible) {
            initUserInfo();
        }
    }

    private void toH5(AccumulationFundEntity.Bean bean,boolean img,String content){
        // Both paths open the tool URL with its title, the custom-title flag, the stored phone and
        // the given share text. Only the img path also sets a share title.
        if(img){
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .withString("app_title", bean.getTitle())
                    .withString("share_title", "诸葛找房APP")
                    .withBoolean("isCustomtitle", true)
                    .withString("phone", SpUtils.getString(getActivity(), "user_phone"))
                    .withString("share_content", content)
                    .navigation();
        }else {

            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .withString("app_title", bean.getTitle())
                    .withBoolean("isCustomtitle", true)
                    .withString("phone", SpUtils.getString(getActivity(), "user_phone"))
                    .withString("share_content", content)
                    .navigation();
        }

        // The banner-click event is logged after navigation for both paths, with the tool URL and
        // the title behind a fixed prefix.
        Map properties = new HashMap();
        properties.put("url", bean.getUrl());
        properties.put("name", "我-" + bean.getTitle());
        StatisticsUtils.statisticsSensorsData(getActivity(), "C_BannerClick", properties);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event){
        // Type RED_DOT_DISPLAY sets the subscription dot and RED_DOT_DISPPEAR clears it. LOGOUT and LOGIN reload the user
        // header, the tools and the default content, and LOGIN also reloads the see-house count. REFRESH_DATA
        // reloads only the default content.
        switch (event.type){
            case AppEvent.AppEventConstants.RED_DOT_DISPLAY:
                changeRedNum(true);
                break;
            case AppEvent.AppEventConstants.RED_DOT_DISPPEAR:
                changeRedNum(false);
                break;
            // Refreshes only the header from cached user info, without any presenter request.
            case AppEvent.AppEventConstants.CHANGE_USER_INFO:
                initUserInfo();
                break;
            case AppEvent.AppEventConstants.LOGOUT:
                initUserInfo();
                // Reloads the tools and the default content, so the logged-out grid replaces the
                // logged-in one.
                mPresenter.accumulationFundReq();
                mPresenter.showDefaultContent();
                break;
            case AppEvent.AppEventConstants.LOGIN:
                initUserInfo();
                mPresenter.accumulationFundReq();
                mPresenter.showDefaultContent();
                mPresenter.getSeeHouseCount();
                break;
            case AppEvent.AppEventConstants.REFRESH_DATA:
                mPresenter.showDefaultContent();
                break;
        }
    }

    private void changeRedNum(boolean isrequest) {
        // Sets or clears the flag on every subscibe item. The re-render below sits outside this
        // check, but initUserCenterData returns at once when mDataBean is null.
        if(mDataBean != null && mDataBean.getList() != null && mDataBean.getList().size() > 0){
            for (UserCenterEntity.DataBean.ListBean listBean: mDataBean.getList()) {
                if ("subscibe".equals(listBean.getType_name())) {//搜索 有红点
                    if (isrequest) {
                        listBean.setRed_num(true);
                    } else {
                        listBean.setRed_num(false);
                    }
                }
            }
        }
        initUserCenterData(this.mDataBean);
    }

    public void initUserInfo(){
        // Logged-out users, and logged-in users with no cached user data, both get the default
        // header through setDftUserStatus.
        if (UserInfoUtils.getInstance().isLogin()) {
            // The summary text is set before the name check below. A user with an empty name
            // therefore keeps the logged-in summary but the old nickname and avatar.
            summaryText.setText("查看并编辑个人资料");
            UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
            if (userDataEntity != null) {
                UserDataEntity.DataBean.UserINfoBean userInfoBean = userDataEntity.getData().getUserINfo();
                if (userInfoBean != null) {
                    if(TextUtils.isEmpty(userInfoBean.getName())){
                        return;
                    }
                    String nickName = userInfoBean.getNickname();
                    // A nickname that is empty or the literal string "null" falls back to the
                    // account name.
                    if ("null".equals(nickName) || TextUtils.isEmpty(nickName)) {
                        nickName = userInfoBean.getName();
                    }
                    userName.setText(nickName);


                    String headProUri = userInfoBean.getPortraitUri();

                    // Glide loads a centre-cropped bitmap, using the default icon as both
                    // placeholder and error image. setResource wraps the bitmap in a circular
                    // drawable, and skips it when the fragment is no longer attached, since it
                    // needs the activity's resources.
                    GlideApp.with(getActivity()).asBitmap()
                            .load(headProUri)
                            .centerCrop()
                            .placeholder(R.mipmap.personal_default_icon)
                            .error(R.mipmap.personal_default_icon)
                            .into(new BitmapImageViewTarget(userHeader) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    userHeader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            } else {
                setDftUserStatus();
            }
        } else {

            setDftUserStatus();
        }
    }

    private void setDftUserStatus(){
        // Also writes the login flag as false. This is how a login without cached user data ends
        // up treated as logged out.
        UserInfoUtils.getInstance().setLogin(false);
        userHeader.setImageResource(R.mipmap.personal_default_icon);
        userName.setText("点击登录 / 注册");
        summaryText.setText("登录之后享受更多信息");
        // Resets any lookHouse label to a count of 0. This re-renders the grid only if data has
        // been loaded.
        doGetSeeHouseCount("0");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name and URL extras are applied independently. An empty or missing one leaves that
        // part of the header unchanged.
        if (requestCode == RETURN_DATA) {
            if (data == null) {
                return;
            }
            String name = data.getStringExtra("name");
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(name)) {
                userName.setText(name);
            }
            if (!TextUtils.isEmpty(url)) {

                GlideApp.with(getActivity()).asBitmap()
                        .load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.personal_default_icon)
                        .error(R.mipmap.personal_default_icon)
                        .into(new BitmapImageViewTarget(userHeader) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                if (getActivity() == null) {
                                    return;
                                }
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                userHeader.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }
        else if (requestCode == 101) {
            // For request code 101, the feedback page opens if the user is now logged in.
            // Otherwise login opens again, without a flag.
            if (UserInfoUtils.getInstance().isLogin()) {
                HashMap<String, Object> params = new HashMap<>();
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/userFeedbackPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            } else {
                ARouter.getInstance().build("/login/dologin")
                        .navigation();
            }
        }
    }

    private void weChatAuthorise() {
        FragmentActivity activity = getActivity();
        // Returns without opening anything when the fragment is detached or its activity is
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .pageName("/userInfoPage")
                .arguments(params)
                .build();
        // Opens the Flutter profile page with an empty argument map.
        FlutterBoost.instance().open(options);
    }

    //当布局加载后或者重新显示时，焦点会跳到子控件，需要取消其行为（屏蔽）
    protected void disableAutoScrollToBottom() {
        // With focus going to the scroll view before its descendants, a child cannot take focus on
        // layout and pull the page to it.
        nestedScrollView.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);
        nestedScrollView.setFocusable(true);
        nestedScrollView.setFocusableInTouchMode(true);
        nestedScrollView.setOnTouchListener((v, event) -> {
            // Each touch moves focus back to the scroll view. Returning false leaves the event
            // unconsumed, so normal scrolling still works.
            v.requestFocusFromTouch();
            return false;

        });
    }

    public void loadData() {
        // Starts the presenter's loading. It is a no-op while mPresenter is null.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    public void getStatisticsUtils(String screenName, String elementId, String elementClassName, String elementContent) {
        /**
         * @param screenName 当前页面
         * @param elementId 当前元素
         * @param elementClassName 当前元素类型
         * @param elementContent 元素名称
         * */
        Map<String, Object> params = new HashMap<>();
        // screen_name and element_content are added only when non-empty, so passing "" omits the
        // key. For example, the profile tap passes an empty screen name and sends no screen_name
        // at all.
        if (!TextUtils.isEmpty(screenName)) params.put("screen_name", screenName); //当前页面
        // element_type is the same fixed value for every call. element_name and element_class_name
        // are always sent, even when empty.
        params.put("element_type", "跳转按钮"); //"跳转按钮"
        params.put("element_name", elementId); //当前元素
        params.put("element_class_name", elementClassName); //当前元素类型
        if (!TextUtils.isEmpty(elementContent)) params.put("element_content", elementContent); //元素名称
        // All events from this helper go out under $AppClick, using the application context rather
        // than the activity.
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
    }
}
