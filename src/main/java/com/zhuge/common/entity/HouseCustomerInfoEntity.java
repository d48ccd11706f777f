/*
 * Read-only view of a contact's phone, avatar URL and name: only getters are declared, so nothing
 * in this class assigns the fields.
 */
package com.zhuge.common.entity;

/**
 * 租房列表广告信息
 */
public class HouseCustomerInfoEntity {


    private String phone;  // 手机号
    private String header_pic;//头像URL
    private String name;//名字

    public String getPhone() {
        return phone;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public String getName() {
        return name;
    }

}
