/*
 * Unchecked exception carrying an int code, plus an error value and message from the
 * three-argument form; the one-argument form leaves the message null.
 */
package com.zhuge.net.exception;

/**
 * 服务器异常
 */
public class ServerException extends RuntimeException {

    private int code;

    private int error;

    public ServerException(int code, int error, String message) {
        super(message);
        this.code = code;
        this.error = error;
    }

    public ServerException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
