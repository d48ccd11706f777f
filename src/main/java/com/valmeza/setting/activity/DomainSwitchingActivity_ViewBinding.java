/*
 * Binds DomainSwitchingActivity's one RecyclerView field by ID, from the window decor view or a
 * given root, and nulls it on unbind. ButterKnife's helper throws if the view is missing.
 */
package com.valmeza.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class DomainSwitchingActivity_ViewBinding implements Unbinder {
  private DomainSwitchingActivity target;

  public DomainSwitchingActivity_ViewBinding(DomainSwitchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DomainSwitchingActivity_ViewBinding(DomainSwitchingActivity target, View source) {
    this.target = target;

    target.mRvDomainSwitch = Utils.findRequiredViewAsType(source, R.id.rv_domain_switch, "field 'mRvDomainSwitch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DomainSwitchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mRvDomainSwitch = null;
  }
}
