package com.zhuge.common.bean;

import java.io.Serializable;

public class SearchHistory implements Serializable {
    private String showContent;

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
}
