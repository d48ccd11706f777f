/*
 * Turns a JSON string sent from a web page into in-app navigation through ARouter. jumpActivity
 * parses the string into an AppBridgeBean and branches on topicId ("list" or "detail") and on
 * serviceType to pick a route, passing the city and any filter list along. List requests that
 * carry filters go to the start helpers, which forward the SearchType list either as a
 * serializable extra or, for second-hand listings, as a JSON map of FilterFactor entries. Detail
 * requests go through jumpDetail, and the new-house routes switch on App.getApp().getIsGoToCms().
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.AppBridgeBean;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WebviewUtils {

    public static void  jumpActivity(String data, Activity activity){
        // The activity is used only as the launch context for the borough detail route, but a null
        // activity still stops every route.
        if(activity==null || TextUtils.isEmpty(data)){
            return;
        }

        // A null bean from Gson or any failing getter or navigation throws here, and the empty
        // catch swallows it, so a bad message simply opens nothing.
        try {

            AppBridgeBean appBridgeBean = new Gson().fromJson(data, AppBridgeBean.class);

            String houseId =  appBridgeBean.getHouseId();
            String topicId =  appBridgeBean.getTopicId();
            String serviceType =  appBridgeBean.getServiceType();
            ArrayList<SearchType> filter   =  appBridgeBean.getFilter();
            String city =  appBridgeBean.getCity();

            // Both topicId and serviceType must be non-empty, otherwise the call does nothing.
            if(!TextUtils.isEmpty(topicId)&& !TextUtils.isEmpty(serviceType)){
                if("list".equals(topicId)){
                    if("secondhouse".equals(serviceType)){
                        if(filter==null || filter.isEmpty()){
                            // Without filters the second-hand list opens with houseType 1. The
                            // filterless rent route below passes no city.
                            ARouter.getInstance().build("/second/house_list").withString("city",city).withInt("houseType",1).navigation();
                        }else {
                            startSecondActivity(filter, city);
                        }
                        // Each handled list type returns here, so control never reaches the
                        // "detail" branch.
                        return;
                    }
                    if("renthouse".equals(serviceType)){
                        if(filter==null|| filter.isEmpty()){
                            ARouter.getInstance().build("/rent/renthomelist").navigation();
                        }else {
                            startRentListActivity(filter, city);
                        }
                        return;
                    }

                    if("newhouse".equals(serviceType)){
                        if(filter==null|| filter.isEmpty()){
                            // The same flag chooses between the two new-house list routes in
                            // jumpDetail and startNewHouseListActivity.
                            if(App.getApp().getIsGoToCms()){
                                ARouter.getInstance().build("/new/cms_newhoustlist").withString("city", city).navigation();
                            }else {
                                ARouter.getInstance().build("/new/old_newhouse").navigation();
                            }
                        }else {
                            startNewHouseListActivity(filter, city);
                        }
                        return;
                    }

                    // The borough list ignores any filter and always sends houseType 1.
                    if("borough".equals(serviceType)){

                            ARouter.getInstance().build("/borough/list").withInt("houseType", 1).withString("city", city).navigation();

                        return;
                    }

                    // Only the first filter entry is used, and it is stored under the fixed key
                    // "borough_id" whatever key it carried. A null or empty filter opens nothing,
                    // and with no return, control falls to the "detail" check, which fails for
                    // "list".
                    if("borough_second".equals(serviceType)){
                        if(filter!=null && !filter.isEmpty()){
                            SearchType searchType = filter.get(0);
                            LinkedHashMap<String, FilterFactor> selectedOptions = new LinkedHashMap<>();
                            FilterFactor filterFactor = new FilterFactor();
                            filterFactor.setName(searchType.getName());
                            filterFactor.setContent(searchType.getContent());
                            filterFactor.setKey("borough_id");
                            selectedOptions.put("borough_id", filterFactor);
                            String filterStr = new Gson().toJson(selectedOptions);
                            ARouter.getInstance().build("/second/house_list").withString("city", city)
                                    .withString("filter", filterStr)
                                    .navigation();

                        }
                    }



                }

                if("detail".equals(topicId)){
                    // For "borough", jumpDetail matches no case and does nothing, so only the
                    // bundle navigation below runs.
                    jumpDetail(houseId, "", serviceType, city);

                    if("borough".equals(serviceType)){
                        Bundle bundle = new Bundle();
                        bundle.putString("id", houseId);
                        bundle.putString("city", city);
                        // Starts the borough detail for a result with request code 3, with id and
                        // city packed in a Bundle under the extra name "bundle".
                        ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation(activity, 3);

                    }

                }

            }
        }catch (Exception e){

        }

    }

    /**
     * 跳转
     * @param id
     * @param imgurl
     * @param serviceType
     * @param city
     */
    private static void jumpDetail(String id, String imgurl, String serviceType,String city) {
        // Any serviceType other than the three checked here opens nothing. imgurl reaches only the
        // CMS detail route, and jumpActivity always passes "".
        if ("secondhouse".equals(serviceType)) {
            ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", id).withString("city", city).navigation();
            return;
        }
        if ("renthouse".equals(serviceType)) {
                 ARouter.getInstance().build("/rent/renthoustdetai").withString("city", city).withString("houseId", id).navigation();
            return;
        }
        if ("newhouse".equals(serviceType)) {
            if (App.getApp().getIsGoToCms()) {
                ARouter.getInstance().build("/new/cms_newhoustdetai").withString("city", city).withString("shareImgUrl", imgurl).withString("complex_id", id).navigation();
            } else {
                     ARouter.getInstance().build("/new/old_newhoustdetai").withString("city", city).withString("complex_id", id).navigation();
            }
        }
    }

    /**
     * 跳转searchType
     *
     * @param searchTypes
     */
    public static void startNewHouseListActivity(ArrayList<SearchType> searchTypes, String city) {
        // A null or empty list opens nothing. Otherwise the whole list travels as the serializable
        // extra "searchTypeList".
        if (searchTypes != null && !searchTypes.isEmpty()) {
            if (App.getApp().getIsGoToCms()) {
                ARouter.getInstance().build("/new/cms_newhoustlist").withSerializable("searchTypeList", searchTypes).withString("city", city).navigation();
            } else {
                    ARouter.getInstance().build("/new/old_newhouse").withString("city", city).withSerializable("searchTypeList", searchTypes).navigation();

            }
        }
    }

    /**
     * 跳转searchType
     *
     * @param searchTypes
     */
    public static void startRentListActivity(ArrayList<SearchType> searchTypes, String city) {
        if (searchTypes != null && !searchTypes.isEmpty()) {

                   // The city is added only on this filtered path, not on the filterless rent
                   // route in jumpActivity.
                   ARouter.getInstance().build("/rent/renthomelist").withSerializable("searchTypeList", searchTypes).withString("city",city).navigation();

        }

    }

    /**
     * 二手房去列表
     *
     * @param searchTypes
     */
    public static void startSecondActivity(ArrayList<SearchType> searchTypes, String city) {
        if (searchTypes != null && !searchTypes.isEmpty()) {
            LinkedHashMap<String, FilterFactor> selectedOptions = new LinkedHashMap<>();
            // Each SearchType becomes a FilterFactor keyed by its own key. Entries missing a key,
            // content or name are dropped. Two entries with the same key keep the later values in
            // the earlier position, since LinkedHashMap keeps first insertion order.
            for (SearchType serchtype : searchTypes) {

                FilterFactor factor = new FilterFactor();
                factor.setName(serchtype.getName());
                factor.setContent(serchtype.getContent());

                if (TextUtils.isEmpty(serchtype.getKey()) || TextUtils.isEmpty(serchtype.getContent()) || TextUtils.isEmpty(serchtype.getName())) {

                } else {
                    selectedOptions.put(serchtype.getKey(), factor);
                }

            }

            // If every entry was dropped, the empty map still serializes and the list still opens,
            // now with no usable filters.
            String filterStr = new Gson().toJson(selectedOptions);
            ARouter.getInstance().build("/second/house_list").withString("city", city)
                    .withString("filter", filterStr)
                    .navigation();

        }
    }
}
