/*
 * Wraps a HouseConfigpubBean as a section entry, either a header row with a title or an item row
 * holding the bean.
 */
package com.valmeza.renthouse.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ConfigSection extends SectionEntity<HouseDetailInfoEntity.HouseConfigpubBean> {

    public ConfigSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ConfigSection(HouseDetailInfoEntity.HouseConfigpubBean t) {
        super(t);
    }
}
