/*
 * Wraps a list of OmPushMessageEntity items, readable through a getter only.
 */
package com.zhuge.common.entity;

import java.util.List;

public class OmPushMessageData {
    private List<OmPushMessageEntity> list;
    
    public List<OmPushMessageEntity> getList() {
        return list;
    }

}
