/*
 * Base for the complex detail screens. onCreate reads the city, complex id, source name, hot line,
 * source id and an optional consultant bean from the intent's "bundle" extra. After binding, a
 * subclass calls initCommonData, which fills the bottom bar with either the platform hot line or
 * the consultant's details, and loads the collection state for logged-in users. CollectEvent
 * updates the collection icon and its tag, and onClick reads that tag to choose between adding and
 * removing. The phone buttons dial hot_line, which initBottomTel replaces with the consultant's
 * username when one is present.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.bitmap.d;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.statistics.StatisticsKeys;
import com.valmeza.event.CollectEvent;
import com.valmeza.entity.NewBorkerTelEntity;
import com.valmeza.utils.NHPhoneStatistics;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public abstract class ComplexBaseActivity extends BaseActivity {

    /**
     * This bundle is kept after onCreate and reused: the share click and callPhone write extra
     * keys into it before passing it on.
     */
    protected Bundle bundle;
    protected NewBorkerTelEntity.DataBean consultBean;
    protected String city;
    protected String complex_id;
    protected String source_name;
    protected String hot_line;
    protected String source_id;
    @Bind(R.id.tv_bottom_tel)
    TextView tv_bottom_tel;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.layout_consultant)
    View layout_consultant;
    @Bind(R.id.layout_patform)
    View layout_patform;
    @Bind(R.id.img_medium_logo)
    ImageView imgMediumLogo;
    @Bind(R.id.tv_medium_name)
    TextView tvMediumName;
    @Bind(R.id.tv_hourse_source_price)
    TextView tvHourseSourcePrice;
    @Bind(R.id.phone)
    TextView phone;
    /**
     * This field is not assigned here, so it stays 0 unless a subclass sets it; it reaches
     * callPhone as the first argument.
     */
    protected int pageFrom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is used without a null check, so the launching intent must carry a "bundle"
        // extra.
        bundle = getIntent().getBundleExtra("bundle");
        city = bundle.getString("city");
        complex_id = bundle.getString("complex_id");
        source_name = bundle.getString("source_name");
        hot_line = bundle.getString("hot_line");
        source_id = bundle.getString("source_id");
        // The literal string "null" counts as empty; for example, a city of "null" falls back to
        // the current city from AppContext.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = AppContext.getInstance().getCurrentCity().getCity();
        }
        // With no usable complex_id, only a toast is shown and consultBean stays null, so the
        // bottom bar later shows the platform hot line if there is one.
        if (TextUtils.isEmpty(complex_id) || "null".equals(complex_id)) {
            toastUtils.showToast("参数错误");
        } else {
            Serializable serializable = bundle.getSerializable("consultBean");
            if (serializable != null) {
                consultBean = (NewBorkerTelEntity.DataBean) serializable;
            }
        }

    }
    /**
     * This must run after the views are bound, because it touches the bound layouts and
     * iv_collection; the value 3 matches the one onClick passes to the collection requests.
     */
    public void initCommonData() {
        initBottomTel();
        if (AppContext.getInstance().isLogin()) {
            initNHCollectStatus(iv_collection, city, complex_id, 3);
        }
    }


    /**
     * 底部电话
     */
    protected void initBottomTel() {
        // Without a consultant, the platform layout is shown only when hot_line is non-empty;
        // otherwise neither layout is changed. For example, a source_name of "A" gives "免费咨询-A",
        // and an empty one gives "免费咨询" alone.
        if (consultBean == null) {//显示平台热线
            if (!StringEmptyUtil.isEmpty(hot_line)) {
                layout_patform.setVisibility(View.VISIBLE);
                layout_consultant.setVisibility(View.GONE);
                String telText;
                if (!StringEmptyUtil.isEmpty(source_name)) {
                    telText = "免费咨询" + "-" + source_name;
                } else {
                    telText = "免费咨询";
                }
                tv_bottom_tel.setText(telText);
            }
        } else {
            // A consultant with no username leaves both layouts untouched, and hot_line keeps the
            // value read from the bundle.
            if (!StringEmptyUtil.isEmpty(consultBean.getUsername())) {
                // Overwriting hot_line makes both the phone and platform clicks dial the
                // consultant's number.
                hot_line = consultBean.getUsername();
                layout_patform.setVisibility(View.GONE);
                layout_consultant.setVisibility(View.VISIBLE);

                i.a(this)
                        .a(consultBean.getLogo_url())
                        .b(R.mipmap.cv_user_avator)
                        .e(R.mipmap.cv_user_avator)
                        .a(new d[]{new GlideRoundTransform(this, 8)})
                        .a(imgMediumLogo);
                // A missing real name is shown as an empty string.
                tvMediumName.setText(StringEmptyUtil.isEmptyDefault(consultBean.getReal_name(),""));
                String consultName;
                // The subtitle is the company name plus "-新房顾问", or just "新房顾问" when the company
                // name is empty.
                if (!StringEmptyUtil.isEmpty(consultBean.getCompany_name())) {
                    consultName = consultBean.getCompany_name() + "-" + "新房顾问";
                } else {
                    consultName = "新房顾问";
                }
                tvHourseSourcePrice.setText(consultName);

            }
        }
    }

    @Override
    protected abstract int getLayoutId();

    /**
     * ********************************************************EventBus*****************************************************
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectEvent event) {
        // The tag always mirrors the drawn icon so onClick can read the current state; statuses
        // other than 0 and 1 leave the icon as it is.
        switch (event.status) {
            case 0:
                iv_collection.setTag(R.mipmap.icon_un_collection);
                iv_collection.setImageResource(R.mipmap.icon_un_collection);
                break;
            case 1:
                iv_collection.setImageResource(R.mipmap.icon_collection);
                iv_collection.setTag(R.mipmap.icon_collection);
                break;
        }
    }

    @OnClick({R.id.phone, R.id.iv_collection, R.id.iv_share, R.id.layout_patform})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only the share branch adds an entry, so statistics are sent only for share clicks.
        HashMap<String,Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.phone:
                callPhone(pageFrom, NHPhoneStatistics.PAGEENTRANCE_CONSULT);
                break;
            case R.id.iv_collection:
                if (AppContext.getInstance().isLogin()) {
                    // This relies on the tag holding an Integer, such as one written by
                    // onCollectUpdate: the un-collected icon id triggers an add, and any other
                    // value triggers a delete.
                    if ((int) iv_collection.getTag() == R.mipmap.icon_un_collection) {
                        mCollectionRequest(iv_collection, city, complex_id, 3);
                    } else {
                        mDeleteCollectionRequest(iv_collection, city, complex_id, 3);
                    }
                } else {
                    // Users who are not logged in are sent to the login screen, and the collection
                    // is not changed.
                    startActivity(new Intent(this, LoginAtensitionActivity.class));
                }
                break;
            case R.id.iv_share:
                // The type is written into the shared bundle, so it stays there for later uses of
                // bundle, including the statistics in callPhone.
                bundle.putInt("type", WechatShareActivity.SHARE_COMMON);
                map.put(StatisticsKeys.EVENT_NAME, "房源详情分享-新房");
                WechatShareActivity.startActivity(this, bundle);
                break;
            case R.id.layout_patform:
                callPhone(pageFrom, NHPhoneStatistics.PAGEENTRANCE_PLATFORM);
                break;
        }
        if (map.size() > 0) {
            StatisticsUtils.statisticsSensorsData(this, map);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The permission check and dialling use the current hot_line; the bundle, now carrying both
     * page values, is then handed to NHPhoneStatistics.
     */
    protected void callPhone(int pageFrom, int pageEntance) {
        checkPhonePermission(hot_line);
        bundle.putInt("pageFrom", pageEntance);
        bundle.putInt("pageEntrance", pageFrom);
        NHPhoneStatistics.phoneStatistics(bundle);
    }
}
