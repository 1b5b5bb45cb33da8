/*
 * Binds the detail activity's widgets to its fields and wires click handling, then clears those
 * fields again. inject looks up each view by id through the ButterKnife finder, casts it to the
 * field's widget type and stores it on the target. reset sets the same fields back to null, so the
 * activity must not touch them after reset until inject runs again.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class RzBhDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is not found in source, and its description string names
   * the field, and the method if any, for that error. Each cast must match the widget type used in
   * the layout, or a ClassCastException is thrown here.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.RzBhDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rz_bh_back, "field 'tvRzBhBack' and method 'onClick'");
    target.tvRzBhBack = (TextView) view;
    // The back text, both buttons and the photo forward their clicks to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Display-only views only get a field and no listener, so clicks on them are not routed to the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_rzbh_point1, "field 'tvRzbhPoint1'");
    target.tvRzbhPoint1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rzbh_point2, "field 'tvRzbhPoint2'");
    target.tvRzbhPoint2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rzbh_upordown, "field 'tvRzbhUpordown'");
    target.tvRzbhUpordown = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rzbh_type, "field 'tvRzbhType'");
    target.tvRzbhType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_top_method, "field 'tvItemTopMethod'");
    target.tvItemTopMethod = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_top_unit1, "field 'tvItemTopUnit1'");
    target.tvItemTopUnit1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_top_phase, "field 'tvItemTopPhase'");
    target.tvItemTopPhase = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview_rzbh, "field 'listviewRzbh'");
    target.listviewRzbh = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_sg, "field 'llSg'");
    target.llSg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rzbh_method, "field 'tvRzbhMethod'");
    target.tvRzbhMethod = (TextView) view;
    // Both buttons share the same handler, so the activity can tell them apart only by their view
    // id.
    view = finder.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onClick'");
    target.btNo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) view;
    // The image view is clickable even before any picture is loaded; the activity decides whether
    // the click does anything.
    view = finder.findRequiredView(source, R.id.iv_rzbh, "field 'ivRzbh' and method 'onClick'");
    target.ivRzbh = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Fields are cleared in the same order inject set them. The click listeners set by inject stay
   * attached to the views.
   */
  public static void reset(com.cytedor.iroad.activity.Business.RzBhDetailActivity target) {
    target.tvRzBhBack = null;
    target.tvRzbhPoint1 = null;
    target.tvRzbhPoint2 = null;
    target.tvRzbhUpordown = null;
    target.tvRzbhType = null;
    target.tvItemTopMethod = null;
    target.tvItemTopUnit1 = null;
    target.tvItemTopPhase = null;
    target.listviewRzbh = null;
    target.llSg = null;
    target.tvRzbhMethod = null;
    target.btNo = null;
    target.btOk = null;
    target.llShow = null;
    target.ivRzbh = null;
  }
}
