/*
 * Click listener in CitySelectActivity1 that closes the activity with finish, wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CitySelectActivity1$1 implements View.OnClickListener {
  final CitySelectActivity1 this$0;

  CitySelectActivity1$1(CitySelectActivity1 activity) {
    this.this$0 = activity;
  }

  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
