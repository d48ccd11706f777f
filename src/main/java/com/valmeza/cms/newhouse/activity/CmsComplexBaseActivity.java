/*
 * Abstract base for the new-house detail screens. onCreate reads the complex's identifiers and hot
 * line from the intent's "bundle" extra. One onClick drives the shared bottom bar: collect, share,
 * platform call and consultant call. Collecting requires login, and a login started from here
 * returns through onActivityResult with REQCODE_LOGIN, which reloads the collect status. The
 * collect state lives in the icon's tag: onCollectUpdate sets it from bus events and onClick reads
 * it to choose between collecting and uncollecting.
 */
package com.valmeza.cms.newhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.activity.WechatShareActivity;
import com.valmeza.app.AppContext;
import com.valmeza.constants.StatisticsKeys;
import com.valmeza.cms.newhouse.event.CollectUpdateEvent;
import com.valmeza.entity.NewBorkerTelEntity;
import com.valmeza.utils.NHPhoneStatistics;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public abstract class CmsComplexBaseActivity extends BaseActivity {

    /**
     * Request code for the login screen; onActivityResult matches it before reloading the collect
     * status.
     */
    static final int REQCODE_LOGIN = 1;
    /**
     * The intent's "bundle" extra. onClick and callPhone also write keys into it (share type, page
     * values) before passing it on, so those keys stay in it across later taps.
     */
    protected Bundle bundle;
    /**
     * Set from the bundle, but replaced by the app's current city when empty or the literal text
     * "null".
     */
    protected String city;
    protected String houseId;
    protected String source_name;
    /**
     * A non-empty hot_line switches the bottom bar to the platform layout, and callPhone dials it.
     */
    protected String hot_line;
    protected String source_id;
    protected NewBorkerTelEntity.DataBean consultBean;

    @Bind(R.id.tv_bottom_tel)
    @Nullable
    TextView tv_bottom_tel;
    @Bind(R.id.iv_collection)
    @Nullable
    ImageView iv_collection;
    @Bind(R.id.layout_consultant)
    @Nullable
    View layout_consultant;
    @Bind(R.id.layout_patform)
    @Nullable
    View layout_patform;
    @Bind(R.id.img_medium_logo)
    @Nullable
    ImageView imgMediumLogo;
    @Bind(R.id.tv_medium_name)
    @Nullable
    TextView tvMediumName;
    @Bind(R.id.tv_hourse_source_price)
    @Nullable
    TextView tvHourseSourcePrice;
    @Bind(R.id.phone)
    @Nullable
    TextView phone;
    /**
     * Handed to callPhone by both call buttons; it stays 0 unless a subclass assigns it.
     */
    protected int pageFrom;


    @Override
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry the "bundle" extra, because each read below dereferences
        // it.
        bundle = getIntent().getBundleExtra("bundle");
        city = bundle.getString("city");
        houseId = bundle.getString("complex_id");
        source_name = bundle.getString("source_name");
        hot_line = bundle.getString("hot_line");
        source_id = bundle.getString("source_id");
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = AppContext.getInstance().getCityInfo().getCity();
        }
        // consultBean stays null unless the extra is present, and a present value must be a
        // NewBorkerTelEntity.DataBean for the cast to succeed.
        Serializable dataBeanserializable = bundle.getSerializable("consultBean");
        if (dataBeanserializable != null) {
            consultBean = (NewBorkerTelEntity.DataBean) dataBeanserializable;

        }


    }

    public void initCommonData() {
        initBottomTel();
        // Collect status is requested only for a logged-in user. Otherwise the icon's tag stays
        // unset, and onClick treats an unset tag as not collected.
        if (AppContext.getInstance().isLogin()) {
            initCmsNHCollectStatus(iv_collection, city, houseId, 3);

        }
    }

    protected void initBottomTel() {
        // Only a non-empty hot line changes visibility; otherwise both layouts keep the visibility
        // their layout defines.
        if (!StringEmptyUtil.isEmpty(hot_line)) {
            layout_patform.setVisibility(View.VISIBLE);
            layout_consultant.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the main thread because it changes views. Status "1" shows the collected icon and
     * "0" the uncollected one, and any other value changes nothing. Tag and image are set together
     * so that onClick's tag check matches what is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectUpdateEvent event) {
        switch (event.status) {
            case "1":
                iv_collection.setImageResource(R.mipmap.icon_collection);
                iv_collection.setTag(R.mipmap.icon_collection);
                break;
            case "0":
                iv_collection.setTag(R.mipmap.icon_un_collection);
                iv_collection.setImageResource(R.mipmap.icon_un_collection);
                break;
        }
    }

    @OnClick({R.id.phone, R.id.iv_collection, R.id.layout_patform, R.id.iv_share})
    public void onClick(View view) {
        // Every way out of this method must call onClickEventExit to pair with this enter call,
        // which is why the login early return makes that call itself.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        HashMap<String, Object> statisticsMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_collection:
                if (!AppContext.getInstance().isLogin()) {
                    LoginAtensitionActivity.startActivityForActivity(this, REQCODE_LOGIN);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // The tag holds the icon resource id set by onCollectUpdate. If it equals the
                // uncollected icon, "1" is sent to collect, and any other tag sends "0". With no
                // tag yet, the item counts as uncollected and "1" is sent.
                Object tag = iv_collection.getTag();
                if (tag != null) {
                    if ((int) tag == R.mipmap.icon_un_collection) {

                        cmsNHCollectReq(city, houseId, "1", 3);

                    } else {
                        cmsNHCollectReq(city, houseId, "0", 3);
                    }
                } else {

                    cmsNHCollectReq(city, houseId, "1", 3);


                }

                break;
            case R.id.iv_share:
                // This writes into the shared bundle before the share screen gets it, so the type
                // key remains there afterwards.
                bundle.putInt("type", WechatShareActivity.SHARE_COMMON);
                // Only this branch fills statisticsMap, so the size check below reports shares and
                // nothing else.
                statisticsMap.put(StatisticsKeys.SHARE_TITLE, "房源详情分享-新房");
                WechatShareActivity.startActivity(this, bundle);
                break;
            case R.id.layout_patform:
                // Both call buttons dial hot_line through callPhone; they differ only in the
                // entrance constant passed along with pageFrom.
                callPhone(pageFrom, NHPhoneStatistics.PAGEENTRANCE_PLATFORM);
                break;
            case R.id.phone:
                callPhone(pageFrom, NHPhoneStatistics.PAGEENTRANCE_CONSULT);
                break;
        }

        if (statisticsMap.size() > 0) {
            StatisticsUtils.statisticsSensorsData(this, statisticsMap);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login request reloads the collect icon; any other
        // result is ignored.
        if (resultCode == RESULT_OK
                && requestCode == REQCODE_LOGIN) {
            initCmsNHCollectStatus(iv_collection, city, houseId, 3);

        }
    }

    protected void callPhone(int pageFrom, int pageEntrance) {
        // Dialling is delegated together with the permission check on hot_line. The bundle then
        // receives the page values and goes to the phone statistics.
        checkPhonePermission(hot_line);
        bundle.putInt("pageFrom", pageEntrance);
        bundle.putInt("pageEntrance", pageFrom);
        NHPhoneStatistics.phoneStatistics(bundle);
    }
}
