/*
 * Wraps a single AgentFriendCircleEntity in jjr_house_card, which stays null until set.
 */
package com.valmeza.entity;

public class CardDataJjr {

    private AgentFriendCircleEntity jjr_house_card;

    public AgentFriendCircleEntity getJjr_house_card() {
        return jjr_house_card;
    }

    public void setJjr_house_card(AgentFriendCircleEntity jjr_house_card) {
        this.jjr_house_card = jjr_house_card;
    }

}
