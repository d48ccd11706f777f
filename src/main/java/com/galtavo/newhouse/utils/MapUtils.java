/*
 * Launches map apps for directions to a destination latitude and longitude, with a mode constant
 * choosing between driving and public transit. Each launcher builds an app-specific URI, starts it
 * from the given Activity, and prints any exception instead of throwing it, for example when no
 * app handles the intent. isAvilible reports whether a given package name is among the installed
 * packages.
 */
package com.galtavo.newhouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 调用地图APP导航
 */
public class MapUtils {

    /**
     * 公共交通
     */
    public static final int MAP_TRANSIT = 0;

    /**
     * 驾驶/打车
     */
    public static final int MAP_DRIVING = 1;

    /**
     * 调用百度地图APP导航
     */
    public static void openBaiduMapToGuide(Activity context, String dLat, String dLon, int mode) {
        // Any mode other than MAP_DRIVING, not only MAP_TRANSIT, becomes transit.
        String nav = MAP_DRIVING == mode ? "driving" : "transit";
        try {
            Intent intent = new Intent();
            // Coordinates are concatenated without encoding; for example dLat 39.9 and dLon 116.4
            // in driving mode give destination=39.9,116.4&mode=driving.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + dLat + "," + dLon + "&mode=" + nav));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用高德地图APP导航
     */
    public static void openGaodeMapToGuide(Activity context, String dLat, String dLon, int mode) {
        // Here t is sent as 0 for MAP_DRIVING and as 1 for any other mode; the remaining query
        // parameters are fixed.
        String nav = MAP_DRIVING == mode ? "0" : "1";
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("androidamap://route?" +
                    "sourceApplication=zgzf" +
                    "&dlat=" + dLat +
                    "&dlon=" + dLon +
                    "&dname=终点" +
                    "&dev=0" +
                    "&t=" + nav));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用google导航
     */
    public static void openGoogleToGuide(Activity context, String dLat, String dLon, int mode) {
        String nav = MAP_DRIVING == mode ? "driving" : "transit";
        String androidPackageName = "com.google.android.apps.maps";

        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + dLat + "," + dLon + "&mode=" + nav);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the intent to the Google Maps package makes startActivity throw
            // ActivityNotFoundException when that app is absent; the catch prints the exception
            // and nothing opens.
            mapIntent.setPackage(androidPackageName);
            context.startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断已安装的APP
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name and then checks membership; a null package
            // list gives false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有false
        return packageNames.contains(packageName);
    }
}
