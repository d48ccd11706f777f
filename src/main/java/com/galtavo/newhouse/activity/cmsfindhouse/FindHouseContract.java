/*
 * Pairs the find-house screen's presenter requests for areas, room-type terms and filter lists
 * with the view callbacks that receive their results; both filter requests report back through the
 * single getFilterResult, and failures arrive as null.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.FilterEntity;
import com.galtavo.newhouse.entity.CmsArea;
import com.galtavo.newhouse.entity.findhouse.FindHouseFilterEntity;

import java.util.List;

public interface FindHouseContract {

    interface Presenter extends BasePresenter {

        void getNHArea(String city);

        void getNHTerm(String city);

        void getFilter(String city);

        void getSecondFilter();
    }

    interface View extends BaseView<Presenter> {

        void getNHAreaResult(List<CmsArea> cmsAreaList);

        void getNHTermResult(List<FilterEntity.FilterDataBean.Pms> termNewHouseEntity);

        void getFilterResult(List<FindHouseFilterEntity> list);
    }
}
