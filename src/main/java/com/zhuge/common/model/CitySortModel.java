/*
 * Holds a NewCity together with its pinyin spellings and sort letter. It computes none of these,
 * so whoever builds it must set each one before sorting or searching by them.
 */
package com.zhuge.common.model;

import com.zhuge.common.bean.NewCity;

import java.util.ArrayList;

/**
 * 筛项的商圈和地铁站效果排序  数据结构
 */
public class CitySortModel {

    //首字母
    private String sortLetters;
    //名称汉字
    private NewCity city;
    //名称拼音
    private ArrayList<String> namePinyinList = new ArrayList<>();
    //名称拼音组合
    private String namePinYin = "";
    //名称首字母汉字组合
    private String nameFirstPin;

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Returns the live list created at construction. There is no setter, so callers add pinyin
     * entries to it directly.
     */
    public ArrayList<String> getNamePinyinList() {
        return namePinyinList;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public NewCity getCity() {
        return city;
    }

    public void setCity(NewCity city) {
        this.city = city;
    }

    public String getNameFirstPin() {
        return nameFirstPin;
    }

    public void setNameFirstPin(String nameFirstPin) {
        this.nameFirstPin = nameFirstPin;
    }
}
