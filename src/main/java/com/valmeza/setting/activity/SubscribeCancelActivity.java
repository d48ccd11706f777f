/*
 * Confirmation screen for cancelling a subscription: the cancel button closes it, and the confirm
 * button either hands the passed SubscribeTag back to the caller or sends a delete-subscription
 * request. city, type and mFrom come from launch extras, while bean is read from the serializable
 * extra "bean" in onCreate. When mFrom is 2 the caller gets the bean through RESULT_OK and does
 * the work itself. Otherwise cacelRequest calls the server, then posts a SubscribeEvent and
 * finishes on success.
 */
package com.valmeza.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.SubscribeTag;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubscribeCancelActivity extends BaseActivity {
  /**
   * Package-private so the injector can write them; mFrom chooses between returning a result and
   * calling the server.
   */
  String city;
  int type;
  int mFrom;
  private SubscribeTag bean;

  @Override
  protected void initStatusBarColor(int statusBarColor) {
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_subscribe_cancel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // bean is null when no "bean" extra was passed.
    bean = (SubscribeTag) getIntent().getSerializableExtra("bean");
  }

  @BindView(R.id.tv_sure)
  TextView tvSure;

  @OnClick({R.id.tv_cancel, R.id.tv_sure})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_sure:
        // Records the confirm tap for analytics before either branch runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name","房源列表:取消订阅");
        StatisticsUtils.statisticsSensorsData(this,params);
        if (mFrom == 2) {
          Intent intent = new Intent();
          intent.putExtra("bean", bean);
          setResult(Activity.RESULT_OK, intent);
          finish();
        } else {
          cacelRequest();
        }
        break;
    }
    // Reached for both handled ids, after the switch.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public void cacelRequest() {
    // Disabled while the request is in flight so a second tap cannot send another; both the error
    // and success paths enable it again.
    tvSure.setEnabled(false);
    Map<String, String> map = new HashMap<>();
    map.put("city", city);
    // Every cancel sends is_subscribe 2 and ispush 1; is_friend is 2 only when type is 17, so type
    // 17 gives "2" and type 0 gives "1".
    map.put("is_subscribe", "2");
    map.put("ispush", "1");
    map.put("sub_id", bean.getSub_id());
    map.put("sub_name", bean.getSub_name());
    map.put("sub_tag", bean.getSub_tag());
    map.put("is_friend",type!= 17?"1":"2");
    // jsonSchedulers is applied before subscribing, and onSubscribe registers the disposable
    // through addSubscription.
    RetrofitManager.getInstance().create(DefautService.class)
        .getDelSubscribe(map)
        .compose(TransformUtils.jsonSchedulers())
        .subscribe(new ExceptionObserver<JsonObject>() {

          @Override
          protected void onError(ApiException e) {
            // Skips all UI work once the activity is finishing; otherwise shows a toast chosen by
            // current connectivity, then a failure toast, then enables the button.
            if (isFinishing()) return;
            if (NetUtils.isConnected(SubscribeCancelActivity.this)) {
              ToastUtils.show(R.string.net_bad);
            } else {
              ToastUtils.show(R.string.net_no);
            }
            showToast("取消订阅失败");
            tvSure.setEnabled(true);
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onNext(JsonObject o) {
            if (isFinishing()) return;
            SubscribeEvent subscribeEvent = new SubscribeEvent();
            // The event carries the originating mFrom and type 2 and goes to SubscribeEvent
            // subscribers on the default EventBus before the screen closes.
            subscribeEvent.from = mFrom;
            subscribeEvent.type = 2;
            EventBus.getDefault().post(subscribeEvent);
            showToast("取消订阅成功");
            tvSure.setEnabled(true);
            finish();
          }
        });
  }
}
