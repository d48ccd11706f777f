// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), not served by any registry.
package com.chad.library.adapter.base.entity;

/** An item that says which of the adapter's registered layouts shows it. */
public interface MultiItemEntity {
    int getItemType();
}
