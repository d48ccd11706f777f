/*
 * Binds the single list view of NHDetailBrokerActivity after the base binder's fields, and clears
 * it on unbind, which rejects a second call.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHDetailBrokerActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private NHDetailBrokerActivity target;

  @UiThread
  public NHDetailBrokerActivity_ViewBinding(NHDetailBrokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHDetailBrokerActivity_ViewBinding(NHDetailBrokerActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field rv_consultant is filled from the id rv_dynamic, and the lookup fails if that id is
    // missing or is not a RecyclerView.
    target.rv_consultant = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_consultant'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NHDetailBrokerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_consultant = null;

    super.unbind();
  }
}
