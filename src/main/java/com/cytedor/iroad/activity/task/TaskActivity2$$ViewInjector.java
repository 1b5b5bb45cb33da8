/*
 * Binds the eight view fields of TaskActivity2 to views looked up by id in the given source.
 * Clicks on the back image, the date text and the OK button all go to the activity's single
 * onClick, which then tells them apart by view id. reset clears the same eight fields. Every
 * lookup is required, so a layout without one of these ids fails at inject time.
 */
package com.cytedor.iroad.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class TaskActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.task.TaskActivity2 target, Object source) {
    View view;
    // The description string names both the field and the method, and is reported if the view with
    // this id is absent.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    // Each clickable view gets its own listener, but every listener forwards to the same
    // target.onClick, so adding a clickable view only needs a new case in that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    target.tvToolcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
    target.tvToolrigth = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.task2_tv_number, "field 'task2TvNumber'");
    target.task2TvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.task2_tv_unit, "field 'task2TvUnit'");
    target.task2TvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.task2_tv_time, "field 'task2TvTime' and method 'onClick'");
    target.task2TvTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  public static void reset(com.cytedor.iroad.activity.task.TaskActivity2 target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.task2TvNumber = null;
    target.task2TvUnit = null;
    target.task2TvTime = null;
    target.btOk = null;
  }
}
