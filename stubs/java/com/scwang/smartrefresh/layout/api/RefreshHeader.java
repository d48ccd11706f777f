// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.api;

/** The view above the content that a pull down reveals. */
public interface RefreshHeader extends RefreshInternal {
}
