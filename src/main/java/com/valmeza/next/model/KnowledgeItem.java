/*
 * Holds one knowledge base entry, personal or company, with a string id, title, description, icon
 * and document count. Every string setter maps null to an empty string, so the getters never
 * return null.
 */
package com.valmeza.next.model;

/** 知识库条目（个人或企业）。 */
public class KnowledgeItem {
    private String id = "";
    private String title = "";
    private String desc = "";
    private String icon = "";
    private int docNum;

    public String getId() { return id; }
    public void setId(String v) { id = v == null ? "" : v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v == null ? "" : v; }
    public String getDesc() { return desc; }
    public void setDesc(String v) { desc = v == null ? "" : v; }
    public String getIcon() { return icon; }
    public void setIcon(String v) { icon = v == null ? "" : v; }
    public int getDocNum() { return docNum; }
    public void setDocNum(int v) { docNum = v; }
}
