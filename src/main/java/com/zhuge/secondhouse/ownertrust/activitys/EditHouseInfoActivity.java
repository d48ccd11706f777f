/*
 * Lets the user edit a house's photos and owner description. onCreate takes the EntrustHouseInfo
 * from the intent, fetches current info for its id and borough id, and shows an editing fragment
 * built from the reply. If the fetch fails, the fragment is built from the intent copy instead.
 * Tapping commit reads the picture string and text from that fragment and sends them with the id
 * and city. On success the activity posts an event and closes.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.activitys.fragments.HousePictureTrustEvaluateFragment;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新房托信息（业主说明 照片）
 */
public class EditHouseInfoActivity extends BaseActivity {

    @BindView(R2.id.tvCommit)
    TextView tvCommit;

    /**
     * Copy from the intent. commit takes id and city from it even when the fragment was built from
     * the fetched data.
     */
    private EntrustHouseInfo houseInfo;
    /**
     * Null until getEntrustInfo answers, either way.
     */
    private HousePictureTrustEvaluateFragment fragment;

    @OnClick(R2.id.tvCommit)
    void onClick() {
        // houseInfo is null when no extra was passed, and fragment is null until the fetch
        // answers, so taps before then do nothing.
        if (houseInfo == null || fragment == null) return;
        commit(fragment.getHousePictureString(), fragment.getEdittextString());
    }

    private void setInputInfo(EntrustHouseInfo houseInfo) {
        fragment = HousePictureTrustEvaluateFragment.newInstance(houseInfo);
        // replace swaps out any fragment already in rlContent. commitAllowingStateLoss lets this
        // run from a network callback after the activity's state is saved, but the transaction may
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlContent, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houseInfo = (EntrustHouseInfo) getIntent().getSerializableExtra("houseInfo");
        // Without the extra nothing is fetched and no fragment is shown, so the commit button
        // stays inert.
        if (houseInfo == null) return;
        getEntrustInfo(houseInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_house_info;
    }

    private void commit(String houseImagRealUrl, String houseExplain) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", houseInfo.getId());
        params.put("city", houseInfo.getCity());
        params.put("house_room_imgs", houseImagRealUrl);
        params.put("owner_attitude", houseExplain);//业主说明
        SecondHouseApi.getInstance().changeHouseInfoRequest(params).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                // On failure the page stays open and shows the server's display message, so the
                // user can tap commit again.
                showToast(e.getDisplayMessage());
            }
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onNext(JsonObject data) {
                showToast("修改成功");
                // Posts AppEvent type EDIT_COMMIT_SUCCESS with no payload before closing, so subscribers can react
                // to the saved change.
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS, null));
                finishView();
            }
        });
    }

    private void getEntrustInfo(EntrustHouseInfo houseInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", houseInfo.getId());
        params.put("borough_id", houseInfo.getBorough_id());
        SecondHouseApi.getInstance().getEntrustHouseInfoRequest(params).subscribe(new ExceptionObserver<EntrustHouseInfo>() {
            @Override
            protected void onError(ApiException e) {
                // Falls back to the intent copy, so editing still works when the fetch fails.
                setInputInfo(houseInfo);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(EntrustHouseInfo data) {
                setInputInfo(data);
            }
        });
    }

    /**
     * houseInfo travels as a Serializable extra under "houseInfo", so EntrustHouseInfo must be
     * serializable.
     */
    public static void startActivity(Activity activity, EntrustHouseInfo houseInfo) {
        Intent intent = new Intent(activity, EditHouseInfoActivity.class);
        intent.putExtra("houseInfo", houseInfo);
        activity.startActivity(intent);
    }

    @Override
    protected String getTitleString() {
        return "编辑房源信息";
    }

}
