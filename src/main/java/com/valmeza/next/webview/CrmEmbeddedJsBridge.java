/*
 * Gathers the page-switching, download and voice-recording calls into one JavaScript interface
 * object for an embedded WebView. Each method forwards to one of two inner bridges built in the
 * constructor. Downloads pass through the page-switching bridge, which owns the
 * CommonDownloadBridge. The getters let the host reach the inner bridges, for example to route
 * permission results. The host must call onDestroy when the page is torn down.
 */
package com.valmeza.next.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class CrmEmbeddedJsBridge {

    private final CommonControlPageSwitchingBridge pageSwitchingBridge;
    private final AIReportVoiceRecordBridge voiceRecordBridge;

    public CrmEmbeddedJsBridge(Activity activity, WebView webView) {
        pageSwitchingBridge = new CommonControlPageSwitchingBridge(activity);
        // The voice bridge gets the WebView wrapped by forSystemWebView, tying it to this page's
        // WebView.
        voiceRecordBridge = new AIReportVoiceRecordBridge(activity, AIReportVoiceRecordBridge.forSystemWebView(webView));
    }

    public CommonControlPageSwitchingBridge getPageSwitchingBridge() {
        return pageSwitchingBridge;
    }

    public AIReportVoiceRecordBridge getVoiceRecordBridge() {
        return voiceRecordBridge;
    }

    @JavascriptInterface
    public void controlPageSwitching(String url, int tagType) {
        // The two-argument form is fixed to openNew false, like the inner bridge's own overload.
        pageSwitchingBridge.controlPageSwitching(url, tagType, false);
    }

    @JavascriptInterface
    public void controlPageSwitching(String url, int tagType, boolean openNew) {
        pageSwitchingBridge.controlPageSwitching(url, tagType, openNew);
    }

    @JavascriptInterface
    public void downloadFileByUrl(String fileUrl, String fileTitle) {
        // Passes through the page-switching bridge; storage permission results therefore belong to
        // getPageSwitchingBridge().getDownloadBridge().
        pageSwitchingBridge.downloadFileByUrl(fileUrl, fileTitle);
    }

    @JavascriptInterface
    public boolean isSupportPoweredVoiceRecordingByAIReport() {
        return voiceRecordBridge.isSupportPoweredVoiceRecordingByAIReport();
    }

    @JavascriptInterface
    public boolean poweredVoiceRecordingByAIReport() {
        return voiceRecordBridge.poweredVoiceRecordingByAIReport();
    }

    @JavascriptInterface
    public boolean poweredVoiceRecordingByAIReport(String callbackName) {
        return voiceRecordBridge.poweredVoiceRecordingByAIReport(callbackName);
    }

    @JavascriptInterface
    public boolean checkRecordPermission() {
        return voiceRecordBridge.checkRecordPermission();
    }

    @JavascriptInterface
    public void jsCallApp(String paramsJson) {
        // The boolean that handleJsCallApp returns is discarded here, so JavaScript sees no
        // result.
        voiceRecordBridge.handleJsCallApp(paramsJson);
    }

    /**
     * Only the voice bridge is torn down here; the page-switching side holds the Activity weakly
     * and has no teardown call.
     */
    public void onDestroy() {
        voiceRecordBridge.onDestroy();
    }
}
