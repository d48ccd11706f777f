/*
 * Process-wide entry point for the search advertising requests. Each method builds the CMS service
 * through the shared Retrofit manager and sends the map as request parameters. It then applies the
 * default scheduler transform before handing back the Observable.
 */
package com.zhuge.common.activity.search.activity;

import com.zhuge.common.bean.NewHotSearchBean;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;

public class SearchApi {
	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
	 * threads.
	 */
	private volatile static SearchApi INSTANCE;

	private SearchApi() {
	}

	public static SearchApi getInstance() {
		if (INSTANCE == null) {
			synchronized (SearchApi.class) {
				if (INSTANCE == null) {
					INSTANCE = new SearchApi();
				}
			}
		}
		return INSTANCE;
	}

	/**
	 * Nothing is sent until a caller subscribes to the returned Observable.
	 */
	public Observable<ArrayList<AdEntity>> getSearchKeyWordAdData(@FieldMap Map<String, String> map) {
		return RetrofitManager.getInstance().create(CMSService.class).getSearchKeyWordAd(map).compose(TransformUtils.defaultSchedulers());
	}

	public Observable<ArrayList<NewHotSearchBean>> getSearchHotWordAdData(@FieldMap Map<String, String> map) {
		return RetrofitManager.getInstance().create(CMSService.class).getSearchHotWordAd(map).compose(TransformUtils.defaultSchedulers());
	}
}
