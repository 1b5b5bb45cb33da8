/*
 * Copies the views of a Seasonal_WorkActivity layout into the activity's fields and clears them
 * again. inject resolves each of fifteen ids through the ButterKnife finder from the given source
 * and casts the result to the field's declared type. reset nulls the same fields in the same
 * order. inject needs the layout to be in place on the source first, because every lookup is
 * required.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Seasonal_WorkActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error carrying the quoted field description when the
   * id is absent. The first missing view therefore stops the binding and leaves the later fields
   * unset. The casts assume the layout declares each id with the matching widget type; a mismatch
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_WorkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_yhdw, "field 'seasonalInfoYhdw'");
    target.seasonalInfoYhdw = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_path, "field 'seasonalInfoPath'");
    target.seasonalInfoPath = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_time, "field 'seasonalInfoTime'");
    target.seasonalInfoTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_1, "field 'et1'");
    target.et1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_2, "field 'et2'");
    target.et2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_3, "field 'et3'");
    target.et3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_4, "field 'et4'");
    target.et4 = (EditText) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_fx, "field 'seasonalInfoFx'");
    target.seasonalInfoFx = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_xm, "field 'seasonalInfoXm'");
    target.seasonalInfoXm = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_dw, "field 'seasonalInfoDw'");
    target.seasonalInfoDw = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_dj, "field 'seasonalInfoDj'");
    target.seasonalInfoDj = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_sl, "field 'seasonalInfoSl'");
    target.seasonalInfoSl = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_info_gcl, "field 'seasonalInfoGcl'");
    target.seasonalInfoGcl = (TextView) view;
    // The only non-text view here; it gets its layout manager and adapter later, when picture data
    // arrives.
    view = finder.findRequiredView(source, R.id.seasonal_info_recyclerview, "field 'seasonalInfoRecyclerview'");
    target.seasonalInfoRecyclerview = (RecyclerView) view;
  }

  /**
   * Sets back to null every field that inject assigned, so the activity holds no references to the
   * views; the fields must not be used again until inject runs.
   */
  public static void reset(com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_WorkActivity target) {
    target.tvBack = null;
    target.seasonalInfoYhdw = null;
    target.seasonalInfoPath = null;
    target.seasonalInfoTime = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.seasonalInfoFx = null;
    target.seasonalInfoXm = null;
    target.seasonalInfoDw = null;
    target.seasonalInfoDj = null;
    target.seasonalInfoSl = null;
    target.seasonalInfoGcl = null;
    target.seasonalInfoRecyclerview = null;
  }
}
