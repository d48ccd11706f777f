/*
 * Holds a virtual phone number and the called username as plain Strings with getters and setters.
 */
package com.zhuge.common.entity;

public class ClientVirtualPhoneEntity {

    private String virtualPhone;

    public String getVirtualPhone() {
        return virtualPhone;
    }

    public void setVirtualPhone(String virtualPhone) {
        this.virtualPhone = virtualPhone;
    }

    private String called_username;
    /**
     * virtual_phone is a separate field from virtualPhone; setting one leaves the other unchanged,
     * so readers must pick the accessor matching what was set.
     */
    private String virtual_phone;

    public String getCalled_username() {
        return called_username;
    }

    public void setCalled_username(String called_username) {
        this.called_username = called_username;
    }

    public String getVirtual_phone() {
        return virtual_phone;
    }

    public void setVirtual_phone(String virtual_phone) {
        this.virtual_phone = virtual_phone;
    }
}
