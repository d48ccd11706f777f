/*
 * Holds a nullable Long id and one content string. It can be built empty, with only an id, or with
 * both values.
 */
package com.valmeza.bean;

public class IMCommonLanguage {

    /**
     * Long rather than long, so the id can stay null.
     */
    private Long id;
    private String commonLanguageContent;

    public IMCommonLanguage() {
    }

    public IMCommonLanguage(Long id) {
        this.id = id;
    }

    public IMCommonLanguage(Long id, String commonLanguageContent) {
        this.id = id;
        this.commonLanguageContent = commonLanguageContent;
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
