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
  public Result apply(Result Result) throws Exception {
    // A non-empty errcode takes precedence, and only "0" or "0.0" count as success.
    if (!TextUtils.isEmpty(Result.getErrcode())) {
      if ("0".equals(Result.getErrcode()) || "0.0".equals(Result.getErrcode())) {
        return Result;
      } else {
        // A decimal errcode such as "1.5" is truncated to its integer part for the
        // ServerException.
        throw new ServerException((int) Double.parseDouble(Result.getErrcode()), (int) Double.parseDouble(Result.getErrcode()), Result.getErrmsg());
      }
    } else {
      // Without an errcode, success needs both error == 0 and code == 200.
      if (Result.getError() == 0 && Result.getCode() == 200) {
        return Result;
      } else {
        throw new ServerException(Result.getCode(), Result.getError(), Result.getMessage());
      }
    }
  }

}
