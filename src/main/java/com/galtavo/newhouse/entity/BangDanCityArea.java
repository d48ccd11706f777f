/*
 * Serializable wrapper around a city_area list. Each CityAreaBean carries an id, name, pinyin and
 * a check flag; only id, name and check have setters, so list code can rename an item or mark it
 * selected while pinyin stays as deserialized.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class BangDanCityArea implements Serializable {
    private List<CityAreaBean> city_area;

    public List<CityAreaBean> getCity_area() {
        return city_area;
    }

    public static class CityAreaBean implements Serializable {
        private int id;
        private String name;
        /**
         * Mutable selection flag; it defaults to false until setCheck is called.
         */
        private boolean check;
        private String pinyin;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
