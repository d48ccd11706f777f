/*
 * Drag listener for the map activity that accepts every drag event by returning true and takes no
 * other action.
 */
package com.valmeza.cms.newhouse;

import android.view.DragEvent;
import android.view.View;

class CmsBaiduMapActivity$2 implements View.OnDragListener {

    final /* synthetic */ CmsBaiduMapActivity this$0;

    CmsBaiduMapActivity$2(final CmsBaiduMapActivity this$0) {
        this.this$0 = this$0;
    }

    public boolean onDrag(final View v, final DragEvent event) {
        return true;
    }
}
