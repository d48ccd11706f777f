/*
 * Binds the subscribeDesc view of a SubscribeAttentionActivity and sends clicks on the cancel and
 * ok views to the activity's single onClick. That method gets the clicked view and has to branch
 * on it. Only subscribeDesc is stored in a field, so it is the only thing unbind clears.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class SubscribeAttentionActivity$$ViewBinder<T extends SubscribeAttentionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.subscribeDesc = finder.castView(finder.findRequiredView(source, R.id.subscribe_desc, "field 'subscribeDesc'"), R.id.subscribe_desc, "field 'subscribeDesc'");
    View view;
    // The same local is reused for both buttons. Each button gets its own listener before the
    // variable is overwritten, so the order of these steps matters.
    view = finder.findRequiredView(source, R.id.subscribe_cancel, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls onClick
    // just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.subscribeDesc = null;
  }
}
