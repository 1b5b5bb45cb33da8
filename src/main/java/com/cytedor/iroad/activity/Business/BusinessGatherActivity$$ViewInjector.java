/*
 * Binds the gather screen's views into fields of the activity and routes their clicks to the
 * activity's single onClick handler. inject looks up each view by id through the ButterKnife
 * finder and casts it into the matching field. For clickable views it also attaches a listener
 * that forwards the click. reset nulls the same fields again. Every lookup is a required one, so a
 * layout missing any of these ids fails inside inject, and the quoted description names the field
 * or method involved.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BusinessGatherActivity$$ViewInjector {
  /**
   * The one local view variable is reused for each lookup that needs both a field cast and a click
   * listener; lookups that only fill a field cast the finder result directly.
   */
  public static void inject(ButterKnife.Finder finder, final BusinessGatherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvToolcontent = (TextView) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onClick'");
    target.ivList = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.etStatr1 = (EditText) finder.findRequiredView(source, R.id.et_business_statr1, "field 'etStatr1'");
    view = finder.findRequiredView(source, R.id.et_business_statr2, "field 'etStatr2'");
    target.etStatr2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.gather_iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.bus_gather_linear = (LinearLayout) finder.findRequiredView(source, R.id.bus_gather_linear, "field 'bus_gather_linear'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The five type buttons get only a click forwarder here, with no field; the activity looks
    // them up itself in initView and later replaces this listener with itself in initLister, and
    // both paths end in the same onClick.
    view = finder.findRequiredView(source, R.id.bus_bt1, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_bt2, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_bt3, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_bt4, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_bt5, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the nine injected fields; the click listeners stay attached to the views, and the
   * five type buttons have no field to clear.
   */
  public static void reset(BusinessGatherActivity target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.ivList = null;
    target.etStatr1 = null;
    target.etStatr2 = null;
    target.ivLocation = null;
    target.bus_gather_linear = null;
    target.btOk = null;
    target.btSave = null;
  }
}
