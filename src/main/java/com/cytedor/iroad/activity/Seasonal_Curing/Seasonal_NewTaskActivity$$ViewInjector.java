/*
 * Binds the twenty annotated fields of Seasonal_NewTaskActivity to views looked up by resource id,
 * and sends clicks on ten of them to the activity's single onViewClicked handler. inject fills the
 * fields and attaches the listeners, and reset sets every bound field back to null. inject needs
 * the activity's layout to be in place already, because each lookup goes through the finder
 * against the source; the activity binds right after setContentView. Each listener passes the
 * clicked view on unchanged, so onViewClicked can only tell the buttons apart by view id.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Seasonal_NewTaskActivity$$ViewInjector {
  /**
   * findRequiredView throws, naming the field, when an id is missing from the inflated layout, so
   * a renamed layout id fails here at binding time and not later as a null. Each cast must match
   * the widget type declared in the layout; if it does not, a ClassCastException is thrown at this
   * point.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_NewTaskActivity target, Object source) {
    View view;
    // The description string only feeds the error message. It names the field and also the click
    // method that is bound to this id.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. Every listener
    // calls the same onViewClicked method, so adding a clickable view here also needs a matching
    // case in that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_sc_yhdw, "field 'seasonalScYhdw' and method 'onViewClicked'");
    target.seasonalScYhdw = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_sc_path, "field 'seasonalScPath' and method 'onViewClicked'");
    target.seasonalScPath = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_sc_time, "field 'seasonalScTime' and method 'onViewClicked'");
    target.seasonalScTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four stake-number fields get no listener. The activity only reads their text, when it
    // checks the form and when it builds the upload.
    view = finder.findRequiredView(source, R.id.et_1, "field 'et1'");
    target.et1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_2, "field 'et2'");
    target.et2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_3, "field 'et3'");
    target.et3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_4, "field 'et4'");
    target.et4 = (EditText) view;
    view = finder.findRequiredView(source, R.id.seasonal_up, "field 'seasonalUp' and method 'onViewClicked'");
    target.seasonalUp = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_down, "field 'seasonalDown' and method 'onViewClicked'");
    target.seasonalDown = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_double, "field 'seasonalDouble' and method 'onViewClicked'");
    target.seasonalDouble = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_sc_xm, "field 'seasonalScXm'");
    target.seasonalScXm = (EditText) view;
    view = finder.findRequiredView(source, R.id.seasonal_sc_dw, "field 'seasonalScDw'");
    target.seasonalScDw = (EditText) view;
    view = finder.findRequiredView(source, R.id.seasonal_sc_dj, "field 'seasonalScDj'");
    target.seasonalScDj = (EditText) view;
    view = finder.findRequiredView(source, R.id.seasonal_sc_sl, "field 'seasonalScSl'");
    target.seasonalScSl = (EditText) view;
    view = finder.findRequiredView(source, R.id.sc_add, "field 'scadd' and method 'onViewClicked'");
    target.scadd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The recycler is bound without an adapter. The activity attaches one only after photos come
    // back from the picker.
    view = finder.findRequiredView(source, R.id.sc_recycler, "field 'sc_recycler'");
    target.sc_recycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'btContinue' and method 'onViewClicked'");
    target.btContinue = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity no longer refers to its
   * views. It leaves the click listeners attached to the views themselves.
   */
  public static void reset(com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_NewTaskActivity target) {
    target.tvBack = null;
    target.seasonalScYhdw = null;
    target.seasonalScPath = null;
    target.seasonalScTime = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.seasonalUp = null;
    target.seasonalDown = null;
    target.seasonalDouble = null;
    target.seasonalScXm = null;
    target.seasonalScDw = null;
    target.seasonalScDj = null;
    target.seasonalScSl = null;
    target.scadd = null;
    target.sc_recycler = null;
    target.scrollView = null;
    target.btContinue = null;
    target.btOk = null;
  }
}
