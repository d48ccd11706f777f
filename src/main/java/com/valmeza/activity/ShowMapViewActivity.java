/*
 * Shows one fixed point on a Baidu TextureMapView. onCreate reads longitude, latitude and an
 * address from the launching intent, puts the address in the title, centres the map on the point
 * with a marker, and wires the two click handlers. The navigation button only shows a toast, and
 * the back button finishes the activity. The map view's own onResume, onPause and onDestroy are
 * called from the matching activity callbacks so that the map follows the activity's lifecycle.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.ToastUtils;

public class ShowMapViewActivity
  extends BaseActivity
{
  @BindView(R.id.navigation)
  TextView navigation;
  @BindView(R.id.show_map)
  TextureMapView show_map;
  @BindView(R.id.title_back)
  TextView title_back;
  @BindView(R.id.title_layout)
  RelativeLayout title_layout;
  @BindView(R.id.title_text)
  TextView title_text;
  
  private void initClickListener()
  {
    this.navigation.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ToastUtils.showToast("导航正在准备中");
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    this.title_back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Inside the anonymous listener a plain this refers to the listener, so the outer activity
        // is named explicitly.
        ShowMapViewActivity.this.finish();
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }
  
  /**
   * The parameters arrive as longitude then latitude, while LatLng takes latitude first, so the
   * order is swapped when the point is built.
   */
  private void initMapView(double longitude, double latitude)
  {
    this.show_map.showScaleControl(false);
    this.show_map.showZoomControls(false);
    // Hide the map's logo / zoom child view
    View childView = this.show_map.getChildAt(1);
    if ((childView != null) && ((childView instanceof ImageView) || (childView instanceof ZoomControls))) {
      // View.INVISIBLE hides the view but keeps its layout space.
      childView.setVisibility(View.INVISIBLE);
    }
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);
    LatLng position = new LatLng(latitude, longitude);
    // Zoom level 15 is applied with the point as the map centre before the marker is added.
    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).zoom(15.0F).build());
    BaiduMap baiduMap = this.show_map.getMap();
    baiduMap.setMapStatus(statusUpdate);
    baiduMap.addOverlay(new MarkerOptions().position(position).icon(markerIcon).zIndex(6));
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_mapview_show;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
  {
    // Only the super call runs here, so all setup lives in the single-argument onCreate.
    super.onCreate(savedInstanceState, persistentState);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A missing extra yields -1.0, so without both extras the map centres on latitude -1,
    // longitude -1.
    double lng = getIntent().getDoubleExtra("lng", -1.0D);
    double lat = getIntent().getDoubleExtra("lat", -1.0D);
    String address = getIntent().getStringExtra("addr");
    this.title_text.setText(address);
    initMapView(lng, lat);
    initClickListener();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    this.show_map.onDestroy();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    this.show_map.onPause();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    this.show_map.onResume();
  }
}
