/*
 * Shows a broker's cloud shop page: a header with name, agency, avatar, responsible boroughs and
 * covered areas, a CloudShopHousesFragment listing houses, and buttons to phone, chat or share
 * through WeChat. onCreate and onNewIntent read the broker fields from intent extras.
 * refreshCommonData then either asks the server for the broker's city and profile when city,
 * source or header picture is missing, or attaches the fragment and fires the borough and area
 * requests directly. The fragment reports visitor and house counts back through
 * RefreshNumInterface. The click handler later reads the broker fields, data, boroughList, shopNum
 * and shareUrl.
 */
package com.zhuge.secondhouse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.zhuge.common.GlideApp;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.FrBorough;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.BrokerCityEntity;
import com.zhuge.common.greendao.FrBoroughDao;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.AppBarStateChangeListener;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.fragment.CloudShopHousesFragment;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudShopActivity extends BaseActivity implements CloudShopHousesFragment.RefreshNumInterface {


    @Autowired(name = "broker_username")
    String broker_username;
    /**
     * 用户真实名称
     */
    @Autowired(name = "broker_realname")
    String broker_realname;

    @Autowired(name = "broker_id")
    String broker_id;
    @Autowired(name = "broker_header_pic")
    String broker_header_pic;
    /**
     * 用户的机构名称
     */
    @Autowired(name = "broker_source_name")
    String broker_source_name;
    /**
     * 在职状态
     */
    @Autowired(name = "broker_status")
    String broker_status;
    /**
     * City display name, taken from the "cityName" extra or from the server's city_name. It is
     * passed to the fragment and to chat.
     */
    private String cityName;
    @BindView(R2.id.iv_source_logo)
    ImageView iv_source_logo;
    @BindView(R2.id.tv_owner_name)
    TextView tv_owner_name;
    @BindView(R2.id.tv_source_name)
    TextView tv_source_name;
    /**
     * Neither onCreate nor onNewIntent reads sourceDesc from the intent, so it keeps whatever the
     * field already holds. updateUserInfo shows it only when it is non-empty.
     */
    @Autowired(name = "sourceDesc")
    String sourceDesc;
    @Autowired(name = "city")
    String city;
    @Autowired(name = "source")
    String source;

    @BindView(R2.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R2.id.img_header)
    CircleImageView imgHeader;
    @BindView(R2.id.txt_user_name)
    TextView txtUserName;
    @BindView(R2.id.txt_agency)
    TextView txtAgency;
    @BindView(R2.id.txt_borough_building)
    TextView txtBoroughBuilding;
    @BindView(R2.id.txt_cityarealist)
    TextView txtCityarealist;
    @BindView(R2.id.txt_visitor_counter)
    TextView txtVisitorCounter;
    @BindView(R2.id.top)
    View top;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.top_title)
    TextView top_title;

    /**
     * Rebuilt on each updateUserInfo call from city, broker_id, broker_username and source. It is
     * read when sharing.
     */
    private String shareUrl;
    /**
     * House count last reported by the fragment through onRefHouseNum. Only the fallback share
     * path uses it.
     */
    private int shopNum;
    /**
     * Borough names from the last non-empty responsibility list. The fallback share path uses
     * them.
     */
    ArrayList<String> boroughList = new ArrayList<String>();

    /**
     * 防止点击多次
     */
    boolean isRequesting;
    /**
     * Last broker-city response, stored even when its city is unusable. Sharing takes the
     * rich-content path when its content is non-empty.
     */
    private BrokerCityEntity.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            broker_username = intent.getStringExtra("broker_username");
            broker_realname = intent.getStringExtra("broker_realname");
            broker_id = intent.getStringExtra("broker_id");
            broker_header_pic = intent.getStringExtra("broker_header_pic");
            broker_source_name = intent.getStringExtra("broker_source_name");
            broker_status = intent.getStringExtra("broker_status");
            cityName = intent.getStringExtra("cityName");
            source = intent.getStringExtra("source");
            city = intent.getStringExtra("city");
            // An empty city extra falls back to the app's current city. The server lookup below is
            // then triggered by city only if that fallback is also empty or "null".
            if (TextUtils.isEmpty(city)) {
                city = com.zhuge.common.app.App.getApp().getCurCity().getCity();
            }
        }
        // Runs before the header is first painted. When the server lookup is taken, updateUserInfo
        // runs again once the response arrives.
        refreshCommonData();
        initAppBarLayout();
        updateUserInfo();
    }

    private void refreshCommonData() {
        // Empty values, the literal string "null", and a header picture of "0" all count as
        // missing. For example, city "bj" with source "null" goes to the server lookup instead of
        // loading directly.
        if (TextUtils.isEmpty(city) || "null".equals(city)
                || "null".equals(source)
                || TextUtils.isEmpty(source)
                || "0".equals(broker_header_pic)
                || TextUtils.isEmpty(broker_header_pic)
                || "null".equals(broker_header_pic)) {
            // Only a successful response with a usable city goes on to attach the fragment and
            // load the lists. On error, neither happens.
            brokerCityRequest();
        } else {
            goToFragment();
            loadData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, an empty city is not replaced with the app's current city here, so
        // refreshCommonData will take the server lookup. Any field missing from the new intent
        // becomes null.
        if (intent != null) {
            broker_username = intent.getStringExtra("broker_username");
            broker_realname = intent.getStringExtra("broker_realname");
            broker_id = intent.getStringExtra("broker_id");
            broker_header_pic = intent.getStringExtra("broker_header_pic");
            broker_source_name = intent.getStringExtra("broker_source_name");
            broker_status = intent.getStringExtra("broker_status");
            cityName = intent.getStringExtra("cityName");
            source = intent.getStringExtra("source");
            city = intent.getStringExtra("city");
        }
        // The header is redrawn from the new extras first. refreshCommonData may redraw it again
        // after a server lookup.
        updateUserInfo();
        refreshCommonData();
    }

    private void loadData() {
        // Both requests run independently, and each fills its own text view when it succeeds.
        loadResponsibilityList(broker_id, source);
        cityAreaBusinessReq(broker_id);
    }

    private void brokerCityRequest() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("broker_id", broker_id);
        // city is omitted only when empty; the literal string "null" is still sent.
        if (!TextUtils.isEmpty(city)) {
            paramsMap.put("city", city);
        }
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getSelectBrokerCity(paramsMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<BrokerCityEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Errors otherwise do nothing, so the page keeps its intent values and no
                        // fragment is attached.
                        if (isFinishing()) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BrokerCityEntity.DataBean bDataBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // data is assigned before the city check, so the share handler can use its
                        // content even when the rest of the response is ignored.
                        data = bDataBean;
                        try {
                            // With a missing or "null" city, no field is changed and nothing is
                            // loaded.
                            if (data != null && !TextUtils.isEmpty(data.getCity()) && !"null".equals(data.getCity())) {
                                city = data.getCity();
                                // Each field is replaced only when the server value passes
                                // notEmpty, so a blank or "null" server value leaves the intent
                                // value in place.
                                if (notEmpty(data.getSource())) {
                                    source = data.getSource();
                                }
                                if (notEmpty(data.getSource_name())) {
                                    broker_source_name = data.getSource_name();
                                }
                                if (notEmpty(data.getUsername())) {
                                    broker_username = data.getUsername();
                                }
                                if (notEmpty(data.getReal_name())) {
                                    broker_realname = data.getReal_name();
                                }
                                if (notEmpty(data.getSource_logo())) {
                                    // source_logo goes into broker_header_pic, which feeds both
                                    // the round avatar and the logo image, as well as the share
                                    // and chat calls.
                                    broker_header_pic = data.getSource_logo();
                                }
                                if (notEmpty(data.getCity_name())) {
                                    cityName = data.getCity_name();
                                }
                                // The fragment and lists start only after the fields are updated,
                                // so they receive the server's city and source rather than the
                                // missing intent values.
                                goToFragment();
                                loadData();

                                updateUserInfo();

                                // Saves the resolved profile with an insert-or-replace in a
                                // transaction, so the local user record reflects the server
                                // values.
                                RongYunUser rongYunUser = RongYunUser.addToRongYunUser(broker_username, broker_realname, broker_source_name,
                                        source, broker_id, broker_header_pic, city, cityName);
                                App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                // The IM user cache is refreshed only while connected. The user id
                                // is prefixed with "J", so broker_id "42" becomes "J42". An empty
                                // picture gives a null portrait Uri.
                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    UserInfo userInfo = new UserInfo("J" + broker_id, broker_realname,
                                            TextUtils.isEmpty(broker_header_pic) ? null : Uri.parse(broker_header_pic));
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the steps above is printed and the remaining steps
                            // are skipped.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void goToFragment() {
        // Every call builds a new fragment from the current fields, and replace discards the
        // previous one. After onNewIntent, the list therefore restarts with the new broker.
        Bundle bundle = new Bundle();
        bundle.putString("broker_username", broker_username);
        bundle.putString("broker_realname", broker_realname);
        bundle.putString("broker_id", broker_id);
        bundle.putString("broker_header_pic", broker_header_pic);
        bundle.putString("broker_source_name", broker_source_name);
        bundle.putString("broker_status", broker_status);
        bundle.putString("cityName", cityName);
        bundle.putString("source", source);
        bundle.putString("city", city);
        bundle.putString("sourceDesc", sourceDesc);
        // commitAllowingStateLoss lets the commit proceed even when reached from a network
        // callback after the activity state is saved. The cost is that the transaction may be lost
        // if that state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.clout_shop_select_house_container, CloudShopHousesFragment.newInstance(bundle), TAG)
                .commitAllowingStateLoss();
    }

    private boolean notEmpty(String str) {
        // Returns false for null, for "" and for the literal "null".
        return TextUtils.isEmpty(str) == false && !"null".equals(str);
    }


    private void initAppBarLayout() {
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The toolbar shows only when the bar is fully collapsed. The expanded state and
                // every in-between state show top instead.
                if (state == State.EXPANDED) {
                    toolBar.setVisibility(View.GONE);
                    top.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    toolBar.setVisibility(View.VISIBLE);
                    top.setVisibility(View.GONE);
                } else {
                    toolBar.setVisibility(View.GONE);
                    top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void updateUserInfo() {
        txtUserName.setText(broker_realname);
        // titleText is inherited from BaseActivity.
        titleText.setText("我的云门店");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_crown);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to the intrinsic
        // size first. Without this, the crown would not be drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        txtUserName.setCompoundDrawables(null, null, drawable, null);
        txtAgency.setText(broker_source_name);
        // The same URL is loaded twice: as a bitmap into the round header view and directly into
        // iv_source_logo. A null or failing URL shows icon_un_login in both.
        GlideApp.with(this).asBitmap().load(broker_header_pic)
                .centerCrop()
                .placeholder(R.mipmap.icon_un_login)
                .error(R.mipmap.icon_un_login).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imgHeader.setImageBitmap(resource);
            }
        });

        GlideApp.with(this).load(broker_header_pic).placeholder(R.mipmap.icon_un_login)
                .centerCrop()
                .error(R.mipmap.icon_un_login).into(iv_source_logo);
        tv_owner_name.setText(broker_realname);
        // An empty sourceDesc leaves the view's existing text.
        if (!TextUtil.isEmpty(sourceDesc)) {
            tv_source_name.setText(sourceDesc);
        }
        String domainName = ConfigManager.getInstance().getH5HostConfig();
        // For example, city "bj", broker_id "42", username "u1" and source "3" give host +
        // "/bj/42/u1/3/cloud.html". A null field appears as "null" in the path.
        shareUrl = domainName + "/" + city + "/" + broker_id + "/" + broker_username + "/" + source + "/cloud.html";
    }

    @OnClick({R2.id.iv_return,
            R2.id.iv_share_cloud,
            R2.id.iv_share_cloud_toolbar,
            R2.id.tv_consulte_chat_broker,
            R2.id.tv_consulte_broker})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.tv_consulte_broker) {//电话联系
            // isRequesting blocks repeat taps while a number is being fetched. It is cleared only
            // inside the listener, so further taps are ignored until the listener runs.
            if (!isRequesting) {
                isRequesting = true;
                new VirtualPhoneUtil.Builder()
                        .with(this)
                        .setCity(city)
                        .setBrokerId(broker_id)
                        .setUserName(broker_username)
                        .setPageName("房源详情页")
                        .setVirtualPhoneListener(realPhone -> {
                            isRequesting = false;
                            // The call is placed only when a non-empty real number comes back.
                            if (!TextUtil.isEmpty(realPhone)) {
                                new ChatPhoneUtil().phoneToBroker(this, "-1", realPhone, broker_username, broker_realname,
                                        broker_id, UserInfoUtils.getInstance().getUserName(), "-1", "-1", 1, city, 0, "经纪人推荐详情", true);

                            }
                        })
                        .build()
                        .getVirtualPhone();
            }
        } else if (id == R.id.tv_consulte_chat_broker) {//在线联系
            // Opens the chat first, then records a C_AgentChat analytics event with the user's
            // phone, user id and broker id.
            new ChatPhoneUtil().chatWitchBroker(this, broker_id, broker_realname, cityName, city, broker_username,
                    broker_header_pic, broker_source_name, null);

            Map<String,Object> properties = new HashMap<>();
            properties.put("from","经纪人推荐详情页");
            properties.put("userPhone",UserInfoUtils.getInstance().getUserName());
            properties.put("userId",UserInfoUtils.getInstance().getUserId());
            properties.put("broker_id",broker_id);
            StatisticsUtils.statisticsSensorsData(this,"C_AgentChat",properties);
        } else if (id == R.id.iv_share_cloud || id == R.id.iv_share_cloud_toolbar) {
            // Sharing stops with a toast when the WeChat client is not usable.
            if (!((Wechat) ShareSDK.getPlatform(Wechat.NAME)).isClientValid()) {
                showToast("微信客户端不可用");
                return;
            }

            // When the broker-city response has share content, a type 1 bundle carries it.
            // Otherwise the share screen receives the borough names and the fragment's house count
            // collected on this page.
            if (data != null && !TextUtils.isEmpty(data.getContent())) {
                Bundle bundle = new Bundle();
                bundle.putString("shareUrl", shareUrl);
                bundle.putString("real_name", broker_realname);
                bundle.putString("content", data.getContent());
                bundle.putString("city", city);
                bundle.putString("title", broker_realname);
                bundle.putString("sourceLogo", broker_header_pic);
                bundle.putInt("type", 1);
                WechatShareActivity.startActivity(this, bundle);
            } else {
                WechatShareActivity.startActivity(this, boroughList, broker_realname, broker_header_pic, shopNum, shareUrl, 1);
            }
        }
    }

    /**
     * 获得负责楼盘列表
     */
    protected void loadResponsibilityList(String broker_id, String source) {
        Map<String, String> params = new HashMap<>();
        // The broker_id and source arguments are used, but city comes from the field.
        params.put("broker_id", broker_id);
        params.put("source", source);
        params.put("city", city);
        RetrofitManager.getInstance().create(DefautService.class)
                .getBoroughBuildingList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<FrBorough>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    public void onNext(List<FrBorough> response) {
                        try {
                            // A null or empty response leaves boroughList, the text and the stored
                            // rows unchanged.
                            if (response != null && !response.isEmpty()) {

                                boroughList.clear();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < response.size(); i++) {
                                    FrBorough frBorough = response.get(i);
                                    if (frBorough != null) {
                                        // Names are joined with "、" and the trailing separator is
                                        // removed, so ["A","B"] gives "A、B". Null entries are
                                        // skipped in both the text and boroughList.
                                        stringBuilder.append(frBorough.getBorough_name()).append("、");
                                        boroughList.add(frBorough.getBorough_name());
                                    }
                                }
                                // The length check covers a response made only of null entries,
                                // where nothing was appended.
                                if (stringBuilder.length() >= 1) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                }

                                txtBoroughBuilding.setText(stringBuilder.toString());
                                // runInTx makes the delete and inserts a single transaction.
                                // Stored rows of type 1 are replaced by this response, and each
                                // new row is tagged type 1 before insert.
                                App.getApp().getDaoSession().runInTx(() -> {
                                    List<FrBorough> oldList = App.getApp().getDaoSession()
                                            .getFrBoroughDao()
                                            .queryBuilder()
                                            .where(FrBoroughDao.Properties.Type.eq(1))
                                            .list();

                                    App.getApp().getDaoSession().getFrBoroughDao().deleteInTx(oldList);
                                    for (FrBorough frBorough : response) {
                                        if (frBorough == null) {
                                            continue;
                                        }
                                        frBorough.setType(1);
                                        App.getApp().getDaoSession().getFrBoroughDao().insertOrReplace(frBorough);
                                    }
                                });
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    protected void cityAreaBusinessReq(String brokerId) {
        Map<String, String> map = new HashMap<>();
        map.put("broker_id", brokerId);
        map.put("city", city);
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getCityAreaBusiness(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<String>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        if (isFinishing()) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<String> response) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            if (response != null && !response.isEmpty()) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < response.size(); i++) {
                                    // Uses the same joining as the borough list: ["X","Y","Z"]
                                    // gives "X、Y、Z".
                                    stringBuilder.append(response.get(i)).append("、");
                                }
                                if (stringBuilder.length() >= 1) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                }
                                txtCityarealist.setText(stringBuilder.toString());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                });
    }

    @Override
    public void onRefVisitors(int visitors) {
        // The counter stays in its layout state until the fragment first reports. For example, 15
        // shows "门店热度  15".
        txtVisitorCounter.setVisibility(View.VISIBLE);
        txtVisitorCounter.setText("门店热度  " + visitors);
    }

    @Override
    public void onRefHouseNum(int num) {
        // Stored only for the fallback share path.
        shopNum = num;
    }
}
