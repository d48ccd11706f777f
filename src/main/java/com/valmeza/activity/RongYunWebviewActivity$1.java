/*
 * Click listener that finishes the RongYunWebviewActivity unless it is already finishing. Its body
 * is wrapped in NBSEventTraceEngine enter and exit calls for click tracing.
 */
package com.valmeza.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RongYunWebviewActivity$1 implements View.OnClickListener
{
	final RongYunWebviewActivity activity;
	RongYunWebviewActivity$1(RongYunWebviewActivity webviewActivity)
	{
		activity = webviewActivity;
	}
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The isFinishing check stops a second finish call when clicks repeat.
		if (!activity.isFinishing()) {
			activity.finish();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
