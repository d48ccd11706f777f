/*
 * Attaches a HouseInfoHolder to its row views. The constructor looks up each id in the source view
 * and stores the typed view in the matching holder field, and unbind drops those references again.
 * Each binding may be unbound once; a second call fails.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseInfoHolder_ViewBinding implements Unbinder {
    private HouseInfoHolder target;

    public HouseInfoHolder_ViewBinding(HouseInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.mTvBedroomName = Utils.findRequiredViewAsType(source, R.id.tv_bedroom_name, "field 'mTvBedroomName'", TextView.class);
        target.mTvSquareMeter = Utils.findRequiredViewAsType(source, R.id.tv_square_meter, "field 'mTvSquareMeter'", TextView.class);
        target.mTvRental = Utils.findRequiredViewAsType(source, R.id.tv_rental, "field 'mTvRental'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HouseInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBedroomName = null;
        target.mTvSquareMeter = null;
        target.mTvRental = null;
        target.mTvState = null;
        target.ll_info = null;
    }
}
