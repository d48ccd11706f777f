/*
 * Connects the title and grid fields of RentApartmentAdapter.ViewHolder to their views through
 * ButterKnife, and clears both fields on unbind.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class RentApartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RentApartmentAdapter.ViewHolder target;

    public RentApartmentAdapter$ViewHolder_ViewBinding(RentApartmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the row view or belongs to a view of the wrong type.
        target.textView = Utils.findRequiredViewAsType(source, R.id.more_item_title, "field 'textView'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.more_item_grid, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        RentApartmentAdapter.ViewHolder target = this.target;
        // A second unbind throws; the first one nulls the target and both of its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.gridView = null;
    }
}
