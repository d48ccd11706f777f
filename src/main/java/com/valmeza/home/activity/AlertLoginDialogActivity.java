/*
 * Shows a "confirm giving up" dialog over a dimmed background and reports a page view when it
 * opens. Cancel may clear the system clipboard and the stored codeFrom state. Confirm opens the
 * login route with flag 2 and the clipboard string the dialog was launched with. Either button
 * closes the dialog.
 */
package com.valmeza.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.valmeza.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("ALL")
@Route(path = "/activity/alert_login")
public class AlertLoginDialogActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Filled from the intent's "clipboard" extra by AlertLoginDialogActivity$$ARouter$$Autowired
     * and passed on to the login route unchanged.
     */
    @Autowired
    String clipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the display: on a 1080 by 1920 screen, the width is 972 and the
        // height 1536.
        p.height = (int) (d.getHeight() * 0.8);
        p.width = (int) (d.getWidth() * 0.9);
        p.gravity = 285212672;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(p);
        // Touches outside the window do not close it, so only the two buttons dismiss it.
        setFinishOnTouchOutside(false);
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", "refuse_login_page"); //放弃登录页
        params.put("title", "放弃登录页面");//页面标题
        params.put("business_line", "zgzf");
        params.put("referrer_screen_name", "popup_home_page");//popup_home_page	弹框首页
        params.put("page_entrance", "close_button");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen",params);
        tv_desc.setText("确认要放弃吗？");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_alert;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Only when codeFrom is "1" is the system clipboard replaced with an empty clip
                // and both stored values emptied. requireNonNull throws if the clipboard service
                // is unavailable.
                if ("1".equals(SpUtils.getString(this, "codeFrom"))) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("", "");//参数（标签，文字）
                    Objects.requireNonNull(cm).setPrimaryClip(mClipData);
                    SpUtils.setClipboard("");
                    SpUtils.putString(AlertLoginDialogActivity.this, "codeFrom", "");
                }
               break;
            case R.id.tv_sure:
                ARouter.getInstance().build("/login/dologin")
                        .withInt("flag", 2)
                        .withString("clipboard", clipboard)
                        .navigation();
                finish();
                break;
        }
        // This runs after both cases, so the dialog closes whichever button was tapped, and the
        // click is tracked after finish is requested.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
