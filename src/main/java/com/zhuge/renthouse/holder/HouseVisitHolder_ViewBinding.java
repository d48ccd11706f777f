/*
 * Connects a HouseVisitHolder's five text fields to the views with the same ids inside the row,
 * and clears them on unbind.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseVisitHolder_ViewBinding implements Unbinder {
    private HouseVisitHolder target;

    public HouseVisitHolder_ViewBinding(HouseVisitHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field name if the view is absent or not a
        // TextView, so layout and holder must match.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSquareMeter = Utils.findRequiredViewAsType(source, R.id.tv_square_meter, "field 'mTvSquareMeter'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mSowTimeTitle = Utils.findRequiredViewAsType(source, R.id.show_time_title, "field 'mSowTimeTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseVisitHolder target = this.target;
        // Unbinding is one-shot: target is nulled before the fields, so a second call hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvSquareMeter = null;
        target.mTvCount = null;
        target.mTvTime = null;
        target.mSowTimeTitle = null;
    }
}
