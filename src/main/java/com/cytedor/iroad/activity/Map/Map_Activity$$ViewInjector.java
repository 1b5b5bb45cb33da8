/*
 * ButterKnife-style view binder for Map_Activity: inject looks up each required view by resource
 * id in the source and casts it into the matching field of the activity, so the layout must define
 * all five ids with compatible view types. reset nulls the same fields again.
 */
package com.cytedor.iroad.activity.Map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.cytedor.iroad.R;

public class Map_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Map_Activity target, Object source) {
    View view;
    
    view = finder.findRequiredView(source, R.id.act_mapView, "field 'actMapView'");
    target.actMapView = (MapView)(Object)view;
    
    view = finder.findRequiredView(source, R.id.activity_map, "field 'activityMap'");
    target.activityMap = (RelativeLayout)(Object)view;
    
    view = finder.findRequiredView(source, R.id.map_iv1, "field 'mapIv1'");
    target.mapIv1 = (ImageView)(Object)view;
    
    view = finder.findRequiredView(source, R.id.map_iv2, "field 'mapIv2'");
    target.mapIv2 = (ImageView)(Object)view;
    
    view = finder.findRequiredView(source, R.id.map_iv3, "field 'mapIv3'");
    target.mapIv3 = (ImageView)(Object)view;
    
  }
  
  /**
   * Clears every field that inject set, so the activity stops holding references to its views.
   */
  public static void reset(Map_Activity target) {
    target.actMapView = null;
    target.activityMap = null;
    target.mapIv1 = null;
    target.mapIv2 = null;
    target.mapIv3 = null;
  }
}
