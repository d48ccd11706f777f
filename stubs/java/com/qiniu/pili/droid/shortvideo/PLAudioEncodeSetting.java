// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: audio encoder settings.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    boolean hwCodecEnabled;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }
}
