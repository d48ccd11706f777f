/*
 * Handles item clicks in the house grid of CallFeedbackActivity: the clicked position goes to the
 * activity's houseAdapter, which is then told to redraw.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallFeedbackActivity$1 implements AdapterView.OnItemClickListener {
  final CallFeedbackActivity this$0;

  CallFeedbackActivity$1(CallFeedbackActivity activity) {
    this.this$0 = activity;
  }

  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // The adapter's a method is called before notifyDataSetChanged, so the redraw reflects the new
    // position.
    this.this$0.houseAdapter.a(position);
    this.this$0.houseAdapter.notifyDataSetChanged();
    NBSEventTraceEngine.onItemClickExit();
  }
}
