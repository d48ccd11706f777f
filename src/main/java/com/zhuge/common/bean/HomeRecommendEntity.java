/*
 * Serializable tree for home recommendations: data is a list of DataBeanX, each grouping a list of
 * HouseBean, one AgentBean and one AdsBean. HouseBean has paired fields such as name and
 * house_name, thumb and house_pic, price and total_price, id and house_id, each with its own
 * getter. It also holds tags, a status, topic and service type and a list of companies. AgentBean
 * wraps a list of agent records with a single type, and any field at any level may be null.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendEntity implements Serializable {
    /**
     * The element type is DataBeanX, not the DataBean declared at the end of this class.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One recommendation block; house, agent and ads are filled independently, so any of them can
     * be null while the others are set.
     */
    public static class DataBeanX implements Serializable {
        private List<HouseBean> house;
        private DataBeanX.AgentBean agent;
        private DataBeanX.AdsBean ads;

        public List<HouseBean> getHouse() {
            return house;
        }

        public DataBeanX.AgentBean getAgent() {
            return agent;
        }

        public DataBeanX.AdsBean getAds() {
            return ads;
        }

        /**
         * Getters return each field as stored, with no fallback between paired fields, so a caller
         * reading house_name gets null even when name is filled.
         */
        public static class HouseBean implements Serializable {
            private String thumb;
            private String ad;
            private String name;
            private String region;
            private String kpdate;
            /**
             * List of tag strings; null when absent.
             */
            private List<String> new_tags;
            /**
             * A status made of a text and a color, both strings.
             */
            private DataBeanX.HouseBean.CateStatusBean cate_status;
            /**
             * price and price_unit are separate strings; total_price below is another string with
             * its own getter.
             */
            private String price;
            private String price_unit;
            private String house_id;
            private String id;
            /**
             * topic_id and serviceType are strings held next to the two ids.
             */
            private String topic_id;
            private String serviceType;
            private String house_name;
            private String house_pic;
            private String house_totalarea;
            private String house_room_name;
            private String borough_name;
            private String total_price;
            /**
             * List of CompanyBean, each holding only a name.
             */
            private List<DataBeanX.HouseBean.CompanyBean> company;

            public String getThumb() {
                return thumb;
            }

            public String getAd() {
                return ad;
            }

            public String getName() {
                return name;
            }

            public String getRegion() {
                return region;
            }

            public String getKpdate() {
                return kpdate;
            }

            public List<String> getNew_tags() {
                return new_tags;
            }

            public DataBeanX.HouseBean.CateStatusBean getCate_status() {
                return cate_status;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public String getHouse_id() {
                return house_id;
            }

            public String getId() {
                return id;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getHouse_pic() {
                return house_pic;
            }

            public String getHouse_totalarea() {
                return house_totalarea;
            }

            public String getHouse_room_name() {
                return house_room_name;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public List<DataBeanX.HouseBean.CompanyBean> getCompany() {
                return company;
            }

            public static class CateStatusBean implements Serializable {
                private String text;
                private String color;

                public String getText() {
                    return text;
                }

                public String getColor() {
                    return color;
                }
            }

            public static class CompanyBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Wraps a list of agent DataBean records and one agent_type string that covers the whole
         * list.
         */
        public static class AgentBean implements Serializable {
            private List<DataBeanX.AgentBean.DataBean> data;
            private String agent_type;

            public List<DataBeanX.AgentBean.DataBean> getData() {
                return data;
            }

            public String getAgent_type() {
                return agent_type;
            }

            /**
             * Agent record of ids, avatar, name, is_auth, weixin, ry_id, house and phone, all
             * strings, so is_auth is held as text, not as a boolean.
             */
            public static class DataBean implements Serializable {
                private String id;
                private String agent_id;
                private String house_id;
                private String avatar;
                private String name;
                private String is_auth;
                private String weixin;
                private String ry_id;
                private String house;
                private String phone;

                public String getId() {
                    return id;
                }

                public String getAgent_id() {
                    return agent_id;
                }

                public String getHouse_id() {
                    return house_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public String getIs_auth() {
                    return is_auth;
                }

                public String getWeixin() {
                    return weixin;
                }

                public String getRy_id() {
                    return ry_id;
                }

                public String getHouse() {
                    return house;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }

        /**
         * A single ad with a URL and an image.
         */
        public static class AdsBean implements Serializable {
            private String url;
            private String image;

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * Separate from DataBeanX and from AgentBean.DataBean, it holds only a house string.
     */
    public static class DataBean implements Serializable {
        private String house;

        public String getHouse() {
            return house;
        }
    }
}
