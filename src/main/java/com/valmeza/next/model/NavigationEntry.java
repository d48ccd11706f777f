/*
 * Holds a drawer shortcut entry with id, title, icon, icon color, url, link, a force-jump flag and
 * a sort order. The string setters map null to an empty string.
 */
package com.valmeza.next.model;

/** 导航入口（抽屉快捷入口）。 */
public class NavigationEntry {
    private String id = "";
    private String title = "";
    private String icon = "";
    /**
     * iconColor starts as "#5B67F1" until setIconColor runs. Passing null there stores an empty
     * string, not this default, so a later reader must handle an empty color.
     */
    private String iconColor = "#5B67F1";
    private String url = "";
    private String link = "";
    private int forceJump;
    private int sort;

    public void setId(String v) { id = v == null ? "" : v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v == null ? "" : v; }
    public String getIcon() { return icon; }
    public void setIcon(String v) { icon = v == null ? "" : v; }
    public String getIconColor() { return iconColor; }
    public void setIconColor(String v) { iconColor = v == null ? "" : v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v == null ? "" : v; }
    public String getLink() { return link; }
    public void setLink(String v) { link = v == null ? "" : v; }
    public void setForceJump(int v) { forceJump = v; }
    public int getSort() { return sort; }
    public void setSort(int v) { sort = v; }
}
