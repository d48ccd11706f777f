/*
 * Holds one item with title, author, URL, image and ad values, plus a list of further items of the
 * same type, so one class can stand for a single item and for a container of items. Scalar fields
 * are all Strings. thumb and news_c_name are lists of Strings, and source_info nests a
 * SourceInfoBean with four more Strings. Setters keep the caller's reference and getters return it
 * without copying, and every field is null until something sets it.
 */
package com.galtavo.newhouse.entity;

import java.util.ArrayList;
import java.util.List;

public class CmsComplexZixun {

    private String city_id;
    private String n_id;
    private String c_id;
    private String c_name;
    private String c_pinyin;
    /**
     * is_top is text, so checks against it must compare strings and handle null when it is unset;
     * is_ad below works the same way.
     */
    private String is_top;
    private String title;
    private String source;
    private String description;
    private String author;
    private String inputtime;
    private String m_url;
    private String p_url;
    private String is_ad;
    private String pic;
    private String jump_url;
    private String ad_title;
    private String ad_abstract;
    private String newsimgtype;
    private SourceInfoBean source_info;
    /**
     * The image list may be null, empty or of any length, and nothing here ties its size to
     * newsimgtype.
     */
    private List<String> thumb;
    private List<String> news_c_name;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * getList. Its elements are CmsComplexZixun as well, so nesting can go to any depth. Code that
     * walks it recursively must stop on null, and an item placed in its own list would make such a
     * walk loop forever.
     */
    ArrayList<CmsComplexZixun> list;

    public ArrayList<CmsComplexZixun> getList() {
        return list;
    }

    /**
     * Typed as ArrayList rather than List, so callers must pass an ArrayList, and changing the
     * type would touch every caller.
     */
    public void setList(ArrayList<CmsComplexZixun> list) {
        this.list = list;
    }

    public String getN_id() {
        return n_id;
    }

    public void setN_id(String n_id) {
        this.n_id = n_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_pinyin() {
        return c_pinyin;
    }

    public void setC_pinyin(String c_pinyin) {
        this.c_pinyin = c_pinyin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }

    public String getP_url() {
        return p_url;
    }

    public void setP_url(String p_url) {
        this.p_url = p_url;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public String getAd_abstract() {
        return ad_abstract;
    }

    public void setAd_abstract(String ad_abstract) {
        this.ad_abstract = ad_abstract;
    }

    public String getNewsimgtype() {
        return newsimgtype;
    }

    public void setNewsimgtype(String newsimgtype) {
        this.newsimgtype = newsimgtype;
    }

    public SourceInfoBean getSource_info() {
        return source_info;
    }

    public void setSource_info(SourceInfoBean source_info) {
        this.source_info = source_info;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public List<String> getNews_c_name() {
        return news_c_name;
    }

    public void setNews_c_name(List<String> news_c_name) {
        this.news_c_name = news_c_name;
    }

    /**
     * Static nested, so it is built without an outer item. Its four Strings are independent of
     * each other and of the outer item's source field, and all are null until set.
     */
    public static class SourceInfoBean {

        private String source_img;
        private String source_name;
        private String source_title;
        private String source_type;

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSource_title() {
            return source_title;
        }

        public void setSource_title(String source_title) {
            this.source_title = source_title;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getSource_img() {
            return source_img;
        }

        public void setSource_img(String source_img) {
            this.source_img = source_img;
        }
    }
}
