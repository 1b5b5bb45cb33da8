/*
 * Binds the views of HighWaysLogActivity's layout to its fields and wires up its clicks. inject
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. Nine of the views also get a listener that passes the clicked view to
 * target.onClick, which tells them apart by id. reset sets the same fifteen fields back to null.
 */
package com.cytedor.iroad.activity.highways.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class HighWaysLogActivity$$ViewInjector {
  /**
   * Must run after the activity's content view is set, because every lookup is required: the
   * quoted description names the field and method in the error raised when an id is missing from
   * source. The one local view is reused for each lookup, so each cast and listener must come
   * right after its own lookup.
   */
  public static void inject(ButterKnife.Finder finder, final HighWaysLogActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    target.tvToolcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_tool_right, "field 'flToolRight' and method 'onClick'");
    target.flToolRight = (FrameLayout) view;
    // Each listener is its own anonymous class, but all of them call the same target.onClick;
    // target is final so these closures can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_show_year, "field 'ivShowYear' and method 'onClick'");
    target.ivShowYear = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // A view without a click handler is cast and stored in one step, so the shared local is not
    // needed here.
    target.tvSelectorYear = (TextView) finder.findRequiredView(source, R.id.tv_selector_year, "field 'tvSelectorYear'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llPopup1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_popup1, "field 'llPopup1'");
    view = finder.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onClick'");
    target.tvUnit1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2' and method 'onClick'");
    target.tvUnit2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit3, "field 'tvUnit3' and method 'onClick'");
    target.tvUnit3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit4, "field 'tvUnit4' and method 'onClick'");
    target.tvUnit4 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llPopup2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_popup2, "field 'llPopup2'");
    // Only the reference is bound here; the activity sets the layout manager and adapter later.
    view = finder.findRequiredView(source, R.id.bus_rlv, "field 'busRlv'");
    target.busRlv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.start_patrol, "field 'startPatrol' and method 'onClick'");
    target.startPatrol = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ll_back_bus view is stored in the field ivBlack and cast to LinearLayout, so the layout
    // must declare it as one.
    view = finder.findRequiredView(source, R.id.ll_back_bus, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops every bound view reference so the target no longer holds the views; reading any of these
   * fields afterwards gives null until inject runs again. Listeners already set on the views stay
   * in place.
   */
  public static void reset(HighWaysLogActivity target) {
    target.tvToolcontent = null;
    target.tvNumber = null;
    target.flToolRight = null;
    target.ivShowYear = null;
    target.tvSelectorYear = null;
    target.ivNext = null;
    target.llPopup1 = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvUnit3 = null;
    target.tvUnit4 = null;
    target.llPopup2 = null;
    target.busRlv = null;
    target.startPatrol = null;
    target.ivBlack = null;
  }
}
