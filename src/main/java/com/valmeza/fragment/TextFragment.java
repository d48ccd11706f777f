/*
 * Runs the text and voice input panel of the AI screen: the user either types into an edit field
 * or holds an image so a speech recognizer fills that field, and the text is then handed on by
 * sendText. The tag of the status icon holds the current mode and decides what a click or a
 * keyboard hide does. keyBoardHeight, updated by a soft keyboard listener, sizes the panel
 * reported to the host activity through OnChangeLayoutListener. The host must implement that
 * interface, and the recognizer lives from onCreate to onDestroy.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.AIActivity;
import com.valmeza.app.AppContext;
import com.valmeza.speech.ResultParser;
import com.valmeza.model.BackMessage;
import com.valmeza.model.BackMessageType1;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.SoftKeyBoardListener;
import com.valmeza.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;

/***
 * 语音文本输入
 */
@NBSInstrumented
public class TextFragment extends AIFragment implements View.OnClickListener {

    private static final String TAG = "TextFragment";

    /**
     * These five fields are filled by the generated binder when ButterKnife.bind runs in
     * onCreateView, so they are null before then.
     */
    @Bind(R.id.voice_img)
    ImageView voiceImg;
    @Bind(R.id.voice_speek_frame)
    ImageView voiceSpeekFrame;
    @Bind(R.id.voice_text)
    EditText voiceEditText;
    @Bind(R.id.voice_status_img)
    ImageView voiceStatusImg;
    @Bind(R.id.voice_layout)
    RelativeLayout voiceLayout;

    /**
     * Supplies the context values passed on by sendText; set from the arguments in onCreate or
     * later through setBackMessage.
     */
    private BackMessage backMessage;
    private BackMessageType1 backMessageType1;

    private OnChangeLayoutListener changeLayoutListener;

    private InputMethodManager inputMethodManager;

    /**
     * Panel height in pixels: a dimension default until a stored or newly measured keyboard height
     * replaces it.
     */
    private int keyBoardHeight;

    private AIActivity activity;

    private SoftKeyBoardListener keyBoardListener;

    private SpeechRecognizer recognizer;

    private SharedPreferences preferences;

    //是否从顶部进入，为1时同时弹出键盘
    private int fromTop = 0;

    public TextFragment() {

    }

    /**
     * Arguments are only attached when backMessage is non-null, so onCreate then finds no
     * arguments and backMessage stays null.
     */
    public static TextFragment newInstance(BackMessage backMessage) {
        TextFragment fragment = new TextFragment();
        if (backMessage != null) {
            Bundle args = new Bundle();
            args.putSerializable("args", backMessage);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backMessage = (BackMessage) getArguments().getSerializable("args");
        }

        // initListener and recognizerListener are field initializers, so they already exist when
        // this runs even though they are declared further down.
        recognizer = SpeechRecognizer.createRecognizer(getContext(), initListener);
        preferences = getContext().getSharedPreferences("xunfeisetting", Activity.MODE_PRIVATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("ddd", "isFromTop:" + fromTop);
        // fromTop has to be set through setFromTop before resume; 1 opens the panel together with
        // the keyboard, any other value opens the panel alone, in both cases 200 ms later on a
        // handler created on the main thread.
        if (fromTop == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVoicePanelWithKeyboard();
                }
            }, 200);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVoicePanel();
                }
            }, 200);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ButterKnife.bind(this, view);
        if (backMessage != null) {
            try {
                // A parse failure is only printed and leaves backMessageType1 null.
                backMessageType1 = new Gson().fromJson(backMessage.getData(), BackMessageType1.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        voiceStatusImg.setOnClickListener(this);
        // The tag mirrors the icon and is read back as the mode flag: icon_keyboard means the
        // keyboard is meant to be down, icon_voice means text entry is active.
        if (fromTop > 0) {
            voiceStatusImg.setImageResource(R.mipmap.icon_voice);
            voiceStatusImg.setTag(R.mipmap.icon_voice);
        } else {
            voiceStatusImg.setImageResource(R.mipmap.icon_keyboard);
            voiceStatusImg.setTag(R.mipmap.icon_keyboard);
        }

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        activity = (AIActivity) getActivity();

        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.default_key_board_height);

        // Falls back to the dimension default when no height has been stored under this key.
        keyBoardHeight = activity.sharedPreferences.getInt("soft_key_board_height_key", defaultHeight);
        if (!activity.sharedPreferences.contains("soft_key_board_height_key")) {
            // With no stored height the keyboard is toggled so the keyboard listener can measure
            // it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false lets the EditText still handle the touch itself, for focus and cursor
        // placement.
        voiceEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.d(TAG, "---onTouch----");
                voiceLayout.setVisibility(View.VISIBLE);
                voiceStatusImg.setImageResource(R.mipmap.icon_voice);
                // The panel is reported as keyboard plus edit field, e.g. a 800 px keyboard and a
                // 120 px field give 920.
                changeLayoutListener.changeLayout(keyBoardHeight + voiceEditText.getHeight());
                inputMethodManager.showSoftInput(voiceEditText, 0);
                return false;
            }
        });
        voiceEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Fires for the IME send action or an Enter key event; returning true stops
                // further handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendText();
                    handled = true;
                }
                return handled;
            }
        });

        voiceImg.setOnTouchListener(new View.OnTouchListener() {
            // Bounds of voiceImg in its parent's coordinates, captured on each press.
            int left;
            int right;
            int top;
            int bottom;
            Rect rect = new Rect();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voiceImg.setImageResource(R.mipmap.voice_speek_selected);
                        voiceSpeekFrame.setVisibility(View.VISIBLE);
                        left = voiceImg.getLeft();
                        right = voiceImg.getRight();
                        top = voiceImg.getTop();
                        bottom = voiceImg.getBottom();
                        rect.set(left, top, right, bottom);
                        // Clearing the segments means each press starts a new utterance instead of
                        // appending to the last one.
                        resultMap.clear();
                        recognizer.startListening(recognizerListener);
                        break;
                    case MotionEvent.ACTION_UP:
                        voiceSpeekFrame.setVisibility(View.GONE);
                        voiceImg.setImageResource(R.mipmap.voice_speek_unselected);
                        if (recognizer.isListening()) {
                            recognizer.stopListening();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Touch coordinates are relative to voiceImg, so adding left and top moves
                        // them into the parent's space of rect; e.g. bounds (100,50)-(180,130) and
                        // x = 90 give 190, outside, which ends listening early.
                        if (!rect.contains(left + (int) event.getX(), top + (int) event.getY())) {
                            voiceSpeekFrame.setVisibility(View.GONE);
                            voiceImg.setImageResource(R.mipmap.voice_speek_unselected);
                            if (recognizer.isListening()) {
                                recognizer.stopListening();
                            }
                        }
                        break;
                }
                // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
                return true;
            }
        });

        keyBoardListener = new SoftKeyBoardListener(getActivity());
        keyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Toggles again while nothing is stored, so the keyboard opened only to measure
                // its height goes away.
                if (!activity.sharedPreferences.contains("soft_key_board_height_key")) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                keyBoardHeight = height;
                if (changeLayoutListener != null) {
                    changeLayoutListener.saveKeyBoardHeightInfo(height);
                    changeLayoutListener.notifyKeyBoardHeight(height);
                }
                voiceStatusImg.setImageResource(R.mipmap.icon_voice);
                voiceStatusImg.setTag(R.mipmap.icon_voice);
                LogUtils.d(TAG, "--keyBoardShow--");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d(TAG, "--keyBoardHide--" + voiceStatusImg);
                keyBoardHeight = height;
                // Only in text mode does hiding the keyboard collapse the panel to the edit
                // field's height; in the other mode the panel stays open.
                if ((int) voiceStatusImg.getTag() == R.mipmap.icon_voice) {
                    voiceLayout.setVisibility(View.GONE);
                    if (changeLayoutListener != null)
                        changeLayoutListener.changeLayout(voiceEditText.getHeight());
                }
                voiceStatusImg.setImageResource(R.mipmap.icon_keyboard);
                voiceStatusImg.setTag(R.mipmap.icon_keyboard);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows with a message when the host activity does not implement
            // OnChangeLayoutListener, so the fragment fails at attach instead of on first use.
            changeLayoutListener = (OnChangeLayoutListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement OnChangeLayoutListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        changeLayoutListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel first ends any recognition in progress, then destroy frees the recognizer made in
        // onCreate.
        recognizer.cancel();
        recognizer.destroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A keyboard tag means the user asks for text: an open keyboard is just hidden, otherwise
        // text mode is entered, the field takes focus and the keyboard is shown.
        if ((int) voiceStatusImg.getTag() == R.mipmap.icon_keyboard) {
            StatisticsUtils.statistics(getActivity(), "AI用户输入", "文本");
            if (keyBoardListener.isShow()) {
                inputMethodManager.hideSoftInputFromWindow(voiceEditText.getWindowToken(), 0);
            } else {
                voiceStatusImg.setImageResource(R.mipmap.icon_voice);
                voiceStatusImg.setTag(R.mipmap.icon_voice);
                voiceEditText.requestFocus();
                voiceLayout.setVisibility(View.VISIBLE);
                changeLayoutListener.changeLayout(keyBoardHeight + voiceEditText.getHeight());
                inputMethodManager.showSoftInput(voiceEditText, 0);
            }
        } else {
            StatisticsUtils.statistics(getActivity(), "AI用户输入", "语音");
            // The tag is switched to keyboard before hiding, so the keyBoardHide callback that
            // follows leaves the panel visible.
            if (keyBoardListener.isShow()) {
                voiceStatusImg.setImageResource(R.mipmap.icon_keyboard);
                voiceStatusImg.setTag(R.mipmap.icon_keyboard);
                inputMethodManager.hideSoftInputFromWindow(voiceEditText.getWindowToken(), 0);
            } else {
                voiceStatusImg.setImageResource(R.mipmap.icon_keyboard);
                voiceStatusImg.setTag(R.mipmap.icon_keyboard);
                voiceLayout.setVisibility(View.VISIBLE);
                changeLayoutListener.changeLayout(keyBoardHeight + voiceEditText.getHeight());
                inputMethodManager.showSoftInput(voiceEditText, 0);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(voiceEditText.getWindowToken(), 0);
    }

    /**
     * 收起语音面板
     */
    public void collapseVoicePanel() {
        // With the keyboard open only the keyboard is hidden, and keyBoardHide finishes the
        // collapse according to the tag.
        if (voiceLayout.getVisibility() == View.VISIBLE) {
            if (keyBoardListener.isShow()) {
                inputMethodManager.hideSoftInputFromWindow(voiceEditText.getWindowToken(), 0);
            } else {
                voiceLayout.setVisibility(View.GONE);
                if (changeLayoutListener != null)
                    changeLayoutListener.changeLayout(voiceEditText.getHeight());
                voiceStatusImg.setImageResource(R.mipmap.icon_keyboard);
                voiceStatusImg.setTag(R.mipmap.icon_keyboard);
            }
        }
    }

    /**
     * 加载键盘
     */
    public void showVoicePanelWithKeyboard() {
        voiceLayout.setVisibility(View.VISIBLE);
        if (changeLayoutListener != null)
            changeLayoutListener.changeLayout(keyBoardHeight + voiceEditText.getHeight());
        // Unlike showVoicePanel this also toggles the keyboard.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示语音面板
     */
    public void showVoicePanel() {
        voiceLayout.setVisibility(View.VISIBLE);
        if (changeLayoutListener != null)
            changeLayoutListener.changeLayout(keyBoardHeight + voiceEditText.getHeight());
    }

    /**
     * 发送文本
     */
    private void sendText() {
        String text = voiceEditText.getText().toString();
        // Empty input is ignored and the field left as it is.
        if (!TextUtils.isEmpty(text)) {
            if (backMessage != null) {
                interactionListener.onFragmentInteraction(text, backMessage.getContext(), backMessage.getCt(), backMessage.getStep(), backMessage.getType());
            } else {
                // Without a backMessage fixed default values are sent.
                interactionListener.onFragmentInteraction(text, 3, 0, 0, 1);
            }
            // Clearing the field after sending keeps the next input from repeating this text.
            voiceEditText.setText("");

        }
    }

    /**
     * Implemented by the host activity: changeLayout gets the panel height, the other two get each
     * measured keyboard height.
     */
    public interface OnChangeLayoutListener {

        void changeLayout(int keyboardHeight);

        void notifyKeyBoardHeight(int keyBoardHeight);

        void saveKeyBoardHeightInfo(int keyBoardHeight);
    }

    /**
     * 初始化讯飞SDK 监听
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.d(TAG, "SpeechRecognizer init() code = " + code);
            // A failed init is only logged; nothing stops later startListening calls.
            if (code != ErrorCode.SUCCESS) {
                LogUtils.d(TAG, "初始化失败，错误码：" + code);
            }
        }
    };

    private void showToast2(String str) {
        AppContext.getInstance().getToastUtils().showToast(str);
    }

    /**
     * 识别回调监听
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            showToast2("开始说话");
            LogUtils.d(TAG, "onBeginOfSpeech");
        }

        @Override
        public void onError(SpeechError speechError) {
            // Errors are only shown while the activity exists and is not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                showToast2(speechError.getPlainDescription(true));
                LogUtils.d(TAG, "onError:" + speechError.getErrorDescription());
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            LogUtils.d(TAG, "onEvent");
        }

        @Override
        public void onEndOfSpeech() {
            showToast2("结束说话");
            LogUtils.d(TAG, "结束说话");

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean lastResult) {
            LogUtils.d(TAG, "aaaaa" + recognizerResult.getResultString() + "," + lastResult);
            appendResult(recognizerResult);
            // Each partial result updates the field, and the last one sends it at once, so voice
            // input needs no send action.
            if (lastResult) {
                sendText();
            }
        }
    };

    /**
     * LinkedHashMap keeps segments in arrival order, and a result repeating an sn replaces that
     * segment's text instead of adding to it.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();

    public void setFromTop(int isFromTop) {
        LogUtils.d("ddd", "setIsFromTop:" + isFromTop);
        fromTop = isFromTop;
    }

    /**
     * 录音后拼结果
     */
    private void appendResult(RecognizerResult recognizerResult) {
        String text = ResultParser.parse(recognizerResult.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            // Segments are keyed by the result's sn value; if parsing fails the key stays null,
            // which LinkedHashMap also accepts.
            sn = NBSJSONObjectInstrumentation.init(recognizerResult.getResultString()).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, text);

        // Rebuilds the whole text from every segment, e.g. sn 1 "hello" and sn 2 " world" give
        // "hello world".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }

        voiceEditText.setText(resultBuffer.toString());
    }

    /**
     * Only sendText reads the new value; backMessageType1 is not parsed again.
     */
    public void setBackMessage(BackMessage backMessage) {
        this.backMessage = backMessage;
    }
}
