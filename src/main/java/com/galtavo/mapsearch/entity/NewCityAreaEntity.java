/*
 * Serializable record for one area: its id, name and complex count, plus two coordinate pairs,
 * each a Loc. Field names start with capitals, and default Java serialization records fields by
 * name, so renaming a field changes the stored form.
 */
package com.galtavo.mapsearch.entity;

import java.io.Serializable;

public class NewCityAreaEntity implements Serializable {
    private int ComplexCount;
    private int Id;
    private String Name;
    /**
     * The field reuses the type's name Loc; Java keeps type names and variable names apart, so
     * both resolve.
     */
    private Loc Loc ;
    private Loc Loc1;
    public int getComplexCount() {
        return ComplexCount;
    }

    public void setComplexCount(int complexCount) {
        ComplexCount = complexCount;
    }


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Loc getLoc() {
        return Loc;
    }

    public void setLoc(Loc loc) {
        Loc = loc;
    }

    public Loc getLoc1() {
        return Loc1;
    }

    public void setLoc1(Loc loc1) {
        Loc1 = loc1;
    }

    /**
     * Non-static inner class, so each Loc holds a reference to an enclosing NewCityAreaEntity and
     * can only be created through one.
     */
    public class Loc implements Serializable{
        private double  Lat;
        private double Lng;

        public double getLat() {
            return Lat;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double lng) {
            Lng = lng;
        }
    }
}
