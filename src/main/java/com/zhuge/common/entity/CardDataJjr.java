/*
 * Serializable wrapper around one AgentFriendCircleEntity; Java serialization succeeds only if
 * that wrapped object is Serializable too, or is null.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * 房源信息实体
 */

public class CardDataJjr implements Serializable {

    /**
     * 经纪人经纪人房源实体类
     */
    private AgentFriendCircleEntity jjr_house_card;


    public AgentFriendCircleEntity getJjr_house_card() {
        return jjr_house_card;
    }

    public void setJjr_house_card(AgentFriendCircleEntity jjr_house_card) {
        this.jjr_house_card = jjr_house_card;
    }
}
