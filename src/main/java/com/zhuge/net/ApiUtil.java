/*
 * Connects callers to the network layer. getService builds an API interface from the shared
 * RetrofitManager instance. The two response methods pass a request observable through a
 * TransformUtils transformer, then forward the subscribe, value and ApiException error events to
 * an optional listener. getResponse turns each Result<T> into its T payload, as the observer's
 * type shows, while getResponseNoBody passes the whole Result on.
 */
package com.zhuge.net;

import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ApiUtil {

  public static <T> T getService(Class<T> tClass) {
    return RetrofitManager.getInstance().create(tClass);
  }

  /**
   * A null listener still subscribes, so the request runs and its events are simply dropped. The
   * Disposable is passed on so the caller can dispose it.
   */
  public static <T> void getResponse(Observable<Result<T>> observable, final OnResponseListener<T> listener) {
    observable
        .compose(TransformUtils.<T>defaultSchedulers())
        .subscribe(new ExceptionObserver<T>() {
          @Override
          public void onSubscribe(Disposable d) {
            if (listener != null) {
              listener.onSubscribe(d);
            }
          }

          @Override
          public void onNext(T bean) {
            if (listener != null) {
              listener.onNext(bean);
            }
          }

          @Override
          protected void onError(ApiException e) {
            if (listener != null) {
              listener.onError(e);
            }
          }
        });
  }

  public static void getResponseNoBody(Observable<Result> observable, final OnResponseListener<Result> listener) {
    observable.compose(TransformUtils.noBodySchedulers())
        .subscribe(new ExceptionObserver<Result>() {
          @Override
          public void onSubscribe(Disposable d) {
            if (listener != null) {
              listener.onSubscribe(d);
            }
          }

          @Override
          public void onNext(Result result) {
            if (listener != null) {
              listener.onNext(result);
            }
          }

          @Override
          protected void onError(ApiException e) {
            if (listener != null) {
              listener.onError(e);
            }
          }
        });
  }

}
