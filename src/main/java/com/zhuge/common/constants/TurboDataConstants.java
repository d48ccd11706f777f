package com.zhuge.common.constants;

/**
 * These are compile-time constants, so callers inline the strings and a changed value needs those
 * callers recompiled.
 */
public class TurboDataConstants {
    /*客户ID*/
    public static final String CUSTOMER_ID ="685e3a" ;
    /*customer id 的 key*/
    public static final String CUSTOMER_ID_KEY ="ci" ;
    /*param1 的 key*/
    public static final String PARAM1 ="p1" ;
    public static final String TDD_INFO ="tddinfo" ;
}
