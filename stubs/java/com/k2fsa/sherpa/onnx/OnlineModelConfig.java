// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: model settings.
package com.k2fsa.sherpa.onnx;

public class OnlineModelConfig {

    private OnlineTransducerModelConfig transducer;
    private String tokens;
    private String modelType;
    private int numThreads;

    public void setTransducer(OnlineTransducerModelConfig transducer) {
        this.transducer = transducer;
    }

    public void setTokens(String tokens) {
        this.tokens = tokens;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setNumThreads(int numThreads) {
        this.numThreads = numThreads;
    }
}
