// Stand-in for the Baidu Map SDK PoiIndoorResult (com.baidu.mapapi.search.poi), not served by any registry.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
