/*
 * Holds a property-detail response: error, code and message at the top level, plus one DataBean
 * with location strings and a borough_info value typed as Object. BoroughInfoBean describes one
 * concrete shape of that information as flat String fields, but nothing here converts borough_info
 * into it. A reader gets the Object from getBorough_info and has to check its runtime type before
 * casting. None of the three types declared here implements Serializable.
 */
package com.zhuge.common.entity;

/**楼盘基础信息*/
public class DetailsBoroughDataEntity {

    /**
     * Primitive ints, so an unfilled instance reads 0 for error and code, the same as an explicit
     * 0.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData is called, so readers check it before going into the location fields.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns its field directly and nothing is derived or combined, so a display that
     * wants borough_name and addr together has to join them itself.
     */
    public static class DataBean {

        private String addr;
        private String  borough_name;
        private String  line_name;
        private String  station_name;
        private String  ranges;
        private String  layout_map;
        /**楼盘详细信息，结构不固定，故以 Object 保存*/
        private  Object  borough_info ;


        public String getLayout_map() {
            return layout_map;
        }

        public void setLayout_map(String layout_map) {
            this.layout_map = layout_map;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }


        public String getBorough_name() {
            return borough_name;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public String getRanges() {
            return ranges;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        /**
         * Returns the raw Object. A caller that wants BoroughInfoBean fields tests it with
         * instanceof before casting, since casting any other shape throws ClassCastException at
         * run time.
         */
        public Object getBorough_info() {
            return borough_info;
        }

        /**
         * Accepts any object, including null or a BoroughInfoBean; no type is enforced, so a
         * reader finds whatever the last caller stored.
         */
        public void setBorough_info(Object borough_info) {
            this.borough_info = borough_info;
        }

        /**
         * A flat set of building facts in which every value is a String, even counts and ratios
         * such as borough_totalnumber, borough_green, borough_volume and the parking numbers.
         * Sorting or arithmetic on them needs parsing first; as text, "10" sorts before "9".
         */
        public static class BoroughInfoBean {

            private String borough_type;
            private String borough_address;
            private String borough_area;
            private String borough_totalarea;
            /**
             * Independent of borough_number, declared further down; each has its own accessors and
             * neither is computed from the other.
             */
            private String borough_totalnumber;
            private String borough_developer;
            private String borough_completion;
            private String borough_property_right;
            private String borough_company;
            private String borough_company_phone;
            private String borough_construct;
            private String borough_costs;
            private String borough_content;
            private String borough_green;
            private String borough_volume;
            private String huanxian;
            private String borough_park;

            public String getBorough_type() {
                return borough_type;
            }

            public void setBorough_type(String borough_type) {
                this.borough_type = borough_type;
            }

            /**Y,N
             * Y供暖N不供暖**/
            private String provide_heating ;

            /**
             * The Y/N flags are text, so compare with "Y" through equals; null, lower-case "y" or
             * any other value do not match.
             */
            public String getProvide_heating() {
                return provide_heating;
            }

            public void setProvide_heating(String provide_heating) {
                this.provide_heating = provide_heating;
            }

            /**
             * Same Y/N text convention as provide_heating; an unset value is null, not "N", so a
             * check for "N" also misses it.
             */
            public String getProvide_elevator() {
                return provide_elevator;
            }

            public void setProvide_elevator(String provide_elevator) {
                this.provide_elevator = provide_elevator;
            }

            /**
             * parking_under_num and parking_up_num are separate counts. A total needs both parsed
             * and summed, so "120" and "30" give 150. A null in either must be handled first,
             * since Integer.parseInt(null) throws NumberFormatException.
             */
            public String getParking_under_num() {
                return parking_under_num;
            }

            public void setParking_under_num(String parking_under_num) {
                this.parking_under_num = parking_under_num;
            }

            public String getParking_up_num() {
                return parking_up_num;
            }

            public void setParking_up_num(String parking_up_num) {
                this.parking_up_num = parking_up_num;
            }

            /**Y,N
             * Y有N没有**/
            private String provide_elevator;
            private String parking_under_num;
            private String parking_up_num;

            /**
             * A separate field from borough_type, with its own accessors; setting one never
             * changes the other.
             */
            private String borough_buildingType;

            public String getBorough_buildingType() {
                return borough_buildingType;
            }

            public void setBorough_buildingType(String borough_buildingType) {
                this.borough_buildingType = borough_buildingType;
            }


            /**
             * Declared apart from borough_totalnumber and never filled from it.
             */
            private String borough_number;



            public String getBorough_address() {
                return borough_address;
            }

            public void setBorough_address(String borough_address) {
                this.borough_address = borough_address;
            }

            public String getBorough_completion() {
                return borough_completion;
            }

            public void setBorough_completion(String borough_completion) {
                this.borough_completion = borough_completion;
            }

            public String getBorough_company() {
                return borough_company;
            }

            public void setBorough_company(String borough_company) {
                this.borough_company = borough_company;
            }

            public String getBorough_developer() {
                return borough_developer;
            }

            public void setBorough_developer(String borough_developer) {
                this.borough_developer = borough_developer;
            }

            public String getBorough_costs() {
                return borough_costs;
            }

            public void setBorough_costs(String borough_costs) {
                this.borough_costs = borough_costs;
            }

            public String getBorough_content() {
                return borough_content;
            }

            public void setBorough_content(String borough_content) {
                this.borough_content = borough_content;
            }

            public String getHuanxian() {
                return huanxian;
            }

            public void setHuanxian(String huanxian) {
                this.huanxian = huanxian;
            }

            public String getBorough_property_right() {
                return borough_property_right;
            }

            public void setBorough_property_right(String borough_property_right) {
                this.borough_property_right = borough_property_right;
            }



            public String getBorough_construct() {
                return borough_construct;
            }

            public void setBorough_construct(String borough_construct) {
                this.borough_construct = borough_construct;
            }

            public String getBorough_area() {
                return borough_area;
            }

            public void setBorough_area(String borough_area) {
                this.borough_area = borough_area;
            }

            public String getBorough_totalarea() {
                return borough_totalarea;
            }

            public void setBorough_totalarea(String borough_totalarea) {
                this.borough_totalarea = borough_totalarea;
            }

            public String getBorough_number() {
                return borough_number;
            }

            public void setBorough_number(String borough_number) {
                this.borough_number = borough_number;
            }

            public String getBorough_totalnumber() {
                return borough_totalnumber;
            }

            public void setBorough_totalnumber(String borough_totalnumber) {
                this.borough_totalnumber = borough_totalnumber;
            }

            public String getBorough_green() {
                return borough_green;
            }

            public void setBorough_green(String borough_green) {
                this.borough_green = borough_green;
            }

            public String getBorough_volume() {
                return borough_volume;
            }

            public void setBorough_volume(String borough_volume) {
                this.borough_volume = borough_volume;
            }

            public String getBorough_company_phone() {
                return borough_company_phone;
            }

            public void setBorough_company_phone(String borough_company_phone) {
                this.borough_company_phone = borough_company_phone;
            }

            public String getBorough_park() {
                return borough_park;
            }

            public void setBorough_park(String borough_park) {
                this.borough_park = borough_park;
            }
        }
    }
}
