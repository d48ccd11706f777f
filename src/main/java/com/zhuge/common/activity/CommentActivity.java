/*
 * Comment editor for an article. Input is capped at 500 characters, and a counter shows the
 * current length. The title-bar right text view acts as the submit button. It rejects empty text,
 * hides the keyboard, shows a progress dialog and posts the comment through Retrofit with the
 * current city, the article id, a platform type and the content. Success shows a toast and
 * finishes the screen; an error hides the dialog and shows the server message or a fallback toast.
 */
package com.zhuge.common.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity {

    @BindView(R2.id.et_Comment)
    EditText et_Comment;
    @BindView(R2.id.tv_Hasnum)
    TextView tv_Hasnum;
    @BindView(R2.id.cb_Anonymous)
    CheckBox cb_Anonymous;
    @BindView(R2.id.title_right_textview)
    TextView titleRightTextview;

    /**
     * Read from the "article_id" extra. If the extra is missing it stays null and is still put
     * into the request map.
     */
    private String article_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setTextColor(Color.BLACK);
        titleRightTextview.setVisibility(View.VISIBLE);
        titleRightTextview.setText("发送");

        if(getIntent() != null){
            article_id = getIntent().getStringExtra("article_id");
        }

        // LengthFilter truncates typed or pasted text at 500 characters, so the counter never
        // exceeds "500/500".
        et_Comment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // Despite its name, passwordListener only drives the character counter.
        et_Comment.addTextChangedListener(passwordListener());
    }

    private void addCommentRequest(String article_id,String content){
        // The request body is a flat string map.
        Map<String,String> params = new HashMap<>();
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("article_id",article_id);
        params.put("platformType","4");
        params.put("content",content);
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .addComment(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        // On failure the dialog is hidden so the user can edit and resend. The
                        // server's display message is preferred, and the fixed text is shown when
                        // it is null.
                        hideProgress();
                        if(e.getDisplayMessage()!= null){
                            showToast(e.getDisplayMessage());
                        }else{
                            showToast("提交失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // On success the activity finishes instead of hiding the dialog. The
                        // isFinishing check stops a late response from toasting a second time
                        // after the screen is already closing.
                        if(isFinishing()) return;
                        showToast("提交成功");
                        finish();
                    }
                });
    }

    private TextWatcher passwordListener(){
        return new TextWatcher() {
            // 以下方法的CharSequence s参数表示输入框中的全部内容； start表示光标所在位置；
            // before表示减少的字数；count表示增加的字数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full field length after each change; for example, 12
                // characters shows "12/500".
                int cnum = s.length();

                tv_Hasnum.setText(cnum+"/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @OnClick({R2.id.title_right_textview})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.title_right_textview) {
            String content = et_Comment.getText().toString();
            // Only zero-length text is rejected, so text of only spaces passes and is submitted.
            if(TextUtils.isEmpty(content)){
                showToast("评论内容不能为空！");
                // Tracking is recorded before the early return so every click path reports it
                // once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The keyboard is hidden and the dialog shown before the request starts, so the dialog
            // is up before any callback can hide it.
            hideInputKeyboard();
            showProgress("正在提交");
            addCommentRequest(article_id,content);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; the token comes from the comment field's
        // window.
        imm.hideSoftInputFromWindow(et_Comment.getWindowToken(), 0);
    }

    @Override
    protected String getTitleString() {
        // Supplied to the base activity as the screen title.
        return "写评论";
    }
}
