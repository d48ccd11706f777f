/*
 * Wires GuideSecondRentFragment to its layout. bind looks up the second-hand and rent image views
 * by id, casts them into the fragment's fields, and gives each view its own click listener built
 * from this binder and the target. unbind nulls both fields.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class GuideSecondRentFragment$$ViewBinder<T extends GuideSecondRentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain both image views.
    view = finder.findRequiredView(source, R.id.iv_secondhandhouse_fragment, "field 'ivSecondhandhouseFragment' and method 'onClick'");
    target.ivSecondhandhouseFragment = finder.castView(view, R.id.iv_secondhandhouse_fragment, "field 'ivSecondhandhouseFragment'");
    view.setOnClickListener(new SecondHandClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_renthouse_fragment, "field 'ivRenthouseFragment' and method 'onClick'");
    target.ivRenthouseFragment = finder.castView(view, R.id.iv_renthouse_fragment, "field 'ivRenthouseFragment'");
    view.setOnClickListener(new RentHouseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivSecondhandhouseFragment = null;
    target.ivRenthouseFragment = null;
  }
}
