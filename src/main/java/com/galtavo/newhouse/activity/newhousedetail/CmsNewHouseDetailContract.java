/*
 * Declares the contract between the CMS-backed new-house detail screen's View and its Presenter.
 * The View extends BaseView typed on this Presenter, and the Presenter extends BasePresenter, so
 * an implementation of each is paired through those base types. The View receives already-parsed
 * entities, lists or plain flags to render the screen's sections. Several View callbacks are named
 * as completions of Presenter requests: getVirtualPhoneSuccess, getWendaSuccess, getZixunSuccess
 * and getBrandListSuccess match getVirtualPhone, getWenda, getZixun and getBrandList.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.DisclaimerEntity;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNHDetailEntity;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;

import java.util.ArrayList;
import java.util.List;

public interface CmsNewHouseDetailContract {
    public interface View extends BaseView<Presenter> {
        void changedComplexActiveAdapter(int activetTag);

        void setImgLoading(int visibility);

        void fillAlbum(ArrayList<CmsDetailEntity.TopPic> mAlbumlist);

        void fillConsult(ArrayList<CmsHouseAdverse> mPretailSalelist);

        void fillPriceParity(ArrayList<CmsComplexGlobeprices> prices);

        void fillBasicInfo(CmsNHDetailEntity.DataBeanXXX mComplexInfo);

        void fillCommont(CmsComplexNewComment mNewCommentlist);

        void fillPhone(CmsNHDetailEntity.DataBeanXXX complexinfo);

        void fillPromtopic(CmsComplexPromtopic mPromotopiclist);

        void fillDoorList(CmsDoorList mDoorlist);

        void fillForecastInterest();

        void fillHousedDynainfo(CmsHouseDynainfo mDynainfo);

        void setDataJson(String dataJson);

        void initBottomTel(String mcsPromotion);

        void setDisclaimer(DisclaimerEntity.DataBean bean);

        void setLikeLayout(int in_new_house);

        void fillBaiDuMap(String address, List<String> tags);

        void setRank(RankEntity rankData);

        void setDiscountsAdapter(ArrayList<DiscountsEntity> discountslist);

        void setCollectionImg(boolean isexist);

        void setHuodong(List<CmsComplexHd> mHlist);

        void setSameAreaComplex(ArrayList<CmsNewHouseEqualEntity> ce);

        void setSamePriceComplex(ArrayList<CmsNewHouseEqualEntity> cp);

        /**
         * Receives a CmsHouseAdverse together with a contact flag string, matching the
         * CmsHouseAdverse argument that getVirtualPhone takes.
         */
        void getVirtualPhoneSuccess(CmsHouseAdverse adverse, String flagForContact);

        void getWendaSuccess(List<CmsComplexWenda.CmsComplexWendaData> wendaList);

        void getZixunSuccess(List<CmsComplexZixun> complexZixuns);

        void getBrandListSuccess(CmsBrandListEntity commonBrandList);
    }

    public interface Presenter extends BasePresenter {
        /**
         * The only request here with explicit city, complex, user and house-type arguments; the
         * parameterless requests below must take any inputs they need from state the implementing
         * presenter holds.
         */
        void cmsNHCollectReq(String city, String complex_id, String user_id, int house_type);

        void getVirtualPhone(CmsHouseAdverse adverse);

        /**
         * Counterparts by name of the View's setSameAreaComplex and setSamePriceComplex, which
         * receive lists of CmsNewHouseEqualEntity.
         */
        void getNewHouseSameArea();

        void getNewHouseSamePrice();

        void getZixun();

        void getWenda();

        void getBrandList();
    }
}
