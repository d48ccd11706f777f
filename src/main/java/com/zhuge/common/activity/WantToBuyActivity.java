/*
 * Shows a full-width, top-anchored dialog-style screen that collects a phone number for a buy
 * request on a listing (houseType 1) or a subscription to a complex (houseType 3). onCreate reads
 * the extras, chooses the texts, raises the keyboard and prefills the field for a logged-in user.
 * The confirm button checks the length and calls wantToBuyRequest, which builds the form map,
 * posts it to one of two service calls, and closes the screen after a response. The tip view stays
 * disabled while a request is running.
 */
package com.zhuge.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WantToBuyActivity extends BaseActivity {
    /**
     * When type equals this value, is_friend is sent as "2"; any other type sends "1".
     */
    public static final int AGENT_CIRCLE_OF_FRIENDS = 17;

    @BindView(R2.id.et_num)
    EditText etNum;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * onCreate reassigns all four routed fields straight from the intent, so houseType and type
     * default to 1 there whatever the injector set.
     */
    @Autowired
    String houseId;
    @Autowired
    String city;
    @Autowired
    int houseType;//1 二手房 //3楼盘
    @Autowired
    int type;

    @Override
    protected void initStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is widened to the display width, pinned to the top, and dims what lies behind
        // it.
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes(); //获取对话框当前的参数值
        attributes.width = d.getWidth(); //宽度为屏幕的宽度
        attributes.gravity = Gravity.TOP;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //窗口后面的背景变暗
        this.getWindow().setAttributes(attributes); //设置生效

        // A tap outside the window does not close it. Only the close button or a finished request
        // does.
        setFinishOnTouchOutside(false);

        houseId = getIntent().getStringExtra("houseId");
        city = getIntent().getStringExtra("city");
        houseType = getIntent().getIntExtra("houseType", 1);
        type = getIntent().getIntExtra("type", 1);
        // Only 1 selects the listing texts. Any other value, including 3, shows the complex texts.
        if (houseType == 1) {
            tvTip.setText(getString(R.string.want_to_buy));
            tvTitle.setText("求购房源");
        } else {
            tvTip.setText(getString(R.string.want_to_buy_complex));
            tvTitle.setText("订阅楼盘");
        }
        showSoftInputFromWindow(this, etNum);
        // The prefill needs a logged-in user with stored data and user info. The early returns
        // only skip the prefill, because it is the last step.
        if (UserInfoUtils.getInstance().isLogin()) {
            UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
            if (userDataEntity == null) {
                return;
            }

            UserDataEntity.DataBean.UserINfoBean userINfoBean = userDataEntity.getData().getUserINfo();
            if (userINfoBean == null) {
                return;
            }

            if (!TextUtils.isEmpty(userINfoBean.getName())) {
                etNum.setText(userINfoBean.getName());
                // Moves the cursor to the end of the prefilled text.
                etNum.setSelection(userINfoBean.getName().length());
            }
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInputFromWindow(Activity mContext, EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_to_buy;
    }

    @OnClick({R2.id.iv_close, R2.id.tv_sure})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_sure) {
            String phone = etNum.getText().toString();

            // Only emptiness and length are checked. E.g. "1380013800" (10 digits) gets the length
            // toast. Each early return records the click itself, because it skips the tracking
            // call at the end.
            if (TextUtils.isEmpty(phone)) {
                showToast("手机号不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (phone.length() != 11) {
                showToast("请输入11位的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The request starts first. The analytics event below is sent only for listings, and
            // it is sent whatever the request's outcome.
            wantToBuyRequest(phone);

            if (houseType == 1) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("customer_user_id", UserInfoUtils.getInstance().getUserId());//用户ID
                stringObjectHashMap.put("user_phone", UserInfoUtils.getInstance().getUserName());//用户手机号
                stringObjectHashMap.put("house_id", houseId);//房源ID
                StatisticsUtils.statisticsSensorsData(this, "C_UserBuy", stringObjectHashMap);
            }
        }
        // Runs for every click that reaches the end, including close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 求购房源
     */
    private void wantToBuyRequest(String phone) {
        // The progress dialog and the disabled tip view are undone in onNext or onError.
        showProgress("加载中...");
        tvTip.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("is_friend", type == AGENT_CIRCLE_OF_FRIENDS ? "2" : "1");
        map.put("city", city);
        // The int is sent as text, e.g. 3 becomes "3".
        map.put("house_type", houseType + "");//房源类型(1-二手房，3-新楼盘)
        map.put("user_id", UserInfoUtils.getInstance().getUserId());//用户ID

        Observable<String> observable = null;
        // The two endpoints use different keys for the same values: phone and house_id versus
        // subscribe_phone and complex_id.
        if (houseType == 1) {
            map.put("phone", phone);//手机号
            map.put("house_id", houseId);//房源id

            observable = RetrofitManager
                    .getInstance()
                    .create(DefautService.class)
                    .getWantToBuy(map);
        } else if (houseType == 3) {
            map.put("subscribe_phone", phone);//手机号
            map.put("complex_id", houseId);//楼盘id

            observable = RetrofitManager
                    .getInstance()
                    .create(DefautService.class)
                    .setphone(map);

        }

        // For any other houseType, e.g. 2, no observable is built and nothing is subscribed.
        if (observable == null) {
            return;
        }

        observable.compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the activity's tracker.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        hideProgress();
                        try {
                            BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                            if (baseEntity != null && baseEntity.getCode() == 200) {
                                showToast("提交成功，稍后我们会有专员和您联系");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("提交失败");
                        }
                        tvTip.setEnabled(true);
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        if (WantToBuyActivity.this.isFinishing()) {
                            return;
                        }
                        showToast("提交失败");
                        tvTip.setEnabled(true);
                    }
                });
    }

    private boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^[1][3|4|5|7|8][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

}
