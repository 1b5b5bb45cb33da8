/*
 * inject copies the four TextView references of NorAdapter.MyViewHolder from the item view by id,
 * and reset clears them to null. The quoted field names are what ButterKnife reports when a
 * required view is missing from the layout.
 */
package com.cytedor.iroad.adapter.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class NorAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NorAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_breakdown, "field 'tvItemBreakdown'");
    target.tvItemBreakdown = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_formula, "field 'etFormula'");
    // The et_formula view is cast to TextView to match the field's declared type.
    target.etFormula = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_number, "field 'tvItemNumber'");
    target.tvItemNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_unit, "field 'tvItemUnit'");
    target.tvItemUnit = (TextView) view;
  }

  public static void reset(NorAdapter.MyViewHolder target) {
    target.tvItemBreakdown = null;
    target.etFormula = null;
    target.tvItemNumber = null;
    target.tvItemUnit = null;
  }
}
