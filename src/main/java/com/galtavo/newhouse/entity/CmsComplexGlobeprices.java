/*
 * Holds one record as flat fields with getters and setters and does nothing else. Identifiers,
 * sort and the two sale times are int, while status, offer, text and URL values are Strings. An
 * int left unset reads as 0 and a String as null. It has only primitive and String fields and
 * implements Serializable, so instances can go through Java serialization as they are.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsComplexGlobeprices implements Serializable {

    private int complex_id;
    private int source_id;
    private String pic_url;
    private String sourcename;
    private String preferential_status;
    private String hot_line;
    private String source_url;
    private String complex_desc;
    private String developer_offer;
    /**
     * Text, unlike the int sale times below, so nothing here compares it with them or checks it
     * against the current time.
     */
    private String developer_offer_expiry;
    private int first_saletime;
    private int firstnew_saletime;
    private String sale_status;
    /**
     * Stored only. This class does not order anything by sort, so callers must sort lists of these
     * themselves.
     */
    private int sort;

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public String getDeveloper_offer_expiry() {
        return developer_offer_expiry;
    }

    public void setDeveloper_offer_expiry(String developer_offer_expiry) {
        this.developer_offer_expiry = developer_offer_expiry;
    }

    public int getFirstnew_saletime() {
        return firstnew_saletime;
    }

    public void setFirstnew_saletime(int firstnew_saletime) {
        this.firstnew_saletime = firstnew_saletime;
    }

    public int getComplex_id() {
        return complex_id;
    }

    public void setComplex_id(int complex_id) {
        this.complex_id = complex_id;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getComplex_desc() {
        return complex_desc;
    }

    public void setComplex_desc(String complex_desc) {
        this.complex_desc = complex_desc;
    }

    public String getPreferential_status() {
        return preferential_status;
    }

    public void setPreferential_status(String preferential_status) {
        this.preferential_status = preferential_status;
    }

    public int getFirst_saletime() {
        return first_saletime;
    }

    public void setFirst_saletime(int first_saletime) {
        this.first_saletime = first_saletime;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public String getHot_line() {
        return hot_line;
    }

    public void setHot_line(String hot_line) {
        this.hot_line = hot_line;
    }

    public String getDeveloper_offer() {
        return developer_offer;
    }

    public void setDeveloper_offer(String developer_offer) {
        this.developer_offer = developer_offer;
    }

    public String getSourcename() {
        return sourcename;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
