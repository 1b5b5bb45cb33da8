/*
 * Binds the views of the service-area statistics detail screen to the activity's fields and wires
 * up click handling. inject looks up each required view in source by resource id, casts it to the
 * field's widget type and stores it on target. For the five clickable views it also installs a
 * listener that forwards the clicked view to target.onClick, which then branches on the view id.
 * reset clears the same fields, so it belongs after inject, once the views are no longer wanted.
 */
package com.cytedor.iroad.activity.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class StatisticDetailsActivity_ser$$ViewInjector {
  /**
   * The finder decides how source is searched, such as an activity's window or a view. The
   * description string names the field and method, so a missing id is reported in terms of the
   * binding that needed it. The single local view is reused for every lookup, and each cast must
   * match the widget in the layout or a ClassCastException is thrown here.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.statistic.StatisticDetailsActivity_ser target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_iv, "field 'detailIv' and method 'onClick'");
    target.detailIv = (ImageView) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_back_ser, "field 'llBackSer'");
    target.llBackSer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.statistic_detailTitle_ser, "field 'statisticDetailTitleSer'");
    target.statisticDetailTitleSer = (TextView) view;
    view = finder.findRequiredView(source, R.id.statistic_detailToMap_ser, "field 'statisticDetailToMapSer' and method 'onClick'");
    target.statisticDetailToMapSer = (TextView) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_serBar, "field 'statisticSerBar'");
    target.statisticSerBar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_nodata_ser, "field 'ivNodataSer'");
    target.ivNodataSer = (ImageView) view;
    view = finder.findRequiredView(source, R.id.details_ser_name, "field 'detailsSerName'");
    target.detailsSerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ser_nameSort, "field 'serNameSort'");
    target.serNameSort = (ImageView) view;
    view = finder.findRequiredView(source, R.id.detail_ll_service, "field 'detailLlService' and method 'onClick'");
    target.detailLlService = (LinearLayout) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.details_lav_ser, "field 'detailsLavSer'");
    target.detailsLavSer = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_ser_Sort, "field 'detailsSerSort'");
    target.detailsSerSort = (ImageView) view;
    view = finder.findRequiredView(source, R.id.detail_ll_lav_ser, "field 'detailLlLavSer' and method 'onClick'");
    target.detailLlLavSer = (LinearLayout) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.details_map, "field 'detailsMap' and method 'onClick'");
    target.detailsMap = (LinearLayout) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_detailLv_ser, "field 'statisticDetailLvSer'");
    target.statisticDetailLvSer = (ListView) view;
    view = finder.findRequiredView(source, R.id.detail_ll_ser, "field 'detailLlSer'");
    target.detailLlSer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_map_detail, "field 'ivMapDetail'");
    target.ivMapDetail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_detail_ser_color, "field 'll_detail_ser_color'");
    target.ll_detail_ser_color = (LinearLayout) view;
  }

  /**
   * Nulls all seventeen fields set by inject so the activity stops holding its views; the click
   * listeners stay attached to the views themselves and are not removed here.
   */
  public static void reset(com.cytedor.iroad.activity.statistic.StatisticDetailsActivity_ser target) {
    target.detailIv = null;
    target.llBackSer = null;
    target.statisticDetailTitleSer = null;
    target.statisticDetailToMapSer = null;
    target.statisticSerBar = null;
    target.ivNodataSer = null;
    target.detailsSerName = null;
    target.serNameSort = null;
    target.detailLlService = null;
    target.detailsLavSer = null;
    target.detailsSerSort = null;
    target.detailLlLavSer = null;
    target.detailsMap = null;
    target.statisticDetailLvSer = null;
    target.detailLlSer = null;
    target.ivMapDetail = null;
    target.ll_detail_ser_color = null;
  }
}
