/*
 * Fills each view field of an ActiveHolder from the item view it wraps, and clears them again on
 * unbind. The constructor looks up every id in the source view and casts it to the field's class.
 * A missing view makes the lookup fail with the quoted field name in its message, so the layout
 * must contain all seven ids.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexActiveAdapter$ActiveHolder_ViewBinding implements Unbinder {
  private ComplexActiveAdapter.ActiveHolder target;

  public ComplexActiveAdapter$ActiveHolder_ViewBinding(ComplexActiveAdapter.ActiveHolder target,
      View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    target.mIvActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'mIvActive'", ImageView.class);
    target.mTvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'mTvActiveTitle'", TextView.class);
    target.mTvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'mTvSubName'", TextView.class);
    target.mTvActiveContent = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'mTvActiveContent'", TextView.class);
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mTvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
  }

  @Override
  public void unbind() {
    ComplexActiveAdapter.ActiveHolder target = this.target;
    // Unbind works only once: the target is nulled just below, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer reaches
    // the holder even while its fields are still being reset.
    this.target = null;

    target.mIvActive = null;
    target.mTvActiveTitle = null;
    target.mTvSubName = null;
    target.mTvActiveContent = null;
    target.mTvSignUpCount = null;
    target.mTvSignUp = null;
    target.cvContent = null;
  }
}
