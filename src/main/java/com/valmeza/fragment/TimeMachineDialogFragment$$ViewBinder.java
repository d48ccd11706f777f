/*
 * Binds the date label and the list of a TimeMachineDialogFragment to their views by id, and
 * routes clicks on the cancel image to the fragment's onClick. unbind clears the two view fields
 * only; the click listener stays on its view.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class TimeMachineDialogFragment$$ViewBinder<T extends com.valmeza.fragment.TimeMachineDialogFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    // ButterKnife's debouncing listener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mRv = null;
  }
}
