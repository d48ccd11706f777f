/*
 * Shows the property's sales advisers or its nearby brokers in a RecyclerView with a header line.
 * onCreate copies values out of the injected bundle, sets up the list and calls req. req fetches
 * the broker list and splits it by project letter. It writes a count into the header and adds the
 * chosen group to dataList, which the adapter also holds. A row's call or chat button comes back
 * through mediumPhoneClick. For a call it picks a number from the project letter, asking the
 * server for a virtual number if none is stored; otherwise it sends a consultant card and opens
 * chat. isNearByBroker is assigned only in getTitleString, so the split in onNext sees its default
 * false unless the title was requested first.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsComplexConsultAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.VitualNoEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘置业顾问/周边经纪人列表
 */
public class CmsNHDetailBrokerActivity extends BaseActivity implements CmsComplexConsultAdapter.PhoneClickListener {

    private String houseId;
    private String city;
    /**
     * Chooses which group is shown; true selects the entries whose project letter is "N".
     */
    private boolean isNearByBroker = false;


    /**
     * The caller's bundle travels as the "bundle" extra, which the generated Autowired class reads
     * back into the bundle field.
     */
    public static void startActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, CmsNHDetailBrokerActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_msg, R.id.iv_share})
    public void onViewClicked(View view) {
        // Opening messages needs a login; without one this routes to the login page and stops.
        if (view.getId() == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        } else if (view.getId() == R.id.iv_share) {
            // Writes type 0 into the same bundle the screen reads from, so this key stays set for
            // the rest of the activity's life.
            bundle.putInt("type",0);
            WechatShareActivity.startActivity(this, bundle);
        }
    }

    /**
     * Package-private rather than private so the generated ARouter injector can assign it.
     */
    Bundle bundle;
    private String houseJson;
    private String cityName;
    /**
     * Forwarded into every card sent from chatWithGuwen; if it is null, chat is refused with a
     * toast.
     */
    ImHtmlEntity mImHtmlEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match what the launching screen put in; a missing key just
        // leaves the field null.
        city = bundle.getString("city");
        houseId = bundle.getString("complex_id");
        houseJson = bundle.getString("houseJson");
        cityName = bundle.getString("cityName");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        initRecyclevew();
        req();
    }

    @BindView(R.id.empty_layout)
    View empty_layout;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    /**
     * Despite the name this only hides the loading spinner, and only if it is still visible.
     */
    private void displayLoading() {
        if (imageview_loading.getVisibility() == View.VISIBLE) {
            imageview_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the property's broker list by aid and city; the subscription is registered with
     * addSubscription so BaseActivity can track it.
     */
    private void req() {
        Map<String, String> map = new HashMap<>(1);
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseAdverse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsHouseAdverse>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Skips view work once the activity is finishing, because the response can
                        // arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }
                        displayLoading();
                        updateEmpty();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsHouseAdverse> cmsHouseAdverses) {
                        if (isFinishing()) {
                            return;
                        }
                        displayLoading();
                        ArrayList<CmsHouseAdverse> datas = new ArrayList<>();
                        ArrayList<CmsHouseAdverse> broker = new ArrayList<>();

                        //处理周边经纪人和房源经纪人
                        if (cmsHouseAdverses != null) {
                            int size = cmsHouseAdverses.size();
                            for (int i = 0; i < size; i++) {
                                CmsHouseAdverse cmsHouseAdverse = cmsHouseAdverses.get(i);
                                if ("N".equals(cmsHouseAdverse.getProject_letter())) {
                                    broker.add(cmsHouseAdverse);
                                } else {
                                    datas.add(cmsHouseAdverse);
                                }
                            }
                        }

                        if (isNearByBroker) {
                            datas = broker;
                        }

                        // Worked example: with 12 advisers the text begins "共12位 …", and the span
                        // from index 1 to num.length()+1 = 3 colours exactly "12".
                        String num = String.valueOf(datas.size());
                        String s = "共" + num + "位 " + (isNearByBroker ? "周边经纪人" : "置业顾问") + "，为您提供专业的选房服务~";
                        SpannableString spannableString = new SpannableString(s);
                        ForegroundColorSpan foreground = new ForegroundColorSpan(Color.parseColor("#FE7A47"));// 前景色
                        spannableString.setSpan(foreground, 1, num.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 字符串的开始和结束
                        tvGuwenTip.setText(spannableString);

                        // Passes an empty list when nothing matched, so parseResponse still shows
                        // the empty layout.
                        parseResponse(datas);
                    }
                });

    }

    /**
     * Adds the new rows to dataList without clearing it first. updateEmpty runs in finally, so the
     * empty view is refreshed even if the adapter throws.
     */
    private void parseResponse(ArrayList<CmsHouseAdverse> datas) {
        displayLoading();
        try {
            if (datas != null && !datas.isEmpty()) {
                dataList.addAll(datas);
                consultAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            updateEmpty();
        }
    }

    /**
     * Only dataList matters here; the header row does not count as content.
     */
    private void updateEmpty() {
        if (dataList.isEmpty()) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.rv_broker)
    RecyclerView rvBroker;
    /**
     * The same list instance is handed to the adapter, so changing it must be followed by a notify
     * call.
     */
    private ArrayList<CmsHouseAdverse> dataList = new ArrayList<>();
    private CmsComplexConsultAdapter consultAdapter;
    private TextView tvGuwenTip;

    /**
     * The header takes adapter position 0, which is why mediumPhoneClick subtracts one from the
     * clicked position.
     */
    private void initRecyclevew() {
        //layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBroker.setLayoutManager(layoutManager);
        //adapter
        consultAdapter = new CmsComplexConsultAdapter(dataList);
        consultAdapter.setPhoneClickListener(this);
        consultAdapter.setFromList(true);

        //viewHeader
        View header = View.inflate(this, R.layout.layout_guwen_header, null);
        tvGuwenTip = header.findViewById(R.id.tv_guwen_tip);
        consultAdapter.setHeaderView(header);
        consultAdapter.setIsHasHeader(true);

        rvBroker.setAdapter(consultAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_broker;
    }

    @Override
    protected String getTitleString() {
        // The only place isNearByBroker is set, so the title and the list filter both depend on
        // this call.
        isNearByBroker = bundle.getBoolean("isNearByBroker", false);
        return isNearByBroker ? "周边经纪人" : "置业顾问";
    }

    @Override
    public void mediumPhoneClick(View view, TagItem tagItem) {
        // Adapter positions include the header. Position 1 maps to dataList index 0; the header
        // itself or a stale position past the end is ignored.
        int pos = tagItem.getPosition();
        pos -= 1;
        if (pos < 0 || pos >= dataList.size()) {
            return;
        }
        CmsHouseAdverse cmsHouseAdverse = dataList.get(pos);
        // Type 1 is the call button; every other type starts a chat.
        if (tagItem.getType() == 1) {
            //打电话

            String letter = cmsHouseAdverse.getProject_letter().replace("_", "");
            if ("E".equals(letter) || "XF".equals(letter)) {
                tel(cmsHouseAdverse.getDial_tel());
            } else if ("N".equals(letter)) {
                // An "N" broker with no stored virtual number needs a server request first; a
                // progress dialog covers the wait.
                if (!TextUtil.isEmpty(cmsHouseAdverse.getVirtual_tel())) {
                    tel(cmsHouseAdverse.getVirtual_tel());
                } else {
                    showProgress("加载中...");
                    Map<String, String> map = new HashMap<>();
                    map.put("aid", houseId);
                    map.put("tel", cmsHouseAdverse.getTel());
                    map.put("city", city);
                    CmsNewHouseApi.getInstance().getVistualNum(map)
                            .subscribe(new ExceptionObserver<VitualNoEntity>() {
                                @Override
                                protected void onError(ApiException e) {
                                    hideProgress();
                                    // A failed lookup falls back to tel(null), which only shows
                                    // the "no contact" toast.
                                    tel(null);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    addSubscription(d);
                                }

                                @Override
                                public void onNext(VitualNoEntity bean) {
                                    hideProgress();
                                    if (bean != null) {
                                        tel(bean.getVirtualPhone());
                                    } else {
                                        tel(null);
                                    }
                                }
                            });
                }
            } else {
                tel(cmsHouseAdverse.getTel());
            }
        } else {
            //咨询
            chatWithGuwen(cmsHouseAdverse);
        }
    }

    /**
     * im 发送顾问咨询名片
     */
    private void chatWithGuwen(CmsHouseAdverse cmsHouseAdverse) {
        // Sending a card requires a login, so this routes to the login page instead.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseId);
        cmsChatEntity.setCmsHouseAdverse(cmsHouseAdverse);

        // strVirtual follows the same letter rules as the call path; any other letter, or an "N"
        // broker without a virtual number, sends an empty string.
        String strLetter = cmsHouseAdverse.getProject_letter().replaceAll("_", "");
        String strVirtual = "";
        if ("E".equals(strLetter) || "XF".equals(strLetter)) {
            strVirtual = cmsHouseAdverse.getDial_tel();
        } else if ("N".equals(strLetter) && !TextUtil.isEmpty(cmsHouseAdverse.getVirtual_tel())) {
            strVirtual = cmsHouseAdverse.getVirtual_tel();
        }
        //发送顾问名片
        CardUtils cardUtils = new CardUtils
                (3,
                        city, cmsHouseAdverse.getBroker_id() + "", strLetter + "_", strVirtual);
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseId, cmsHouseAdverse.getPay_type());
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only after the system message has been inserted,
        // inside its callback.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
        });
    }

    /**
     * An empty number gives a toast; a usable one goes to checkPhonePermission.
     */
    private void tel(String tel) {

        if (TextUtil.isEmpty(tel)) {
            showToast("暂无联系方式");
            return;
        }

        checkPhonePermission(tel);
    }
}
