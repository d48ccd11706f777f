/*
 * Models one nearby place with coordinates, a name, content, a distance string, a selected flag
 * and an order number, all settable. Instances sort by distance alone through compareTo, which
 * turns the distance text into metres with meters(); lat, lng and orderNum play no part in the
 * order.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class NHLocationEntity implements Serializable, Comparable<NHLocationEntity> {
    private double lat;
    private double lng;
    private String name;
    private String content;
    private String distance;
    private boolean select;
    private String orderNum;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Nearer places first. distance reads "350m" or "1.5km"; a place without one goes last.
     */
    @Override
    public int compareTo(NHLocationEntity other) {
        return Double.compare(meters(distance), meters(other.distance));
    }

    /**
     * Strips a trailing "km" and multiplies by 1000, otherwise drops the last character as the
     * unit: "1.5km" gives 1500.0 and "350m" gives 350.0. Missing text maps to Double.MAX_VALUE, so
     * two places without a distance compare equal. Text that leaves no number, as "km" alone, or a
     * non-numeric value makes parseDouble throw NumberFormatException, which escapes through
     * compareTo and aborts a sort.
     */
    private static double meters(String distance) {
        if (distance == null || distance.isEmpty()) {
            return Double.MAX_VALUE;
        }
        if (distance.endsWith("km")) {
            return Double.parseDouble(distance.substring(0, distance.length() - 2)) * 1000;
        }
        return Double.parseDouble(distance.substring(0, distance.length() - 1));
    }
}
