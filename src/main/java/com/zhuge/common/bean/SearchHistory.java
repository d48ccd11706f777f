/*
 * Stores one search-history entry as an id and the text shown for it. Both are reference types, so
 * a new instance holds null in each until set.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 搜索记录.
 */
public class SearchHistory implements Serializable {
    private Long id;
    private String showContent;

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
}
