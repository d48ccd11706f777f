/*
 * Builds a house "rich content" card from listing fields and sends it as a private instant message
 * to a broker through the RongIM client. A caller constructs it with context, house type, city and
 * broker id, then calls setBasicInfo before sendCard. sendCard fills empty fields with defaults,
 * formats a description line and a detail-page URL, and sends only while the client reports
 * CONNECTED. Defaults are written back into the fields themselves, so they stay in place for later
 * calls on the same instance.
 */
package com.valmeza.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.service.AIService;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

/**
 * 发送卡片
 */

public class CardUtils {


    /**
     * Price unit suffix, chosen in sendCard from house_type; it stays empty for any type other
     * than 0, 1 or 2.
     */
    private String quan = "";
    private String house_id;
    private String house_title;//标题
    private String house_thumb;//封面
    private String min_price;//价格
    private String city;
    private String broker_id;//经纪人编号
    private int house_type;
    private Context context;
    private String house_totalarea;//面积
    private String house_room;//室
    private String house_hall;//厅
    private String trade_area;//交易区域
    private String borough_name;//所属小区

    /**
     * city may be empty here; sendCard then falls back to the city from the app's current location
     * info.
     */
    public CardUtils(Context mContext, int houseType, String city, String broker_id) {
        this.context = mContext;
        this.house_type = houseType;
        this.city = city;
        this.broker_id = broker_id;
    }

    public void setBasicInfo(String house_id, String house_title, String min_price, String house_thumb,
                             String house_totalarea, String house_room, String house_hall, String trade_area, String borough_name) {
        this.house_id = house_id;
        this.house_title = house_title;
        this.min_price = min_price;
        this.house_thumb = house_thumb;
        this.house_totalarea = house_totalarea;
        this.house_room = house_room;
        this.house_hall = house_hall;
        this.trade_area = trade_area;
        this.borough_name = borough_name;
    }

    /**
     * 房源卡片
     */
    public void sendCard() {
        // Bails out silently, with no retry or queueing, when the client is missing or not
        // connected.
        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }

        if (TextUtils.isEmpty(city)) {
            city = AppContext.getInstance().getLocationInfo().getCity();
        }

        // Without a broker id there is no recipient, and without a house id the URL cannot be
        // built, so nothing is sent.
        if (TextUtils.isEmpty(broker_id) || TextUtils.isEmpty(house_id)) {
            return;
        }

        // Types 0 and 1 are priced as a sale total and type 2 as a monthly rent; e.g. type 1 with
        // min_price "300" yields "300万元", and type 2 with "2500" yields "2500元/月".
        if (house_type == 1 || house_type == 0) {
            quan = "万元";
        } else if (house_type == 2) {
            quan = "元/月";
        }
        if (TextUtils.isEmpty(min_price)) {
            min_price = "0";
        }

        if (TextUtils.isEmpty(trade_area)) {
            trade_area = "";
        } else {
            trade_area = trade_area + "区域";
        }
        // The literal string "null" is treated like an empty value, so missing counts give a
        // layout text of "0室0厅".
        if (TextUtils.isEmpty(house_room) || "null".equals(house_room)) {
            house_room = "0";
        }
        if (TextUtils.isEmpty(house_hall) || "null".equals(house_hall)) {
            house_hall = "0";
        }
        if (TextUtils.isEmpty(house_totalarea)) {
            house_totalarea = "0";
        }
        if (TextUtils.isEmpty(house_title)) {
            house_title = "";
        }
        if (TextUtils.isEmpty(house_thumb)) {
            house_thumb = "http://cdn.example/default_logo.png";
        }
        String house_shi_ting = house_room + "室" + house_hall + "厅";
        // The resource string gets four arguments in this order: trade area (with its suffix, or
        // empty), the rooms-and-halls text, total area, and price with its unit.
        String decribe = String.format(context.getString(R.string.share_decribe),
                trade_area, house_shi_ting, house_totalarea, min_price + quan);
        // Example: city "bj", type 1 and house id "123" give base +
        // "bj/1/123.html?house_id=123&city=bj&is_ios_app=1&houseType=1&platformType=4&appName=zgzf".
        String url = ApiUrls.getInstance().getHouseDetailBaseUrl() + city + "/" + house_type + "/" + house_id + ".html" +
                "?house_id=" + house_id +
                "&city=" + city +
                "&is_ios_app=1" +
                "&houseType=" + house_type +
                "&platformType=4" +
                "&appName=zgzf";
        /**
         * 创建自定义消息实例。
         *
         * @param title       消息标题。
         * @param description 消息描述。
         * @param imageURI    图片 URI 地址。
         * @param url         消息点击区域所打开的链接 URI 地址。
         */
        RichContentMessage message = RichContentMessage.obtain(house_title, decribe, house_thumb, url);
        // The target id is the broker id prefixed with "J_", the same id format ChatPhoneUtil uses
        // to open a conversation with that broker.
        Message mMessageContent = Message.obtain("J_" + broker_id, Conversation.ConversationType.PRIVATE, message);
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // house_title is passed as the push content; the callback only logs success or
            // failure, so the caller never learns the result.
            RongIM.getInstance().sendMessage(mMessageContent, house_title, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    LogUtils.d("CardUtils", "onSuccess" + message);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    LogUtils.d("CardUtils", "onError" + errorCode + " ,message:" + message);
                }
            });
        } else {
            // When the connection is not CONNECTED at this point, the card is neither sent nor
            // queued; AIService is started instead.
            LogUtils.d("CardUtils", "融云为空");
            //融云服务链接没打开，尝试打开
            Intent intent = new Intent(context, AIService.class);
            context.startService(intent);
        }


    }
}
