/*
 * Runs the launch screen: it records launch analytics, checks the network, refreshes remote URLs
 * and theme colours, and makes sure a user session exists before routing onward. For the login and
 * error steps, background work on ExecutorTask posts message codes to SplashHandler rather than
 * acting directly. A missing token starts a retry loop (SHU_MENG_GETING) of device setup plus weak
 * login, capped by shumengInitCounter. Success leads to goToMainActivity; failure shows the
 * rl_splash_abnormal panel, whose reconnect click restarts the flow. goToMainActivity picks the
 * next screen from guide state, a deep-link URI or a push payload in the notice extra, then
 * finishes the activity.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.shuzilm.core.Main;

import com.android.channel.util.ChannelHelper;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.CityAnimationEntity;
import com.valmeza.entity.UserDataEntity;
import com.valmeza.manager.HttpManager;
import com.valmeza.manager.RemoteConfig;
import com.valmeza.model.PushActivity;
import com.valmeza.model.PushCampaign;
import com.valmeza.model.Subscribe;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.service.AIService;
import com.valmeza.utils.ExecutorTask;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

@NBSInstrumented
public class SplashActivity extends BaseActivity {
    /**
     * Created together with the activity, so it uses the looper of the thread that constructs the
     * activity; it holds only a weak reference back to it.
     */
    SplashHandler mHandler = new SplashHandler(this);
    /**
     * Message codes for the handler's what field; the values only need to differ from each other.
     * onStop removes each of them once the activity is finishing.
     */
    private static final int SKIP_LOAD = 0x200;
    private static final int LOAD_DATA = 0x201;
    private static final int LOAD_DATA_SUCCESS = 0x202;
    private static final int LOAD_DATA_FAILED = 0x203;
    private static final int SHU_MENG_GETING = 0x204;
    private static final int COUNT_DOWN = 0x205;
    private static final int LOAD_ACTIVITY_IMG = 0x206;
    /**
     * In milliseconds; skipLoad compares the time since mStartTime against it.
     */
    public static final int START_TIME_INTERVAL = 2000;

    //加载时间
    private long mStartTime;

    int count = 0;
    private String notice;
    /**
     * Counts SHU_MENG_GETING rounds; once it passes 10 the loop stops and the error panel shows.
     * The reconnect click sets it back to 0.
     */
    private int shumengInitCounter;

    /**
     * Error panel made visible when offline, when login fails or when retries run out; the
     * reconnect click hides it again.
     */
    @Bind(R.id.rl_splash_abnormal)
    View rl_splash_abnormal;

    @Bind(R.id.iv_icon_reconnect)
    ImageView iv_icon_reconnect;
    @Bind(R.id.splashs)
    ImageView mSplash;
    @Bind(R.id.tvCountDown)
    TextView mTvCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start of the launch timer that skipLoad reads to measure time spent on the splash.
        mStartTime = System.currentTimeMillis();
        // Analytics events go to the executor so the launch path does not wait on them.
        ExecutorTask.executorService.execute(new Runnable() {
            @Override
            public void run() {
                StatisticsUtils.statistics(SplashActivity.this,"启动应用");
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("name","启动程序");
                StatisticsUtils.statisticsSensorsData(SplashActivity.this,"C_AppLoaded",maps);
            }
        });
        // Read before initUserInfo because goToMainActivity turns this push payload into the
        // target screen; it is null when the extra is absent.
        notice = getIntent().getStringExtra("notice");
        initUserInfo();
    }

    //用户信息和网络状态处理
    private void initUserInfo() {
        // When offline, show a toast and the error panel and stop here; nothing is retried until
        // the reconnect icon is clicked.
        if (!NetUtils.isConnected(this)) {
            toastUtils.showToast(getResources().getString(R.string.net_no));
            if (rl_splash_abnormal.getVisibility() != View.VISIBLE) {
                rl_splash_abnormal.setVisibility(View.VISIBLE);
            }
        } else {
            ExecutorTask.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Both config refreshes deliver their results to callbacks; the session checks
                    // below do not read those results.
                    updateNetConfig();
                    updateAgencyColor();
                    // Three outcomes: logged in goes straight on, no token starts the device-setup
                    // retry loop, and a token without stored user info triggers the weak login
                    // through LOAD_DATA.
                    if (AppContext.getInstance().isLogin()) {
                        skipLoad();
                        Intent aiService = new Intent(SplashActivity.this, AIService.class);
                        startService(aiService);
                    } else {
                        if(TextUtils.isEmpty(AppContext.getInstance().getToken())){
                            // Removing queued copies first keeps a single SHU_MENG_GETING chain
                            // alive, even when this runs again after a reconnect click.
                            mHandler.removeMessages(SHU_MENG_GETING);
                            mHandler.sendEmptyMessage(SHU_MENG_GETING);
                            return;
                        }
                        if(AppContext.getInstance().getUserInfo() == null){
                            // LOAD_DATA is handled by showing progress and calling
                            // weakLoginRequest.
                            mHandler.sendEmptyMessage(LOAD_DATA);
                        }else skipLoad();
                    }
                }
            });

        }
    }

    private void skipLoad() {
        long loadedTime = System.currentTimeMillis() - mStartTime;
        // Either branch calls goToMainActivity at once, so elapsed time against
        // START_TIME_INTERVAL does not change the result.
        if (loadedTime < START_TIME_INTERVAL){
            goToMainActivity();
        }
        else {
            goToMainActivity();
        }
    }

    /**
     * Logs in with the stored token sent as user_id. With no token yet, it schedules another
     * SHU_MENG_GETING round 1000 ms later; the handler calls this method while its counter runs 1
     * through 10, and the 11th round shows the error instead.
     */
    private void weakLoginRequest() {
        String userId = AppContext.getInstance().getToken();
        if (TextUtils.isEmpty(userId)) {
            mHandler.removeMessages(SHU_MENG_GETING);
            mHandler.sendEmptyMessageDelayed(SHU_MENG_GETING, 1000);
        } else {
            AppContext.getInstance().resetSession();
            Map<String, String> map = new HashMap<>();
            map.put("uid", "");
            map.put("user_id", userId);
            map.put("platformType", "4");
            // Both callbacks check isFinishing, so a closed splash posts no further steps.
            HttpManager.getInstance().request(TAG, ApiUrls.getInstance().getLoginUrl(), map, new StringCallback() {

                @Override
                public void onError(Call request, Exception e, int id) {
                    if (!isFinishing()) {
                        // A network error shows a toast and then the error panel through
                        // LOAD_DATA_FAILED.
                        toastUtils.showToast(R.string.net_bad);
                        mHandler.sendEmptyMessage(LOAD_DATA_FAILED);
                    }
                }

                @Override
                public void onResponse(final String response, int id) {
                    if (!isFinishing()) {
                        ExecutorTask.executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Parsing runs on the executor, and the outcome reaches the
                                    // handler as LOAD_DATA_SUCCESS or LOAD_DATA_FAILED.
                                    UserDataEntity data = new Gson().fromJson(response, UserDataEntity.class);
                                    // Success needs code 200 and error 0, plus a user info whose
                                    // token is neither empty nor the literal text "null"; any
                                    // other shape, including a parse exception, ends in
                                    // LOAD_DATA_FAILED.
                                    if (data != null && data.getCode() == 200 && data.getError() == 0) {
                                        UserDataEntity.DataEntity.UserINfoEntity userINfo = data.getData().getUserINfo();
                                        if (userINfo != null && !TextUtils.isEmpty(userINfo.getToken()) && !"null".equals(userINfo.getToken())) {
                                            LogUtils.d(TAG, "userId-->" + userINfo.getUserId());
                                            // The user data and login info are stored before
                                            // success is posted, so they are saved by the time
                                            // goToMainActivity runs on LOAD_DATA_SUCCESS.
                                            AppContext.getInstance().saveUserData(data);
                                            AppContext.getInstance().saveLoginInfo();
                                            AppContext.getInstance().clearTempData();
                                            mHandler.sendEmptyMessage(LOAD_DATA_SUCCESS);
                                        } else {
                                            mHandler.sendEmptyMessage(LOAD_DATA_FAILED);
                                        }
                                    } else {
                                        toastUtils.showToast(data.getMessage());
                                        mHandler.sendEmptyMessage(LOAD_DATA_FAILED);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(LOAD_DATA_FAILED);
                                }
                            }
                        });

                    }
                }
            });
        }
    }

    //系统换肤
    public void updateAgencyColor() {
        // Sends the md5_str from the last reply. The reply carries a new md5_str and an update
        // flag, and the nested data object is saved as the theme config only when update is true.
        HashMap<String, String> map = new HashMap<>();
        map.put("md5_str", md5_str);
        HttpManager.getInstance().request(ApiUrls.getInstance().getAgencyColorUrl(), map, new StringCallback() {
            @Override
            public void onError(Call request, Exception exception, int id) {
            }

            @Override
            public void onResponse(final String result, int id) {
                if (!TextUtils.isEmpty(result)) {
                    ExecutorTask.executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                                if (null != jsonObject) {
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    if (null != dataObject) {
                                        // Stored in the static field, so later instances in the
                                        // same process send this value back. Example: a reply with
                                        // update false changes md5_str only and leaves the theme
                                        // config as it was.
                                        md5_str = dataObject.optString("md5_str");
                                        boolean update = dataObject.optBoolean("update");
                                        if (update) {
                                            JSONObject realDataObject = dataObject.optJSONObject("data");
                                            if (null != realDataObject) {
                                                /**
                                                 * 保存主题色
                                                 */
                                                RemoteConfig.getInstance().saveConfig(realDataObject);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        });
    }

    //网络配置
    public void updateNetConfig() {
        OkHttpUtils.getInstance();
        // The time query parameter makes each request URL unique, so an HTTP cache cannot answer
        // with an older copy of the config.
        OkHttpUtils.get().url(ApiUrls.netConfigUrl + "?time=" + System.currentTimeMillis()).build()
               .execute(new StringCallback() {
                   @Override
                   public void onError(Call request, Exception exception, int id) {
                   }

                   @Override
                   public void onResponse(final String response, int id) {
                       if (!TextUtils.isEmpty(response)) {
                           ExecutorTask.executorService.execute(new Runnable() {
                               @Override
                               public void run() {
                                   try {
                                       JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                                       // optString reads missing keys as empty strings, so an
                                       // absent h5, url or cms_url is passed to its setter as an
                                       // empty string.
                                       JSONObject netObject = jsonObject.optJSONObject("net");
                                       if (null != netObject) {
                                           String h5Url = netObject.optString("h5");
                                           String url = netObject.optString("url");
                                           RemoteConfig.getInstance().setH5Url(h5Url);
                                           RemoteConfig.getInstance().setUrl(url);
                                           String cmsUrl = netObject.optString("cms_url");
                                           RemoteConfig.getInstance().setCmsUrl(cmsUrl);
                                       }
                                   } catch (Exception e) {
                                       // Parse errors are printed and otherwise ignored.
                                       e.printStackTrace();
                                   }
                               }
                           });
                       }
                   }
               });
       }

    @OnClick({R.id.iv_icon_reconnect})
    public void onClick(View v) {
        // The tracing engine's enter and exit calls bracket the handler; keep them paired if early
        // returns are added.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_icon_reconnect:
                // Still offline: open the Wi-Fi settings so the user can connect and click again.
                // Online: reset the retry counter, hide the panel and restart the whole startup
                // check.
                if (!NetUtils.isConnected(this)) {
                    toastUtils.showToast(getResources().getString(R.string.net_no));
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                } else {
                    shumengInitCounter = 0;
                    rl_splash_abnormal.setVisibility(View.GONE);
                    initUserInfo();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Resolves the channel name, falling back to the fixed default when the helper throws, then
     * passes it to Main.go. Exceptions from either call are printed and swallowed, so the
     * SHU_MENG_GETING round still goes on to weakLoginRequest.
     */
    private void initShumeng() {
        String channel = "";
        try {
            String channelStr = "zhuge";
            channel = ChannelHelper.getChannel(this, null, channelStr);
        } catch (Exception e) {
            e.printStackTrace();
            channel = "zhuge";
        }
        try {
            Main.go(this, channel, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否为自定义消息，是的话返回自定义的Intent，否返回空
     */
    private Intent getCustomIntent(String message) {
        // Returns null for a null or empty message, for a type that builds no intent, or when
        // parsing throws before an intent is built.
        Intent intent = null;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jb = NBSJSONObjectInstrumentation.init(message);
                // optJSONObject gives null when "extras" is missing; the type/data fields are then
                // read from the top level.
                JSONObject je = jb.optJSONObject("extras");
                LogUtils.d(TAG, "" + je);
                // Two payload shapes are accepted. With an extras object the type is zhuge_type;
                // otherwise the top-level type and data are used, and data is itself JSON parsed
                // with Gson.
                if (je != null) {
                    String zhuge_type = je.optString("zhuge_type");
                    String zhuge_message_id = je.optString("zhuge_message_id");
                    String house_id = je.optString("house_id");
                    String zhuge_token = je.optString("zhuge_token");
                    String zhuge_content = je.optString("zhuge_content");
                    String zhuge_title = je.optString("zhuge_title");
                    String logo_icon = je.optString("logo_icon");
                    String city = je.optString("city");
                    // optInt yields 0 when house_type is missing, and case 12 treats 0 as
                    // second-hand.
                    int houseType = je.optInt("house_type");
                    String msgId = je.optString("zhuge_message_id");
                    LogUtils.d(TAG, "zhuge_type" + zhuge_type + ",zhuge_message_id:" + zhuge_message_id + ",zhuge_token:" + zhuge_token);
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("pushType", zhuge_type);
                    // The click event is recorded before the type is checked, so unknown types are
                    // still counted.
                    StatisticsUtils.statisticsSensorsData(this, "C_PushClick", maps);
                    // optString returns an empty string for a missing key; that matches no case
                    // and leaves intent null.
                    switch (zhuge_type) {
                        case "1"://文字消息
                            intent = new Intent(this, TextActivity.class);
                            intent.putExtra("value", zhuge_title);
                            break;
                        case "2"://活动消息
                            intent = new Intent(this, HuoDongActivity.class);
                            intent.putExtra("activity_pic", logo_icon);
                            intent.putExtra("activity_name", zhuge_title);
                            break;
                        case "3"://H5消息
                            intent = new Intent(this, WebviewActivity.class);
                            intent.putExtra("app_url", logo_icon);
                            intent.putExtra("activity_name", zhuge_title);
                            break;
                        case "10":
                        // Types 10, 18 and 21 all open the subscription search screen with the
                        // same extras.
                        case "18"://跳转订阅界面
                        case "21":
                            intent = new Intent(this, SearchSubActivity.class);
                            intent.putExtra("orderSub", zhuge_message_id);
                            intent.putExtra("sub_house_id", house_id);
                            intent.putExtra("sub_city", city);
                            intent.putExtra("isDelete", true);
                            break;
                        case "11"://房源列表
                            // The list source is set on the shared AppContext rather than passed
                            // as an extra.
                            AppContext.getInstance().houseListSource = 1;
                            intent = new Intent(this, HouseListActivity.class);
                            intent.putExtra("houseType", houseType);
                            break;
                        case "12"://房源详情
                            // Example: house_type 2 opens the rent detail, while 1, 0 or a missing
                            // value opens the second-hand detail. Both take the house id from
                            // zhuge_message_id.
                            if (houseType == 2) {//租房
                                intent = new Intent(this, RentHouseDetailActivity.class);
                            } else {//二手房
                                intent = new Intent(this, SecondHandHouseDetailActivity.class);
                            }
                            intent.putExtra("houseId", zhuge_message_id);
                            intent.putExtra("city", city);
                            intent.putExtra("from_channel", "7");
                            break;
                        case "15"://附近推荐
                            intent = new Intent(this, HomeBrokerRecommendHouseListActivity.class);
                            intent.putExtra("city", city);
                            break;
                        case "17"://诸葛说文章
                            intent = new Intent(this, ZhuGeSayWebviewActivity.class);
                            intent.putExtra("app_url", logo_icon);
                            intent.putExtra("activity_name", "文章详情");
                            intent.putExtra("title", zhuge_title);
                            intent.putExtra("isShare", true);
                            break;
                        default:
                            break;
                    }
                } else {
                    String type = jb.optString("type");
                    String isShowChat = jb.optString("isShowChat");
                    String data = jb.optString("data");
                    LogUtils.d("aaa", type + "..." + data);
                    // Types 1, 3 and 6 match but build no intent, so goToMainActivity falls back
                    // to MainActivity.
                    switch (type) {
                        case "1":
                            break;
                        case "2"://活动
                            PushCampaign campaign = new Gson().fromJson(data, PushCampaign.class);
                            intent = new Intent(this, HuoDongActivity.class);
                            intent.putExtra("activity_pic", campaign.getImageUrlString());
                            intent.putExtra("app_url", campaign.getBreakUrl());
                            intent.putExtra("activity_name", campaign.getName());
                            break;
                        case "3":
                            break;
                        case "4":
                            PushActivity pushActivity = new Gson().fromJson(data, PushActivity.class);
                            intent = new Intent(this, HuoDongActivity.class);
                            intent.putExtra("activity_pic", pushActivity.getImgurl());
                            break;
                        case "5"://AI
                            intent = new Intent(this, AIActivity.class);
                            break;
                        case "6":
                            break;
                        case "7"://订阅
                            Subscribe.DataBean dataBean = new Gson().fromJson(data, Subscribe.DataBean.class);
                            intent = new Intent(this, SubscribeActivity.class);
                            intent.putExtra("city", dataBean.getCity());
                            intent.putExtra("sub_id", dataBean.getSub_id() + "");
                            intent.putExtra("sub_name", dataBean.getSub_name());
                            intent.putExtra("sub_tag", dataBean.getSub_tag());
                            intent.putExtra("imgUrl", dataBean.getImg());
                            // A server flag of 1 becomes true, and any other number becomes false.
                            intent.putExtra("subscirbeStatus", (dataBean.getIs_subscribe() == 1) ? true : false);
                            intent.putExtra("pushStatus", (dataBean.getIspush() == 1) ? true : false);
                            intent.putExtra("sub_desc",dataBean.getDescription());
                            // source is 1 for type 1; otherwise it is 2 when a filter name is
                            // present and 0 when it is empty.
                            if (dataBean.getType() == 1) {
                                intent.putExtra("source", 1);
                            } else {
                                if (TextUtils.isEmpty(dataBean.getFilter_name())) {
                                    intent.putExtra("source", 0);
                                } else intent.putExtra("source", 2);
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Get message extra JSON error!");
            }

        }
        return intent;
    }

    /**
     * Reads four counts for the city and opens the start animation with them. With no animation
     * data, or any exception while parsing or reading the city name, it opens the main screen
     * instead.
     */
    public void startAnim(String cityId) {
        CityAnimationEntity.DataBean houseAnimation = AppContext.getInstance().getCityAnimation(cityId);
        if (houseAnimation != null) {
            String websiteSource = houseAnimation.getWebsiteSource();
            String houseSource = houseAnimation.getHouseSource();
            String repetitionHouse = houseAnimation.getRepetitionHouse();
            String validHouse = houseAnimation.getValidHouse();
            try {
                // Each string goes through StringEmptyUtil.isEmptyZero before parseInt; a value
                // that is still not an integer throws and lands in the fallback.
                int website = Integer.parseInt(StringEmptyUtil.isEmptyZero(websiteSource));
                int house = Integer.parseInt(StringEmptyUtil.isEmptyZero(houseSource));
                int repetition = Integer.parseInt(StringEmptyUtil.isEmptyZero(repetitionHouse));
                int valid = Integer.parseInt(StringEmptyUtil.isEmptyZero(validHouse));
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("name", "启动动画-动画开始");
                StatisticsUtils.statisticsSensorsData(this, maps);
                StartAnimationActivity.startActivity(this, 2, website, house, repetition, valid, AppContext.getInstance().getCityInfo().getCity_name());
            } catch (Exception e) {
                e.printStackTrace();
                startMain();
            }
        } else {
            startMain();
        }
    }

    public void startMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * The checks run in order: guide not yet shown, then a deep-link URI on the launching intent,
     * then a push payload in notice, else MainActivity. finish runs on every path, so back does
     * not return to the splash.
     */
    public void goToMainActivity() {
        // Hides the progress shown by the LOAD_DATA or SHU_MENG_GETING steps.
        hideProgress();
            if (!AppContext.getInstance().isGuideShown()) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                Uri data = getIntent().getData();
                if (data != null) {
                    duanXinPull(data);
                } else {
                    Intent customIntent = getCustomIntent(notice);
                    if (customIntent != null) {
                        startActivity(customIntent);
                    } else {
                        startMain();
                    }
                }
            }
            finish();
    }

    /**
     * Builds the target from the URI query. Example: ?house_id=88&house_type=2 opens the rent
     * detail; without house_type=2 it opens the second-hand detail with from_channel 2; with no
     * house_id it keeps MainActivity.
     */
    protected void duanXinPull(Uri data) {
        Intent intent = new Intent(this, MainActivity.class);
        String houseId = data.getQueryParameter("house_id");
        String houseType = data.getQueryParameter("house_type");
        String city = data.getQueryParameter("city");
        if (!TextUtils.isEmpty(houseId)) {
            if ("2".equals(houseType)) {
                intent = new Intent(this, RentHouseDetailActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("city", city);
                intent.putExtra("isFromOut", true);
            } else {
                intent = new Intent(this, SecondHandHouseDetailActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("city", city);
                intent.putExtra("isFromOut", true);
                intent.putExtra("from_channel", "2");
            }
        }
        startActivity(intent);
    }

    /**
     * Static and holding a weak reference, so queued or delayed messages such as the 1000 ms retry
     * do not keep a closed activity alive.
     */
    public static class SplashHandler extends Handler {
        private WeakReference<SplashActivity> weakReference;

        public SplashHandler(SplashActivity splashActivity) {
            weakReference = new WeakReference<>(splashActivity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first. The switch then acts only while the activity is still
            // referenced and not finishing, so late messages are dropped.
            super.dispatchMessage(msg);
            SplashActivity splashActivity = weakReference.get();
            if (splashActivity != null && !splashActivity.isFinishing()) {
                switch (msg.what) {
                    case SKIP_LOAD:
                        splashActivity.goToMainActivity();
                        break;
                    case LOAD_DATA:
                        splashActivity.showProgress("正在加载数据", false);
                        splashActivity.weakLoginRequest();
                        break;
                    case LOAD_DATA_SUCCESS:
                        splashActivity.goToMainActivity();
                        break;
                    case LOAD_DATA_FAILED:
                        splashActivity.hideProgress();
                        if (splashActivity.rl_splash_abnormal != null) {
                            splashActivity.rl_splash_abnormal.setVisibility(View.VISIBLE);
                        }
                        break;
                    case SHU_MENG_GETING:
                        splashActivity.initShumeng();
                        // The counter runs 1 through 10 with a weak login each time; when the 11th
                        // message makes it 11, the loop ends with the error panel and a toast.
                        splashActivity.shumengInitCounter++;
                        if (splashActivity.shumengInitCounter > 10) {
                            splashActivity.hideProgress();
                            if (splashActivity.rl_splash_abnormal != null) {
                                splashActivity.rl_splash_abnormal.setVisibility(View.VISIBLE);
                            }
                            splashActivity.toastUtils.showToast("初始化设备信息失败，请稍后重试！");
                        } else {
                            splashActivity.showProgress("正在初始化设备信息", false);
                            splashActivity.weakLoginRequest();
                        }
                        break;
                    case LOAD_ACTIVITY_IMG:
                        // msg.obj must be non-null; its toString is the image URL that Glide loads
                        // into mSplash.
                        Glide.with(splashActivity).load(msg.obj.toString()).d().into(splashActivity.mSplash);
                        break;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when finishing, since a stopped but still live splash may still need
        // its pending messages.
        if (isFinishing()) {
            mHandler.removeMessages(SHU_MENG_GETING);
            mHandler.removeMessages(SKIP_LOAD);
            mHandler.removeMessages(LOAD_DATA);
            mHandler.removeMessages(LOAD_DATA_SUCCESS);
            mHandler.removeMessages(LOAD_DATA_FAILED);
            mHandler.removeMessages(COUNT_DOWN);
            mHandler.removeMessages(LOAD_ACTIVITY_IMG);
        }
    }

    /**
     * Shared across instances for the life of the process; it is null until the first theme reply
     * sets it.
     */
    public static String md5_str;
}
