/*
 * Connects a WebView page to the voice recording dialog: a JS call is accepted at once, then on
 * the UI thread the microphone permission is checked or requested before AIReportVoiceRecordDialog
 * is shown. Parameters parsed from the call's JSON wait in pending fields between the request and
 * the permission result. The dialog listener turns each recording stage into a numbered status
 * report and, on upload success or permission denial, a result envelope. Both go out through
 * AppCallJsCallback, which forSystemWebView implements by loading javascript: URLs into a WebView.
 * The Activity is held weakly, and each UI step first checks it is still alive.
 */
package com.valmeza.next.webview;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valmeza.next.R;
import com.valmeza.next.location.PermissionPurposeOverlay;
import com.valmeza.next.voicerecord.AIReportRecordHud;
import com.valmeza.next.voicerecord.AIReportVoiceRecordDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

/**
 * AI 报告语音录音桥接：
 * 负责录音权限、录音弹窗/HUD、结果回调，以及向 WebView 上报录音状态。
 *
 * <p>JS 侧调用（立即返回布尔）：
 * <pre>
 * const ok = checkDeviceAndIsLogin.deviceApi.poweredVoiceRecordingByAIReport("{\"extra\":\"...\",\"maxDurationSeconds\":300}");
 * </pre>
 *
 * <p>录音状态上报（App → JS），
 * 兼容 {@code checkDeviceAndIsLogin.deviceApi.reportX} / {@code reportX} / JSON 封装：
 * <pre>
 * (function(status, resourcesUrl, location, duration, startTime) { ... })
 * 1 录音开始
 * 2 录音取消
 * 3 录音结束
 * 4 录音完成
 * </pre>
 */
public class AIReportVoiceRecordBridge {

    private static final String TAG = "AIReportVoiceBridge";

    /**
     * Type string matched in envelopes by handleJsCallApp; CALLBACK_TYPE below tags the result
     * envelopes sent back.
     */
    public static final String JS_CALL_TYPE = "poweredVoiceRecordingByAIReport";
    public static final String CALLBACK_TYPE = "voiceRecordingByAIReport";
    /**
     * Permission results reach this bridge only when the host Activity forwards them to
     * onRequestPermissionsResult, which filters on this code.
     */
    public static final int REQUEST_CODE_RECORD_AUDIO = 1003;
    /**
     * 18 000 seconds, five hours, used whenever the call gives no maxDurationSeconds.
     */
    public static final int MAX_DURATION_SECONDS = 18000;

    /**
     * Outbound channel to the page: appCallJs carries result envelopes, reportRecordingStatus the
     * numbered stage updates.
     */
    public interface AppCallJsCallback {
        void appCallJs(String jsonData);

        /**
         * 上报录音过程状态到 WebView。
         *
         * @param recordingStatus 1 录音开始；2 录音取消；3 录音结束；4 录音完成
         * @param resourcesUrl    录音完成后的资源地址，其它状态传空字符串
         * @param location        定位信息
         * @param duration        录音时长（毫秒），开始时为 0
         * @param startTime       录音开启时时间戳（毫秒）
         */
        void reportRecordingStatus(int recordingStatus,
                                   String resourcesUrl,
                                   String location,
                                   long duration,
                                   long startTime);
    }

    /**
     * Weak, so the bridge does not keep a destroyed Activity alive.
     */
    private final WeakReference<Activity> activityRef;
    private final AppCallJsCallback appCallJsCallback;

    /**
     * At most one dialog is held; the field is cleared on cancel and when the upload ends, and
     * left set when onDestroy runs during an upload.
     */
    private AIReportVoiceRecordDialog voiceRecordDialog;
    /**
     * Written by parseParams on each call and read when the dialog is shown or permission is
     * denied, so the latest call's values win.
     */
    private String pendingExtra = "";
    private long pendingMaxDurationSeconds = MAX_DURATION_SECONDS;
    /**
     * True while a permission request started by a recording call is open;
     * onRequestPermissionsResult shows the dialog or reports denial only in that case.
     */
    private boolean pendingShowDialogAfterGrant;

    public AIReportVoiceRecordBridge(@NonNull Activity activity, @NonNull AppCallJsCallback appCallJsCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.appCallJsCallback = appCallJsCallback;
    }

    /**
     * 供 SystemWebView 场景使用，将状态上报脚本注入 WebView。
     */
    @NonNull
    public static AppCallJsCallback forSystemWebView(@Nullable WebView webView) {
        // The WebView is captured as given; a null one makes both methods do nothing.
        return new AppCallJsCallback() {
            @Override
            public void appCallJs(String jsonData) {
                if (webView == null || TextUtils.isEmpty(jsonData)) {
                    return;
                }
                // Escaped so the JSON can sit inside the single-quoted JS string argument below.
                String json = escapeForJsSingleQuotedString(jsonData);
                // loadUrl is posted to the WebView's thread so callers on any thread can report.
                webView.post(() -> webView.loadUrl(
                        "javascript:checkDeviceAndIsLogin.deviceApi.appCallJs('" + json + "')"));
            }

            @Override
            public void reportRecordingStatus(int recordingStatus,
                                              String resourcesUrl,
                                              String location,
                                              long duration,
                                              long startTime) {
                if (webView == null) {
                    return;
                }
                String script = buildReportRecordingStatusScript(
                        recordingStatus, resourcesUrl, location, duration, startTime);
                webView.post(() -> webView.loadUrl(script));
            }
        };
    }

    /**
     * Builds a self-invoking javascript: URL whose errors are caught and logged to the page
     * console; the same argument list is spliced both into a direct call and into array a, whose
     * slots map to named fields in the JSON fallback.
     */
    @NonNull
    public static String buildReportRecordingStatusScript(int recordingStatus,
                                                          String resourcesUrl,
                                                          String location,
                                                          long duration,
                                                          long startTime) {
        // Example: status 4, url a'b, empty location, duration 12000 and startTime 5000 give
        // 4,'a\'b','',12000,5000.
        String args = String.format(
                Locale.US,
                "%d,'%s','%s',%d,%d",
                recordingStatus,
                escapeForJsSingleQuotedString(resourcesUrl),
                escapeForJsSingleQuotedString(location),
                duration,
                startTime);
        // 按多个路径查找回调函数，都找不到时退回 appCallJs 的 JSON 封装
        return "javascript:(function(){"
                + "try{"
                + "var f=(window.checkDeviceAndIsLogin&&window.checkDeviceAndIsLogin.deviceApi&&window.checkDeviceAndIsLogin.deviceApi.reportCallbackForRecordingStatus)"
                + "||(window.checkDeviceAndIsLogin&&window.checkDeviceAndIsLogin.reportCallbackForRecordingStatus)"
                + "||window.reportCallbackForRecordingStatus;"
                + "if(f){f(" + args + ");}"
                + "else if(window.checkDeviceAndIsLogin&&window.checkDeviceAndIsLogin.deviceApi&&window.checkDeviceAndIsLogin.deviceApi.appCallJs){"
                + "var a=[" + args + "];"
                + "window.checkDeviceAndIsLogin.deviceApi.appCallJs(JSON.stringify({"
                + "type:'reportCallbackForRecordingStatus',"
                + "data:{recordingStatus:a[0],resourcesUrl:a[1],location:a[2],duration:a[3],startTime:a[4]}"
                + "}));}"
                + "}catch(e){console.error('[Android] reportCallbackForRecordingStatus error',e);}"
                + "})()";
    }

    /**
     * Backslashes are doubled first so the ones added for quotes and line breaks are not doubled
     * again; it's becomes it\'s, and null becomes an empty string.
     */
    static String escapeForJsSingleQuotedString(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * 参数为 JSON 字符串，立即返回 boolean。
     */
    public boolean poweredVoiceRecordingByAIReport() {
        // With no argument the payload is empty, so parseParams keeps the defaults.
        return poweredVoiceRecordingByAIReport("");
    }

    /**
     * Returns true once the work is handed to the UI thread; the permission outcome and recording
     * result arrive later through the callbacks, not this value.
     */
    public boolean poweredVoiceRecordingByAIReport(String jsonParam) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "poweredVoiceRecordingByAIReport rejected: activity unavailable");
            return false;
        }
        // A JS object passed without JSON.stringify arrives as "[object Object]" and is treated as
        // empty.
        String normalizedJson = normalizeJsonPayload(jsonParam);
        Log.d(TAG, JS_CALL_TYPE + " accepted, payload=" + normalizedJson);
        activity.runOnUiThread(() -> ensurePermissionAndShowDialog(normalizedJson));
        return true;
    }

    /**
     * Returns true both when the permission is held and when a request has just been started, so
     * true does not mean granted; the false flag keeps this request from opening the dialog by
     * itself.
     */
    public boolean checkRecordPermission() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (hasRecordPermission(activity)) {
            return true;
        }
        activity.runOnUiThread(() -> requestRecordPermission(false));
        return true;
    }

    /**
     * 处理 appCallJs 信封（type=poweredVoiceRecordingByAIReport）。
     *
     * @return true 表示已消费该消息；调用方 false 时可走通用解析。
     */
    public boolean handleJsCallApp(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonData);
            if (!JS_CALL_TYPE.equals(json.optString("type"))) {
                return false;
            }
            Object data = json.opt("data");
            // data may be a nested object or a string; String.valueOf turns either into text for
            // the JSON-string entry point.
            poweredVoiceRecordingByAIReport(data == null ? "" : String.valueOf(data));
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean isSupportPoweredVoiceRecordingByAIReport() {
        // Always true, letting the page detect the feature.
        return true;
    }

    /**
     * During an upload only the HUD is removed: the dialog is neither dismissed nor cleared, and
     * the permission overlay is left alone.
     */
    public void onDestroy() {
        if (voiceRecordDialog != null && voiceRecordDialog.isUploading()) {
            AIReportRecordHud.dismiss();
            return;
        }
        if (voiceRecordDialog != null) {
            voiceRecordDialog.dismiss();
            voiceRecordDialog = null;
        }
        PermissionPurposeOverlay.dismiss();
        AIReportRecordHud.dismiss();
    }

    public void onRequestPermissionsResult(int requestCode, @Nullable int[] grantResults) {
        if (requestCode != REQUEST_CODE_RECORD_AUDIO) {
            return;
        }
        // The purpose overlay is removed for any result with this request code, before the
        // Activity check.
        PermissionPurposeOverlay.dismiss();
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only RECORD_AUDIO is requested, so the first entry is its result; an empty array, as
        // after an interrupted request, counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted && pendingShowDialogAfterGrant) {
            pendingShowDialogAfterGrant = false;
            showVoiceRecordDialog();
        } else if (!granted && pendingShowDialogAfterGrant) {
            pendingShowDialogAfterGrant = false;
            Toast.makeText(activity, R.string.ai_report_record_permission_denied, Toast.LENGTH_SHORT).show();
            // Denial is reported with duration 0, an empty url and session id, and the extra
            // parsed for the pending call.
            notifyResult(false, "", 0, "permission_denied", pendingExtra, "");
        }
    }

    private void ensurePermissionAndShowDialog(String jsonParam) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Parsing happens before the permission check so the pending values are ready on either
        // path to the dialog.
        parseParams(jsonParam);
        if (hasRecordPermission(activity)) {
            showVoiceRecordDialog();
            return;
        }
        pendingShowDialogAfterGrant = true;
        requestRecordPermission(true);
    }

    private void requestRecordPermission(boolean showDialogAfterGrant) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (showDialogAfterGrant) {
            pendingShowDialogAfterGrant = true;
        }
        // The purpose overlay is shown alongside the system prompt and removed in
        // onRequestPermissionsResult.
        PermissionPurposeOverlay.show(activity,
                R.string.permission_purpose_mic_title,
                R.string.permission_purpose_mic_content);
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_CODE_RECORD_AUDIO);
    }

    private static boolean hasRecordPermission(@NonNull Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void parseParams(String jsonParam) {
        // Defaults are restored first so values from an earlier call never carry over when a field
        // is missing or the JSON is malformed.
        pendingExtra = "";
        pendingMaxDurationSeconds = MAX_DURATION_SECONDS;
        if (TextUtils.isEmpty(jsonParam) || "[object Object]".equals(jsonParam)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonParam);
            // A missing or unparseable value falls back to the default; no range check is made
            // here.
            pendingMaxDurationSeconds = json.optLong("maxDurationSeconds", MAX_DURATION_SECONDS);
            if (json.has("extra")) {
                Object extraObj = json.get("extra");
                // A non-string extra such as an object is kept as its JSON text, which
                // notifyResult later tries to parse back into an object.
                pendingExtra = extraObj instanceof String
                        ? (String) extraObj
                        : String.valueOf(extraObj);
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    private static String normalizeJsonPayload(String jsonParam) {
        // null also maps to empty, so the logged and parsed payload is never null.
        if (jsonParam == null || "[object Object]".equals(jsonParam)) {
            return "";
        }
        return jsonParam;
    }

    private void showVoiceRecordDialog() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second call replaces any open dialog rather than stacking another.
        if (voiceRecordDialog != null) {
            voiceRecordDialog.dismiss();
        }
        // Copied to a final local so this dialog's result carries its own extra even if a later
        // call rewrites pendingExtra.
        final String extra = pendingExtra;
        voiceRecordDialog = new AIReportVoiceRecordDialog(activity, extra, pendingMaxDurationSeconds,
                new AIReportVoiceRecordDialog.Listener() {
                    @Override
                    public void onRecordingStarted(long startTime, @Nullable String location) {
                        // 1 录音开始
                        reportRecordingStatus(1, "", location, 0L, startTime);
                    }

                    @Override
                    public void onRecordingCanceled(long duration, long startTime, @Nullable String location) {
                        // 2 录音取消
                        reportRecordingStatus(2, "", location, duration, startTime);
                        voiceRecordDialog = null;
                    }

                    @Override
                    public void onRecordingEnded(long duration, long startTime, @Nullable String location) {
                        // 3 录音结束
                        reportRecordingStatus(3, "", location, duration, startTime);
                        Activity current = activityRef.get();
                        if (current != null && !current.isFinishing()) {
                            // The uploading HUD stays until onUploadCompleted or onUploadFailed
                            // dismisses it.
                            AIReportRecordHud.showUploading(current);
                        }
                    }

                    @Override
                    public void onUploadCompleted(String fileUrl, long durationMs, long startTime,
                                                  @Nullable String location, String sessionId) {
                        AIReportRecordHud.dismiss();
                        // 4 录音完成
                        reportRecordingStatus(4, fileUrl, location, durationMs, startTime);
                        // Milliseconds are truncated to whole seconds: 12 999 ms is sent as 12.
                        notifyResult(true, fileUrl, durationMs / 1000L, "complete", extra, sessionId);
                        voiceRecordDialog = null;
                    }

                    // Clears the HUD and shows a non-empty message as a toast; this path sends no
                    // status report or result envelope.
                    @Override
                    public void onUploadFailed(String message, String sessionId) {
                        AIReportRecordHud.dismiss();
                        Activity current = activityRef.get();
                        if (current != null && !current.isFinishing() && !TextUtils.isEmpty(message)) {
                            Toast.makeText(current, message, Toast.LENGTH_SHORT).show();
                        }
                        voiceRecordDialog = null;
                    }
                });
        voiceRecordDialog.show();
    }

    private void reportRecordingStatus(int recordingStatus,
                                       String resourcesUrl,
                                       @Nullable String location,
                                       long duration,
                                       long startTime) {
        if (appCallJsCallback == null) {
            return;
        }
        appCallJsCallback.reportRecordingStatus(
                recordingStatus,
                resourcesUrl,
                location,
                duration,
                startTime);
    }

    /**
     * Sends {"type":"voiceRecordingByAIReport","data":{...}} through appCallJs; null url, reason
     * and session id become empty strings, and fileExt is always m4a.
     */
    private void notifyResult(boolean success, String url, long durationSeconds,
                              String reason, String extra, String sessionId) {
        if (appCallJsCallback == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("success", success);
            result.put("url", url != null ? url : "");
            result.put("durationSeconds", durationSeconds);
            result.put("fileExt", "m4a");
            result.put("reason", reason != null ? reason : "");
            result.put("sessionId", sessionId != null ? sessionId : "");
            if (!TextUtils.isEmpty(extra)) {
                // extra goes in as a JSON object when it parses as one and as a plain string
                // otherwise; an empty extra is left out.
                try {
                    result.put("extra", new JSONObject(extra));
                } catch (Exception ignored) {
                    result.put("extra", extra);
                }
            }
            JSONObject envelope = new JSONObject();
            envelope.put("type", CALLBACK_TYPE);
            envelope.put("data", result);
            appCallJsCallback.appCallJs(envelope.toString());
        } catch (Exception ignored) {
        }
    }
}
