/*
 * Implements d by forwarding its two callbacks to the activity's loadData: onRefresh passes true
 * and onLoadMore passes false, and the layout argument is ignored.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

class SearchSubActivity$1
  implements d
{
  final SearchSubActivity activity;
  
  SearchSubActivity$1(SearchSubActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore(j refreshLayout)
  {
    activity.loadData(false);
  }
  
  @Override
  public void onRefresh(j refreshLayout)
  {
    activity.loadData(true);
  }
}
