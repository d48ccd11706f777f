/*
 * Handles item clicks in the broker grid of CallFeedbackActivity: the clicked position goes to the
 * activity's brokerAdapter, which is then told to redraw.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallFeedbackActivity$2 implements AdapterView.OnItemClickListener {
  final CallFeedbackActivity this$0;

  CallFeedbackActivity$2(CallFeedbackActivity activity) {
    this.this$0 = activity;
  }

  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // The adapter's a method is called before notifyDataSetChanged, so the redraw reflects the new
    // position.
    this.this$0.brokerAdapter.a(position);
    this.this$0.brokerAdapter.notifyDataSetChanged();
    NBSEventTraceEngine.onItemClickExit();
  }
}
