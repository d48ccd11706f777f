/*
 * A plain holder for one common phrase: a string id and its text content, each read and written
 * through a getter and a setter.
 */
package com.valmeza.widget;

public class CommonLanguage {

    private String commonLanguageId;
    private String commonLanguageContent;

    public String getCommonLanguageId() {
        return commonLanguageId;
    }

    public void setCommonLanguageId(String commonLanguageId) {
        this.commonLanguageId = commonLanguageId;
    }

    public String getCommonLanguageContent() {
        return commonLanguageContent;
    }

    public void setCommonLanguageContent(String commonLanguageContent) {
        this.commonLanguageContent = commonLanguageContent;
    }
}
