/*
 * Binds the two RecyclerViews of CitySelectFragment: bind looks up rv_bottom and rv_quick in the
 * given source. Both ids are required, so a missing view fails the bind, and each found view is
 * cast onto the target's field. unbind clears both fields.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CitySelectFragment$$ViewBinder<T extends com.valmeza.fragment.CitySelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_bottom, "field 'rv_bottom'");
    target.rv_bottom = finder.castView(view, R.id.rv_bottom, "field 'rv_bottom'");
    view = finder.findRequiredView(source, R.id.rv_quick, "field 'rv_quick'");
    target.rv_quick = finder.castView(view, R.id.rv_quick, "field 'rv_quick'");
  }

  @Override public void unbind(T target) {
    target.rv_bottom = null;
    target.rv_quick = null;
  }
}
