/*
 * Checks a Result envelope for a server-side failure. On success it returns the envelope
 * unchanged; otherwise it throws ServerException. A non-empty errcode decides the outcome, and
 * only "0" or "0.0" count as success. When errcode is empty, success needs error == 0 and code ==
 * 200.
 */
package com.zhuge.net.rx;

import android.text.TextUtils;

import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ServerException;

import io.reactivex.functions.Function;

/**
 * 过滤服务其返回的异常
 */
public class ServerNoBodyFunc implements Function<Result, Result> {

  @Override
  public Result apply(Result result) throws Exception {
    if (!TextUtils.isEmpty(result.getErrcode())) {
      if ("0".equals(result.getErrcode()) || "0.0".equals(result.getErrcode())) {
        return result;
      } else {
        // A decimal errcode such as "1.5" is truncated to its integer part for the
        // ServerException.
        throw new ServerException((int) Double.parseDouble(result.getErrcode()), (int) Double.parseDouble(result.getErrcode()), result.getErrmsg());
      }
    } else {
      // Example: code 200 with error 1 throws ServerException(200, 1, message).
      if (result.getError() == 0 && result.getCode() == 200) {
        return result;
      } else {
        throw new ServerException(result.getCode(), result.getError(), result.getMessage());
      }
    }
  }

}
