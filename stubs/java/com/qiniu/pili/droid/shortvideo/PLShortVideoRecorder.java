// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: the camera recorder is a device.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Runs the recorder's flow without a camera: prepare() reports ready, beginSection() and
 * endSection() start and stop a section and report it with its length in time. No frames are
 * captured: a section's file (in the setting's cache dir) is an MP4 with its file-type box alone.
 * Events arrive on the main thread.
 */
public class PLShortVideoRecorder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private PLRecordStateListener listener;
    private boolean ready;
    private boolean recording;
    private long sectionStart;
    private long totalDurationMs;
    private int sectionCount;
    private String cacheDir;
    private File section;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        ready = true;
        cacheDir = recordSetting.videoCacheDir;
        post(PLRecordStateListener::onReady);
    }

    public void resume() {
    }

    public void pause() {
        endSection();
    }

    public void switchCamera() {
    }

    public boolean beginSection(String fileName) {
        if (!ready || recording) {
            return false;
        }
        recording = true;
        section = new File(cacheDir, fileName);
        sectionStart = SystemClock.elapsedRealtime();
        post(PLRecordStateListener::onRecordStarted);
        return true;
    }

    public boolean endSection() {
        if (!recording) {
            return false;
        }
        recording = false;
        section.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(section)) {
            // ftyp box: size 24, brand isom, minor version 0x200, compatible brands isom and mp42.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        final long sectionMs = SystemClock.elapsedRealtime() - sectionStart;
        totalDurationMs += sectionMs;
        sectionCount++;
        final long total = totalDurationMs;
        final int count = sectionCount;
        post(l -> {
            l.onRecordStopped();
            l.onSectionIncreased(sectionMs, total, count);
        });
        return true;
    }

    /** Stops the preview; with clearSections the recorded sections are dropped as well. */
    public void destroy(boolean clearSections) {
        endSection();
        ready = false;
        if (clearSections) {
            totalDurationMs = 0;
            sectionCount = 0;
        }
    }

    private interface Event {
        void on(PLRecordStateListener listener);
    }

    private void post(final Event event) {
        final PLRecordStateListener l = listener;
        if (l != null) {
            main.post(() -> event.on(l));
        }
    }
}
