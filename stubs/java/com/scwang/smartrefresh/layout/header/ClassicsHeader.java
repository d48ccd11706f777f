// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

/** The plain text refresh header. */
public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's ClassicsHeader also shows a last update time below this title; this stub
        // has only the title.
        mTitleText.setText("Pull down to refresh");
    }

    /** How long (ms) the result stays shown before the header closes. */
    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "Pull down to refresh";
            case ReleaseToRefresh:
                return "Release to refresh";
            case Refreshing:
                return "Refreshing...";
            default:
                return null;
        }
    }

    @Override
    protected String finishText(boolean success) {
        return success ? "Refresh completed" : "Refresh failed";
    }
}
