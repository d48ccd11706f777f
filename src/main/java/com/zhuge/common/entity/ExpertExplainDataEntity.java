/*
 * Holds a total count and an ExpertExplainEntity list; both are private with getters only, so
 * outside code can read them but not set them.
 */
package com.zhuge.common.entity;

import java.util.List;

public class ExpertExplainDataEntity {
    private int total;

    private List<ExpertExplainEntity> list;

    public int getTotal() {
        return total;
    }

    public List<ExpertExplainEntity> getList() {
        return list;
    }
}
