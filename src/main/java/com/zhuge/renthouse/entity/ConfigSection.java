/*
 * Section item for a grouped adapter list of house configuration beans: the two-argument
 * constructor builds a header row with a title, the other wraps one configuration item.
 */
package com.zhuge.renthouse.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;

/**
 * 房源配置分组的sectionEntity
 */

public class ConfigSection extends SectionEntity<HouseDetailInfoEntity.HouseConfigpubBean> {
    public ConfigSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ConfigSection(HouseDetailInfoEntity.HouseConfigpubBean houseConfigpubBean) {
        super(houseConfigpubBean);
    }
}
