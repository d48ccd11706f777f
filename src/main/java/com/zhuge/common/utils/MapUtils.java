/*
 * Builds navigation deep-link intents for three map apps from a destination latitude/longitude
 * string pair and a route mode, and checks whether a package is installed. Each open method maps
 * the int mode to the target app's own mode value: MAP_DRIVING selects driving, and any other
 * value, including MAP_TRANSIT, selects transit. If a launch fails, for example because no app
 * handles the intent, the exception is caught and printed rather than thrown, so callers can use
 * isAvilible first to decide which choices to offer.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：百度，高德，谷歌导航
 */
public class MapUtils {
    /**
     * Only this value is tested by the open methods; every other int falls through to the transit
     * branch.
     */
    public static final int MAP_DRIVING = 1;
    public static final int MAP_TRANSIT = 0;
    public static void openBaiduMapToGuide(Activity context, String lat, String lng, int type) {
        String route_type;
        if (type == MAP_DRIVING) {
            route_type = "driving";
        } else {
            route_type = "transit";
        }
        try {
            Intent intent1 = new Intent();
            // The coordinates are joined as "lat,lng" in the order given, e.g. 39.9 and 116.4 with
            // driving give destination=39.9,116.4&mode=driving.
            intent1.setData(Uri.parse(
                    "baidumap://map/direction?destination=" + lat + "," + lng + "&mode=" + route_type));
            context.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openGaodeMapToGuide(Activity context, String lat, String lng, int type) {
        String route_type;
        if (type == MAP_DRIVING) {
            // The t value is 0 for driving and 1 for anything else, which is the reverse of the
            // numbering of MAP_DRIVING and MAP_TRANSIT.
            route_type = "0";
        } else {
            route_type = "1";
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // dlat and dlon carry the destination, and dname is a fixed label rather than a real
            // place name.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=zgzf&dlat=" + lat + "&dlon=" + lng + "&dname=" + "终点" + "&dev=0&t=" + route_type));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 谷歌导航
     *
     * @param type 0：公交 1：驾车
     */
    public static void openGoogleToGuide(Activity context, String lat, String lng, int type) {
        String route_type;
        if (type == MAP_DRIVING) {
            route_type = "driving";
        } else {
            route_type = "transit";
        }

        try {
            Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lng + "&mode=" +
                    route_type);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the Google Maps package means no other app can answer it;
            // if that package is absent, startActivity throws and the catch below only logs it.
            it.setPackage("com.google.android.apps.maps");
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the name of every installed package and tests membership, so the cost grows with
     * the number of installed apps on each call; a null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);

    }
}
