/*
 * Click handler that copies the activity's link through ClipboardUtil and then finishes the
 * activity. The NBSEventTraceEngine enter and exit calls bracket that work.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.utils.ClipboardUtil;

@NBSInstrumented
class SourceDialogActivity$1
  implements View.OnClickListener
{
  final SourceDialogActivity activity;
  
  SourceDialogActivity$1(SourceDialogActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    ClipboardUtil.copy(activity.link, activity);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
