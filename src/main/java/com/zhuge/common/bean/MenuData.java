/*
 * Builds a tree of filter menu entries: each MenuData carries the request key and value it adds,
 * the text it shows, type codes, child lists, selection flags and a link back to its parent.
 * Children sit in childList or moreChild, while parentData points back up and is transient, so
 * Java serialization and Gson both skip it and it must be linked again after a round trip. The
 * content and showContent getters turn null into an empty string.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表菜单数据
 */
public class MenuData implements Serializable {
    /**
     * SINGLE and MULTI are int modes, while MULTI_TYPE is a String so it can be compared with the
     * String field isMulti using equals, not ==.
     */
    public static final int SINGLE = 1;
    public static final int MULTI = 2;
    public static final String MULTI_TYPE = "1";

    /**
     * 对应的item类型 1是单价 ，2是有子菜单的，3是有更多图标的 ，4是自定义价格区间 ，5是单选是否多选
     */
    private int itemType = 1;// 单选
    /**
     * 对应的展示的列数，默认是3
     */
    private int numColumns = 3;
    /**
     * 列表请求参数key
     */
    private String key;
    /**
     * 列表请求参数values
     */
    private String content;
    /**
     * 左侧按钮文字性质字段，根据情况需求的key (左侧菜单)
     */
    private String showContent;
    /**
     * true :点击有下一个子列表
     */
    private boolean isNext;
    /**
     * Declared as List, so a serialized MenuData keeps its children only if the concrete list
     * assigned here is itself serializable; moreChild is fixed to ArrayList and needs no such
     * care.
     */
    private List<MenuData> childList;// 左侧，上面的一块实体，对应筛选的所有类别
    private String parentName;
    /**
     * Extra children separate from childList; the isMoreChild flag has a setter with the same
     * name, told apart only by parameter type.
     */
    private ArrayList<MenuData> moreChild;
    /**
     * 0:无限制 1:有子菜单，单选 2:有子菜单，多选 3：有更多 4：价格自定义
     */
    private int dataType = -1;
    /**
     * 真实的类型 0:无限制 1:有子菜单，单选 2:有子菜单，多选 3：有更多 4：价格自定义
     */
    private int realDataType = -1;
    /**
     * 父级ID
     */
    private int pid = -1;
    /**
     * 附属列表的选项
     */
    private List<String> moreKeys;// 多个key，code码
    private boolean isMoreChild;
    /**
     * Array stored and returned by reference, so edits made through getKeys change this entry.
     */
    private String[] keys;

    /**
     * 父级菜单（只是指回父级的链接，不写入存储）
     */
    private transient MenuData parentData;

    private String isMulti;// 判断左侧分类是否要设计成多选列表，1，是，0不是
    private boolean isChecked;// 该选择列表是否被选
    /**
     * noLimit and showNoLimitContent are set separately; the two-string constructor fills the text
     * but leaves noLimit false.
     */
    private boolean noLimit;// 是否为租售方式不限
    private String showNoLimitContent;// 对应右侧的筛选项没限制的内容
    /**
     * priceCustom and priceUnit are independent; priceUnit may be null while priceCustom is true.
     */
    private boolean priceCustom;// 是否有自选自定义价格
    private String priceUnit;// 单位
    private boolean isApartment;//是否有标签公寓

    /**
     * pid starts at -1 and stays there until a setter runs, so -1 means no parent id has been set.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Narrows a Long with intValue: a null argument throws NullPointerException, and a value
     * beyond int range keeps only its low 32 bits, so 4294967297L becomes 1.
     */
    public void setPid(Long pid) {
        this.pid = pid.intValue();
    }

    public boolean isApartment() {
        return isApartment;
    }

    public void setApartment(boolean apartment) {
        isApartment = apartment;
    }

    /**
     * Null after deserialization or when no parent was linked, since the field is transient.
     */
    public MenuData getParentData() {
        return parentData;
    }

    public void setParentData(MenuData parentData) {
        this.parentData = parentData;
    }

    /**
     * dataType and realDataType use the same code list and both start at -1, outside codes 0 to 4,
     * so -1 means not yet assigned; they are set separately and nothing here keeps them equal.
     */
    public int getRealDataType() {
        return realDataType;
    }

    public void setRealDataType(int realDataType) {
        this.realDataType = realDataType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public List<String> getMoreKeys() {
        return moreKeys;
    }

    public void setMoreKeys(List<String> moreKeys) {
        this.moreKeys = moreKeys;
    }

    public boolean isMoreChild() {
        return isMoreChild;
    }

    public void setMoreChild(boolean moreChild) {
        isMoreChild = moreChild;
    }

    public ArrayList<MenuData> getMoreChild() {
        return moreChild;
    }

    public void setMoreChild(ArrayList<MenuData> moreChild) {
        this.moreChild = moreChild;
    }

    public boolean isPriceCustom() {
        return priceCustom;
    }

    public void setPriceCustom(boolean priceCustom) {
        this.priceCustom = priceCustom;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns 3 until a setter changes it.
     */
    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public String getShowNoLimitContent() {
        return showNoLimitContent;
    }

    public void setShowNoLimitContent(String showNoLimitContent) {
        this.showNoLimitContent = showNoLimitContent;
    }

    public boolean isNoLimit() {
        return noLimit;
    }

    public void setNoLimit(boolean noLimit) {
        this.noLimit = noLimit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 是否被选中
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(String isMulti) {
        this.isMulti = isMulti;
    }

    public List<MenuData> getChildList() {
        return childList;
    }

    public void setChildList(List<MenuData> childList) {
        this.childList = childList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Never returns null: a null field, possible when a constructor got null, comes back as an
     * empty string.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Stores an empty string for null, so after this call the field is non-null.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    /**
     * Same null-to-empty rule as getContent, applied to the displayed text.
     */
    public String getShowContent() {
        return showContent == null ? "" : showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent == null ? "" : showContent;
    }

    /**
     * Starts at 1, marked single select in its field comment, until changed.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Leaves every default in place: itemType 1, numColumns 3, pid, dataType and realDataType at
     * -1, strings and lists null.
     */
    public MenuData() {

    }

    /**
     * Assigns fields directly, bypassing the null-to-empty rule in the setters; getShowContent
     * still masks a null.
     */
    public MenuData(String showContent, String showNoLimitContent) {
        this.showContent = showContent;
        this.showNoLimitContent = showNoLimitContent;
    }

    public MenuData(String showContent) {
        this.showContent = showContent;
    }

    /**
     * Sets key, content and showContent without the setters, so a null content stays null in the
     * field and is masked only when read through getContent.
     */
    public MenuData(String key, String content, String showContent) {
        this.key = key;
        this.content = content;
        this.showContent = showContent;
    }

    public MenuData(boolean isNext) {
        this.isNext = isNext;
    }

    /**
     * Same as the three-argument form plus parentName, a plain string separate from the parentData
     * link.
     */
    public MenuData(String key, String content, String showContent, String parentName) {
        this.key = key;
        this.content = content;
        this.showContent = showContent;
        this.parentName = parentName;
    }


}
