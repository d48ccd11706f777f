/*
 * Carries six independent strings, one per client key such as android, h5, ios and pc, each read
 * through its getter; nothing here sets them and none is required.
 */
package com.zhuge.common.entity.im;

import java.io.Serializable;

public class ImHtmlEntity implements Serializable {
    private String android;
    private String h5;
    private String ios;
    private String pc;
    private String wxymd;
    private String xcx;

    public String getAndroid() {
        return android;
    }

    public String getH5() {
        return h5;
    }

    public String getIos() {
        return ios;
    }

    public String getPc() {
        return pc;
    }

    public String getWxymd() {
        return wxymd;
    }

    public String getXcx() {
        return xcx;
    }
}
