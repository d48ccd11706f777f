// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT, FULL
}
