/*
 * Route-name constants for Flutter pages, each a slash followed by the field's own name; for
 * example, videoDetailPage holds "/videoDetailPage". ZGBoostDelegate.pushFlutterRoute passes the
 * page name it receives straight into the launched container's url. It also compares that name
 * with the literal "/videoDetailPage" to choose a transparent background.
 */
package com.zhuge.common.flutter;

/**
 * Changing a constant's value changes the route string used to open that page. videoDetailPage is
 * also written out as a literal in ZGBoostDelegate, so that copy must change with it. The native
 * page names handled in pushNativeRoute, such as "/nativeLoginPage", are a separate set and are
 * not declared here.
 */
public class FlutterPageRoutes {
    /**
     * 我发布的房源
     */
    public static final String seeHouseMagPage = "/seeHouseMagPage";
    /**
     * 三居租房广场(求租通道)
     */
    public static final String houseMarketResearchPage = "/houseMarketResearchPage";
    /**
     * 线下租房管家让他们发布的房源
     */
    public static final String rentHouseMagPage = "/rentHouseMagPage";

    /**
     * c端主页面
     */
    public static final String cUserHomePage = "/cUserHomePage";
    /**
     * 三居租房广场（出租通道）
     */
    public static final String estateMarketUserPage = "/estateMarketUserPage";
    /**
     * 用户信息设置
     */
    public static final String userInfoPage = "/userInfoPage";
    /**
     * 系统通知
     */
    public static final String sysNoticePage = "/sysNoticePage";
    /**
     * 反馈信息
     */
    public static final String userFeedbackPage = "/userFeedbackPage";
    /**
     * 看房视频
     */
    public static final String viewHouseImageVideoPage = "/viewHouseImageVideoPage";
    /**
     * 品质好房
     */
    public static final String houseVideoListPage = "/houseVideoListPage";
    /**
     * 独家解读
     */
    public static final String expertExplainListPage = "/expertExplainListPage";
    /**
     * 热门推荐
     */
    public static final String videoListPage = "/videoListPage";
    /**
     * 视频详情
     */
    public static final String videoDetailPage = "/videoDetailPage";
    /**
     * 足迹
     */
    public static final String myFootPrintPage = "/myFootPrintPage";
    /**
     * 我的收藏
     */
    public static final String myCollectionPage = "/myCollectionPage";
    /**
     * 我的视频
     */
    public static final String myVideoPage = "/myVideoPage";
    /**
     * 发布热租房源
     */
    public static final String publishRentHousePage = "/publishRentHousePage";
    /**
     * 招聘
     */
    public static final String jobListPage = "/jobListPage";
    /**
     * 加载广场视频页面(4tab 独家视频)
     */
    public static final String estateMarketVideoPage = "/estateMarketVideoPage";
    /**
     * 从3Tab进入的加载资讯页面
     */
    public static final String informationPage = "/informationPage";
    /**
     * 资讯搜索
     */
    public static final String informationSearchPage = "/informationSearchPage";
    /**
     * 注销账户
     */
    public static final String accountCancelPage = "/accountCancelPage";
    /**
     * 全部评论
     */
    public static final String newHouseWholeCommentPage = "/newHouseWholeCommentPage";
    /**
     * 评论页
     */
    public static final String newHouseCommentPage = "/newHouseCommentPage";
    /**
     * 搜索小区的最新位置
     */
    public static final String searchCommunityWithLocationPage = "/searchCommunityWithLocationPage";
}
