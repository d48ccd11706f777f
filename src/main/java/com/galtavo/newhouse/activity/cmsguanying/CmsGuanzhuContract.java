/*
 * Declares both sides of the followed/follower list screen. The presenter loads a page of either
 * list or posts a follow. It reports back to the view with a list result, an error, or a follow
 * success that carries the row position.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.guanying.KolGuanzhuEntity;

import java.util.List;

public interface CmsGuanzhuContract {
    interface View extends BaseView<Presenter> {

        void getKolGuanzhuListResult(List<KolGuanzhuEntity> guanzhuEntityList);

        void getKolGuanzhuListError();

        void addFollowSuccess(KolGuanzhuEntity item,int position);


    }

    interface Presenter extends BasePresenter {


        void getKolGuanzhuList(String cityname, String kolid,String page,String limit);
        void getKolFensiList(String cityname, String kolid,String page,String limit);

        void addFollow(String cityname,KolGuanzhuEntity entity, int position);

    }
}
