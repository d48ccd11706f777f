package com.valmeza.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valmeza.R;
import com.valmeza.fragment.SelectCityFragment;

public class GuideSelectCityActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_select_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //该Actiivty中使用Fragment形式实现选择城市
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The city picker is hosted as SelectCityFragment in guide_select_city_container, and the
        // boolean is passed through unchanged.
        transaction.replace(R.id.guide_select_city_container, SelectCityFragment.newInstance(true)).commit();
    }

    /**
     * 屏蔽返回键点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key means super.onKeyDown never runs for it, so back does not
        // finish this screen; other keys go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
