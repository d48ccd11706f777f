/*
 * Serializable read-only record of broker id, obile, source id, image, real name and source name,
 * all strings.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

public class ExpertListBean implements Serializable {
    private String broker_id;
    private String obile;
    private String source_id;
    private String img;
    private String real_name;
    private String source_name;

    public String getBroker_id() {
        return broker_id;
    }

    public String getObile() {
        return obile;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getImg() {
        return img;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSource_name() {
        return source_name;
    }
}
