/*
 * Models the login response: two token strings, an invitation record and a user record, each a
 * plain field behind a getter and setter.
 */
package com.zhuge.common.bean;

/**
 * 必须成员变量要和服务端约定好字段名称
 */
public class LoginResultBean {
    /**
     * Both tokens are kept exactly as received; this class neither checks nor changes them.
     */
    private String zg_c_token;
    private String qtoken;
    /**
     * 邀请码
     */
    private LoginInvitationBean invitation;
    /**
     * 真正服务器字段user_info
     */
    private LoginUserBean user_info;

    public LoginUserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(LoginUserBean user_info) {
        this.user_info = user_info;
    }

    public String getZg_c_token() {
        return zg_c_token;
    }

    public void setZg_c_token(String zg_c_token) {
        this.zg_c_token = zg_c_token;
    }

    public String getQtoken() {
        return qtoken;
    }

    public void setQtoken(String qtoken) {
        this.qtoken = qtoken;
    }

    public LoginInvitationBean getInvitation() {
        return invitation;
    }

    public void setInvitation(LoginInvitationBean invitation) {
        this.invitation = invitation;
    }
}
