/*
 * Holds a broker's header picture, real name and source name, with no accessors.
 */
package com.zhuge.common.model;

public class BrokerRecommendBean {

    private String broker_header_pic;
    private String broker_realname;
    private String broker_source_name;
}
