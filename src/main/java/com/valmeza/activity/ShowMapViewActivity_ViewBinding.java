package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.valmeza.R;

public class ShowMapViewActivity_ViewBinding implements Unbinder
{
  private ShowMapViewActivity target;

  @UiThread
  public ShowMapViewActivity_ViewBinding(ShowMapViewActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMapViewActivity_ViewBinding(ShowMapViewActivity target, View source)
  {
    this.target = target;
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    // show_map has to be a TextureMapView because the activity forwards onPause, onResume and
    // onDestroy to it.
    target.show_map = Utils.findRequiredViewAsType(source, R.id.show_map, "field 'show_map'", TextureMapView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ShowMapViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All five fields are nulled.
    target.title_back = null;
    target.title_text = null;
    target.navigation = null;
    target.show_map = null;
    target.title_layout = null;
  }
}
