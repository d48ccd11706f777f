package com.valmeza.network.exception;

/**
 * 服务器异常
 */
public class ServerException extends RuntimeException {

    private int code;

    /**
     * Only the code is kept. No message or cause is passed on, so getMessage returns null.
     */
    public ServerException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
