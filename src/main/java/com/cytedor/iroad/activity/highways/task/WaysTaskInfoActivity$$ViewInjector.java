/*
 * Binds the views of an activity layout to the matching fields of a WaysTaskInfoActivity and wires
 * up its click handling. inject looks up each view by resource id in the given source, casts it to
 * the field's type and stores it. It also attaches listeners to three of those views that forward
 * to the activity's onClick. reset clears the same fields again. inject must run after the layout
 * is in place and before any code reads these fields.
 */
package com.cytedor.iroad.activity.highways.task;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * Holds only static methods and no state; each call works entirely on the target passed in.
 */
public class WaysTaskInfoActivity$$ViewInjector {
  /**
   * The finder decides how source is searched for ids, so one method serves whatever kind of
   * source it is given; target is final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final WaysTaskInfoActivity target, Object source) {
    View view;
    // The third argument names the field for the error reported when the id is not found in
    // source; each lookup here is required, so a layout lacking any one of these ids stops the
    // binding.
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    // The cast must match the widget in the layout; a different view class under this id throws
    // ClassCastException here.
    target.tvToolcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
    target.tvToolrigth = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'iv_black' and method 'onClick'");
    target.iv_black = (ImageView) view;
    // The listener passes the clicked view on, so onClick can tell this view from the two buttons
    // below by its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath'");
    target.tvPath = (TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
    target.busNewLinear1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_point1, "field 'etPoint1'");
    target.etPoint1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_point2, "field 'etPoint2'");
    target.etPoint2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp'");
    target.tvUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown'");
    target.tvDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_up_down, "field 'llUpDown'");
    target.llUpDown = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    // Bound as an AutoCompleteTextView rather than a plain TextView, so the layout entry for
    // tv_type must be of that type or a subclass.
    target.tvType = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit'");
    target.llUnit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ll_time, "field 'tvLlTime'");
    target.tvLlTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ms, "field 'tvMs'");
    target.tvMs = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
    target.etDes = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech'");
    target.ivSpeech = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_des_number, "field 'tvDesNumber'");
    target.tvDesNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'");
    target.llNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlv_photo, "field 'rlvPhoto'");
    target.rlvPhoto = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_pic, "field 'rlvPic'");
    target.rlvPic = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bus_new_scrollview, "field 'busNewScrollview'");
    target.busNewScrollview = (NestedScrollView) view;
    // This lookup and the bt_ok one below attach the same forwarding listener, so all three
    // clickable views share one handler on the activity.
    view = finder.findRequiredView(source, R.id.bt_ok1, "field 'btOk1' and method 'onClick'");
    target.btOk1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null, so the activity no longer holds those
   * views; the listeners attached by inject are not removed from the views themselves.
   */
  public static void reset(WaysTaskInfoActivity target) {
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.iv_black = null;
    target.tvPath = null;
    target.busNewLinear1 = null;
    target.tvTime = null;
    target.etPoint1 = null;
    target.etPoint2 = null;
    target.llLocation = null;
    target.tvUp = null;
    target.tvDown = null;
    target.llUpDown = null;
    target.tvType = null;
    target.llType = null;
    target.tvUnit = null;
    target.llUnit = null;
    target.tvLlTime = null;
    target.llTime = null;
    target.tvMs = null;
    target.etDes = null;
    target.ivSpeech = null;
    target.tvDesNumber = null;
    target.llNumber = null;
    target.rlvPhoto = null;
    target.rlvPic = null;
    target.busNewScrollview = null;
    target.btOk1 = null;
    target.btOk = null;
    target.llShow = null;
  }
}
