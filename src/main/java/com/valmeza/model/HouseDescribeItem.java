/*
 * Holds one broker description entry: broker id, source, source logo, real name, owner and service
 * phones, a comment, a creation time, a link and a receive status. All values except the receive
 * status are supplied together through the single constructor, and each can be changed later
 * through its setter.
 */
package com.valmeza.model;

public class HouseDescribeItem {

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    /**
     * The constructor does not set this field, so it stays null until setReceiveStatus is called.
     */
    private String receiveStatus;
    private String brokerSourceLogo;
    private String brokerRealName;
    private String brokerSource;
    private String owner_phone;
    private String service_phone;

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }




    private String comment;
    private String created;
    private String link;
    private String brokerId;

    /**
     * The only constructor, so the class has no no-argument constructor and every instance must
     * pass all nine values. The parameter order differs from the field order, with brokerId first
     * and brokerSource before brokerRealName; since all nine are Strings, swapped arguments still
     * compile, so callers must match positions carefully.
     */
    public HouseDescribeItem(String brokerId, String brokerSourceLogo,
                             String brokerSource, String brokerRealName, String owner_phone, String service_phone,
                             String comment, String created, String link) {
        // Assignments follow field order, not parameter order, and brokerId is assigned last; the
        // order has no effect because each assignment is independent.
        this.brokerSourceLogo = brokerSourceLogo;
        this.brokerRealName = brokerRealName;
        this.brokerSource = brokerSource;
        this.owner_phone = owner_phone;
        this.service_phone=service_phone;
        this.comment = comment;
        this.created = created;
        this.link = link;
        this.brokerId = brokerId;
    }

    public String getBrokerSourceLogo() {
        return brokerSourceLogo;
    }

    public void setBrokerSourceLogo(String brokerSourceLogo) {
        this.brokerSourceLogo = brokerSourceLogo;
    }

    public String getBrokerRealName() {
        return brokerRealName;
    }

    public void setBrokerRealName(String brokerRealName) {
        this.brokerRealName = brokerRealName;
    }

    public String getBrokerSource() {
        return brokerSource;
    }

    public void setBrokerSource(String brokerSource) {
        this.brokerSource = brokerSource;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }
}
