/*
 * Read-only holder for display strings, a tags list and a nested CateStatusBean that pairs a text
 * string with a color string.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeBuildingEntity implements Serializable {
    private String thumb;
    private String ad;
    private String name;
    private String region;
    private String kpdate;
    private List<String> tags;
    private CateStatusBean cate_status;
    /**
     * price and price_unit are separate strings, so a display must join them itself; nothing here
     * formats or parses them.
     */
    private String price;
    private String price_unit;

    public String getThumb() {
        return thumb;
    }

    public String getAd() {
        return ad;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getKpdate() {
        return kpdate;
    }

    public List<String> getTags() {
        return tags;
    }

    public CateStatusBean getCate_status() {
        return cate_status;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public static class CateStatusBean implements Serializable {
        private String text;
        /**
         * Stored as a plain string; this class does not check or convert its format.
         */
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }
}
