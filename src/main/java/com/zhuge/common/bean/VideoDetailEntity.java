/*
 * Models a video detail response as a tree of read-only beans. The root holds one DataBean, which
 * carries the video's own fields, its author, a list of related videos, and the new-house and
 * house entries tied to it. Every nested type is Serializable, so the whole tree can go through
 * Java serialization together. Every id, count and price here is a String, so callers parse them
 * before doing arithmetic.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.AuthorBean author;
        private String type;
        private String role_id;
        private String video_url;
        private String title;
        /**
         * is_collection and is_like are primitive booleans, so they read false when never filled,
         * while the reference fields read null.
         */
        private boolean is_collection;
        private List<DataBean.RelatedBean> related;
        private String like_num;
        private boolean is_like;
        /**
         * Typed as New_houseBean, which extends NewHouseBean, so this value exposes both the
         * project fields and the inherited tag list.
         */
        private DataBean.New_houseBean new_house;
        private DataBean.HouseBean house;
        private String id;

        /**
         * Returns the richer author type, which also has ry_id and phone, unlike the two-field
         * author type inside RelatedBean.
         */
        public DataBean.AuthorBean getAuthor() {
            return author;
        }

        public String getType() {
            return type;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_collection() {
            return is_collection;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * up in this bean.
         */
        public List<DataBean.RelatedBean> getRelated() {
            return related;
        }

        public String getLike_num() {
            return like_num;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public DataBean.New_houseBean getNew_house() {
            return new_house;
        }

        public DataBean.HouseBean getHouse() {
            return house;
        }

        public String getId() {
            return id;
        }

        /**
         * Base type holding only the tag list. Any New_houseBean value also exposes getTag()
         * through it.
         */
        public static class NewHouseBean implements Serializable {
            private List<DataBean.NewHouseBean.TagBean> tag;

            public List<DataBean.NewHouseBean.TagBean> getTag() {
                return tag;
            }

            /**
             * Each colour is held twice, as titleColor and bgColor and as title_color and
             * bg_color. The pairs are independent fields, so reading one spelling never falls back
             * to the other when it is null.
             */
            public static class TagBean implements Serializable {
                private String name;
                private String titleColor;
                private String bgColor;
                private String ename;
                private String title_color;
                private String bg_color;

                public String getName() {
                    return name;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public String getBgColor() {
                    return bgColor;
                }

                public String getEname() {
                    return ename;
                }

                public String getTitle_color() {
                    return title_color;
                }

                public String getBg_color() {
                    return bg_color;
                }
            }
        }

        /**
         * Summary of one related video, with the same fields as VideolistEntity's list item. It is
         * a separate class, though, so values must be copied field by field between the two.
         */
        public static class RelatedBean implements Serializable {
            private String id;
            private String type_text;
            private String video_url;
            private DataBean.RelatedBean.AuthorBean author;
            private String title;
            private String type;
            private String video_time;

            public String getId() {
                return id;
            }

            public String getType_text() {
                return type_text;
            }

            public String getVideo_url() {
                return video_url;
            }

            public DataBean.RelatedBean.AuthorBean getAuthor() {
                return author;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideo_time() {
                return video_time;
            }

            /**
             * Author summary with only head_pic and name, distinct from DataBean.AuthorBean, which
             * adds ry_id and phone.
             */
            public static class AuthorBean implements Serializable {
                private String head_pic;
                private String name;

                public String getHead_pic() {
                    return head_pic;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class AuthorBean implements Serializable {
            private String ry_id;
            private String phone;
            private String head_pic;
            private String name;

            public String getRy_id() {
                return ry_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * House entry tied to the video. Area, room name and min_price are strings as well, so
         * formatting or comparing them needs parsing first. new_house_id is a separate field from
         * id.
         */
        public static class HouseBean implements Serializable {
            private String pic;
            private String full_text;
            private String house_totalarea;
            private String house_room_name;
            private String min_price;
            private String id;
            private String new_house_id;

            public String getPic() {
                return pic;
            }

            public String getFull_text() {
                return full_text;
            }

            public String getHouse_totalarea() {
                return house_totalarea;
            }

            public String getHouse_room_name() {
                return house_room_name;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getId() {
                return id;
            }

            public String getNew_house_id() {
                return new_house_id;
            }
        }

        /**
         * Inherits tag and getTag() from NewHouseBean on top of its own picture, name, address,
         * price and cms_id fields.
         */
        public static class New_houseBean extends NewHouseBean {
            private String pic;
            private String complex_name;
            private String address;
            private DataBean.New_houseBean.PriceBean price;
            private String cms_id;

            public String getPic() {
                return pic;
            }

            public String getComplex_name() {
                return complex_name;
            }

            public String getAddress() {
                return address;
            }

            public DataBean.New_houseBean.PriceBean getPrice() {
                return price;
            }

            public String getCms_id() {
                return cms_id;
            }

            /**
             * Holds only nounit_price, reached through getPrice().getNounit_price(). If price was
             * never filled, that chain throws NullPointerException at the second call.
             */
            public static class PriceBean implements Serializable {
                private String nounit_price;

                public String getNounit_price() {
                    return nounit_price;
                }
            }
        }
    }
}
