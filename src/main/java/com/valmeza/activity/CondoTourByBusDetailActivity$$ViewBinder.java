package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.valmeza.R;

/**
 * Binds the bus-route detail screen: a map view and two clickable rows are stored on the activity,
 * and three views share one debounced click handler, onViewClicked. The clicked view is passed
 * through, so the single handler can tell the three sources apart. unbind clears the three stored
 * fields after the parent binder, while the click listeners stay attached to their views.
 */
public class CondoTourByBusDetailActivity$$ViewBinder<T extends com.valmeza.activity.CondoTourByBusDetailActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.map_detail_condo_tour = (TextureMapView) finder.castView((View) finder.findRequiredView(source, R.id.map_detail_condo_tour, "field 'map_detail_condo_tour'"), R.id.map_detail_condo_tour, "field 'map_detail_condo_tour'");
        View view;
        // One lookup serves both the field and the listener: the found view is cast and stored,
        // then the same object receives the debounced click listener.
        view = (View) finder.findRequiredView(source, R.id.rl_call_see_complex, "field 'rl_call_see_complex' and method 'onViewClicked'");
          target.rl_call_see_complex = (RelativeLayout) finder.castView(view, R.id.rl_call_see_complex, "field 'rl_call_see_complex'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View clickedView
              ) {
                target.onViewClicked(clickedView);
              }
            });
        // The local variable view is reused for each control in turn, so each listener must be
        // attached before the next lookup overwrites it.
        view = (View) finder.findRequiredView(source, R.id.rl_car_see_complex, "field 'rl_car_see_complex' and method 'onViewClicked'");
          target.rl_car_see_complex = (RelativeLayout) finder.castView(view, R.id.rl_car_see_complex, "field 'rl_car_see_complex'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View clickedView
                ) {
                    target.onViewClicked(clickedView);
                }
            });
        // The phone icon is only wired to the handler and has no field, which is why unbind does
        // not touch it.
        view = (View) finder.findRequiredView(source, R.id.iv_free_phone, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View clickedView
              ) {
                target.onViewClicked(clickedView);
              }
            });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.map_detail_condo_tour = null;
    target.rl_call_see_complex = null;
    target.rl_car_see_complex = null;
    }
}
