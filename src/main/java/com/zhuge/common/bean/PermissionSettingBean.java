/*
 * Holds what one permission dialog entry shows: a title, a description, a permission string and
 * whether it is already granted. The constructor's isAuthorised argument is stored as hasAllowed,
 * which is read through isHasAllowed.
 */
package com.zhuge.common.bean;

// 关闭的权限对话框数据类

public class PermissionSettingBean {


    private String title;
    private String desc;
    private String permissionUr;
    private boolean hasAllowed;

    /**
     * The three Strings come first and in a fixed order, so swapping two of them still compiles.
     */
    public PermissionSettingBean(String title, String desc, String permissionUr, boolean isAuthorised) {
        this.title = title;
        this.desc = desc;
        this.permissionUr = permissionUr;
        this.hasAllowed = isAuthorised;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPermissionUr() {
        return permissionUr;
    }

    public void setPermissionUr(String permissionUr) {
        this.permissionUr = permissionUr;
    }

    public boolean isHasAllowed() {
        return hasAllowed;
    }

    public void setHasAllowed(boolean hasAllowed) {
        this.hasAllowed = hasAllowed;
    }
}
