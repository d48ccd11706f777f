/*
 * Serializable response wrapper around one DataBean that holds a borough id, a borough name and a
 * total area. TrustSellHouseActivity.hourseMsg reads all three: the id becomes its last-choice
 * borough id, and the name and area fill the form.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class SelectHouseMsgEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String borough_id;
        private String borough_name;
        private String house_totalarea;

        public String getBorough_id() {
            return borough_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getHouse_totalarea() {
            return house_totalarea;
        }
    }
}
