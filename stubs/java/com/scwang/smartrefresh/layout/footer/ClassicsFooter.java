// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

/** The plain text load-more footer. */
public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText("Pull up to load more");
    }

    /** How long (ms) the result stays shown before the footer closes. */
    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "No more data" : "Pull up to load more");
        return true;
    }

    @Override
    protected String textFor(RefreshState state) {
        if (mNoMoreData) {
            return null;
        }
        switch (state) {
            case None:
            case PullUpToLoad:
                return "Pull up to load more";
            case ReleaseToLoad:
                return "Release to load more";
            case Loading:
                return "Loading...";
            default:
                return null;
        }
    }

    /**
     * With no more data set, this stub still shows a result text and returns the full finish
     * duration, unlike the library's ClassicsFooter, whose onFinish leaves the text alone and
     * returns 0.
     */
    @Override
    protected String finishText(boolean success) {
        return mNoMoreData ? "No more data" : success ? "Load completed" : "Load failed";
    }
}
