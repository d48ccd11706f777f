/*
 * Holds the parsed form of a JSON report response. A top-level envelope with code, traceId,
 * message and totalRuntime wraps a DataBean, which carries a total and a list of per-complex
 * report entries. Gson fills these classes by reflection: it matches JSON keys to field names,
 * ignores keys with no matching field, and uses @SerializedName for keys that begin with a digit,
 * since such keys cannot be Java field names. Each ListBean groups one complex's sections as
 * static nested beans, several of which hold further lists of nearby items. No bean validates or
 * computes anything, so absent keys leave numbers at zero and objects, strings and lists null.
 */
package com.galtavo.newhouse.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope that Gson builds from a response body. It has only the implicit no-argument
 * constructor, which Gson calls before it assigns fields one by one. No field has an initializer,
 * so anything the response lacks keeps its Java default.
 */
public class CmsComplexReportEntity {

    /**
     * Read as an int, so a missing key gives 0. An out-of-range value, or a fractional one such as
     * 1.5, makes the whole parse fail rather than being truncated. Nothing in this class
     * interprets the value; callers decide what it means for the data below.
     */
    private int code;
    /**
     * Stored exactly as received. It is null when the response has no traceId key or sends it as
     * JSON null.
     */
    private String traceId;
    /**
     * Stored as received, with no trimming. Like traceId, it is null when the key is absent.
     */
    private String message;
    /**
     * The payload. Gson leaves it null when the key is absent or explicitly null, so a reader must
     * test it before calling getList() on it.
     */
    private DataBean data;
    /**
     * A double, so both integer and fractional JSON numbers fit. An absent key reads as 0.0, which
     * cannot be told apart from a real zero.
     */
    private double totalRuntime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are seen by
     * anyone else holding this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference without copying. Passing null is accepted, and later calls to
     * getData() then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public double getTotalRuntime() {
        return totalRuntime;
    }

    public void setTotalRuntime(double totalRuntime) {
        this.totalRuntime = totalRuntime;
    }

    /**
     * Declared static so Gson can create it on its own, without an enclosing envelope instance. A
     * non-static inner class would need an outer object to be built first.
     */
    public static class DataBean {

        /**
         * Taken verbatim from the response. Nothing here ties it to list.size(), so a response
         * with total 37 and ten list entries is stored exactly that way.
         */
        private int total;
        /**
         * Null when the key is absent, but an empty list when the JSON array is empty. Readers
         * should handle both cases before iterating.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the stored list itself. Adding or removing entries through it changes this
         * DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference as is. Later changes the caller makes to that list
         * show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One report entry. Each section field below is an independent nested object that can be
         * absent on its own. A walk such as getComplex_traffic().getBus_info().getNearest_bus()
         * therefore needs a null check at each step.
         */
        public static class ListBean {

            private ComplexInfoBean complex_info;
            private ComplexPriceBean complex_price;
            private ComplexLocationBean complex_location;
            private ComplexPropertyBean complex_property;
            /**
             * Filled from the key complex_rim. Its contents are described by ComplexRimBean below.
             */
            private ComplexRimBean complex_rim;
            /**
             * Scores for this entry's sections. They are a separate object from the score fields
             * kept inside each section bean.
             */
            private ComplexScoreInfoBean complex_score_info;
            private ComplexTrafficBean complex_traffic;
            private ComplexSupportBean complex_support;
            private ComplexHospitalBean complex_hospital;
            private ComplexEducationBean complex_education;
            private ComplexHousetypeBean complex_housetype;
            /**
             * Title and subtitle are stored as plain strings. Either can be null on its own.
             */
            private String report_title;
            private String report_subtitle;
            /**
             * Kept as the raw string from the response, with no format check.
             */
            private String domain_pinyin;
            /**
             * A plain String that is not parsed or checked here. A malformed value only surfaces
             * where some caller tries to use it.
             */
            private String report_url;
            /**
             * An int, so a value above Integer.MAX_VALUE (2147483647), or one with a fractional
             * part, fails the parse instead of wrapping around.
             */
            private int ctime;
            /**
             * Strings in the order of the JSON array. Gson keeps duplicates, so a tag listed twice
             * appears twice.
             */
            private List<String> report_tag;
            /**
             * Separate from complex_info's own complex_id. Each is filled from its own key and
             * nothing here keeps them equal, so code that relies on one should read that one.
             */
            private int complex_id;
            /**
             * Declared after the other sections, but Gson matches by key, not by position. Where
             * this object appears inside the JSON entry makes no difference.
             */
            private ComplexAnalysisBean complex_analysis;  // 小区价值分析

            public ComplexInfoBean getComplex_info() {
                return complex_info;
            }

            public void setComplex_info(ComplexInfoBean complex_info) {
                this.complex_info = complex_info;
            }

            public ComplexPriceBean getComplex_price() {
                return complex_price;
            }

            public void setComplex_price(ComplexPriceBean complex_price) {
                this.complex_price = complex_price;
            }

            public ComplexLocationBean getComplex_location() {
                return complex_location;
            }

            public void setComplex_location(ComplexLocationBean complex_location) {
                this.complex_location = complex_location;
            }

            public ComplexPropertyBean getComplex_property() {
                return complex_property;
            }

            public void setComplex_property(ComplexPropertyBean complex_property) {
                this.complex_property = complex_property;
            }

            public ComplexRimBean getComplex_rim() {
                return complex_rim;
            }

            public void setComplex_rim(ComplexRimBean complex_rim) {
                this.complex_rim = complex_rim;
            }

            public ComplexScoreInfoBean getComplex_score_info() {
                return complex_score_info;
            }

            public void setComplex_score_info(ComplexScoreInfoBean complex_score_info) {
                this.complex_score_info = complex_score_info;
            }

            public ComplexTrafficBean getComplex_traffic() {
                return complex_traffic;
            }

            public void setComplex_traffic(ComplexTrafficBean complex_traffic) {
                this.complex_traffic = complex_traffic;
            }

            public ComplexSupportBean getComplex_support() {
                return complex_support;
            }

            public void setComplex_support(ComplexSupportBean complex_support) {
                this.complex_support = complex_support;
            }

            public ComplexHospitalBean getComplex_hospital() {
                return complex_hospital;
            }

            public void setComplex_hospital(ComplexHospitalBean complex_hospital) {
                this.complex_hospital = complex_hospital;
            }

            public ComplexEducationBean getComplex_education() {
                return complex_education;
            }

            public void setComplex_education(ComplexEducationBean complex_education) {
                this.complex_education = complex_education;
            }

            public ComplexHousetypeBean getComplex_housetype() {
                return complex_housetype;
            }

            public void setComplex_housetype(ComplexHousetypeBean complex_housetype) {
                this.complex_housetype = complex_housetype;
            }

            /**
             * Returns 0 both when the key is absent and when the response sends 0. The two cases
             * cannot be told apart from this getter.
             */
            public int getComplex_id() {
                return complex_id;
            }

            public void setComplex_id(int complex_id) {
                this.complex_id = complex_id;
            }

            public String getReport_title() {
                return report_title;
            }

            public void setReport_title(String report_title) {
                this.report_title = report_title;
            }

            public String getReport_subtitle() {
                return report_subtitle;
            }

            public void setReport_subtitle(String report_subtitle) {
                this.report_subtitle = report_subtitle;
            }

            public String getDomain_pinyin() {
                return domain_pinyin;
            }

            public void setDomain_pinyin(String domain_pinyin) {
                this.domain_pinyin = domain_pinyin;
            }

            public String getReport_url() {
                return report_url;
            }

            public void setReport_url(String report_url) {
                this.report_url = report_url;
            }

            /**
             * Returns the int exactly as parsed. No conversion into a time type happens here.
             */
            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            /**
             * Returns the live list, or null when the response carried no tags.
             */
            public List<String> getReport_tag() {
                return report_tag;
            }

            public void setReport_tag(List<String> report_tag) {
                this.report_tag = report_tag;
            }

            /**
             * Null when the entry has no analysis section, so check it before reading the title or
             * content.
             */
            public ComplexAnalysisBean getComplex_analysis() {
                return complex_analysis;
            }

            public void setComplex_analysis(ComplexAnalysisBean complex_analysis) {
                this.complex_analysis = complex_analysis;
            }
            /**
             * 小区价值分析实体类
             */
            public static class ComplexAnalysisBean{
                /**
                 * Both strings are stored as sent. Either can be null on its own if the response
                 * carries only one of the two keys.
                 */
                private String analysis_title;
                private String analysis_content;

                public String getAnalysis_title() {
                    return analysis_title;
                }

                public void setAnalysis_title(String analysis_title) {
                    this.analysis_title = analysis_title;
                }

                public String getAnalysis_content() {
                    return analysis_content;
                }

                public void setAnalysis_content(String analysis_content) {
                    this.analysis_content = analysis_content;
                }
            }

            /**
             * 户型实体类
             */
            public static class ComplexHousetypeBean{
                /**
                 * Kept verbatim, like housetype_list_url below. Nothing loads or checks it here.
                 */
                private String housetype_pic;
                private String housetype_list_url;
                /**
                 * A reported count, kept apart from main_housetype. Nothing ties it to
                 * main_housetype.size() or reconciles the two.
                 */
                private int housetype_num;
                /**
                 * The four bounds are independent doubles. Nothing checks that a min is at most
                 * its max, and a missing key leaves 0.0. So a range of 0.0 to 250.0 can come from
                 * a response that simply omitted min_price.
                 */
                private double max_price;
                private double min_price;
                private double max_area;
                private double min_area;
                /**
                 * Null when absent. Otherwise it holds one MainHousetypeBean per JSON array
                 * element, in array order.
                 */
                private List<MainHousetypeBean> main_housetype;

                /**
                 * Declared static so Gson can build one per array element. Each element is read on
                 * its own, so an entry lacking house_total_price just gets 0.0 for that field.
                 */
                public static class MainHousetypeBean{
                    /**
                     * Kept verbatim as text.
                     */
                    private String addfinger_pic_url;
                    private String housetype_name;
                    /**
                     * Area and total price are separate doubles, and no unit price is derived from
                     * them. A caller wanting one must divide and guard against the 0.0 that an
                     * absent area produces: 300.0 / 0.0 gives Infinity.
                     */
                    private double house_type_area;
                    private double house_total_price;

                    public String getAddfinger_pic_url() {
                        return addfinger_pic_url;
                    }

                    public void setAddfinger_pic_url(String addfinger_pic_url) {
                        this.addfinger_pic_url = addfinger_pic_url;
                    }

                    public String getHousetype_name() {
                        return housetype_name;
                    }

                    public void setHousetype_name(String housetype_name) {
                        this.housetype_name = housetype_name;
                    }

                    public double getHouse_type_area() {
                        return house_type_area;
                    }

                    public void setHouse_type_area(double house_type_area) {
                        this.house_type_area = house_type_area;
                    }

                    public double getHouse_total_price() {
                        return house_total_price;
                    }

                    public void setHouse_total_price(double house_total_price) {
                        this.house_total_price = house_total_price;
                    }
                }

                public String getHousetype_pic() {
                    return housetype_pic;
                }

                public void setHousetype_pic(String housetype_pic) {
                    this.housetype_pic = housetype_pic;
                }

                public String getHousetype_list_url() {
                    return housetype_list_url;
                }

                public void setHousetype_list_url(String housetype_list_url) {
                    this.housetype_list_url = housetype_list_url;
                }

                public int getHousetype_num() {
                    return housetype_num;
                }

                public void setHousetype_num(int housetype_num) {
                    this.housetype_num = housetype_num;
                }

                public double getMax_price() {
                    return max_price;
                }

                public void setMax_price(double max_price) {
                    this.max_price = max_price;
                }

                public double getMin_price() {
                    return min_price;
                }

                public void setMin_price(double min_price) {
                    this.min_price = min_price;
                }

                public double getMax_area() {
                    return max_area;
                }

                public void setMax_area(double max_area) {
                    this.max_area = max_area;
                }

                public double getMin_area() {
                    return min_area;
                }

                public void setMin_area(double min_area) {
                    this.min_area = min_area;
                }

                /**
                 * Returns the stored list itself. Edits through it change this bean.
                 */
                public List<MainHousetypeBean> getMain_housetype() {
                    return main_housetype;
                }

                public void setMain_housetype(List<MainHousetypeBean> main_housetype) {
                    this.main_housetype = main_housetype;
                }
            }

            /**
             * 教育配套实体类
             */
            public static class ComplexEducationBean{
                /**
                 * Free text stored as received. Nothing here builds it from the counts below.
                 */
                private String content;
                /**
                 * Java identifiers cannot start with a digit, so the field carries the _$ prefix
                 * and this annotation binds it to the JSON key 3km_school_num. A key spelled
                 * _$3km_school_num would be ignored, and writing the bean back out with Gson emits
                 * 3km_school_num.
                 */
                @SerializedName("3km_school_num")
                private int _$3km_school_num;
                /**
                 * A plain name, so its JSON key is the field name itself. It pairs with the 3km
                 * count above, but the two are read independently.
                 */
                private int area_school_num;
                /**
                 * Same digit-key mapping as above. Without the annotation, this count would stay
                 * at 0 and no error would be raised.
                 */
                @SerializedName("3km_school_ks")
                private int _$3km_school_ks;
                private int area_school_ks;
                @SerializedName("3km_school_ms")
                private int _$3km_school_ms;
                private int area_school_ms;
                /**
                 * Uses the same annotation mapping as the other 3km counts in this bean.
                 */
                @SerializedName("3km_school_es")
                private int _$3km_school_es;
                private int area_school_es;
                /**
                 * The last of the digit-keyed counts here. Its area_ counterpart follows directly
                 * below.
                 */
                @SerializedName("3km_school_us")
                private int _$3km_school_us;
                private int area_school_us;
                /**
                 * An int stored beside the double education_score. Nothing here divides one by the
                 * other, and a missing school_max reads as 0. Any ratio a caller computes must
                 * guard that zero, since 7.5 divided by 0 gives Infinity in double arithmetic.
                 */
                private int school_max;
                /**
                 * Independent of ComplexScoreInfoBean.education_score. The two sit under separate
                 * keys in separate objects and can disagree.
                 */
                private double education_score;
                /**
                 * Null when absent. Otherwise it keeps the order of the JSON array, so no sorting
                 * by distance happens here.
                 */
                private List<SchoolListBean> school_list;

                /**
                 * One entry per array element. The three labels are free strings, and no fixed set
                 * of values is enforced.
                 */
                public static class SchoolListBean{
                    /**
                     * Stored in whatever unit the response uses. The bean does no conversion or
                     * rounding.
                     */
                    private double straight_distance;
                    private String school_name;
                    private String school_level;
                    private String school_type;

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }

                    public String getSchool_name() {
                        return school_name;
                    }

                    public void setSchool_name(String school_name) {
                        this.school_name = school_name;
                    }

                    public String getSchool_level() {
                        return school_level;
                    }

                    public void setSchool_level(String school_level) {
                        this.school_level = school_level;
                    }

                    public String getSchool_type() {
                        return school_type;
                    }

                    public void setSchool_type(String school_type) {
                        this.school_type = school_type;
                    }
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Accessor names keep the field's _$ prefix. They have no effect on Gson, which
                 * reads and writes the field directly rather than calling getters or setters.
                 */
                public int get_$3km_school_num() {
                    return _$3km_school_num;
                }

                /**
                 * Writes the field directly. When the bean is serialized, the value goes out under
                 * 3km_school_num because of the annotation, not the method name.
                 */
                public void set_$3km_school_num(int _$3km_school_num) {
                    this._$3km_school_num = _$3km_school_num;
                }

                public int getArea_school_num() {
                    return area_school_num;
                }

                public void setArea_school_num(int area_school_num) {
                    this.area_school_num = area_school_num;
                }

                public int get_$3km_school_ks() {
                    return _$3km_school_ks;
                }

                public void set_$3km_school_ks(int _$3km_school_ks) {
                    this._$3km_school_ks = _$3km_school_ks;
                }

                public int getArea_school_ks() {
                    return area_school_ks;
                }

                public void setArea_school_ks(int area_school_ks) {
                    this.area_school_ks = area_school_ks;
                }

                public int get_$3km_school_ms() {
                    return _$3km_school_ms;
                }

                public void set_$3km_school_ms(int _$3km_school_ms) {
                    this._$3km_school_ms = _$3km_school_ms;
                }

                public int getArea_school_ms() {
                    return area_school_ms;
                }

                public void setArea_school_ms(int area_school_ms) {
                    this.area_school_ms = area_school_ms;
                }

                public int get_$3km_school_es() {
                    return _$3km_school_es;
                }

                public void set_$3km_school_es(int _$3km_school_es) {
                    this._$3km_school_es = _$3km_school_es;
                }

                public int getArea_school_es() {
                    return area_school_es;
                }

                public void setArea_school_es(int area_school_es) {
                    this.area_school_es = area_school_es;
                }

                public int get_$3km_school_us() {
                    return _$3km_school_us;
                }

                public void set_$3km_school_us(int _$3km_school_us) {
                    this._$3km_school_us = _$3km_school_us;
                }

                public int getArea_school_us() {
                    return area_school_us;
                }

                public void setArea_school_us(int area_school_us) {
                    this.area_school_us = area_school_us;
                }

                public int getSchool_max() {
                    return school_max;
                }

                public void setSchool_max(int school_max) {
                    this.school_max = school_max;
                }

                public double getEducation_score() {
                    return education_score;
                }

                public void setEducation_score(double education_score) {
                    this.education_score = education_score;
                }

                /**
                 * Returns the stored list, or null when the response carried no school_list.
                 */
                public List<SchoolListBean> getSchool_list() {
                    return school_list;
                }

                public void setSchool_list(List<SchoolListBean> school_list) {
                    this.school_list = school_list;
                }
            }

            /**
             * 医院配套实体类
             */
            public static class ComplexHospitalBean{
                /**
                 * A single object separate from hospital_list. Nothing checks that it also appears
                 * in the list or that its distance is the smallest there.
                 */
                private NearestHospitalBean nearest_hospital;
                /**
                 * An int beside the double hospital_score. The score is not clamped to it.
                 */
                private int hospital_max;
                @SerializedName("3km_hospital_num")
                private int _$3km_hospital_num;
                /**
                 * Without this annotation, Gson would look for a key named _$3km_hospital_top2 and
                 * leave the count at 0.
                 */
                @SerializedName("3km_hospital_top2")
                private int _$3km_hospital_top2;
                /**
                 * Same mapping rule. Removing the annotation would silently break reading this
                 * count.
                 */
                @SerializedName("3km_hospital_top3")
                private int _$3km_hospital_top3;
                /**
                 * The three area counts use plain names, so their JSON keys match the field names
                 * directly.
                 */
                private int area_hospital_num;
                private int area_hospital_top2;
                private int area_hospital_top3;
                /**
                 * Separate from ComplexScoreInfoBean.hospital_score. The two are filled from
                 * different places in the JSON.
                 */
                private double hospital_score;
                /**
                 * Null when absent. Otherwise it holds one HospitalListBean per array element, in
                 * array order.
                 */
                private List<HospitalListBean> hospital_list;

                /**
                 * Has the same three fields as HospitalListBean in a different order. Gson matches
                 * keys by name, so the order has no effect, but the two types are not
                 * interchangeable in Java.
                 */
                public static class NearestHospitalBean{
                    private String hospital_name;
                    private String hospital_type;
                    private double straight_distance;

                    public String getHospital_name() {
                        return hospital_name;
                    }

                    public void setHospital_name(String hospital_name) {
                        this.hospital_name = hospital_name;
                    }

                    public String getHospital_type() {
                        return hospital_type;
                    }

                    public void setHospital_type(String hospital_type) {
                        this.hospital_type = hospital_type;
                    }

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }
                }

                /**
                 * A separate type from NearestHospitalBean. Moving an element between the two
                 * means copying each field.
                 */
                public static class HospitalListBean{
                    private double straight_distance;
                    private String hospital_name;
                    private String hospital_type;

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }

                    public String getHospital_name() {
                        return hospital_name;
                    }

                    public void setHospital_name(String hospital_name) {
                        this.hospital_name = hospital_name;
                    }

                    public String getHospital_type() {
                        return hospital_type;
                    }

                    public void setHospital_type(String hospital_type) {
                        this.hospital_type = hospital_type;
                    }
                }

                /**
                 * Returns null when the response has no nearest_hospital, so check it before
                 * reading its name or distance.
                 */
                public NearestHospitalBean getNearest_hospital() {
                    return nearest_hospital;
                }

                public void setNearest_hospital(NearestHospitalBean nearest_hospital) {
                    this.nearest_hospital = nearest_hospital;
                }

                public int getHospital_max() {
                    return hospital_max;
                }

                public void setHospital_max(int hospital_max) {
                    this.hospital_max = hospital_max;
                }

                public int get_$3km_hospital_num() {
                    return _$3km_hospital_num;
                }

                public void set_$3km_hospital_num(int _$3km_hospital_num) {
                    this._$3km_hospital_num = _$3km_hospital_num;
                }

                public int get_$3km_hospital_top2() {
                    return _$3km_hospital_top2;
                }

                public void set_$3km_hospital_top2(int _$3km_hospital_top2) {
                    this._$3km_hospital_top2 = _$3km_hospital_top2;
                }

                public int get_$3km_hospital_top3() {
                    return _$3km_hospital_top3;
                }

                public void set_$3km_hospital_top3(int _$3km_hospital_top3) {
                    this._$3km_hospital_top3 = _$3km_hospital_top3;
                }

                public int getArea_hospital_num() {
                    return area_hospital_num;
                }

                public void setArea_hospital_num(int area_hospital_num) {
                    this.area_hospital_num = area_hospital_num;
                }

                public int getArea_hospital_top2() {
                    return area_hospital_top2;
                }

                public void setArea_hospital_top2(int area_hospital_top2) {
                    this.area_hospital_top2 = area_hospital_top2;
                }

                public int getArea_hospital_top3() {
                    return area_hospital_top3;
                }

                public void setArea_hospital_top3(int area_hospital_top3) {
                    this.area_hospital_top3 = area_hospital_top3;
                }

                public double getHospital_score() {
                    return hospital_score;
                }

                public void setHospital_score(double hospital_score) {
                    this.hospital_score = hospital_score;
                }

                /**
                 * Returns the live list. Changes made through it are seen by other holders of this
                 * bean.
                 */
                public List<HospitalListBean> getHospital_list() {
                    return hospital_list;
                }

                public void setHospital_list(List<HospitalListBean> hospital_list) {
                    this.hospital_list = hospital_list;
                }
            }

            /**
             * 生活配套实体类
             */
            public static class ComplexSupportBean{
                /**
                 * Maps the digit-leading key 3km_park_num onto this prefixed field. The count is
                 * kept apart from park_list, and the two are not reconciled.
                 */
                @SerializedName("3km_park_num")
                private int _$3km_park_num;
                /**
                 * Null when absent. An empty JSON array gives an empty list instead.
                 */
                private List<ParkListBean> park_list;
                /**
                 * Same annotation mapping. Nothing ties this count to mall_list.size().
                 */
                @SerializedName("3km_mall_num")
                private int _$3km_mall_num;
                /**
                 * Declared as List<?>, so Gson reads each element as a generic value. Objects
                 * become maps, strings stay strings and numbers become doubles, so readers must
                 * inspect or cast each element.
                 */
                private List<?> mall_list;
                /**
                 * Digit-key mapping as above. The bank count and bank_list are read independently.
                 */
                @SerializedName("3km_bank_num")
                private int _$3km_bank_num;
                private List<BankListBean> bank_list;
                /**
                 * Same mapping for the supermarket count, which sits next to its list.
                 */
                @SerializedName("3km_supermarket_num")
                private int _$3km_supermarket_num;
                private List<SupermarketListBean> supermarket_list;
                /**
                 * The four area counts use plain names and are matched directly. An absent key
                 * reads as 0.
                 */
                private int area_park_num;
                private int area_mall_num;
                private int area_bank_num;
                private int area_supermarket_num;
                /**
                 * A double score stored next to support_max. Neither is computed from the counts
                 * or lists in this bean.
                 */
                private double support_score;
                /**
                 * An int ceiling stored beside the double score. The bean does not clamp
                 * support_score to it, so a response with score 12.0 and max 10 is kept as is.
                 */
                private int support_max;

                /**
                 * Its two fields match BankListBean and ParkListBean exactly, yet the three are
                 * separate types with no shared parent. A list of one cannot be passed where
                 * another is expected.
                 */
                public static class SupermarketListBean{
                    private double straight_distance;
                    private String name;

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Built by Gson once per bank_list element. An element lacking a name gets null
                 * there.
                 */
                public static class BankListBean{
                    private double straight_distance;
                    private String name;

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Built once per park_list element. straight_distance is 0.0 when an element omits
                 * it.
                 */
                public static class ParkListBean{
                    private double straight_distance;
                    private String name;

                    public double getStraight_distance() {
                        return straight_distance;
                    }

                    public void setStraight_distance(double straight_distance) {
                        this.straight_distance = straight_distance;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                public int get_$3km_park_num() {
                    return _$3km_park_num;
                }

                public void set_$3km_park_num(int _$3km_park_num) {
                    this._$3km_park_num = _$3km_park_num;
                }

                public int get_$3km_mall_num() {
                    return _$3km_mall_num;
                }

                public void set_$3km_mall_num(int _$3km_mall_num) {
                    this._$3km_mall_num = _$3km_mall_num;
                }

                public int get_$3km_bank_num() {
                    return _$3km_bank_num;
                }

                public void set_$3km_bank_num(int _$3km_bank_num) {
                    this._$3km_bank_num = _$3km_bank_num;
                }

                public int get_$3km_supermarket_num() {
                    return _$3km_supermarket_num;
                }

                public void set_$3km_supermarket_num(int _$3km_supermarket_num) {
                    this._$3km_supermarket_num = _$3km_supermarket_num;
                }

                public int getArea_park_num() {
                    return area_park_num;
                }

                public void setArea_park_num(int area_park_num) {
                    this.area_park_num = area_park_num;
                }

                public int getArea_mall_num() {
                    return area_mall_num;
                }

                public void setArea_mall_num(int area_mall_num) {
                    this.area_mall_num = area_mall_num;
                }

                public int getArea_bank_num() {
                    return area_bank_num;
                }

                public void setArea_bank_num(int area_bank_num) {
                    this.area_bank_num = area_bank_num;
                }

                public int getArea_supermarket_num() {
                    return area_supermarket_num;
                }

                public void setArea_supermarket_num(int area_supermarket_num) {
                    this.area_supermarket_num = area_supermarket_num;
                }

                public int getSupport_max() {
                    return support_max;
                }

                public void setSupport_max(int support_max) {
                    this.support_max = support_max;
                }

                public double getSupport_score() {
                    return support_score;
                }

                public void setSupport_score(double support_score) {
                    this.support_score = support_score;
                }

                public List<ParkListBean> getPark_list() {
                    return park_list;
                }

                public void setPark_list(List<ParkListBean> park_list) {
                    this.park_list = park_list;
                }

                /**
                 * Returns List<?>, so callers can read elements only as Object. Adding anything
                 * but null through it does not compile.
                 */
                public List<?> getMall_list() {
                    return mall_list;
                }

                /**
                 * Accepts a list of any element type. A List<String> and a list of maps can both
                 * be stored here.
                 */
                public void setMall_list(List<?> mall_list) {
                    this.mall_list = mall_list;
                }

                public List<BankListBean> getBank_list() {
                    return bank_list;
                }

                public void setBank_list(List<BankListBean> bank_list) {
                    this.bank_list = bank_list;
                }

                public List<SupermarketListBean> getSupermarket_list() {
                    return supermarket_list;
                }

                public void setSupermarket_list(List<SupermarketListBean> supermarket_list) {
                    this.supermarket_list = supermarket_list;
                }
            }

            /**
             * 交通出行实体类
             */
            public static class ComplexTrafficBean{
                /**
                 * Free text kept as received. Nothing builds it from the bus and station data.
                 */
                private String content;
                /**
                 * Bus and station details arrive as two sibling objects. Either can be null
                 * independently of the other.
                 */
                private BusInfoBean bus_info;
                private StationInfoBean station_info;
                /**
                 * A double score beside the int traffic_max. Neither is derived from the nested
                 * counts, and the score is not clamped to the max.
                 */
                private double traffic_score;
                private int traffic_max;

                /**
                 * Mirrors BusInfoBean: a digit-keyed count, an area count, a nearest entry and a
                 * list, each filled independently.
                 */
                public static class StationInfoBean{
                    /**
                     * The JSON key 3km_station_num cannot be a Java field name, so the field is
                     * prefixed and mapped by this annotation.
                     */
                    @SerializedName("3km_station_num")
                    private int _$3km_station_num;
                    private int area_station_num;
                    /**
                     * A separate object from station_list. Nothing here confirms it is the closest
                     * entry in that list.
                     */
                    private NearestStationBean nearest_station;
                    /**
                     * Keeps the JSON array order, so no sorting by distance is done here.
                     */
                    private List<StationListBean> station_list;

                    /**
                     * name and line are stored as separate free strings. Nothing combines or
                     * splits them.
                     */
                    public static class StationListBean{
                        private double straight_distance;
                        private String name;
                        private String line;

                        public double getStraight_distance() {
                            return straight_distance;
                        }

                        public void setStraight_distance(double straight_distance) {
                            this.straight_distance = straight_distance;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getLine() {
                            return line;
                        }

                        public void setLine(String line) {
                            this.line = line;
                        }
                    }

                    /**
                     * Has the same fields as StationListBean but is a different type. An element
                     * of station_list cannot be assigned here without copying each field.
                     */
                    public static class NearestStationBean{
                        private double straight_distance;
                        private String name;
                        private String line;

                        public double getStraight_distance() {
                            return straight_distance;
                        }

                        public void setStraight_distance(double straight_distance) {
                            this.straight_distance = straight_distance;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getLine() {
                            return line;
                        }

                        public void setLine(String line) {
                            this.line = line;
                        }
                    }

                    /**
                     * Returns 0 when the digit-keyed count was absent. Zero stations and a missing
                     * count cannot be told apart.
                     */
                    public int get_$3km_station_num() {
                        return _$3km_station_num;
                    }

                    public void set_$3km_station_num(int _$3km_station_num) {
                        this._$3km_station_num = _$3km_station_num;
                    }

                    public int getArea_station_num() {
                        return area_station_num;
                    }

                    public void setArea_station_num(int area_station_num) {
                        this.area_station_num = area_station_num;
                    }

                    /**
                     * Null when absent, so a caller reading getName() on the result must check it
                     * first.
                     */
                    public NearestStationBean getNearest_station() {
                        return nearest_station;
                    }

                    public void setNearest_station(NearestStationBean nearest_station) {
                        this.nearest_station = nearest_station;
                    }

                    public List<StationListBean> getStation_list() {
                        return station_list;
                    }

                    public void setStation_list(List<StationListBean> station_list) {
                        this.station_list = station_list;
                    }
                }

                /**
                 * Same shape as StationInfoBean, read from the bus_info key.
                 */
                public static class BusInfoBean{
                    /**
                     * Mapped from 3km_bus_num through the annotation, as with the other
                     * digit-leading keys.
                     */
                    @SerializedName("3km_bus_num")
                    private int _$3km_bus_num;
                    private int area_bus_num;
                    /**
                     * Independent of bus_list. It is neither taken from the list nor checked
                     * against it.
                     */
                    private NearestBusBean nearest_bus;
                    private List<BusListBean> bus_list;

                    /**
                     * One per bus_list element. An element missing line gets null for it.
                     */
                    public static class BusListBean{
                        private double straight_distance;
                        private String name;
                        private String line;

                        public double getStraight_distance() {
                            return straight_distance;
                        }

                        public void setStraight_distance(double straight_distance) {
                            this.straight_distance = straight_distance;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getLine() {
                            return line;
                        }

                        public void setLine(String line) {
                            this.line = line;
                        }
                    }

                    /**
                     * Mirrors BusListBean field for field while remaining a distinct type.
                     */
                    public static class NearestBusBean{
                        private double straight_distance;
                        private String name;
                        private String line;

                        public double getStraight_distance() {
                            return straight_distance;
                        }

                        public void setStraight_distance(double straight_distance) {
                            this.straight_distance = straight_distance;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getLine() {
                            return line;
                        }

                        public void setLine(String line) {
                            this.line = line;
                        }
                    }

                    public int get_$3km_bus_num() {
                        return _$3km_bus_num;
                    }

                    public void set_$3km_bus_num(int _$3km_bus_num) {
                        this._$3km_bus_num = _$3km_bus_num;
                    }

                    public int getArea_bus_num() {
                        return area_bus_num;
                    }

                    public void setArea_bus_num(int area_bus_num) {
                        this.area_bus_num = area_bus_num;
                    }

                    /**
                     * Null when the response has no nearest_bus. Check it before reading its name,
                     * line or distance.
                     */
                    public NearestBusBean getNearest_bus() {
                        return nearest_bus;
                    }

                    public void setNearest_bus(NearestBusBean nearest_bus) {
                        this.nearest_bus = nearest_bus;
                    }

                    /**
                     * Returns the stored list, or null if absent.
                     */
                    public List<BusListBean> getBus_list() {
                        return bus_list;
                    }

                    public void setBus_list(List<BusListBean> bus_list) {
                        this.bus_list = bus_list;
                    }
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public BusInfoBean getBus_info() {
                    return bus_info;
                }

                public void setBus_info(BusInfoBean bus_info) {
                    this.bus_info = bus_info;
                }

                public StationInfoBean getStation_info() {
                    return station_info;
                }

                public void setStation_info(StationInfoBean station_info) {
                    this.station_info = station_info;
                }

                public double getTraffic_score() {
                    return traffic_score;
                }

                public void setTraffic_score(double traffic_score) {
                    this.traffic_score = traffic_score;
                }

                public int getTraffic_max() {
                    return traffic_max;
                }

                public void setTraffic_max(int traffic_max) {
                    this.traffic_max = traffic_max;
                }
            }

            /**
             * 项目评分实体类
             */
            public static class ComplexScoreInfoBean{
                /**
                 * Stored as delivered, not computed from the seven section scores below. A
                 * response with complex_score 80.0 and section scores averaging 70.0 keeps both
                 * values untouched.
                 */
                private double complex_score;
                /**
                 * Each section score here duplicates a score field inside the matching section
                 * bean. For example, traffic_score also lives in ComplexTrafficBean. The copies
                 * are filled from different places in the JSON and can differ.
                 */
                private double location_score;
                private double property_score;
                private double price_score;
                private double traffic_score;
                private double education_score;
                private double hospital_score;
                /**
                 * Like every field in this bean, it reads 0.0 when its key is absent.
                 */
                private double support_score;

                public double getComplex_score() {
                    return complex_score;
                }

                public void setComplex_score(double complex_score) {
                    this.complex_score = complex_score;
                }

                public double getLocation_score() {
                    return location_score;
                }

                public void setLocation_score(double location_score) {
                    this.location_score = location_score;
                }

                public double getProperty_score() {
                    return property_score;
                }

                public void setProperty_score(double property_score) {
                    this.property_score = property_score;
                }

                public double getPrice_score() {
                    return price_score;
                }

                public void setPrice_score(double price_score) {
                    this.price_score = price_score;
                }

                public double getTraffic_score() {
                    return traffic_score;
                }

                public void setTraffic_score(double traffic_score) {
                    this.traffic_score = traffic_score;
                }

                public double getEducation_score() {
                    return education_score;
                }

                public void setEducation_score(double education_score) {
                    this.education_score = education_score;
                }

                public double getHospital_score() {
                    return hospital_score;
                }

                public void setHospital_score(double hospital_score) {
                    this.hospital_score = hospital_score;
                }

                public double getSupport_score() {
                    return support_score;
                }

                public void setSupport_score(double support_score) {
                    this.support_score = support_score;
                }
            }

            /**
             * 周边小区实体类
             */
            public static class ComplexRimBean{
                /**
                 * Kept as text, so sorting by it compares strings: "10" sorts before "9" under
                 * String.compareTo. Numeric comparisons need the value parsed first.
                 */
                private String complex_rank;
                /**
                 * Lists of strings in JSON array order. top_one and top_two are filled
                 * independently, and either can be null.
                 */
                private List<String> top_one;
                private List<String> top_two;
                /**
                 * complex_lng is declared before complex_lat here but after it in RimListBean.
                 * Gson matches by key, so declaration order does not matter, while mixing up the
                 * two names would swap the values.
                 */
                private double complex_lng;
                private double complex_lat;
                /**
                 * Null when absent. Otherwise it holds one RimListBean per array element.
                 */
                private List<RimListBean> rim_list;

                /**
                 * A per-entry copy of the score set, plus a name, coordinates and an average
                 * price. None of it is linked to the report's own ComplexScoreInfoBean.
                 */
                public static class RimListBean{

                    private double complex_lat;
                    private double complex_lng;
                    private String complex_name;
                    /**
                     * A double that reads 0.0 when missing. A caller averaging these prices would
                     * count such entries as zero unless it filters them out.
                     */
                    private double complex_avg_price;
                    /**
                     * Independent of the other score fields in this entry. It is not computed from
                     * them.
                     */
                    private double complex_score;
                    private double price_score;
                    private double location_score;
                    private double property_score;
                    private double traffic_score;
                    private double hospital_score;
                    private double education_score;
                    private double support_score;

                    public double getComplex_lat() {
                        return complex_lat;
                    }

                    public void setComplex_lat(double complex_lat) {
                        this.complex_lat = complex_lat;
                    }

                    public double getComplex_lng() {
                        return complex_lng;
                    }

                    public void setComplex_lng(double complex_lng) {
                        this.complex_lng = complex_lng;
                    }

                    public String getComplex_name() {
                        return complex_name;
                    }

                    public void setComplex_name(String complex_name) {
                        this.complex_name = complex_name;
                    }

                    public double getComplex_avg_price() {
                        return complex_avg_price;
                    }

                    public void setComplex_avg_price(double complex_avg_price) {
                        this.complex_avg_price = complex_avg_price;
                    }

                    public double getComplex_score() {
                        return complex_score;
                    }

                    public void setComplex_score(double complex_score) {
                        this.complex_score = complex_score;
                    }

                    public double getPrice_score() {
                        return price_score;
                    }

                    public void setPrice_score(double price_score) {
                        this.price_score = price_score;
                    }

                    public double getLocation_score() {
                        return location_score;
                    }

                    public void setLocation_score(double location_score) {
                        this.location_score = location_score;
                    }

                    public double getProperty_score() {
                        return property_score;
                    }

                    public void setProperty_score(double property_score) {
                        this.property_score = property_score;
                    }

                    public double getTraffic_score() {
                        return traffic_score;
                    }

                    public void setTraffic_score(double traffic_score) {
                        this.traffic_score = traffic_score;
                    }

                    public double getHospital_score() {
                        return hospital_score;
                    }

                    public void setHospital_score(double hospital_score) {
                        this.hospital_score = hospital_score;
                    }

                    public double getEducation_score() {
                        return education_score;
                    }

                    public void setEducation_score(double education_score) {
                        this.education_score = education_score;
                    }

                    public double getSupport_score() {
                        return support_score;
                    }

                    public void setSupport_score(double support_score) {
                        this.support_score = support_score;
                    }
                }

                public String getComplex_rank() {
                    return complex_rank;
                }

                public void setComplex_rank(String complex_rank) {
                    this.complex_rank = complex_rank;
                }

                public List<String> getTop_one() {
                    return top_one;
                }

                public void setTop_one(List<String> top_one) {
                    this.top_one = top_one;
                }

                public List<String> getTop_two() {
                    return top_two;
                }

                public void setTop_two(List<String> top_two) {
                    this.top_two = top_two;
                }

                public double getComplex_lng() {
                    return complex_lng;
                }

                public void setComplex_lng(double complex_lng) {
                    this.complex_lng = complex_lng;
                }

                public double getComplex_lat() {
                    return complex_lat;
                }

                public void setComplex_lat(double complex_lat) {
                    this.complex_lat = complex_lat;
                }

                /**
                 * Returns the live list. Reordering it, for example by sorting on complex_score,
                 * changes what other holders of this bean see.
                 */
                public List<RimListBean> getRim_list() {
                    return rim_list;
                }

                public void setRim_list(List<RimListBean> rim_list) {
                    this.rim_list = rim_list;
                }
            }

            /**
             * 物业维护实体类
             */
            public static class ComplexPropertyBean{
                /**
                 * Each own value sits beside an area_ counterpart. The bean keeps both raw and
                 * computes no difference, so 2.5 against 3.0 gives a gap of 0.5 only if a caller
                 * subtracts.
                 */
                private double property_fee;
                private double area_property_fee;
                /**
                 * Stored as a double with no range check. The same holds for area_parking_rate.
                 */
                private double parking_rate;
                private double area_parking_rate;
                /**
                 * Separate from ComplexScoreInfoBean.property_score and not derived from the fee
                 * or rate fields.
                 */
                private double property_score;

                public double getProperty_fee() {
                    return property_fee;
                }

                public void setProperty_fee(double property_fee) {
                    this.property_fee = property_fee;
                }

                public double getArea_property_fee() {
                    return area_property_fee;
                }

                public void setArea_property_fee(double area_property_fee) {
                    this.area_property_fee = area_property_fee;
                }

                public double getParking_rate() {
                    return parking_rate;
                }

                public void setParking_rate(double parking_rate) {
                    this.parking_rate = parking_rate;
                }

                public double getArea_parking_rate() {
                    return area_parking_rate;
                }

                public void setArea_parking_rate(double area_parking_rate) {
                    this.area_parking_rate = area_parking_rate;
                }

                public double getProperty_score() {
                    return property_score;
                }

                public void setProperty_score(double property_score) {
                    this.property_score = property_score;
                }
            }

            /**
             * 地段位置实体类
             */
            public static class ComplexLocationBean{
                /**
                 * An own rate paired with area_greening_rate below. Neither is range-checked, so
                 * any value the response sends passes through unchanged.
                 */
                private double greening_rate;
                /**
                 * Free text stored as received. It can be null when the key is absent.
                 */
                private String content;
                /**
                 * Independent of ComplexInfoBean.volume_rate. The two are filled from different
                 * objects.
                 */
                private double volume_rate;
                private double area_volume_rate;
                private double area_greening_rate;
                /**
                 * A double read as delivered. An absent key gives 0.0.
                 */
                private double location_score;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public double getGreening_rate() {
                    return greening_rate;
                }

                public void setGreening_rate(double greening_rate) {
                    this.greening_rate = greening_rate;
                }

                public double getVolume_rate() {
                    return volume_rate;
                }

                public void setVolume_rate(double volume_rate) {
                    this.volume_rate = volume_rate;
                }

                public double getArea_volume_rate() {
                    return area_volume_rate;
                }

                public void setArea_volume_rate(double area_volume_rate) {
                    this.area_volume_rate = area_volume_rate;
                }

                public double getArea_greening_rate() {
                    return area_greening_rate;
                }

                public void setArea_greening_rate(double area_greening_rate) {
                    this.area_greening_rate = area_greening_rate;
                }

                public double getLocation_score() {
                    return location_score;
                }

                public void setLocation_score(double location_score) {
                    this.location_score = location_score;
                }
            }

            /**
             * 项目价格实体类
             */
            public static class ComplexPriceBean{
                /**
                 * Shares its name with ListBean's complex_price field and with
                 * Complex3kmListBean's, but each belongs to its own object and JSON level, so they
                 * do not collide.
                 */
                private double complex_price;
                /**
                 * The two 3km prices are plain doubles stored as sent. Neither is averaged from
                 * the lists below.
                 */
                private double borough_3km_price;
                private double complex_3km_price;
                /**
                 * Stored beside the prices without being applied to them. Nothing clamps
                 * complex_price to it.
                 */
                private double price_max;
                private String content;
                /**
                 * The two lists are read independently. Either can be null while the other is
                 * filled.
                 */
                private List<Borough3kmListBean> borough_3km_list;
                private List<Complex3kmListBean> complex_3km_list;

                /**
                 * One per borough_3km_list element, built through the implicit no-argument
                 * constructor.
                 */
                public static class Borough3kmListBean{
                    private String boorugh_name;
                    private double borough_price;

                    /**
                     * The accessor keeps the field's spelling. Because Gson works on fields,
                     * renaming only the getter would not affect parsing.
                     */
                    public String getBoorugh_name() {
                        return boorugh_name;
                    }

                    public void setBoorugh_name(String boorugh_name) {
                        this.boorugh_name = boorugh_name;
                    }

                    public double getBorough_price() {
                        return borough_price;
                    }

                    public void setBorough_price(double borough_price) {
                        this.borough_price = borough_price;
                    }
                }

                /**
                 * One per complex_3km_list element. Its complex_price is a separate field from the
                 * enclosing bean's field of the same name.
                 */
                public static class Complex3kmListBean{
                    private String complex_name;
                    private double complex_price;

                    public String getComplex_name() {
                        return complex_name;
                    }

                    public void setComplex_name(String complex_name) {
                        this.complex_name = complex_name;
                    }

                    public double getComplex_price() {
                        return complex_price;
                    }

                    public void setComplex_price(double complex_price) {
                        this.complex_price = complex_price;
                    }
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public double getComplex_price() {
                    return complex_price;
                }

                public void setComplex_price(double complex_price) {
                    this.complex_price = complex_price;
                }

                public double getBorough_3km_price() {
                    return borough_3km_price;
                }

                public void setBorough_3km_price(double borough_3km_price) {
                    this.borough_3km_price = borough_3km_price;
                }

                public double getComplex_3km_price() {
                    return complex_3km_price;
                }

                public void setComplex_3km_price(double complex_3km_price) {
                    this.complex_3km_price = complex_3km_price;
                }

                public double getPrice_max() {
                    return price_max;
                }

                public void setPrice_max(double price_max) {
                    this.price_max = price_max;
                }

                public List<Borough3kmListBean> getBorough_3km_list() {
                    return borough_3km_list;
                }

                public void setBorough_3km_list(List<Borough3kmListBean> borough_3km_list) {
                    this.borough_3km_list = borough_3km_list;
                }

                public List<Complex3kmListBean> getComplex_3km_list() {
                    return complex_3km_list;
                }

                public void setComplex_3km_list(List<Complex3kmListBean> complex_3km_list) {
                    this.complex_3km_list = complex_3km_list;
                }
            }

            /**
             * 小区简介实体类
             */
            public static class ComplexInfoBean{
                /**
                 * Filled from the complex_id key inside complex_info. Nothing checks it against
                 * the complex_id held directly on ListBean.
                 */
                private int complex_id;
                private String complex_name;
                private String header_pic;
                /**
                 * Stored as raw text alongside cityarea_name. Neither is looked up or validated
                 * here.
                 */
                private String cityarea2_name;
                private String cityarea_name;
                private String complex_building_type;
                private String developer_name;
                /**
                 * A String rather than a number, so a JSON number such as 70 is read by Gson as
                 * the text "70". Any arithmetic needs the value parsed first.
                 */
                private String property_year;
                private String property_company;
                /**
                 * Numeric and parsed by Gson as a double. It is kept apart from
                 * ComplexPropertyBean.property_fee, which is filled separately.
                 */
                private double property_costs;
                /**
                 * Text, so a JSON number here is kept as its digit string. No unit handling is
                 * done.
                 */
                private String building_area;
                private double volume_rate;
                /**
                 * Independent of ComplexHousetypeBean's min_area and max_area. No check ties the
                 * pairs together or keeps min at or below max.
                 */
                private double min_area;
                private double max_area;
                /**
                 * Kept as text, so no date parsing happens here. Comparing two values compares
                 * strings character by character.
                 */
                private String first_delivertime;
                /**
                 * Stored as a String even though counts elsewhere in this file are ints. Summing
                 * it with other counts needs parsing first.
                 */
                private String house_total;
                private double parking_rate;
                private String renovation;
                /**
                 * Text like building_totalarea below. Both are stored verbatim.
                 */
                private String building_total;
                private String firstnew_saletime;
                private String building_totalarea;
                private double greening_rate;
                private double complex_avg_price;
                /**
                 * Strings in JSON array order. Null when the key is absent.
                 */
                private List<String> house_room;

                /**
                 * The accessors below follow their own order rather than the field order. Gson
                 * ignores both and matches keys to fields.
                 */
                public String getBuilding_area() {
                    return building_area;
                }

                public void setBuilding_area(String building_area) {
                    this.building_area = building_area;
                }

                public String getBuilding_total() {
                    return building_total;
                }

                public void setBuilding_total(String building_total) {
                    this.building_total = building_total;
                }

                public String getBuilding_totalarea() {
                    return building_totalarea;
                }

                public void setBuilding_totalarea(String building_totalarea) {
                    this.building_totalarea = building_totalarea;
                }

                public String getCityarea2_name() {
                    return cityarea2_name;
                }

                public void setCityarea2_name(String cityarea2_name) {
                    this.cityarea2_name = cityarea2_name;
                }

                public String getCityarea_name() {
                    return cityarea_name;
                }

                public void setCityarea_name(String cityarea_name) {
                    this.cityarea_name = cityarea_name;
                }

                public double getComplex_avg_price() {
                    return complex_avg_price;
                }

                public void setComplex_avg_price(double complex_avg_price) {
                    this.complex_avg_price = complex_avg_price;
                }

                public String getComplex_building_type() {
                    return complex_building_type;
                }

                public void setComplex_building_type(String complex_building_type) {
                    this.complex_building_type = complex_building_type;
                }

                public int getComplex_id() {
                    return complex_id;
                }

                public void setComplex_id(int complex_id) {
                    this.complex_id = complex_id;
                }

                public String getComplex_name() {
                    return complex_name;
                }

                public void setComplex_name(String complex_name) {
                    this.complex_name = complex_name;
                }

                public String getDeveloper_name() {
                    return developer_name;
                }

                public void setDeveloper_name(String developer_name) {
                    this.developer_name = developer_name;
                }

                public String getFirst_delivertime() {
                    return first_delivertime;
                }

                public void setFirst_delivertime(String first_delivertime) {
                    this.first_delivertime = first_delivertime;
                }

                public String getFirstnew_saletime() {
                    return firstnew_saletime;
                }

                public void setFirstnew_saletime(String firstnew_saletime) {
                    this.firstnew_saletime = firstnew_saletime;
                }

                public double getGreening_rate() {
                    return greening_rate;
                }

                public void setGreening_rate(double greening_rate) {
                    this.greening_rate = greening_rate;
                }

                /**
                 * Returns the live list. Edits through it change this bean.
                 */
                public List<String> getHouse_room() {
                    return house_room;
                }

                public void setHouse_room(List<String> house_room) {
                    this.house_room = house_room;
                }

                public String getHeader_pic() {
                    return header_pic;
                }

                public void setHeader_pic(String header_pic) {
                    this.header_pic = header_pic;
                }

                /**
                 * Returns the raw String. A caller must parse it before treating it as a number.
                 */
                public String getHouse_total() {
                    return house_total;
                }

                public void setHouse_total(String house_total) {
                    this.house_total = house_total;
                }

                public double getMax_area() {
                    return max_area;
                }

                public void setMax_area(double max_area) {
                    this.max_area = max_area;
                }

                public double getMin_area() {
                    return min_area;
                }

                public void setMin_area(double min_area) {
                    this.min_area = min_area;
                }

                public double getParking_rate() {
                    return parking_rate;
                }

                public void setParking_rate(double parking_rate) {
                    this.parking_rate = parking_rate;
                }

                public String getProperty_company() {
                    return property_company;
                }

                public void setProperty_company(String property_company) {
                    this.property_company = property_company;
                }

                public double getProperty_costs() {
                    return property_costs;
                }

                public void setProperty_costs(double property_costs) {
                    this.property_costs = property_costs;
                }

                public String getProperty_year() {
                    return property_year;
                }

                public void setProperty_year(String property_year) {
                    this.property_year = property_year;
                }

                public String getRenovation() {
                    return renovation;
                }

                public void setRenovation(String renovation) {
                    this.renovation = renovation;
                }

                /**
                 * Returns this bean's own volume_rate, which is unrelated to
                 * ComplexLocationBean.volume_rate.
                 */
                public double getVolume_rate() {
                    return volume_rate;
                }

                public void setVolume_rate(double volume_rate) {
                    this.volume_rate = volume_rate;
                }
            }
        }
    }
}
