/*
 * Wires a TrustSelectUnitActivity to its layout with ButterKnife helpers. The constructor looks up
 * three required EditText fields and gives the return image and the commit text debouncing click
 * listeners, both sending the click to the activity's one onClick method. unbind undoes all of
 * this.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TrustSelectUnitActivity_ViewBinding implements Unbinder {
  private TrustSelectUnitActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewReturn;

  private View viewCommit;

  /**
   * Binds against the window's decor view, so the activity must have set its layout first, or the
   * required lookups fail.
   */
  public TrustSelectUnitActivity_ViewBinding(TrustSelectUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrustSelectUnitActivity_ViewBinding(final TrustSelectUnitActivity target, View source) {
    this.target = target;

    target.etiUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etiUnit'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_img_return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrustSelectUnitActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etiUnit = null;
    target.etState = null;
    target.etHouse = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
