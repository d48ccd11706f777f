/*
 * Sets up the RongIM chat client when the service is created: it registers custom message types
 * with their item providers, a user-info provider, conversation click handlers, and listeners for
 * connection, send and receive, and it swaps the library's default extension module for
 * MyExtensionModule. onStartCommand connects with the stored token, or asks the application to
 * fetch one when none is stored; a failed connect requests a fresh token and connects again, with
 * the attempts counted in count. Outgoing text, image and voice messages get a Gson-serialized
 * SelfImEntity as their extra. Incoming extras are parsed so the sender's city, phone and chat id
 * can be saved under the sender id. User lookups pick a remote endpoint by id prefix, and each
 * result is cached both in RongIM and in the greenDAO RongYunUser table.
 */
package com.zhuge.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.CmsUserIminfo;
import com.zhuge.common.entity.CmsYmdUserIminfo;
import com.zhuge.common.entity.RefreshTokenResultEntity;
import com.zhuge.common.entity.UserInfoEntity;
import com.zhuge.common.entity.WoUserInfoEntity;
import com.zhuge.common.entity.YunUserEntity;
import com.zhuge.common.entity.im.SelfImEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.event.ImEvent;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.immessage.MyExtensionModule;
import com.zhuge.common.immessage.provider.BianjiaItemProvider;
import com.zhuge.common.immessage.provider.MyPrivateConversationProvider;
import com.zhuge.common.immessage.provider.MySystemProvider;
import com.zhuge.common.immessage.provider.SelfInfoItemProvider;
import com.zhuge.common.immessage.selfmessage.BianjiaMessage;
import com.zhuge.common.immessage.selfmessage.MySystemMessage;
import com.zhuge.common.immessage.selfmessage.SelfInfoMessage;
import com.zhuge.common.listener.MyConnectionStatusListener;
import com.zhuge.common.listener.MyConversationBehaviorListener;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.PublicServiceCommandMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AIService extends Service {
    private final String TAG = getClass().getSimpleName();
    /**
     * Consecutive connect failures. It is reset to zero on a successful connect and increased in
     * the connect onError, which stops asking for new tokens once the value reaches 3.
     */
    private int count;
    /**
     * Shared by every lookup in findUserById. A successful response overwrites it with a non-empty
     * name, and each onError fallback passes its current value to getUserInfoDefault, so the value
     * seen depends on earlier lookups.
     */
    String realName = "经纪人";
    /**
     * Shared avatar URL in the same way as realName: it is overwritten by any non-empty head
     * picture from a response and reused by the onError fallbacks and later lookups.
     */
    String sourceLogo = "http://img.example/app/im_default.png";
    /**
     * Last user info produced by a lookup callback, returned by findUserById only for its own id.
     */
    UserInfo userInfo;

    /**
     * Every registration step runs inside one try block, so an exception at any step skips all the
     * steps after it; the exception is only printed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // init runs only when no RongIM instance exists yet; the registrations below run
            // either way.
            if (RongIM.getInstance() == null) {
                RongIM.init(AIService.this, "YOUR_RONGCLOUD_APP_KEY");
            }
            // Each custom message class is registered together with the provider that renders it,
            // in three pairs.
            RongIM.registerMessageType(SelfInfoMessage.class);
            RongIM.registerMessageTemplate(new SelfInfoItemProvider());

            RongIM.registerMessageType(BianjiaMessage.class);
            RongIM.registerMessageTemplate(new BianjiaItemProvider());

            RongIM.registerMessageType(MySystemMessage.class);
            RongIM.registerMessageTemplate(new MySystemProvider());

            //User Provider
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String s) {
                    // An empty id returns null without starting any network request.
                    if (!TextUtils.isEmpty(s)) {
                        return findUserById(s);
                    }
                    return null;
                }
            }, true);

            // These three conversation types get read receipts through
            // setIconAndItemClickListener. The private conversation provider has its click
            // handlers attached before it is registered as a template.
            final Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION};
            MyPrivateConversationProvider privateConversationProvider = new MyPrivateConversationProvider();
            setIconAndItemClickListener(conversationTypes, privateConversationProvider);
            RongIM.getInstance().registerConversationTemplate(privateConversationProvider);
            RongIM.setConnectionStatusListener(new MyConnectionStatusListener());//设置连接状态

            RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());//设置会话界面

            RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());//接收消息的监听

            // Posts an AppEvent with type 273 on the default EventBus; MyReceiveMessageListener
            // posts the same event for every incoming message.
            AppEvent appEvent = new AppEvent();
            appEvent.type = 273;
            EventBus.getDefault().post(appEvent);

            setMessageSendListener();

            // Finds the first DefaultExtensionModule among the registered modules and unregisters
            // it, then registers MyExtensionModule. A null module list skips the unregister step,
            // but the custom module is still registered.
            DefaultExtensionModule defaultExtensionModule = null;
            List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
            if (moduleList != null) {
                for (IExtensionModule module : moduleList) {
                    if (module instanceof DefaultExtensionModule) {
                        defaultExtensionModule = (DefaultExtensionModule) module;
                        break;
                    }
                }
                if (defaultExtensionModule != null) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultExtensionModule);
                }
            }

            RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs one send listener. onSend stamps metadata onto outgoing messages before they leave,
     * and onSent reports each finished send to statistics.
     */
    private void setMessageSendListener() {
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // A message with null content is passed through unchanged.
                MessageContent content = message.getContent();
                //消息的内容
                if (content == null) {
                    return message;
                }
                try {
                    // Rich content messages are returned without any metadata attached.
                    if (content instanceof RichContentMessage) {
                        return message;
                    } else {
                        SelfImEntity selfImEntity = new SelfImEntity();
                        // to_project is the part of the target id before the first underscore:
                        // "J_42" gives "J", and an id with no underscore gives "".
                        if (message.getTargetId().contains("_")) {
                            selfImEntity.setTo_project(message.getTargetId().split("_")[0]);
                        } else {
                            selfImEntity.setTo_project("");
                        }
                        // Any target id that contains an uppercase E anywhere, not only as a
                        // prefix, is returned without metadata; the entity built so far is
                        // discarded.
                        if (message.getTargetId().contains("E")) {
                            return message;
                        }

                        // The unused fields are set to "" so the serialized JSON carries them as
                        // empty strings; Gson leaves out null fields by default.
                        selfImEntity.setNewhouse_id("");//楼盘id
                        selfImEntity.setXcx("");
                        selfImEntity.setWxymd("");
                        selfImEntity.setSpread("");
                        // Send time is in epoch milliseconds taken at the moment of sending.
                        selfImEntity.setSend_time(System.currentTimeMillis());
                        //当前的城市cityName
                        selfImEntity.setSend_select_city(App.getApp().getCurCity().getCity_name());
                        //当前用户的城市ID
                        selfImEntity.setSend_city(SpUtils.getString(App.getApp(), "curLocalCity"));
                        //当前用户的手机号
                        selfImEntity.setSend_phone(SpUtils.getString(App.getApp(), "user_phone"));
                        //当前用户的融云id
                        selfImEntity.setSend_id(RongIM.getInstance().getCurrentUserId());
                        // The stored value is a comma-joined string in the four-part layout that
                        // MyReceiveMessageListener writes: "110,CityA,p,c1" gives receiver city
                        // 110, receiver city name CityA, phone p and chat id c1. A value with
                        // fewer parts throws inside the try, so no extra is attached.
                        if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), message.getTargetId()))) {
                            String city = SpUtils.getBrokerReceiverCity(App.getApp(), message.getTargetId());
                            String[] strings = city.split(",");
                            //首先拿到城市id
                            selfImEntity.setReceiver_city(strings[0]);
                            //其次拿到城市名
                            selfImEntity.setReceiver_select_city(strings[1]);
                            //手机号
                            selfImEntity.setReceiver_phone(strings[2]);
                            //会话id
                            selfImEntity.setChat_id(strings[3]);
                        } else {
                            //当前用户的融云id + 对方承载的用户的融云id
                            selfImEntity.setChat_id(RongIM.getInstance().getCurrentUserId() + "^" + message.getTargetId());
                        }

                        selfImEntity.setPrice("");
                        selfImEntity.setReceiver_id(message.getTargetId());//理解为融云id
                        selfImEntity.setPc("");
                        selfImEntity.setIos("");
                        selfImEntity.setFrom_project("");
                        selfImEntity.setHouseType("");
                        selfImEntity.setHouse_id("");
                        selfImEntity.setH5("");
                        selfImEntity.setBorough_id("");
                        selfImEntity.setAndroid("");
                        selfImEntity.setType("");
                        selfImEntity.setPhone("");
                        selfImEntity.setBrokerId("");

                        // Only text, image and voice content get the JSON as their extra; other
                        // content types get the entity built but never attached.
                        if (content instanceof TextMessage) {//普通文字消息
                            TextMessage textMessage = (TextMessage) content;
                            Gson gson = new Gson();
                            String json = gson.toJson(selfImEntity);
                            textMessage.setExtra(json);
                        } else if (content instanceof ImageMessage) {//图片消息
                            ImageMessage imageMessage = (ImageMessage) content;
                            Gson gson = new Gson();
                            String json = gson.toJson(selfImEntity);
                            imageMessage.setExtra(json);
                        } else if (content instanceof VoiceMessage) {
                            VoiceMessage voiceMessage = (VoiceMessage) content;
                            Gson gson = new Gson();
                            String json = gson.toJson(selfImEntity);
                            voiceMessage.setExtra(json);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message is returned whether or not it was stamped; exceptions are only
                // printed.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                if (message != null) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "J_2555928", true, null);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("targetId", message.getTargetId());
                    params.put("messageStatus", parseMessageStatus(message.getSentStatus()));
                    // The sent timestamp is turned into a string before it is converted to local
                    // time.
                    params.put("messageTime", TimeUtil.GTMtoLocalmm(message.getSentTime() + ""));
                    params.put("messageType", parseMessageType(message.getContent()));
                    params.put("currentCity", App.getApp().getCurCity().getCity());
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "C_IMMessage", params);
                }
                return false;
            }

            // Maps the send status to a label; a null status or any status not listed yields "未知".
            private String parseMessageStatus(Message.SentStatus status) {
                if (status != null) {
                    switch (status) {
                        case SENDING:
                            return "发送中";
                        case SENT:
                            return "已发送";
                        case RECEIVED:
                            return "对方已接收";
                        case READ:
                            return "对方已读";
                        case DESTROYED:
                            return "对方已销毁";
                        case FAILED:
                            return "发送失败";
                        case CANCELED:
                            return "对方已取消";
                        default:
                            return "未知";
                    }
                }
                return "未知";
            }
        });
    }

    /**
     * Does nothing when there is no RongIM instance. Otherwise it enables read receipts for the
     * given types and attaches the portrait and item click handlers to the provider.
     */
    private void setIconAndItemClickListener(Conversation.ConversationType[] conversationTypes, MyPrivateConversationProvider privateConversationProvider) {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
            privateConversationProvider.setConversationClickListener(new MyPrivateConversationProvider.ConversationClickListener() {
                @Override
                public void onPortraitItemClick(Context context, String targetId, String title, String cityName) {
                    // Portrait clicks are ignored for empty ids and for ids containing "W_"; all
                    // other ids go to brokerIconJump.
                    if (TextUtil.isEmpty(targetId) || targetId.contains("W_")) {
                        return;
                    }
                    brokerIconJump(context, targetId, title, cityName);
                }

                @Override
                public void onConversationItemClick(Context context, String targetId, String title) {
                    // Looks up the cached RongYunUser for this target; unique() yields null when
                    // no row matches, and the route below still opens, with those fields set to
                    // null.
                    RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().
                            where(RongYunUserDao.Properties.RongYunUserId.eq(targetId)).
                            build().unique();

                    // The "J_2555928" conversation records a statistics event and gets a fixed
                    // title in place of the one passed in.
                    if ("J_2555928".equals(targetId)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", "消息页-意见反馈");
                        StatisticsUtils.statisticsSensorsData(context, hashMap);
                        title = "意见反馈";
                    }
                    //经纪人id
                    String broker_id = targetId.substring(targetId.lastIndexOf("_") + 1);
                    //经纪人经纪人姓名
                    String broker_username = null;
                    //经纪人头像
                    String broker_header_pic = null;
                    //经纪人所属公司
                    String broker_source_name = null;
                    //经纪人来源
                    String broker_xf_id = null;
                    //当前城市名
                    String cityName = null;
                    //当前城市id
                    String cityId = null;
                    // The city name is taken only when it is non-empty and is not the literal
                    // string "null".
                    if (rongYunUser != null) {
                        if (!TextUtils.isEmpty(rongYunUser.getCityName()))
                            if (!"null".equals(rongYunUser.getCityName()))
                                cityName = rongYunUser.getCityName();
                    }
                    if (rongYunUser != null) {
                        broker_username = rongYunUser.getBokrerUserName();
                        broker_header_pic = rongYunUser.getPortraitUri();
                        broker_source_name = rongYunUser.getForumNickname();
                        //城市
                        cityId = rongYunUser.getCity();
                        broker_xf_id = rongYunUser.getSource();
                    }

                    // Opens the conversation detail route with every value gathered above; any
                    // value not found in the database is passed as null.
                    ARouter.getInstance().build("/im/conversation_detal")
                            .withString("targetId", targetId)
                            .withString("title", title)
                            .withString("cityName", cityName)
                            .withString("broker_id", broker_id)
                            .withString("broker_username", broker_username)
                            .withString("broker_header_pic", broker_header_pic)
                            .withString("broker_source_name", broker_source_name)
                            .withString("source", broker_xf_id)
                            .withString("city", cityId)
                            .navigation();
                }
            });
        }
    }

    /**
     * Needs an underscore and a non-empty tail after the last one, so "J_" returns early. It
     * navigates only when a local RongYunUser row exists, and it then records a C_Watch_BrokerShop
     * event with from set to "1".
     */
    private void brokerIconJump(Context context, String targetId, String title, String cityName) {
        if (!targetId.contains("_")) {
            return;
        }
        String broker_id = targetId.substring(targetId.lastIndexOf("_") + 1);
        if (TextUtils.isEmpty(broker_id)) {
            return;
        }
        try {
            RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().
                    where(RongYunUserDao.Properties.RongYunUserId.eq(targetId)).
                    build().unique();

            if (rongYunUser != null) {
                String city = rongYunUser.getCity();
                AppUtils.jumpToBrokerShop(targetId, city);

                HashMap<String, Object> params = new HashMap<>();
                params.put("from", "1");
                params.put("broker_id", broker_id);
                params.put("city", city);
                StatisticsUtils.statisticsSensorsData(context, "C_Watch_BrokerShop", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the label of the first class in the chain that the content is an instance of. Null
     * content and any unlisted type yield "未知".
     */
    private String parseMessageType(MessageContent content) {
        if (content == null) {
            return "未知";
        } else if (content instanceof TextMessage) {
            return "文字消息";
        } else if (content instanceof VoiceMessage) {
            return "语音消息";
        } else if (content instanceof ImageMessage) {
            return "图片消息";
        } else if (content instanceof RichContentMessage) {
            return "图文消息";
        } else if (content instanceof LocationMessage) {
            return "位置消息";
        } else if (content instanceof PublicServiceRichContentMessage) {
            return "公众服务单图文消息";
        } else if (content instanceof PublicServiceMultiRichContentMessage) {
            return "公众服务多图文消息";
        } else if (content instanceof FileMessage) {
            return "文件消息";
        } else if (content instanceof ContactNotificationMessage) {
            return "好友通知消息";
        } else if (content instanceof ProfileNotificationMessage) {
            return "资料通知消息";
        } else if (content instanceof CommandNotificationMessage) {
            return "通用命令通知消息";
        } else if (content instanceof InformationNotificationMessage) {
            return "提示条通知消息";
        } else if (content instanceof GroupNotificationMessage) {
            return "群组通知消息";
        } else if (content instanceof DiscussionNotificationMessage) {
            return "讨论组通知消息";
        } else if (content instanceof ReadReceiptMessage) {
            return "已读通知消息";
        } else if (content instanceof PublicServiceCommandMessage) {
            return "公众服务命令消息";
        } else if (content instanceof CommandMessage) {
            return "命令消息";
        }
        return "未知";
    }

    /**
     * For each incoming message, posts the same AppEvent as onCreate and records a C_IMMessage
     * statistic. It then stores the sender's routing data taken from the message extra.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int i) {
            AppEvent appEvent = new AppEvent();
            appEvent.type = 273;
            EventBus.getDefault().post(appEvent);

            if (message != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("targetId", message.getTargetId());
                params.put("messageStatus", "接收");
                params.put("messageTime", TimeUtil.GTMtoLocalmm(message.getSentTime() + ""));
                params.put("messageType", parseMessageType(message.getContent()));
                params.put("currentCity", App.getApp().getCurCity().getCity());
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "C_IMMessage", params);
            }

            try {
                if (message == null) {
                    return false;
                }
                // Messages with an empty extra return early, after the event and statistics have
                // already been sent.
                if (TextUtil.isEmpty(message.getExtra())) {
                    return false;
                }
                // Only an extra that contains "{" is parsed as JSON; a malformed extra makes Gson
                // throw, and the catch below prints the error.
                if (message != null && message.getExtra() != null && message.getExtra().contains("{")) {
                    Gson gson = new Gson();
                    //使用GSON转换提取到的JSON字符串
                    SelfImEntity selfImEntity = gson.fromJson(message.getExtra(), SelfImEntity.class);
                    if (selfImEntity == null) {
                        return false;
                    }
                    // Both the send city and the selected city must be present. Phone and chat id
                    // may be null and then appear as the text "null" in the joined string.
                    if (TextUtil.isEmpty(selfImEntity.getSend_city())) {
                        return false;
                    }
                    if (TextUtil.isEmpty(selfImEntity.getSend_select_city())) {
                        return false;
                    }
                    // Joins the sender fields in the order that onSend splits them: send_city
                    // "110", selected city "CityA", phone "p" and chat id "c1" give
                    // "110,CityA,p,c1", stored under the sender's RongIM id.
                    String city = selfImEntity.getSend_city() + "," +
                            selfImEntity.getSend_select_city() + "," +
                            selfImEntity.getSend_phone() + ","
                            + selfImEntity.getChat_id();

                    //发消息人的融云id
                    String targetId = selfImEntity.getSend_id();
                    SpUtils.putTargetReceiverCity(App.getApp(), targetId, city);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false on every path.
            return false;
        }
    }

    /**
     * 获取消息发送者信息
     */
    private UserInfo findUserById(final String id) {
        if (!TextUtil.isEmpty(id) && id.contains("XF_")) {//新房楼盘管家
            HashMap<String, String> map = new HashMap<>();
            // The prefix is stripped, so "XF_123" is sent as customer_ids "123".
            map.put("customer_ids", id.replace("XF_", ""));
            RetrofitManager.getInstance()
                    .create(DefautService.class)
                    .getCmsYmdUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<CmsYmdUserIminfo>() {

                        @Override
                        protected void onError(ApiException e) {
                            userInfo = getUserInfoDefault(id, realName, sourceLogo);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(CmsYmdUserIminfo data) {
                            try {
                                // A null or empty customer list stores nothing and leaves userInfo
                                // as it was.
                                if (data == null) {
                                    return;
                                }
                                if (data.getCustomers() == null) {
                                    return;
                                }
                                if (data.getCustomers().size() <= 0) {
                                    return;
                                }

                                String id1 = id.replace("XF_", "");
                                // Only the first customer in the response is used.
                                CmsYmdUserIminfo.CmsYmdUserImList imList = data.getCustomers().get(0);
                                if (imList == null) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(imList.getName())) {
                                    realName = imList.getName();
                                }
                                if (!TextUtil.isEmpty(imList.getHead_pic())) {
                                    sourceLogo = imList.getHead_pic();
                                }
                                userInfo = new UserInfo(id, realName, Uri.parse(sourceLogo));
                                // The RongIM cache is refreshed only while connected; the database
                                // write below happens either way.
                                if (RongIM.getInstance() != null
                                        && RongIM.getInstance().getCurrentConnectionStatus() ==
                                        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                }
                                // Stores the user with empty company fields; insertOrReplaceInTx
                                // replaces any existing row that has the same key.
                                RongYunUser rongYunUser = RongYunUser.addToRongYunUser(imList.getPhone(), realName, "", "", id, sourceLogo, imList.getCity(), imList.getCity_name());
                                App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (!TextUtil.isEmpty(id) && id.contains("E_")) {//CMS楼盘管家
            HashMap<String, String> map = new HashMap<>();
            // The E_ branch sends the full id, prefix included, together with the current city id.
            map.put("city", App.getApp().getCurCity().getCity());
            map.put("e_user_id", id);
            RetrofitManager.getInstance()
                    .create(DefautService.class)
                    .getCmsImUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<CmsUserIminfo>>() {

                        @Override
                        protected void onError(ApiException e) {
                            userInfo = getUserInfoDefault(id, realName, sourceLogo);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<CmsUserIminfo> data) {
                            try {
                                if (data != null && data.size() > 0) {
                                    CmsUserIminfo app = data.get(0);
                                    if (!TextUtils.isEmpty(app.getReal_name())) {
                                        realName = app.getReal_name();
                                    }
                                    if (!TextUtil.isEmpty(app.getHeader_pic())) {
                                        sourceLogo = app.getHeader_pic();
                                    }
                                    userInfo = new UserInfo(id, realName, Uri.parse(sourceLogo));
                                    if (RongIM.getInstance() != null
                                            && RongIM.getInstance().getCurrentConnectionStatus() ==
                                            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    }

                                    RongYunUser rongYunUser = RongYunUser.addToRongYunUser(app.getUsername(), realName, "", "", id, sourceLogo, app.getCity(), app.getCity_name());
                                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (!TextUtil.isEmpty(id) && id.contains("W_")) {//委托经纪人
            HashMap<String, String> map = new HashMap<>();
            // Uses the second underscore-separated segment, so "W_42" is sent as broker_ids "42".
            map.put("broker_ids", id.split("_")[1]);//id
            RetrofitManager.getInstance()
                    .create(DefautService.class)
                    .getWoUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<WoUserInfoEntity>>() {

                        @Override
                        protected void onError(ApiException e) {
                            userInfo = getUserInfoDefault(id, realName, sourceLogo);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<WoUserInfoEntity> data) {
                            try {
                                if (data != null && data.size() > 0) {
                                    WoUserInfoEntity app = data.get(0);
                                    if (!TextUtils.isEmpty(app.getReal_name())) {
                                        realName = app.getReal_name();
                                    }
                                    if (!TextUtil.isEmpty(app.getHeader_pic())) {
                                        sourceLogo = app.getHeader_pic();
                                    }
                                    userInfo = new UserInfo(id, realName, Uri.parse(sourceLogo));
                                    if (RongIM.getInstance() != null
                                            && RongIM.getInstance().getCurrentConnectionStatus() ==
                                            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    }
                                    // The W_ and J_/N_ branches keep the company name and id; the
                                    // XF_ and E_ branches store empty strings in those fields.
                                    RongYunUser rongYunUser = RongYunUser.addToRongYunUser(app.getUsername(), realName, app.getCompany_name(), app.getCompany_id(), id, sourceLogo, app.getCity(), app.getCity_name());
                                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (!TextUtil.isEmpty(id) && (id.contains("J_") || id.contains("N_"))) {//经纪人
            HashMap<String, String> map = new HashMap<>();
            // Same segment rule as the W_ branch: "J_42" and "N_42" both send "42".
            map.put("broker_ids", id.split("_")[1]);//id
            RetrofitManager.getInstance()
                    .create(DefautService.class)
                    .getYunUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<YunUserEntity>>() {

                        @Override
                        protected void onError(ApiException e) {
                            userInfo = getUserInfoDefault(id, realName, sourceLogo);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<YunUserEntity> data) {
                            try {
                                if (data != null && data.size() > 0) {
                                    YunUserEntity app = data.get(0);
                                    if (!TextUtils.isEmpty(app.getReal_name())) {
                                        realName = app.getReal_name();
                                    }
                                    if (!TextUtil.isEmpty(app.getHeader_pic())) {
                                        sourceLogo = app.getHeader_pic();
                                    }
                                    userInfo = new UserInfo(id, realName, Uri.parse(sourceLogo));
                                    if (RongIM.getInstance() != null
                                            && RongIM.getInstance().getCurrentConnectionStatus() ==
                                            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    }
                                    RongYunUser rongYunUser = RongYunUser.addToRongYunUser(app.getUsername(), realName, app.getCompany_name(), app.getCompany_id(), id, sourceLogo, app.getCity(), app.getCity_name());
                                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {//通用用户
            HashMap<String, String> map = new HashMap<>();
            // The generic branch sends the same raw id under both keys and takes the nickname
            // rather than a real name.
            map.put("userid", id);
            map.put("user_ids", id);
            RetrofitManager.getInstance()
                    .create(DefautService.class)
                    .getWeituoInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<UserInfoEntity>>() {

                        @Override
                        protected void onError(ApiException e) {
                            userInfo = getUserInfoDefault(id, realName, sourceLogo);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<UserInfoEntity> data) {
                            try {
                                if (data != null && data.size() > 0) {
                                    UserInfoEntity app = data.get(0);
                                    if (!TextUtils.isEmpty(app.getNickname())) {
                                        realName = app.getNickname();
                                    }
                                    if (!TextUtil.isEmpty(app.getHeader_pic())) {
                                        sourceLogo = app.getHeader_pic();
                                    }
                                    userInfo = new UserInfo(id, realName, Uri.parse(sourceLogo));
                                    if (RongIM.getInstance() != null
                                            && RongIM.getInstance().getCurrentConnectionStatus() ==
                                            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    }
                                    // Generic users are stored with empty company and city fields.
                                    RongYunUser rongYunUser = RongYunUser.addToRongYunUser(app.getUsername(), realName, "", "", id, sourceLogo, "", "");
                                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
        // The id check keeps info stored for some other user from being returned for this one.
        return userInfo != null && id.equals(userInfo.getUserId()) ? userInfo : null;
    }

    /**
     * Builds a UserInfo from the given id, name and avatar URL. Every onError branch uses it with
     * the shared realName and sourceLogo.
     */
    public UserInfo getUserInfoDefault(String id, String realName, String sourceLogo) {
        return new UserInfo(id, realName, Uri.parse(sourceLogo));
    }

    /**
     * Asks for a new RongIM token using the current user id and session token. On success the
     * token is saved and connect runs again, and a failure there can call this method again,
     * bounded by count. An API error only shows its message and does not reconnect.
     */
    private void mTokenRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("token", UserInfoUtils.getInstance().getUserToken());
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getGetRyGroupidToken(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<RefreshTokenResultEntity.RefreshTokenEntity>() {

                    @Override
                    protected void onError(ApiException e) {
                        if (e != null && !TextUtil.isEmpty(e.getDisplayMessage())) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefreshTokenResultEntity.RefreshTokenEntity data) {
                        if (data != null) {
                            // The token is saved before connecting, so a later onStartCommand
                            // reuses it instead of asking the application for one.
                            UserInfoUtils.getInstance().setRongyunInfo(data.getToken(), null);
                            connect(data.getToken());
                        }
                    }
                });
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        long startTime = System.currentTimeMillis();
        String token = UserInfoUtils.getInstance().getRongyunToken();
        if (!TextUtils.isEmpty(token)) {
            connect(token);
        } else {
            App.getApp().addGetRongyunRequest();
        }
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 连接服务器
     */
    public void connect(String mToken) {

        // Connects only when the current process name equals the package name; any other process
        // skips the connect.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(mToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }

                /**
                 * 连接服务器成功
                 */
                @Override
                public void onSuccess(String s) {
                    // A successful connect posts ImEvent and resets the failure count, so later
                    // failures get a full set of retries.
                    EventBus.getDefault().post(new ImEvent());
                    count = 0;
                    try {
                        if (RongIM.getInstance() != null
                                && RongIM.getInstance().getCurrentConnectionStatus() ==
                                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                            // Inserts a local incoming notice from R.string.kefu into the
                            // "J_2555928" conversation, with the connected user id s as sender,
                            // and pins that conversation once the insert succeeds. Each successful
                            // connect inserts another notice.
                            InformationNotificationMessage message = InformationNotificationMessage.obtain(getString(R.string.kefu));

                            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "J_2555928", s,
                                    new Message.ReceivedStatus(1), message, System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                                        @Override
                                        public void onSuccess(Message message) {
                                            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "J_2555928", true, null);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });

                            // Refreshes the current user's own name and avatar from the saved user
                            // data, using the default image when the portrait is empty. A null
                            // data object throws and is caught below.
                            String id = RongIM.getInstance().getCurrentUserId();
                            UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
                            UserDataEntity.DataBean.UserINfoBean userINfoBean = userDataEntity.getData().getUserINfo();
                            if (userINfoBean != null) {
                                String headPic = userINfoBean.getPortraitUri();
                                String name = userINfoBean.getName();
                                if (TextUtils.isEmpty(headPic)) {
                                    headPic = "http://img.example/app/im_default.png";
                                }
                                if (RongIM.getInstance() != null
                                        && RongIM.getInstance().getCurrentConnectionStatus() ==
                                        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(headPic)));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * 连接服务器失败
                 */
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    // Failure count trace: 0 to 1 requests a token, 1 to 2 requests again, 2 to 3
                    // stops. So at most two fresh-token attempts follow the first failure until a
                    // success resets the count.
                    count++;
                    if (RongIMClient.getInstance() != null && count < 3) {//如果连接融云失败,请求新的融云token并且尝试第3次重新连接
                        mTokenRequest();
                    }
                }
            });
        }
    }
}
