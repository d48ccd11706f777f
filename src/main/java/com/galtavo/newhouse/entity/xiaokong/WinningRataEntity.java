/*
 * Plain bean of five String values; unlike its neighbours in this package it does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
package com.galtavo.newhouse.entity.xiaokong;

public class WinningRataEntity {
    private String complex_type;
    private String complex_type_map;
    /**
     * lottery_sum, room_sum and winning_rate are all Strings, so no number is parsed or computed
     * here; the rate is whatever text was set, not derived from the two sums.
     */
    private String lottery_sum;
    private String room_sum;
    private String winning_rate;

    public String getComplex_type() {
        return complex_type;
    }

    public void setComplex_type(String complex_type) {
        this.complex_type = complex_type;
    }

    public String getComplex_type_map() {
        return complex_type_map;
    }

    public void setComplex_type_map(String complex_type_map) {
        this.complex_type_map = complex_type_map;
    }

    public String getLottery_sum() {
        return lottery_sum;
    }

    public void setLottery_sum(String lottery_sum) {
        this.lottery_sum = lottery_sum;
    }

    public String getRoom_sum() {
        return room_sum;
    }

    public void setRoom_sum(String room_sum) {
        this.room_sum = room_sum;
    }

    public String getWinning_rate() {
        return winning_rate;
    }

    public void setWinning_rate(String winning_rate) {
        this.winning_rate = winning_rate;
    }
}
