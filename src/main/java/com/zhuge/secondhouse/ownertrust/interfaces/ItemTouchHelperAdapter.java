/*
 * A RecyclerView adapter implements this contract so that SimpleItemTouchHelperCallback can pass
 * it drag moves, dismissals, and the start and end of a drag.
 */
package com.zhuge.secondhouse.ownertrust.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    /**
     * 拖拽移动的方法
     *
     */
    void onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    /**
     * 当删除的时候调用
     *
     */
    void onItemDissmiss(RecyclerView.ViewHolder viewholder);

    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);

}
