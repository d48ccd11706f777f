/*
 * Provides the behaviour shared by the app's screens: onCreate inflates the subclass layout, binds
 * the optional title-bar views, registers with EventBus and wires the back image, and onDestroy
 * undoes those steps. Helper groups cover one reusable progress dialog, toasts, a tap-through
 * image overlay remembered in SharedPreferences, and a phone call gated by the CALL_PHONE
 * permission. The collection (favourite) methods ask a server first and fall back to a local
 * greenDAO table on failure. Successful add or remove requests keep that table in step. Every
 * network subscription passes its disposable to addSubscription, so all of them sit in one
 * container that onDestroy hands to c() and then drops.
 */
package com.valmeza.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.i;
import com.githang.statusbar.c;
import com.tendcloud.tenddata.TCAgent;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.event.AppEvent;
import com.valmeza.event.CollectEvent;
import com.valmeza.cms.newhouse.data.ComplexRepository;
import com.valmeza.cms.newhouse.event.CollectUpdateEvent;
import com.valmeza.entity.ComplexCollecEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.network.ApiClient;
import com.valmeza.network.rx.HttpSubscriber;
import com.valmeza.network.rx.ResultMapper;
import com.valmeza.network.rx.RxTransformers;
import com.valmeza.network.bean.Result;
import com.valmeza.network.exception.ApiException;
import com.valmeza.renthouse.bean.MylikeStatusEntity;
import com.valmeza.utils.ExecutorTask;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.ToastUtils;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.disposables.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply getLayoutId and may override getTitleString; all other behaviour is
 * inherited from here.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static boolean isLogOutting = false;
    /**
     * Evaluated per instance with the runtime class, so each subclass gets its own name. It serves
     * as log tag, analytics page name and request-cancel tag.
     */
    public final String TAG = getClass().getSimpleName();
    protected ToastUtils toastUtils;
    public ProgressDialog progressDialog;
    @Nullable
    @Bind(R.id.title_text)
    public TextView titleText;
    @Nullable
    @Bind(R.id.title_img)
    public ImageView leftImg;
    @Nullable
    @Bind(R.id.title_right_img)
    ImageView title_right_img;
    @Nullable
    @Bind(R.id.title_right_textview)
    TextView title_right_textview;
    /**
     * Read from the "isFromOut" intent extra. When true, leaving by the back key or the title
     * image first starts MainActivity, unless this screen is MainActivity.
     */
    boolean isFromOut;
    /**
     * Position in the current guide image list; shared by every initGuide call on this instance
     * and reset to 0 at each call with a non-empty list.
     */
    private int index = 0;
    /**
     * Set to null in onDestroy, after which addSubscription ignores new disposables.
     */
    protected a subscriptions=new a();
    /**
     * Kept so call() can dial after the asynchronous permission result arrives, when the number is
     * no longer passed in.
     */
    private String phoneNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind below, or every optional view lookup
        // would find nothing.
        setContentView(getLayoutId());
        c.a(getWindow(), R.id.action_bar_container);
        // Below API 23 the orange colour resource is used, from 23 on the white one.
        if (Build.VERSION.SDK_INT < 23) {
            initStatusBarColor(R.color.color_FF8400);
        } else {
            initStatusBarColor(R.color.white);
        }
        isFromOut = getIntent().getBooleanExtra("isFromOut", false);
        toastUtils = AppContext.getInstance().getToastUtils();
        // Fills the @Bind fields; any id missing from the subclass layout leaves its field null.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that call EventBus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        String titlename = getTitleString();
        // The title text is set only when the left image exists, so layouts without a title bar
        // skip this whole block.
        if (leftImg != null) {
            titleText.setText(titlename);
            leftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as onKeyDown: a screen opened from outside restores MainActivity
                    // before it closes.
                    if (isFromOut) {
                        if (!(BaseActivity.this instanceof MainActivity)) {
                            Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                    finish();
                }
            });
        }

        Log.i(TAG, "类名: " + TAG);
    }

    /**
     * 当前页面是否处于栈顶
     *
     * @param cls
     * @param context
     * @return
     */
    private boolean isActivityTop(Class cls, Context context) {

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String cName = cn.getClassName();
        if (cName.equals(cls.getName())) {
            return true;
        }
        return false;
    }

    /**
     * 设置状态栏背景状态
     */
    protected void initStatusBarColor(int color) {
        c.a(this, getResources().getColor(color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported on the shared executor with TAG as page name, so
        // onResume and onPause form a matching pair.
        ExecutorTask.executorService.execute(new Runnable() {
            @Override
            public void run() {
                TCAgent.onPageStart(BaseActivity.this, TAG);
            }
        });
    }

    /**
     * Resource id passed to setContentView in onCreate.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onPause() {
        super.onPause();
        ExecutorTask.executorService.execute(new Runnable() {
            @Override
            public void run() {
                TCAgent.onPageEnd(BaseActivity.this, TAG);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        // Only type 257 is handled, and it closes this screen; every other type is ignored.
        switch (event.type) {
            case 257:
                finish();
                break;
        }
    }

    /**
     * Matches when the top activity's fully qualified class name contains TAG as a substring, so a
     * different class whose name contains this simple name also counts.
     */
    protected boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String cName = cn.getClassName();
        // Example: TAG "MainActivity" matches a top class named
        // "com.valmeza.activity.MainActivity".
        if (cName.contains(TAG)) {
            return true;
        }
        return false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, TAG + ":销毁了");
        // The dialog belongs to this activity's window, so it is dismissed before the activity
        // goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (subscriptions != null) {
            subscriptions.c();
        }
        // Nulling the field makes later addSubscription calls from late callbacks no-ops.
        subscriptions = null;
        // Cancels the HttpManager requests registered under this activity's TAG.
        HttpManager.getInstance().cancelRequests(TAG);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event counts; held-key repeats (repeat count above 0) are
        // skipped, so MainActivity is started at most once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isFromOut) {
                if (!(this instanceof MainActivity)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
            }
        }
        // Always passes the event on, so the default back handling still finishes this screen
        // after MainActivity is started.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Defaults to the app name; override to show a screen-specific title in the title bar.
     */
    protected String getTitleString() {
        return getResources().getString(R.string.app_name);
    }

    /**
     * Same as showProgress(msg, true), so the dialog can be cancelled by the user.
     */
    public void showProgress(String msg) {
        showProgress(msg, true);
    }

    /**
     * Keeps a single dialog per activity: a second call while it shows only updates message and
     * cancelability.
     */
    public void showProgress(String msg, boolean cancelable) {
        // No dialog is created or shown once the activity is finishing, to avoid showing a window
        // on a closing screen.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(cancelable);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * The field is nulled only when a visible dialog was dismissed, so a hidden dialog object is
     * kept and reused by the next showProgress.
     */
    public void hideProgress() {
        if (!isFinishing() && progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * All Activities Should be confirmed that there is no memory leak here.
     *
     * @throws Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        // The log line appears only when the garbage collector finalizes this instance, so seeing
        // it shows the activity was collected.
        super.finalize();
        Log.e("eee", this + "------不存在内存泄漏-------");
    }

    /**
     * Null or empty messages are dropped; the resource-id variant below has no such check.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            toastUtils.showToast(msg);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(int resId) {
        toastUtils.showToast(resId);
    }

    public void finishView() {
        finish();
    }

    public boolean isFinish() {
        return this.isFinishing();
    }

    /**
     * Invoked once, after the last guide image has been tapped away.
     */
    interface GuideLayerCallBack {
        void callBack();
    }

    /**
     * 为启动的Activity绑定一个遮罩层引导
     *
     * @param classname
     */
    public final boolean initGuide(String classname, List<Integer> baselist) {
        // Variant without a callback; see the three-argument overload.
        return initGuide(classname, baselist, null);
    }

    /**
     * Returns false only when the overlay for classname was already shown before; a null or empty
     * list also returns true although nothing is shown.
     */
    public final boolean initGuide(final String classname, List<Integer> baselist, GuideLayerCallBack callBack) {
        boolean flag = true;
        if (baselist != null && !baselist.isEmpty()) {
            index = 0;

            // The file only records which class names have finished their guide; the stored value
            // is never read, presence alone matters.
            final SharedPreferences mSharedPre = getSharedPreferences("guide_info", Context.MODE_PRIVATE);

            final int size = baselist.size();

            // The guide runs once per classname: the key is written only after the last image, so
            // leaving mid-guide shows it again next time.
            if (!mSharedPre.contains(classname)) {
                // The overlay is added on top of the activity's content view at full size, so it
                // covers the whole screen and catches every tap.
                final FrameLayout mContainer = (FrameLayout) findViewById(android.R.id.content);
                final ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                i.a(this).a(baselist.get(index)).a(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example with three images: taps raise index to 1 and 2, showing the next
                        // image; the third tap makes index 3, equal to size, which ends the guide.
                        index++;
                        if (index < size) {
                            i.a(BaseActivity.this).a(baselist.get(index)).a(imageView);
                        } else {
                            // Removing the tapped view removes the overlay itself, since the
                            // listener sits on the overlay image.
                            mContainer.removeView(v);
                            mSharedPre.edit().putInt(classname, 0).apply();
                            if (callBack != null) {
                                callBack.callBack();
                            }
                        }
                    }
                });
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 检查电话权限
     */
    protected void checkPhonePermission(String phoneNum) {
        // Stored before the check so both the immediate path and the permission callback dial the
        // same number.
        this.phoneNum = phoneNum;
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                toastUtils.showToast("请将权限中的拨打电话权限打开");
                // Request code 1 must match the case handled in onRequestPermissionsResult, where
                // granting leads to call().
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                call();
            }
        } catch (android.content.ActivityNotFoundException ex) {
            // Covers startActivity inside call() when no app handles the call intent.
            AppContext.getInstance().getToastUtils().showToast(R.string.activity_no_found);
        }
    }

    /**
     * 打电话
     */
    protected void call() {
        // ACTION_CALL dials directly and needs CALL_PHONE; the number comes from the field set by
        // checkPhonePermission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.fromParts("tel", phoneNum, null);
        intent.setData(data);
        // Without the permission the method returns silently, so callers should go through
        // checkPhonePermission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the call permission, is handled; other codes fall through with
        // nothing done.
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    //用户拒绝了权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // On denial the user is sent to this app's system details page, where the
                    // permission can be switched on by hand.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * 初始化收藏按钮状态
     * 先从网络获取收藏状态,失败时从本地数据库读取
     *
     * @param iv
     * @param city
     * @param complexId
     * @param housetype
     */
    protected void initNHCollectStatus(final ImageView iv, final String city, final String complexId, final
    int housetype) {

        //new work
        Map<String, String> paramsLike = new HashMap<>();
        // This endpoint takes user_id and complex_id, unlike initCollectStatus, which sends uid,
        // house_id and house_type.
        paramsLike.put("city", city);
        paramsLike.put("user_id", AppContext.getInstance().getUserId());
        paramsLike.put("complex_id", complexId);
        ApiClient.getInstance().getApi().getLikeStatus(paramsLike)
                .a(RxTransformers.<MylikeStatusEntity>ioToMain())
                .a(new HttpSubscriber<MylikeStatusEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MylikeStatusEntity entity) {
                        // A null entity leaves the icon as it is.
                        if (entity != null) {
                            // Status "1" means collected; any other value, null included, shows
                            // the un-collected icon. The tag always holds the id of the icon
                            // shown.
                            if ("1".equals(entity.getStatus())) {
                                //已收藏
                                iv.setImageResource(R.mipmap.icon_collection);
                                iv.setTag(R.mipmap.icon_collection);
                            } else {
                                //未收藏
                                iv.setImageResource(R.mipmap.icon_un_collection);
                                iv.setTag(R.mipmap.icon_un_collection);
                            }
                        }
                    }

                    // Any API failure falls back to the local table, so the icon shows the last
                    // state stored on this device.
                    @Override
                    protected void onError(ApiException e) {
                        //new work 失败--》从greendao获取
                        readFromGreendao(city, complexId, housetype, iv);
                    }
                });
    }

    /**
     * 初始化收藏按钮状态
     * 先从网络获取收藏状态,失败时从本地数据库读取
     *
     * @param iv
     * @param city
     * @param houseid
     * @param housetype
     */
    protected void initCollectStatus(final ImageView iv, final String city, final String houseid, final int housetype) {
        //new work
        Map<String, String> paramsLike = new HashMap<>();
        // housetype is sent as its decimal string, e.g. 2 becomes "2".
        paramsLike.put("house_id", houseid);
        paramsLike.put("house_type", housetype + "");
        paramsLike.put("city", city);
        paramsLike.put("uid", AppContext.getInstance().getUserId());
        ApiClient.getInstance().getApi().getCollectStatus(paramsLike)
                .a(RxTransformers.<MylikeStatusEntity>ioToMain())
                .a(new HttpSubscriber<MylikeStatusEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    // Same status rule as initNHCollectStatus: "1" is collected, all else is not.
                    @Override
                    public void onNext(MylikeStatusEntity entity) {
                        if (entity != null) {
                            if ("1".equals(entity.getStatus())) {
                                //已收藏
                                iv.setImageResource(R.mipmap.icon_collection);
                                iv.setTag(R.mipmap.icon_collection);
                            } else {
                                //未收藏
                                iv.setImageResource(R.mipmap.icon_un_collection);
                                iv.setTag(R.mipmap.icon_un_collection);
                            }
                        }
                    }

                    // Falls back to the local table keyed by city, house id and house type.
                    @Override
                    protected void onError(ApiException e) {
                        //new work 失败--》从greendao获取
                        readFromGreendao(city, houseid, housetype, iv);
                    }
                });
    }

    /**
     * 从本地获取收藏状态
     *
     * @param city
     * @param complexId
     * @param housetype
     * @param iv
     */
    protected void readFromGreendao(String city, String complexId, int housetype, ImageView iv) {
        // Runs the query synchronously on the calling thread.
        QueryBuilder<CollectionHouse> builder = AppContext.getInstance().getDaoSession().getCollectionHouseDao()
                .queryBuilder();
        // The three where calls are combined with AND, so a row must match city, house id and type
        // together.
        builder.where(CollectionHouseDao.Properties.City.eq(city));
        builder.where(CollectionHouseDao.Properties.Houseid.eq(complexId));
        builder.where(CollectionHouseDao.Properties.Type.eq(housetype));
        List<CollectionHouse> list = builder.list();
        // Any matching row counts as collected; the number of matches does not matter.
        if (list != null && !list.isEmpty()) {
            //表明在收藏中
            iv.setImageResource(R.mipmap.icon_collection);
            iv.setTag(R.mipmap.icon_collection);
        } else {
            //否
            iv.setImageResource(R.mipmap.icon_un_collection);
            iv.setTag(R.mipmap.icon_un_collection);
        }
    }

    /**
     * 收藏
     *
     * @param iv
     * @param city
     * @param complexId
     * @param housetype
     */
    protected void mCollectionRequest(final ImageView iv, final String city, final String complexId, final int
            housetype) {
        //new work
        Map<String, String> paramsLike = new HashMap<>();
        // like_type "1" adds the complex to the collection; mDeleteCollectionRequest sends "2" for
        // removal.
        paramsLike.put("user_id", AppContext.getInstance().getUserId());
        paramsLike.put("like_type", "1");
        paramsLike.put("token", AppContext.getInstance().getToken());
        paramsLike.put("city", city);
        paramsLike.put("house_type", housetype + "");
        paramsLike.put("complex_id", complexId);
        paramsLike.put("platformType", "4");
        paramsLike.put("version", ApiUrls.VERSION);
        ApiClient.getInstance().getApi().updateLike(paramsLike)
                .b(new ResultMapper())
                .c(io.reactivex.c.a.b())
                .b(io.reactivex.c.a.b())
                .a(io.reactivex.android.b.a.a())
                .a(new HttpSubscriber<Result>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Success needs both HTTP-style code 200 and error 0; any other pair shows
                        // the failure toast and leaves the local table unchanged.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            //success
                            CollectionHouse lh = new CollectionHouse();
                            lh.setCity(city);
                            lh.setHouseid(complexId);
                            lh.setType(housetype);
                            // Mirrors the server state locally, so readFromGreendao reports
                            // collected when a later status request fails.
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(lh);

                            CollectEvent collectEvent = new CollectEvent();
                            collectEvent.state = 1;
                            // state 1 tells EventBus subscribers that an item was collected;
                            // removal posts 0.
                            EventBus.getDefault().post(collectEvent);

                            AppContext.getInstance().getToastUtils().showToast("收藏成功");
                        } else {
                            AppContext.getInstance().getToastUtils().showToast("收藏失败");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Failures are split only by connectivity: no connection shows net_no,
                        // anything else net_bad.
                        if (!NetUtils.isConnected(BaseActivity.this)) {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_no));
                        } else {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param iv
     * @param city
     * @param complexId
     * @param housetype
     */

    protected void mDeleteCollectionRequest(final ImageView iv, final String city, final String complexId, final int
            housetype) {
        //new work
        Map<String, String> paramsLike = new HashMap<>();
        paramsLike.put("user_id", AppContext.getInstance().getUserId());
        // Same request as mCollectionRequest except like_type, which selects removal here.
        paramsLike.put("like_type", "2");
        paramsLike.put("token", AppContext.getInstance().getToken());
        paramsLike.put("city", city);
        paramsLike.put("house_type", housetype + "");
        paramsLike.put("complex_id", complexId);
        paramsLike.put("platformType", "4");
        paramsLike.put("version", ApiUrls.VERSION);
        ApiClient.getInstance().getApi().updateLike(paramsLike)
                .b(new ResultMapper())
                .c(io.reactivex.c.a.b())
                .b(io.reactivex.c.a.b())
                .a(io.reactivex.android.b.a.a())
                .a(new HttpSubscriber<Result>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Same success rule as mCollectionRequest: code 200 and error 0.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            //success
                            QueryBuilder<CollectionHouse> builder = AppContext.getInstance().getDaoSession().getCollectionHouseDao()
                                    .queryBuilder();
                            builder.where(CollectionHouseDao.Properties.City.eq(city));
                            builder.where(CollectionHouseDao.Properties.Houseid.eq(complexId));
                            builder.where(CollectionHouseDao.Properties.Type.eq(housetype));
                            List<CollectionHouse> deletelist = builder.list();
                            // Every local row matching city, id and type is deleted, so duplicates
                            // left by repeated adds are also removed.
                            if (deletelist != null) {
                                AppContext.getInstance().getDaoSession().getCollectionHouseDao().deleteInTx(deletelist);
                            }
                            CollectEvent collectEvent = new CollectEvent();
                            // state 0 tells subscribers the item was removed from the collection.
                            collectEvent.state = 0;
                            EventBus.getDefault().post(collectEvent);
                            AppContext.getInstance().getToastUtils().showToast("取消收藏成功");
                        } else {
                            AppContext.getInstance().getToastUtils().showToast("取消收藏失败");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (!NetUtils.isConnected(BaseActivity.this)) {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_no));
                        } else {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    /**
     * cms新盘收藏接口
     *
     * @param city      城市
     * @param complexid 楼盘id
     * @param type      1为收藏,否则为取消收藏
     * @param housetype
     */
    protected void cmsNHCollectReq(final String city, final String complexid, final String type, final int housetype) {
        // type "1" collects and any other value cancels, which changes the toast text and the
        // local database update here.
        // The event carries the same type string.
        HashMap<String, String> map = new HashMap<String, String>();
        // The CMS endpoint names the complex id "aid" and the user "uid".
        map.put("aid", complexid);
        map.put("city", city);
        map.put("uid", AppContext.getInstance().getUserId());
        map.put("type", type);
        ApiClient.getInstance().getCmsApi().updateCmsCollect(map)
                .b(new ResultMapper())
                .c(io.reactivex.c.a.b())
                .b(io.reactivex.c.a.b())
                .a(io.reactivex.android.b.a.a())
                .a(new HttpSubscriber<Result>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // The event is posted and the toast shown on the calling thread, while the
                        // local write runs later on the executor. A listener may therefore query
                        // the table before the write lands.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            //success
                            CollectUpdateEvent event = new CollectUpdateEvent();
                            event.type = type;
                            EventBus.getDefault().post(event);
                            // The database update is posted to the shared executor instead of
                            // running on the main thread.
                            ExecutorTask.executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The cancel branch deletes every matching row and returns, so
                                    // insertion happens only for type "1".
                                    if (!"1".equals(type)) {
                                        QueryBuilder<CollectionHouse> builder = AppContext.getInstance().getDaoSession().getCollectionHouseDao()
                                                .queryBuilder();
                                        builder.where(CollectionHouseDao.Properties.City.eq(city));
                                        builder.where(CollectionHouseDao.Properties.Houseid.eq(complexid));
                                        builder.where(CollectionHouseDao.Properties.Type.eq(housetype));
                                        AppContext.getInstance().getDaoSession().getCollectionHouseDao().deleteInTx(builder.list());
                                        return;
                                    }
                                    CollectionHouse lh = new CollectionHouse();
                                    lh.setCity(city);
                                    lh.setHouseid(complexid);
                                    lh.setType(housetype);
                                    AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(lh);
                                }
                            });
                            // The toast text follows the same type rule as the database branch.
                            AppContext.getInstance().getToastUtils().showToast(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            AppContext.getInstance().getToastUtils().showToast(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (!NetUtils.isConnected(BaseActivity.this)) {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_no));
                        } else {
                            AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    /**
     * 初始化收藏按钮状态
     * 先从网络获取收藏状态,失败时从本地数据库读取
     *
     * @param iv
     * @param city
     * @param houseid
     * @param housetype
     */
    public void initCmsNHCollectStatus(final ImageView iv, final String city, final String houseid,
                                       final int housetype) {
        // Only the user id travels in the map; houseid goes as a separate argument, and city and
        // housetype are used only for the local fallback.
        Map<String, String> map = new HashMap<String, String>();
        map.put("old_user_id", AppContext.getInstance().getUserId());
        ComplexRepository.getInstance()
                .getCollectStatus(houseid, map)
                .a(new HttpSubscriber<ComplexCollecEntity.DataBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ComplexCollecEntity.DataBean entity) {
                        // A null entity leaves the icon unchanged, as in the other status loaders.
                        if (entity != null) {
                            /**
                             *1表示已收藏,否则未收藏
                             */
                            if ("1".equals(entity.getStatus())) {
                                iv.setImageResource(R.mipmap.icon_collection);
                                iv.setTag(R.mipmap.icon_collection);
                            } else {
                                iv.setImageResource(R.mipmap.icon_un_collection);
                                iv.setTag(R.mipmap.icon_un_collection);
                            }
                        }
                    }

                    // Failure reads the local table with houseid as the complex id key.
                    @Override
                    protected void onError(ApiException e) {
                        /***
                         *从本地获取
                         */
                        readFromGreendao(city, houseid, housetype, iv);
                    }
                });
    }

    /**
     * Called from every onSubscribe in this class so each request is held in the shared container.
     */
    protected void addSubscription(io.reactivex.disposables.b subscription) {
        // After onDestroy the container is null and the disposable is simply not stored.
        if (subscriptions != null) {
            subscriptions.a(subscription);
        }
    }

    /**
     * Returns its argument unchanged, or throws a NullPointerException without a message when it
     * is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
