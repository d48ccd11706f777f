/*
 * Holds one selectable list entry: a display name, a checked flag and several host strings, each
 * with a getter and a setter. It is Serializable, so it can be put into an Intent or a Bundle.
 * DomainSwitchingAdapter shows the name and toggles the flag.
 */
package com.valmeza.setting.entity;

import java.io.Serializable;

public class DomainEntity implements Serializable {

    /**
     * Shown as the row text by DomainSwitchingAdapter.
     */
    String name;
    /**
     * Set only through setChecked; DomainSwitchingAdapter.checked keeps it true on at most one
     * entry of its list.
     */
    boolean isChecked;
    String trendHost;
    private String ymdHost;
    private String cfymdHost;
    String dftHost;
    String cmsHost;
    String h5Host;
    String mapHost;
    String weixin;

    public String getMapHost() {
        return mapHost;
    }

    public void setMapHost(String mapHost) {
        this.mapHost = mapHost;
    }

    public String getDftHost() {
        return dftHost;
    }

    public void setDftHost(String dftHost) {
        this.dftHost = dftHost;
    }

    /**
     * The Zg getter and setter read and write the cmsHost field; no accessor uses the cmsHost
     * name.
     */
    public String getZgHost() {
        return cmsHost;
    }

    public void setZgHost(String cmsHost) {
        this.cmsHost = cmsHost;
    }

    public String getH5Host() {
        return h5Host;
    }

    public void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Only name and the flag are set here; every host field stays null until its setter is called.
     */
    public DomainEntity(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTrendHost() {
        return trendHost;
    }

    public void setTrendHost(String trendHost) {
        this.trendHost = trendHost;
    }

    public String getYmdHost() {
        return ymdHost;
    }

    public void setYmdHost(String ymdHost) {
        this.ymdHost = ymdHost;
    }

    public String getCfymdHost() {
        return cfymdHost;
    }

    public void setCfymdHost(String cfymdHost) {
        this.cfymdHost = cfymdHost;
    }
}
