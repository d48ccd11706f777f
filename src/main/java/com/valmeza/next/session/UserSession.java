/*
 * Holds the session fields that SessionManager loads, saves and checks. Every String setter turns
 * null into "", so the String getters never return null when only the setters have assigned them.
 * Numbers start at 0 and flags at false, which matches the defaults SessionManager uses when a
 * stored key is missing.
 */
package com.valmeza.next.session;

/** 持久化用户 session 字段。 */
public class UserSession {
    private String phone = "";
    private String token = "";
    /**
     * 0 means no user id; isLoggedIn requires a value above 0.
     */
    private long userId;
    private String userName = "";
    private String loginAccount = "";
    private String avatarUrl = "";
    /**
     * Set from the login result only when its isRegister value equals 1.
     */
    private boolean registered;
    private long cityId;
    private long industryId;
    private String industryName = "";
    private String industryDesc = "";
    private long companyId;
    /**
     * Stored and saved as a plain int without any interpretation here.
     */
    private int subscribeStatus;
    /**
     * Stays false until a login result is applied; isAuthorized requires it, so a fresh session is
     * never authorized even if it holds a phone and token.
     */
    private boolean configured;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone == null ? "" : phone; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token == null ? "" : token; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName == null ? "" : userName; }
    public String getLoginAccount() { return loginAccount; }
    public void setLoginAccount(String v) { this.loginAccount = v == null ? "" : v; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String v) { this.avatarUrl = v == null ? "" : v; }
    public boolean isRegistered() { return registered; }
    public void setRegistered(boolean registered) { this.registered = registered; }
    public long getCityId() { return cityId; }
    public void setCityId(long cityId) { this.cityId = cityId; }
    public long getIndustryId() { return industryId; }
    public void setIndustryId(long industryId) { this.industryId = industryId; }
    public String getIndustryName() { return industryName; }
    public void setIndustryName(String v) { this.industryName = v == null ? "" : v; }
    public String getIndustryDesc() { return industryDesc; }
    public void setIndustryDesc(String v) { this.industryDesc = v == null ? "" : v; }
    public long getCompanyId() { return companyId; }
    public void setCompanyId(long companyId) { this.companyId = companyId; }
    public int getSubscribeStatus() { return subscribeStatus; }
    public void setSubscribeStatus(int subscribeStatus) { this.subscribeStatus = subscribeStatus; }
    public boolean isConfigured() { return configured; }
    public void setConfigured(boolean configured) { this.configured = configured; }
}
