/*
 * Reads the current UserSession from SessionManager, fetches the follow QR code and checks the
 * commission permission through UserApi. Results are published as LiveData that ProfileActivity
 * observes. Network calls run one at a time on a single-thread executor and report back with
 * postValue, so observers receive them on the main thread. A failure becomes toastMessage text,
 * with a fixed fallback when the exception has no message.
 */
package com.valmeza.next.profile;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmeza.next.api.UserApi;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.session.UserSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 个人中心：个人信息 + 二维码 + 委托权限校验/充值续接 + 登出。 */
public class ProfileViewModel extends AndroidViewModel {

    private final SessionManager sessionManager;
    private final UserApi userApi;
    private final MutableLiveData<UserSession> user = new MutableLiveData<>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /** 关注二维码；空串 = 获取失败。 */
    private final MutableLiveData<String> followQrCode = new MutableLiveData<>();
    /** 佣金入口门禁通过（权限 code 5）→ View 侧打开 H5 详情；null = 未裁决。 */
    private final MutableLiveData<Boolean> commissionAllowed = new MutableLiveData<>();
    /** 佣金入口门禁不通过 → View 侧弹充值包 sheet。 */
    private final MutableLiveData<Boolean> needRecharge = new MutableLiveData<>();
    /**
     * The single worker serialises requests, so a commission check queued behind a QR fetch waits
     * for it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ProfileViewModel(Application application) {
        super(application);
        sessionManager = SessionManager.getInstance(application);
        userApi = new UserApi(ApiClient.getInstance(sessionManager));
        // Publishes the session at construction, so an observer attached later still receives it.
        refreshUser();
    }

    public LiveData<UserSession> getUser() {
        return user;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<String> getFollowQrCode() {
        return followQrCode;
    }

    public LiveData<Boolean> getCommissionAllowed() {
        return commissionAllowed;
    }

    public LiveData<Boolean> getNeedRecharge() {
        return needRecharge;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void refreshUser() {
        user.postValue(sessionManager.getSession());
    }

    /** 获取关注二维码，交给 SocialFollowDialog 展示。 */
    public void requestFollowQr() {
        executor.execute(() -> {
            try {
                followQrCode.postValue(null); // 先清旧值，保证同图再点也触发观察者
                followQrCode.postValue(userApi.getFollowQrCode());
            } catch (Exception e) {
                // An empty string marks failure. The activity ignores empty values, so only the
                // toast shows.
                followQrCode.postValue("");
                toastMessage.postValue(e.getMessage() == null ? "二维码获取失败" : e.getMessage());
            }
        });
    }

    /**
     * 「发起委托」前的权限门禁（permission code 5）。通过 → 开 H5；不通过 → 充值包。
     */
    public void requestCommission() {
        // The login check runs on the caller's thread before anything is queued, so a logged-out
        // tap never reaches the network.
        if (!sessionManager.isAuthorized()) {
            toastMessage.postValue("请先完成登录");
            return;
        }
        executor.execute(() -> {
            try {
                if (userApi.checkAuth(5)) {
                    commissionAllowed.postValue(true);
                } else {
                    // Posted back to back, the false may be overwritten before delivery, and the
                    // main thread sees true, which is all the activity acts on.
                    needRecharge.postValue(false);
                    needRecharge.postValue(true);
                }
            } catch (Exception e) {
                // A failed check posts neither flag, so no page or sheet opens.
                toastMessage.postValue(e.getMessage() == null ? "权限验证失败" : e.getMessage());
            }
        });
    }

    public void logout() {
        // Only clears the stored session. The user LiveData is not updated here.
        sessionManager.clearSession();
    }

    /** 顶部展示名：优先用户名，其次账号、手机号。 */
    public String displayName() {
        UserSession current = sessionManager.getSession();
        String name = firstNonEmpty(current.getUserName(), current.getLoginAccount(), current.getPhone());
        // "未登录" is shown only when all three fields are null, empty or all spaces.
        return TextUtils.isEmpty(name) ? "未登录" : name;
    }

    /**
     * ("  ", "acct", null) returns "acct". ("  ", null, "") returns "", which displayName replaces
     * with its fallback.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                // The first value that is non-empty after trimming wins; all-space values are
                // skipped.
                return value.trim();
            }
        }
        return "";
    }

    @Override
    protected void onCleared() {
        // Tries to interrupt a running request and discards queued ones once the owning screen is
        // gone for good.
        executor.shutdownNow();
    }
}
