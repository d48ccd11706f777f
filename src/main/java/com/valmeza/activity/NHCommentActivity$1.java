/*
 * Forwards the two callbacks to the activity's loadData: onRefresh passes true and onLoadMore
 * passes false.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

class NHCommentActivity$1 implements d
{
	final NHCommentActivity activity;
	NHCommentActivity$1(NHCommentActivity commentActivity)
	{
		activity = commentActivity;
	}
	public void onLoadMore(j refreshLayout)
	{
		activity.loadData(false);
	}
	public void onRefresh(j refreshLayout)
	{
		activity.loadData(true);
	}
}
