/*
 * Binds the seven views of a chosen-plan row to the fields of ChoosePlanAdapter.MyViewHolder and
 * clears them again. inject looks up each id in source through the finder and casts the result to
 * the field's type. reset nulls the same fields, so the holder no longer references the views.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ChoosePlanAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails when source has no view with that id, and its error message
   * uses the quoted field name. So the row layout must contain all seven ids.
   */
  public static void inject(ButterKnife.Finder finder, final ChoosePlanAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_planName, "field 'tvPlanName'");
    target.tvPlanName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_planLevel, "field 'tvPlanLevel'");
    target.tvPlanLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_planType, "field 'tvPlanType'");
    target.tvPlanType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_look, "field 'tvChooseLook'");
    target.tvChooseLook = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_yes, "field 'tvChooseYes'");
    target.tvChooseYes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime'");
    target.tvChooseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_plan, "field 'll_plan'");
    target.ll_plan = (LinearLayout) view;
  }

  public static void reset(ChoosePlanAdapter.MyViewHolder target) {
    target.tvPlanName = null;
    target.tvPlanLevel = null;
    target.tvPlanType = null;
    target.tvChooseLook = null;
    target.tvChooseYes = null;
    target.tvChooseTime = null;
    target.ll_plan = null;
  }
}
