package com.zhuge.common.activity.search.activity;

import com.zhuge.common.R;

/**
 * Search opened from a list page's search bar (/common/listpage_search). It works as
 * SearchActivity, with extras "houseType", "isVisible" and "city", on the list-page search layout.
 */
public class ListPageSearchActivity extends SearchActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_page_search;
    }
}
