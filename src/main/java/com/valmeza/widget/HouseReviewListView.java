/*
 * ListView that replaces the height spec with a very large AT_MOST value, so it measures every row
 * and reports their full height instead of one screen's worth, as needed inside a scrolling
 * parent.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class HouseReviewListView extends ListView {

	public HouseReviewListView(Context context) {
		super(context);
	}

	public HouseReviewListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The incoming height spec is discarded whatever its mode, so the parent's limit never
			// caps this list.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					134217727, View.MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
