/*
 * Holds a message from a JavaScript call: type, action, nid, file URL and file name, plus a data
 * field of the same class so one message can nest another.
 */
package com.zhuge.common.bean;

/**
 * Getters only, with no setters or constructor, so the private fields can be filled only by
 * reflection, such as a JSON reader.
 */
public class JsCallApp {

    private String type;
    private JsCallApp data;
    private String action;
    private String nid;
    private String fileUrl;
    private String fileName;

    public String getType() {
        return type;
    }
    
    public JsCallApp getData(){
        return data;
    }

    public String getAction() {
        return action;
    }

    public String getNid() {
        return nid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

}
