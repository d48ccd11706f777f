/*
 * Holds a response envelope made of an int error, an int code, a message string and one DataBean
 * payload, all as plain mutable bean state with no parsing or validation of its own. DataBean
 * carries place and naming strings plus an untyped borough_info slot. The nested BoroughInfoBean
 * holds a set of borough detail values as strings and string lists. Every value enters only
 * through a setter and leaves through a getter, so any field never set keeps its Java default: 0
 * for the ints and null for everything else.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Mutable and unsynchronized, so an instance filled on one thread and read on another needs
 * outside ordering; nothing here checks that data was set before getData is called.
 */
public class DetailsBoroughDataEntity {

    /**
     * error and code are separate ints with no link enforced between them; both read 0 until a
     * setter runs, which looks the same as an explicit 0.
     */
    private int error;
    private int code;
    private String message;
    /**
     * A single nested payload object rather than a list; it stays null until setData is called, so
     * callers must null-check getData() before reading any of its fields.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer DetailsBoroughDataEntity instance, and
     * it keeps no link back to the envelope that holds it.
     */
    public static class DataBean {

        private String layout_map;
        private String addr;
        private String borough_name;
        private String line_name;
        private String station_name;
        /**
         * ranges is kept as raw text; any numeric meaning has to be parsed out by the caller.
         */
        private String ranges;
        /**
         * Typed Object, so this slot accepts any value, such as a String, a map or a
         * BoroughInfoBean; callers have to test it with instanceof and cast before reading it, and
         * a wrong cast throws ClassCastException.
         */
        private Object borough_info;

        public String getLayout_map() {
            return layout_map;
        }

        public void setLayout_map(String layout_map) {
            this.layout_map = layout_map;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public String getRanges() {
            return ranges;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        /**
         * Returns the stored reference unchanged, with no conversion from whatever type the setter
         * received.
         */
        public Object getBorough_info() {
            return borough_info;
        }

        public void setBorough_info(Object borough_info) {
            this.borough_info = borough_info;
        }

        /**
         * Static nested plain holder in which every scalar field is a String, including those
         * whose names suggest numbers, so arithmetic or ordering needs parsing first; as text, "9"
         * compares after "10".
         */
        public static class BoroughInfoBean {

            private String borough_address;
            private String borough_completion;
            private String borough_company;
            private String borough_developer;
            private String borough_costs;
            private String borough_content;
            private String huanxian;
            private String borough_property_right;
            private String borough_construct;
            private String borough_area;
            private String borough_totalarea;
            private String borough_number;
            private String borough_totalnumber;
            private String borough_green;
            private String borough_volume;
            private String borough_company_phone;
            private String borough_park;
            /**
             * The two list fields default to null, not to an empty list, so iterating
             * getBorough_buildingType() or getBorough_type() on a bean that never got a list
             * throws NullPointerException.
             */
            private List<String> borough_buildingType;
            private List<String> borough_type;

            public String getBorough_address() {
                return borough_address;
            }

            public void setBorough_address(String borough_address) {
                this.borough_address = borough_address;
            }

            public String getBorough_completion() {
                return borough_completion;
            }

            public void setBorough_completion(String borough_completion) {
                this.borough_completion = borough_completion;
            }

            public String getBorough_company() {
                return borough_company;
            }

            public void setBorough_company(String borough_company) {
                this.borough_company = borough_company;
            }

            public String getBorough_developer() {
                return borough_developer;
            }

            public void setBorough_developer(String borough_developer) {
                this.borough_developer = borough_developer;
            }

            public String getBorough_costs() {
                return borough_costs;
            }

            public void setBorough_costs(String borough_costs) {
                this.borough_costs = borough_costs;
            }

            public String getBorough_content() {
                return borough_content;
            }

            public void setBorough_content(String borough_content) {
                this.borough_content = borough_content;
            }

            public String getHuanxian() {
                return huanxian;
            }

            public void setHuanxian(String huanxian) {
                this.huanxian = huanxian;
            }

            public String getBorough_property_right() {
                return borough_property_right;
            }

            public void setBorough_property_right(String borough_property_right) {
                this.borough_property_right = borough_property_right;
            }

            public String getBorough_construct() {
                return borough_construct;
            }

            public void setBorough_construct(String borough_construct) {
                this.borough_construct = borough_construct;
            }

            public String getBorough_area() {
                return borough_area;
            }

            public void setBorough_area(String borough_area) {
                this.borough_area = borough_area;
            }

            public String getBorough_totalarea() {
                return borough_totalarea;
            }

            public void setBorough_totalarea(String borough_totalarea) {
                this.borough_totalarea = borough_totalarea;
            }

            public String getBorough_number() {
                return borough_number;
            }

            public void setBorough_number(String borough_number) {
                this.borough_number = borough_number;
            }

            public String getBorough_totalnumber() {
                return borough_totalnumber;
            }

            public void setBorough_totalnumber(String borough_totalnumber) {
                this.borough_totalnumber = borough_totalnumber;
            }

            public String getBorough_green() {
                return borough_green;
            }

            public void setBorough_green(String borough_green) {
                this.borough_green = borough_green;
            }

            public String getBorough_volume() {
                return borough_volume;
            }

            public void setBorough_volume(String borough_volume) {
                this.borough_volume = borough_volume;
            }

            public String getBorough_company_phone() {
                return borough_company_phone;
            }

            public void setBorough_company_phone(String borough_company_phone) {
                this.borough_company_phone = borough_company_phone;
            }

            public String getBorough_park() {
                return borough_park;
            }

            public void setBorough_park(String borough_park) {
                this.borough_park = borough_park;
            }

            /**
             * Returns the list object itself, so adding or removing entries through the returned
             * list changes this bean's contents.
             */
            public List<String> getBorough_buildingType() {
                return borough_buildingType;
            }

            /**
             * Stores the caller's list reference without copying it; later changes the caller
             * makes to that list show up here, and null is accepted.
             */
            public void setBorough_buildingType(List<String> borough_buildingType) {
                this.borough_buildingType = borough_buildingType;
            }

            public List<String> getBorough_type() {
                return borough_type;
            }

            public void setBorough_type(List<String> borough_type) {
                this.borough_type = borough_type;
            }
        }
    }
}
