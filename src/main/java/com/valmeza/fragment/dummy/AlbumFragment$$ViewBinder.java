/*
 * Binds the view_pager view of an AlbumFragment to its viewPager field as a ClickableViewPager,
 * and clears that field on unbind.
 */
package com.valmeza.fragment.dummy;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ClickableViewPager;

public class AlbumFragment$$ViewBinder<T extends com.valmeza.fragment.dummy.AlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ClickableViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
