package com.valmeza.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsUserIminfo;
import com.zhuge.common.entity.CmsYmdUserIminfo;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.UserInfoEntity;
import com.zhuge.common.entity.WoUserInfoEntity;
import com.zhuge.common.entity.YunUserEntity;
import com.zhuge.common.entity.detailentity.BoroughChatPhoneEntity;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.detailentity.RentChatPhoneEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.entity.im.IMPingbiEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.immessage.selfmessage.SelfInfoMessage;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;
import com.valmeza.im.fragment.CustomConversationFragment;
import com.valmeza.widget.PingBiPopWindow;
import com.valmeza.widget.PingbiDialog;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 顾问聊天窗口
 */
public class ConversationActivity extends BaseActivity{

    /**
     * Returns the block state. It is -1 until getConversationNotifyStatus succeeds, then holds the
     * server status (1 shows the blocked icon). It becomes 1 after setPingbi succeeds and 2 after
     * cancelPingbi succeeds.
     */
    public int getIsDisturb() {
        return isDisturb;
    }

    /**
     * Picks the display name in priority order: the J_/N_ broker's real name when non-empty, else
     * the unprefixed user's nickname, else the literal fallback. W_, XF_ and E_ lookups set
     * neither source, so those chats always get the fallback.
     */
    public String targetName() {
        if (mData != null && !TextUtil.isEmpty(mData.getReal_name())){
            return mData.getReal_name();
        }else if(mOtherUserInfo != null){
            return mOtherUserInfo.getNickname();
        }
        return "经纪人";
    }
    /**
     * ButterKnife-bound header views. The lookup callbacks write the contact's name and company
     * into them, and hide the company view when no company name is known.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Block toggle icon. Its background switches between the blocked and unblocked images as
     * isDisturb changes, and it is the anchor the block pop-up is shown against.
     */
    @BindView(R.id.iv_pingbi)
    ImageView ivPingbi;
    //二手房经纪人信息
    SecondChatPhoneEntity secondChatPhoneEntity;
    //租房经纪人信息
    RentChatPhoneEntity rentChatPhoneEntity;
    //楼盘经纪人信息
    BoroughChatPhoneEntity boroughChatPhoneEntity;
    //CMS经纪人信息
    CmsChatEntity cmsbrokerInfo;
    //进入聊天入口标示,J-住格,W-微托
    @Autowired()
    String toProject;
    /**
     * Filled by the generated injector from the cmstel extra. Only the E_ lookup reads it, sending
     * a reduced analytics record when it is non-empty. toProject, injected the same way, is
     * defaulted in onCreate and read by addSensor to choose house_origin.
     */
    @Autowired()
    String cmstel;
    /**
     * The layout must supply the conversation container plus tv_name, tv_company, iv_pingbi and
     * every clicked id, because the fragment transaction and the ButterKnife annotations reference
     * them by those ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * Created anew by each enterFragment call and null until getIntentDate has run.
     * onActivityResult forwards results only to this fragment.
     */
    private CustomConversationFragment fragment;
    /**
     * IM target id read from the targetId extra. Its prefix (XF_, E_, W_, J_, N_ or none) selects
     * the profile request. Block and analytics requests send the part after the underscore as the
     * id.
     */
    private String mTargetId;
    /**
     * Header title. It starts from the title extra, gets a fallback when empty, and is then
     * replaced by the name a lookup returns.
     */
    private String mTitle;
    /**
     * Starts as an empty string, is overwritten by the cityName extra, and later by the looked-up
     * profile's city name.
     */
    private String cityName ="";
    /**
     * Broker id from the broker_id extra. It is copied into the conversation URI and is one of the
     * fields of the card that addInfoMessage inserts.
     */
    private String brokerId;
    private String brokerUsername;
    private String brokerHeaderPic;
    private String brokerSourceName;
    private String city;
    /**
     * Copied from the source extra into the conversation URI; nothing else in this class reads it.
     */
    private String source;
    /**
     * Block status. -1 means it has not been loaded yet, and the click handler then refuses to
     * open the pop-up. The pop-up listener treats 2 as unblocked and offers blocking; it treats
     * any other value as blocked.
     */
    private int isDisturb = -1;
    //聊天拨打电话使用工具类
    private ChatPhoneUtil mChatPhoneUtil;
    //J_ N_ 经纪人信息
    private YunUserEntity mData;
    //其他用户信息
    private UserInfoEntity mOtherUserInfo;
    //W_ 经纪人信息
    private WoUserInfoEntity mWoBrokerInfo;
    //XF_ 用户信息
    private CmsYmdUserIminfo.CmsYmdUserImList mXfUserInfo;
    /**
     * Contact phone or username taken from the lookup. addInfoMessage, addSensor and setPingbi
     * read it, so each lookup assigns it before calling them.
     */
    private String tel;


    /**
     * Order matters here. The serializable extras and the toProject default must be in place
     * before getIntentDate, whose lookup callbacks call addSensor. getIntentDate must also set
     * mTargetId before getConversationNotifyStatus builds its request from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of these house-detail extras is null when not passed. addSensor checks them in the
        // order second-hand, rent, borough, CMS, so the first non-null one decides house_type and
        // the house keys.
        secondChatPhoneEntity = (SecondChatPhoneEntity) getIntent().getSerializableExtra("secondbrokerInfo");
        rentChatPhoneEntity = (RentChatPhoneEntity) getIntent().getSerializableExtra("rentbrokerInfo");
        boroughChatPhoneEntity = (BoroughChatPhoneEntity) getIntent().getSerializableExtra("BoroughbrokerInfo");
        cmsbrokerInfo = (CmsChatEntity) getIntent().getSerializableExtra("cmsbrokerInfo");
        // An absent or empty toProject extra becomes J, so the toProject.contains calls in
        // addSensor never see null.
        if(TextUtil.isEmpty(toProject)) {
            toProject = "J";
        }
        //通知已进入聊天页面
        AppEvent appEvent = new AppEvent();
        // Posts an AppEvent of type 273. onDestroy posts type 305, so subscribers can pair entry
        // to and exit from this screen.
        appEvent.type = 273;
        EventBus.getDefault().post(appEvent);

        getIntentDate(getIntent());

        Map outMap = new HashMap<>();
        // Entry analytics: the current millisecond timestamp passed as a string to
        // TimeUtil.GTMtoLocalmm, plus the current city, sent under the C_IMConversation event.
        outMap.put("createTime", TimeUtil.GTMtoLocalmm(System.currentTimeMillis()+""));
        outMap.put("currentCity", App.getApp().getCurCity().getCity());
        StatisticsUtils.statisticsSensorsData(this,"C_IMConversation",outMap);//进入聊天页面埋点数据

        window = new PingBiPopWindow(this);
        // When isDisturb is 2, the user confirms in PingbiDialog before setPingbi runs. Any other
        // value goes straight to cancelPingbi. The pop-up can only open once handlerOnClick's -1
        // guard has passed.
        window.setOnPopClickListener(() -> {
            if(isDisturb == 2){
                new PingbiDialog(ConversationActivity.this).setPingBiListener(() -> setPingbi()).show();
            }else {
                cancelPingbi();
            }
        });
        // Runs after window is assigned, so the status callback can sync the pop-up's label
        // through window.setPingBi.
        getConversationNotifyStatus();

       mChatPhoneUtil = new ChatPhoneUtil();

    }

    //最近一条消息已发送超过20分钟时，插入一条经纪人信息消息
    private void addInfoMessage() {
        // Fetches only the newest message of the private conversation. If its sent status is SENT
        // and it is at least 20*60*1000 = 1,200,000 ms old, a SelfInfoMessage card is inserted.
        // For example, a message 1,500,000 ms old qualifies and one 600,000 ms old does not. An
        // empty conversation, a latest message with another status, or an error inserts nothing.
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, mTargetId, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    Message message =  messages.get(0) ;
                    long lastTime = System.currentTimeMillis();
                    long messageSentTime = message.getSentTime();
                    if (message.getSentStatus() == Message.SentStatus.SENT && (lastTime - messageSentTime ) >= 20*60*1000) {
                        // tel, brokerId and city are read when this callback runs, which is why
                        // the lookups assign tel before calling addInfoMessage.
                        SelfInfoMessage myMessage = SelfInfoMessage.obtain(tel,brokerId,city);
                        // The card is inserted as an incoming message with the current user's id
                        // as sender and ReceivedStatus(1).
                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,mTargetId, RongIM.getInstance().getCurrentUserId(), new Message.ReceivedStatus(1), myMessage, null);
                    }
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

        });
    }
    /**
     * Builds one analytics map describing the agent, the chat and the house the chat came from,
     * and hands it to CardUtils.addSensorInterface. It also stores company id, company name, agent
     * name and phone on App; onDestroy clears them. Callers must set companyid, companyname,
     * mTitle, tel and city first. Most values are added only when non-empty, so a missing field is
     * left out rather than sent empty.
     */
    private void addSensor(){
        Map map = new HashMap<>();
        if(!TextUtil.isEmpty(companyid)) {
            map.put("company_id", companyid);
            App.getApp().setCompanyid(companyid);
        }
        if(!TextUtil.isEmpty(companyname)) {
            map.put("company_name", companyname);
            App.getApp().setCompanyname(companyname);
        }
        if(!TextUtil.isEmpty(mTitle)) {
            App.getApp().setAgentname(mTitle);
            map.put("agent_name", mTitle);
        }
        // agent_id takes the part after the first underscore, so "J_42" gives "42"; an id without
        // an underscore is sent whole. mTargetId is dereferenced here, before the emptiness check
        // further down, so it must be non-null.
        if(mTargetId.contains("_")) {
            map.put("agent_id", mTargetId.split("_")[1]);
        }else{
            map.put("agent_id", mTargetId);
        }
        if(!TextUtil.isEmpty(tel)) {
            App.getApp().setAgenttel(tel);
            map.put("agent_phone", tel);
        }
        String chat_id;
        // When a cached receiver entry exists for this target, it supplies city, username and chat
        // id from fields 0, 2 and 3 of its comma-separated value: "a,b,c,d" yields target_city a,
        // target_username c and chat_id d. Otherwise chat_id is the current user id, a caret and
        // the target id, e.g. "u1^J_42".
        if(!TextUtil.isEmpty(SpUtils.getBrokerReceiverCity(App.getApp(), mTargetId))){
            String str = SpUtils.getBrokerReceiverCity(App.getApp(), mTargetId);
            map.put("target_city", str.split(",")[0]);
            chat_id = str.split(",")[3];
            map.put("target_username", str.split(",")[2]);
        }else{
            if(!TextUtil.isEmpty(city)) {
                map.put("target_city", city);
            }
            if(!TextUtil.isEmpty(tel)) {
                map.put("target_username", tel);
            }
            chat_id = RongIM.getInstance().getCurrentUserId() + "^" + mTargetId;
        }
        map.put("chat_id", chat_id);
        map.put("target_id", mTargetId);
        // house_origin rules. A prefixed target uses toProject: 1 when it contains J, tested
        // first, and 2 when it contains W. An unprefixed target gets 4 only when a house-detail
        // extra was passed. Otherwise the key is left out.
        if(!TextUtil.isEmpty(mTargetId)) {
            if (mTargetId.contains("_")) {
                map.put("target_product", mTargetId.split("_")[0]);
                if(toProject.contains("J")) {
                    map.put("house_origin", "1");//聊天入口：1,住格 2,微托 3,CMS 4,房源详情
                }else if (toProject.contains("W")){
                    map.put("house_origin", "2");//聊天入口：1,住格 2,微托 3,CMS 4,房源详情
                }
            }else{
                if(secondChatPhoneEntity != null || rentChatPhoneEntity != null || boroughChatPhoneEntity != null){
                    map.put("house_origin", "4");//聊天入口：1,住格 2,微托 3,CMS 4,房源详情
                }
            }
        }
        // Exactly one house branch runs, in priority order: second-hand (house_type 1), rent (2),
        // borough (4), then CMS (3). With no house extra, only the city keys at the end are added.
        if(secondChatPhoneEntity != null) {
            secondChatPhoneEntity.getBottomBean();
            secondChatPhoneEntity.getOwnerHouseBean();
            secondChatPhoneEntity.getDescribeBean();
            secondChatPhoneEntity.getRecBean();
            String jsonStr = secondChatPhoneEntity.getHouseSourceInfoJson();
            if (!TextUtil.isEmpty(jsonStr)) {
                // The house details travel as a JSON string inside the entity and are parsed with
                // Gson. Each field is copied only when non-empty; room_type is copied only when
                // the room count is above zero.
                HouseSourceInfoEntity.DataBean houseSourceInfo = new Gson().fromJson(jsonStr, HouseSourceInfoEntity.DataBean.class);
                if (!TextUtil.isEmpty(houseSourceInfo.getCityarea_id())) {
                    map.put("cityarea_id", houseSourceInfo.getCityarea_id());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getCityarea_name())) {
                    map.put("cityarea_name", houseSourceInfo.getCityarea_name());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getCityarea2_id())) {
                    map.put("cityarea2_id", houseSourceInfo.getCityarea2_id());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getCityarea2_name())) {
                    map.put("cityarea2_name", houseSourceInfo.getCityarea2_name());
                }
                if (houseSourceInfo.getHouse_room() > 0) {
                    map.put("room_type", houseSourceInfo.getHouse_room() + "");
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getRent_type())) {
                    map.put("rent_type", houseSourceInfo.getRent_type());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getBorough_id())) {
                    map.put("borough_id", houseSourceInfo.getBorough_id());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getBorough_name())) {
                    map.put("borough_name", houseSourceInfo.getBorough_name());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getHouse_title())) {
                    map.put("house_name", houseSourceInfo.getHouse_title());
                }
                // Price and tag list become strings by concatenation, so the map holds their
                // toString form rather than a structured value.
                if (houseSourceInfo.getHouse_price() != null) {
                    map.put("house_price", houseSourceInfo.getHouse_price() + "");
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getHouse_totalarea())) {
                    map.put("house_area", houseSourceInfo.getHouse_totalarea());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getHouse_toward())) {
                    map.put("house_toward", houseSourceInfo.getHouse_toward());
                }
                if (houseSourceInfo.getTag_list() != null) {
                    map.put("house_tag", houseSourceInfo.getTag_list() + "");
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getHouse_floor())) {
                    map.put("house_topfloor", houseSourceInfo.getHouse_floor());
                }
                if (!TextUtil.isEmpty(houseSourceInfo.getHouse_fitment())) {
                    map.put("house_fitment", houseSourceInfo.getHouse_fitment());
                }
            }
            map.put("house_type", "1");//二手房
            if (!TextUtil.isEmpty(secondChatPhoneEntity.getHouseId())) {
                map.put("house_id", secondChatPhoneEntity.getHouseId());
            }
        }else if(rentChatPhoneEntity != null) {
                if (!TextUtil.isEmpty(rentChatPhoneEntity.getHouseid())) {
                    map.put("house_id", rentChatPhoneEntity.getHouseid());
                }
                String jsonStr = rentChatPhoneEntity.getHouseSourceInfoJson();
                if (!TextUtil.isEmpty(jsonStr)) {
                    // Rent details parse into HouseDetailInfoEntity. Here the price comes from
                    // min_price, and room_type from the first room_info entry only: a list [r1,
                    // r2] reports r1's room.
                    HouseDetailInfoEntity houseSourceInfo = new Gson().fromJson(jsonStr, HouseDetailInfoEntity.class);
                    if (!TextUtil.isEmpty(houseSourceInfo.getMin_price())) {
                        map.put("house_price", houseSourceInfo.getMin_price());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getHouse_floor())) {
                        map.put("house_topfloor", houseSourceInfo.getHouse_floor());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getHouse_fitment())) {
                        map.put("house_fitment", houseSourceInfo.getHouse_fitment());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getTag_desc())) {
                        map.put("house_tag", houseSourceInfo.getTag_desc());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getRent_type())) {
                        map.put("rent_type", houseSourceInfo.getRent_type());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getHouse_totalarea())) {
                        map.put("house_area", houseSourceInfo.getHouse_totalarea());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getHouse_toward())) {
                        map.put("house_toward", houseSourceInfo.getHouse_toward());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getCityarea_id())) {
                        map.put("cityarea_id", houseSourceInfo.getCityarea_id());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getCityarea_name())) {
                        map.put("cityarea_name", houseSourceInfo.getCityarea_name());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getCityarea2_id())) {
                        map.put("cityarea2_id", houseSourceInfo.getCityarea2_id());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getCityarea2_name())) {
                        map.put("cityarea2_name", houseSourceInfo.getCityarea2_name());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getSubway_str())) {
                        map.put("subway_station", houseSourceInfo.getSubway_str());
                    }
                    if (houseSourceInfo.getRoom_info() != null && houseSourceInfo.getRoom_info().size() > 0 && !TextUtil.isEmpty((houseSourceInfo.getRoom_info().get(0)).getRoom())) {
                        map.put("room_type", (houseSourceInfo.getRoom_info().get(0)).getRoom());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getBorough_id())) {
                        map.put("borough_id", houseSourceInfo.getBorough_id());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getBorough_name())) {
                        map.put("borough_name", houseSourceInfo.getBorough_name());
                    }
                    if (!TextUtil.isEmpty(houseSourceInfo.getHouse_title())) {
                        map.put("house_name", houseSourceInfo.getHouse_title());
                    }
                }
                rentChatPhoneEntity.getBrokerEntity();
                rentChatPhoneEntity.getConmmentListEntity();
                map.put("house_type", "2");//租房
        }else if(boroughChatPhoneEntity != null) {
            String jsonStr = boroughChatPhoneEntity.getHouseSourceInfoJson();
            if(!TextUtil.isEmpty(jsonStr)){
                // Borough JSON nests its areas. cityarea is a single object, null-checked before
                // each use; cityarea2 is a list, of which only the first entry is reported.
                BoroughInfo boroughInfo = new Gson().fromJson(jsonStr, BoroughInfo.class);
                if(boroughInfo.getCityarea() != null && !TextUtil.isEmpty(boroughInfo.getCityarea().getCityarea_id())) {
                    map.put("cityarea_id", boroughInfo.getCityarea().getCityarea_id());
                }
                if(boroughInfo.getCityarea() != null && !TextUtil.isEmpty(boroughInfo.getCityarea().getCityarea_name())) {
                    map.put("cityarea_name", boroughInfo.getCityarea().getCityarea_name());
                }
                if(boroughInfo.getCityarea2() != null && boroughInfo.getCityarea2().size() > 0 && !TextUtil.isEmpty((boroughInfo.getCityarea2().get(0)).getCityarea2_id())) {
                    map.put("cityarea2_id", (boroughInfo.getCityarea2().get(0)).getCityarea2_id());
                }
                if(boroughInfo.getCityarea2() != null && boroughInfo.getCityarea2().size() > 0 && !TextUtil.isEmpty((boroughInfo.getCityarea2().get(0)).getCityarea2_name())) {
                    map.put("cityarea2_name", (boroughInfo.getCityarea2().get(0)).getCityarea2_name());
                }
                if(!TextUtil.isEmpty(boroughInfo.getId())) {
                    map.put("borough_id", boroughInfo.getId());
                }
                if(!TextUtil.isEmpty(boroughInfo.getName())) {
                    map.put("borough_name", boroughInfo.getName());
                }
            }
            if(!TextUtil.isEmpty(boroughChatPhoneEntity.getHouseid())){
                map.put("house_id", boroughChatPhoneEntity.getHouseid());
            }
            boroughChatPhoneEntity.getRecBean();
            map.put("house_type", "4");//楼盘
        }else{
            if(cmsbrokerInfo != null) {
                // The CMS branch runs only when no other house extra is set and cmsbrokerInfo is
                // present. house_price is read from the nested price object, and tags are
                // stringified by concatenation.
                String houseJsonStr = cmsbrokerInfo.getHouseJsonStr();
                CmsDetailEntity cmsDetailEntity = new Gson().fromJson(houseJsonStr, CmsDetailEntity.class);
                if(!TextUtil.isEmpty(cmsDetailEntity.getRegion())) {
                    map.put("cityarea_name", cmsDetailEntity.getRegion());
                }
                if(!TextUtil.isEmpty(cmsDetailEntity.getCateCircle())) {
                    map.put("cityarea2_name", cmsDetailEntity.getCateCircle());
                }
                if(!TextUtil.isEmpty(cmsDetailEntity.getName())) {
                    map.put("house_name", cmsDetailEntity.getName());
                }
                if(cmsDetailEntity.getPrice() != null) {
                    map.put("house_price", cmsDetailEntity.getPrice().getPrice());
                }
                map.put("house_type", "3");//cms
                if(!TextUtil.isEmpty(cmsbrokerInfo.getHouseId())){
                    map.put("house_id", cmsbrokerInfo.getHouseId());
                }
                if(cmsDetailEntity.getTags() != null) {
                    map.put("house_tag", cmsDetailEntity.getTags()+"");
                }
            }
        }
        // house_city and house_city_id always come from the app's current city, not from the
        // contact's city.
        map.put("house_city", App.getApp().getCurCity().getCity());
        map.put("house_city_id", App.getApp().getCurCity().getCityid());
        CardUtils.addSensorInterface(map);
    }
    /**
     * Company fields, filled by the lookup callbacks just before addSensor; the E_ branch sets
     * both to empty strings.
     */
    private String companyid, companyname;

    /**
     * Blocks the contact in two steps: the IM client's local blacklist first, then the server. If
     * the server call fails, the local entry is removed again. A local failure is only logged, and
     * the server is not called. On server success it inserts a notice, sets isDisturb to 1, and
     * switches the icon and pop-up to the blocked state.
     */
    private void setPingbi() {
        RongIMClient.getInstance().addToBlacklist(mTargetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("ConversationActivity", "RongIMClient addToBlacklist 成功");
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserInfoUtils.getInstance().getUserId());
                // The server gets the bare id: "W_88" becomes "88". Ids without an underscore, or
                // ids that split into other than two parts such as "a_b_c", are sent unchanged.
                String targetId = mTargetId;
                if (!TextUtil.isEmpty(mTargetId) && mTargetId.contains("_")) {
                    String[] targetIds = mTargetId.split("_");
                    if (targetIds != null && targetIds.length == 2) {
                        targetId = targetIds[1];
                    }
                }
                map.put("black_ids", targetId);
                // phone is the logged-in user's username. p_phone, the contact's tel, is added
                // only when it is known.
                map.put("phone", UserInfoUtils.getInstance().getUserName());
                String p_phone = tel;
                if (!TextUtil.isEmpty(p_phone)) {
                    map.put("p_phone", p_phone);
                }
                map.put("version", "0");
                CommonApi.getInstance().addBlackList(map).subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show("屏蔽失败");
                        // Rolls back the local blacklist entry added above, so the IM client and
                        // the server agree that the contact is not blocked.
                        RongIMClient.getInstance().removeFromBlacklist(mTargetId, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        ToastUtils.show("屏蔽成功");
                        //在聊天窗口插入一条屏蔽成功的消息
                        if (null != mData) {
                            InformationNotificationMessage myMessage = InformationNotificationMessage.obtain("你已屏蔽来自" + mData.getReal_name() + "的消息，将不会再收到对方的消息");
                            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, mTargetId, RongIM.getInstance().getCurrentUserId(), new Message.ReceivedStatus(1), myMessage, null);

                        } else if (null != mOtherUserInfo) {
                            InformationNotificationMessage myMessage = InformationNotificationMessage.obtain("你已屏蔽来自" + mOtherUserInfo.getNickname() + "的消息，将不会再收到对方的消息");
                            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, mTargetId, RongIM.getInstance().getCurrentUserId(), new Message.ReceivedStatus(1), myMessage, null);

                        }
                        // isDisturb is updated before window.setPingBi, so the pop-up receives
                        // true and shows the blocked state.
                        isDisturb = 1;
                        ivPingbi.setBackgroundResource(R.mipmap.img_chat_pingbin);
                        if (window != null) {
                            window.setPingBi(isDisturb == 1);
                            window.hideWindow();
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("ConversationActivity", "RongIMClient addToBlacklist 失败");
            }
        });
    }

    /**
     * Unblocks in the same two-step order as setPingbi, local list first and then the server, with
     * the same id stripping. On server failure only a toast is shown, and the local removal stays
     * in effect.
     */
    private void cancelPingbi() {
        RongIMClient.getInstance().removeFromBlacklist(mTargetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.d("ConversationActivity", "RongIMClient removeFromBlacklist 成功");
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserInfoUtils.getInstance().getUserId());
                String targetId = mTargetId;
                if (!TextUtil.isEmpty(mTargetId) && mTargetId.contains("_")) {
                    String[] targetIds = mTargetId.split("_");
                    if (targetIds != null && targetIds.length == 2) {
                        targetId = targetIds[1];
                    }
                }
                map.put("black_ids", targetId);
                CommonApi.getInstance().delBlackList(map).subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show("取消屏蔽失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        ToastUtils.show("取消屏蔽成功");
                        // 2 is the value the pop-up listener checks before offering to block again
                        // through PingbiDialog.
                        isDisturb = 2;
                        ivPingbi.setBackgroundResource(R.mipmap.img_chat_pingbi);
                        if (window != null) {
                            window.setPingBi(isDisturb == 1);
                            window.hideWindow();
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("ConversationActivity", "RongIMClient removeFromBlacklist 失败");
            }
        });
    }
    /**
     * 会话通知状态,设置屏蔽图标
     */
    private void getConversationNotifyStatus() {
        // Loads the block status. This request uses the key black_id, while setPingbi and
        // cancelPingbi send black_ids. On failure isDisturb stays -1, and the block button only
        // shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        String targetId = mTargetId;
        if (!TextUtil.isEmpty(mTargetId) && mTargetId.contains("_")) {
            String[] targetIds = mTargetId.split("_");
            if (targetIds != null && targetIds.length == 2) {
                targetId = targetIds[1];
            }
        }
        map.put("black_id", targetId);
        CommonApi.getInstance().getBlackListStatus(map).subscribe(new ExceptionObserver<IMPingbiEntity>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.show("获取屏蔽状态失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(IMPingbiEntity imPingbiEntity) {
                // The status string must be a decimal integer for parseInt, and it is stored as
                // is. 1 shows the blocked icon and any other value the unblocked one; the pop-up
                // listener offers blocking only for 2.
                int isBlack = Integer.parseInt(imPingbiEntity.getStatus());
                ivPingbi.setBackgroundResource(isBlack == 1 ? R.mipmap.img_chat_pingbin : R.mipmap.img_chat_pingbi);
                isDisturb = isBlack;
                if (null != window) {
                    window.setPingBi(isDisturb == 1);
                }
            }
        });
    }

    private void getIntentDate(Intent intent) {

        getIntentParam(intent);
        intent.setData(Uri.parse("rong://" + getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("title", mTitle)
                .appendQueryParameter("cityName", cityName)
                .appendQueryParameter("broker_id", brokerId)
                .appendQueryParameter("broker_username", brokerUsername)
                .appendQueryParameter("broker_header_pic", brokerHeaderPic)
                .appendQueryParameter("broker_source_name", brokerSourceName)
                .appendQueryParameter("city", city)
                .appendQueryParameter("source", source)
                .build());
        // The last path segment is "private". Uppercasing with Locale.ROOT gives "PRIVATE" for
        // valueOf on any device; a Turkish-locale uppercase would turn its i into a dotted
        // capital, and valueOf would throw.
        String conversationTypeStr = intent.getData().getLastPathSegment();
        String id = mTargetId;
        enterFragment(Conversation.ConversationType.valueOf(conversationTypeStr.toUpperCase(Locale.ROOT)), id);

        //住格客服会话
        if ("J_2555928".equals(mTargetId)){
            //删除之前的信息栏消息
            List<Message> messages = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1,100);
            // Up to 100 history messages are fetched synchronously, and each one with object name
            // RC:InfoNtf is deleted one id at a time. This keeps repeated visits from piling up
            // copies of the notice inserted next.
            if (messages != null && !messages.isEmpty()){
                for (Message message : messages) {
                    if ("RC:InfoNtf".equals(message.getObjectName())){
                        int[] ids = {message.getMessageId()};
                        RongIM.getInstance().deleteMessages(ids,null);
                    }
                }
            }
            InformationNotificationMessage message = InformationNotificationMessage.obtain(getString(R.string.kefu));
            // The notice is inserted as an incoming message with the target itself as sender. The
            // callback only logs the new message's target id or the error code.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "J_2555928", mTargetId, new Message.ReceivedStatus(1), message, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    LogUtils.e(""+message.getTargetId());
                }

                @Override
                public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    LogUtils.e(""+coreErrorCode.getValue());
                }
            });
            //开启置顶
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "J_2555928", true, null);
            return;
        }

        //请求聊天对象信息
        brokerCityRequest();
    }

    /**
     * Every extra may be null. Only the title gets a fallback, for example when it is empty or the
     * text "null".
     */
    private void getIntentParam(Intent intent){
        //获取到intent的各个参数
        mTargetId = intent.getStringExtra("targetId");
        mTitle = intent.getStringExtra("title");
        cityName = intent.getStringExtra("cityName");
        brokerId = intent.getStringExtra("broker_id");
        brokerUsername = intent.getStringExtra("broker_username");
        brokerHeaderPic = intent.getStringExtra("broker_header_pic");
        brokerSourceName = intent.getStringExtra("broker_source_name");
        city = intent.getStringExtra("city");
        source = intent.getStringExtra("source");
        if (TextUtils.isEmpty(mTitle)||"null".endsWith(mTitle)) {
            mTitle = "经纪人";
        }
    }
    /**
     * The parameter shadows the field mTargetId. The fragment's URI carries only the target id,
     * not the other query parameters set on the intent. replace swaps out any earlier fragment in
     * the container. commitAllowingStateLoss avoids the IllegalStateException a plain commit
     * throws after state is saved, at the cost that the transaction may be lost on restore.
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        fragment = new CustomConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conversation, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to the chat fragment; other result codes stop here.
        if (resultCode == RESULT_OK) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    private void brokerCityRequest() {
        // Chooses the profile request by the first matching substring, in this order: XF_, E_, W_,
        // then J_ or N_, else the generic user lookup. contains is used rather than startsWith, so
        // an id matching several patterns goes to the earliest branch. Every branch returns early
        // when the activity is finishing and catches exceptions thrown while handling the
        // response.
        if(!TextUtil.isEmpty(mTargetId) && mTargetId.contains("XF_")){//XF_ 用户信息
            HashMap<String, String> map = new HashMap<>();
            // "XF_12" is sent as customer_ids "12"; replace removes every occurrence of XF_.
            map.put("customer_ids",mTargetId.replace("XF_",""));
            RetrofitManager.getInstance().create(DefautService.class).getCmsYmdUserInfo(map).compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<CmsYmdUserIminfo>() {
                @Override
                protected void onError(ApiException e) {
                    LogUtils.d(e.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(CmsYmdUserIminfo datas) {
                    // The response can arrive after finish. Returning early keeps it from touching
                    // views, the database and analytics.
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        if (datas != null && datas.getCustomers() != null
                                && datas.getCustomers().size() > 0) {
                            CmsYmdUserIminfo.CmsYmdUserImList peJson = datas.getCustomers().get(0);
                            if (peJson != null) {
                                ConversationActivity.this.mXfUserInfo = peJson;
                                String mTitle1 = peJson.getName();
                                mTitle = mTitle1;
                                String companyid1 = peJson.getCompany_id();
                                String tel1 = peJson.getPhone();
                                // Here tel is the customer's phone field, whereas the broker
                                // branches take the username field.
                                tel = tel1;
                                tvCompany.setVisibility(View.GONE);

                                if (!TextUtil.isEmpty(tel)) {
                                } else {
                                }
                                tvName.setText(mTitle);
                                String username = tel1;
                                String companyname1 = peJson.getCompany_name();
                                if(TextUtils.isEmpty(companyname1)) {
                                    tvCompany.setVisibility(View.GONE);
                                }else {
                                    tvCompany.setVisibility(View.VISIBLE);
                                    tvCompany.setText(companyname1);
                                }
                                String headerPic = peJson.getHead_pic();
                                city = peJson.getCity();
                                cityName = peJson.getCity_name();
                                //把信息添加到本地数据库中
                                RongYunUser rongYunUser = RongYunUser.addToRongYunUser(username, mTitle1, companyname1, companyid1,
                                        mTargetId, headerPic, peJson.getCity(), peJson.getCity_name());
                                // greenDAO's insertOrReplaceInTx replaces a row with the same key
                                // instead of adding a duplicate, so each visit refreshes the
                                // cached profile.
                                App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                //更新用户信息缓存
                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    UserInfo user = new UserInfo(mTargetId,mTitle1, Uri.parse(headerPic));
                                    RongIM.getInstance().refreshUserInfoCache(user);
                                }
                                // Both fields must be assigned before addSensor, which reads them
                                // from the fields rather than taking parameters.
                                companyid = companyid1;
                                companyname = companyname1;
                                addSensor();
                            } else {
                                tvCompany.setVisibility(View.GONE);
                                tvName.setText("");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }else if(!TextUtil.isEmpty(mTargetId) && mTargetId.contains("E_")){//E_ CMS用户信息
            HashMap<String, String> map = new HashMap<>();
            // The E_ lookup sends the app's current city and the full prefixed id, unlike the
            // broker branches, which strip the prefix.
            map.put("city",App.getApp().curCity.getCity());
            map.put("e_user_id",mTargetId);
            RetrofitManager.getInstance().create(DefautService.class)
                    .getCmsImUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<CmsUserIminfo>>() {
                @Override
                protected void onError(ApiException e) {
                    LogUtils.d(e.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(List<CmsUserIminfo> companyList) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        if (companyList != null && companyList.size() > 0) {
                            CmsUserIminfo peJson = companyList.get(0);
                            String mTitle1 = peJson.getReal_name();
                            if(TextUtils.isEmpty(mTitle1)){
                                mTitle = "经纪人";
                            }else{
                                mTitle = mTitle1;
                            }
                            String tel1 = peJson.getUsername();
                            tel = tel1;
                            tvCompany.setVisibility(View.GONE);

                            if (!TextUtil.isEmpty(tel)) {
                            } else {
                            }
                            tvName.setText(mTitle);
                            String username = tel1;
                                if(TextUtils.isEmpty("")) {
                                    tvCompany.setVisibility(View.GONE);
                                }else {
                                    tvCompany.setVisibility(View.VISIBLE);
                                    tvCompany.setText("");
                                }
                            String headerPic = peJson.getHeader_pic();
                            city = peJson.getCity();
                            cityName = peJson.getCity_name();
                            //把信息添加到本地数据库中
                            RongYunUser rongYunUser = RongYunUser.addToRongYunUser(username, mTitle1, "", "",
                                    mTargetId, headerPic, peJson.getCity(), peJson.getCity_name());
                            App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                            //更新用户信息缓存
                            if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                UserInfo user = new UserInfo(mTargetId,mTitle1, Uri.parse(headerPic));
                                RongIM.getInstance().refreshUserInfoCache(user);
                            }
                            companyid = "";
                            companyname = "";
                            // This branch never calls addSensor. When cmstel is non-empty it sends
                            // a reduced record instead. target_username comes from App's agent
                            // phone, which addSensor sets and onDestroy clears, and it is added
                            // only when non-empty.
                            if(!TextUtil.isEmpty(cmstel)){
                                Map map = new HashMap<>();
                                map.put("chat_id", RongIM.getInstance().getCurrentUserId() + "^" + mTargetId);
                                if(!TextUtil.isEmpty(App.getApp().getAgenttel())) {
                                    map.put("target_username", App.getApp().getAgenttel());
                                }
                                if(!TextUtil.isEmpty(mTargetId) && mTargetId.contains("_")) {
                                    map.put("target_product", mTargetId.split("_")[0]);
                                }
                                map.put("target_id", mTargetId);
                                CardUtils.addSensorInterface(map);
                            }

                        } else {
                            tvCompany.setVisibility(View.GONE);
                            tvName.setText("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }else if(!TextUtil.isEmpty(mTargetId) && mTargetId.contains("W_")){//W_ 微托经纪人信息
            HashMap<String, String> map = new HashMap<>();
            // "W_88" is sent as broker_ids "88"; split takes the second underscore-separated part.
            map.put("broker_ids", mTargetId.split("_")[1]);
            RetrofitManager.getInstance().create(DefautService.class)
                    .getWoUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<WoUserInfoEntity>>() {
                @Override
                protected void onError(ApiException e) {
                    LogUtils.d(e.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(List<WoUserInfoEntity> companyList) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        if (companyList != null && companyList.size() > 0) {
                            WoUserInfoEntity peJson = companyList.get(0);
                            ConversationActivity.this.mWoBrokerInfo = peJson;
                            String mTitle1 = peJson.getReal_name();
                            if(TextUtils.isEmpty(mTitle1)){
                                mTitle = "经纪人";
                            }else{
                                mTitle = mTitle1;
                            }
                            String companyid1 = peJson.getCompany_id();
                            String tel1 = peJson.getUsername();
                            tel = tel1;
                            // addInfoMessage runs after tel is set, because its asynchronous
                            // callback builds the card from tel.
                            addInfoMessage();
                            tvCompany.setVisibility(View.GONE);

                            if (!TextUtil.isEmpty(tel)) {
                            } else {
                            }
                            tvName.setText(mTitle);
                            String username = peJson.getUsername();
                            String companyname1 = peJson.getCompany_name();
                            if(TextUtils.isEmpty(companyname1)) {
                                tvCompany.setVisibility(View.GONE);
                            }else {
                                tvCompany.setVisibility(View.VISIBLE);
                                tvCompany.setText(companyname1);
                            }
                            String headerPic = peJson.getHeader_pic();
                            city = peJson.getCity();
                            cityName = peJson.getCity_name();
                            //把信息添加到本地数据库中
                            RongYunUser rongYunUser = RongYunUser.addToRongYunUser(username, mTitle1, companyname1, companyid1,
                                    mTargetId, headerPic, peJson.getCity(), peJson.getCity_name());
                            App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                            //更新用户信息缓存
                            if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                UserInfo user = new UserInfo(mTargetId,mTitle1, Uri.parse(headerPic));
                                RongIM.getInstance().refreshUserInfoCache(user);
                            }
                            companyid = companyid1;
                            companyname = companyname1;
                            addSensor();
                        } else {
                            tvCompany.setVisibility(View.GONE);
                            tvName.setText("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }else if(!TextUtil.isEmpty(mTargetId) && (mTargetId.contains("J_") || mTargetId.contains("N_"))){//J_ N_ 经纪人信息
            HashMap<String, String> map = new HashMap<>();
            // J_ and N_ share one broker lookup by the id part after the underscore. The mData
            // stored below is what targetName and setPingbi's notice read.
            map.put("broker_ids", mTargetId.split("_")[1]);
            RetrofitManager.getInstance().create(DefautService.class)
                    .getYunUserInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<YunUserEntity>>() {
                @Override
                protected void onError(ApiException e) {
                    LogUtils.d(e.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(List<YunUserEntity> companyList) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        if (companyList != null && companyList.size() > 0) {
                            YunUserEntity peJson = companyList.get(0);
                            ConversationActivity.this.mData = peJson;
                            String mTitle1 = peJson.getReal_name();
                            if(TextUtils.isEmpty(mTitle1)){
                                mTitle = "经纪人";
                            }else{
                                mTitle = mTitle1;
                            }
                            String companyid1 = peJson.getCompany_id();
                            String tel1 = peJson.getUsername();
                            tel = tel1;
                            addInfoMessage();

                            if (!TextUtil.isEmpty(tel)) {
                            } else {
                            }
                            tvName.setText(mTitle);
                            String username = peJson.getUsername();
                            String companyname1 = peJson.getCompany_name();
                            if(TextUtils.isEmpty(companyname1)) {
                                tvCompany.setVisibility(View.GONE);
                            }else {
                                tvCompany.setVisibility(View.VISIBLE);
                                tvCompany.setText(companyname1);
                            }
                            String headerPic = peJson.getHeader_pic();
                            cityName = peJson.getCity_name();
                            city = peJson.getCity();
                            //把信息添加到本地数据库中
                            RongYunUser rongYunUser = RongYunUser.addToRongYunUser(username, mTitle1, companyname1, companyid1,
                                    mTargetId, headerPic, peJson.getCity(), peJson.getCity_name());
                            App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                            //更新用户信息缓存
                            if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                // Unlike the other branches, a null avatar here becomes a null Uri
                                // rather than going through Uri.parse.
                                UserInfo user = new UserInfo(mTargetId, mTitle1, headerPic == null ? null : Uri.parse(headerPic));
                                RongIM.getInstance().refreshUserInfoCache(user);
                            }
                            companyid = companyid1;
                            companyname = companyname1;
                            addSensor();
                        } else {
                            tvCompany.setVisibility(View.GONE);
                            // An empty result shows the fallback broker name here, whereas the
                            // other branches clear the name.
                            tvName.setText("经纪人");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }else{//其他用户
            HashMap<String, String> map = new HashMap<>();
            // Unprefixed ids are sent whole, under both user_ids and userid. City fields are
            // stored empty. companyid and companyname are not assigned, so addSensor sees whatever
            // they already hold.
            map.put("user_ids", mTargetId);
            map.put("userid",mTargetId);
            RetrofitManager.getInstance().create(DefautService.class)
                    .getWeituoInfo(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<List<UserInfoEntity>>() {
                @Override
                protected void onError(ApiException e) {
                    LogUtils.d(e.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(List<UserInfoEntity> companyList) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        if (companyList != null && companyList.size() > 0) {
                            UserInfoEntity peJson = companyList.get(0);
                            ConversationActivity.this.mOtherUserInfo = peJson;
                            String mTitle1 = peJson.getNickname();
                            if(TextUtils.isEmpty(mTitle1)){
                                mTitle = "经纪人";
                            }else{
                                mTitle = mTitle1;
                            }
                            String tel1 = peJson.getUsername();
                            tel = tel1;
                            addInfoMessage();
                            tvCompany.setVisibility(View.GONE);

                            if (!TextUtil.isEmpty(tel)) {
                            } else {
                            }
                            tvName.setText(mTitle);
                            String username = peJson.getUsername();
                            String companyname1 = "";
                            String headerPic = peJson.getHeader_pic();
                            //把信息添加到本地数据库中
                            RongYunUser rongYunUser = RongYunUser.addToRongYunUser(username, mTitle1, companyname1, "",
                                    mTargetId, headerPic, "", "");
                            App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                            //更新用户信息缓存
                            if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                UserInfo user = new UserInfo(mTargetId, mTitle1, Uri.parse(headerPic));
                                RongIM.getInstance().refreshUserInfoCache(user);
                            }
                            addSensor();
                        } else {
                            tvCompany.setVisibility(View.GONE);
                            tvName.setText("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Posts type 305 to pair with the 273 sent in onCreate. It then clears the agent fields
        // that addSensor stored on App, so they do not carry into the next screen.
        super.onDestroy();
        //通知已离开聊天页面
        AppEvent appEvent = new AppEvent();
        appEvent.type = 305;
        EventBus.getDefault().post(appEvent);
        App.getApp().setCompanyid("");
        App.getApp().setCompanyname("");
        App.getApp().setAgentname("");
        App.getApp().setAgenttel("");
    }

    /**
     * Created in onCreate before the status request. Both block methods update it and hide it
     * after a server success.
     */
    private PingBiPopWindow window;

    @OnClick({R.id.iv_left, R.id.iv_tel, R.id.iv_pingbi,R.id.iv_feedback})
    public void handlerOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left://返回
                onBackPressed();
                break;
            case R.id.iv_tel://电话
                try {
                    // The virtual number is requested by target id. Any exception is caught and
                    // printed, so a failed call request does not crash the screen.
                    new VirtualPhoneUtil.Builder().with(this).build().getBrokerVirtualPhoneByTargetId(mTargetId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.iv_pingbi: {
                // -1 means the status request has not succeeded, so the pop-up stays closed and
                // only a toast is shown.
                if (isDisturb == -1) {
                    ToastUtils.show("获取屏蔽状态失败");
                    return;
                }
                window.showWindow(ivPingbi);
                break;
            }
            case R.id.iv_feedback: {
                // Logged-in users open the Flutter feedback page through FlutterBoost with an
                // empty argument map; everyone else is routed to the login page.
                if(UserInfoUtils.getInstance().isLogin()){
                    HashMap<String, Object> map = new HashMap<>();
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.
                            Builder().pageName("/userFeedbackPage").arguments(map).build();
                    FlutterBoost.instance().open(options);
                }else{
                    ARouter.getInstance().build("/login/dologin").navigation();
                }
                break;
            }
        }
    }

}
