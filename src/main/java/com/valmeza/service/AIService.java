/*
 * Runs as an Android service that sets up and connects the RongIM instant messaging SDK for the
 * app. onCreate installs the SDK hooks: a user info provider backed by the local greenDAO
 * RongYunUser table with an HTTP fallback, a private-conversation template that opens broker shop
 * or conversation screens, and send and receive listeners that tag outgoing messages and report
 * message statistics. onStartCommand then connects with the stored token, or asks AppContext for
 * one when none is stored. connectRongIM retries through refreshRongToken or reconnect, and all
 * attempts share connectFailCount. The HTTP callbacks write to the shared mutable fields
 * brokerName, brokerAvatarUrl and currentUserInfo.
 */
package com.valmeza.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.CloudShopActivity;
import com.valmeza.activity.ConversationActivity;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.bean.RongYunUser;
import com.valmeza.bean.RongYunUserDao;
import com.valmeza.event.AppEvent;
import com.valmeza.event.ConnectedEvent;
import com.valmeza.listener.ConnectionStatusHandler;
import com.valmeza.listener.ConversationBehaviorHandler;
import com.valmeza.entity.BrokerCityEntity;
import com.valmeza.entity.RefreshTokenResultEntity;
import com.valmeza.entity.UserDataEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.provider.MyPrivateConversationProvider;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.TimeUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;
import io.rong.imlib.TypingMessage.TypingStatusMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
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
import io.rong.message.StickerMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AIService extends Service {

    /**
     * Written only by the broker-info callbacks in loadUserInfo; nothing in this class reads it
     * back.
     */
    UserInfo currentUserInfo;
    private final String logTag = getClass().getSimpleName();
    /**
     * Default name for the broker-info fallback. A successful broker response overwrites it, so a
     * later failed lookup for another broker reuses the most recently fetched name instead of this
     * default.
     */
    String brokerName = "安居经纪人";// 经纪人名字
    /**
     * Default avatar for the same fallback. Like brokerName, it is replaced by any non-empty logo
     * from a successful response and keeps that value for later lookups.
     */
    String brokerAvatarUrl = "http://cdn.example/Flv8BShOp4ifXyKZ29oWeI0rFH5w";// 经纪人头像地址
    /**
     * Counts failed connect attempts across connectRongIM callbacks. onTokenIncorrect and onError
     * raise it, onSuccess resets it to zero, and retries stop once it reaches 3.
     */
    private int connectFailCount;


    /**
     * Returns null because this service is only started, never bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers every SDK hook once per service instance. All of it sits in one try, so an
     * exception partway through skips the remaining registrations without crashing the service.
     * The elapsed setup time is logged at the end.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        long startTime = System.currentTimeMillis();

        try {
            // Initialises the SDK with the app key only when no instance exists yet, so a repeated
            // onCreate does not initialise it twice.
            if (RongIM.getInstance() == null) {
                RongIM.init(this, ApiUrls.RONG_APP_KEY);
            }

            // Passing true asks RongIM to cache the UserInfo the provider returns. This is why
            // loadUserInfo may return null now and push the result into the cache later.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    Log.d("RongLog", "userId:-->" + userId);
                    Log.d(logTag, "getUserInfo: ThreadName--" + Thread.currentThread().getName());
                    // An empty or null id gets no lookup at all and yields null.
                    if (!TextUtils.isEmpty(userId)) {
                        return loadUserInfo(userId);
                    }
                    return null;
                }
            }, true);

            // Read receipts are enabled only for private, group and discussion conversations.
            Conversation.ConversationType[] readReceiptConversationTypeList = {ConversationType.PRIVATE, ConversationType.GROUP, ConversationType.DISCUSSION};
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().setReadReceiptConversationTypeList(readReceiptConversationTypeList);

                // 单聊模板
                MyPrivateConversationProvider privateConversationProvider = new MyPrivateConversationProvider();
                // Handles the two click types of the custom private-conversation template. Both
                // look up the broker's local RongYunUser row by the full RongIM user id.
                privateConversationProvider.setListener(new MyPrivateConversationProvider.ConversationClickListener() {
                    @Override
                    public void onHeadClick(Context context, String bokrerUserName, String userName, String avatarUrl) {

                        // The broker id is the text after the last underscore, e.g. "broker_123"
                        // gives "123". An id with no underscore makes lastIndexOf return -1, so
                        // substring(0) keeps the whole id.
                        String brokerId = bokrerUserName.substring(bokrerUserName.lastIndexOf("_") + 1);

                        String realName = null;
                        String source = null;
                        String city = null;

                        try {
                            RongYunUser rongYunUser = AppContext.getInstance().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(bokrerUserName)).unique();
                            // Only a stored record with a real city, meaning neither empty nor the
                            // literal string "null", opens the full shop page and returns early.
                            // Every other case falls through to the bare launch below.
                            if (rongYunUser != null && !TextUtils.isEmpty(rongYunUser.getCity()) && !"null".equals(rongYunUser.getCity())) {
                                realName = rongYunUser.getBokrerUserName();
                                source = rongYunUser.getSource();
                                city = rongYunUser.getCity();
                                CloudShopActivity.startActivity((Activity) context, realName, userName, brokerId, avatarUrl, rongYunUser.getForumNickname(), source, city);

                                HashMap<String, Object> properties = new HashMap<>();
                                properties.put("from", StatisticsKeys.FROM_CONVERSATION_LIST);
                                properties.put("broker_id", brokerId);
                                properties.put("city", city);
                                StatisticsUtils.statisticsSensorsData(context, "C_Watch_BrokerShop", properties);
                                return;
                            }
                        } catch (Exception e) {
                            // A failed lookup is only printed, and control continues to the bare
                            // launch, so the head click still opens a shop page.
                            e.printStackTrace();
                        }

                        // Fallback launch carrying only the user name, broker id and avatar from
                        // the template. The sensors event records a null city.
                        CloudShopActivity.startActivity((Activity) context, null, userName, brokerId, avatarUrl, null, null, null);

                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("from", StatisticsKeys.FROM_CONVERSATION_LIST);
                        properties.put("broker_id", brokerId);
                        properties.put("city", null);
                        StatisticsUtils.statisticsSensorsData(context, "C_Watch_BrokerShop", properties);
                    }

                    @Override
                    public void onConversationClick(Context context, String bokrerUserName, String userName) {
                        // Unlike onHeadClick, this lookup has no try block, so a query exception
                        // here reaches the SDK caller.
                        RongYunUser rongYunUser = AppContext.getInstance().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(bokrerUserName)).unique();
                        String cityName = null;
                        // cityName is passed on only when it is neither empty nor the literal
                        // "null". The other fields below are copied whenever a record exists.
                        if (rongYunUser != null && !TextUtils.isEmpty(rongYunUser.getCityName()) && !"null".equals(rongYunUser.getCityName())) {
                            cityName = rongYunUser.getCityName();
                        }


                        // The customer-service conversation gets a fixed title in place of the
                        // template's user name and logs its own entrance event. It still continues
                        // to open ConversationActivity like any other conversation.
                        if (ApiUrls.KEFU_USER_ID.equals(bokrerUserName)) {
                            userName = "意见反馈";
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(StatisticsKeys.KEY_ENTRANCE, "消息页-意见反馈");
                            StatisticsUtils.statisticsSensorsData(context, map);
                        }

                        String brokerId = bokrerUserName.substring(bokrerUserName.lastIndexOf("_") + 1);

                        String realName = null, avatarUrl = null, forumNickname = null, source = null, city = null;
                        if (rongYunUser != null) {
                            realName = rongYunUser.getBokrerUserName();
                            avatarUrl = rongYunUser.getPortraitUri();
                            forumNickname = rongYunUser.getForumNickname();
                            source = rongYunUser.getSource();
                            city = rongYunUser.getCity();
                        }
                        // Opens the chat screen. Every record field stays null when no local
                        // record exists.
                        ConversationActivity.startActivity(context, bokrerUserName, userName, cityName, brokerId, realName, avatarUrl, forumNickname, source, city);


                    }
                });
                // Registering the template makes private conversations render through
                // MyPrivateConversationProvider, so the clicks above reach this listener.
                RongIM.getInstance().registerConversationTemplate(privateConversationProvider);


                //设置连接状态变化的
                RongIM.setConnectionStatusListener(new ConnectionStatusHandler());
            }

            //设置会话框行为监听器
            RongIM.setConversationBehaviorListener(new ConversationBehaviorHandler());
            //让自定义的监听器生效
            RongIM.setOnReceiveMessageListener(new MessageReceiver());

            //可以自由选择指定支持的类型
            Conversation.ConversationType[] typeList = {
                    ConversationType.PRIVATE,
                    ConversationType.DISCUSSION,
                    ConversationType.GROUP,
                    ConversationType.SYSTEM,
                    ConversationType.PUBLIC_SERVICE,
                    ConversationType.APP_PUBLIC_SERVICE
            };

            // Posts an AppEvent of type 273 to EventBus subscribers. MessageReceiver posts the
            // same event again for each received message.
            AppEvent event = new AppEvent();
            event.type = 273;
            EventBus.getDefault().post(event);

            // 设置发送消息监听
            if (RongIM.getInstance() != null) {
                // onSend rewrites outgoing content, and onSent reports statistics once the SDK
                // finishes sending.
                RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
                    @Override
                    public Message onSend(Message message) {
                        // Builds extra JSON of the form {"c_userid": <current user id>}. Only
                        // text, location, image, voice, rich content and file messages receive it,
                        // and other content is sent unchanged. Any exception is swallowed so the
                        // message still goes out.
                        MessageContent content = message.getContent();
                        try {
                            // 在extra字段中附带当前用户ID
                            if (content != null) {
                                JSONObject json = new JSONObject();
                                json.put("c_userid", AppContext.getInstance().getUserId());
                                if (content instanceof TextMessage) {
                                    ((TextMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                                if (content instanceof LocationMessage) {
                                    ((LocationMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                                if (content instanceof ImageMessage) {
                                    ((ImageMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                                if (content instanceof VoiceMessage) {
                                    ((VoiceMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                                if (content instanceof RichContentMessage) {
                                    ((RichContentMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                                if (content instanceof FileMessage) {
                                    ((FileMessage) content).setExtra(json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString());
                                }
                            }

                        } catch (Exception e) {
                        }
                        // The original message object, possibly with its extra set, is always
                        // returned to the SDK.
                        return message;
                    }

                    @Override
                    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                        // Pins the customer-service conversation after each sent message, then
                        // reports the target, status, local send time, type label and current city
                        // to both statistics calls. The method always returns true.
                        if (message != null) {
                            // 将客服会话置顶
                            RongIM.getInstance().setConversationToTop(ConversationType.PRIVATE, ApiUrls.KEFU_USER_ID, true);
                            HashMap map = new HashMap<>();
                            map.put("targetId", message.getTargetId());
                            map.put("messageStatus", getSentStatusName(message.getSentStatus()));
                            // 需要转换一下正常的格林威治时间
                            map.put("messageTime", TimeUtil.GTMtoLocalmm(message.getSentTime() + ""));
                            // 文字，图片，语音，位置...
                            map.put("messageType", getMessageTypeName(message.getContent()));
                            map.put("currentCity", AppContext.getInstance().getCurrentCity().getCity());
                            StatisticsUtils.statistics(AppContext.getInstance(), "C_IMMessage", "", map);
                            StatisticsUtils.statisticsSensorsData(AppContext.getInstance(), "C_IMMessage", map);
                        }
                        return true;
                    }

                    // Maps a SentStatus to a readable label. A null status or any value not listed
                    // keeps "未知".
                    private String getSentStatusName(Message.SentStatus sentStatus) {
                        String status = "未知";
                        if (sentStatus != null) {
                            switch (sentStatus) {
                                case SENDING:
                                    status = "发送中";
                                    break;
                                case FAILED:
                                    status = "发送失败";
                                    break;
                                case SENT:
                                    status = "已发送";
                                    break;
                                case RECEIVED:
                                    status = "对方已接收";
                                    break;
                                case READ:
                                    status = "对方已读";
                                    break;
                                case DESTROYED:
                                    status = "对方已销毁";
                                    break;
                                case CANCELED:
                                    status = "对方已取消";
                                    break;
                            }
                        }
                        return status;
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs how long onCreate took, including the case where the try ended early.
        long endTime = System.currentTimeMillis();
        Log.d(logTag, "onCreate: 时间差：" + (endTime - startTime));

    }

    /**
     * Turns message content into a readable type label for statistics. The chain stops at the
     * first matching instanceof, and null or unmatched content gives "未知".
     */
    private String getMessageTypeName(MessageContent messageContent) {
        String result = "未知";
        if (messageContent == null) {
            return result;
        }
        if (messageContent instanceof TextMessage) {
            result = "文字消息";
        } else if (messageContent instanceof VoiceMessage) {
            result = "语音消息";
        } else if (messageContent instanceof VoiceMessage) {
            result = "语音消息";
        } else if (messageContent instanceof ImageMessage) {
            result = "图片消息";
        } else if (messageContent instanceof RichContentMessage) {
            result = "图文消息";
        } else if (messageContent instanceof LocationMessage) {
            result = "位置消息";
        } else if (messageContent instanceof StickerMessage) {
            result = "表情贴纸消息";
        } else if (messageContent instanceof PublicServiceRichContentMessage) {
            result = "公众服务单图文消息";
        } else if (messageContent instanceof PublicServiceMultiRichContentMessage) {
            result = "公众服务多图文消息";
        } else if (messageContent instanceof FileMessage) {
            result = "文件消息";
        } else if (messageContent instanceof ContactNotificationMessage) {
            result = "好友通知消息";
        } else if (messageContent instanceof ContactNotificationMessage) {
            result = "好友通知消息";
        } else if (messageContent instanceof ProfileNotificationMessage) {
            result = "资料通知消息";
        } else if (messageContent instanceof CommandNotificationMessage) {
            result = "通用命令通知消息";
        } else if (messageContent instanceof InformationNotificationMessage) {
            result = "提示条通知消息";
        } else if (messageContent instanceof GroupNotificationMessage) {
            result = "群组通知消息";
        } else if (messageContent instanceof DiscussionNotificationMessage) {
            result = "讨论组通知消息";
        } else if (messageContent instanceof ReadReceiptMessage) {
            result = "已读通知消息";
        } else if (messageContent instanceof PublicServiceCommandMessage) {
            result = "公众服务命令消息";
        } else if (messageContent instanceof CommandMessage) {
            result = "命令消息";
        } else if (messageContent instanceof TypingStatusMessage) {
            result = "对方正在输入状态消息";
        }
        return result;
    }


    /**
     * Serves the user info provider. It checks the local table first and returns a UserInfo at
     * once when a row exists, pushing it into the RongIM cache only while connected. Otherwise it
     * starts a broker-info request and returns null immediately.
     */
    private UserInfo loadUserInfo(String targetId) {
        UserInfo userInfo;

        try {
            QueryBuilder<RongYunUser> queryBuilder = AppContext.getInstance().getDaoSession().getRongYunUserDao().queryBuilder();
            queryBuilder.where(RongYunUserDao.Properties.RongYunUserId.eq(targetId));
            // greenDAO's unique() throws when more than one row matches. That exception is caught,
            // and the lookup falls through to the HTTP path.
            RongYunUser rongYunUser = queryBuilder.unique();
            if (rongYunUser != null) {
                userInfo = new UserInfo(targetId, rongYunUser.getName(), Uri.parse(rongYunUser.getPortraitUri()));
                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    LogUtils.d("App---->", "userId:" + targetId + ",userName:" + rongYunUser.getName() + ",uri:" + rongYunUser.getPortraitUri());
                }
                return userInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 本地没有该用户或查询失败时，从服务器获取经纪人信息
        HashMap<String, String> map = new HashMap<>();
        // Same suffix rule as the click handlers: the part after the last underscore becomes the
        // broker_id request parameter.
        String realTargetId = targetId.substring(targetId.lastIndexOf("_") + 1);
        map.put("broker_id", realTargetId);
        // The request is tagged with logTag, which groups it with other requests made by this
        // service.
        HttpManager.getInstance().requestWithTag(logTag, ApiUrls.getInstance().getBrokerInfoUrl(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error, currentUserInfo is built from the current default or last
                // fetched name and avatar. The RongIM cache is not refreshed on this path.
                currentUserInfo = createUserInfo(targetId, brokerName, brokerAvatarUrl);
            }


            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    // Only a parsed response with code 200 and non-null data updates state. A
                    // non-empty real name or source logo replaces the shared fields, and empty
                    // ones keep the previous values.
                    BrokerCityEntity cityEntity = gson.fromJson(response, BrokerCityEntity.class);
                    if (cityEntity != null) {
                        if (cityEntity.getCode() == 200) {
                            BrokerCityEntity.DataBean dataBean = cityEntity.getData();
                            if (dataBean != null) {

                                if (!TextUtils.isEmpty(dataBean.getReal_name())) {
                                    brokerName = dataBean.getReal_name();
                                }

                                if (!TextUtils.isEmpty(dataBean.getSource_logo())) {
                                    brokerAvatarUrl = dataBean.getSource_logo();
                                }
                                currentUserInfo = new UserInfo(targetId, brokerName, Uri.parse(brokerAvatarUrl));
                                // The cache refresh happens only while connected. Otherwise only
                                // the database row below is written, and a later provider call
                                // serves it.
                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    RongIM.getInstance().refreshUserInfoCache(currentUserInfo);
                                }

                                // 参数顺序：经纪人的username，经纪人真实名字，来源公司名字，来源id，经纪人userId，经纪人头像地址，城市id，城市名字
                                RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(dataBean.getUsername(), brokerName, dataBean.getSource_name(), dataBean.getSource(), realTargetId, brokerAvatarUrl, dataBean.getCity(), dataBean.getCity_name());
                                // Stores the broker so the next provider call for this id is
                                // answered from the local table without a request.
                                AppContext.getInstance().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on any parse exception, non-200 code or null data; it builds a fallback
                // UserInfo from the shared fields.
                currentUserInfo = createUserInfo(targetId, brokerName, brokerAvatarUrl);
            }
        });

        // The HTTP request finishes later on its own thread, so this returns null. The callback
        // below refreshes the RongIM user cache when it completes while connected.
        userInfo = null;
        return userInfo;

    }

    /**
     * Builds a UserInfo by parsing the portrait string as a Uri.
     */
    public UserInfo createUserInfo(String userId, String name, String portrait) {
        return new UserInfo(userId, name, Uri.parse(portrait));
    }


    /**
     * Exchanges the stored app token, sent with platformType "4", for a new RongIM token. It is
     * called only from onTokenIncorrect. Network errors are ignored, and no retry happens from
     * here.
     */
    private void refreshRongToken() {
        String url = ApiUrls.getInstance().getRefreshTokenUrl();
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.getInstance().getToken());
        map.put("platformType","4");
        HttpManager.getInstance().request(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d(logTag, "onResponse");
                    Gson gson = new Gson();
                    RefreshTokenResultEntity resultEntity = gson.fromJson(response, RefreshTokenResultEntity.class);
                    // Both code 200 and error 0 are required. Any other response shows the
                    // server's message in a toast and leaves the stored token unchanged.
                    if (resultEntity.getCode() == 200 && resultEntity.getError() == 0) {
                        AppContext.getInstance().saveRongToken(resultEntity.getData().getRy_token(), null);
                        // Saves the new token and connects again. A further onTokenIncorrect
                        // raises connectFailCount, which stops this loop at three failures.
                        connectRongIM(resultEntity.getData().getRy_token());
                    } else {
                        AppContext.getInstance().getToastHelper().showToast(resultEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each start command either connects with the stored RongIM token or, when none is stored,
     * asks AppContext to request one. START_REDELIVER_INTENT has the system restart the service
     * with its last intent if the process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        long startTime = System.currentTimeMillis();

        String token = AppContext.getInstance().getRongToken();
        if (!TextUtils.isEmpty(token)) {
            connectRongIM(token);
        } else {
            AppContext.getInstance().requestRongToken();
        }

        long endTime = System.currentTimeMillis();
        Log.d(logTag, "onStartCommand:时间差：" + (endTime - startTime));
        return START_REDELIVER_INTENT;
    }

    public void connectRongIM(final String token) {
        // Connects only when the current process name equals the package name, so service
        // instances in any other process never connect.
        if (getApplicationInfo().packageName.equals(AppContext.getCurrentProcessName(getApplicationContext()))) {
            LogUtils.d(logTag, "connect");
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.d(logTag, "--onTokenIncorrect");
                    // Example: the first and second incorrect-token callbacks raise the count to 1
                    // and 2 and each triggers refreshRongToken. The third raises it to 3, and no
                    // refresh follows.
                    connectFailCount++;
                    if (connectFailCount < 3) {
                        refreshRongToken();
                    }
                }

                @Override
                public void onSuccess(String userId) {
                    LogUtils.d(logTag, "--onSuccess---" + userId);
                    //连接成功发送
                    EventBus.getDefault().post(new ConnectedEvent());
                    // Resetting after success gives a later disconnection a fresh budget of three
                    // failed attempts.
                    connectFailCount = 0;
                    try {


                        // 连接成功后，将客服会话置顶
                        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatusListener.ConnectionStatus.CONNECTED) {

                            // On each successful connect, while the status reads CONNECTED,
                            // inserts a local information notice into the customer-service
                            // conversation and pins that conversation.
                            InformationNotificationMessage message = InformationNotificationMessage.obtain(getString(R.string.kefu));
                            RongIM.getInstance().insertMessage(ConversationType.PRIVATE, ApiUrls.KEFU_USER_ID, userId, message);
                            //置顶客服会话
                            RongIM.getInstance().setConversationToTop(ConversationType.PRIVATE, ApiUrls.KEFU_USER_ID, true);

                            String privateID = RongIM.getInstance().getRongIMClient().getCurrentUserId();
                            LogUtils.d(logTag, "融云userid:" + privateID);

                            //设置登陆账号头像
                            UserDataEntity.DataEntity.UserINfoEntity userINfo = AppContext.getInstance().getUserData().getData().getUserINfo();
                            LogUtils.d("AIService", "userINfo:" + userINfo);
                            if (userINfo != null) {
                                String realUrl = userINfo.getPortraitUri();
                                if (TextUtils.isEmpty(realUrl)) {
                                    // Fallback avatar used when the user's portrait is empty, so
                                    // the cache always receives a parseable Uri.
                                    realUrl = "http://cdn.example/Page%201@2x.png";
                                }
                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(privateID, userINfo.getName(), Uri.parse(realUrl)));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("AIService", "设置本地头像失败");
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.d(logTag, "--onError---" + errorCode);
                    connectFailCount++;
                    // Reconnects with this same callback, so reconnect results come back through
                    // onSuccess or onError and share connectFailCount. After three failures it
                    // stops trying.
                    if (RongIMClient.getInstance() != null && connectFailCount < 3) {
                        RongIMClient.getInstance().reconnect(this);
                    }
                }
            });
        }
    }

    /**
     * Registered in onCreate as the receive listener. For each incoming message it posts the type
     * 273 AppEvent and reports statistics.
     */
    private class MessageReceiver implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int i) {
            AppEvent event = new AppEvent();
            event.type = 273;
            EventBus.getDefault().post(event);

            if (message != null) {
                HashMap map = new HashMap<>();
                map.put("targetId", message.getTargetId());

                // The status is always the fixed receive label. Unlike onSent, the SentStatus is
                // not used.
                map.put("messageStatus", "接收");
                // 需要转换一下正常的格林威治时间
                map.put("messageTime", TimeUtil.GTMtoLocalmm(message.getSentTime() + ""));
                // 文字，图片，语音，位置...
                map.put("messageType", getMessageTypeName(message.getContent()));
                map.put("currentCity", AppContext.getInstance().getCurrentCity().getCity());
                StatisticsUtils.statistics(AppContext.getInstance(), "C_IMMessage", "", map);
                StatisticsUtils.statisticsSensorsData(AppContext.getInstance(), "C_IMMessage", map);
            }
            // Always returns false, whatever the message content.
            return false;
        }


    }



}
