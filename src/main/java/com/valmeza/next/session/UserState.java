package com.valmeza.next.session;

/** 用户登录状态。 */
public enum UserState {
    /** 游客（未授权）*/
    GUEST,
    /** 已授权（有手机号和token）*/
    AUTHORIZED,
    /** 已登录（已授权且有userId）*/
    LOGGED_IN,
    /** 已注册（已授权且isRegister=1）*/
    REGISTERED
}
