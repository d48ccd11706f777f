/*
 * Shows a one-button tip after login, built from user info passed as the serializable extra
 * "login_new_info". Without that extra the layout's own text stays as it is. The is_new value
 * picks the title and message. Confirming clears both the system clipboard and the clipboard value
 * stored through SpUtils, then closes.
 */
package com.valmeza.login.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.utils.SpUtils;
import com.valmeza.R;

public class LoginSuccessTipsActivity extends BaseActivity {


    @BindView(R.id.content_show)
    TextView showContent;
    @BindView(R.id.title_show)
    TextView showTitle;
    /**
     * This is null when the extra is missing or the intent is null, and initView is then skipped.
     */
    private UserDataEntity.DataBean.UserINfoBean userINfoBean;
    @Override
    protected int getLayoutId() {
        return R.layout.login_first_dialog_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null){
            // The cast fails at runtime if the extra holds a different Serializable type.
            userINfoBean = (UserDataEntity.DataBean.UserINfoBean) intent.getSerializableExtra("login_new_info");
        }
        if (userINfoBean != null){
            initView();
        }
    }

    /**
     * Values of 4 or more leave both views untouched. A value below 4 that matches no branch, such
     * as 0, keeps the layout title but blanks the message, because content stays "".
     */
    private void initView() {
        //按登录类型显示提示：1 新注册，2 设备已下载过，3 手机号已注册过
        if (userINfoBean.getIs_new() < 4) {
            String content = "";
            // The stored "codeFrom" value is cleared for every is_new below 4, whichever message
            // is then shown.
            SpUtils.putString(this, "codeFrom", "");
            if (userINfoBean.getIs_new() == 1){
                showTitle.setText("注册成功");
                content = "恭喜您成功注册诸葛找房！";
            }else if(userINfoBean.getIs_new() == 2){
                showTitle.setText("欢迎回来");
                content = "主公，终于等到你！\n您的设备已下载过诸葛找房";
            }else if (userINfoBean.getIs_new() == 3){
                showTitle.setText("欢迎回来");
                content = "主公，终于等到你！\n您的手机号已注册过诸葛找房";
            }
            showContent.setText(content);
        }
    }

    @OnClick({R.id.login_btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_ok:
                toFinish();
                break;
        }
        // Tracking runs after the switch, so it fires even though toFinish has already called
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void toFinish() {
        ClipboardManager cm;
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // An empty plain-text clip replaces whatever the user had copied.
        ClipData clip = ClipData.newPlainText("", "");
        cm.setPrimaryClip(clip);
        // The app's own stored clipboard value is reset too, so the two stay in step.
        SpUtils.setClipboard("");
        finish();
    }

    @Override
    protected void initStatusBarColor(int position) {
        // The status bar is forced to white, whatever position is passed in.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }
}
