/*
 * Plain holder for one subscription record: a Long id, a sub_id string, an Integer push flag and
 * strings for city, tag, name and image address. Separate constructors build it with every field,
 * with all but id, or with sub_id alone. The static change method copies a Subscribe.DataBean from
 * the network model into a new instance.
 */
package com.zhuge.common.bean;

import com.zhuge.common.model.Subscribe;

public class Subscription {

    /**
     * Boxed Long so it can be null; only the seven-argument constructor and setId give it a value.
     */
    private Long id;

    private String sub_id;
    /**
     * Boxed Integer, so it can be null, and unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer ispush;
    private String city;
    private String sub_tag;//订阅标签
    private String sub_name;//订阅名称
    private String img;//订阅的图片地址

    public Subscription(Long id, String sub_id, Integer ispush, String city,
                        String sub_tag, String sub_name, String img) {
        this.id = id;
        this.sub_id = sub_id;
        this.ispush = ispush;
        this.city = city;
        this.sub_tag = sub_tag;
        this.sub_name = sub_name;
        this.img = img;
    }

    /**
     * Same as the full constructor except that id stays null.
     */
    public Subscription(String sub_id, Integer ispush, String city,
                        String sub_tag, String sub_name, String img) {
        this.sub_id = sub_id;
        this.ispush = ispush;
        this.city = city;
        this.sub_tag = sub_tag;
        this.sub_name = sub_name;
        this.img = img;
    }

    public Subscription() {
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public Integer getIspush() {
        return ispush;
    }

    public void setIspush(Integer ispush) {
        this.ispush = ispush;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSub_tag() {
        return sub_tag;
    }

    public void setSub_tag(String sub_tag) {
        this.sub_tag = sub_tag;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Subscription(String sub_id) {
        this.sub_id = sub_id;
    }

    /**
     * Copies city, sub_id, img, sub_tag and ispush from the server entry into a fresh instance;
     * sub_name and id stay null. A null data argument throws NullPointerException on the first
     * getter call.
     */
    public static Subscription change(Subscribe.DataBean data) {
        Subscription subscription = new Subscription();
        subscription.setCity(data.getCity());
        subscription.setSub_id(data.getSub_id());
        subscription.setImg(data.getImg());
        subscription.setSub_tag(data.getSub_tag());
        subscription.setIspush(data.getIspush());
        return subscription;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
