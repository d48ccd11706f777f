/*
 * Lets callers register one or several scroll listeners, jump to a vertical offset, read it back,
 * and pass touch interception to a parent group.
 */
package com.valmeza.widget;

import android.view.ViewGroup;

/**
 * Scrolling operations shared by the observable scrollable views.
 */
public interface Scrollable {
	void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);
	@Deprecated
	void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);
	void clearScrollViewCallbacks();

	void scrollVerticallyTo(int y);
	int getCurrentScrollY();

	void setTouchInterceptionViewGroup(ViewGroup viewGroup);
}
