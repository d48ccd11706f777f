/*
 * Base activity for screens. onCreate inflates the layout from getLayoutId, binds views, looks up
 * optional title-bar and message views by fixed ids, sets a white status bar, reads launch extras
 * and optionally registers with EventBus, then calls onBeforeView last. Back navigation through
 * the back key or finishView goes to the main route when the page was opened from outside or is
 * the only activity left. It also owns a loading popup, a permission tip dialog and a
 * CompositeDisposable, which onDestroy dismisses, clears and unregisters.
 */
package com.zhuge.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.SystemCustomDiaLog;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.ActivityCollector;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Built from the runtime class, so each subclass gets its own tag.
     */
    public final String TAG = getClass().getSimpleName();


    /**
     * Created eagerly. removeSubscription clears and nulls it in onDestroy, after which
     * addSubscription silently drops new disposables.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    private SystemCustomDiaLog dialog;

    //待拨打的手机号码
    private String phoneNum;
    /**
     * initView looks these views up and they stay null when the layout lacks the ids, so callers
     * must null-check them.
     */
    public ImageView leftImg;
    public TextView titleText;
    public ImageView titleRightImg;
    public TextView titleRightTextview;
    public LinearLayout llMsg;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        LogUtils.d( "所在类名", getClass().getSimpleName() );
            // A non-null saved state means the activity is being recreated; the app is sent to the
            // splash route in a new, cleared task, while the rest of onCreate still runs.
            if (savedInstanceState != null) {
                ARouter.getInstance().build( "/main/splash" )
                        .withFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK ).navigation();
            }
        ARouter.getInstance().inject( this );
        // The layout must be set before ButterKnife binding and initView, because both look views
        // up in it.
        setContentView( getLayoutId() );
        ButterKnife.bind( this );
        initView();
        if (isInitStatusBar()) {
            // Subclasses return false from isInitStatusBar to keep their own status bar setup.
            StatusBarCompat.resetActionBarContainerTopMargin( getWindow(), R.id.action_bar_container );
            initStatusBarColor( com.zhuge.common.R.color.white );
        }
        // isFromOut makes back navigation open the main route, and fromPushCity is passed along to
        // it.
        isFromOut = getIntent().getBooleanExtra( "isFromOut", false );
        fromPushCity = getIntent().getStringExtra( "fromPushCity" );
        if (registerEvent()) {
            EventBus.getDefault().register( this );
        }
        // The title is set only when the back image exists; that image calls finish directly,
        // without the main-route redirect used by onKeyDown and finishView.
        String title_text = getTitleString();
        if (leftImg != null) {
            if (titleText != null) {
                titleText.setText( title_text );
            }
            leftImg.setOnClickListener( v -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick( v );
            } );
        }

        // Runs last, so subclasses see a bound layout and initialized fields.
        onBeforeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d( TAG, "currentPage_activityName-------->>  " + getClass().getSimpleName() );
    }


    private String fromPushCity;

    boolean isFromOut;

    /**
     * 判断返回时是否需要跳转首页：
     * 栈中只有一个Activity且该Activity不是MainActivity
     * @return
     */
    private boolean isJumpMain() {
        // Compares simple class names, so an activity named MainActivity in any package counts as
        // the main screen. A null list gives false.
        return ActivityCollector.getActivities() != null
                && ActivityCollector.getActivities().size() == 1
                && !ActivityCollector.getActivities().get(0).getClass().getSimpleName().equals( "MainActivity" );
    }

    private void initView() {
        titleText = findViewById( com.zhuge.common.R.id.title_text );
        leftImg = findViewById( com.zhuge.common.R.id.title_img );
        titleRightImg = findViewById( com.zhuge.common.R.id.title_right_img );
        titleRightTextview = findViewById( com.zhuge.common.R.id.title_right_textview );
        llMsg = findViewById( com.zhuge.common.R.id.llMsg );
        // Taps from a user who is not logged in go to the login route instead of the message list.
        if (llMsg != null) {
            llMsg.setOnClickListener( v -> {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build( "/login/dologin" ).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick( v );
                    return;
                }
                ARouter.getInstance().build( "/common/msg" ).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick( v );
            } );
        }
    }

    protected boolean isInitStatusBar() {
        return true;
    }

    protected void initStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor( this, getResources().getColor( color ) );
    }

    /**
     * Only received when a subclass returns true from registerEvent. An EXIT event finishes each
     * registered activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        if (event.type == AppEvent.AppEventConstants.EXIT) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        removeSubscription();
        // registerEvent must return the same value here as in onCreate, or the registration made
        // there is left behind.
        if (registerEvent()) {
            EventBus.getDefault().unregister( this );
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a key repeat is handled, and returning true consumes it so the
        // default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (isFromOut || isJumpMain()) {
                ARouter.getInstance().build( "/main/main" ).withString( "fromPushCity", fromPushCity ).navigation();
                finish();
                return true;
            }


        }
        return super.onKeyDown( keyCode, event );
    }

    protected String getTitleString() {
        return getResources().getString( com.zhuge.common.R.string.app_name );
    }


    protected abstract int getLayoutId();


    /**
     * No permission check is made here; the number is stored and handed to CallPhoneUtil.
     */
    public void checkPhonePermission(String phoneNum) {
        this.phoneNum = phoneNum;
        CallPhoneUtil.callPhone( this, phoneNum );
    }


    protected void hideInputKeyboard(View focusView) {

        if (focusView == null)
            return;
        ((InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE )).hideSoftInputFromWindow(
                focusView.getWindowToken(),
                0 );

    }


    protected void showKeyboard(View focusView) {
        if (focusView == null) return;
        ((InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE )).showSoftInput( focusView, 0 );
    }


    public void addSubscription(Disposable s) {
        if (this.subscriptions != null) {
            this.subscriptions.add( s );
        }

    }


    /**
     * Clears the composite, then nulls the field so later addSubscription calls do nothing.
     */
    protected void removeSubscription() {
        if (this.subscriptions != null) {
            this.subscriptions.clear();
            this.subscriptions = null;
        }
    }

    /**
     * Resets the configuration to defaults on every call, which pins fontScale to 1 so system font
     * size does not scale text. If the update throws, the unmodified resources are returned.
     */
    @Override
    public Resources getResources() {
        try {
            Resources res = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration( configuration, res.getDisplayMetrics() );
            return res;
        } catch (Exception e) {
            //更新配置失败时返回原资源
            return super.getResources();
        }
    }

    protected void hideNavigationBar() {
        // Below KitKat, View.GONE is passed as the UI visibility value. From KitKat on, sticky
        // immersive flags hide the navigation and status bars until the user swipes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility( View.GONE );
        } else {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility( uiOptions );
        }
    }


    /**
     * An IllegalStateException from the framework is printed and swallowed, leaving the
     * orientation unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
    }


    public void showToast(String msg) {
        if (!TextUtils.isEmpty( msg )) {
            ToastUtils.showToast( msg );
        }
    }


    public void showToast(@StringRes int resid) {
        ToastUtils.show( resid );
    }

    public void finishView() {
        // Uses the same routing rule as the back key, but finish always runs afterwards.
        if (isFromOut || isJumpMain()) {
            ARouter.getInstance().build( "/main/main" ).withString( "fromPushCity", fromPushCity ).navigation();
        }
        finish();
    }


    public boolean isFinish() {
        return isFinishing();
    }


    /**
     * Built on the first showProgress and nulled only by hideProgress while showing. A popup
     * dismissed by touch or back is therefore kept and reused with its old cancelable flags.
     */
    private LoadingPopupView loadingPop;

    public void showProgress(String title) {

        showProgress( title, false );
    }

    public void showProgress(String title, boolean cancelable) {
        // Skips when finishing, so no popup is attached to a window that is going away.
        if (isFinish()) {
            return;
        }

        if (loadingPop == null) {
            loadingPop = new XPopup.Builder( this )
                    .dismissOnTouchOutside( cancelable )
                    .dismissOnBackPressed( cancelable )
                    .asLoading( title );
        }
        loadingPop.setTitle( title );
        loadingPop.show();
    }


    public void hideProgress() {
        if (loadingPop != null && loadingPop.isShow()) {
            loadingPop.dismiss();
            loadingPop = null;
        }
    }

    /**在页面顶部显示权限申请的说明提示*/
    protected void showPermissionContentTip(String tip) {
        // Any previous tip is cancelled first, so only one tip is on screen.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new SystemCustomDiaLog( this, tip );
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER | Gravity.TOP;
        dialog.getWindow().setAttributes( lp );
        dialog.show();

    }

    /**关闭权限申请的说明提示*/
    protected void hidePermissionContentTip() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * Subclasses return true to receive EventBus events such as EXIT. The value is read in both
     * onCreate and onDestroy.
     */
    protected boolean registerEvent() {
        return false;
    }

    /**
     * 在onCreate中完成布局和控件初始化后调用，子类可在此绑定presenter等
     */
    @CallSuper
    public void onBeforeView() {
    }


    public Context getContext() {
        return this;
    }
}
