// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: the native speech engine can't be had.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

/** There is no native engine here, so a recognizer can't be made: the constructor throws. */
public class OnlineRecognizer {

    public OnlineRecognizer(AssetManager assetManager, OnlineRecognizerConfig config) {
        throw new IllegalStateException("sherpa-onnx engine not available");
    }

    public OnlineStream createStream(String hotwords) {
        throw new IllegalStateException("sherpa-onnx engine not available");
    }

    public boolean isReady(OnlineStream stream) {
        return false;
    }

    public void decode(OnlineStream stream) {
    }

    public OnlineRecognizerResult getResult(OnlineStream stream) {
        return null;
    }

    public void release() {
    }
}
