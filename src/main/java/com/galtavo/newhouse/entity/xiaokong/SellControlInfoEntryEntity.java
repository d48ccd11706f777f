/*
 * Serializable holder of five String values, each with a getter and setter; nothing is parsed or
 * checked, so any field left unset reads back as null.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.io.Serializable;

public class SellControlInfoEntryEntity implements Serializable {
    private String registration_rules;
    private String goufangzige;
    private String daikuanbili;
    /**
     * yifangyijia_data and yifangyijia_pic are separate Strings; nothing here ties one to the
     * other or checks that both are set.
     */
    private String yifangyijia_data;
    private String yifangyijia_pic;

    public String getRegistration_rules() {
        return registration_rules;
    }

    public void setRegistration_rules(String registration_rules) {
        this.registration_rules = registration_rules;
    }

    public String getGoufangzige() {
        return goufangzige;
    }

    public void setGoufangzige(String goufangzige) {
        this.goufangzige = goufangzige;
    }

    public String getDaikuanbili() {
        return daikuanbili;
    }

    public void setDaikuanbili(String daikuanbili) {
        this.daikuanbili = daikuanbili;
    }

    public String getYifangyijia_data() {
        return yifangyijia_data;
    }

    public void setYifangyijia_data(String yifangyijia_data) {
        this.yifangyijia_data = yifangyijia_data;
    }

    public String getYifangyijia_pic() {
        return yifangyijia_pic;
    }

    public void setYifangyijia_pic(String yifangyijia_pic) {
        this.yifangyijia_pic = yifangyijia_pic;
    }
}
