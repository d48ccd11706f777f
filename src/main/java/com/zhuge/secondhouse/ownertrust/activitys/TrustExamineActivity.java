/*
 * Offers three exits from the review submission page. Back posts an app event and routes to the
 * main screen. The input button opens TrustPerfectBaseInfoActivity with the oid and search bean
 * from the intent. The manage button opens the entrust list when logged in, or the login route
 * otherwise. Except for login, each exit adds this activity to the activity manager, starts the
 * next screen, and then calls finishAllActivity. The two text buttons ignore fast repeat taps, and
 * every tap is reported to the auto-track helper.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.ownertrust.activitys.entrustlist.EntrustListActivity;
import com.zhuge.secondhouse.ownertrust.activitys.manager.ActivityControllManager;
import com.zhuge.secondhouse.ownertrust.activitys.perfectinfo.TrustPerfectBaseInfoActivity;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 房托的审核提交页面
 */
public class TrustExamineActivity extends BaseActivity {
    @BindView(R2.id.title_img)
    ImageView returnImage;
    @BindView(R2.id.tv_input_message)
    TextView tvinputMessage;
    @BindView(R2.id.tv_manager_house)
    TextView tvManagerHouse;
    /**
     * Passed unchanged to TrustPerfectBaseInfoActivity, and null if the "all_bean" extra is
     * missing.
     */
    private SearchAllBean bean;
    /**
     * Forwarded only to TrustPerfectBaseInfoActivity.
     */
    private String oid;

    public static void startActivity(Activity context, String oid, SearchAllBean bean) {
        Intent intent = new Intent(context, TrustExamineActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("all_bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trust_examine_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oid = getIntent().getStringExtra("oid");
        bean = (SearchAllBean) getIntent().getSerializableExtra("all_bean");
        setOnclick();
    }

    private void setOnclick() {
        returnImage.setOnClickListener(view -> {
            ActivityControllManager.getAppManager().addActivity(this);
            AppEvent<String> appEvent = new AppEvent<>();
            // Type 307 is posted with no data before leaving; what it triggers is up to its
            // subscribers.
            appEvent.type = 307;
            EventBus.getDefault().post(appEvent);
            ARouter.getInstance().build("/main/main").navigation(this);
            ActivityControllManager.getAppManager().finishAllActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvinputMessage.setOnClickListener(view -> {
            // A fast repeat tap is still reported to the tracker but does nothing else.
            if (ButtonClickUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            TrustStatisticsUtils.getStatisticsUtils("check_house_page", "check_house_keep_button");
            //录入信息
            ActivityControllManager.getAppManager().addActivity(this);
            TrustPerfectBaseInfoActivity.startActivity(this, oid, true, bean);
            ActivityControllManager.getAppManager().finishAllActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvManagerHouse.setOnClickListener(view -> {
            if (ButtonClickUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // When logged out, nothing is added or finished, so this page stays below the login
            // screen. Flag 2 is passed to the login route as it is.
            if (UserInfoUtils.getInstance().isLogin()) {
                TrustStatisticsUtils.statisticsUtils("我的委托页", "personal_entrust_page");
                TrustStatisticsUtils.getStatisticsUtils("check_house_page", "check_house_manage_button");
                ActivityControllManager.getAppManager().addActivity(this);
                EntrustListActivity.startActivity(this);
                ActivityControllManager.getAppManager().finishAllActivity();
            } else {
                ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
