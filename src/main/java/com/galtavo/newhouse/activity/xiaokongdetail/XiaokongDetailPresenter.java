/*
 * Carries out the contract's requests by building a NewhouseService call, handing it to ApiUtil,
 * and passing each result to the matching View method. getXiaokongInfo chains a second request:
 * after delivering the info result it starts getWinningRata with the same city and complexId plus
 * the sell info id, while getHistoryYaohao runs on its own. Each request registers its Disposable
 * through addSubscription as soon as it subscribes.
 */
package com.galtavo.newhouse.activity.xiaokongdetail;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.ApiUtil;
import com.zhuge.net.OnResponseListener;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.xiaokong.WinningRataEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongHistoryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class XiaokongDetailPresenter extends AbstractBasePresenter<XiaokongDetailContract.View> implements XiaokongDetailContract.Presenter {
    @Override
    public void getXiaokongInfo(String city, String complexId) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getSellHouseInfo(city, complexId), new OnResponseListener<XiaokongInfoEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(XiaokongInfoEntity entity) {
                // The View receives the entity even when it is null; the null checks below guard
                // only the follow-up request.
                mView.getXiaokongInfoSuccess(entity);
                if (entity!=null&&entity.getSell_info()!=null){
                    // Runs only when both the entity and its sell info are present; otherwise no
                    // win-rate request is made and getWinningRataSuccess is not reached from here.
                    getWinningRata(city,complexId,entity.getSell_info().getId());
                }
            }
        });
    }

    @Override
    public void getWinningRata(String city, String complexId, String sellId) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getWinningRata(city, complexId,sellId), new OnResponseListener<List<WinningRataEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(List<WinningRataEntity> rataEntities) {
                mView.getWinningRataSuccess(rataEntities);
            }
        });
    }

    @Override
    public void getHistoryYaohao(String city, String complexId) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getHistoryYaohao(city, complexId), new OnResponseListener<List<XiaokongHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(List<XiaokongHistoryEntity> xiaokongHistoryEntities) {
                // The list goes to the View unchanged, with no null or empty check.
                mView.getHistoryYaohaoSuccess(xiaokongHistoryEntities);
            }
        });
    }
}
