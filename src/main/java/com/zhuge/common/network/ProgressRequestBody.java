/*
 * OkHttp request body that streams a file and reports upload progress. writeTo copies the file
 * into the sink in 8 KB chunks and works out a whole percentage after each chunk. It posts that
 * percentage to UploadCallbacks on the main thread only when the value changes. At the end it
 * posts onFinish, or it posts onError and rethrows if reading or writing fails. contentLength
 * equals the file size, so the request declares its exact length.
 */
package com.zhuge.common.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体，边写边通过 UploadCallbacks 报告百分比进度。
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;
    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplies before dividing so the percentage keeps its precision in long
                // arithmetic. For example, total 20000 and uploaded 8192 gives 819200 / 20000 =
                // 40. An empty file reports 100, which avoids dividing by zero.
                final int percent = total == 0 ? 100 : (int) (100 * uploaded / total);
                // Repeated values are skipped, so one upload posts at most 101 updates (0 through
                // 100) however many chunks it has.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> listener.onProgressUpdate(percent));
                }
            }
        } catch (IOException e) {
            handler.post(listener::onError);
            // Rethrown after onError is posted so that OkHttp still fails the call, and onFinish
            // is then never posted.
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
