/*
 * Carries whether a login step needs an SMS code and a number given as expireSec; with no setters
 * called it requires a code, and expireSec is 60.
 */
package com.valmeza.next.model;

/** 是否需要短信验证码。 */
public class SmsCodeResult {
    private int needSms = 1;
    private int expireSec = 60;

    public int getNeedSms() { return needSms; }
    public void setNeedSms(int v) { needSms = v; }
    /**
     * Any non-zero value counts as required, negatives included; only 0 turns it off.
     */
    public boolean requiresSmsCode() { return needSms != 0; }
    public int getExpireSec() { return expireSec; }
    public void setExpireSec(int v) { expireSec = v; }
}
