/*
 * Holds a search response as a tree of plain data objects: the root keeps a count summary
 * (HousefilterBean), an int searchStatus, a list of ListBean entries and a loosely typed bannre
 * list. Each ListBean points to three RenzhengBean name-and-URL pairs, a list of AgencyBean
 * records and an AdEntity, while BannerBean, ImageBean and CommonBean form a separate nested
 * chain. Every accessor only reads or writes its own field, with no checks or copies, so nothing
 * ties one field to another. The @SerializedName import shows Gson mapping, and under Gson's
 * default naming each field name is the JSON key it reads.
 */
package com.zhuge.common.bean;

import com.google.gson.annotations.SerializedName;
import com.zhuge.common.entity.AdEntity;

import java.util.List;

/**
 * Root object whose four fields start as null or 0 until a setter or a reflective reader fills
 * them, so callers should expect a null list or a null housefilter when a key was absent.
 */
public class InterestSecondHouseBean {

    /**
     * Summary counters for the whole query, kept apart from the per-entry data held in list.
     */
    private HousefilterBean housefilter;
    /**
     * Kept as a raw int with no named constants in this class, so its codes are known only to the
     * code that reads it; a missing key leaves 0.
     */
    private int searchStatus;
    /**
     * Entries in the order received; the getter hands back this same list object, so changes made
     * through it change the bean itself.
     */
    private List<ListBean> list;
    /**
     * Declared with an unbounded wildcard, so elements come out typed as Object and must be
     * checked before any cast, and nothing but null can be added through the returned reference.
     */
    private List<?> bannre;

    public HousefilterBean getHousefilter() {
        return housefilter;
    }

    public void setHousefilter(HousefilterBean housefilter) {
        this.housefilter = housefilter;
    }

    public int getSearchStatus() {
        return searchStatus;
    }

    public void setSearchStatus(int searchStatus) {
        this.searchStatus = searchStatus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<?> getBannre() {
        return bannre;
    }

    public void setBannre(List<?> bannre) {
        this.bannre = bannre;
    }

    /**
     * Static nested, so it can be created without an outer InterestSecondHouseBean instance; it
     * only stores five int counters behind plain accessors.
     */
    public static class HousefilterBean {

        /**
         * Counters are int, so if Gson reads them, a JSON value with a fraction or beyond the int
         * range cannot be stored and fails the read, while an absent key leaves 0.
         */
        private int total_house;
        private int count_house;
        private int fake_house;
        private int repeat_house;
        private int agent;

        public int getTotal_house() {
            return total_house;
        }

        public void setTotal_house(int total_house) {
            this.total_house = total_house;
        }

        public int getCount_house() {
            return count_house;
        }

        public void setCount_house(int count_house) {
            this.count_house = count_house;
        }

        public int getFake_house() {
            return fake_house;
        }

        public void setFake_house(int fake_house) {
            this.fake_house = fake_house;
        }

        public int getRepeat_house() {
            return repeat_house;
        }

        public void setRepeat_house(int repeat_house) {
            this.repeat_house = repeat_house;
        }

        public int getAgent() {
            return agent;
        }

        public void setAgent(int agent) {
            this.agent = agent;
        }
    }

    /**
     * One entry; scalar fields keep text or counts as sent, and the nested RenzhengBean,
     * AgencyBean list and AdEntity references may each be null when their key is missing.
     */
    public static class ListBean {

        /**
         * Stays 0 when the key is absent, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String house_title;
        private String borough_name;
        private int borough_id;
        /**
         * Room and hall counts are separate ints, so any label combining house_room and house_hall
         * has to be built by the caller.
         */
        private int house_room;
        private int broker_cnt;
        private int house_hall;
        /**
         * updated and created_time are plain ints and this class does no conversion on them, so
         * their unit is whatever the sender used.
         */
        private int updated;
        /**
         * Whole-number area; a fractional value cannot be kept in this int field.
         */
        private int house_totalarea;
        /**
         * Built year, orientation, fitment and floor are kept as text, so values such as ranges or
         * words pass through unchanged.
         */
        private String house_built_year;
        private String house_toward;
        private String house_fitment;
        private String house_floor;
        /**
         * Price is text, not a number, and it is reached through getIn_price and setIn_price
         * rather than accessors named after the field; Gson reads fields, so the JSON key stays
         * min_price whatever the accessors are called.
         */
        private String min_price;
        private int created_time;
        /**
         * renzheng, yichang and housechange share the RenzhengBean shape of one name and one URL,
         * so the same tags_name and tags_url reading works for all three.
         */
        private RenzhengBean renzheng;
        private RenzhengBean yichang;
        private RenzhengBean housechange;
        /**
         * Declared as Object, so any JSON shape is accepted; with Gson a string stays a String, a
         * number becomes a Double, an object a map and an array a list, and callers must check the
         * type before casting.
         */
        private Object abnormal;
        private String butt_feature;
        /**
         * Int flag kept as sent; this class gives its values no meaning and it defaults to 0.
         */
        private int is_fangzhu;
        /**
         * average_price is an int while min_price and history_price are text, so the two kinds
         * need different handling when compared or shown.
         */
        private int average_price;
        /**
         * Area names come in pairs: cityarea and cityarea2 each have a _py companion, all kept as
         * independent strings.
         */
        private String trade_area;
        private String cityarea2;
        private String cityarea2_py;
        private String cityarea;
        private String cityarea_py;
        private String borough_address;
        /**
         * Kept as one string; whatever structure it has must be parsed by the caller.
         */
        private String history_price;
        private String source;
        /**
         * Counts held as strings, so a JSON number is accepted too and kept as its text; sorting
         * by them needs a parse first.
         */
        private String recommend_count;
        private String click_num;
        /**
         * house_thumb holds a single string while house_thumb_arr holds a list; they are filled
         * independently and nothing here keeps them in step.
         */
        private String house_thumb;
        /**
         * Object-typed like abnormal, so its runtime class depends on the JSON value received.
         */
        private Object company_name;
        /**
         * receive_status and sort_weight are raw ints; the class attaches no ordering or meaning
         * to them.
         */
        private int receive_status;
        private int sort_weight;
        /**
         * is_banner is a string flag while the banner itself is the AdEntity field below; nothing
         * here ties one to the other, so banner may be null even when the flag is set.
         */
        private String is_banner;
        private AdEntity banner;
        /**
         * tag, feature and agency are null when their key is absent, not empty, so callers check
         * for null before iterating.
         */
        private List<String> tag;
        private List<String> feature;
        /**
         * Records linked to this entry, each an AgencyBean.
         */
        private List<AgencyBean> agency;
        private List<String> house_thumb_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public int getBorough_id() {
            return borough_id;
        }

        public void setBorough_id(int borough_id) {
            this.borough_id = borough_id;
        }

        public int getHouse_room() {
            return house_room;
        }

        public void setHouse_room(int house_room) {
            this.house_room = house_room;
        }

        public int getBroker_cnt() {
            return broker_cnt;
        }

        public void setBroker_cnt(int broker_cnt) {
            this.broker_cnt = broker_cnt;
        }

        public int getHouse_hall() {
            return house_hall;
        }

        public void setHouse_hall(int house_hall) {
            this.house_hall = house_hall;
        }

        public int getUpdated() {
            return updated;
        }

        public void setUpdated(int updated) {
            this.updated = updated;
        }

        public int getHouse_totalarea() {
            return house_totalarea;
        }

        public void setHouse_totalarea(int house_totalarea) {
            this.house_totalarea = house_totalarea;
        }

        public String getHouse_built_year() {
            return house_built_year;
        }

        public void setHouse_built_year(String house_built_year) {
            this.house_built_year = house_built_year;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getHouse_fitment() {
            return house_fitment;
        }

        public void setHouse_fitment(String house_fitment) {
            this.house_fitment = house_fitment;
        }

        public String getHouse_floor() {
            return house_floor;
        }

        public void setHouse_floor(String house_floor) {
            this.house_floor = house_floor;
        }

        /**
         * Returns min_price directly; only the accessor name differs from the field.
         */
        public String getIn_price() {
            return min_price;
        }

        /**
         * Writes min_price and no other field.
         */
        public void setIn_price(String min_price) {
            this.min_price = min_price;
        }

        public RenzhengBean getRenzheng() {
            return renzheng;
        }

        public void setRenzheng(RenzhengBean renzheng) {
            this.renzheng = renzheng;
        }

        public RenzhengBean getYichang() {
            return yichang;
        }

        public void setYichang(RenzhengBean yichang) {
            this.yichang = yichang;
        }

        public RenzhengBean getHousechange() {
            return housechange;
        }

        public void setHousechange(RenzhengBean housechange) {
            this.housechange = housechange;
        }

        public Object getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(Object abnormal) {
            this.abnormal = abnormal;
        }

        public String getButt_feature() {
            return butt_feature;
        }

        public void setButt_feature(String butt_feature) {
            this.butt_feature = butt_feature;
        }

        public int getIs_fangzhu() {
            return is_fangzhu;
        }

        public void setIs_fangzhu(int is_fangzhu) {
            this.is_fangzhu = is_fangzhu;
        }

        public String getTrade_area() {
            return trade_area;
        }

        public void setTrade_area(String trade_area) {
            this.trade_area = trade_area;
        }

        public String getCityarea2() {
            return cityarea2;
        }

        public void setCityarea2(String cityarea2) {
            this.cityarea2 = cityarea2;
        }

        public String getCityarea2_py() {
            return cityarea2_py;
        }

        public void setCityarea2_py(String cityarea2_py) {
            this.cityarea2_py = cityarea2_py;
        }

        public String getCityarea() {
            return cityarea;
        }

        public void setCityarea(String cityarea) {
            this.cityarea = cityarea;
        }

        public String getCityarea_py() {
            return cityarea_py;
        }

        public void setCityarea_py(String cityarea_py) {
            this.cityarea_py = cityarea_py;
        }

        public String getBorough_address() {
            return borough_address;
        }

        public void setBorough_address(String borough_address) {
            this.borough_address = borough_address;
        }

        public String getHistory_price() {
            return history_price;
        }

        public void setHistory_price(String history_price) {
            this.history_price = history_price;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getAverage_price() {
            return average_price;
        }

        public void setAverage_price(int average_price) {
            this.average_price = average_price;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }

        public String getClick_num() {
            return click_num;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public String getHouse_thumb() {
            return house_thumb;
        }

        public void setHouse_thumb(String house_thumb) {
            this.house_thumb = house_thumb;
        }

        public Object getCompany_name() {
            return company_name;
        }

        public void setCompany_name(Object company_name) {
            this.company_name = company_name;
        }

        public int getReceive_status() {
            return receive_status;
        }

        public void setReceive_status(int receive_status) {
            this.receive_status = receive_status;
        }

        public int getSort_weight() {
            return sort_weight;
        }

        public void setSort_weight(int sort_weight) {
            this.sort_weight = sort_weight;
        }

        public String getIs_banner() {
            return is_banner;
        }

        public void setIs_banner(String is_banner) {
            this.is_banner = is_banner;
        }

        public AdEntity getBanner() {
            return banner;
        }

        public void setBanner(AdEntity banner) {
            this.banner = banner;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public List<AgencyBean> getAgency() {
            return agency;
        }

        public void setAgency(List<AgencyBean> agency) {
            this.agency = agency;
        }

        public List<String> getHouse_thumb_arr() {
            return house_thumb_arr;
        }

        public void setHouse_thumb_arr(List<String> house_thumb_arr) {
            this.house_thumb_arr = house_thumb_arr;
        }

        /**
         * Name plus URL pair reused by three ListBean fields.
         */
        public static class RenzhengBean {

            private String tags_name;
            private String tags_url;

            public String getTags_name() {
                return tags_name;
            }

            public void setTags_name(String tags_name) {
                this.tags_name = tags_name;
            }

            public String getTags_url() {
                return tags_url;
            }

            public void setTags_url(String tags_url) {
                this.tags_url = tags_url;
            }
        }

        /**
         * Record with names, logo URLs, fee texts and URLs; ids and flags are ints, while URLs and
         * fee amounts are strings.
         */
        public static class AgencyBean {

            private int id;
            /**
             * city_fpy and city_spy are separate strings kept alongside city_name and city_id;
             * this class does not derive one from another.
             */
            private String city_fpy;
            private String city_spy;
            private String city_name;
            private int source_id;
            private String full_name;
            private String name;
            private String abbr;
            /**
             * Four logo fields, current and old, each in a full and a small size; they are
             * independent and any of them may be null.
             */
            private String logo_url;
            private String small_logo_url;
            private String old_logo_url;
            private String old_small_logo_url;
            private int company_id;
            private String source_name;
            /**
             * Fee amount kept as text, so any formatting in it is kept as is and must be parsed
             * before arithmetic.
             */
            private String buy_agency_fee;
            private String agency_fee_desc;
            private String service_fee_desc;
            private String sell_url;
            private String new_url;
            private String rent_url;
            /**
             * ctime is an int but utime is an Object, so ctime must be an integer in the JSON
             * while utime accepts any value, null included.
             */
            private int ctime;
            private int spider_status;
            private Object utime;
            /**
             * is_show, spider_status and cityarea_fee_status are int flags with no constants
             * defined here; absent keys leave 0.
             */
            private int is_show;
            private int cityarea_fee_status;
            private String business_pic_url;
            private int city_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getCity_fpy() {
                return city_fpy;
            }

            public void setCity_fpy(String city_fpy) {
                this.city_fpy = city_fpy;
            }

            public String getCity_spy() {
                return city_spy;
            }

            public void setCity_spy(String city_spy) {
                this.city_spy = city_spy;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public int getSource_id() {
                return source_id;
            }

            public void setSource_id(int source_id) {
                this.source_id = source_id;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAbbr() {
                return abbr;
            }

            public void setAbbr(String abbr) {
                this.abbr = abbr;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public void setLogo_url(String logo_url) {
                this.logo_url = logo_url;
            }

            public String getSmall_logo_url() {
                return small_logo_url;
            }

            public void setSmall_logo_url(String small_logo_url) {
                this.small_logo_url = small_logo_url;
            }

            public String getOld_logo_url() {
                return old_logo_url;
            }

            public void setOld_logo_url(String old_logo_url) {
                this.old_logo_url = old_logo_url;
            }

            public String getOld_small_logo_url() {
                return old_small_logo_url;
            }

            public void setOld_small_logo_url(String old_small_logo_url) {
                this.old_small_logo_url = old_small_logo_url;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getBuy_agency_fee() {
                return buy_agency_fee;
            }

            public void setBuy_agency_fee(String buy_agency_fee) {
                this.buy_agency_fee = buy_agency_fee;
            }

            public String getAgency_fee_desc() {
                return agency_fee_desc;
            }

            public void setAgency_fee_desc(String agency_fee_desc) {
                this.agency_fee_desc = agency_fee_desc;
            }

            public String getService_fee_desc() {
                return service_fee_desc;
            }

            public void setService_fee_desc(String service_fee_desc) {
                this.service_fee_desc = service_fee_desc;
            }

            public String getSell_url() {
                return sell_url;
            }

            public void setSell_url(String sell_url) {
                this.sell_url = sell_url;
            }

            public String getNew_url() {
                return new_url;
            }

            public void setNew_url(String new_url) {
                this.new_url = new_url;
            }

            public String getRent_url() {
                return rent_url;
            }

            public void setRent_url(String rent_url) {
                this.rent_url = rent_url;
            }

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            public int getSpider_status() {
                return spider_status;
            }

            public void setSpider_status(int spider_status) {
                this.spider_status = spider_status;
            }

            public Object getUtime() {
                return utime;
            }

            public void setUtime(Object utime) {
                this.utime = utime;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public int getCityarea_fee_status() {
                return cityarea_fee_status;
            }

            public void setCityarea_fee_status(int cityarea_fee_status) {
                this.cityarea_fee_status = cityarea_fee_status;
            }

            public String getBusiness_pic_url() {
                return business_pic_url;
            }

            public void setBusiness_pic_url(String business_pic_url) {
                this.business_pic_url = business_pic_url;
            }
        }

        /**
         * Model with title, abstract text, image and click data; ListBean stores its own banner as
         * AdEntity, not as this class.
         */
        public static class BannerBean {

            private String house_id;
            private String title;
            @SerializedName("abstract")
            private String abstractX;
            /**
             * Image data sits two levels down: image holds common, which holds width, height, url
             * and size.
             */
            private ImageBean image;
            /**
             * click_able is a string rather than a boolean, so a JSON true or false or a number
             * arrives here as text.
             */
            private String click_able;
            private String click;

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            public String getClick_able() {
                return click_able;
            }

            public void setClick_able(String click_able) {
                this.click_able = click_able;
            }

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
            }

            /**
             * Wrapper around a single common field; a null common means no image data was
             * received.
             */
            public static class ImageBean {

                private CommonBean common;

                public CommonBean getCommon() {
                    return common;
                }

                public void setCommon(CommonBean common) {
                    this.common = common;
                }

                /**
                 * Innermost record of the image chain.
                 */
                public static class CommonBean {

                    /**
                     * Width and height are strings, so they must be parsed before any size
                     * arithmetic.
                     */
                    private String width;
                    private String height;
                    private String url;
                    /**
                     * A list of strings kept next to width and height; nothing here keeps them
                     * consistent.
                     */
                    private List<String> size;

                    public String getWidth() {
                        return width;
                    }

                    public void setWidth(String width) {
                        this.width = width;
                    }

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public List<String> getSize() {
                        return size;
                    }

                    public void setSize(List<String> size) {
                        this.size = size;
                    }
                }
            }
        }
    }
}
