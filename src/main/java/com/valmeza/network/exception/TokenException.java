package com.valmeza.network.exception;

/**
 * token失效异常
 */
public class TokenException extends RuntimeException {
}
