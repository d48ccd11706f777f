package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gathers the facts of one property for side-by-side display: name, tags, opening date, property
 * years, address, costs, developer, area and a nested price. Every value is a string or a nested
 * bean and is never parsed, so dates, years and areas stay text as received. No field has a
 * setter; tags and price may be null, so callers must check before iterating or dereferencing.
 */
public class ContrastDetailEntity implements Serializable {
    private String name;
    private List<TagsBean> tags;
    private String kpdate;
    private String property_year;
    private String address;
    private String property_costs;
    private String house_developer;
    private String id;
    private String force_doors;
    private String building_area;
    private PriceBean price;

    public String getName() {
        return name;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getKpdate() {
        return kpdate;
    }

    public String getProperty_year() {
        return property_year;
    }

    public String getAddress() {
        return address;
    }

    public String getProperty_costs() {
        return property_costs;
    }

    public String getHouse_developer() {
        return house_developer;
    }

    public String getId() {
        return id;
    }

    public String getForce_doors() {
        return force_doors;
    }

    public String getBuilding_area() {
        return building_area;
    }

    public PriceBean getPrice() {
        return price;
    }

    /**
     * Each tag has a display name, a titleColor and an ename; unlike the status beans, there is no
     * snake_case colour twin here.
     */
    public static class TagsBean implements Serializable {
        private String name;
        private String titleColor;
        private String ename;

        public String getName() {
            return name;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getEname() {
            return ename;
        }
    }

    /**
     * Carries the price twice, as price and as nounit_price, in separate fields; nothing derives
     * one from the other.
     */
    public static class PriceBean implements Serializable {
        private String price;
        private String nounit_price;

        public String getPrice() {
            return price;
        }

        public String getNounit_price() {
            return nounit_price;
        }
    }
}
