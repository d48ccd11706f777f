/*
 * Carries six int counters from a search result, such as matching houses, complexes, fake and
 * repeated listings and agents, with plain accessors and a toString that prints all six.
 */
package com.valmeza.model;

public class HourseFilter {
    private int count_complex;//搜索地所有小区
    /**
     * count_house and total_house are separate fields set independently; nothing here keeps them
     * equal.
     */
    private int count_house;//满足条件的所有房源
    private int fake_house;
    private int repeat_house;
    private int agent;//加密居间人数量（居间人：加密经纪人(agent_flag=1)+直接发布房源(agent_flag=0)）
    private int total_house;//满足条件的所有房源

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

    @Override
    public String toString() {
        // Prints count_house and total_house first, in an order that differs from the declaration
        // order; unset counters show as 0.
        return "HourseFilter{" +
                "count_house=" + count_house +
                ", total_house=" + total_house +
                ", fake_house=" + fake_house +
                ", repeat_house=" + repeat_house +
                ", agent=" + agent +
                ", count_complex=" + count_complex +
                '}';
    }
}
