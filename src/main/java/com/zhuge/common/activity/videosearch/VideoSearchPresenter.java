/*
 * Implements the search presenter behind the video search screen. It sends keyword requests for
 * suggestions and for full results through the Retrofit DefautService and passes answers or errors
 * to the view callbacks. Each subscription's disposable goes to the base presenter through
 * addSubscription. inSertDao keeps a search history for each city in SpUtils list storage and
 * trims it to the ten newest entries.
 */
package com.zhuge.common.activity.videosearch;

import android.content.Context;

import com.zhuge.common.activity.search.allsearch.AllSearchContact;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现全站找房搜索界面的业务逻辑代码
 *
 */
public class VideoSearchPresenter extends AbstractBasePresenter<AllSearchContact.ALlSearchView>
    implements AllSearchContact.AllSearchPresenter {

  @Override public void start() {
  }

  /**
   * 通过关键字请求网络搜索相关记录
   */
  @Override public void getAllSearchGuessWord(String word) {
    // The server expects the query under the "keyword" parameter.
    Map<String, Object> map = new HashMap<>();
    map.put("keyword", word);

    RetrofitManager.getInstance()
        .create(DefautService.class)
        .getAllSearchGuessWord(map)
        .compose(TransformUtils.defaultSchedulers())
        .subscribe(new ExceptionObserver<AllSearchEntity.DataBean>() {
          // Request failures reach the view only as an error callback; the ApiException itself is
          // not passed on.
          @Override protected void onError(ApiException e) {
            mView.allSearchRequestError();
          }

          @Override public void onSubscribe(Disposable disposable) {
            addSubscription(disposable);
          }

          @Override public void onNext(AllSearchEntity.DataBean dataBean) {
            // A null payload sends nothing to the view, so the list keeps its previous state.
            if (dataBean != null) {
              List<AllSearchEntity.DataBean.ListBean> list = dataBean.getList();
              mView.allSearchGuessUpdate(list);
            }
          }
        });
  }

  /**
   * 通过关键字字段获取搜索结果
   */
  @Override public void getAllSearchResult(String word) {
    Map<String, String> map = new HashMap<>();
    map.put("keyword", word);
    RetrofitManager.getInstance()
        .create(DefautService.class)
        .getAllSearchResult(map)
        .compose(TransformUtils.defaultSchedulers())
        .subscribe(new ExceptionObserver<AllSearchResultEntity.DataBean>() {
          @Override protected void onError(ApiException e) {
            mView.allSearchResultRequestError();
          }

          @Override public void onSubscribe(Disposable disposable) {
            addSubscription(disposable);
          }

          @Override public void onNext(AllSearchResultEntity.DataBean dataBean) {
            // Unlike the suggestion request, the result payload is passed on without a null check.
            mView.allSearchResult(dataBean);
          }
        });
  }

  /**
   * 将该条搜索记录展示在搜索历史上
   */
  public void inSertDao(AllSearchEntity.DataBean.ListBean listBean, Context context) {
    // The storage key joins the history constant with the current city name, so each city keeps
    // its own history.
    List<AllSearchEntity.DataBean.ListBean> allSearchs = SpUtils.getListData(context,
        Constants.ALL_SEARCH_HISTORY + App.getApp().getCurCity().getCity(),
        AllSearchEntity.DataBean.ListBean.class);
    boolean isSave = false;
    if (allSearchs != null && allSearchs.size() > 0) {
      for (int i = 0; i < allSearchs.size(); i++) {
        // Entries are compared by getShowContent; a match is removed and the new entry is
        // appended, moving it to the newest end.
        if (allSearchs.get(i).getShowContent().equals(listBean.getShowContent())) {
          allSearchs.remove(allSearchs.get(i));
          allSearchs.add(listBean);
          isSave = true;
        } else {
          isSave = false;
        }
      }
      if (!isSave) {
        allSearchs.add(listBean);
      }
      List<AllSearchEntity.DataBean.ListBean> listBeans = new ArrayList<>();
      if (listBeans.size() != 0) {
        listBeans.clear();
      }
      // Walks from the newest entry backwards and takes at most ten; the reverse then restores
      // oldest-to-newest order. Example: with 12 entries at indexes 0 to 11, indexes 11 down to 2
      // are taken and saved as 2 to 11.
      int size = allSearchs.size();
      if (size > 0) {
        for (int i = size; i > 0; i--) {
          if (listBeans.size() < 10) {
            listBeans.add(allSearchs.get(i - 1));
          }
        }
      }
      // 逆序保存
      Collections.reverse(listBeans);
      SpUtils.putListData(context,
          Constants.ALL_SEARCH_HISTORY + App.getApp().getCurCity().getCity(), listBeans);
    } else {
      // An absent or empty history is saved as a one-item list holding the new entry.
      allSearchs = new ArrayList<>();
      allSearchs.add(0, listBean);
      SpUtils.putListData(context,
          Constants.ALL_SEARCH_HISTORY + App.getApp().getCurCity().getCity(), allSearchs);
    }
  }
}
