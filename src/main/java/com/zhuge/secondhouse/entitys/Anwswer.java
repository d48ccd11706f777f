/*
 * Serializable answer holding only its content text, read-only.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class Anwswer implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
