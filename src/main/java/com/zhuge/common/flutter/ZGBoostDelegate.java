/*
 * Bridges FlutterBoost navigation requests to Android screens. pushNativeRoute maps each known
 * native page name to an ARouter path, copying values out of the Flutter arguments into route
 * extras. pushFlutterRoute opens a new Flutter container activity on the cached engine for
 * Flutter-to-Flutter pushes. Both rely on FlutterBoost.instance().currentActivity() or ARouter's
 * global instance rather than on any state of their own.
 */
package com.zhuge.common.flutter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.LogUtils;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import org.json.JSONObject;

/**
 * flutter 跳转原生的页面 统一使用此类
 */
public class ZGBoostDelegate implements FlutterBoostDelegate {

    /**
     * 接收 Flutter 传递的参数
     *    pageName  arguments
     * @param options
     */
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // Flutter 跳转原生页面
        switch (options.pageName()) {
            // Cases match the page name as an exact string, and any unlisted name falls to default
            // and opens nothing. Each path, such as /second/house_list, must match an ARouter
            // route path for navigation to find a target.
            case "/nativeSecondHouseListPage": {
                //二手房列表
                ARouter.getInstance()
                        .build("/second/house_list")
                        .withInt("houseType", 1)
                        .navigation();
                break;
            }
            case "/nativeRentHouseListPage": {
                //租房列表
                ARouter.getInstance()
                        .build("/rent/renthomelist")
                        .withBoolean("isShowToast", true)
                        .navigation();
                break;
            }
            case "/nativeNewHouseListPage": {
                //新房列表
                ARouter.getInstance()
                        .build("/new/cms_newhoustlist")
                        .navigation();
                break;
            }
            case "/nativeSecondHousePage": {
                //二手房详情页
                try {
                    // The arguments are wrapped in a JSONObject so the opt getters can supply
                    // defaults. optString gives an empty string for a missing key, so a missing id
                    // is passed on as "" rather than null.
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String city = jsonObject.optString("city");
                    // An empty or missing city falls back to the app's current city; for example,
                    // {"id":"12"} opens house 12 in whichever city is currently selected.
                    if (TextUtils.isEmpty(city)) {
                        city = App.getApp().getCurCity().getCity();
                    }
                    ARouter.getInstance()
                            .build("/second/secondhoustdetai")
                            .withString("houseId", jsonObject.optString("id"))
                            .withString("city", city)
                            .navigation();
                } catch (Exception e) {
                    // Any failure while reading arguments or navigating is only logged, and the
                    // user stays on the Flutter page with no feedback.
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeRentHousePage": {
                //租房详情页
                try {
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String city = jsonObject.optString("city");
                    if (TextUtils.isEmpty(city)) {
                        city = App.getApp().getCurCity().getCity();
                    }
                    ARouter.getInstance()
                            .build("/rent/renthoustdetai")
                            .withString("houseId", jsonObject.optString("id"))
                            .withString("city", city)
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeNewHousePage": {
                //新房详情页
                try {
                    // Same pattern as the two detail cases above, but the id goes into the
                    // complex_id extra instead of houseId.
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String city = jsonObject.optString("city");
                    if (TextUtils.isEmpty(city)) {
                        city = App.getApp().getCurCity().getCity();
                    }
                    ARouter.getInstance()
                            .build("/new/cms_newhoustdetai")
                            .withString("city", city)
                            .withString("complex_id", jsonObject.optString("id"))
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

                break;
            }
            case "/nativeCommunityPage": {
                //小区主页
                try {
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String id = jsonObject.optString("id");
                    String city = jsonObject.optString("city");
                    if (TextUtils.isEmpty(city)) {
                        city = App.getApp().getCurCity().getCity();
                    }
                    String name = jsonObject.optString("name");
                    // Here the values are packed into one Bundle passed under the extra key
                    // bundle, instead of separate string extras as in the detail cases.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("city", city);
                    bundle.putString("name", name);
                    ARouter.getInstance()
                            .build("/borough/detail")
                            .withBundle("bundle", bundle)
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeInformationHomePage": {
                //看一看：关闭当前页面
                FlutterBoost.instance().currentActivity().finish();
                break;
            }

            case "/nativeLoginPage": {
                //登录页
                ARouter.getInstance()
                        .build("/login/dologin")
                        .navigation();
                break;
            }

            case "/nativeChatPage": {
                // 单聊
                try {
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String targetId = jsonObject.optString("targetId");
                    // The title extra is always an empty string; only targetId comes from the
                    // arguments, and a missing targetId is sent as "".
                    ARouter.getInstance()
                            .build("/im/conversation_detal")
                            .withString("targetId", targetId)
                            .withString("title", "")
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeChatListPage": {
                //诸葛消息
                try {
                    // No arguments are read for the message list, so this try block guards only
                    // the navigation call.
                    ARouter.getInstance()
                            .build("/common/msg")
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeRecordVideoPage": {
                //录制视频
                try {
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String id = jsonObject.optString("id");
                    // cityId becomes 0 when the key is missing or not numeric, while id and name
                    // become empty strings.
                    int cityId = jsonObject.optInt("cityId");
                    String name = jsonObject.optString("name");
                    ARouter.getInstance()
                            .build("/microshoot/home")
                            .withString("boroughId", id)
                            .withString("boroughName", name)
                            .withInt("cityId", cityId)
                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            case "/nativeWebViewPage": {
                try {
                    JSONObject jsonObject = new JSONObject(options.arguments());
                    String appUrl = jsonObject.optString("url");        // webview 加载的 url
                    String title = jsonObject.optString("title");       // 标题
                    int shareIcon = jsonObject.optInt("is_share", 2);      // 分享按钮 默认是 2
                    // When is_cus_title is absent, it defaults to whether the title is non-empty:
                    // {"title":"Help"} gives true and no title gives false. An explicit
                    // is_cus_title always wins.
                    boolean isCustomTitle = jsonObject.optBoolean("is_cus_title", TextUtils.isEmpty(title) ? false : true);  // 是否使用传递过来的标题 默认标题不为空时使用
                    boolean isShowClose = jsonObject.optBoolean("is_close", false);    // 是否展示 关闭按钮 默认是不显示
                    // Missing share_* keys arrive as empty strings, never null.
                    String shareTitle = jsonObject.optString("share_title");
                    String shareThumb = jsonObject.optString("share_thumb");
                    String shareContent = jsonObject.optString("share_content");
                    // Extra keys differ from argument keys: url becomes app_url, title becomes
                    // app_title and is_cus_title becomes isCustomtitle, so keep both sides in step
                    // when renaming.
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", appUrl)
                            .withString("app_title", title)
                            .withString("share_title", shareTitle)
                            .withString("share_thumb", shareThumb)
                            .withString("share_content", shareContent)
                            .withBoolean("isCustomtitle", isCustomTitle)
                            .withBoolean("is_close", isShowClose)
                            .withInt("is_share", shareIcon)

                            .navigation();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Flutter 跳转 Flutter
     *
     * @param options 参数
     */
    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // Opaque by default. Only /videoDetailPage, the same string as
        // FlutterPageRoutes.videoDetailPage, gets a transparent background, so the activity
        // beneath can show through.
        FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        if ("/videoDetailPage".equals(options.pageName())) {
            backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.transparent;
        }
        // destroyEngineWithActivity(false) keeps the cached Flutter engine alive when this
        // container finishes, so other containers using it keep working. uniqueId and url carry
        // FlutterBoost's id and page name for this route, and urlParams forwards the arguments
        // unchanged.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(ZGFlutterBoostActivity.class)
                .backgroundMode(backgroundMode)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .url(options.pageName())                        // Flutter 页面名 这里给路由
                .urlParams(options.arguments())                 // 传递过去的参数
                .build(FlutterBoost.instance().currentActivity());

        // The intent is both built with and started from the current activity, so a push needs
        // FlutterBoost to have a current activity at that moment.
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }
}
