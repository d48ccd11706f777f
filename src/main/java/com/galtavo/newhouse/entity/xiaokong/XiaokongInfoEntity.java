/*
 * Groups three parts of one response: a list of XiaokongInfoList entries, a single SellInfo and a
 * single SellDesc, each declared here as an inner class. Every value except one boolean is a
 * String stored as given, with no parsing of times, statuses or links. The nested classes are
 * non-static, so code outside this class can only create them through an enclosing instance, as in
 * outer.new SellInfo(), and each one keeps a hidden reference to that outer object. Nothing here
 * implements Serializable.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.util.List;

public class XiaokongInfoEntity {
    /**
     * Null until set; the getter returns this same list reference, so callers that add or remove
     * entries change this object.
     */
    private List<XiaokongInfoList> sell_list;
    private SellInfo sell_info;
    /**
     * sell_info and sell_desc hold one object each rather than lists; either stays null if its
     * setter is never called, so readers need to check before calling its getters.
     */
    private SellDesc sell_desc;

    public List<XiaokongInfoList> getSell_list() {
        return sell_list;
    }

    public void setSell_list(List<XiaokongInfoList> sell_list) {
        this.sell_list = sell_list;
    }

    public SellInfo getSell_info() {
        return sell_info;
    }

    public void setSell_info(SellInfo sell_info) {
        this.sell_info = sell_info;
    }

    public SellDesc getSell_desc() {
        return sell_desc;
    }

    public void setSell_desc(SellDesc sell_desc) {
        this.sell_desc = sell_desc;
    }

    /**
     * One entry of sell_list: a name, a start and end time, a status and content text, plus a
     * boolean expand flag. Being an inner class, it holds a reference to the XiaokongInfoEntity it
     * was created from.
     */
    public class XiaokongInfoList {
        private String name;
        /**
         * start_time and end_time are raw Strings; nothing checks their format or that the start
         * comes before the end.
         */
        private String start_time;
        private String end_time;
        private String status;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * isExpand is the only non-String field and defaults to false, so every entry starts false
         * until setExpand(true) is called. The accessors follow the boolean bean pattern
         * isExpand/setExpand, which names the property expand.
         */
        private boolean isExpand;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
    }

    /**
     * Single record of many String values about one sale; none are parsed, so dates, statuses,
     * file values and source_url all stay exactly as the text that was set, and unset ones stay
     * null.
     */
    public class SellInfo {
        /**
         * id and cms_id are separate fields; nothing here links them or checks that either is
         * present.
         */
        private String id;
        private String project_name;
        private String activity_status;
        private String cms_id;
        private String building_id;
        private String get_license_time;
        /**
         * sel_room_start/sel_room_end form a start and end pair, as do
         * register_start/register_end, verification_start/verification_end and
         * publicity_start/publicity_end; none of these pairs is checked for order or format.
         */
        private String sel_room_start;
        private String sel_room_end;
        /**
         * sel_room_show, register_show and lottery_show sit beside their time fields but are
         * independent Strings, so setting a time does not change its matching _show value.
         */
        private String sel_room_show;
        private String release_status;
        /**
         * house_excel and house_pdf are plain Strings here; no file is opened or checked.
         */
        private String house_excel;
        private String house_pdf;
        /**
         * property_type and property2_type are two independent Strings; no relation between them
         * is enforced.
         */
        private String property_type;
        private String property2_type;
        private String gross_area;
        private String register_start;
        private String register_end;
        private String register_show;
        private String register_rule;
        private String verification_start;
        private String verification_end;
        private String publicity_start;
        private String publicity_end;
        /**
         * lottery_time is a single String rather than a start and end pair like the other phases.
         */
        private String lottery_time;
        private String lottery_show;
        private String source_url;
        /**
         * ctime and utime are kept as Strings and are never compared or updated here; setting
         * other fields does not touch utime.
         */
        private String ctime;
        private String utime;
        private String license;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getActivity_status() {
            return activity_status;
        }

        public void setActivity_status(String activity_status) {
            this.activity_status = activity_status;
        }

        public String getCms_id() {
            return cms_id;
        }

        public void setCms_id(String cms_id) {
            this.cms_id = cms_id;
        }

        public String getBuilding_id() {
            return building_id;
        }

        public void setBuilding_id(String building_id) {
            this.building_id = building_id;
        }

        public String getGet_license_time() {
            return get_license_time;
        }

        public void setGet_license_time(String get_license_time) {
            this.get_license_time = get_license_time;
        }

        public String getSel_room_start() {
            return sel_room_start;
        }

        public void setSel_room_start(String sel_room_start) {
            this.sel_room_start = sel_room_start;
        }

        public String getSel_room_end() {
            return sel_room_end;
        }

        public void setSel_room_end(String sel_room_end) {
            this.sel_room_end = sel_room_end;
        }

        public String getSel_room_show() {
            return sel_room_show;
        }

        public void setSel_room_show(String sel_room_show) {
            this.sel_room_show = sel_room_show;
        }

        public String getRelease_status() {
            return release_status;
        }

        public void setRelease_status(String release_status) {
            this.release_status = release_status;
        }

        public String getHouse_excel() {
            return house_excel;
        }

        public void setHouse_excel(String house_excel) {
            this.house_excel = house_excel;
        }

        public String getHouse_pdf() {
            return house_pdf;
        }

        public void setHouse_pdf(String house_pdf) {
            this.house_pdf = house_pdf;
        }

        public String getProperty_type() {
            return property_type;
        }

        public void setProperty_type(String property_type) {
            this.property_type = property_type;
        }

        public String getProperty2_type() {
            return property2_type;
        }

        public void setProperty2_type(String property2_type) {
            this.property2_type = property2_type;
        }

        public String getGross_area() {
            return gross_area;
        }

        public void setGross_area(String gross_area) {
            this.gross_area = gross_area;
        }

        public String getRegister_start() {
            return register_start;
        }

        public void setRegister_start(String register_start) {
            this.register_start = register_start;
        }

        public String getRegister_end() {
            return register_end;
        }

        public void setRegister_end(String register_end) {
            this.register_end = register_end;
        }

        public String getRegister_show() {
            return register_show;
        }

        public void setRegister_show(String register_show) {
            this.register_show = register_show;
        }

        public String getRegister_rule() {
            return register_rule;
        }

        public void setRegister_rule(String register_rule) {
            this.register_rule = register_rule;
        }

        public String getVerification_start() {
            return verification_start;
        }

        public void setVerification_start(String verification_start) {
            this.verification_start = verification_start;
        }

        public String getVerification_end() {
            return verification_end;
        }

        public void setVerification_end(String verification_end) {
            this.verification_end = verification_end;
        }

        public String getPublicity_start() {
            return publicity_start;
        }

        public void setPublicity_start(String publicity_start) {
            this.publicity_start = publicity_start;
        }

        public String getPublicity_end() {
            return publicity_end;
        }

        public void setPublicity_end(String publicity_end) {
            this.publicity_end = publicity_end;
        }

        public String getLottery_time() {
            return lottery_time;
        }

        public void setLottery_time(String lottery_time) {
            this.lottery_time = lottery_time;
        }

        public String getLottery_show() {
            return lottery_show;
        }

        public void setLottery_show(String lottery_show) {
            this.lottery_show = lottery_show;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }


    }

    /**
     * Two description Strings, one named for sell_list and one for sell_info; they are plain
     * values, not derived from or linked to the actual list or SellInfo object.
     */
    public class SellDesc {
        private String sell_list_desc;
        private String sell_info_desc;

        public String getSell_info_desc() {
            return sell_info_desc;
        }

        public void setSell_info_desc(String sell_info_desc) {
            this.sell_info_desc = sell_info_desc;
        }

        public String getSell_list_desc() {
            return sell_list_desc;
        }

        public void setSell_list_desc(String sell_list_desc) {
            this.sell_list_desc = sell_list_desc;
        }
    }
}
