/*
 * Wraps the single code string of a video-like response, readable only through its getter.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

public class VideoDetailLikeEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
