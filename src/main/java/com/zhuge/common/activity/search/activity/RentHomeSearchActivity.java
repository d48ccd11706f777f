/*
 * Search screen for rental listings that reuses the list-page search behaviour of its parent class
 * and supplies its layout. Two static launchers open it with different extras.
 */
package com.zhuge.common.activity.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhuge.common.R;

public class RentHomeSearchActivity extends ListPageSearchActivity {
    /**
     * Launches with only the "isVisible" boolean extra set; this intent carries no "houseType".
     */
    public static void startActivity(Activity activity, boolean isVisible) {
        Intent intent = new Intent(activity, RentHomeSearchActivity.class);
        intent.putExtra("isVisible", isVisible);
        activity.startActivity(intent);
    }

    /**
     * Launches with only the "houseType" int extra set; this intent carries no "isVisible".
     */
    public static void startActivity(Activity activity, int houseType) {
        Intent intent = new Intent(activity, RentHomeSearchActivity.class);
        intent.putExtra("houseType", houseType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as the list-page search screen.
        return R.layout.activity_list_page_search;
    }
}
