/*
 * Callback contract for item click and long-click events in a RecyclerView.
 */
package com.zhuge.common.listener;

import com.zhuge.common.event.RecyclerViewClickEvent;

public interface OnRecyclerViewItemClickListener {

    void onItemCLick(RecyclerViewClickEvent event);

    void onItemLongCLick(RecyclerViewClickEvent event);
}
