/*
 * Shows a property's photo and video groups as one vertical list with a tab bar kept in step with
 * it, plus bottom actions for favoriting, chatting with an adviser, calling, sharing and opening
 * messages. onCreate reads the launch intent and its nested bundle, builds one album row and one
 * tab title for each group that has content, then links tab selection and list scrolling through
 * two flags so neither loops back into the other. A favorite change goes to the server first; on
 * success an event is posted, the local collection table is updated on a background executor, and
 * the button is redrawn. The passed-in bundle is shared state: sharing and calling write extra
 * keys into it before handing it on.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsLoupanAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.newhouse.CmsLoupanAlbum;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 楼盘相册
 */
public class CmsComplexAlbumActivity extends BaseActivity {

    @BindView(R2.id.tb_albulm)
    TabLayout tbAlbulm;
    @BindView(R2.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R2.id.iv_store)
    ImageView ivStore;
    @BindView(R2.id.tv_store)
    TextView tvStore;
    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R2.id.ll_zixun)
    LinearLayout llZixun;
    /**
     * Holds one entry per non-empty group, so an index here is also the tab index and the adapter
     * position, while groupPosition keeps the index in the original photo list.
     */
    private ArrayList<CmsLoupanAlbum> albumList = new ArrayList<>();
    /**
     * Read from the intent; it is only exposed through getCurPosition and does not drive any
     * scrolling here.
     */
    private int curPosition;
    private Bundle bundle;
    private HashMap<String, String> infoMap;
    /**
     * Set by a tab tap so that the next onScrolled, caused by that tap's programmatic scroll, is
     * ignored instead of reselecting a tab.
     */
    private boolean isClickMaggic = false;
    /**
     * Set by a user scroll so that the tab selection it triggers does not scroll the list back
     * again.
     */
    private boolean isScrollRecy = false;
    private boolean isCollect;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed to callPhone as its pageEntrance argument.
     */
    private int pageFrom = 9;
    private String houseId, city;
    private String houseJson;
    private CmsRandomGuwen cmsRandomGuwen;
    private ImHtmlEntity mImHtmlEntity;
    private String cityName;

    /**
     * The bundle must not be null and should carry the keys onCreate reads ("city", "complex_id",
     * "is_collect", "cmsRandomGuwen", "houseJson", "imHtmlEntity", "cityName", "hot_line"), and
     * complexPhotos must not be null, because onCreate dereferences both without checks.
     */
    public static void startActivity(Activity context, int curPosition, ArrayList<CmsDetailEntity.TopPic> complexPhotos,
                                     Bundle bundle, HashMap<String, String> infoMap) {
        Intent intent = new Intent(context, CmsComplexAlbumActivity.class);
        intent.putExtra("data", complexPhotos);
        intent.putExtra("bundle", bundle);
        intent.putExtra("curPosition", curPosition);
        intent.putExtra("statistics_info", infoMap);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the unread dot refreshes after returning from a chat or the
        // message list.
        setRedPoint();
    }

    private void setRedPoint() {
        // Hidden first, so the dot stays hidden when logged out, when the IM connection is not
        // CONNECTED, or when the count query fails.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (integer > 0) {
                            ivRedpoint.setVisibility(View.VISIBLE);
                        } else {
                            ivRedpoint.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<CmsDetailEntity.TopPic> complexPhotos = (ArrayList<CmsDetailEntity.TopPic>) getIntent().getSerializableExtra
                ("data");
        curPosition = getIntent().getIntExtra("curPosition", 0);
        bundle = getIntent().getBundleExtra("bundle");
        infoMap = (HashMap<String, String>) getIntent().getSerializableExtra("statistics_info");
        city = bundle.getString("city");
        houseId = bundle.getString("complex_id");
        isCollect = bundle.getBoolean("is_collect");
        cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        // The consult bar only appears when an adviser was passed in, which also keeps
        // chatWithRandomGuwen from receiving null through a click.
        llZixun.setVisibility(cmsRandomGuwen == null ? View.GONE : View.VISIBLE);
        // Draws the initial favorite state from the bundle's "is_collect" before any request is
        // made.
        changCollectStatus();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < complexPhotos.size(); i++) {
            CmsLoupanAlbum cmsLoupanAlbum = new CmsLoupanAlbum();
            CmsDetailEntity.TopPic complexPhoto = complexPhotos.get(i);
            String albu_name = complexPhoto.getName();
            String type = complexPhoto.getType();
            // An empty name or the literal text "null" falls back to a default title.
            String albumTitle = TextUtils.isEmpty(albu_name) || "null".equals(albu_name) ? "效果图" : albu_name;
            // Video groups are checked through their items and all other groups through their
            // picture list, and empty groups are skipped so they get neither a tab nor a row.
            // Example: [A with 3 pics, B with none, C video with 1 item] gives rows [A, C] at tabs
            // 0 and 1 with groupPositions 0 and 2.
            if ("vr_video".equals(type) || "video".equals(type)) {
                ArrayList<CmsDetailEntity.TopVideo> items = complexPhoto.getItems();
                if (items == null || items.isEmpty()) continue;
                cmsLoupanAlbum.setAlbumTitle(albumTitle);
                // The count in the title comes from getNum, not from the size of the list just
                // checked.
                nameList.add(albumTitle + "(" + complexPhoto.getNum() + ")");
                cmsLoupanAlbum.setGroupPosition(i);
                cmsLoupanAlbum.setTopic(complexPhoto);
                albumList.add(cmsLoupanAlbum);
            } else {
                ArrayList<String> pics = complexPhoto.getPic();
                if (pics == null || pics.isEmpty()) continue;
                cmsLoupanAlbum.setAlbumTitle(albumTitle);
                nameList.add(albumTitle + "(" + complexPhoto.getNum() + ")");
                cmsLoupanAlbum.setGroupPosition(i);
                cmsLoupanAlbum.setTopic(complexPhoto);
                albumList.add(cmsLoupanAlbum);
            }
        }
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvPics.setLayoutManager(linearLayoutManager);
        rvPics.setAdapter(new CmsLoupanAdapter(albumList));
        new TabLayoutUtil().setTabTitles(nameList).setTabLayout(tbAlbulm).setSelTabBold(true)
                .setTabSelListener(new TabLayoutUtil.OnTabSelectListener() {
                    @Override
                    public void onSelectTab(TabLayout.Tab tab) {
                        // A selection caused by scrolling only clears the flag, so the list is not
                        // moved under the user's finger.
                        if (isScrollRecy) {
                            isScrollRecy = false;
                        } else {
                            isClickMaggic = true;
                            rvPics.scrollToPosition(tab.getPosition());
                            // Scrolling with offset 0 puts the group's first line at the top of
                            // the list rather than merely bringing it into view.
                            linearLayoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                        }
                    }

                    @Override
                    public void onUnSelectTab(TabLayout.Tab tab) {
                    }
                }).setLeftPadding(PxAndDp.dip2px(this, 8)).build();
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        rvPics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the first scroll callback after a tab tap is swallowed; later callbacks
                // sync the tabs again.
                if (isClickMaggic) {
                    isClickMaggic = false;
                    return;
                }
                isScrollRecy = true;
                // The first visible row is used directly as the tab index because rows and tabs
                // share indices.
                int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                setScrollPos(currentPosition);
            }
        });
    }

    private void setScrollPos(int currentPosition) {
        tbAlbulm.getTabAt(currentPosition).select();
    }

    public int getCurPosition() {
        return curPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_album;
    }

    @Override
    protected String getTitleString() {
        return "楼盘相册";
    }


    @OnClick({R2.id.ll_store, R2.id.ll_zixun, R2.id.ll_zhidian, R2.id.iv_share, R2.id.iv_msg})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_store) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance()
                        .build("/login/atensition")
                        .navigation(this);
                return;
            }
            // Type "2" removes the favorite and "1" adds it; 3 is the house type stored with the
            // local record.
            if (isCollect) {
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }

        } else if (view.getId() == R.id.ll_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (view.getId() == R.id.ll_zhidian) {
            // The field value 9 goes in as pageEntrance and 11 as pageFrom.
            callPhone(pageFrom, 11);
        } else if (view.getId() == R.id.iv_share) {
            // Writes type 0 into the shared bundle, so the share screen receives every key this
            // screen was launched with.
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);
        } else if (view.getId() == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        }
    }

    /**
     * Requires login and an IM link entity; it then builds the chat entity and a card, and only
     * after the system message is inserted does it send the card and open the chat.
     */
    private void chatWithRandomGuwen(CmsRandomGuwen com) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (null == mImHtmlEntity) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsRandomGuwen(com);

        // Underscores are stripped before comparing, e.g. "XF_" becomes "XF"; only E and XF
        // advisers supply a phone, other letters leave it empty.
        String project_letter = com.getProject_letter().replaceAll("_", "");
        String broker_phone = "";
        if ("E".equals(project_letter) || "XF".equals(project_letter)) {
            broker_phone = com.getTel();
        } else if ("N".equals(project_letter)) {
        }

        // Adds a single underscore back to form the chat source tag.
        String chatSource = project_letter + "_";
        CardUtils cardUtils = new CardUtils(3, city, com.getBroker_id() + "", chatSource, broker_phone);
        Gson gson = new Gson();
        // The house detail travels as JSON in the bundle and is parsed back here to fill the card.
        CmsDetailEntity detailEntity = gson.fromJson(houseJson, CmsDetailEntity.class);
        cardUtils.setNewHouseInfo(detailEntity, houseId, com.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only in the callback, so they follow the system
        // message.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
        });
    }

    protected void cmsNHCollectReq(String city, String complex_id, String type, int house_type) {
        //请求参数
        showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", complex_id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(map).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Success needs both code 200 and error 0; anything else only shows a failure
                // toast and leaves the favorite state unchanged.
                if (result.getCode() == 200 && result.getError() == 0) {
                    CmsCollectionEvent event = new CmsCollectionEvent();
                    event.type = type;
                    // Posts the change so other screens can update their own favorite state.
                    EventBus.getDefault().post(event);
                    // The DAO write runs on the executor, off the main thread.
                    ExecutorTask.executorService.execute(() -> {
                        // Removal loads every stored row and filters in memory by id, city and
                        // house type, deleting all matches, so duplicate rows are removed too;
                        // house_type is boxed so equals compares it with the stored type.
                        if (!type.equals("1")) {
                            List<CollectionHouse> removed = new ArrayList<>();
                            for (CollectionHouse h : App.getApp().getDaoSession().getCollectionHouseDao().loadAll()) {
                                if (TextUtils.equals(complex_id, h.getHouseid()) && TextUtils.equals(city, h.getCity())
                                        && Integer.valueOf(house_type).equals(h.getType())) {
                                    removed.add(h);
                                }
                            }
                            App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(removed);
                            return;
                        }
                        // Adding inserts a new row without checking for an existing one.
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(complex_id);
                        collectionHouse.setType(house_type);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                    });
                    // The button is redrawn straight away on the main thread, without waiting for
                    // the background write.
                    setCollectionImg(type.equals("1"));
                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                // The error message depends on whether any network is connected at the moment of
                // failure.
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }
        });
    }

    /**
     * Stores the new state and redraws, so the flag read by the next click matches the button.
     */
    public void setCollectionImg(boolean b) {
        isCollect = b;
        changCollectStatus();
    }

    /**
     * Switches text, text color and icon together between the favorited and plain looks.
     */
    private void changCollectStatus() {
        if (isCollect) {
            tvStore.setText("已收藏");
            tvStore.setTextColor(Color.parseColor("#FE7A47"));
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            tvStore.setTextColor(getResources().getColor(R.color.color_333333));
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
    }

    /**
     * Reads the hotline from the bundle and passes it to checkPhonePermission, then writes
     * pageFrom and pageEntrance into the shared bundle for the phone statistics.
     */
    protected void callPhone(int pageEntrance, int pageFrom) {
        String hotNumber = bundle.getString("hot_line");
        checkPhonePermission(hotNumber);
        bundle.putInt("pageFrom", pageFrom);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> ldjMap = new HashMap<>();
        ldjMap.put("house_type", "2");
        ldjMap.put("ad_type", "底部立即咨询");
        ldjMap.put("get_vitual_phone", hotNumber);
        // infoMap is merged last, so its keys override the fixed analytics keys of the same name.
        if (null != infoMap) ldjMap.putAll(infoMap);
        StatisticsUtils.statisticsSensorsDataApi(ldjMap, 4);
    }
}
