/*
 * Shows a dialog-style notice that the account was logged in elsewhere. The window is narrowed to
 * 80% of the screen width, dims what is behind it, and closes when touched outside. Cancel simply
 * finishes. "Login again" opens PhoneLoginActivity for a result. Only a RESULT_OK reply makes this
 * notice pass RESULT_OK on to its own caller and close.
 */
package com.valmeza.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.valmeza.R;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;

/**
 * 其他设备登录弹窗
 */
public class ForceLogoutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_logout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialog();
    }
    private void setDialog() {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // The cast truncates toward zero: a 1080-pixel-wide display gives 864, and a 1081-pixel
        // one gives 864 as well (864.8 truncated).
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的0.8
        p.gravity = 285212672;

        // Without FLAG_DIM_BEHIND the screen underneath stays at full brightness around the
        // narrowed window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The width and gravity edits take effect only once the params are written back to the
        // window here.
        getWindow().setAttributes(p);
        //点击空白处关闭
        setFinishOnTouchOutside(true);
    }

    @OnClick({R.id.rl_cancel, R.id.tv_login_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.tv_login_again:
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("flag", 1);
                // The request code is fixed at 1, but onActivityResult never reads it, so only
                // resultCode matters.
                startActivityForResult(intent, 1);
                break;
        }
        // Analytics tracking runs for both buttons, after the switch, even when finish() has just
        // been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the login screen being backed out of, leaves this notice open.
        if (RESULT_OK == resultCode) {
            // The intent that started this activity is handed back, so the caller receives its own
            // extras.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
