/*
 * Holds one image captcha's id, base64 image and lifetime in seconds. The id and image setters
 * turn null into an empty string, so their getters never return null.
 */
package com.valmeza.next.model;

/** 图片验证码：id、base64 图片与有效期（秒）。 */
public class CaptchaResult {
    private String captchaId = "";
    private String imageBase64 = "";
    private int expireSec = 300;

    public String getCaptchaId() { return captchaId; }
    public void setCaptchaId(String v) { captchaId = v == null ? "" : v; }
    public String getImageBase64() { return imageBase64; }
    public void setImageBase64(String v) { imageBase64 = v == null ? "" : v; }
    public void setExpireSec(int v) { expireSec = v; }
}
