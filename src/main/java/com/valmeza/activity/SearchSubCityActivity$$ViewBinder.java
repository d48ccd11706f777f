/*
 * Binds the RecyclerView with id rv_city into SearchSubCityActivity after the base binder runs,
 * and unbind nulls it after the base unbind. A missing id, or a view there that is not a
 * RecyclerView, makes bind throw.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubCityActivity$$ViewBinder<T extends SearchSubCityActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.rv_city = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_city, "field 'rv_city'"), R.id.rv_city, "field 'rv_city'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.rv_city = null;
  }
}
