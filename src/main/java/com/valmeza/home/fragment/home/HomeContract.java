/*
 * Defines the contract between the home screen's presenter and its view. The presenter type adds
 * nothing to BasePresenter. The view lists one callback per home page section: each init/load
 * method receives a single ready-built entity (loadVideo takes a list of DataBean items, showKol
 * one DataBean), and each hide method takes no arguments. BaseView is parameterized with this
 * contract's Presenter, which ties any implementing view to that presenter type.
 */
package com.valmeza.home.fragment.home;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.BottomAdvertisingEntity;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.entity.home.HomeKolInfo;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.entity.home.HomeNewsEntity;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.zhuge.common.entity.personal_center.MyAssets;

import java.util.List;

/**
 * Nests Presenter and View so both sides of the home screen are named through one outer type, as
 * HomeContract.Presenter and HomeContract.View.
 */
public interface HomeContract {
    /**
     * Declares no methods, so everything callable through this type comes from BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }

    /**
     * Every method returns void and takes finished entities or nothing, with no callback or
     * request parameter, so this interface gives the view no way to ask for data itself.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 刷新完成
         */
        void refreshFinish();

        /**
         * 拉取滚动图数据
         * @param bannerEntities
         */
        void initBannerFragment(BannerEntity bannerEntities);


        /**
         * 初始化 tabs
         * @param homeTabEntities
         */
        void initTabs(HomeTabEntity homeTabEntities);


        /**
         * 新闻区
         * @param homeNewsEntities
         */
        void initNews(HomeNewsEntity homeNewsEntities);

        /**
         * 初始化 热点资讯数据
         * @param hotInformationEntity
         */
        void initNewsHotAdapter(HotInformationEntity hotInformationEntity);

        /**
         * 初始化楼盘推荐数据
         * @param secondhandRecommendedEntity
         */
        void initSecondhandAdapter(SecondhandRecommendedEntity secondhandRecommendedEntity);

        /**
         * 初始化 房屋优化
         * @param houseOptimizationEntity
         */
        void initHouseOptimizationAdapter(HouseOptimizationEntity houseOptimizationEntity);

        /**
         * 初始化 猜你喜欢
         * @param likeEntity
         */
        void initHomeLikeAdapter(HomeLikeEntity likeEntity);

        /**
         * 活动专题
         */
        void initTopic(HomeTopicEntity homeTopicEntity);
        /**
         * Takes no entity, unlike initTopic above; an implementing view has to handle either call
         * arriving for the topic section.
         */
        void hideTopicLayout();

        /**
         * 初始化品牌楼盘 接口
         * @param homeBuildingEntity
         */
        void initHomeBuildingAdapter(HomeBuildingEntity homeBuildingEntity);

        /**
         * 初始化底部广告位
         * @param bottomAdvertisingEntity
         */
        void initBottomImg(BottomAdvertisingEntity bottomAdvertisingEntity);


        /**
         * 诸葛说房
         * @param homeZhugeEntity
         */
        void initZhugeData(HomeZhugeEntity homeZhugeEntity);

        /**
         * 视频列表
         */
        void loadVideo (List<HomeVideoListEntity.DataBean> list);

        /**加载推荐数据*/
        void loadRecommendData(HomeRecommendEntity homeRecommendEntity);

        /**加载评估数据*/
        void loadEvaluationData(HouseEvaluationEntity homeResponseHouseEvaluation);

        /*运营位数据*/
        void loadOperating(HomeOperatingEntity entity);

        /*新房运营位数据*/
        void loadNewHouseOperating(HomeOperatingEntity entity) ;

        /*二手房运营位数据*/
        void loadSecondHouseOperating(HomeOperatingEntity entity) ;

        /*租房运营位数据*/
        void loadRentHouseOperating(HomeOperatingEntity entity);

        /**
         * Has no doc comment and no argument, like the hide calls further down that also lack
         * documentation.
         */
        void hideNavigation();

        /*我的房屋*/
        void loadMyHouse(MyAssets entity);


        /**隐藏热点资讯*/
        void hideNewsLayout();

        /**隐藏楼盘推荐*/
        void hideGoodRoomLayout();

        /**隐藏好评楼盘*/
        void hideHighOpinionLayout();

        /**隐藏购房避坑*/
        void hideZhugeLayout();

        /**
         * This method and the three below have no doc comment; the section each one hides is
         * defined only by the implementing view.
         */
        void hideSellRecommendLayout();

        void hideNewsHotsLayout();

        void hideLikeLayout();

        void hideBottomLayout();

        /**显示kol*/
        void showKol(HomeKolInfo.DataBean data);

        /**隐藏kol*/
        void hideKol();

        /**
         * Takes no data, unlike showKol, so whatever it shows must come from state or resources
         * the view already has.
         */
        void showPreference();




    }
}
