/*
 * Hosts the city selection screen: the base class uses the layout id returned below, and onCreate
 * puts a SelectCityFragment, created with false, into the select_city_container view.
 */
package com.valmeza.activity;

import android.os.Bundle;

import com.valmeza.R;
import com.valmeza.fragment.SelectCityFragment;

public class SelectCityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected String getPageTitle() {
        return "选择城市";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.select_city_container, SelectCityFragment.newInstance(false)).commit();
    }
}
