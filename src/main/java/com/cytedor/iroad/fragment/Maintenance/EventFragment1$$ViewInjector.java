/*
 * Binds nine views from the EventFragment1 layout into that fragment's fields and routes clicks on
 * tv_button and bt_ok to its onClick, and reset nulls all nine fields. EventFragment1 checks
 * llFragment1 for null in its network callbacks, so this reset is what turns replies that arrive
 * after the view is gone into no-ops.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EventFragment1$$ViewInjector {
  /**
   * Every lookup is required, so a missing id or a view of the wrong widget type stops injection
   * at that field.
   */
  public static void inject(ButterKnife.Finder finder, final EventFragment1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = (TextView) view;
    // Both listeners forward the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_button_des, "field 'tvButtonDes'");
    target.tvButtonDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlv_history, "field 'rlvHistory'");
    target.rlvHistory = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'");
    target.tvCurrent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlv_current, "field 'rlvCurrent'");
    target.rlvCurrent = (ListView) view;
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
    view = finder.findRequiredView(source, R.id.scrollview1, "field 'scrollview1'");
    target.scrollview1 = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_fragment1, "field 'llFragment1'");
    target.llFragment1 = (LinearLayout) view;
  }

  /**
   * Clears the fields only; the two click listeners remain on their views.
   */
  public static void reset(EventFragment1 target) {
    target.tvButton = null;
    target.tvButtonDes = null;
    target.tvHistory = null;
    target.rlvHistory = null;
    target.tvCurrent = null;
    target.rlvCurrent = null;
    target.btOk = null;
    target.scrollview1 = null;
    target.llFragment1 = null;
  }
}
