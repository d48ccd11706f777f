/*
 * Binds PayModeHolder's type, house price and price text views from the row view, and nulls them
 * again on unbind. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class PayModeHolder_ViewBinding implements Unbinder {
    private PayModeHolder target;

    public PayModeHolder_ViewBinding(PayModeHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes the lookup throw, naming the quoted
        // field.
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'mTvHousePrice'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        PayModeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvHousePrice = null;
        target.mTvPrice = null;
    }
}
