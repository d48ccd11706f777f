/*
 * Binds the five view fields of a TextFragment to the views with matching ids in its inflated
 * layout, casting each to the field's type; every lookup is required, so a missing id makes
 * binding fail. unbind sets the same five fields back to null.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class TextFragment$$ViewBinder<T extends com.valmeza.fragment.TextFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.voiceImg = finder.castView((View) finder.findRequiredView(source, R.id.voice_img, "field 'voiceImg'"), R.id.voice_img, "field 'voiceImg'");
    target.voiceSpeekFrame = finder.castView((View) finder.findRequiredView(source, R.id.voice_speek_frame, "field 'voiceSpeekFrame'"), R.id.voice_speek_frame, "field 'voiceSpeekFrame'");
    target.voiceEditText = finder.castView((View) finder.findRequiredView(source, R.id.voice_text, "field 'voiceEditText'"), R.id.voice_text, "field 'voiceEditText'");
    target.voiceStatusImg = finder.castView((View) finder.findRequiredView(source, R.id.voice_status_img, "field 'voiceStatusImg'"), R.id.voice_status_img, "field 'voiceStatusImg'");
    target.voiceLayout = finder.castView((View) finder.findRequiredView(source, R.id.voice_layout, "field 'voiceLayout'"), R.id.voice_layout, "field 'voiceLayout'");
  }

  /**
   * Nulls exactly the fields set in bind, so the fragment holds no references to views of a layout
   * that has gone.
   */
  @Override public void unbind(T target) {
    target.voiceImg = null;
    target.voiceSpeekFrame = null;
    target.voiceEditText = null;
    target.voiceStatusImg = null;
    target.voiceLayout = null;
  }
}
