/*
 * Holds one row of a list tagged by itemType, carrying a subscription data list and a search type
 * list, each null until set.
 */
package com.zhuge.common.model;

import java.util.List;

public class MyThemeModel {
    /**
     * The fields are public as well as wrapped by getters and setters, so both routes read and
     * write the same field and neither checks the value.
     */
    public List<Subscribe.DataBean> dataList;
    public List<SearchType> searchTypeList;
    public int itemType;

    public List<Subscribe.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<Subscribe.DataBean> dataList) {
        this.dataList = dataList;
    }

    public List<SearchType> getSearchTypeList() {
        return searchTypeList;
    }

    public void setSearchTypeList(List<SearchType> searchTypeList) {
        this.searchTypeList = searchTypeList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
