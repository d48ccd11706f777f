/*
 * Serializable holder for two String values, read and written only through plain getters and
 * setters; both start as null and nothing is checked or converted.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.io.Serializable;

public class LotteryInfoEntity implements Serializable {
    private String loupanenroll;
    private String yaohaojieguo; //摇号结果

    public String getLoupanenroll() {
        return loupanenroll;
    }

    public void setLoupanenroll(String loupanenroll) {
        this.loupanenroll = loupanenroll;
    }

    public String getYaohaojieguo() {
        return yaohaojieguo;
    }

    public void setYaohaojieguo(String yaohaojieguo) {
        this.yaohaojieguo = yaohaojieguo;
    }
}
