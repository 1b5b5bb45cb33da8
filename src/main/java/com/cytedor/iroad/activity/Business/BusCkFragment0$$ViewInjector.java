/*
 * Binds the views of BusCkFragment0's layout to its fields, and clears those bindings again.
 * inject looks up each of 30 view ids inside the given source, casts each result to the field's
 * widget type and stores it on the target. reset sets the same 30 fields back to null. inject has
 * to run after the layout is inflated and before any field is read. reset is its counterpart when
 * the view is torn down, and any field read after it is null.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * Holds only static methods. The fragment reaches them by calling ButterKnife.inject and
 * ButterKnife.reset, which locate this class by the fragment's class name, so no instance is ever
 * created.
 */
public class BusCkFragment0$$ViewInjector {
  /**
   * Each lookup passes a description such as "field 'etBusFmName'", which ButterKnife puts into
   * its error when the id is absent. A layout missing any of these ids therefore fails here
   * instead of leaving a null field. The cast after each lookup throws ClassCastException if the
   * layout declares a different widget type for that id. For example, if et_bus_des were a plain
   * TextView, the EditText cast would fail.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.BusCkFragment0 target, Object source) {
    View view;
    // source is the root view the fragment inflated, so every id is searched only within that view
    // tree.
    view = finder.findRequiredView(source, R.id.et_bus_fm_name, "field 'etBusFmName'");
    target.etBusFmName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_path, "field 'busNewTvPath'");
    target.busNewTvPath = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_ll_path, "field 'busNewLlPath'");
    target.busNewLlPath = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
    target.busNewLinear1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_time, "field 'busNewTvTime'");
    target.busNewTvTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_weather, "field 'busNewTvWeather'");
    target.busNewTvWeather = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_linear_weather, "field 'busNewLinearWeather'");
    target.busNewLinearWeather = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bus_new_linear2, "field 'busNewLinear2'");
    target.busNewLinear2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_bus_des, "field 'etBusDes'");
    target.etBusDes = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech, "field 'ivBusSpeech'");
    target.ivBusSpeech = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bus_number, "field 'tvBusNumber'");
    target.tvBusNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bt_fragment0_ok, "field 'btFragment0Ok'");
    target.btFragment0Ok = (android.widget.Button) view;
    // scrollView and rlv are cast to support-library classes, so the layout must declare those
    // exact support widgets for these casts to hold.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (android.support.v4.widget.NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.tv_addView, "field 'tvAddView'");
    target.tvAddView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_Investigation_type, "field 'busNewTvInvestigationType'");
    target.busNewTvInvestigationType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bus_new_Investigation_type, "field 'busNewInvestigationType'");
    target.busNewInvestigationType = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_Investigation_type, "field 'llInvestigationType'");
    target.llInvestigationType = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_add, "field 'etAdd'");
    target.etAdd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_bus_problem, "field 'etBusProblem'");
    target.etBusProblem = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech_problem, "field 'ivBusSpeechProblem'");
    target.ivBusSpeechProblem = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bus_number_problem, "field 'tvBusNumberProblem'");
    target.tvBusNumberProblem = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_bus_Ask_for, "field 'etBusAskFor'");
    target.etBusAskFor = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech_Ask_for, "field 'ivBusSpeechAskFor'");
    target.ivBusSpeechAskFor = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bus_number_Ask_for, "field 'tvBusNumberAskFor'");
    target.tvBusNumberAskFor = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_bus_record, "field 'etBusRecord'");
    target.etBusRecord = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_bus_speech_record, "field 'ivBusSpeechRecord'");
    target.ivBusSpeechRecord = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bus_number_record, "field 'tvBusNumberRecord'");
    target.tvBusNumberRecord = (android.widget.TextView) view;
  }

  /**
   * Nulls exactly the 30 fields inject assigned, in the same order, dropping the fragment's
   * references to the destroyed view tree. BusCkFragment0's network callback tests etBusFmName for
   * null to detect that this has already run.
   */
  public static void reset(com.cytedor.iroad.activity.Business.BusCkFragment0 target) {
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
    target.btFragment0Ok = null;
    target.scrollView = null;
    target.listview = null;
    target.tvAddView = null;
    target.llAdd = null;
    target.rlv = null;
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
