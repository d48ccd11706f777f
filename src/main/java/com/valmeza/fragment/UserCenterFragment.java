/*
 * Shows the user centre screen. It has a header that depends on login state, a list of fund
 * entries fetched from the server, and entries that open other screens. onCreateView binds views,
 * registers with EventBus and wires clicks, then sets up scrolling, the header, the list and the
 * fund request in that order, so the adapter exists before a response can reach it. The header is
 * redrawn by refreshLoginState, which runs on becoming visible and on certain app events. The red
 * dot iv_news_num is shown or hidden by events and activity results. onDestroyView unbinds and
 * unregisters, and onDestroy cancels pending requests under tag.
 */
package com.valmeza.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.BrowseHouseActivity;
import com.valmeza.activity.ConversationActivity;
import com.valmeza.activity.ModifyUserActivity;
import com.valmeza.activity.MyCollectionsActivity;
import com.valmeza.activity.PhoneLoginActivity;
import com.valmeza.activity.SearchSubActivity;
import com.valmeza.activity.SettingsActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.adapter.AccumulationFundAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.event.AppEvent;
import com.valmeza.entity.AccumulationFundEntity;
import com.valmeza.entity.UpdateUserInfoEvent;
import com.valmeza.entity.UserDataEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.CircleImageView;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.user_collection)
    TextView userCollection;
    @Bind(R.id.user_app_setting)
    View userAppSetting;

    @Bind(R.id.tv_nickname)
    TextView userName;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.user_signature)
    TextView userSignature;
    @Bind(R.id.user_header)
    CircleImageView userHeader;

    /**
     * Last user data read from AppContext by refreshLoginState; it is refreshed on every logged-in
     * call.
     */
    private UserDataEntity userData;
    @Bind(R.id.search_subscribe_layout)
    View rl_mytheme;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_service_phone)
    TextView tv_service_phone;
    @Bind(R.id.tv_browse)
    TextView tv_browse;
    @Bind(R.id.iv_news_num)
    ImageView iv_news_num;
    @Bind(R.id.service_layout)
    View service_layout;
    @Bind(R.id.login_layout)
    View login_layout;
    @Bind(R.id.un_login_text)
    TextView un_login_text;
    @Bind(R.id.user_feedback)
    View user_feedback;
    @Bind(R.id.rv_accumulation_fund)
    RecyclerView            rv_accumulation_fund;
    @Bind(R.id.user_fragment_rl)
    RelativeLayout user_fragment_rl;
    private AccumulationFundAdapter fundAdapter;
    /**
     * Backing rows for the fund list. It is handed to the adapter once and afterwards only changed
     * in place by clear and addAll, never reassigned.
     */
    private List<AccumulationFundEntity.Bean> fundList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must come before the listener calls below, because every bound field is null
        // until then.
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister call in onDestroyView; the two Subscribe
        // methods only receive events between those points.
        EventBus.getDefault().register(this);
        userCollection.setOnClickListener(this);
        userAppSetting.setOnClickListener(this);
        un_login_text.setOnClickListener(this);
        rl_mytheme.setOnClickListener(this);
        userName.setOnClickListener(this);
        userHeader.setOnClickListener(this);
        tv_browse.setOnClickListener(this);
        service_layout.setOnClickListener(this);
        user_feedback.setOnClickListener(this);
        // Only hides the dot here; it is shown later only by an AppEvent with code 288.
        if (!AppContext.getInstance().isLogin()) {
            iv_news_num.setVisibility(View.GONE);
        }
        initNestedScrollView();
        refreshLoginState();
        initRecyclerView();
        requestAccumulationFund();
        // Set last, so setUserVisibleHint acts only once every bound view and the adapter exist.
        isViewCreated = true;
        return view;
    }


    /**
     * Posts the user's city to the fund endpoint and fills the list from the reply. A failed
     * request leaves the current rows unchanged.
     */
    protected void requestAccumulationFund() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getUserInfo().getCity());
        // Tagging the request with tag lets onDestroy cancel it along with the fragment's other
        // requests.
        HttpManager.getInstance().post(tag, ApiUrls.getInstance().getAccumulationFundUrl(), map, new c() {

            @Override
            public void onResponse(Object response, int id) {
                parseFundResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            public void parseFundResponse(String response, int id) {
                // The reply can arrive after the fragment has left its activity. It is ignored
                // then, because the adapter and views may no longer be usable.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    AccumulationFundEntity entity = gson.fromJson(response, AccumulationFundEntity.class);
                    // Rows are replaced only when code is 200 and error is 0. For example, a reply
                    // with code 200, error 0 and three beans replaces five old rows with those
                    // three, while error 1 keeps the old five.
                    if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                        fundList.clear();
                        List<AccumulationFundEntity.Bean> list = entity.getData();
                        if (list != null && !list.isEmpty()) {
                            fundList.addAll(list);
                        }
                        // The adapter is notified even when the new data is empty, so a valid
                        // empty reply clears the old rows from the screen.
                        fundAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A malformed reply that Gson cannot parse is only logged, and the list keeps
                    // its previous rows.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Tracks whether the bound views currently exist. setUserVisibleHint can be called before
     * onCreateView or after onDestroyView, when the views are null.
     */
    boolean isViewCreated;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshing on visibility picks up login changes made while the fragment was off screen,
        // but only when its views exist.
        if (isViewCreated && isVisibleToUser) {
            refreshLoginState();
            // user_fragment_rl is hidden only when open_type is "3" and the user is also an agent.
            // Any other combination shows it again, which undoes an earlier hide.
            if (AppContext.getInstance().getUserInfo().getOpen_type().equals("3") && AppContext.getInstance().isAgent()) {
                user_fragment_rl.setVisibility(View.GONE);
            } else {
                user_fragment_rl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initRecyclerView() {
        // Turning off vertical scrolling makes the list lay out all its rows inside the
        // NestedScrollView, so the outer view does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_accumulation_fund.setLayoutManager(layoutManager);
        fundAdapter = new AccumulationFundAdapter(getActivity(), fundList);
        rv_accumulation_fund.setAdapter(fundAdapter);
        rv_accumulation_fund.addOnItemTouchListener(new ItemClickListener(rv_accumulation_fund, new ItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes fundList directly, which works because the adapter was
                // built on that same list.
                AccumulationFundEntity.Bean bean = fundList.get(position);
                // Rows without a URL do nothing on click and are not recorded.
                if (bean != null && !StringEmptyUtil.isEmpty(bean.getUrl())) {
                    WebviewActivity.startActivity(getActivity(), bean.getUrl(), bean.getTitle());
                    //统计数据
                    Map<String, String> map = new HashMap<>();
                    // The click is recorded with the URL and a name prefix plus the title, after
                    // the web page is opened.
                    map.put("url", bean.getUrl().toString());
                    map.put("name", "我-" + bean.getTitle());
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_BannerClick", map);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatUpdateInfo(UpdateUserInfoEvent event) {

        // An update carrying a portrait URL only reloads the picture. An empty URL falls back to a
        // full refreshLoginState, which rereads the user data.
        String userUrl = event.getUserUrl();
        if (!TextUtils.isEmpty(userUrl)) {
            Glide.with(getActivity())
                    .load(userUrl)
                    .j()
                    .a()
                    .a(R.mipmap.icon_unlogin_header)
                    .b(R.mipmap.icon_unlogin_header)
                    .into(new BitmapImageViewTarget(userHeader) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // The bitmap can arrive after the fragment has detached. Without the
                            // check, getActivity().getResources() would throw on a null activity.
                            if (getActivity() != null) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getActivity().getResources(), bitmap);
                                // The loaded bitmap is wrapped as a circular drawable, so the
                                // portrait shows as a circle whatever shape the image has.
                                circularBitmapDrawable.setCircular(true);
                                userHeader.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });
        }else
        {
            refreshLoginState();
        }
    }

    /**
     * 处理应用事件：刷新用户信息或切换红点显示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        // Codes 256 and 259 both lead to a header refresh. 288 shows the red dot, 276 hides it,
        // and any other code is ignored. 276 is also the code this fragment posts itself from the
        // subscription click.
        switch (event.code) {
            case 256:
            case 259:
                refreshLoginState();
                break;
            case 288:
                iv_news_num.setVisibility(View.VISIBLE);
                break;
            case 276:
                iv_news_num.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows either the logged-in header or the login prompt, switching the two layouts together so
     * exactly one of them is visible. When logged in, the nickname, phone and portrait come from
     * AppContext's user data. When that data or its user info is null, the layout is shown without
     * updating its text.
     */
    public void refreshLoginState() {
        if (AppContext.getInstance().isLogin()) {//已经登陆
            login_layout.setVisibility(View.VISIBLE);
            un_login_text.setVisibility(View.GONE);
            userData = AppContext.getInstance().getUserData();

            if (userData != null) {
                UserDataEntity.DataEntity.UserINfoEntity userINfoEntity = userData.getData().getUserINfo();
                if (userINfoEntity != null) {
                    String getUserINfoName = userINfoEntity.getNickName();
                    // A nickname of the literal text "null" is treated like an empty one. For
                    // example, a nickname of "null" or "" shows the placeholder, while "Amy" shows
                    // as is.
                    getUserINfoName = ("null".equals(getUserINfoName)||TextUtils.isEmpty(getUserINfoName)) ? "添加昵称" :getUserINfoName;
                    userName.setText(getUserINfoName);
                    userName.setVisibility(View.VISIBLE);
                    userPhone.setVisibility(View.VISIBLE);
                    userPhone.setText(userINfoEntity.getName());
                    String userUrl = userINfoEntity.getPortraitUri();
                    // The portrait goes through the same circular drawable path as in
                    // onWechatUpdateInfo. The default header image is passed for the load's
                    // placeholder and error cases.
                    Glide.with(getActivity())
                            .load(userUrl)
                            .j()
                            .a()
                            .a(R.mipmap.icon_unlogin_header)
                            .b(R.mipmap.icon_unlogin_header)
                            .into(new BitmapImageViewTarget(userHeader) {
                                @Override
                                protected void setResource(Bitmap bitmap) {
                                    if (getActivity() != null) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getActivity().getResources(), bitmap);
                                        circularBitmapDrawable.setCircular(true);
                                        userHeader.setImageDrawable(circularBitmapDrawable);
                                    }
                                }
                            });
                }
            }

        } else {
            // Logged out: the portrait is reset to the default image, so a previous user's picture
            // does not stay behind.
            userHeader.setImageResource(R.mipmap.icon_unlogin_header);
            login_layout.setVisibility(View.GONE);
            un_login_text.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is cleared before unbinding, so a later setUserVisibleHint call skips views
        // that unbind is about to null.
        isViewCreated = false;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The enter call here and the exit call after the switch bracket every click. No case
        // returns early, so the exit call follows each handled click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.user_collection:
                StatisticsUtils.statistics(getContext(), "个人中心", "我的房源");
                HashMap<String, Object> objectObjectHashMap = new HashMap<String, Object>();
                objectObjectHashMap.put(StatisticsKeys.PAGE_KEY, "个人中心-我的收藏");
                StatisticsUtils.statisticsSensorsData(getActivity(), objectObjectHashMap);
                // The collection screen needs a login. Otherwise the login screen is opened with
                // 2, the same code the other login-gated entries pass.
                if (AppContext.getInstance().isLogin()) {
                startActivity(new Intent(getContext(), MyCollectionsActivity.class));
                } else {
                    PhoneLoginActivity.startActivity(getActivity(), 2);
                }
                break;
            case R.id.user_app_setting:
                StatisticsUtils.statistics(getContext(), "个人中心", "APP设置");
                Map<String, Object> mapSet = new HashMap<>();
                mapSet.put(StatisticsKeys.PAGE_KEY, "个人中心-设置页面");
                StatisticsUtils.statisticsSensorsData(getActivity(), mapSet);
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.un_login_text:
                PhoneLoginActivity.startActivity(getActivity(), 2);
                break;
            case R.id.search_subscribe_layout://搜索订阅
                StatisticsUtils.statistics(getContext(), "个人中心", "我的订阅");
                Map<String, Object> mapSub = new HashMap<>();
                mapSub.put(StatisticsKeys.PAGE_KEY, "个人中心-搜索订阅");
                StatisticsUtils.statisticsSensorsData(getActivity(), mapSub);
                if (AppContext.getInstance().isLogin()) {

                    // Opening subscriptions while the dot is visible stores the current time under
                    // "red_dot". It then posts code 276, which onApphandle turns into hiding the
                    // dot in every registered subscriber, this fragment included.
                    SearchSubActivity.startActivity(getActivity(), AppContext.getInstance().getUserInfo().getCity());
                    if (iv_news_num.getVisibility() == View.VISIBLE) {
                        SpUtils.setsSP(getActivity(), "red_dot", System.currentTimeMillis());
                        AppEvent event = new AppEvent();
                        event.code = 276;
                        EventBus.getDefault().post(event);
                    }

                } else {
                    PhoneLoginActivity.startActivity(getActivity(), 2);
                }
                break;
            case R.id.tv_nickname:
            case R.id.user_header://头像

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(StatisticsKeys.PAGE_KEY, "个人中心-修改昵称-头像");

                StatisticsUtils.statisticsSensorsData(getActivity(), map);
                // The tap is recorded even when logged out, but the edit screen opens only for a
                // logged-in user; logged-out taps do nothing else.
                if (AppContext.getInstance().isLogin()) {
                    openModifyUserPage();

                }
                break;
            case R.id.service_layout://客服电话
                Map<String, Object> mapPhone = new HashMap<>();
                mapPhone.put(StatisticsKeys.PAGE_KEY, "个人中心-客服电话");
                StatisticsUtils.statisticsSensorsData(getActivity(), mapPhone);
                try {
                    // Starting ACTION_CALL needs the CALL_PHONE permission. Without it, the call
                    // is not placed and the permission is requested with code 1 instead.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        ToastUtils2.showToast("请确保您已授权【示例应用】可以拨打电话！");
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number dialled is whatever tv_service_phone currently shows, trimmed
                        // of surrounding spaces.
                        Uri data = Uri.fromParts("tel", tv_service_phone.getText().toString().trim(), null);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtils2.showToast("请将权限中的拨打电话权限打开");
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);

                    }
                } catch (Exception e) {
                    // Failures while starting the call are caught, so a tap never crashes the
                    // screen; the user only sees a toast.
                    e.printStackTrace();
                    ToastUtils2.showToast("请确保您已授权【示例应用】可以拨打电话！");
                }

                break;
            case R.id.tv_browse://浏览记录
                HashMap<String, Object> browseMap = new HashMap<>();
                browseMap.put(StatisticsKeys.PAGE_KEY, "个人中心-浏览记录");
                StatisticsUtils.statisticsSensorsData(getActivity(), browseMap);
                // Browsing history opens without a login check, unlike the collection and
                // subscription entries.
                BrowseHouseActivity.startActivity(getActivity(), 1);
                break;

            case R.id.user_feedback: {//用户反馈
                Map<String, Object> mapKefu = new HashMap<>();
                mapKefu.put(StatisticsKeys.PAGE_KEY, "个人中心-用户反馈");
                StatisticsUtils.statisticsSensorsData(getActivity(), mapKefu);
                // Feedback opens a conversation with ApiUrls.FEEDBACK_ID and fixed title and city
                // arguments, independent of the user's own city.
                ConversationActivity.startActivity(getActivity(), ApiUrls.FEEDBACK_ID, "用户反馈", "北京");
            }
            break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for code 1 hides the red dot.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            iv_news_num.setVisibility(View.GONE);
        }
        // Code 2 is also the code openModifyUserPage passes. A result carrying name or url extras
        // updates only those parts of the header, and leaves the rest as it is without a full
        // refresh.
        if (requestCode == 2 && data != null) {
            String name = data.getStringExtra("name");
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(name)) {
                userName.setText(name);
            }
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getActivity())
                        .load(url)
                        .j()
                        .a()
                        .a(R.mipmap.icon_unlogin_header)
                        .b(R.mipmap.icon_unlogin_header)
                        .into(new BitmapImageViewTarget(userHeader) {
                            @Override
                            protected void setResource(Bitmap bitmap) {
                                if (getActivity() != null) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getActivity().getResources(), bitmap);
                                    circularBitmapDrawable.setCircular(true);
                                    userHeader.setImageDrawable(circularBitmapDrawable);
                                }
                            }
                        });

            }
        }
    }

    private void openModifyUserPage() {
        // Starting a screen needs a live activity. A tap during teardown is dropped instead.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ModifyUserActivity.startActivityForResult(getActivity(), 2);
    }

    protected void initNestedScrollView() {
        // FOCUS_BEFORE_DESCENDANTS with a focusable scroll view lets the scroll view itself take
        // focus instead of one of its children.
        nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        nestedScrollView.setFocusable(true);
        nestedScrollView.setFocusableInTouchMode(true);
        //触摸时让滚动视图自己获取焦点
        nestedScrollView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false only takes focus and leaves the touch unconsumed, so
                        // scrolling and child clicks still work.
                        v.requestFocusFromTouch();
                        return false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled here rather than in onDestroyView, so a reply can still arrive
        // while the view is gone. parseFundResponse checks the activity before using it.
        HttpManager.getInstance().cancelRequest(tag);
    }
}
