/*
 * Collects a building, unit and door number in three text fields and returns them as a
 * SelectUnitInfo under "unit_info" with RESULT_OK. An optional "content" extra of the form a-b-c
 * pre-fills the fields. A TextWatcher on each field strips characters other than letters, digits
 * and CJK characters and caps the length at 10. The commit button finishes the screen only once
 * getEditTextContent finds all three fields non-blank.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.ownertrust.models.SelectUnitInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TrustSelectUnitActivity extends BaseActivity {

    @BindView(R2.id.et_house)
    EditText etHouse;
    @BindView(R2.id.et_state)
    EditText etState;
    @BindView(R2.id.et_unit)
    EditText etiUnit;

    private Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Opens with empty fields and request code 1.
     */
    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, TrustSelectUnitActivity.class);
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * Same request code 1; content is split on "-" in onCreate to pre-fill the three fields.
     */
    public static void startActivity(Activity mActivity, String content) {
        Intent intent = new Intent(mActivity, TrustSelectUnitActivity.class);
        intent.putExtra("content", content);
        mActivity.startActivityForResult(intent, 1);
    }


    @OnClick({R2.id.tv_select_commit, R2.id.title_img_return})

    public void onClick(View v) {
        int i = v.getId();
        // The back button hides the keyboard and closes the screen without setting a result.
        if (i == R.id.title_img_return) {
            hideInputKeyboard();
            finishView();
        } else if (i == R.id.tv_select_commit) {
            // getEditTextContent runs twice. The first call validates the fields and, on a blank
            // field, shows a toast and returns null, which keeps the screen open. The second call
            // builds the SelectUnitInfo that is sent.
            if (getEditTextContent() != null) {
                Intent intent = new Intent();
                intent.putExtra("unit_info", getEditTextContent());
                setResult(RESULT_OK, intent);
                hideInputKeyboard();
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickListener();
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            // Only exactly three parts are used; for example, "3-2-101" fills etiUnit "3", etState
            // "2" and etHouse "101". "3-2-" splits into 2 parts because split drops trailing empty
            // strings, so it is ignored.
            if (content.contains("-")) {
                String[] contentSplit = content.split("-");
                if (contentSplit != null && contentSplit.length == 3) {
                    etiUnit.setText(contentSplit[0]);
                    // Each cursor is placed after the pre-filled text.
                    etiUnit.setSelection(contentSplit[0].length());
                    etState.setText(contentSplit[1]);
                    etState.setSelection(contentSplit[1].length());
                    etHouse.setText(contentSplit[2]);
                    etHouse.setSelection(contentSplit[2].length());
                }
            }
        }
    }

    private void clickListener() {
        etiUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole current text, so inputLength is the full length, not just
                // the inserted part.
                int inputLength = s.length();
                String str = etiUnit.getText().toString();
                String repStr = stringFilter(str);
                // The filtered text is written back, and setText fires this watcher again. That
                // second pass sees clean text and falls through; for example, "12#3" becomes
                // "123".
                if (!str.equals(repStr)) {
                    etiUnit.setText(repStr);
                    showToast("输入格式仅支持数字，汉字，字母及其组合");
                    return;
                }
                // Keeps the cursor at the end after every change.
                etiUnit.setSelection(repStr.length());
                // Over 10 characters, the text is cut to its first 10; for example, "ABCDEFGHIJKL"
                // becomes "ABCDEFGHIJ". That setText re-enters the watcher, which then finds
                // nothing to change.
                if (inputLength > 10) {
                    etiUnit.setText((s.toString()).substring(0, 10));
                    etiUnit.setSelection(etiUnit.getText().toString().length());
                    showToast("最多输入10个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same filtering and 10-character cap as the etiUnit watcher.
        etState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int inputLength = s.length();
                String str = etState.getText().toString();
                String repStr = stringFilter(str);
                if (!str.equals(repStr)) {
                    etState.setText(repStr);
                    showToast("输入格式仅支持数字，汉字，字母及其组合");
                    return;
                }
                etState.setSelection(repStr.length());
                if (inputLength > 10) {
                    etState.setText((s.toString()).substring(0, 10));
                    etState.setSelection(etState.getText().toString().length());
                    showToast("最多输入10个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same filtering and 10-character cap to the door-number field.
        etHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int inputLength = s.length();
                String str = etHouse.getText().toString();
                String repStr = stringFilter(str);
                if (!str.equals(repStr)) {
                    etHouse.setText(repStr);
                    showToast("输入格式仅支持数字，汉字，字母及其组合");
                    return;
                }
                etHouse.setSelection(repStr.length());
                if (inputLength > 10) {
                    etHouse.setText((s.toString()).substring(0, 10));
                    etHouse.setSelection(etHouse.getText().toString().length());
                    showToast("最多输入10个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.trust_select_activity;
    }

    /**
     * 校验并获取已输入的单元信息，未填写完整时返回 null
     */

    public SelectUnitInfo getEditTextContent() {
        String unit = etiUnit.getText().toString();
        String farea = etState.getText().toString();
        String houseNumber = etHouse.getText().toString();
        // Fields are checked in the order building, unit, door number; the first blank or
        // space-only field gets a toast and stops the check.
        if ("".equals(unit) || unit.trim().isEmpty()) {
            ToastUtils.show("请填写栋(号)");
            return null;
        }
        if ("".equals(farea) || farea.trim().isEmpty()) {
            ToastUtils.show("请填写单元号");
            return null;
        }
        if ("".equals(houseNumber) || houseNumber.trim().isEmpty()) {
            ToastUtils.show("请填写门牌号");
            return null;
        }
        return new SelectUnitInfo(unit, farea, houseNumber);
    }

    // 隐藏键盘
    protected void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // etiUnit's window token is used, but all three fields share the window, so the keyboard
        // hides whichever field has focus.
        imm.hideSoftInputFromWindow(etiUnit.getWindowToken(), 0);
    }

    /**
     * 特殊字符过滤
     */

    public String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";   //只保留数字 汉字 字母
        // Removes everything except ASCII letters, digits and the CJK range U+4E00 to U+9FA5; for
        // example, "a b-1#" becomes "ab1".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);

        return m.replaceAll("").trim();
    }


}
