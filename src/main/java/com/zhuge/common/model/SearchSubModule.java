/*
 * Holds one row of a search list: an int type from the ITEM_ constants, a position, and a TagBean,
 * Hourse or CityBean as payload. The code does not enforce which payload matches which type.
 * TagBean carries string fields, a show-count flag and two FilterAnBean lists. CityBean carries a
 * new flag and a list of city info beans. Every accessor stores or returns references as given.
 */
package com.zhuge.common.model;

import com.zhuge.common.entity.SearchSubEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchSubModule {

    /**
     * Codes run 1 through 5. The type field defaults to 0, which matches none of them, and setType
     * accepts any int unchecked.
     */
    public static final int ITEM_CITY = 1;
    public static final int ITEM_TAGS = 2;
    public static final int ITEM_HOUSE = 3;
    public static final int ITEM_NEW = 4;
    public static final int ITEM_RENTAL = 5;


    private TagBean tag;
    private Hourse house;
    private CityBean city;
    private int type;
    /**
     * A plain int stored as given; nothing in this class relates it to type or checks it against
     * any list size.
     */
    private int position;


    public TagBean getTag() {
        return tag;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
    }

    public Hourse getHouse() {
        return house;
    }

    public void setHouse(Hourse house) {
        this.house = house;
    }


    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class TagBean {
        /**
         * change_total, sub_id, house_type and is_newup are all strings, so any count or flag held
         * in them is not parsed or validated here.
         */
        private String change_total;
        private String sub_id;
        private String house_type;

        /**
         * Defaults to false; it is read by isShowCount() and written by setIsShowCount(boolean).
         */
        private boolean isShowCount;
        private List<Subscribe.DataBean.FilterAnBean> filter_an;
        /**
         * filter_an and rent_filter_an are separate lists of the same element type; each getter
         * returns its stored list itself, so edits to it change this bean.
         */
        private List<Subscribe.DataBean.FilterAnBean> rent_filter_an;

        public List<Subscribe.DataBean.FilterAnBean> getRent_filter_an() {
            return rent_filter_an;
        }

        public void setRent_filter_an(List<Subscribe.DataBean.FilterAnBean> rent_filter_an) {
            this.rent_filter_an = rent_filter_an;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public boolean isShowCount() {
            return isShowCount;
        }

        public void setIsShowCount(boolean isShowCount) {
            this.isShowCount = isShowCount;
        }

        public String getIs_newup() {
            return is_newup;
        }

        public void setIs_newup(String is_newup) {
            this.is_newup = is_newup;
        }

        /**
         * Declared below its accessors, which Java field order does not affect; it stays null
         * until setIs_newup is called.
         */
        private String is_newup;

        public TagBean() {
        }

        public String getChange_total() {
            return change_total;
        }

        public void setChange_total(String change_total) {
            this.change_total = change_total;
        }


        public List<Subscribe.DataBean.FilterAnBean> getFilter_an() {
            return filter_an;
        }

        public void setFilter_an(List<Subscribe.DataBean.FilterAnBean> filter_an) {
            this.filter_an = filter_an;
        }

    }

    public static class CityBean {

        /**
         * Defaults to false; it is read by isNew() and written by setNew(boolean).
         */
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> getAll_city_info() {
            return all_city_info;
        }

        public void setAll_city_info(ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info) {
            this.all_city_info = all_city_info;
        }

        /**
         * Package-private, so any class in com.zhuge.common.model can read or replace it without
         * the accessors. Its type is ArrayList, so the setter accepts no other List
         * implementation.
         */
        ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info;

    }
}
