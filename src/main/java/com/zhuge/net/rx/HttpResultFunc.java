/*
 * Generic form of the no-body error function: it turns any Throwable into an Observable<T> error
 * holding ExceptionEngine's converted exception.
 */
package com.zhuge.net.rx;

import com.zhuge.net.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 异常
 */
public class HttpResultFunc<T> implements Function<Throwable, Observable<T>> {

  @Override
  public Observable<T> apply(Throwable throwable) {
    return Observable.error(ExceptionEngine.handleException(throwable));
  }

}
