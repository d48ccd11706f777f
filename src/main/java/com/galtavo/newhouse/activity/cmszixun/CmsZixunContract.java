/*
 * Pairs the daily news screen with its presenter: the presenter has one request method per data
 * set, and the view has one callback per result, plus an error callback that only the history
 * request uses.
 */
package com.galtavo.newhouse.activity.cmszixun;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;
import com.galtavo.newhouse.entity.zixun.ZixunWeekEntity;

import java.util.List;

public interface CmsZixunContract {
    interface View extends BaseView<Presenter> {

        void getPreHistoryZixunResult(List<ZaowanbaoEntity> dataList);

        void getPreHistoryZixunError();

        void getZaowanbaoResult(NewsZaoWanBaoEntity newsZaoWanBaoEntity);

        void getweekResult(ZixunWeekEntity dataList);
    }

    interface Presenter extends BasePresenter {

        void getPreHistoryZixun(String city, String start_time, String end_time, String page, String limit);

        void getZaowanbao(String city);

        void getweek(String city, String year);

    }
}
