/*
 * Singleton wrapper for index-page house data requests. Each method creates a DefautService
 * through RetrofitManager and returns an Observable for the caller to subscribe to.
 */
package com.valmeza.home.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.entity.TodayNewUpDownEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.Map;

public class ZhugeIndexApi {
   /**
    * The volatile field plus the double null check in getInstance() mean one instance is created
    * even when threads race on first access.
    */
   private static volatile ZhugeIndexApi instance;

   private ZhugeIndexApi() {
   }

   public static ZhugeIndexApi getInstance() {
      if (instance == null) {
         synchronized (ZhugeIndexApi.class) {
            if (instance == null) {
               instance = new ZhugeIndexApi();
            }
         }
      }
      return instance;
   }

   //首页，获取房源数据
   public Observable<JsonObject> getHouseSource(Map<String, String> map) {
      // Returns a raw Gson JsonObject with jsonSchedulers, leaving field parsing to the caller;
      // getActualHousePrice works the same way.
      return RetrofitManager.getInstance().create(DefautService.class).getHouseSource(map).compose(TransformUtils.jsonSchedulers());
   }

   //首页，今日房源价格涨跌结果
   public Observable<TodayNewUpDownEntity.DataBean> getHouseChangeToday(Map<String, String> map) {
      // The typed calls use defaultSchedulers and emit only the inner DataBean.
      return RetrofitManager.getInstance().create(DefautService.class).getHouseChangeToday(map).compose(TransformUtils.defaultSchedulers());
   }

   //首页，今日行政区域结果
   public Observable<TodayBoroughEntity.DataBean> getTodayBorough(Map<String, String> map) {
      return RetrofitManager.getInstance().create(DefautService.class).getTodayBorough(map).compose(TransformUtils.defaultSchedulers());
   }


   //首页，实时真房价
   public Observable<JsonObject> getActualHousePrice(Map<String, String> map) {
      return RetrofitManager.getInstance().create(DefautService.class).getActualHousePrice(map).compose(TransformUtils.jsonSchedulers());
   }
}
