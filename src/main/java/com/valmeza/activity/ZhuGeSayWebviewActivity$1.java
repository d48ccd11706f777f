/*
 * Click listener for the activity's share action: it records two analytics events and then opens
 * the share UI through the activity.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
class ZhuGeSayWebviewActivity$1 implements View.OnClickListener {
    final ZhuGeSayWebviewActivity activity;

    ZhuGeSayWebviewActivity$1(ZhuGeSayWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The statistics call and the parameter map record the same share event in two trackers
        // before showshare runs.
        StatisticsUtils.statistics(activity, "分享", "文章分享");
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("name", "分享:文章分享");
        StatisticsUtils.statisticsSensorsData(activity, parmas);
        activity.showshare();
        NBSEventTraceEngine.onClickEventExit();
    }
}
