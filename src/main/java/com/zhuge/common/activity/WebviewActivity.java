package com.zhuge.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.AppBridgeBean;
import com.zhuge.common.bean.JsCallApp;
import com.zhuge.common.entity.personal_center.OpenId;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.WebviewUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * webView 页面
 * 根据需要进行html页面处理，参数可以在网址后添加
 */
public class WebviewActivity extends BaseActivity {
    /**
     * Set to true once the page calls setViewTitle while the title view exists, even if the
     * supplied title is empty.
     */
    private boolean mWebSetTitle;//H5设置标题
    /**
     * Request code for every login navigation here; onActivityResult does not check it and acts
     * only on the result code.
     */
    static final int REQCODE_LOGIN = 1;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.webView)
    BridgeWebView webView;
    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R2.id.rl_right_one)
    RelativeLayout mRlRightOne;
    @BindView(R2.id.rl_right_two)
    RelativeLayout mRlRightTwo;
    @BindView(R2.id.rl_close)
    RelativeLayout mRlClose;
    @BindView(R2.id.iv_right_one)
    ImageView mIvRightOne;
    @BindView(R2.id.iv_right_two)
    ImageView mIvRightTwo;
    @BindView(R2.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R2.id.ll_wenda_im)
    LinearLayout llWendaIm;
    /**
     * Filled from the "bundle" extra only when showIm is true; a click on the share icon puts type
     * 0 into it before passing it to WechatShareActivity.
     */
    private Bundle bundle;
    /**
     * Sent as the isApp=true query parameter by addParams; onPageFinished swaps it to isApp=false
     * in shareUrl.
     */
    private boolean isApp = true;
    /**
     * The last URL loaded that was not sent as a wx.tenpay.com load with a stored referer; such
     * loads reuse it as their Referer header, so the pay page sees the page that led to it.
     */
    private String refererWxPayStr;//微信Referer


    /**
     * From need_check_login; when true and the user is logged out, onCreate opens login, and a
     * cancelled result then closes this page in onActivityResult.
     */
    private boolean mNeedCheckLogin;
    private String appUrl;
    private String phoneNumber;
    private String shareThumb;
    private String shareTitle;
    boolean isHideTitle;
    private boolean isCustomTitle;
    private String appTitle;
    private String shareContent;
    private String shareUrl;
    private boolean isClose;
    private boolean isGoToHome;
    /**
     * From is_share with a default of 1; initExtras raises 0 to 1, so only values other than 0 and
     * 1 leave the share button hidden after each onPageStarted.
     */
    private int isShare;
    private boolean showIm;

    /**
     * Copy of the share_thumb extra, kept because shareAction and showshare overwrite shareThumb;
     * showshare falls back to it.
     */
    private String shareImg;
    private boolean mLimitTitleLength;
    /**
     * File-chooser callback still waiting for an answer; each one is answered with URIs or null
     * and then cleared, and a new chooser request answers the old one with null first.
     */
    private ValueCallback<Uri[]> mUploadHigh;
    /**
     * Last parsed jsCallApp payload; kept so handleJsCallAppAction can run again after a
     * successful login and so addDownLoadLog can read its data.
     */
    private JsCallApp jsCallApp;


    @OnClick({R2.id.rl_back, R2.id.rl_close, R2.id.rl_right_two, R2.id.rl_right_one, R2.id.iv_msg, R2.id.iv_share})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            // Back walks web history only when is_close was passed; otherwise it leaves the page
            // even with history, while the system back key still walks history through onKeyDown
            // and onBackPressed.
            if (isClose && webView.canGoBack()) {
                webView.goBack();
            } else {
                // With isGoToHome set, the main screen is opened before this page finishes.
                if (isGoToHome) {
                    startMain();
                }
                finishView();
            }

        } else if (viewId == R.id.rl_close) {
            if (isGoToHome) {
                startMain();
            }
            finishView();

        } else if (viewId == R.id.rl_right_two) {
        } else if (viewId == R.id.iv_msg) {
            // The message icon goes to login while logged out and to the message screen once
            // logged in.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
            } else {
                ARouter.getInstance().build("/common/msg").navigation();
            }
        } else if (view.getId() == R.id.iv_share) {
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the badge follows the unread count after the user returns
        // from other screens.
        setRedPoint();
    }

    /***
     * 显示是否有通知消息
     */
    private void setRedPoint() {
        // Hidden first, so the badge stays off when logged out or when the IM connection is not
        // CONNECTED; only the async success callback can show it.
        if (ivRedpoint != null) {
            ivRedpoint.setVisibility(View.GONE);
        }
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    if (ivRedpoint != null) {
                        // A count of 3 shows the badge and 0 hides it; onError leaves it hidden.
                        ivRedpoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }

            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MyJPushMessageReceiver", "superonCreate");
        // Without an app_url extra there is nothing to load and the page finishes at once.
        if (getIntent().hasExtra("app_url")) {
            // initExtras returns true after calling finish when app_url is empty, so onCreate
            // stops before it touches the WebView.
            if (initExtras()) {
                return;
            }
            // The login check does not block loading; the page loads anyway, and a cancelled login
            // closes it later in onActivityResult.
            if (mNeedCheckLogin) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").withInt("flag", REQCODE_LOGIN).navigation(this, REQCODE_LOGIN);
                }
            }
            if (showIm) {
                bundle = getIntent().getBundleExtra("bundle");
                llWendaIm.setVisibility(View.VISIBLE);
            } else {
                llWendaIm.setVisibility(View.GONE);
            }
            // Settings and both clients are installed before the first load so the first page
            // already has URL interception, the chrome client and the bridge decision.
            setWebViewSettings();
            // URLs containing "tf." load unchanged; others get parameters, e.g. ".../p" with phone
            // 123 becomes ".../p?phone=123&isApp=true".
            if (!appUrl.contains("tf.")) {
                addParams();
            }
            loadUrl(webView, appUrl);

            setOnLongClickListener();
        } else {
            finish();
        }
    }

    /**
     * Captured on each long press and read later by the save button, so it always describes the
     * most recently long-pressed element.
     */
    private WebView.HitTestResult hitTestResult;

    private void setOnLongClickListener() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hitTestResult = webView.getHitTestResult();//拿到点击的内容
                // Only images and anchors with an image or link source open the save dialog;
                // returning true consumes the press, and false lets the WebView run its default
                // long-press handling.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    showBottomDialog();
                    return true;
                }
                return false;
            }
        });
    }

    private void showBottomDialog() {
        // Full-width dialog pinned to the bottom, dismissed by a tap outside; its two rows save
        // the image or cancel.
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        View dialogView = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimationUP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.findViewById(R.id.tv_save_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For these hit types getExtra holds the image or link URL; it goes into a field
                // because saveToAlbum derives the file name from it.
                picUrl = hitTestResult.getExtra();
                // The download runs on a new thread because Android throws
                // NetworkOnMainThreadException for network I/O on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        urlToBitMap(picUrl);
                    }
                }).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The "webpic" folder under the app's external files directory, set by urlToBitMap before
     * saveToAlbum reads it.
     */
    private File appDir;
    private String picUrl;

    /***
     * 从Url 获取到Bitmap
     */
    private void urlToBitMap(String url) {
        // Creates the folder on first use; later calls find it already present.
        appDir = new File(App.getApp().getExternalFilesDir(null), "webpic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        try {
            URL imageUrl = new URL(url);
            URLConnection urlConn = imageUrl.openConnection();
            httpUrlConnection = (HttpURLConnection) urlConn;
            // Content length is -1 when the server sends none; a positive value sizes the buffer,
            // e.g. 20480 bytes gives a 20480-byte buffer, otherwise the default size is used.
            int fileLength = httpUrlConnection.getContentLength();
            // 连接指定的资源
            httpUrlConnection.connect();
            // 获取网络输入流
            inputStream = httpUrlConnection.getInputStream();
            BufferedInputStream bufferedInputStream = fileLength > 0
                    ? new BufferedInputStream(inputStream, fileLength)
                    : new BufferedInputStream(inputStream);
            // 这个是最终得到的Bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            //关闭
            bufferedInputStream.close();
            inputStream.close();
            // decodeStream returns null for bytes that are not a decodable image; then nothing is
            // written and no message is shown.
            if (bitmap != null) {
                saveToAlbum(bitmap);
            }
        } catch (Exception e) {
            // A malformed URL, a non-HTTP connection or an I/O error lands here; the toast is
            // posted to the UI thread because this method runs on the worker thread.
            LogUtils.e("保存失败:", e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            // The stream is closed again in finally so it is also released when an exception
            // struck before the explicit close; closing twice has no further effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

    }

    /***
     * 保存图片到相册
     */
    private void saveToAlbum(Bitmap bitmap) {

        //获取图片名称
        String[] split = picUrl.split("/");
        // The file name is the last path segment, e.g. ".../img/a.png" gives "a.png", and the file
        // is written as JPEG whatever its extension says.
        String pictureName = split[split.length - 1];
        if (appDir != null) {
            // A file with the same name in webpic is overwritten.
            File file = new File(appDir, pictureName);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // Quality 100 keeps JPEG compression loss as low as the format allows.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Still on the worker thread here; onSaveSuccess posts its work to the UI thread.
                onSaveSuccess(file);
            } catch (IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("保存失败");
                    }
                });
                e.printStackTrace();
            }
        } else {
            ToastUtils.show("授权失败!");
        }
    }

    /**
     * 保存成功
     */
    private void onSaveSuccess(final File file) {
        // Inserts a media store row for the file and broadcasts a media scan so gallery apps can
        // list the saved image.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Save the path and mime type of the image in a ContentValues map.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // Add a new record for the image with the values just set.

                    getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtils.show("保存成功");
                } catch (Exception e) {
                    ToastUtils.show("保存失败");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Set by the bridge login methods; it makes onActivityResult reload mLogin2Url instead of
     * appUrl after a successful login, and it stays true for the activity's life.
     */
    private boolean needLoginInner = false;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 111 retries the download on a worker thread when the permission was
        // granted; any other request code shows a failure toast.
        switch (requestCode) {
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                urlToBitMap(picUrl);
                            }
                        }).start();
                    } else {
                        ToastUtils.show("用户拒绝!");
                    }
                }

                break;
            default:
                ToastUtils.show("保存失败!");

        }

    }

    @Override
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // When a share finishes, the bean is serialized with Gson and passed as a single-quoted
        // string to the page's shareFinished function through a javascript: URL.
        if (event.type == AppEvent.AppEventConstants.SHARE_COMPLETE) {
            AppBridgeBean appBridgeBean = (AppBridgeBean) event.getData();
            if (null != appBridgeBean) {
                Gson gson = new Gson();
                String data = gson.toJson(appBridgeBean);
                String url = "javascript:checkDeviceAndIsLogin.deviceApi.shareFinished('" + data + "')";
                webView.loadUrl(url);
                // loadUrl2 reports the same URL to the Sensors Data tracking helper.
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }
        }
    }

    @JavascriptInterface
    public void nativeAction(String actionInfo) {
        JSONObject jsonObject;
        // Malformed JSON or a missing "type" key throws JSONException, which is only logged.
        try {
            jsonObject = new JSONObject(actionInfo);
            String actionType = jsonObject.getString("type");
            if (actionType.equals("refreshHouseList")) {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setViewTitle(final String msg) {
        // Posted to the UI thread because bridge calls arrive on a background thread; an empty msg
        // still sets mWebSetTitle but keeps the current title text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleText != null) {
                    mWebSetTitle = true;
                    if (!TextUtil.isEmpty(msg)) {
                        titleText.setText(msg);
                    }
                }
            }
        });

    }

    /**
     * 关闭当前html5 页面
     */
    @JavascriptInterface
    public void closePage() {
        // Lets the page close itself; finishView comes from the base class.
        finishView();
    }

    /**
     * 设置webview右上角按钮
     */

    @JavascriptInterface
    public void setRightButtons(String json) {
        // Null or empty JSON, an empty list, or a first item without a name or image URL hides the
        // button; only the first list item is used.
        if (TextUtil.isEmpty(json)) {
            hideRightImg();
            return;
        }
        Gson gson = new Gson();
        List<AppBridgeBean> datalist = gson.fromJson(json, new TypeToken<List<AppBridgeBean>>() {
        }.getType());
        if (datalist == null || datalist.isEmpty()) {
            hideRightImg();
            return;
        }
        AppBridgeBean item = datalist.get(0);
        String imgUrl = item.getImageUrl();
        String action = item.getName();
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(imgUrl)) {
            hideRightImg();
            return;
        }
        // View changes are posted to the UI thread, and the guard skips them once the base class
        // reports the activity is finishing.
        runOnUiThread(() -> {
            if (!isFinish()) {
                if (!showIm) {
                    mRlRightOne.setVisibility(View.VISIBLE);
                }
                // The text label is hidden so only the image shows, and the new listener replaces
                // the share click set in initExtras.
                findViewById(R.id.tv_right_one).setVisibility(View.GONE);
                mRlRightOne.setOnClickListener(view -> {
                    // The item's name becomes a page function call, e.g. name "refresh" runs
                    // javascript:checkDeviceAndIsLogin.deviceApi.refresh().
                    String url = "javascript:checkDeviceAndIsLogin.deviceApi." + action + "()";
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // isRadius chooses a circular crop of the remote image over a plain load.
                if (item.isRadius()) {
                    ImageLoader.loadCircleImage(WebviewActivity.this, imgUrl, mIvRightOne);
                } else {
                    ImageLoader.load(WebviewActivity.this, imgUrl, mIvRightOne);
                }
            }
        });
    }

    /**
     * 打开app中的native页面
     */
    @JavascriptInterface
    public void openNativeWithParams(String path) {
        // The path string is handed to WebviewUtils.jumpActivity, which picks the native screen.
        WebviewUtils.jumpActivity(path, this);
    }

    /**
     * 打开app中的H5页面
     */
    @JavascriptInterface
    public void openH5WithParams(String params) {
        // Both "url" and "title" are required; getString throws JSONException when either is
        // missing, so nothing opens.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.getString("url");
            String title = jsonObject.getString("title");
            // Opens a new instance of this web page route with isCustomtitle true, so the supplied
            // title is shown.
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).withString("app_title", title)
                    .withBoolean("isCustomtitle", true).navigation(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * INVISIBLE keeps the button's layout space; the change is posted to the UI thread because
     * bridge callers run on a background thread.
     */
    private void hideRightImg() {
        if (mRlRightOne != null) {
            runOnUiThread(() -> {
                mRlRightOne.setVisibility(View.INVISIBLE);
            });
        }
    }

    @JavascriptInterface
    public void login(final String url) {
        // Remembers the URL to load after login; CLEAR_TOP with SINGLE_TOP reuses a login screen
        // already on the back stack.
        needLoginInner = true;
        mLogin2Url = url;
        ARouter.getInstance().build("/login/dologin").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this, REQCODE_LOGIN);
    }


    /**
     * URL that onActivityResult loads after a successful bridge login.
     */
    private String mLogin2Url;
    /**
     * webTitle holds the first title the WebView reports; titleCount only guards that single
     * capture.
     */
    private String webTitle;
    private int titleCount;
    /**
     * Black holder for fullscreen video, attached to the decor view only while customView is set.
     */
    private FullscreenHolder fullscreenContainer;
    /**
     * Cached openId, so only the first house share waits for the network lookup.
     */
    private String myOpenId;
    /**
     * Non-null exactly while a page video is shown fullscreen; back handling checks it first.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;

    @JavascriptInterface
    public void login() {
        needLoginInner = true;
        // Without an explicit URL the current appUrl is reloaded after login; onPageStarted keeps
        // appUrl on the page actually shown.
        mLogin2Url = appUrl;
        ARouter.getInstance().build("/login/dologin").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this, REQCODE_LOGIN);
    }

    /**
     * 刷新应用中数据（post event）
     */
    @JavascriptInterface
    public void refreshData() {
        // Posted as sticky, so subscribers that register after this call still receive the refresh
        // event.
        EventBus.getDefault().postSticky(new AppEvent(AppEvent.AppEventConstants.REFRESH_DATA));
    }


    /**
     * 微信分享
     */
    @JavascriptInterface
    public void shareAction(String extra) {
        // A null or empty payload is ignored; parse errors are caught and logged below.
        if (TextUtil.isEmpty(extra)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AppBridgeBean item = gson.fromJson(extra, AppBridgeBean.class);
            if (item != null) {
                String shareTitle = item.getTitle();
                // An empty title falls back to the page title kept in the shareTitle field.
                if (TextUtil.isEmpty(item.getTitle())) {
                    shareTitle = this.shareTitle;
                }
                Bundle bundle = new Bundle();
                // An empty link shares the current appUrl, the link "houseShare" takes the openId
                // share path, and any other link is shared as given.
                if (TextUtil.isEmpty(item.getLink())) {
                    bundle.putString("shareUrl", appUrl);
                } else if (item.getLink().equals("houseShare")) {
                    homeSecondShare(item, bundle);
                    return;
                } else {
                    bundle.putString("shareUrl", item.getLink());
                }
                // Without an image URL the thumbnail is the share_logo string resource.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    shareThumb = getResources().getString(R.string.share_logo);
                } else {
                    shareThumb = item.getImgUrl();
                }
                if (!TextUtil.isEmpty(item.getDesc())) {
                    bundle.putString("content", item.getDesc());
                }
                bundle.putString("title", shareTitle);
                bundle.putString("sourceLogo", shareThumb);
                bundle.putString("shareFriendTitle", shareTitle);
                WechatShareActivity.startActivity(this, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * js调用app
     */
    @JavascriptInterface
    public void jsCallApp(String extra) {
        if (TextUtil.isEmpty(extra)) {
            return;
        }
        // Cleared before parsing, so a failed parse does not leave an older payload to be replayed
        // after login.
        jsCallApp = null;
        try {
            Gson gson = new Gson();
            jsCallApp = gson.fromJson(extra, JsCallApp.class);
            if (jsCallApp != null) {
                String type = jsCallApp.getType();
                // A "login" call goes through login(); after a successful result onActivityResult
                // runs handleJsCallAppAction on this same payload.
                if ("login".equals(type)) {
                    login();
                } else if ("openFile".equals(type)) {
                    handleJsCallAppAction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleJsCallAppAction() {
        // Only the "downpdf" action with a non-empty fileUrl acts: the download is reported and
        // the URL is opened with ACTION_VIEW in another app.
        if (jsCallApp != null && jsCallApp.getData() != null) {
            String action = jsCallApp.getData().getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("downpdf")) {
                String url = jsCallApp.getData().getFileUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                addDownLoadLog();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }
    }

    /**
     * 报告下载统计
     */
    private void addDownLoadLog() {
        // Returns early when there is no payload or payload data to report.
        if (jsCallApp == null || jsCallApp.getData() == null) {
            return;
        }
        String ccid = UserInfoUtils.getInstance().getCcid();
        int isNew = UserInfoUtils.getInstance().getIsNew();
        Map<String, String> map = new HashMap<>();
        map.put("n_id", jsCallApp.getData().getNid());
        map.put("device", "1");
        map.put("status", "1");
        map.put("is_down", "1");
        // is_new is "2" for a logged-in user and the stored isNew value otherwise.
        map.put("is_new", UserInfoUtils.getInstance().isLogin() ? "2" : String.valueOf(isNew));
        map.put("reportname", jsCallApp.getData().getFileName());
        map.put("ccid", ccid);
        // The request runs on the default schedulers from TransformUtils; success is only logged,
        // and the subscription is handed to addSubscription from the base class.
        RetrofitManager.getInstance().create(CMSService.class).downStat(map).compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<JsCallApp>() {
                    @Override
                    protected void onError(ApiException ex) {
                        ex.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsCallApp item) {
                        LogUtils.e("===报告下载统计成功");
                    }

                });
    }

    /**
     * 二手房分享，生成分享链接并请求 openId
     */
    private void homeSecondShare(AppBridgeBean item, Bundle bundle) {
        // With a cached openId the share link is built at once; otherwise the openId is fetched by
        // c_id, cached, and the share continues in onNext.
        if (myOpenId != null) {
            String baoGaoUrl = "https://m.company.example/chafangjia/baogao/share/?index=" + item.getIndex() + "&openId=" + myOpenId;
            homeSecondSkip(item, bundle, baoGaoUrl, R.string.share_logo);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("c_id", UserInfoUtils.getInstance().getUserId());
            RetrofitManager.getInstance().create(CMSService.class).getOpenIdByCid(map).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<OpenId>() {
                        @Override
                        protected void onError(ApiException ex) {
                            ex.printStackTrace();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(OpenId openId) {
                            // Cached so later house shares in this activity skip the lookup.
                            myOpenId = openId.getOpen_id();
                            String baoGaoUrl = "https://m.company.example/chafangjia/baogao/share/?index=" + item.getIndex() + "&openId=" + openId.getOpen_id();
                            homeSecondSkip(item, bundle, baoGaoUrl, R.string.share_logo);
                        }

                    });
        }
    }

    /**
     * p is the string resource id used as the thumbnail when the item has no image URL.
     */
    private void homeSecondSkip(AppBridgeBean item, Bundle bundle, String baoGaoUrl, int p) {
        bundle.putString("shareUrl", baoGaoUrl);
        Log.e("fadfafd--", baoGaoUrl);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            shareThumb = getResources().getString(p);
        } else {
            shareThumb = item.getImgUrl();
        }
        if (!TextUtil.isEmpty(item.getDesc())) {
            bundle.putString("content", item.getDesc());
        }
        // An empty item title falls back to the page title in the shareTitle field.
        String shareTitleStr = item.getTitle();
        if (TextUtil.isEmpty(item.getTitle())) {
            shareTitleStr = this.shareTitle;
        }
        bundle.putString("title", shareTitleStr);
        bundle.putString("sourceLogo", shareThumb);
        bundle.putString("shareFriendTitle", shareTitleStr);
        WechatShareActivity.startActivity(WebviewActivity.this, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from every request code reach these branches, since requestCode is not checked.
        LogUtils.d("dev mNeedCheckLogin = " + mNeedCheckLogin + " resultCode = " + resultCode);
        if (mNeedCheckLogin) {
            // A cancelled result closes the page when opening it required login.
            if (resultCode == RESULT_CANCELED) {
                finishView();
            }
        }
        if (needLoginInner) {
            // After a bridge login, a cancel keeps the page as it is, while OK loads mLogin2Url
            // and replays any pending jsCallApp action.
            if (resultCode == RESULT_CANCELED) {
            } else if (resultCode == RESULT_OK) {
                loadUrl(webView, mLogin2Url);
                handleJsCallAppAction();
            }
        } else {
            // Without a bridge login, any returning result reloads the current appUrl, so fresh
            // login headers are sent.
            loadUrl(webView, appUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 使能js脚本
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        // From API 23 the page uses a wide viewport, starts zoomed out to fit, and uses
        // single-column layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
        }
        // Lets script open windows; with multiple windows turned off below, such requests stay in
        // this WebView.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //允许http和https混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //适配图片显示
        settings.setBlockNetworkImage(false);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启本地DOM存储
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        //多窗
        settings.setSupportMultipleWindows(false);
        //关闭调试
        BridgeWebView.setWebContentsDebuggingEnabled(false);
        // DefaultHandler answers bridge messages that have no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        // true also deletes the disk cache files, not just the in-memory cache.
        webView.clearCache(true);
        setWebChromeClient();
        setWebViewClient();
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every branch means the WebView never follows a link by itself;
                // allowed URLs re-enter loadUrl so headers and bridge exposure are set again, and
                // null input makes loadUrl return at once.
                if (view == null || url == null) {
                    loadUrl(view, url);
                    return true;
                }
                // tel: and .apk URLs on hosts outside the three listed domains go to the system;
                // on those domains only URLs containing "file." do, and the rest fall through to
                // the checks below.
                if (url.startsWith("tel:") || url.contains(".apk")) {
                    if (url.contains("company-home.example") || url.contains("company.example") || url.contains("company-mirror.example")) {
                        if (url.contains("file.")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            WebviewActivity.this.startActivity(intent);
                            return true;
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }

                }

                // A plain suffix check sends URLs ending in pdf or docx to an external viewer.
                if (url.endsWith("pdf") || url.endsWith("docx")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    WebviewActivity.this.startActivity(intent);
                    return true;
                }

                // The alipays platform scheme is handed to the system; a missing handler app is
                // caught, so the page simply stays put.
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        WebviewActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // URLs with the dispatch_message scheme are swallowed here, and loadUrl ignores
                // them as well.
                if (url.startsWith("bytedance://dispatch_message")) {
                    return true;
                } else {
                    final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    // Other non-http(s) schemes go to the system only when the last hit test has
                    // no extra or is UNKNOWN_TYPE; otherwise they fall through to loadUrl.
                    if (!url.startsWith("http://") && !url.startsWith("https://") && (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            WebviewActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
                loadUrl(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("pageLog", "网页链接为：" + url);
                // appUrl and shareUrl follow every page start, including redirects, so login
                // reloads and shares use the page actually shown.
                appUrl = url;
                shareUrl = url;
                // The right button is hidden on each new page unless sharing is on, which also
                // hides a button a previous page set through setRightButtons.
                if (isShare != 1) {
                    mRlRightOne.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Shared links carry isApp=false, e.g. "...?phone=1&isApp=true" becomes
                // "...?phone=1&isApp=false".
                if (url.contains("isApp=true")) {
                    shareUrl = url.replace("isApp=true", "isApp=false");
                } else {
                    shareUrl = url;
                }
                super.onPageFinished(view, url);
            }
        });
    }

    private void loadUrl(WebView view, String url) {
        // Null input and dispatch_message URLs are dropped without loading.
        if (view == null || url == null) {
            return;
        }

        if (url.startsWith("bytedance://dispatch_message")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A wx.tenpay.com load with a stored referer sends that earlier URL, e.g. loading A and
        // then the pay page sends Referer A; any other load sends itself as Referer and becomes
        // the stored value.
        if (url.contains("wx.tenpay.com") && !TextUtils.isEmpty(refererWxPayStr)) {
            map.put("Referer", refererWxPayStr);
        } else {
            //微信内网站支付宝跳转，微信Referer
            map.put("Referer", url);
            refererWxPayStr = url;
        }
        map.put("device", "android");
        map.put("app_name", "zgzf");
        // The iscustomtitle header mirrors the isHidetitle extra.
        if (isHideTitle) {
            map.put("iscustomtitle", "true");
        } else {
            map.put("iscustomtitle", "false");
        }
        map.put("app-version", BaseApplication.getApp().getVersionName());
        //AppBridge 只给应用自己的页面（在页面加载前设置）
        if (isOwnPage(url)) {
            view.addJavascriptInterface(this, "AppBridge");
        } else {
            view.removeJavascriptInterface("AppBridge");
        }

        //登录信息只给应用自己的页面
        if (UserInfoUtils.getInstance().isLogin() && isOwnPage(url)) {
            if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserToken())) {
                map.put("token", UserInfoUtils.getInstance().getUserToken());
            }
            if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
                map.put("uid", UserInfoUtils.getInstance().getUserId());
            }
            if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                map.put("name", UserInfoUtils.getInstance().getUserName());
            }
            if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getCcid())) {
                map.put("ccid", UserInfoUtils.getInstance().getCcid());
            }
        } else {
            map.put("token", "");
            map.put("q_token", "");
            map.put("uid", "");
            map.put("name", "");
            map.put("ccid", "");
        }

        view.loadUrl(url, map);
        // Reports the load and its headers to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.loadUrl2(view, url, map);
    }

    /**
     * 是否为应用自己的页面：域名是 ConfigManager 中的某个服务器域名
     */
    private boolean isOwnPage(String url) {
        ConfigManager config = ConfigManager.getInstance();
        // Only the host is compared, so scheme and path are ignored; a page URL without a host
        // never matches.
        String host = Uri.parse(url).getHost();
        for (String own : new String[]{config.getH5HostConfig(), config.getZgHost(), config.getWeixinHost(), config.getHost(),
                config.getMapHost(), config.getTrendHost(), config.getYmdHost(), config.getCfYmdHost()}) {
            // Hosts match ignoring case, but a subdomain or a different host does not, and a
            // config value with no parsable host matches nothing.
            if (host != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    private void setWebChromeClient() {
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // A pending callback is answered with null first so the earlier request is not
                // left waiting.
                if (mUploadHigh != null) {
                    mUploadHigh.onReceiveValue(null);
                }
                mUploadHigh = filePathCallback;
                //已经选择的图片
                ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
                // Album picker with multiple choice, camera, 3 columns and up to 20 images,
                // starting with nothing checked.
                Album.image(WebviewActivity.this)
                        .multipleChoice()
                        .widget(
                                Widget.newDarkBuilder(WebviewActivity.this)
                                        .title("相册")
                                        .statusBarColor(getResources().getColor(R.color.color_FF8400))
                                        .toolBarColor(getResources().getColor(R.color.color_FF8400))
                                        .build())
                        .camera(true)
                        .columnCount(3)
                        .selectCount(20)
                        .checkedList(mAlbumFiles)
                        .onResult(result -> {
                            //此处result为已选的图片
                            if (!result.isEmpty()) {
                                try {
                                    Uri[] uriArr = new Uri[result.size()];
                                    for (int i = 0; i < result.size(); i++) {
                                        uriArr[i] = Uri.fromFile(new File(result.get(i).getPath()));
                                    }
                                    mUploadHigh.onReceiveValue(uriArr);
                                    mUploadHigh = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        })
                        .onCancel(result -> {
                            // Cancelling answers the page with null and clears the pending
                            // callback.
                            mUploadHigh.onReceiveValue(null);
                            mUploadHigh = null;
                        })
                        .start();
                // Returning true tells the WebView this activity will answer the file chooser.
                return true;
            }

            //处理网页定位权限请求
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Location is granted to the origin without being retained, so the page asks again
                // later; without the fine location permission AndPermission requests both location
                // permissions first.
                if (hasAccessLocationPermission()) {
                    callback.invoke(origin, true, false);
                } else {
                    AndPermission.with(getApplicationContext()).runtime()
                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    callback.invoke(origin, true, false);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    callback.invoke(origin, false, false);
                                }
                            }).start();
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 说明：有时自定义了标题需要隐藏掉网页标题
                if (titleCount == 0) {
                    titleCount++;
                    webTitle = title;
                }
                // With a custom title or an empty title only shareTitle is updated and the title
                // view is left alone; an empty shareTitle makes showshare fall back to its default
                // title.
                if (isCustomTitle || TextUtils.isEmpty(title)) {
                    shareTitle = title;
                    return;
                }

                if (TextUtil.isEmpty(shareTitle)) {
                    shareTitle = title;
                } else {
                    shareTitle = title;
                }
                // Otherwise the page title is also shown in the title view and kept as appTitle.
                appTitle = title;
                titleText.setText(title);

            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden at 100 and shown with the current value otherwise, e.g. 40
                // shows a 40 percent bar.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while video loads.
                FrameLayout frameLayout = new FrameLayout(WebviewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Fullscreen video hides the title bar; onHideCustomView brings it back.
                showCustomView(view, callback);
                if (mTitleLayout != null) {
                    mTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
                if (mTitleLayout != null) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
            }

        };
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Reads every extra into fields and sets the title, close and share controls; it touches bound
     * views, so it runs after super.onCreate, and it returns true only after finishing on an empty
     * app_url.
     */
    private boolean initExtras() {
        Log.d("MyJPushMessageReceiver", "initExtras");
        mNeedCheckLogin = getIntent().getBooleanExtra("need_check_login", false);
        appUrl = getIntent().getStringExtra("app_url");
        shareThumb = getIntent().getStringExtra("share_thumb");
        shareTitle = getIntent().getStringExtra("share_title");
        appTitle = getIntent().getStringExtra("app_title");
        phoneNumber = getIntent().getStringExtra("phone");
        shareUrl = getIntent().getStringExtra("share_url");
        shareContent = getIntent().getStringExtra("share_content");
        isHideTitle = getIntent().getBooleanExtra("isHidetitle", false);
        isCustomTitle = getIntent().getBooleanExtra("isCustomtitle", false);
        isShare = getIntent().getIntExtra("is_share", 1);
        isClose = getIntent().getBooleanExtra("is_close", false);
        isGoToHome = getIntent().getBooleanExtra("isGoToHome", false);
        if (isHideTitle) {
            mTitleLayout.setVisibility(View.GONE);
        }
        shareImg = shareThumb;
        // is_share 0 is treated like 1, so the share button stays enabled.
        if (isShare == 0) {
            isShare = 1;
        }
        mLimitTitleLength = getIntent().getBooleanExtra("limit_title_length", false);
        if (mLimitTitleLength) {
            // Titles longer than 10 characters are cut, e.g. a 14-character title shows only its
            // first 10.
            titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
        // With a custom title, app_title is shown, or share_title when app_title is empty.
        if (isCustomTitle) {
            if (!TextUtil.isEmpty(appTitle)) {
                titleText.setText(appTitle);
            } else {
                titleText.setText(shareTitle);
            }
        }
        if (TextUtil.isEmpty(shareContent)) {
            // Default share text used when no share_content was passed.
            shareContent = "示例房产—汇聚全网真房源";
        }
        if (!isClose) {
            mRlClose.setVisibility(View.INVISIBLE);
        } else {
            mRlClose.setVisibility(View.VISIBLE);
        }
        // Sharing pages get the share icon and label, and the button opens showshare;
        // setRightButtons may later replace this listener.
        if (1 == isShare) {
            //需要分享页面
            mIvRightOne.setImageResource(R.mipmap.icon_share);
            findViewById(R.id.tv_right_one).setVisibility(View.VISIBLE);
            if (!showIm) {
                mRlRightOne.setVisibility(View.VISIBLE);
            }
            mRlRightOne.setOnClickListener(view -> {
                showshare();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // Checked last, so the views above are already set when an empty URL finishes the page.
        if (TextUtils.isEmpty(appUrl)) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 处理跳转中的参数
     */
    private void addParams() {
        if (UserInfoUtils.getInstance().getUserDataEntity() != null && UserInfoUtils.getInstance().getUserDataEntity().getData() != null) {
            UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo();
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            addParams("phone", phoneNumber);
        }
        // Always appends isApp=true.
        addParams("isApp", "" + isApp);
    }

    /**
     * 添加参数
     */
    private void addParams(String key, String value) {
        // Empty keys or values are skipped; otherwise the pair is appended as given, e.g.
        // ".../p?a=1" with phone 5 becomes ".../p?a=1&phone=5".
        if (TextUtil.isEmpty(key) || TextUtil.isEmpty(value)) {
            return;
        }
        if (appUrl.contains("?")) {
            appUrl = appUrl + "&" + key + "=" + value;
        } else {
            appUrl = appUrl + "?" + key + "=" + value;
        }
    }


    /**
     * 全屏显示网页视频
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second custom view while one is already shown is refused by reporting it hidden at
        // once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setStatusBarVisibility(false);
        // Video goes landscape without a status bar while the WebView is hidden behind the holder
        // in the decor view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webView.setVisibility(View.INVISIBLE);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, 0);
        decorView.addView(fullscreenContainer, 0);
        customView = view;
        customViewCallback = callback;
    }

    // 退出视频全屏
    private void hideCustomView() {
        // Does nothing unless a custom view is shown; otherwise the status bar returns and the
        // orientation is set to portrait.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the fullscreen view is gone so it can return the video to the page.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so true clears the flag and false sets it.
        int isShowStatusBar = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (visible) {
            isShowStatusBar = 0;
        }
        getWindow().setFlags(isShowStatusBar, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen video, then walks web history, and only then leaves the
        // page.
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Black fullscreen backdrop that consumes every touch so none reach the views beneath it.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void showshare() {
        String shareTitle;
        // The title is the page's shareTitle, or a fixed default when that is empty.
        if (!TextUtils.isEmpty(this.shareTitle)) {
            shareTitle = this.shareTitle;
        } else {
            shareTitle = "示例房产";
        }
        Bundle bundle = new Bundle();
        // The URL shared is shareUrl, which has isApp=false after a page finishes, or appUrl when
        // shareUrl is empty.
        if (TextUtil.isEmpty(shareUrl)) {
            bundle.putString("shareUrl", appUrl);
        } else {
            bundle.putString("shareUrl", shareUrl);
        }
        if (TextUtils.isEmpty(shareThumb)) {
            shareThumb = getResources().getString(R.string.share_logo);
        }
        // When the first page title differs from the current share title, the logo resource is
        // used; otherwise the share_thumb extra or the logo, e.g. first title "A" and current "B"
        // give the logo.
        if (!TextUtils.isEmpty(webTitle) && !webTitle.equals(shareTitle)) {
            shareThumb = getResources().getString(R.string.share_logo);
        } else {
            if (TextUtils.isEmpty(shareImg)) {
                shareThumb = getResources().getString(R.string.share_logo);
            } else {
                shareThumb = shareImg;
            }
        }
        bundle.putString("content", shareContent);
        bundle.putString("title", shareTitle);
        bundle.putString("sourceLogo", shareThumb);
        bundle.putString("shareFriendTitle", shareTitle);
        WechatShareActivity.startActivity(this, bundle);
    }

    /**
     * Only fine location is checked, so a user who granted coarse location alone is asked again.
     */
    private boolean hasAccessLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "活动详情";
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // CookieSyncManager.createInstance must come before getInstance, which throws
            // IllegalStateException otherwise.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            // Removes all WebView cookies for the whole app, not only this page's.
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();

            // The clients are detached and JavaScript is disabled before destroy so no callback
            // reaches this activity while it is torn down.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen video, then walks history, then with isGoToHome opens the
        // main screen; only when none apply does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && customView != null) {
            hideCustomView();
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && isGoToHome) {
            startMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 回到主页
     */
    public void startMain() {
        // isFinishing turns a second call into a no-op, so repeated back or close taps open the
        // main screen only once.
        if (!isFinishing()) {
            ARouter.getInstance().build("/main/main").navigation();
            finish();
        }
    }
}
