/*
 * Wires the six view fields of RecommendedComplexFragmentFragment to the views with the same ids
 * under the given root, each looked up and type-checked. Taps on tvLogin go to onViewClicked
 * through a debouncing listener. That view is kept so unbind can remove its listener; unbind
 * clears every field and may run only once.
 */
package com.galtavo.newhouse.fragment.recommonded;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavo.newhouse.R;

public class RecommendedComplexFragmentFragment_ViewBinding implements Unbinder {
  private RecommendedComplexFragmentFragment target;

  private View tvLoginView;

  public RecommendedComplexFragmentFragment_ViewBinding(final RecommendedComplexFragmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srlLayout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
    // tvLogin is looked up once and then cast, because the same view serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendedComplexFragmentFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.srlLayout = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mTvLogin = null;
    target.mLlEmpty = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // class.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
