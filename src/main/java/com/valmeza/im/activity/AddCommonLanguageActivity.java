/*
 * Screen for writing or editing one quick-reply phrase of up to 200 characters, opened for a
 * result through startActivityResult, which passes the position, the existing text and the
 * conversation id as extras. onCreate fills the editor from those extras and shows a Save action
 * in the title bar. A text watcher keeps a live count, tints characters past 200 red and warns
 * about repeated text. Saving trims and validates the text, then returns it on the launching
 * intent; the back icon just finishes without a result.
 */
package com.valmeza.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.RegexUtils;
import com.valmeza.R;

import java.util.Objects;

/**
 * 添加常用语
 */
public class AddCommonLanguageActivity extends BaseActivity {
    @BindView(R.id.title_right_textview)
    TextView titleRightTextview;
    @BindView(R.id.common_language_edit)
    EditText commonLanguageEdit;
    @BindView(R.id.count_tips)
    TextView countTips;

    /**
     * Taken from the "ImId" extra, 0 when absent, and sent back unchanged in the saved result.
     */
    private long imId;    // 会话id


    public static void startActivityResult(Activity activity, long id, int position,
                                           String string, int requestCode) {
        Intent intent = new Intent(activity, AddCommonLanguageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("content", string);
        intent.putExtra("ImId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_language;
    }

    @Override
    protected String getTitleString() {
        return "添加常用语";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imId = getIntent().getLongExtra("ImId", 0);
        String content = getIntent().getStringExtra("content");
        commonLanguageEdit.setText(content);
        titleRightTextview.setVisibility(View.VISIBLE);
        titleRightTextview.setText("保存");
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the prefilled text so typing appends to it.
            commonLanguageEdit.setSelection(content.length());
            countTips.setText(content.length() + "/200");
        } else {
            countTips.setText("0/200");
        }

        commonLanguageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int inputNum = s.length();
                int contentLimitLength = 200;
                int exceedNum = inputNum - contentLimitLength;
                // 防止出现onTextChanged重复调用
                if (inputNum == count) {
                    return;
                }
                // Read before setText, which moves the cursor, and restored afterwards; the
                // rewritten text has the same length, so the position stays valid.
                int selectionEnd = commonLanguageEdit.getSelectionEnd();
                String content = s.toString();
                if (exceedNum > 0) {
                    // For 205 characters, indices 200 to 204 are tinted red; the text itself is
                    // kept, not cut.
                    commonLanguageEdit.setText(formatOverflowText(content, contentLimitLength, inputNum));
                } else {
                    commonLanguageEdit.setText(content);
                }

                if (RegexUtils.matchTextRepeat(content)) {
                    showToast(R.string.text_repeat_tips);
                }
                commonLanguageEdit.setSelection(selectionEnd);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the editor rather than s, so the count reflects any rewrite done in
                // onTextChanged.
                String input = commonLanguageEdit.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    countTips.setText("0/200");
                } else {
                    countTips.setText(input.length() + "/200");
                }
            }
        });

    }

    /**
     * 格式化文本输入长度提示
     */
    private CharSequence formatOverflowText(CharSequence content, final int start, final int end) {
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.title_right_textview, R.id.title_img})
    public void handlerOnClick(View view) {
        // Runs for both the save and back icons before either acts.
        hideInputKeyboard();
        switch (view.getId()) {
            case R.id.title_right_textview:
                String content = commonLanguageEdit.getText().toString();
                if (verifyContent(content)) {
                    content = content.trim();
                    // Reuses the launching intent, so position and the original content also
                    // travel back with the result; commonLanguageId is always 1.
                    Intent intent = getIntent();
                    intent.putExtra("commonLanguageId", 1);
                    intent.putExtra("commonLanguage", content);
                    intent.putExtra("ImId", imId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.title_img:
                finish();
                break;
        }
    }

    /**
     * 验证内容字段
     */
    private boolean verifyContent(String content) {
        // Whitespace-only text counts as empty; the length limit is checked on the trimmed text,
        // so surrounding spaces don't count toward 200.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            showToast("常用语不能为空");
            return false;
        } else {
            content = content.trim();
            if (content.length() < 1) {
                showToast("不能少于1字");
                return false;
            } else if (content.length() > 200) {
                showToast("不能多于200字");
                return false;
            } else if (RegexUtils.matchTextRepeat(content)) {
                showToast(R.string.text_repeat_tips);
                return false;
            }
            return true;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // requireNonNull throws if the input method service is unavailable.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(commonLanguageEdit.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(commonLanguageEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
