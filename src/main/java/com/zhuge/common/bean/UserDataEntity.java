/*
 * Serializable response wrapper for user data: error and code ints, a message string, a run-time
 * double, an untyped page list and a DataBean payload. The payload wraps a UserINfoBean with
 * identity, tokens, names, flags and a profile image address, and that bean in turn holds an
 * InvitationInfo describing the inviting person. Every level has plain getters and setters that
 * store and return references. The outer two toString methods call the next level down, so
 * printing the whole response also prints the user info.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class UserDataEntity implements Serializable {

    /**
     * Both error and code are plain ints, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int error;
    private int code;
    private String message;
    private DataBean data;
    /**
     * Defaults to 0.0 when never set.
     */
    private double totalRunTime;
    /**
     * The element type is unknown, so elements can be read only as Object and nothing but null can
     * be added through this reference.
     */
    private List<?> page;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The accessors for message are named getEssage and setEssage, so tools that derive property
     * names from accessors see a property called essage, while tools that read fields see message.
     */
    public String getEssage() {
        return message;
    }

    public void setEssage(String essage) {
        this.message = essage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public double getTotalRunTime() {
        return totalRunTime;
    }

    public void setTotalRunTime(double totalRunTime) {
        this.totalRunTime = totalRunTime;
    }

    public List<?> getPage() {
        return page;
    }

    public void setPage(List<?> page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which prints UserINfoBean.toString in turn, so a
        // null data prints as "data=null" without throwing.
        return "UserDataEntity{" +
                "error=" + error +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", totalRunTime=" + totalRunTime +
                ", page=" + page +
                '}';
    }

    /**
     * Single-field wrapper around the user info that also encloses the InvitationInfo and
     * UserINfoBean types; its toString shows only the user info.
     */
    public static class DataBean implements Serializable {

        private UserINfoBean userINfo;

        public UserINfoBean getUserINfo() {
            return userINfo;
        }

        public void setUserINfo(UserINfoBean userINfo) {
            this.userINfo = userINfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "userINfo=" + userINfo +
                    '}';
        }

        /**
         * Stores facts about the inviting person as strings and is reached through
         * UserINfoBean.getInvitation. It defines no toString, and UserINfoBean's toString leaves
         * the invitation out, so it never shows up when the response is printed.
         */
        public static class InvitationInfo implements Serializable {
            private String img_url;
            private String name;
            private String username_in;
            private String invite_people_id;
            private String invite_people_phone;
            private String user_type;
            private String invite_people_city;

            public String getUsername_in() {
                return username_in;
            }

            public void setUsername_in(String username_in) {
                this.username_in = username_in;
            }

            public String getInvite_people_id() {
                return invite_people_id;
            }

            public void setInvite_people_id(String invite_people_id) {
                this.invite_people_id = invite_people_id;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getInvite_people_phone() {
                return invite_people_phone;
            }

            public void setInvite_people_phone(String invite_people_phone) {
                this.invite_people_phone = invite_people_phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInvite_people_city() {
                return invite_people_city;
            }

            public void setInvite_people_city(String invite_people_city) {
                this.invite_people_city = invite_people_city;
            }
        }

        /**
         * Carries the logged-in user's details: ids, two separate tokens, several name fields, int
         * and string flags, an invitation and image addresses. All values are set and read through
         * plain accessors, with no checks between them.
         */
        public static class UserINfoBean implements Serializable {

            private String userId;
            private String name;
            private String portraitUri;
            private String token;
            private String forumNickname;
            private String nickname;
            /**
             * The int flags is_new and isLogin default to 0 when never set; is_b_c and show_broker
             * are strings, so their values have to be compared as text.
             */
            private int is_new;
            private String is_b_c;
            private int isLogin;

            private String gender;
            /**
             * Held apart from token with its own accessor pair; setting one leaves the other
             * unchanged.
             */
            private String zg_c_token;

            private String ccid;
            /**
             * Null until setInvitation is called, so callers must check it before reading the
             * inviter's fields.
             */
            private InvitationInfo invitation;
            private String headimgurl;
            private String show_broker;

            public String getShow_broker() {
                return this.show_broker;
            }

            public void setShow_broker(String show_broker) {
                this.show_broker = show_broker;
            }

            public InvitationInfo getInvitation() {
                return invitation;
            }

            public void setInvitation(InvitationInfo invitation) {
                this.invitation = invitation;
            }

            public void setCcid(String ccid) {
                this.ccid = ccid;
            }

            public String getCcid() {
                return ccid;
            }

            public String getUserId() {
                return userId;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }


            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPortraitUri() {
                return portraitUri;
            }

            public void setPortraitUri(String portraitUri) {
                this.portraitUri = portraitUri;
            }


            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setZg_c_token(String zg_c_token) {
                this.zg_c_token = zg_c_token;
            }

            public String getZg_c_token() {
                return zg_c_token;
            }

            public String getForumNickname() {
                return forumNickname;
            }

            public void setForumNickname(String forumNickname) {
                this.forumNickname = forumNickname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public String getIs_b_c() {
                return is_b_c;
            }

            public void setIs_b_c(String is_b_c) {
                this.is_b_c = is_b_c;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            @Override
            public String toString() {
                // Prints userId, name, portraitUri, token, forumNickname, nickname, is_new, is_b_c
                // and gender; isLogin, zg_c_token, ccid, invitation, headimgurl and show_broker
                // are left out of the output.
                return "UserINfoBean{" +
                        "userId='" + userId + '\'' +
                        ", name='" + name + '\'' +
                        ", portraitUri='" + portraitUri + '\'' +
                        ", token='" + token + '\'' +
                        ", forumNickname='" + forumNickname + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", is_new=" + is_new +
                        ", is_b_c='" + is_b_c + '\'' +
                        ", gender='" + gender + '\'' +
                        '}';
            }


            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
