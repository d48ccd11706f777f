/*
 * Attaches the icon and title views of a module row to an RHModuleHolder in bind and sets both
 * back to null in unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RHModuleHolder$$ViewBinder<T extends RHModuleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, so the row layout
    // must contain iv_channels and tv_title_channels.
    view = finder.findRequiredView(source, R.id.iv_channels, "field 'mIvChannels'");
    target.mIvChannels = finder.castView(view, R.id.iv_channels, "field 'mIvChannels'");
    view = finder.findRequiredView(source, R.id.tv_title_channels, "field 'mTvTitleChannels'");
    target.mTvTitleChannels = finder.castView(view, R.id.tv_title_channels, "field 'mTvTitleChannels'");
  }

  @Override
  public void unbind(T target) {
    target.mIvChannels = null;
    target.mTvTitleChannels = null;
  }
}
