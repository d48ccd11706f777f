/*
 * Keeps one process-wide user session, held in memory as a UserSession and saved in a private
 * SharedPreferences file. The constructor loads the stored fields once. After that,
 * applyLoginResult writes the same fields to both places, and clearSession resets both.
 * isAuthorized needs the configured flag, a phone and a token that is non-empty after any Bearer
 * prefix; isLoggedIn and isRegistered add to it, and getUserState picks the most advanced of
 * these. The same file also caches privacy consent, a city name, own-skill data, per-user notice
 * dismissal and a device id, and clearSession does not remove the consent, city, dismissal and
 * device-id keys.
 */
package com.valmeza.next.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valmeza.next.model.LoginResult;

import java.util.UUID;

/** Android 原生版 Java APP session 管理器。 */
public class SessionManager {
    private static final String PREFS_NAME = "com.zgzf.zgzf.session";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_LOGIN_ACCOUNT = "loginAccount";
    private static final String KEY_AVATAR_URL = "avatarURL";
    private static final String KEY_IS_REGISTERED = "isRegistered";
    private static final String KEY_CITY_ID = "cityId";
    private static final String KEY_INDUSTRY_ID = "industryId";
    private static final String KEY_INDUSTRY_NAME = "industryName";
    private static final String KEY_INDUSTRY_DESC = "industryDesc";
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_SUBSCRIBE_STATUS = "subscribeStatus";
    private static final String KEY_CONFIGURED = "configured";
    private static final String KEY_PRIVACY_AGREED = "is_user_agree_privacy_policy";
    private static final String KEY_CACHED_CITY = "cachedCityName";
    private static final String KEY_OWN_SKILL_KNOWN = "ownSkillKnown";
    private static final String KEY_HAS_OWN_SKILL = "hasOwnSkill";
    private static final String KEY_OWN_SKILL_ID = "ownSkillId";
    private static final String KEY_OWN_SKILL_AVATAR = "ownSkillAvatar";
    private static final String KEY_DEVICE_OPEN_ID = "deviceOpenId";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SessionManager instance;

    private final SharedPreferences preferences;
    /**
     * The in-memory copy that every session getter reads; clearSession replaces it with an empty
     * UserSession.
     */
    private UserSession session;

    private SessionManager(Context context) {
        // The application context is used so the singleton does not hold on to the caller's
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        session = loadSession();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context);
                }
            }
        }
        return instance;
    }

    public UserSession getSession() {
        return session;
    }

    /**
     * The checks run from most to least advanced: an authorized user with userId 5 and registered
     * false is LOGGED_IN, and if registered is also true the result is REGISTERED.
     */
    public UserState getUserState() {
        if (isRegistered()) return UserState.REGISTERED;
        if (isLoggedIn()) return UserState.LOGGED_IN;
        if (isAuthorized()) return UserState.AUTHORIZED;
        return UserState.GUEST;
    }

    public boolean isAuthorized() {
        return session.isConfigured()
                && !TextUtils.isEmpty(session.getPhone())
                && hasBearerToken(session.getToken());
    }

    public boolean isLoggedIn() {
        return isAuthorized() && session.getUserId() > 0;
    }

    public boolean isRegistered() {
        return isAuthorized() && session.isRegistered();
    }

    /**
     * An authorized user gets "12_" followed by the phone number; anyone else gets the saved
     * device id.
     */
    public String getOpenId() {
        return isAuthorized() ? "12_" + session.getPhone() : getDeviceOpenId();
    }

    public String getBearerToken() {
        String token = session.getToken();
        if (TextUtils.isEmpty(token)) return "";
        // For example, a stored "abc" is returned as "Bearer abc", and an empty token gives "".
        return token.startsWith("Bearer ") ? token : "Bearer " + token;
    }

    public String getRawToken() {
        String token = session.getToken();
        if (TextUtils.isEmpty(token)) return "";
        // 7 is the length of "Bearer ", so "Bearer abc" gives "abc".
        return token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    public void applyLoginResult(LoginResult result) {
        // A null result leaves both the in-memory session and the stored values unchanged.
        if (result == null) return;

        // The phone falls back to the login account and is trimmed, so ("", " 138 ") gives "138";
        // it is "" when both are empty.
        String phone = firstNonEmpty(result.getUserMobile(), result.getLoginAccount());
        String token = result.getToken();
        // A non-empty token is always stored with the Bearer prefix; an empty token stays empty,
        // and a null one becomes "" in the setter.
        if (!TextUtils.isEmpty(token) && !token.startsWith("Bearer ")) {
            token = "Bearer " + token;
        }
        String userName = firstNonEmpty(result.getRealName(), result.getLoginAccount(), phone);

        // The old id is read before it is overwritten so that a change of account can be detected
        // below.
        long previousUserId = session.getUserId();
        session.setPhone(phone);
        session.setToken(token);
        session.setUserId(result.getUserId());
        session.setUserName(userName);
        session.setLoginAccount(result.getLoginAccount());
        session.setAvatarUrl(result.getUserHead());
        // Only an isRegister value of exactly 1 counts as registered.
        session.setRegistered(result.getIsRegister() == 1);
        session.setCityId(result.getCityId());
        session.setIndustryId(result.getUserIndustryId());
        session.setIndustryName(result.getIndustryName());
        session.setIndustryDesc(result.getIndustryDesc());
        session.setCompanyId(result.getCompanyId());
        session.setSubscribeStatus(result.getSubscribeStatus());
        // configured is set even when the phone or token came back empty; isAuthorized still
        // checks both.
        session.setConfigured(true);

        // The in-memory session is updated first, so reads see the new values at once while
        // apply() writes to disk in the background.
        preferences.edit()
                .putString(KEY_PHONE, session.getPhone())
                .putString(KEY_TOKEN, session.getToken())
                .putLong(KEY_USER_ID, session.getUserId())
                .putString(KEY_USER_NAME, session.getUserName())
                .putString(KEY_LOGIN_ACCOUNT, session.getLoginAccount())
                .putString(KEY_AVATAR_URL, session.getAvatarUrl())
                .putBoolean(KEY_IS_REGISTERED, session.isRegistered())
                .putLong(KEY_CITY_ID, session.getCityId())
                .putLong(KEY_INDUSTRY_ID, session.getIndustryId())
                .putString(KEY_INDUSTRY_NAME, session.getIndustryName())
                .putString(KEY_INDUSTRY_DESC, session.getIndustryDesc())
                .putLong(KEY_COMPANY_ID, session.getCompanyId())
                .putInt(KEY_SUBSCRIBE_STATUS, session.getSubscribeStatus())
                .putBoolean(KEY_CONFIGURED, true)
                .apply();

        // A different user id, including the first login after a previous id of 0, drops the
        // previous account's own-skill cache; logging in again with the same id keeps it.
        if (previousUserId != result.getUserId()) {
            clearOwnSkillCache();
        }
    }

    /**
     * Returns the first value that is neither null nor empty, trimmed, or "" when there is none.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value.trim();
        }
        return "";
    }

    public boolean isPrivacyAgreed() {
        return preferences.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        preferences.edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    public String getCachedCityName() {
        String city = preferences.getString(KEY_CACHED_CITY, "");
        // An empty cache returns a fixed default city name rather than "".
        return TextUtils.isEmpty(city) ? "南京" : city;
    }

    public void saveCachedCityName(String name) {
        // A null or empty name is ignored, so a stored city is never erased here.
        if (!TextUtils.isEmpty(name)) {
            preferences.edit().putString(KEY_CACHED_CITY, name).apply();
        }
    }

    /**
     * This flag separates "not looked up yet" from "looked up and none found".
     */
    public boolean isOwnSkillKnown() {
        return preferences.getBoolean(KEY_OWN_SKILL_KNOWN, false);
    }

    public boolean hasOwnSkill() {
        // A has-skill flag left over from an earlier save is not trusted unless the known flag is
        // also set.
        return isOwnSkillKnown() && preferences.getBoolean(KEY_HAS_OWN_SKILL, false);
    }

    public long getCachedOwnSkillId() {
        return preferences.getLong(KEY_OWN_SKILL_ID, 0);
    }

    public String getCachedOwnSkillAvatar() {
        String avatar = preferences.getString(KEY_OWN_SKILL_AVATAR, "");
        return avatar == null ? "" : avatar;
    }

    /**
     * A skillId of 0 or less is recorded as known with no skill; a null avatar is stored as "".
     */
    public void saveOwnSkill(long skillId, String avatarUrl) {
        preferences.edit()
                .putBoolean(KEY_OWN_SKILL_KNOWN, true)
                .putBoolean(KEY_HAS_OWN_SKILL, skillId > 0)
                .putLong(KEY_OWN_SKILL_ID, skillId)
                .putString(KEY_OWN_SKILL_AVATAR, avatarUrl == null ? "" : avatarUrl)
                .apply();
    }

    public void saveNoOwnSkill() {
        preferences.edit()
                .putBoolean(KEY_OWN_SKILL_KNOWN, true)
                .putBoolean(KEY_HAS_OWN_SKILL, false)
                .putLong(KEY_OWN_SKILL_ID, 0)
                .putString(KEY_OWN_SKILL_AVATAR, "")
                .apply();
    }

    /**
     * Removing the keys, rather than writing false, returns the cache to the not-yet-known state.
     */
    private void clearOwnSkillCache() {
        preferences.edit()
                .remove(KEY_OWN_SKILL_KNOWN)
                .remove(KEY_HAS_OWN_SKILL)
                .remove(KEY_OWN_SKILL_ID)
                .remove(KEY_OWN_SKILL_AVATAR)
                .apply();
    }

    public boolean isViewNotifyDismissed() {
        return preferences.getBoolean(viewNotifyDismissKey(), false);
    }

    public void dismissViewNotify() {
        preferences.edit().putBoolean(viewNotifyDismissKey(), true).apply();
    }

    private String viewNotifyDismissKey() {
        // The key includes the current user id, so dismissal is kept per account and survives
        // clearSession; all sessions with no user id share the key ending in 0.
        return "viewNotifyTipDismissed:" + session.getUserId();
    }

    public void clearSession() {
        // The fresh UserSession has configured set to false, so isAuthorized turns false
        // immediately, before the removals reach disk.
        session = new UserSession();
        preferences.edit()
                .remove(KEY_PHONE)
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NAME)
                .remove(KEY_LOGIN_ACCOUNT)
                .remove(KEY_AVATAR_URL)
                .remove(KEY_IS_REGISTERED)
                .remove(KEY_CITY_ID)
                .remove(KEY_INDUSTRY_ID)
                .remove(KEY_INDUSTRY_NAME)
                .remove(KEY_INDUSTRY_DESC)
                .remove(KEY_COMPANY_ID)
                .remove(KEY_SUBSCRIBE_STATUS)
                .remove(KEY_CONFIGURED)
                .remove(KEY_OWN_SKILL_KNOWN)
                .remove(KEY_HAS_OWN_SKILL)
                .remove(KEY_OWN_SKILL_ID)
                .remove(KEY_OWN_SKILL_AVATAR)
                .apply();
    }

    /**
     * The id is created on first use as a 32-character UUID with its hyphens removed, then saved
     * and reused.
     */
    private String getDeviceOpenId() {
        String deviceOpenId = preferences.getString(KEY_DEVICE_OPEN_ID, "");
        if (!TextUtils.isEmpty(deviceOpenId)) return deviceOpenId;

        deviceOpenId = UUID.randomUUID().toString().replace("-", "");
        preferences.edit().putString(KEY_DEVICE_OPEN_ID, deviceOpenId).apply();
        return deviceOpenId;
    }

    /**
     * Each missing key falls back to the same empty value that a new UserSession holds.
     */
    private UserSession loadSession() {
        UserSession next = new UserSession();
        next.setPhone(preferences.getString(KEY_PHONE, ""));
        next.setToken(preferences.getString(KEY_TOKEN, ""));
        next.setUserId(preferences.getLong(KEY_USER_ID, 0));
        next.setUserName(preferences.getString(KEY_USER_NAME, ""));
        next.setLoginAccount(preferences.getString(KEY_LOGIN_ACCOUNT, ""));
        next.setAvatarUrl(preferences.getString(KEY_AVATAR_URL, ""));
        next.setRegistered(preferences.getBoolean(KEY_IS_REGISTERED, false));
        next.setCityId(preferences.getLong(KEY_CITY_ID, 0));
        next.setIndustryId(preferences.getLong(KEY_INDUSTRY_ID, 0));
        next.setIndustryName(preferences.getString(KEY_INDUSTRY_NAME, ""));
        next.setIndustryDesc(preferences.getString(KEY_INDUSTRY_DESC, ""));
        next.setCompanyId(preferences.getLong(KEY_COMPANY_ID, 0));
        next.setSubscribeStatus(preferences.getInt(KEY_SUBSCRIBE_STATUS, 0));
        next.setConfigured(preferences.getBoolean(KEY_CONFIGURED, false));
        return next;
    }

    private boolean hasBearerToken(String token) {
        if (TextUtils.isEmpty(token)) return false;
        String raw = token.startsWith("Bearer ") ? token.substring(7) : token;
        // A token that is empty after the prefix, such as "Bearer " followed only by spaces, does
        // not count as present.
        return !TextUtils.isEmpty(raw.trim());
    }
}
