/*
 * Holds nine search filter slots, each a SearchFilterBean pairing a content string with a name
 * string. Each slot is independent and starts as null; setters just store the bean and getters
 * return it, with no checks.
 */
package com.valmeza.model;

public class SearchFilter {

    /**
     * Unlike PushHouseList.Filte, each bean here carries a name as well as its content.
     */
    private SearchFilterBean cityarea_id;
    private SearchFilterBean cityarea2_id;
    /**
     * lid and sid are used as they stand; like the other slots they hold a whole bean, not a bare
     * id.
     */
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
     * Two-string pair; content and name are set separately and either may be null, since nothing
     * gives them a default.
     */
    public static class SearchFilterBean {

        private String content;
        private String name;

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
