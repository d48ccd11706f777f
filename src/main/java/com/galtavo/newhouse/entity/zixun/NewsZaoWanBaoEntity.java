/*
 * Serializable list of NewsZaowanbaoList issues. Each issue has banner, periods and create_time
 * strings plus two lists: redian entries with image, name, abstract and url, and yaowen entries
 * with name and url. Every type here is read-only, and the list getters return the stored lists as
 * they are, so edits through them change this object.
 */
package com.galtavo.newhouse.entity.zixun;

import java.io.Serializable;
import java.util.List;

public class NewsZaoWanBaoEntity implements Serializable {
    private List<NewsZaowanbaoList> list;

    public List<NewsZaowanbaoList> getList() {
        return list;
    }

    public static class NewsZaowanbaoList implements Serializable {
        private String banner;
        private String periods;
        private String create_time;
        private List<Redian> redian;
        private List<Yaowen> yaowen;

        public String getBanner() {
            return banner;
        }

        public String getPeriods() {
            return periods;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<Redian> getRedian() {
            return redian;
        }

        public List<Yaowen> getYaowen() {
            return yaowen;
        }
    }

    public static class Redian implements Serializable {
        private String news_img;
        private String new_name;
        private String new_abstract;
        private String url;

        public String getNews_img() {
            return news_img;
        }

        public String getNew_name() {
            return new_name;
        }

        public String getNew_abstract() {
            return new_abstract;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Shares new_name and url with Redian but is a separate type, so the two lists can't be mixed.
     */
    public static class Yaowen implements Serializable {
        private String new_name;
        private String url;

        public String getNew_name() {
            return new_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
