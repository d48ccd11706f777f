/*
 * Binds the six views of SeekBarFragment's layout to its fields and clears them again. bind looks
 * up each id under source and casts the view into the matching field. unbind nulls the same six
 * fields, so the fragment holds no view references afterwards.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SeekBarFragment$$ViewBinder<T extends SeekBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the quoted field description in its error when the id is not found
    // under source, and castView assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.seek_bar_desc, "field 'seekBarDesc'");
    target.seekBarDesc = finder.castView(view, R.id.seek_bar_desc, "field 'seekBarDesc'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.seek_bar_ok, "field 'okText'");
    target.okText = finder.castView(view, R.id.seek_bar_ok, "field 'okText'");
    view = finder.findRequiredView(source, R.id.seek_bar_unlimited, "field 'unlimitedText'");
    target.unlimitedText = finder.castView(view, R.id.seek_bar_unlimited, "field 'unlimitedText'");
    view = finder.findRequiredView(source, R.id.seek_bar_max, "field 'seekBarMax'");
    target.seekBarMax = finder.castView(view, R.id.seek_bar_max, "field 'seekBarMax'");
    view = finder.findRequiredView(source, R.id.seek_bar_min, "field 'seekBarMin'");
    target.seekBarMin = finder.castView(view, R.id.seek_bar_min, "field 'seekBarMin'");
  }

  @Override
  public void unbind(T target) {
    target.seekBarDesc = null;
    target.seekBar = null;
    target.okText = null;
    target.unlimitedText = null;
    target.seekBarMax = null;
    target.seekBarMin = null;
  }
}
