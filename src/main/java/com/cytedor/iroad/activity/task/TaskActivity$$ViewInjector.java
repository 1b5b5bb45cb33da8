/*
 * Connects one TaskActivity instance to its inflated layout. inject looks up each view through the
 * given ButterKnife.Finder and stores the task_danwei view in the activity's taskDanwei field. It
 * gives eighteen other views a click listener that passes the clicked view to the activity's
 * onClick, and reset clears the stored field again.
 */
package com.cytedor.iroad.activity.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * Holds only static methods and keeps no state between inject and reset.
 */
public class TaskActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; source is the object the
   * finder searches, and a required lookup that finds nothing fails inside the finder with the
   * quoted description instead of yielding null.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.task.TaskActivity target, Object source) {
    View view;
    // The third argument only names the binding for the failure message; the cast on the next line
    // needs task_danwei to be a LinearLayout in the layout, or a ClassCastException is thrown.
    view = finder.findRequiredView(source, R.id.task_danwei, "field 'taskDanwei'");
    target.taskDanwei = (LinearLayout) view;
    // From here on the view variable is reused for each click target; none of these views is kept
    // in a field, only the listener set on it remains.
    view = finder.findRequiredView(source, R.id.iv_black, "method 'onClick'");
    // Each listener forwards the clicked view unchanged, so the activity's single onClick has to
    // tell the sources apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_task, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cut, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_tab_time, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // task_ll_time and task_iv_time get their listener only here, because the activity's own
    // initView does not register them; the other views receive a second listener from initView
    // that replaces this one.
    view = finder.findRequiredView(source, R.id.task_ll_time, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_unit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_path, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_type, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_iv_state, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_state, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_iv_time, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_iv_unit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_iv_path, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_iv_type, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_tv_taskunit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.need_dealt, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.have_dealt, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only what inject stored in a field; the click listeners stay on their views.
   */
  public static void reset(com.cytedor.iroad.activity.task.TaskActivity target) {
    // After this, taskDanwei must not be used until inject runs again.
    target.taskDanwei = null;
  }
}
