/*
 * Click listener that closes BoroughDetailActivity and hands a result back to the caller. It keeps
 * a reference to the activity, reads neigborhood_sub's enabled state into an is_sub extra, sets
 * that intent as the result, and finishes. The whole handler runs inside NBSEventTraceEngine enter
 * and exit calls.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BoroughDetailActivity$1 implements View.OnClickListener {
    final BoroughDetailActivity activity;

    BoroughDetailActivity$1(BoroughDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        // An enabled neigborhood_sub gives is_sub 0, and a disabled one gives 1, so the value is
        // the inverse of isEnabled.
        intent.putExtra("is_sub", this.activity.neigborhood_sub.isEnabled() ? 0 : 1);
        // -1 is Activity.RESULT_OK. The result is set before finish so the calling activity
        // receives it.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
