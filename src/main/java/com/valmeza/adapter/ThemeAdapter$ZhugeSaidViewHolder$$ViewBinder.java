/*
 * Binds the four views of a theme subscription row by id: image, subscribe button, title and
 * description. Each lookup fails with the quoted field name if its id is absent from the row.
 * unbind clears all four, so the holder keeps no views after release.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ThemeAdapter$ZhugeSaidViewHolder$$ViewBinder<T extends com.valmeza.adapter.ThemeAdapter.ZhugeSaidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_theme_img, "field 'itemThemeImg'");
    target.itemThemeImg = finder.<ImageView>castView(view, R.id.item_theme_img, "field 'itemThemeImg'");
    // The subscribe view is bound as a TextView, and ThemeAdapter.onClick relies on that class to
    // tell a button click from a row click.
    view = finder.findRequiredView(source, R.id.item_theme_subscribe, "field 'itemThemeSubscribe'");
    target.itemThemeSubscribe = finder.<TextView>castView(view, R.id.item_theme_subscribe, "field 'itemThemeSubscribe'");
    view = finder.findRequiredView(source, R.id.item_theme_title, "field 'itemThemeTitle'");
    target.itemThemeTitle = finder.<TextView>castView(view, R.id.item_theme_title, "field 'itemThemeTitle'");
    view = finder.findRequiredView(source, R.id.item_theme_desc, "field 'itemThemeDesc'");
    target.itemThemeDesc = finder.<TextView>castView(view, R.id.item_theme_desc, "field 'itemThemeDesc'");
  }

  /**
   * Clears the same four fields that bind set, so nothing bound here survives an unbind.
   */
  @Override
  public void unbind(T target) {
    target.itemThemeImg = null;
    target.itemThemeSubscribe = null;
    target.itemThemeTitle = null;
    target.itemThemeDesc = null;
  }
}
