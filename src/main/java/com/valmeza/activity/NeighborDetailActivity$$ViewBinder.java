/*
 * Binds and releases the view fields of NeighborDetailActivity for ButterKnife. bind first lets
 * the BaseActivity binder fill the fields it knows about, then looks up each layout id in source
 * and stores the cast view in the matching field of target. unbind undoes this in the same order:
 * the base binder clears its fields first, then every field set here is nulled. bind must run once
 * the layout that holds all these ids is in place, because every lookup here is required.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * Generic over T so that the same binder serves NeighborDetailActivity and any subclass of it,
 * with every field reached directly on target.
 */
public class NeighborDetailActivity$$ViewBinder<T extends com.valmeza.activity.NeighborDetailActivity>
        extends BaseActivity$$ViewBinder<T> {
    /**
     * Fills 34 fields from source, which is the activity or view that the Finder searches. Each
     * field takes two steps: find the view by id, then cast it to the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs the base binder first, so the fields inherited from BaseActivity are bound before
        // the ones declared on this activity.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception that includes the quoted description when the
        // id is absent from source. As a result, a layout without any one of these views stops
        // binding at that field and leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.observable_scrollview, "field 'observable_scrollview'");
        // castView converts the found view to the field's type, here ObservableScrollView. If the
        // view in the layout is a different class, it fails and uses the same description to name
        // the field.
        target.observable_scrollview = finder.castView(view, R.id.observable_scrollview, "field 'observable_scrollview'");
        view = finder.findRequiredView(source, R.id.vp_neighbor_detail, "field 'vp_neighbor_detail'");
        target.vp_neighbor_detail = finder.castView(view, R.id.vp_neighbor_detail, "field 'vp_neighbor_detail'");
        view = finder.findRequiredView(source, R.id.currentNum, "field 'currentNum'");
        target.currentNum = finder.castView(view, R.id.currentNum, "field 'currentNum'");
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = finder.castView(view, R.id.total, "field 'total'");
        view = finder.findRequiredView(source, R.id.count_tupian, "field 'count_tupian'");
        target.count_tupian = finder.castView(view, R.id.count_tupian, "field 'count_tupian'");
        // The id and the field name differ here: R.id.line_chart is stored in the field line_chat.
        // The description quotes the field name, so error messages point at line_chat.
        view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chat'");
        target.line_chat = finder.castView(view, R.id.line_chart, "field 'line_chat'");
        view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'");
        target.tv_house_name = finder.castView(view, R.id.tv_house_name, "field 'tv_house_name'");
        view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tv_browse_num'");
        target.tv_browse_num = finder.castView(view, R.id.tv_browse_num, "field 'tv_browse_num'");
        view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'");
        target.tv_update_time = finder.castView(view, R.id.tv_update_time, "field 'tv_update_time'");
        view = finder.findRequiredView(source, R.id.trend_price, "field 'trend_price'");
        target.trend_price = finder.castView(view, R.id.trend_price, "field 'trend_price'");
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.park, "field 'park'");
        target.park = finder.castView(view, R.id.park, "field 'park'");
        view = finder.findRequiredView(source, R.id.developer, "field 'developer'");
        target.developer = finder.castView(view, R.id.developer, "field 'developer'");
        view = finder.findRequiredView(source, R.id.plot_ratio, "field 'plot_ratio'");
        target.plot_ratio = finder.castView(view, R.id.plot_ratio, "field 'plot_ratio'");
        view = finder.findRequiredView(source, R.id.green_ratio, "field 'green_ratio'");
        target.green_ratio = finder.castView(view, R.id.green_ratio, "field 'green_ratio'");
        view = finder.findRequiredView(source, R.id.build_area, "field 'build_area'");
        target.build_area = finder.castView(view, R.id.build_area, "field 'build_area'");
        view = finder.findRequiredView(source, R.id.total_pople, "field 'total_pople'");
        target.total_pople = finder.castView(view, R.id.total_pople, "field 'total_pople'");
        view = finder.findRequiredView(source, R.id.trade_time, "field 'trade_time'");
        target.trade_time = finder.castView(view, R.id.trade_time, "field 'trade_time'");
        view = finder.findRequiredView(source, R.id.build_year, "field 'build_year'");
        target.build_year = finder.castView(view, R.id.build_year, "field 'build_year'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        // map_container is cast to RelativeLayout. The activity later adds its MapView into this
        // container in code, so the layout only needs to supply the empty parent.
        view = finder.findRequiredView(source, R.id.map_container, "field 'map_container'");
        target.map_container = finder.castView(view, R.id.map_container, "field 'map_container'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.address_name, "field 'address_name'");
        target.address_name = finder.castView(view, R.id.address_name, "field 'address_name'");
        view = finder.findRequiredView(source, R.id.traffic, "field 'traffic'");
        target.traffic = finder.castView(view, R.id.traffic, "field 'traffic'");
        view = finder.findRequiredView(source, R.id.traffic_name, "field 'traffic_name'");
        target.traffic_name = finder.castView(view, R.id.traffic_name, "field 'traffic_name'");
        view = finder.findRequiredView(source, R.id.edu, "field 'edu'");
        target.edu = finder.castView(view, R.id.edu, "field 'edu'");
        view = finder.findRequiredView(source, R.id.edu_name, "field 'edu_name'");
        target.edu_name = finder.castView(view, R.id.edu_name, "field 'edu_name'");
        view = finder.findRequiredView(source, R.id.doctor, "field 'doctor'");
        target.doctor = finder.castView(view, R.id.doctor, "field 'doctor'");
        view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctor_name'");
        target.doctor_name = finder.castView(view, R.id.doctor_name, "field 'doctor_name'");
        view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
        target.shop = finder.castView(view, R.id.shop, "field 'shop'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
        target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
        view = finder.findRequiredView(source, R.id.play, "field 'play'");
        target.play = finder.castView(view, R.id.play, "field 'play'");
        view = finder.findRequiredView(source, R.id.play_name, "field 'play_name'");
        target.play_name = finder.castView(view, R.id.play_name, "field 'play_name'");
    }

    /**
     * Reverses bind. After this call, the activity's view fields are null, and any code that
     * touches them then fails.
     */
    @Override public void unbind(T target) {
        // Lets the base binder clear the inherited fields before the fields of this class are
        // reset.
        super.unbind(target);

        // Dropping each reference means the activity object no longer keeps these views reachable
        // after unbinding.
        target.observable_scrollview = null;
        target.vp_neighbor_detail = null;
        target.currentNum = null;
        target.total = null;
        target.count_tupian = null;
        target.line_chat = null;
        target.tv_house_name = null;
        target.tv_browse_num = null;
        target.tv_update_time = null;
        target.trend_price = null;
        target.type = null;
        target.price = null;
        target.park = null;
        target.developer = null;
        target.plot_ratio = null;
        target.green_ratio = null;
        target.build_area = null;
        target.total_pople = null;
        target.trade_time = null;
        target.build_year = null;
        target.company = null;
        target.map_container = null;
        target.address = null;
        target.address_name = null;
        target.traffic = null;
        target.traffic_name = null;
        target.edu = null;
        target.edu_name = null;
        target.doctor = null;
        target.doctor_name = null;
        target.shop = null;
        target.shop_name = null;
        target.play = null;
        target.play_name = null;
    }
}
