package com.valmeza.cms.newhouse.entity;

import java.util.List;

/**
 * Shares its simple name with com.valmeza.bean.CmsSubway. The element type is therefore
 * written fully qualified, because importing it would clash with this class.
 */
public class CmsSubway {
    private List<com.valmeza.bean.CmsSubway> subwayline;
    private List<com.valmeza.bean.CmsSubway> station;

    public List<com.valmeza.bean.CmsSubway> getSubwayline() {
        return subwayline;
    }

    public void setSubwayline(List<com.valmeza.bean.CmsSubway> subwayline) {
        this.subwayline = subwayline;
    }

    public List<com.valmeza.bean.CmsSubway> getStation() {
        return station;
    }

    public void setStation(List<com.valmeza.bean.CmsSubway> station) {
        this.station = station;
    }

}
