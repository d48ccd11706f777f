/*
 * Pairs the search screen's view callbacks with its presenter requests. The presenter fetches
 * suggestions or a full result for a keyword, and each outcome reaches the view through one
 * success method or one error method.
 */
package com.zhuge.common.activity.search.allsearch;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchResultEntity;

import java.util.List;

public class AllSearchContact {

    public interface ALlSearchView extends BaseView<AllSearchPresenter> {
        void allSearchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> data);

        void allSearchResult(AllSearchResultEntity.DataBean dataBean);

        void allSearchRequestError();

        void allSearchResultRequestError();

    }

    public interface AllSearchPresenter extends BasePresenter {
        void getAllSearchGuessWord(String newText);

        void getAllSearchResult(String word);

    }

}
