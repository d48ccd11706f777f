/*
 * Shows GuideSecondRentFragment in the layout's rl_second_rent_select container. It also consumes
 * every key press, so the keys have no effect on this screen.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valmeza.R;
import com.valmeza.fragment.GuideSecondRentFragment;

public class GuideSelectSecondRentHouseActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_select_second_rent_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace puts this fragment in place of whatever the container already holds.
        transaction.replace(R.id.rl_second_rent_select, GuideSecondRentFragment.newInstance()).commit();
    }

    /**
     * Returning true for every keyCode means super.onKeyDown never runs, so not even back closes
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽点击事件后无论按什么按键都无作用
        return true;
    }
}
