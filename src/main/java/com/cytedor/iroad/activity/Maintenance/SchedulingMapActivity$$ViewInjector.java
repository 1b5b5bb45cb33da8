/*
 * Looks up the activity's views in the inflated layout, stores each one in its matching field and
 * gives five of them click listeners; reset clears the fields again. The back, right and three
 * icon views all forward their clicks to the activity's single onClick(View), which tells them
 * apart by view id. The fields must be visible from this class, which shares the activity's
 * package.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.cytedor.iroad.R;

public class SchedulingMapActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SchedulingMapActivity target, Object source)
  {
    View view;
    // The third argument names the field and method being bound, and it labels the error raised
    // when no view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // The listener captures the final target, so every click is handed to the same activity
    // instance's onClick together with the clicked view.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
        View p0)
      {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
        View p0)
      {
        target.onClick(p0);
      }
    });
    target.schedulingMapView = (MapView) finder.findRequiredView(source, R.id.scheduling_mapView, "field 'schedulingMapView'");
    view = finder.findRequiredView(source, R.id.scheduling_map_iv1, "field 'schedulingMapIv1' and method 'onClick'");
    target.schedulingMapIv1 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
        View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduling_map_iv2, "field 'schedulingMapIv2' and method 'onClick'");
    target.schedulingMapIv2 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
        View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduling_map_iv3, "field 'schedulingMapIv3' and method 'onClick'");
    target.schedulingMapIv3 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
        View p0)
      {
        target.onClick(p0);
      }
    });
    target.schedulingMap = (LinearLayout) finder.findRequiredView(source, R.id.scheduling_map, "field 'schedulingMap'");
  }

  /**
   * Only the eight fields are set to null here; the listeners attached in inject stay on the
   * views.
   */
  public static void reset(SchedulingMapActivity target)
  {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.schedulingMapView = null;
    target.schedulingMapIv1 = null;
    target.schedulingMapIv2 = null;
    target.schedulingMapIv3 = null;
    target.schedulingMap = null;
  }
}
