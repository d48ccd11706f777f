/*
 * Holds a name, a rank_type and a description, and defines four int constants for rank_type;
 * instances can go through Java serialization.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class RankType implements Serializable{

    // 1=人气榜 2=热评榜 3=关注榜  4=热销榜
    public static final int TYPE_RENQI = 1;
    public static final int TYPE_REPING = 2;
    public static final int TYPE_GUANZHU = 3;
    public static final int TYPE_REXIAO = 4;

    private String name;
    /**
     * The setter accepts any int and does not check it against the four constants; a value never
     * set reads 0, which none of them uses.
     */
    private int rank_type;
    private String rank_desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public String getRank_desc() {
        return rank_desc;
    }

    public void setRank_desc(String rank_desc) {
        this.rank_desc = rank_desc;
    }
}
