package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * The envelope fields every response carries: code, error and message. Subclasses add data.
 */
public class BaseEntity implements Serializable {
    private int code;
    private int error;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
