/*
 * Turns named events sent from Flutter pages through FlutterBoost into native actions: sharing,
 * calling a broker's virtual number, sending card messages to a broker, finishing the current
 * activity, updating cached user info, downloading a video, or posting an AppEvent on EventBus.
 * registerEvent attaches one shared listener to thirteen event names and keeps the removers it
 * gets back, and removeEvent detaches them all. The listener switches on the event name and hands
 * the argument map to a handler. The handlers copy the map into a JSONObject, read fields with
 * optString (an empty string when a key is absent) and act on FlutterBoost's current activity.
 * Their exceptions are logged, not rethrown.
 */
package com.zhuge.common.flutter;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.ListenerRemover;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.ChatToBrokerUtil;
import com.zhuge.common.utils.LocalThreadPools;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.galtavo.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ZGBoostEventManager {

    /**
     * A name declared here reaches the listener only after it is also registered in registerEvent
     * and given a case in the listener's switch.
     */
    public interface FlutterEvents {
        String METHOD_CALL_BROKER_VIRTUAL_TEL = "callBrokerVirtualTel";
        String METHOD_SHARE = "share";
        String METHOD_SWITCH_INFORMATION_TAB = "switchInformationTab";
        String METHOD_HOUSE_DETAIL_REFRESH_COMMENT_LIST = "callHouseDetailRefreshCommentListEvent";
        String METHOD_SEND_BOROUGH_CARD_MSG_TO_BROKER = "sendBoroughCardMsgToBroker";
        String METHOD_SEND_NEW_HOUSE_CARD_MSG_TO_BROKER = "sendNewHouseCardMsgToBroker";
        String METHOD_SEND_SECOND_HOUSE_CARD_MSG_TO_BROKER = "sendSecondHouseCardMsgToBroker";
        String METHOD_POP_TO_HOME = "popToHome";
        String METHOD_LOGOUT = "logout";
        String METHOD_POP_FLUTTER_PAGE = "popFlutterPage";
        String METHOD_CANCEL_ACCOUNT = "cancelAccount";
        String METHOD_POP_TO_INFORMATION = "popToInformation";
        String METHOD_UPDATE_USERINFO = "updateUserInfo";
        String METHOD_UPDATE_BASIC_INFO = "updateBasicInfo";
        String METHOD_DOWNLOAD_VIDEO = "downloadVideo";
    }

    /**
     * Eagerly created single instance, so every caller shares one remover list and one listener.
     */
    private final static ZGBoostEventManager INSTANCE = new ZGBoostEventManager();
    /**
     * Holds one remover per registered event name. An empty list means nothing is registered, and
     * registerEvent checks exactly that.
     */
    private final List<ListenerRemover> listenerRemoverList = new ArrayList<>();

    private ZGBoostEventManager() {
    }

    public static ZGBoostEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registration happens only while the list is empty, so repeated calls add no duplicate
     * listeners. Every name maps to the same listener object.
     */
    public void registerEvent() {
        if (listenerRemoverList.isEmpty()) {
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_SHARE, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_CALL_BROKER_VIRTUAL_TEL, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_HOUSE_DETAIL_REFRESH_COMMENT_LIST, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_SEND_BOROUGH_CARD_MSG_TO_BROKER, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_SEND_NEW_HOUSE_CARD_MSG_TO_BROKER, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_SEND_SECOND_HOUSE_CARD_MSG_TO_BROKER, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_POP_TO_HOME, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_LOGOUT, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_POP_FLUTTER_PAGE, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_CANCEL_ACCOUNT, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_POP_TO_INFORMATION, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_UPDATE_USERINFO, listener));
            listenerRemoverList.add(FlutterBoost.instance().addEventListener(FlutterEvents.METHOD_DOWNLOAD_VIDEO, listener));
        }
    }

    /**
     * Detaches the first remover, drops it from the list and recurses until the list is empty,
     * which ends with the base case's false. Once empty, registerEvent can register again.
     */
    public boolean removeEvent() {
        if (listenerRemoverList.isEmpty())
            return false;
        ListenerRemover remover = listenerRemoverList.get(0);
        remover.remove();
        listenerRemoverList.remove(remover);
        return removeEvent();
    }

    /**
     * Needs a non-empty "url", otherwise it shows a toast and stops. For contentType "video" it
     * loads the cover image in the background and opens the share dialog on the UI thread. For any
     * other contentType (default "webpage") it shares the url as a link right away.
     */
    @SuppressWarnings("Constant=Conditions")
    private void handleShare(Map<String, Object> params) {
        if (params == null) {
            ToastUtils.show("分享的内容为空");
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            String url = object.optString("url");
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("分享的内容为空");
                return;
            }
            String title = object.optString("title");
            String text = object.optString("text");
            String imageUrl = object.optString("imageUrl");
            String type = object.optString("type");
            String contentType = object.optString("contentType", "webpage");
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            // Only type "wechatSession" selects Wechat.NAME. Any other value, including an empty
            // one, selects WechatMoments.NAME.
            oks.setPlatform(ShareSDK.getPlatform("wechatSession".equals(type) ? Wechat.NAME : WechatMoments.NAME).getName());
            oks.setTitle(title);
            oks.setText(text);
            // The image URL is set only when present. In the video branch an empty imageUrl is
            // still passed to Glide below, and the launcher-icon fallback covers it.
            if (!TextUtils.isEmpty(imageUrl)) {
                oks.setImageUrl(imageUrl);
            }
            // The activity is read once here and captured by the background task, so the dialog
            // opens on this activity even if another becomes current during the load.
            Activity act = FlutterBoost.instance().currentActivity();
            if ("video".equals(contentType)) {
                oks.setVideoUrl(url);
                // Glide's submit().get() blocks until the bitmap is ready, so the load runs on the
                // pool rather than the calling thread.
                LocalThreadPools.getInstance(act).execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        try {
                            bitmap = Glide.with(App.getApp()).asBitmap().load(imageUrl).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the load threw or gave null, the launcher icon from resources becomes
                        // the share image, so the dialog always gets image data.
                        final Bitmap finalBitmap = bitmap == null ? BitmapFactory.decodeResource(App.getApp().getResources(), R.drawable.ic_launcher) : bitmap;
                        // The result is handed back to the activity's UI thread before the image
                        // is set and the dialog is shown.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                oks.setImageData(finalBitmap);
                                oks.show(act);
                            }
                        });
                    }
                });
            } else {
                oks.setUrl(url);
                oks.show(act);
            }
        } catch (Exception e) {
            // Any failure, including JSON conversion, is reduced to a logged message; the caller
            // sees nothing.
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * A null map gives a toast. Otherwise "targetId" (empty if absent) is passed to
     * VirtualPhoneUtil on the current activity's UI thread. The activity is fetched again inside
     * the lambda, so it is whichever is current when the lambda runs.
     */
    private void callBrokerVirtualTel(Map<String, Object> params) {
        if (params == null) {
            ToastUtils.show("获取联系方式失败");
            return;
        }
        try {
            String targetId = new JSONObject(params).optString("targetId");
            FlutterBoost.instance().currentActivity().runOnUiThread(() -> {
                new VirtualPhoneUtil.Builder()
                        .with(FlutterBoost.instance().currentActivity())
                        .build()
                        .getBrokerVirtualPhoneByTargetId(targetId);
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Copies city, boroughId, targetId, boroughName, brokerTel and payType into ChatToBrokerUtil
     * on the UI thread. targetId is used as the broker id, and missing keys arrive as empty
     * strings.
     */
    private void sendBoroughCardMsgToBroker(Map<String, Object> params) {
        if (params == null) {
            ToastUtils.show("消息发送失败");
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            String city = object.optString("city");
            String boroughId = object.optString("boroughId");
            String targetId = object.optString("targetId");
            String boroughName = object.optString("boroughName");
            String brokerTel = object.optString("brokerTel");
            String payType = object.optString("payType");
            FlutterBoost.instance().currentActivity().runOnUiThread(() -> {
                new ChatToBrokerUtil.Builder()
                        .with(FlutterBoost.instance().currentActivity())
                        .setCity(city)
                        .setBoroughId(boroughId)
                        .setBrokerId(targetId)
                        .setBoroughName(boroughName)
                        .setBrokerTel(brokerTel)
                        .setPayType(payType)
                        .build()
                        .sendBoroughCardMsgToBroker();
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }


    /**
     * Same pattern as the borough card, but it sends only city, houseId and targetId (as broker
     * id) for a new-house card.
     */
    private void sendNewHouseCardMsgToBroker(Map<String, Object> params) {
        if (params == null) {
            ToastUtils.show("消息发送失败");
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            String city = object.optString("city");
            String houseId = object.optString("houseId");
            String targetId = object.optString("targetId");
            FlutterBoost.instance().currentActivity().runOnUiThread(() -> {
                new ChatToBrokerUtil.Builder()
                        .with(FlutterBoost.instance().currentActivity())
                        .setCity(city)
                        .setHouseId(houseId)
                        .setBrokerId(targetId)
                        .build()
                        .sendNewHouseCardMsgToBroker();
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Like the new-house card, with boroughId added for a second-hand house card.
     */
    private void sendSecondHouseCardMsgToBroker(Map<String, Object> params) {
        if (params == null) {
            ToastUtils.show("消息发送失败");
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            String city = object.optString("city");
            String houseId = object.optString("houseId");
            String targetId = object.optString("targetId");
            String boroughId = object.optString("boroughId");
            FlutterBoost.instance().currentActivity().runOnUiThread(() -> {
                new ChatToBrokerUtil.Builder()
                        .with(FlutterBoost.instance().currentActivity())
                        .setCity(city)
                        .setHouseId(houseId)
                        .setBrokerId(targetId)
                        .setBoroughId(boroughId)
                        .build()
                        .sendSecondHouseCardMsgToBroker();
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * A null map is ignored silently. nickname, gender and portraitUri all overwrite the cached
     * values, so a key the caller leaves out becomes an empty string. The entity is then stored
     * back. CHANGE_USER_INFO is posted whenever the entity and its data exist, even when no
     * user-info object was there to update.
     */
    @SuppressWarnings("Constant Conditions")
    private void updateUserInfo(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            String portraitUri = object.optString("portraitUri");
            String nickname = object.optString("nickname");
            String gender = object.optString("gender");
            UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
            if (userDataEntity != null && userDataEntity.getData() != null) {
                UserDataEntity.DataBean.UserINfoBean userINfo = userDataEntity.getData().getUserINfo();
                if (userINfo != null) {
                    userINfo.setNickname(nickname);
                    userINfo.setGender(gender);
                    userINfo.setPortraitUri(portraitUri);
                    UserInfoUtils.getInstance().setUserDataEntity(userDataEntity);
                }
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.CHANGE_USER_INFO));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The file name is the text after the last "/": "x/v/clip.mp4" gives "clip.mp4". With no "/",
     * lastIndexOf returns -1, +1 gives 0, and the whole string is used. The toast appears as soon
     * as the request is queued, before the download completes.
     */
    private void downloadVideo(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        try {
            String url = new JSONObject(params).optString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf("/") + 1));
            DownloadManager downManager = (DownloadManager) FlutterBoost.instance().currentActivity().getSystemService(Activity.DOWNLOAD_SERVICE);
            downManager.enqueue(request);
            ToastUtils.showToast("视频已下载,请到相册中查看");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Dispatches on the event name. Names without a case do nothing, and the arguments map is
     * ignored by the cases that only post events or finish the activity.
     */
    private final EventListener listener = (name, arguments) -> {
        // Logs this manager's toString, not the event name or arguments.
        LogUtils.d("====>" + toString());
        switch (name) {
            case FlutterEvents.METHOD_SHARE:
                handleShare(arguments);
                break;
            case FlutterEvents.METHOD_CALL_BROKER_VIRTUAL_TEL:
                callBrokerVirtualTel(arguments);
                break;
            case FlutterEvents.METHOD_HOUSE_DETAIL_REFRESH_COMMENT_LIST:
                // Only posts CMS_COMMENT_SUCCESS so native EventBus subscribers can refresh; no
                // arguments are read.
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.CMS_COMMENT_SUCCESS));
                break;
            case FlutterEvents.METHOD_SEND_BOROUGH_CARD_MSG_TO_BROKER:
                sendBoroughCardMsgToBroker(arguments);
                break;
            case FlutterEvents.METHOD_SEND_NEW_HOUSE_CARD_MSG_TO_BROKER:
                sendNewHouseCardMsgToBroker(arguments);
                break;
            case FlutterEvents.METHOD_SEND_SECOND_HOUSE_CARD_MSG_TO_BROKER:
                sendSecondHouseCardMsgToBroker(arguments);
                break;
            case FlutterEvents.METHOD_POP_TO_HOME:
                // The current Flutter container is finished first, then POP_TO_HOME is posted for
                // native subscribers. The same finish-then-post order is used for logout and
                // popToInformation.
                FlutterBoost.instance().currentActivity().finish();
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.POP_TO_HOME));
                break;
            case FlutterEvents.METHOD_LOGOUT:
                FlutterBoost.instance().currentActivity().finish();
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.LOGOUT));
                break;
            case FlutterEvents.METHOD_POP_FLUTTER_PAGE:
                FlutterBoost.instance().currentActivity().finish();
                break;
            case FlutterEvents.METHOD_CANCEL_ACCOUNT:
                // Unlike the navigation cases, this only posts CANCEL_ACCOUNT and leaves the
                // current activity open.
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.CANCEL_ACCOUNT));
                break;
            case FlutterEvents.METHOD_POP_TO_INFORMATION:
                FlutterBoost.instance().currentActivity().finish();
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.POP_TO_INFORMATION));
                break;
            case FlutterEvents.METHOD_UPDATE_USERINFO:
                updateUserInfo(arguments);
                break;
            case FlutterEvents.METHOD_DOWNLOAD_VIDEO:
                downloadVideo(arguments);
                break;
        }
    };
}
