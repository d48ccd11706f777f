/*
 * Holds a latitude and longitude as strings; the class only reads them and never sets them.
 */
package com.galtavo.mapsearch.entity;

import java.io.Serializable;

public class CityCenterPointEntity implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
