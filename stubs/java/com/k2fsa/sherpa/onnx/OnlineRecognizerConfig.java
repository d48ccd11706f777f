// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: recognizer settings.
package com.k2fsa.sherpa.onnx;

public class OnlineRecognizerConfig {

    private OnlineModelConfig modelConfig;
    private boolean enableEndpoint;

    public void setModelConfig(OnlineModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    public void setEnableEndpoint(boolean enableEndpoint) {
        this.enableEndpoint = enableEndpoint;
    }
}
