/*
 * On click, saves the current time under the BROKER_RECOMMEND and BROKER_RECOMMEND_KEY names
 * through SpUtils, then closes the activity. The trace engine's enter and exit calls wrap the
 * handler.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.utils.SpUtils;

@NBSInstrumented
class HomeBrokerRecommendHouseListActivity$2 implements View.OnClickListener {
    final HomeBrokerRecommendHouseListActivity activity;

    HomeBrokerRecommendHouseListActivity$2(HomeBrokerRecommendHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
         NBSEventTraceEngine.onClickEventEnter(view, this);
        // The time is stored as a decimal string of epoch milliseconds, so any reader must parse
        // it back into a long.
        SpUtils.putPreferenceStringValue(this.activity, "BROKER_RECOMMEND", "BROKER_RECOMMEND_KEY", System.currentTimeMillis() + "");
        this.activity.finish();
         NBSEventTraceEngine.onClickEventExit();
    }
}
