/*
 * Progress listener for ProgressRequestBody: percentage updates followed by either onError or
 * onFinish, never both.
 */
package com.zhuge.common.network;

/**
 * ProgressRequestBody 的上传进度回调，均在主线程调用。
 */
public interface UploadCallbacks {

    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
