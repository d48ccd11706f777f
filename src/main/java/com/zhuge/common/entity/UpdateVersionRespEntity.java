package com.zhuge.common.entity;

import java.io.Serializable;

public class UpdateVersionRespEntity implements Serializable {

    /**
     * code is a String here, unlike the int code in other responses.
     */
    private String code;
    private String message;
    private UpdateVersionEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UpdateVersionEntity getData() {
        return data;
    }
}
