// Stand-in for the Tingyun APM click tracer (com.networkbench.agent.impl.instrumentation), not served by any registry: tracing is dropped.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
