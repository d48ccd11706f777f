/*
 * Holds one virtualPhone String with a plain getter and setter; it is null until set.
 */
package com.galtavo.newhouse.entity;

public class VitualNoEntity {
    private String virtualPhone;

    public String getVirtualPhone() {
        return virtualPhone;
    }

    public void setVirtualPhone(String virtualPhone) {
        this.virtualPhone = virtualPhone;
    }
}
