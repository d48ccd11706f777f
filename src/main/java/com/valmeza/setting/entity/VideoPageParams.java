/*
 * Bundles a HomeVideoListEntity.DataBean with an int fromType as one mutable object. They stay
 * null and 0 until their setters run.
 */
package com.valmeza.setting.entity;

import com.zhuge.common.entity.home.HomeVideoListEntity;

/**
 * 视频播放页面传递参数
 */
public class VideoPageParams {

    HomeVideoListEntity.DataBean data;

    int fromType;


    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public HomeVideoListEntity.DataBean getData() {
        return data;
    }

    public void setData(HomeVideoListEntity.DataBean data) {
        this.data = data;
    }

}
