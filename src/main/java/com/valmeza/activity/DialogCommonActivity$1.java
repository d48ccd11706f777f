/*
 * Click listener that closes the dialog activity, with the click reported to the tracing engine
 * between the enter and exit calls.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogCommonActivity$1 implements View.OnClickListener {
    final DialogCommonActivity this$0;

    DialogCommonActivity$1(DialogCommonActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The isFinishing check keeps a second tap during closing from calling finish again.
        if (!this.this$0.isFinishing()) {
            this.this$0.finish();
        }
        // Exit runs on both paths, so every enter call is paired with an exit.
        NBSEventTraceEngine.onClickEventExit();
    }
}
