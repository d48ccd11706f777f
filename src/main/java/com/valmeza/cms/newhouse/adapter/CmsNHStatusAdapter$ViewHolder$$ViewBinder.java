/*
 * Looks up the status row's TextView by R.id.tv in the source, failing if it is absent, and stores
 * it in the holder's tv field; unbind sets that field back to null.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNHStatusAdapter$ViewHolder$$ViewBinder<T extends CmsNHStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
