/*
 * Holds nine filter slots for a search, and each slot is a SearchFilterBean with a name and a
 * content string. Each slot starts null and changes only through its own setter. No method checks,
 * parses or copies a value, so a getter hands back the very bean that was set, and edits to that
 * bean change this filter.
 */
package com.zhuge.common.model;

public class SearchFilter {

    /**
     * cityarea_id and cityarea2_id are separate slots; setting one neither clears nor changes the
     * other, and both may be set at once.
     */
    private SearchFilterBean cityarea_id;
    private SearchFilterBean cityarea2_id;
    private SearchFilterBean lid;
    private SearchFilterBean sid;
    private SearchFilterBean distance;
    private SearchFilterBean room;
    private SearchFilterBean price;
    private SearchFilterBean area;
    private SearchFilterBean source;

    public SearchFilterBean getCityarea_id() {
        return cityarea_id;
    }

    public void setCityarea_id(SearchFilterBean cityarea_id) {
        this.cityarea_id = cityarea_id;
    }

    public SearchFilterBean getCityarea2_id() {
        return cityarea2_id;
    }

    public void setCityarea2_id(SearchFilterBean cityarea2_id) {
        this.cityarea2_id = cityarea2_id;
    }

    public SearchFilterBean getLid() {
        return lid;
    }

    public void setLid(SearchFilterBean lid) {
        this.lid = lid;
    }

    public SearchFilterBean getSid() {
        return sid;
    }

    public void setSid(SearchFilterBean sid) {
        this.sid = sid;
    }

    public SearchFilterBean getDistance() {
        return distance;
    }

    public void setDistance(SearchFilterBean distance) {
        this.distance = distance;
    }

    public SearchFilterBean getRoom() {
        return room;
    }

    public void setRoom(SearchFilterBean room) {
        this.room = room;
    }

    public SearchFilterBean getPrice() {
        return price;
    }

    public void setPrice(SearchFilterBean price) {
        this.price = price;
    }

    public SearchFilterBean getArea() {
        return area;
    }

    public void setArea(SearchFilterBean area) {
        this.area = area;
    }

    public SearchFilterBean getSource() {
        return source;
    }

    public void setSource(SearchFilterBean source) {
        this.source = source;
    }

    /**
     * PushHouseList.Filte.FilteBean carries only content, while this bean also keeps a name next
     * to the content. Both strings are stored as given, and either may be null.
     */
    public static class SearchFilterBean {

        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
