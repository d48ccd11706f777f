// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: transducer model files.
package com.k2fsa.sherpa.onnx;

public class OnlineTransducerModelConfig {

    private String encoder;
    private String decoder;
    private String joiner;

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public void setDecoder(String decoder) {
        this.decoder = decoder;
    }

    public void setJoiner(String joiner) {
        this.joiner = joiner;
    }
}
