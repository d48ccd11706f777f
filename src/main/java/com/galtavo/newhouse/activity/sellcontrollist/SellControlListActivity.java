/*
 * Shows one tab per sell-control entry of a city, each backed by a SellControlListFragment built
 * for that entry and city. onCreate settles the city and the preselected entry, then asks
 * NewhouseService for the entries. The response reaches showTabs, which builds the fragments,
 * titles and start index together. Errors only raise a toast and leave the pager empty.
 */
package com.galtavo.newhouse.activity.sellcontrollist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.adapter.TabAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.net.ApiUtil;
import com.zhuge.net.OnResponseListener;
import com.zhuge.net.exception.ApiException;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;
import com.galtavo.newhouse.fragment.sellcontrollist.SellControlListFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘销控列表 (/new/xiaokong_list): one tab per sell-control term of the city, each a
 * SellControlListFragment. The entry passed as "default_check_name" opens selected.
 */
public class SellControlListActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String city;
    /**
     * Entry from the intent to open selected; it may be null, and then the first tab opens.
     */
    private XiaoKongEntranceEntity defaultCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing "city" extra falls back to the app's current city, so the request
        // always gets a city.
        city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        defaultCheck = getIntent().getParcelableExtra("default_check_name");
        tabLayout = findViewById(R.id.tab_sell_control);
        viewPager = findViewById(R.id.vp_sell_control);
        NewhouseService service = ApiUtil.getService(NewhouseService.class);
        ApiUtil.getResponse(service.getXiaokongEntrance(city, "2"), new OnResponseListener<List<XiaoKongEntranceEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addSubscription in BaseActivity rather than kept
                // here.
                addSubscription(d);
            }

            @Override
            public void onNext(List<XiaoKongEntranceEntity> entities) {
                showTabs(entities);
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    private void showTabs(List<XiaoKongEntranceEntity> entities) {
        // A null or empty reply leaves the tabs and pager without an adapter.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < entities.size(); i++) {
            XiaoKongEntranceEntity entity = entities.get(i);
            // Fragments and titles are added in the same order, so index i refers to the same
            // entry in both lists.
            fragments.add(SellControlListFragment.newInstance(entity, city));
            titles.add(entity.getName());
            // Depends on XiaoKongEntranceEntity.equals; with no match current stays 0, and with
            // several matches the last one wins.
            if (entity.equals(defaultCheck)) {
                current = i;
            }
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the tab count keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Set after setupWithViewPager, so the selected tab follows the chosen page.
        viewPager.setCurrentItem(current);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_control_list;
    }

    @Override
    protected String getTitleString() {
        return "楼盘销控";
    }
}
