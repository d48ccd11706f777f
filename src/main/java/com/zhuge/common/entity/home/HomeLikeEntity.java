/*
 * Read-only holder for one house entry: title, thumb, area, room and hall counts, a borough name,
 * minimum and average prices each with its own unit string, a tags list and a list of AgencysBean
 * names.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeLikeEntity implements Serializable {
    private String house_title;
    private List<String> tags;
    private String house_thumb;
    /**
     * The value and its unit live in separate strings, and the same split holds for min_price and
     * average_price.
     */
    private String house_totalarea;
    private String house_totalarea_unit;
    /**
     * Counts are stored as strings, so arithmetic needs parsing first.
     */
    private String house_room;
    private String house_hall;
    private String borough_name;
    private String min_price;
    private String min_price_unit;
    private String average_price;
    private String average_price_unit;
    /**
     * Returned by reference; each AgencysBean in it holds only a name.
     */
    private List<AgencysBean> agencys;

    public String getHouse_title() {
        return house_title;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getHouse_thumb() {
        return house_thumb;
    }

    public String getHouse_totalarea() {
        return house_totalarea;
    }

    public String getHouse_totalarea_unit() {
        return house_totalarea_unit;
    }

    public String getHouse_room() {
        return house_room;
    }

    public String getHouse_hall() {
        return house_hall;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMin_price_unit() {
        return min_price_unit;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getAverage_price_unit() {
        return average_price_unit;
    }

    public List<AgencysBean> getAgencys() {
        return agencys;
    }

    public static class AgencysBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
