/*
 * Holds a result made of an int code and a list of KeywordBean entries. Each entry is a flat,
 * Serializable set of string fields: address, names, type, URL, helper text and two levels of
 * district ids and names. Both classes are mutable beans whose setters store exactly what they
 * receive. Their getters return the stored value with no checks, defaults or conversions, so a
 * missing value reads as null, or 0 for code.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class GuesswordEntity implements Serializable {

    /**
     * Primitive int, so a fresh entity reports 0 until setCode is called, and an unset code can't
     * be told apart from a stored 0.
     */
    private int code;
    /**
     * Null until setData runs; getData returns this same list object, not a copy, so a caller that
     * adds to it changes this entity.
     */
    private List<KeywordBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<KeywordBean> getData() {
        return data;
    }

    public void setData(List<KeywordBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, ids and count_broker included, so any numeric use means parsing by
     * the caller. The class is Serializable with no serialVersionUID, so Java derives one from its
     * members, and adding, removing or retyping a field changes its serialized form.
     */
    public static class KeywordBean implements Serializable {

        private String addr;
        private String ext_name;
        private String count_broker;
        private String field;
        private String full_text;
        private String helper;
        private String id;
        private String keyword;
        private String logogram;//所属商圈
        private String name;
        private String property_list;
        private String type_id;
        private String type_name;
        private String url;
        /**
         * other_id and cityarea2_id carry the same label but are separate fields; setting one
         * never updates the other, so code that reads both must set both.
         */
        private String other_id;//商圈二级ID
        private String cityarea_id;//商圈一级ID
        private String borough_address;
        private String cityarea_name;//商圈一级
        private String cityarea2_id;//商圈二级ID
        private String cityarea2_name;//商圈二级



        public String getBorough_address() {
            return borough_address;
        }

        public void setBorough_address(String borough_address) {
            this.borough_address = borough_address;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(String cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public String getFull_text() {
            return full_text;
        }

        public void setFull_text(String full_text) {
            this.full_text = full_text;
        }

        public String getProperty_list() {
            return property_list;
        }

        public void setProperty_list(String property_list) {
            this.property_list = property_list;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getExt_name() {
            return ext_name;
        }

        public void setExt_name(String ext_name) {
            this.ext_name = ext_name;
        }

        public String getCount_broker() {
            return count_broker;
        }

        public void setCount_broker(String count_broker) {
            this.count_broker = count_broker;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getLogogram() {
            return logogram;
        }

        public void setLogogram(String logogram) {
            this.logogram = logogram;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        /**
         * Sets only other_id and leaves every other field null. Example: new
         * KeywordBean(x).getCityarea2_id() returns null even though its label matches other_id.
         */
        public KeywordBean(String other_id) {
            this.other_id = other_id;
        }

        /**
         * Leaves every field null. It is needed for bare instances because declaring the
         * one-argument constructor removes Java's implicit no-argument one, so deleting this line
         * would break any new KeywordBean() call.
         */
        public KeywordBean() {
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getHelper() {
            return helper;
        }

        public void setHelper(String helper) {
            this.helper = helper;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
