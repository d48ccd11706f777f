/*
 * Describes one listing by type, thumbnail, name, price and id, with a nested StatusBean for a
 * label and its colours. Every getter is read-only, and the status object may be null, so callers
 * must check getStatus() before reading from it.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsNewHouseEqualEntity implements Serializable {
    private String type;
    private String thumb;
    private String name;
    private String price;
    private StatusBean status;
    private String id;

    public String getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    /**
     * Holds both snake_case and camelCase spellings of each colour as separate fields, with no
     * fallback between them.
     */
    public static class StatusBean implements Serializable {
        private String title_color;
        private String titleColor;
        private String bg_color;
        private String bgColor;
        private String name;

        public String getTitle_color() {
            return title_color;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getName() {
            return name;
        }
    }
}
