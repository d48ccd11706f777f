/*
 * Collects the parameters of one house list request: a search word, paging values, city, house
 * type, a nested Filte of filter slots and an org.json JSONObject for sort. Filte holds fifteen
 * FilteBean slots, and each FilteBean wraps a single content string. Every getter returns the
 * stored object itself. Callers therefore build the request by setting these slots or by mutating
 * the returned objects, and a change made through one reference is visible through all others.
 */
package com.zhuge.common.model;

import org.json.JSONObject;

public class PushHouseList {

    private String word;
    /**
     * pageStart and pageLimit are kept as strings, so nothing here checks that they are numbers or
     * non-negative; a value such as "abc" is stored unchanged.
     */
    private String pageStart;
    private String pageLimit;
    private String city;
    private String houseType;
    private Filte filte;
    /**
     * Kept as a raw JSONObject rather than a typed bean, so this class fixes none of its keys;
     * getSort returns the same object, and any edit to it is seen by every holder of this request.
     */
    private JSONObject sort;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(String pageLimit) {
        this.pageLimit = pageLimit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public Filte getFilte() {
        return filte;
    }

    public void setFilte(Filte filte) {
        this.filte = filte;
    }

    public JSONObject getSort() {
        return sort;
    }

    public void setSort(JSONObject sort) {
        this.sort = sort;
    }

    /**
     * Every slot starts null, and a null slot differs from a FilteBean whose content is null; a
     * reader of any getter must handle both cases.
     */
    public static class Filte {

        /**
         * There are fifteen slots, all of type FilteBean. The getters and setters below come in a
         * different order from these fields, but each pair reads and writes only its own field.
         */
        private FilteBean cityarea_id;
        private FilteBean cityarea2_id;
        private FilteBean subway;
        private FilteBean subwayline;
        private FilteBean distance;
        private FilteBean price;
        private FilteBean peizhi;
        private FilteBean room;
        private FilteBean source;
        private FilteBean chaoxiang;
        private FilteBean tag;
        private FilteBean louling;
        private FilteBean louceng;
        private FilteBean guolv;
        private FilteBean zhuangxiu;

        public FilteBean getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(FilteBean cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public FilteBean getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(FilteBean cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        public FilteBean getSubwayline() {
            return subwayline;
        }

        public void setSubwayline(FilteBean subwayline) {
            this.subwayline = subwayline;
        }

        public FilteBean getSubway() {
            return subway;
        }

        public void setSubway(FilteBean subway) {
            this.subway = subway;
        }

        public FilteBean getDistance() {
            return distance;
        }

        public void setDistance(FilteBean distance) {
            this.distance = distance;
        }

        public FilteBean getPrice() {
            return price;
        }

        public void setPrice(FilteBean price) {
            this.price = price;
        }

        public FilteBean getRoom() {
            return room;
        }

        public void setRoom(FilteBean room) {
            this.room = room;
        }

        public FilteBean getSource() {
            return source;
        }

        public void setSource(FilteBean source) {
            this.source = source;
        }

        public FilteBean getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(FilteBean chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public FilteBean getTag() {
            return tag;
        }

        public void setTag(FilteBean tag) {
            this.tag = tag;
        }

        public FilteBean getLouling() {
            return louling;
        }

        public void setLouling(FilteBean louling) {
            this.louling = louling;
        }

        public FilteBean getLouceng() {
            return louceng;
        }

        public void setLouceng(FilteBean louceng) {
            this.louceng = louceng;
        }

        public FilteBean getZhuangxiu() {
            return zhuangxiu;
        }

        public void setZhuangxiu(FilteBean zhuangxiu) {
            this.zhuangxiu = zhuangxiu;
        }

        public FilteBean getGuolv() {
            return guolv;
        }

        public void setGuolv(FilteBean guolv) {
            this.guolv = guolv;
        }

        public FilteBean getPeizhi() {
            return peizhi;
        }

        public void setPeizhi(FilteBean peizhi) {
            this.peizhi = peizhi;
        }

        /**
         * Wraps one content string with no parsing, so a value like "1,2" is stored and returned
         * exactly as given.
         */
        public static class FilteBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
