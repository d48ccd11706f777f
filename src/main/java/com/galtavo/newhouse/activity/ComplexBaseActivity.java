/*
 * Holds the behaviour shared by the complex detail screens: a bottom contact bar, a share button
 * and a favourite toggle. onCreate reads the complex, city and contact details from the intent's
 * 'bundle' extra. A subclass then sets up its own views and calls initCommonData, which fills the
 * contact bar and, for a logged-in user, asks the server whether the complex is already a
 * favourite. The favourite icon's tag records which icon is shown, and onClick reads that tag to
 * choose between adding and removing. Each add or remove updates the local greenDAO
 * CollectionHouse table and posts a CollectionEvent over EventBus, which onCollectUpdate turns
 * into the icon change; it receives events because registerEvent returns true.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.MylikeStatusEntity;
import com.zhuge.common.event.CollectionEvent;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.GreenDaoUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.NewBorkerTelEntity;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class ComplexBaseActivity extends BaseActivity {

    @BindView(R2.id.iv_collection)
    public ImageView iv_collection;
    @BindView(R2.id.tv_bottom_tel)
    public TextView tv_bottom_tel;
    @BindView(R2.id.layout_consultant)
    public View layout_consultant;
    @BindView(R2.id.layout_patform)
    public View layout_patform;
    @BindView(R2.id.img_medium_logo)
    public ImageView imgMediumLogo;
    @BindView(R2.id.tv_medium_name)
    public TextView tvMediumName;
    @BindView(R2.id.tv_hourse_source_price)
    public TextView tvHourseSourcePrice;
    @BindView(R2.id.phone)
    public TextView phone;

    /**
     * Shared with the share and phone paths below, which write 'type', 'pageFrom' and
     * 'pageEntrance' into it before passing it on.
     */
    protected Bundle bundle;
    protected String complex_id;
    protected String city;
    /**
     * Set only when the bundle carries 'consultBean'. When it is present, initBottomTel shows the
     * consultant layout instead of the platform hotline.
     */
    protected NewBorkerTelEntity.DataBean consultBean;
    protected String source_name;
    /**
     * The number callPhone dials. initBottomTel replaces it with the consultant's username when
     * one is set.
     */
    protected String hot_line;
    protected String source_id;
    /**
     * Entrance code set by the subclass; callPhone sends it to the phone statistics as
     * pageEntrance.
     */
    protected int pageFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a 'bundle' extra, since every read below dereferences it.
        bundle = getIntent().getBundleExtra("bundle");
        city = bundle.getString("city");
        complex_id = bundle.getString("complex_id");
        source_name = bundle.getString("source_name");
        hot_line = bundle.getString("hot_line");
        source_id = bundle.getString("source_id");
        // City falls back to the app's current city when it is missing or is the literal text
        // "null".
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // Without a complex id the user is told the parameters are wrong and the consultBean
        // lookup below is skipped; only this method returns, and the activity keeps running.
        if (TextUtils.isEmpty(complex_id) || "null".equals(complex_id)) {
            showToast("参数错误");
            return;
        }
        final Serializable serializable = bundle.getSerializable("consultBean");
        if (serializable != null) {
            consultBean = (NewBorkerTelEntity.DataBean) serializable;
        }
    }


    /**
     * Must run after the views are bound and after onCreate has read the bundle, because both
     * steps use fields set there. The favourite status is fetched only for logged-in users;
     * otherwise the icon has no tag, which onClick treats as not a favourite.
     */
    public void initCommonData() {
        initBottomTel();
        if (UserInfoUtils.getInstance().isLogin()) {
            initNHCollectStatus(iv_collection, city, complex_id, 3);
        }
    }

    @Override
    protected abstract int getLayoutId();

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Runs on the main thread because it touches views. Type 1 means added and 0 means removed;
     * any other value changes nothing. The tag is set together with the image so onClick can tell
     * the two states apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectionEvent event) {
        switch (event.type) {
            case 1:
                //收藏成功
                iv_collection.setImageResource(R.mipmap.icon_collection);
                iv_collection.setTag(R.mipmap.icon_collection);
                break;
            case 0:
                //取消收藏
                iv_collection.setTag(R.mipmap.icon_un_collection);
                iv_collection.setImageResource(R.mipmap.icon_un_collection);
                break;
        }
    }

    /**
     * Asks the server for the favourite status and shows it on view: status "1" shows the filled
     * icon, any other status shows the empty one, and a null response leaves the view as it is. If
     * the request fails, it calls GreenDaoUtils.readFromGreendao with the same city, id, type and
     * view.
     */
    protected void initNHCollectStatus(final ImageView view, final String city, final String id, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("complex_id", id);
        RetrofitManager.getInstance().create(DefautService.class)
                .getUserCollcomComplexStatus(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<MylikeStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MylikeStatusEntity mylikeStatusEntity) {
                        if (mylikeStatusEntity != null) {
                            if ("1".equals(mylikeStatusEntity.getStatus())) {
                                view.setImageResource(R.mipmap.icon_collection);
                                view.setTag(R.mipmap.icon_collection);
                            } else {
                                view.setImageResource(R.mipmap.icon_un_collection);
                                view.setTag(R.mipmap.icon_un_collection);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        GreenDaoUtils.readFromGreendao(city, id, type, view);
                    }
                });
    }

    /**
     * Chooses the bottom bar. With no consultant, the platform bar is shown only when a hotline
     * exists, labelled with the source name if there is one. With a consultant whose username is
     * set, the consultant bar shows logo, name and company, and the username becomes the number to
     * dial. With a consultant that has no username, neither layout is changed.
     */
    protected void initBottomTel() {
        if (consultBean == null) {
            if (!StringEmptyUtil.isEmpty(hot_line)) {
                layout_patform.setVisibility(View.VISIBLE);
                layout_consultant.setVisibility(View.GONE);
                String text = StringEmptyUtil.isEmpty(source_name) ? "免费咨询" : "免费咨询-" + source_name;
                tv_bottom_tel.setText(text);
            }
        } else {
            if (!StringEmptyUtil.isEmpty(consultBean.getUsername())) {
                hot_line = consultBean.getUsername();//顾问电话
                layout_patform.setVisibility(View.GONE);
                layout_consultant.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(consultBean.getLogo_url())
                        .placeholder(R.mipmap.cv_user_avator)
                        .error(R.mipmap.cv_user_avator)
                        .transform(new GlideRoundTransform(this, 8))
                        .into(imgMediumLogo);
                tvMediumName.setText(StringEmptyUtil.isEmptyDefault(consultBean.getReal_name(), ""));
                // Example: company "X" gives "X-" followed by the fixed label; an empty company
                // gives the label alone.
                String price = (StringEmptyUtil.isEmpty(consultBean.getCompany_name()) ? "" : consultBean.getCompany_name() + "-") + "新房顾问";
                tvHourseSourcePrice.setText(price);
            }
        }
    }

    /**
     * One handler for four views. Every path ends by tracking the click for analytics; only share
     * also records a named event, because mapClickBlock is filled only there.
     */
    @OnClick({R2.id.iv_collection, R2.id.phone, R2.id.iv_share, R2.id.layout_patform})
    public void onClick(View view) {
        Map<String, Object> mapClickBlock = new HashMap<>();
        int id = view.getId();
        if (id == R.id.iv_share) {
            bundle.putInt("type", 0);
            mapClickBlock.put("name", "房源详情分享-新房");
            WechatShareActivity.startActivity(this, bundle);
        } else if (id == R.id.layout_patform) {
            // The platform bar and the phone button both dial hot_line; they differ only in the
            // fromPage code sent to statistics, 10 or 11.
            callPhone(pageFrom, 10);
        } else if (id == R.id.phone) {
            callPhone(pageFrom, 11);
        } else if (id == R.id.iv_collection) {
            //收藏
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Object tag = iv_collection.getTag();
            // A tag equal to the filled icon means the complex is currently a favourite, so the
            // click removes it. A missing tag or any other tag adds it.
            if (tag != null && tag instanceof Integer && (int) iv_collection.getTag() == R.mipmap.icon_collection) {
                deleteCollectionRequest(city, complex_id, 3);
            } else {
                collectionRequest(city, complex_id, 3);
            }
        }
        if (!mapClickBlock.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(this, mapClickBlock);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends like_type 1 for the complex. On success it inserts a CollectionHouse row (city, id,
     * type) and posts a type-1 event, so subscribed screens update their icons. On failure it only
     * hides the progress and shows a message, leaving the icon unchanged.
     */
    protected void collectionRequest(final String city, final String complex_id, final int house_type) {
        showProgress("收藏中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("like_type", "1");//收藏
        map.put("city", city);
        map.put("house_type", "" + house_type);
        map.put("complex_id", complex_id);
        map.put("version", "/addon/V3_1_4");
        RetrofitManager.getInstance().create(DefautService.class)
                .collectioncomplex(map)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(complex_id);
                        collectionHouse.setType(house_type);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        CollectionEvent event = new CollectionEvent();
                        event.type = 1;
                        EventBus.getDefault().post(event);
                        ToastUtils.show("收藏成功");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        ToastUtils.show("收藏失败");
                    }
                });
    }

    /**
     * The same request with like_type 2. On success it deletes the local rows matching city, id
     * and house type, then posts a type-0 event; here the progress is hidden last, after the
     * toast.
     */
    protected void deleteCollectionRequest(final String city, final String complex_id, final int house_type) {
        showProgress("取消收藏中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("like_type", "2");//取消收藏
        map.put("city", city);
        map.put("house_type", "" + house_type);
        map.put("complex_id", complex_id);
        map.put("version", "/addon/V3_1_4");
        RetrofitManager.getInstance().create(DefautService.class)
                .collectioncomplex(map)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // All three conditions must match, so rows saved for another city or house
                        // type are kept.
                        QueryBuilder<CollectionHouse> qb = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                        qb.where(CollectionHouseDao.Properties.City.eq(city));
                        qb.where(CollectionHouseDao.Properties.Houseid.eq(complex_id));
                        qb.where(CollectionHouseDao.Properties.Type.eq(house_type));
                        List<CollectionHouse> collectionHouses = qb.list();
                        if (collectionHouses != null) {
                            App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(collectionHouses);
                        }
                        CollectionEvent event = new CollectionEvent();
                        event.type = 0;
                        EventBus.getDefault().post(event);
                        ToastUtils.show("取消收藏成功");
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        ToastUtils.show("取消收藏失败");
                    }
                });
    }

    /**
     * Starts the call through checkPhonePermission with the current hot_line, then records it:
     * pageFrom gets the button's code and pageEntrance the screen's code. These values are written
     * into the shared bundle, so they stay there for later share clicks too.
     */
    protected void callPhone(int pageEntrance, int fromPage) {
        checkPhonePermission(hot_line);
        bundle.putInt("pageFrom", fromPage);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.phoneStatistics(bundle);
    }

}
