/*
 * Pairs each Presenter request, keyed by city and complexId, with a View callback that receives
 * the parsed result.
 */
package com.galtavo.newhouse.activity.xiaokongdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.xiaokong.WinningRataEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongHistoryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;

import java.util.List;

public interface XiaokongDetailContract {
    interface View extends BaseView<Presenter> {
        /**
         * The View declares only success callbacks; no failure callback appears in this contract.
         */
        void getXiaokongInfoSuccess(XiaokongInfoEntity xiaokongInfoEntities);
        void getWinningRataSuccess(List<WinningRataEntity> rataEntities);
        void getHistoryYaohaoSuccess(List<XiaokongHistoryEntity> xiaokongHistoryEntities);
    }
    interface Presenter extends BasePresenter {
        void getXiaokongInfo(String city, String complexId);
        /**
         * sellId is the id the presenter reads from a XiaokongInfoEntity's sell info.
         */
        void getWinningRata(String city, String complexId,String sellId);
        void getHistoryYaohao(String city, String complexId);
    }
}
