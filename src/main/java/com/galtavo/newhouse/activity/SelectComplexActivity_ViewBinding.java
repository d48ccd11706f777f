/*
 * Binds SelectComplexActivity's bottom button text, add-estate row, swipe list, empty view and
 * refresh layout after the base binding has bound its own views. On unbind it nulls them before
 * releasing the base binding. Every lookup is required and type-checked, so a layout that lacks
 * one of these ids fails as soon as the binding is created.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galtavo.newhouse.R;

public class SelectComplexActivity_ViewBinding extends CmsComplexBaseActivity_ViewBinding {
    private SelectComplexActivity target;

    @UiThread
    public SelectComplexActivity_ViewBinding(SelectComplexActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectComplexActivity_ViewBinding(SelectComplexActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tvBottomTel'", TextView.class);
        target.llAddComplex = Utils.findRequiredViewAsType(source, R.id.llAddComplex, "field 'llAddComplex'", LinearLayout.class);
        target.srvComplex = Utils.findRequiredViewAsType(source, R.id.srvComplex, "field 'srvComplex'", SwipeRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srlLayout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectComplexActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottomTel = null;
        target.llAddComplex = null;
        target.srvComplex = null;
        target.llEmpty = null;
        target.srlLayout = null;

        // The base binding is released only after this class's fields are nulled.
        super.unbind();
    }
}
