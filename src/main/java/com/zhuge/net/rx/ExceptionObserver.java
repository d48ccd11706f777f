/*
 * Observer base that routes every RxJava error through ExceptionEngine to an abstract typed
 * onError and ignores completion; subclasses still supply onSubscribe and onNext.
 */
package com.zhuge.net.rx;

import com.zhuge.net.exception.ApiException;
import com.zhuge.net.exception.ExceptionEngine;

import io.reactivex.Observer;

/**
 * 统一处理错误的 Observer：任何异常都转成 ApiException 交给 onError(ApiException)。
 */
public abstract class ExceptionObserver<T> implements Observer<T> {

  @Override
  public void onError(Throwable e) {
    onError(ExceptionEngine.handleException(e));
  }

  @Override
  public void onComplete() {
  }

  protected abstract void onError(ApiException e);
}
