/*
 * Listener for a request's subscription and result; onError is optional and ignores errors by
 * default.
 */
package com.zhuge.net;

import com.zhuge.net.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * ApiUtil.getResponse 的回调。
 */
public interface OnResponseListener<T> {

  void onSubscribe(Disposable d);

  void onNext(T t);

  default void onError(ApiException e) {
  }
}
