/*
 * Keeps the keyword, result type and page of a news search, saves up to ten recent keywords with
 * Hawk, and loads paged results through Retrofit. Callers set keyWord and searchType before
 * searchList or addSearchWord, and each request also sends the current city from App.
 */
package com.valmeza.home.activity.information;

import com.orhanobut.hawk.Hawk;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformationSearchPresenter extends AbstractBasePresenter<InformationSearchContract.View> implements
        InformationSearchContract.Presenter {
    private static final String INFORMATION_SEARCH_HISTORY = "information_search_history";

    private String keyWord;

    private String searchType;
    private int page;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void addSearchWord() {

        if (TextUtil.isEmpty(keyWord)) {
            return;
        }

        List<String> strings = getSearchWordList();
        if (strings == null) {
            strings = new ArrayList<>();
        }
        // Removing an earlier copy first means re-searching a stored word never evicts another
        // entry, because the list is then below ten.
        strings.remove(keyWord);
        // With ten other words stored, the oldest (last) is dropped before the insert, so the list
        // stays at ten.
        if (strings.size() >= 10) {
            strings.remove(strings.size() - 1);
        }
        strings.add(0, keyWord);

        Hawk.put(INFORMATION_SEARCH_HISTORY, strings);
    }

    private List<String> getSearchWordList() {
       // This is an unchecked cast of whatever Hawk holds, and it is null when nothing was saved.
       return (List<String>) Hawk.get(INFORMATION_SEARCH_HISTORY, null);
    }

    public void cleanSearchWordList() {
        Hawk.put(INFORMATION_SEARCH_HISTORY, null);
    }

    @Override
    public void getSearchHistory() {
        // The list is passed as stored, so the view can receive null when no history exists.
        mView.onSearchHistoryReturn(getSearchWordList());
    }

    @Override
    public void searchList(final boolean isRefresh) {
        HashMap map = new HashMap<>();
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("modular", searchType);
        // page is 0-based and counts from the last refresh. It advances before the request and is
        // rolled back on error.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        // The start offset is one-based: page 0 gives 1 and page 2 gives 21, ten items per page.
        map.put("pageStart", (page * 10 + 1) + "");
        map.put("pageLimit", "10");
        map.put("keywords", keyWord);
        map.put("search", "1");

        RetrofitManager.getInstance().create(DefautService.class).pcNewsTypeList(map)
                .compose(TransformUtils.<InformationEntity.DataBean>defaultSchedulers())
                .subscribe(new ExceptionObserver<InformationEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // This undoes the increment of a failed load-more so the next attempt asks
                        // for the same page. A refresh has already reset the page to zero.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                        mView.onSearchListReturn(isRefresh, false, null, 0, e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(InformationEntity.DataBean value) {
                        if (value != null) {
                            // The second argument is true only when the returned list is
                            // non-empty.
                            mView.onSearchListReturn(isRefresh, value.getList() != null && value.getList().size() > 0, value.getList(), value.getCount(), null);
                        } else {
                            // A null body is reported as a failure with a fixed message, but
                            // unlike onError the page is not rolled back.
                            mView.onSearchListReturn(isRefresh, false, null, 0, "请求出错");
                        }
                    }
                });
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
