package com.galtavo.newhouse.entity.findhouse;

import java.io.Serializable;
import java.util.List;

/**
 * Holds new-home search results as data, then a list of ListBean entries, each with a name, id,
 * tags, a PriceBean, a list of RoomsBean layouts and a ConsultantBean contact. Callers walk
 * getData().getList() and then into each entry; any level may be null, so each must be checked.
 * All values are strings stored as received, and expand is the only field a caller can change.
 */
public class NewHouseFindHouseResultEntity implements Serializable {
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
            private String name;
            private DataBean.ListBean.PriceBean price;
            private List<String> tags;
            private List<DataBean.ListBean.RoomsBean> rooms;
            /**
             * expand starts false and is the only field with a setter, so it can be toggled on an
             * entry after loading without touching the rest.
             */
            private boolean expand;
            private DataBean.ListBean.ConsultantBean consultant;
            private String id;

            public String getName() {
                return name;
            }

            public DataBean.ListBean.PriceBean getPrice() {
                return price;
            }

            public List<String> getTags() {
                return tags;
            }

            public List<DataBean.ListBean.RoomsBean> getRooms() {
                return rooms;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public DataBean.ListBean.ConsultantBean getConsultant() {
                return consultant;
            }

            public String getId() {
                return id;
            }

            /**
             * One layout of the entry: picture, room label, sale status, area, orientation, total
             * price and cms_id, all text; total_area and total_price are never parsed, so a caller
             * needing numbers converts them itself.
             */
            public static class RoomsBean implements Serializable {
                private String pic_url;
                private String show_house_room;
                private String show_sale_status;
                private String total_area;
                private String toward;
                private String total_price;
                private String cms_id;

                public String getPic_url() {
                    return pic_url;
                }

                public String getShow_house_room() {
                    return show_house_room;
                }

                public String getShow_sale_status() {
                    return show_sale_status;
                }

                public String getTotal_area() {
                    return total_area;
                }

                public String getToward() {
                    return toward;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public String getCms_id() {
                    return cms_id;
                }
            }

            /**
             * Keeps src, periphery_dj and price as separate strings; none is derived from another
             * here.
             */
            public static class PriceBean implements Serializable {
                private String src;
                private String periphery_dj;
                private String price;

                public String getSrc() {
                    return src;
                }

                public String getPeriphery_dj() {
                    return periphery_dj;
                }

                public String getPrice() {
                    return price;
                }
            }

            /**
             * The contact for an entry, with picture, name, company, weixin, id, phone and ry_id;
             * getConsultant() may return null, and any field may be null when the data lacks it.
             */
            public static class ConsultantBean implements Serializable {
                private String head_pic;
                private String name;
                private String company;
                private String weixin;
                private String id;
                private String phone;
                private String ry_id;

                public String getHead_pic() {
                    return head_pic;
                }

                public String getName() {
                    return name;
                }

                public String getCompany() {
                    return company;
                }

                public String getWeixin() {
                    return weixin;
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
