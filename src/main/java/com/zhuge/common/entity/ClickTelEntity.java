/*
 * Holds one button-click record of broker id, click type, source type and another id, all as
 * Strings set together by the constructor.
 */
package com.zhuge.common.entity;

/**
 * desc    : 点击按钮的记录实体
 */

public class ClickTelEntity {

    /**
     * broker_id :814
     * click_type : 1
     * from_type : 2
     * other_id : ss
     */


    private String broker_id;
    /**
     * Type codes are kept as Strings, so numeric codes must be passed as text such as "1".
     */
    private String click_type;
    private String from_type;
    private String other_id;

    /**
     * The only constructor, taking all four values in field order; there is no no-argument
     * constructor, and arguments are stored without checks, nulls included.
     */
    public ClickTelEntity(String broker_id, String click_type, String from_type, String other_id) {
        this.broker_id = broker_id;
        this.click_type = click_type;
        this.from_type = from_type;
        this.other_id = other_id;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getClick_type() {
        return click_type;
    }

    public void setClick_type(String click_type) {
        this.click_type = click_type;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }
}
