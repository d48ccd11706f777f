/*
 * Models a price change as the strings from_price, to_price, create_time, id and oid. The same
 * class also serves as a container through change_list and list, which both hold PriceRecordInfo.
 * A record can therefore hold nested records to any depth, and serializing one writes every record
 * reachable through these lists.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.List;

public class PriceRecordInfo implements Serializable {
    private String oid;
    private String from_price;
    private String id;
    private String to_price;
    private String create_time;
    /**
     * Either list stays null until set, and the setters keep the caller's list reference rather
     * than copying it.
     */
    private List<PriceRecordInfo> change_list;
    private List<PriceRecordInfo> list;

    public List<PriceRecordInfo> getList() {
        return list;
    }

    public void setList(List<PriceRecordInfo> list) {
        this.list = list;
    }

    public List<PriceRecordInfo> getChange_list() {
        return change_list;
    }

    public void setChange_list(List<PriceRecordInfo> change_list) {
        this.change_list = change_list;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFrom_price() {
        return from_price;
    }

    public void setFrom_price(String from_price) {
        this.from_price = from_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTo_price() {
        return to_price;
    }

    public void setTo_price(String to_price) {
        this.to_price = to_price;
    }
}
