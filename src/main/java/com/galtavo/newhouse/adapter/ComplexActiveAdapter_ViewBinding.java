/*
 * Fills five view fields of a ComplexActiveAdapter from a source view, and clears them on unbind.
 * Unlike the holder's binding, it has no sub-name or card view. Each lookup requires its id to be
 * present and of the named view class.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexActiveAdapter_ViewBinding implements Unbinder {
  private ComplexActiveAdapter target;

  public ComplexActiveAdapter_ViewBinding(ComplexActiveAdapter target, View source) {
    // The target is kept so that unbind can later null the same adapter's fields.
    this.target = target;

    target.mIvActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'mIvActive'", ImageView.class);
    target.mTvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'mTvActiveTitle'", TextView.class);
    target.mTvActiveContent = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'mTvActiveContent'", TextView.class);
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mTvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplexActiveAdapter target = this.target;
    // Unbind can run once only: the target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActive = null;
    target.mTvActiveTitle = null;
    target.mTvActiveContent = null;
    target.mTvSignUpCount = null;
    target.mTvSignUp = null;
  }
}
