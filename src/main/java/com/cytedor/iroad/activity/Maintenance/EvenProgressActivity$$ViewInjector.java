/*
 * Binds the views of EvenProgressActivity's layout to its fields and wires three of them to its
 * onClick, and reset clears those fields again. inject must run after the layout is set, because
 * every lookup is required; reset is its counterpart.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public  class EvenProgressActivity$$ViewInjector {
  /**
   * Each findRequiredView call gets a description naming the field and method, so a missing id can
   * be reported. The same view local is reused for each clickable view so that its listener can be
   * set after the cast.
   */
  public static void inject(ButterKnife.Finder finder, final EvenProgressActivity target, Object source) {
    View view;
    // The back, right and about-me labels all forward clicks to the single target.onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvDes = (TextView) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.stepView = (MyStepView) finder.findRequiredView(source, R.id.step_view, "field 'stepView'");
    target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llT2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_t2, "field 'llT2'");
    view = finder.findRequiredView(source, R.id.tv_aboutme, "field 'tvAboutme' and method 'onClick'");
    target.tvAboutme = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops every reference that inject set, so the activity fields no longer hold the views. The
   * click listeners stay attached to the views themselves.
   */
  public static void reset(EvenProgressActivity target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDes = null;
    target.viewpager = null;
    target.stepView = null;
    target.llTitle = null;
    target.llT2 = null;
    target.tvAboutme = null;
  }
}
