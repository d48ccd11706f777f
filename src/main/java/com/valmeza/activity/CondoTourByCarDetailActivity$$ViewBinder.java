/*
 * Wires three views of the car-route detail screen, the phone icon and two rows, to the activity's
 * onViewClicked through debounced listeners, and stores none of them in fields. Because nothing is
 * kept, unbind only delegates to the parent binder. All three ids are required, so each lookup
 * fails with a message naming onViewClicked when the layout lacks that id.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CondoTourByCarDetailActivity$$ViewBinder<T extends com.valmeza.activity.CondoTourByCarDetailActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each listener passes the clicked view through, so the shared handler can see which of
        // the three was tapped.
        view = (View) finder.findRequiredView(source, R.id.iv_free_phone, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View clickedView
              ) {
                target.onViewClicked(clickedView);
              }
            });
        view = (View) finder.findRequiredView(source, R.id.rl_call_see_complex, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View clickedView
              ) {
                target.onViewClicked(clickedView);
              }
            });
        view = (View) finder.findRequiredView(source, R.id.rl_car_see_complex, "method 'onViewClicked'");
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

    }
}
