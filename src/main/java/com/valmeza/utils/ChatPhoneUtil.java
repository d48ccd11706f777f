/*
 * Starts broker contact from listing screens, either by opening an in-app chat or by placing a
 * phone call with analytics and a server-side call record. chatWitchBroker checks the RongIM
 * connection and then opens ConversationActivity. The phoneToBroker overloads funnel into the
 * sixteen-argument version. That version checks the call permission, logs analytics keyed by
 * agentRole, dials the virtual number and reports the call through add_num_tel; when isHide is
 * set, it also fetches feedback options that may open a feedback screen. add_num_tel reads the
 * public instance fields, so a caller must set them before dialing for them to reach the call
 * record.
 */
package com.valmeza.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.CallFeedbackActivity;
import com.valmeza.activity.ConversationActivity;
import com.valmeza.activity.HouseListPlatformSourceActivity;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.FeedBackEntity;
import com.valmeza.event.AppEvent;
import com.valmeza.http.HttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChatPhoneUtil {

    /**
     * These labels are public and non-final, so any code can reassign them and change the value
     * seen by every other user.
     */
    public static String PAGE_NAME_SECOND_HAND = "房源详情页";
    public static String PAGE_NAME_BOROUGH = "小区详情页";

    public static String AD_TYPE_BOTTOM = "悬浮框";
    public static String AD_TYPE_REC_BROKER = "详情列表";
    public static String AD_TYPE_MEDIUM_LIST = "经纪人列表";

    /**
     * Optional recommendation metadata; when it is non-null, add_num_tel copies its c_rec_version,
     * ai_tag and ai_type strings into the call record.
     */
    public Bundle senorBundle;
    public String ad_type;
    public String pageName;
    public String extension_Type;
    public String pay_type;
    public String borough_id;//小区id


    /**
     * 聊天
     *
     * @param context    activity
     * @param brokerId   : 经纪人编号
     * @param brokerName : 经纪人姓名
     */
    public void chatWitchBroker(Context context, String brokerId, String brokerName,
                                String house_title, String isAuth, String house_id,
                                String city, String housetype, String currentPage) {

        // Fallback display name, used when no broker name is given.
        String brokerName_ = !TextUtils.isEmpty(brokerName) ? brokerName : "示例房产经纪人";
        // The null check is on RongIMClient, but the status is read through RongIM; the chat opens
        // only when the status is CONNECTED.
        if (RongIMClient.getInstance() == null ||
                RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            //融云链接没打开
            new ToastUtils(context).showToast("连接服务异常");
            return;
        }

        if (!TextUtils.isEmpty(brokerId)) {
            // The conversation target id uses the same "J_" prefix as the card sent by CardUtils.
            ConversationActivity.startActivity(context, "J_" + brokerId, brokerName_,
                    house_title, brokerId, house_id, city, housetype, currentPage, isAuth);
        } else {
            new ToastUtils(context).showToast("沒找到该经纪人");
        }

    }

    /**
     * 电话营销
     * @param context
     * @param house_id
     * @param telNum 虚拟中间号
     * @param agentPhone 真实号码
     * @param brokerRealName
     * @param brokerId
     * @param userPhone 用户真实手机号
     * @param extension_Type
     * @param pay_type
     * @param house_type
     * @param city 
     * @param agentRole
     * @param page_title
     * @param isHide
     */
    public void phoneToBroker(Context context,String house_id, final String telNum, final String agentPhone,
                              final String brokerRealName, final String brokerId, String userPhone, final String extension_Type, final String pay_type, final int house_type, final String city, final int agentRole, final String page_title, final boolean isHide) {
        // Defaults is_friend to 0.
        phoneToBroker(context, house_id, telNum, agentPhone, brokerRealName, brokerId, userPhone, extension_Type, pay_type, house_type, city, agentRole, page_title, isHide, 0);
    }

    public void phoneToBroker(Context context,String house_id, final String telNum, final String agentPhone,
                              final String brokerRealName, final String brokerId, String userPhone, final String extension_Type, final String pay_type, final int house_type, final String city, final int agentRole, final String page_title, final boolean isHide, int is_friend) {
        // Defaults the trailing int ad_type to 0.
        phoneToBroker(context, house_id, telNum, agentPhone, brokerRealName, brokerId, userPhone, extension_Type, pay_type, house_type, city, agentRole, page_title, isHide, is_friend, 0);
    }

    public void phoneToBroker(Context context,String house_id, final String telNum, final String agentPhone,
                              final String brokerRealName, final String brokerId, String userPhone, final String extension_Type,
                              final String pay_type, final int house_type, final String city, final int agentRole,
                              final String page_title, final boolean isHide, int is_friend, int ad_type) {
        ToastUtils mToastUtils = new ToastUtils(context);
        try {

            // Without CALL_PHONE no call is placed: the user sees a toast, the permission is
            // requested, and the app's system settings page opens. The cast means context must be
            // an Activity on this path, and the caller has to invoke the method again after the
            // user grants the permission.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {//没有打电话权限

                mToastUtils.showToast("请将权限中的拨打电话权限打开");
                // 申请权限  参数（上下文，权限，requenstCode）
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.CALL_PHONE}, 0);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return;
            }

            mToastUtils.showToast("请确保您已授权【示例房产】可以拨打电话！");
            //统计经纪人电话
            HashMap<String, Object> objectMap = new HashMap<>();
            objectMap.put("agentPhone", agentPhone);
            objectMap.put("userPhone", userPhone);
            objectMap.put("houseID", house_id);
            // agentRole picks the analytics label and the "from" value. Roles 6 and 7 use
            // page_title only. Role 0 records the broker-detail label with a fixed "from". Roles 1
            // and 2 also post AppEvent 260 or 261. Role 3 chooses its label by house_type, where 2
            // means whole rent and anything else means second-hand. Any other role, e.g. 5, leaves
            // "from" absent.
            if (agentRole == 6 || agentRole == 7) {
                objectMap.put("from", page_title);
            } else {
                if (agentRole == 0) {
                    StatisticsUtils.statistics(context, "打电话给经纪人", "经纪人详情页");
                    objectMap.put("from", "经纪人推荐详情");
                }
                if (agentRole == 1) {
                    AppEvent appEvent = new AppEvent();
                    appEvent.eventType = 260;
                    EventBus.getDefault().post(appEvent);
                    StatisticsUtils.statistics(context, "打电话给经纪人", "二手房");
                    objectMap.put("from", page_title);
                }
                if (agentRole == 2) {
                    AppEvent appEvent = new AppEvent();
                    appEvent.eventType = 261;
                    EventBus.getDefault().post(appEvent);
                    StatisticsUtils.statistics(context, "打电话给经纪人", "整租房");
                    objectMap.put("from", page_title);
                }
                if (agentRole == 3) {
                    StatisticsUtils.statistics(context, "打电话给经纪人", house_type == 2 ? "小区页：整租房" : "小区页：二手房");
                    objectMap.put("from", page_title);
                }
                if (agentRole == 4) {
                    StatisticsUtils.statistics(context, "打电话给经纪人", "指定更多推荐经纪人：二手房");
                    objectMap.put("from", page_title);
                }
            }

            StatisticsUtils.statisticsSensorsData(context, "C_CallAgent", objectMap);

            // ACTION_CALL dials telNum, the virtual number, directly without a dialer
            // confirmation, which is why the permission check above must pass first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.fromParts("tel", telNum, null);
            intent.setData(data);
            context.startActivity(intent);
            // Arguments are positional: extension_Type and pay_type fill add_num_tel's gov_id and
            // source, and the int ad_type fills tel_type_param.
            add_num_tel(house_id, house_type, extension_Type, pay_type, agentPhone, brokerRealName, brokerId, telNum, is_friend, ad_type);

            // Feedback is fetched asynchronously after the call has already been launched; context
            // must again be an Activity here.
            if (isHide) {
                feedbackAllContentRequest((Activity) context, house_id, house_type, city, pay_type, extension_Type, agentPhone, brokerId);
            }
        } catch (android.content.ActivityNotFoundException ex) {
            AppContext.getInstance().getToastUtils().showToast(R.string.activity_no_found);
        }
    }

    /**
     * Requests the feedback option list with no parameters; the method's arguments are only
     * forwarded to CallFeedbackActivity. Request errors are ignored, and the screen opens only
     * when the server returns code 200 with a non-empty data list.
     */
    private void feedbackAllContentRequest(final Activity context, final String houseId, final int houseType,
                                           final String city, final String source, final String govId,
                                           final String broker_username, final String broker_id) {
        String url = ApiUrls.getInstance().getCallFeedbackUrl();
        HttpManager.getInstance().request(url, null, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Malformed JSON makes Gson throw; the exception is printed and no screen opens.
                try {
                    Gson gson = new Gson();
                    FeedBackEntity entity = gson.fromJson(response, FeedBackEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        ArrayList<FeedBackEntity.DataBean> feedBackBeanList = entity.getData();
                        if (feedBackBeanList != null && !feedBackBeanList.isEmpty()) {
                            CallFeedbackActivity.startActivity(context, feedBackBeanList, houseId, houseType, city, source, govId, broker_username, broker_id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 增加电话统计
     */
    public void add_num_tel(String house_id, int house_type, String gov_id, String source,
                            String agentPhone, String brokerRealName, String brokerId, String telNum,
                            int is_friend, int tel_type_param) {
        // The record is sent fire-and-forget: request gets no callback, so failures are not seen
        // here. city comes from the current location, not from a parameter.
        Map<String, String> params = new HashMap<>();
        params.put("house_id", house_id);
        params.put("token", AppContext.getInstance().getToken());
        params.put("city", AppContext.getInstance().getLocationInfo().getCity());
        params.put("house_type", house_type + "");
        params.put("platformType", "4");
        params.put("gov_id", gov_id);
        params.put("broker_username", agentPhone);
        params.put("source", source);
        params.put("broker_real_name", brokerRealName);
        params.put("broker_id", brokerId);//经纪人编号
        params.put("tel_type", "4");
        params.put("virtualPhone", telNum);
        // Collapses is_friend to two values: "2" for AGENT_CIRCLE_OF_FRIENDS and "1" for anything
        // else.
        params.put("is_friend", is_friend == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS ? "2" : "1");
        // The next five entries come from the public fields, not from the method's parameters;
        // unset fields go in as null, which HashMap accepts.
        params.put("ad_type", ad_type);//广告位置
        params.put("pageName", pageName);//页面名称
        params.put("extension_Type", extension_Type);//广告id
        params.put("pay_type", pay_type);
        params.put("borough_id", borough_id);//小区id

        if (senorBundle != null) {
            params.put("c_rec_version", senorBundle.getString("c_rec_version"));
            params.put("ai_tag", senorBundle.getString("ai_tag"));
            params.put("ai_type", senorBundle.getString("ai_type"));
        }

        HttpManager.getInstance().request(ApiUrls.getInstance().getAddTelUrl(), params, null);
    }
}
