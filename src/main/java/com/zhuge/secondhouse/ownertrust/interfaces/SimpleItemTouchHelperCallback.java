/*
 * Bridges ItemTouchHelper gestures to an ItemTouchHelperAdapter. A long press starts a drag in any
 * of four directions, and each swap over another holder is passed to onItemMove. The start of a
 * drag goes to onItemSelect and the release goes to onItemClear. Swiping is turned off, so
 * onSwiped has nothing to do.
 */
package com.zhuge.secondhouse.ownertrust.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 设置实现拖拽方向的常量
     *
     * @param recyclerView
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag flags cover up, down, left and right. The swipe flags are 0, which matches
        // isItemViewSwipeEnabled returning false.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN //拖拽移动 标志位
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);  //滑动删除 标志位
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 不支持滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    /**
     * 拖拽的时候调用
     *
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // source--被拖动
        // target  --拖动的时候，有人与其交换位置的holder对象
        mAdapter.onItemMove(viewHolder, target);
        // Returning true tells ItemTouchHelper that the move was accepted, so it keeps tracking
        // the dragged holder. Moving the underlying data is left to onItemMove.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Super is called first so ItemTouchHelper keeps its own selection handling. The adapter
        // is notified only when the state leaves idle, not when it returns to idle.
        super.onSelectedChanged(viewHolder, actionState);
        //actionState有3个常量
        //ACTION_STATE_IDLE:Item空闲
        //ACTION_STATE_SWIPE:// 当Item滑动的
        //ACTION_STATE_DRAG://要拖动 移动
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            mAdapter.onItemSelect(viewHolder);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onItemClear is skipped while RecyclerView is computing a layout, so an adapter that
        // posts change notifications there does not hit RecyclerView's rule against updates during
        // layout.
        if (!recyclerView.isComputingLayout())
            mAdapter.onItemClear(viewHolder);
    }
}
