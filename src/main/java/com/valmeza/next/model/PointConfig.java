/*
 * Holds the recharge settings: a channel number, whether the user may edit it, and the packages on
 * sale. The setters turn null into an empty string or a new empty list.
 */
package com.valmeza.next.model;

import java.util.ArrayList;
import java.util.List;

/** 充值配置：渠道号、渠道号能否修改、在售套餐。 */
public class PointConfig {
    private String channelNo = "";
    private boolean channelEditable;
    private List<PointPackage> packages = new ArrayList<>();

    public String getChannelNo() { return channelNo; }
    public void setChannelNo(String v) { channelNo = v == null ? "" : v; }
    public boolean isChannelEditable() { return channelEditable; }
    public void setChannelEditable(boolean v) { channelEditable = v; }
    public List<PointPackage> getPackages() { return packages; }
    public void setPackages(List<PointPackage> v) { packages = v == null ? new ArrayList<PointPackage>() : v; }
}
