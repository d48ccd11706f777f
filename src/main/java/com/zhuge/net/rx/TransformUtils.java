/*
 * Four transformer factories share one pattern: an optional Result check, error resumption,
 * subscription on the io scheduler and delivery on the Android main thread.
 */
package com.zhuge.net.rx;

import com.zhuge.net.bean.Result;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程；错误统一转成 ApiException。
 */
public class TransformUtils {

  /**
   * 拆开 Result 外层，只向下游发出 data；服务器返回失败时发出 ServerException 转成的 ApiException。
   */
  public static <T> ObservableTransformer<Result<T>, T> defaultSchedulers() {
    // map runs before onErrorResumeNext, so an exception thrown while checking the Result reaches
    // the same error function as a network failure.
    return upstream -> upstream
        .map(new ServerResultFunc<T>())
        .onErrorResumeNext(new HttpResultFunc<T>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 只判断 Result 是否成功，成功时把整个 Result 发给下游。
   */
  public static ObservableTransformer<Result, Result> noBodySchedulers() {
    return upstream -> upstream
        .map(new ServerNoBodyFunc())
        .onErrorResumeNext(new HttpNoBodyFunc())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 返回 JsonObject（或自行解析的实体）的接口：原样发给下游，由调用方判断内容。
   */
  public static <T> ObservableTransformer<T, T> jsonSchedulers() {
    // No Result check here: whatever the upstream emits passes through, and only errors are
    // replaced via HttpResultFunc.
    return upstream -> upstream
        .onErrorResumeNext(new HttpResultFunc<T>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 返回字符串的接口：原样发给下游。
   */
  public static <T> ObservableTransformer<T, T> strSchedulers() {
    return upstream -> upstream
        .onErrorResumeNext(new HttpResultFunc<T>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
