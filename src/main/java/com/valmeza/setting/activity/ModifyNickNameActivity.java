/*
 * Lets the user edit their nickname and save it to the server. Input is cleaned as it is typed:
 * the input filter drops a lone space, the text watcher strips any character outside letters,
 * digits, the CJK range, hyphen and underscore, and caps the length at 30, and the delete icon
 * shows only while there is text. Tapping the title's right text view sends the nickname through
 * saveUserInfoRequest. On success the cached user data is updated, an AppEvent is posted and the
 * screen closes.
 */
package com.valmeza.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected String getTitleString() {
        return "昵称";
    }

    /**
     * Drops an insertion whose source equals the string " " by returning an empty result, while
     * null keeps any other input as typed. Spaces arriving some other way are removed later by
     * stringFilter in the text watcher.
     */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source)) {
            return "";
        }
        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFilters replaces any filters already on the field with just this one.
        etNickName.setFilters(new InputFilter[]{filter});
        titleRightTextview.setVisibility(View.VISIBLE);
        titleRightTextview.setText("保存");
        titleRightTextview.setTextColor(getResources().getColor(R.color.color_FF8400));
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    int textLength = s.length();
                    if (textLength > 0) {
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        ivDelete.setVisibility(View.GONE);
                    }
                    // Reads the whole field, not only the changed range, so every edit re-checks
                    // the full text; e.g. typing "!" after "ab" gives "ab!", which is cleaned to
                    // "ab", written back and reported with a toast.
                    String editStr = etNickName.getText().toString();
                    String stringFilter = stringFilter(editStr);
                    if (!editStr.equals(stringFilter)) {
                        // setText fires this watcher again with the cleaned text, which then
                        // passes the check and reaches the else branch.
                        etNickName.setText(stringFilter);
                        showToast("格式错误，仅支持中英文与数字");
                    } else {
                        // Keeps the cursor at the end after each valid edit.
                        etNickName.setSelection(stringFilter.length());
                        // Only text that already passes the character check is cut to its first 30
                        // characters; the resulting setText re-enters the watcher with 30
                        // characters, which needs no further change.
                        if (textLength > 30) {
                            etNickName.setText(s.toString().substring(0, 30));
                            etNickName.setSelection(etNickName.getText().toString().length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so the stored nickname is cleaned and capped the same
        // way as typed text.
        etNickName.setText(UserInfoUtils.getInstance().getNickName());
    }

    /**
     * 只保留中英文、数字、-与_，并去掉首尾空格
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5[-_]]";
        // The class keeps a-z, A-Z, 0-9, U+4E00 to U+9FA5, and '-' and '_' through the nested
        // [-_]; every other character, spaces included, is replaced with nothing, so "Tom Lee!"
        // becomes "TomLee".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        //空格要去掉
        str = m.replaceAll("").trim();
        return str;
    }

    @OnClick({R.id.iv_delete, R.id.title_right_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etNickName.setText("");
                break;
            case R.id.title_right_textview://保存
                // Removing spaces before the empty check means blank input shows the prompt toast
                // instead of sending a request.
                String nickName = etNickName.getText().toString().replace(" ", "").trim();
                if (TextUtils.isEmpty(nickName)) {
                    showToast("请输入昵称");
                } else {
                    saveUserInfoRequest(nickName);
                }
                break;
        }
        // Click tracking runs for both buttons, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更新用户信息
     */
    private void saveUserInfoRequest(String nickName) {
        HashMap<String, String> paramMap = new HashMap<>();
        // "mobile" is sent only when a user name is cached; "nickname" is always sent.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            paramMap.put("mobile", UserInfoUtils.getInstance().getUserName());
        }
        paramMap.put("nickname", nickName);
        showProgress("保存用户昵称...");
        RetrofitManager.getInstance().create(CMSService.class).updateUserInfo(paramMap)
                .compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<UserDataEntity.DataBean.UserINfoBean>() {

            @Override
            protected void onError(ApiException e) {
                // A response can arrive after the screen has started closing; returning early
                // skips hiding the progress and showing the toast on it.
                if (isFinishing()) {
                    return;
                }
                hideProgress();
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(UserDataEntity.DataBean.UserINfoBean usinfo) {
                if (isFinishing()) {
                    return;
                }
                hideProgress();
                Map<String, Object> statistics = new HashMap<>();
                statistics.put("name", "个人中心-保存昵称");
                StatisticsUtils.statisticsSensorsData(ModifyNickNameActivity.this, statistics);

                // The local cache is updated only after the server accepts the change; the event
                // is posted and the screen finishes after that.
                saveUserInfo(nickName);
                AppEvent event = new AppEvent();
                event.type = 275;
                EventBus.getDefault().post(event);

                ivDelete.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(String nickName) {
        UserDataEntity.DataBean.UserINfoBean userInfo;
        UserDataEntity dataEntity = UserInfoUtils.getInstance().getUserDataEntity();
        // If the cached entity, its data or its user info is null, the new nickname is not stored
        // locally, even though the server already holds it.
        if (dataEntity != null && dataEntity.getData() != null) {
            userInfo = dataEntity.getData().getUserINfo();
            if (userInfo != null) {
                userInfo.setNickname(nickName);
                UserInfoUtils.getInstance().setUserDataEntity(dataEntity);
            }
        }
    }

}
