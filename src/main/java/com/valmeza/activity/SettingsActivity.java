/*
 * Runs the settings screen. onCreate wires four rows to the shared onClick, shows the version name
 * and builds a tagged update-check request. onClick dispatches by view id, and each branch first
 * records a tracking event under the same category. Rating opens the store page for this package,
 * update check posts a Volley request when the network is up, and about opens AboutActivity.
 * Logout wipes local user data, disconnects the messaging client, broadcasts an event, opens the
 * login selector and finishes this screen.
 */
package com.valmeza.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.event.AppEvent;
import com.valmeza.util.EventTracker;
import com.valmeza.util.NetworkUtils;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.app_version)
    TextView appVersion;
    @Bind(R.id.app_update)
    TextView appUpdate;
    @Bind(R.id.app_score)
    TextView appScore;
    @Bind(R.id.app_about)
    TextView appAbout;
    @Bind(R.id.app_logout)
    TextView appLogout;
    /**
     * Holds the latest update-check request; each tap replaces it, so only the newest one is
     * referenced here.
     */
    private StringRequest updateRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected String getPageTitle() {
        return "设置";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_score:
                EventTracker.track(this, "APP设置", "去评分");
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    toast.show("没有找到应用市场");
                }
                break;
            case R.id.app_update:
                EventTracker.track(this, "APP设置", "检查更新");
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // A request can be queued only once, so each tap builds and tags a new one.
                    updateRequest = new StringRequest(Request.Method.POST, ApiUrls.CHECK_UPDATE_URL, new CheckUpdateListener(this, App.getInstance(), ApiUrls.CHECK_UPDATE_URL), new CheckUpdateErrorListener(this));
                    updateRequest.setTag(tag);
                    // The request goes on the app-wide queue, and CheckUpdateListener or
                    // CheckUpdateErrorListener receives the outcome.
                    App.getInstance().requestQueue.add(updateRequest);
                } else {
                    toast.show("网络不可用");
                }
                break;
            case R.id.app_about:
                EventTracker.track(this, "APP设置", "关于诸葛");
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.app_logout:
                EventTracker.track(this, "APP设置", "退出登录");
                // Local data goes first: guide preferences, three DAO tables and three private
                // files. Then the IM client is disconnected and logged out before App.logout, and
                // the event and navigation come only after all of that has run.
                getSharedPreferences("guide_info", 0).edit().clear().commit();
                App.getInstance().getDaoSession().getMessageDao().deleteAll();
                App.getInstance().getDaoSession().getCollectionHouseDao().deleteAll();
                App.getInstance().getDaoSession().getReadHistoryDao().deleteAll();
                App.getInstance().deleteFile("hourse_weight_info");
                App.getInstance().deleteFile("user_base_info");
                App.getInstance().deleteFile("cur_city_info");
                RongIMClient.getInstance().disconnect();
                RongIMClient.getInstance().logout();
                App.getInstance().logout();

                AppEvent event = new AppEvent();
                // Posted on the default EventBus, so any subscriber registered for AppEvent
                // receives type 256 once local data has been cleared.
                event.type = 256;
                EventBus.getDefault().post(event);
                startActivity(new Intent(SettingsActivity.this, LoginSelectorActivity.class));
                // finish takes the settings screen off the back stack, so the user does not come
                // back to it from the login selector.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appScore.setOnClickListener(this);
        appAbout.setOnClickListener(this);
        appUpdate.setOnClickListener(this);
        appLogout.setOnClickListener(this);
        appVersion.setText(App.getInstance().getVersionName());
        // The first request is built here and tagged with the activity tag, so Volley can cancel it by
        // that tag together with the screen's other requests.
        updateRequest = new StringRequest(Request.Method.POST, ApiUrls.CHECK_UPDATE_URL, new CheckUpdateListener(this, App.getInstance(), ApiUrls.CHECK_UPDATE_URL), new CheckUpdateErrorListener(this));
        updateRequest.setTag(tag);
    }

}
