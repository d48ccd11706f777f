/*
 * Turns any Throwable into an error observable of Result that carries ExceptionEngine's converted
 * exception. Only code in this package can construct it.
 */
package com.zhuge.net.rx;

import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 异常
 */
public class HttpNoBodyFunc implements Function<Throwable, Observable<Result>> {

  HttpNoBodyFunc() {
  }

  @Override
  public Observable<Result> apply(Throwable throwable) {
    return Observable.error(ExceptionEngine.handleException(throwable));
  }

}
