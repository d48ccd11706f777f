/*
 * Sends property cards and text messages to a broker's private Rong IM conversation and reports
 * each chat start to the backend. A CardUtils instance holds the recipient (mTarget, or brokerId
 * for a few methods), the city, the house type and one listing entity. Callers pick a constructor,
 * call the setter that matches the listing kind, call setImHtmlData, then call the matching send
 * method. The card send methods put a title, description, image and detail-page URL into a
 * RichContentMessage, attach JSON extras built by getExtras and pass it to sendCardNew, which
 * sends only while the IM connection is up. When a new-house list entity or a list-entry house is
 * set, getExtras also uploads an analytics map through addSensorInterface.
 */
package com.zhuge.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BoroughBean;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.entity.im.SelfImEntity;
import com.zhuge.common.immessage.selfmessage.MySystemMessage;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.service.AIService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are mutable: send methods overwrite houseType, isAutoReply and phone, so reusing one
 * instance for a second card carries those values over.
 */
public class CardUtils {
    public static final int CMS_IM_HUXING = 0;
    public static final int CMS_IM_MAP = 1, CMS_IM_BIJIA = 2;
    /**
     * Second path segment of every detail URL. sendSecondCard forces it to 1 and
     * sendCmsCard/sendCmsText force it to 3. sendSecondRentStoreCard treats 1 as a sale listing
     * priced in 万 and any other value as a rental priced per month.
     */
    private int houseType;
    //城市英文名称
    private String city;
    //经纪人ID
    private String brokerId;
    //所用平台A、J、W
    private String toProject;
    //自动回复
    private boolean isAutoReply = true;
    /**
     * minPrice through houseThumb are filled only by setBasicInfo and read only by sendCard, which
     * replaces empty values with defaults in place.
     */
    private String minPrice;
    private String tradeArea;
    private String houseRoom;
    private String houseHall;
    private String houseTotalarea;
    private String houseTitle;
    private String houseThumb;
    /**
     * Listing id placed in both the URL path and the house_id query parameter. Each setter that
     * takes an entity or id overwrites it.
     */
    private String houseId;
    private String boroughid;
    /**
     * Price unit suffix. setBasicInfo turns null into "", and sendCard overwrites it for house
     * types 0, 1 and 2 only.
     */
    private String quan = "";
    /**
     * New-house project id, set by setNewHouseInfo, setNewBasicInfo or setCmsDetailInfo. Both
     * getExtras overloads and sendRebackMsg copy it into message extras.
     */
    private String newhouseid;
    private String payType;
    /**
     * Receiver phone. If it is empty, getExtras fills it from the stored broker record and keeps
     * that value for later calls.
     */
    private String phone;

    //新房列表
    private CmsNewHouseEntity newHouseStoreBean;
    //新房
    private CmsDetailEntity cmsDetailEntity;
    //出租
    private HouseDetailInfoEntity rentDetailBean;
    //二手房
    private HouseSourceInfoEntity.DataBean secondDetailBean;
    //小区
    private BoroughBean boroughBean;
    //二手房\出租专用
    private Hourse secondRentStoreBean;
    //im H5链接
    private ImHtmlEntity imHtmlEntity;
    /**
     * Set only by the two constructors that take a Context. sendCard needs it for the string
     * resource, and insertSystemMessage falls back to the application when it is null.
     */
    private Context context;
    /**
     * Rong conversation target id for most send paths. It is also the key under which SpUtils
     * keeps the broker's comma-separated receiver record. sendCard and sendExpertMsg ignore it and
     * address "J_" + brokerId instead.
     */
    private String mTarget;
    /**
     * Used only by sendExpertMsg to build its question text.
     */
    private String boroughName;

    /**
     * mTarget is toProject and brokerId joined with no separator. Any underscore that the later
     * split("_") calls rely on must already be in the arguments; for example "W_" and "42" give
     * "W_42". No Context is stored, so sendCard cannot be used with this constructor.
     */
    public CardUtils(int houseType, String city, String brokerId, String toProject, String phone) {
        this.houseType = houseType;
        this.city = city;
        this.brokerId = brokerId;
        this.toProject = toProject;
        // With an empty toProject, the bare broker id becomes the target, so the "_"-based
        // to_project and agent_id parsing in getExtras sees no prefix.
        if (!TextUtil.isEmpty(toProject)) {
            mTarget = toProject + brokerId;
        } else {
            mTarget = brokerId;
        }
        this.phone = phone;
    }

    public CardUtils(Context context, int houseType, String city) {
        this.context = context;
        this.houseType = houseType;
        this.city = city;
    }

    public CardUtils(Context context, int houseType, String city, String brokerId) {
        this.context = context;
        this.houseType = houseType;
        this.city = city;
        this.brokerId = brokerId;
        // replace removes every "J_" and "W_" occurrence from brokerId, but mTarget keeps the
        // argument unchanged. For example "J_42" gives brokerId "42" and mTarget "J_42", so
        // sendCard still addresses "J_42".
        this.brokerId = brokerId.replace("J_", "").replace("W_", "");
        this.mTarget = brokerId;
    }

    public CardUtils(String brokerId) {
        // Only the target is set. City, houseType and context stay unset, so this form suits the
        // text-only paths (sendCmsMsg, insertSystemMessage, switchTochat).
        this.mTarget = brokerId;
    }

    public CardUtils(String boroughName, String brokerId) {
        // mTarget stays null. sendExpertMsg addresses "J_" + brokerId directly, so it does not
        // need mTarget.
        this.boroughName = boroughName;
        this.brokerId = brokerId;
    }

    //自动回复
    public void setAutoReply(boolean autoReply) {
        // Stored, but the send callbacks here do not branch on it. sendNewStoreCard and
        // sendSecondRentStoreCard reset it to false before sending.
        isAutoReply = autoReply;
    }

    /**
     * Fills the plain-string fields that only sendCard consumes. A null quan is stored as "" so
     * the later string concatenation in sendCard does not append the text "null".
     */
    public void setBasicInfo(String id, String title, String minPrice, String thumb, String area, String room, String hall, String tradeArea, String quan) {
        this.houseId = id;
        this.houseTitle = title;
        this.minPrice = minPrice;
        this.houseThumb = thumb;
        this.houseTotalarea = area;
        this.houseRoom = room;
        this.houseHall = hall;
        this.tradeArea = tradeArea;
        // sendCard replaces this value when houseType is 0, 1 or 2, so a caller-supplied unit
        // survives only for other house types.
        this.quan = quan == null ? "" : quan;
    }

    /*************************新房列表卡片******************/

    public void sendNewStoreCard() {
        //卡片标记
        String title = newHouseStoreBean.getName();
        // Needs setNewBasicInfo first: it supplies newHouseStoreBean and newhouseid, and
        // newhouseid is used as the URL id. Because newHouseStoreBean is set, getExtras also
        // uploads the new-house analytics map while building the extras.
        String description = newHouseStoreBean.getAddress();
        String imageUrl = newHouseStoreBean.getThumb();
        // Any card without an image gets the same fixed logo URL. The other card builders below
        // use the same fallback.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + newhouseid + ".html?house_id=" + newhouseid
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        // getPrice() is dereferenced without a null check, so the entity must carry a price
        // object. getExtras also needs imHtmlEntity, so setImHtmlData must be called before this.
        richContentMessage.setExtra(getExtras("新房", newHouseStoreBean.getPrice().getPrice()));
        // Cleared before sending so the send is marked as coming from a list entry rather than a
        // detail page.
        isAutoReply = false;
        sendCardNew(richContentMessage);
    }

    /*************************租房卡片******************/
    public void setRentBasicInfo(HouseDetailInfoEntity bean, String houseId) {
        // houseId comes from the caller, not from the entity, and becomes both the URL path id and
        // the extras house_id.
        this.rentDetailBean = bean;
        this.houseId = houseId;
    }

    // App 到 IM 的链接
    public void sendRentCard() {
        String title = rentDetailBean.getHouse_title();
        // The description joins rooms, halls and area with "|", for example 2, 1 and "" give
        // "2室1厅|0m²". The pay type is appended only when it is non-empty.
        String description = rentDetailBean.getHouse_room() + "室" + rentDetailBean.getHouse_hall() + "厅|"
                + getNoNullString(rentDetailBean.getHouse_totalarea(), "m²");
        if (!TextUtil.isEmpty(rentDetailBean.getPay_type())) {
            description += "|" + rentDetailBean.getPay_type();
        }
        String imageUrl = "";
        // The first thumbnail is used only when the list exists and is non-empty; otherwise the
        // logo fallback below applies.
        if (rentDetailBean.getHouse_thumb_arr() != null && !rentDetailBean.getHouse_thumb_arr().isEmpty()) {
            imageUrl = rentDetailBean.getHouse_thumb_arr().get(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + houseId + ".html?house_id=" + houseId
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";
        // The URL is the detail base plus city/houseType/houseId.html, with id, city and houseType
        // repeated as query parameters. For example city "bj", type 2 and id "100" give
        // ".../bj/2/100.html?house_id=100&city=bj&...&houseType=2&...".
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        // The rental price is shown as min_price + "元/月" in the extras. The card itself carries no
        // price text.
        richContentMessage.setExtra(getExtras("租房", rentDetailBean.getMin_price() + "元/月"));
        sendCardNew(richContentMessage);
    }

    /*************************小区卡片******************/
    public void setBoroughBasicInfo(BoroughBean bean) {
        // Copies the compound's house id and compound id so that getExtras can add house_id and
        // borough_id. Setting boroughBean also makes sendCardNew send a follow-up question after
        // the card.
        this.boroughBean = bean;
        this.houseId = boroughBean.getHouseid();
        this.boroughid = boroughBean.getBroughid();
    }

    // App 到 IM 的链接
    public void sendBoroughCard() {
        //卡片标记
        String title = boroughBean.getTitle();
        // The description is the compound's map address alone, without the room/area format used
        // by the listing cards.
        String description = boroughBean.getMapAddress();
        String imageUrl = boroughBean.getTopImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + houseId + ".html?house_id=" + houseId
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        // The compound price is labelled with the per-month unit, the same suffix the rental card
        // uses.
        richContentMessage.setExtra(getExtras("小区", boroughBean.getPrice() + "元/月"));
        sendCardNew(richContentMessage);
    }

    /**
     * Prepares sendCmsCard and sendCmsText without touching city. payType is appended to the card
     * description when it is non-empty.
     */
    public void setNewHouseInfo(CmsDetailEntity bean, String houseId, String payType) {
        this.cmsDetailEntity = bean;
        this.newhouseid = houseId;
        this.payType = payType;
    }




    /*************************二手房卡片******************/
    public void setSecondBasicInfo(HouseSourceInfoEntity.DataBean bean, String houseId) {
        // Source for sendSecondCard. The id is supplied separately, as with setRentBasicInfo.
        this.secondDetailBean = bean;
        this.houseId = houseId;
    }

    /*************************二手房/出租 找房列表进入卡片******************/
    public void setSecondRentStoreBasicInfo(Hourse bean) {
        // houseId is taken from the entity. Setting this bean also selects the second analytics
        // branch in getExtras, unless newHouseStoreBean is already set.
        this.secondRentStoreBean = bean;
        houseId = secondRentStoreBean.getId();
    }

    // im h5链接跳转
    public void setImHtmlData(ImHtmlEntity imHtmlEntity) {
        // Supplies the per-platform links (android, h5, ios, pc, wxymd, xcx) that getExtras copies
        // into the extras JSON. It must be set before any card send that calls the two-argument
        // getExtras.
        this.imHtmlEntity = imHtmlEntity;
    }

    /**
     * Builds the card for a sale or rental house opened from a search list. houseType decides the
     * title form, the price unit and the house-type label.
     */
    public void sendSecondRentStoreCard() {
        // For houseType 1 the title is the plain house title. Otherwise it is prefixed with the
        // rent type, for example "整租|" followed by the title.
        String title = houseType == 1 ? secondRentStoreBean.getHouse_title() : secondRentStoreBean.getRent_type() + "|" + secondRentStoreBean.getHouse_title();
        String description = secondRentStoreBean.getHouse_room() + "室" + secondRentStoreBean.getHouse_hall() + "厅|"
                + getNoNullString(secondRentStoreBean.getHouse_totalarea(), "m²");
        // The compound name is appended to the description only when present, after rooms, halls
        // and area.
        if (!TextUtil.isEmpty(secondRentStoreBean.getBorough_name())) {
            description += "|" + secondRentStoreBean.getBorough_name();
        }

        String imageUrl = "";
        Object object = secondRentStoreBean.getHouse_thumb();

        // house_thumb is untyped: an array is converted to a list and its first element used.
        // Otherwise a plain String value is used as is, and anything else falls through to the
        // logo.
        List<String> lists = ObjectUtil.changeToList(secondRentStoreBean.getHouse_thumb(), String[].class);
        if (lists != null && !lists.isEmpty()) {
            imageUrl = lists.get(0);
        } else if (object != null && object instanceof String) {
            imageUrl = (String) object;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + houseId + ".html?house_id=" + houseId
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";

        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        // This local shadows the quan field, so this unit choice does not change the value
        // sendCard would use later.
        String quan = houseType == 1 ? "万" : "元/月";
        richContentMessage.setExtra(getExtras(houseType == 1 ? "二手房" : "租房", secondRentStoreBean.getMin_price() + quan));
        isAutoReply = false;
        sendCardNew(richContentMessage);
    }


    /**
     * houseType is forced to 1 before the URL is built, so the card always links to the
     * second-hand detail path whatever the constructor received. The change persists on the
     * instance.
     */
    public void sendSecondCard() {
        houseType = 1;
        //卡片标记
        String title = secondDetailBean.getHouse_title();
        String description = secondDetailBean.getHouse_room() + "室" + secondDetailBean.getHouse_hall() + "厅|"
                + getNoNullString(secondDetailBean.getHouse_totalarea(), "m²");
        // Appends pay_type when present, the same way the rental card does.
        if (!TextUtil.isEmpty(secondDetailBean.getPay_type())) {
            description += "|" + secondDetailBean.getPay_type();
        }

        // house_thumb is converted as a String array, and its first entry is taken when the list
        // is non-empty.
        List<String> lists = ObjectUtil.changeToList(secondDetailBean.getHouse_thumb(), String[].class);
        String imageUrl = "";
        if (lists != null && !lists.isEmpty()) {
            imageUrl = lists.get(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + houseId + ".html?house_id=" + houseId
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        // The price is min_price + "万"; no null-to-zero defaulting happens here, unlike
        // getNoNullString for area.
        richContentMessage.setExtra(getExtras("二手房", secondDetailBean.getMin_price() + "万"));
        sendCardNew(richContentMessage);
    }

    /*************************新房卡片******************/
    public void sendCmsCard() {
        // Without a detail entity nothing is sent. houseType is then forced to 3, so the URL uses
        // the new-house path segment and the change persists on the instance.
        if (cmsDetailEntity == null) {
            return;
        }
        houseType = 3;
        //卡片标记
        String title = cmsDetailEntity.getName();
        String description = cmsDetailEntity.getAddress();
        if (!TextUtil.isEmpty(payType)) {
            description += "|" + payType;
        }
        String imageUrl = "";
        // Image selection: if the first picture group has a pic list, its first entry is used,
        // even when that list is empty, which leaves the logo fallback. Only when the first group
        // or its pic list is null does the first video's pic_url become the image.
        if (cmsDetailEntity.getPictures_android() != null && cmsDetailEntity.getPictures_android().size() > 0) {
            ArrayList<CmsDetailEntity.TopPic> topPicsList = cmsDetailEntity.getPictures_android();
            if (topPicsList.get(0) != null && topPicsList.get(0).getPic() != null) {
                ArrayList<String> strings = topPicsList.get(0).getPic();
                if (strings != null && strings.size() > 0) {
                    imageUrl = strings.get(0);
                }
            } else {
                //  视频
                if (topPicsList.get(0) != null && topPicsList.get(0).getItems() != null && !topPicsList.get(0).getItems().isEmpty()) {
                    CmsDetailEntity.TopVideo video = topPicsList.get(0).getItems().get(0);
                    if (video != null) {
                        imageUrl = video.getPic_url();
                    }
                }
            }
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://pic.example/logo.png";
        }
        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + newhouseid + ".html?house_id=" + newhouseid
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, imageUrl, url);
        richContentMessage.setExtra(getExtras("新房", cmsDetailEntity.getPrice().getPrice()));
        sendCardNew(richContentMessage);
    }

    /**
     * Sends a text question instead of a card. It forces houseType to 3 and needs cmsDetailEntity
     * with a price object, because the extras read its price without a null check.
     */
    public void sendCmsText(String message) {
        houseType = 3;
        // 创建消息内容
        TextMessage textMessage = TextMessage.obtain(message);
        textMessage.setExtra(getExtras("新房", cmsDetailEntity.getPrice().getPrice()));
        sendCmsTextNew(textMessage);
    }

    /*********************** 卡片extras字段封装 ****************/
    private String getExtras(String housetType, String price) {
        // Builds the JSON extras attached to a card or text. It fills a SelfImEntity from the
        // instance fields, the stored broker record, the local user and imHtmlEntity. As a side
        // effect it uploads an analytics map when newHouseStoreBean or secondRentStoreBean is set.
        // The new-house branch takes priority, so at most one upload happens per call.
        String receiverSelectCity = "";
        String receiverCity = "";
        // The stored broker record for mTarget is a comma-separated string with at least four
        // fields: receiver city, receiver select city, receiver phone and chat id. For example
        // "c0,c1,p2,id3" gives receiver_city "c0", receiver_select_city "c1", phone "p2" and
        // chat_id "id3".
        if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTarget))) {
            String mXml = SpUtils.getBrokerReceiverCity(App.getApp(), mTarget);
            receiverCity = mXml.split(",")[0];
            receiverSelectCity = mXml.split(",")[1];
        }
        SelfImEntity selfImEntity = new SelfImEntity();
        selfImEntity.setAndroid(imHtmlEntity.getAndroid());
        // Optional ids are set only when non-empty, so absent ids keep SelfImEntity's own default
        // rather than an empty string.
        if (!TextUtil.isEmpty(boroughid))
            selfImEntity.setBorough_id(boroughid);
        selfImEntity.setH5(imHtmlEntity.getH5());
        selfImEntity.setFrom_project("");
        if (!TextUtil.isEmpty(houseId))
            selfImEntity.setHouse_id(houseId);
        selfImEntity.setHouseType(housetType);
        selfImEntity.setIos(imHtmlEntity.getIos());
        if (!TextUtil.isEmpty(newhouseid))
            selfImEntity.setNewhouse_id(newhouseid);
        selfImEntity.setPc(imHtmlEntity.getPc());
        selfImEntity.setPrice(price);
        selfImEntity.setReceiver_city(receiverCity);
        // A constructor-supplied phone wins. Otherwise the third record field is used and also
        // stored in the phone field, so later calls on this instance skip the lookup.
        if (!TextUtil.isEmpty(phone)) {
            selfImEntity.setReceiver_phone(phone);
        } else {
            if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTarget))) {
                String mXml = SpUtils.getBrokerReceiverCity(App.getApp(), mTarget);
                String mPhone = mXml.split(",")[2];
                phone = mPhone;
                selfImEntity.setReceiver_phone(phone);
            }
        }
        selfImEntity.setReceiver_select_city(receiverSelectCity);
        selfImEntity.setSend_city(SpUtils.getString(App.getApp(), "curLocalCity"));
        selfImEntity.setSend_id(RongIM.getInstance().getCurrentUserId());
        selfImEntity.setSend_phone(SpUtils.getString(App.getApp(), "user_phone"));
        // Uses the current city's getCity value, while the no-argument getExtras uses getCity_name
        // for the same field.
        selfImEntity.setSend_select_city(App.getApp().getCurCity().getCity());
        selfImEntity.setSend_time(System.currentTimeMillis());
        selfImEntity.setSpread("");
        if (!TextUtil.isEmpty(mTarget))
            selfImEntity.setReceiver_id(mTarget);
        // Without a stored record, the chat id is built as current user id + "^" + target, for
        // example "u1^J_42". The analytics branches below use the same rule.
        if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTarget))) {
            String mXml = SpUtils.getBrokerReceiverCity(App.getApp(), mTarget);
            String chatId = mXml.split(",")[3];
            selfImEntity.setChat_id(chatId);
        } else {
            selfImEntity.setChat_id(RongIM.getInstance().getCurrentUserId() + "^" + mTarget);
        }
        // to_project is the text before the first underscore, for example "J_42" gives "J". A
        // target without an underscore leaves it unset.
        if (!TextUtil.isEmpty(mTarget) && mTarget.contains("_"))
            selfImEntity.setTo_project(mTarget.split("_")[0]);
        selfImEntity.setWxymd(imHtmlEntity.getWxymd());
        selfImEntity.setXcx(imHtmlEntity.getXcx());

        // Analytics for a new-house list entry. Stored-record values take priority for
        // target_city, chat_id and target_username. Without a record, target_username falls back
        // to the app's agent phone.
        if (newHouseStoreBean != null) {
            Map<String, String> mapInfo = new HashMap<>();
            if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTarget))) {
                String mXml = SpUtils.getBrokerReceiverCity(App.getApp(), mTarget);
                mapInfo.put("target_city", mXml.split(",")[0]);
                mapInfo.put("chat_id", mXml.split(",")[3]);
                mapInfo.put("target_username", mXml.split(",")[2]);
            } else {
                mapInfo.put("chat_id", RongIM.getInstance().getCurrentUserId() + "^" + mTarget);
                if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                    mapInfo.put("target_username", App.getApp().getAgenttel());
            }
            if (!TextUtil.isEmpty(mTarget)) {
                // house_origin is "1" when a prefixed target contains "J" anywhere, otherwise "2"
                // if it contains "W". An unprefixed target gets "4" only when a second-hand,
                // rental or compound entity is also set.
                if (mTarget.contains("_")) {
                    mapInfo.put("target_product", mTarget.split("_")[0]);
                    if (mTarget.contains("J")) {
                        mapInfo.put("house_origin", "1");
                    } else if (mTarget.contains("W")) {
                        mapInfo.put("house_origin", "2");
                    }
                } else {
                    if (secondDetailBean != null || rentDetailBean != null || boroughBean != null)
                        mapInfo.put("house_origin", "4");
                }
            }
            // mTarget is dereferenced here and at the agent_id split without a null check, so this
            // branch requires a non-null target.
            mapInfo.put("target_id", mTarget);
            if (!TextUtil.isEmpty(newHouseStoreBean.getId()))
                mapInfo.put("complex_id", newHouseStoreBean.getId());
            if (!TextUtil.isEmpty(newHouseStoreBean.getName()))
                mapInfo.put("complex_name", newHouseStoreBean.getName());
            if (newHouseStoreBean.getPrice() != null && !TextUtil.isEmpty(newHouseStoreBean.getPrice().getPrice()))
                mapInfo.put("complex_price", newHouseStoreBean.getPrice().getPrice());
            if (newHouseStoreBean.getStatus() != null && !TextUtil.isEmpty(newHouseStoreBean.getStatus().getName()))
                mapInfo.put("house_state", newHouseStoreBean.getStatus().getName());
            if (!TextUtil.isEmpty(App.getApp().getCompanyid()))
                mapInfo.put("company_id", App.getApp().getCompanyid());
            if (!TextUtil.isEmpty(App.getApp().getCompanyname()))
                mapInfo.put("company_name", App.getApp().getCompanyname());
            if (!TextUtil.isEmpty(App.getApp().getAgentname()))
                mapInfo.put("agent_name", App.getApp().getAgentname());

            // agent_id is the segment after the first underscore: "J_42" gives "42", while "42"
            // alone is used whole.
            if (mTarget.contains("_")) {
                mapInfo.put("agent_id", mTarget.split("_")[1]);
            } else {
                mapInfo.put("agent_id", mTarget);
            }
            if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                mapInfo.put("agent_phone", App.getApp().getAgenttel());
            //上传
            addSensorInterface(mapInfo);
        } else if (secondRentStoreBean != null) {
            Map<String, String> mapInfo = new HashMap<>();
            if (!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTarget))) {
                String mXml = SpUtils.getBrokerReceiverCity(App.getApp(), mTarget);
                mapInfo.put("target_city", mXml.split(",")[0]);
                mapInfo.put("chat_id", mXml.split(",")[3]);
                mapInfo.put("target_username", mXml.split(",")[2]);
            } else {
                mapInfo.put("chat_id", RongIM.getInstance().getCurrentUserId() + "^" + mTarget);
                if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                    mapInfo.put("target_username", App.getApp().getAgenttel());
            }
            if (!TextUtil.isEmpty(mTarget)) {
                if (mTarget.contains("_")) {
                    mapInfo.put("target_product", mTarget.split("_")[0]);
                    if (mTarget.contains("J")) {
                        mapInfo.put("house_origin", "1");
                    } else if (mTarget.contains("W")) {
                        mapInfo.put("house_origin", "2");
                    }
                } else {
                    if (secondDetailBean != null || rentDetailBean != null || boroughBean != null)
                        mapInfo.put("house_origin", "4");
                }
            }
            if (!TextUtil.isEmpty(secondRentStoreBean.getMin_price()))
                mapInfo.put("house_price", secondRentStoreBean.getMin_price());
            if (!TextUtil.isEmpty(secondRentStoreBean.getId()))
                mapInfo.put("house_id", secondRentStoreBean.getId());
            if (!TextUtil.isEmpty(secondRentStoreBean.getTag_desc()))
                mapInfo.put("house_tag", secondRentStoreBean.getTag_desc());
            if (!TextUtil.isEmpty(secondRentStoreBean.getRent_type()))
                mapInfo.put("rent_type", secondRentStoreBean.getRent_type());
            if (!TextUtil.isEmpty(secondRentStoreBean.getHouse_totalarea()))
                mapInfo.put("house_area", secondRentStoreBean.getHouse_totalarea());
            if (!TextUtil.isEmpty(secondRentStoreBean.getHouse_toward()))
                mapInfo.put("house_toward", secondRentStoreBean.getHouse_toward());
            if (!TextUtil.isEmpty(secondRentStoreBean.getCityarea_name()))
                mapInfo.put("cityarea_name", secondRentStoreBean.getCityarea_name());
            if (!TextUtil.isEmpty(secondRentStoreBean.getCityarea2_id()))
                mapInfo.put("cityarea2_id", secondRentStoreBean.getCityarea2_id());
            if (!TextUtil.isEmpty(secondRentStoreBean.getSubway_str()))
                mapInfo.put("subway_station", secondRentStoreBean.getSubway_str());
            if (!TextUtil.isEmpty(secondRentStoreBean.getBorough_id()))
                mapInfo.put("borough_id", secondRentStoreBean.getBorough_id());
            if (!TextUtil.isEmpty(secondRentStoreBean.getBorough_name()))
                mapInfo.put("borough_name", secondRentStoreBean.getBorough_name());
            if (!TextUtil.isEmpty(secondRentStoreBean.getHouse_title()))
                mapInfo.put("house_name", secondRentStoreBean.getHouse_title());
            if (!TextUtil.isEmpty(App.getApp().getCompanyid()))
                mapInfo.put("company_id", App.getApp().getCompanyid());
            if (!TextUtil.isEmpty(App.getApp().getCompanyname()))
                mapInfo.put("company_name", App.getApp().getCompanyname());
            if (!TextUtil.isEmpty(App.getApp().getAgentname()))
                mapInfo.put("agent_name", App.getApp().getAgentname());
            if (mTarget.contains("_")) {
                mapInfo.put("agent_id", mTarget.split("_")[1]);
            } else {
                mapInfo.put("agent_id", mTarget);
            }
            if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                mapInfo.put("agent_phone", App.getApp().getAgenttel());
            //上传
            addSensorInterface(mapInfo);
        }
        // Serialised with a fresh Gson, so the JSON carries whatever fields SelfImEntity has after
        // the setters above.
        return new Gson().toJson(selfImEntity);
    }

    /**
     * Adds user identity, platform, app name/version and device fields to the caller's map, which
     * is modified in place, then posts it through CommonApi.useIm. Results and errors are
     * discarded, so callers get no feedback and nothing retries.
     */
    public static void addSensorInterface(Map<String, String> mapInfo) {
        if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            // The same user id is sent under both user_id and uid. The login name is sent as both
            // user_phone and username.
            mapInfo.put("user_id", UserInfoUtils.getInstance().getUserId());
            mapInfo.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserName()))
            mapInfo.put("user_phone", UserInfoUtils.getInstance().getUserName());
        mapInfo.put("platform", "4");
        if (!TextUtil.isEmpty(getSystemModel()))
            mapInfo.put("model", getSystemModel());
        mapInfo.put("app_name", "zgzf");
        // Version, os and os_version are always added, unlike the user fields, which need a
        // non-empty value.
        mapInfo.put("version", BaseApplication.getApp().getVersionName());
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName()))
            mapInfo.put("username", UserInfoUtils.getInstance().getUserName());
        if (!TextUtil.isEmpty(getDeviceBrand()))
            mapInfo.put("manufacturer", getDeviceBrand());
        mapInfo.put("os", "Android");
        mapInfo.put("os_version", android.os.Build.VERSION.RELEASE);
        CommonApi.getInstance().useIm(mapInfo).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onNext(JsonObject jsonObject) {
            }
        });
    }

    /**
     * Build.BRAND is the consumer-visible brand, reported as "manufacturer" by addSensorInterface.
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getSystemModel() {
        // Build.MODEL is reported under the "model" key.
        return android.os.Build.MODEL;
    }

    /**
     * 上报拨打经纪人电话的点击
     */
    public static void addClicktel(ClickTelEntity clickTelEntity) {
        // broker_id, click_type and from_type are put as given, even when null. member_id is added
        // only for a logged-in user and other_id only when non-empty. The call is fire-and-forget
        // like addSensorInterface.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("broker_id", clickTelEntity.getBroker_id());
        mapInfo.put("click_type", clickTelEntity.getClick_type());
        mapInfo.put("from_type", clickTelEntity.getFrom_type());
        if (UserInfoUtils.getInstance().isLogin())
            mapInfo.put("member_id", UserInfoUtils.getInstance().getUserId());
        if (!TextUtil.isEmpty(clickTelEntity.getOther_id()))
            mapInfo.put("other_id", clickTelEntity.getOther_id());
        CommonApi.getInstance().clicktel(mapInfo).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onNext(JsonObject jsonObject) {
            }
        });
    }


    /************************发送卡片消息*******************************/

    /**
     * 发送文本信息
     */
    private void sendCmsTextNew(TextMessage content) {
        // When the IM client is missing or not connected, it starts AIService and returns. The
        // message is dropped rather than queued, so the caller must send again after reconnecting.
        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            LogUtils.d("CardUtils", "融云为空");
            Intent intent = new Intent(App.getApp(), AIService.class);
            App.getApp().startService(intent);
            return;
        }
        // Silently skips sending when there is no target, for example for an instance built with
        // the (boroughName, brokerId) constructor.
        if (TextUtil.isEmpty(mTarget))
            return;
        /** 创建消息体----------需要跳转的参数*/
        Message message = Message.obtain(mTarget, Conversation.ConversationType.PRIVATE, content);
        /** 发送消息。*/
        RongIM.getInstance().sendMessage(message, content.getContent(), null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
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
    }

    /**
     * 发送卡片信息
     */
    private void sendCardNew(RichContentMessage content) {
        // This is the common send path for every card builder. It uses the same connect check and
        // AIService start as sendCmsTextNew, and returns without sending when disconnected or
        // without a target.
        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            LogUtils.d("CardUtils", "融云为空");
            Intent intent = new Intent(App.getApp(), AIService.class);
            App.getApp().startService(intent);
            return;
        }

        if (TextUtil.isEmpty(mTarget))
            return;
        /** 创建消息体----------需要跳转的参数*/
        Message message = Message.obtain(mTarget, Conversation.ConversationType.PRIVATE, content);
        long nowSystemTime = System.currentTimeMillis();
        LogUtils.d("发送卡片时间: " + nowSystemTime);
        // The local current time is stamped as the sent time before sending; insertSystemMessage
        // instead corrects its time by the SDK's delta.
        message.setSentTime(nowSystemTime);

        /** 发送消息。*/
        RongIM.getInstance().sendMessage(message, content.getTitle(), null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.d("CardUtils", "onSuccess" + message);
                //发自动回复
                boolean isReplay = isAutoReply;
                // After a compound card is sent, a second text message asking for details about
                // the compound title goes to the same target. Its result is ignored, and it is
                // sent only once the card succeeds, so the question always follows the card.
                if (boroughBean != null) {
                    String textContent = "您好， 能帮我详细介绍一下 " + boroughBean.getTitle() + " 吗?";
                    TextMessage textMessage = TextMessage.obtain(textContent);
                    Message message1 = Message.obtain(mTarget, Conversation.ConversationType.PRIVATE, textMessage);
                    RongIM.getInstance().sendMessage(message1, textContent, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("CardUtils", "onError" + errorCode + " ,message:" + message);
            }
        });
    }

    //为空时补0，没有单位时追加单位
    private String getNoNullString(String tradearea, String format) {
        // Example: null or "" with "m²" gives "0m²"; "89" gives "89m²"; "89m²" stays as it is
        // because the unit is already present.
        String tradeArea = tradearea;
        if (TextUtil.isEmpty(tradeArea)) {
            tradeArea = "0" + format;
        } else {
            if (!tradeArea.contains(format))
                tradeArea = tradeArea + format;
        }
        return tradeArea;
    }

    /**
     * 发送消息体
     */
    public void sendCard() {
        // Older send path driven by setBasicInfo. It returns silently without a connection, broker
        // id or house id, and it needs a Context for the description string resource. Empty fields
        // are replaced in place with defaults such as "0" for price, rooms, halls and area.
        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        if (TextUtils.isEmpty(city)) {
            // A missing city is taken from the app's current city so the detail URL still has a
            // city segment.
            city = App.getApp().getCurCity().getCity();
        }
        if (TextUtils.isEmpty(brokerId)) {
            return;
        }
        if (TextUtils.isEmpty(houseId)) {
            return;
        }


        // House types 0 and 1 are priced in 万元 and type 2 per month. Any other type keeps the quan
        // passed to setBasicInfo.
        if (houseType == 1 || houseType == 0) {
            quan = "万元";
        } else if (houseType == 2) {
            quan = "元/月";
        }
        if (TextUtils.isEmpty(minPrice)) {
            minPrice = "0";
        }

        String areaText;
        if (TextUtils.isEmpty(tradeArea)) {
            areaText = "";
        } else {
            areaText = tradeArea + "区域";
        }

        // Rooms and halls also treat the literal text "null" as missing, so values that arrive as
        // that string show as 0.
        if (TextUtils.isEmpty(houseRoom) || "null".equals(houseRoom)) {
            houseRoom = "0";
        }

        if (TextUtils.isEmpty(houseHall) || "null".equals(houseHall)) {
            houseHall = "0";
        }

        if (TextUtils.isEmpty(houseTotalarea)) {
            houseTotalarea = "0";
        }

        if (TextUtils.isEmpty(houseTitle)) {
            houseTitle = "";
        }

        if (TextUtils.isEmpty(houseThumb)) {
            houseThumb = "http://pic.example/logo.png";
        }
        String formatStr = houseRoom + "室" + houseHall + "厅";

        // Four values fill the string resource share_decribe in order: area text (for example
        // "朝阳区域" or ""), layout such as "2室1厅", total area and price with unit such as "300万元".
        String description = String.format(context.getString(R.string.share_decribe), areaText, formatStr, houseTotalarea, minPrice + quan);

        // 链接跳转
        String url = APIConstants.getInstance().getDETAILS() + city + "/" + houseType + "/" + houseId + ".html?house_id=" + houseId
                + "&city=" + city + "&is_ios_app=1&houseType=" + houseType + "&platformType=4&appName=zgzf";


        RichContentMessage richContentMessage = RichContentMessage.obtain(houseTitle, description, houseThumb, url);

        // 创建消息体----------需要跳转的参数
        Message message = Message.obtain("J_" + brokerId, Conversation.ConversationType.PRIVATE, richContentMessage);
        /** 发送消息。*/

        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            LogUtils.d("CardUtils", "融云为空");
            Intent intent = new Intent(context, AIService.class);
            context.startService(intent);
            return;

        }
        RongIM.getInstance().sendMessage(message, houseTitle, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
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
    }

    //自动回复
    private void aotoRecoveryMessage(String fromUserId, String toUserId) {
        // Asks the backend to send an automatic reply between the two user ids. The response is
        // only logged, and errors are only logged too.
        Map<String, String> params = new HashMap<>();
        params.put("fromUserId", fromUserId);
        params.put("toUserId", toUserId);
        RetrofitManager.getInstance().create(DefautService.class).replayMessageAutomatic(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.d("replayMessage", "onSuccess" + e.getDisplayMessage());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                LogUtils.d("replayMessage", "onSuccess" + jsonObject);
            }
        });
    }

    /*************************人工电话*******************************/
    public void sendExpertMsg() {
        // Sends "您好，我想咨询" followed by the compound name to "J_" + brokerId. Without a connection
        // it returns before building anything.
        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)
            return;
        String content = "您好，我想咨询" + boroughName;
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(content);
        // Picks up any @-mention info collected by the Rong mention manager and attaches it only
        // when it is present.
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            textMessage.setMentionedInfo(mentionedInfo);
        }
        // 创建消息体----------需要跳转的参数
        Message message = Message.obtain("J_" + brokerId, Conversation.ConversationType.PRIVATE, textMessage);
        /** 发送消息。*/

        if (RongIM.getInstance() == null || RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            LogUtils.d("CardUtils", "融云为空");
            Intent intent = new Intent(context, AIService.class);
            App.getApp().startService(intent);
            return;

        }
        // The push content is an empty string, unlike the card paths, which use the title.
        RongIM.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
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
    }

    /*************************智能规划*******************************/
    /*
     * 先发送咨询的问题，发送成功后逐条请求后台发送回复
     */
    public void sendCmsMsg(String nameepartment, int type, List<String> replyList) {
        // type 0, 1 and 2 choose a question about down payment, location or price/discount. Any
        // other value leaves the content empty. The extras come from the no-argument getExtras, so
        // this works without setImHtmlData.
        String content = "";
        switch (type) {
            case 0: {//首付
                content = "您好，请问“" + nameepartment + "”的最低首付是多少？";
            }
            break;
            case 1: {//位置
                content = "您好，请问“" + nameepartment + "”位置在哪，周边配套和交通怎么样？";
            }
            break;
            case 2: {//优惠
                content = "您好，请问“" + nameepartment + "”价格是多少？是否有进行中的优惠活动呢？";
            }
            break;
        }

        // 创建消息内容
        TextMessage textMessage = TextMessage.obtain(content);
        textMessage.setExtra(getExtras());
        // There is no connection check here. RongIM.getInstance() is used directly and mTarget
        // must be set.
        Message message = Message.obtain(mTarget, Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The replies are requested only after the question is delivered, in list order.
                // Each request subscribes on its own and does not wait for the previous one, and
                // an empty list sends nothing.
                for (String mReplyContent : replyList) {
                    sendRebackMsg(mReplyContent);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Asks the backend to deliver a message from mTarget to the current user, so the reply appears
     * to come from the target. The extras carry only send_city and newhouse_id.
     */
    private void sendRebackMsg(String mReplyContent) {
        Map<String, String> params = new HashMap<>();
        params.put("from_user_id", mTarget);
        params.put("to_user_id", RongIM.getInstance().getCurrentUserId());
        params.put("content", mReplyContent);
        params.put("city", city);
        SelfImEntity imEntity = new SelfImEntity();
        imEntity.setSend_city(city);
        imEntity.setNewhouse_id(newhouseid);
        params.put("extra", new Gson().toJson(imEntity));
        RetrofitManager.getInstance().create(DefautService.class).sendImMessage(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.d("sendMessage", "onSuccess" + e.getDisplayMessage());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                LogUtils.d("sendMessage", "onSuccess" + jsonObject);
            }
        });

    }

    /**
     * Inserts a local system notice into the conversation with mTarget; it is not sent to the
     * other side. The listener is called only on success. On failure the user is routed to app
     * settings or a reconnect.
     */
    public void insertSystemMessage(OnInsertMessegeListener onInsertMessegeListener) {
        MySystemMessage rongyunText = MySystemMessage.obtain("聊天过程中，对方无法知道您的手机号");
        // Subtracts the SDK's clock delta from local time so the inserted notice sorts
        // consistently with message times.
        long deltaTime = System.currentTimeMillis() - RongIM.getInstance().getDeltaTime();
        LogUtils.d("存储系统时间1: " + deltaTime + ", 差值: " + RongIM.getInstance().getDeltaTime());
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, mTarget, RongIM.getInstance().getCurrentUserId(),
                new Message.ReceivedStatus(1), rongyunText, deltaTime, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        LogUtils.d("存储系统时间: " + message.getSentTime());
                        onInsertMessegeListener.onInsertSuccess();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An instance built without a Context uses the application context here,
                        // which is why the settings intent below needs FLAG_ACTIVITY_NEW_TASK.
                        if (context == null) {
                            context = App.getApp();
                        }
                        // If the client is connected, a failed insert is answered with a
                        // permission check. If it is not connected, App is asked to request the
                        // connection again.
                        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            LogUtils.d("融云连接成功");
                            //融云已经连接
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                   ToastUtils.show("请授予相关权限");
                                   // 跳转到应用详情
                                   Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                   intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                   // context 可能是 Application，需要新任务栈
                                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                  context.startActivity(intent);
                            }

                        } else {
                            ToastUtils.show("正在重新连接");
                            App.getApp().addGetRongyunRequest();
                        }
                    }
                });
    }

    /**
     * Sets the new-house list entity and copies its id into newhouseid. From then on every
     * getExtras call on this instance takes the new-house analytics branch.
     */
    public void setNewBasicInfo(CmsNewHouseEntity newHouseStoreBean) {
        this.newHouseStoreBean = newHouseStoreBean;
        this.newhouseid = newHouseStoreBean.getId();
    }


    /**
     * Unlike setNewHouseInfo, this takes newhouseid from the entity's own id and replaces the city
     * used in URLs and reply requests.
     */
    public void setCmsDetailInfo(CmsDetailEntity bean, String cityStr) {
        this.cmsDetailEntity = bean;
        this.newhouseid = cmsDetailEntity.getId();
        this.city = cityStr;
    }


    /*********************** 卡片extras字段封装 ****************/
    private String getExtras() {
        // Fixed extras for the intelligent-planning questions. to_project is "E", platform links
        // and receiver fields are blank, and chat_id is built from the current user id and target.
        // Unlike the two-argument version, it does not read imHtmlEntity or the stored broker
        // record.
        SelfImEntity selfImEntity = new SelfImEntity();
        selfImEntity.setTo_project("E");
        selfImEntity.setNewhouse_id(newhouseid);
        selfImEntity.setXcx("");
        selfImEntity.setWxymd("");
        selfImEntity.setSpread("");
        selfImEntity.setSend_time(System.currentTimeMillis());
        selfImEntity.setSend_select_city(App.getApp().getCurCity().getCity_name());
        selfImEntity.setSend_city(SpUtils.getString(App.getApp(), "curLocalCity"));
        selfImEntity.setSend_phone(SpUtils.getString(App.getApp(), "user_phone"));
        selfImEntity.setSend_id(RongIM.getInstance().getCurrentUserId());
        selfImEntity.setReceiver_select_city("");
        selfImEntity.setReceiver_select_city("");
        selfImEntity.setReceiver_phone("");
        selfImEntity.setChat_id(RongIM.getInstance().getCurrentUserId() + "^" + mTarget);
        selfImEntity.setPrice("");
        selfImEntity.setReceiver_id(mTarget);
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
        return new Gson().toJson(selfImEntity);
    }


    /**
     * Uploads new-house chat analytics for cmsDetailEntity. Without that entity, only the common
     * user and device fields from addSensorInterface are sent.
     */
    public void addCmsSensor() {
        Map<String, String> mapInfo = new HashMap<>();
        if (cmsDetailEntity != null) {
            mapInfo.put("chat_id", RongIM.getInstance().getCurrentUserId() + "^" + mTarget);
            if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                mapInfo.put("target_username", App.getApp().getAgenttel());
            if (!TextUtil.isEmpty(mTarget) && mTarget.contains("_"))
                mapInfo.put("target_product", mTarget.split("_")[0]);
            mapInfo.put("target_id", mTarget);
            // complex_id comes from getComplex_id, while newhouseid elsewhere comes from getId, so
            // the two ids can differ.
            if (!TextUtil.isEmpty(cmsDetailEntity.getComplex_id()))
                mapInfo.put("complex_id", cmsDetailEntity.getComplex_id());
            if (!TextUtil.isEmpty(cmsDetailEntity.getName()))
                mapInfo.put("complex_name", cmsDetailEntity.getName());
            if (cmsDetailEntity.getPrice() != null && !TextUtil.isEmpty(cmsDetailEntity.getPrice().getPrice()))
                mapInfo.put("complex_price", cmsDetailEntity.getPrice().getPrice());
            if (!TextUtil.isEmpty(App.getApp().getCompanyid()))
                mapInfo.put("company_id", App.getApp().getCompanyid());
            if (!TextUtil.isEmpty(App.getApp().getCompanyname()))
                mapInfo.put("company_name", App.getApp().getCompanyname());
            if (!TextUtil.isEmpty(App.getApp().getAgentname()))
                mapInfo.put("agent_name", App.getApp().getAgentname());
            // As in getExtras, agent_id is the part after the first underscore of the target, and
            // mTarget must be non-null here.
            if (mTarget.contains("_")) {
                mapInfo.put("agent_id", mTarget.split("_")[1]);
            } else {
                mapInfo.put("agent_id", mTarget);
            }
            if (!TextUtil.isEmpty(App.getApp().getAgenttel()))
                mapInfo.put("agent_phone", App.getApp().getAgenttel());
        }
        //上传
        addSensorInterface(mapInfo);
    }

    /**
     * Opens the conversation screen through ARouter with the target, a fixed title and the project
     * phone without unit. It requires cmsDetailEntity to be set.
     */
    public void switchTochat() {
        ARouter.getInstance().build("/im/conversation_detal").withString("targetId", mTarget).withString("title", "诸葛帮帮答")
                .withString("cmstel", cmsDetailEntity.getNoUnitPhone()).navigation();
    }

    /**
     * Same route as switchTochat, but cmstel is added only when the phone is non-null, so the
     * screen receives no such extra instead of a null value.
     */
    public void switchTochat2() {
        Postcard postcard = ARouter.getInstance().build("/im/conversation_detal").withString("targetId", mTarget).withString("title", "诸葛帮帮答");
        if (cmsDetailEntity.getNoUnitPhone() != null) {
            postcard.withString("cmstel", cmsDetailEntity.getNoUnitPhone());
        }
        postcard.navigation();
    }

}
