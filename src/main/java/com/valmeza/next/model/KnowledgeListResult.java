/*
 * Holds a list of knowledge base items plus the total count. setList replaces null with a new
 * empty list.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/** 知识库列表及总数。 */
public class KnowledgeListResult {
    private int total;
    private List<KnowledgeItem> list = new ArrayList<>();

    public int getTotal() { return total; }
    public void setTotal(int v) { total = v; }
    public List<KnowledgeItem> getList() { return list; }
    public void setList(List<KnowledgeItem> v) { list = v == null ? new ArrayList<KnowledgeItem>() : v; }
}
