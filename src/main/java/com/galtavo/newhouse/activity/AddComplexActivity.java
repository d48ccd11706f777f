/*
 * Screen for picking complexes from two recommendation tabs (browsing and favourites) and from
 * search results. It keeps a running count on the add button. On add, it merges all picked ids,
 * removes duplicates and sends them with the city, plus the user id if logged in, to
 * addHouseCompare. A successful reply posts a refresh event and closes the screen. The city comes
 * from the "city" entry of the optional "bundle" extra, or else from the app's current city.
 * Search results come back through onActivityResult and are appended to the search list.
 */
package com.galtavo.newhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zhuge.common.adapter.MyViewPagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.SelectComplexAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.galtavo.newhouse.fragment.recommonded.RecommendedComplexFragmentFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddComplexActivity extends BaseActivity {

    /**
     * Request code that onActivityResult requires before it accepts a search result.
     */
    public static final int SEARCH_REQUEST_CODE = 100;

    @BindView(R2.id.rvSearch)
    RecyclerView mRvSearch;
    @BindView(R2.id.llSearchLayout)
    LinearLayout llSearchLayout;


    @BindView(R2.id.tb_complex)
    TabLayout tbComplex;
    @BindView(R2.id.tabViewDivider)
    View mTabViewDivider;
    @BindView(R2.id.tvAdd)
    TextView tvAdd;
    @BindView(R2.id.house_search)
    TextView house_search;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles; their order matches the fragments created in initViewPager (type 0 first, then
     * type 1).
     */
    private static String[] CHANNELS = new String[]{"浏览推荐","收藏推荐"};
    private SelectComplexAdapter mAdapter;

    /**
     * Ids of the checked search rows, each followed by a comma; rebuilt from the whole list after
     * each row click.
     */
    private String houseId = "";

    private String city = "";

    private int addCount;
    private RecommendedComplexFragmentFragment colletFragment;
    private RecommendedComplexFragmentFragment rowseHouseFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing bundle or an empty "city" entry falls back to the app's current city just
        // below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){
            city = bundle.getString("city");
        }
        if (TextUtils.isEmpty(city)){
            city = App.getApp().getCurCity().getCity();
        }
        house_search.setText("请输入楼盘名称");
        initSearchAdapter();
        initViewPager();
        initTabLayout();

    }

    /**
     * The search list stays hidden until onActivityResult adds a first result.
     */
    private void initSearchAdapter(){
        llSearchLayout.setVisibility(View.GONE);
        mAdapter = new SelectComplexAdapter(new ArrayList<>());
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CmsNewHouseEntity listBean = ((CmsNHListModel) adapter.getData().get(position)).getListBean();
            if (listBean == null){
                return;
            }
            // Rows whose no_choice is "1" cannot be picked and do not change the count.
            if ("1".equals(listBean.getNo_choice())){
                return;
            }
            mAdapter.addChecked(position);
            houseId = dealHouseId(mAdapter.getData());
            refreshCount();
        });
    }

    /**
     * Joins the ids of checked rows that have a list bean; for checked ids 12 and 34 it returns
     * "12,34,".
     */
    private String dealHouseId(List<CmsNHListModel> data) {
        StringBuilder houseId = new StringBuilder();
        for (CmsNHListModel obj : data){
            if (obj.isChecked()) {
                CmsNewHouseEntity listBean = obj.getListBean();
                if (listBean != null) {
                    houseId.append(listBean.getId())
                            .append(",");
                }
            }
        }
        return houseId.toString();
    }

    private void initViewPager() {
        rowseHouseFragment = RecommendedComplexFragmentFragment.newInstance(0, city);
        colletFragment = RecommendedComplexFragmentFragment.newInstance(1, city);
        mFragmentList.add(rowseHouseFragment);
        mFragmentList.add(colletFragment);
        // Local pager adapter; it is separate from the search-list field of the same name.
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList,
                Arrays.asList(CHANNELS));
        mViewPager.setAdapter(mAdapter);
    }

    private void initTabLayout() {
        new TabLayoutUtil().setTabLayout(tbComplex)
                .setTabTitles(Arrays.asList(CHANNELS))
                .setSelTabBold(true)
                .setViewPager(mViewPager)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcomplex;
    }

    @OnClick({R2.id.back, R2.id.house_search, R2.id.tvAdd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finishView();
        } else if (id == R.id.house_search) {
            ComplexSearchActivity.startActivity(this, city);
        } else if (id == R.id.tvAdd) {
            HashMap<String, String> param = new HashMap<>();
            // user_id is sent only for a logged-in user.
            if (UserInfoUtils.getInstance().isLogin()) {
                param.put("user_id", UserInfoUtils.getInstance().getUserId());
            }

            // Search picks come first; since houseId ends with a comma, it splits cleanly from the
            // tab picks appended after it.
            StringBuilder hDId = new StringBuilder(houseId);
            if (rowseHouseFragment != null){
                hDId.append(rowseHouseFragment.getHouseId());
            }
            if (colletFragment != null){
                hDId.append(colletFragment.getHouseId());
            }
            // With nothing picked anywhere, no request is sent.
            if (TextUtils.isEmpty(hDId.toString())){
                return;
            }
            // split drops trailing empty strings, so "12,34," gives two pieces; each piece must be
            // a decimal integer or parseInt throws NumberFormatException.
            String[] array = hDId.toString().split(",");
            List<Integer> stringList = new ArrayList<>();
            for (String s : array) {
                stringList.add(Integer.parseInt(s));
            }

            // Drops ids picked in more than one place, for example in both a tab and the search
            // list.
            List<Integer> sameStrings = removeDuplicate(stringList);
            StringBuilder sb = new StringBuilder();
            for (Integer s2 : sameStrings) {
                sb.append(s2)
                        .append(",");
            }

            // Sent as a comma-terminated list such as "12,34,", in HashSet iteration order.
            param.put("house_id", sb.toString());
            param.put("city",city);
            CmsNewHouseApi
                    .getInstance()
                    .addHouseCompare(param)
                    .subscribe(new ExceptionObserver<JsonObject>() {
                        @Override
                        protected void onError(ApiException e) {
                            AddComplexActivity.this.showToast(e.getDisplayMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            AddComplexActivity.this.addSubscription(d);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            // Only a successful reply posts REFRESH_CONTRAST_DATA and closes the
                            // screen; on failure the screen stays open with a toast.
                            EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.REFRESH_CONTRAST_DATA));
                            AddComplexActivity.this.finishView();
                        }
                    });

        }
    }

    private List<Integer> removeDuplicate(List<Integer> list) {
        // Changes the passed list in place and returns it; [34, 12, 34] becomes two entries in
        // HashSet order, not input order.
        HashSet h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Total picks = both tab counts + checked search rows; it runs again after each search-row
     * click.
     */
    public void refreshCount(){
        addCount = 0;
        if (rowseHouseFragment != null) {
            addCount += rowseHouseFragment.getCount();
        }
        if (colletFragment != null){
            addCount += colletFragment.getCount();
        }
        if (mAdapter != null){
            int count = 0;
            for (CmsNHListModel obj : mAdapter.getData()){
                if (obj.isChecked()){
                    count ++ ;
                }
            }
            addCount += count;
        }

        tvAdd.setText("添加(" + addCount + ")");
        // The button is clickable only with at least one pick, and its background changes with
        // that.
        if (addCount > 0){
            tvAdd.setBackgroundResource(R.mipmap.icon_sure);
            tvAdd.setClickable(true);
        } else {
            tvAdd.setClickable(false);
            tvAdd.setBackgroundResource(R.drawable.rectangle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful search with data attached adds a row.
        if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE && data != null){
            CmsNewHouseEntity beanEntity = (CmsNewHouseEntity) data.getSerializableExtra("data");
            if (beanEntity != null) {
                // Appends the returned complex and shows the search list if it was hidden.
                mAdapter.addData(new CmsNHListModel(beanEntity));
                llSearchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps the bundle under "bundle", which onCreate reads for "city"; with a null bundle the
     * screen uses the app's current city.
     */
    public static void startActivity(Context context, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, AddComplexActivity.class);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }
}
