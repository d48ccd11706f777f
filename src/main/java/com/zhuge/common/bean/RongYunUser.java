/*
 * Builds and holds a broker's profile as a chat contact: the user id, display names, avatar,
 * phone, city and source id. The static factories turn different broker data shapes into this one
 * form. The main rule they encode is the user id prefix, "W_" or "J_", which each factory chooses
 * differently: from a source value of "6", from a boolean flag, or with no choice at all. The
 * plain constructors add no prefix, so callers using them must pass the final id.
 */
package com.zhuge.common.bean;

import android.text.TextUtils;

import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.SeprateRecomEntity;

public class RongYunUser {
    /**
     * Boxed Long that only the nine-argument constructor or setId fills; every factory leaves it
     * null.
     */
    private Long id;
    private String rongYunUserId;// 融云userID: 经纪人id
    private String name;         //  经纪人名字
    private String forumNickname;// 经纪人经纪人论坛昵称
    private String portraitUri;// 经纪人头像路径
    private String bokrerUserName;// 经纪人手机号码
    private String city;// 用户所属城市id
    private String cityName;// 用户所属城市名称
    private String source;// 公司id

    public RongYunUser() {
    }

    /**
     * Sets only the user id, leaving names, phone and city null.
     */
    public RongYunUser(String rongYunUserId) {
        this.rongYunUserId = rongYunUserId;
    }

    /**
     * The same as the nine-argument form without id; the user id is stored exactly as given, with
     * no prefix added.
     */
    public RongYunUser(String rongYunUserId, String name, String forumNickname,
                       String portraitUri, String bokrerUserName, String city, String cityName, String source) {
        this.rongYunUserId = rongYunUserId;
        this.name = name;
        this.forumNickname = forumNickname;
        this.portraitUri = portraitUri;
        this.bokrerUserName = bokrerUserName;
        this.city = city;
        this.cityName = cityName;
        this.source = source;
    }


    /**
     * Sets every field including id; as in the eight-argument form, the user id is stored as
     * passed.
     */
    public RongYunUser(Long id, String rongYunUserId, String name, String forumNickname, String portraitUri,
                       String bokrerUserName, String city, String cityName, String source) {
        this.id = id;
        this.rongYunUserId = rongYunUserId;
        this.name = name;
        this.forumNickname = forumNickname;
        this.portraitUri = portraitUri;
        this.bokrerUserName = bokrerUserName;
        this.city = city;
        this.cityName = cityName;
        this.source = source;
    }

    /**
     * 创建融云用户
     *
     * @param bokrerUserName 经纪人联系方式
     * @param name           经纪人名字
     * @param forumNickname  经纪人论坛昵称
     * @param source         公司id
     * @param brokerId       经纪人数字id ,二手房兼容拼接
     * @param portraitUri    头像链接
     * @param city           城市id
     * @param cityName       城市名称
     */
    public static RongYunUser addToRongYunUser(String bokrerUserName, String name, String forumNickname, String source, String brokerId,
                                               String portraitUri, String city, String cityName) {
        RongYunUser rongYunUser = new RongYunUser();
        rongYunUser.setName(name);
        rongYunUser.setForumNickname(forumNickname);
        rongYunUser.setSource(source);
        // Source "6" selects the W_ prefix, and any other source, null included, selects J_. An id
        // that already contains "_" is kept unchanged in both cases: brokerId 123 with source 6
        // gives W_123, while W_123 stays W_123. brokerId must not be null, since contains is
        // called on it.
        if ("6".equals(source)) {
            if (brokerId.contains("_")) {
                rongYunUser.setRongYunUserId(brokerId);
            } else {
                rongYunUser.setRongYunUserId("W_" + brokerId);
            }
        } else {
            if (brokerId.contains("_")) {
                rongYunUser.setRongYunUserId(brokerId);
            } else {
                rongYunUser.setRongYunUserId("J_" + brokerId);
            }
        }
        rongYunUser.setPortraitUri(portraitUri);
        rongYunUser.setBokrerUserName(bokrerUserName);
        // city and cityName are set only when non-empty, so an empty string leaves the field null
        // rather than "".
        if (!TextUtils.isEmpty(city)) {
            rongYunUser.setCity(city);
        }
        if (!TextUtils.isEmpty(cityName)) {
            rongYunUser.setCityName(cityName);
        }
        return rongYunUser;
    }

    /**
     * 创建融云用户 (适配详情页 相关房源)
     *
     * @param brokerBean 经纪人数据
     * @param city           城市id
     * @param cityName       城市名称
     * @param isAutoBroker   是否为新房 (新房和二手房 经纪人id不同)
     */
    public static RongYunUser addToRongYunUser(DetailRecBrokerEntity.DataBean.DataBean1 brokerBean, String city, String cityName, boolean isAutoBroker) {
        RongYunUser rongYunUser = new RongYunUser();
        rongYunUser.setName(brokerBean.getOwner_name());
        // Here the source name fills forumNickname.
        rongYunUser.setForumNickname(brokerBean.getSource_name());

        // When isAutoBroker is true the broker id is used as it is; otherwise J_ is prepended with
        // no check for an existing "_", so 42 becomes J_42.
        if (isAutoBroker) {
            rongYunUser.setRongYunUserId(brokerBean.getBroker_id());
        } else {
            rongYunUser.setRongYunUserId("J_" + brokerBean.getBroker_id());
        }


        rongYunUser.setPortraitUri(brokerBean.getSource_logo());
        // Falls back to the service phone when the owner phone is null or empty, since
        // TextUtils.isEmpty treats both the same.
        rongYunUser.setBokrerUserName(TextUtils.isEmpty(brokerBean.getOwner_phone()) ? brokerBean.getService_phone() : brokerBean.getOwner_phone());
        // Unlike the first factory, city and cityName are set even when they are empty or null.
        rongYunUser.setCity(city);
        rongYunUser.setCityName(cityName);
        rongYunUser.setSource(brokerBean.getSource());
        return rongYunUser;
    }

    /**
     * 创建融云用户 (适配详情页 区域推荐)
     *
     * @param brokerBean 经纪人数据
     * @param city           城市id
     * @param cityName       城市名称
     */
    public static RongYunUser addToRongYunUser(SeprateRecomEntity.DataBean.BrokerSourceListBean brokerBean, String city, String cityName) {
        RongYunUser rongYunUser = new RongYunUser();
        rongYunUser.setName(brokerBean.getOwner_name());
        rongYunUser.setForumNickname(brokerBean.getSource_name());
        rongYunUser.setSource(brokerBean.getSource());
        // Always prefixes J_, with no source check and no "_" check.
        rongYunUser.setRongYunUserId("J_" + brokerBean.getBroker_id());
        rongYunUser.setPortraitUri(brokerBean.getSource_logo());
        // Takes only the owner phone, with no service-phone fallback.
        rongYunUser.setBokrerUserName(brokerBean.getOwner_phone());
        rongYunUser.setCity(city);
        rongYunUser.setCityName(cityName);
        return rongYunUser;
    }

    /**
     * 创建融云用户 (适配二手房详情页 )
     *
     * @param brokerBean 经纪人数据
     * @param city           城市id
     * @param cityName       城市名称
     */
    public static RongYunUser addToRongYunUserFromSecondHand(HouseSourceInfoEntity.DataBean.BrokerSourceListBean brokerBean, String city, String cityName) {
        RongYunUser rongYunUser = new RongYunUser();
        rongYunUser.setName(brokerBean.getOwner_name());
        rongYunUser.setForumNickname(brokerBean.getSource_name());
        rongYunUser.setSource(brokerBean.getSource());
        // The prefix here depends on source_type rather than source: "6" gives W_ and anything
        // else gives J_. The id is prefixed unconditionally.
        if ("6".equals(brokerBean.getSource_type())) {
            rongYunUser.setRongYunUserId("W_" + brokerBean.getBroker_id());
        } else {
            rongYunUser.setRongYunUserId("J_" + brokerBean.getBroker_id());
        }

        rongYunUser.setPortraitUri(brokerBean.getSource_logo());
        rongYunUser.setBokrerUserName(TextUtils.isEmpty(brokerBean.getOwner_phone()) ? brokerBean.getService_phone() : brokerBean.getOwner_phone());
        rongYunUser.setCity(city);
        rongYunUser.setCityName(cityName);
        return rongYunUser;
    }

    public String getRongYunUserId() {
        return rongYunUserId;
    }

    public void setRongYunUserId(String rongYunUserId) {
        this.rongYunUserId = rongYunUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getForumNickname() {
        return forumNickname;
    }

    public void setForumNickname(String forumNickname) {
        this.forumNickname = forumNickname;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getBokrerUserName() {
        return bokrerUserName;
    }

    public void setBokrerUserName(String bokrerUserName) {
        this.bokrerUserName = bokrerUserName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
