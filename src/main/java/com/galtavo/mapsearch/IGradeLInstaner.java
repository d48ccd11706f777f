/*
 * Shared constants for map search: three search grades numbered 1 to 3 from region to estate, and
 * string keys for the search history and for each house type's map filters.
 */
package com.galtavo.mapsearch;

public interface IGradeLInstaner {

    //    地图搜索分级
    public static final int GRADE_REGION = 1; //地区
    public static final int GRADE_SHOP = 2; //商圈
    public static final int GRADE_BOROUGH = 3;//楼盘

    public static final String MAP_SEARCH_HISTORY = "map_search_history";

    //    二手房地图侧滑筛选
    public static final String SECOND_SIDESLIP_MAP_SIFT = "second_sideslip_map_sift";

    //    租房地图侧滑筛选
    public static final String RENT_SIDESLIP_MAP_SIFT = "rent_sideslip_map_sift";
    //    租房地图
    public static final String RENT_MAP_SIFT = "rentHouse_map";

    //    新房侧滑筛选
    public static final String NEWHOUSE_SIDESLIP_MAP_SIFT = "newhouse_sideslip_map_sift";
}
