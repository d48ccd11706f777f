/*
 * Checked exception wrapping a cause with an int code; its display message is a separate field,
 * null until setMessage is called, and not what getMessage returns.
 */
package com.zhuge.net.exception;

public class ApiException extends Exception {

    //错误代码
    private int code;

    //异常类
    private final Throwable cause;

    //错误提示
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.cause = throwable;
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return message;
    }

}
