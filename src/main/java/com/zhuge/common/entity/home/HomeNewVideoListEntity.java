/*
 * Holds a list of HomeVideoListEntity.DataBean, reusing that item type rather than defining its
 * own.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeNewVideoListEntity implements Serializable {
    private List<HomeVideoListEntity.DataBean> data;

    public List<HomeVideoListEntity.DataBean> getData() {
        return data;
    }
}
