/*
 * Connects BusLocalFragment0's widget fields to the views of its inflated layout and routes their
 * clicks. inject asks the ButterKnife Finder for each id in source, casts the found view to the
 * field's declared widget type and stores it on target. For the eleven clickable views it also
 * installs a listener that forwards to target.onClick, which tells them apart by view id. reset
 * undoes inject by setting every one of those fields back to null, so the two methods must list
 * the same fields.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BusLocalFragment0$$ViewInjector {
  /**
   * source is the object handed to ButterKnife.inject, here the root view inflated in
   * onCreateView. findRequiredView fails with an error naming the quoted description when an id is
   * absent, so every id below must exist in that layout. A cast to the wrong widget type fails
   * right here with a ClassCastException, not later.
   */
  public static void inject(ButterKnife.Finder finder, final BusLocalFragment0 target, Object source) {
    // Scratch reference reused for each lookup; only the typed fields on target keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.et_bus_fm_name, "field 'etBusFmName'");
    target.etBusFmName = (EditText) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_path, "field 'busNewTvPath'");
    target.busNewTvPath = (TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_ll_path, "field 'busNewLlPath' and method 'onClick'");
    target.busNewLlPath = (LinearLayout) view;
    // The anonymous listener captures the final target, so a click reaches the injected fragment
    // instance even though view is reassigned by the next lookup.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the clicked view; the fragment's onClick switches on its id, so every forwarding
          // listener here is identical and only the view it sits on differs.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
    target.busNewLinear1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_time, "field 'busNewTvTime' and method 'onClick'");
    target.busNewTvTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_new_tv_weather, "field 'busNewTvWeather'");
    target.busNewTvWeather = (TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_linear_weather, "field 'busNewLinearWeather' and method 'onClick'");
    target.busNewLinearWeather = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_new_linear2, "field 'busNewLinear2'");
    target.busNewLinear2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_bus_des, "field 'etBusDes'");
    target.etBusDes = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech, "field 'ivBusSpeech' and method 'onClick'");
    target.ivBusSpeech = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_number, "field 'tvBusNumber'");
    target.tvBusNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlv_bus_left, "field 'rlvLeft'");
    target.rlvLeft = (RecyclerView) view;
    // The two buttons both lead to SaveOrUp through onClick: ok passes tag 2 (upload) and save
    // passes tag 1 (local save).
    view = finder.findRequiredView(source, R.id.bt_fragment0_ok, "field 'btFragment0Ok' and method 'onClick'");
    target.btFragment0Ok = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound without a click handler; the fragment attaches its own scroll listener in
    // initListener, and addList gets its adapter in initView.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.add_list, "field 'addList'");
    target.addList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_addView, "field 'tvAddView' and method 'onClick'");
    target.tvAddView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_fragment0_save, "field 'btFragment0Save' and method 'onClick'");
    target.btFragment0Save = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Shows the label chosen in the investigation-type popup; the fragment maps that text back to
    // a dclx VALUE when building output.
    view = finder.findRequiredView(source, R.id.bus_new_tv_Investigation_type, "field 'busNewTvInvestigationType'");
    target.busNewTvInvestigationType = (TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_Investigation_type, "field 'busNewInvestigationType' and method 'onClick'");
    target.busNewInvestigationType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_Investigation_type, "field 'llInvestigationType'");
    target.llInvestigationType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_add, "field 'etAdd'");
    target.etAdd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_bus_problem, "field 'etBusProblem'");
    target.etBusProblem = (EditText) view;
    // The four speech icons share onClick; the fragment records which icon was tapped, so
    // recognized text lands in the matching EditText.
    view = finder.findRequiredView(source, R.id.iv_bus_speech_problem, "field 'ivBusSpeechProblem' and method 'onClick'");
    target.ivBusSpeechProblem = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_number_problem, "field 'tvBusNumberProblem'");
    target.tvBusNumberProblem = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_bus_Ask_for, "field 'etBusAskFor'");
    target.etBusAskFor = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech_Ask_for, "field 'ivBusSpeechAskFor' and method 'onClick'");
    target.ivBusSpeechAskFor = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_number_Ask_for, "field 'tvBusNumberAskFor'");
    target.tvBusNumberAskFor = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_bus_record, "field 'etBusRecord'");
    target.etBusRecord = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech_record, "field 'ivBusSpeechRecord' and method 'onClick'");
    target.ivBusSpeechRecord = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_number_record, "field 'tvBusNumberRecord'");
    target.tvBusNumberRecord = (TextView) view;
  }

  /**
   * Called through ButterKnife.reset in onDestroyView. After it every field set by inject is null
   * until the next inject, so any code reaching these fields in between sees null.
   */
  public static void reset(BusLocalFragment0 target) {
    target.etBusFmName = null;
    target.busNewTvPath = null;
    target.busNewLlPath = null;
    target.busNewLinear1 = null;
    target.busNewTvTime = null;
    target.busNewTvWeather = null;
    target.busNewLinearWeather = null;
    target.busNewLinear2 = null;
    target.etBusDes = null;
    target.ivBusSpeech = null;
    target.tvBusNumber = null;
    target.rlvLeft = null;
    target.btFragment0Ok = null;
    target.scrollView = null;
    target.addList = null;
    target.tvAddView = null;
    target.llAdd = null;
    target.btFragment0Save = null;
    target.busNewTvInvestigationType = null;
    target.busNewInvestigationType = null;
    target.llInvestigationType = null;
    target.etAdd = null;
    target.etBusProblem = null;
    target.ivBusSpeechProblem = null;
    target.tvBusNumberProblem = null;
    target.etBusAskFor = null;
    target.ivBusSpeechAskFor = null;
    target.tvBusNumberAskFor = null;
    target.etBusRecord = null;
    target.ivBusSpeechRecord = null;
    target.tvBusNumberRecord = null;
  }
}
