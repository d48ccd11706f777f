// Stand-in for the Baidu Map SDK search result (com.baidu.mapapi.search.core), not served by any registry.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
