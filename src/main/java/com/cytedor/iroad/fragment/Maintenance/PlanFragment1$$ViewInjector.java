/*
 * Binds PlanFragment1's plan detail text views and its confirm button to the fragment's fields,
 * and clears them again. inject finds each id through the ButterKnife finder, casts it to TextView
 * or Button and stores it on the target. The bt_ok view also gets a click listener that forwards
 * to target.onClick(). reset nulls the same eight fields, and PlanFragment1 calls it from
 * onDestroyView; its detail callback checks tvPlanNumber for null before writing.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PlanFragment1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlanFragment1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_plan_Number, "field 'tvPlanNumber'");
    target.tvPlanNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_Name, "field 'tvPlanName'");
    target.tvPlanName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_Level, "field 'tvPlanLevel'");
    target.tvPlanLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_Type, "field 'tvPlanType'");
    target.tvPlanType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_set_Unit, "field 'tvSetUnit'");
    target.tvSetUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_effective_date, "field 'tvEffectiveDate'");
    target.tvEffectiveDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_des, "field 'tvPlanDes'");
    target.tvPlanDes = (TextView) view;
    // This is the only view with a listener; the fragment's onClick decides whether the confirm
    // dialog opens.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls exactly the eight fields that inject set.
   */
  public static void reset(PlanFragment1 target) {
    target.tvPlanNumber = null;
    target.tvPlanName = null;
    target.tvPlanLevel = null;
    target.tvPlanType = null;
    target.tvSetUnit = null;
    target.tvEffectiveDate = null;
    target.tvPlanDes = null;
    target.btOk = null;
  }
}
