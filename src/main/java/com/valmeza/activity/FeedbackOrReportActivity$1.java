/*
 * Toggles a list row's checkbox on tap and records the new checked state in the activity's adapter
 * under the row position. The row's tag must hold a CheckableItemAdapter.CheckItemViewHolder, or
 * the cast fails. The trace engine's enter and exit calls bracket the handler.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.adapter.CheckableItemAdapter;

@NBSInstrumented
class FeedbackOrReportActivity$1 implements AdapterView.OnItemClickListener {
    final FeedbackOrReportActivity activity;

    FeedbackOrReportActivity$1(FeedbackOrReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         NBSEventTraceEngine.onItemClickEnter(view, position, this);
        CheckableItemAdapter.CheckItemViewHolder holder = (CheckableItemAdapter.CheckItemViewHolder)view.getTag();
        holder.checkBox.toggle();
        // Storing the state by position lets the adapter read it per row instead of per view.
        // notifyDataSetChanged then asks the list to redraw its rows from that state.
        this.activity.adapter.checkedStates.put(position, holder.checkBox.isChecked());
        this.activity.adapter.notifyDataSetChanged();
         NBSEventTraceEngine.onItemClickExit();
    }
}
