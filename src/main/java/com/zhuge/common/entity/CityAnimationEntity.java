/*
 * Groups four counts in the nested DataBean: website sources, house sources, repeated houses and
 * valid houses. They are strings, so callers have to parse them before comparing or computing. An
 * unparseable value makes Integer.parseInt throw NumberFormatException.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class CityAnimationEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String websiteSource;
        private String houseSource;
        private String repetitionHouse;
        private String validHouse;

        public String getWebsiteSource() {
            return websiteSource;
        }

        public String getHouseSource() {
            return houseSource;
        }

        public String getRepetitionHouse() {
            return repetitionHouse;
        }

        public String getValidHouse() {
            return validHouse;
        }
    }
}
