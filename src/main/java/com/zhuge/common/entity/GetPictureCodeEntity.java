/*
 * DataBean carries an image as a Base64 string together with randomStr. The outer class holds no
 * data of its own.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class GetPictureCodeEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String imgBase64;
        private String randomStr;

        /**
         * Returns the Base64 text exactly as stored; the class does no decoding into image bytes.
         */
        public String getImgBase64() {
            return imgBase64;
        }

        public String getRandomStr() {
            return randomStr;
        }
    }
}
