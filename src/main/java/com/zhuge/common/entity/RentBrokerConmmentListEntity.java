/*
 * Holds broker fields together with a comment_list: identity, company, contact, licence and card
 * fields as Strings, a long create_time, and the list. Each comment reuses
 * HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean, so the comment shape follows
 * that class. All state is private, and the plain accessors store and return references unchanged.
 * There is no toString, equals or hashCode, so instances compare by identity and print with the
 * default Object form.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RentBrokerConmmentListEntity implements Serializable {


    private String broker_id;
    private String gov_id;
    private String source_type;
    private String company_id;
    private String broker_phone;
    private String broker_desc;
    private String broker_username;
    private String source_url;
    private String house_desc;
    /**
     * The only numeric field. It is a long that reads 0 until set, and no unit conversion happens
     * here.
     */
    private long create_time;
    private String broker_pic;
    private String project_letter;
    private String business_license;
    private String employment_license;
    /**
     * credit_card_num, broker_credit_card and broker_credit_card_num are three separate Strings
     * with no format check and no link between them.
     */
    private String credit_card_num;
    private String broker_credit_card;
    private String broker_credit_card_num;
    /**
     * show_phone and broker_phone are separate Strings, and no method here picks one over the
     * other.
     */
    private String show_phone;
    private String broker_name;
    private String title;
    private String real_name;
    private String pay_status;
    /**
     * Typed as the concrete ArrayList, so the setter needs that class rather than any List. It
     * stays null until set, so callers must guard before iterating, and the getter returns this
     * same instance.
     */
    private ArrayList<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> comment_list;
    /**
     * A String here, while NewHouseEntity's ListBean keeps its renzheng as an Object.
     */
    private String renzheng;


    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getGov_id() {
        return gov_id;
    }

    public void setGov_id(String gov_id) {
        this.gov_id = gov_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(ArrayList<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> comment_list) {
        this.comment_list = comment_list;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Declared below its accessors, which has no effect. It is independent of company_id, so
     * setting one does not fill the other.
     */
    private String company_name;


    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getBroker_pic() {
        return broker_pic;
    }

    public void setBroker_pic(String broker_pic) {
        this.broker_pic = broker_pic;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_desc() {
        return broker_desc;
    }

    public void setBroker_desc(String broker_desc) {
        this.broker_desc = broker_desc;
    }

    public String getBroker_username() {
        return broker_username;
    }

    public void setBroker_username(String broker_username) {
        this.broker_username = broker_username;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getProject_letter() {
        return project_letter;
    }

    public void setProject_letter(String project_letter) {
        this.project_letter = project_letter;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getEmployment_license() {
        return employment_license;
    }

    public void setEmployment_license(String employment_license) {
        this.employment_license = employment_license;
    }

    public String getCredit_card_num() {
        return credit_card_num;
    }

    public void setCredit_card_num(String credit_card_num) {
        this.credit_card_num = credit_card_num;
    }

    public String getBroker_credit_card() {
        return broker_credit_card;
    }

    public void setBroker_credit_card(String broker_credit_card) {
        this.broker_credit_card = broker_credit_card;
    }

    public String getBroker_credit_card_num() {
        return broker_credit_card_num;
    }

    public void setBroker_credit_card_num(String broker_credit_card_num) {
        this.broker_credit_card_num = broker_credit_card_num;
    }

    public String getShow_phone() {
        return show_phone;
    }

    public void setShow_phone(String show_phone) {
        this.show_phone = show_phone;
    }

    public String getBroker_phone() {
        return broker_phone;
    }

    public void setBroker_phone(String broker_phone) {
        this.broker_phone = broker_phone;
    }

}
