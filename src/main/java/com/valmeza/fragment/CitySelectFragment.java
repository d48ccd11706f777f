/*
 * Lets the user pick the current city from two lists built from one city list: a four-column grid
 * of quick-access cities and a full vertical list. When online, onCreateView loads the list from
 * the server and writes it into the local City table; when offline, or when the request fails, it
 * reads that table instead. A tap on an open city goes through onCitySelected, which stores it as
 * current and records statistics. It then either returns to MainActivity or runs startAnimation,
 * which uses cached animation counts or fetches them before launching StartAnimationActivity. The
 * progress indicator shown in onCreate stays up until whichever load path finishes hides it.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.activity.MainActivity;
import com.valmeza.activity.StartAnimationActivity;
import com.valmeza.adapter.CitySelectRecycleAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.City;
import com.valmeza.event.CityChangedEvent;
import com.valmeza.entity.CityAnimationEntity;
import com.valmeza.entity.CityEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：选择当前城市
 *
 */

public class CitySelectFragment extends BaseFragment {

    /**
     * Both lists are the adapters' backing lists, so each change is followed by
     * notifyDataSetChanged; quickCities keeps only entries with a usable quick value, bottomCities
     * keeps every entry.
     */
    private List<City> quickCities = new ArrayList<>();
    private List<City> bottomCities = new ArrayList<>();

    /**
     * Set in onCreate; the host must be a BaseActivity or the cast throws ClassCastException.
     */
    private BaseActivity baseActivity;
    private CitySelectRecycleAdapter quickAdapter;
    private CitySelectRecycleAdapter bottomAdapter;

    @Bind(R.id.rv_bottom)
    RecyclerView rv_bottom;

    @Bind(R.id.rv_quick)
    RecyclerView rv_quick;

    //true 引导页选择城市  false 手动选择城市
    private boolean isGuide;

    //1：直接返回主界面  3:默认
    private int comeFrom;

    /**
     * Stores both flags in the arguments bundle under "guide" and "comeFrom"; onCreate reads them
     * back under the same keys.
     */
    public static CitySelectFragment newInstance(boolean isGuide, int comeFrom) {
        CitySelectFragment fragment = new CitySelectFragment();
        Bundle args = new Bundle();
        args.putBoolean("guide",isGuide);
        args.putInt("comeFrom",comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shown before any view exists; it is hidden by loadCachedCities or by the network
        // callbacks, whichever path completes the load.
        baseActivity = (BaseActivity) getActivity();
        baseActivity.showProgress(getResources().getString(R.string.progress_string));

        if (getArguments() != null) {
            isGuide = getArguments().getBoolean("guide");
            // comeFrom falls back to 3 when the key is absent; with no arguments bundle at all,
            // isGuide stays false and comeFrom stays 0.
            comeFrom = getArguments().getInt("comeFrom",3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_city,container,false);
        ButterKnife.bind(this, view);

            // Quick grid: four columns and adapter mode 1, versus a vertical list and mode 2
            // below; fixed size is off because the item count changes once cities arrive.
            rv_quick.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rv_quick.setNestedScrollingEnabled(false);
            rv_quick.setHasFixedSize(false);
            quickAdapter = new CitySelectRecycleAdapter(getActivity(),quickCities,1);
            rv_quick.setAdapter(quickAdapter);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_bottom.setLayoutManager(linearLayoutManager);
            rv_bottom.setNestedScrollingEnabled(false);
            rv_bottom.setHasFixedSize(false);
            bottomAdapter = new CitySelectRecycleAdapter(getActivity(), bottomCities,2);
            rv_bottom.setAdapter(bottomAdapter);


        // Both adapters are created above before either load path runs, because showCities
        // notifies them.
        if(NetUtils.isConnected(getActivity())){
            //有网络
            requestCityList();
        }else{
            //无网络
            loadCachedCities();
        }

        //一级选城市快速入口
        rv_quick.addOnItemTouchListener(new ItemClickListener(rv_quick, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes quickCities, the same filtered list the quick adapter shows;
                // null entries and cities whose is_open is not 1 ignore the tap.
                City city = quickCities.get(position);
                if (city != null && 1==city.getIs_open()) {//1(开放)
                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("name","城市选择页-快捷入口-"+city.getCity_name());
                    StatisticsUtils.statisticsSensorsData(getActivity(),map);
                    // The current city is read here, before onCitySelected replaces it, so it
                    // arrives as the previous city.
                    onCitySelected(AppContext.getInstance().getCurrentCity(), city);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        //二级城市列表选择
        rv_bottom.addOnItemTouchListener(new ItemClickListener(rv_bottom, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Same rule as the quick grid, but indexed into the unfiltered bottomCities and
                // logged with a different statistics label.
                City city = bottomCities.get(position);
                if (city != null && 1==city.getIs_open()) {//1(开放)
                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("name","城市选择页-"+city.getCity_name());
                    StatisticsUtils.statisticsSensorsData(getActivity(),map);
                    onCitySelected(AppContext.getInstance().getCurrentCity(), city);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Requests the city list with no parameters; tag ties the request to this fragment so
     * onDestroy can cancel it.
     */
    private void requestCityList() {


        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCityListUrl(), null,new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks may arrive after the host has gone, so every UI step is skipped when
                // the activity is null or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    baseActivity.hideProgress();
                    CitySelectFragment.this.loadCachedCities();
                }
            }

            public void handleResponse(String response, int id) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    baseActivity.hideProgress();
                    try {
                        CityEntity cityEntity = new Gson().fromJson(response,CityEntity.class);
                        // A reply is accepted only with code 200 and error 0; for example code 200
                        // with error 1 goes to the else branch and shows the cached table.
                        if (cityEntity != null && 200 == cityEntity.getCode()&& 0 == cityEntity.getError()) {
                            final List<City> cities = cityEntity.getData();
                            // An empty or missing server list does not touch the table; the cached
                            // copy is shown instead.
                            if (cities == null || cities.isEmpty()) {
                                CitySelectFragment.this.loadCachedCities();
                                return;

                            }
                            // The lists are shown first; the table is then rewritten inside one
                            // transaction, deleting every row before inserting each city with
                            // insertOrReplace.
                            showCities(cities);
                            AppContext.getInstance().getDaoSession().runInTx(new Runnable() {
                                public void run() {
                                    AppContext.getInstance().getDaoSession().getCityDao().deleteAll();
                                   for (City city:cities) {
                                       AppContext.getInstance().getDaoSession().getCityDao().insertOrReplace(city);
                                   }

                                }
                            });
                        }else {
                            CitySelectFragment.this.loadCachedCities();
                        }

                    } catch (Exception e) {
                        // Any parse or database error lands here and falls back to the cached
                        // table.
                        e.printStackTrace();
                        CitySelectFragment.this.loadCachedCities();
                    }
                }
            }
        });
    }

    /**
     * Hides the progress itself because the offline path reaches this directly, with no network
     * callback to do it; an empty table leaves both lists empty.
     */
    private void loadCachedCities() {
        baseActivity.hideProgress();
        showCities(AppContext.getInstance().getDaoSession().getCityDao().queryBuilder().list());
    }

    /**
     * Appends rather than replaces. For input [A with quick "a", B with quick "", C with quick
     * "null"], quickCities gains only A and bottomCities gains all three. A null or empty argument
     * changes nothing.
     */
    private void showCities(List<City> cities) {
        if(cities != null){
            if(cities.isEmpty()){
                return;
            }
            quickCities.addAll(cities);
            Iterator<City> iterator = quickCities.iterator();
            while(iterator.hasNext()){
                City city = iterator.next();
                if(city == null || TextUtils.isEmpty(city.getQuick()) || "null".equals(city.getQuick())  ){
                    iterator.remove();
                }
            }
            quickAdapter.notifyDataSetChanged();;
            bottomCities.addAll(cities);
            bottomAdapter.notifyDataSetChanged();
        }

    }

    /**
     * lastCity is the previous current city; the new city is saved before any branch so later
     * steps, including the city name handed to StartAnimationActivity, see it.
     */
    private void onCitySelected(City lastCity, City city) {
        AppContext.getInstance().setCurrentCity(city);
        // Guide mode always records the choice and marks the guide as shown, without comparing
        // against lastCity.
        if (isGuide) {//引导页
            StatisticsUtils.statistics(getActivity(), "引导界面选择城市", city.getCity_name());
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("name", "引导页城市" + ":" + city.getCity_name());
            StatisticsUtils.statisticsSensorsData(getActivity(),map);
            AppContext.getInstance().setGuideShown(true);
        } else if (lastCity != null && !TextUtils.isEmpty(lastCity.getCityid()) && !"null".equals(lastCity.getCityid())) {
            if (!lastCity.getCityid().equals(city.getCityid())) {//城市发生变化
                getActivity().setResult(Activity.RESULT_OK);
                StatisticsUtils.statistics(getActivity(),"选择城市",city.getCity_name());
            }
        }
        // comeFrom 1 goes straight to MainActivity; any other value, including the default 3,
        // plays the start animation first.
        if(comeFrom == 1){//直接返回主界面

            returnToMain();
        }else {
            startAnimation(city.getCity());
        }
        // The change event is posted in every case, even when the same city was picked again.
        CityChangedEvent cityChangedEvent = new CityChangedEvent();
        EventBus.getDefault().post(cityChangedEvent);
    }

    /**
     * 请求城市启动动画信息
     * @param city 城市
     */
    private void requestAnimationConfig(final String city) {

        // The city is the only parameter; each failure route below that runs with a live activity
        // ends in returnToMain.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCityAnimationUrl(), params,new c() {
            @Override
            public void onResponse(Object response, int id) {

                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    CitySelectFragment.this.returnToMain();
                }
            }

            public void handleResponse(String response, int id) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    Log.d(tag, "onResponse: " + response);
                    try {
                        CityAnimationEntity animationEntity = new Gson().fromJson(response,CityAnimationEntity.class);
                        // Only code 200 is checked here; the data is saved with saveAnimationData
                        // before the counts are parsed, so it is stored even if parsing then
                        // fails.
                        if (animationEntity != null && 200 == animationEntity.getCode()) {
                            CityAnimationEntity.DataBean dataBean = animationEntity.getData();
                            if (dataBean != null) {
                                AppContext.getInstance().saveAnimationData(city, dataBean);
                                String websiteSource = dataBean.getWebsiteSource();
                                String houseSource = dataBean.getHouseSource();
                                String repetitionHouse = dataBean.getRepetitionHouse();
                                String validHouse = dataBean.getValidHouse();

                                // Each count string passes through StringEmptyUtil.isEmptyZero
                                // before parseInt; a non-numeric value throws
                                // NumberFormatException, caught below, which returns to main
                                // instead of animating.
                                int website_sources = Integer.parseInt(StringEmptyUtil.isEmptyZero(websiteSource));
                                int house_sources = Integer.parseInt(StringEmptyUtil.isEmptyZero(houseSource));
                                int repetition_house = Integer.parseInt(StringEmptyUtil.isEmptyZero(repetitionHouse));
                                int valid_house = Integer.parseInt(StringEmptyUtil.isEmptyZero(validHouse));

                                StartAnimationActivity.startActivity(getActivity(),comeFrom,website_sources,house_sources,repetition_house,valid_house,AppContext.getInstance().getCurrentCity().getCity_name());
                                Map<String,Object> map = new HashMap<String,Object>();
                                map.put("name","启动动画-动画开始");
                                StatisticsUtils.statisticsSensorsData(getActivity(),map);
                            }else {
                                CitySelectFragment.this.returnToMain();
                            }

                        } else {
                            CitySelectFragment.this.returnToMain();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CitySelectFragment.this.returnToMain();
                    }
                }
            }
        });
    }

    /**
     * Uses animation data from AppContext when it has an entry for the city, otherwise fetches it;
     * the city name passed on is the one onCitySelected just stored.
     */
    public void startAnimation(String city){
        CityAnimationEntity.DataBean dataBean = AppContext.getInstance().getAnimationBean(city);
        if(dataBean != null){//有缓存
            String websiteSource = dataBean.getWebsiteSource();
            String houseSource = dataBean.getHouseSource();
            String repetitionHouse = dataBean.getRepetitionHouse();
            String validHouse = dataBean.getValidHouse();
            try {
                int website_sources = Integer.parseInt(StringEmptyUtil.isEmptyZero(websiteSource));
                int house_sources = Integer.parseInt(StringEmptyUtil.isEmptyZero(houseSource));
                int repetition_house = Integer.parseInt(StringEmptyUtil.isEmptyZero(repetitionHouse));
                int valid_house = Integer.parseInt(StringEmptyUtil.isEmptyZero(validHouse));

                Map<String,Object> map = new HashMap<String,Object>();
                map.put("name","启动动画-动画开始");
                StatisticsUtils.statisticsSensorsData(getActivity(),map);
                // Here statistics are recorded before the launch, while the network path launches
                // first; neither path finishes the host.
                StartAnimationActivity.startActivity(getActivity(),comeFrom,website_sources,house_sources,repetition_house,valid_house,AppContext.getInstance().getCurrentCity().getCity_name());
            }catch(Exception e){
                e.printStackTrace();
                returnToMain();
            }
        }else{//缓存中没有
            requestAnimationConfig(city);

        }

    }
    /**
     * Starts MainActivity for a result with request code 257, then finishes the host; does nothing
     * when the host is already gone, so late callbacks are harmless.
     */
    protected void returnToMain() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivityForResult(intent,257);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView fields along with the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any requests still pending under this fragment's tag.
        HttpManager.getInstance().cancelRequest(tag);
    }


}
