/*
 * Leaves a fixed gap after each RecyclerView item, on the right for a horizontal list or below it
 * for a vertical one.
 */
package com.zhuge.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orisentation;
    int mSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Any orientation other than 0 or 1 adds no offset. The gap is in pixels, so 16 adds 16
        // pixels after every item, the last one included.
        if (orisentation == HORIZONTAL) {
            outRect.right = mSpace;
        } else if (orisentation == VERTICAL) {
            outRect.bottom = mSpace;
        }

    }

    public SpaceItemDecoration(int orisentation, int mSpace) {

        this.orisentation = orisentation;
        this.mSpace = mSpace;

    }
}
