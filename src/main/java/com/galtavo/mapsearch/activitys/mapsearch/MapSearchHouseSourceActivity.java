/*
 * Runs the map keyword search screen: as the user types, the presenter fetches suggested keywords
 * that fill a list shown over a history fragment, and picking a suggestion returns it to the
 * caller as the activity result and closes the screen. Entries chosen in the history fragment
 * arrive through the two listener callbacks below. The word field tracks the latest text so a
 * suggestion response that arrives after the box is cleared can be dropped. hourseType, read from
 * the launch intent, picks the input hint and is passed to the history fragment and to each
 * suggestion request.
 */
package com.galtavo.mapsearch.activitys.mapsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.MySearchView;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;
import com.galtavo.mapsearch.adapters.MapGuessWordAdapter;
import com.galtavo.mapsearch.fragments.MapHistorySearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MapSearchHouseSourceActivity extends BaseMVPActivity<MapSearchHouseSourcePresenter> implements MapSearchHouseSourceContract.IMapSearchHouseScorceView, MapHistorySearchFragment.IAllSearchFragmentListtener {
    @BindView(R2.id.search_cancle)
    TextView searchCancle;
    @BindView(R2.id.map_search_view)
    MySearchView map_search_view;
    @BindView(R2.id.map_fragment_container_layout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.map_guss_word_list)
    ListView guessListView;
    @BindView(R2.id.rl_search_none)
    RelativeLayout rlSearchNone;// 搜索不到时显示

    /**
     * Read from the launch extras in onCreate, falling back to the app's current city when extras
     * exist but lack the key.
     */
    public String city;
    /**
     * Read once in initView, then reused for the hint choice, the history fragment and each
     * suggestion request.
     */
    private String hourseType;
    /**
     * Set before any filtering in onQueryTextChange, so it also holds newline or blank input, and
     * set to empty by the clear button.
     */
    private String word;
    private MapGuessWordAdapter guessWordAdapter;

    @Override
    public MapSearchHouseSourcePresenter getPresenter() {
        return new MapSearchHouseSourcePresenter();
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MapSearchHouseSourceActivity.class));
    }

    /**
     * Callers get the result under request code 100. A null hourseType gets the non-complex hint.
     */
    public static void startActivityForResult(Activity activity, String hourseType, String city) {
        Intent intent = new Intent(activity, MapSearchHouseSourceActivity.class);
        intent.putExtra("hourseType", hourseType);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_search_house_source_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are null when the screen is started through startActivity, and city then stays
        // null.
        if (getIntent().getExtras() != null) {
            city = getIntent().getExtras().getString("city", App.getApp().getCurCity().getCity());
        }
        // initView must run before setOnclick and before any text change, because the listeners
        // call into guessWordAdapter, which initView creates.
        initView();
        setOnclick();
        showInputKeyboard();
    }

    /**
     * 弹出输入法
     */
    public void showInputKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(map_search_view, InputMethodManager.SHOW_FORCED);
    }

    private void initView() {
        hourseType = getIntent().getStringExtra("hourseType");
        map_search_view.setImageSearch();
        map_search_view.setLayoutBackground();
        if ("complex".equals(hourseType)) {
            map_search_view.refresh("请输入城区/楼盘");
        } else {
            map_search_view.refresh("请输入城区/商圈/小区");
        }
        // replace swaps out whatever fragment is already in the container, so a recreated activity
        // does not stack a second history fragment under the same tag.
        MapHistorySearchFragment insafragment = MapHistorySearchFragment.newInstance(hourseType);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_fragment_container_layout, insafragment, "MapHistorySearchFragment").commit();

        guessWordAdapter = new MapGuessWordAdapter(this, new ArrayList<>());
        guessListView.setAdapter(guessWordAdapter);
        guessListView.setBackgroundColor(getResources().getColor(R.color.white));
        // Registering the activity as listener is what routes fragment selections to insert and
        // inSertDao below.
        insafragment.setIAllSearchFragmentListtener(this);
    }

    private void setOnclick() {
        // 取消
        searchCancle.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        map_search_view.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing here; results come only from picking a suggestion or a
                // history entry.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                word = newText;
                rlSearchNone.setVisibility(View.GONE);
                // Newline input returns after the no-result panel is hidden, so Enter from the
                // keyboard neither searches nor resets the list.
                if (newText.contains("\n")) {// 屏蔽輸入法換行
                    return true;
                }
                if (!TextUtils.isEmpty(newText)) {
                    // Whitespace-only text, for example three spaces, sends no request and leaves
                    // the current list as it is.
                    if (!"".equals(newText.replace(" ", ""))) {
                        mPresenter.getAllSearchGuessWord(word, hourseType);
                    }
                } else {
                    MapSearchHouseSourceActivity.this.setGuessAdapgterAndList();
                }
                return true;
            }

            @Override
            public void onClearWord() {
                word = "";
                MapSearchHouseSourceActivity.this.setGuessAdapgterAndList();
            }

        });

        // Positions index the adapter's current data, so a click uses whatever list the last
        // response put there.
        guessListView.setOnItemClickListener((parent, v, position, id) -> {
            AllSearchEntity.DataBean.ListBean bean = (AllSearchEntity.DataBean.ListBean) guessWordAdapter.getItem(position);
            insertDaoAndJump(bean);
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
        });
    }


    /**
     * For a hot-search entry from the history fragment: it builds a bean marked as an all-search
     * item and saves it to history, but sets no result and does not close the screen.
     */
    @Override
    public void insert(int type, String name, String housetype, AllSearchHotEntity.DataBean.ListBean listBean) {
        AllSearchEntity.DataBean.ListBean bean = new AllSearchEntity.DataBean.ListBean();
        bean.setKeyword(name);
        bean.setAllSearch(true);
        bean.setStatus(type);
        bean.setHousetype(housetype);

        if (listBean != null) {
            bean.setBean(listBean);
        }
        // The history key uses the hot entry's own house type when present, else the housetype argument.
        mPresenter.inSertDao(bean, this, listBean != null ? listBean.getHouse_type() : housetype);
    }

    /**
     * For a history bean picked in the fragment: it is saved again under its own house type, which
     * moves it to the newest slot, and then returned to the caller.
     */
    @Override
    public void inSertDao(AllSearchEntity.DataBean.ListBean bean) {
        mPresenter.inSertDao(bean, this, bean.getHouse_type());
        setResultReturn(bean);
    }


    private void insertDaoAndJump(AllSearchEntity.DataBean.ListBean bean) {
        // Suggestions whose house type is all are returned without being stored in history.
        if (!"all".equals(bean.getHouse_type())) {
            mPresenter.inSertDao(bean, this, bean.getHouse_type());
        }
        setResultReturn(bean);
    }

    private void setResultReturn(AllSearchEntity.DataBean.ListBean bean) {
        // The selected bean goes back under the searchDao key with RESULT_OK, and the keyboard is
        // hidden before finish so it does not stay over the caller.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("searchDao", bean);
        setResult(RESULT_OK, resultIntent);
        hideInputKeyboard(map_search_view);
        finish();
    }


    @Override
    public void allSearchRequestError() {
        setGuessAdapgterAndList();
    }

    /**
     * 隐藏联想列表，有输入时显示无结果提示
     */
    private void setGuessAdapgterAndList() {
        guessListView.setVisibility(View.GONE);
        guessWordAdapter.resetData(null, word);
        // Reads the live edit text rather than word, so the no-result panel shows only while the
        // box still holds text.
        if (!TextUtil.isEmpty(map_search_view.searchEditView.getText().toString())) {
            rlSearchNone.setVisibility(View.VISIBLE);

        } else {
            rlSearchNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void mapSearchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> list) {
        // A response for an earlier query that lands after the box was cleared is discarded,
        // because word is empty by then; before any typing word is null and the list is shown.
        if ("".equals(word)) {
            MapSearchHouseSourceActivity.this.setGuessAdapgterAndList();
        } else {
            guessListView.setVisibility(View.VISIBLE);
            guessWordAdapter.resetData(list, word);
        }
    }

}
