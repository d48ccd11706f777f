/*
 * Binds the one text view of RentApartmentMoreFilterAdapter.ViewHolder through ButterKnife and
 * releases it on unbind.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class RentApartmentMoreFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RentApartmentMoreFilterAdapter.ViewHolder target;

    public RentApartmentMoreFilterAdapter$ViewHolder_ViewBinding(RentApartmentMoreFilterAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Throws if the id is absent from the cell view or does not belong to a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.more_size_item_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        RentApartmentMoreFilterAdapter.ViewHolder target = this.target;
        // A second unbind throws; the first one clears both the target and its text field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
