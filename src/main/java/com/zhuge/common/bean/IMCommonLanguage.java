/*
 * Data holder pairing a Long id with a commonLanguageContent string, built either by the
 * two-argument constructor or empty and then filled through setters.
 */
package com.zhuge.common.bean;

public class IMCommonLanguage {
    /**
     * Boxed Long that stays null until set, so check it before unboxing.
     */
    private Long id;
    private String commonLanguageContent;

    public IMCommonLanguage(Long id, String commonLanguageContent) {
        this.id = id;
        this.commonLanguageContent = commonLanguageContent;
    }

    public IMCommonLanguage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommonLanguageContent() {
        return commonLanguageContent;
    }

    public void setCommonLanguageContent(String commonLanguageContent) {
        this.commonLanguageContent = commonLanguageContent;
    }
}
