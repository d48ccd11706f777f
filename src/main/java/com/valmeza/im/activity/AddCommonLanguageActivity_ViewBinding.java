/*
 * Binds AddCommonLanguageActivity's views by id from a root view, wiring the save text view and
 * the back icon to handlerOnClick through debounced listeners, and undoes all of it in unbind. The
 * two view fields keep the clicked views so unbind can detach their listeners.
 */
package com.valmeza.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class AddCommonLanguageActivity_ViewBinding implements Unbinder {
  private AddCommonLanguageActivity target;

  private View titleRightView;

  private View titleImgView;

  public AddCommonLanguageActivity_ViewBinding(AddCommonLanguageActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommonLanguageActivity_ViewBinding(final AddCommonLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_right_textview, "field 'titleRightTextview' and method 'handlerOnClick'");
    target.titleRightTextview = Utils.castView(view, R.id.title_right_textview, "field 'titleRightTextview'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
    target.commonLanguageEdit = Utils.findRequiredViewAsType(source, R.id.common_language_edit, "field 'commonLanguageEdit'", EditText.class);
    target.countTips = Utils.findRequiredViewAsType(source, R.id.count_tips, "field 'countTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_img, "method 'handlerOnClick'");
    titleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCommonLanguageActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTextview = null;
    target.commonLanguageEdit = null;
    target.countTips = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    titleImgView.setOnClickListener(null);
    titleImgView = null;
  }
}
