/*
 * Fetches one page of sell-control list entries from the newhouse service and hands the result to
 * the attached view. The loadMore flag is captured by the callbacks and passed back unchanged, so
 * the view can tell a reply for the first page from a reply for a later page. The request's
 * Disposable is registered with the base presenter through addSubscription.
 */
package com.galtavo.newhouse.fragment.sellcontrollist;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.ApiUtil;
import com.zhuge.net.OnResponseListener;
import com.zhuge.net.exception.ApiException;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.xiaokong.SellControlListEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FragmentSellControlListPresenter
        extends AbstractBasePresenter<FragmentSellControlListContract.View>
        implements FragmentSellControlListContract.Presenter {
    @Override
    public void loadData(Map<String, String> map, final boolean loadMore) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getSellControlList(map),
                new OnResponseListener<SellControlListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.d("hyh "+e.getMessage());
                        e.printStackTrace();
                        // The error is logged, then reported with the same loadMore flag, so the
                        // view can roll back its page counter or show the empty state.
                        mView.showListError(loadMore);
                    }

                    @Override
                    public void onNext(SellControlListEntity sellControlListEntity) {
                        // Only the list from getData reaches the view; no other field of the
                        // response entity is read here.
                        mView.showList(sellControlListEntity.getData(), loadMore);
                    }
                });
    }
}
