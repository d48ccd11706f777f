/*
 * Lists selectable cities and applies the user's pick. onCreate requires a BaseActivity host,
 * shows its loading indicator and reads the guide flag. onCreateView then either queues a network
 * city request, whose response and error listeners receive this fragment, or, when offline, fills
 * the list from the local City table. In the guide, a tap makes the city current and moves on to
 * the house-type screen. Outside the guide, a tap changes the current city only when it differs,
 * then finishes the host.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.activity.GuideSelectSecondRentHouseActivity;
import com.valmeza.adapter.SelectCityAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.City;
import com.valmeza.util.EventTracker;
import com.valmeza.util.NetworkUtils;

import java.util.List;

/**
 * city fragment,just get all city info then clicked
 */
public class SelectCityFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.city_list_view)
    ListView cityListView;
    @Bind(R.id.select_city_info)
    TextView selectCityInfo;
    SelectCityAdapter cityAdapter;
    private String source;
    //whether guide choose city
    boolean guide;
    /**
     * Built by requestCities, but only sent once onCreateView adds it to App's requests.
     */
    private StringRequest cityRequest;


    public SelectCityFragment() {
        // Required empty public constructor
    }

    public static SelectCityFragment newInstance(boolean guide) {
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle args = new Bundle();
        args.putBoolean("guide", guide);
        fragment.setArguments(args);
        return fragment;
    }

    BaseActivity activity;

    final void loadCitiesFromDb() {
        List<City> cities = App.getInstance().getDaoSession().getCityDao().queryBuilder().list();
        // A null or empty table leaves the list without an adapter, so the offline list stays
        // blank.
        if (cities != null && !cities.isEmpty()) {
            cityAdapter = new SelectCityAdapter(getContext(), cities, guide);
            cityListView.setAdapter(cityAdapter);
        }
    }

    /**
     * Only builds the POST request and does not enqueue it, so callers must add cityRequest to a
     * queue, as onCreateView does.
     */
    public void requestCities() {
        cityRequest = new StringRequest(Request.Method.POST, ApiUrls.CITY_LIST_URL,
                new CityRequestResponseListener(this, App.getInstance(), ApiUrls.CITY_LIST_URL),
                new CityRequestErrorListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        activity.showLoading("玩命加载中......");
        if (getArguments() != null) {
            guide = getArguments().getBoolean("guide");
            source = getArguments().getString("str");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, rootView);


        // Offline, the list is filled from the DAO at once. Online, filling it is left to the
        // request's listeners.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            requestCities();
            App.getInstance().requests.add(cityRequest);
        } else {
            loadCitiesFromDb();
        }

        cityListView.setOnItemClickListener(this);
        //if come guide page
        if (guide) {
            selectCityInfo.setTextColor(getResources().getColor(R.color.white));
        }
        return rootView;


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        City currentCity = App.getInstance().getCurrentCity();
        // The tapped item is read from whatever adapter the list holds and cast to City.
        City city = (City) parent.getAdapter().getItem(position);

        // Guide mode always replaces the current city, even with the same one, then opens the
        // house-type guide and finishes the host.
        if (guide) {
            EventTracker.track(getActivity(), "引导界面选择城市", city.getCity_name());
            App.getInstance().setCurrentCity(city);
            startActivity(new Intent(getActivity(), GuideSelectSecondRentHouseActivity.class));
            getActivity().finish();
        } else {
            // If the current city's code equals the tapped one, nothing changes and no result is
            // set, so the host finishes with the default RESULT_CANCELED. A different city is
            // stored and returns RESULT_OK.
            if (currentCity != null) {
                if (!currentCity.getCity().equals(city.getCity())) {
                    App.getInstance().setCurrentCity(city);
                    getActivity().setResult(Activity.RESULT_OK);
                    EventTracker.track(getActivity(), "选择城市", city.getCity_name());
                }
            } else {
                App.getInstance().setCurrentCity((City) parent.getAdapter().getItem(position));
                getActivity().setResult(Activity.RESULT_OK);
                EventTracker.track(getActivity(), "选择城市", city.getCity_name());
            }
            getActivity().finish();
        }

    }
}
