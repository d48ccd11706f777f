/*
 * Serializable holder for one keyword entry or one ad entry, plus an int type tag that starts at
 * 0. The getters and setters only store and return references, and toString prints the two entries
 * but not the type tag.
 */
package com.zhuge.common.bean;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.GuesswordEntity;

import java.io.Serializable;

public class SearchAllBean implements Serializable {

    /**
     * Stays 0 for both constructors until setTypeDef is called.
     */
    private int typeDef = 0;

    public int getTypeDef() {
        return typeDef;
    }

    public void setTypeDef(int typeDef) {
        this.typeDef = typeDef;
    }

    private GuesswordEntity.KeywordBean mKeywordBean;
    private AdEntity mAdEntity;

    public SearchAllBean() {
    }

    /**
     * Sets only the keyword entry, so the ad entry stays null and the type tag stays 0.
     */
    public SearchAllBean(GuesswordEntity.KeywordBean keywordBean) {
        mKeywordBean = keywordBean;
    }

    public GuesswordEntity.KeywordBean getKeywordBean() {
        return mKeywordBean;
    }

    public void setKeywordBean(GuesswordEntity.KeywordBean keywordBean) {
        mKeywordBean = keywordBean;
    }

    public AdEntity getAdEntity() {
        return mAdEntity;
    }

    public void setAdEntity(AdEntity adEntity) {
        mAdEntity = adEntity;
    }

    @Override
    public String toString() {
        return "SearchAllBean{" +
                ", mKeywordBean=" + mKeywordBean +
                ", mAdEntity=" + mAdEntity +
                '}';
    }
}
