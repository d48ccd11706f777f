// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), not served by any registry: recognised text.
package com.k2fsa.sherpa.onnx;

public class OnlineRecognizerResult {

    private final String text;

    OnlineRecognizerResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
