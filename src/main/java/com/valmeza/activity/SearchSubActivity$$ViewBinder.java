/*
 * Binds four views of SearchSubActivity's layout into its fields after the base binder has bound
 * its own, and unbind clears the same four fields after the base unbind. Each lookup uses
 * findRequiredView, which throws when the id is absent, and castView, which throws when the view
 * is not of the field's type. The layout must therefore keep all four ids with matching view
 * classes. Nulling the fields releases the activity's references to the views.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class SearchSubActivity$$ViewBinder<T extends SearchSubActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.imageview_loading = ((ImageViewLoading)finder.castView((View)finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'"));
    target.empty_layout = ((View)finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'"));
    target.refresh_subcription = ((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_subcription, "field 'refresh_subcription'"), R.id.refresh_subcription, "field 'refresh_subcription'"));
    target.recycleview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.imageview_loading = null;
    target.empty_layout = null;
    target.refresh_subcription = null;
    target.recycleview = null;
  }
}
