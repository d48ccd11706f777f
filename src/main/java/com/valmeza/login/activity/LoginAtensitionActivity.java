/*
 * Asks the user to log in before continuing. It reads three extras: a request code (default 1), a
 * bundle, and a main-screen tab position (-1 means none). Cancel returns to that tab if one was
 * given. Login opens PhoneLoginActivity and forwards the request code. When the result comes back,
 * request code 2 with a successful login opens the comment editor route with the saved bundle. Any
 * other success switches the main screen to tab 1. A failure returns to the original tab. In every
 * case this activity then finishes.
 */
package com.valmeza.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.UserInfoUtils;
import com.valmeza.R;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;

public class LoginAtensitionActivity extends BaseActivity {

    /**
     * Forwarded unchanged to startActivityForResult, so onActivityResult can tell which flow asked
     * for login.
     */
    private int requestCode;
    /**
     * Kept only to be passed to the comment editor route after a successful login.
     */
    private Bundle bundle;
    /**
     * -1 means no main-screen tab should be reopened on cancel or result.
     */
    private int mCurrentMainPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_atensition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            this.requestCode = intent.getIntExtra("request_code", 1);
            bundle = intent.getBundleExtra("bundle");
            this.mCurrentMainPosition = intent.getIntExtra("mCurrentMainPosition", -1);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mCurrentMainPosition != -1) {
                    ARouter.getInstance().build("/main/main").withInt("toPosition", mCurrentMainPosition).navigation();
                }
                finish();
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("flag", 1);
                // Example: a launch with request_code 2 makes the login result arrive here with
                // requestCode 2, which takes the comment-editor branch.
                startActivityForResult(intent, requestCode);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                // Login state is checked again, so a RESULT_OK without a logged-in user opens
                // nothing.
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/new/cms_commentedit").withBundle("bundle", bundle).navigation();
                }
            } else {
                if (mCurrentMainPosition != -1) {
                    // Success always goes to tab 1, not to mCurrentMainPosition, although the
                    // check still requires a position to have been given.
                    ARouter.getInstance().build("/main/main").withInt("toPosition", 1).navigation();
                }
            }
            // RESULT_OK is only passed upward on success, and it carries the launching intent
            // back.
            setResult(RESULT_OK, getIntent());
        } else {
            if (this.mCurrentMainPosition != -1) {
                ARouter.getInstance().build("/main/main").withInt("toPosition", mCurrentMainPosition).navigation();
            }
        }

        // Finishes for every result, including cancelled login, unlike the cancel button path,
        // which also finishes.
        finish();
    }

    @Override
    protected void initStatusBarColor(int position) {
        // The status bar is always set to white, whatever position is passed in.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }
}
