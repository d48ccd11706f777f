/*
 * URLEncoder does form encoding, so its output is adjusted afterwards. The '+' it writes for a
 * space becomes %20, and the characters encodeURIComponent leaves as they are, ! ' ( ) ~, are
 * turned back from their percent forms.
 */
package com.zhuge.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 与 JavaScript encodeURIComponent 相同的编码（用于小程序路径参数）。
 */
public class EncodingUtil {

    public static String encodeURIComponent(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
