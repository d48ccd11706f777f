/*
 * Holds a code and a DataBean. The DataBean contains a string p and a list of ListFinishBean
 * records, each with prices, a time, room, area and hall values and a company name. Getters and
 * setters only copy values: unset ints read 0 and unset Strings and lists read null.
 */
package com.valmeza.entity;

import java.util.List;

public class BoroughDetailsHistoryEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list_finish is null, not empty, until it is set, so callers must check it before iterating.
     */
    public static class DataBean {

        private String p;
        private List<ListFinishBean> list_finish;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public List<ListFinishBean> getList_finish() {
            return list_finish;
        }

        public void setList_finish(List<ListFinishBean> list_finish) {
            this.list_finish = list_finish;
        }

        /**
         * finish_price and finish_unit_price are ints, while house_room, house_area and house_hall
         * are Strings. Callers that compare or total the room and area values must parse them
         * first.
         */
        public static class ListFinishBean {

            private int finish_price;
            private String finish_time;
            private String house_room;
            private String house_area;
            private String house_hall;
            private String company_name;
            private int finish_unit_price;

            /**
             * An unset price reads 0, which looks the same as a real price of 0.
             */
            public int getFinish_price() {
                return finish_price;
            }

            public void setFinish_price(int finish_price) {
                this.finish_price = finish_price;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public String getHouse_room() {
                return house_room;
            }

            public void setHouse_room(String house_room) {
                this.house_room = house_room;
            }

            public String getHouse_area() {
                return house_area;
            }

            public void setHouse_area(String house_area) {
                this.house_area = house_area;
            }

            public String getHouse_hall() {
                return house_hall;
            }

            public void setHouse_hall(String house_hall) {
                this.house_hall = house_hall;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            /**
             * Stored separately from finish_price and not computed from it or from house_area.
             */
            public int getFinish_unit_price() {
                return finish_unit_price;
            }

            public void setFinish_unit_price(int finish_unit_price) {
                this.finish_unit_price = finish_unit_price;
            }
        }
    }
}
