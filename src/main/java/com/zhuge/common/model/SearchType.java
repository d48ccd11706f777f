/*
 * Serializable search option with a key, a name, content, a separate display text showContent, an
 * optional parent id and parent name, an int dataType, apartment and company-recommend flags, and
 * a secondKey. The two value constructors set showContent equal to name. Because setName does not
 * touch showContent, the two diverge once either is changed later.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class SearchType implements Serializable {
    private String name;
    private String pid;
    private String parentName;
    private String content;
    /**
     * key has no setter, so only the value constructors fill it; with the no-arg constructor it
     * stays null.
     */
    private String key;
    private String showContent;
    private int dataType;
    private boolean apartment;
    private boolean companyRecommend;
    /**
     * secondKey has a getter but no setter or constructor argument, so a new instance returns null
     * here.
     */
    private String secondKey;

    public SearchType() {
    }

    public SearchType(String key, String name, String content) {
        this.key = key;
        this.name = name;
        // The display text starts as the name. For example, new SearchType("k", "Two rooms", "2")
        // gives getShowContent() == "Two rooms" until setShowContent is called.
        this.showContent = name;
        this.content = content;
    }

    /**
     * Same as the three-argument constructor, plus parentName; pid is still left null.
     */
    public SearchType(String key, String name, String content, String parentName) {
        this.key = key;
        this.name = name;
        this.showContent = name;
        this.content = content;
        this.parentName = parentName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isApartment() {
        return apartment;
    }

    public void setApartment(boolean apartment) {
        this.apartment = apartment;
    }

    public boolean isCompanyRecommend() {
        return companyRecommend;
    }

    public void setCompanyRecommend(boolean companyRecommend) {
        this.companyRecommend = companyRecommend;
    }

    public String getSecondKey() {
        return secondKey;
    }
}
