/*
 * Runs a bottom dialog that records a voice report in segments and hands the recording off for
 * upload. The first primary tap asks the server for a session. When it arrives, a segmented
 * recorder is built, and each finished segment goes straight to the uploader. The primary button
 * then toggles between recording and paused. Cancel throws the session away. Complete pauses
 * recording, hides the dialog and asks the uploader to flush and merge while the foreground
 * service stays up. The State enum gates every click, and callbacks from other threads are posted
 * back to the main looper before they touch state or views.
 */
package com.valmeza.next.voicerecord;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valmeza.next.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;

/**
 * AI报告录音弹窗：会话创建、分段录音、上传与三按钮交互。
 */
public class AIReportVoiceRecordDialog {

    /**
     * Start times are epoch seconds taken on the first successful start. Locations are the
     * helper's cached strings. The sessionId argument is the server session id, and it may be null
     * if no session was ever created.
     */
    public interface Listener {
        void onRecordingStarted(long startTimeSec, String location);

        void onRecordingEnded(long durationMs, long startTimeSec, String location);

        void onRecordingCanceled(long durationMs, long startTimeSec, String location);

        void onUploadCompleted(String audioUrl, long durationMs, long startTimeSec, String location, String sessionId);

        void onUploadFailed(String errorMessage, String sessionId);
    }

    /**
     * The preparing label is posted with this delay and removed when the session reply arrives, so
     * a reply within 400 ms never shows it.
     */
    private static final long PREPARING_LABEL_DELAY_MS = 400L;

    private final Activity activity;
    private final String extra;
    private final long maxDurationMs;
    private final Listener listener;
    /**
     * All four handlers run on the main looper, so the posted work shares the UI thread with the
     * click handlers.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Handler waveHandler = new Handler(Looper.getMainLooper());
    private final Handler preparingHandler = new Handler(Looper.getMainLooper());

    private Dialog dialog;
    private Toast activeToast;
    private TextView tvTitle;
    private TextView tvTimer;
    private TextView tvPrimaryLabel;
    private LinearLayout btnPrimary;
    private LinearLayout btnCancel;
    private LinearLayout btnComplete;
    private RecordingWaveView recordingWaveView;

    /**
     * Moves IDLE to RECORDING, then between RECORDING and PAUSED, then ends in UPLOADING then
     * FINISHED, or in CANCELED.
     */
    private State state = State.IDLE;
    private String sessionId;
    /**
     * Zero means recording has not started yet. startRecordingInternal sets it once, and resuming
     * keeps it.
     */
    private long recordingStartTimeSec;
    /**
     * Set from the recorder's segment callback. While it is false, complete shows a toast instead
     * of uploading.
     */
    private boolean hasRecordedContent;
    private String cachedLocation = "";

    private SegmentedAudioRecorder recorder;
    private AIReportSegmentUploader uploader;
    private Future<?> createSessionFuture;
    private Runnable timerRunnable;
    private Runnable waveRunnable;
    private Runnable preparingRunnable;
    /**
     * Volatile because session callbacks read it. releaseResources sets it, so a session reply
     * that arrives after teardown is ignored.
     */
    private volatile boolean createSessionCancelled;

    private enum State {
        IDLE,
        RECORDING,
        PAUSED,
        UPLOADING,
        FINISHED,
        CANCELED
    }

    public AIReportVoiceRecordDialog(Activity activity, String extra, long maxDurationSeconds, Listener listener) {
        this.activity = activity;
        this.extra = extra;
        // For example, 300 seconds becomes 300000 ms, which the timer compares against the
        // recorder's total duration.
        this.maxDurationMs = maxDurationSeconds * 1000L;
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A stop from the foreground service is treated like the complete button and runs on the
        // UI thread.
        AIReportRecordForegroundService.setStopListener(() -> {
            activity.runOnUiThread(this::onCompleteClick);
        });
        AIReportRecordLocationHelper.warmUp(activity);
        cachedLocation = AIReportRecordLocationHelper.getCachedLocation(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ai_report_voice_record, null);
        bindViews(view);

        dialog = new Dialog(activity, R.style.Theme_ZhuGeAi_BottomDialog);
        dialog.setContentView(view);
        // The dialog cannot be cancelled by back or an outside tap, so it only closes through
        // cancel, complete or dismiss().
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The 20dp margin is converted to pixels and taken off the screen width. At density 3
            // on a 1080 px screen, the margin is 60 px and the dialog is 1020 px wide.
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f,
                    activity.getResources().getDisplayMetrics());
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels - margin,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

        // These run after show() with state still IDLE, so the primary label reads "start" and all
        // three buttons are enabled.
        initTitle();
        bindActions();
        updatePrimaryButton();
        setButtonsEnabled(true);
    }

    /**
     * Full teardown: the UI is closed and the recorder, uploader, session request and foreground
     * service are released.
     */
    public void dismiss() {
        dismissDialogOnly();
        releaseResources();
    }

    public boolean isUploading() {
        return state == State.UPLOADING;
    }

    /**
     * Closes only the UI side: the toast, the timer, the wave loop and the dialog. The recorder
     * and uploader are kept so an upload can go on after the dialog is gone.
     */
    private void dismissDialogOnly() {
        cancelPreparingLabel();
        if (activeToast != null) {
            activeToast.cancel();
            activeToast = null;
        }
        stopTimer();
        stopWaveAnimation();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Also called after an upload succeeds or fails. Setting createSessionCancelled before
     * cancelling the future makes any late session callback return early.
     */
    private void releaseResources() {
        AIReportRecordForegroundService.clearStopListener();
        AIReportRecordForegroundService.stop(activity);
        createSessionCancelled = true;
        if (createSessionFuture != null) {
            createSessionFuture.cancel(true);
            createSessionFuture = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (uploader != null) {
            uploader.shutdown();
            uploader = null;
        }
    }

    private void bindViews(View root) {
        tvTitle = root.findViewById(R.id.tv_record_title);
        tvTimer = root.findViewById(R.id.tv_record_timer);
        tvPrimaryLabel = root.findViewById(R.id.tv_record_primary_label);
        btnPrimary = root.findViewById(R.id.btn_record_primary);
        btnCancel = root.findViewById(R.id.btn_record_cancel);
        btnComplete = root.findViewById(R.id.btn_record_complete);
        recordingWaveView = root.findViewById(R.id.view_recording_wave);
    }

    private void initTitle() {
        // Produces a title such as "3月5日 14:07" followed by the localized suffix.
        String date = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date());
        String suffix = activity.getString(R.string.ai_report_record_title_suffix);
        tvTitle.setText(date + " " + suffix);
    }

    private void bindActions() {
        btnPrimary.setOnClickListener(v -> onPrimaryClick());
        btnCancel.setOnClickListener(v -> onCancelClick());
        btnComplete.setOnClickListener(v -> onCompleteClick());
    }

    /**
     * The buttons stay disabled until a session callback re-enables them, which blocks repeated
     * taps while the request is in flight. Both outcomes are posted to the main handler.
     */
    private void createSession() {
        setButtonsEnabled(false);
        preparingRunnable = () -> tvPrimaryLabel.setText(R.string.ai_report_record_preparing);
        preparingHandler.postDelayed(preparingRunnable, PREPARING_LABEL_DELAY_MS);

        createSessionCancelled = false;
        createSessionFuture = AIReportSegmentUploader.createSession(activity, extra,
                new AIReportSegmentUploader.SessionCallback() {
                    @Override
                    public void onSuccess(String sessionId) {
                        mainHandler.post(() -> onSessionCreated(sessionId));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mainHandler.post(() -> onSessionCreateFailed());
                    }
                });
    }

    /**
     * The uploader is created before the recorder so the segment callback can forward files as
     * soon as recording starts. Recording then begins right away, without a second tap.
     */
    private void onSessionCreated(String newSessionId) {
        if (createSessionCancelled || activity.isFinishing()) {
            return;
        }
        sessionId = newSessionId;
        uploader = new AIReportSegmentUploader(activity, sessionId, extra);
        recorder = new SegmentedAudioRecorder(activity, sessionId,
                new SegmentedAudioRecorder.Callback() {
                    @Override
                    public void onSegmentReady(File wavFile, int index, long durationMs) {
                        hasRecordedContent = true;
                        if (uploader != null) {
                            uploader.onSegmentReady(wavFile, index, durationMs);
                        }
                    }

                    @Override
                    public void onInterrupted(String reason) {
                        // Hops to the UI thread and changes state only if it is still RECORDING,
                        // so a paused, uploading or cancelled session is left alone.
                        activity.runOnUiThread(() -> {
                            if (state == State.RECORDING) {
                                state = State.PAUSED;
                                AIReportRecordForegroundService.updatePaused(activity,
                                        recorder != null ? recorder.getTotalDurationMs() : 0L);
                                updatePrimaryButton();
                                stopTimer();
                                stopWaveAnimation();
                                toast(R.string.ai_report_record_interrupted);
                            }
                        });
                    }
                });
        cancelPreparingLabel();
        setButtonsEnabled(true);
        startRecordingInternal();
        updatePrimaryButton();
    }

    private void onSessionCreateFailed() {
        if (createSessionCancelled || activity.isFinishing()) {
            return;
        }
        cancelPreparingLabel();
        toast(R.string.ai_report_record_session_failed);
        setButtonsEnabled(true);
        updatePrimaryButton();
    }

    private void cancelPreparingLabel() {
        if (preparingRunnable != null) {
            preparingHandler.removeCallbacks(preparingRunnable);
            preparingRunnable = null;
        }
    }

    /**
     * Used both for the first start and for resuming. Only the first call records the start time,
     * refreshes the location and notifies the listener. If start() throws IOException, state stays
     * unchanged and only a toast is shown.
     */
    private void startRecordingInternal() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.start();
            state = State.RECORDING;
            if (recordingStartTimeSec == 0L) {
                recordingStartTimeSec = System.currentTimeMillis() / 1000L;
                cachedLocation = AIReportRecordLocationHelper.getCachedLocation(activity);
                if (listener != null) {
                    listener.onRecordingStarted(recordingStartTimeSec, cachedLocation);
                }
            }
            AIReportRecordForegroundService.updateRecording(activity, recorder.getTotalDurationMs());
            updatePrimaryButton();
            startTimer();
            startWaveAnimation();
        } catch (IOException e) {
            toast(R.string.ai_report_record_start_failed);
        }
    }

    /**
     * Without a recorder, only IDLE starts a session request. After a failed request, state is
     * still IDLE, so the next tap retries.
     */
    private void onPrimaryClick() {
        if (state == State.UPLOADING) {
            return;
        }
        if (recorder == null) {
            if (state == State.IDLE) {
                createSession();
            }
            return;
        }
        if (state == State.IDLE || state == State.PAUSED) {
            startRecordingInternal();
        } else if (state == State.RECORDING) {
            recorder.pause();
            state = State.PAUSED;
            AIReportRecordForegroundService.updatePaused(activity, recorder.getTotalDurationMs());
            updatePrimaryButton();
            stopTimer();
            stopWaveAnimation();
        }
    }

    private void onCancelClick() {
        if (state == State.UPLOADING) {
            return;
        }
        // Confirmation is asked for while recording or once any audio has been captured. Otherwise
        // cancel is immediate.
        boolean needConfirm = state == State.RECORDING
                || (recorder != null && recorder.getTotalDurationMs() > 0L);
        if (!needConfirm) {
            performCancel();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ai_report_record_cancel_confirm_title)
                .setMessage(R.string.ai_report_record_cancel_confirm)
                .setNegativeButton(R.string.ai_report_record_cancel_confirm_negative, null)
                .setPositiveButton(R.string.ai_report_record_cancel_confirm_positive,
                        (d, w) -> {
                            // State is checked again because, while the confirmation is open, the
                            // max-duration timer or a service stop can already have started the
                            // upload.
                            if (state != State.UPLOADING && state != State.FINISHED) {
                                performCancel();
                            }
                        })
                .show();
    }

    private void performCancel() {
        state = State.CANCELED;
        stopTimer();
        stopWaveAnimation();
        // The duration is read before the recorder is cancelled, and that value is reported to the
        // listener.
        long duration = getDurationMs();
        if (recorder != null) {
            recorder.cancel();
        }
        if (uploader != null) {
            uploader.discardSession();
        }
        if (listener != null) {
            listener.onRecordingCanceled(duration, recordingStartTimeSec, cachedLocation);
        }
        dismiss();
    }

    private void onCompleteClick() {
        if (state == State.UPLOADING) {
            return;
        }
        // Complete first pauses an active recording. If nothing has been captured, the dialog
        // stays open in PAUSED with a toast.
        if (state == State.RECORDING) {
            recorder.pause();
            state = State.PAUSED;
            AIReportRecordForegroundService.updatePaused(activity, recorder.getTotalDurationMs());
            updatePrimaryButton();
            stopTimer();
            stopWaveAnimation();
        }
        if (!hasRecordedContent) {
            toast(R.string.ai_report_record_empty_complete);
            return;
        }
        beginUploadAfterComplete();
    }

    private void beginUploadAfterComplete() {
        // UPLOADING is set first, so every click handler returns early from here on. The location
        // is refreshed before onRecordingEnded is sent.
        state = State.UPLOADING;
        long duration = getDurationMs();
        cachedLocation = AIReportRecordLocationHelper.getCachedLocation(activity);
        if (listener != null) {
            listener.onRecordingEnded(duration, recordingStartTimeSec, cachedLocation);
        }
        AIReportRecordForegroundService.updateUploading(activity);
        dismissDialogOnly();
        finishAndUpload();
    }

    private void finishAndUpload() {
        if (recorder == null || uploader == null) {
            notifyUploadFailed(activity.getString(R.string.ai_report_record_session_failed));
            releaseResources();
            return;
        }
        // finish() returns the recorder's segments, and their count is passed on for the merge. An
        // empty list reports failure and releases everything.
        int segmentCount = recorder.finish().size();
        long totalDurationMs = recorder.getTotalDurationMs();
        if (segmentCount == 0) {
            notifyUploadFailed(activity.getString(R.string.ai_report_record_empty_complete));
            releaseResources();
            return;
        }
        uploader.flushAndMerge(segmentCount, totalDurationMs,
                (done, total) -> { },
                new AIReportSegmentUploader.MergeResultListener() {
                    @Override
                    public void onSuccess(String audioUrl, long mergedDurationMs, String fileName, String remoteSessionId) {
                        activity.runOnUiThread(() -> {
                            state = State.FINISHED;
                            // The merged duration is preferred. For example, if the server returns
                            // 0, the local total, such as 125000 ms, is reported instead.
                            long duration = mergedDurationMs > 0L ? mergedDurationMs : totalDurationMs;
                            String location = AIReportRecordLocationHelper.getCachedLocation(activity);
                            if (listener != null) {
                                listener.onUploadCompleted(audioUrl, duration, recordingStartTimeSec,
                                        location, sessionId);
                            }
                            releaseResources();
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        activity.runOnUiThread(() -> {
                            notifyUploadFailed(errorMessage);
                            releaseResources();
                        });
                    }
                });
    }

    private void notifyUploadFailed(String errorMessage) {
        if (listener != null) {
            listener.onUploadFailed(errorMessage, sessionId);
        }
    }

    /**
     * Returns 0 when no session was created, which is what cancel reports for an unstarted dialog.
     */
    private long getDurationMs() {
        if (recorder == null) {
            return 0L;
        }
        return recorder.getTotalDurationMs();
    }

    /**
     * The first tick is posted immediately, and later ticks follow every second. For example, with
     * a 60 s limit, the first tick that reads 60000 ms or more starts the upload instead of
     * rescheduling.
     */
    private void startTimer() {
        stopTimer();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                if (recorder == null) {
                    return;
                }
                long durationMs = recorder.getTotalDurationMs();
                tvTimer.setText(formatDuration(durationMs));
                if (durationMs >= maxDurationMs) {
                    // The toast comes after beginUploadAfterComplete because dismissDialogOnly
                    // cancels activeToast. Shown earlier, it would be cancelled at once.
                    beginUploadAfterComplete();
                    toast(R.string.ai_report_record_max_duration);
                    return;
                }
                timerHandler.postDelayed(this, 1000L);
            }
        };
        timerHandler.post(timerRunnable);
    }

    private void stopTimer() {
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
            timerRunnable = null;
        }
    }

    /**
     * Polls the recorder's amplitude every 80 ms. The loop stops by itself once state leaves
     * RECORDING.
     */
    private void startWaveAnimation() {
        stopWaveAnimation();
        if (recordingWaveView == null) {
            return;
        }
        recordingWaveView.setRecording(true);
        waveRunnable = new Runnable() {
            @Override
            public void run() {
                if (recorder == null || state != State.RECORDING || recordingWaveView == null) {
                    return;
                }
                recordingWaveView.updateAmplitude(recorder.getMaxAmplitude());
                waveHandler.postDelayed(this, 80L);
            }
        };
        waveHandler.post(waveRunnable);
    }

    private void stopWaveAnimation() {
        if (waveRunnable != null) {
            waveHandler.removeCallbacks(waveRunnable);
            waveRunnable = null;
        }
        if (recordingWaveView != null) {
            recordingWaveView.setRecording(false);
        }
    }

    /**
     * IDLE, UPLOADING, FINISHED and CANCELED all show the start label. The button is disabled only
     * in UPLOADING.
     */
    private void updatePrimaryButton() {
        if (state == State.RECORDING) {
            tvPrimaryLabel.setText(R.string.ai_report_record_pause);
        } else if (state == State.PAUSED) {
            tvPrimaryLabel.setText(R.string.ai_report_record_continue);
        } else {
            tvPrimaryLabel.setText(R.string.ai_report_record_start);
        }
        btnPrimary.setEnabled(state != State.UPLOADING);
    }

    private void setButtonsEnabled(boolean enabled) {
        // UPLOADING overrides enabled=true, so no button can be re-enabled during upload.
        btnPrimary.setEnabled(enabled && state != State.UPLOADING);
        btnCancel.setEnabled(enabled && state != State.UPLOADING);
        btnComplete.setEnabled(enabled && state != State.UPLOADING);
    }

    /**
     * For example, 3725000 ms becomes 3725 s, which formats as 01:02:05. Anything under a second
     * is truncated.
     */
    private String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The previous toast is cancelled first so messages replace each other instead of queuing.
     */
    private void toast(int resId) {
        if (activeToast != null) {
            activeToast.cancel();
        }
        activeToast = Toast.makeText(activity, resId, Toast.LENGTH_SHORT);
        activeToast.show();
    }
}
