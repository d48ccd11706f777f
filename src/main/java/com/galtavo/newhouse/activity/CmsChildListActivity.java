/*
 * Shows the new-house list fragment in a child-list screen with settings taken from the launching
 * intent. Before the view is built, it reads city, word, isSearch and searchTypeList from the
 * intent and fills in defaults. It then packs those values, with is_home false and isChild true,
 * into the fragment's arguments and places the fragment in flContent.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.model.SearchType;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.fragment.newhouse.HomeCmsNewHouseFragment;

import java.util.ArrayList;

public class CmsChildListActivity extends BaseActivity
{

    private String city;
    private String word;
    private boolean isSearch;
    private ArrayList<SearchType> searchTypeList;

    @Override
    public void onBeforeView()
    {
        super.onBeforeView();

        // This must run before the bundle is built, because the bundle reads the fields it sets.
        initExtras();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_home", false);
        bundle.putBoolean("isChild", true);
        bundle.putString("city", city);
        bundle.putBoolean("isSearch", isSearch);
        bundle.putString("word", word);
        bundle.putSerializable("searchTypeList", searchTypeList);
        HomeCmsNewHouseFragment fragment = HomeCmsNewHouseFragment.newInstance(bundle);

        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // transaction may then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContent, fragment)
                .commitAllowingStateLoss();

    }

    private void initExtras()
    {
        // With no intent, city and word stay null, isSearch stays false and the list stays null,
        // and the bundle carries those values as they are.
        if (getIntent() != null)
        {

            city = getIntent().getStringExtra("city");
            word = getIntent().getStringExtra("word");
            isSearch = getIntent().getBooleanExtra("isSearch", false);
            searchTypeList = (ArrayList<SearchType>) getIntent().getSerializableExtra("searchTypeList");
            // A missing list becomes an empty one, so the fragment always gets a non-null list
            // when an intent exists.
            if (searchTypeList == null)
            {
                searchTypeList = new ArrayList<>();
            }
                // A null or empty city falls back to the app's current city.
                if (TextUtils.isEmpty(city))
                {
                    city = App.getApp().getCurCity().getCity();
                }

        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_child_list;
    }
}
