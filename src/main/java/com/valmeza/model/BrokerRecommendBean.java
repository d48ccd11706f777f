/*
 * Holds a broker's header picture, real name and source name as strings, with no accessors.
 */
package com.valmeza.model;

/**
 * Describe：经纪人推荐
 */

public class BrokerRecommendBean {
    private String broker_header_pic;

    private String broker_realname;

    private String broker_source_name;
}
