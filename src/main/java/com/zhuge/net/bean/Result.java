/*
 * Response envelope exposed through getters only; fields missing from a response stay null for
 * strings and 0 for error and code.
 */
package com.zhuge.net.bean;

/**
 * 接口返回的外层结构。新接口用 errcode/errmsg，老接口用 code/error/message，
 * 判断成功与否见 ServerResultFunc。
 */
public class Result<T> {

    private String errcode;
    private String errmsg;
    private int error;
    private int code;
    private String message;
    /**
     * Payload whose type is chosen by the caller's generic argument.
     */
    private T data;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
