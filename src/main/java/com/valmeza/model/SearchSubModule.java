/*
 * Describes one item of a mixed list: an int type, a position, and slots for a tag bean, a house
 * and a city bean, while the type constants name five kinds. The class stores whatever is set and
 * does not check that the filled slot matches the type. CityBean wraps a city list with a new
 * flag, and TagBean holds subscription details including two lists of filter beans from
 * Subscribe.DataBean.
 */
package com.valmeza.model;

import com.valmeza.entity.SearchSubEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchSubModule {

    /**
     * Item type values 1 to 5; ITEM_NEW and ITEM_RENTAL have no slot of their own in this class.
     */
    public static final int ITEM_CITY = 1;
    public static final int ITEM_TAGS = 2;
    public static final int ITEM_HOUSE = 3;
    public static final int ITEM_NEW = 4;
    public static final int ITEM_RENTAL = 5;
    private int type;
    /**
     * Position defaults to 0 and is stored without any range check.
     */
    private int position;
    private TagBean tag;
    private Hourse house;
    private CityBean city;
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

    public static class CityBean {
        /**
         * These fields have package access, not private, so classes in the same package can read
         * and write them without the accessors.
         */
        boolean isNew;
        ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info;

        public boolean isNew() {
            return isNew;
        }

        /**
         * Setter for isNew is named setNew, the usual bean form for a boolean field whose name
         * starts with is.
         */
        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> getAll_city_info() {
            return all_city_info;
        }

        public void setAll_city_info(ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info) {
            this.all_city_info = all_city_info;
        }
    }

    public static class TagBean {
        private String house_type;
        private String sub_id;
        /**
         * Setter is named setIsShowCount while the getter is isShowCount.
         */
        private boolean isShowCount;
        /**
         * Kept as a string rather than a boolean, so its value is whatever text the caller stores.
         */
        private String is_newup;
        /**
         * filter_an and rent_filter_an are separate lists of the same bean type; setting one does
         * not change the other, and each list is held by reference.
         */
        private List<Subscribe.DataBean.FilterAnBean> filter_an;
        private List<Subscribe.DataBean.FilterAnBean> rent_filter_an;
        private String change_total;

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
}
