/*
 * Shows a feedback dialog sized to 80% of the screen width. It has one grid of house-related
 * reasons and one of broker-related reasons, both taken from the "dataList" intent extra. onCreate
 * sizes the window and builds both adapters, then fillList filters the entries, splits them by
 * type and preselects the ones marked checked. Submitting reads each grid's selected position,
 * logs an analytics event and posts the chosen ids, with the @Autowired listing and broker fields,
 * to getUserFeedbackC. Success posts an AppEvent of type 281 and closes the dialog. The suggestion
 * card instead opens a Flutter feedback page, sending a logged-out user through login with request
 * code 100 first.
 */
package com.valmeza.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;
import com.valmeza.adapter.FeedBackGridViewAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallFeedbackActivity extends BaseActivity {

    @BindView(R.id.gv_house)
    GridView gv_house;
    @BindView(R.id.gv_broker)
    GridView gv_broker;
    private FeedBackGridViewAdapter houseAdapter;
    private FeedBackGridViewAdapter brokerAdapter;
    /**
     * Filled by fillList with the type "2" entries; indexes here match the positions houseAdapter
     * reports.
     */
    List<FeedBackEntity.DataBean> houseList = new ArrayList<>();
    /**
     * Filled by fillList with the type "3" entries; indexes here match the positions brokerAdapter
     * reports.
     */
    List<FeedBackEntity.DataBean> brokerList = new ArrayList<>();
    /**
     * Raw entries from the intent; fillList removes unusable ones from it in place.
     */
    List<FeedBackEntity.DataBean> dataList;

    /**
     * Filled from intent extras by the generated CallFeedbackActivity$$ARouter$$Autowired
     * injector, which keeps the current value for any missing key.
     */
    @Autowired
    String houseId;

    /**
     * Falls back to 1, which pullCheckedData treats as the 二手房 variant of its event name.
     */
    @Autowired
    int house_type = 1;

    @Autowired
    String city;

    @Autowired
    String house_name;

    @Autowired
    String borough_id;

    @Autowired
    String broker_real_name;

    @Autowired
    String source;

    @Autowired
    String gov_id;

    @Autowired
    String broker_usename;

    @Autowired
    String broker_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_feedback1;
    }

    @Override
    protected void initStatusBarColor(int color) {
        // Ignores the requested color and always sets a white status bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window first. dataList must be read before fillList runs at the end of this
        // method, because fillList iterates it.
        setView();
        dataList = (ArrayList) getIntent().getSerializableExtra("dataList");
        // Overwrites any injected value; without the extra, house_type becomes 1.
        house_type = getIntent().getIntExtra("house_type", 1);
        setFinishOnTouchOutside(false);
        houseAdapter = new FeedBackGridViewAdapter(this, houseList, 1);
        gv_house.setAdapter(houseAdapter);
        // A tap moves the grid's selection to the tapped cell, and the adapter keeps the position
        // that pullCheckedData later reads.
        gv_house.setOnItemClickListener((parent, view, position, id) -> {
            houseAdapter.changeSelecPosition(position);
            houseAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);

        });
        brokerAdapter = new FeedBackGridViewAdapter(this, brokerList, 2);
        gv_broker.setAdapter(brokerAdapter);
        gv_broker.setOnItemClickListener((parent, view, position, id) -> {
            brokerAdapter.changeSelecPosition(position);
            brokerAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Must follow adapter creation because it calls changeSelecPosition and
        // notifyDataSetChanged on both adapters.
        fillList();

    }

    private void setView() {
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display the window becomes 864 pixels wide; the cast drops
        // any fraction.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(p);
        setFinishOnTouchOutside(false);

    }

    private void fillList() {

        // Removes entries that are null or have empty feedback content. Using the iterator allows
        // removal during the pass.
        Iterator<FeedBackEntity.DataBean> it = dataList.iterator();
        while (it.hasNext()) {
            FeedBackEntity.DataBean x = it.next();
            if (x != null && !TextUtils.isEmpty(x.getFeedback_content())) {
                continue;
            } else {
                it.remove();
            }
        }

        // Entries with a type other than "2" or "3" go to neither grid.
        for (FeedBackEntity.DataBean dataBean : dataList) {
            if (dataBean == null){
                return;
            }
            String type = dataBean.getType();
            if ("2".equals(type)) {
                houseList.add(dataBean);
            } else if ("3".equals(type)) {
                brokerList.add(dataBean);
            }
        }

        if (!houseList.isEmpty()) {
            int size = houseList.size();
            for (int i = 0; i < size; i++) {
                String checked = houseList.get(i).getChecked();
                // Only the string "1" counts as checked. Each checked index is passed to the
                // adapter in list order.
                if ("1".equals(checked)) {
                    houseAdapter.changeSelecPosition(i);
                }
            }
        }
        if (!brokerList.isEmpty()) {
            int size = brokerList.size();
            for (int i = 0; i < size; i++) {
                String checked = brokerList.get(i).getChecked();
                if ("1".equals(checked)) {
                    brokerAdapter.changeSelecPosition(i);
                }
            }
        }

        // Refreshes both grids once, after the lists and preselections are in place.
        houseAdapter.notifyDataSetChanged();
        brokerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the form map and leaves out empty optional values. broker_id, house_name, borough_id
     * and broker_real_name are read from fields rather than parameters.
     */
    private void addFeedBackRequest(String houseId, int house_type, String city, String source, String gov_id, String broker_usename, String houseData, String brokerData) {
        HashMap<String, String> map = new HashMap<>();
        // house_type is always sent, as its decimal string.
        map.put("house_type", house_type + "");
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        if (!TextUtil.isEmpty(gov_id)) {
            map.put("gov_id", gov_id);
        }
        if (!TextUtil.isEmpty(broker_id)) {
            map.put("broker_id", broker_id);
        }
        if (!TextUtil.isEmpty(broker_usename)) {
            map.put("broker_username", broker_usename);
        }
        if (!TextUtil.isEmpty(houseData)) {
            map.put("house_feedback", houseData);
        }
        if (!TextUtils.isEmpty(brokerData)) {
            map.put("broker_feedback", brokerData);
        }
        if (!TextUtils.isEmpty(house_name)) {
            map.put("house_name", house_name);
        }
        if (!TextUtils.isEmpty(borough_id)) {
            map.put("borough_id", borough_id);
        }
        // house_id is always sent. When houseId is empty, borough_id takes its place, even if that
        // is empty or null too.
        if (!TextUtils.isEmpty(houseId)) {
            map.put("house_id", houseId);
        } else {
            map.put("house_id", borough_id);
        }
        if (!TextUtils.isEmpty(broker_real_name)) {
            map.put("broker_real_name", broker_real_name);
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getNickName())) {
            map.put("member_real_name", UserInfoUtils.getInstance().getNickName());
        }
        RetrofitManager.getInstance().create(DefautService.class)
                .getUserFeedbackC(map).compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Skips UI work once the activity is finishing, since the response can
                        // arrive after the dialog closes.
                        if (isFinishing()) {
                            return;
                        }
                        hideProgress();
                        // Falls back to the generic net_bad message when the error carries no
                        // display text.
                        if (TextUtil.isEmpty(e.getDisplayMessage())) {
                            showToast(R.string.net_bad);
                        } else {
                            showToast(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgress();
                        showToast("感谢您的反馈");
                        // Only the type is set on the event before it is posted, so subscribers
                        // can tell a successful submission apart by type 281 alone.
                        AppEvent<String> event = new AppEvent();
                        event.type = 281;
                        EventBus.getDefault().post(event);
                        finish();
                    }
                });
    }

    @OnClick({R.id.cardview_suggestion, R.id.tv_submit, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardview_suggestion:
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("name", "房源详情页-二手房-反馈-诸葛客服");
                StatisticsUtils.statisticsSensorsData(this, stringObjectHashMap);
                // A logged-out user goes to login with request code 100 and returns early. The
                // click is tracked here because the return skips the shared tracking call at the
                // end.
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation(this, 100);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                HashMap<String, Object> userFeedbackParams = new HashMap<>();
                // Opens the Flutter route with an empty argument map.
                FlutterBoostRouteOptions userFeedbackMap = new FlutterBoostRouteOptions.Builder()
                        .pageName("/userFeedbackPage")
                        .arguments(userFeedbackParams)
                        .build();
                FlutterBoost.instance().open(userFeedbackMap);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                pullCheckedData();
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login launched with code 100 continues. If the user is
        // still not logged in, login opens again without a request code, so its result no longer
        // comes back here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (UserInfoUtils.getInstance().isLogin()) {
                HashMap<String, Object> userFeedbackParams = new HashMap<>();
                FlutterBoostRouteOptions userFeedbackMap = new FlutterBoostRouteOptions.Builder()
                        .pageName("/userFeedbackPage")
                        .arguments(userFeedbackParams)
                        .build();
                FlutterBoost.instance().open(userFeedbackMap);
            } else {
                ARouter.getInstance().build("/login/dologin").navigation();
            }
        }
    }

    /**
     * Sends the ids of the selected house reason and broker reason; a list with nothing selected
     * sends none.
     */
    private void pullCheckedData() {
        int housePosition = houseAdapter.getSelectedPosition();
        int brokerPosition = brokerAdapter.getSelectedPosition();
        // A negative position means nothing is selected in that grid. The matching feedback value
        // then stays null, so addFeedBackRequest omits it.
        String houseData = housePosition < 0 ? null : houseList.get(housePosition).getId();
        String brokerData = brokerPosition < 0 ? null : brokerList.get(brokerPosition).getId();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // house_type 1 selects the 二手房 event name, and any other value selects the 整租房 one.
        // houseId and broker_id are appended as text, so a null shows as "null".
        stringObjectHashMap.put("name", (house_type == 1 ? "房源详情页-二手房-反馈-house:" : "房源详情页-整租房-反馈-house:") + houseId + ",broker:" + broker_id);
        StatisticsUtils.statisticsSensorsData(this, stringObjectHashMap);
        addFeedBackRequest(houseId, house_type, city, source, gov_id, broker_usename, houseData, brokerData);
    }
}
