/*
 * Binds the tv_i_know view of a SubscribeDialogActivity as tvIKnow and sends its clicks to the
 * activity's onClick. Unbind nulls that field after the parent unbind.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class SubscribeDialogActivity$$ViewBinder<T extends SubscribeDialogActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onClick'");
    target.tvIKnow = finder.castView(view, R.id.tv_i_know, "field 'tvIKnow'");
    // Clicks go through the debouncing listener, so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvIKnow = null;
  }
}
