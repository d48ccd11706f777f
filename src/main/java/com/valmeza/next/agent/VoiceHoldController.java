/*
 * Runs press-and-hold speech recognition and hands back the whole transcript once the user lets
 * go. start() bumps a session counter and queues runSession on a single worker thread. runSession
 * builds the streaming recognizer from bundled assets if needed and captures 16 kHz mono PCM.
 * While the loop flag stays set, it feeds audio to the recognizer and posts a loudness level to
 * the main thread. When stopAndDeliver clears the flag, it flushes the decoder and delivers the
 * text through deliverResult, whose delivered flag blocks any second onFinished for the session;
 * cancel instead delivers empty text at once. release must be the last call, since it shuts the
 * worker down.
 */
package com.valmeza.next.agent;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.k2fsa.sherpa.onnx.OnlineModelConfig;
import com.k2fsa.sherpa.onnx.OnlineRecognizer;
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig;
import com.k2fsa.sherpa.onnx.OnlineRecognizerResult;
import com.k2fsa.sherpa.onnx.OnlineStream;
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按住说话专用识别控制器：松开后一次性返回完整文字。
 */
public class VoiceHoldController {

    /**
     * onRmsChanged, onFinished and onError are posted to the main looper, while onUnavailable runs
     * directly on the thread that called start().
     */
    public interface Callback {
        void onRmsChanged(float rmsdB);

        void onFinished(String text);

        /**
         * Every call in this class passes null as the message.
         */
        void onError(String message);

        void onUnavailable();
    }

    private static final String TAG = "VoiceHold";
    /**
     * These paths are relative to the assets root, because the recognizer is built from the
     * AssetManager and modelFilesPresent lists the same folder.
     */
    private static final String MODEL_DIR = "sherpa-onnx-streaming-zipformer-bilingual-zh-en-2023-02-20";
    private static final String ENCODER = "encoder-epoch-99-avg-1.int8.onnx";
    private static final String DECODER = "decoder-epoch-99-avg-1.onnx";
    private static final String JOINER = "joiner-epoch-99-avg-1.int8.onnx";
    private static final String TOKENS = "tokens.txt";
    /**
     * Besides the audio format, this rate sizes the buffers: 1600-sample reads (100 ms), an
     * 8000-sample silent tail (0.5 s) and a record buffer of at least 16000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private final Context context;
    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread runs recognizer construction, every session and the teardown in turn, so
     * recognizer and audioRecord are only touched from it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object sessionLock = new Object();
    /**
     * This is the capture loop flag; it is atomic because the caller thread clears it while the
     * worker polls it.
     */
    private final AtomicBoolean recording = new AtomicBoolean(false);

    private OnlineRecognizer recognizer;
    private AudioRecord audioRecord;
    private boolean stopping;
    private boolean cancelled;
    /**
     * Set once a result has been handed out, so later paths for the same session deliver nothing;
     * start() resets it.
     */
    private boolean delivered;
    private boolean holding;
    private String lastPartial = "";
    /**
     * Incremented on every start(); runSession keeps its own copy and delivers only if no newer
     * press has happened since.
     */
    private int session;

    public VoiceHoldController(@NonNull Context context, @NonNull Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        // Building the recognizer ahead of time means the first press usually finds it ready
        // instead of loading the model.
        executor.execute(() -> {
            ensureRecognizer();
        });
    }

    /**
     * Checks only the asset listing, not whether the recognizer could actually be built.
     */
    public boolean isAvailable() {
        return modelFilesPresent();
    }

    /**
     * Flags are reset before the availability check, so an older session still running sees a new
     * session number and drops its result.
     */
    public void start() {
        synchronized (sessionLock) {
            holding = true;
            session++;
            stopping = false;
            cancelled = false;
            delivered = false;
            lastPartial = "";
        }
        if (!isAvailable()) {
            synchronized (sessionLock) {
                holding = false;
            }
            callback.onUnavailable();
            return;
        }
        executor.execute(this::runSession);
    }

    /**
     * After a cancel or a finished session both conditions are false, so a repeated release does
     * nothing; otherwise clearing the flag ends the capture loop, which then flushes and delivers.
     */
    public void stopAndDeliver() {
        synchronized (sessionLock) {
            if (!holding && !recording.get()) {
                return;
            }
            holding = false;
            stopping = true;
            cancelled = false;
        }
        recording.set(false);
    }

    /**
     * Delivers empty text right away from the caller thread, and cancelled makes the running
     * session skip its own delivery.
     */
    public void cancel() {
        synchronized (sessionLock) {
            holding = false;
            stopping = true;
            cancelled = true;
            lastPartial = "";
        }
        recording.set(false);
        deliverResult("");
    }

    /**
     * Marking delivered suppresses any further onFinished, and the teardown task queues behind a
     * running session on the single thread, which shutdown still lets finish.
     */
    public void release() {
        synchronized (sessionLock) {
            holding = false;
            stopping = true;
            cancelled = true;
            delivered = true;
            lastPartial = "";
        }
        recording.set(false);
        executor.execute(() -> {
            releaseAudioRecord();
            if (recognizer != null) {
                try {
                    recognizer.release();
                } catch (Exception ignored) {
                }
                recognizer = null;
            }
        });
        executor.shutdown();
    }

    private void runSession() {
        // Retries construction if the warm-up failed; null means the assets are missing or
        // building threw.
        OnlineRecognizer rec = ensureRecognizer();
        int id;
        synchronized (sessionLock) {
            id = session;
            // The previous session may have written its text after start() cleared it.
            lastPartial = "";
            if (rec == null) {
                holding = false;
                mainHandler.post(() -> callback.onError(null));
                return;
            }
            if (cancelled || delivered) {
                return;
            }
            // The finger was already lifted before this task ran, so empty text is delivered
            // without opening the microphone.
            if (!holding) {
                deliverResult("");
                return;
            }
        }

        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        // Zero or a negative error code means this rate and format can't be recorded.
        if (minSize <= 0) {
            mainHandler.post(() -> callback.onError(null));
            return;
        }

        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, Math.max(minSize, SAMPLE_RATE));
        } catch (SecurityException e) {
            mainHandler.post(() -> callback.onError(null));
            return;
        }

        // A record that failed to initialize is released at once, because it never reaches the
        // finally block.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            mainHandler.post(() -> callback.onError(null));
            return;
        }

        OnlineStream stream = null;
        try {
            stream = rec.createStream("");
            // Stored in the field so releaseAudioRecord can stop and free it on every exit path.
            audioRecord = record;
            record.startRecording();
            synchronized (sessionLock) {
                // A finger lifted before capture began leaves the loop flag cleared.
                recording.set(holding);
            }

            short[] buf = new short[SAMPLE_RATE / 10];
            while (recording.get()) {
                int n = record.read(buf, 0, buf.length);
                // Error codes or empty reads are skipped and the loop checks the flag again.
                if (n <= 0) {
                    continue;
                }
                float[] samples = new float[n];
                double sumSq = 0;
                for (int i = 0; i < n; i++) {
                    // Scales signed 16-bit samples to [-1, 1), for example -32768 becomes -1.0.
                    float s = buf[i] / 32768f;
                    samples[i] = s;
                    sumSq += s * s;
                }
                double rms = Math.sqrt(sumSq / n);
                final float rmsdB = mapRmsToDb(rms);
                // The flags are checked again when the post runs, so a level queued just before
                // stopping does not reach the UI after it.
                mainHandler.post(() -> {
                    if (recording.get() && !cancelled) {
                        callback.onRmsChanged(rmsdB);
                    }
                });

                stream.acceptWaveform(samples, SAMPLE_RATE);
                // Drains every frame that is ready, so decoding keeps pace with the 100 ms reads.
                while (rec.isReady(stream)) {
                    rec.decode(stream);
                }
                OnlineRecognizerResult r = rec.getResult(stream);
                if (r != null && !TextUtils.isEmpty(r.getText())) {
                    // Only non-empty text replaces the stored text, so a blank intermediate result
                    // never erases earlier words.
                    lastPartial = r.getText().trim();
                }
            }

            boolean shouldDeliver;
            synchronized (sessionLock) {
                shouldDeliver = !cancelled && !delivered;
            }
            if (shouldDeliver) {
                // Half a second of silence flushes the decoder's last frames
                float[] tail = new float[SAMPLE_RATE / 2];
                stream.acceptWaveform(tail, SAMPLE_RATE);
                stream.inputFinished();
                while (rec.isReady(stream)) {
                    rec.decode(stream);
                }
                OnlineRecognizerResult finalResult = rec.getResult(stream);
                if (finalResult != null && !TextUtils.isEmpty(finalResult.getText())) {
                    lastPartial = finalResult.getText().trim();
                }
                synchronized (sessionLock) {
                    // A newer press owns the session state and the screen now waits for its
                    // result, so this older result is dropped.
                    if (id == session) {
                        deliverResult(lastPartial);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "recognition failed", e);
            // After a cancel the caller already has its empty result, so no error is reported.
            if (!cancelled) {
                mainHandler.post(() -> callback.onError(null));
            }
        } finally {
            // Runs on every exit from the try, so the loop flag, the stream and the microphone are
            // always reset.
            recording.set(false);
            if (stream != null) {
                try {
                    stream.release();
                } catch (Exception ignored) {
                }
            }
            releaseAudioRecord();
        }
    }

    /**
     * The result is cached; on failure the field stays null, so the next session tries again.
     */
    private OnlineRecognizer ensureRecognizer() {
        if (recognizer != null) {
            return recognizer;
        }
        if (!modelFilesPresent()) {
            return null;
        }
        try {
            String modelDir = MODEL_DIR;
            OnlineTransducerModelConfig transducer = new OnlineTransducerModelConfig();
            transducer.setEncoder(modelDir + "/" + ENCODER);
            transducer.setDecoder(modelDir + "/" + DECODER);
            transducer.setJoiner(modelDir + "/" + JOINER);

            OnlineModelConfig modelConfig = new OnlineModelConfig();
            modelConfig.setTransducer(transducer);
            modelConfig.setTokens(modelDir + "/" + TOKENS);
            modelConfig.setModelType("zipformer");
            modelConfig.setNumThreads(2);

            OnlineRecognizerConfig config = new OnlineRecognizerConfig();
            config.setModelConfig(modelConfig);
            // With endpoint detection off the stream is never split on pauses, so the whole hold
            // decodes as one utterance.
            config.setEnableEndpoint(false);

            recognizer = new OnlineRecognizer(context.getAssets(), config);
            return recognizer;
        } catch (Exception e) {
            Log.e(TAG, "failed to create recognizer", e);
            recognizer = null;
            return null;
        }
    }

    /**
     * All four files must be listed; a null listing or an IOException counts as missing.
     */
    private boolean modelFilesPresent() {
        try {
            String[] files = context.getAssets().list(MODEL_DIR);
            if (files == null) {
                return false;
            }
            Set<String> names = new HashSet<>(Arrays.asList(files));
            return names.contains(ENCODER)
                    && names.contains(DECODER)
                    && names.contains(JOINER)
                    && names.contains(TOKENS);
        } catch (IOException e) {
            return false;
        }
    }

    private void releaseAudioRecord() {
        // The field is cleared first, so a second call finds nothing and returns.
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record == null) {
            return;
        }
        try {
            // stop() is called only while recording, and both steps swallow exceptions so release
            // still runs.
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop();
            }
        } catch (Exception ignored) {
        }
        try {
            record.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * At most one result per session goes out; a cancelled session always yields empty text, and
     * null becomes empty before trimming.
     */
    private void deliverResult(String text) {
        synchronized (sessionLock) {
            if (delivered) {
                return;
            }
            delivered = true;
            stopping = false;
            holding = false;
            if (cancelled) {
                text = "";
            }
        }
        String out = text == null ? "" : text.trim();
        mainHandler.post(() -> callback.onFinished(out));
    }

    /**
     * Maps -60..0 dBFS onto a -2..10 level, so rms 0.01 gives -40 dB, then 20/60 ≈ 0.333, then
     * 0.333 × 12 − 2 = 2.0, and silence (-120 dB) clamps to 0, giving -2.
     */
    private static float mapRmsToDb(double rms) {
        float amplitudeDB = 20f * (float) Math.log10(rms + 1e-6);
        float minDB = -60f;
        float maxDB = 0f;
        amplitudeDB = (amplitudeDB - minDB) / (maxDB - minDB);
        if (amplitudeDB < 0) {
            amplitudeDB = 0;
        } else if (amplitudeDB > 1) {
            amplitudeDB = 1;
        }
        float minSize = -2f;
        float scale = 12f;
        return amplitudeDB * scale + minSize;
    }
}
