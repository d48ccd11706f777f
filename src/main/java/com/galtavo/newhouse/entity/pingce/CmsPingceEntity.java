/*
 * Serializable wrapper around a list of CmsPingceData entries. Each entry carries id and text
 * fields, a broker, picture url strings, a list of PingCeVideo pic-and-video pairs and a ctime
 * string. The list getters return the stored lists themselves, so a caller that edits them changes
 * this object. Only good_status and goods can be replaced after loading, through their setters.
 */
package com.galtavo.newhouse.entity.pingce;

import com.zhuge.common.entity.PingCeBroker;

import java.io.Serializable;
import java.util.List;

public class CmsPingceEntity implements Serializable {
    private List<CmsPingceData> evaluations;

    public List<CmsPingceData> getEvaluations() {
        return evaluations;
    }

    public static class CmsPingceData implements Serializable {
        private String id;
        private String customer_id;
        private String good_status;
        private String goods;
        /**
         * The field is not transient, so Java serialization of a CmsPingceData also needs
         * PingCeBroker to be Serializable.
         */
        private PingCeBroker broker;
        private String content;
        /**
         * No setter exists, so within this class it keeps the value it was created with, false by
         * default.
         */
        private boolean expand;
        private List<String> picture;
        private List<PingCeVideo> videos;
        private String ctime;

        public String getId() {
            return id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getGood_status() {
            return good_status;
        }

        public void setGood_status(String good_status) {
            this.good_status = good_status;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public PingCeBroker getBroker() {
            return broker;
        }

        public String getContent() {
            return content;
        }

        public boolean isExpand() {
            return expand;
        }

        public List<String> getPicture() {
            return picture;
        }

        public List<PingCeVideo> getVideos() {
            return videos;
        }

        public String getCtime() {
            return ctime;
        }
    }

    public static class PingCeVideo implements Serializable {
        private String pic;
        private String video;

        public String getPic() {
            return pic;
        }

        public String getVideo() {
            return video;
        }
    }
}
