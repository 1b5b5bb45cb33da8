/*
 * Looks up the check_checkbox view in source and assigns it to the holder's checkCheckbox field
 * through ButterKnife; reset clears the field again.
 */
package com.cytedor.iroad.adapter.construct;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * 控件注入
 */
public class ConstructLocalAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails, naming the quoted field, when the layout has no check_checkbox view.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.construct.ConstructLocalAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_checkbox, "field 'checkCheckbox'");
    target.checkCheckbox = (CheckBox) view;
  }

  public static void reset(com.cytedor.iroad.adapter.construct.ConstructLocalAdapter.MyViewHolder target) {
    target.checkCheckbox = null;
  }
}
