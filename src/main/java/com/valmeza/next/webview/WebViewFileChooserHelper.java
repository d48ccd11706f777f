/*
 * Connects a WebView's file-chooser request to an activity result. onShowFileChooser stores the
 * page's callback and launches the intent built from the request parameters, or a GET_CONTENT
 * intent if that fails. The host activity must forward its results to onActivityResult, which
 * turns them into URIs, delivers them once and clears the callback. Only one callback is held at a
 * time, and a new request or cancelPending answers the old one with null.
 */
package com.valmeza.next.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public final class WebViewFileChooserHelper {
    /**
     * Both the primary and the fallback launch use this code, and onActivityResult ignores every
     * other code.
     */
    public static final int REQUEST_CODE = 2002;

    private final Activity activity;
    /**
     * Non-null only between a successful launch and its result or cancellation.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public WebViewFileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Any earlier request is answered with null first, so a replaced callback is not left
        // waiting.
        cancelPending();
        filePathCallback = callback;
        if (filePathCallback == null) {
            return false;
        }
        Intent chooserIntent = buildCreateIntent(params);
        if (startChooser(chooserIntent)) {
            return true;
        }
        Intent fallbackIntent = buildGetContentIntent(params);
        if (startChooser(fallbackIntent)) {
            return true;
        }
        // Neither intent could start, so the callback is answered with null and true is returned
        // because it has already been handled.
        cancelPending();
        return true;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || filePathCallback == null) {
            return false;
        }
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        // When parseResult finds nothing in an OK result, the single data URI is used, or else
        // every clip item; for example, three clip items give a three-element array.
        if ((results == null || results.length == 0) && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getData() != null) {
                results = new Uri[]{data.getData()};
            } else if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                int count = data.getClipData().getItemCount();
                results = new Uri[count];
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = data.getClipData().getItemAt(i);
                    results[i] = item.getUri();
                }
            }
        }
        // A null result, as from a cancelled picker, is passed through unchanged.
        filePathCallback.onReceiveValue(results);
        // Clearing the callback keeps a later cancelPending or repeated result from answering
        // twice.
        filePathCallback = null;
        return true;
    }

    public void cancelPending() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private boolean startChooser(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            // Only ActivityNotFoundException is caught, which lets the caller try the fallback
            // intent.
            activity.startActivityForResult(intent, REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private Intent buildCreateIntent(WebChromeClient.FileChooserParams params) {
        if (params == null) {
            return null;
        }
        try {
            // A failure in createIntent becomes null, so the fallback is tried instead.
            return params.createIntent();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Intent buildGetContentIntent(WebChromeClient.FileChooserParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String mimeType = resolveMimeType(params == null ? null : params.getAcceptTypes());
        intent.setType(mimeType);
        // Multiple selection is allowed only in MODE_OPEN_MULTIPLE; null params give single
        // selection.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params != null
                && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        return intent;
    }

    // Returns the single MIME type named by the accept list, or "*/*" when none or several differ.
    private static String resolveMimeType(String[] acceptTypes) {
        if (acceptTypes == null || acceptTypes.length == 0) {
            return "*/*";
        }
        String mimeType = null;
        for (String type : acceptTypes) {
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            String[] parts = type.split(",");
            for (String part : parts) {
                String candidate = part.trim();
                if (TextUtils.isEmpty(candidate) || candidate.startsWith(".")) {
                    continue;
                }
                if (mimeType == null) {
                    mimeType = candidate;
                } else if (!TextUtils.equals(mimeType, candidate)) {
                    return "*/*";
                }
            }
        }
        return mimeType == null ? "*/*" : mimeType;
    }
}
