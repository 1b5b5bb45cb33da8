/*
 * Binds EventFragment4's layout views to its fields and wires the end-event button, then releases
 * them again. inject looks up each id through the ButterKnife finder, casts the view to the
 * field's widget type and stores it on the target. The tv_button view also gets a click listener
 * that forwards to target.onClick(). reset nulls the same seven fields; EventFragment4 calls it
 * from onDestroyView so that views are not held after the view is destroyed.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EventFragment4$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventFragment4 target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and this description names the field and method in
    // the error it raises.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_button_des, "field 'tvButtonDes'");
    target.tvButtonDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_des, "field 'llDes'");
    target.llDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollview4, "field 'scrollview4'");
    target.scrollview4 = (ScrollView) view;
  }

  /**
   * Clears exactly the fields that inject set, so the fragment's null checks on tvButton can
   * detect a destroyed view.
   */
  public static void reset(EventFragment4 target) {
    target.tvButton = null;
    target.tvButtonDes = null;
    target.listView = null;
    target.tvFinish = null;
    target.llDes = null;
    target.tvHistory = null;
    target.scrollview4 = null;
  }
}
