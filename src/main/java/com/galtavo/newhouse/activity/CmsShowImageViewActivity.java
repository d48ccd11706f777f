/*
 * Full-screen album viewer for a new-house listing that also offers collect, online-chat and call
 * actions. onCreate unpacks the injected bundle into listing state, shows an ImagesFragment over
 * the intent's list and sets the collect button from isCollection. The fragment reports page
 * changes and taps through the listener methods, and button taps arrive in onViewClicked.
 * Collecting needs login: a tap while logged out opens login for a result, and onActivityResult
 * repeats the request once login succeeds. cmsNHCollectReq toggles the state on the server, posts
 * an event, mirrors the change into the local CollectionHouse table and updates the button.
 */
package com.galtavo.newhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 相册查看页
 */
public class CmsShowImageViewActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {
    /**
     * Index of the first image to show; it is passed to ImagesFragment.newInstance.
     */
    @Autowired(name = "position")
    int position;
    /**
     * Holds the listing data read in onCreate and is also written to by callPhone. When it is
     * null, the chat button's visibility is never set and the listing state stays null.
     */
    Bundle bundle;
    @Autowired(name = "isCollection")
    boolean isCollection;
    @Autowired(name = "statistics_info")
    HashMap<String, String> statisticsInfoMap;


    @BindView(R2.id.tv_pageNum)
    TextView tvPageNum;

    @BindView(R2.id.tv_page_total)
    TextView tvPageTotal;
    @BindView(R2.id.iv_store)
    ImageView ivStore;
    @BindView(R2.id.tv_store)
    TextView tvStore;
    @BindView(R2.id.tv_online_zixun)
    TextView tvOnlineZixun;


    /**
     * Request code for the login screen opened from the collect button; onActivityResult matches
     * it to retry the collect.
     */
    static final int REQCODE_LOGIN = 1;

    private String houseId;
    private String city;

    private ImHtmlEntity mImHtmlEntity;
    private String cityName;
    //在线咨询随机一个楼盘顾问
    private CmsRandomGuwen cmsRandomGuwen;
    /**
     * Listing JSON, parsed into CmsDetailEntity for the chat card and also passed as-is into the
     * chat entity.
     */
    private String houseJson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_showimageview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();

        if (bundle != null) {
            houseId = bundle.getString("complex_id");
            city = bundle.getString("city");
            houseJson = bundle.getString("houseJson");
            cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
            mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
            cityName = bundle.getString("cityName");

            // The online-chat button is shown only when the bundle supplied an adviser.
            tvOnlineZixun.setVisibility(cmsRandomGuwen == null? View.GONE:View.VISIBLE);
        }

        // The image list comes from a separate list extra, not from the bundle. Anything other
        // than a non-empty ArrayList adds no fragment, and the container stays empty.
        Serializable serializable = getIntent().getSerializableExtra("list");
        if (serializable instanceof ArrayList) {
            ArrayList list1 = (ArrayList) serializable;
            if (!list1.isEmpty()) {
                ImagesFragment imagesFragment = ImagesFragment.newInstance(list1,
                        position, true);
                // replace puts the fragment into images_container without a back-stack entry.
                getSupportFragmentManager().beginTransaction().replace(R.id.images_container,
                        imagesFragment).commit();
            }
        }

        // This runs whether or not a bundle was present, so the button always reflects the
        // injected isCollection, which is also stored back into the field.
        setCollectionImg(isCollection);

    }

    /**
     * Called by the fragment when an image is tapped. Type 2 opens the video route and type 3 the
     * web-view route with the item's URL. Any other type, or a position outside listData, closes
     * the viewer; for example, position 3 of a 3-item list finishes.
     */
    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> listData) {
        // 关闭页面
        if (listData == null || listData.isEmpty() || position < 0 || position >= listData.size()) {
            finish();
        } else {
            // 视频或网页，跳转
            MediaImg mediaImg = listData.get(position);
            if (mediaImg.getType() == 2) {
                ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
            } else if (mediaImg.getType() == 3) {
                ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onUpdateTipInfo(int position, int total) {
        // Shows the numbers exactly as the fragment passes them; for example, position 2 and total
        // 10 display as 2 and /10.
        tvPageNum.setText("" + position);
        tvPageTotal.setText("/" + total);
    }

    /**
     * One handler for the three bound buttons, branching on the view id.
     */
    @OnClick({R2.id.ll_store, R2.id.tv_online_zixun, R2.id.tv_callshoulou})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_store){

            // When logged out, the collect button opens login for a result instead of collecting;
            // the collect then runs in onActivityResult.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this, REQCODE_LOGIN);
            }else {if (isCollection) {
                // The current isCollection picks the request: type 2 removes the collection and
                // type 1 adds it, so each tap toggles.
                cmsNHCollectReq("2");
            } else {
                cmsNHCollectReq("1");
            }
            }
        }else if (view.getId() == R.id.tv_online_zixun){
            chatWithRandomGuwen(cmsRandomGuwen);
        }else if (view.getId() == R.id.tv_callshoulou){
            // Fixed entrance 9 and source 11 are written into the bundle by callPhone for phone
            // statistics.
            callPhone(9,11);
        }


    }

    //随机楼盘咨询顾问
    private void chatWithRandomGuwen(CmsRandomGuwen bean) {
        //未登录时跳转登录
        if (!UserInfoUtils.getInstance().isLogin()) {
            // This login is not started for a result, so the chat does not resume by itself after
            // logging in.
            ARouter.getInstance().build("/login/dologin").navigation();
        } else {
            // The card setup below needs mImHtmlEntity, so the flow stops here with a toast when
            // it is absent.
            if (mImHtmlEntity == null) {
                ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                return;
            }

            final ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();

            final CmsChatEntity cmsChatEntity = new CmsChatEntity();
            cmsChatEntity.setCity(city);
            cmsChatEntity.setHouseJsonStr(houseJson);
            cmsChatEntity.setHouseId(houseId);
            cmsChatEntity.setCmsRandomGuwen(bean);

            // Underscores are stripped, so XF_ becomes XF for the comparisons; one trailing
            // underscore is added back when CardUtils is built.
            String project_letter = bean.getProject_letter().replaceAll("_", "");
            String tel = "";

            // Only projects E and XF pass the adviser's phone number; N and every other letter get
            // an empty number.
            if ("E".equals(project_letter) || "XF".equals(project_letter)) {
                tel = bean.getTel();
            } else if ("N".equals(project_letter)) {
                tel = "";
            } else {
                tel = "";
            }

            final CardUtils cardUtils = new CardUtils(3, city, bean.getBroker_id() + "", project_letter + "_", tel);
            cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, bean.getPay_type());
            cardUtils.setImHtmlData(mImHtmlEntity);

            // The card is sent and the chat opened only from the callback given to
            // insertSystemMessage, so their timing depends on when that callback runs.
            cardUtils.insertSystemMessage(() -> {
                cardUtils.sendCmsCard();
                chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful login with this request code triggers the collect; a cancelled login
        // does nothing. isCollection is read again here so the request matches the action the user
        // tapped.
        if (resultCode == RESULT_OK) {
            if (REQCODE_LOGIN == requestCode) {
                if (isCollection) {
                    cmsNHCollectReq("2");
                }else {
                    cmsNHCollectReq("1");
                }
            }
        }

    }

    /**
     * Sends the collect (type 1) or uncollect (type 2) request for houseId with the logged-in user
     * id and the city. The subscription is registered through addSubscription, and the progress
     * dialog is hidden on both the result and the error path.
     */
    private void cmsNHCollectReq(final String type) {
        showProgress("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", houseId);
        params.put("uid", UserInfoUtils.getInstance().getUserId());

        params.put("type", type);
        params.put("city", city);

        CmsNewHouseApi.getInstance().getCmsCollect(params).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Success needs both code 200 and error 0; any other result leaves the button
                // unchanged and shows a failure toast.
                if (result.getCode() == 200 && result.getError() == 0) {
                    CmsCollectionEvent cmsCollectionEvent = new CmsCollectionEvent();
                    cmsCollectionEvent.type = type;
                    // The event carries only the type, not the house id.
                    EventBus.getDefault().post(cmsCollectionEvent);
                    // The database update runs on the executor, off the main thread.
                    ExecutorTask.executorService.execute(() -> {
                        // Collecting inserts a new type-3 row without looking for an existing one.
                        // Uncollecting removes every type-3 row with this house id, so repeated
                        // rows are cleared together.
                        if (type.equals("1")) {
                            CollectionHouse collectionHouse = new CollectionHouse();
                            collectionHouse.setCity(city);
                            collectionHouse.setHouseid(houseId);
                            collectionHouse.setType(3);
                            App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        } else {
                            List<CollectionHouse> removed = new ArrayList<>();
                            // Rows are matched in memory after the whole table is loaded. City is
                            // not compared, and a row whose type is null simply fails to match.
                            for (CollectionHouse house : App.getApp().getDaoSession().getCollectionHouseDao().loadAll()) {
                                if (TextUtils.equals(houseId, house.getHouseid()) && Integer.valueOf(3).equals(house.getType())) {
                                    removed.add(house);
                                }
                            }
                            App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(removed);
                        }
                    });
                    // The toast and the button update run right away on the callback thread,
                    // without waiting for the database task.
                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                    setCollectionImg(type.equals("1") ? true : false);
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                }
            }
        });
    }

    /**
     * Keeps isCollection and the button in step. Every change of collect state passes through
     * here, so the next tap sends the opposite type.
     */
    private void setCollectionImg(boolean isCollection) {
        this.isCollection = isCollection;

        if (isCollection) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store_white);
        }
    }

    //打电话
    protected void callPhone(int pageEntrance, int pageFrom) {
        // Does nothing without a bundle. pageFrom and pageEntrance are written into this shared bundle,
        // so later reads of it see them.
        if (bundle == null) {
            return;
        }
        // hot_line is read before the bundle is changed below.
        final String hotLine = bundle.getString("hot_line");
        checkPhonePermission(hotLine);
        bundle.putInt("pageFrom", pageFrom);
        bundle.putInt("pageEntrance", pageEntrance);
        // The statistics call runs after pageFrom and pageEntrance are written, so it sees this
        // call's values.
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> map = new HashMap<>();
        map.put("house_type", "2");
        map.put("ad_type", "底部立即咨询");
        map.put("get_vitual_phone", hotLine);

        // Caller-supplied entries are merged last, so a statistics_info key named house_type,
        // ad_type or get_vitual_phone overrides the value set above.
        if (statisticsInfoMap != null) {
            map.putAll(statisticsInfoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(map, 4);

    }
}
