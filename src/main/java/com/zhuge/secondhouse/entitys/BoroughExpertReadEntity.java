/*
 * Carries one agent profile for a borough page. It holds avatar, name, company and introduction
 * strings, a certification flag, and two lists of BoroughExpertSetInfo and
 * BoroughExpertSetPicsInfo entries. Each field starts unset (null, or false for the flag) and
 * changes only through its own setter.
 */
package com.zhuge.secondhouse.entitys;

import java.util.List;

public class BoroughExpertReadEntity {

    private String expertUrl;  //经纪人头像
    /**
     * The flag defaults to false, so an entity whose setter was never called reads as not
     * certified. Its accessors are named isRenzheng and setRenzheng.
     */
    private boolean isRenzheng; //是否是认证经纪人
    private String expertName; //经纪人姓名
    private String expertCompany; //经纪人所属公司名称
    private String expertDesc; //经纪人简介
    private List<BoroughExpertSetInfo> setInfo; //运营数据
    private List<BoroughExpertSetPicsInfo> setPicsInfos; //小区细节图片

    public String getExpertUrl() {
        return expertUrl;
    }

    public void setExpertUrl(String expertUrl) {
        this.expertUrl = expertUrl;
    }

    public boolean isRenzheng() {
        return isRenzheng;
    }

    public void setRenzheng(boolean renzheng) {
        isRenzheng = renzheng;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertCompany() {
        return expertCompany;
    }

    public void setExpertCompany(String expertCompany) {
        this.expertCompany = expertCompany;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public List<BoroughExpertSetInfo> getSetInfo() {
        return setInfo;
    }

    /**
     * Both list setters keep the caller's list reference rather than copying it, so later changes
     * to that list show through the getters.
     */
    public void setSetInfo(List<BoroughExpertSetInfo> setInfo) {
        this.setInfo = setInfo;
    }

    public List<BoroughExpertSetPicsInfo> getSetPicsInfos() {
        return setPicsInfos;
    }

    public void setSetPicsInfos(List<BoroughExpertSetPicsInfo> setPicsInfos) {
        this.setPicsInfos = setPicsInfos;
    }
}
