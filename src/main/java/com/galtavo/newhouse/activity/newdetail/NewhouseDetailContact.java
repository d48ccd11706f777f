/*
 * Declares the contract between a new-home detail screen and its presenter. Presenter lists the
 * requests, most of them keyed by a project id and a city. View lists the callbacks that receive
 * each parsed result. By name, most requests pair with a View method, such as getNewHouseInfo with
 * getNewHouseInfoResult and getHuodong with getKanfangtuanResult's neighbours. Some View
 * callbacks, like getTuangouResult and getHouseNearByBrokerResult, have no Presenter method of the
 * same name. No call order is set here, so each request can be issued on its own.
 */
package com.galtavo.newhouse.activity.newdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.DisclaimerEntity;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexReportEntity;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;
import com.galtavo.newhouse.entity.newhouse.CmsImEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;
import com.galtavo.newhouse.entity.newhouse.NewChartEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新盘详情：
 */

public interface NewhouseDetailContact {

    /**
     * Each request returns nothing, so any result reaches the screen only through the View methods
     * declared below.
     */
    interface Presenter extends BasePresenter{
        void getNewHouseInfo(String cms_id, String city);  //获取新盘信息
        void getNewHouseSamePrice(String price, String city);   //同价格
        void getNewHouseSameArea(String price, String city);    //同区域
        void getNewHouseLike(String city);    //获取猜你喜欢

        void getComplextPingce(String cmsId, String city);  //平测

        void getComplextCaipan(String cmsId, String city);  //采盘
        void getComplexReportDetails(String cmsId, String city);  //平测详情对应举报

        void getDianshang(String cmsId, String city);  //电商列表

        void getGlobeprices(String cmsId, String city);  //均价折线图
        void getWenda(String cmsId, String city);  //问答列表

        void getZixun(String cmsId, String city);   //资讯列表
        void getRandomGuwen(String cmsId, String city);  //随机获取一位顾问

        void getBrandList(String cmsId, String city);  //获取品牌栏

        void gethuxingList(String cmsId, String city);  //获取户型栏

        void getKanfangtuan(String cmsId, String city);  //看房团

        void gethouseinforanking(String cmsId, String city); // 获取楼盘动态排名数据

        void getHuodong(String cmsId, String city); //活动数据

        void getSubscribe(String cmsId, String city, String phone);   //预约信息
        /**
         * Takes the whole booking form as separate values, and the two int fields are passed
         * through unchanged; by name its answer arrives in subscribeSuccess.
         */
        void subscribeNow(String code, String city, String pgzth, int status, String yycj, String
                sjhm, int sqfs, String subscribeSource);  //立即预约接口
        /**
         * Uses the same id, city and phone as getSubscribe, so a cancel names the booking that
         * getSubscribe looked up.
         */
        void cancelSubscribe(String cmsId, String city, String phone);
        void getNewHouseLineChart(String refcity, String cmsid);

        /**
         * The advertisement object is taken in and handed back in getVirtualPhoneSuccess next to
         * the phone number, so the screen can tell which adviser card the number belongs to.
         */
        void getVirtualPhone(String cmsId , String city , CmsHouseAdverse advertisement);


         //注册参加活动
         void baoming(String tel, String name, String uid, String cms_id, String keyword, String words);
         void getMiaoSha(String cmsId, String city);

         void getHousedDynainfo(String cmsId, String city);

         void getBrokerVideoList(String cmsId, String city);

         void getDisclaimer(String city);

        /**
         * 小恐标签获取
         * @param cmsId
         */
         void getXiaoKongInfo(String cmsId, String city);

        /**
         * 展示拼测
         * @param cmsid
         * @param view_src 入口
         * @param type   类型
         * @param score  打分
         */
        void addPingCePoint(String cmsid, String view_src, String type, int score);

        /**
         * 获取im的配置
         * @param code
         */
        void getCmsId(String code);

        void getHouseComment(String cmsid, String city);

        void getHouseAdverse(String cmsId , String city);

        /**
         * The extra sortKey lets the caller choose the order of the sales-control entries; the
         * result type matches loadSellControlEntrySuccess.
         */
        void  getSellControlInfoEntry(String cmsId, String city ,String sortKey);


        /**
         * Keyed by id and code rather than city; onSandListReturn gets the list back together with
         * an id, so the screen can match a late answer to its project.
         */
        void getSandList(String cmsId, String cmsCode);


        /**
         * The channel value is passed on as given; by type, the answer reaches
         * loadLotteryInfoSuccess.
         */
        void getLotteryInfo(String cmsId, String city , String channel);


        /** 判断用户是否已收藏此楼盘**/
        void getCmsIsCollect(String cmsId, String cmsCode);


        /**
         * Takes the user's phone as well as the project id and code; setCollectionImg, which takes
         * a boolean, is the callback whose name fits the collect state.
         */
        void  cmsNHCollectReq(String cmsId, String cmsCode, String phone);

    }
    /**
     * Bound through BaseView to this contract's Presenter, so a view built on it is typed to hold
     * a presenter of this kind.
     */
    interface View extends BaseView<NewhouseDetailContact.Presenter>{
        void getNewHouseInfoResult(CmsDetailEntity result);  // 获取新盘信息结果
        void getNewHouseSamePriceResult(ArrayList<CmsNewHouseEqualEntity> result);   //同价格结果
        void getNewHouseSameAreaResult(ArrayList<CmsNewHouseEqualEntity> result);    //同区域结果
        void getNewHouseLikeResult(ArrayList<CmsNewHouseEntity> result);    //获取猜你喜欢结果

        void getComplextPingceResult(CmsPingceEntity result); //平测

        void getComplextCaipanResult(CmsPingceEntity result); //采盘
        void getComplexReportResult(CmsComplexReportEntity result); //平测报告对应举报详情


        void getTuangouResult(List<CmsComplexHd> result);  //团购列表

        void getDianshangResult(ArrayList<DiscountsEntity> result);  //电商结果

        void getGlobeprices(ArrayList<CmsComplexGlobeprices> result);

        void getWendaResult(CmsComplexWenda result);  //问答列表
        void getZixunResult(List<CmsComplexZixun> result);

        void getRandomGuwenResult(CmsRandomGuwen result);  //随机获取一位顾问
        void getBrandListSuccess(CmsBrandListEntity result);  //获取品牌栏

        void gethuxingListResult(CmsDoorList result);

        void getKanfangtuanResult(CmsComplexPromtopic result);

        void gethouseinforankingResult(RankEntity result); // 获取楼盘的动态排名情况

        /**
         * Gets only a string, so a sign-up result carries no structured data.
         */
        void baomingSuccess(String s);

        /**
         * Carries a success flag beside the text, so one callback reports both a found booking and
         * a failed lookup.
         */
        void getSubscribeResult(String result, boolean success);   //获取预约信息
        void subscribeSuccess(String result);  //立即预约
        void setCollectionImg(boolean result); // 收藏图标

        void cancelSubscribeSuccess(String result);

        void getNewHouseLineChartResult(NewChartEntity newChartEntity);




        void  getVirtualPhoneSuccess(CmsHouseAdverse advertisement , String phone);
        void  getHouseNearByBrokerResult(ArrayList<CmsHouseAdverse> list);


        void getMiaoShaResult(List<MiaoshaEntity> result);

        void getHousedDynainfoResult(CmsHouseDynainfo cmsHouseDynainfo);

        /**
         * Gets the project id along with the videos, so the screen can tell which project the
         * answer is for.
         */
        void getBrokerVideoListResult(final BoroughBrokerVideoDataEntity brokerVideoDataEntity, String cmsId);

        void getCmsIdSuccess(CmsImEntity data);

        void addPingCePointResult(int score);

        /**
         * Receives the nested data part of the disclaimer entity rather than the whole response.
         */
        void setDisclaimer(DisclaimerEntity.DataBean data);

        void showXiaoKongInfo(XiaokongInfoEntity data);

        void getHouseCommentResult(CmsComplexNewComment cmsComplexNewComment);

        void getHouseAdverseResult(ArrayList<CmsHouseAdverse> list);




        void loadSellControlEntrySuccess(SellControlInfoEntryEntity data);



        void onSandListReturn(List<HouseSandEntity> list,String cmcId);


        void loadLotteryInfoSuccess(LotteryInfoEntity lotteryInfoEntity);

        /**
         * Gets the clue list together with the promotion it belongs to, so the dialog can show
         * both.
         */
        void showRegisterDialog(ArrayList<ActiveClueEntity> data, CmsComplexPromtopic.PromotionsBean promotionsBean);


    }
}
