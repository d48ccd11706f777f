/*
 * Screen where an owner completes the base details of an entrusted listing. One fragment for
 * pictures and attitude text and one for certificate details are placed in two containers, and the
 * skip and commit buttons gather their values into a request map for the presenter. The intent
 * carries the listing id, a search bean and optionally a saved house record. When the is_from flag
 * is set, the presenter loads the record from the server and setRequestInformation pushes it into
 * both fragments. A successful submit opens TrustExamineActivity with the returned id, and
 * required-field checks apply only when the current city code is "bj".
 */
package com.zhuge.secondhouse.ownertrust.activitys.perfectinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.TrustComitInfomation;
import com.zhuge.secondhouse.ownertrust.activitys.TrustExamineActivity;
import com.zhuge.secondhouse.ownertrust.activitys.fragments.HousePictureTrustEvaluateFragment;
import com.zhuge.secondhouse.ownertrust.activitys.fragments.UploadHouseInfoFragment;
import com.zhuge.secondhouse.ownertrust.activitys.manager.ActivityControllManager;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 委托 - 完善档源基本信息
 */
public class TrustPerfectBaseInfoActivity
        extends BaseMVPActivity<TrustPerfectBaseInfoPresenter>
        implements TrustPerfectBaseInfoContract.IPerfectInfoView {

    /**
     * Filled, together with tvCommit and titleImg, by TrustPerfectBaseInfoActivity_ViewBinding.
     */
    @BindView(R2.id.tv_skip)
    TextView tv_skip;

    private UploadHouseInfoFragment uploadHouseInfoFragment;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    private HousePictureTrustEvaluateFragment trustEvaluateFragment;
    /**
     * Listing id read from the "oid" extra; it is sent with both the load request and the submit
     * request.
     */
    private String oid;
    private SearchAllBean allBean;
    private EntrustHouseInfo mEntrustHouseInfo;
    /**
     * Handed to the certificate fragment through setView.
     */
    private View relativeLayout;
    @BindView(R2.id.title_img)
    ImageView titleImg;

    /**
     * The four overloads differ only in the extras they add. These are the search bean, a saved
     * record (left out when null), an "agents" string, or the is_from flag that makes initData
     * fetch the record from the server.
     */
    public static void startActivity(Activity activity, String url, SearchAllBean allBean) {
        Intent intent = new Intent(activity, TrustPerfectBaseInfoActivity.class);
        intent.putExtra("oid", url);
        intent.putExtra("all_bean", allBean);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String url, SearchAllBean allBean, EntrustHouseInfo houseInfo) {
        Intent intent = new Intent(activity, TrustPerfectBaseInfoActivity.class);
        intent.putExtra("oid", url);
        intent.putExtra("all_bean", allBean);
        if (houseInfo != null) {
            intent.putExtra("entrust_house_info", houseInfo);
        }
        activity.startActivity(intent);
    }
    public static void startActivity(Activity activity, String url, String goBuild) {
        Intent intent = new Intent(activity, TrustPerfectBaseInfoActivity.class);
        intent.putExtra("oid", url);
        intent.putExtra("agents", goBuild);
        activity.startActivity(intent);
    }
    public static void startActivity(Activity activity, String url, boolean isFrom, SearchAllBean allBean) {
        Intent intent = new Intent(activity, TrustPerfectBaseInfoActivity.class);
        intent.putExtra("oid", url);
        intent.putExtra("is_from", isFrom);
        intent.putExtra("all_bean", allBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData creates both fragments that the click handlers later read through toRequest.
        initData();
        setOnclick();
    }

    private void setOnclick() {
        tv_skip.setOnClickListener(v -> {
            // A rapid second tap returns early but is still passed to the analytics helper, as on
            // the normal path.
            if (ButtonClickUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // For "bj", skip validates and submits exactly like commit. In other cities it opens
            // TrustExamineActivity with the current oid and sends nothing.
            if ("bj".equals(App.getApp().getCurCity().getCity())) {
                toRequest();
            } else {
                // Same register, start and finish sequence as commitInformationSucceed, using the
                // intent's oid instead of a returned one.
                ActivityControllManager.getAppManager().addActivity(this);
                TrustExamineActivity.startActivity(TrustPerfectBaseInfoActivity.this, oid, allBean);
                ActivityControllManager.getAppManager().finishActivity();
            }
            TrustStatisticsUtils.getStatisticsUtils("entrust_complete_infor_page",
                    "entrust_complete_skip_button");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCommit.setOnClickListener(v -> {
            if (ButtonClickUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            TrustStatisticsUtils.getStatisticsUtils("entrust_complete_infor_page",
                    "entrust_complete_submit_button");
            toRequest();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void toRequest() {
        // Checks run in this order and stop at the first empty field, so at most one toast shows
        // per tap. Other cities submit with no checks at all.
        if ("bj".equals(App.getApp().getCurCity().getCity())) {
            if (TextUtils.isEmpty(uploadHouseInfoFragment.getPropertyString())) {
                showToast("请选择产权类型");
                return;
            }
            if (TextUtils.isEmpty(uploadHouseInfoFragment.getHousePageString())) {
                showToast("请选择房本持有时间");
                return;
            }
            if (TextUtils.isEmpty(uploadHouseInfoFragment.getOnlyStirng())) {
                showToast("请选是否唯一");
                return;
            }
            if (TextUtils.isEmpty(uploadHouseInfoFragment.getHouseName())) {
                showToast("请填写房产证持有人姓名");
                return;
            }
            if (TextUtils.isEmpty(uploadHouseInfoFragment.getHousePagePictureString())) {
                showToast("请上传房产证照片");
                return;
            }
        }

        // Values are read from the fragments at tap time; borough_id is added only when a search
        // bean was passed in.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("oid", oid);
        stringStringMap.put("house_room_imgs", trustEvaluateFragment.getHousePictureString());
        stringStringMap.put("owner_attitude", trustEvaluateFragment.getEdittextString());
        stringStringMap.put("certificate_imgs", uploadHouseInfoFragment.getHousePagePictureString());
        stringStringMap.put("property_type", uploadHouseInfoFragment.getPropertyString());
        stringStringMap.put("property_year", uploadHouseInfoFragment.getHousePageString());
        stringStringMap.put("is_only", uploadHouseInfoFragment.getOnlyStirng());
        stringStringMap.put("owner_real_name", uploadHouseInfoFragment.getHouseName());
        if (allBean != null) {
            stringStringMap.put("borough_id", allBean.getKeywordBean().getOther_id());
        }
        // The result comes back asynchronously through commitInformationSucceed, or as a toast
        // when the API reports an error.
        mPresenter.getCommitInfomation(stringStringMap);
    }

    @Override
    public TrustPerfectBaseInfoPresenter getPresenter() {
        return new TrustPerfectBaseInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trust_perfect_base_activity;
    }

    private void initData() {
        // Either Serializable extra may be absent, leaving the field null. The fragment factories
        // and the borough_id lookup check for that.
        allBean = (SearchAllBean) getIntent().getSerializableExtra("all_bean");
        mEntrustHouseInfo = (EntrustHouseInfo) getIntent().getSerializableExtra("entrust_house_info");
        oid = getIntent().getStringExtra("oid");
        String agents = getIntent().getStringExtra("agents");
        boolean isFrom = getIntent().getBooleanExtra("is_from", false);
        relativeLayout = findViewById(R.id.relativeLayout);
        // Both fragments exist before the optional load starts, so setRequestInformation has them
        // to update.
        toSelectPictureFragment();
        toShowFragment();
        // Only launches with is_from fetch the record from the server; the others use the record
        // passed in the intent, if any.
        if (isFrom) {
            Map<String, String> map = new HashMap<>();
            map.put("oid", oid);
            if (allBean != null) {
                map.put("borough_id", allBean.getKeywordBean().getOther_id());
            }
            mPresenter.getEntrustInfoMation(map);
        }
    }

    private void toShowFragment() {
        // With a saved record the fragment is built through newInstance(record); otherwise the
        // no-argument factory is used.
        if (mEntrustHouseInfo != null) {
            uploadHouseInfoFragment = UploadHouseInfoFragment.newInstance(mEntrustHouseInfo);
        } else {
            uploadHouseInfoFragment = UploadHouseInfoFragment.newInstance();
        }
        uploadHouseInfoFragment.setView(relativeLayout);
        // commitAllowingStateLoss lets the replace run even after instance state was saved, at the
        // cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_layout, uploadHouseInfoFragment, "FragmentSelectDialog")
                .commitAllowingStateLoss();
    }

    public void toSelectPictureFragment() {
        if (mEntrustHouseInfo != null) {
            trustEvaluateFragment = HousePictureTrustEvaluateFragment.newInstance(mEntrustHouseInfo);
        } else {
            trustEvaluateFragment = HousePictureTrustEvaluateFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_layout_select, trustEvaluateFragment, "HousePictureTrustEvaluateFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void commitInformationSucceed(TrustComitInfomation.DataBean dataBean) {
        TrustStatisticsUtils.statisticsUtils("房源待核实页",
                "check_house_page");
        ActivityControllManager.getAppManager().addActivity(this);
        TrustExamineActivity.startActivity(TrustPerfectBaseInfoActivity.this, dataBean.getOid(), allBean);
        ActivityControllManager.getAppManager().finishActivity();
    }

    @Override
    public void commitInformationFailed() {

    }

    @Override
    public void setRequestInformation(EntrustHouseInfo entrustHouseInfo) {
        // A null record is ignored, leaving both fragments as they are.
        if (entrustHouseInfo != null) {
            trustEvaluateFragment.setHouseInfo(entrustHouseInfo);
            uploadHouseInfoFragment.setHouseInfo(entrustHouseInfo);
        }
    }
}
