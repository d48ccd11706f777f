/*
 * Binds WantToBuyActivity's title, tip and number-input views, and routes clicks on the close and
 * confirm views to the activity's onClick. Only the three stored views are cleared on unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class WantToBuyActivity$$ViewBinder<T extends WantToBuyActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        // The close and confirm views are not stored in fields; each gets its own debouncing
        // listener, and both call the same target.onClick with the clicked view.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the three fields assigned in bind are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_title = null;
        target.tvTip = null;
        target.etNum = null;
    }
}
