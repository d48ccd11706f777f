/*
 * A checked exception that carries a numeric code next to its message. The one-argument
 * constructor sets the code to -1.
 */
package com.valmeza.next.network;

/**
 * 接口失败：HTTP 状态异常或业务码非 200。code 为 -1 表示本地校验/解析失败。
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(String message) {
        this(-1, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
