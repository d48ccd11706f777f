/*
 * Handles clicks inside Rong IM conversations and sends the user to app screens through ARouter.
 * Portrait clicks and "云门店" cards open the broker's shop using the broker record in the local
 * RongYunUser table. Rich cards with an extra JSON field route by house type, and cards without
 * one have their URL parsed into house id, city and type. That last path stores the parsed values
 * in fields and asks the server for the broker's city, and the asynchronous result or error picks
 * the detail screen. Link clicks open the in-app web view.
 */
package com.zhuge.common.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.BrokerCityEntity;
import com.zhuge.common.entity.im.SelfImEntity;
import com.zhuge.common.entity.im.SelfImTextTimeEntity;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.HashMap;

public class MyConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
    /**
     * House id, city and house type from the last URL-parsed card click; jump's callbacks and
     * startCommonSecond read them when the broker-city response arrives.
     */
    private String houseIdAll;
    private String city;
    /**
     * Stays 1 unless the URL's houseType parses as an integer; a value of 2 selects the rental
     * detail screen in startCommonSecond.
     */
    private int houseTypeAll;

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        String userId = userInfo.getUserId();
        // The broker id is the text after the last underscore, so "a_b_42" gives "42"; an id
        // without an underscore is used whole, since lastIndexOf gives -1.
        String brokerId = userId.substring(userId.lastIndexOf("_") + 1);
        RongYunUser rongYunUser = App.getApp().getDaoSession()
                .getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(userId)).unique();
        if (rongYunUser != null) {
            // Returning false leaves the click to Rong IM's default handling, which happens for
            // source "6" and for users without a forum nickname.
            if ("6".equals(rongYunUser.getSource())) return false;
            if (TextUtils.isEmpty(rongYunUser.getForumNickname()) || "null".equals(rongYunUser.getForumNickname()))
                return false;
            AppUtils.jumpToBrokerShop(userId, rongYunUser.getCity());

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", "2");
            hashMap.put("broker_id", brokerId);
            hashMap.put("city", rongYunUser.getCity());
            StatisticsUtils.statisticsSensorsData(context, "C_Watch_BrokerShop", hashMap);

        }
        // True is also returned when no local record exists, so the click is consumed with no
        // screen opened.
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Long clicks on portraits and messages return false, leaving Rong IM's default behavior.
        return false;
    }

    /**
     * 点击消息后走的接口
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {

        // Only rich content cards are handled; any other message type returns false.
        if (message.getContent() instanceof RichContentMessage) {

            RichContentMessage mRichContentMessage = (RichContentMessage) message.getContent();
            // 卡片带有 extra 时按其中的房源类型跳转
            if (!TextUtil.isEmpty(mRichContentMessage.getExtra())) {
                try {
                    // Parsed first as SelfImEntity. Any exception here, including a null house
                    // type in the equals calls, falls back to SelfImTextTimeEntity.
                    SelfImEntity extraEntity = new Gson().fromJson(mRichContentMessage.getExtra(), SelfImEntity.class);
                    if (extraEntity != null) {
                        // "yunmendian" cards open the broker shop whatever their house type.
                        if ("yunmendian".equals(extraEntity.getType())) {
                            AppUtils.jumpToBrokerShop(extraEntity.getBrokerId(), extraEntity.getSend_select_city());
                            return true;
                        }
                        // Routes by house type: 租房 to rental detail, 二手房 to second-hand, 新房 to the
                        // new-house complex by its newhouse id, and 小区 to the estate page with the
                        // card title as name; other types open nothing.
                        if (extraEntity.getHouseType().equals("租房"))
                            ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").withBoolean("from_card", true).navigation();
                        else if (extraEntity.getHouseType().equals("二手房"))
                            ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").withBoolean("from_card", true).navigation();
                        else if (extraEntity.getHouseType().equals("新房"))
                            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", extraEntity.getNewhouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").navigation();
                        else if (extraEntity.getHouseType().equals("小区"))
                            ARouter.getInstance().build("/borough/detail")
                                    .withString("id", extraEntity.getBorough_id())
                                    .withString("broker_id", extraEntity.getBrokerId())
                                    .withString("house_id", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city())
                                    .withString("name", mRichContentMessage.getTitle())
                                    .withString("from_channel", "18").withBoolean("from_card", true)
                                    .navigation();
                    }
                } catch (Exception e) {
                    // Same routing as above, using the alternate entity shape.
                    SelfImTextTimeEntity extraEntity = new Gson().fromJson(mRichContentMessage.getExtra(), SelfImTextTimeEntity.class);
                    if (extraEntity != null) {
                        if ("yunmendian".equals(extraEntity.getType())) {
                            AppUtils.jumpToBrokerShop(extraEntity.getBrokerId(), extraEntity.getSend_select_city());
                            return true;
                        }
                        if (extraEntity.getHouseType().equals("租房"))
                            ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").withBoolean("from_card", true).navigation();
                        else if (extraEntity.getHouseType().equals("二手房"))
                            ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").withBoolean("from_card", true).navigation();
                        else if (extraEntity.getHouseType().equals("新房"))
                            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", extraEntity.getNewhouse_id())
                                    .withString("city", extraEntity.getSend_select_city()).withString("from_channel", "18").navigation();
                        else if (extraEntity.getHouseType().equals("小区"))
                            ARouter.getInstance().build("/borough/detail")
                                    .withString("id", extraEntity.getBorough_id())
                                    .withString("broker_id", extraEntity.getBrokerId())
                                    .withString("house_id", extraEntity.getHouse_id())
                                    .withString("city", extraEntity.getSend_select_city())
                                    .withString("name", mRichContentMessage.getTitle())
                                    .withString("from_channel", "18").withBoolean("from_card", true)
                                    .navigation();
                    }
                }
                // A card with extra returns true once routing finishes, even if no route matched.
                return true;
            }
            // 无 extra 时从 url 中解析房源参数
            String url = ((RichContentMessage) message.getContent()).getUrl();

            // "云门店" as the whole URL marks a shop card, and the sender's id, not the conversation
            // target, supplies the broker.
            if ("云门店".equals(url)) {
                String userId = message.getSenderUserId();
                String brokerId = userId.substring(userId.lastIndexOf("_") + 1);
                RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao()
                        .queryBuilder()
                        .where(RongYunUserDao.Properties.RongYunUserId.eq(userId))
                        .unique();
                if (rongYunUser != null) {
                    AppUtils.jumpToBrokerShop(userId, rongYunUser.getCity());
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("from", "2");
                    hashMap.put("broker_id", brokerId);
                    hashMap.put("city", rongYunUser.getCity());
                    StatisticsUtils.statisticsSensorsData(context, "C_Watch_BrokerShop", hashMap);
                }
                // Consumed even when no local broker record is found.
                return true;
            }
            HashMap<String, String> mapData = new HashMap<>();
            // Parameters follow "?" and only those with "key=value" are read. For example
            // "p?house_id=12&city=bj&houseType=2" gives house_id 12, city bj, houseType 2.
            String[] urls = url.split("\\?");
            // Only the text after the first "?" is read; a URL without one yields no parameters,
            // leaving house id, city and type null.
            String[] parameter = urls.length > 1 ? urls[1].split("&") : new String[0];
            for (String parameterTemp : parameter) {
                String[] keyValue = parameterTemp.split("=");
                // Pairs without "=" or with an empty value are skipped, and a repeated key keeps
                // its last value.
                if (keyValue.length > 1)
                    mapData.put(keyValue[0], keyValue[1]);
            }
            houseIdAll = mapData.get("house_id");
            city = mapData.get("city");

            String houseType = mapData.get("houseType");
            // Default 1, so a missing or non-numeric houseType, whose exception is caught below,
            // routes to second-hand.
            houseTypeAll = 1;
            try {
                houseTypeAll = Integer.valueOf(houseType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String id = message.getTargetId();
            // The broker id comes from the conversation target after its last underscore; an id
            // ending in "_" gives an empty string and returns false.
            String brokerId = id.substring(id.lastIndexOf("_") + 1);
            if (TextUtils.isEmpty(brokerId))
                return false;
            HashMap<String, String> params = new HashMap<>();
            mapData.put("category", id.contains("W_") ? "2" : "1");

            params.put("broker_id", brokerId);
            jump(brokerId, params);
            return true;
        }
        return false;
    }

    /**
     * Asks the server for the broker's city. A non-null result opens second-hand detail with the
     * stored house id and city, while a null result or an error falls back to startCommonSecond,
     * which also uses the parsed house type.
     */
    private void jump(String brokerId, HashMap<String, String> params) {
        RetrofitManager.getInstance().create(DefautService.class)
                .getSelectBrokerCity(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<BrokerCityEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        startCommonSecond();
                    }

                    @Override
                    public void onNext(BrokerCityEntity.DataBean dataBean) {
                        if (dataBean != null) {
                            ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", houseIdAll)
                                    .withString("city", city).navigation();

                        } else {
                            startCommonSecond();
                        }

                    }
                });
    }

    /**
     * Chooses rental detail when the parsed house type is 2 and second-hand detail otherwise, both
     * tagged with channel 18; for example houseType=2 opens the rental screen.
     */
    private void startCommonSecond() {
        if (houseTypeAll == 2)
            ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", houseIdAll)
                    .withString("city", city).withString("from_channel", "18").navigation();
        else
            ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", houseIdAll)
                    .withString("city", city).withString("from_channel", "18").navigation();
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        // A non-empty link opens in the app's web view and is consumed, while an empty one returns
        // false so Rong IM handles it.
        if (!TextUtil.isEmpty(s)) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", s).navigation();
            return true;
        } else {
            return false;
        }
    }
}
