/*
 * Carries the tag values of a house listing, namely its business, apartment and rent types and a
 * rent type id, all as strings; implementing Serializable lets it travel in Java-serialized form.
 */
package com.zhuge.renthouse.entity;

import java.io.Serializable;

/**
 * 描述:房源的标签类型实体
 */

public class HouseTypeEntity implements Serializable {

    private String business_type;
    private String apartment_type;
    private String rent_type;
    /**
     * Held as text, so comparisons with numeric ids must parse it or compare strings.
     */
    private String rent_type_id;

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getApartment_type() {
        return apartment_type;
    }

    public void setApartment_type(String apartment_type) {
        this.apartment_type = apartment_type;
    }

    public String getRent_type_id() {
        return rent_type_id;
    }

    public void setRent_type_id(String rent_type_id) {
        this.rent_type_id = rent_type_id;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }
}
