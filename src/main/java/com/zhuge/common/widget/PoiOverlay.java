/*
 * Baidu map overlay that turns a POI search result into at most ten markers and highlights the one
 * the user taps. setData stores the result, the category number and the selection listener.
 * getOverlayOptions, which OverlayManager calls to build markers, picks each marker's blue icon
 * from numType and stores the POI's list index in the marker's extra Bundle. onMarkerClick reads
 * that index back and passes it to onPoiClick. onPoiClick returns the previously tapped marker to
 * its blue icon, turns the tapped one red, remembers it and reports the POI's name and location.
 * Both icon choices read numType at call time, so changing it while markers are shown makes later
 * resets use the new category's icons.
 */
package com.zhuge.common.widget;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.zhuge.common.R;
import com.zhuge.common.utils.OverlayManager;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {
     private PoiResult mPoiResult = null;
     /**
      * The cap counts only POIs that produce a marker; entries without a location do not use up
      * the limit.
      */
     private static final int MAX_POI_SIZE = 10;
     private OnSelectPoiListener onSelectPoiListener;
     private  int numType;  //1表示公交 2地铁 3餐饮 4医疗 5 教育 6购物 7 小区
     /**
      * Holds the last highlighted marker so the next tap can restore its blue icon; setData does
      * not clear it.
      */
     private Marker oldClickMarker;

    public int getNumType() {
        return numType;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }

    public PoiOverlay(BaiduMap baiduMap) {
         super(baiduMap);
     }

     /**
      * Only stores the values; markers reflect them only when getOverlayOptions is called again.
      */
     public void setData(PoiResult result,int num,OnSelectPoiListener onSelectPoi) {
         this.mPoiResult = result;
         this.numType=num;
         this.onSelectPoiListener=onSelectPoi;
     }

     @Override
     public final List<OverlayOptions> getOverlayOptions() {
         // A null list of options means there is nothing to draw.
         if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
             return null;
         }
         List<OverlayOptions> markerList = new ArrayList<>();
         int markerIndex = 0; // 记录添加过的Marker数量
         // The loop stops at the end of the results or after ten markers. With 15 POIs where index
         // 2 has no location, markers are made for indices 0, 1 and 3 through 10.
         for (int i = 0; i < mPoiResult.getAllPoi().size() && markerIndex < MAX_POI_SIZE; i++) {
             if (mPoiResult.getAllPoi().get(i).location == null) {
                 continue;
             }
             markerIndex++;
             Bundle bundle = new Bundle();
             // The stored value is the position in getAllPoi(), not the marker count, so
             // onPoiClick can still find the right POI after entries have been skipped.
             bundle.putInt("index", i);
                 if (numType==1){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gongjiao_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else if (numType==2){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_ditie_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else if (numType==3){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_canyin_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else if (numType==4){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_yiliao_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else if (numType==5){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_jiaoyu_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else if (numType==6){
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gouwu_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }else {
                     // Any numType outside 1 to 6, including 0 when it was never set, uses this
                     // icon set.
                     markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_xiaoqu_poi_blue))
                             .extraInfo(bundle)
                             .position(mPoiResult.getAllPoi().get(i).location));
                 }
         }
         return markerList;
     }

     public PoiResult getPoiResult() {
         return mPoiResult;
     }

     public boolean onPoiClick(Marker marker, int index) {
         // If the list or the entry is null the click is still consumed, and no icons change.
         if (mPoiResult.getAllPoi()==null||(mPoiResult.getAllPoi().get(index) == null)) {
             return true;
         }
         // When the same marker is tapped twice it is reset to blue and then set red again, so it
         // stays highlighted.
         if (oldClickMarker!=null){
             if (numType==1){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gongjiao_poi_blue));
             }else if(numType==2){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_ditie_poi_blue));
             }else if (numType==3){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_canyin_poi_blue));
             }else if (numType==4){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_yiliao_poi_blue));
             }else if (numType==5){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_jiaoyu_poi_blue));
             }else if (numType==6){
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gouwu_poi_blue));
             }else {
                 oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_xiaoqu_poi_blue));
             }
         }
         if (numType==1){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gongjiao_poi_red));
         }else if (numType==2){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_ditie_poi_red));
         }else if (numType==3){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_canyin_poi_red));
         }else if (numType==4){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_yiliao_poi_red));
         }else if (numType==5){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_jiaoyu_poi_red));
         }else if (numType==6){
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_gouwu_poi_red));
         }else {
             marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_xiaoqu_poi_red));
         }
         // Only the one marker just turned red is remembered.
         oldClickMarker=marker;
         if (onSelectPoiListener != null) {
             // The listener gets the POI's name and location, not the marker.
             onSelectPoiListener.onSelectPoi(mPoiResult.getAllPoi().get(index).name,mPoiResult.getAllPoi().get(index).location);
         }
         return true;
     }

     @Override
     public final boolean onMarkerClick(Marker marker) {
         // mOverlayList comes from OverlayManager; returning false for markers this overlay did
         // not add leaves them to other click handlers.
         if (!mOverlayList.contains(marker)) {
             return false;
         }
         // Markers without extra info carry no index, so the click is not handled.
         if (marker.getExtraInfo() != null) {
             return onPoiClick(marker, marker.getExtraInfo().getInt("index"));
         }

         return false;
     }

     @Override
     public boolean onPolylineClick(Polyline polyline) {
         return false;
     }

     public interface OnSelectPoiListener{
          void onSelectPoi(String name, LatLng poiLocation);

    }
}
