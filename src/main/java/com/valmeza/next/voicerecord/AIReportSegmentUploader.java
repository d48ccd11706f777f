/*
 * Uploads the numbered segments of one voice recording to a server session and then asks the
 * server to merge them. Each instance queues all of its work on one single-thread executor, so
 * segment uploads, the merge task and discard run one at a time in the order they were submitted.
 * Segment metadata is kept by index in a map, and a set records which indexes have uploaded.
 * flushAndMerge sets a flag so later segments are only recorded, uploads whatever is still missing
 * in index order, and then requests the merge. Sessions are created separately through a static
 * executor that all instances share.
 */
package com.valmeza.next.voicerecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valmeza.next.api.VoiceRecordApi;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AIReportSegmentUploader {
    private static final String TAG = "AIReportSegmentUploader";
    private static final int MAX_RETRY = 3;
    /**
     * The merge call reports success with code 200 and a non-empty URL; code 422 with a list of
     * indexes means the server lacks those segments.
     */
    private static final int SEGMENTS_INCOMPLETE_CODE = 422;
    private static final int CRM_SUCCESS_CODE = 200;

    public interface MergeResultListener {
        void onSuccess(String audioUrl, long durationMs, String fileExt, String extra);

        void onError(String errorCode, String message);
    }

    public interface ProgressListener {
        void onUploadProgress(int uploaded, int total);
    }

    public interface SessionCallback {
        void onSuccess(String sessionId);

        void onError(String message);
    }

    /**
     * Static, so createSession calls from every instance run one after another; shutdown() never
     * stops it.
     */
    private static final ExecutorService SESSION_EXECUTOR = Executors.newSingleThreadExecutor();
    private final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
    private final VoiceRecordApi voiceRecordApi;
    private final String sessionId;
    private final String extra;
    /**
     * Written from the caller's thread in onSegmentReady and read on the executor thread, so both
     * collections are thread-safe.
     */
    private final Map<Integer, SegmentMeta> segmentMetaMap = new ConcurrentHashMap<>();
    private final Set<Integer> uploadedIndexes = Collections.synchronizedSet(new HashSet<>());
    /**
     * Volatile so that a flag set by the caller's thread is seen by later onSegmentReady calls on
     * other threads.
     */
    private volatile boolean mergeStarted;

    public AIReportSegmentUploader(
            Context context,
            String sessionId,
            String extra
    ) {
        SessionManager sessionManager = SessionManager.getInstance(context);
        voiceRecordApi = new VoiceRecordApi(ApiClient.getInstance(sessionManager));
        this.sessionId = sessionId;
        this.extra = extra;
    }

    /**
     * The open ID is read on the calling thread, but the callback runs on the shared executor
     * thread.
     */
    public static Future<?> createSession(
            Context context,
            String extra,
            SessionCallback callback
    ) {
        SessionManager sessionManager = SessionManager.getInstance(context);
        VoiceRecordApi api = new VoiceRecordApi(ApiClient.getInstance(sessionManager));
        String openId = sessionManager.getOpenId();
        return SESSION_EXECUTOR.submit(() -> {
            try {
                String sessionId = api.createSession(openId, extra);
                if (callback != null) {
                    callback.onSuccess(sessionId);
                }
            } catch (Exception e) {
                Log.e(TAG, "createSession failed", e);
                if (callback != null) {
                    String message = e.getMessage();
                    callback.onError(TextUtils.isEmpty(message) ? "create session failed" : message);
                }
            }
        });
    }

    /**
     * A second call with the same index replaces the stored file, and a queued upload reads
     * whichever entry is in the map when it runs.
     */
    public void onSegmentReady(File segmentFile, int index, long durationMs) {
        segmentMetaMap.put(index, new SegmentMeta(segmentFile, durationMs));
        // After the merge has started, a new segment is only recorded. The flush task copies the
        // map's keys when it runs, so a segment added after that copy is uploaded only if the
        // server later reports its index as missing.
        if (mergeStarted) {
            return;
        }
        uploadExecutor.submit(() -> uploadSegmentWithRetry(index));
    }

    public void flushAndMerge(
            int totalSegments,
            long originalDurationMs,
            ProgressListener progressListener,
            MergeResultListener listener
    ) {
        // Set before the task is queued, so onSegmentReady stops queuing its own uploads from this
        // point on.
        mergeStarted = true;
        uploadExecutor.submit(() -> {
            try {
                // Copies the keys and sorts them, so keys {2, 0, 1} are retried in the order 0, 1,
                // 2.
                List<Integer> pendingIndexes = new ArrayList<>(segmentMetaMap.keySet());
                Collections.sort(pendingIndexes);
                for (int index : pendingIndexes) {
                    if (!uploadedIndexes.contains(index)) {
                        uploadSegmentWithRetry(index);
                    }
                }
                if (progressListener != null) {
                    // Counts distinct indexes that uploaded, which can be lower than
                    // totalSegments, for example 4 of 5.
                    progressListener.onUploadProgress(uploadedIndexes.size(), totalSegments);
                }
                mergeWithRetry(totalSegments, originalDurationMs, progressListener, listener);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError("upload_failed", e.getMessage());
                }
            }
        });
    }

    public void discardSession() {
        // Queued behind any pending uploads or merge, so it runs only after they finish.
        uploadExecutor.submit(() -> {
            try {
                voiceRecordApi.discardSession(sessionId);
            } catch (Exception e) {
                // best effort, failures are ignored
            }
        });
    }

    public void shutdown() {
        uploadExecutor.shutdown();
        try {
            // Waits at most 2 seconds; tasks still running after that are not waited for.
            uploadExecutor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void mergeWithRetry(
            int totalSegments,
            long originalDurationMs,
            ProgressListener progressListener,
            MergeResultListener listener
    ) {
        // Makes at most three merge requests. A failed request and a 422 response each use one
        // attempt, so three 422 replies in a row end with "merge retry exceeded".
        for (int attempt = 0; attempt < MAX_RETRY; attempt++) {
            VoiceRecordApi.MergeResult result = requestMerge(totalSegments, originalDurationMs);
            if (result == null) {
                // continue retry
            } else if (result.code == CRM_SUCCESS_CODE && !TextUtils.isEmpty(result.url)) {
                if (listener != null) {
                    listener.onSuccess(result.url, result.durationMs, result.fileExt, result.extra);
                }
                return;
            } else if (result.code == SEGMENTS_INCOMPLETE_CODE && result.missingIndexes != null) {
                for (Integer missingIndex : result.missingIndexes) {
                    // Indexes that have no entry in the map are skipped silently by
                    // uploadSegmentWithRetry.
                    uploadSegmentWithRetry(missingIndex);
                }
                if (progressListener != null) {
                    progressListener.onUploadProgress(uploadedIndexes.size(), totalSegments);
                }
            } else {
                if (listener != null) {
                    listener.onError("merge_failed", result.message);
                }
                return;
            }
        }
        if (listener != null) {
            listener.onError("merge_failed", "merge retry exceeded");
        }
    }

    /**
     * Turns any exception into null so that mergeWithRetry counts it as a failed attempt.
     */
    private VoiceRecordApi.MergeResult requestMerge(int totalSegments, long originalDurationMs) {
        try {
            return voiceRecordApi.mergeSession(sessionId, totalSegments, originalDurationMs);
        } catch (Exception e) {
            Log.e(TAG, "merge failed", e);
            return null;
        }
    }

    private void uploadSegmentWithRetry(int index) {
        SegmentMeta meta = segmentMetaMap.get(index);
        // With no usable file, the method returns without any attempt, and the index is not marked
        // as uploaded.
        if (meta == null || meta.file == null || !meta.file.exists()) {
            return;
        }
        int attempt = 0;
        while (attempt < MAX_RETRY) {
            boolean success = uploadSegmentOnce(index, meta);
            if (success) {
                uploadedIndexes.add(index);
                return;
            }
            try {
                // exponential backoff: 1s, 2s, 4s
                long sleepMs = (long) Math.pow(2, attempt) * 1000L;
                // The sleep also runs after the third failure, so a segment that never uploads
                // waits 1000 + 2000 + 4000 = 7000 ms in total, on top of the time the calls take.
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                // An interrupt stops retrying, leaves the index unmarked and restores the
                // interrupt flag for the executor.
                Thread.currentThread().interrupt();
                return;
            }
            attempt++;
        }
    }

    private boolean uploadSegmentOnce(int index, SegmentMeta meta) {
        try {
            // The checksum is recomputed on every attempt, from the file as it is at that moment.
            String md5 = computeMd5(meta.file);
            return voiceRecordApi.uploadSegment(
                    sessionId,
                    index,
                    meta.file,
                    meta.durationMs,
                    md5
            );
        } catch (Exception e) {
            Log.e(TAG, "upload segment " + index + " failed", e);
            return false;
        }
    }

    /**
     * Builds the MD5 hex digest, with two lowercase digits per digest byte. Any exception while
     * reading gives an empty string.
     */
    private static String computeMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            FileInputStream fis = new FileInputStream(file);
            int read;
            // The read returns -1 at end of file, which ends the loop.
            while ((read = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            fis.close();
            byte[] md5 = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // A negative byte such as -1 is formatted as its unsigned value, so each byte
                // always gives exactly two digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Immutable pair of a segment file and its duration, stored by index in segmentMetaMap.
     */
    public static class SegmentMeta {
        public final File file;
        public final long durationMs;

        public SegmentMeta(File file, long durationMs) {
            this.file = file;
            this.durationMs = durationMs;
        }
    }
}
