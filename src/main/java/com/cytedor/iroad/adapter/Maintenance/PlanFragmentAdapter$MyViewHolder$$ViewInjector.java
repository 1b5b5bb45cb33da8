/*
 * Looks up the four required views of a PlanFragmentAdapter.MyViewHolder row by id through the
 * given finder and assigns them to the holder's fields. reset sets the same fields back to null.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PlanFragmentAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.Maintenance.PlanFragmentAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails on an id it cannot find instead of returning null, and the string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = (LinearLayout) view;
  }

  public static void reset(com.cytedor.iroad.adapter.Maintenance.PlanFragmentAdapter.MyViewHolder target) {
    target.tvName = null;
    target.tvUnit = null;
    target.tvPhoneNumber = null;
    target.llPhone = null;
  }
}
