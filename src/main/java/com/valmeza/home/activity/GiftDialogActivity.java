/*
 * Shows an image dialog over a dimmed background that offers to log in, and reports a page view
 * when it opens. Tapping the image reports a click and opens the login route with flag 2 and the
 * clipboard string. Tapping close reports a click and opens the give-up confirmation route with
 * the same string. Both paths then close this dialog, so the clipboard value reaches login either
 * directly or through AlertLoginDialogActivity.
 */
package com.valmeza.home.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.StatisticsUtils;
import com.valmeza.R;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class GiftDialogActivity extends BaseActivity {

    @BindView(R.id.gift_img)
    ImageView imageView;
    @BindView(R.id.gift_colse)
    View giftColse;
    public static final int FLAG_FINISH = 2;
    public static final int COMMAND = 1;
    /**
     * Both fields are filled from intent extras by GiftDialogActivity$$ARouter$$Autowired: url is
     * the image shown, and clipboard is only passed on.
     */
    @Autowired
    String url;
    @Autowired
    String clipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        p.gravity = 285212672;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(p);     //设置生效
        // Touches outside the window are ignored, so the image and the close view are the only
        // ways out.
        setFinishOnTouchOutside(false);
        // dontAnimate skips Glide's transition, so the image appears without a fade.
        GlideApp.with(this).load(url).dontAnimate().into(imageView);
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", "prepare_login_page");   //准备登录页
        params.put("title", "准备登录页面");//页面标题
        params.put("business_line", "zgzf");
        params.put("referrer_screen_name", "home_page");//home_page	首页
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen",params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_dialog;
    }

    @OnClick({R.id.gift_img, R.id.gift_colse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gift_colse:
                // Reports the give-up tap, then hands the clipboard string to the confirmation
                // dialog, which chooses between clearing state and going on to login.
                Map<String, Object> close = new HashMap<>();
                close.put("element_type", "跳转按钮");
                close.put("element_name", "giveup_button");
                close.put("element_class_name", "文字按钮");
                close.put("element_content", "我放弃");
                close.put("element_target_page", "home_page");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", close);
                ARouter.getInstance().build("/activity/alert_login")
                        .withString("clipboard", clipboard)
                        .navigation();
                break;
            case R.id.gift_img:
                Map<String, Object> com = new HashMap<>();
                com.put("element_type", "跳转按钮");//跳转按钮	点击文字的或者按钮就会跳转到登录页
                com.put("element_name", "login_button");
                com.put("element_class_name", "文字按钮");
                com.put("element_content", "去登录");
                com.put("element_target_page", "login_page");
                // from is sent as the integer 1, the only value in these click events that is not
                // a string.
                com.put("from",1);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", com);
                ARouter.getInstance().build("/login/dologin")
                        .withInt("flag", 2)
                        .withString("clipboard",clipboard)
                        .navigation();
                break;
        }
        // Both cases reach this line, so the dialog closes after either tap.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
