package com.galtavo.newhouse.entity.findhouse;

import java.io.Serializable;
import java.util.List;

/**
 * Holds resale search results as data, then a list of ListBean entries, each with picture, name,
 * area, room label, prices, tags, a list of CompanyBean and one BrokerBean. Callers walk
 * getData().getList() into each entry; no field has a setter and any level may be null.
 */
public class SecondHouseFindResultEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String house_pic;
            private String borough_name;
            private String house_totalarea;
            private String house_room_name;
            /**
             * company is a list even though each CompanyBean carries only a name, so an entry can
             * name several companies; callers must handle null and empty.
             */
            private List<DataBean.ListBean.CompanyBean> company;
            private List<String> new_tags;
            /**
             * total_price and price are separate strings with no link between them here.
             */
            private String total_price;
            private String price;
            private DataBean.ListBean.BrokerBean broker;
            private String house_id;

            public String getHouse_pic() {
                return house_pic;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public String getHouse_totalarea() {
                return house_totalarea;
            }

            public String getHouse_room_name() {
                return house_room_name;
            }

            public List<DataBean.ListBean.CompanyBean> getCompany() {
                return company;
            }

            public List<String> getNew_tags() {
                return new_tags;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getPrice() {
                return price;
            }

            public DataBean.ListBean.BrokerBean getBroker() {
                return broker;
            }

            public String getHouse_id() {
                return house_id;
            }

            public static class CompanyBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * The broker contact: header_pic, real_name, company, work_weixin_ewm, id, phone and
             * ry_id. Unlike the CompanyBean list, company here is a single string, and getBroker()
             * may return null.
             */
            public static class BrokerBean implements Serializable {
                private String header_pic;
                private String real_name;
                private String company;
                private String work_weixin_ewm;
                private String id;
                private String phone;
                private String ry_id;

                public String getHeader_pic() {
                    return header_pic;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getCompany() {
                    return company;
                }

                public String getWork_weixin_ewm() {
                    return work_weixin_ewm;
                }

                public String getId() {
                    return id;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRy_id() {
                    return ry_id;
                }
            }
        }
    }
}
