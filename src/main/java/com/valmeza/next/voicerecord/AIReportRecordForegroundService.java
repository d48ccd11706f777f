/*
 * An activity sends update intents through startForegroundService, each carrying a state and the
 * length recorded so far. Every onStartCommand rebuilds the custom notification and posts it again
 * with startForeground under one fixed id, so the latest state replaces the previous one. The stop
 * icon sends ACTION_STOP back to this same service, which only forwards it to the static
 * StopListener. Ending the service is left to stop(). The listener is a process-wide static that
 * callers set and clear themselves.
 */
package com.valmeza.next.voicerecord;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.valmeza.next.R;

/**
 * 录音期间的前台服务：通知栏显示录音计时与状态，点停止图标回调 StopListener（由录音弹窗完成录音）。
 */
public class AIReportRecordForegroundService extends Service {

    public interface StopListener {
        void onStopRequested();
    }

    /**
     * On Android O and later, the channel is created again on every notification build. Creating a
     * channel with an existing id does not add a second one.
     */
    private static final String CHANNEL_ID = "ai_report_record";
    /**
     * A fixed id means each startForeground call replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 6001;
    private static final String ACTION_UPDATE = "com.valmeza.next.voicerecord.UPDATE";
    private static final String ACTION_STOP = "com.valmeza.next.voicerecord.STOP";
    private static final String EXTRA_STATE = "state";
    private static final String EXTRA_DURATION_MS = "duration_ms";
    /**
     * These states travel in EXTRA_STATE. buildNotification shows any value other than recording
     * or paused as uploading.
     */
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_UPLOADING = 3;

    /**
     * volatile makes a set or clear done on one thread visible to onStartCommand on another.
     */
    private static volatile StopListener stopListener;

    public static void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    public static void clearStopListener() {
        stopListener = null;
    }

    public static void updateRecording(Activity activity, long durationMs) {
        update(activity, STATE_RECORDING, durationMs);
    }

    public static void updatePaused(Activity activity, long durationMs) {
        update(activity, STATE_PAUSED, durationMs);
    }

    /**
     * Uploading passes a duration of 0, and the chronometer does not run because the state is not
     * recording.
     */
    public static void updateUploading(Activity activity) {
        update(activity, STATE_UPLOADING, 0L);
    }

    /**
     * Stopping the service also removes its foreground notification.
     */
    public static void stop(Activity activity) {
        activity.stopService(new Intent(activity, AIReportRecordForegroundService.class));
    }

    private static void update(Context context, int state, long durationMs) {
        Intent intent = new Intent(context, AIReportRecordForegroundService.class)
                .setAction(ACTION_UPDATE)
                .putExtra(EXTRA_STATE, state)
                .putExtra(EXTRA_DURATION_MS, durationMs);
        // On O and later, this obliges the service to call startForeground soon. onStartCommand
        // does that for every intent except the stop action.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A stop tap neither reposts the notification nor stops the service. The notification
        // stays until the listener's owner calls stop().
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            // The listener is read into a local once, so a clearStopListener between the check and
            // the call cannot lead to a call on null.
            StopListener listener = stopListener;
            if (listener != null) {
                listener.onStopRequested();
            }
            return START_NOT_STICKY;
        }
        // A null intent is treated as recording at zero length. A missing extra falls back the
        // same way.
        int state = intent == null ? STATE_RECORDING : intent.getIntExtra(EXTRA_STATE, STATE_RECORDING);
        long durationMs = intent == null ? 0L : intent.getLongExtra(EXTRA_DURATION_MS, 0L);
        startForeground(NOTIFICATION_ID, buildNotification(state, durationMs));
        return START_NOT_STICKY;
    }

    private Notification buildNotification(int state, long durationMs) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.ai_report_record_channel), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_ai_report_record);
        // Chronometer base is "now minus what is already recorded", so it shows the total length.
        views.setChronometer(R.id.chrono_record, SystemClock.elapsedRealtime() - durationMs, null,
                state == STATE_RECORDING);
        // Recording and paused have their own texts. Every other state shows the uploading text.
        views.setTextViewText(R.id.tv_record_state, getString(state == STATE_RECORDING
                ? R.string.ai_report_record_state_recording
                : state == STATE_PAUSED ? R.string.ai_report_record_state_paused
                : R.string.ai_report_record_uploading));
        Intent stopIntent = new Intent(this, AIReportRecordForegroundService.class).setAction(ACTION_STOP);
        // FLAG_IMMUTABLE exists from API 23, and recent Android versions require a mutability flag
        // on every PendingIntent. Older versions pass 0.
        int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // A fixed request code and action let each rebuild reuse the same matching PendingIntent.
        views.setOnClickPendingIntent(R.id.iv_record_stop, PendingIntent.getService(this, 1, stopIntent, piFlags));
        // Ongoing keeps the user from swiping it away. Only-alert-once keeps the frequent updates
        // silent after the first.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.next_ic_mic)
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }
}
