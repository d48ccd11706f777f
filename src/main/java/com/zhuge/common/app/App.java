/*
 * Holds process-wide app state in one instance reached through the static getApp(): current city,
 * location, house type, push registration id, agent and company strings, plugin modules and the
 * greenDAO session. onCreate sets that static first. It then initialises Hawk, config, user info
 * and device helpers, opens the database, and restores the saved city or falls back to a fixed
 * default. After that it registers the ARouter route tables by reflection before ARouter.init,
 * sets up FlutterBoost, and calls InitializeUtil.init only when the stored privacy-policy flag is
 * true. Two network helpers fetch tokens: weakLoginRequest asks with an empty uid, and
 * addGetRongyunRequest, for logged-in users only, gets a RongCloud token and then starts
 * AIService.
 */
package com.zhuge.common.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.orhanobut.hawk.Hawk;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.RefreshTokenResultEntity;
import com.zhuge.common.flutter.ZGBoostDelegate;
import com.zhuge.common.greendao.DaoMaster;
import com.zhuge.common.greendao.DaoSession;
import com.zhuge.common.model.Location;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.service.LocationService;
import com.zhuge.common.utils.DevicesUtil;
import com.zhuge.common.utils.InitializeUtil;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: current city, location, house type, greenDAO session, push id, and the
 * start-up of the app's own parts (config, user, ARouter; the SDKs once the privacy policy is agreed).
 */
public class App extends BaseApplication {

    /**
     * Key under which setCurCity saves the city through SpUtils and onCreate reads it back, so the
     * choice survives a restart.
     */
    private static final String CUR_CITY_KEY = "cur_city";
    /** The route tables that the arouter-register build step registers on a device build. */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Root$$common", "ARouter$$Root$$mapsearch",
            "ARouter$$Root$$microshoot", "ARouter$$Root$$newhouse", "ARouter$$Root$$renthouse",
            "ARouter$$Root$$secondhouse", "ARouter$$Providers$$mapsearch",
            "ARouter$$Providers$$microshoot", "ARouter$$Providers$$renthouse"};

    /**
     * Set in onCreate, so getApp() returns null until the application has been created;
     * BaseApplication keeps its own static, which super.onCreate() sets to the same object.
     */
    private static App app;

    /**
     * Not null after onCreate, since it holds either the saved city or the default and setCurCity
     * ignores null; being public, a direct assignment skips the SpUtils save that setCurCity does.
     */
    public NewCity curCity;
    /** House type of the list last opened from history or push: 1 second-hand, 2 rent. */
    public int type;
    /**
     * Built once in onCreate with the application context.
     */
    public LocationService locationService;

    private DaoSession daoSession;
    private Location location;
    /**
     * Starts at 1 on each launch and isn't persisted anywhere in this class.
     */
    private int house_type = 1;
    private String registrationID;
    private String agentname, agenttel, companyid, companyname, chatCms;
    private List<Object> pluginModuleList;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        // Runs BaseApplication.onCreate first, which also stores this object in BaseApplication's
        // static.
        super.onCreate();
        app = this;
        Hawk.init(this).build();
        ConfigManager.getInstance().init(this);
        UserInfoUtils.getInstance().init(this);
        DevicesUtil.getInstance().init(this);
        // Opens the database file named here; the session is kept for getDaoSession.
        daoSession = DaoMaster.newDevSession(this, "zhuge.db");
        // Restores the city saved by setCurCity; a null result falls back to the default below.
        curCity = SpUtils.readObject(CUR_CITY_KEY, NewCity.class);
        if (curCity == null) {
            // The default isn't saved, so it only persists once setCurCity is called with a city.
            curCity = new NewCity("1", "bj", "北京", "北京", "beijing", "北京市", "1", 1, "b", "B");
        }
        locationService = new LocationService(getApplicationContext());
        // The tables are registered before ARouter.init runs, so init finds them already in place.
        registerRoutes();
        ARouter.init(this);
        FlutterBoost.instance().setup(this, new ZGBoostDelegate(), null);
        // The flag defaults to false, so on a first launch, or until agreement is saved, the
        // start-up in InitializeUtil.init is skipped here.
        if (SpUtils.getBoolean(this, "is_user_agree_privacy_policy", false)) {
            InitializeUtil.init(this);
        }
    }

    /** Registers the checked-in route tables, as the arouter-register build step does. */
    private static void registerRoutes() {
        // Each table is tried on its own: a failure is printed and the loop moves on, so one
        // missing class doesn't stop the rest from registering.
        for (String table : ROUTE_TABLES) {
            try {
                // register is a private static method, hence getDeclaredMethod with setAccessible,
                // and invoke with a null receiver.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                // Passes the fully qualified class name, e.g.
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app for the entry
                // ARouter$$Root$$app.
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks for the running process whose pid equals this process's pid and returns its name;
     * returns null when the ActivityManager or its process list is missing or no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * Uses the static instance, so it needs onCreate to have run.
     */
    public static String getQuDao() {
        return InitializeUtil.getQuDao(app);
    }

    public NewCity getCurCity() {
        return curCity;
    }

    /**
     * Null is ignored and the previous city kept; otherwise the field is replaced and the object
     * saved under CUR_CITY_KEY for the next onCreate.
     */
    public void setCurCity(NewCity curCity) {
        if (curCity == null) {
            return;
        }
        this.curCity = curCity;
        SpUtils.saveObject(CUR_CITY_KEY, curCity);
    }

    /** New houses of the current city open the CMS pages when the city is a CMS city. */
    public boolean getIsGoToCms() {
        // Example: a city whose getCms() is "1" gives true; "0", null or a null city gives false.
        return curCity != null && "1".equals(curCity.getCms());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAgenttel() {
        return agenttel;
    }

    public void setAgenttel(String agenttel) {
        this.agenttel = agenttel;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getChatCms() {
        return chatCms;
    }

    public List<Object> getPluginModuleList() {
        return pluginModuleList;
    }

    public void setPluginModuleList(List pluginModuleList) {
        this.pluginModuleList = pluginModuleList;
    }

    /**
     * Asks for a token with an empty uid (platformType 4), so that a user who isn't logged in still
     * calls the API with a token. Stores the entity only when it carries a real token.
     */
    public void weakLoginRequest() {
        // An empty uid with platformType 4 is the request for a user who isn't logged in.
        Map<String, String> params = new HashMap<>();
        params.put("uid", "");
        params.put("platformType", "4");
        // The request runs on the io scheduler and its result is handled on the main thread.
        RetrofitManager.getInstance().create(DefautService.class).getUserToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<UserDataEntity>() {
                    // Errors are dropped: nothing is stored and nothing retries, so the stored
                    // user data stays as it was.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserDataEntity entity) {
                        // Every check must pass before saving; e.g. a reply with code 200 and
                        // error 0 whose token is empty or the literal text "null" is discarded.
                        if (entity != null && entity.getCode() == 200 && entity.getError() == 0
                                && entity.getData() != null && entity.getData().getUserINfo() != null
                                && !TextUtils.isEmpty(entity.getData().getUserINfo().getToken())
                                && !"null".equals(entity.getData().getUserINfo().getToken())) {
                            UserInfoUtils.getInstance().setUserDataEntity(entity);
                        }
                    }
                });
    }

    /**
     * Fetches the logged-in user's RongCloud token, stores it and starts AIService, which connects
     * with the stored token.
     */
    public void addGetRongyunRequest() {
        // Without a login there is no user id or token to send, so nothing is requested.
        if (!UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("token", UserInfoUtils.getInstance().getUserToken());
        // Thread handling comes from TransformUtils.defaultSchedulers.
        RetrofitManager.getInstance().create(DefautService.class).getGetRyGroupidToken(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<RefreshTokenResultEntity.RefreshTokenEntity>() {
                    // Failures are ignored: the token isn't stored and AIService isn't started.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefreshTokenResultEntity.RefreshTokenEntity data) {
                        // A missing or empty token leaves the stored RongCloud info and the
                        // service untouched.
                        if (data != null && !TextUtils.isEmpty(data.getToken())) {
                            // Saving comes before startService, so the token is in place when the
                            // service starts; the second argument is passed as null.
                            UserInfoUtils.getInstance().setRongyunInfo(data.getToken(), null);
                            // The service is named by a class-name string in this package, so no
                            // compile-time reference to the class is needed.
                            startService(new Intent().setClassName(App.this, "com.zhuge.common.service.AIService"));
                        }
                    }
                });
    }
}
