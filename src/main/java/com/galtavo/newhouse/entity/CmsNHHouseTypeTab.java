/*
 * Holds two tab lists for a house-type screen: room-count tabs that each carry a count, and status
 * tabs with an int id and a name; callers read and replace the lists through the accessors.
 */
package com.galtavo.newhouse.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the room list (shi) with the status tabs.
 */
public class CmsNHHouseTypeTab{

    /**
     * Typed as ArrayList rather than List, so setShi accepts only that concrete type.
     */
    private ArrayList<ShiBean> shi;
    private List<StatusBean> status;

    public ArrayList<ShiBean> getShi() {
        return shi;
    }

    public void setShi(ArrayList<ShiBean> shi) {
        this.shi = shi;
    }

    public List<StatusBean> getStatus() {
        return status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    /**
     * A status tab, whose id is an int, unlike the String id of ShiBean.
     */
    public static class StatusBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One room-count tab: its id, name and how many house types it holds.
     */
    public static class ShiBean {
        private String id;
        private String name;
        /**
         * Kept as a String, so callers must parse it before using it as a number.
         */
        private String counter;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCounter() {
            return counter;
        }
    }
}
