/*
 * Drives a phone login in three steps: fetch a captcha image, request an SMS code with the captcha
 * id and the user's answer, then log in and store the session. Every network call runs on one
 * single-thread executor, so requests run one at a time in the order they were submitted. Results
 * come back through LiveData with postValue. Each UI change copies the current UiState, edits the
 * copy and publishes it. captchaId and smsSentForCurrentPhone carry progress from one step to the
 * next, and login insists on an earlier successful SMS send whenever smsRequired is set.
 */
package com.valmeza.next.auth;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmeza.next.api.AuthApi;
import com.valmeza.next.model.CaptchaResult;
import com.valmeza.next.model.LoginResult;
import com.valmeza.next.model.SmsCodeResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.session.SessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginViewModel extends AndroidViewModel {

    /**
     * Seeded with a default UiState so getValue is non-null before the first post; the defaults
     * show the captcha and SMS fields and require an SMS code.
     */
    private final MutableLiveData<UiState> uiState = new MutableLiveData<>(new UiState());
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<LoginResult> loginSuccess = new MutableLiveData<>();
    /**
     * One worker thread queues requests behind each other; a login tapped while a captcha is still
     * loading waits for that load to finish.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SessionManager sessionManager;
    private final AuthApi authApi;
    private CountDownTimer countDownTimer;
    /**
     * Empty until a captcha fetch returns; sendSmsCode refuses to run while it is empty.
     */
    private String captchaId = "";
    /**
     * Set after a successful SMS request and never cleared in this class; login checks it only
     * while smsRequired is true.
     */
    private boolean smsSentForCurrentPhone;

    public LoginViewModel(Application application) {
        super(application);
        sessionManager = SessionManager.getInstance(application);
        authApi = new AuthApi(ApiClient.getInstance(sessionManager));
    }

    public LiveData<UiState> getUiState() {
        return uiState;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<LoginResult> getLoginSuccess() {
        return loginSuccess;
    }

    public void loadCaptcha() {
        // Runs on the executor, so results are published with postValue rather than setValue.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CaptchaResult result = authApi.fetchCaptcha();
                    // Stored before the image is checked, so it holds the new id even when the
                    // image fails to decode.
                    captchaId = result.getCaptchaId();
                    Bitmap bitmap = decodeCaptcha(result.getImageBase64());
                    if (bitmap == null || TextUtils.isEmpty(captchaId)) {
                        toastMessage.postValue("图文验证码加载失败");
                        return;
                    }
                    // Builds on the latest published state so fields set by other steps, such as
                    // the countdown text, are kept.
                    UiState next = copyState(uiState.getValue());
                    next.captchaBitmap = bitmap;
                    next.captchaVisible = true;
                    uiState.postValue(next);
                } catch (Exception e) {
                    toastMessage.postValue(resolveMessage(e, "图文验证码加载失败"));
                }
            }
        });
    }

    /**
     * Validation runs on the caller's thread and uses setValue, so this must be called on the main
     * thread; only the request itself goes to the executor.
     */
    public void sendSmsCode(final String phone, final String captchaCode) {
        if (!isValidPhone(phone)) {
            toastMessage.setValue("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(captchaId)) {
            toastMessage.setValue("请先刷新图文验证码");
            return;
        }
        if (TextUtils.isEmpty(captchaCode)) {
            toastMessage.setValue("请输入图文验证码");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Phone and captcha answer are trimmed here, but isValidPhone checked the
                    // untrimmed phone.
                    SmsCodeResult result = authApi.sendSmsCode(phone.trim(), captchaId, captchaCode.trim());
                    smsSentForCurrentPhone = true;
                    UiState next = copyState(uiState.getValue());
                    // After any successful send the phone is locked and the captcha hidden; the
                    // server's requiresSmsCode decides whether the SMS field stays visible and
                    // required.
                    next.phoneLocked = true;
                    next.smsRequired = result.requiresSmsCode();
                    next.captchaVisible = false;
                    next.smsVisible = result.requiresSmsCode();
                    uiState.postValue(next);
                    if (result.requiresSmsCode()) {
                        toastMessage.postValue("短信验证码已发送");
                        // Uses the server's expiry when positive, otherwise 60; for example,
                        // expireSec 0 gives a 60-second countdown.
                        final int seconds = result.getExpireSec() > 0 ? result.getExpireSec() : 60;
                        // CountDownTimer needs a Looper thread, so start it on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                startCountdown(seconds);
                            }
                        });
                    } else {
                        toastMessage.postValue("手机号验证已通过，可直接登录");
                    }
                } catch (Exception e) {
                    toastMessage.postValue(resolveMessage(e, "短信发送失败"));
                }
            }
        });
    }

    /**
     * In SMS mode the code must be 4 to 6 digits, so "12345" passes while "123" or "12a45" fail.
     * loggingIn is set at once on the caller's thread, before the request is queued.
     */
    public void login(final String phone, final String smsCode) {
        if (!isValidPhone(phone)) {
            toastMessage.setValue("请输入正确的手机号");
            return;
        }
        UiState currentState = uiState.getValue();
        if (currentState != null && currentState.smsRequired) {
            if (!smsSentForCurrentPhone) {
                toastMessage.setValue("请先获取短信验证码");
                return;
            }
            if (!smsCode.matches("\\d{4,6}")) {
                toastMessage.setValue("请输入短信验证码");
                return;
            }
        }

        UiState loginState = copyState(currentState);
        loginState.loggingIn = true;
        uiState.setValue(loginState);

        // Sends an empty code when the server said no SMS is needed; if the state is somehow null,
        // the typed code is sent unchanged.
        final String finalSms = currentState != null && !currentState.smsRequired ? "" : smsCode;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LoginResult result = authApi.login(phone.trim(), finalSms);
                    // A reply without a token or with a userId of zero or less is treated as a
                    // failure, and loggingIn is cleared so the button can be used again.
                    if (TextUtils.isEmpty(result.getToken()) || result.getUserId() <= 0) {
                        toastMessage.postValue("登录结果不完整，请稍后重试");
                        resetLoggingState();
                        return;
                    }
                    // The session is stored before loginSuccess fires, so observers that navigate
                    // away already see it; loggingIn stays true on this path.
                    sessionManager.applyLoginResult(result);
                    loginSuccess.postValue(result);
                } catch (Exception e) {
                    toastMessage.postValue(resolveMessage(e, "登录失败"));
                    resetLoggingState();
                }
            }
        });
    }

    /**
     * Called from the executor thread, hence postValue.
     */
    private void resetLoggingState() {
        UiState next = copyState(uiState.getValue());
        next.loggingIn = false;
        uiState.postValue(next);
    }

    /**
     * CountDownTimer needs a Looper thread, so this runs only on the main thread. Cancelling the
     * previous timer keeps a single timer writing the button text.
     */
    private void startCountdown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                UiState next = copyState(uiState.getValue());
                next.smsButtonEnabled = false;
                // Whole seconds left, rounded down; 59,999 ms remaining shows as 59.
                next.smsButtonText = (millisUntilFinished / 1000) + "s后重发";
                uiState.postValue(next);
            }

            @Override
            public void onFinish() {
                UiState next = copyState(uiState.getValue());
                next.smsButtonEnabled = true;
                next.smsButtonText = "重新获取";
                uiState.postValue(next);
            }
        }.start();
    }

    /**
     * Accepts either raw Base64 or a data-URI style value, dropping everything up to and including
     * the first comma. Base64.decode throws on malformed input, which loadCaptcha's catch turns
     * into a toast. BitmapFactory returns null when the bytes are not an image.
     */
    private Bitmap decodeCaptcha(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String normalized = value;
        int marker = normalized.indexOf(',');
        if (marker >= 0) {
            normalized = normalized.substring(marker + 1);
        }
        byte[] bytes = Base64.decode(normalized, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private boolean isValidPhone(String phone) {
        // Exactly eleven digits starting with 1; a value with leading or trailing spaces fails.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    private String resolveMessage(Exception exception, String fallback) {
        // Only ApiException messages are shown to the user; any other exception, or an
        // ApiException without a message, yields the fallback text.
        if (exception instanceof ApiException) {
            String message = exception.getMessage();
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return fallback;
    }

    /**
     * Returns a copy of the current state, or a fresh default when none is set. Callers change
     * the copy and post it, so an object already handed to observers is never changed again.
     */
    private UiState copyState(UiState state) {
        UiState copy = new UiState();
        if (state == null) {
            return copy;
        }
        // The bitmap reference is shared between copies, not duplicated.
        copy.captchaBitmap = state.captchaBitmap;
        copy.captchaVisible = state.captchaVisible;
        copy.smsVisible = state.smsVisible;
        copy.smsRequired = state.smsRequired;
        copy.phoneLocked = state.phoneLocked;
        copy.loggingIn = state.loggingIn;
        copy.smsButtonText = state.smsButtonText;
        copy.smsButtonEnabled = state.smsButtonEnabled;
        return copy;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer so it cannot post state after the ViewModel is gone; shutdownNow also
        // interrupts any request still running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        executor.shutdownNow();
    }

    /**
     * Fields are private with getters only, so only LoginViewModel, through copyState, can change
     * them.
     */
    public static class UiState {
        private Bitmap captchaBitmap;
        private boolean captchaVisible = true;
        private boolean smsVisible = true;
        private boolean smsRequired = true;
        private boolean phoneLocked;
        private boolean loggingIn;
        private String smsButtonText = "获取短信验证码";
        private boolean smsButtonEnabled = true;

        public Bitmap getCaptchaBitmap() {
            return captchaBitmap;
        }

        public boolean isCaptchaVisible() {
            return captchaVisible;
        }

        public boolean isSmsVisible() {
            return smsVisible;
        }

        public boolean isSmsRequired() {
            return smsRequired;
        }

        public boolean isPhoneLocked() {
            return phoneLocked;
        }

        public boolean isLoggingIn() {
            return loggingIn;
        }

        public String getSmsButtonText() {
            return smsButtonText;
        }

        public boolean isSmsButtonEnabled() {
            return smsButtonEnabled;
        }
    }
}
