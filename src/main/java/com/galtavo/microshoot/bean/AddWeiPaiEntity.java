/*
 * Holds one integer id, exposed through a plain getter and setter.
 */
package com.galtavo.microshoot.bean;

public class AddWeiPaiEntity {
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }
}
