/*
 * Click listener for ChuanYangGGWebviewActivity that calls the activity's showshare method. The
 * call is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ChuanYangGGWebviewActivity$1 implements View.OnClickListener {
  final ChuanYangGGWebviewActivity this$0;

  ChuanYangGGWebviewActivity$1(ChuanYangGGWebviewActivity activity) {
    this.this$0 = activity;
  }

  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    this.this$0.showshare();
    NBSEventTraceEngine.onClickEventExit();
  }
}
