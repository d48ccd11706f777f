/*
 * Holds one module of the communication framework: title, color, keywords, description and a sort
 * value. Each string setter maps null to an empty string, so the getters return non-null text.
 */
package com.valmeza.next.model;

/** 沟通思维框架中的一个模块。 */
public class FrameworkItem {
    private String title = "";
    private String color = "";
    private String keywords = "";
    private String description = "";
    private long sort;

    public String getTitle() { return title; }
    public void setTitle(String v) { title = v == null ? "" : v; }
    public String getColor() { return color; }
    public void setColor(String v) { color = v == null ? "" : v; }
    public String getKeywords() { return keywords; }
    public void setKeywords(String v) { keywords = v == null ? "" : v; }
    public void setDescription(String v) { description = v == null ? "" : v; }
    public long getSort() { return sort; }
    public void setSort(long v) { sort = v; }
}
