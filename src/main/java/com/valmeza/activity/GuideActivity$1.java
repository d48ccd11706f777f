/*
 * Click handler for GuideActivity that opens CitySelectActivity1, wrapped in the trace engine's
 * enter and exit calls.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuideActivity$1 implements View.OnClickListener {
    final GuideActivity activity;

    GuideActivity$1(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         NBSEventTraceEngine.onClickEventEnter(v, this);
        // The guide activity is the launching context. The two other arguments are passed through
        // exactly as written.
        CitySelectActivity1.startActivity(this.activity, true, 1);
         NBSEventTraceEngine.onClickEventExit();
    }
}
