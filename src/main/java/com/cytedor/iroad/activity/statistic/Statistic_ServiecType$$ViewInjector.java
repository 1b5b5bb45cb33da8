/*
 * Binds the views of the service-type statistics layout to fields of a Statistic_ServiecType
 * activity, looking each one up by resource id through ButterKnife's Finder. Each lookup uses
 * findRequiredView, so a layout that lacks any listed id fails during inject rather than leaving a
 * null field. Five views (the time text, time arrow, time container, title bar and back arrow) get
 * click listeners that all forward to the activity's single onClick(View), which tells them apart
 * by id. reset undoes the field assignments.
 */
package com.cytedor.iroad.activity.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class Statistic_ServiecType$$ViewInjector {
  /**
   * The source is the object the views are looked up from. The quoted text passed with each id
   * only labels the failure if that view is absent. Each field is assigned before its listener is
   * attached, so the field is already set when a click is delivered.
   */
  public static void inject(ButterKnife.Finder finder, final Statistic_ServiecType target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statistic_ser_type_tv_where, "field 'statisticSerTypeTvWhere'");
    target.statisticSerTypeTvWhere = (TextView) view;
    view = finder.findRequiredView(source, R.id.statistic_ser_type_ll_load, "field 'statisticSerTypeLlLoad'");
    target.statisticSerTypeLlLoad = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.statistic_ser_type_tv_title, "field 'statisticSerTypeTvTitle'");
    target.statisticSerTypeTvTitle = (TextView) view;
    // This id backs both a field and a click handler, so the same view is stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.statistic_ser_type_tv_time, "field 'statisticSerTypeTvTime' and method 'onClick'");
    target.statisticSerTypeTvTime = (TextView) view;
    // target is final so the anonymous listener can capture it. The clicked view is passed on
    // unchanged so onClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_ser_type_iv_time, "field 'statisticSerTypeIvTime' and method 'onClick'");
    target.statisticSerTypeIvTime = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_ser_type_ll_time, "field 'statisticSerTypeLlTime' and method 'onClick'");
    target.statisticSerTypeLlTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_ser_typeBar, "field 'statisticSerTypeBar' and method 'onClick'");
    target.statisticSerTypeBar = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_nodata_ser_type, "field 'ivNodataSerType'");
    target.ivNodataSerType = (ImageView) view;
    view = finder.findRequiredView(source, R.id.chart_service_type, "field 'chartServiceType'");
    target.chartServiceType = (ColumnChartView) view;
    view = finder.findRequiredView(source, R.id.KpiBarchart, "field 'KpiBarchart'");
    target.KpiBarchart = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ser_typeStatisticLv, "field 'serTypeStatisticLv'");
    target.serTypeStatisticLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.linear_kpi, "field 'linearKpi'");
    target.linearKpi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.statistic_2lvKpiSc, "field 'statistic2lvKpiSc'");
    target.statistic2lvKpiSc = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.activity_statistic_2lvtunnel, "field 'activityStatistic2lvtunnel'");
    target.activityStatistic2lvtunnel = (RelativeLayout) view;
    // The back arrow gets only a listener and no field, so reset has nothing to clear for it and
    // its listener stays on the view.
    view = finder.findRequiredView(source, R.id.statistic_ser_type_iv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every injected field in the same set that inject assigned. The activity must not read
   * these fields after reset unless inject runs again. Listeners already attached to the views are
   * left in place.
   */
  public static void reset(Statistic_ServiecType target) {
    target.statisticSerTypeTvWhere = null;
    target.statisticSerTypeLlLoad = null;
    target.statisticSerTypeTvTitle = null;
    target.statisticSerTypeTvTime = null;
    target.statisticSerTypeIvTime = null;
    target.statisticSerTypeLlTime = null;
    target.statisticSerTypeBar = null;
    target.ivNodataSerType = null;
    target.chartServiceType = null;
    target.KpiBarchart = null;
    target.serTypeStatisticLv = null;
    target.linearKpi = null;
    target.statistic2lvKpiSc = null;
    target.activityStatistic2lvtunnel = null;
  }
}
