/*
 * Click listener in CitySelectActivity that closes the activity with finish, wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CitySelectActivity$1 implements View.OnClickListener {
  final CitySelectActivity this$0;

  CitySelectActivity$1(CitySelectActivity activity) {
    this.this$0 = activity;
  }

  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
