/*
 * Serializable holder for one answer's text, read through getContent.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class Anwswer implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
