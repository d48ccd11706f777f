/*
 * Holds the user profile returned by login or by a profile update, built from a response object by
 * fromJson. Fields start as empty strings and zeros. Only the token and mobile have setters, and
 * both are null-safe, so the other values are fixed once fromJson has run.
 */
package com.valmeza.next.model;

import com.google.gson.JsonObject;
import com.valmeza.next.util.JsonReader;

/** 登录 / 更新用户信息返回的用户资料。 */
public class LoginResult {
    private String token = "";
    private long userId;
    private String loginAccount = "";
    private String userMobile = "";
    private String realName = "";
    private String userHead = "";
    private int isRegister;
    private long cityId;
    private long userIndustryId;
    private String industryName = "";
    private String industryDesc = "";
    private long companyId;
    private int subscribeStatus;

    /** Missing keys keep the defaults: empty strings and zeros. */
    public static LoginResult fromJson(JsonObject object) {
        // A fresh instance carries every default, so any field not read below stays an empty
        // string or 0.
        LoginResult result = new LoginResult();
        // A null object returns the all-default result instead of throwing, which gives callers an
        // empty token and zero ids.
        if (object == null) return result;
        // The token and the mobile pass through their setters, which also turn null into an empty
        // string. The remaining string fields are assigned directly from readString.
        result.setToken(JsonReader.readString(object, "token"));
        // Numeric ids default to 0L when the key is absent. A userId of 0 therefore means no id
        // came back.
        result.userId = JsonReader.readLong(object, "user_id", 0L);
        result.loginAccount = JsonReader.readString(object, "login_account");
        result.setUserMobile(JsonReader.readString(object, "user_mobile"));
        result.realName = JsonReader.readString(object, "real_name");
        result.userHead = JsonReader.readString(object, "user_head");
        // is_register is kept as a raw int with a default of 0. No meaning is attached to other
        // values here.
        result.isRegister = JsonReader.readInt(object, "is_register", 0);
        result.cityId = JsonReader.readLong(object, "city_id", 0L);
        // The JSON key is industry_id while the field is userIndustryId. getUserIndustryId returns
        // this value.
        result.userIndustryId = JsonReader.readLong(object, "industry_id", 0L);
        result.industryName = JsonReader.readString(object, "industry_name");
        result.industryDesc = JsonReader.readString(object, "industry_desc");
        result.companyId = JsonReader.readLong(object, "company_id", 0L);
        // subscribe_status also defaults to 0 and is exposed unchanged through getSubscribeStatus.
        result.subscribeStatus = JsonReader.readInt(object, "subscribe_status", 0);
        return result;
    }

    public String getToken() { return token; }
    public void setToken(String v) { token = v == null ? "" : v; }
    public long getUserId() { return userId; }
    public String getLoginAccount() { return loginAccount; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String v) { userMobile = v == null ? "" : v; }
    public String getRealName() { return realName; }
    public String getUserHead() { return userHead; }
    public int getIsRegister() { return isRegister; }
    public long getCityId() { return cityId; }
    public long getUserIndustryId() { return userIndustryId; }
    public String getIndustryName() { return industryName; }
    public String getIndustryDesc() { return industryDesc; }
    public long getCompanyId() { return companyId; }
    public int getSubscribeStatus() { return subscribeStatus; }
}
