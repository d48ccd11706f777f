/*
 * Carries one message and the house listing it refers to, as a flat record of boxed numbers and
 * strings. The long constructor copies each of its 25 arguments into the field of the same name,
 * while the no-argument one leaves every field null. The getters and setters add no checks or
 * conversion. Prices, area and the city id are stored as text, so the caller must parse them
 * before doing any arithmetic or numeric comparison.
 */
package com.zhuge.common.bean;

public class Message {
    /**
     * Boxed, so it may be null; it is null after the no-argument constructor until setId is
     * called.
     */
    private Long id;
    private Integer type;   //1新房  ， 2二手房 ， 3租房           , 201 播报，新房||二手房
    /**
     * type, isReaded, backMessageType and housetype are boxed Integers, so unboxing one that was
     * never set, for example comparing it with an int literal, throws NullPointerException.
     */
    private Integer isReaded;//0 未读 ， 1已读
    private Integer backMessageType; // 0 文本， 1图片 ， 2语音，   3 新的推送消息
    private String value; // 消息的内容
    private String stationname; //推送给消息所属人的id
    /**
     * housetype is a separate field from type; the class never copies one into the other, so both
     * must be set.
     */
    private Integer housetype;   //新房， 同 type

    /**
     * houseid and borough_id are text ids, so compare them with equals rather than ==.
     */
    private String   houseid;
    private String   borough_id;
    private String   title;             //   标题
    private String   thumb;             //   图片
    private String   borough;               //   楼盘名
    private String   price;                 //   价格
    private String   quan;              //   价格单位
    private String   totalarea;             //   面积
    private String   layout;                //  户型
    /**
     * A single String even though it lists several images; this class never splits it, so the
     * separator between paths is fixed only by whoever writes and reads it.
     */
    private String   houselist;             //   多图路径列表
    private String factor;    // 二手房标签链接及名称
    private String   city; //  城市ID
    private String   push_extra  ;   //新房只有一个值以下
    private String   trade_area ;// 商圈
    /**
     * source and source_name are independent strings; setting one does not update the other.
     */
    private String  source; // 合作公司id
    private String  source_name; // 合作公司名称
    /**
     * Both prices are strings, so comparing the previous price with the current one needs parsing;
     * an empty or non-numeric value fails in that caller, not here.
     */
    private String  pre_house_price; // 上次房价 元/㎡
    private String  now_house_price ;// 本次房间  元/㎡

    /**
     * Arguments follow field order; since most are Strings, swapping two neighbours such as price
     * and quan still compiles and silently stores each value in the other field.
     */
    public Message(Long id, Integer type, Integer isReaded, Integer backMessageType, String value,
                   String stationname, Integer housetype, String houseid,
                   String borough_id, String title, String thumb, String borough, String price,
                   String quan, String totalarea,String layout,String houselist,
                   String factor,String city,String push_extra,String trade_area,String source,
                   String source_name,String pre_house_price,String now_house_price) {
        this.id = id;
        this.type = type;
        this.isReaded = isReaded;
        this.backMessageType = backMessageType;
        this.value = value;
        this.stationname = stationname;
        this.housetype = housetype;
        this.houseid = houseid;
        this.borough_id = borough_id;
        this.title = title;
        this.thumb = thumb;
        this.borough = borough;
        this.price = price;
        this.quan = quan;
        this.totalarea = totalarea;
        this.layout = layout;
        this.houselist = houselist;
        this.factor = factor;
        this.city = city;
        this.push_extra= push_extra;
        this.trade_area = trade_area;
        this.source = source;
        this.source_name = source_name;
        this.pre_house_price = pre_house_price;
        this.now_house_price = now_house_price;

    }

    /**
     * Leaves every field null; fill them through the setters before any boxed field is read as a
     * primitive.
     */
    public Message() {
        super();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsReaded() {
        return this.isReaded;
    }

    public void setIsReaded(Integer isReaded) {
        this.isReaded = isReaded;
    }

    public Integer getBackMessageType() {
        return backMessageType;
    }

    public void setBackMessageType(Integer backMessageType) {
        this.backMessageType = backMessageType;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStationname() {
        return this.stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }


    public Integer getHousetype() {
        return this.housetype;
    }

    public void setHousetype(Integer housetype) {
        this.housetype = housetype;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getBorough() {
        return borough;
    }

    public void setBorough(String borough) {
        this.borough = borough;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getTotalarea() {
        return totalarea;
    }

    public void setTotalarea(String totalarea) {
        this.totalarea = totalarea;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getHouselist() {
        return houselist;
    }

    public void setHouselist(String houselist) {
        this.houselist = houselist;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPush_extra() {
        return push_extra;
    }

    public void setPush_extra(String push_extra) {
        this.push_extra = push_extra;
    }

    public String getTrade_area() {
        return trade_area;
    }

    public void setTrade_area(String trade_area) {
        this.trade_area = trade_area;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getPre_house_price() {
        return pre_house_price;
    }

    public void setPre_house_price(String pre_house_price) {
        this.pre_house_price = pre_house_price;
    }

    public String getNow_house_price() {
        return now_house_price;
    }

    public void setNow_house_price(String now_house_price) {
        this.now_house_price = now_house_price;
    }
}
