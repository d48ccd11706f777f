package com.zhuge.common.entity;

import java.io.Serializable;

public class HouseSourceInfoEntity implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String house_title;
        private int house_room;
        private String house_hall;
        private String house_totalarea;
        private String pay_type;
        private String house_thumb;
        private String min_price;
        private String cityarea2_name;
        private String cityarea2_id;
        private String cityarea_name;
        private String cityarea_id;
        private String id;
        private String borough_id;
        private String borough_name;
        private String house_toilet;
        private String house_kitchen;
        private String house_toward;
        private String house_fitment;
        private String house_floor;
        private String rent_type;
        private String house_price;
        private String tag_list;
        public static String class;

        public String getHouse_title() {
            return house_title;
        }

        public int getHouse_room() {
            return house_room;
        }

        public String getHouse_hall() {
            return house_hall;
        }

        public String getHouse_totalarea() {
            return house_totalarea;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getHouse_thumb() {
            return house_thumb;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getId() {
            return id;
        }

        public String getBorough_id() {
            return borough_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getHouse_toilet() {
            return house_toilet;
        }

        public String getHouse_kitchen() {
            return house_kitchen;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public String getHouse_fitment() {
            return house_fitment;
        }

        public String getHouse_floor() {
            return house_floor;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getTag_list() {
            return tag_list;
        }

        public static class BrokerSourceListBean implements Serializable {
            private String owner_name;
            private String source_name;
            private String source;
            private String source_type;
            private String broker_id;
            private String source_logo;
            private String owner_phone;
            private String service_phone;

            public String getOwner_name() {
                return owner_name;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getSource() {
                return source;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public String getService_phone() {
                return service_phone;
            }
        }

        public static class PriceArrBean implements Serializable {
            public static class PriceArrDataBean implements Serializable {
                private String desc;

                public String getDesc() {
                    return desc;
                }
            }
        }

        public static class HouseThumbAttrBean implements Serializable {
            private String img;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ChildrenBean implements Serializable {
            private String source_logo;
            private String source_name;
            private String owner_name;
            private String house_desc;
            private String created;
            private String receive_status;
            private String renzheng;
            private String house_source_desc;
            private String source_url;

            public String getSource_logo() {
                return source_logo;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public String getHouse_desc() {
                return house_desc;
            }

            public String getCreated() {
                return created;
            }

            public String getReceive_status() {
                return receive_status;
            }

            public String getRenzheng() {
                return renzheng;
            }

            public String getHouse_source_desc() {
                return house_source_desc;
            }

            public String getSource_url() {
                return source_url;
            }
        }
    }
}
