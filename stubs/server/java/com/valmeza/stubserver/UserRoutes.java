// Stand-in for the app's API servers: phone log-in (a plain sign-in stand-in that "sends" the SMS code by
// printing it and accepts that code) and the user's writes kept for the run.
package com.valmeza.stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static com.valmeza.stubserver.StubData.str;

class UserRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;
        Map<String, String> codes = new HashMap<>();
        Random random = new Random();

        // "Sends" a 6-digit code to the phone: printed to the log, kept until used.
        s.route(req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return new StubApiServer.Failure("1002", "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("StubApiServer: SMS code for " + mobile + " is " + code);
            return new JsonObject();
        }, "/c_user/api/v1/authCode/sendSms");

        // Log-in with the code sent: a user per phone number, kept for the run.
        s.route(req -> {
            String mobile = req.get("mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(req.get("code").trim())) {
                return new StubApiServer.Failure("1003", "验证码错误");
            }
            codes.remove(mobile);
            return user(d, mobile);
        }, "/c_user/api/v1/auth/phoneLogin");
    }

    /** The user of a phone number (made on first log-in) with a fresh token. */
    static JsonObject user(StubData d, String mobile) {
        JsonObject user = null;
        for (JsonObject u : d.written("users")) {
            if (mobile.equals(str(u, "mobile"))) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            String id = d.newId();
            user.addProperty("userId", id);
            user.addProperty("user_id", id);
            user.addProperty("mobile", mobile);
            user.addProperty("username", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.addProperty("is_new", 1);
            d.written("users").add(user);
        } else {
            user.addProperty("is_new", 0);
        }
        user.addProperty("token", "tk-" + d.newId() + "-" + Integer.toHexString(mobile.hashCode()));
        return user;
    }
}
