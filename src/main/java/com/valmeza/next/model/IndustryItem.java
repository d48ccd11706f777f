/*
 * Holds one industry dictionary entry: a numeric id and a name that setName keeps non-null.
 */
package com.valmeza.next.model;

/** 行业字典项。 */
public class IndustryItem {
    private long id;
    private String name = "";

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "" : name; }
}
