/*
 * Holds a communication framework's title, subtitle and list of module items. The setters map null
 * to an empty string or to a new empty list, so getItems and hasItems never see null.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/** 沟通思维框架：标题、副标题与模块列表。 */
public class CommunicationFramework {
    private String title = "";
    private String subtitle = "";
    private List<FrameworkItem> items = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String v) { title = v == null ? "" : v; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String v) { subtitle = v == null ? "" : v; }
    public List<FrameworkItem> getItems() { return items; }
    public void setItems(List<FrameworkItem> v) { items = v == null ? new ArrayList<FrameworkItem>() : v; }
    /**
     * This is false for an empty list. Because setItems guards against null, it never throws here.
     */
    public boolean hasItems() { return !items.isEmpty(); }
}
