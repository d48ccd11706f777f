/*
 * Pairs one keyword entry with a list of SearchKeyWordBean results; both fields start null and
 * change only through their setters.
 */
package com.zhuge.common.bean;

import com.zhuge.common.entity.GuesswordEntity;

import java.util.List;

public class SearchHolderBean {

    private GuesswordEntity.KeywordBean mGuesswordEntities;
    private List<SearchKeyWordBean> mSearchKeyWordBeans;

    public GuesswordEntity.KeywordBean getGuesswordEntities() {
        return mGuesswordEntities;
    }

    public void setGuesswordEntities(GuesswordEntity.KeywordBean guesswordEntities) {
        mGuesswordEntities = guesswordEntities;
    }

    public List<SearchKeyWordBean> getSearchKeyWordBeans() {
        return mSearchKeyWordBeans;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show
     * through getSearchKeyWordBeans.
     */
    public void setSearchKeyWordBeans(List<SearchKeyWordBean> searchKeyWordBeans) {
        mSearchKeyWordBeans = searchKeyWordBeans;
    }
}
