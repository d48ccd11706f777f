/*
 * Shows the certificate form for one entrusted house and sends its values to the server. onCreate
 * reads an EntrustHouseInfo from the launching intent and getEntrustInfo fetches fresher details.
 * Once that request ends, setInputInfo places an UploadHouseInfoFragment in rlContent. The commit
 * button reads the fragment's values, checks them only for city "bj", and passes a string map to
 * commit(). The fragment field is set only after the fetch ends, so an earlier tap does nothing
 * but record the click.
 */
package com.zhuge.secondhouse.ownertrust.activitys.uoloadcertificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.activitys.fragments.UploadHouseInfoFragment;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UploadCertificateActivity extends BaseMVPActivity<UploadCertificatePresenter> implements UploadCertificateContract.View {

    @BindView(R2.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R2.id.tvCommit)
    TextView tvCommit;
    private UploadHouseInfoFragment fragment;
    private EntrustHouseInfo houseInfo;

    @Override
    public UploadCertificatePresenter getPresenter() {
        return new UploadCertificatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_certificate;
    }

    /**
     * onCreate reads the info back with getSerializableExtra under the same "houseInfo" key, so
     * the two keys must stay equal.
     */
    public static void startActivity(Activity activity, EntrustHouseInfo houseInfo) {
        Intent intent = new Intent(activity, UploadCertificateActivity.class);
        intent.putExtra("houseInfo", houseInfo);
        activity.startActivity(intent);
    }


    @Override
    protected String getTitleString() {
        return "上传房产证";
    }


    /**
     * Builds the input fragment from the given info and replaces whatever sits in rlContent, so a
     * second call swaps the form rather than stacking it. rootLayout is passed to the fragment
     * before the transaction. commitAllowingStateLoss lets this run from a network callback that
     * arrives after the activity saved its state, though the change may then be lost on restore.
     */
    private void setInputInfo(EntrustHouseInfo entrustHouseInfo) {
        fragment = UploadHouseInfoFragment.newInstance(entrustHouseInfo);
        if (fragment != null) {
            fragment.setView(rootLayout);
            getSupportFragmentManager().beginTransaction().replace(R.id.rlContent, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * On success it shows a toast, posts AppEvent EDIT_COMMIT_SUCCESS so listeners can refresh, and then closes.
     * On error it shows the server's display message and stays open.
     */
    private void commit(Map<String, String> params) {
        SecondHouseApi.getInstance().changeHouseInfoRequest(params).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                UploadCertificateActivity.this.showToast(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                UploadCertificateActivity.this.addSubscription(d);
            }

            @Override
            public void onNext(JsonObject o) {
                UploadCertificateActivity.this.showToast("修改成功");
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS, null));
                UploadCertificateActivity.this.finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, houseInfo stays null and no fetch runs. The fragment is then
        // never created, so the commit button only records clicks.
        houseInfo = (EntrustHouseInfo) getIntent().getSerializableExtra("houseInfo");
        if (houseInfo != null) {
            getEntrustInfo(houseInfo);
        }
        // Each early return calls trackViewOnClick itself, so every path through the handler
        // records the click exactly once.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // Field checks run only when the current city code equals "bj"; in other
                    // cities empty values are sent as they are. The checks stop at the first empty
                    // value, in this order: getPropertyString, getHousePageString, getOnlyStirng,
                    // getHouseName, getHousePagePictureString.
                    if (TextUtils.equals(App.getApp().getCurCity().getCity(), "bj")) {
                        if (TextUtils.isEmpty(fragment.getPropertyString())) {
                            showToast("请选择产权类型");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TextUtils.isEmpty(fragment.getHousePageString())) {
                            showToast("请选择房本持有时间");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TextUtils.isEmpty(fragment.getOnlyStirng())) {
                            showToast("请选是否唯一");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TextUtils.isEmpty(fragment.getHouseName())) {
                            showToast("请填写房产证持有人姓名");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TextUtils.isEmpty(fragment.getHousePagePictureString())) {
                            showToast("请上传房产证照片");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    // oid and city come from the intent's houseInfo, not from the copy the server
                    // returned. The five fragment values always follow.
                    Map<String, String> map = new HashMap<>();
                    if (houseInfo != null) {
                        map.put("oid", houseInfo.getId());
                        map.put("city", houseInfo.getCity());
                    }
                    map.put("property_type", fragment.getPropertyString());
                    map.put("property_year", fragment.getHousePageString());
                    map.put("is_only", fragment.getOnlyStirng());
                    map.put("owner_real_name", fragment.getHouseName());
                    map.put("certificate_imgs", fragment.getHousePagePictureString());
                    commit(map);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Loads the current details by oid and borough_id. Both outcomes build the form: on success it
     * uses the server copy, on error it falls back to the intent copy without any toast, so the
     * form still appears when the request fails.
     */
    private void getEntrustInfo(EntrustHouseInfo entrustHouseInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", entrustHouseInfo.getId());
        map.put("borough_id", entrustHouseInfo.getBorough_id());
        SecondHouseApi.getInstance().getEntrustHouseInfoRequest(map)
                .subscribe(new ExceptionObserver<EntrustHouseInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        setInputInfo(entrustHouseInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(EntrustHouseInfo o) {
                        setInputInfo(o);
                    }
                });
    }
}
