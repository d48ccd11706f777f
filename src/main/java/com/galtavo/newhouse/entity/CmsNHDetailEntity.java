/*
 * Carries nothing itself; its only member is the nested DataBeanXXX, which holds identifying and
 * location strings for one record.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsNHDetailEntity implements Serializable {
    /**
     * Each location name is paired with a pinyin form in a separate field; nothing keeps the two
     * in step, so either can be null on its own.
     */
    public static class DataBeanXXX implements Serializable {
        private String cateCircle;
        private String region;
        private String cateCircle_pinyin;
        private String region_pinyin;
        private String id;
        private String complex_id;
        private String name;

        public String getCateCircle() {
            return cateCircle;
        }

        public String getRegion() {
            return region;
        }

        public String getCateCircle_pinyin() {
            return cateCircle_pinyin;
        }

        public String getRegion_pinyin() {
            return region_pinyin;
        }

        public String getId() {
            return id;
        }

        public String getComplex_id() {
            return complex_id;
        }

        public String getName() {
            return name;
        }
    }
}
