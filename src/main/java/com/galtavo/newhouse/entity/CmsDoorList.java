/*
 * Holds a list of entries, each with an id, a thumbnail, a name, two price strings, area,
 * orientation, status text and colour strings, reached through getData(). No method here assigns
 * any field, so values get in only by deserialization, and every getter returns whatever was
 * filled, null included.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsDoorList implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a plain string that is never parsed, so prices and area stay text and a
     * caller needing numbers must convert them itself.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String thumb;
        private String list_name;
        private String reference_totalprice;
        private String totalprice;
        private String app_mj;
        private String house_toward;
        private String taonjm_name;
        private String cate_status_text;
        /**
         * title_color and titleColor are independent fields, as are bg_color and bgColor below;
         * neither getter falls back to its twin, so a caller must test whichever spelling was
         * filled.
         */
        private String title_color;
        private String titleColor;
        private String bg_color;
        private String bgColor;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getList_name() {
            return list_name;
        }

        public String getReference_totalprice() {
            return reference_totalprice;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getApp_mj() {
            return app_mj;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public String getTaonjm_name() {
            return taonjm_name;
        }

        public String getCate_status_text() {
            return cate_status_text;
        }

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
    }
}
