// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.api;

/** The view below the content that a pull up reveals. */
public interface RefreshFooter extends RefreshInternal {
    /** Marks that there is no more data; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
