/*
 * Serializable result of a broker listing: company and broker counts, company pictures and a list
 * of BroKerInfo entries.
 */
package com.valmeza.renthouse.bean;

import java.io.Serializable;
import java.util.List;

public class BrokerInfoListEntity implements Serializable {
    /**
     * Stored independently of the lists; nothing here keeps the counts equal to the list sizes.
     */
    private int company_num;
    private int broker_num;

    public int getCompany_num() {
        return company_num;
    }

    public void setCompany_num(int company_num) {
        this.company_num = company_num;
    }

    public int getBroker_num() {
        return broker_num;
    }

    public void setBroker_num(int broker_num) {
        this.broker_num = broker_num;
    }

    public List<String> getCompany_pic() {
        return company_pic;
    }

    public void setCompany_pic(List<String> company_pic) {
        this.company_pic = company_pic;
    }

    /**
     * Returns the stored list directly, and it is null until setBroker_list runs.
     */
    public List<BroKerInfo> getBroker_list() {
        return broker_list;
    }

    public void setBroker_list(List<BroKerInfo> broker_list) {
        this.broker_list = broker_list;
    }

    private List<String> company_pic;
    private List<BroKerInfo> broker_list;
}
