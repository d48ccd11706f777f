/*
 * Serializable promotion payload for a complex, with a topic list and a promotions list.
 * PromotionsBean has an id; TopicBean has the same thumb, description, name, picIcon and hdnum
 * fields but no id. All fields are read-only.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsComplexPromtopic implements Serializable {
    private List<TopicBean> topic;
    private List<PromotionsBean> promotions;

    public List<TopicBean> getTopic() {
        return topic;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    /**
     * Unlike TopicBean, a promotion carries an id.
     */
    public static class PromotionsBean implements Serializable {
        private String id;
        private String thumb;
        private String description;
        private String name;
        private String picIcon;
        private String hdnum;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getPicIcon() {
            return picIcon;
        }

        public String getHdnum() {
            return hdnum;
        }
    }

    public static class TopicBean implements Serializable {
        private String thumb;
        private String description;
        private String name;
        private String picIcon;
        private String hdnum;

        public String getThumb() {
            return thumb;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getPicIcon() {
            return picIcon;
        }

        public String getHdnum() {
            return hdnum;
        }
    }
}
