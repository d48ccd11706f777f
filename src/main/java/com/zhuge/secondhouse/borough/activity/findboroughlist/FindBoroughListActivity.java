/*
 * Sets up the borough search screen: resolves the city, embeds the list fragment, rebuilds the
 * drop-down menu without its third default tab, and starts the presenter, which fills the menus
 * back through initMenuData. Menu selections flow to the fragment through the update listener, and
 * the fragment is given the same DropDownMenu instance. The search bar opens the common search
 * page for house type 4.
 */
package com.zhuge.secondhouse.borough.activity.findboroughlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.fragment.FindBoroughListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 找小区 (/borough/list): search bar, the area / price / more / sort drop-down menu, and the
 * borough list of FindBoroughListFragment below it.
 */
public class FindBoroughListActivity extends BaseMVPActivity<FindBoroughListPresenter>
        implements FindBoroughListContract.View, FindBoroughListFragment.OnInteractiveListener, View.OnClickListener {

    /**
     * Four titles in menu order; initDropDownMenu builds default params from them and then drops
     * the one at index 2.
     */
    private String[] headers = {"区域", "均价", "户型", "更多"};
    private DropDownMenu dropDownMenu;
    private TextView houseSearch;
    private FindBoroughListFragment boroughListFragment;
    private String city;
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        city = getIntent().getStringExtra("city");
        // The literal text "null" counts as missing, so the app's current city is used instead.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        word = getIntent().getStringExtra("word");
        dropDownMenu = findViewById(R.id.dropDownMenu);
        houseSearch = findViewById(R.id.house_search);
        houseSearch.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        if (!TextUtils.isEmpty(word)) {
            houseSearch.setText(word);
        }
        initFragment();
        initDropDownMenu();
        // The city is handed to the presenter before start, so it is already in place for the
        // presenter's first work.
        mPresenter.setCity(city);
        mPresenter.start();
    }

    private void initFragment() {
        boroughListFragment = FindBoroughListFragment.newInstance();
        // Relies on newInstance having attached an arguments Bundle; a null Bundle would throw
        // here. houseType defaults to 1 when the extra is missing.
        Bundle args = boroughListFragment.getArguments();
        args.putString("word", word);
        args.putString("mTypeId", getIntent().getStringExtra("mTypeId"));
        args.putString("city", city);
        args.putInt("houseType", getIntent().getIntExtra("houseType", 1));
        boroughListFragment.setWord(word);
        boroughListFragment.setOther_id(getIntent().getStringExtra("mOtherId"));
        boroughListFragment.setFilter(getIntent().getStringExtra("filter"), getIntent().getBooleanExtra("hotBorough", false));
        boroughListFragment.setDropDownMenu(dropDownMenu);
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost of the transaction being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_rl, boroughListFragment, TAG)
                .commitAllowingStateLoss();
    }

    private void initDropDownMenu() {
        ArrayList<MenuParams> params = dropDownMenu.getDefaultMenuParams(headers);
        // Boroughs are not filtered by room type: 更多 takes its place.
        params.remove(2);
        // Needs at least four default entries, or remove and get throw IndexOutOfBoundsException;
        // the entry now at index 2 is renumbered to tab 2.
        params.get(2).setTabPosition(2);
        dropDownMenu.setDropDownMenu(params, null, null, false, -1);
        // The list has its own container below; the menu's content container stays empty.
        dropDownMenu.findViewById(R.id.container_layout).setVisibility(View.GONE);
        // The area column's entry the presenter hangs the city's areas under; sorting is the list's own (sort_img).
        MenuData area = new MenuData("区域");
        area.setChecked(true);
        List<MenuData> areaData = new ArrayList<>();
        areaData.add(area);
        // Type 1 is the area tab, so this single checked entry is what the area menu holds until
        // the presenter supplies more.
        dropDownMenu.setData(areaData, 1);
        // The lambda reads boroughListFragment when a selection is made and forwards the selected
        // map to it.
        dropDownMenu.setOnUpDateSelectedDataListener(hashMap -> boroughListFragment.upDateSelectedData(hashMap));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.house_search) {
            // The search reads the house type from the app, not from the extra.
            App.getApp().setHouse_type(4);
            ARouter.getInstance()
                    .build("/common/listpage_search")
                    .withInt("houseType", 4)
                    .withString("city", city)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public FindBoroughListPresenter getPresenter() {
        return new FindBoroughListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_borough_list;
    }

    @Override
    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    @Override
    public void initMenuData(List<MenuData> data, int type) {
        // Ignores null data and calls made before the menu is found.
        if (dropDownMenu != null && data != null) {
            dropDownMenu.setData(data, type);
        }
    }

    @Override
    public void updateToolbarStatus(boolean isExpand) {
    }

    @Override
    public void updateSearchHint(String hint) {
        // Overwrites the search bar text, including any word shown from the extra.
        houseSearch.setText(hint);
    }

    @Override
    public void onBackPressed() {
        // An open menu is closed first; only a second back press leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return;
        }
        super.onBackPressed();
    }
}
