/*
 * Plain data holder pairing a common-language entry's id with its text content; both fields start
 * null and the setters accept any value unchecked.
 */
package com.zhuge.common.widget;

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
