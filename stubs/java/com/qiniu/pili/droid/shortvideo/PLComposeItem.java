// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: one image or clip of a composed video.
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {

    public enum ItemType {
        VIDEO, IMAGE
    }

    final String filePath;
    ItemType itemType = ItemType.VIDEO;
    long durationMs;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public PLComposeItem setItemType(ItemType itemType) {
        this.itemType = itemType;
        return this;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }
}
