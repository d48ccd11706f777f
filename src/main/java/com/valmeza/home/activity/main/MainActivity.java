package com.valmeza.home.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.valmeza.BuildConfig;
import com.valmeza.R;
import com.valmeza.home.fragment.HomeSingleOpenFragment;
import com.valmeza.home.fragment.InformationFragment;
import com.valmeza.home.fragment.home.HomeFragment;
import com.valmeza.im.fragment.NewsListFragment;
import com.valmeza.setting.fragment.usercenter.UserCenterFragment;
import com.valmeza.widget.BounceCircle;
import com.valmeza.widget.TabIndicatorView;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the bottom tabs home, news, messages and me. The home tab is HomeFragment for a city with
 * several businesses open, HomeSingleOpenFragment for a city with one.
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.tablayout_mainactivity)
    TabLayout mTabLayout;
    @BindView(R.id.bounceCircle)
    BounceCircle bounceCircle;
    @BindView(R.id.rl_main_abnormal)
    RelativeLayout rlMainAbnormal;
    @BindView(R.id.tv_dev)
    TextView tvDev;
    public ViewPager viewpager;
    public TabIndicatorView mHomePageIndicator;
    public TabIndicatorView articlesIndicator;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewpager = findViewById(R.id.viewpager);
        tvDev.setVisibility(BuildConfig.IS_DEV ? View.VISIBLE : View.GONE);
        bounceCircle.setVisibility(View.GONE);
        loadModules(getIntent());
        mPresenter.checkFirstOpen();
        mPresenter.checkForceUpdate(App.getApp().getVersionCode(), getSharedPreferences("update_pre", Context.MODE_PRIVATE));
        mPresenter.tanPing(App.getApp().getCurCity().getCity());
        String notice = getIntent().getStringExtra("notice");
        if (!TextUtils.isEmpty(notice)) {
            mPresenter.checkNotice(notice);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("change_city", false)) {
            loadModules(intent);
        }
    }

    /** Builds the tabs from the permissions handed in or stored for the city, else asks for them. */
    private void loadModules(Intent intent) {
        HomePermissions permissions = (HomePermissions) intent.getSerializableExtra("permissions");
        if (permissions == null) {
            permissions = SpUtils.readObject("permissions" + App.getApp().getCurCity().getCity(), HomePermissions.class);
        }
        if (permissions != null) {
            showPermissionsModule(permissions);
        } else {
            mPresenter.showCityModule(false);
        }
    }

    /** Called by the home fragments on a pull: reloads the city's modules into the open tabs. */
    public void showCityModule(boolean refresh) {
        mPresenter.showCityModule(refresh);
    }

    @Override
    public void showPermissionsModule(HomePermissions homePermissions) {
        SpUtils.saveObject("permissions" + App.getApp().getCurCity().getCity(), homePermissions);
        // The city's open house types ("1,2,3"), read by the collection, history, borough and map pages.
        StringBuilder open = new StringBuilder();
        for (HomePermissions.HouseTypeBean type : homePermissions.getHouseType() == null
                ? new ArrayList<HomePermissions.HouseTypeBean>() : homePermissions.getHouseType()) {
            if ("1".equals(type.getIs_open())) {
                open.append(open.length() == 0 ? "" : ",").append(type.getId());
            }
        }
        SpUtils.putString(this, "house_type_open", open.toString());
        mFragments.clear();
        mTabLayout.removeAllTabs();
        articlesIndicator = null;
        boolean singleOpen = homePermissions.getHouseType() != null && homePermissions.getHouseType().size() == 1;
        mHomePageIndicator = addTab(singleOpen ? HomeSingleOpenFragment.newInstance(homePermissions)
                : HomeFragment.newInstance(homePermissions), R.string.main_tab_home, R.mipmap.icon_home_page_unselect);
        mHomePageIndicator.setTabHintColor(true);
        if (homePermissions.getBottom_news() == 1) {
            articlesIndicator = addTab(new InformationFragment(), R.string.main_tab_news, R.mipmap.icon_main_news);
        }
        addTab(NewsListFragment.newInstance(0), R.string.main_tab_message, R.mipmap.icon_main_message);
        TabIndicatorView me = addTab(UserCenterFragment.newInstance(), R.string.main_tab_me, R.mipmap.personal_center);
        if (articlesIndicator == null) {
            articlesIndicator = me;
        }
        viewpager.setOffscreenPageLimit(mFragments.size());
        viewpager.setAdapter(null);
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.viewpager) {
                removal.remove(old);
            }
        }
        removal.commitNowAllowingStateLoss();
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), false);
                ((TabIndicatorView) tab.getCustomView()).setTabHintColor(true);
                if (mFragments.get(tab.getPosition()) instanceof UserCenterFragment) {
                    ((UserCenterFragment) mFragments.get(tab.getPosition())).loadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabIndicatorView) tab.getCustomView()).setTabHintColor(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    private TabIndicatorView addTab(Fragment fragment, int title, int icon) {
        mFragments.add(fragment);
        TabIndicatorView indicator = new TabIndicatorView(this);
        indicator.setTabHint(getString(title));
        indicator.setTabIcon(icon);
        indicator.setTabHintColor(false);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(indicator));
        return indicator;
    }

    @Override
    public void showPermissionsModule(HomePermissions homePermissions, NewCity curOpenCity) {
        App.getApp().setCurCity(curOpenCity);
        showPermissionsModule(homePermissions);
    }

    @Override
    public void refreshFragment(HomePermissions homePermissions) {
        SpUtils.saveObject("permissions" + App.getApp().getCurCity().getCity(), homePermissions);
        // The city's open house types ("1,2,3"), read by the collection, history, borough and map pages.
        StringBuilder open = new StringBuilder();
        for (HomePermissions.HouseTypeBean type : homePermissions.getHouseType() == null
                ? new ArrayList<HomePermissions.HouseTypeBean>() : homePermissions.getHouseType()) {
            if ("1".equals(type.getIs_open())) {
                open.append(open.length() == 0 ? "" : ",").append(type.getId());
            }
        }
        SpUtils.putString(this, "house_type_open", open.toString());
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().containsKey("permissions")) {
                fragment.getArguments().putSerializable("permissions", homePermissions);
            }
            // The home shown gets the new permissions and reloads; its answers end the pull's header.
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).setPermissions(homePermissions);
                ((HomeFragment) fragment).onRefresh();
            } else if (fragment instanceof HomeSingleOpenFragment) {
                ((HomeSingleOpenFragment) fragment).setPermissions(homePermissions);
                ((HomeSingleOpenFragment) fragment).onRefresh();
            }
        }
    }

    @Override
    public void showAdImg(AdEntity adEntity) {
        // With no ad fetched nor cached there is nothing to show; HomeAdActivity needs one.
        if (adEntity == null) {
            return;
        }
        ARouter.getInstance().build("/activity/homead").withSerializable("ad", adEntity).navigation(this);
    }

    @Override
    public void readSpecialCity(BDLocation location) {
    }

    @Override
    public void setMainAbnormal(boolean isShow) {
        rlMainAbnormal.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // The error bar and its reconnect icon load the city's modules again.
        mPresenter.showCityModule(!mFragments.isEmpty());
    }
}
