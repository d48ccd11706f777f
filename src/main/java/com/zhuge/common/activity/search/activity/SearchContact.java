/*
 * Contract between the search presenter and the search screen. The presenter interface lists the
 * requests the screen may start. The view interface lists the callbacks the presenter uses to
 * deliver results, errors and cached fallbacks.
 */
package com.zhuge.common.activity.search.activity;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.NewHotSearchBean;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.model.Subscribe;

import java.util.ArrayList;
import java.util.List;

public interface SearchContact {
	interface SearchContactPresenter extends BasePresenter {

		/**
		 * houseType is an int code that the presenter turns into a text type before sending.
		 */
		void getSearchGuessWord(String keyWord, int houseType);

		void getSearchHotWordAdData(String city, String type);
	}

	interface SearchContacthView extends BaseView<SearchContactPresenter> {

		void setSearchKeyWordAdDataToView(ArrayList<AdEntity> list);

		/**
		 * Called when the guess-word request fails.
		 */
		void searchRequestError();

		void searchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> list);

		void setSearchHotWordAdDataToView(List<NewHotSearchBean> list);

		/**
		 * 初始化猜你想搜适配器
		 */
		void initSubscribeAdapter(List<Subscribe.DataBean> subscribeBeanList);

		/**
		 * 初始化大家都在搜适配器
		 */
		void initOthersSearchLayout(List<SearchOtherSeeEntity.DataBean> listData);
	}
}
