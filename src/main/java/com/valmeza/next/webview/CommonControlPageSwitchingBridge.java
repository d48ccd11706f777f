/*
 * Receives page-switch and download requests from web content. A page-switch request opens
 * KnowledgeSkillsActivity with the given URL only when the URL is non-empty and the tag is one of
 * the five TAB_ codes. Download requests go to a CommonDownloadBridge that this class creates and
 * exposes, so the host can route permission results to it. The Activity is held weakly and checked
 * before each use.
 */
package com.valmeza.next.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class CommonControlPageSwitchingBridge {

    /**
     * The accepted tag codes are 101 to 105; for example, a tagType of 106 opens nothing and
     * reports nothing.
     */
    static final int TAB_HOME = 101;
    static final int TAB_AI_TASK = 102;
    static final int TAB_AI_ASSISTANT = 103;
    static final int TAB_KNOWLEDGE_SKILLS = 104;
    static final int TAB_MINE = 105;

    /**
     * Weakly held so the Activity can still be collected; each use reads it again and gives up
     * when it is null or finishing.
     */
    private final WeakReference<Activity> activityRef;
    private final CommonDownloadBridge downloadBridge;

    public CommonControlPageSwitchingBridge(Activity activity) {
        activityRef = new WeakReference<>(activity);
        downloadBridge = new CommonDownloadBridge(activity);
    }

    public CommonDownloadBridge getDownloadBridge() {
        return downloadBridge;
    }

    @JavascriptInterface
    public void downloadFileByUrl(String fileUrl, String fileTitle) {
        downloadBridge.downloadFileByUrl(fileUrl, fileTitle);
    }

    @JavascriptInterface
    public void controlPageSwitching(final String url, int tagType) {
        // The two-argument form from JavaScript forwards with openNew set to false.
        controlPageSwitching(url, tagType, false);
    }
    @JavascriptInterface
    public void controlPageSwitching(final String url, final int tagType, boolean openNew) {
        // JavaScript interface calls arrive off the UI thread, so the work is posted to the UI
        // thread and the Activity is checked again inside run(), since it may finish in between.
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity a = activityRef.get();
                if (a == null || a.isFinishing()) return;
                // An empty URL or an unknown tag drops the request silently, with no callback to
                // the page.
                if (TextUtils.isEmpty(url) || !isValidControlPageSwitchingTagType(tagType)) {
                    return;
                }
                // The tag only decides whether the call goes ahead; every accepted tag opens the
                // same destination with the URL.
                KnowledgeSkillsActivity.start(a, url);
            }
        });
    }

    private boolean isValidControlPageSwitchingTagType(int tagType) {
        return tagType == TAB_HOME
                || tagType == TAB_AI_TASK
                || tagType == TAB_AI_ASSISTANT
                || tagType == TAB_KNOWLEDGE_SKILLS
                || tagType == TAB_MINE;
    }
}
