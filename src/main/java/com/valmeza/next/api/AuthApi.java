/*
 * Wraps the public sign-in endpoints on the CRM backend. Each method builds a map body, posts it
 * through the shared ApiClient with the flag set to false, and turns the response's data object
 * into a result model. Fields the server leaves out are read with explicit defaults. fetchCaptcha
 * returns a captcha_id, which sendSmsCode sends back with the typed code; login then sends the SMS
 * code. bindSkill ignores the response body entirely.
 */
package com.valmeza.next.api;

import com.google.gson.JsonObject;
import com.valmeza.next.model.CaptchaResult;
import com.valmeza.next.model.LoginResult;
import com.valmeza.next.model.SmsCodeResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 认证接口
 */
public class AuthApi {

    private final ApiClient apiClient;

    public AuthApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * 获取图片验证码
     * 接口：POST /crm/pub/captcha/image
     */
    public CaptchaResult fetchCaptcha() throws IOException, ApiException {
        // Posts an empty body. The expire_sec read below passes 300 as its default.
        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/pub/captcha/image", new HashMap<>(), false));
        CaptchaResult result = new CaptchaResult();
        result.setCaptchaId(JsonReader.readString(object, "captcha_id"));
        result.setImageBase64(JsonReader.readString(object, "image_base64"));
        result.setExpireSec(JsonReader.readInt(object, "expire_sec", 300));
        return result;
    }

    /**
     * 发送短信验证码
     * 接口：POST /crm/pub/sms/sendCode
     */
    public SmsCodeResult sendSmsCode(String phone, String captchaId, String captchaCode)
            throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("captcha_id", captchaId);
        body.put("captcha_code", captchaCode);
        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/pub/sms/sendCode", body, false));
        SmsCodeResult result = new SmsCodeResult();
        // need_sms is read with a default of 1 and expire_sec with a default of 60.
        result.setNeedSms(JsonReader.readInt(object, "need_sms", 1));
        result.setExpireSec(JsonReader.readInt(object, "expire_sec", 60));
        return result;
    }

    /**
     * 手机号登录
     * 接口：POST /crm/pub/user/login
     */
    public LoginResult login(String phone, String smsCode) throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        // A null SMS code is sent as an empty string, so the sms_code key always carries a string
        // value.
        body.put("sms_code", smsCode == null ? "" : smsCode);
        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/pub/user/login", body, false));
        return LoginResult.fromJson(object);
    }

    /**
     * 绑定专家
     * 接口：POST /crm/user/mini/public/bindSkill
     */
    public void bindSkill(long skillId, String mobile, String channelCode)
            throws IOException, ApiException {
        // Any non-positive skill id returns at once, with no request made and no exception raised.
        if (skillId <= 0) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("skill_id", skillId);
        body.put("mobile", mobile);
        body.put("channel_code", channelCode == null ? "" : channelCode);
        // channel is the same fixed value for every bind request, whatever channelCode holds.
        body.put("channel", 12);
        // The returned response is discarded; only an exception from postCrm signals that binding
        // failed.
        apiClient.postCrm("/crm/user/mini/public/bindSkill", body, false);
    }
}
