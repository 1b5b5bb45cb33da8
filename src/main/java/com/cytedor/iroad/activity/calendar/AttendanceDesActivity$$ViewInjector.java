/*
 * Connects the attendance-detail screen to its layout. inject looks up each required view by id in
 * source, casts it to the type of the matching field on target and stores it. For the back,
 * previous, next and five status text views it also installs a click listener that forwards to
 * target.onClick. reset writes null to the same fourteen fields, undoing inject's assignments, so
 * the two lists must stay in step with the activity's annotated fields.
 */
package com.cytedor.iroad.activity.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class AttendanceDesActivity$$ViewInjector {
  /**
   * Must run after the layout has been set on source, because every lookup is required. When an id
   * is absent, findRequiredView fails, and the quoted text names the field and method that could
   * not be bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.calendar.AttendanceDesActivity target, Object source) {
    View view;
    // The single view variable is reused for each lookup. Each cast assumes the layout declares
    // that id with the matching widget type; otherwise a ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (android.widget.TextView) view;
    // Every clickable view gets its own listener, but all of them call the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // year, rlv, the two info texts and both containers are bound as fields only, with no click
    // handling.
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_ren, "field 'tvRen'");
    target.tvRen = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_show1, "field 'llShow1'");
    target.llShow1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show2, "field 'llShow2'");
    target.llShow2 = (android.widget.LinearLayout) view;
  }
  /**
   * Clears every field set by inject so the activity no longer references its views. The click
   * listeners stay attached to the views themselves.
   */
  public static void reset(com.cytedor.iroad.activity.calendar.AttendanceDesActivity target) {
    target.tvBack = null;
    target.left = null;
    target.year = null;
    target.right = null;
    target.rlv = null;
    target.tvRen = null;
    target.tvUnit = null;
    target.llShow1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.llShow2 = null;
  }
}
