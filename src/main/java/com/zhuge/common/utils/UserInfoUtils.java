/*
 * Keeps the signed-in user's state as a process-wide singleton backed by SharedPreferences: the
 * user record as Gson JSON, the login flag, the chat token and group id, and the last token
 * reported to the server. init must run first with a Context. Until then, readers that check the
 * context return null or false, and writers that check it do nothing. The user record is cached in
 * a field after its first read, and most getters reload it when the cache is empty, then walk from
 * data to user info down to one value. Two methods post device and token details through Retrofit
 * and RxJava, and a successful token post stores the current token as the old one for the next
 * call.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.api.UserService;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UserInfoUtils {
    /**
     * Set only by init; every preference read and write goes through it.
     */
    private Context context;
    private String rongyunToken;
    private String groupId;
    /**
     * In-memory copy of the stored user record; getters fill it lazily and clearUserInfo resets it
     * to null.
     */
    private UserDataEntity userDataEntity;
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile UserInfoUtils INSTANCE = null;

    public static UserInfoUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (UserInfoUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserInfoUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Loads the stored user record right away, so later getters usually hit the cached field.
     */
    public void init(Context base) {
        context = base;
        getUserDataEntity();
    }

    /**
     * 设备信息上传（jjrzgzfdevice）
     */
    public void loadDeviceInfoRequest(String deviceId, String qudao) {
        Map<String, String> mapParams = new HashMap<>();
        // is_weak is 1 for a logged-in user, who also sends a username, and 2 otherwise.
        if (isLogin()) {
            mapParams.put("username", UserInfoUtils.getInstance().getUserName());
            mapParams.put("is_weak", "1");
        } else {
            mapParams.put("is_weak", "2");
        }
        mapParams.put("push_registrationid", deviceId);
        mapParams.put("rom", "0");
        // SIM, network, model and channel fields are added only after init has set a context;
        // without one, the request still goes out with just the push id, rom and login fields.
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simcountryiso = telephonyManager.getSimCountryIso();
            String simoperator = telephonyManager.getSimOperator();
            String simoperatorname = telephonyManager.getSimOperatorName();
            String networkcountryiso = telephonyManager.getNetworkCountryIso();
            mapParams.put("simoperatorname", simoperatorname);
            mapParams.put("simnetworkcode", telephonyManager.getNetworkOperator());
            mapParams.put("simcountryiso", simcountryiso);
            mapParams.put("simoperator", simoperator);
            mapParams.put("networkcountryiso", networkcountryiso);
            mapParams.put("device_version", Build.MODEL);
            mapParams.put("channel_qudao", qudao);
        }
        // The request runs on the schedulers from jsonSchedulers, and its response and errors are
        // ignored.
        RetrofitManager.getInstance().create(UserService.class)
                .jjrzgzfdevice(mapParams)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * 设置设备信息
     */
    public void setDeviceRequest(String deviceId) {
        // Nothing is sent without a user token, so a logged-out device never posts to this
        // endpoint.
        if (TextUtils.isEmpty(getInstance().getUserToken())) {
            return;
        }
        Map<String, String> mapParams = new HashMap<>();
        // old_token is the token saved after the last successful post, and it is omitted when none
        // is saved yet, e.g. on a first login.
        String oldToken = getOldToken();
        if (!TextUtils.isEmpty(oldToken)) {
            mapParams.put("old_token", oldToken);
        }
        if (!TextUtils.isEmpty(getInstance().getUserToken())) {
            mapParams.put("new_token", getInstance().getUserToken());
        }
        if (!TextUtils.isEmpty(deviceId)) {
            mapParams.put("device", deviceId);
        }
        mapParams.put("rom", "0");
        mapParams.put("device_type", "2");
        mapParams.put("platformType", "4");
        mapParams.put("is_user_login", isLogin() ? "1" : "2");
        RetrofitManager.getInstance().create(UserService.class)
                .getSetDevices(mapParams)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // On success the current token becomes the stored old token, so the
                            // next call sends it as old_token.
                            setOldToken(UserInfoUtils.getInstance().getUserToken());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    public String getOldToken() {
        if (context == null) {
            return null;
        }
        // Kept in its own preferences file, so clearUserInfo does not erase it.
        SharedPreferences sp = context.getSharedPreferences("last_login_user", Context.MODE_PRIVATE);
        return sp.getString("last_login_user_token_key", null);
    }

    public void setOldToken(String oldToken) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("last_login_user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_login_user_token_key", oldToken).apply();
    }


    public String getRongyunToken() {
        if (context == null) {
            return null;
        }
        // The field wins once setRongyunInfo has set it in this process; otherwise the value saved
        // in preferences is used.
        if (TextUtils.isEmpty(rongyunToken)) {
            SharedPreferences sp = context.getSharedPreferences("rongyun_info", Context.MODE_PRIVATE);
            return sp.getString("rongyun_info_token_key", null);
        } else {
            return rongyunToken;
        }
    }

    public String getRongyunGroupId() {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(groupId)) {
            SharedPreferences sp = context.getSharedPreferences("rongyun_info", Context.MODE_PRIVATE);
            return sp.getString("rongyun_info_groupid_key", null);
        } else {
            return groupId;
        }
    }


    public void setRongyunInfo(String token, String groupid) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("rongyun_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Empty arguments are skipped, so passing an empty token or group id keeps the earlier
        // value both in memory and on disk.
        if (!TextUtils.isEmpty(token)) {
            rongyunToken = token;
            editor.putString("rongyun_info_token_key", token);
        }
        if (!TextUtils.isEmpty(groupid)) {
            groupId = groupid;
            editor.putString("rongyun_info_groupid_key", groupid);
        }
        editor.apply();
    }

    public boolean isLogin() {
        if (context == null) {
            return false;
        }

        // The login flag lives in its own file and defaults to false; clearUserInfo leaves it as
        // is.
        SharedPreferences sp = context.getSharedPreferences("login_status_pre_new", Context.MODE_PRIVATE);
        boolean isLogin = sp.getBoolean("login_status_key", false);

        return isLogin;

    }

    public void setLogin(boolean isLogin) {
        if (context == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("login_status_pre_new", Context.MODE_PRIVATE);
        sp.edit().putBoolean("login_status_key", isLogin).apply();
    }


    public UserDataEntity getUserDataEntity() {
        if (context == null) {
            return null;
        }
        // Parses the stored JSON once. If nothing is stored, the field stays null and the
        // preferences are read again on the next call.
        if (userDataEntity == null) {
            SharedPreferences sp = context.getSharedPreferences("user_base_info_1", Context.MODE_PRIVATE);
            String a_object = sp.getString("user_base_info_key", null);
            if (!TextUtils.isEmpty(a_object)) {
                userDataEntity = new Gson().fromJson(a_object, UserDataEntity.class);
            }
        }
        return userDataEntity;
    }

    public void setUserDataEntity(UserDataEntity newUserDataEntity) {
        userDataEntity = newUserDataEntity;
        SharedPreferences sp = context.getSharedPreferences("user_base_info_1", Context.MODE_PRIVATE);
        // The whole record is serialised again, so edits made on the cached object, as in
        // setShowBroker, persist only by calling this.
        sp.edit().putString("user_base_info_key", new Gson().toJson(userDataEntity)).apply();
    }


    public String getUserToken() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            // Any exception from reading the nested record is printed and treated as no token.
            try {
                UserDataEntity.DataBean.UserINfoBean userINfo = userDataEntity.getData().getUserINfo();
                if (userINfo != null) {
                    return userINfo.getToken();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged out: no token. Sent as an empty form field, since Retrofit refuses a null in a field map.
        return "";
    }

    public String getZgCToken() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            try {
                UserDataEntity.DataBean.UserINfoBean userINfo = userDataEntity.getData().getUserINfo();
                if (userINfo != null) {
                    return userINfo.getZg_c_token();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike getUserToken, a missing token here is returned as null, not as an empty string.
        return null;
    }

    /** 清除 show_broker 并保存 */
    public void setShowBroker() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null && userDataEntity.getData().getUserINfo() != null) {
            // Clears only the show_broker value, then writes the whole record back through
            // setUserDataEntity.
            userDataEntity.getData().getUserINfo().setShow_broker(null);
            setUserDataEntity(userDataEntity);
        }
    }
    /** 获取 show_broker */
    public String getShowBroker() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null && userDataEntity.getData().getUserINfo() != null) {
            return userDataEntity.getData().getUserINfo().getShow_broker();
        }
        return null;
    }

    public String getBrokerCityId() {
        // Reads the inviter's city from the invitation attached to the user info, and is null when
        // either is missing.
        UserDataEntity.DataBean.InvitationInfo invitation = getInvitation();
        if (invitation != null) {
            return invitation.getInvite_people_city();
        }
        return null;
    }

    public UserDataEntity.DataBean.InvitationInfo getInvitation() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null && userDataEntity.getData().getUserINfo() != null) {
            return userDataEntity.getData().getUserINfo().getInvitation();
        }
        return null;
    }

    public String getUserId() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            // The user info is taken as a plain Object and converted through changeT, so any
            // object whose JSON fields match still yields a UserINfoBean, and a failed conversion
            // gives null.
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getUserId();
            }
        }
        return null;
    }

    public String getCcid() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getCcid();
            }
        }
        return null;
    }

    /**
     * 是否新注册用户，无用户信息时返回 2
     */
    public int getIsNew() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getIs_new();
            }
        }
        return 2;
    }

    public String getUserHead() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getPortraitUri();
            }
        }
        return null;
    }

    public String getNickName() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getNickname();
            }
        }
        return null;
    }

    public String getUserName() {
        if (userDataEntity == null) {
            userDataEntity = getUserDataEntity();
        }
        if (userDataEntity != null && userDataEntity.getData() != null) {
            Object userINfo = userDataEntity.getData().getUserINfo();
            UserDataEntity.DataBean.UserINfoBean userINfoBean = changeT(userINfo, UserDataEntity.DataBean.UserINfoBean.class);
            if (userINfoBean != null) {
                return userINfoBean.getName();
            }
        }
        return null;
    }


    /**
     *  转换 p1 对象 为 p2 类型对象
     */
    public <T> T changeT(Object p1, Class<T> p2) {
        // Serialises p1 to JSON and parses it back as p2, so fields match by JSON name. A null p1
        // or any conversion error yields null, and the error is swallowed.
        T t = null;
        try {
            Gson gson1 = new Gson();
            String json = gson1.toJson(p1);
            t = gson1.fromJson(json, p2);
        } catch (Exception e) {
            e.getMessage();
        }
        return t;
    }


    public void clearUserInfo() {
        // Clears the cached fields first so getters reload from the now-empty preferences; the
        // login flag and the old-token file are not touched.
        userDataEntity = null;
        rongyunToken = null;
        groupId = null;
        if (context != null) {
            SharedPreferences sp0 = context.getSharedPreferences("rongyun_info", Context.MODE_PRIVATE);
            SharedPreferences sp1 = context.getSharedPreferences("user_base_info_1", Context.MODE_PRIVATE);
            sp0.edit().clear().apply();
            sp1.edit().clear().apply();
        }
    }
}
