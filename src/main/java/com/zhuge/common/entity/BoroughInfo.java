/*
 * Serializable estate summary with id, name, aliases, pictures, average price, address, a price
 * URL and district data held in two inner classes. formatAvg turns the average price string into a
 * grouped display form. Several fields are package-private, and pics, avg and addr have getters
 * but no setters, so they can only be written directly.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * desc    :楼盘基本信息bean
 */

public class BoroughInfo implements Serializable {

    String id;
    String name;
    CityArea cityarea;
    ArrayList<CityArea2> cityarea2;
    private List<String> byname;
    public List<String> getPics() {
        return pics;
    }

    List<String>pics;
    /*均价按千分位格式化，无法解析时原样返回*/
    public String formatAvg() {
        // Example: avg "1234567.89" parses to 1234567.89 and DecimalFormat rounds half-even to
        // "1,234,568"; the grouping symbol follows the default locale.
        String str;
        try {
            DecimalFormat df1 = new DecimalFormat("#,###");
            str = df1.format(Double.parseDouble(avg));
            return str;
        } catch (Exception e) {
            return avg;
        }

    }

    public String getAddr() {
        return addr;
    }


    String avg;
    String addr;

    public List<String> getByname() {
        return byname;
    }

    public void setByname(List<String> byname) {
        this.byname = byname;
    }

    private String select_house_pirce_url;

    public String getSelect_house_pirce_url() {
        return select_house_pirce_url;
    }

    public void setSelect_house_pirce_url(String select_house_pirce_url) {
        this.select_house_pirce_url = select_house_pirce_url;
    }


    /**
     * Non-static inner class: each instance references its BoroughInfo, which Java serialization
     * writes too; this works because the outer class is Serializable.
     */
    public class CityArea implements Serializable {
        String cityarea_name;
        String cityarea_id;

        public String getCityarea_name() {
            return cityarea_name;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }
    }

    public class CityArea2 implements Serializable {
        String cityarea2_name;
        String cityarea2_id;

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(String cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityArea getCityarea() {
        return cityarea;
    }

    public void setCityarea(CityArea cityarea) {
        this.cityarea = cityarea;
    }

    public ArrayList<CityArea2> getCityarea2() {
        return cityarea2;
    }

    public void setCityarea2(ArrayList<CityArea2> cityarea2) {
        this.cityarea2 = cityarea2;
    }
}
