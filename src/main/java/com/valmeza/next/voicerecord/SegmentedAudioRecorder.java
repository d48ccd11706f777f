/*
 * Records microphone audio into a per-session directory as a sequence of numbered AAC/M4A files,
 * starting a new file every ten minutes and whenever recording resumes after a pause. start, pause
 * and a main-looper slice timer each close or open one MediaRecorder segment, and they keep the
 * index maps, the running total of finished time and the open segment's start time in step. Each
 * segment closed by pause, finish, the slice timer or an interruption is reported through
 * Callback. Media errors or lost audio focus stop the open segment and raise onInterrupted. Public
 * methods mostly lock on the instance; finish returns the surviving files in index order, while
 * cancel deletes them.
 */
package com.valmeza.next.voicerecord;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 分片录音控制器：
 * 1) 每达到 10 分钟自动切片；
 * 2) 暂停/恢复按分片语义执行；
 * 3) 提供总时长、分片信息和分片文件列表。
 */
public class SegmentedAudioRecorder {

    public interface Callback {
        /**
         * 一个分片已完成输出（已停止写入 m4a）。
         */
        void onSegmentReady(File file, int segmentIndex, long durationMs);

        /**
         * 录音被系统或外部事件中断。
         */
        void onInterrupted(String reason);
    }

    /**
     * Ten minutes, 600 000 ms: the length after which performAutoSlice closes the running file and
     * opens the next one.
     */
    public static final long SEGMENT_SLICE_MS = 10L * 60L * 1000L;
    public static final long MAX_DURATION_MS = 300L * 60L * 1000L;
    private static final int AUDIO_BIT_RATE = 64_000;

    private final Context appContext;
    private final Callback callback;
    private final String sessionId;
    private final File sessionDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Timer handler for slicing; it runs performAutoSlice on the main thread, the same looper
     * mainHandler uses.
     */
    private final Handler sliceHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by 1-based segment index; an entry is added only once that segment's recorder has
     * started, so an index whose start failed has no file.
     */
    private final Map<Integer, File> segmentFiles = new LinkedHashMap<>();
    /**
     * Filled only when a segment is stopped through stopCurrentSegmentInternal, so the open
     * segment and segments dropped by cancel or release have no duration here.
     */
    private final Map<Integer, Long> segmentDurations = new LinkedHashMap<>();

    private MediaRecorder mediaRecorder;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private AudioFocusRequest audioFocusRequest;

    private boolean isRecording;
    private boolean cancelled;
    /**
     * Index the next segment will take; it is bumped before the recorder starts, so a failed start
     * still uses up its number.
     */
    private int nextSegmentIndex = 1;
    /**
     * -1 while no segment is open.
     */
    private int currentRecordingIndex = -1;
    /**
     * Sum of every segment stopped through stopCurrentSegmentInternal; getTotalDurationMs adds the
     * open segment on top.
     */
    private long completedDurationMs;
    /**
     * Taken from elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
     * changes.
     */
    private long currentSegmentStartElapsed;
    private Runnable autoSliceRunnable;

    public SegmentedAudioRecorder(Context context, String sessionId, Callback callback) {
        this.appContext = context.getApplicationContext();
        this.sessionId = sessionId;
        this.callback = callback;
        // Placed under the app-specific external Music directory at ai_report_record/<sessionId>,
        // so each session's segments stay apart; the mkdirs result is not checked.
        this.sessionDir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                "ai_report_record/" + sessionId);
        if (!sessionDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            sessionDir.mkdirs();
        }
        // Only builds the manager and listener here; focus is requested on each start and given
        // back on finish, cancel or release.
        initAudioFocus();
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getSessionDir() {
        return sessionDir;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * MediaRecorder reports the peak since its previous call, so polling gives the level over each
     * polling interval; 0 whenever no segment is open.
     */
    public synchronized int getMaxAmplitude() {
        if (mediaRecorder == null || !isRecording) {
            return 0;
        }
        return mediaRecorder.getMaxAmplitude();
    }

    /**
     * Used both for the first start and to resume after pause; each call opens a fresh segment
     * file rather than appending to the last one.
     */
    public synchronized void start() throws IOException {
        if (cancelled) {
            throw new IllegalStateException("recorder cancelled");
        }
        if (isRecording) {
            return;
        }
        int nextIndex = nextSegmentIndex++;
        currentRecordingIndex = nextIndex;
        // If this throws, isRecording stays false and no timer is set, but the index taken above
        // is not reused.
        startRecordingInternal(nextIndex);
        isRecording = true;
        // The start time is taken after the recorder is running, so setup time is not counted.
        currentSegmentStartElapsed = SystemClock.elapsedRealtime();
        requestAudioFocus();
        scheduleAutoSlice();
    }

    public synchronized void pause() {
        if (!isRecording) {
            return;
        }
        // Closes the segment and fires onSegmentReady; the next start opens a new file.
        stopCurrentSegmentInternal();
        isRecording = false;
        clearAutoSlice();
    }

    /**
     * Closes the open segment, if any, and returns what is on disk; the session directory and maps
     * are kept.
     */
    public synchronized List<File> finish() {
        if (isRecording) {
            stopCurrentSegmentInternal();
        }
        abandonAudioFocus();
        clearAutoSlice();
        releaseMediaRecorder();
        return getOrderedSegmentFiles();
    }

    public synchronized void cancel() {
        cancelled = true;
        if (isRecording) {
            // Stops without stopCurrentSegmentInternal, so the partial segment is neither timed
            // nor reported before its file is deleted.
            stopMediaRecorderQuietly();
            isRecording = false;
        }
        abandonAudioFocus();
        clearAutoSlice();
        releaseMediaRecorder();
        deleteSessionDir();
        segmentFiles.clear();
        segmentDurations.clear();
    }

    /**
     * Example: finished segments of 600 000 and 120 000 ms plus 30 000 ms into the open one give
     * 750 000.
     */
    public synchronized long getTotalDurationMs() {
        long total = completedDurationMs;
        if (isRecording) {
            total += SystemClock.elapsedRealtime() - currentSegmentStartElapsed;
        }
        return total;
    }

    public synchronized int getSegmentCount() {
        return segmentFiles.size();
    }

    public synchronized int getNextSegmentIndex() {
        return nextSegmentIndex;
    }

    /**
     * Walks indexes 1 to nextSegmentIndex - 1, skipping gaps and files no longer on disk; with
     * segments 1 and 3 present and 2 never started, the list is segment_001, segment_003.
     */
    public synchronized List<File> getOrderedSegmentFiles() {
        List<File> result = new ArrayList<>();
        for (int i = 1; i < nextSegmentIndex; i++) {
            File f = segmentFiles.get(i);
            if (f != null && f.exists()) {
                result.add(f);
            }
        }
        return result;
    }

    public synchronized long getSegmentDurationMs(int index) {
        Long value = segmentDurations.get(index);
        return value == null ? 0L : value;
    }

    /**
     * Same teardown as cancel, without marking the recorder cancelled or deleting files; the open
     * segment is stopped but not reported.
     */
    public void release() {
        synchronized (this) {
            if (isRecording) {
                stopMediaRecorderQuietly();
                isRecording = false;
            }
            abandonAudioFocus();
            clearAutoSlice();
            releaseMediaRecorder();
        }
    }

    /**
     * Any previous recorder is released first so only one holds the microphone; the index is
     * padded to three digits, so 7 gives segment_007.m4a.
     */
    private void startRecordingInternal(int segmentIndex) throws IOException {
        releaseMediaRecorder();
        mediaRecorder = new MediaRecorder();
        String filename = String.format(Locale.US, "segment_%03d.m4a", segmentIndex);
        File file = new File(sessionDir, filename);

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 44.1 kHz mono AAC at 64 kbit/s comes to about 4.8 MB per ten-minute segment.
        mediaRecorder.setAudioSamplingRate(44_100);
        mediaRecorder.setAudioChannels(1);
        mediaRecorder.setAudioEncodingBitRate(AUDIO_BIT_RATE);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        // The error is posted to the main looper, where handleRecordingInterrupted takes the lock.
        mediaRecorder.setOnErrorListener((mr, what, extra) -> mainHandler.post(this::handleRecordingInterrupted));

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Stored only after start succeeds, so a failed segment leaves no entry.
            segmentFiles.put(segmentIndex, file);
        } catch (Exception e) {
            releaseMediaRecorder();
            throw new IOException("Failed to start segment " + segmentIndex, e);
        }
    }

    private void stopCurrentSegmentInternal() {
        // Measured before stopping; Math.max keeps it non-negative. Example: start at 1 000 and
        // stop at 601 000 elapsed adds 600 000 ms.
        long segmentDurationMs = Math.max(0L, SystemClock.elapsedRealtime() - currentSegmentStartElapsed);
        completedDurationMs += segmentDurationMs;
        File segmentFile = segmentFiles.get(currentRecordingIndex);
        stopMediaRecorderQuietly();
        if (segmentFile != null) {
            segmentDurations.put(currentRecordingIndex, segmentDurationMs);
            if (callback != null) {
                // Invoked while holding the lock, on the calling thread, which is the main thread
                // for slices and interruptions.
                callback.onSegmentReady(segmentFile, currentRecordingIndex, segmentDurationMs);
            }
        }
        currentRecordingIndex = -1;
    }

    /**
     * Runs from the slice timer; the checks under the lock drop a tick that races with pause,
     * cancel or an interruption.
     */
    private void performAutoSlice() {
        synchronized (this) {
            if (!isRecording || cancelled) {
                return;
            }
            try {
                stopCurrentSegmentInternal();
                int nextIndex = nextSegmentIndex++;
                currentRecordingIndex = nextIndex;
                startRecordingInternal(nextIndex);
                // The new start time is taken only here, so the gap between closing one segment
                // and opening the next is not counted.
                currentSegmentStartElapsed = SystemClock.elapsedRealtime();
                scheduleAutoSlice();
            } catch (IOException e) {
                // The previous segment is already closed and counted, so only the state is reset.
                isRecording = false;
                currentRecordingIndex = -1;
                clearAutoSlice();
                if (callback != null) {
                    callback.onInterrupted("recording_interrupted");
                }
            }
        }
    }

    /**
     * Shared by recorder errors and audio-focus loss; once the segment is stopped a second signal
     * returns early and does nothing.
     */
    private void handleRecordingInterrupted() {
        synchronized (this) {
            if (!isRecording) {
                return;
            }
            stopCurrentSegmentInternal();
            isRecording = false;
            clearAutoSlice();
        }
        // Fired after the lock is released, unlike onSegmentReady.
        if (callback != null) {
            callback.onInterrupted("recording_interrupted");
        }
    }

    private void scheduleAutoSlice() {
        // Clearing first keeps at most one slice pending.
        clearAutoSlice();
        autoSliceRunnable = this::performAutoSlice;
        sliceHandler.postDelayed(autoSliceRunnable, SEGMENT_SLICE_MS);
    }

    private void clearAutoSlice() {
        if (autoSliceRunnable != null) {
            sliceHandler.removeCallbacks(autoSliceRunnable);
            autoSliceRunnable = null;
        }
    }

    /**
     * MediaRecorder.stop throws when no valid data was captured, as when stopped right after
     * starting; that is swallowed and the recorder is still released.
     */
    private void stopMediaRecorderQuietly() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (Exception ignored) {
        }
        releaseMediaRecorder();
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            try {
                // Failures in reset or release are ignored, and the field is nulled either way.
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (Exception ignored) {
            }
            mediaRecorder = null;
        }
    }

    /**
     * Deletes only direct children of the session directory, then the directory; delete results
     * are ignored.
     */
    private void deleteSessionDir() {
        if (!sessionDir.exists()) {
            return;
        }
        File[] files = sessionDir.listFiles();
        if (files != null) {
            for (File f : files) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
        //noinspection ResultOfMethodCallIgnored
        sessionDir.delete();
    }

    private void initAudioFocus() {
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Any loss, including short and duckable ones, ends the open segment; nothing here resumes
        // recording when focus returns.
        audioFocusListener = focusChange -> {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mainHandler.post(this::handleRecordingInterrupted);
            }
        };
    }

    private void requestAudioFocus() {
        if (audioManager == null) {
            return;
        }
        // API 26 and up takes an AudioFocusRequest; the same object is kept for abandonAudioFocus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(audioFocusListener, mainHandler)
                    .build();
            audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            //noinspection deprecation
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }
        // Falls back to the listener form when no request was built, for example when cancel runs
        // before any start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else if (audioFocusListener != null) {
            //noinspection deprecation
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
}
