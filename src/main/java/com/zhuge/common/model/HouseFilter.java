/*
 * Holds six integer listing counts and renders them in toString. Nothing here derives one count
 * from another or checks that they add up.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class HouseFilter implements Serializable {
    /**
     * count_house : 256
     * total_house : 276
     * fake_house : 0
     * repeat_house : 22
     * agent : 8
     * count_complex : 0
     */

    private int count_house;
    /**
     * Every count is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int total_house;
    private int fake_house;
    private int repeat_house;
    private int agent;
    private int count_complex;

    /**
     * Accessors store and return values unchanged, and negative counts are accepted.
     */
    public int getCount_complex() {
        return count_complex;
    }

    public void setCount_complex(int count_complex) {
        this.count_complex = count_complex;
    }

    public int getCount_house() {
        return count_house;
    }

    public void setCount_house(int count_house) {
        this.count_house = count_house;
    }

    public int getFake_house() {
        return fake_house;
    }

    public void setFake_house(int fake_house) {
        this.fake_house = fake_house;
    }

    public int getRepeat_house() {
        return repeat_house;
    }

    public void setRepeat_house(int repeat_house) {
        this.repeat_house = repeat_house;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public int getTotal_house() {
        return total_house;
    }

    public void setTotal_house(int total_house) {
        this.total_house = total_house;
    }

    /**
     * Output lists all six fields in declaration order. For the sample values above it gives
     * HouseFilter{count_house=256, total_house=276, fake_house=0, repeat_house=22, agent=8,
     * count_complex=0}.
     */
    @Override
    public String toString() {
        return "HouseFilter{" +
                "count_house=" + count_house +
                ", total_house=" + total_house +
                ", fake_house=" + fake_house +
                ", repeat_house=" + repeat_house +
                ", agent=" + agent +
                ", count_complex=" + count_complex +
                '}';
    }
}
