package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.valmeza.R;

public class ShowMapViewActivity$$ViewBinder<T extends ShowMapViewActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.title_back = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_back, "field 'title_back'"), R.id.title_back, "field 'title_back'"));
    target.title_text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_text, "field 'title_text'"), R.id.title_text, "field 'title_text'"));
    target.navigation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.navigation, "field 'navigation'"), R.id.navigation, "field 'navigation'"));
    // show_map has to be a TextureMapView because the activity forwards onPause, onResume and
    // onDestroy to it.
    target.show_map = ((TextureMapView)finder.castView((View)finder.findRequiredView(source, R.id.show_map, "field 'show_map'"), R.id.show_map, "field 'show_map'"));
    target.title_layout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'"), R.id.title_layout, "field 'title_layout'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // All five fields are nulled after the base unbind.
    super.unbind(target);
    target.title_back = null;
    target.title_text = null;
    target.navigation = null;
    target.show_map = null;
    target.title_layout = null;
  }
}
