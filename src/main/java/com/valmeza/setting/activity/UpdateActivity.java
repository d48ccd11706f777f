/*
 * Dialog-styled activity that shows an update description and starts UpdateService with the given
 * url when confirmed. onCreate sizes the window to 80% of screen width and reads url, describe,
 * type and version from the intent. It also registers two one-shot layout listeners that set the
 * banner image height and cap the description height once widths are measured. A type of "2" hides
 * the cancel button, blocks finishing on outside touch and keeps the activity open after a click.
 */
package com.valmeza.setting.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.service.UpdateService;
import com.valmeza.R;

import java.util.List;

public class UpdateActivity extends BaseActivity implements
    View.OnClickListener {

  /**
   * App market package names; startAppStore launches the details page only through a resolved
   * activity whose package is one of these.
   */
  public static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";
  public static final String PACKAGE_360_MARKET = "com.qihoo.appstore";
  public static final String PACKAGE_BAIDU_MARKET = "com.baidu.appsearch";
  public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";
  public static final String PACKAGE_MI_MARKET = "com.xiaomi.market";
  public static final String PACKAGE_OPPO_MARKET = "com.oppo.market";
  public static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";
  public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
  @BindView(R.id.tv_version)
  TextView tv_version;
  @BindView(R.id.cancle)
  TextView cancle;
  @BindView(R.id.confirm)
  TextView confirm;
  String url;
  String type;//2：强制升级
  String version;
  String describe;
  /**
   * Boxed Boolean, starting false, so it can be written by the injector.
   */
  Boolean autoDownload=false;
  @BindView(R.id.update_desc)
  TextView updateDesc;
  @BindView(R.id.iv_update)
  ImageView iv_update;
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
  private ViewTreeObserver.OnGlobalLayoutListener mTvOnGlobalLayoutListener;

  /**
   * Reapplies the forced-update UI from the type already held; the new intent's extras are not
   * read here.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if ("2".equals(type)) {
      cancle.setVisibility(View.GONE);
      setFinishOnTouchOutside(false);
    }
  }

  @Override
  protected void initStatusBarColor(int statusBarColor) {
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
    android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

    // For a 1080-pixel-wide display, p.width becomes (int)(1080 * 0.8) = 864.
    p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
    p.gravity = 285212672;
    // FLAG_DIM_BEHIND darkens whatever is behind this window.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(p);     //设置生效
    // The image's params are captured now and changed in the listener once the view has a measured
    // width.
    LinearLayout.LayoutParams imgaeLp = (LinearLayout.LayoutParams)iv_update.getLayoutParams();
    // Runs on each layout pass until the width is nonzero, then sets the height to 0.472 of the
    // width and removes itself; a width of 864 gives a height of 407.
    mOnGlobalLayoutListener  = () -> {
      if(iv_update!=null){
        int width = iv_update.getMeasuredWidth();
        if(width!=0){
          imgaeLp.height = (int)(width*(0.472));
          iv_update.setLayoutParams(imgaeLp);
          iv_update.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
      }
    };
    iv_update.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    describe = intent.getStringExtra("describe");
    type = intent.getStringExtra("type");
    version = intent.getStringExtra("version");
    updateDesc.setMovementMethod(new ScrollingMovementMethod());
    // Turns literal backslash-n sequences in the text into real line breaks.
    updateDesc.setText(describe.replace("\\n", "\n"));
    if (updateDesc != null) {
      LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)updateDesc.getLayoutParams();
      // Caps the description at 0.728 of its width when its lines would be taller. For example,
      // width 864 gives a cap of 628, so 20 lines of 40 pixels (800) shrink to 628 and scroll
      // through the movement method set above.
      mTvOnGlobalLayoutListener = () -> {
        if(updateDesc!=null){
          int width = updateDesc.getMeasuredWidth();
          if(width!=0){
            int everyLineHeight = updateDesc.getLineHeight();
            int totalLineCount = updateDesc.getLineCount();
            int totalHeight = (int)(width*(0.728));
            if(everyLineHeight*totalLineCount>totalHeight){
              linearLayoutParams.height = totalHeight;
              updateDesc.setLayoutParams(linearLayoutParams);
            }
            // Removed as soon as a width is known, whether or not the height was capped.
            updateDesc.getViewTreeObserver().removeOnGlobalLayoutListener(mTvOnGlobalLayoutListener);
          }
        }
      };
      updateDesc.getViewTreeObserver().addOnGlobalLayoutListener(mTvOnGlobalLayoutListener);
    }

    cancle.setOnClickListener(this);
    confirm.setOnClickListener(this);
    // Type "2" means a forced update: no cancel button and no dismissal by touching outside.
    if ("2".equals(type)) {
      cancle.setVisibility(View.GONE);
      setFinishOnTouchOutside(false);
    }
  }

  @Override
  public void onClick(View v) {
    // Only confirm starts the download; either button closes the dialog unless type is "2", in
    // which case it stays open.
    if (v.getId() == R.id.confirm) {
      startUpdateService();
    }
    if (!"2".equals(type)) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 功能描述：判断是否有应用市场app并且打开应用市场的下载界面。
   *
   * @return 是否有应用市场app并且打开应用市场的下载界面: true: 是 false: 否
   */
  public boolean startAppStore() {
    // Builds a market details intent for this app's package and asks which activities can handle
    // it.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=com.valmeza"));
    List<ResolveInfo> resolveInfoList =
        getPackageManager().queryIntentActivities(intent, 0);
    boolean isAppStoreFound = false;

    // Launches through the first resolved activity whose package is in the list, pinning the
    // intent to that package; returns false when none match, including when nothing resolves.
    final int n = resolveInfoList.size();
    for (int i = 0; i < n; i++) {
      ResolveInfo info = resolveInfoList.get(i);
      String pkgName = info.activityInfo.packageName;
      if (PACKAGE_TENCENT_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_360_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_BAIDU_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_HUAWEI_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_MI_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_OPPO_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_MEIZU_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (PACKAGE_VIVO_MARKET.equals(pkgName)) {
        isAppStoreFound = true;
      }
      if (isAppStoreFound) {
        intent.setPackage(pkgName);
        startActivity(intent);
        return true;
      }
    }
    return false;
  }

  private void startUpdateService() {
    // Passes only the url to UpdateService; version and describe stay in this activity.
    UpdateService.startService(this, url);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update;
  }

  /**
   * Returning true for every key marks each key event handled, so Activity's default key handling,
   * including back, never runs.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return true;
  }
}
