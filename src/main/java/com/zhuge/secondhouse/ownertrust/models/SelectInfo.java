/*
 * Plain data holder with only getters and setters, used both for one row of a choice list and for
 * a whole popup that nests rows as a list of columns; content can only be set through the
 * one-argument constructor.
 */
package com.zhuge.secondhouse.ownertrust.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择弹窗的数据：作为条目时持有一行文字及其是否可点；作为整体时持有标题、类型、
 * 各列的条目列表（最多四列）和各列初始选中行（-1 为不选）。
 */
public class SelectInfo {

    private String content;
    /**
     * Starts true, so a row made with new SelectInfo(text) is clickable until setClick(false) is
     * called.
     */
    private boolean click = true;
    private String title;
    private int type;
    /**
     * Null until setArray is called.
     */
    private int[] array;
    /**
     * Created empty and has no setter: callers add their columns to the list that
     * getSelectInfoList returns.
     */
    private List<List<SelectInfo>> selectInfoList = new ArrayList<>();

    public SelectInfo() {
    }

    public SelectInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getArray() {
        return array;
    }

    public void setArray(int[] array) {
        this.array = array;
    }

    public List<List<SelectInfo>> getSelectInfoList() {
        return selectInfoList;
    }
}
