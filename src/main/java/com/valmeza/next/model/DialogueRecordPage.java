/*
 * Holds one page of expert dialogue records in time order, with the page number, the page count
 * and the total. setList swaps null for a new empty list.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/** 一页专家对话记录，时间正序。 */
public class DialogueRecordPage {
    private int page;
    private int pages;
    private int total;
    private List<ChatMessage> list = new ArrayList<>();

    public int getPage() { return page; }
    public void setPage(int v) { page = v; }
    public int getPages() { return pages; }
    public void setPages(int v) { pages = v; }
    public void setTotal(int v) { total = v; }
    public List<ChatMessage> getList() { return list; }
    public void setList(List<ChatMessage> v) { list = v == null ? new ArrayList<ChatMessage>() : v; }
}
