/*
 * Hosts a secondary second-hand housing list: it reads the city, search word, filter and
 * company-recommend flag from the launching intent, adds them to a bundle with the home and ad
 * flags set to false, and places a HomeSecondFragment built from that bundle in the flContent
 * container.
 */
package com.zhuge.secondhouse.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.fragment.secondhouse.HomeSecondFragment;

/***
 * 二手房二级页
 *
 */
public class SecondChildListActivity extends BaseActivity {
    private String word;
    private String city;
    private String filter;
    private boolean isCompanyRecommend;//公司推荐

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_list;
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();
        // Must run before the bundle is filled, because the fields are read right after; without
        // it every value would be null or false.
        initExtras();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_home", false);
        bundle.putBoolean("isShowAd", false);
        bundle.putString("city", city);
        bundle.putString("filter", filter);
        bundle.putString("word", word);
        bundle.putBoolean("company_recommend", isCompanyRecommend);

        HomeSecondFragment fragment = HomeSecondFragment.newInstance(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved, at the cost that this transaction may not survive a restore.
        transaction.replace(R.id.flContent, fragment).commitAllowingStateLoss();
    }

    private void initExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            city = getIntent().getStringExtra("city");
            word = getIntent().getStringExtra("word");
            filter = intent.getStringExtra("filter");
            // A missing or empty city falls back to the app's current city.
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            isCompanyRecommend = getIntent().getBooleanExtra("company_recommend", false);
        }
    }

}
