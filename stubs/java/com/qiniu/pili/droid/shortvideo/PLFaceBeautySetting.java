// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: beauty filter settings.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {

    final float beautyLevel;
    final float whiten;
    final float redden;

    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.whiten = whiten;
        this.redden = redden;
    }
}
