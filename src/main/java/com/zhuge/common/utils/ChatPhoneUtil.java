/*
 * Starts contact with a house listing's agent, either by opening an IM conversation or by dialing
 * a virtual number and reporting the call. The chatWitch* methods check the IM connection, pick
 * agent data from whichever bean the entity's from-type or tag selects, copy it into instance
 * fields and navigate to the conversation route. The virtual*Phone methods guard with
 * isRequesting, load the same fields, ask VirtualPhoneUtil for a number, and in its callback dial
 * through phoneToBrokerAll, post a call-count request and a statistics event. Each call flow
 * overwrites the shared fields, and the hang-up handler later reads them to fill the feedback
 * page, so one instance should serve one call at a time.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.entity.detailentity.BoroughChatPhoneEntity;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.detailentity.RentChatPhoneEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds per-instance state and is not static, so each screen's instance keeps its own last agent,
 * lookup flag and call listener; reusing one instance for two agents makes the second overwrite
 * the first before feedback is shown.
 */
public class ChatPhoneUtil {

    /**
     * From-type codes. They are compared with getFromType() of rent and borough entities and with
     * the from argument of phoneToBroker. Several switches below also use the raw values 3 and 5
     * next to these names, and the second-hand methods take an int tag (0 to 5) that uses the same
     * numbers with their own meaning per bean.
     */
    public static final int FROM_SECOND = 0;
    public static final int FROM_RENT = 1;
    public static final int FROM_RENTREC = 2;
    public static final int FROM_BOROUGHSECOND = 3;//小区详情页二手房
    public static final int FROM_BOROUGHRENT = 4;//小区详情页出租

    private static final String TAG = "ChatPhoneUtil";
    /**
     * Set to true when a virtual-number lookup starts and back to false inside the lookup's
     * callback (or at once in virtualRentPhone when no phone is found). While it is true, every
     * virtual*Phone call returns without doing anything, so double taps start only one lookup.
     */
    private boolean isRequesting;
    /**
     * Holds the agent's own number while a lookup runs and is replaced by the virtual number in
     * the callback. phoneToSecondBroker and add_num_tel_second read it before the replacement, so
     * they see the agent number; the add*PhoneStatic methods read it after, so they report the
     * virtual one.
     */
    private String phone;
    private String house_name;


    /**
     * Values sent as ad_type and pageName in the call-count and statistics maps. PAGE_NAME_BOROUGH
     * and PAGE_NAME_IM are not final, so assigning them anywhere changes the value for every
     * instance.
     */
    public static final String AD_TYPE_BOTTOM = "悬浮框";
    public static final String AD_TYPE_MEDIUM_LIST = "经纪人列表";
    public static final String AD_TYPE_REC_BROKER = "详情列表";
    public static String PAGE_NAME_BOROUGH = "小区详情页";
    public static final String PAGE_NAME_SECOND_HAND = "房源详情页";
    public static String PAGE_NAME_IM = "聊天详情页";
    /**
     * source, broker_id, broker_username, govId, houseId, houseType, city and the broker_real_name
     * below describe the agent of the most recent call or chat. feedbackAllContentRequest sends
     * them to the feedback page; note that source goes out under the route key govId and govId
     * under gov_id.
     */
    private String source;
    private String broker_id;//	经纪人id
    private String broker_username;//	经纪人手机
    private String broker_real_name;//	经纪人名字
    private String govId;
    private String houseId;
    private int houseType;
    /**
     * Stored by the virtual*Phone methods and used by the dial helpers through the field, not a
     * parameter. phoneToBoroughBroker called on a fresh instance before any lookup passes null
     * here.
     */
    private Context context;
    private boolean isFeedBack; //是否填写反馈
    private String city;
    /**
     * Public fields read by add_num_tel when they are non-null, so callers of phoneToBroker set
     * them first. pay_type is also overwritten by every chat and virtual-number flow, and
     * add_num_tel_borough and add_num_tel_second report whatever value it holds at that moment.
     */
    public String pay_type;
    public String borough_id;
    public boolean isSendCard;
    public String ad_type;//	推荐类型 经纪人列表 详情列表 悬浮框
    public String pageName;//	页面名称
    public String extension_Type;//	推广形式
    /**
     * add_num_tel copies only the strings c_rec_version, ai_tag and ai_type from this bundle;
     * other keys are ignored.
     */
    public Bundle senorBundle;//扩展数据

    /**
     * When true, and the source is not "6", the conversation targetId is the bare broker id
     * instead of "J_" plus the id. Set through isTrust(boolean) before a chat method is called.
     */
    private boolean isTrust;

    /**
     * Only one listener is kept per instance. isCalling becomes true on state 1 or 2, and only
     * after that does a state 0 lead to the feedback request, so an idle state reported right
     * after registering does not prompt anything.
     */
    private CallingStateListener mCallingStateListener = null;
    private boolean isCalling;

    /**
     * 监听打电话回来得状态
     */
    private void setCallingStateListener() {
        // Any earlier listener is stopped first; assigning a new one without that would leave the
        // old one listening with no reference left to stop it.
        stopCallingStateListener();
        //注册手机通话状态监听，实时监听打出去的电话是否挂断
        mCallingStateListener = new CallingStateListener(App.getApp());
        mCallingStateListener.setOnCallStateChangedListener((state, incomingNumber) -> {
            switch (state) {
                // State 0 (hang-up) acts only when a call was seen. Example: dial (2) then hang-up
                // (0) requests feedback once; ringing (3) then hang-up (0) does nothing, because
                // state 3 never sets isCalling.
                case 0:
                    LogUtils.i(TAG, "当前状态为挂断");
                    if (isCalling) {
                        // Waits 500 ms on the io scheduler and delivers the tick on the Android
                        // main thread, where feedbackAllContentRequest is called. The subscription
                        // is not kept, so it cannot be cancelled if the screen goes away.
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            feedbackAllContentRequest();
                        });
                        // isCalling is reset and the listener stopped right away, without waiting
                        // for the timer, so the feedback request fires at most once per registered
                        // listener; a later call needs setCallingStateListener again.
                        isCalling = false;
                        stopCallingStateListener();
                    }
                    break;
                // Answering and dialing both mark a call in progress; either one is enough for the
                // next hang-up to prompt feedback.
                case 1:
                    LogUtils.i(TAG, "当前状态为接听");
                    isCalling = true;
                    break;
                case 2:
                    LogUtils.i(TAG, "当前状态为拨打，拨打号码：" + incomingNumber);
                    isCalling = true;
                    break;
                case 3:
                    LogUtils.i(TAG, "当前状态为响铃，来电号码：" + incomingNumber);
                    break;
                default:
                    break;
            }
        });
        // Listening starts only after the callback is attached, so no state change arrives without
        // a handler.
        mCallingStateListener.startListener();
    }

    /**
     * 结束监听
     */
    public void stopCallingStateListener() {
        // Does nothing when no listener is registered, and nulls the field so a second call is
        // also a no-op. setCallingStateListener calls this first, and the state-0 branch calls it
        // from inside the listener's own callback.
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    /**
     * 新房跳转经纪人聊天
     */
    public void chatWitchCmsBroker(CmsChatEntity chatEntity, String CityName) {
        // Both checks return with a toast before any field is written, so on a missing or
        // disconnected IM client the fields keep the previous call's values. The same two checks
        // open every chat method below.
        if (RongIMClient.getInstance() == null) {
            ToastUtils.show("连接服务异常");
            return;
        }
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ToastUtils.show("连接服务异常");
            return;
        }
        houseId = chatEntity.getHouseId();
        houseType = 3;
        city = chatEntity.getCity();
        String prefix;
        String name;
        String heart_source;
        String header_pic;
        String seller_name = "";
        String broker_id;
        String companyName;
        // Precondition: when both the advertiser and the random consultant are null,
        // getPingCeBroker() must return a bean, because the else branch dereferences it directly.
        // The project letter or prefix is also dereferenced, so it must be non-null in whichever
        // bean is used.
        if (chatEntity.getCmsHouseAdverse() != null) {
            pay_type = chatEntity.getCmsHouseAdverse().getPay_type();
            // Underscores are stripped from the project letter, so a value like "A_B" becomes
            // "AB"; the result is compared with "E", "XF" and "N" below and used as the targetId
            // prefix.
            prefix = chatEntity.getCmsHouseAdverse().getProject_letter().replaceAll("_", "");
            header_pic = chatEntity.getCmsHouseAdverse().getThumb();
            heart_source = chatEntity.getCmsHouseAdverse().getSource();
            name = chatEntity.getCmsHouseAdverse().getName();
            // Concatenating with an empty string turns whatever getBroker_id returns into a String
            // that is never null, so the emptiness check before navigation only catches an empty
            // string.
            broker_id = chatEntity.getCmsHouseAdverse().getBroker_id() + "";
            companyName = chatEntity.getCmsHouseAdverse().getCompany_name();
        } else if (chatEntity.getCmsRandomGuwen() != null) {
            pay_type = chatEntity.getCmsRandomGuwen().getPay_type();
            prefix = chatEntity.getCmsRandomGuwen().getProject_letter().replaceAll("_", "");
            header_pic = chatEntity.getCmsRandomGuwen().getThumb();
            heart_source = chatEntity.getCmsRandomGuwen().getSource();
            name = chatEntity.getCmsRandomGuwen().getName();
            broker_id = chatEntity.getCmsRandomGuwen().getBroker_id() + "";
            companyName = chatEntity.getCmsRandomGuwen().getCompany_name();
        } else {
            pay_type = "";
            prefix = chatEntity.getPingCeBroker().getProject_prefix().replaceAll("_", "");
            header_pic = chatEntity.getPingCeBroker().getHead_pic();
            // For the PingCe broker the company id plays the role of the source, and it is sent as
            // govId both in the route and for feedback.
            heart_source = chatEntity.getPingCeBroker().getCompany_id();
            name = chatEntity.getPingCeBroker().getName();
            broker_id = chatEntity.getPingCeBroker().getCustomer_id() + "";
            companyName = chatEntity.getPingCeBroker().getCompany_name();
        }

        // The phone shown as broker_username depends on the prefix. For "E" or "XF" it is the dial
        // number, the consultant's tel or the 400 number; for "N" only a non-empty advertiser
        // virtual tel is used and otherwise it stays empty; for any other prefix it is the tel or
        // the 400 number.
        if ("E".equals(prefix) || "XF".equals(prefix)) {
            if (chatEntity.getCmsHouseAdverse() != null) {
                seller_name = chatEntity.getCmsHouseAdverse().getDial_tel();
            } else if (chatEntity.getCmsRandomGuwen() != null) {
                seller_name = chatEntity.getCmsRandomGuwen().getTel();
            } else {
                seller_name = chatEntity.getPingCeBroker().getPhone_400();
            }

        } else if ("N".equals(prefix)) {
            if (chatEntity.getCmsHouseAdverse() != null) {
                if (!TextUtil.isEmpty(chatEntity.getCmsHouseAdverse().getVirtual_tel())) {
                    seller_name = chatEntity.getCmsHouseAdverse().getVirtual_tel();
                }
            }
        } else {
            if (chatEntity.getCmsHouseAdverse() != null) {
                seller_name = chatEntity.getCmsHouseAdverse().getTel();
            } else if (chatEntity.getCmsRandomGuwen() != null) {
                seller_name = chatEntity.getCmsRandomGuwen().getTel();
            } else {
                seller_name = chatEntity.getPingCeBroker().getPhone_400();
            }
        }


        // Copied into fields so a later call or the feedback page refers to this agent; pay_type
        // was already stored while reading the bean.
        source = heart_source;
        govId = heart_source;
        broker_username = seller_name;
        this.broker_id = broker_id;
        // Navigates only when an id was found. targetId joins the prefix and the id with an
        // underscore, e.g. prefix "XF" and id "12" give "XF_12"; the whole entity also goes along
        // as a serializable extra.
        if(!TextUtils.isEmpty(broker_id)) {
            ARouter.getInstance().build("/im/conversation_detal")
                    .withString("targetId", prefix + "_" + broker_id)
                    .withString("title", name)
                    .withString("cityName", CityName)
                    .withString("toProject", prefix)
                    .withString("broker_id", broker_id)
                    .withString("broker_username", seller_name)
                    .withString("broker_header_pic", header_pic)
                    .withString("broker_source_name", companyName)
                    .withString("city", city)
                    .withString("govId", heart_source)
                    .withSerializable("cmsbrokerInfo", chatEntity)
                    .navigation();
        }else{
            ToastUtils.show("沒找到该经纪人");
        }
    }

    /**
     * 二手房跳转经纪人
     */
    public void chatWitchSecondBroker(SecondChatPhoneEntity entity, int tag, String cityName) {
        if (RongIMClient.getInstance() == null) {
            ToastUtils.show("连接服务异常");
            return;
        }
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ToastUtils.show("连接服务异常");
            return;
        }
        houseId = entity.getHouseId();
        houseType = 1;
        city = entity.getCity();

        String name = "经纪人";
        String heart_source = "";
        String header_pic = "";
        String seller_name = "";
        String companyName = "";
        String broker_id = "";

        switch (tag) {
            case 0:
            case 4:
                pay_type = entity.getDescribeBean().pay_status;
                seller_name = entity.getDescribeBean().broker_phone;
                broker_id = entity.getDescribeBean().broker_id;
                name = entity.getDescribeBean().real_name;
                // The describe bean uses the agent's real name and falls back to the company name
                // when that is empty.
                if (TextUtils.isEmpty(name)) name = entity.getDescribeBean().company_name;
                heart_source = entity.getDescribeBean().source_type;
                source = heart_source;
                govId = heart_source;

                broker_username = seller_name;
                this.broker_id = broker_id;
                companyName = entity.getDescribeBean().company_name;
                header_pic = entity.getDescribeBean().broker_pic;
                break;
            case 1:
            case 5:
                pay_type = entity.getRecBean().getPay_type();
                // The recommended bean prefers the owner phone and name and falls back to the
                // service phone and source name when they are empty.
                seller_name = TextUtils.isEmpty(entity.getRecBean().getOwner_phone()) ? entity.getRecBean().getService_phone() : entity.getRecBean().getOwner_phone();
                broker_id = entity.getRecBean().getBroker_id();
                name = TextUtils.isEmpty(entity.getRecBean().getOwner_name()) ? entity.getRecBean().getSource_name() : entity.getRecBean().getOwner_name();
                heart_source = entity.getRecBean().getSource();
                source = heart_source;
                govId = heart_source;

                this.broker_id = broker_id;
                broker_username = seller_name;
                companyName = entity.getRecBean().getSource_name();
                header_pic = entity.getRecBean().getSource_logo();
                break;
            case 2:
                // The owner-house path fixes pay_type to "2" and clears source and govId;
                // heart_source stays empty, so the targetId below never gets the "W_" prefix here.
                pay_type = "2";
                seller_name = entity.getOwnerHouseBean().getPhone();
                broker_id = entity.getOwnerHouseBean().getUser_id();
                name = entity.getOwnerHouseBean().getOwner_name();
                source = "";
                govId = "";

                this.broker_id = broker_id;
                broker_username = seller_name;
                header_pic = entity.getOwnerHouseBean().getHead_pic();
                break;
            case 3:
                // Tag 3 prefers the owner-house bean. In that branch pay_type is not assigned, so
                // it keeps whatever an earlier call left in the field.
                if (entity.getOwnerHouseBean() == null) {
                    pay_type = entity.getBottomBean().getPay_type();
                    seller_name = entity.getBottomBean().getOwner_phone();
                    broker_id = entity.getBottomBean().getBroker_id();
                    name = entity.getBottomBean().getOwner_name();
                    heart_source = entity.getBottomBean().getSource();
                    source = heart_source;
                    govId = heart_source;

                    broker_username = seller_name;
                    this.broker_id = broker_id;
                    header_pic = entity.getBottomBean().getSource_logo();
                    companyName = entity.getBottomBean().getSource_name();
                } else {
                    seller_name = entity.getOwnerHouseBean().getPhone();
                    broker_id = entity.getOwnerHouseBean().getUser_id();
                    name = entity.getOwnerHouseBean().getOwner_name();
                    source = "";
                    govId = "";

                    broker_username = seller_name;
                    this.broker_id = broker_id;
                    header_pic = entity.getOwnerHouseBean().getHead_pic();
                    companyName = "";
                    heart_source = "";
                }
                break;
            default:
                break;
        }
        // Covers beans that returned an empty name as well as the default tag, so the conversation
        // title is never empty.
        if (TextUtils.isEmpty(name)) {
            name = "经纪人";
        }
        // targetId rule: source "6" gives "W_" plus the id; otherwise isTrust gives the bare id;
        // otherwise "J_" plus the id. Example with id "88": source "6" gives "W_88", source "1"
        // with isTrust false gives "J_88", and with isTrust true gives "88".
        if(!TextUtils.isEmpty(broker_id)) {
            ARouter.getInstance().build("/im/conversation_detal")
                    .withString("targetId", "6".equals(heart_source) ? "W_" + broker_id : isTrust ? broker_id : "J_" + broker_id)
                    .withString("title", name)
                    .withString("cityName", cityName)
                    .withString("broker_id", broker_id)
                    .withString("broker_username", seller_name)
                    .withString("broker_header_pic", header_pic)
                    .withString("broker_source_name", companyName)
                    .withString("city", city)
                    .withString("govId", heart_source)
                    .withSerializable("secondbrokerInfo", entity)
                    .navigation();
        }else{
            ToastUtils.show("沒找到该经纪人");
        }
    }

    /**
     * 出租房跳转经纪人
     */
    public void chatWitchRentBroker(RentChatPhoneEntity chatEntity, String cityName) {
        if (RongIMClient.getInstance() == null) {
            ToastUtils.show("连接服务异常");
            return;
        }
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ToastUtils.show("连接服务异常");
            return;
        }

        houseId = chatEntity.getHouseid();
        houseType = 2;
        city = chatEntity.getCity();
        String name = "经纪人";
        String heart_source = "";
        String header_pic = "";
        String seller_name = "";
        String companyName = "";
        String broker_id = "";
        switch (chatEntity.getFromType()) {
            case FROM_SECOND://租房点评
                pay_type = chatEntity.getConmmentListEntity().getPay_status();
                seller_name = chatEntity.getConmmentListEntity().getBroker_phone();
                broker_id = chatEntity.getConmmentListEntity().getBroker_id();
                name = chatEntity.getConmmentListEntity().getBroker_name();
                heart_source = chatEntity.getConmmentListEntity().getSource_type();
                header_pic = chatEntity.getConmmentListEntity().getBroker_pic();
                companyName = chatEntity.getConmmentListEntity().getCompany_name();
                source = heart_source;
                govId = heart_source;

                broker_username = seller_name;
                this.broker_id = broker_id;
                break;
            case FROM_RENT:
            case FROM_RENTREC://推荐经纪人/列表
            case 5:
                BroKerInfo brokerEntity = chatEntity.getBrokerEntity();
                pay_type = brokerEntity.getPay_type();
                seller_name = brokerEntity.getBroker_username();
                // Concatenation gives a non-null String whatever the id's type, matching the other
                // fields taken from this bean.
                broker_id = brokerEntity.getBroker_id() + "";
                name = brokerEntity.getBroker_name();
                // For this bean the source comes from getSource_url, and that value is what the
                // "6" check in the targetId compares.
                heart_source = brokerEntity.getSource_url();
                header_pic = brokerEntity.getBroker_pic();
                companyName = brokerEntity.getCompany_name();
                source = heart_source;
                govId = heart_source;

                broker_username = seller_name;
                this.broker_id = broker_id;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(name)) {
            name = "经纪人";
        }
        if(!TextUtils.isEmpty(broker_id)) {
            // Same targetId rule as the second-hand chat. The city extra is read again from the
            // entity; it equals the city field set above.
            ARouter.getInstance().build("/im/conversation_detal")
                    .withString("targetId", "6".equals(heart_source) ? "W_" + broker_id : isTrust ? broker_id : "J_" + broker_id)
                    .withString("title", name)
                    .withString("cityName", cityName)
                    .withString("broker_id", broker_id)
                    .withString("broker_username", seller_name)
                    .withString("broker_header_pic", header_pic)
                    .withString("broker_source_name", companyName)
                    .withString("city", chatEntity.getCity())
                    .withString("govId", heart_source)
                    .withSerializable("rentbrokerInfo", chatEntity)
                    .navigation();
        }else{
            ToastUtils.show("沒找到该经纪人");
        }
    }

    /**
     * 小区详情页跳转经纪人
     */
    public void chatWitchBoroughBroker(BoroughChatPhoneEntity entity, String cityName,String toProject) {

        if (RongIMClient.getInstance() == null) {
            ToastUtils.show("连接服务异常");
            return;
        }
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ToastUtils.show("连接服务异常");
            return;
        }
        houseId = entity.getHouseid();
        city = entity.getCity();
        houseType = 4;

        String name = "经纪人";
        String heart_source = "";
        String header_pic = "";
        String seller_name = "";
        String companyName = "";
        String broker_id = "";
        switch (entity.getFromType()) {
            case FROM_SECOND:
            case FROM_RENT:
                pay_type = entity.getRecBean().getPay_type();
                seller_name = entity.getRecBean().getOwner_phone();
                broker_id = entity.getRecBean().getBroker_id();
                name = entity.getRecBean().getOwner_name();
                heart_source = entity.getRecBean().getSource();
                header_pic = entity.getRecBean().getSource_logo();
                companyName = entity.getRecBean().getSource_name();
                source = heart_source;
                govId = heart_source;

                broker_username = seller_name;
                this.broker_id = broker_id;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(name)) {
            name = "经纪人";
        }
        if(!TextUtils.isEmpty(broker_id)) {
            ARouter.getInstance().build("/im/conversation_detal")
                    .withString("targetId", "6".equals(heart_source) ? "W_" + broker_id : isTrust ? broker_id : "J_" + broker_id)
                    .withString("title", name)
                    .withString("cityName", cityName)
                    .withString("broker_id", broker_id)
                    .withString("broker_username", seller_name)
                    .withString("broker_header_pic", header_pic)
                    .withString("broker_source_name", companyName)
                    .withString("city", entity.getCity())
                    .withString("toProject",toProject)
                    .withString("govId", heart_source)
                    .withSerializable("BoroughbrokerInfo", entity)
                    .navigation();
        }else{
            ToastUtils.show("沒找到该经纪人");
        }
    }

    /**
     * 跳转聊天页 不走网络请求
     */
    public void chatWitchBroker(Context context, String broker_id, String seller_name, String cityName, String city, String broker_username, String header_pic, String companyName, String source) {
        if (TextUtils.isEmpty(seller_name)) {
            seller_name = "经纪人";
        }
        if (RongIMClient.getInstance() == null) {
            ToastUtils.show("连接服务异常");
            return;
        }
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ToastUtils.show("连接服务异常");
            return;
        }

        if(!TextUtils.isEmpty(broker_id)) {

            Uri uri0 = Uri.parse("rong://" + BaseApplication.getApp().getPackageName()).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", "6".equals(source) ? "W_" + broker_id : "J_" + broker_id)
                    .appendQueryParameter("title", seller_name)
                    .appendQueryParameter("cityName", cityName)
                    .appendQueryParameter("broker_id", broker_id)
                    .appendQueryParameter("broker_username", broker_username)
                    .appendQueryParameter("broker_header_pic", header_pic)
                    .appendQueryParameter("broker_source_name", companyName)
                    .appendQueryParameter("city", city)
                    .appendQueryParameter("govId", source)
                    .build();


            // Uses the same targetId rule as the entity-based chat methods, keyed on the source
            // argument, and reads isTrust from this instance.
            ARouter.getInstance().build("/im/conversation_detal")
                    .withString("targetId", "6".equals(source) ? "W_" + broker_id : isTrust ? broker_id : "J_" + broker_id)
                    .withString("title", seller_name)
                    .withString("cityName", cityName)
                    .withString("broker_id", broker_id)
                    .withString("broker_username", broker_username)
                    .withString("broker_header_pic", header_pic)
                    .withString("broker_source_name", companyName)
                    .withString("city", city)
                    .withString("govId", source)
                    .navigation();

        }else{
            ToastUtils.show("沒找到该经纪人");
        }

    }


    /***************************打电话走统计接口***************************/

    /**
     * 二手房-领取经纪人信息
     */
    public void virtualSecondPhone(Context context, SecondChatPhoneEntity entity, int from, Bundle senorBundle) {
        // Returns while a lookup is still pending, so repeated taps start one request.
        if (isRequesting) {
            return;
        }

        houseId = entity.getHouseId();
        houseType = 1;
        city = entity.getCity();
        //注册手机通话状态监听
        this.context = context;
        // Registered before the lookup so the hang-up after the dial is caught, and isRequesting
        // is set only after it.
        setCallingStateListener();
        isRequesting = true;
        // Same tag-to-bean mapping as chatWitchSecondBroker, but govId comes from the bean's gov
        // id and source from the company id or source. A tag outside 0 to 5 assigns nothing, so
        // the builder below gets the previous call's broker_id, pay_type and phone.
        switch(from) {
            case 0:
            case 4:
                pay_type = entity.getDescribeBean().pay_status;
                phone = entity.getDescribeBean().broker_phone;
                broker_id = entity.getDescribeBean().broker_id;
                govId = entity.getDescribeBean().gov_id;
                source = entity.getDescribeBean().company_id;

                broker_username = phone;
                break;
            case 1:
            case 5:
                pay_type = entity.getRecBean().getPay_type();
                if(TextUtils.isEmpty(entity.getRecBean().getOwner_phone())){
                    phone = entity.getRecBean().getService_phone();
                }else{
                    phone = entity.getRecBean().getOwner_phone();
                }
                broker_id = entity.getRecBean().getBroker_id();
                govId = entity.getRecBean().getGov_id();
                source = entity.getRecBean().getSource();

                broker_username = phone;
                break;
            case 2:
                pay_type = "2";
                phone = entity.getOwnerHouseBean().getPhone();
                broker_id = entity.getOwnerHouseBean().getUser_id();
                govId = entity.getOwnerHouseBean().getGov_id();
                source = "";

                broker_username = phone;
                break;
            case 3:
                if (entity.getOwnerHouseBean() == null) {
                    pay_type = entity.getBottomBean().getPay_type();
                    phone = entity.getBottomBean().getOwner_phone();
                    broker_id = entity.getBottomBean().getBroker_id();
                    govId = entity.getBottomBean().getGov_id();
                    source = entity.getBottomBean().getSource();

                    broker_username = phone;
                }else{
                    phone = entity.getOwnerHouseBean().getPhone();
                    broker_id = entity.getOwnerHouseBean().getUser_id();
                    govId = entity.getOwnerHouseBean().getGov_id();
                    source = "";

                    broker_username = phone;
                }
                break;
        }

        // The lookup is sent with the agent phone as user name, the second-hand page name and role
        // "1". The callback clears isRequesting whatever it returns; an empty result ends the flow
        // with nothing dialed.
        new VirtualPhoneUtil.Builder()
                .with(this.context)
                .setCity(entity.getCity())
                .setBrokerId(broker_id)
                .setPayType(pay_type)
                .setHouseId(entity.getHouseId())
                .setUserName(phone)
                .setBroughId(entity.getBoroughId())
                .setPageName(PAGE_NAME_SECOND_HAND)
                .setRoleType("1")
                .setVirtualPhoneListener(vitualPhone -> {
                    isRequesting = false;
                    if (!TextUtil.isEmpty(vitualPhone)) {
                        // Order matters: phoneToSecondBroker runs while the phone field still
                        // holds the agent number, which it reports as agentPhone and
                        // broker_username; only then is the field set to the virtual number, which
                        // addSecondPhoneStatic reports as get_vitual_phone.
                        phoneToSecondBroker(entity, vitualPhone, from, senorBundle);
                        phone = vitualPhone;
                        addSecondPhoneStatic(entity, from);

                    }
                })
                .build()
                .getVirtualPhone();


    }

    /***
     * 小区-领取经纪人信息
     */
    public void virtualBoroughPhone(Context context, BoroughChatPhoneEntity entity, HashMap<String, String> paramsMap) {
        if (isRequesting) {
            return;
        }
        this.context = context;
        isRequesting = true;
        houseId = entity.getHouseid();
        houseType = 4;
        city = entity.getCity();
        switch (entity.getFromType()) {
            case FROM_SECOND:
            case FROM_RENT:
                pay_type = entity.getRecBean().getPay_type();
                phone = entity.getRecBean().getOwner_phone();
                broker_id = entity.getRecBean().getBroker_id();
                source = entity.getRecBean().getSource();
                govId = entity.getRecBean().getGov_id();

                broker_username = phone;
                break;
            default:
                break;
        }

        new VirtualPhoneUtil.Builder()
                .with(this.context)
                .setCity(entity.getCity())
                .setBrokerId(entity.getRecBean().getBroker_id())
                .setPayType(pay_type)
                .setHouseId(entity.getHouseid())
                .setUserName(entity.getRecBean().getOwner_phone())
                .setBroughId(entity.getBoroughid())
                .setPageName(PAGE_NAME_BOROUGH)
                .setRoleType("4")
                .setVirtualPhoneListener(vitualPhone -> {
                    isRequesting = false;

                    if (!TextUtil.isEmpty(vitualPhone)) {
                        // Same ordering as the second-hand flow: the dial gets the virtual number
                        // as an argument, and the statistics call reads the phone field after it
                        // has been replaced.
                        phoneToBoroughBroker(entity, vitualPhone);
                        phone = vitualPhone;
                        addBoroughPhoneStatic(entity, paramsMap);

                    }
                })
                .build()
                .getVirtualPhone();


    }

    /**
     * 出租房-领取经纪人信息
     */
    public void virtualRentPhone(Context context, RentChatPhoneEntity entity, Bundle senorBundle, HashMap<String, String> map) {
        if (isRequesting) {
            return;
        }
        // The call-state listener is registered before the lookup. An empty phone below skips the
        // call and stops the listener again.
        setCallingStateListener();
        isRequesting = true;
        this.context = context;
        houseId = entity.getHouseid();
        houseType = 2;
        city = entity.getCity();

        // From types other than 0, 1, 2 and 5 assign nothing, so the emptiness check below tests
        // whatever phone an earlier call left in the field.
        switch (entity.getFromType()) {
            case FROM_SECOND://租房点评
                pay_type = entity.getConmmentListEntity().getPay_status();
                phone = entity.getConmmentListEntity().getBroker_phone();
                broker_id = entity.getConmmentListEntity().getBroker_id();
                govId = entity.getConmmentListEntity().getGov_id();
                source = entity.getConmmentListEntity().getCompany_id();

                broker_username = phone;
                break;
            case FROM_RENT:
            case FROM_RENTREC://推荐经纪人/列表
            case 5:
                BroKerInfo brokerEntity = entity.getBrokerEntity();
                pay_type = brokerEntity.getPay_type();
                phone = brokerEntity.getBroker_username();
                broker_id = brokerEntity.getBroker_id() + "";
                // Concatenation turns the gov id and company id into non-null strings.
                govId = brokerEntity.getGov_id() + "";
                source = brokerEntity.getCompany_id() + "";

                broker_username = phone;
                break;
            default:
                break;
        }

        // No lookup callback will run on this path, so isRequesting is cleared here; without that,
        // every later virtual*Phone call on this instance would return early.
        if(TextUtil.isEmpty(phone)){
            isRequesting = false;
            stopCallingStateListener();
        }else {
            new VirtualPhoneUtil.Builder()
                    .with(this.context)
                    .setCity(entity.getCity())
                    .setBrokerId(broker_id)
                    .setPayType(pay_type)
                    .setHouseId(entity.getHouseid())
                    .setUserName(phone)
                    .setBroughId(entity.getBoroughid())
                    .setPageName(PAGE_NAME_SECOND_HAND)
                    .setRoleType("2")
                    .setVirtualPhoneListener(vitualPhone -> {
                        isRequesting = false;

                        if (!TextUtil.isEmpty(vitualPhone)) {
                            // The lambda reaches the context through ChatPhoneUtil.this, the value
                            // stored at the start of this method, and dials before the phone field
                            // is replaced so addRentPhoneStatic reports the virtual number.
                            phoneToRentBroker(ChatPhoneUtil.this.context, entity, vitualPhone, senorBundle);
                            phone = vitualPhone;
                            addRentPhoneStatic(entity, map);

                        }
                    })
                    .build()
                    .getVirtualPhone();
        }


    }


    /**
     * 拨打电话（小区）
     */
    public void phoneToBoroughBroker(BoroughChatPhoneEntity entity, String phone) {
        String seller_name = "";

        switch (entity.getFromType()) {
            case FROM_SECOND:
            case FROM_RENT:
                seller_name = entity.getRecBean().getOwner_phone();
                if (TextUtil.isEmpty(phone)) {
                    phone = seller_name;
                }
                break;
            default:
                break;
        }

        // Entity type 0 uses tag 3, reported as the borough second-hand label; any other type uses
        // tag 4, the borough whole-rent label.
        if (entity.getType() == 0) {
            phoneToBrokerAll(context, entity.getHouseid(), seller_name, phone, 3);
        } else {
            phoneToBrokerAll(context, entity.getHouseid(), seller_name, phone, 4);
        }
        add_num_tel_borough(entity, seller_name, phone);
    }


    /**
     * 小区电话神策统计
     */
    private void addBoroughPhoneStatic(BoroughChatPhoneEntity entity, HashMap<String, String> paramsMap) {
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "3");

        if (entity.getFromType() == 1) {//1是经纪人列表  0详情列表
            params.put("ad_type", AD_TYPE_MEDIUM_LIST);

        } else {
            params.put("ad_type", AD_TYPE_REC_BROKER);

        }

        params.put("info", entity.getHouseSourceInfoJson());
        params.put("get_vitual_phone", phone);

        // Caller keys are merged after the defaults, so they replace house_type, ad_type, info or
        // get_vitual_phone; broker_info is written after the merge, so for from types 0 and 1 a
        // caller's broker_info is replaced.
        if (paramsMap != null) {//指定参数
            params.putAll(paramsMap);
        }

        switch (entity.getFromType()) {
            case FROM_SECOND:
            case FROM_RENT:
                params.put("broker_info", new Gson().toJson(entity.getRecBean()));
                break;
            default:
                break;
        }


        StatisticsUtils.statisticsSensorsDataApi(params, 4);
    }

    /**
     * 拨打电话（出租）
     */
    public void phoneToRentBroker(Context context, RentChatPhoneEntity entity, String phone, Bundle senorBundle) {
        String seller_name = "";

        switch (entity.getFromType()) {
            case FROM_SECOND://租房点评
                seller_name = entity.getConmmentListEntity().getBroker_username();
                break;
            case FROM_RENT:
            case FROM_RENTREC://推荐经纪人/列表
                seller_name = entity.getBrokerEntity().getBroker_username();
                break;
            case 5:
                seller_name = entity.getBrokerEntity().getBroker_username();
                break;
            case 3:
                // get(0) needs at least one child in the rent house info; an empty list throws
                // here.
                seller_name = entity.getRentHouseInfo().getChildren().get(0).getBroker_username();
                phone = seller_name;
                break;
            default:
                break;
        }

        // Types 0, 1 and 5 are reported with tag 2 (whole-rent label); every other type, including
        // 2 and 3, with tag 1 (rent bottom-bar label).
        if (entity.getFromType() == FROM_RENT || entity.getFromType() == 5 || entity.getFromType() == FROM_SECOND) {
            phoneToBrokerAll(context, entity.getHouseid(), seller_name, phone, 2);
        } else {
            phoneToBrokerAll(context, entity.getHouseid(), seller_name, phone, 1);
        }
        add_num_tel_rent(entity, phone, seller_name, senorBundle);
    }

    /**
     * Overload with friendType 0, so is_friend is reported as "1".
     */
    public void phoneToBroker(Context context, String houseId, String callNumPhone, String broker_username,
                              String broker_real_name, String broker_id, String userPhone, String govId, String source,
                              int houseType, String city, int from, String fromName, boolean isFeedBack) {
        phoneToBroker(context, houseId, callNumPhone, broker_username, broker_real_name, broker_id, userPhone, govId,
                source, houseType, city, from, fromName, isFeedBack, 0);
    }

    /**
     * Overload with extra 0.
     */
    public void phoneToBroker(Context context, String houseId, String callNumPhone, String broker_username,
                              String broker_real_name, String broker_id, String userPhone, String govId, String source,
                              int houseType, String city, int from, String fromName, boolean isFeedBack, int friendType) {
        phoneToBroker(context, houseId, callNumPhone, broker_username, broker_real_name, broker_id, userPhone, govId,
                source, houseType, city, from, fromName, isFeedBack, friendType, 0);
    }

    /**
     * 拨打电话并上报统计
     *
     * @param callNumPhone 实际拨出的号码
     * @param friendType   17 时 is_friend 上报为 2
     * @param isFeedBack   true 时记录数据，挂断后用于填写反馈
     */
    public void phoneToBroker(Context context, String houseId, String callNumPhone, String broker_username,
                              String broker_real_name, String broker_id, String userPhone, String govId, String source,
                              int houseType, String city, int from, String fromName, boolean isFeedBack,
                              int friendType, int extra) {
        CallPhoneUtil.callPhone(context, callNumPhone);
        Map<String, Object> map = new HashMap<>();
        map.put("agentPhone", broker_username);
        map.put("userPhone", userPhone);
        map.put("houseID", houseId);
        if (from == 6 || from == 7) {
            map.put("from", fromName);
        } else if (from == FROM_SECOND) {
            map.put("from", "经纪人推荐详情");
        } else if (from == FROM_RENT) {
            AppEvent appEvent = new AppEvent<>();
            appEvent.type = 260;
            EventBus.getDefault().post(appEvent);
            map.put("from", fromName);
        } else if (from == FROM_RENTREC) {
            AppEvent appEvent = new AppEvent<>();
            appEvent.type = 261;
            EventBus.getDefault().post(appEvent);
            map.put("from", fromName);
        } else if (from == FROM_BOROUGHSECOND) {
            map.put("from", fromName);
        } else if (from == FROM_BOROUGHRENT) {
            map.put("from", fromName);
        }
        //点击拨打电话
        StatisticsUtils.statisticsSensorsData(context, "C_CallAgent", map);
        // add_num_tel also reads the public fields ad_type, pageName, extension_Type, pay_type,
        // borough_id and senorBundle, so callers set those before this method.
        add_num_tel(houseId, houseType, govId, source, broker_username, broker_real_name,
                broker_id, callNumPhone, friendType, extra);

        // Only when isFeedBack is true are the feedback fields replaced with this call's agent;
        // otherwise they keep earlier values. This method registers no hang-up listener, so the
        // feedback page opens only if one started elsewhere on this instance is active.
        if (isFeedBack) {
            //记录填写反馈的数据
            this.houseId = houseId;
            this.houseType = houseType;

            this.city = city;
            this.source = source;
            this.govId = govId;
            this.broker_username = broker_username;
            this.broker_id = broker_id;
            this.broker_real_name = broker_real_name;
        }
        this.isFeedBack = isFeedBack;
    }

    /**
     * 拨打电话（二手房）
     */
    private void phoneToSecondBroker(SecondChatPhoneEntity entity, String phone, int tag, Bundle senorBundle) {
        phoneToBrokerAll(context, entity.getHouseId(), this.phone, phone, 0);
        add_num_tel_second(entity, tag, phone, senorBundle);
    }

    /**
     * @param context
     * @param houseId           房源id
     * @param agent_user_name   经纪人手机号码
     * @param tel               拨打号码
     * @param tag               来源
     */
    private void phoneToBrokerAll(Context context, String houseId, String agent_user_name, String tel, int tag) {
        CallPhoneUtil.callPhone(context, tel);
        Map<String, Object> map = new HashMap<>();
        map.put("agentPhone", agent_user_name);
        map.put("userPhone", UserInfoUtils.getInstance().getUserName());
        map.put("houseID", houseId);

        AppEvent appEvent = new AppEvent<>();
        if (tag == 0) {
            appEvent.type = 260;
        } else if (tag == 1 || tag == 2) {
            appEvent.type = 261;
        } else if (tag == 3) {
            appEvent.type = 261;

        }

        EventBus.getDefault().post(appEvent);

        //点击拨打电话
        if (tag == 0) {
            map.put("from", "二手房-同房源点评");
        } else if (tag == 1) {
            map.put("from", "租房-底部打电话");
        } else if (tag == 2) {
            map.put("from", "整租房-委托中介");
        } else if (tag == 3) {
            map.put("from", "小区页：二手房-委托中介");
        } else if (tag == 4) {
            map.put("from", "小区页：整租房-委托中介");
        }
        StatisticsUtils.statisticsSensorsData(context, "C_CallAgent", map);
    }


    /**
     * @param entity
     * @param phone
     * @param seller_name
     * @param senorBundle 出租房专用
     */
    private void add_num_tel_rent(RentChatPhoneEntity entity, String phone, String seller_name, Bundle senorBundle) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtil.isEmpty(entity.getHouseid())) {
            params.put("house_id", entity.getHouseid());
        }
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("house_type", "2");
        params.put("platformType", "4");
        String government_id = "";
        String broker_id = "";
        String seller_name_id = "";
        String heart_source = "";
        String ad_type = AD_TYPE_BOTTOM;
        String extension_Type = "";
        String pay_type = "";

        // ad_type starts at the bottom-bar value. Type 0 and type 1 set the detail-list value,
        // type 2 keeps the bottom-bar value, type 5 sets the agent-list value, type 3 keeps the
        // bottom-bar value, and unknown types clear it so no ad_type is sent. Only type 0 supplies
        // a pay_type.
        switch (entity.getFromType()) {
            case FROM_SECOND://租房点评
                government_id = entity.getConmmentListEntity().getGov_id();
                heart_source = entity.getConmmentListEntity().getSource_type();
                seller_name_id = entity.getConmmentListEntity().getBroker_name();
                broker_id = entity.getConmmentListEntity().getBroker_id();
                pay_type = entity.getConmmentListEntity().getPay_status();
                ad_type = AD_TYPE_REC_BROKER;

                break;
            case FROM_RENT://出租房-推荐经纪人
            case FROM_RENTREC://出租房-推荐经纪人
            case 5:
                BroKerInfo brokerEntity = entity.getBrokerEntity();
                government_id = brokerEntity.getGov_id() + "";
                heart_source = brokerEntity.getSource_url();
                seller_name_id = brokerEntity.getBroker_name();
                broker_id = brokerEntity.getBroker_id() + "";
                if (entity.getFromType() == 1) {
                    ad_type = AD_TYPE_REC_BROKER;
                } else if (entity.getFromType() == 2) {

                } else if (5 == entity.getFromType()) {
                    ad_type = AD_TYPE_MEDIUM_LIST;
                } else {
                    ad_type = "";
                }

                break;
            case 3:
                // For type 3 the borough id of the rent house info is sent as gov_id, and the
                // broker name comes from the first child, which must exist.
                government_id = entity.getRentHouseInfo().getBorough_id();
                seller_name_id = entity.getRentHouseInfo().getChildren().get(0).getBroker_name();
                heart_source = "";
                break;
            default:
                ad_type = "";
                break;
        }

        // Two similar keys carry different values: gov_id gets the government id and govId gets
        // the source.
        if (!TextUtil.isEmpty(government_id)) {
            params.put("gov_id", government_id);
        }

        if (!TextUtil.isEmpty(seller_name)) {
            params.put("broker_username", seller_name);
        }

        if (!TextUtil.isEmpty(heart_source)) {
            params.put("govId", heart_source);
        }
        if (!TextUtil.isEmpty(seller_name_id)) {
            params.put("broker_real_name", seller_name_id);
        }

        if (!TextUtil.isEmpty(broker_id)) {
            params.put("broker_id", broker_id);
        }

        params.put("tel_type", "4");
        if (!TextUtil.isEmpty(phone)) {
            params.put("virtualPhone", phone);
        }
        //非好友
        params.put("is_friend", "1");

        if (!TextUtil.isEmpty(ad_type)) {
            params.put("ad_type", ad_type);

        }
        params.put("pageName", PAGE_NAME_SECOND_HAND);

        if (!TextUtil.isEmpty(extension_Type)) {
            params.put("extension_Type", extension_Type);
        }
        if (!TextUtil.isEmpty(pay_type)) {
            params.put("pay_type", pay_type);
        }
        if (!TextUtil.isEmpty(entity.getBoroughid())) {
            params.put("borough_id", entity.getBoroughid());
        }
        if (senorBundle != null) {
            if (senorBundle.getString("c_rec_version") != null) {
                params.put("c_rec_version", senorBundle.getString("c_rec_version"));
            }
            if (senorBundle.getString("ai_tag") != null) {
                params.put("ai_tag", senorBundle.getString("ai_tag"));
            }
            if (senorBundle.getString("ai_type") != null) {
                params.put("ai_type", senorBundle.getString("ai_type"));
            }
        }
        // Fire-and-forget: the result is ignored and errors are only printed, so a failed count
        // never reaches the user or retries.
        RetrofitManager.getInstance().create(DefautService.class).getAddTelNum(params)
                .compose(TransformUtils.jsonSchedulers()).subscribe(result -> { }, Throwable::printStackTrace);

    }

    /**
     * Posts the borough call count. From type 0 is reported as detail list and type 1 as agent
     * list; other types send only the common keys. pay_type comes from the instance field set by
     * the last lookup and is put even when null, as is borough_id.
     */
    private void add_num_tel_borough(BoroughChatPhoneEntity entity, String seller_name, String phone) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtil.isEmpty(entity.getHouseid())) {
            params.put("house_id", entity.getHouseid());
        }

        params.put("city", App.getApp().getCurCity().getCity());
        params.put("house_type", "4");
        params.put("platformType", "4");
        String government_id = "";
        String broker_id = "";
        String seller_name_id = "";
        String heart_source = "";
        String ad_type = "";
        String extension_Type = "";
        switch (entity.getFromType()) {
            case FROM_SECOND:
            case FROM_RENT:
                government_id = entity.getRecBean().getGov_id();
                heart_source = entity.getRecBean().getSource();
                seller_name_id = entity.getRecBean().getOwner_name();
                broker_id = entity.getRecBean().getBroker_id();
                if (entity.getFromType() == 0) {
                    ad_type = AD_TYPE_REC_BROKER;
                } else {
                    ad_type = AD_TYPE_MEDIUM_LIST;
                }
                break;
            default:
                break;
        }

        if (!TextUtil.isEmpty(government_id)) {
            params.put("gov_id", government_id);
        }

        if (!TextUtil.isEmpty(seller_name)) {
            params.put("broker_username", seller_name);
        }

        if (!TextUtil.isEmpty(heart_source)) {
            params.put("govId", heart_source);
        }

        if (!TextUtil.isEmpty(seller_name_id)) {
            params.put("broker_real_name", seller_name_id);
        }

        if (!TextUtil.isEmpty(broker_id)) {
            params.put("broker_id", broker_id);
        }

        params.put("tel_type", "4");
        if (!TextUtil.isEmpty(phone)) {
            params.put("virtualPhone", phone);
        }
        //非好友
        params.put("is_friend", "1");

        if (!TextUtil.isEmpty(ad_type)) {
            params.put("ad_type", ad_type);

        }
        params.put("pageName", PAGE_NAME_BOROUGH);
        if (!TextUtil.isEmpty(extension_Type)) {
            params.put("extension_Type", extension_Type);
        }
        params.put("pay_type", pay_type);
        params.put("borough_id", entity.getBoroughid());

        // The statistics bundle comes from the entity itself, not from a parameter as in the rent
        // and second-hand versions.
        if (entity.getBundle() != null) {
            Bundle senorBundle = entity.getBundle();
            if (senorBundle.getString("c_rec_version") != null) {
                params.put("c_rec_version", senorBundle.getString("c_rec_version"));
            }
            if (senorBundle.getString("ai_tag") != null) {
                params.put("ai_tag", senorBundle.getString("ai_tag"));
            }
            if (senorBundle.getString("ai_type") != null) {
                params.put("ai_type", senorBundle.getString("ai_type"));
            }
        }


        RetrofitManager.getInstance().create(DefautService.class).getAddTelNum(params)
                .compose(TransformUtils.jsonSchedulers()).subscribe(result -> { }, Throwable::printStackTrace);
    }

    /**
     * @param entity        二手房经纪人数据
     * @param type          来源
     * @param virtualPphone 从虚拟电话接口获取的电话
     * @param senorBundle   神策统计专用
     */
    private void add_num_tel_second(SecondChatPhoneEntity entity, int type, String virtualPphone, Bundle senorBundle) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtil.isEmpty(entity.getHouseId())) {
            params.put("house_id", entity.getHouseId());
        }

        params.put("city", App.getApp().getCurCity().getCity());
        params.put("house_type", "1");

        params.put("platformType", "4");
        String extension_Type = "";
        String government_id = "";
        String broker_id = "";
        String seller_name = "";
        String heart_source = "";
        String ad_type = AD_TYPE_REC_BROKER;
        switch(type) {
            case 0:
            case 4:
                government_id = entity.getDescribeBean().gov_id;
                heart_source = entity.getDescribeBean().source_type;
                seller_name = entity.getDescribeBean().company_name;
                broker_id = entity.getDescribeBean().broker_id;
                break;
            case 1:
            case 5:
                government_id = entity.getRecBean().getGov_id();
                heart_source = entity.getRecBean().getSource();
                seller_name = entity.getRecBean().getOwner_name();
                broker_id = entity.getRecBean().getBroker_id();
                break;
            case 2:
                government_id = entity.getOwnerHouseBean().getGov_id();
                broker_id = entity.getOwnerHouseBean().getUser_id();
                break;
            case 3:
                if (entity.getOwnerHouseBean() == null) {
                    government_id = entity.getBottomBean().getGov_id();
                    heart_source = entity.getBottomBean().getSource();
                    extension_Type = entity.getBottomBean().getExtension_Type();
                    seller_name = entity.getBottomBean().getOwner_name();
                    broker_id = entity.getBottomBean().getBroker_id();
                    ad_type = AD_TYPE_BOTTOM;

                }else{
                    government_id = entity.getOwnerHouseBean().getGov_id();
                    broker_id = entity.getOwnerHouseBean().getUser_id();
                }
                break;
            default:
                ad_type = "";
                break;
        }

        if (!TextUtil.isEmpty(government_id)) {
            params.put("gov_id", government_id);
        }

        // Reads the phone field, which at this point still holds the agent number; the virtual
        // number arrives separately as virtualPphone.
        if (!TextUtil.isEmpty(phone)) {
            params.put("broker_username", phone);
        }

        if (!TextUtil.isEmpty(heart_source)) {
            params.put("govId", heart_source);
        }

        if (!TextUtil.isEmpty(seller_name)) {
            params.put("broker_real_name", seller_name);
        }

        if (!TextUtil.isEmpty(broker_id)) {
            params.put("broker_id", broker_id);
        }

        params.put("tel_type", "4");
        if (!TextUtil.isEmpty(virtualPphone)) {
            params.put("virtualPhone", virtualPphone);
        }
        //非好友
        params.put("is_friend", "1");

        if (!TextUtil.isEmpty(ad_type)) {
            params.put("ad_type", ad_type);

        }
        params.put("pageName", PAGE_NAME_SECOND_HAND);

        if (!TextUtil.isEmpty(extension_Type)) {
            params.put("extension_Type", extension_Type);
        }
        // pay_type is the instance field, so the owner-house branch of tag 3 reports whatever an
        // earlier call stored there.
        params.put("pay_type", pay_type);
        params.put("borough_id", entity.getBoroughId());
        if (senorBundle != null) {
            if (senorBundle.getString("c_rec_version") != null) {
                params.put("c_rec_version", senorBundle.getString("c_rec_version"));
            }
            if (senorBundle.getString("ai_tag") != null) {
                params.put("ai_tag", senorBundle.getString("ai_tag"));
            }
            if (senorBundle.getString("ai_type") != null) {
                params.put("ai_type", senorBundle.getString("ai_type"));
            }
        }
        RetrofitManager.getInstance().create(DefautService.class).getAddTelNum(params)
                .compose(TransformUtils.jsonSchedulers()).subscribe(result -> { }, Throwable::printStackTrace);

    }

    /**
     * @param houseId          房源id
     * @param houseType        房源类型
     * @param government_id    经纪人所属门户id
     * @param heart_source     来源
     * @param broker_username  经纪人电话
     * @param broker_real_name 经纪人姓名
     * @param broker_id        经纪人id
     * @param virtualPhone     拨出的号码
     * @param friendType       17 时 is_friend 为 2，否则为 1
     * @param extra            未使用
     */
    public void add_num_tel(String houseId, int houseType, String government_id, String heart_source,
                            String broker_username, String broker_real_name, String broker_id, String virtualPhone,
                            int friendType, int extra) {
        Map<String, String> params = new HashMap<>();
        if (houseId != null) {
            params.put("house_id", houseId);
        }

        params.put("city", App.getApp().getCurCity().getCity());
        params.put("house_type", "" + houseType);

        params.put("platformType", "4");
        if (government_id != null) {
            params.put("gov_id", government_id);
        }

        if (broker_username != null) {
            params.put("broker_username", broker_username);
        }

        if (heart_source != null) {
            params.put("govId", heart_source);
        }
        if (broker_real_name != null) {
            params.put("broker_real_name", broker_real_name);
        }

        if (broker_id != null) {
            params.put("broker_id", broker_id);
        }

        params.put("tel_type", "4");
        if (virtualPhone != null) {
            params.put("virtualPhone", virtualPhone);
        }
        params.put("is_friend", friendType == 17 ? "2" : "1");
        if (ad_type != null) {
            params.put("ad_type", ad_type);
        }
        if (pageName != null) {
            params.put("pageName", pageName);
        }
        if (extension_Type != null) {
            params.put("extension_Type", extension_Type);
        }
        if (pay_type != null) {
            params.put("pay_type", pay_type);
        }
        if (borough_id != null) {
            params.put("borough_id", borough_id);
        }
        if (senorBundle != null) {
            if (senorBundle.getString("c_rec_version") != null) {
                params.put("c_rec_version", senorBundle.getString("c_rec_version"));
            }
            if (senorBundle.getString("ai_tag") != null) {
                params.put("ai_tag", senorBundle.getString("ai_tag"));
            }
            if (senorBundle.getString("ai_type") != null) {
                params.put("ai_type", senorBundle.getString("ai_type"));
            }
        }
        RetrofitManager.getInstance().create(DefautService.class).getAddTelNum(params)
                .compose(TransformUtils.jsonSchedulers()).subscribe(result -> { }, Throwable::printStackTrace);

    }


    /**
     * Builds the second-hand statistics event: from 4 or 5 reports the agent-list ad type,
     * everything else the detail-list one. broker_info is the JSON of the bean the from value
     * selects; an unknown from sends no broker_info.
     */
    private void addSecondPhoneStatic(SecondChatPhoneEntity entity, int from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "1");
        //二手房
        if (from == 4 || from == 5) {
            params.put("ad_type", AD_TYPE_MEDIUM_LIST);
        }else{
            params.put("ad_type", AD_TYPE_REC_BROKER);

        }

        params.put("info", entity.getHouseSourceInfoJson());
        params.put("get_vitual_phone", phone);
        switch(from) {
            case 0:
            case 4:
                params.put("broker_info", new Gson().toJson(entity.getDescribeBean()));
                break;
            case 1:
            case 5:
                params.put("broker_info", new Gson().toJson(entity.getRecBean()));
                break;
            case 2:
                params.put("broker_info", new Gson().toJson(entity.getOwnerHouseBean()));
                break;
            case 3:
                params.put("broker_info", new Gson().toJson(entity.getBottomBean()));
                break;
            default:
        }
        StatisticsUtils.statisticsSensorsDataApi(params, 4);
    }


    /**
     * Builds the rental statistics event with agent name, id and phone from the bean the from type
     * selects. The caller's map is merged last, so any key in it, house_type and ad_type included,
     * replaces the value set here.
     */
    private void addRentPhoneStatic(RentChatPhoneEntity entity, HashMap<String, String> paramsMap) {
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "4");
        params.put("ad_type", AD_TYPE_REC_BROKER);

        params.put("get_vitual_phone", phone);

        switch (entity.getFromType()) {
            case FROM_SECOND://租房点评
                params.put("broker_info", new Gson().toJson(entity.getConmmentListEntity()));
                params.put("agent_name", entity.getConmmentListEntity().getBroker_name());
                // String.valueOf turns the id into text whatever its type, and a null id becomes
                // "null".
                params.put("agent_id", String.valueOf(entity.getConmmentListEntity().getBroker_id()));
                params.put("agent_phone", entity.getConmmentListEntity().getBroker_username());

                break;
            case FROM_RENT://出租房-推荐经纪人
            case FROM_RENTREC:
            case 5:
                params.put("broker_info", new Gson().toJson(entity.getBrokerEntity()));
                params.put("agent_name", entity.getBrokerEntity().getBroker_name());
                params.put("agent_id", String.valueOf(entity.getBrokerEntity().getBroker_id()));
                params.put("agent_phone", entity.getBrokerEntity().getBroker_username());
                break;
            default:
                break;
        }

        if (paramsMap != null) {//指定参数
            params.putAll(paramsMap);
        }

        StatisticsUtils.statisticsSensorsDataApi(params, 4);
    }




    /**
     * Posts the sender and receiver ids to the automatic reply endpoint and only logs the response
     * or the error message.
     */
    private void aotoRecoveryMessage(String fromUserId, String toUserId) {
        Map<String, String> params = new HashMap<>();
        //发送人uid
        params.put("fromUserId", fromUserId);

        params.put("toUserId", toUserId);

        RetrofitManager.getInstance().create(DefautService.class).replayMessageAutomatic(params)
                .compose(TransformUtils.jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {


            @Override
            protected void onError(ApiException e) {
                LogUtils.d("replayMessage", "onSuccess" + e.getDisplayMessage());
            }

            @Override
            public void onNext(JsonObject result) {
                LogUtils.d("replayMessage", "onSuccess" + result);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    //反馈接口
    private void feedbackAllContentRequest(){
        RetrofitManager.getInstance().create(DefautService.class).feedbackAllContent(new HashMap<>())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<FeedBackEntity.DataBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    protected void onError(ApiException e) {

                    }


                    @Override
                    public void onNext(ArrayList<FeedBackEntity.DataBean> list) {
                        if (list != null && !list.isEmpty()) {
                            // The agent phone goes out under the key broker_usename, spelled as
                            // written, and house_name and borough_id come from setHouseName and
                            // setBoroughId.
                            ARouter.getInstance().build("/setting/call_feedback")
                                    .withSerializable("dataList", list)
                                    .withString("houseId", houseId)
                                    .withInt("house_type", houseType)
                                    .withString("city", city)
                                    .withString("govId", source)
                                    .withString("gov_id", govId)
                                    .withString("broker_usename", broker_username)
                                    .withString("broker_real_name", broker_real_name)
                                    .withString("broker_id", broker_id)
                                    .withString("borough_id", borough_id)
                                    .withString("house_name", house_name)
                                    .navigation();
                        }
                    }
                });

    }


    /**
     * Stores the flag in the public isSendCard field.
     */
    public void isSendCard(boolean isCard) {
        isSendCard = isCard;
    }


    /**
     * Decides whether later chat methods use the bare broker id as targetId for sources other than
     * "6".
     */
    public void isTrust(boolean isTrust) {
        this.isTrust = isTrust;
    }

    /**
     * house_name is read only when the feedback page is opened.
     */
    public void setHouseName(String name) {
        house_name = name;
    }

    /**
     * borough_id is sent by add_num_tel and passed to the feedback page; the entity-based reports
     * take the borough id from their entity instead.
     */
    public void setBoroughId(String id) {
        borough_id = id;
    }
}
