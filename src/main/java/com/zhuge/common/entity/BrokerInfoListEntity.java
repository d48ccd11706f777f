/*
 * Serializable wrapper for a broker list with company and broker counts, company pictures,
 * customer info and a show_customer string; customer_info and show_customer have getters but no
 * setters.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：中介信息列表
 */

public class BrokerInfoListEntity implements Serializable {
    public List<BroKerInfo> getBroker_list() {
        return broker_list;
    }

    public void setBroker_list(List<BroKerInfo> broker_list) {
        this.broker_list = broker_list;
    }

    /**
     * A list of BroKerInfo kept by reference; the counts below are separate ints and are not
     * derived from its size.
     */
    private List<BroKerInfo> broker_list;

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

    private int company_num;
    private int broker_num;
    private List<String> company_pic;


    public HouseCustomerInfoEntity getCustomer_info() {
        return customer_info;
    }

    private HouseCustomerInfoEntity customer_info;

    public String getShow_customer() {
        return show_customer;
    }

    /**
     * show_customer is a String, not a boolean, so callers compare its text.
     */
    private String show_customer;
}
