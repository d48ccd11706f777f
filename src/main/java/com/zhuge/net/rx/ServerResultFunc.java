/*
 * Applies the same success rules as ServerNoBodyFunc but returns the envelope's data, so a stream
 * of Result<T> becomes a stream of T. A non-empty errcode takes precedence; its number fills both
 * code arguments of the ServerException, with errmsg as the text. Otherwise the code/error pair
 * must be 200/0, and the ServerException carries code, error and message.
 */
package com.zhuge.net.rx;

import android.text.TextUtils;

import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ServerException;

import io.reactivex.functions.Function;

/**
 * 过滤服务其返回的异常
 */

class ServerResultFunc<T> implements Function<Result<T>, T> {


    @Override
    public T apply(Result<T> tResult) throws Exception {
        if (!TextUtils.isEmpty(tResult.getErrcode())) {
            if ("0".equals(tResult.getErrcode()) || "0.0".equals(tResult.getErrcode())) {
                return tResult.getData();
            } else {
                // The errcode must parse as a number, or NumberFormatException is thrown instead.
                throw new ServerException((int) Double.parseDouble(tResult.getErrcode()), (int) Double.parseDouble(tResult.getErrcode()), tResult.getErrmsg());
            }
        } else {
            if (tResult.getError() == 0 && tResult.getCode() == 200) {
                return tResult.getData();
            } else {
                throw new ServerException(tResult.getCode(), tResult.getError(), tResult.getMessage());
            }
        }

    }
}
