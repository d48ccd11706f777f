package com.valmeza.renthouse.fragment.rentbrowse;

import android.view.View;

import com.valmeza.model.Hourse;
import com.valmeza.widget.ItemClickListener;

/**
 * Handles taps on the fragment's list rows. A tap casts the row's houseList entry to Hourse and
 * opens its detail, and a long press passes the position to handleLongClick.
 */
class RentBrowseHouseFragment$2 implements ItemClickListener.OnItemClickListener {
    final RentBrowseHouseFragment this$0;

    RentBrowseHouseFragment$2(RentBrowseHouseFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Hourse hourse = (Hourse) this$0.houseList.get(position);
        this$0.openHouseDetail(hourse);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        this$0.handleLongClick(position);
    }
}
