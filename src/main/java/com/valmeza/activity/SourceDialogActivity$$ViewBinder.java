/*
 * Binds three views of SourceDialogActivity after the base binder and nulls them on unbind. All
 * three are cast to TextView, so et_link may be any TextView subclass in the layout. A missing id,
 * or a view class that is not a TextView, makes bind throw.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SourceDialogActivity$$ViewBinder<T extends SourceDialogActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.tv_source_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_source_name'"), R.id.tv_source_name, "field 'tv_source_name'"));
    target.et_link = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_link, "field 'et_link'"), R.id.et_link, "field 'et_link'"));
    target.mTvCopy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvCopy, "field 'mTvCopy'"), R.id.tvCopy, "field 'mTvCopy'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.tv_source_name = null;
    target.et_link = null;
    target.mTvCopy = null;
  }
}
