/*
 * Integer codes that the owner-trust screens share to tag which selection or search result is
 * being delivered; every constant has a distinct value.
 */
package com.zhuge.secondhouse.ownertrust.interfaces;

public interface IResultStateLIstener {

    int SELECT_UNIT_RESULT = 1;

    int SEARCH_BOROUGH_RESULT = 0;

    int SELECT_HOUSE_TYPE = 10;

    int SELECT_FLOOR = 11;

    int SELECT_PERFION = 12;

    int SELECT_PROPERTY = 13;

    int SELECT_HOUSR_PAGE = 14;

    int SELECT_ONLY = 15;
}
