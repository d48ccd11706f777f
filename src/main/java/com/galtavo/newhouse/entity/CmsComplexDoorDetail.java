/*
 * Holds one detail record and a list of related records, as plain fields with getters and setters
 * and no logic of its own. A CmsComplexDoorDetail wraps one DetailBean and a list of
 * PromoteDoorBean, and each DetailBean in turn holds a list of TujisBean. The two bean types carry
 * nearly the same fields, but DetailBean keeps tujis as a list of objects while PromoteDoorBean
 * keeps it as a String. The Gson SerializedName annotation maps the key abstract onto the
 * abstractX field. Every class here implements Serializable, so a whole tree can go through Java
 * serialization.
 */
package com.galtavo.newhouse.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields start null and stay null until a setter or a deserializer fills them, so callers
 * should check getDetail and getPromoteDoor before use. No serialVersionUID is declared, so the
 * JVM derives one from the class shape, and adding or removing fields changes it.
 */
public class CmsComplexDoorDetail implements Serializable {

    /**
     * When the source has no detail key, Gson leaves this null rather than creating an empty
     * DetailBean.
     */
    private DetailBean detail;
    /**
     * Kept by reference: setPromoteDoor stores the caller's list and getPromoteDoor hands that
     * same list back, so changes made through either side show up in this object.
     */
    private List<PromoteDoorBean> promoteDoor;

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Replaces the whole nested record; null is accepted and makes getDetail return null.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<PromoteDoorBean> getPromoteDoor() {
        return promoteDoor;
    }

    public void setPromoteDoor(List<PromoteDoorBean> promoteDoor) {
        this.promoteDoor = promoteDoor;
    }

    /**
     * Static nested, so instances exist without an outer CmsComplexDoorDetail. It implements
     * Serializable because serializing the outer object also writes this field's value, and that
     * would otherwise throw NotSerializableException.
     */
    public static class DetailBean implements Serializable {

        /**
         * Primitive int fields like this one read as 0 when never set, so 0 cannot be told apart
         * from a missing value. A JSON value that cannot be read as an int makes Gson's parse fail
         * rather than store anything.
         */
        private int id;
        private String name;
        private int aid;
        private int uid;
        /**
         * Kept as text, so any structure inside it is left for callers to parse.
         */
        private String models;
        private int area;
        private int region;
        private int cate_circle;
        private int zlhx;
        private int dj;
        /**
         * mj is a String while neighbouring fields such as dj are int, so it can carry text that
         * an int field would reject. Callers that compute with it must parse it themselves.
         */
        private String mj;
        private int shi;
        private int ting;
        private int wei;
        private int chu;
        private int yangtai;
        private String cate_type;
        /**
         * Nothing here keeps cate_status, cate_status_text and cate_status_rgb in step. Each is
         * set on its own, so changing one leaves the others as they were.
         */
        private int cate_status;
        private int ss_build;
        /**
         * thumb is a single String here, while CmsComplexZixun keeps thumb as a list of Strings,
         * so the two are not interchangeable.
         */
        private String thumb;
        /**
         * abstract is a Java keyword, so no field can carry that name. The annotation makes Gson
         * read and write the key abstract for this field. Renaming the field is harmless, but
         * dropping the annotation would switch the key to abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private int checked;
        private String attributes;
        /**
         * Stored only. Neither this class nor its lists are ordered by sort, so the order of tujis
         * or promoteDoor is whatever order the setter or parser was given.
         */
        private int sort;
        private int issystem;
        private String identifier;
        /**
         * create_time and update_time are int, unlike the String time fields in CmsComplexHd, so a
         * JSON number above Integer.MAX_VALUE cannot be stored and fails the parse.
         */
        private int create_time;
        private int update_time;
        /**
         * Nothing in this class acts on is_delete; it is stored and returned like any other int.
         */
        private int is_delete;
        private String house_toward;
        /**
         * Both price values are Strings, so no arithmetic or rounding happens here and the text
         * comes back exactly as it was stored.
         */
        private String reference_totalprice;
        private String reference_down_payment;
        /**
         * data_id is text while id is an int; they are separate fields and nothing here links
         * them.
         */
        private String data_id;
        private String source;
        private String cate_status_text;
        private String cate_status_rgb;
        /**
         * desc is separate from abstractX and from the desc of each TujisBean, so setting one
         * leaves the others unchanged.
         */
        private String desc;
        /**
         * Unlike PromoteDoorBean, where tujis is a String, here it is a list of TujisBean objects.
         * Gson builds the list from a JSON array, and a JSON string in this position would make
         * the parse fail.
         */
        private List<TujisBean> tujis;

        public int getId() {
            return id;
        }

        /**
         * Setters here store the value as given with no checks, so negatives, zero and null all
         * pass through.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getModels() {
            return models;
        }

        public void setModels(String models) {
            this.models = models;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public int getCate_circle() {
            return cate_circle;
        }

        public void setCate_circle(int cate_circle) {
            this.cate_circle = cate_circle;
        }

        public int getZlhx() {
            return zlhx;
        }

        public void setZlhx(int zlhx) {
            this.zlhx = zlhx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public int getWei() {
            return wei;
        }

        public void setWei(int wei) {
            this.wei = wei;
        }

        public int getChu() {
            return chu;
        }

        public void setChu(int chu) {
            this.chu = chu;
        }

        public int getYangtai() {
            return yangtai;
        }

        public void setYangtai(int yangtai) {
            this.yangtai = yangtai;
        }

        public String getCate_type() {
            return cate_type;
        }

        public void setCate_type(String cate_type) {
            this.cate_type = cate_type;
        }

        public int getCate_status() {
            return cate_status;
        }

        public void setCate_status(int cate_status) {
            this.cate_status = cate_status;
        }

        public int getSs_build() {
            return ss_build;
        }

        public void setSs_build(int ss_build) {
            this.ss_build = ss_build;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIssystem() {
            return issystem;
        }

        public void setIssystem(int issystem) {
            this.issystem = issystem;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getReference_totalprice() {
            return reference_totalprice;
        }

        public void setReference_totalprice(String reference_totalprice) {
            this.reference_totalprice = reference_totalprice;
        }

        public String getReference_down_payment() {
            return reference_down_payment;
        }

        public void setReference_down_payment(String reference_down_payment) {
            this.reference_down_payment = reference_down_payment;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCate_status_text() {
            return cate_status_text;
        }

        public void setCate_status_text(String cate_status_text) {
            this.cate_status_text = cate_status_text;
        }

        public String getCate_status_rgb() {
            return cate_status_rgb;
        }

        public void setCate_status_rgb(String cate_status_rgb) {
            this.cate_status_rgb = cate_status_rgb;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the stored list itself, or null if it was never set. The list is not copied, so
         * adding to it changes this bean.
         */
        public List<TujisBean> getTujis() {
            return tujis;
        }

        public void setTujis(List<TujisBean> tujis) {
            this.tujis = tujis;
        }

        /**
         * One entry of tujis, made of four independent Strings. It is Serializable because
         * DetailBean's list holds these and is written along with it.
         */
        public static class TujisBean implements Serializable {

            private String source;
            private String link;
            private String desc;
            private String href;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }

    /**
     * Carries the same fields as DetailBean, except that tujis is a String and there is no nested
     * list. A record shaped for one type will not always load into the other. The classes are
     * separate, so a field added to one is not added to the other.
     */
    public static class PromoteDoorBean implements Serializable {

        private int id;
        private String name;
        private int aid;
        private int uid;
        private String models;
        private int area;
        private int region;
        private int cate_circle;
        private int zlhx;
        private int dj;
        private String mj;
        private int shi;
        private int ting;
        private int wei;
        private int chu;
        private int yangtai;
        private String cate_type;
        private int cate_status;
        private int ss_build;
        private String thumb;
        /**
         * Text here, not a list. A JSON array under tujis would make Gson fail on this bean, while
         * DetailBean needs the array form.
         */
        private String tujis;
        /**
         * Same keyword mapping as in DetailBean: the key abstract lands in abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private int checked;
        private String attributes;
        private int sort;
        private int issystem;
        private String identifier;
        private int create_time;
        private int update_time;
        private int is_delete;
        private String house_toward;
        private String reference_totalprice;
        private String reference_down_payment;
        private String data_id;
        private String source;
        private String cate_status_text;
        private String cate_status_rgb;
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getModels() {
            return models;
        }

        public void setModels(String models) {
            this.models = models;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public int getCate_circle() {
            return cate_circle;
        }

        public void setCate_circle(int cate_circle) {
            this.cate_circle = cate_circle;
        }

        public int getZlhx() {
            return zlhx;
        }

        public void setZlhx(int zlhx) {
            this.zlhx = zlhx;
        }

        public int getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public int getWei() {
            return wei;
        }

        public void setWei(int wei) {
            this.wei = wei;
        }

        public int getChu() {
            return chu;
        }

        public void setChu(int chu) {
            this.chu = chu;
        }

        public int getYangtai() {
            return yangtai;
        }

        public void setYangtai(int yangtai) {
            this.yangtai = yangtai;
        }

        public String getCate_type() {
            return cate_type;
        }

        public void setCate_type(String cate_type) {
            this.cate_type = cate_type;
        }

        public int getCate_status() {
            return cate_status;
        }

        public void setCate_status(int cate_status) {
            this.cate_status = cate_status;
        }

        public int getSs_build() {
            return ss_build;
        }

        public void setSs_build(int ss_build) {
            this.ss_build = ss_build;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        /**
         * Returns the raw text; any parsing of it into entries is left to the caller.
         */
        public String getTujis() {
            return tujis;
        }

        public void setTujis(String tujis) {
            this.tujis = tujis;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIssystem() {
            return issystem;
        }

        public void setIssystem(int issystem) {
            this.issystem = issystem;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getReference_totalprice() {
            return reference_totalprice;
        }

        public void setReference_totalprice(String reference_totalprice) {
            this.reference_totalprice = reference_totalprice;
        }

        public String getReference_down_payment() {
            return reference_down_payment;
        }

        public void setReference_down_payment(String reference_down_payment) {
            this.reference_down_payment = reference_down_payment;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCate_status_text() {
            return cate_status_text;
        }

        public void setCate_status_text(String cate_status_text) {
            this.cate_status_text = cate_status_text;
        }

        public String getCate_status_rgb() {
            return cate_status_rgb;
        }

        public void setCate_status_rgb(String cate_status_rgb) {
            this.cate_status_rgb = cate_status_rgb;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }
}
