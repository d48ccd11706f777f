/*
 * Pairs one type label with a list of picture strings. The setter keeps the given list reference,
 * so changes to that list show through the getter.
 */
package com.zhuge.secondhouse.entitys;

import java.util.List;

public class BoroughRoomType {
    private String boroughType;
    private List<String> boroughPicList;

    public List<String> getBoroughPicList() {
        return boroughPicList;
    }

    public void setBoroughPicList(List<String> boroughPicList) {
        this.boroughPicList = boroughPicList;
    }

    public String getBoroughType() {
        return boroughType;
    }

    public void setBoroughType(String boroughType) {
        this.boroughType = boroughType;
    }
}
