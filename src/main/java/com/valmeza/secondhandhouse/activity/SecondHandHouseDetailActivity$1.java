/*
 * Keeps a reference to the owning detail activity and uses LinearLayoutManager's default vertical
 * orientation.
 */
package com.valmeza.secondhandhouse.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Linear layout manager with vertical scrolling turned off.
class SecondHandHouseDetailActivity$1 extends LinearLayoutManager {
    final SecondHandHouseDetailActivity activity;

    SecondHandHouseDetailActivity$1(SecondHandHouseDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical drags and flings.
        return false;
    }
}
