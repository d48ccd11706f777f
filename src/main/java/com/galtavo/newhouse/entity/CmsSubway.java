package com.galtavo.newhouse.entity;

import java.util.List;

/**
 * The lines and stations of the new-house subway menu; each element is a CmsSubway too.
 */
public class CmsSubway {
    private List<CmsSubway> subwayline;
    private List<CmsSubway> station;
    private String id;
    private String name;
    private String pid;

    public List<CmsSubway> getSubwayline() {
        return subwayline;
    }

    public void setSubwayline(List<CmsSubway> subwayline) {
        this.subwayline = subwayline;
    }

    public List<CmsSubway> getStation() {
        return station;
    }

    public void setStation(List<CmsSubway> station) {
        this.station = station;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The id of the line a station is on; a station on several lines lists them joined by ",".
     */
    public String getPid() {
        return pid;
    }
}
