/*
 * Plain data holder with public fields for one rent list module.
 */
package com.zhuge.renthouse.entity;

public class RentListModuleEntity {

    public int type;
    public String icon;
    public String name;

    public String parentName;//父类tag
}
