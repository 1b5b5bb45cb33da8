/*
 * Binds the eight annotated view fields of GpsActivity. inject looks up each id in source through
 * the finder, casts the view to TextView or ImageView and stores it on the target. reset sets the
 * same eight fields back to null.
 */
package com.cytedor.iroad.activity.Map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class GpsActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so the layout set on source must contain all eight ids.
   * The quoted field name is the text ButterKnife puts in its error when an id is absent.
   * GpsActivity calls this through ButterKnife.inject(this) right after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Map.GpsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gps_tv_drawinmap_1, "field 'gps_tv_drawinmap_1'");
    target.gps_tv_drawinmap_1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gps_tv_drawinmap_11, "field 'gps_tv_drawinmap_11'");
    target.gps_tv_drawinmap_11 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gps_tv_drawinmap_2, "field 'gps_tv_drawinmap_2'");
    target.gps_tv_drawinmap_2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gps_tv_drawinmap_22, "field 'gps_tv_drawinmap_22'");
    target.gps_tv_drawinmap_22 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gps_tv_title, "field 'gps_tv_title'");
    target.gps_tv_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gps_back, "field 'gps_back'");
    target.gps_back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.gps_iv_back, "field 'gps_iv_back'");
    target.gps_iv_back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.gps_iv_clear, "field 'gps_iv_clear'");
    target.gps_iv_clear = (android.widget.ImageView) view;
  }

  /**
   * Clears exactly the fields that inject fills, so the activity holds no views after unbinding.
   */
  public static void reset(com.cytedor.iroad.activity.Map.GpsActivity target) {
    target.gps_tv_drawinmap_1 = null;
    target.gps_tv_drawinmap_11 = null;
    target.gps_tv_drawinmap_2 = null;
    target.gps_tv_drawinmap_22 = null;
    target.gps_tv_title = null;
    target.gps_back = null;
    target.gps_iv_back = null;
    target.gps_iv_clear = null;
  }
}
