/*
 * Bundles the detail view of one entrusted listing: a PriceInfoBean, a TrendsInfoBean, the
 * EntrustHouseInfo record itself, and a completion degree. Trend data nests three levels: a map
 * from String keys to AvgTrendInfoBean, and each of those holds a PriceInfo for borough and for
 * cityarea plus a list for cityarea2. Every price stays a string as given.
 */
package com.zhuge.secondhouse.entitys;

import java.util.HashMap;
import java.util.List;

public class EntrustDetailInfo {
    private PriceInfoBean price_info;
    private TrendsInfoBean trends;
    private EntrustHouseInfo entrust_info;
    /**
     * This value is separate from the completion_degree inside entrust_info, and nothing here
     * keeps the two in step.
     */
    private String completion_degree;


    public PriceInfoBean getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfoBean price_info) {
        this.price_info = price_info;
    }

    public TrendsInfoBean getTrends() {
        return trends;
    }

    public void setTrends(TrendsInfoBean trends) {
        this.trends = trends;
    }

    public EntrustHouseInfo getEntrust_info() {
        return entrust_info;
    }

    public void setEntrust_info(EntrustHouseInfo entrust_info) {
        this.entrust_info = entrust_info;
    }

    public String getCompletion_degree() {
        return completion_degree;
    }

    public void setCompletion_degree(String completion_degree) {
        this.completion_degree = completion_degree;
    }

    /**
     * Like every bean in this class, this is an inner class, so creating one needs an
     * EntrustDetailInfo instance, as in detail.new PriceInfoBean().
     */
    public class PriceInfoBean {

        /**
         * house_price and house_average_price sit beside the valuation pair below. All four are
         * text, so any comparison between them needs parsing first.
         */
        private String house_price;
        private String house_average_price;
        private String valuation_price;
        private String valuation_average_price;

        public String getHouse_price() {
            return house_price;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public String getHouse_average_price() {
            return house_average_price;
        }

        public void setHouse_average_price(String house_average_price) {
            this.house_average_price = house_average_price;
        }

        public String getValuation_price() {
            return valuation_price;
        }

        public void setValuation_price(String valuation_price) {
            this.valuation_price = valuation_price;
        }

        public String getValuation_average_price() {
            return valuation_average_price;
        }

        public void setValuation_average_price(String valuation_average_price) {
            this.valuation_average_price = valuation_average_price;
        }
    }

    public class TrendsInfoBean {

        /**
         * The declared type is HashMap, not Map, so the setter accepts only a HashMap or a
         * subclass. Keys are plain strings, and a HashMap keeps no iteration order.
         */
        private HashMap<String, AvgTrendInfoBean> avg_trend;

        public HashMap<String, AvgTrendInfoBean> getAvg_trend() {
            return avg_trend;
        }

        public void setAvg_trend(HashMap<String, AvgTrendInfoBean> avg_trend) {
            this.avg_trend = avg_trend;
        }
    }


    public class AvgTrendInfoBean {
        private PriceInfo borough;
        private PriceInfo cityarea;
        /**
         * Unlike borough and cityarea, this level holds a list, so it can carry several PriceInfo
         * entries, each pairing a name with a price.
         */
        private List<PriceInfo> cityarea2;

        public PriceInfo getBorough() {
            return borough;
        }

        public void setBorough(PriceInfo borough) {
            this.borough = borough;
        }

        public PriceInfo getCityarea() {
            return cityarea;
        }

        public void setCityarea(PriceInfo cityarea) {
            this.cityarea = cityarea;
        }

        public List<PriceInfo> getCityarea2() {
            return cityarea2;
        }

        public void setCityarea2(List<PriceInfo> cityarea2) {
            this.cityarea2 = cityarea2;
        }
    }

    public class PriceInfo {
        private String price;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
