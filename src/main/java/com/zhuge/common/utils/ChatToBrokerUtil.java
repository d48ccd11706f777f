/*
 * Sends a borough, new-house or second-hand listing card to a broker over IM and then opens the
 * chat with that broker. Each public send method records the card kind in sendMsgType, checks its
 * inputs and the login state, and fetches the listing details. The result then feeds
 * getImCardJumpRule, which fetches the card's link data and dispatches back to the matching
 * private send method. That method builds a CardUtils card, sends it, and opens the conversation.
 * Every network subscription goes into one CompositeDisposable, which is cleared when the hosting
 * Activity is destroyed; most failure branches still open the chat, just without a card.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.entity.BoroughBean;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * des:小区、新房、二手房发送卡片消息到IM
 */
public class ChatToBrokerUtil {

    /**
     * Only an Activity context lets responses be used: with any other context, isFinishing() is
     * true, so every onNext returns early and no lifecycle hook is registered.
     */
    private Context context;
    private String city;
    private String brokerId;
    private String brokerTel;
    /**
     * Normalized to "" in the constructor when empty, so it is never null after build().
     */
    private String payType;
    private String boroughId, boroughName;
    private BoroughInfo boroughInfo;
    //房源
    private String houseId;
    /**
     * Set by the matching fetch's onNext and read later by the card-building step, so each value
     * lives across two asynchronous calls.
     */
    private CmsDetailEntity newHouseInfo;
    private HouseSourceInfoEntity secondHouseInfo;
    /**
     * Link data from getImCardJumpRule; every card send requires it to be non-null.
     */
    private ImHtmlEntity imHtmlEntity;
    /**
     * 0:空，1:小区，2，新房，3:二手房
     */
    private int sendMsgType = 0;
    /**
     * Holds every subscription started by this instance so that all of them can be cleared
     * together when the Activity is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keeps one lifecycle callback per instance; it is reset once that callback unregisters
     * itself.
     */
    private boolean lifecycleRegistered;

    private ChatToBrokerUtil(Builder builder) {
        context = builder.context;
        city = builder.city;
        brokerId = builder.brokerId;
        brokerTel = builder.brokerTel;
        payType = builder.payType;
        if (TextUtil.isEmpty(payType)) {
            payType = "";
        }
        boroughId = builder.boroughId;
        boroughName = builder.boroughName;
        houseId = builder.houseId;
    }

    /**
     * Returns null for a null or non-Activity context; callers treat null as "stop".
     */
    private Activity getBaseAct() {
        if (context != null && context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * Registers the lifecycle hook lazily on the first subscription, so an instance that never
     * makes a request never touches the Application.
     */
    private void addSubscription(Disposable disposable) {
        disposables.add(disposable);
        Activity activity = getBaseAct();
        if (activity == null || lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Callbacks fire for every Activity in the app, so only the destruction of the
                // Activity captured here clears the requests.
                if (a == activity) {
                    disposables.clear();
                    // Unregistering stops the Application from keeping this callback, and with it
                    // this instance, alive after the Activity is gone.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    lifecycleRegistered = false;
                }
            }
        });
    }

    /**
     * Calls getBaseAct() twice; the first call's null check guards the second.
     */
    private boolean isFinishing() {
        return getBaseAct() == null || getBaseAct().isFinishing();
    }

    /**
     * 发送卡片消息到IM--小区
     */
    public void sendBoroughCardMsgToBroker() {
        // Set before validation so that getImCardJumpRule and its onNext pick the borough branch
        // even though they run later.
        this.sendMsgType = 1;
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(boroughId) || TextUtils.isEmpty(brokerId)) {
            ToastUtils.show("数据出错,请稍后重试");
            return;
        }
        // A logged-out user goes to the login route and nothing is fetched; the caller must invoke
        // this method again after login.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        ToastUtils.showToast("信息获取中...");
        Map<String, String> map = new HashMap<>();
        map.put("id", boroughId);
        // The name is optional; only id and city are always sent.
        if (!TextUtil.isEmpty(boroughName))
            map.put("name", boroughName);
        map.put("city", city);

        RetrofitManager.getInstance().create(DefautService.class)
                .getBoroughdata(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<BoroughInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (e.getDisplayMessage() != null) {
                            ToastUtils.show(e.getDisplayMessage());
                        } else {
                            ToastUtils.show("网络不给力，请稍后重试！");
                        }
                        // A failed detail fetch still opens the chat with the broker, only without
                        // a card.
                        openConversation();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughInfo t) {
                        // Drops the result if the Activity is closing or the context is not an
                        // Activity, so no later request or navigation starts.
                        if (isFinishing())
                            return;
                        boroughInfo = t;
                        getImCardJumpRule();
                    }
                });
    }

    /**
     * 发送卡片消息
     */
    private void sendBoroughCardMsg() {
        // Repeats the earlier checks because this runs after two asynchronous calls; on failure
        // the chat still opens.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(boroughId) || TextUtils.isEmpty(brokerId) || imHtmlEntity == null || boroughInfo == null) {
            ToastUtils.show("数据出错,请稍后重试");
            openConversation();
            return;
        }
        // For example, a district "A", a first sub-district "B" and an address "X" give "[ A - B ]
        // X". With only "B" the result is "[ B ] X", and with neither it is "X".
        String area = "";
        if (boroughInfo.getCityarea() != null) {
            area = boroughInfo.getCityarea().getCityarea_name();
        }
        if (boroughInfo.getCityarea2() != null && boroughInfo.getCityarea2().size() > 0) {
            if (TextUtil.isEmpty(area))
                area = boroughInfo.getCityarea2().get(0).getCityarea2_name();
            else
                area += " - " + boroughInfo.getCityarea2().get(0).getCityarea2_name();
        }
        String mapAddress = boroughInfo.getAddr();
        if (!TextUtil.isEmpty(area))
            mapAddress = "[ " + area + " ] " + mapAddress;

        BoroughBean boroughBean = new BoroughBean();
        boroughBean.setTitle(boroughInfo.getName());
        // A borough card carries no house id; the borough id goes in its own field.
        boroughBean.setHouseid(null);
        boroughBean.setBroughid(boroughInfo.getId());
        boroughBean.setMapAddress(mapAddress);
        boroughBean.setPrice(boroughInfo.formatAvg());
        if (boroughInfo.getPics() != null && boroughInfo.getPics().size() > 0)
            boroughBean.setTopImageUrl(boroughInfo.getPics().get(0));

        // The first argument picks the card kind, here 4. The new-house path uses 3 and the
        // second-hand path uses 1. The fourth argument is always "".
        CardUtils cardUtils = new CardUtils(4, city, brokerId, "", brokerTel);
        cardUtils.setBoroughBasicInfo(boroughBean);
        cardUtils.setImHtmlData(imHtmlEntity);
        // The card is sent and the chat opened only inside this callback, so both happen after the
        // system message step has run.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendBoroughCard();
            openConversation();
        });
    }

    /**
     * 发送卡片消息到IM--楼盘
     */
    public void sendNewHouseCardMsgToBroker() {
        this.sendMsgType = 2;
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId)) {
            ToastUtils.show("数据出错,请稍后重试");
            return;
        }
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        ToastUtils.showToast("信息获取中...");
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        // Adds the current user's id, which the borough and second-hand requests do not send.
        map.put("old_user_id", UserInfoUtils.getInstance().getUserId());

        RetrofitManager.getInstance().create(DefautService.class)
                .getHouseInfo(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsDetailEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (e.getDisplayMessage() != null) {
                            ToastUtils.show(e.getDisplayMessage());
                        } else {
                            ToastUtils.show("网络不给力，请稍后重试！");
                        }
                        openConversation();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsDetailEntity t) {
                        if (isFinishing())
                            return;
                        newHouseInfo = t;
                        getImCardJumpRule();
                    }
                });
    }

    /**
     * 发送卡片消息
     */
    private void sendNewHouseCardMsg() {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId) || imHtmlEntity == null || newHouseInfo == null) {
            ToastUtils.show("数据出错,请稍后重试");
            openConversation();
            return;
        }

        CardUtils cardUtils = new CardUtils(3, city, brokerId, "", brokerTel);
        cardUtils.setNewHouseInfo(newHouseInfo, houseId, "");
        cardUtils.setImHtmlData(imHtmlEntity);
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            // Navigates straight to the same conversation route that openConversation uses.
            // brokerId was already checked as non-empty above, so that method's guard adds nothing
            // here.
            ARouter.getInstance().build("/im/conversation_detal").withString("targetId", brokerId).withString("title", "").navigation();
        });
    }

    /**
     * 发送卡片消息到IM---二手房
     */
    public void sendSecondHouseCardMsgToBroker() {
        this.sendMsgType = 3;
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId)) {
            ToastUtils.show("数据出错,请稍后重试");
            return;
        }
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        ToastUtils.showToast("信息获取中...");
        Map<String, String> map = new HashMap<>();
        map.put("house_id", houseId);
        map.put("city", city);
        // A fixed house_type of "1" is sent with every second-hand lookup.
        map.put("house_type", "1");

        // Sets schedulers explicitly, where the other two fetches use
        // TransformUtils.defaultSchedulers(). onNext therefore runs on the Android main thread.
        RetrofitManager.getInstance().create(DefautService.class)
                .getSecondHouseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<HouseSourceInfoEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (e.getDisplayMessage() != null) {
                            ToastUtils.show(e.getDisplayMessage());
                        } else {
                            ToastUtils.show("网络不给力，请稍后重试！");
                        }
                        openConversation();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HouseSourceInfoEntity t) {
                        if (isFinishing())
                            return;
                        secondHouseInfo = t;
                        getImCardJumpRule();
                    }
                });
    }

    /**
     * 发送卡片消息
     */
    private void sendSecondHouseCardMsg() {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId) || imHtmlEntity == null || secondHouseInfo == null) {
            ToastUtils.show("数据出错,请稍后重试");
            openConversation();
            return;
        }

        CardUtils cardUtils = new CardUtils(1, city, brokerId, "", brokerTel);
        // Passes the inner data of the response, not the wrapper entity.
        cardUtils.setSecondBasicInfo(secondHouseInfo.getData(), houseId);
        cardUtils.setImHtmlData(imHtmlEntity);
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendSecondCard();
            openConversation();
        });
    }

    /**
     * Second stage shared by all three card kinds: it checks the detail for the current
     * sendMsgType, requests link data, and hands off to the matching card sender.
     */
    private void getImCardJumpRule() {
        if (sendMsgType == 1) {
            // The checks differ by kind: borough needs boroughId, while the house kinds need
            // houseId.
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(boroughId) || TextUtils.isEmpty(brokerId) || boroughInfo == null) {
                ToastUtils.show("数据出错,请稍后重试");
                return;
            }
        } else if (sendMsgType == 2) {
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId) || newHouseInfo == null) {
                ToastUtils.show("数据出错,请稍后重试");
                return;
            }
        } else if (sendMsgType == 3) {
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(brokerId) || secondHouseInfo == null) {
                ToastUtils.show("数据出错,请稍后重试");
                return;
            }
        }
        // For a new house in city "c" with house id "9", the query is type=newhouseinfo, city=c,
        // house_id=9 plus the pinyin from the fetched detail.
        Map<String, String> map = new HashMap<>();
        if (sendMsgType == 1) {
            map.put("type", "boroughinfo");
            map.put("city", city);
            map.put("borough_id", boroughId);
        } else if (sendMsgType == 2) {
            map.put("type", "newhouseinfo");
            map.put("city", city);
            map.put("house_id", houseId);
            // Safe to read only because the sendMsgType == 2 check above ensured newHouseInfo is
            // non-null.
            map.put("pinyin", newHouseInfo.getPinyin());
        } else if (sendMsgType == 3) {
            map.put("type", "sellinfo");
            map.put("city", city);
            map.put("house_id", houseId);
            // boroughId is not validated for this kind, so it is sent as whatever the builder
            // received, possibly null.
            map.put("borough_id", boroughId);
        }
        // No scheduler transform is applied here, so the thread onNext runs on depends on what
        // CommonApi returns.
        CommonApi.getInstance().getImCardJumpRule(map)
                .subscribe(new ExceptionObserver<ImHtmlEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Unlike the detail fetches, this failure shows no toast and just opens
                        // the chat.
                        openConversation();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ImHtmlEntity imHtmlEntity) {
                        if (isFinishing())
                            return;
                        // The qualified this is needed because the parameter shadows the field of
                        // the same name.
                        ChatToBrokerUtil.this.imHtmlEntity = imHtmlEntity;
                        if (sendMsgType == 1) {
                            sendBoroughCardMsg();
                        } else if (sendMsgType == 2) {
                            sendNewHouseCardMsg();
                        } else if (sendMsgType == 3) {
                            sendSecondHouseCardMsg();
                        }
                    }
                });
    }

    /**
     * Does nothing without a broker id, so the early validation failures never navigate.
     */
    private void openConversation() {
        if (TextUtils.isEmpty(brokerId))
            return;
        ARouter.getInstance().build("/im/conversation_detal").withString("targetId", brokerId).withString("title", "").navigation();
    }

    /**
     * Collects the raw inputs. Nothing is checked at build time: each public send method validates
     * only the fields its card kind needs.
     */
    public static class Builder {

        private Context context;
        private String city;
        private String brokerId;
        private String brokerTel;
        private String payType;
        private String boroughId, boroughName;
        private String houseId;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setBrokerId(String brokerId) {
            this.brokerId = brokerId;
            return this;
        }

        public Builder setBrokerTel(String brokerTel) {
            this.brokerTel = brokerTel;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setBoroughId(String boroughId) {
            this.boroughId = boroughId;
            return this;
        }

        public Builder setBoroughName(String boroughName) {
            this.boroughName = boroughName;
            return this;
        }

        public Builder setHouseId(String houseId) {
            this.houseId = houseId;
            return this;
        }

        /**
         * Each call creates a new instance with its own subscriptions and lifecycle hook.
         */
        public ChatToBrokerUtil build() {
            return new ChatToBrokerUtil(this);
        }
    }

}
