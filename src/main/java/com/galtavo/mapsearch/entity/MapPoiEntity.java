/*
 * Plain holder tying one map point together: the Marker on the map, a BoroughMakerView, a keyword,
 * the center LatLng and a Serializable payload. Every field is null until its setter is called.
 * The class itself does not implement Serializable, although its payload does.
 */
package com.galtavo.mapsearch.entity;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.galtavo.mapsearch.custom.BoroughMakerView;

import java.io.Serializable;

public class MapPoiEntity {

    private BoroughMakerView boroughMakerView;
    private String keyWord;
    private LatLng centerLatLng;
    /**
     * Any Serializable value; callers must cast it back to the type they stored.
     */
    private Serializable data;
    private Marker marker;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public BoroughMakerView getBoroughMakerView() {
        return boroughMakerView;
    }

    public void setBoroughMakerView(BoroughMakerView boroughMakerView) {
        this.boroughMakerView = boroughMakerView;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public Serializable getData() {
        return data;
    }
}
