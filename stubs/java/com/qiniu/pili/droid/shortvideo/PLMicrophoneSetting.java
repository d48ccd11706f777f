// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: microphone settings.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
