/*
 * Read-only broker profile made entirely of Strings: a name, a head picture, customer and company
 * ids and names, a project prefix, a phone number, a checked flag and a cloud url.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class PingCeBroker implements Serializable {
    private String project_prefix;
    private String head_pic;
    private String company_id;
    private String name;
    private String customer_id;
    private String company_name;
    /**
     * Stored as a String, so leading zeros and separators survive unchanged.
     */
    private String phone_400;
    /**
     * checked is text, not a boolean, so callers compare its string value.
     */
    private String checked;
    private String cloud_url;

    public String getProject_prefix() {
        return project_prefix;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getName() {
        return name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhone_400() {
        return phone_400;
    }

    public String getChecked() {
        return checked;
    }

    public String getCloud_url() {
        return cloud_url;
    }
}
