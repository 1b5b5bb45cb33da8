/*
 * Binds thirteen views of Business_NewInfo's layout to its fields. Clicks on the back icon, the
 * route row, the time text, the weather row and the OK button all go to the activity's single
 * onClick. Every lookup uses findRequiredView, so inject must run after the layout is set and
 * fails if any id is missing. reset nulls the same thirteen fields.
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

public class Business_NewInfo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Business_NewInfo target, Object source) {
    View view;
    // The local variable view is reused for each clickable view, so one lookup feeds both the
    // field cast and setOnClickListener.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // Each listener forwards the clicked view unchanged, so onClick can switch on its id.
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvToolrigth = (TextView) finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
    // This view is assigned through the variable view, but it gets no listener; only the field is
    // set.
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tv_toolcontent'");
    target.tv_toolcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_bus_new_name, "field 'etBusNewName'");
    target.etBusNewName = (EditText) view;
    view = finder.findRequiredView(source, R.id.bus_new_tv_path, "field 'busNewTvPath'");
    target.busNewTvPath = (TextView) view;
    // The route choice is triggered from the busNewLlPath row, not from busNewTvPath, so onClick
    // checks the row's id for it.
    view = finder.findRequiredView(source, R.id.bus_new_ll_path, "field 'busNewLlPath' and method 'onClick'");
    target.busNewLlPath = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.busNewLinear1 = (LinearLayout) finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
    // Time is triggered from its TextView directly, unlike route and weather, which use their
    // LinearLayout rows.
    view = finder.findRequiredView(source, R.id.bus_new_tv_time, "field 'busNewTvTime' and method 'onClick'");
    target.busNewTvTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.busNewTvWeather = (TextView) finder.findRequiredView(source, R.id.bus_new_tv_weather, "field 'busNewTvWeather'");
    view = finder.findRequiredView(source, R.id.bus_new_linear_weather, "field 'busNewLinearWeather' and method 'onClick'");
    target.busNewLinearWeather = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.busNewLinear2 = (LinearLayout) finder.findRequiredView(source, R.id.bus_new_linear2, "field 'busNewLinear2'");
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
  }

  /**
   * Clears every field that inject bound; listeners attached in inject remain on the views.
   */
  public static void reset(Business_NewInfo target) {
    target.ivBlack = null;
    target.tvToolrigth = null;
    target.tv_toolcontent = null;
    target.ivList = null;
    target.etBusNewName = null;
    target.busNewTvPath = null;
    target.busNewLlPath = null;
    target.busNewLinear1 = null;
    target.busNewTvTime = null;
    target.busNewTvWeather = null;
    target.busNewLinearWeather = null;
    target.busNewLinear2 = null;
    target.btOk = null;
  }
}
