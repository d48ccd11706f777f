/*
 * Connects ChannelsHolder to its row layout. bind finds the icon view R.id.iv_channels and the
 * title view R.id.tv_title_channels in the source and stores them in the holder's fields; each
 * lookup fails if its view is missing. unbind clears both fields to null.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseChannelsAdapter$ChannelsHolder$$ViewBinder<T extends CmsNewHouseChannelsAdapter.ChannelsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_channels, "field 'iv_channels'");
    target.iv_channels = finder.castView(view, R.id.iv_channels, "field 'iv_channels'");
    view = finder.findRequiredView(source, R.id.tv_title_channels, "field 'tv_title_channels'");
    target.tv_title_channels = finder.castView(view, R.id.tv_title_channels, "field 'tv_title_channels'");
  }

  @Override public void unbind(T target) {
    target.iv_channels = null;
    target.tv_title_channels = null;
  }
}
