// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.constant;

/** The phases of a pull: down to refresh, up to load more. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
