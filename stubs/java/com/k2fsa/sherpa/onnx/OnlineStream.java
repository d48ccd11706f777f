// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: an audio stream of the engine.
package com.k2fsa.sherpa.onnx;

public class OnlineStream {

    public void acceptWaveform(float[] samples, int sampleRate) {
    }

    public void inputFinished() {
    }

    public void release() {
    }
}
